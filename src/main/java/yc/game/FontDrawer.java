/*
 * Front end for text drawing that sends each call either to the bitmap font renderer in FontMgr,
 * when bUseFontLib is set, or to the platform Graphics string drawing otherwise.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class FontDrawer {
	public static final byte FONT_WIDTH = (byte) dConfig.SF_WIDTH;
	public static final byte FONT_HEIGHT = (byte) dConfig.SF_HEIGHT;
	public static boolean bUseFontLib = false;

	/**
	 * 绘制具备边框的字符串
	 */

	public static void drawDualString(Graphics g, String text, int x, int y,
			int anchor, int textColor, int borderColor) {
		// A borderColor of -1 selects plain rendering in FontMgr; any other value selects the
		// outlined mode.
		if (bUseFontLib) {
			FontMgr.drawString(g, text, x, y, anchor, textColor, borderColor,
					borderColor == -1 ? FontMgr.TYPE_NOMAL : FontMgr.TYPE_DUAL);
		} else {

			// Without the font library the outline is built by drawing the text four times in the
			// border colour, shifted one pixel left, right, up and down, and then drawing the text
			// colour on top. A negative borderColor skips the outline.
			if (borderColor >= 0) {
				g.setColor(borderColor);
				g.drawString(text, x + 1, y, anchor);
				g.drawString(text, x - 1, y, anchor);

				g.drawString(text, x, y + 1, anchor);
				g.drawString(text, x, y - 1, anchor);
			}

			g.setColor(textColor);
			g.drawString(text, x, y, anchor);
		}
	}

	/**
	 * 根据不同的特效绘制字符串
	 * 
	 * @param text
	 *            传人文字
	 * @param x
	 *            x 坐标，
	 * @param y
	 *            y 坐标，
	 * @param anchor
	 *            参照点，
	 * @param textColor
	 *            文字颜色。
	 */
	public static void drawString(Graphics g, String text, int x, int y,
			int anchor, int textColor) {
		if (bUseFontLib) {
			drawStringByFontLib(g, text, x, y, anchor, textColor);
		} else {
			g.setColor(textColor);
			// MIDP Graphics.drawString does not accept VCENTER, so vertically centred anchors are
			// turned into TOP by moving y up half of SF_HEIGHT; with a height of 16, y 100 becomes
			// 92. Other anchors pass through unchanged.
			switch (anchor) {
			case Graphics.VCENTER | Graphics.LEFT:
				y -= dConfig.SF_HEIGHT / 2;
				anchor = Graphics.TOP | Graphics.LEFT;
				break;
			case Graphics.VCENTER | Graphics.RIGHT:
				y -= dConfig.SF_HEIGHT / 2;
				anchor = Graphics.TOP | Graphics.RIGHT;
				break;
			case Graphics.VCENTER | Graphics.HCENTER:
				y -= dConfig.SF_HEIGHT / 2;
				anchor = Graphics.TOP | Graphics.HCENTER;
				break;
			default:
				break;
			}
			g.drawString(text, x, y, anchor);
		}
	}

	public static void drawString(Graphics g, StringBuffer text, int x, int y,
			int anchor, int textColor) {
		drawString(g, text.toString(), x, y, anchor, textColor);
	}

	/**
	 * 绘制字符串
	 */
	public static void drawStringByFontLib(Graphics g, String text, int x,
			int y, int anchor, int textColor) {
		FontMgr.drawString(g, text, x, y, anchor, textColor, -1,
				FontMgr.TYPE_NOMAL);
	}

	/**
	 * 绘制转场文字
	 */
	public static void drawTransitionString(Graphics g, String text, int x,
			int y, int anchor) {
		// Always goes to FontMgr whatever bUseFontLib holds; the -1 colours are not read in
		// transition mode, which takes its colours from a table.
		FontMgr.drawString(g, text, x, y, anchor, -1, -1,
				FontMgr.TYPE_TRANSITION);
	}

}
