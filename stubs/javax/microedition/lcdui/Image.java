/*
 * Stand-in for the MIDP 2.0 class javax.microedition.lcdui.Image, backed by an android.graphics.Bitmap.
 * Images named by path ("/bin/x.png") are read from the app's assets through ResourceLoader.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yc.framework.core.resource.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;

public class Image {

	final Bitmap bitmap;

	protected Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** The Bitmap behind this image (for a Canvas' screen: the 640x384 frame). */
	public Bitmap getBitmap() {
		return bitmap;
	}

	public static Image createImage(String name) throws IOException {
		InputStream in = ResourceLoader.openStream(name);
		Bitmap b;
		try {
			b = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (b == null) {
			throw new IOException("not an image: " + name);
		}
		return new Image(b);
	}

	/** An image decoded from PNG bytes (module images keep their PNG inside a data file). */
	public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		return new Image(BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength));
	}

	/** A mutable image, white as MIDP makes it. */
	public static Image createImage(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFFFFFFFF);
		return new Image(b);
	}

	/** A region of image with a MIDP transform; a region reaching past the image is cut to it. */
	public static Image createImage(Image image, int x, int y, int width, int height, int transform) {
		// MIDP throws IllegalArgumentException for such a region instead of cutting it.
		width = Math.min(width, image.getWidth() - x);
		height = Math.min(height, image.getHeight() - y);
		Bitmap b = transform >= 4 ? Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888)
				: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Graphics.drawTransformed(new android.graphics.Canvas(b), image.bitmap, x, y, width, height, transform,
				0, 0, null);
		return new Image(b);
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		return createRGBImage(rgb, 0, width, width, height, processAlpha);
	}

	static Image createRGBImage(int[] rgb, int offset, int scanlength, int width, int height,
			boolean processAlpha) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.setPixels(rgb, offset, scanlength, 0, 0, width, height);
		if (!processAlpha) {
			int[] row = new int[width];
			for (int j = 0; j < height; j++) {
				b.getPixels(row, 0, width, 0, j, width, 1);
				for (int i = 0; i < width; i++) {
					row[i] = rgb[offset + j * scanlength + i] | 0xFF000000;
				}
				b.setPixels(row, 0, width, 0, j, width, 1);
			}
		}
		return new Image(b);
	}

	public Graphics getGraphics() {
		return new Graphics(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}
