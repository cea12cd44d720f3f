/*
 * Checks RecordStore persistence: records added and replaced are read back after close and reopen.
 * Opening without create throws RecordStoreNotFoundException, both for a store never made and for
 * a deleted one.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.yc.framework.core.YiCaiGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import j2me.J2meTestRunner;

/** Records kept in the app's files dir outlive the store being closed and reopened. */
@RunWith(J2meTestRunner.class)
public class RecordStoreTest {

	@Before
	public void host() {
		YiCaiGameActivity.hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void recordReadBackAfterReopen() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("RMS_TEST", true);
		assertEquals(0, rs.getNumRecords());
		assertEquals(1, rs.addRecord(new byte[] { 9 }, 0, 1));
		// Record IDs run 1, 2 in order of adding; offset 1 and length 2 store only bytes {1, 2}.
		assertEquals(2, rs.addRecord(new byte[] { 0, 1, 2, 3 }, 1, 2));
		// Record 1 grows from one byte to two, so reads after reopening must return the new
		// length.
		rs.setRecord(1, new byte[] { 7, 8 }, 0, 2);
		rs.closeRecordStore();

		RecordStore again = RecordStore.openRecordStore("RMS_TEST", false);
		assertEquals(2, again.getNumRecords());
		assertArrayEquals(new byte[] { 7, 8 }, again.getRecord(1));
		assertArrayEquals(new byte[] { 1, 2 }, again.getRecord(2));
		again.closeRecordStore();
	}

	@Test
	public void missingStoreWithoutCreateThrows() throws Exception {
		try {
			RecordStore.openRecordStore("RMS_NONE", false);
			fail("opened a missing store");
		} catch (RecordStoreNotFoundException expected) {
		}
		// The store is created and closed first, so the later failure can come only from the
		// delete.
		RecordStore.openRecordStore("RMS_GONE", true).closeRecordStore();
		RecordStore.deleteRecordStore("RMS_GONE");
		try {
			RecordStore.openRecordStore("RMS_GONE", false);
			fail("opened a deleted store");
		} catch (RecordStoreNotFoundException expected) {
		}
	}
}
