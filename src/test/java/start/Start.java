package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.yc.framework.core.Game;
import com.yc.framework.plugin.virtualdevice.VirtualDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import j2me.J2meTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import yc.xmrmmr.app1.GameActivity;

/**
 * The start launcher: plays the Android host's part under Robolectric and no more. It starts
 * GameActivity on a 960x576 landscape display, runs the steps of the script given in the system
 * property start.script (default "wait:3000;shot:start"), and prints each step.
 *
 * Steps, separated by ';':
 *   wait:MS              let MS milliseconds of frames run (main Looper advanced in 10 ms steps, at
 *                        most as fast as real time, so loading threads keep pace)
 *   tap:X,Y              touch DOWN and UP 100 ms apart at display pixels (X,Y)
 *   vtap:X,Y             the same at 640x384 screen coordinates (scaled to the display here)
 *   drag:X1,Y1,X2,Y2     DOWN at (X1,Y1), MOVEs to (X2,Y2) over 300 ms, UP (display pixels)
 *   vdrag:X1,Y1,X2,Y2    the same at screen coordinates
 *   key:NAME             key DOWN, 100 ms, UP, 200 ms; NAME is an Android key name without
 *                        "KEYCODE_" (DPAD_LEFT, 5, STAR, BACK) or a number
 *   hold:NAME,MS         key DOWN, MS ms, UP, 200 ms
 *   shot:NAME            save the 640x384 screen to target/screens/NN-NAME.png
 *   button:TEXT          tap the button TEXT of the dialog on show (a purchase's 确定 or 取消), 300 ms
 * Run: mvn -q -B test -Dtest=Start -Dstart.script="wait:3000;shot:menu;vtap:320,200;wait:1000;shot:next"
 */
@RunWith(J2meTestRunner.class)
@Config(qualifiers = "w960dp-h576dp-land-mdpi", shadows = RealSleepClock.class)
public class Start {

	private static final int STEP_MS = 10;

	private GameActivity activity;
	private int shots;

