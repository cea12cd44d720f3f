/*
 * Bitmap font renderer. initFont reads glyph codes and one-bit glyph bitmaps from a resource. Each
 * draw routine finds every character by binary search, paints its set bits into a static 4444 ARGB
 * pixel buffer as wide as the whole string, and blits that buffer through the Nokia DirectGraphics
 * API. The anchor-aware drawString chooses plain, outlined or gradient rendering. Character
 * advance and stringWidth both give half of fontSize to codes below 127 and the full fontSize to
 * all others, so buffer width and glyph placement agree. The buffer is shared and replaced on each
 * call.
 */
package yc.game;

import com.nokia.mid.ui.DirectUtils;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class FontMgr {

	private static short[] glyphCodes;
	private static byte[] glyphBitmaps;
	private static short[] pixelBuffer;
	public static byte fontSize;

	private static String fontPath = "/bin/font.bin";

	protected static final byte TYPE_NOMAL = 0;
	protected static final byte TYPE_DUAL = 1;
	protected static final byte TYPE_TRANSITION = 2;

	/**
	 * Binary search over glyphCodes, which must be sorted in ascending signed short order because
	 * characters are cast to short before comparison.
	 */
	private static int findGlyphIndex(short ch) {
		int idx = -1;
		int low = 0;
		int top = glyphCodes.length - 1;
		while (low <= top) {
			idx = (low + top) >> 1;
			if (glyphCodes[idx] == ch) {
				break;
			} else if (glyphCodes[idx] > ch) {
				top = idx - 1;
			} else if (glyphCodes[idx] < ch) {
				low = idx + 1;
			}

		}
		return idx;
	}

	static protected short conversion4444Color(int clr) {
		// A colour whose alpha byte is zero is treated as opaque, so plain RGB values draw
		// visibly.
		if ((0xff000000 & clr) == 0x00000000) {
			clr |= 0xff000000;
		}
		short b = (short) ((clr & 0x000000ff) >> 4);
		short g = (short) (((clr & 0x0000ff00) >> 8) >> 4);
		short r = (short) (((clr & 0x00ff0000) >> 16) >> 4);
		short a = (short) (((clr & 0xff000000) >>> 24) >> 4);
		// Keeps the top four bits of each channel: 0xbbff00 first becomes 0xffbbff00 and then
		// 0xfbf0.
		short clr4444 = (short) ((a << 12) | (r << 8) | (g << 4) | (b));
		return clr4444;
	}

	static protected void draw4444ARGB(Graphics g, short[] pixels, int offset,
			int scanlength, int x, int y, int width, int height) {
		// Format 4444 is the DirectGraphics 16-bit ARGB pixel type, so zero entries left in the
		// buffer are fully transparent.
		DirectUtils.getDirectGraphics(g).drawPixels(pixels, true, offset,
				scanlength, x, y, width, height, 0, 4444);
	}

	static protected void drawDualString(Graphics g, String text, int x, int y,
			int color, int borderColor) {
		int j = 0;
		int tmpChar = -1;
		int strLen = text.length();
		int strWidth = stringWidth(text);
		pixelBuffer = null;
		pixelBuffer = new short[strWidth * fontSize];
		short c1 = conversion4444Color(color);
		short c2 = conversion4444Color(borderColor);
		// The x offset j grows by the width of the previous character, so in "A中" with fontSize 12
		// the second glyph starts at column 6.
		for (int m = 0; m < strLen; m = (m + 1)) {
			if (m != 0)
				tmpChar = text.charAt(m - 1);
			char tmp = text.charAt(m);
			if (tmpChar == -1) {
				j = 0;
			} else if (tmpChar < 127) {
				j += fontSize >> 1;
			} else {
				j += fontSize;
			}
			int i = (int) findGlyphIndex((short) tmp);
			// 获取当前字符的优化字宽
			int oFontWidth = (((fontSize - 1) >> 3) + 1);
			// 此三重循环意义为逐像素点地垂直扫描
			for (int k = 0; k < fontSize; k++) {
				int t = k * strWidth;
				for (int n = 0; n < oFontWidth; n++) {
					int q = (k * oFontWidth + n);
					// In the last byte of a row only the first fontSize-8 bits are pixels; with
					// fontSize 12, byte 0 gives 8 pixels and byte 1 gives 4.
					for (int l = 0; (l < 8)
							&& !((oFontWidth - 1 == n) && (l >= fontSize - 8)); l++) {
						// Glyphs are read at a stride of fontSize*2 bytes, which matches the
						// stored size when each row takes two bytes, that is fontSize 9 to 16.
						int p = (fontSize << 1) * i + q;
						if ((glyphBitmaps[p] & (0x80 >> l)) != 0) {
							pixelBuffer[t + (n << 3) + l + j] = c1;
							// After a glyph pixel is painted, its left, right, upper and lower
							// neighbours take the border colour only if they are still
							// transparent. A border therefore never covers text already drawn,
							// while later text pixels overwrite borders.
							if ((l > 0 || oFontWidth == 1)
									&& pixelBuffer[t + (n << 3) + l + j - 1] == 0x0000) {
								pixelBuffer[t + (n << 3) + l + j - 1] = c2;
							}
							if ((oFontWidth == 0 || l < fontSize - 9)
									&& pixelBuffer[t + (n << 3) + l + j + 1] == 0x0000) {
								pixelBuffer[t + (n << 3) + l + j + 1] = c2;
							}
							if ((t - strWidth + (n << 3) + l + j > 0)
									&& pixelBuffer[t - strWidth + (n << 3) + l
											+ j] == 0x0000) {
								pixelBuffer[t - strWidth + (n << 3) + l + j] = c2;
							}
							if (((t + strWidth + (n << 3) + l + j) < pixelBuffer.length)
									&& (pixelBuffer[t + strWidth + (n << 3)
											+ l + j] == 0x0000)) {
								pixelBuffer[t + strWidth + (n << 3) + l + j] = c2;
							}
						}
					}
				}
			}
		}
		draw4444ARGB(g, pixelBuffer, 0, strWidth, x, y, strWidth, fontSize);
	}

	static protected void drawRGB(Graphics g, int[] rgbData, int offset,
			int scanlength, int x, int y, int width, int height,
			boolean processAlpha) {
		g.drawRGB(rgbData, offset, scanlength, x, y, width, height, processAlpha);
	}

	static protected void drawString(Graphics g, String text, int x, int y,
			int color) {
		int j = 0;
		int tmpChar = -1;

		int strLen = text.length();
		int strWidth = stringWidth(text);
		pixelBuffer = null;
		pixelBuffer = new short[strWidth * fontSize];
		short c = conversion4444Color(color);
		for (int m = 0; m < strLen; m = (m + 1)) {
			if (m != 0)
				tmpChar = text.charAt(m - 1);
			int i = (int) findGlyphIndex((short) text.charAt(m));
			if (tmpChar == -1) {
				j = 0;
			} else if (tmpChar < 127) {
				j += fontSize >> 1;
			} else {
				j += fontSize;
			}
			// 获取当前字符的优化字宽
			int oFontWidth = (((fontSize - 1) >> 3) + 1);
			// 此三重循环意义为逐像素点地垂直扫描
			for (int k = fontSize - 1; k >= 0; k--) {
				int t = k * strWidth;
				for (int n = 0; n < oFontWidth; n++) {
					int q = (k * oFontWidth + n);
					for (int l = 0; (l < 8)
							&& !((oFontWidth - 1 == n) && (l >= fontSize - 8)); l++) {
						int p = (fontSize << 1) * i + q;
						if ((glyphBitmaps[p] & (0x80 >> l)) != 0) {
							pixelBuffer[t + (n << 3) + l + j] = c;
						}
					}
				}
			}
		}
		draw4444ARGB(g, pixelBuffer, 0, strWidth, x, y, strWidth, fontSize);
	}

	static protected void drawString(Graphics g, String text, int x, int y,
			int anchor, int color, int scolor, byte type) {
		int offsetY = 0;
		int strWidth = stringWidth(text);
		// Horizontal anchoring subtracts half the width for HCENTER, the full width for RIGHT and
		// nothing for LEFT, so a 36-pixel string centred at x 100 starts at 82. Vertically,
		// VCENTER and BASELINE raise by half of fontSize and BOTTOM by fontSize.
		if ((anchor & Graphics.HCENTER) != 0) {
			strWidth >>= 1;
		} else if ((anchor & Graphics.RIGHT) == 0) {
			strWidth = 0;
		}

		int newx = x - strWidth;
		if ((anchor & Graphics.VCENTER) != 0) {
			offsetY = fontSize >> 1;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			offsetY = fontSize;
		} else if ((anchor & Graphics.BASELINE) != 0) {
			offsetY = fontSize >> 1;
		}
		int newy = y - offsetY;
		switch (type) {
		case TYPE_NOMAL:
			drawString(g, text, newx, newy, color);
			break;
		case TYPE_DUAL:
			drawDualString(g, text, newx, newy, color, scolor);
			break;
		case TYPE_TRANSITION:
			drawTransitionString(g, text, newx, newy);
			break;
		// An unknown type draws nothing.
		default:
			break;
		}

	}

	/**
	 * Each entry is an RGB888 color converted to a 4444 pixel. Rows are indexed by row
	 * number, so fontSize must not exceed the 12 entries.
	 */
	protected static final int[] TRANSITION_COLOR_TABLE = { 0xbbff00, 0xaaff11,
			0x99ff22, 0x88ff33, 0x77ff44, 0x66ff55, 0x55ff66, 0x44ff77,
			0x33ff88, 0x22ff99, 0x11ffaa, 0x00ffbb };

	protected static void drawTransitionString(Graphics g, String text, int x,
			int y) {

		int j = 0;
		int tmpChar = -1;

		int strLen = text.length();
		int strWidth = stringWidth(text);
		pixelBuffer = null;
		pixelBuffer = new short[strWidth * fontSize];

		for (int m = 0; m < strLen; m = (m + 1)) {
			if (m != 0)
				tmpChar = text.charAt(m - 1);
			char tmp = text.charAt(m);
			if (tmpChar == -1) {
				j = 0;
			} else if (tmpChar < 127) {
				j += fontSize >> 1;
			} else {
				j += fontSize;
			}
			int index = findGlyphIndex((short) tmp);
			// 获取当前字符的优化字宽
			int oFontWidth = (((fontSize - 1) >> 3) + 1);
			// 此三重循环意义为逐像素点地垂直扫描
			for (int xStart = 0; xStart < fontSize; xStart++) {
				int xStartH = xStart * strWidth;
				for (int distance = 0; distance < oFontWidth; distance++) {
					int curIndex = (xStart * oFontWidth + distance);
					for (int xOffset = 0; (xOffset < 8)
							&& !((oFontWidth - 1 == distance) && (xOffset >= fontSize - 8)); xOffset++) {
						int p = (fontSize << 1) * index + curIndex;
						int color = glyphBitmaps[p] & (0x80 >> xOffset);
						if (color != 0) {
							// The colour depends only on the row: row k takes
							// TRANSITION_COLOR_TABLE[k], giving a vertical gradient down each
							// glyph.
							pixelBuffer[xStartH + (distance << 3) + xOffset
									+ j] = conversion4444Color(TRANSITION_COLOR_TABLE[xStart]);
						}
					}
				}
			}
		}
		draw4444ARGB(g, pixelBuffer, 0, strWidth, x, y, strWidth, fontSize);

	}

	/**
	 * 初始化字库
	 * 
	 */
	public static void initFont() {

		// Nothing loads when the font library is off; stringWidth then measures with
		// dConfig.F_SMALL_DEFAULT instead.
		if (FontDrawer.bUseFontLib) {
			DataInputStream fontReader = new DataInputStream(Tools
					.getResourceAsStream(fontPath));
			try {
				fontSize = fontReader.readByte();
				short len = fontReader.readShort();
				glyphCodes = new short[len];
				for (int i = 0; i < len; i++) {
					glyphCodes[i] = fontReader.readShort();
				}
				// A glyph takes fontSize rows times ((fontSize-1)>>3)+1 bytes per row, so fontSize
				// 12 gives 24 bytes.
				glyphBitmaps = new byte[fontSize * (((fontSize - 1) >> 3) + 1)
						* len];

				// the buffer holds every glyph, so one read fills it
				fontReader.readFully(glyphBitmaps);
				fontReader.close();
			} catch (Exception e) {
				// On a read failure a message is printed, and fields already assigned keep their
				// new values.
				System.out.println("字库初始化失败！");
				return;
			}
		}
	}

	public static final int stringWidth(String text) {
		int w = 0;
		// A null string measures 0.
		if (text != null) {
			if (!FontDrawer.bUseFontLib)
				w = dConfig.F_SMALL_DEFAULT.stringWidth(text);
			else {
				for (int i = text.length() - 1; i >= 0; i--) {
					if (text.charAt(i) < 127) {
						w += fontSize >> 1;
					} else {
						w += fontSize;
					}
				}
			}
		}
		return w;
	}
}
