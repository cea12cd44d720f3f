package mm.purchasesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import j2me.J2meTestRunner;

/** The billing stand-in answers unpaid; only a test's call makes it answer paid. */
@RunWith(J2meTestRunner.class)
public class PurchaseTest {

	private int code;
	private HashMap info;

	private final OnPurchaseListener listener = new OnPurchaseListener() {
		public void onBeforeApply() {
		}

		public void onAfterApply() {
		}

		public void onBeforeDownload() {
		}

		public void onAfterDownload() {
		}

		public void onInitFinish(int c) {
			code = c;
		}

		public void onBillingFinish(int c, HashMap i) {
			code = c;
			info = i;
		}

		public void onQueryFinish(int c, HashMap i) {
		}

		public void onUnsubscribeFinish(int c) {
		}
	};

	@After
	public void unpaid() {
		Purchase.setPaidForTest(false);
	}

	@Test
	public void orderAnswersUnpaid() {
		Purchase.getInstance().init(null, listener);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(Purchase.getReason(code));
		Purchase.getInstance().order(null, "30000902384301", listener);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, code == 102 || code == 104);
		assertNull(info);
		assertNotNull(Purchase.getReason(code));
	}

	@Test
	public void onlyATestMakesItPaid() {
		Purchase.setPaidForTest(true);
		Purchase.getInstance().order(null, "30000902384301", listener);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(102, code);
		assertEquals("30000902384301", info.get("Paycode"));
	}
}
