/*
 * Shows a full-screen activity that plays a resource URI built from the package name in a
 * MyVideoView, recording itself in instance so CompletionListener can finish it.
 */
package yc.xmrmmr.app1;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏播放视频的界面
 */
public class VideoSurfaceDemo extends Activity {

	/**
	 * Set by each activity created, so it holds the current one. CompletionListener finishes it.
	 */
	public static VideoSurfaceDemo instance = null;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		instance = this;
		// 全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		String URL = "android.resource://" + getPackageName() + "/";
		MyVideoView videoView = new MyVideoView(this);
		
		Uri uri = Uri.parse(URL);
		videoView.setVideoURI(uri);

		// Called before preparation, so it only records a pending start.
		videoView.start();
		// The surface is created after the view is attached here, so surfaceCreated opens the
		// video.
		setContentView(videoView);
	}

}
