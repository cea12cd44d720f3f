/*
 * Links the view's player to its surface: creation opens the video, a size change to the video's
 * dimensions starts prepared playback, and destruction releases the player.
 */
package yc.xmrmmr.app1;

import android.view.SurfaceHolder;

	final class SurfaceCallback implements android.view.SurfaceHolder.Callback {
		final MyVideoView videoView;
		SurfaceCallback(MyVideoView videoView) {
			this.videoView = videoView;
		}

		public final void surfaceChanged(SurfaceHolder surfaceholder, int i,
				int j, int k) {
			// Recorded so PreparedListener can tell whether the surface already matches the video.
			videoView.surfaceWidth = j;
			videoView.surfaceHeight = k;
			// 已准备好且表面尺寸与视频尺寸一致时开始播放
			boolean flag = videoView.mediaPlayer != null && videoView.prepared
					&& videoView.videoWidth == j && videoView.videoHeight == k;
			// Starts whenever prepared and sizes match, after applying any pending seek, whether
			// or not start was requested.
			if (flag) {
				if (videoView.seekWhenPrepared != 0) {
					videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
					videoView.seekWhenPrepared = 0;
				}
				videoView.mediaPlayer.start();
				if (videoView.mediaController != null) {
					videoView.mediaController.show();
				}
			}
		}

		public final void surfaceCreated(SurfaceHolder surfaceholder) {
			// Stored before openVideo, which returns early without a holder.
			videoView.surfaceHolder = surfaceholder;
			// 如果有媒体播放就会执行一下。
			videoView.openVideo();
		}

		public final void surfaceDestroyed(SurfaceHolder surfaceholder) {
			// The player is released with its surface; the next surfaceCreated opens the video
			// again from the start.
			videoView.surfaceHolder = null;
			if (videoView.mediaController != null) {
				videoView.mediaController.hide();
			}
			if (videoView.mediaPlayer != null) {
				videoView.mediaPlayer.reset();
				videoView.mediaPlayer.release();
				videoView.mediaPlayer = null;
			}
		}
	}
