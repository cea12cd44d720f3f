package com.yc.framework.plugin.virtualdevice;

import android.util.Log;
import android.view.KeyEvent;

import com.yc.framework.core.Game;
import com.yc.framework.core.YiCaiGameActivity;
import com.yc.framework.plugin.KeyListener;

/**
 * KEY input dispatcher
 */
final class KeyDispatcher implements KeyListener {
    
    /**
     * Key code of the last released key
     */
    int pendingKeyCode = 0;

    /**
     * Event time of the last key release
     */
    long pendingKeyTime = 0L;
    
    /**
     * Key release thread
     */
    private final Thread keyReleaseThread = new KeyReleaseThread(this);

    /**
     * Construction device
     */
    public KeyDispatcher() {

    }

    /**
     * dispatch the key event
     * 
     * @param paramKeyEvent
     *            - dispatch key
     */
    @Override
    public final boolean dispatchKey(KeyEvent paramKeyEvent) {
        // Returns true when the event was consumed, false for unmapped keys and unknown actions.
        boolean ret = true;
            
        // The release thread is started lazily on the first key event; isAlive keeps a second
        // start from being attempted while it runs.
        if(!this.keyReleaseThread.isAlive()){
            this.keyReleaseThread.start();
            Log.d("VirtualDevice", "Dispatch physical key state daemon thread start.");
        }
        
        int action = paramKeyEvent.getAction();
        int keyCode = paramKeyEvent.getKeyCode();

        int offsetCode;
        long eventTime = paramKeyEvent.getEventTime();
        // The back key is consumed without dispatch while a host activity exists
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (YiCaiGameActivity.hostActivity != null)) {
            // Returning true swallows the back key so the host activity does not close.
            return true;
        }

        // Map to the virtual key code
        offsetCode = Game.canvas.mapKeyCode(keyCode);
        // mapKeyCode may return a negative code; its absolute value indexes keyDown while the
        // signed value is passed to the canvas.
        keyCode = Math.abs(offsetCode);

        // Ignore keys without a supported virtual key code
        if ((offsetCode == 0) || (keyCode >= VirtualDevice.keyDown.length))  {
            return false;
        }
       
        switch (action) {
        case KeyEvent.ACTION_DOWN:
            // A new press cancels the pending release of the same key, which would otherwise end it at once.
            if (this.pendingKeyCode == offsetCode) {
                this.pendingKeyCode = 0;
            }
            // A DOWN for a key still marked pressed is treated as a repeat, not a new press.
            if (VirtualDevice.keyDown[keyCode]) {
                // Key already held: dispatch a repeat if supported
                if (Game.canvas.isKeyRepeatSupported()) {
                    Game.canvas.keyRepeated(offsetCode);
                    Log.d("VirtualDevice", "Dispatch physical key event type: REPEAT [" + offsetCode + "]");
                }
            } else {
                // Now the virtual KEY pressed,it set the KEY pressed state,and sent to registration services to deal with
                VirtualDevice.keyDown[keyCode] = true;
                Game.canvas.keyPressed(offsetCode);
                Log.d("VirtualDevice", "Dispatch physical key event type: DOWN [" + offsetCode + "]");
            }
            break;
        case KeyEvent.ACTION_UP:
            // Release is deferred: the key is only recorded here, and KeyReleaseThread sends
            // keyReleased later. A newer UP of another key releases the older pending one at once
            // if it is still down.
            int previousKeyCode = this.pendingKeyCode;
            if ((previousKeyCode != 0) && (previousKeyCode != offsetCode)
                    && VirtualDevice.keyDown[Math.abs(previousKeyCode)]) {
                VirtualDevice.keyDown[Math.abs(previousKeyCode)] = false;
                Game.canvas.keyReleased(previousKeyCode);
                Log.d("VirtualDevice", "Dispatch physical key event type: UP [" + previousKeyCode + "]");
            }
            this.pendingKeyTime = eventTime;
            this.pendingKeyCode = offsetCode;
            break;           
        default:
            ret = false;
            Log.d("VirtualDevice", "Unkown key event type:" + action  + "[" + offsetCode + "]");
            break;
        }

        return ret;
    }
}
