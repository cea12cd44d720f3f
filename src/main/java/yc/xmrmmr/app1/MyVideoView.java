/*
 * Plays a URI on a SurfaceView through a MediaPlayer and implements MediaPlayerControl so a
 * MediaController can drive it. openVideo runs only once both the URI and the surface holder
 * exist, so whichever of setVideoURI and SurfaceCallback.surfaceCreated comes second builds the
 * player and starts asynchronous preparation. Until PreparedListener sets prepared, start and
 * seekTo only record startWhenPrepared and seekWhenPrepared, which PreparedListener or
 * SurfaceCallback.surfaceChanged apply later. The package-private fields are state shared with
 * those helper listener classes. Key presses and completion also clear CGame.isPlay and call
 * SoundManage.playMenu.
 */
package yc.xmrmmr.app1;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import java.io.IOException;

import yc.game.CGame;
import yc.soundmanager.SoundManage;

/**
 * 播放视频类
 */
public class MyVideoView extends SurfaceView implements MediaController.MediaPlayerControl{
	String TAG = "MyVideoView";
	/**
	 * 播放视频的URI，主要指文件路径。
	 */
	private Uri videoUri;

	/**
	 * 显示视频画面的SurfaceHolder
	 */
	SurfaceHolder surfaceHolder = null;
	/**
	 * 播放器对象。这里表示MediaPlayer播放器
	 */
	MediaPlayer mediaPlayer = null;

	/**
	 * 视频宽度
	 */
	int videoWidth;
	
	/**
	 * 视频高度
	 */
	int videoHeight;
	
	/**
	 * 表面宽度
	 */
	int surfaceWidth;
	
	/**
	 * 表面高度
	 */
	int surfaceHeight;

	/**
	 * 播放控制条
	 */
	MediaController mediaController;
	
	/**
	 * 完成时的监听器
	 */
	OnCompletionListener userCompletionListener;
	/**
	 * Registered on each new player in openVideo, so videoWidth and videoHeight follow every size
	 * the stream reports.
	 */
	MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
	
	/**
	 * 视频预备完成时的监听器
	 */
	OnPreparedListener userPreparedListener;
	/**
	 * Registered before prepareAsync so the prepared callback, which sets prepared and applies
	 * pending seek and start, is in place when it fires.
	 */
	MediaPlayer.OnPreparedListener internalPreparedListener = new PreparedListener(this);

	/**
	 * 播放缓存百分比
	 */
	int bufferPercentage;
	
