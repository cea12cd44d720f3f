package start;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock, except that SystemClock.sleep on a thread other than the main one sleeps for
 * real instead of moving the clock on: the game's KeyReleaseThread polls with SystemClock.sleep in
 * an endless loop, and would otherwise race the clock (and the frames) ahead.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepClock extends ShadowPausedSystemClock {

	@Implementation
	protected static void sleep(long millis) {
		// The main thread keeps Robolectric's paused clock, so Looper time moves only when a test
		// advances it.
		if (Thread.currentThread() == android.os.Looper.getMainLooper().getThread()) {
			ShadowPausedSystemClock.sleep(millis);
			return;
		}
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The interrupt flag is set again so the polling loop's thread can still see it.
			Thread.currentThread().interrupt();
		}
	}
}
