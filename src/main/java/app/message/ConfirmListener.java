/*
 * Dialog button handler that starts a purchase through Billing.sendMessage. It passes the host
 * activity and the MessageSMS.mmrcode entry that MessageSMS.SMS_TYPE selects.
 */
package app.message;

import android.content.DialogInterface;

import yc.xmrmmr.app1.GameActivity;

public class ConfirmListener implements DialogInterface.OnClickListener
{
	
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		Billing.sendMessage(GameActivity.hostActivity, MessageSMS.mmrcode[MessageSMS.SMS_TYPE], 1);
	}
}
