package com.yc.framework.core;

import javax.microedition.lcdui.Canvas;

/**
 * The running game: its current canvas, set by Display.setCurrent. The input and draw handlers
 * send every event to it.
 */
public final class Game {

	/**
	 * Null until a canvas has been set current.
	 */
	public static Canvas canvas;

	private Game() {
	}
}
