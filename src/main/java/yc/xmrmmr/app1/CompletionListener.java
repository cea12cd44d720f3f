/*
 * Handles the end of playback by hiding the controller and notifying the user completion listener,
 * then finishes the current VideoSurfaceDemo, clears CGame.isPlay and calls SoundManage.playMenu.
 */
package yc.xmrmmr.app1;

import android.media.MediaPlayer;

import yc.game.CGame;
import yc.soundmanager.SoundManage;

	final class CompletionListener implements
			android.media.MediaPlayer.OnCompletionListener {
		
		final MyVideoView videoView;
		
		CompletionListener(MyVideoView videoView) {
			this.videoView = videoView;
		}
		

		public final void onCompletion(MediaPlayer mediaplayer) {
			if (videoView.mediaController != null) {
				videoView.mediaController.hide();
			}
			if (videoView.userCompletionListener != null) {
				videoView.userCompletionListener.onCompletion(videoView.mediaPlayer);
			}
			// Needs VideoSurfaceDemo.onCreate to have set instance before playback ends.
			VideoSurfaceDemo.instance.finish();
			CGame.isPlay=false;
			SoundManage.playMenu();
		}
	}