	/**
	 * 错误发生时的监听器
	 */
	OnErrorListener userErrorListener;
	/**
	 * Created once with the view and reused for every player openVideo builds.
	 */
	private OnCompletionListener internalCompletionListener=new CompletionListener(this);
	private MediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);
	private MediaPlayer.OnErrorListener internalErrorListener = new ErrorListener(this);
	private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new BufferingListener(this);

	/**
	 * 改变大小的监听器。
	 */
	MySizeChangeLinstener sizeChangeListener;

	/**
	 * 是否准备了
	 */
	boolean prepared;
	
	/**
	 * 准备好后是否开始播放
	 */
	boolean startWhenPrepared;

	/**
	 * 准备好后要跳转到的位置
	 */
	int seekWhenPrepared;
	
	/**
	 * 总时间
	 */
	private int duration;

	/**
	 * Ties the player to the surface: surfaceCreated opens the video and surfaceDestroyed releases
	 * the player.
	 */
	SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
	private AudioTrack audioTrack;
	/**
	 * Used for setDataSource, the music pause broadcast and resources.
	 */
	Context context;

	public MyVideoView(Context context) {
		super(context);
		this.context=context;
		this.initVideoView();
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context=context;
		this.initVideoView();
	}

	public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		this.initVideoView();
	}

	/**
	 * Push-buffer surfaces let MediaPlayer render directly; focus is requested so key presses
	 * reach onKeyDown.
	 */
	private void initVideoView() {
		videoWidth = 0;
		videoHeight = 0;
		getHolder().addCallback(surfaceCallback);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		
		//初始化AudioTrack
		
		@SuppressWarnings("deprecation")
		int miniBufferSize = 
		AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO,
		AudioFormat.ENCODING_PCM_16BIT);
		// Builds a mono 16-bit 44100 Hz streaming AudioTrack of the minimum buffer size on the
		// voice-call stream; an existing track that is playing is kept, any other existing track
		// is replaced.
		if (audioTrack == null) {
			audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 44100, 
			AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
			miniBufferSize, AudioTrack.MODE_STREAM);
			System.out.println("22222");
			audioTrack.setStereoVolume(0.7f, 0.7f);
		}else if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
				System.out.println("111111111");
			} else {
				System.out.println("33333");
				audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 44100,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
				miniBufferSize, AudioTrack.MODE_STREAM);
			}
		}
	

	// 打开播放视频的操作
	final void openVideo() {
		// Either missing means it is too early; the later of setVideoURI and surfaceCreated calls
		// this again.
		if (videoUri == null || surfaceHolder == null) {
			return;
		}

		// Broadcasts a pause command so a music service listening for this action stops before the
		// video's audio starts.
		Intent i = new Intent("com.android.music.musicservicecommand");
		

		i.putExtra("command", "pause");
		context.sendBroadcast(i);
		// A previous player is reset and released first, so at most one player exists per view.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(internalPreparedListener);
			mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
			// Not prepared yet, and duration -1 makes getDuration query the new player again.
			prepared = false;
			Log.v(TAG, "reset duration to -1 in openVideo");
			duration = -1;
			// 这里分别对MediaPlayer的不同状态设置了监听事件。
			mediaPlayer.setOnCompletionListener(internalCompletionListener);
			mediaPlayer.setOnErrorListener(internalErrorListener);
			mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
			// The new stream starts with nothing buffered until the buffering listener reports
			// otherwise.
			bufferPercentage = 0;
			mediaPlayer.setDataSource(context, videoUri);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			
			//判断是否加载声音。
			
			if(!SoundManage.isSoundON){
				// The volume is zeroed only when sound is off at open time; it is not raised again
				// in this class.
				mediaPlayer.setVolume(0, 0);
			}
			
			
			mediaPlayer.setScreenOnWhilePlaying(true);
			// Returns at once; PreparedListener.onPrepared runs when the player is ready, and
			// until then control calls are deferred.
			mediaPlayer.prepareAsync();
			// 关联播放控制条
			attachMediaController();
		} catch (IOException e) {
			// On failure the error is only logged and the view stays unprepared, so start and
			// seekTo keep deferring.
			Log.w(TAG, "Unable to open content: " + videoUri, e);
			return;
		} catch (IllegalArgumentException e) {
			Log.w(TAG, "Unable to open content: " + videoUri, e);
			return;
		}

	}

	private void attachMediaController() {
		if (mediaPlayer != null && mediaController != null) {
			mediaController.setMediaPlayer(this);
			// The controller is anchored to the parent view when there is one, otherwise to this
			// view.
			View anchorView = this.getParent() instanceof View ? (View) this
					.getParent() : this;
			mediaController.setAnchorView(anchorView);
			// Disabled until prepared; PreparedListener enables it.
			mediaController.setEnabled(prepared);
		}
	}

	public void setMediaController(MediaController controller) {
		// The old controller is hidden so it does not stay on screen after being replaced.
		if (mediaController != null) {
			mediaController.hide();
		}
		mediaController = controller;
		attachMediaController();
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		userPreparedListener = l;
	}

	public void setMySizeChangeLinstener(MySizeChangeLinstener l) {
		sizeChangeListener = l;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		userCompletionListener = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		userErrorListener = l;
	}

	/**
	 * With desired 640: UNSPECIFIED gives 640, AT_MOST 480 gives 480, EXACTLY 720 gives 720.
	 */
	public int resolveAdjustedSize(int desiredSize, int measureSpec) {
		int result = desiredSize;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			result = desiredSize;
			break;

		case MeasureSpec.AT_MOST:
			result = Math.min(desiredSize, specSize);
			break;

		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize uses the video size only for UNSPECIFIED specs, and videoWidth and
		// videoHeight are 0 until the player reports a size.
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public int getBufferPercentage() {
		// With no player the percentage reads 0, even if a stale value remains in the field.
		if (mediaPlayer != null) {
			return bufferPercentage;
		}
		return 0;
	}

	/**
	 * A MediaController uses false here, and from the two seek checks below, to disable its pause
	 * and seek controls.
	 */
	public boolean canPause() {
		System.out.println("aa");
		return false;
	}

	public boolean canSeekBackward() {
		System.out.println("aa");
		return false;
	}

	public boolean canSeekForward() {
		System.out.println("aa");
		return false;
	}

	public int getAudioSessionId() {
		return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Taps toggle the controller only once prepared; returning false leaves the event
		// unconsumed.
		if (prepared && mediaPlayer != null && mediaController != null) {
			toggleMediaController();
		}
		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		if (prepared && mediaPlayer != null && mediaController != null) {
			toggleMediaController();
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs for every key, including back and volume, before any filtering.
		SoundManage.playMenu();
		CGame.isPlay=false;
		// These keys are never handled here and go straight to super.
		boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK
				&& keyCode != KeyEvent.KEYCODE_VOLUME_UP
				&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
				&& keyCode != KeyEvent.KEYCODE_MENU
				&& keyCode != KeyEvent.KEYCODE_CALL
				&& keyCode != KeyEvent.KEYCODE_ENDCALL;
		if (prepared && isKeyCodeSupported && mediaPlayer != null
				&& mediaController != null) {
			// Headset hook and play/pause toggle playback and consume the key; the controller is
			// shown while paused and hidden while playing.
			if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
					|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
				if (mediaPlayer.isPlaying()) {
					pause();
					mediaController.show();
				} else {
					start();
					mediaController.hide();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
					&& mediaPlayer.isPlaying()) {
				// Stop only pauses, and only if playing; otherwise the key falls to the toggle
				// branch.
				pause();
				mediaController.show();
			} else {
				toggleMediaController();
			}
		}

		// Play/pause returns early; every other key, handled or not, still reaches super.
		return super.onKeyDown(keyCode, event);
	}

	private void toggleMediaController() {
		if (mediaController.isShowing()) {
			mediaController.hide();
		} else {
			mediaController.show();
		}
	}

	public void start() {
		// Before preparation the request is remembered and applied by PreparedListener or
		// surfaceChanged.
		if (mediaPlayer != null && prepared) {
			mediaPlayer.start();
			startWhenPrepared = false;
		} else {
			startWhenPrepared = true;
		}
	}

	public void pause() {
		if (mediaPlayer != null && prepared) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
		// Clears any pending start, even before preparation.
		startWhenPrepared = false;
	}

	public int getDuration() {
		if (mediaPlayer != null && prepared) {
			// The first positive value is cached; if the player reports 0, nothing is cached and
			// the next call asks again.
			if (duration > 0) {
				return duration;
			}
			duration = mediaPlayer.getDuration();
			return duration;
		}
		duration = -1;
		return duration;
	}

	public int getCurrentPosition() {

		if (mediaPlayer != null && prepared) {
			return mediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	public void seekTo(int msec) {
		if (mediaPlayer != null && prepared) {
			mediaPlayer.seekTo(msec);
		} else {
			// Kept until preparation; 0 means no pending seek.
			seekWhenPrepared = msec;
		}
	}

	public boolean isPlaying() {

		if (mediaPlayer != null && prepared) {
			return mediaPlayer.isPlaying();
		}
		return false;
	}

	public void stopPlayback() {
		// Afterwards calls that check for a player do nothing until openVideo creates a new one.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path));
	}

	public void setVideoURI(Uri uri) {
		videoUri = uri;
		// A new URI drops any pending start or seek from the previous one.
		startWhenPrepared = false;
		seekWhenPrepared = 0;
		// Returns early if the surface does not exist yet; surfaceCreated then opens the video.
		openVideo();
		requestLayout();
		invalidate();
	}
	public void setVideoScale(int width, int height) {
		// Needs layout params, so the view must already be attached to a parent.
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		lp.height = height;
		lp.width = width;
		this.setLayoutParams(lp);
	}

	/**
	 * Called by VideoSizeListener after videoWidth and videoHeight have been updated.
	 */
	public interface MySizeChangeLinstener {
		void doMyThings();
	}

}
