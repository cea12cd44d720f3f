/*
 * Creates the game canvas on the first startApp and shows it on each start, forwards pauses to its
 * hideNotify, and clears both static references when destroyed.
 */
package yc.game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CMIDlet extends MIDlet
{
	public static CMIDlet	midlet;
	public static CGame		display;

	public CMIDlet()
	{
		midlet = this;
	}

	@Override
	public void destroyApp(boolean unconditional)
	{
		midlet.notifyDestroyed();
		midlet = null;
		display = null;
	}

	@Override
	public void pauseApp()
	{
		display.hideNotify();
	}

	@Override
	public void startApp()
	{
		if (display == null)
		{
			display = new CGame();
		}

		Display.getDisplay(midlet).setCurrent(display);
	}
}
