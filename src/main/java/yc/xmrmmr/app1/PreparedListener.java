/*
 * Reacts to a player finishing preparation: marks the view prepared, enables the controller,
 * records the video size and sets a fixed surface size. Pending seek and start run here only when
 * the surface already matches the video size or there is no video size; otherwise
 * SurfaceCallback.surfaceChanged starts playback once the resized surface arrives.
 */
package yc.xmrmmr.app1;

import android.media.MediaPlayer;

	final class PreparedListener implements
			android.media.MediaPlayer.OnPreparedListener {
		PreparedListener(MyVideoView videoView) {
			this.videoView = videoView;
		}
		
		final MyVideoView videoView;
		
		public final void onPrepared(MediaPlayer mediaplayer) {
			// Set first so the user listener sees a prepared view and control calls stop
			// deferring.
			videoView.prepared = true;
			if (videoView.userPreparedListener != null) {
				videoView.userPreparedListener.onPrepared(videoView.mediaPlayer);
			}
			if (videoView.mediaController != null) {
				videoView.mediaController.setEnabled(true);
			}
			videoView.videoWidth = mediaplayer.getVideoWidth();
			videoView.videoHeight = mediaplayer.getVideoHeight();
			// A non-zero size makes the surface resize to the video, for example 640x360, which
			// leads to surfaceChanged.
			if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
				videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
				// Only when the surface is already 640x360 for a 640x360 video is no further
				// surfaceChanged awaited, so pending work is applied here.
				if (videoView.surfaceWidth == videoView.videoWidth
						&& videoView.surfaceHeight == videoView.videoHeight) {
					if (videoView.seekWhenPrepared != 0) {
						videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
						videoView.seekWhenPrepared = 0;
					}
					if (videoView.startWhenPrepared) {
						videoView.mediaPlayer.start();
						videoView.startWhenPrepared = false;
						if (videoView.mediaController != null) {
							videoView.mediaController.show();
						}
					} else if (!videoView.isPlaying() && (videoView.seekWhenPrepared != 0 || videoView.getCurrentPosition() > 0)) {
						if (videoView.mediaController != null) {
							videoView.mediaController.show(0);
						}
					}
				}
			} else {
				// With no video size, no surface resize is expected, so pending seek and start are
				// applied immediately.
				if (videoView.seekWhenPrepared != 0) {
					videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
					videoView.seekWhenPrepared = 0;
				}
				if (videoView.startWhenPrepared) {
					videoView.mediaPlayer.start();
					videoView.startWhenPrepared = false;
				}
			}
		}
	}
