/*
 * Draws into mutable images with MIDP Graphics calls and reads pixels back from the Android Bitmap
 * beneath. The tests check anchors, clipping, colour handling, region transforms and text
 * placement. Untouched target pixels read as opaque white, and expected positions follow from the
 * shared 4x2 sample's layout.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;

import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import j2me.J2meTestRunner;

/** The J2ME drawing rules, drawn into a real bitmap (graphicsMode NATIVE). */
@RunWith(J2meTestRunner.class)
public class GraphicsTest {

	private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, WHITE = 0xFFFFFFFF;

	/** A 4x2 image: left half red, right half green, with a blue pixel at (0,0). */
	private static Image sample() {
		// Row-major, four per row: blue, red, green, green, then red, red, green, green; the lone
		// blue corner shows each flip and turn.
		int[] argb = { BLUE, RED, GREEN, GREEN, RED, RED, GREEN, GREEN };
		return Image.createRGBImage(argb, 4, 2, true);
	}

	private static int pixel(Image img, int x, int y) {
		return img.getBitmap().getPixel(x, y);
	}

	@Test
	public void anchorZeroIsTopLeft() {
		Image target = Image.createImage(20, 20);
		target.getGraphics().drawImage(sample(), 5, 5, 0);
		assertEquals(BLUE, pixel(target, 5, 5));
		assertEquals(WHITE, pixel(target, 4, 5));
	}

	@Test
	public void anchorBottomRightAndCentre() {
		Image target = Image.createImage(20, 20);
		Graphics g = target.getGraphics();
		// BOTTOM|RIGHT at (10,10) puts the top-left at (10-4, 10-2) = (6,8); centred below, it is
		// (10-4/2, 10-2/2) = (8,9).
		g.drawImage(sample(), 10, 10, Graphics.BOTTOM | Graphics.RIGHT);
		assertEquals(BLUE, pixel(target, 6, 8));
		Image target2 = Image.createImage(20, 20);
		target2.getGraphics().drawImage(sample(), 10, 10, Graphics.HCENTER | Graphics.VCENTER);
		assertEquals(BLUE, pixel(target2, 8, 9));
	}

