/*
 * Background poller that completes the deferred key releases recorded by KeyDispatcher. Every 40
 * ms it checks the pending key and sends keyReleased once that key has been up long enough.
 */
package com.yc.framework.plugin.virtualdevice;

import android.os.SystemClock;
import android.util.Log;

import com.yc.framework.core.Game;

final class KeyReleaseThread extends Thread {
    final KeyDispatcher owner;

    KeyReleaseThread(KeyDispatcher paramKeyDispatcher) {
        this.owner = paramKeyDispatcher;
    }

    @Override
    public final void run() {
        // A new DOWN of the same key clears pendingKeyCode inside the 120 ms window, so the key
        // stays held. This loop never exits.
        do {
            // Release the pending key once it has been up for at least 120 ms
            if ((VirtualDevice.keyDown[Math.abs(owner.pendingKeyCode)])
                    && (owner.pendingKeyCode != 0)
                    && (SystemClock.uptimeMillis() - owner.pendingKeyTime >= 120L)) {
                Game.canvas.keyReleased(owner.pendingKeyCode);
                Log.d("VirtualDevice", "Dispatch physical key event type: UP [" + owner.pendingKeyCode + "]");
                VirtualDevice.keyDown[Math.abs(owner.pendingKeyCode)] = false;
            }
            SystemClock.sleep(40L);
        } while (true);
    }
}
