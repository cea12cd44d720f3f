/*
 * Calls the host activity's showExit on a thread with its own Looper, which loop() keeps running.
 */
package yc.android;

import android.os.Looper;

import com.yc.framework.core.YiCaiGameActivity;

final class ExitThread  extends Thread {
	 @Override
	 public void run() {
	  Looper.prepare();
	  
	  ( (YiCaiGameActivity) YiCaiGameActivity.hostActivity).showExit();
	  Looper.loop();
	 }
	}
