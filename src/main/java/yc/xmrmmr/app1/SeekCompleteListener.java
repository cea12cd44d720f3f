/*
 * Receives seek-completion callbacks for the view and takes no action on them.
 */
package yc.xmrmmr.app1;

import android.media.MediaPlayer;

	final class SeekCompleteListener implements
			MediaPlayer.OnSeekCompleteListener {
		
		final MyVideoView videoView;
		
		SeekCompleteListener(MyVideoView videoView) {
			this.videoView = videoView;
		}

		public final void onSeekComplete(MediaPlayer mediaplayer) {
		}
	}