	@Test
	public void start() throws Exception {
		// With no property set, it runs 3 s of frames and saves one screen.
		String script = System.getProperty("start.script", "wait:3000;shot:start");
		// Registered before the Activity is built, so sounds started during start-up are already
		// known.
		registerSounds();
		System.out.println("start: GameActivity");
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		for (String step : script.split(";")) {
			step = step.trim();
			if (step.length() == 0) {
				continue;
			}
			int colon = step.indexOf(':');
			String cmd = colon < 0 ? step : step.substring(0, colon);
			// A step without ':' has no arguments; a step that needs more than it has throws
			// ArrayIndexOutOfBoundsException.
			String[] arg = colon < 0 ? new String[0] : step.substring(colon + 1).split(",");
			System.out.println("start: " + step);
			if (cmd.equals("wait")) {
				run(Long.parseLong(arg[0]));
			} else if (cmd.equals("tap") || cmd.equals("vtap")) {
				// vtap scales screen coordinates to the display: at 960x576 over 640x384 both
				// scales are 1.5, so vtap:320,200 touches (480,300).
				float k = cmd.equals("vtap") ? VirtualDevice.scaleX : 1, l = cmd.equals("vtap") ? VirtualDevice.scaleY : 1;
				touch(MotionEvent.ACTION_DOWN, num(arg[0]) * k, num(arg[1]) * l);
				run(100);
				touch(MotionEvent.ACTION_UP, num(arg[0]) * k, num(arg[1]) * l);
				run(100);
			} else if (cmd.equals("drag") || cmd.equals("vdrag")) {
				float k = cmd.equals("vdrag") ? VirtualDevice.scaleX : 1, l = cmd.equals("vdrag") ? VirtualDevice.scaleY : 1;
				float x1 = num(arg[0]) * k, y1 = num(arg[1]) * l, x2 = num(arg[2]) * k, y2 = num(arg[3]) * l;
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				// Six MOVEs 50 ms apart make the 300 ms drag; the last one, at i = 6, lands
				// exactly on (x2,y2).
				for (int i = 1; i <= 6; i++) {
					run(50);
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 6, y1 + (y2 - y1) * i / 6);
				}
				touch(MotionEvent.ACTION_UP, x2, y2);
				run(100);
			} else if (cmd.equals("key") || cmd.equals("hold")) {
				int code = keyCode(arg[0]);
				key(KeyEvent.ACTION_DOWN, code);
				run(cmd.equals("hold") ? Long.parseLong(arg[1]) : 100);
				key(KeyEvent.ACTION_UP, code);
				run(200);
			} else if (cmd.equals("button")) {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// Tries BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE in turn. With no
				// dialog on show, nothing is clicked, but the 300 ms still run.
				for (int b = AlertDialog.BUTTON_NEUTRAL; dialog != null && dialog.isShowing() && b <= AlertDialog.BUTTON_POSITIVE; b++) {
					if (dialog.getButton(b) != null && dialog.getButton(b).getText().toString().equals(arg[0])) {
						System.out.println("start:   dialog \"" + shadowOf(dialog).getMessage() + "\": " + arg[0]);
						dialog.getButton(b).performClick();
					}
				}
				run(300);
			} else if (cmd.equals("shot")) {
				shot(arg.length > 0 ? arg[0] : "shot");
			} else {
				// An unknown step is printed and skipped; the script goes on.
				System.out.println("start: unknown step " + step);
			}
		}
		System.out.println("start: done");
	}

	/**
	 * Robolectric's MediaPlayer plays only media it knows: make the app's raw sounds known. They are
	 * given an hour's length: the shadow restarts a looping player at each end, and the looping music
	 * of a short one would fill the main Looper.
	 */
	private static void registerSounds() throws Exception {
		for (Field f : Class.forName("com.amyou.xmdx.mm.R$raw").getFields()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.amyou.xmdx.mm/" + f.getInt(null)),
					new ShadowMediaPlayer.MediaInfo(3600000, 0));
		}
	}

	private static float num(String s) {
		return Float.parseFloat(s.trim());
	}

	private static int keyCode(String name) {
		name = name.trim();
		// Only two or more digits are read as a raw code, so "5" is looked up as KEYCODE_5 and not
		// as code 5.
		if (name.matches("[0-9]{2,}")) {
			return Integer.parseInt(name);
		}
		return KeyEvent.keyCodeFromString("KEYCODE_" + name);
	}

	/** Lets ms of game time run: the main Looper in 10 ms steps, no faster than real time. */
	private void run(long ms) {
		long start = System.nanoTime();
		// Runs whole 10 ms steps only: 105 runs 100 ms, and anything under 10 runs nothing.
		for (long t = STEP_MS; t <= ms; t += STEP_MS) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
			// Game ms run minus real ms passed: if 12 real ms have passed at t = 30, it sleeps 18.
			long ahead = t - (System.nanoTime() - start) / 1000000L;
			if (ahead > 0) {
				try {
					Thread.sleep(ahead);
				} catch (InterruptedException e) {
					// An interrupt ends the wait early; the rest of the time is not run.
					return;
				}
			}
		}
	}

	private long downTime;

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			// MOVE and UP carry the DOWN's time, so the view sees one gesture.
			downTime = now;
		}
		MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
		System.out.println("start:   touch " + MotionEvent.actionToString(action) + " at display (" + (int) x + ","
				+ (int) y + ")");
	}

	private void key(int action, int code) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchKeyEvent(new KeyEvent(now, now, action, code, 0));
		System.out.println("start:   key " + (action == KeyEvent.ACTION_DOWN ? "DOWN " : "UP ") + KeyEvent.keyCodeToString(code));
	}

	private void shot(String name) throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		// Numbered per run from 01; a later run with the same names overwrites the files.
		File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
		Bitmap screen = Game.canvas.getScreen().getBitmap();
		FileOutputStream out = new FileOutputStream(file);
		// Compressed under the screen's monitor, so code that draws under the same lock waits
		// until the PNG is written.
		synchronized (Game.canvas.getScreen()) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		out.close();
		System.out.println("start:   saved " + file.getPath());
	}
}
