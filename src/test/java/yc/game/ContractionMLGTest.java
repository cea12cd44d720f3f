package yc.game;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import j2me.J2meTestRunner;

/**
 * A module drawn through ContractionMLG lands in a real bitmap, turned by its flip code (4 = mirrored
 * left-right, the code Animation uses for an actor facing the other way; 1 = turned by 90 degrees).
 */
@RunWith(J2meTestRunner.class)
public class ContractionMLGTest {
	private static final int RED = 0xFFFF0000;
	private static final int BLUE = 0xFF0000FF;
	private static final int WHITE = 0xFFFFFFFF;

	private ContractionMLG mlg;
	private Image screen;
	private Graphics g;

	/** One module, 8x4: its left half red, its right half blue, in the blob layout read() takes. */
	@Before
	public void setUp() throws Exception {
		Bitmap picture = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 8; x++) {
				picture.setPixel(x, y, x < 4 ? RED : BLUE);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(blob);
		out.writeShort(1);
		out.writeShort(0);
		out.writeShort(0);
		// The fourth and fifth shorts, 8 and 4, are the module width and height that moduleSize
		// reads back.
		out.writeShort(8);
		out.writeShort(4);
		// The PNG goes in length-prefixed, so read knows where the picture ends.
		out.writeInt(png.size());
		out.write(png.toByteArray());
		out.writeByte(99); // the next blob
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(blob.toByteArray()));
		mlg = ContractionMLG.read(in);
		assertEquals("read takes exactly one blob", 99, in.readByte());
		screen = Image.createImage(20, 20);
		g = screen.getGraphics();
	}

	private int pixel(int x, int y) {
		return screen.getBitmap().getPixel(x, y);
	}

	@Test
	public void moduleSize() {
		assertEquals(8, mlg.getModuleWidth(0));
		assertEquals(4, mlg.getModuleHeight(0));
	}

	@Test
	public void drawnAsIs() {
		// Unturned at (2, 3): red covers x 2..5 and blue x 6..9, both on y 3..6. x 10 and y 7 stay
		// white, so nothing spills past 8x4.
		mlg.drawModule(g, 0, 2, 3, 20, 0);
		assertEquals(RED, pixel(2, 3));
		assertEquals(RED, pixel(5, 6));
		assertEquals(BLUE, pixel(6, 3));
		assertEquals(BLUE, pixel(9, 6));
		assertEquals(WHITE, pixel(10, 3));
		assertEquals(WHITE, pixel(2, 7));
	}

	@Test
	public void drawnMirrored() {
		// Mirrored, the halves swap sides in the same box: blue at x 2..5, red at x 6..9.
		mlg.drawModule(g, 0, 2, 3, 20, 4);
		assertEquals(BLUE, pixel(2, 3));
		assertEquals(BLUE, pixel(5, 6));
		assertEquals(RED, pixel(6, 3));
		assertEquals(RED, pixel(9, 6));
		assertEquals(WHITE, pixel(10, 3));
		assertEquals(WHITE, pixel(2, 7));
	}

	@Test
	public void drawnTurned() {
		// turned clockwise: 4 wide, 8 tall, the red half on top
		mlg.drawModule(g, 0, 2, 3, 20, 1);
		// Red fills y 3..6 and blue y 7..10, both at x 2..5; x 6 and y 11 stay white.
		assertEquals(RED, pixel(2, 3));
		assertEquals(RED, pixel(5, 6));
		assertEquals(BLUE, pixel(2, 7));
		assertEquals(BLUE, pixel(5, 10));
		assertEquals(WHITE, pixel(6, 3));
		assertEquals(WHITE, pixel(2, 11));
	}

	@Test
	public void suitTakesTheOriginalModules() throws Exception {
		ContractionMLG suit = new ContractionMLG();
		suit.curImage = mlg.curImage;
		suit.setMapping(mlg, 0);
		suit.drawModule(g, 0, 0, 0, 20, 0);
		assertEquals(8, suit.getModuleWidth(0));
		assertEquals(RED, pixel(0, 0));
		assertEquals(BLUE, pixel(7, 3));
	}

	/**
	 * The way the game draws it: an Animation frame with the module 2 px right of the actor, drawn
	 * facing the other way, lands 2 px left of the actor and mirrored.
	 */
	@Test
	public void actorFacingTheOtherWay() throws Exception {
		ByteArrayOutputStream record = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(record);
		out.writeShort(1); // one MLG: global id 0
		out.writeShort(0);
		out.writeShort(0); // its module list
		out.writeByte(0); // no suits
		out.writeShort(1); // module info: MLG 0, module 0
		out.writeInt(0);
		out.writeShort(1); // one frame
		out.write(new byte[] { 0, 0, 1 });
		out.writeShort(0);
		out.writeShort(1);
		out.writeShort(1); // its module at dx 2, dy 0, flip code 0
		// 2 << 9 = 1024; only the dx of 2 is set in this word.
		out.writeInt(2 << 9);
		out.writeShort(1); // one action of one step showing frame 0
		out.write(new byte[] { 0, 1 });
		out.writeShort(0);
		out.writeShort(2);
		out.writeShort(1);
		out.writeShort(0);
		out.writeShort(0);
		out.writeShort(1); // one collide box, one attack box
		out.writeShort(1);
		out.write(new byte[16]);
		out.writeShort(1); // one action data record
		out.write(new byte[5]);
		Animation animation = Animation.read(new DataInputStream(new ByteArrayInputStream(record.toByteArray())));
		// Animation draws through a static MLG table; slot 0 here is global id 0 of the record.
		Animation.setMlgs(new ContractionMLG[] { mlg });
		// The actor is at (12, 5), drawn facing the other way. The module flips to x 12 - 2 - 8 =
		// 2, spanning x 2..9 and y 5..8, with blue now first.
		animation.drawFrame(g, 0, 0, 12, 5, true, false);
		assertEquals(BLUE, pixel(2, 5));
		assertEquals(RED, pixel(9, 8));
		assertEquals(WHITE, pixel(1, 5));
		assertEquals(WHITE, pixel(10, 5));
	}
}
