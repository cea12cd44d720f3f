/*
 * Stand-in for the billing SDK class mm.purchasesdk.Purchase. It works offline and answers "unpaid":
 * init ends in onInitFinish(INIT_OK), and every order ends in onBillingFinish(NOT_PAID, null), which the
 * game treats as a refusal. Only a test's own call to setPaidForTest(true) makes orders answer
 * PAID (a success code) with the order's details. Results arrive later on the main Looper, as from
 * the real SDK.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {

	/** Codes this stand-in sends; getReason gives a text for each. */
	public static final int INIT_OK = 100;
	public static final int PAID = 102;
	public static final int NOT_PAID = 401;

	private static Purchase instance;
	private static boolean paid;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: makes the following orders answer paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, final OnPurchaseListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public String order(Context context, final String payCode, final OnPurchaseListener listener) {
		final boolean answerPaid = paid;
		handler.post(new Runnable() {
			public void run() {
				if (answerPaid) {
					HashMap<String, String> info = new HashMap<String, String>();
					info.put("Paycode", payCode);
					info.put("OrderId", "test-" + payCode);
					listener.onBillingFinish(PAID, info);
				} else {
					listener.onBillingFinish(NOT_PAID, null);
				}
			}
		});
		return null;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "ready (offline stand-in)";
		case PAID:
			return "paid (test only)";
		case NOT_PAID:
			return "not paid: this build has no billing";
		default:
			return "code " + code;
		}
	}
}
