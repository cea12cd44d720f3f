package app.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives IAPListener's messages on the main thread and shows their text (msg.obj) in a dialog.
 */
public class IAPHandler extends Handler
{
	private final Activity context;

	public IAPHandler(Activity activity)
	{
		// The main Looper makes the dialog run on the UI thread, whatever thread creates the
		// handler or sends the message.
		super(Looper.getMainLooper());
		context = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// A message without text shows no dialog.
		if (msg.obj != null)
		{
			new AlertDialog.Builder(context)
			.setMessage((String) msg.obj)
			.setPositiveButton("确定", new DismissListener(this))
			.create().show();
		}
	}
}
