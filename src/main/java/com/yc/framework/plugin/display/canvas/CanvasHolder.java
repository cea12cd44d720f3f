package com.yc.framework.plugin.display.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The android Canvas over the current game screen (the one its Graphics draws on), and a paint for
 * drawing bitmaps on it directly.
 */
public final class CanvasHolder {

	public static Canvas canvas;

	/** Filters scaled bitmaps; its alpha stays 255. */
	public static Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	private CanvasHolder() {
	}
}