	@Test
	public void clipLimitsDrawing() {
		Image target = Image.createImage(20, 20);
		Graphics g = target.getGraphics();
		// The clip covers x and y 5..9 inclusive, so (9,9) is filled and (10,10) is not.
		g.setClip(5, 5, 5, 5);
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 20, 20);
		assertEquals(RED, pixel(target, 5, 5));
		assertEquals(RED, pixel(target, 9, 9));
		assertEquals(WHITE, pixel(target, 10, 10));
		assertEquals(WHITE, pixel(target, 4, 4));
		assertEquals(5, g.getClipX());
		assertEquals(5, g.getClipWidth());
	}

	@Test
	public void setColorIgnoresAlpha() {
		Image target = Image.createImage(4, 4);
		Graphics g = target.getGraphics();
		// The alpha byte 0x20 is dropped: the fill is opaque blue, and getColor returns only the
		// 24 RGB bits.
		g.setColor(0x200000FF);
		g.fillRect(0, 0, 4, 4);
		assertEquals(BLUE, pixel(target, 1, 1));
		assertEquals(0x0000FF, g.getColor());
	}

	@Test
	public void fillPolygonHonoursAlpha() {
		Image target = Image.createImage(4, 4);
		Graphics g = target.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 4, 4);
		// DirectGraphics takes ARGB: white at alpha 0x80 over the black fill gives a red channel
		// near 0x80, checked as 0x71 to 0x8F.
		DirectUtils.getDirectGraphics(g).fillPolygon(new int[] { 0, 4, 4, 0 }, 0, new int[] { 0, 0, 4, 4 }, 0, 4,
				0x80FFFFFF);
		int p = pixel(target, 2, 2);
		int red = (p >> 16) & 0xFF;
		assertEquals(true, red > 0x70 && red < 0x90);
	}

	@Test
	public void drawRegionMirror() {
		Image target = Image.createImage(20, 20);
		// A horizontal flip: row 0 becomes green, green, red, blue and row 1 green, green, red,
		// red.
		target.getGraphics().drawRegion(sample(), 0, 0, 4, 2, Sprite.TRANS_MIRROR, 0, 0, Graphics.TOP | Graphics.LEFT);
		assertEquals(BLUE, pixel(target, 3, 0));
		assertEquals(GREEN, pixel(target, 0, 0));
		assertEquals(RED, pixel(target, 3, 1));
	}

	@Test
	public void drawRegionRot90TurnsClockwise() {
		Image target = Image.createImage(20, 20);
		target.getGraphics().drawRegion(sample(), 0, 0, 4, 2, Sprite.TRANS_ROT90, 2, 2, 0);
		// 4x2 becomes 2x4; the top-left pixel goes to the top-right corner
		assertEquals(BLUE, pixel(target, 3, 2));
		// Source (x,y) maps to (1-y, x) in the 2x4 result placed at (2,2), so red (0,1) lands at
		// (2,2) and green (3,0) at (3,5).
		assertEquals(RED, pixel(target, 2, 2));
		assertEquals(GREEN, pixel(target, 3, 5));
		assertEquals(WHITE, pixel(target, 4, 2));
	}

	@Test
	public void drawRegionPartOfImage() {
		Image target = Image.createImage(20, 20);
		// the green half, anchored at its bottom centre
		target.getGraphics().drawRegion(sample(), 2, 0, 2, 2, 0, 10, 10, Graphics.BOTTOM | Graphics.HCENTER);
		// Bottom-centre at (10,10) gives top-left (10-2/2, 10-2) = (9,8), covering x 9..10 and y
		// 8..9.
		assertEquals(GREEN, pixel(target, 9, 8));
		assertEquals(GREEN, pixel(target, 10, 9));
		assertEquals(WHITE, pixel(target, 11, 9));
	}

	@Test
	public void createImageWithEveryTransform() {
		// where the blue pixel (0,0) of the 4x2 sample lands, per transform
		int[][] expect = { { 0, 0 }, { 0, 1 }, { 3, 0 }, { 3, 1 }, { 0, 0 }, { 1, 0 }, { 0, 3 }, { 1, 3 } };
		// t runs over the eight Sprite transform constants; 4 to 7 turn a quarter, so the 4x2
		// result becomes 2 wide.
		for (int t = 0; t < 8; t++) {
			Image img = Image.createImage(sample(), 0, 0, 4, 2, t);
			assertEquals("width, transform " + t, t >= 4 ? 2 : 4, img.getWidth());
			assertEquals("blue, transform " + t, BLUE, pixel(img, expect[t][0], expect[t][1]));
		}
	}

	@Test
	public void createImageRegionIsCutToTheImage() {
		// The 10x10 region asked from (2,0) is cut to the image's bounds: 4-2 wide and 2-0 high.
		Image img = Image.createImage(sample(), 2, 0, 10, 10, 0);
		assertEquals(2, img.getWidth());
		assertEquals(2, img.getHeight());
		assertEquals(GREEN, pixel(img, 0, 0));
	}

	@Test
	public void getRGBReadsBackARGB() {
		int[] rgb = new int[8];
		sample().getRGB(rgb, 0, 4, 0, 0, 4, 2);
		assertEquals(BLUE, rgb[0]);
		// -1 is 0xFFFFFFFF: a new mutable image starts opaque white.
		assertEquals(-1, Image.createImage(1, 1).getBitmap().getPixel(0, 0));
	}

	@Test
	public void drawStringAnchors() {
		Image target = Image.createImage(200, 40);
		Graphics g = target.getGraphics();
		g.setColor(0);
		Font f = g.getFont();
		String s = "WWW";
		g.drawString(s, 100, 0, Graphics.TOP | Graphics.RIGHT);
		// ink lies left of x and below y
		int[] row = new int[200 * 40];
		target.getRGB(row, 0, 200, 0, 0, 200, 40);
		int minX = 200, maxX = -1;
		for (int i = 0; i < row.length; i++) {
			if (row[i] != -1) {
				minX = Math.min(minX, i % 200);
				maxX = Math.max(maxX, i % 200);
			}
		}
		// With TOP|RIGHT the text's right edge sits at x 100, so ink ends within 3 pixels left of
		// it. It starts no further left than the string's width plus one pixel.
		assertEquals(true, maxX < 100 && maxX >= 100 - 3);
		assertEquals(true, minX >= 100 - f.stringWidth(s) - 1);
		assertEquals(true, f.getHeight() > 0 && f.getHeight() < 128);
	}
}
