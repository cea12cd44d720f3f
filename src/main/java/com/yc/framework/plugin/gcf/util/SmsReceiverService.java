package com.yc.framework.plugin.gcf.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service for incoming SMS (J2ME messaging); SmsReceiverHandler runs its start requests. The game
 * neither starts it nor declares it, so receiving does nothing.
 */
public class SmsReceiverService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so binding is refused.
		return null;
	}

	static void handleSmsReceived() {
	}

	static void finishStartingService(SmsReceiverService service, int startId) {
		// stopSelf(startId) stops the service only when startId is the latest start request, so a
		// newer request keeps it running.
		service.stopSelf(startId);
	}
}
