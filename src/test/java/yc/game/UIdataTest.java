package yc.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.app.Activity;

import com.yc.framework.core.YiCaiGameActivity;

import j2me.J2meTestRunner;

/**
 * The forms read back from the shipped uiform.bin and their looks drawn from uires.bin (src/main/assets/bin/ani,
 * made by make_bin.py), opened by UIdata.loadUI through the game's own resource path (ResourceLoader reads the
 * host Activity's assets).
 */
@RunWith(J2meTestRunner.class)
public class UIdataTest {

	private static final int WHITE = 0xFFFFFFFF;

	@Before
	public void load() {
		// ResourceLoader reads the host Activity's assets, so hostActivity must be set before
		// loadUI.
		YiCaiGameActivity.hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
		UIdata.m_formData = null; // read anew in this test's environment
		UIdata.loadUI();
	}

	@Test
	public void formBlockReadBack() {
		// HUD form 11, block 3 (B_pingmu_bt1, attack): x, y, w, h
		assertEquals(35, UIdata.m_formData[11].length);
		short[] attack = UIdata.getBlock(11, 3);
		// Only the first four shorts, x, y, w and h, are compared; the block may carry more.
		assertArrayEquals(new short[] { 544, 288, 88, 88 }, Arrays.copyOf(attack, 4));
		assertArrayEquals(attack, UIdata.getOffsetBlock(11, 3));
		// the caller's copy is its own
		attack[0] += 100;
		assertEquals(544, UIdata.getBlock(11, 3)[0]);
		// main menu form 25: blocks 0..6, block 6 the toggle
		assertEquals(7, UIdata.m_formData[25].length);
		assertArrayEquals(new short[] { 556, 322, 62, 50 }, Arrays.copyOf(UIdata.getBlock(25, 6), 4));
		// every form has its frame (block 1), and the move and shake state is there for each block
		for (int form = 0; form <= 89; form++) {
			assertTrue(UIdata.m_formData[form].length >= 2);
			assertEquals(UIdata.m_formData[form].length, UIdata.moveSpace[form].length);
		}
		assertEquals(70, UIdata.m_formData[20].length);
		assertEquals(false, UIdata.uiShake[11].enabled);
	}

	@Test
	public void blockLookDrawnInItsBlock() {
		Image screen = Image.createImage(640, 384);
		Graphics g = screen.getGraphics();
		// The table is cleared first, so the null check after the UI draws proves the table is put
		// back.
		Animation.setMlgs(null);
		UIdata.drawBlock(g, 11, 3);
		// This is the centre of block 3: 544 + 44 = 588 and 288 + 44 = 332. x 542 lies 2 px left
		// of the block.
		assertEquals(0xFFC04020, screen.getBitmap().getPixel(588, 332));
		assertEquals(WHITE, screen.getBitmap().getPixel(542, 332));
		// the selected look of the same block
		UIdata.drawSLAni(g, 11, 3);
		assertEquals(0xFFFFA060, screen.getBitmap().getPixel(588, 332));
		// a look is cut to its block: the HUD panel (8, 8, 224, 64) ends at x 231
		UIdata.drawBlock(g, 11, 1);
		assertEquals(0xFF1E2A3A, screen.getBitmap().getPixel(231, 40));
		assertEquals(WHITE, screen.getBitmap().getPixel(232, 40));
		// the game's MLG table is back after a UI draw, and the caller's clip too
		assertNull(Animation.getMlgs());
		// 640 is the whole-screen clip Graphics starts with, left as it was by the draws.
		assertEquals(640, g.getClipWidth());
	}
}
