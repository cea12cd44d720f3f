/*
 * Runs on the given Looper and treats each message as one start of the SMS receiver service. arg1
 * holds the start id and obj holds the Intent. Only SMS_RECEIVED actions call the service's static
 * received handler.
 */
package com.yc.framework.plugin.gcf.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class SmsReceiverHandler extends Handler {
	final SmsReceiverService service;

	public SmsReceiverHandler(SmsReceiverService service2, Looper looper) {
		super(looper);
		service = service2;
	}

	@Override
	public final void handleMessage(Message mes) {
		Log.v("SMSRecv", "SMSReceiverService: handleMessage()");
		int serviceid = mes.arg1;
		Intent intent = (Intent) mes.obj;
		String action = intent.getAction();
		String mimeType = intent.getType();
		if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
			SmsReceiverService smsreceiverservice = service;
			SmsReceiverService.handleSmsReceived();
		}
		// This runs for every message, whatever the action, so each start id is finished once.
		SmsReceiverService.finishStartingService(service, serviceid);
	}
}
