/*
 * Stand-in for the port framework's javax.microedition.lcdui.TouchHandle, a virtual joystick for games
 * without touch. This game takes touches itself (VirtualDevice's TouchHandler consumes them), so it
 * does nothing.
 */
package javax.microedition.lcdui;

public class TouchHandle {

	/** Set when a swipe has picked a direction. */
	public static boolean downcontor;

	public static void pointpress(int x, int y) {
	}

	public static void startHandleKeyBoard(int keyCode) {
	}

	public static boolean isPointInCenter(int x, int y) {
		return false;
	}
}
