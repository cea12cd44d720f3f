package com.yc.framework.plugin.graphics.image;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Image;

/**
 * A J2ME Image over an Android Bitmap.
 */
public class WrappedImage extends Image {

	public WrappedImage(Bitmap bitmap) {
		// Lets framework code hand a Bitmap it already has to the game as a J2ME Image.
		super(bitmap);
	}
}
