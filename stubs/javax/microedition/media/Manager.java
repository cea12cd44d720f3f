/*
 * Stand-in for the JSR-135 class javax.microedition.media.Manager. Its players are silent: the game's
 * sound goes through yc.soundmanager, and Tools' J2ME player path has no caller.
 */
package javax.microedition.media;

import java.io.InputStream;

public final class Manager {

	private Manager() {
	}

	/**
	 * Stream and type are ignored here, unlike JSR-135, which reads them.
	 */
	public static Player createPlayer(InputStream stream, String type) {
		return new Player() {
			public void realize() {
			}

			public void prefetch() {
			}

			public void setLoopCount(int count) {
			}

			public void start() {
			}

			public void stop() {
			}
		};
	}
}
