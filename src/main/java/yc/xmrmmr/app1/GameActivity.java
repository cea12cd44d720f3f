package yc.xmrmmr.app1;

import android.os.Bundle;
import android.util.Log;

import com.yc.framework.core.YiCaiGameActivity;
import com.yc.framework.plugin.virtualdevice.VirtualDevice;

import java.io.IOException;

import app.message.Billing;
import yc.game.CMIDlet;

/**
 * The game's Activity: starts billing and the MIDlet, loads the VirtualDevice that scales the 640x384
 * screen onto the display, and maps the Activity's life to the MIDlet's.
 */
public class GameActivity extends YiCaiGameActivity {

	private final VirtualDevice virtualDevice = new VirtualDevice();

	/** Set once destroyApp has run: the MIDlet must not be paused or started after it. */
	private boolean destroyed;

	private boolean paused;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Billing.initBilling(this);
		new CMIDlet();
		CMIDlet.midlet.startApp();
		try {
			// startApp has already run, so a failed load is only logged and the game goes on
			// without the VirtualDevice.
			virtualDevice.load();
		} catch (IOException e) {
			Log.e("GameActivity", "VirtualDevice not loaded", e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!destroyed) {
			// paused records that this Activity paused the MIDlet. The onResume that follows
			// onCreate therefore does not call startApp a second time.
			paused = true;
			CMIDlet.midlet.pauseApp();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused && !destroyed) {
			paused = false;
			CMIDlet.midlet.startApp();
		}
	}

	@Override
	protected void onDestroy() {
		// This guard keeps destroyApp from running again after exitGame.
		if (!destroyed) {
			destroyed = true;
			CMIDlet.midlet.destroyApp(true);
		}
		// This release runs even when the MIDlet was already destroyed by exitGame.
		virtualDevice.release();
		super.onDestroy();
	}

	/** showExit confirmed: destroyApp ends the MIDlet, whose notifyDestroyed finishes this Activity. */
	@Override
	protected void exitGame() {
		// destroyed is set first, so the onPause and onDestroy that follow the finish leave the
		// MIDlet alone.
		destroyed = true;
		CMIDlet.midlet.destroyApp(true);
	}

	/**
	 * Called by IAPListener when an order or query has finished. No code shows a progress dialog
	 * while an order runs, so there is none to close.
	 */
	public void dismissProgressDialog() {
	}
}
