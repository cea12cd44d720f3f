/*
 * Dialog button handler that marks the pending payment as failed by setting Billing.sms_value to
 * FAIL.
 */
package app.message;

import android.content.DialogInterface;

public class CancelListener implements android.content.DialogInterface.OnClickListener{

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Billing.sms_value = Billing.FAIL;
	}

}
