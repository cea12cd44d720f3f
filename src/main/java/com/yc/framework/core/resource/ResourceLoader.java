package com.yc.framework.core.resource;

import com.yc.framework.core.YiCaiGameActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the game's resources, named by J2ME paths such as "/bin/ani/map.bin", from the app's assets
 * ("bin/ani/map.bin").
 */
public final class ResourceLoader {

	private ResourceLoader() {
	}

	/** Throws IOException (FileNotFoundException) when the asset does not exist. */
	public static InputStream openStream(String path) throws IOException {
		// J2ME paths start at the jar root and asset paths have no leading slash:
		// "/bin/ani/map.bin" becomes "bin/ani/map.bin".
		if (path.startsWith("/")) {
			path = path.substring(1);
		}
		// Needs hostActivity, which is set in onCreate; the caller must close the stream.
		return YiCaiGameActivity.hostActivity.getAssets().open(path);
	}
}
