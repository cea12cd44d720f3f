/*
 * Follows the stream's reported video size: stores the width and height on the view, notifies its
 * size-change listener, and resizes the surface to match.
 */
package yc.xmrmmr.app1;

import android.media.MediaPlayer;

	final class VideoSizeListener implements
			android.media.MediaPlayer.OnVideoSizeChangedListener {
		
		final MyVideoView videoView;
		
		VideoSizeListener(MyVideoView videoView) {
			this.videoView = videoView;
		}

		public final void onVideoSizeChanged(MediaPlayer mediaplayer, int i,
				int j) {
			videoView.videoWidth = mediaplayer.getVideoWidth();
			videoView.videoHeight = mediaplayer.getVideoHeight();

			if (videoView.sizeChangeListener != null) {
				videoView.sizeChangeListener.doMyThings();
			}

			// A zero size means none is known yet, so the surface is left as it is.
			if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
				// 重设显示尺寸
				videoView.getHolder().setFixedSize(videoView.videoWidth,
						videoView.videoHeight);
			}
		}
	}
