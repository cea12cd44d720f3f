package com.yc.framework.core;

import android.app.Activity;

/**
 * The port framework's entry: holds the host, the running Activity that shows the game.
 */
public final class Framework {

	/**
	 * Created eagerly; the host stays null until an Activity calls setHost.
	 */
	private static final Framework instance = new Framework();

	private Host host;

	private Framework() {
	}

	public static Framework getInstance() {
		return instance;
	}

	/**
	 * Null before setHost has been called.
	 */
	public Host getHost() {
		return host;
	}

	public void setHost(Host host) {
		this.host = host;
	}

	/**
	 * What the framework needs from the Activity: itself (VirtualDevice reads the display size from
	 * it), and showing a frame the canvas has just painted.
	 */
	public interface Host {
		Activity getActivity();

		/** Shows the frame: the registered DrawListeners draw it once on the display. */
		void showFrame();
	}
}
