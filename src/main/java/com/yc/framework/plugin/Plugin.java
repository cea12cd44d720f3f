package com.yc.framework.plugin;

import java.io.IOException;

/**
 * A part of the framework that is loaded once the game's canvas exists and released at the end.
 */
public interface Plugin {
	/**
	 * Runs once the game's canvas exists; release should free what load took.
	 */
	void load() throws IOException;

	void release();
}
