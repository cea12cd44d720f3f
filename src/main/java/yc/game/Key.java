package yc.game;

/**
 * 按键锁存: the game's key state as bit masks.
 * <p>
 * Each game key is one bit; callers test several keys at once with a mask (65 = UP or 2):
 * <pre>
 * bit  0..3   1, 2, 4, 8           UP, DOWN, LEFT, RIGHT
 * bit  4..13  16 .. 8192           KEY_NUM0 .. KEY_NUM9 (NUMn = 16 &lt;&lt; n)
 * bit 14, 15  16384, 32768         '*', '#'
 * bit 16, 17  65536, 131072        left soft key (OK), right soft key (back)
 * bit 18      262144               FIRE
 * </pre>
 * <b>pressed</b> is an edge: true during the one logic frame after the key went down.
 * <b>hold</b> is a level: true from the press until the release (and during the frame of the press).
 * The canvas feeds {@link #keyPressed(int)} and {@link #keyReleased(int)} with J2ME key codes
 * (from any thread) and calls {@link #updateKey()} once per logic frame.
 */
public class Key {
	/** keys down now */
	public static int keyHold;
	/** keys that went down before the last updateKey(): seen during this logic frame */
	public static int keyPressed;
	/** keys that went down since the last updateKey() */
	public static int keyPressedNew;

	/**
	 * Bit of a J2ME key code: '0'..'9' (48..57), '*' (42), '#' (35), Nokia arrows -1..-4, select -5,
	 * soft keys -6/-7. The game itself sends 6 and 7 for the soft keys. 0 for any other code.
	 */
	public static int getKeyBit(int keyCode) {
		if (keyCode >= 48 && keyCode <= 57) {
			// '0' gives 16 and '9' gives 16 << 9 = 8192.
			return 16 << (keyCode - 48);
		}
		switch (keyCode) {
		case -1:
			return 1;
		case -2:
			return 2;
		case -3:
			return 4;
		case -4:
			return 8;
		case 42:
			return 16384;
		case 35:
			return 32768;
		case -6:
		case 6:
			return 65536;
		case -7:
		case 7:
			return 131072;
		case -5:
			return 262144;
		}
		// A 0 bit makes unknown keys change nothing in the |= and &= ~ of the callers.
		return 0;
	}

	/** a key went down */
	public static void keyPressed(int keyCode) {
		int bit = getKeyBit(keyCode);
		keyHold |= bit;
		// Presses collect here, so a key pressed and released between two updateKey calls still
		// counts as one press in the next frame.
		keyPressedNew |= bit;
	}

	/** a key went up */
	public static void keyReleased(int keyCode) {
		// A release clears only the hold bit; a press seen this frame stays in keyPressed until
		// the next updateKey.
		keyHold &= ~getKeyBit(keyCode);
	}

	/** once per logic frame: the presses since the last call become this frame's presses */
	public static void updateKey() {
		// Assignment, not OR, so each press is seen in exactly one logic frame.
		keyPressed = keyPressedNew;
		keyPressedNew = 0;
	}

	/** forget every key, so a key that closed one screen does not also act on the next */
	public static void initKey() {
		keyHold = 0;
		keyPressed = 0;
		keyPressedNew = 0;
	}

	/** one of the keys in mask went down this frame */
	public static boolean IsKeyPressed(int mask) {
		return (keyPressed & mask) != 0;
	}

	/** one of the keys in mask is down (or went down this frame) */
	public static boolean IsKeyHold(int mask) {
		// keyPressed is included so a key pressed and released within one frame still counts as
		// held in that frame.
		return ((keyHold | keyPressed) & mask) != 0;
	}

	/** any key went down this frame */
	public static boolean IsAnyKeyPressed() {
		return keyPressed != 0;
	}
}
