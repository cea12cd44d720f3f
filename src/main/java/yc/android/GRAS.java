/*
 * Thin wrappers for opening and reading resources that catch IOException instead of throwing it.
 */
package yc.android;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.yc.framework.core.resource.ResourceLoader;

public class GRAS {

	/**
	 * 返回资源文件的输入流
	 */
	public static InputStream getResourceAsStream(String fileName) {
		InputStream fileInputStream = null;
		try {
			fileInputStream = ResourceLoader.openStream(fileName);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		// This is null when ResourceLoader throws, after the stack trace is printed.
		return fileInputStream;
	}

	public static void read(DataInputStream dis, byte[] buf) {
		try {
			// An early end of stream is swallowed, which leaves buf only partly filled.
			dis.readFully(buf);
		} catch (IOException ioexception) {
		}
	}
}
