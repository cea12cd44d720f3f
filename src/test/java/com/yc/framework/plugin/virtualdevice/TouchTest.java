/*
 * Before each test, starts the activity on a 960x576 display, makes a red probe canvas current and
 * loads the VirtualDevice, releasing it after. One test dispatches a touch at display (480, 300)
 * and expects the canvas to receive it divided by 1.5. The other idles the main looper so a frame
 * paints, then checks red at the canvas's last pixel and inside the 960-wide shown frame.
 */
package com.yc.framework.plugin.virtualdevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.yc.framework.core.YiCaiGameActivity;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import j2me.J2meTestRunner;
import org.robolectric.annotation.Config;

/**
 * Through the real registry and VirtualDevice on a 960x576 display (1.5 times the 640x384 screen):
 * a touch reaches the canvas at virtual coordinates, and a painted frame is shown scaled.
 */
@RunWith(J2meTestRunner.class)
@Config(qualifiers = "w960dp-h576dp-land-mdpi")
public class TouchTest {

	/** A canvas that paints red and keeps the last press. */
	static class Probe extends Canvas {
		/**
		 * Start at -1, so the asserts fail if no press reaches the canvas.
		 */
		int pressedX = -1, pressedY = -1;

		@Override
		protected void paint(Graphics g) {
			g.setColor(0xFF0000);
			g.fillRect(0, 0, getWidth(), getHeight());
		}

		@Override
		public void pointerPressed(int x, int y) {
			pressedX = x;
			pressedY = y;
		}
	}

	private YiCaiGameActivity activity;
	private final Probe probe = new Probe();
	private final VirtualDevice device = new VirtualDevice();

	@Before
	public void start() throws Exception {
		activity = Robolectric.buildActivity(YiCaiGameActivity.class).setup().get();
		Display.getDisplay(null).setCurrent(probe);
		device.load();
	}

	@After
	public void stop() {
		device.release();
	}

	@Test
	public void touchReachesCanvasAtVirtualCoordinates() {
		long t = SystemClock.uptimeMillis();
		// 480 / 1.5 = 320 and 300 / 1.5 = 200, the values asserted below.
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 480, 300, 0);
		activity.dispatchTouchEvent(down);
		assertEquals(320, probe.pressedX);
		assertEquals(200, probe.pressedY);
	}

	@Test
	public void frameIsShownScaledOnTheDisplay() {
		// Runs the queued main-looper work, so pending painting has happened before pixels are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// (639, 383) is the canvas's last pixel; 0xFFFF0000 is the opaque form of the 0xFF0000 set
		// in paint.
		assertEquals(0xFFFF0000, probe.getScreen().getBitmap().getPixel(639, 383));
		assertEquals(960, activity.getGameView().getFrame().getWidth());
		// (950, 570) lies beyond 640x384, so red there shows the frame was scaled up.
		assertEquals(0xFFFF0000, activity.getGameView().getFrame().getPixel(950, 570));
	}
}
