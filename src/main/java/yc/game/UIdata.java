package yc.game;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

import yc.android.ResName;

/**
 * The UI form engine: the forms (dFormID's Form_* ids) and their blocks (B_* ids), each block a
 * rectangle of the 640x384 screen with a look drawn by a UI animation.
 *
 * <pre>
 * uiform.bin (ResName.FILE_UIDATA), big-endian:
 *   short formCount
 *   formCount x {
 *     short blockCount
 *     blockCount x { short x, y, w, h, animationID, actionID, slActionID }
 *   }
 *   x, y, w, h      the block in design coordinates (UI_offset_X/Y are subtracted to reach the screen)
 *   animationID     index into UIanimations, -1 = the block draws nothing (text areas, positions)
 *   actionID        the block's normal look, drawn by drawBlock/drawSLAniNormal2; -1 = none
 *   slActionID      the selected/pressed ("SL") look, drawn by drawSLAni/drawSLAni2; -1 = none
 *
 * uires.bin (ResName.FILE_UIANI), big-endian:
 *   short mlgCount
 *   mlgCount x ContractionMLG blob (ContractionMLG.read)      UIaniMlgs
 *   short animationCount
 *   animationCount x Animation record (Animation.read)        UIanimations; their MLG ids index UIaniMlgs
 * </pre>
 * A look is sequence step 0 of the action, drawn with its top-left at the block's top-left and cut to
 * the block's size, so one look serves blocks of every size.
 */
public class UIdata {

	/** [form][block] = {x, y, w, h, animationID, actionID, slActionID}; a form's length is its block count */
	public static short[][][] m_formData;

	/** the slide and placement state of each block, [form][block] */
	public static MoveSpace[][] moveSpace;

	/** the shake of each form: enabled, count (shakes left), offsetX (frame counter), offsetY (shake factor) */
	public static BlockInfo[] uiShake;

	/** design-to-screen offset, subtracted from every block position */
	public static int UI_offset_X;
	public static int UI_offset_Y;

	public static Animation[] UIanimations;
	public static ContractionMLG[] UIaniMlgs;

	/** the UI animation and action drawUIAni draws, and where */
	public static int UIanimationID = -1;
	public static int UIactionID = -1;
	public static UIAniPlayer uianiPlayer = new UIAniPlayer();

	/**
	 * One block's move state. curX/curY is the slide offset that UITools moves toward destX/destY;
	 * offsetX/offsetY is the placement offset (UI_System.FramePointerXY), added in hit tests too.
	 */
	public static class MoveSpace {
		public int curX;
		public int curY;
		public int destX;
		public int destY;
		public int moveTime;
		public int offsetX;
		public int offsetY;
	}

	/**
	 * The position and action of the UI animation that drawUIAni draws.
	 */
	public static class UIAniPlayer {
		public int spriteX;
		public int spriteY;
		public int animAction;

		public void setSpriteX(int x) {
			spriteX = x;
		}

		public void setSpriteY(int y) {
			spriteY = y;
		}

		public void setAnimAction(int action) {
			animAction = action;
		}
	}

