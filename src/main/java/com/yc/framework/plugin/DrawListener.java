package com.yc.framework.plugin;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws a frame on the display's canvas; called once per shown frame.
 */
public interface DrawListener {
	/**
	 * @param target the display's canvas
	 * @param dirty the repainted area in virtual coordinates, or null for the whole screen
	 */
	void draw(Canvas target, Rect dirty);
}
