package com.yc.framework.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The Activity a J2ME game runs in: full screen, with one view that takes the key and touch events to
 * the registered listeners and shows each frame through the registered DrawListeners.
 */
public class YiCaiGameActivity extends Activity implements Framework.Host {

	/** The running game Activity; set in onCreate before anything else uses it. */
	public static Activity hostActivity;

	/** The view that shows the frames and takes the touches. */
	protected GameView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else in onCreate, because ResourceLoader reaches the assets through
		// it.
		hostActivity = this;
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The host is registered before the view exists, so showFrame only works once the view is
		// set two lines below.
		Framework.getInstance().setHost(this);
		view = new GameView(this);
		setContentView(view);
	}

	public GameView getGameView() {
		return view;
	}

	public Activity getActivity() {
		return this;
	}

	public void showFrame() {
		view.showFrame();
	}

	/** Keys go to the KeyListeners; those they do not consume go on as usual. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A key that a listener consumes never reaches the default handling, the back key
		// included.
		if (ListenerRegistry.dispatchKey(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/** Asks whether to leave the game; may be called from any thread. */
	public void showExit() {
		// Dialogs must be built on the UI thread, so the work is posted there.
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(YiCaiGameActivity.this).setTitle("提示").setMessage("确定退出游戏吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								exitGame();
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}

	/** Ends the game after showExit is confirmed; the game's Activity ends it through its MIDlet. */
	protected void exitGame() {
		// Only finishes this Activity.
		finish();
	}

	/**
	 * Full-screen view at (0,0). Each frame the DrawListeners draw on a display-sized frame bitmap,
	 * which onDraw shows; touches go to the TouchListeners, and those none consumes to a
	 * GestureDetector whose DOWN and scrolls go to the GestureListeners.
	 */
	public static class GameView extends View {

		private final YiCaiGameActivity activity;
		private final GestureDetector gestureDetector;
		private Bitmap frame;
		private android.graphics.Canvas frameCanvas;

		public GameView(YiCaiGameActivity activity) {
			super(activity);
			this.activity = activity;
			// Focusable, so the view can take key focus.
			setFocusable(true);
			gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onDown(MotionEvent e) {
					ListenerRegistry.dispatchGestureTouch(e);
					// The DOWN counts as handled even when no GestureListener takes it.
					return true;
				}

				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
					return ListenerRegistry.dispatchScroll(e1, e2, dx, dy);
				}
			});
		}

		/** The last shown frame, at the display's size. */
		public synchronized Bitmap getFrame() {
			return frame;
		}

		/**
		 * Synchronized with onDraw and getFrame, so the UI thread never shows or hands out a frame
		 * that is still being drawn. postInvalidate lets showFrame be called from any thread.
		 */
		synchronized void showFrame() {
			int w = activity.getWindowManager().getDefaultDisplay().getWidth();
			int h = activity.getWindowManager().getDefaultDisplay().getHeight();
			// The bitmap is made on the first frame and again whenever the display size changes,
			// for example after a rotation.
			if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
				frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				frameCanvas = new android.graphics.Canvas(frame);
			}
			ListenerRegistry.draw(frameCanvas, null);
			postInvalidate();
		}

		@Override
		protected synchronized void onDraw(android.graphics.Canvas canvas) {
			if (frame != null) {
				canvas.drawBitmap(frame, 0, 0, null);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only touches that no TouchListener consumed reach the gesture detector.
			if (!ListenerRegistry.dispatchTouch(event)) {
				gestureDetector.onTouchEvent(event);
			}
			// Always true, so the view keeps getting the rest of each gesture even when nothing
			// consumed its DOWN.
			return true;
		}
	}
}
