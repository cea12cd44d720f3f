package com.yc.framework.plugin;

import android.view.KeyEvent;

/**
 * Takes the Activity's key events; returns true when it consumed the event.
 */
public interface KeyListener {
	/**
	 * Returning false passes the event to the next listener, and then to the Activity's own
	 * handling.
	 */
	boolean dispatchKey(KeyEvent e);
}
