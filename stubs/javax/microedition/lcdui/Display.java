/*
 * Stand-in for the MIDP 2.0 class javax.microedition.lcdui.Display. setCurrent of a Canvas makes it the
 * framework's Game.canvas and its screen's android Canvas CanvasHolder.canvas, then shows it.
 */
package javax.microedition.lcdui;

import com.yc.framework.core.Game;
import com.yc.framework.plugin.display.canvas.CanvasHolder;

import javax.microedition.midlet.MIDlet;

public class Display {

	private static final Display display = new Display();

	public static Display getDisplay(MIDlet m) {
		return display;
	}

	public void setCurrent(Displayable next) {
		// A Displayable that is not a Canvas is ignored here; MIDP would show it.
		if (next instanceof Canvas) {
			Canvas c = (Canvas) next;
			Game.canvas = c;
			CanvasHolder.canvas = c.graphics.canvas;
			c.showNotify();
			c.repaint();
		}
	}
}
