import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarFile;

/**
 * Renders the button words for make_bin.py: java Words.java FONT_JAR, with lines "size word" (UTF-8) on
 * stdin; writes for each line short w, short h and w*h alpha bytes (the word's inked box) to stdout.
 * The font is Android's DroidSansFallback.ttf from the jar's fonts/ folder.
 */
public class Words {
	public static void main(String[] args) throws Exception {
		JarFile jar = new JarFile(args[0]);
		Font font = Font.createFont(Font.TRUETYPE_FONT, jar.getInputStream(jar.getEntry("fonts/DroidSansFallback.ttf")));
		FontRenderContext frc = new FontRenderContext(null, true, true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		DataOutputStream out = new DataOutputStream(System.out);
		for (String line; (line = in.readLine()) != null;) {
			// The limit 2 splits only at the first space, so "24 ok go" gives size "24" and word
			// "ok go"; a line needs at least one space.
			String[] sw = line.split(" ", 2);
			// the font has no ASCII letters or digits: those are drawn in their full-width forms
			sw[1] = sw[1].chars().map(c -> c > ' ' && c < 127 && !font.canDisplay(c) ? c + 0xFEE0 : c)
					.collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
			Font f = font.deriveFont(Float.parseFloat(sw[0]));
			// The box is measured with the baseline at y 0, so r.y is negative for ink above the
			// baseline and r.x can be negative too.
			Rectangle r = f.createGlyphVector(frc, sw[1]).getPixelBounds(frc, 0, 0);
			BufferedImage image = new BufferedImage(r.width, r.height, BufferedImage.TYPE_BYTE_GRAY);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(f);
			// Drawing at (-r.x, -r.y) puts the inked box's top-left corner at pixel (0, 0) of the
			// image.
			g.drawString(sw[1], -r.x, -r.y);
			out.writeShort(r.width);
			out.writeShort(r.height);
			// A TYPE_BYTE_GRAY raster holds one byte per pixel, row by row, so this writes exactly
			// w*h bytes and the gray level serves as alpha.
			out.write(((DataBufferByte) image.getRaster().getDataBuffer()).getData());
		}
		// Puts everything written out on stdout before the program exits.
		out.flush();
	}
}
