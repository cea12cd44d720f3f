/*
 * Stand-in for the MIDP 2.0 class javax.microedition.midlet.MIDlet. The Android Activity plays the
 * application manager: it calls startApp, pauseApp and destroyApp; notifyDestroyed finishes it.
 */
package javax.microedition.midlet;

import android.app.Activity;

import com.yc.framework.core.YiCaiGameActivity;

public abstract class MIDlet {

	protected MIDlet() {
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	public final void notifyDestroyed() {
		final Activity activity = YiCaiGameActivity.hostActivity;
		// Without a host Activity nothing happens, unlike MIDP.
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.finish();
				}
			});
		}
	}
}
