/*
 * Stand-in for the MIDP 2.0 class javax.microedition.rms.RecordStore. Each store is one file
 * "<name>.rms" in the app's files dir, written anew on every change, so records outlive closing
 * and reopening the store. File layout (big-endian): int n; n x {int length; byte[length]},
 * record i+1 being the i-th entry.
 */
package javax.microedition.rms;

import com.yc.framework.core.YiCaiGameActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RecordStore {

	private final File file;
	private final ArrayList<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	private static File fileOf(String name) {
		return new File(YiCaiGameActivity.hostActivity.getFilesDir(), name + ".rms");
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws RecordStoreException {
		// Each call builds a new object with its own records, unlike MIDP, which returns the store
		// already open; two at once overwrite one file.
		RecordStore rs = new RecordStore(fileOf(name));
		try {
			if (rs.file.exists()) {
				DataInputStream in = new DataInputStream(new FileInputStream(rs.file));
				try {
					for (int n = in.readInt(); n > 0; n--) {
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						rs.records.add(data);
					}
				} finally {
					in.close();
				}
			} else if (createIfNecessary) {
				rs.save();
			} else {
				throw new RecordStoreNotFoundException(name);
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		return rs;
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		if (!fileOf(name).delete()) {
			throw new RecordStoreNotFoundException(name);
		}
	}

	private void save() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (byte[] data : records) {
					out.writeInt(data.length);
					out.write(data);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	public int getNumRecords() {
		return records.size();
	}

	/** Returns the new record's id: ids run 1, 2, 3, ... */
	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		byte[] copy = new byte[numBytes];
		System.arraycopy(data, offset, copy, 0, numBytes);
		records.add(copy);
		save();
		return records.size();
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreException {
		checkId(recordId);
		byte[] copy = new byte[numBytes];
		System.arraycopy(newData, offset, copy, 0, numBytes);
		records.set(recordId - 1, copy);
		save();
	}

	public byte[] getRecord(int recordId) throws RecordStoreException {
		checkId(recordId);
		// An empty record gives an empty array, not null as in MIDP.
		return records.get(recordId - 1).clone();
	}

	private void checkId(int recordId) throws RecordStoreException {
		if (recordId < 1 || recordId > records.size()) {
			throw new RecordStoreException("invalid record id " + recordId);
		}
	}

	/** Every change is already in the file. */
	public void closeRecordStore() {
	}
}