	/**
	 * Reads uiform.bin and uires.bin the first time; later calls do nothing.
	 */
	public static void loadUI() {
		// m_formData is assigned only after both files were read. A load that threw leaves it
		// null, and the next call reads both files again.
		if (m_formData != null) {
			return;
		}
		try {
			DataInputStream dis = Tools.getFileStream(ResName.FILE_UIANI);
			ContractionMLG[] mlgs = new ContractionMLG[dis.readShort()];
			for (int i = 0; i < mlgs.length; i++) {
				mlgs[i] = ContractionMLG.read(dis);
			}
			Animation[] animations = new Animation[dis.readShort()];
			for (int i = 0; i < animations.length; i++) {
				animations[i] = Animation.read(dis);
			}
			dis.close();
			// The tables are set only after the whole file was read, so a failing read leaves the
			// earlier tables in place.
			UIaniMlgs = mlgs;
			UIanimations = animations;

			dis = Tools.getFileStream(ResName.FILE_UIDATA);
			short[][][] forms = new short[dis.readShort()][][];
			moveSpace = new MoveSpace[forms.length][];
			uiShake = new BlockInfo[forms.length];
			for (int f = 0; f < forms.length; f++) {
				// Every block record is exactly 7 shorts; records have no length field.
				forms[f] = new short[dis.readShort()][7];
				moveSpace[f] = new MoveSpace[forms[f].length];
				for (int b = 0; b < forms[f].length; b++) {
					for (int k = 0; k < 7; k++) {
						forms[f][b][k] = dis.readShort();
					}
					// Every block gets its MoveSpace here, so moveSpace[f][b] is never null after
					// a load.
					moveSpace[f][b] = new MoveSpace();
				}
				uiShake[f] = new BlockInfo();
			}
			dis.close();
			m_formData = forms;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A copy of the block record in design coordinates; callers may change it.
	 */
	public static short[] getBlock(int form, int block) {
		// The clone keeps callers' changes, such as the subtraction in getOffsetBlock, out of the
		// loaded form data.
		return (short[]) m_formData[form][block].clone();
	}

	/**
	 * A copy of the block record in screen coordinates (UI_offset_X/Y subtracted). The move offsets
	 * are not in it.
	 */
	public static short[] getOffsetBlock(int form, int block) {
		short[] b = getBlock(form, block);
		// Compound assignment casts the result back to short.
		b[0] -= UI_offset_X;
		b[1] -= UI_offset_Y;
		return b;
	}

	/** The block's screen x as drawn: slide, placement and the form's shake included. */
	private static int drawX(int form, int block) {
		int x = m_formData[form][block][0] - UI_offset_X + moveSpace[form][block].curX + moveSpace[form][block].offsetX;
		// a shaking form swings by the shake factor, one way on even frames and the other on odd ones
		if (uiShake[form].enabled) {
			// Example: with a factor of 3 the form moves +3 on even frames and -3 on odd ones.
			// Only x shakes; drawY adds no shake.
			x += (uiShake[form].offsetX & 1) == 0 ? uiShake[form].offsetY : -uiShake[form].offsetY;
		}
		return x;
	}

	private static int drawY(int form, int block) {
		return m_formData[form][block][1] - UI_offset_Y + moveSpace[form][block].curY + moveSpace[form][block].offsetY;
	}

	/**
	 * Draws look column lookIndex (5 normal, 6 SL) of the block with its top-left at (x, y), cut to the
	 * block's size within the clip already set.
	 */
	private static void drawLook(Graphics g, int form, int block, int lookIndex, int x, int y) {
		short[] b = m_formData[form][block];
		// getAniID also sets UIanimationID, and drawUIAni reads both ids, so both must be set
		// before it runs.
		UIactionID = getActionID(b[4], b[lookIndex]);
		if (getAniID(b[4], b[lookIndex]) >= 0) {
			// The caller's clip is saved here and restored below, so drawing one block never
			// narrows the clip for the next.
			int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
			if (clipTo(g, x, y, b[2], b[3])) {
				uianiPlayer.setSpriteX(x);
				uianiPlayer.setSpriteY(y);
				uianiPlayer.setAnimAction(UIactionID);
				drawUIAni(g);
			}
			g.setClip(clipX, clipY, clipW, clipH);
		}
	}

	/** Narrows the clip already set to the rectangle (x, y, w, h); false when nothing of it is left. */
	private static boolean clipTo(Graphics g, int x, int y, int w, int h) {
		// This takes the intersection. For example, clip (0, 0, 640, 384) and block (600, 10, 100,
		// 50) give clip (600, 10, 40, 50).
		int left = Math.max(x, g.getClipX()), top = Math.max(y, g.getClipY());
		int right = Math.min(x + w, g.getClipX() + g.getClipWidth());
		int bottom = Math.min(y + h, g.getClipY() + g.getClipHeight());
		// With no overlap, the clip is left unchanged and nothing is drawn.
		if (right <= left || bottom <= top) {
			return false;
		}
		g.setClip(left, top, right - left, bottom - top);
		return true;
	}

	/** Draws the block's normal look where it stands. */
	public static void drawBlock(Graphics g, int form, int block) {
		// Column 5 is actionID (the normal look); column 6 is slActionID (the selected look).
		drawLook(g, form, block, 5, drawX(form, block), drawY(form, block));
	}

	/** Draws the block's normal look with its form moved by (x, y). */
	public static void drawBlockInPos(Graphics g, int form, int block, int x, int y) {
		drawLook(g, form, block, 5, drawX(form, block) + x, drawY(form, block) + y);
	}

	/** Draws the block's selected/pressed look where it stands. */
	public static void drawSLAni(Graphics g, int form, int block) {
		drawLook(g, form, block, 6, drawX(form, block), drawY(form, block));
	}

	/**
	 * Draws the block's normal look at screen (x, y), moved as block (selForm, selBlock) is moved;
	 * selForm -1 adds nothing.
	 */
	public static void drawSLAniNormal2(Graphics g, int form, int block, int x, int y, int selForm, int selBlock) {
		if (selForm >= 0) {
			// The selected block's slide and placement are added, but not its form's shake.
			x += moveSpace[selForm][selBlock].curX + moveSpace[selForm][selBlock].offsetX;
			y += moveSpace[selForm][selBlock].curY + moveSpace[selForm][selBlock].offsetY;
		}
		drawLook(g, form, block, 5, x, y);
	}

	/** As drawSLAniNormal2, with the selected/pressed look. */
	public static void drawSLAni2(Graphics g, int form, int block, int x, int y, int selForm, int selBlock) {
		if (selForm >= 0) {
			x += moveSpace[selForm][selBlock].curX + moveSpace[selForm][selBlock].offsetX;
			y += moveSpace[selForm][selBlock].curY + moveSpace[selForm][selBlock].offsetY;
		}
		drawLook(g, form, block, 6, x, y);
	}

	/**
	 * The UI animation that draws look (animationID, actionID), or -1 when there is none; it is kept
	 * in UIanimationID for drawUIAni.
	 */
	public static int getAniID(int animationID, int actionID) {
		// An action of -1 or an animation id outside UIanimations both mean there is no look.
		if (animationID < 0 || animationID >= UIanimations.length || actionID < 0) {
			UIanimationID = -1;
		} else {
			UIanimationID = animationID;
		}
		return UIanimationID;
	}

	/** The action of look (animationID, actionID) within its UI animation. */
	public static int getActionID(int animationID, int actionID) {
		// The actionID column already holds the action index, so it is returned unchanged.
		return actionID;
	}

	/**
	 * Draws step 0 of action UIactionID of UI animation UIanimationID at uianiPlayer's position, with
	 * UIaniMlgs as the MLG table; the table in use before is put back afterwards.
	 */
	public static void drawUIAni(Graphics g) {
		if (UIanimationID < 0) {
			return;
		}
		// Animation draws from one static MLG table, so the UI table is swapped in for this draw
		// and the game's table is put back afterwards.
		ContractionMLG[] mlgs = Animation.getMlgs();
		Animation.setMlgs(UIaniMlgs);
		UIanimations[UIanimationID].drawFrameWithNoSuit(g, uianiPlayer.animAction, 0, uianiPlayer.spriteX,
				uianiPlayer.spriteY, false, false);
		Animation.setMlgs(mlgs);
	}

	/**
	 * Word-wrapped text in the block ('&amp;' breaks a line), as UITools.drawVScrollString draws it;
	 * yScroll moves the text down.
	 */
	public static void drawTxt(Graphics g, String s, int form, int block, int anchor, int color, int stroke,
			int yScroll) {
		drawTxtWithP(g, s, form, block, anchor, color, stroke, yScroll, 0, 0);
	}

	/** drawTxt moved by (plusX, plusY). */
	public static void drawTxtWithP(Graphics g, String s, int form, int block, int anchor, int color, int stroke,
			int yScroll, int plusX, int plusY) {
		short[] b = m_formData[form][block];
		UITools.drawVScrollString(g, s, yScroll, drawX(form, block) + plusX, drawY(form, block) + plusY, b[2], b[3],
				anchor, color, stroke);
	}

	/** One line of text in the block, placed by the anchor and cut at the block's edges. */
	public static void drawProString(Graphics g, String s, int form, int block, int anchor, int color, int stroke) {
		drawProStringWithOFF(g, s, form, block, anchor, color, stroke, 0, 0);
	}

	/** drawProString moved by (offX, offY). */
	public static void drawProStringWithOFF(Graphics g, String s, int form, int block, int anchor, int color,
			int stroke, int offX, int offY) {
		short[] b = m_formData[form][block];
		// The rectangle is in screen coordinates, with slide, placement and shake already added.
		drawProString(g, s, new short[] { (short) (drawX(form, block) + offX), (short) (drawY(form, block) + offY),
				b[2], b[3] }, anchor, color, stroke);
	}

	/**
	 * One line of text in the screen rectangle {x, y, w, h}, placed by the anchor and cut at its edges
	 * (within the clip already set).
	 */
	public static void drawProString(Graphics g, String s, short[] rect, int anchor, int color, int stroke) {
		// The anchor point is taken from the whole rectangle before clipping, so cutting the text
		// never moves it.
		short[] xy = UITools.getXY(rect, anchor, false);
		// pushClip and popClip leave the caller's clip as it was.
		UITools.pushClip(g);
		if (clipTo(g, rect[0], rect[1], rect[2], rect[3])) {
			FontDrawer.drawDualString(g, s, xy[0], xy[1], anchor, color, stroke);
		}
		UITools.popClip(g);
	}
}
