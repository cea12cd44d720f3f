/*
 * Stand-in for the MIDP 2.0 class javax.microedition.lcdui.Canvas, with the port framework's
 * extensions: public key and pointer handlers (the framework calls them from another package),
 * second-pointer handlers, mapKeyCode, isTouchSupported and getScreen().
 *
 * The canvas paints into its own 640x384 screen image (getScreen().getBitmap()). repaint() posts one
 * paint to the main Looper; serviceRepaints() runs a pending paint at once: paint(g) into the screen,
 * then the frame is shown through the framework's host (the Activity's view calls the registered
 * DrawListeners once). The subclass drives its own frame loop, e.g. with a Handler on the main Looper.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.yc.framework.core.Framework;

public abstract class Canvas extends Displayable {

	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;
	public static final int GAME_A = 9;
	public static final int GAME_B = 10;
	public static final int GAME_C = 11;
	public static final int GAME_D = 12;
	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	/** Size of the virtual screen. */
	private static final int SCREEN_WIDTH = 640, SCREEN_HEIGHT = 384;

	private final Image screen;

	/** The Graphics over the screen image that paint receives. */
	final Graphics graphics;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private boolean repaintPending;

	private final Runnable paintTask = new Runnable() {
		public void run() {
			serviceRepaints();
		}
	};

	protected Canvas() {
		Bitmap b = Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFF000000);
		screen = new Image(b);
		graphics = screen.getGraphics();
	}

	protected abstract void paint(Graphics g);

	/** The screen image; its getBitmap() is the frame VirtualDevice scales onto the display. */
	public Image getScreen() {
		return screen;
	}

	/**
	 * This is always 640, unlike MIDP, where the size is the device's display area.
	 */
	public int getWidth() {
		return SCREEN_WIDTH;
	}

	public int getHeight() {
		return SCREEN_HEIGHT;
	}

	public final void repaint() {
		synchronized (screen) {
			if (repaintPending) {
				return;
			}
			repaintPending = true;
		}
		handler.post(paintTask);
	}

	public final void repaint(int x, int y, int width, int height) {
		// The region is ignored and the whole screen painted, unlike MIDP, which may repaint only
		// that area.
		repaint();
	}

	/** Runs a pending paint now, on the calling thread, and shows the frame. */
	public final void serviceRepaints() {
		synchronized (screen) {
			if (!repaintPending) {
				return;
			}
			repaintPending = false;
			graphics.reset();
			paint(graphics);
			Framework.Host host = Framework.getInstance().getHost();
			if (host != null) {
				host.showFrame();
			}
		}
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	/**
	 * The mode is ignored; MIDP switches the canvas to full-screen mode.
	 */
	public void setFullScreenMode(boolean mode) {
	}

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
	}

	public void keyRepeated(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
	}

	public void secondPointerPressed(int x, int y) {
	}

	public void secondPointerReleased(int x, int y) {
	}

	public boolean isTouchSupported() {
		return true;
	}

	public boolean isKeyRepeatSupported() {
		return true;
	}

	/**
	 * J2ME key code of an Android key code: digits to KEY_NUM0..9, '*' and '#', the direction pad to
	 * -1 (up), -2 (down), -3 (left), -4 (right), -5 (centre); 0 for a key that has none.
	 */
	public int mapKeyCode(int androidKeyCode) {
		if (androidKeyCode >= KeyEvent.KEYCODE_0 && androidKeyCode <= KeyEvent.KEYCODE_9) {
			return KEY_NUM0 + androidKeyCode - KeyEvent.KEYCODE_0;
		}
		switch (androidKeyCode) {
		case KeyEvent.KEYCODE_STAR:
			return KEY_STAR;
		case KeyEvent.KEYCODE_POUND:
			return KEY_POUND;
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return -5;
		default:
			return 0;
		}
	}

	public int getGameAction(int keyCode) {
		switch (keyCode) {
		case -1:
		case KEY_NUM2:
			return UP;
		case -2:
		case KEY_NUM8:
			return DOWN;
		case -3:
		case KEY_NUM4:
			return LEFT;
		case -4:
		case KEY_NUM6:
			return RIGHT;
		case -5:
		case KEY_NUM5:
			return FIRE;
		case KEY_NUM1:
			return GAME_A;
		case KEY_NUM3:
			return GAME_B;
		case KEY_NUM7:
			return GAME_C;
		case KEY_NUM9:
			return GAME_D;
		default:
			return 0;
		}
	}
}
