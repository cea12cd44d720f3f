/*
 * Logs player errors with both codes, hides the controller and offers the error to the user
 * listener; returning true tells MediaPlayer the error is handled, so it does not also call the
 * completion listener.
 */
package yc.xmrmmr.app1;

import android.media.MediaPlayer;
import android.util.Log;

final class ErrorListener implements MediaPlayer.OnErrorListener {

	final MyVideoView videoView;

	ErrorListener(MyVideoView videoView) {
		this.videoView = videoView;
	}

	public final boolean onError(MediaPlayer mediaplayer, int i, int j) {
		Log.d(videoView.TAG, "Error: " + i + "," + j);
		if (videoView.mediaController != null)
			videoView.mediaController.hide();
		if ((videoView.userErrorListener == null || !videoView.userErrorListener.onError(
				videoView.mediaPlayer, i, j)) && videoView.getWindowToken() != null) {
			videoView.context.getResources();
		}
		return true;
	}
}
