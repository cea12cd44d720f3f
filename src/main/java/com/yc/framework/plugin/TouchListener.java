package com.yc.framework.plugin;

import android.view.MotionEvent;

/**
 * Takes the display view's touch events, in display pixels; returns true when it consumed the event.
 */
public interface TouchListener {
	/**
	 * Returning true also keeps the touch from the gesture detector and the GestureListeners.
	 */
	boolean dispatchTouch(MotionEvent e);
}
