/*
 * Stand-in for the MIDP 2.0 class javax.microedition.lcdui.Graphics, drawing with android.graphics on a
 * Bitmap (the 640x384 screen of a Canvas, or a mutable Image). Also answers the Nokia UI API's
 * DirectGraphics calls (com.nokia.mid.ui.DirectUtils.getDirectGraphics returns the Graphics itself).
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.nokia.mid.ui.DirectGraphics;

public class Graphics implements DirectGraphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	/**
	 * The android canvas all drawing goes to; for the screen of a Canvas it is also
	 * CanvasHolder.canvas.
	 */
	final android.graphics.Canvas canvas;

	/** Fill and line paint, opaque colour of setColor. */
	private final Paint paint = new Paint();

	/** Paint for images: alpha 255, no filtering, so pixels are copied as they are. */
	private final Paint imagePaint = new Paint();

	private int color;
	private Font font;
	private int clipX, clipY, clipWidth, clipHeight;
	private final int width, height;

	/** Save count under the current clip; setClip restores to it and clips anew. */
	private int clipSave;

	Graphics(Bitmap bitmap) {
		canvas = new android.graphics.Canvas(bitmap);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		clipSave = canvas.save();
		reset();
	}

	/** The state a paint starts with: whole-target clip, black, the default font. */
	final void reset() {
		setClip(0, 0, width, height);
		setColor(0);
		font = Font.getDefaultFont();
	}

	public void setColor(int rgb) {
		// As MIDP: the high byte is ignored, colours are always opaque.
		color = rgb & 0xFFFFFF;
		paint.setColor(0xFF000000 | color);
	}

	public void setColor(int red, int green, int blue) {
		setColor((red << 16) | (green << 8) | blue);
	}

	public int getColor() {
		return color;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font f) {
		font = f == null ? Font.getDefaultFont() : f;
	}

	public void setClip(int x, int y, int w, int h) {
		clipX = x;
		clipY = y;
		clipWidth = w;
		clipHeight = h;
		canvas.restoreToCount(clipSave);
		clipSave = canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	public void fillRect(int x, int y, int w, int h) {
		if (w > 0 && h > 0) {
			canvas.drawRect(x, y, x + w, y + h, paint);
		}
	}

	/** Outline covering w+1 by h+1 pixels, as MIDP. */
	public void drawRect(int x, int y, int w, int h) {
		if (w < 0 || h < 0) {
			return;
		}
		canvas.drawRect(x, y, x + w + 1, y + 1, paint);
		canvas.drawRect(x, y + h, x + w + 1, y + h + 1, paint);
		canvas.drawRect(x, y, x + 1, y + h + 1, paint);
		canvas.drawRect(x + w, y, x + w + 1, y + h + 1, paint);
	}

	/** A one pixel line including both end points. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		if (x1 == x2 || y1 == y2) {
			canvas.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2) + 1, Math.max(y1, y2) + 1, paint);
		} else {
			canvas.drawLine(x1 + 0.5F, y1 + 0.5F, x2 + 0.5F, y2 + 0.5F, paint);
			canvas.drawPoint(x2 + 0.5F, y2 + 0.5F, paint);
		}
	}

	public void drawString(String str, int x, int y, int anchor) {
		Paint textPaint = font.paint;
		textPaint.setColor(0xFF000000 | color);
		if ((anchor & HCENTER) != 0) {
			x -= font.stringWidth(str) / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= font.stringWidth(str);
		}
		// Text is drawn at its baseline; VCENTER is taken leniently as the middle of the line.
		int baseline;
		if ((anchor & BASELINE) != 0) {
			baseline = y;
		} else if ((anchor & BOTTOM) != 0) {
			baseline = y - font.getHeight() + font.getBaselinePosition();
		} else if ((anchor & VCENTER) != 0) {
			baseline = y - font.getHeight() / 2 + font.getBaselinePosition();
		} else {
			baseline = y + font.getBaselinePosition();
		}
		canvas.drawText(str, x, baseline, textPaint);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(img.bitmap, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor),
				imagePaint);
	}

	public void drawRegion(Image src, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest,
			int anchor) {
		// transforms 4..7 turn the region by 90 degrees, so width and height change places
		int dw = transform >= 4 ? h : w;
		int dh = transform >= 4 ? w : h;
		drawTransformed(canvas, src.bitmap, xSrc, ySrc, w, h, transform, anchorX(xDest, dw, anchor),
				anchorY(yDest, dh, anchor), imagePaint);
	}

	/**
	 * Draws the region (xSrc, ySrc, w, h) of bitmap with a MIDP transform (Sprite.TRANS_*) so that its
	 * top-left corner lands on (x, y).
	 */
	static void drawTransformed(android.graphics.Canvas target, Bitmap bitmap, int xSrc, int ySrc, int w, int h,
			int transform, int x, int y, Paint p) {
		// (x, y) of the region maps to (a*x + b*y + c, d*x + e*y + f)
		float a = 1, b = 0, c = 0, d = 0, e = 1, f = 0;
		switch (transform) {
		case 1: // TRANS_MIRROR_ROT180
			e = -1; f = h;
			break;
		case 2: // TRANS_MIRROR
			a = -1; c = w;
			break;
		case 3: // TRANS_ROT180
			a = -1; c = w; e = -1; f = h;
			break;
		case 4: // TRANS_MIRROR_ROT270
			a = 0; b = 1; d = 1; e = 0;
			break;
		case 5: // TRANS_ROT90
			a = 0; b = -1; c = h; d = 1; e = 0;
			break;
		case 6: // TRANS_ROT270
			a = 0; b = 1; d = -1; e = 0; f = w;
			break;
		case 7: // TRANS_MIRROR_ROT90
			a = 0; b = -1; c = h; d = -1; e = 0; f = w;
			break;
		// Any other transform draws untransformed; MIDP throws IllegalArgumentException.
		default:
			break;
		}
		Matrix m = new Matrix();
		m.setValues(new float[] { a, b, c + x, d, e, f + y, 0, 0, 1 });
		m.preTranslate(-xSrc, -ySrc);
		target.save();
		target.concat(m);
		target.clipRect(xSrc, ySrc, xSrc + w, ySrc + h);
		target.drawBitmap(bitmap, 0, 0, p);
		target.restore();
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int w, int h,
			boolean processAlpha) {
		canvas.drawBitmap(Image.createRGBImage(rgbData, offset, scanlength, w, h, processAlpha).bitmap, x, y,
				imagePaint);
	}

	/** DirectGraphics: a filled polygon in an ARGB colour, its alpha honoured. */
	public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor) {
		Path path = new Path();
		path.moveTo(xPoints[xOffset], yPoints[yOffset]);
		for (int i = 1; i < nPoints; i++) {
			path.lineTo(xPoints[xOffset + i], yPoints[yOffset + i]);
		}
		path.close();
		Paint p = new Paint();
		p.setColor(argbColor);
		canvas.drawPath(path, p);
	}

	/** DirectGraphics: draws 16-bit pixels; only TYPE_USHORT_4444_ARGB is used. */
	public void drawPixels(short[] pixels, boolean transparency, int offset, int scanlength, int x, int y,
			int w, int h, int manipulation, int format) {
		// manipulation is ignored here; the Nokia call flips or rotates the pixels by it.
		int[] argb = new int[w * h];
		for (int j = 0; j < h; j++) {
			for (int i = 0; i < w; i++) {
				int p = pixels[offset + j * scanlength + i];
				argb[j * w + i] = ((p >> 12) & 0xF) * 0x11000000 | ((p >> 8) & 0xF) * 0x110000
						| ((p >> 4) & 0xF) * 0x1100 | (p & 0xF) * 0x11;
			}
		}
		drawRGB(argb, 0, w, x, y, w, h, transparency);
	}

	static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		// BASELINE is taken as BOTTOM for images; MIDP throws IllegalArgumentException for a
		// BASELINE anchor on drawImage or drawRegion.
		return (anchor & (BOTTOM | BASELINE)) != 0 ? y - h : y;
	}
}
