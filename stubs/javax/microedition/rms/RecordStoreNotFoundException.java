/*
 * Stand-in for the MIDP 2.0 class javax.microedition.rms.RecordStoreNotFoundException.
 */
package javax.microedition.rms;

public class RecordStoreNotFoundException extends RecordStoreException {
	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
