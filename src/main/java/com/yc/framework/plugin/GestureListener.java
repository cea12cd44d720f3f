package com.yc.framework.plugin;

import android.view.MotionEvent;

/**
 * Takes the touches no TouchListener consumed: the DOWN (onTouch) and the scrolls, with the meaning
 * of GestureDetector.OnGestureListener.onScroll.
 */
public interface GestureListener {
	/**
	 * Returning true keeps the DOWN from the GestureListeners after this one.
	 */
	boolean onTouch(MotionEvent e);

	boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy);
}
