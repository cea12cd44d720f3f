/*
 * Dialog button handler that only closes the dialog it is attached to. It keeps the IAPHandler
 * given at construction.
 */
package app.message;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener
{
	
	final IAPHandler handler;
	
	DismissListener(IAPHandler iaphandler)
	{
		handler = iaphandler;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}
}
