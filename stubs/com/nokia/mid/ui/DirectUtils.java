/*
 * Stand-in for the Nokia UI API class com.nokia.mid.ui.DirectUtils.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

	/** The Graphics answers the DirectGraphics calls itself. */
	public static DirectGraphics getDirectGraphics(Graphics g) {
		return g;
	}
}
