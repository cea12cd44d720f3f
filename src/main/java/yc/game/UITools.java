/*
 * Static J2ME drawing and UI-animation helpers. Form slide animations work on per-element offsets
 * in UIdata.moveSpace: initUIPos or setExitPos sets curX/curY and destX/destY for each element of
 * a form, then checkUIMoveDest is called once per frame and moves all elements by a fixed step
 * through doUIMove. The movement ends at the destination when mode is true, or at the zero offset
 * when it is false. The text helpers wrap or scroll strings and draw them through FontDrawer, and
 * scroll positions are kept in static fields between frames. The push methods save the Graphics
 * colour and clip into a single static slot and the pop methods restore it, so saves do not nest,
 * and several draw methods here push internally.
 */
package yc.game;

import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class UITools {
	
	/**
	 * Direction codes passed as _ptype; MOVE_DIR_NULL selects neither axis in checkUIMoveDest and
	 * zeroes both axes in initUIPos.
	 */
	public static final int MOVE_DIR_UP = 2;
	public static final int MOVE_DIR_DOWN = 3;
	public static final int MOVE_DIR_LEFT = 0;
	public static final int MOVE_DIR_RIGHT = 1;
	public static final int MOVE_DIR_NULL = -1;

	/**
	 * Advances every element of form _fNum by one step and returns true once the step reports
	 * arrival. The direction sign comes only from the last element: from its destX/destY when
	 * _mode is true, otherwise from its negated curX/curY, the distance back to zero. LEFT and
	 * RIGHT move only along x, UP and DOWN only along y. moveTime grows by 15 per call and is
	 * reset to 0 on arrival.
	 */
	public static boolean checkUIMoveDest(int _fNum, int _ptype ,boolean _mode) {
		int aLen = UIdata.m_formData[_fNum].length;
		int dx = 0, dy = 0;
		if (_mode) {
			dx = dx + UIdata.moveSpace[_fNum][aLen-1].destX;
			dy = dy + UIdata.moveSpace[_fNum][aLen-1].destY;
		} else {
			dx = dx - UIdata.moveSpace[_fNum][aLen - 1].curX;
			dy = dy - UIdata.moveSpace[_fNum][aLen - 1].curY;
		}
		short[] recF = UIdata.getBlock(_fNum, 1);
		UIdata.moveSpace[_fNum][aLen - 1].moveTime += 15;

		boolean horiAxis = false, verAxis = false;
		if (_ptype == MOVE_DIR_LEFT || _ptype == MOVE_DIR_RIGHT)
			horiAxis = true;
		if (_ptype == MOVE_DIR_UP || _ptype == MOVE_DIR_DOWN)
			verAxis = true;
		int stepDX = 0, stepDY = 0;
		if (horiAxis) {			
			final int DIVISOR = 4;
			// Rounds dx/4 away from zero, but only its sign survives, because the lines below
			// replace any non-zero result with a fixed step.
			int div = (dx > 0 ? dx + (DIVISOR - 1) : dx - (DIVISOR - 1)) >> 2;
			stepDX = 0 + div;
		}
		if (verAxis) {
			final int DIVISOR = 4;
			int div = (dy > 0 ? dy + (DIVISOR - 1) : dy - (DIVISOR - 1)) >> 2;
			stepDY = 0 + div;
		}

		// The step is a third of the block width or a quarter of its height. For example, width
		// 120 gives 40 px per call, so an element 120 px from its target arrives on the third
		// call.
		final int w3 = (recF[2]/3);
		final int h3 = (recF[3]/4);

		stepDX = (stepDX < 0 ? -w3 : (stepDX > 0 ? w3 : stepDX));
		stepDY = (stepDY < 0 ? -h3 : (stepDY > 0 ? h3 : stepDY));

		boolean flag = false;
		// flag is overwritten on each pass, so the returned value is the result for the last
		// element.
		for (int i = 0; i < aLen; i++) {
			flag = doUIMove(_fNum, i, stepDX, stepDY, _mode);
		}
		if (flag)
			UIdata.moveSpace[_fNum][aLen - 1].moveTime = 0;

		return flag;
	}
	
	/**
	 * Same stepping as the direction-code overload, but the caller picks the axes directly, so
	 * both can move in one call.
	 */
	public static boolean checkUIMoveDest(int _fNum, boolean horiAxis, boolean verAxis ,boolean _mode) {
		int aLen = UIdata.m_formData[_fNum].length;
		int dx = 0, dy = 0;
		if (_mode) {
			dx = dx + UIdata.moveSpace[_fNum][aLen-1].destX;
			dy = dy + UIdata.moveSpace[_fNum][aLen-1].destY;
		} else {
			dx = dx - UIdata.moveSpace[_fNum][aLen - 1].curX;
			dy = dy - UIdata.moveSpace[_fNum][aLen - 1].curY;
		}
		short[] recF = UIdata.getBlock(_fNum, 1);
		UIdata.moveSpace[_fNum][aLen - 1].moveTime += 15;

		int stepDX = 0, stepDY = 0;
		if (horiAxis) {			
			final int DIVISOR = 4;
			int div = (dx > 0 ? dx + (DIVISOR - 1) : dx - (DIVISOR - 1)) >> 2;
			stepDX = 0 + div;
		}
		if (verAxis) {
			final int DIVISOR = 4;
			int div = (dy > 0 ? dy + (DIVISOR - 1) : dy - (DIVISOR - 1)) >> 2;
			stepDY = 0 + div;
		}

		final int w3 = (recF[2]/3);
		final int h3 = (recF[3]/4);

		stepDX = (stepDX < 0 ? -w3 : (stepDX > 0 ? w3 : stepDX));
		stepDY = (stepDY < 0 ? -h3 : (stepDY > 0 ? h3 : stepDY));

		boolean flag = false;
		for (int i = 0; i < aLen; i++) {
			flag = doUIMove(_fNum, i, stepDX, stepDY, _mode);
		}
		if (flag)
			UIdata.moveSpace[_fNum][aLen - 1].moveTime = 0;

		return flag;
	}
	
	/**
	 * Fills r with fillClr, then draws one 1-pixel outline per gradientParams entry, each ring one
	 * pixel further out. The last entry lies on the rectangle's edge and the first is the
	 * outermost ring. Colour and clip are restored afterwards.
	 */
	public static final void decorateRect(Graphics g, Rect r, int fillClr, int[] gradientParams, int borderWidth) {
		pushCC(g);
		
		g.setColor(fillClr);
		g.fillRect(r.left, r.top, r.width, r.height);
		
		if(gradientParams != null) {
			int layers = gradientParams.length;
			for(int i=0; i<layers; ++i) {
				g.setColor(gradientParams[layers-i-1]);
				g.drawRect(r.left-i, r.top-i, r.width+i*2, r.height+i*2);
			}
		}
		
		popCC(g);
	}
	
	/**
	 * Adds (d1, d2) to the offset of element i and clamps it at the target, which is destX/destY
	 * when toDest is true and 0 otherwise. The sign of each step decides which side counts as
	 * overshoot. For example, curX 80, destX 120 and d1 40 give 120, and the x test passes.
	 * Returns true only when both coordinates equal the target.
	 */
	public static boolean doUIMove(int formClass, int i, int d1, int d2, boolean toDest) {
		boolean move = true;
		if (toDest) {
			UIdata.moveSpace[formClass][i].curX += d1;
			UIdata.moveSpace[formClass][i].curY += d2;

			if (d1 >= 0) {
				if (UIdata.moveSpace[formClass][i].curX >= UIdata.moveSpace[formClass][i].destX)
					UIdata.moveSpace[formClass][i].curX = UIdata.moveSpace[formClass][i].destX;
			} else {
				if (UIdata.moveSpace[formClass][i].curX <= UIdata.moveSpace[formClass][i].destX)
					UIdata.moveSpace[formClass][i].curX = UIdata.moveSpace[formClass][i].destX;
			}
			if (d2 >= 0) {
				if (UIdata.moveSpace[formClass][i].curY >= UIdata.moveSpace[formClass][i].destY)
					UIdata.moveSpace[formClass][i].curY = UIdata.moveSpace[formClass][i].destY;
			} else {
				if (UIdata.moveSpace[formClass][i].curY <= UIdata.moveSpace[formClass][i].destY)
					UIdata.moveSpace[formClass][i].curY = UIdata.moveSpace[formClass][i].destY;
			}
			move = move && UIdata.moveSpace[formClass][i].curX == UIdata.moveSpace[formClass][i].destX;
			move = move && UIdata.moveSpace[formClass][i].curY == UIdata.moveSpace[formClass][i].destY;
		} else {
			UIdata.moveSpace[formClass][i].curX += d1;
			UIdata.moveSpace[formClass][i].curY += d2;

			if (d1 >= 0) {
				if (UIdata.moveSpace[formClass][i].curX >= 0)
					UIdata.moveSpace[formClass][i].curX = 0;
			} else {
				if (UIdata.moveSpace[formClass][i].curX <= 0)
					UIdata.moveSpace[formClass][i].curX = 0;
			}
			if (d2 >= 0) {
				if (UIdata.moveSpace[formClass][i].curY >= 0)
					UIdata.moveSpace[formClass][i].curY = 0;
			} else {
				if (UIdata.moveSpace[formClass][i].curY <= 0)
					UIdata.moveSpace[formClass][i].curY = 0;
			}
			move = move && UIdata.moveSpace[formClass][i].curX == 0;
			move = move && UIdata.moveSpace[formClass][i].curY == 0;
		}
		return move;
	}

	public static final void drawArtFont(Graphics g, String sStr, int x, int y, int anchor, int uiColor, int stokeColor) {
		pushCC(g);
		// baseline-anchored text is shifted by the font's baseline delta
		if (anchor == (Graphics.BASELINE|Graphics.HCENTER)) {
			y += dConfig.SF_DELTA_BASELINE;
		}
		
		// Four copies in stokeColor, shifted one pixel left, right, up and down, form an outline.
		// The text in uiColor is drawn last so the stroke does not cover it.
		FontDrawer.drawString(g, sStr, x - 1, y, anchor, stokeColor);
		FontDrawer.drawString(g, sStr, x + 1, y, anchor, stokeColor);
		FontDrawer.drawString(g, sStr, x, y - 1, anchor, stokeColor);
		FontDrawer.drawString(g, sStr, x, y + 1, anchor, stokeColor);
		FontDrawer.drawString(g, sStr, x, y, anchor, uiColor);
		
		popCC(g);
	}

	/**
	 * 绘制自动横向滚动的字串
	 */
	public static void drawAutoHScrolStr(Graphics g, String s, short[] rect,
			int color, int borderColor) {
		// p_scroll_counter is reset to 0 on each call, so every call shares slot 0. When the rect
		// is narrower than FONT_WIDTH, the offset falls by one per call until it passes
		// -FONT_WIDTH and then restarts at the rect width. Otherwise the string is drawn with no
		// offset.
		int w = FontDrawer.FONT_WIDTH;
		p_scroll_counter = 0;

		if (rect[2] < w) {
			Tools.drawHScrollString(g, s,
					(short) (scrollOffsets[p_scroll_counter] + (rect[2] >> 1)),
					rect, color, borderColor);
			if (scrollOffsets[p_scroll_counter] > -w) {
				scrollOffsets[p_scroll_counter]--;
			} else {
				scrollOffsets[p_scroll_counter] = rect[2];
			}
			p_scroll_counter++;
		} else {
			scrollOffsets[p_scroll_counter] = 0;
			Tools.drawHScrollString(g, s, scrollOffsets[p_scroll_counter], rect,
					color, borderColor);
		}
	}

	/**
	 * Scroll position and the text it belongs to, used by drawHScrollString, so only one string
	 * scrolls at a time and switching strings restarts it.
	 */
	private static short scrollOffset = 0;
	private static String scrollText = "";
	/**
	 * Per-slot offsets for drawAutoHScrolStr, indexed by p_scroll_counter.
	 */
	private static short[] scrollOffsets = new short[40];
	public static byte p_scroll_counter = 0;

	public static final void drawHScrollString(Graphics g, String s, Rect rect,
			int color, int borderColor) {
		if (s == null || s == "")
			return;

		// A new string starts at offset -(width/2), which puts its left edge half the rect width
		// to the right of rect.left.
		if (!scrollText.equals(s)) {
			scrollOffset = (short) -(rect.width / 2);
			scrollText = s;
		}
		pushClip(g);

		// The clip leaves out 3 pixels at the right edge; anchor 20 is TOP|LEFT.
		g.setClip(rect.left, rect.top, rect.width - 3, rect.height);
		FontDrawer.drawDualString(g, s, rect.left - scrollOffset + 1, rect.top, 20, color, borderColor);

		final int STEP = 3;
		// The text moves 3 pixels left per call. Once the offset passes the string width, the text
		// has left the rect and restarts at -rect.width, entering from the right edge. For
		// example, with width 60 and string width 50 it starts at -30, and after 27 calls the
		// offset is 51 and resets to -60.
		scrollOffset += STEP;
		int bound = FontMgr.stringWidth(s);
		if (scrollOffset > bound) {
			scrollOffset = (short) -rect.width;
		}
		
		popClip(g);
	}

	/**
	 * Draws img anchored at the point that Rect.getXY returns for the same anchor.
	 */
	public static void drawImageIn(Graphics g, Image img, Rect r, int anchor) {
		short[] loc = r.getXY(anchor);
		g.drawImage(img, loc[0], loc[1], anchor);
	}

	/**
	 * Draws text right- and bottom-aligned in rect, using img as a strip of 16 equal cells. Digits
	 * 0-9 use cells 0-9, and ':' (or a full-width colon), '-', '/', '+', '*' and '#' use cells
	 * 10-15. Each cell is clipped and the strip is shifted left so only the wanted cell shows. A
	 * space draws nothing but still takes its slot, because x depends only on the character's
	 * position.
	 */
	public final static void drawImageNumber(Graphics g, Image img, String text, Rect rect, int alignment) {
		pushClip(g);
		
		int unitWidth = img.getWidth()/16;
		int unitHeight = img.getHeight();
		
		int right = rect.left+rect.width-1;
		int top = rect.top + (rect.height-unitHeight);
		for(int i=text.length()-1; i>=0; --i) {			
			int index;
			switch(text.charAt(i)) {
			case ':':
			case '\uff1a':
				index = 10;
				break;
			case ' ':
				continue;
			case '-':
				index = 11;
				break;
			case '/':
				index = 12;
				break;
			case '+':
				index = 13;
				break;
			case '*':
				index = 14;
				break;
			case '#':
				index = 15;
				break;
			default:
				index = text.charAt(i) - '0';
			}
			
			// For example, with unit width 10, rect left 0, width 100 and text "12": right is 99,
			// '2' goes at x 90 and '1' at x 80.
			int x = right-(text.length()-i)*unitWidth+1;
			g.setClip(x, top, unitWidth, unitHeight);			
			g.drawImage(img, x-index*unitWidth, top, Graphics.TOP|Graphics.LEFT);
			
		}
		
		popClip(g);
	}

	/**
	 * Fills a gradient from c0 towards c1 as 1-pixel lines, stepping rows down y when vertical is
	 * true and columns along x otherwise. params[1..4] hold x, y, width and height. The range
	 * along the gradient must be at least 1, because count divides 1024.
	 */
	public final static void drawShadowRect(Graphics g, int[] params, int c0, int c1,
			boolean vertical) {
		final int ALPHA_BITMASK = 0xFF;
		final int	a0 = (c0 >> 24)&ALPHA_BITMASK;
		final int r0 = (c0 >> 16)&ALPHA_BITMASK;
		final int	g0 = (c0 >> 8)&ALPHA_BITMASK;
		final int	b0 = (c0 >> 0)&ALPHA_BITMASK;
		final int a1 = (c1 >> 24)&ALPHA_BITMASK;
		final int r1 = (c1 >> 16)&ALPHA_BITMASK;
		final int	g1 = (c1 >> 8)&ALPHA_BITMASK;
		final int	b1 = (c1 >> 0)&ALPHA_BITMASK;

		// parse params
		int x = params[1];
		int y = params[2];
		int width = params[3];
		int height = params[4];

		// Blend weight in 1/1024 units. Each line moves the running colour toward c1 by
		// (1024-factor)/1024 of the remaining gap, and factor drops by f per line, so the change
		// compounds. For example, height 32 gives count 32 and f = 1024/32/6 = 5: the first line
		// is exactly c0 and the second uses factor 1019.
		final int FACTR_RESOLUTION = (1 << 10);

		int factor = FACTR_RESOLUTION;
		int f = 1;
		int range = (vertical ? height : width);
		int STEP = 1;
		int count = (range / STEP);
		
		f = FACTR_RESOLUTION / count / STEP / 6;
		if(f<=0) {
			f = 1;
		}

		int a = a0;
		int r = r0;
		int gg = g0;
		int b = b0;

		for (int k = 0; k < count; ++k) {
			int i = 0, j = 0;

			// interpolation, carried over from the previous line's colour
			a = (((a - a1) * factor) + (a1 << 10)) >> 10;
			r = (((r - r1) * factor) + (r1 << 10)) >> 10;
			gg = (((gg - g1) * factor) + (g1 << 10)) >> 10;
			b = (((b - b1) * factor) + (b1 << 10)) >> 10;

			g.setColor((a << 24) & 0xff000000 | (r << 16) & 0x00ff0000
					| (gg << 8) & 0x0000ff00 | (b << 0) & 0x000000ff);

			g.fillRect(x + i, y + j, (vertical ? width : 1),
					(vertical ? 1 : height));

			if (factor > 0)
				factor -= f;

			if (vertical)
				++y;
			else
				++x;
		}
	}

	/**
	 * A null str draws nothing, and the text uses the graphics' current colour.
	 */
	public static void drawStringIn(Graphics g, String str, Rect r, int anchor) {
	    if ( str != null) {
	        short[] xy = r.getXY(anchor);
	        FontDrawer.drawString(g, str, xy[0], xy[1], anchor, g.getColor());
	    }
	}

	/**
	 * Set by '@' lines in the ten-argument drawVScrollString and kept between calls.
	 */
	public static int curColor;
	/**
	 * Word-wraps str inside the clip (x, y, w, h) and returns the height used. A line ends at '&',
	 * which is dropped; before the character that would push the width past w; or at the end of
	 * the string. Lines are drawn at yPos + resHeight, so resHeight scrolls the block, and each
	 * line advances by font height plus LINE_SPACE. For example, font height 12 and three lines
	 * return 45, and an empty string returns 0.
	 */
	public static int drawVScrollString(Graphics g, String str,
			int resHeight, int x, int y, int w, int h, int anchor, int color,
			int stroke) {

		pushClip(g);

		final int LINE_SPACE = 3;
		String curStr = null;
		int curWidth = 0;
		int cliped = 0;
		int bottom = 0;
		int lastColor = color;
		int yPos = y;
		int xPos = x;

		for (int idx = 0; idx < str.length(); ++idx) {
			char c = str.charAt(idx);
			curWidth += g.getFont().charWidth(c);

			if (c == '&') {
				// End index idx leaves the '&' out of the line, and the next line starts after it.
				curStr = str.substring(cliped, idx - 1 + 1);
				cliped = idx + 1;
				curWidth = 0;
			} else if(curWidth>w) {
				// the character that overflowed is measured again on the next line
				idx--;
				curStr = str.substring(cliped, idx + 1);
				cliped = idx + 1;
				curWidth = 0;
			}else if(idx == str.length()-1) {
				curStr = str.substring(cliped, idx + 1);
				curWidth = 0;
			}
			
			if (curStr != null) {
				g.setClip(x, y, w, h);

				switch (anchor) {
				case Graphics.TOP | Graphics.HCENTER:
					xPos = x + (w >> 1);
					FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, color, stroke);
					break;
				case Graphics.TOP | Graphics.LEFT:
					// 是否上滚显示同颜色部分(@说明)
					if (curStr.indexOf("@") != -1) {
						// The colour digit is read at index 1 and two characters are dropped, so
						// the marker must be the line's first character. '@d' stores the last
						// colour of dConfig.COLOR_EQUIP[d] in the static curColor.
						int colorIdx = Integer.parseInt(curStr.substring(1, 2), 10);

						int[] colors = dConfig.COLOR_EQUIP[colorIdx];
						curStr = curStr.substring(2);

						curColor = colors[colors.length-1];
					} else if (curStr.indexOf("#") != -1) {
						//是否是高亮显示
						int colorIdx = Integer.parseInt(curStr.substring(1, 2), 10);

						curStr = curStr.substring(2);

						// Digit 0 keeps the previous colour, 1 selects white and 2 red. The chosen
						// colour stays in lastColor for the following lines of this call.
						switch(colorIdx) {
						case 0:
							FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, lastColor, stroke);
							break;
						case 2:
							lastColor = 0xFF0000;
							FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, 0xFF0000, stroke);
							break;
						case 1:
							lastColor = 0xFFFFFF;
							FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, 0xFFFFFF, stroke);
							break;
						}
					}

					// lastColor starts as the color argument, so the static curColor is used only
					// when the caller passes -1 and no '#' line has set a colour.
					if (lastColor == -1) {
						FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, curColor, stroke);
					} else {
						FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, lastColor, stroke);
					}
					break;
				case Graphics.BOTTOM | Graphics.HCENTER:
					xPos = x + (w >> 1);
					yPos = y + (h >> 1);
					FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, color, stroke);
					break;
				default:
				}

				// bottom becomes the top of the next line, so after the loop it is the last line's
				// top plus font height and spacing.
				bottom = yPos + LINE_SPACE + g.getFont().getHeight();
				curStr = null;
				yPos = bottom;
			}
		}

		popClip(g);

		return bottom - y;
	}
	
	/**
	 * Same wrapping as the ten-argument overload, with no colour markers and the caller's
	 * lineSpacing between lines. Only TOP|HCENTER, which centres xPos and falls through, and
	 * TOP|LEFT draw anything. Other anchors still advance yPos and count toward the returned
	 * height.
	 */
	public static int drawVScrollString(Graphics g, String str,
			int resHeight, int x, int y, int w, int h, int anchor, int color,
			int stroke, int lineSpacing) 
	{
		pushClip(g);
		
		String curStr = null;
		int curWidth = 0;
		int cliped = 0;
		int bottom = 0;
		int yPos = y;
		int xPos = x;

		for (int idx=0; idx<str.length(); ++idx) {
			char c = str.charAt(idx);
			curWidth += g.getFont().charWidth(c);

			if (c == '&') {
				curStr = str.substring(cliped, idx-1+1);
				cliped = idx+1;
				curWidth = 0;
			} else if(curWidth>w) {
				// the character that overflowed is measured again on the next line
				idx--;
				curStr = str.substring(cliped, idx + 1);
				cliped = idx + 1;
				curWidth = 0;
			}else if(idx == str.length()-1) {
				curStr = str.substring(cliped, idx + 1);
				curWidth = 0;
			}
			
			if (curStr != null) {
				g.setClip(x, y, w, h);

				switch(anchor) {
				case Graphics.TOP|Graphics.HCENTER:
					xPos = x + (w >> 1);
					// fall through
				case Graphics.TOP|Graphics.LEFT:
					FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, color, stroke);
					break;
				default:
				}
				bottom = yPos + lineSpacing + g.getFont().getHeight();
				curStr = null;
				yPos = bottom;
			}
		}

		
		popClip(g);

		return bottom - y;
	}

	/**
	 * Rect-based form of the ten-argument overload.
	 */
	public static int drawVScrollString(Graphics g, String str,
			int resHeight, Rect r, int anchor, int color, int stroke) {
		return drawVScrollString(g, str, resHeight, r.left, r.top,
				r.width, r.height, anchor, color, stroke);
	}
	
	public static int drawVScrollStringWithColor(Graphics g, String str,
			int resHeight, int x, int y, int w, int h, int anchor, int color,
			int stroke) {

		pushClip(g);
		
		int cur = 0;
		int curColor = color;
		String curStr = null;
		int curWidth = 0;
		int cliped = 0;
		int bottom = 0;
		int yPos = y;
		int xPos = x;
		final int lineChanged = 3;

		for (int idx=0; idx<str.length(); ++idx) {
			char c = str.charAt(idx);
			curWidth += g.getFont().charWidth(c);

			if (c == '&') {
				curStr = str.substring(cliped, idx-1+1);
				cliped = idx+1;
				curWidth = 0;
			} else if(curWidth>w) {
				// the character that overflowed is measured again on the next line
				idx--;
				curStr = str.substring(cliped, idx + 1);
				cliped = idx + 1;
				curWidth = 0;
			}else if(idx == str.length()-1) {
				curStr = str.substring(cliped, idx + 1);
				curWidth = 0;
			}
			
			if (curStr != null) {
				g.setClip(x, y, w, h);

				switch (anchor) {
				case Graphics.TOP | Graphics.HCENTER:
					xPos = x + (w >> 1);
					FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, color, stroke);
					break;
				case Graphics.TOP | Graphics.LEFT:
					// 每个@行依次使用下一种颜色
					if (curStr.indexOf("@") != -1) {
						int colorIdx = Integer.parseInt(curStr.substring(1, 2), 10);

						int[] colors = dConfig.COLOR_EQUIP[colorIdx];
						curStr = curStr.substring(2);

						cur++;
						curColor = colors[Math.min(cur - 1, colors.length - 1)];
					}
					FontDrawer.drawDualString(g, curStr, xPos, yPos + resHeight, anchor, curColor, stroke);
					break;
				default:
				}

				bottom = yPos + lineChanged + g.getFont().getHeight();
				curStr = null;
				yPos = bottom;
			}
		}
		
		popClip(g);

		return bottom - y;
	}

	/**
	 * Fills the rectangle as a four-point polygon through Nokia DirectGraphics, which takes the
	 * colour as ARGB, so the alpha byte applies.
	 */
	public final static void fillPolygon(Graphics g, int x, int y, int w, int h, int color) {
		int[] pointsX = {x, x+w, x+w, x};
		int[] pointsY = {y, y, y+h, y+h};
		
		DirectUtils.getDirectGraphics(g).fillPolygon(pointsX, 0, pointsY, 0, 4, color);
	}

	/**
	 * Returns the anchor point of an {x, y, w, h} rect: BOTTOM adds the height, HCENTER adds half
	 * the width and RIGHT adds the whole width. With add true, the UIdata UI offset is subtracted.
	 * For example, {10, 20, 60, 30} with BOTTOM|HCENTER gives (40, 50).
	 */
	public static short[] getXY(short[] rect, int anchor, boolean add) {
		short[] result = { rect[0], rect[1] };

		// 只能选择一个垂直方向参考...
		if ((anchor & Graphics.BOTTOM) != 0) {
			result[1] = (short) (result[1] + rect[3]);
		}
		if ((anchor & Graphics.HCENTER) != 0) {
			result[0] = (short) (result[0] + (rect[2] >> 1));
		} else if ((anchor & Graphics.RIGHT) != 0) {
			result[0] = (short) (result[0] + rect[2]);
		}

		if (add) {
			result[0] = (short) (result[0] - UIdata.UI_offset_X);
			result[1] = (short) (result[1] - UIdata.UI_offset_Y);
		}

		return result;
	}

	// UI
	public static void initUIPos(int _type, int _ptype) {
		// Places every element of the form off its block before a slide-in, setting cur and dest
		// to the same offset. checkUIMoveDest with mode false then moves them back to 0.
		// MOVE_DIR_RIGHT starts them to the left, LEFT to the right, DOWN above and UP below.
		final int fNum = _type;
		int aLen = UIdata.m_formData[fNum].length;
		short[] recF = UIdata.getBlock(fNum, 1);

		int margin = 5;
		// Width and height grow by a fifth, so 100 becomes 120, and elements start fully past the
		// block's edge.
		recF[2] += (recF[2]/margin);
		recF[3] += (recF[3]/margin);

		if (_ptype == MOVE_DIR_RIGHT) { // left
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curX = 0 - (recF[2]);
				UIdata.moveSpace[fNum][i].destX = 0 - (recF[2]);
			}
		}
		if (_ptype == MOVE_DIR_LEFT) { // right
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curX = (recF[2]) - 0;
				UIdata.moveSpace[fNum][i].destX = (recF[2]) - 0;
			}
		}
		if (_ptype == MOVE_DIR_DOWN) { // up
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curY = 0 - (recF[3]);
				UIdata.moveSpace[fNum][i].destY = 0 - (recF[3]);
			}
		}
		if (_ptype == MOVE_DIR_UP) {
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curY = (recF[3]) - 0;
				UIdata.moveSpace[fNum][i].destY = (recF[3]) - 0;
			}
		}
		// 表单残留移动对象时,清空
		if (_ptype == MOVE_DIR_NULL) {
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curX = 0;
				UIdata.moveSpace[fNum][i].destX = 0;
				UIdata.moveSpace[fNum][i].curY = 0;
				UIdata.moveSpace[fNum][i].destY = 0;
			}
		}
	}

	/**
	 * Restores the colour and clip saved by the last pushCC. With a single save slot, each push
	 * must be paired with its pop and not nested.
	 */
	public static final void popCC(Graphics g) {
		g.setColor(savedColor);
		popClip(g);
	}
	
	public static final void popClip(Graphics g) {
		g.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
	}
	
	public static final void popColor(Graphics g) {
		g.setColor(savedColor);
	}

	public static final void pushCC(Graphics g) {
		savedColor = g.getColor();
		pushClip(g);
	}
	
	public static final void pushClip(Graphics g) {
		savedClipX = g.getClipX();
		savedClipY = g.getClipY();
		savedClipWidth = g.getClipWidth();
		savedClipHeight = g.getClipHeight();
	}

	public static final void pushColor(Graphics g) {
		savedColor = g.getColor();
	}
	
	private static int savedColor;
	private static int savedClipX;
	private static int savedClipY;
	private static int savedClipWidth;
	private static int savedClipHeight;
	
	
	// UI
	public static void setExitPos(int _type, int _ptype) {
		// Prepares a slide-out. Each element starts at offset 0 with dest one block width or
		// height away, without the fifth that initUIPos adds, and checkUIMoveDest with mode true
		// then moves it there. MOVE_DIR_RIGHT moves left, LEFT right, DOWN up and UP down;
		// MOVE_DIR_NULL changes nothing.
		final int fNum = _type;
		int aLen = UIdata.m_formData[fNum].length;
		short[] recF = UIdata.getBlock(fNum, 1);

		if (_ptype == MOVE_DIR_RIGHT) { // left
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curX = 0;
				UIdata.moveSpace[fNum][i].destX = 0 - (recF[2]);
			}
		}
		if (_ptype == MOVE_DIR_LEFT) { // right
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curX = 0;
				UIdata.moveSpace[fNum][i].destX = (recF[2]);
			}
		}
		if (_ptype == MOVE_DIR_DOWN) { // up
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curY = 0;
				UIdata.moveSpace[fNum][i].destY = 0 - (recF[3]);
			}
		}
		if (_ptype == MOVE_DIR_UP) {
			for (int i = 0; i < aLen; i++) {
				UIdata.moveSpace[fNum][i].curY = 0;
				UIdata.moveSpace[fNum][i].destY = (recF[3]);
			}
		}
	}
	
		/**
		 * 设置UI抖动效果
		 * 
		 * @param uiState
		 *            抖动UI
		 * @param shakeCount
		 *            抖动次数
		 * @param shakeFactor
		 *            抖动系数
		 */
		public static void setUIShake(int uiState, int shakeCount, int shakeFactor) {
			// Replaces any shake already set on this entry and marks it enabled.
			UIdata.uiShake[uiState].offsetY = shakeFactor;
			UIdata.uiShake[uiState].count = shakeCount;
			UIdata.uiShake[uiState].enabled = true;
		}
}
