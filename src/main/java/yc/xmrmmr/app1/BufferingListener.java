/*
 * Copies each buffering percentage reported by the MediaPlayer into the view, where
 * getBufferPercentage returns it to the media controller.
 */
package yc.xmrmmr.app1;

import android.media.MediaPlayer;

	final class BufferingListener implements
			android.media.MediaPlayer.OnBufferingUpdateListener {
		
		final MyVideoView videoView;
		
		BufferingListener(MyVideoView videoView) {
			this.videoView = videoView;
		}

		public final void onBufferingUpdate(MediaPlayer mediaplayer, int i) {
			videoView.bufferPercentage = i;
		}
	}
