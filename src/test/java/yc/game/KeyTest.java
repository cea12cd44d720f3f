/*
 * Drives the static Key latch as the game does: raw events through keyPressed and keyReleased,
 * then one updateKey per logic frame, then mask queries. A press shows for one update only, a hold
 * lasts until the update after the release, and initKey clears everything.
 */
package yc.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The key latch: a press is seen during one logic frame, a hold until the release.
 */
public class KeyTest {

	@Before
	public void setUp() {
		// The key state is static, so without this reset one test's keys would leak into the next.
		Key.initKey();
	}

	@Test
	public void pressIsSeenOnce() {
		Key.keyPressed(-3); // LEFT
		// Events are only recorded; queries see nothing until updateKey latches them.
		Key.updateKey();
		assertTrue(Key.IsKeyPressed(4));
		assertTrue(Key.IsKeyPressed(260));
		assertTrue(Key.IsAnyKeyPressed());
		assertFalse(Key.IsKeyPressed(8));
		// The key is still down, yet the press is gone after one more update.
		Key.updateKey();
		assertFalse(Key.IsKeyPressed(4));
		assertFalse(Key.IsAnyKeyPressed());
	}

	@Test
	public void holdIsSeenUntilRelease() {
		Key.keyPressed('2');
		Key.updateKey();
		assertTrue(Key.IsKeyHold(65));
		Key.updateKey();
		Key.updateKey();
		assertTrue(Key.IsKeyHold(65));
		assertFalse(Key.IsKeyHold(4098));
		// The release takes effect only at the next update.
		Key.keyReleased('2');
		Key.updateKey();
		assertFalse(Key.IsKeyHold(65));
	}

	@Test
	public void tapWithinOneFrameIsStillHeldThatFrame() {
		Key.keyPressed('5');
		Key.keyReleased('5');
		// Press and release before one update still latch both, so a quick tap is not lost.
		Key.updateKey();
		assertTrue(Key.IsKeyPressed(262656));
		assertTrue(Key.IsKeyHold(262656));
		Key.updateKey();
		assertFalse(Key.IsKeyHold(262656));
	}

	@Test
	public void softKeysAndGameCodes() {
		Key.keyPressed(-7);
		Key.keyPressed(6);
		Key.updateKey();
		assertTrue(Key.IsKeyPressed(131072));
		assertTrue(Key.IsKeyPressed(65536));
		// 327680 is the sum of the two masks above.
		assertTrue(Key.IsKeyPressed(327680));
	}

	@Test
	public void initKeyForgetsEverything() {
		Key.keyPressed(-4);
		Key.updateKey();
		Key.initKey();
		assertFalse(Key.IsKeyPressed(8));
		assertFalse(Key.IsKeyHold(8));
		assertFalse(Key.IsAnyKeyPressed());
	}
}
