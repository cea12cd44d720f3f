/*
 * Static drawing and hit-testing helpers for a block-based UI layout. Most methods fetch a block
 * as {x, y, width, height} from UIdata.getBlock and subtract UIdata.UI_offset_X/Y to get screen
 * coordinates, then draw an icon, frame, text or bar there, or test a pointer against it. Several
 * effects keep their state in static fields from one frame to the next: two horizontal text
 * scrollers, the sliding frame of drawMoveFrame, a four-image mouse trail and the prompt banner's
 * LineY. Pointer tests also read XTeach, so that during a tutorial only the expected block
 * registers and advances the teaching step. pushClip must precede popClip, because only one saved
 * clip is kept.
 */
package yc.game;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UIUtil
{

	public UIUtil()
	{
	}

	/**
	 * Resets the prompt banner so the next promptString calls open it again from closed: with
	 * LineY at 20, the banner takes four calls to open fully (20, 15, 10, 5, 0), and the null
	 * lines drop the previous text.
	 */
	public static void clearData()
	{
		showOver = false;
		LineY = 20;
		totalH = 20;
		CGame.promptLines = null;
	}

	/**
	 * Loads UI data first, then draws every block of form p at the same x, y; drawMoveFrame uses
	 * this to draw a whole form at an animated offset.
	 */
	public static void drawFrameInPos(Graphics g, int p, int x, int y)
	{
		UIdata.loadUI();
		for (int i = 0; i < UIdata.m_formData[p].length; i++)
			UIdata.drawBlockInPos(g, p, i, x, y);

	}

	/**
	 * Draws str clipped to block (x, y), starting from the block's left edge. The text slides left
	 * by blockScrollOffset only once H_SCROLL_WAIT_TIME has passed since lastScrollTime and only
	 * when it is wider than the block. The offset is one static value shared by every caller. The
	 * clip is left at the block rectangle afterwards.
	 */
	public static void drawHScrollStrInBlock(Graphics g, String str, int x, int y, int c, int bc)
	{
		int backWidth = 0;
		short block[] = UIdata.getBlock(x, y);
		Rect backRect;
		backRect = new Rect(block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, block[2], block[3]);
		if (str != null && str != "")
		{
			boolean needDraw = false;
			// scroll only after the wait time and when the text is wider than the block
			if (System.currentTimeMillis() - lastScrollTime >= H_SCROLL_WAIT_TIME && str.length() * FontDrawer.FONT_WIDTH > backRect.width)
				needDraw = true;

			if (needDraw)
				backWidth = blockScrollOffset;
			g.setClip(backRect.left, backRect.top, backRect.width - 3, backRect.height);
			FontDrawer.drawDualString(g, str, backRect.left - backWidth, backRect.top, 20, c, bc);
			if (needDraw)
			{
				// Moves 3 px per call; once the whole string has passed, the offset jumps to minus
				// the block width, so the text re-enters from the right. With a 100 px block and a
				// 150 px string, the offset runs 0, 3, … 153, then becomes -100.
				blockScrollOffset += 3;
				if (blockScrollOffset > FontMgr.stringWidth(str))
				{
					blockScrollOffset = (short)-backRect.width;
				}
			}
		}
	}

	/**
	 * Remembers the last string shown. A new string resets the offset to minus half the width, so
	 * with a 200 px rect it first appears at left + 101. It then moves 3 px per call and wraps to
	 * minus the width. The caller's clip is saved and restored around the drawing.
	 */
	public static final void drawHScrollString(Graphics g, String s, Rect p, int c, int ac)
	{
		if (s != null && s != "")
		{
			if (!scrollText.equals(s))
			{
				scrollOffset = (short)-(p.width / 2);
				scrollText = s;
			}
			pushClip(g);
			g.setClip(p.left, p.top, p.width - 3, p.height);
			FontDrawer.drawDualString(g, s, (p.left - scrollOffset) + 1, p.top, 20, c, ac);
			scrollOffset += 3;
			if (scrollOffset > FontMgr.stringWidth(s))
				scrollOffset = (short)-p.width;
			popClip(g);
		}
	}

	/**
	 * Anchor 0 means top-left, so the icon's corner, not its centre, sits on the block centre.
	 */
	public static void drawIconBackInBlock(Graphics g, Image icon, int bx, int by)
	{
		if (icon != null)
		{
			currentBlock = UIdata.getBlock(bx, by);
			g.drawImage(icon, (currentBlock[0] + currentBlock[2] / 2) - UIdata.UI_offset_X, (currentBlock[1] + currentBlock[3] / 2) - UIdata.UI_offset_Y, 0);
		}
	}

	/**
	 * Draws frame iconID, centred on the block; -1 draws nothing. While UI_System.isQiangHuaing is
	 * set, a block in column 7 whose row is in parabolaId takes its position from drawParabola; if
	 * several entries match, the last one wins. A parabola point of exactly (0, 0) cannot be told
	 * from no match, so it falls back to the block centre.
	 */
	public static void drawIconInBlock(Graphics g, int bx, int by, int iconID)
	{
		int x,y;
		if (iconID != -1)
		{
			currentBlock = UIdata.getBlock(bx, by);
			if(UI_System.isQiangHuaing)
			{	
				x = 0;
				y = 0;
				for(int i = 0; i < UI_System.parabolaId.length; i++)
				{
					if(bx == 7 && by == UI_System.parabolaId[i])
					{
						short pa[] = UI_System.drawParabola(i);
						x = pa[0];
						y = pa[1];
					}
				}
				if(x == 0 && y == 0)
				{
					x = (currentBlock[0] + currentBlock[2] / 2) - UIdata.UI_offset_X;
					y = (currentBlock[1] + currentBlock[3] / 2) - UIdata.UI_offset_Y;
				}
			}else
			{	
				x = (currentBlock[0] + currentBlock[2] / 2) - UIdata.UI_offset_X;
				y = (currentBlock[1] + currentBlock[3] / 2) - UIdata.UI_offset_Y;
			}
			iconAnimation.drawFrame(g, iconID, 0, x, y, false, false);
		}
	}

	/**
	 * A null item or an icon ID of -1 draws nothing; otherwise the icon is centred on the block
	 * and shifted by plusX/plusY.
	 */
	public static void drawIconInBlock(Graphics g, int bx, int by, CGoods item, int plusX, int plusY, int r, int c)
	{
		if (item != null)
		{
			short iconID = item.getIconID();
			if (iconID != -1)
			{
				currentBlock = UIdata.getBlock(bx, by);
				int x = (currentBlock[0] + currentBlock[2] / 2) - UIdata.UI_offset_X;
				int y = (currentBlock[1] + currentBlock[3] / 2) - UIdata.UI_offset_Y;
				iconAnimation.drawFrame(g, iconID, 0, x + plusX, y + plusY, false, false);
			}
		}
	}

	/**
	 * Subtracts half the block size from the block corner instead of adding it. A block at (100,
	 * 50) sized 40x20 gives x = 100 - 20 - 3 = 77 and y = 50 - 10 + 5 = 45, before the UI offset
	 * and the plus values.
	 */
	public static void drawIconInBlockWithP(Graphics g, Image icon, int bx, int by, int plusX, int plusY)
	{
		if (icon != null)
		{
			currentBlock = UIdata.getBlock(bx, by);
			int x = (currentBlock[0] - currentBlock[2] / 2) - UIdata.UI_offset_X - 3;
			int y = (currentBlock[1] - currentBlock[3] / 2) - UIdata.UI_offset_Y + 5;
			g.drawImage(icon, x + plusX, y + plusY, 0);
		}
	}

	public static void drawIconInPos(Graphics g, int x, int y, int iconID)
	{
		if (iconID != -1)
		{
			iconAnimation.drawFrame(g, iconID, 0, x, y, false, false);
		}
	}

	/**
	 * Draws three layers around (x - 5, y): a background chosen by getCurLev, centred and 3 px
	 * lower, then the icon frame, then a badge chosen by getCurAddType at 5 px left and 10 px
	 * down. Both indices must lie within UI_System's image arrays.
	 */
	public static void drawIconInPos(Graphics g, CGoods goods, int x, int y, int r, int c)
	{
		if (goods != null)
		{
			short iconID = goods.getIconID();
			if (iconID != -1)
			{
				int tmp = x - 5;
				g.drawImage(UI_System.itemImages[goods.getCurLev()], (tmp - UI_System.itemImages[goods.getCurLev()].getWidth() / 2), (y - UI_System.itemImages[goods.getCurLev()].getHeight() / 2) + 3, 0);
				iconAnimation.drawFrame(g, iconID, 0, tmp, y, false, false);
				g.drawImage(UI_System.blockImgs[goods.getCurAddType()], tmp - 5, y + 10, 0);
			}
		}
	}

	/**
	 * Shifts the given point 23 px right and down before drawing.
	 */
	public static void drawIconInXY(Graphics g, int x, int y, int iconID)
	{
		if (iconID != -1)
		{
			iconAnimation.drawFrame(g, iconID, 0, x + 23, y + 23, false, false);
		}
	}

	public static void drawIconbackInPos(Graphics g, Image icon, int x, int y)
	{
		if (icon != null)
		{
			g.drawImage(icon, x, y, 0);
		}
	}

	/**
	 * Positions from UIdata.getOffsetBlock plus x, y; the UI offset is not subtracted here.
	 */
	public static void drawImageInBlockWithPos(Graphics g, Image img, int bx, int by, int x, int y, int a)
	{
		short offsetX[] = UIdata.getOffsetBlock(bx, by);
		g.drawImage(img, offsetX[0] + x, offsetX[1] + y, a);
	}

	/**
	 * Slides form i into place one step per call and returns true on the call where it arrives. A
	 * non-zero finalY animates vertically; otherwise a non-zero finalX animates horizontally; if
	 * both are zero, nothing is drawn.
	 */
	public static boolean drawMoveFrame(Graphics g, int i, int offsetX,
		int offsetY, int finalX, int finalY)
	{
		short block[] = UIdata.getBlock(i, 1);
		// A new run starts from half the size of block (i, 1) minus 384 or 640 and heads for
		// target 0. offsetX/Y give the starting speed and finalX/finalY the acceleration.
		if (moveFinished)
		{
			moveX = block[2] / 2 - 384;
			moveY = block[3] / 2 - 640;
			moveTargetX = 0;
			moveTargetY = 0;
			moveFinished = false;
			moveSpeedX = offsetX;
			moveAccelX = finalX;
			moveSpeedY = offsetY;
			moveAccelY = finalY;
		}
		// Trace: start -140, speed 20, acceleration 10. The frame is drawn at -140, -120, -90, -50
		// and 0, and the call drawing at 0 returns true. The screen shakes when the step ahead
		// would reach the target, which happens here at -50 and at 0.
		if (finalY != 0)
		{
			drawFrameInPos(g, i, 0, moveY);
			if (moveY == moveTargetY)
			{
				moveFinished = true;
				return true;
			}
			moveY += moveSpeedY;
			moveSpeedY += moveAccelY;
			if (moveY + moveSpeedY >= moveTargetY)
				CGame.setSysShakeScreen(3, 400);
			// An overshoot bounces back at speed -12, and a gap under 4 snaps to the target so
			// that the equality test can succeed.
			if (moveY > moveTargetY)
			{
				if (moveY - moveTargetY < 4)
					moveY = moveTargetY;
				moveSpeedY = -12;
			}
		} else
		if (finalX != 0)
		{
			drawFrameInPos(g, i, moveX, 0);
			if (moveX == moveTargetX)
			{
				moveFinished = true;
				return true;
			}
			moveX += moveSpeedX;
			moveSpeedX += moveAccelX;
			if (moveX + moveSpeedX >= moveTargetX)
				CGame.setSysShakeScreen(3, 400);
			// As in the vertical case, a gap under 4 snaps to the target so the equality test can
			// succeed.
			if (moveX >= moveTargetX)
			{
				if (moveX - moveTargetX < 4)
					moveX = moveTargetX;
				moveSpeedX = -12;
			}
		}
		// Still moving, or no axis selected.
		return false;
	}

	/**
	 * Draws a four-image trail that chases the bottom-right corner of block (bx, by).
	 */
	public static void drawMoveMouse(Graphics g, int bx, int by)
	{
		// On first use, slices the "mouse" image into equal-width frames, one per trail slot, and
		// then drops the source.
		if (mouseImages[0] == null)
		{
			mouseSourceImage = Tools.loadImage("mouse");
			int magnitude = mouseSourceImage.getWidth() / mouseImages.length;
			int height = mouseSourceImage.getHeight();
			for (int i = 0; i < mouseImages.length; i++)
				mouseImages[i] = Image.createImage(mouseSourceImage, i * magnitude, 0, magnitude, height, 0);

			mouseSourceImage = null;
		}
		short block[] = UIdata.getBlock(bx, by);
		// each trail image follows the one before it; the first follows the block corner
		for (int i = mouseImages.length - 1; i >= 0; i--)
		{
			// Each image is drawn at its stored position before moving, so it shows where it stood
			// at the end of the previous call. Drawing the images from last to first leaves image
			// 0 on top.
			g.drawImage(mouseImages[i], mouseShowPosX[i] - mouse_offsetX, mouseShowPosY[i] - mouse_offsetY, 0);
			int tarX = (block[0] + block[2]) - UIdata.UI_offset_X;
			int tarY = (block[1] + block[3]) - UIdata.UI_offset_Y;
			if (i != 0)
			{
				tarX = mouseShowPosX[i - 1];
				tarY = mouseShowPosY[i - 1];
			}
			if (mouseShowPosX[i] != tarX)
			{
				// Moves half the remaining gap and snaps once the next half would be 0. From 0
				// towards 10, the position runs 0, 5, 7, 8, then 9, which snaps to 10.
				mouseShowPosX[i] += (tarX - mouseShowPosX[i]) / 2;
				if ((tarX - mouseShowPosX[i]) / 2 == 0)
					mouseShowPosX[i] = tarX;
			}
			if (mouseShowPosY[i] != tarY)
			{
				mouseShowPosY[i] += (tarY - mouseShowPosY[i]) / 2;
				if ((tarY - mouseShowPosY[i]) / 2 == 0)
					mouseShowPosY[i] = tarY;
			}
		}

	}

	/**
	 * Draws a white bar totalW by margin at the block's corner plus 3 (6 px lower if down), then
	 * the filled part and the rest inside a 1 px border. With totalW 100, curW 50 and margin 8,
	 * the fill is 48 px wide and the rest spans x + 49 to x + 99.
	 */
	public static void drawProcessBar(Graphics g, int bx, int by, int totalW,
		int curW, int leftCol, int rightCol, int margin, boolean down)
	{
		currentBlock = UIdata.getBlock(bx, by);
		int x = (currentBlock[0] + 3) - UIdata.UI_offset_X;
		int y = (down ? 6 : 0) + currentBlock[1] - UIdata.UI_offset_Y;
		if (curW > 2)
			curW -= 2;
		g.setColor(16777215);
		g.fillRect(x, y, totalW, margin);
		g.setColor(leftCol);
		g.fillRect(x + 1, y + 1, curW, margin - 2);
		g.setColor(rightCol);
		x++;
		y++;
		g.fillRect(x + curW, y, totalW - curW - 2, margin - 2);
	}

	/**
	 * When goods are given and not leaving enhancement, compares the goods' affected values PRO
	 * with the hero's getChangeInfo result. For each of indices 1, 3, 4, 5 and 6 that differs, it
	 * draws a signed number in rows by to by + 4. The current hero values listed in
	 * show_heroState_index are always drawn afterwards in column 28.
	 */
	public static void drawPropertyChange(Graphics g, CGoods goods, int bx, int by, boolean leaveEnhance, int stone)
	{
		if (goods != null && !leaveEnhance)
		{
			changeInfoCache = null;
			changeInfoCache = CGame.heros[0].getChangeInfo(goods, stone);
			short PRO[] = goods.getAffectedPro();
			short show[] = CGame.heros[0].getChangeInfo(goods, stone);
			short addSkill = PRO[5];
			int[] pros = CGame.heros[0].PROS;
			int skillValue = pros[7] + PRO[5];
			int[] SKILL_PROS = XHero.SKILL_PROS;
			// Example: PRO[5] = 10, PROS[7] = 40 and SKILL_PROS[7] = 20 give 10 + 50 * 20 / 100 =
			// 20.
			addSkill = (short)(addSkill + skillValue * SKILL_PROS[7] / 100);
			for (int i = 0; i < show.length; i++)
			{
				if ((i==1||i == 3 || i == 4 || i == 5 || i == 6||i==7) && PRO[i] != show[i])
				{
					boolean add = true;
					switch(i)
					{
					case 1:
						// The prefix is "-" when the goods value is below the changed value, "+"
						// otherwise. The number is the hero property (indices 3, 5, 6, 7 and 8 for
						// cases 1 to 6) plus PRO minus the changed value; index 4 also adds
						// Title_level[0] percent of PRO.
						int value = (add = PRO[i]<show[i])?CGame.curHero.property[3]+PRO[i]-show[i]:CGame.curHero.property[3]+PRO[i]-show[i];
						UntilNum.drawColorNumInBlock(g, (add?"-":"+") + value, bx, by);
						break;
					case 3:
						value = (add = PRO[i]<show[i])?CGame.curHero.property[5]+PRO[i]-show[i]:CGame.curHero.property[5]+PRO[i]-show[i];
						UntilNum.drawColorNumInBlock(g, (add?"-":"+") + value, bx, by + 1);
						break;
					case 4:
						value = (add = PRO[i]<show[i])?CGame.curHero.property[6]+PRO[i]+PRO[i]*Title.Title_level[0]/100-show[i]:CGame.curHero.property[6]+PRO[i]+PRO[i]*Title.Title_level[0]/100-show[i];
						UntilNum.drawColorNumInBlock(g, (add?"-":"+") + value, bx, by + 2);
						break;
					case 5:
						value = (add = addSkill<show[i])?CGame.curHero.property[7]+addSkill-show[i]:CGame.curHero.property[7]+addSkill-show[i];
						UntilNum.drawColorNumInBlock(g, (add?"-":"+") + value, bx, by + 3);
						break;
					case 6:
						value = (add = PRO[i]<show[i])?CGame.curHero.property[8]+PRO[i]-show[i]:CGame.curHero.property[8]+PRO[i]-show[i];
						UntilNum.drawColorNumInBlock(g, (add?"-":"+") + value, bx, by + 4);
						break;
					}
					
				}
			}

		}
		for (int i = 0; i < UI_System.show_heroState_index.length; i++)
		{
			UntilNum.drawStringNumInBlockWithDeviation(g, "" + CGame.curHero.property[UI_System.show_heroState_index[i]],28, i + 3, true,2);
		}
	}

	/**
	 * Thumb at index/totalNum of the block height minus 2, with height height/totalNum; totalNum
	 * must not be 0. A 102 px block with 5 items at index 2 puts the thumb 40 px down and 20 px
	 * tall.
	 */
	public static void drawScrollBar(Graphics g, int bx, int by, int index, int totalNum)
	{
		short block[] = UIdata.getBlock(bx, by);
		int tarY = (block[1] - UIdata.UI_offset_Y) + (block[3] - 2) * index / totalNum;
		g.setColor(16777215);
		g.fillRect(block[0] - UIdata.UI_offset_X, tarY, block[2], block[3] / totalNum);
	}

	/**
	 * r is {x, y, w, h}. The outline is drawn first, then a thumb inset by 2 px.
	 */
	public static void drawScrollBar(Graphics g, int r[], int index,
		int totalNum)
	{
		g.setColor(16777215);
		g.drawRect(r[0], r[1], r[2], r[3]);
		g.fillRect(r[0] + 2, (r[1] + 2) + (r[3] - 2) * index / totalNum, r[2] - 3, r[3] / totalNum - 3);
	}

	/**
	 * type is the string key into hero 0's hsEquipList and must map to an item, because the result
	 * is used directly. The item's property[4] minus 1 is shown as "+n" when above 1. EQUIP_INFO
	 * column 8 selects one of two overlay images, for values 2 and 1.
	 */
	public static void drawWeaponIcon(Graphics g, int i, int j, int type)
	{
		if (type != -1)
		{
			CGoods goods = (CGoods)CGame.heros[0].hsEquipList.get(String.valueOf(type));
			drawIconInBlock(g, i, j, goods, 0, 0, 0, 0);
			short pos[] = UIdata.getOffsetBlock(i, j);
			if (goods.property[4] > 1)
				UntilNum.drawStringNumInPos(g, "+" + (goods.property[4] - 1), pos[0] + 30, pos[1] + 5, 14, 0);
			if(Data.EQUIP_INFO[goods.getDataID()][8] == 2)
			{
				g.drawImage(UI_System.jing_img, pos[0], pos[1], 0);
			}else if(Data.EQUIP_INFO[goods.getDataID()][8] == 1)
				g.drawImage(UI_System.you_img, pos[0], pos[1], 0);
		}
	}

	/**
	 * Nearest-neighbour scaling: each source pixel becomes a scaleFactor by scaleFactor square, so
	 * a 2x1 image at factor 3 becomes 6x3. Pixels equal to -1 (0xFFFFFFFF) stay 0, which is fully
	 * transparent in the alpha-enabled result.
	 */
	public static Image enlargeImage(Image img, int scaleFactor)
	{
		int srcWidth = img.getWidth();
		int srcHeight = img.getHeight();
		int srcRGB[] = new int[srcWidth * srcHeight];
		img.getRGB(srcRGB, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		int srcRGB2D[][] = new int[srcHeight][srcWidth];
		for (int i = 0; i < srcHeight; i++)
			System.arraycopy(srcRGB, i * srcWidth, srcRGB2D[i], 0, srcWidth);

		int dstWidth = srcWidth * scaleFactor;
		int dstHeight = srcHeight * scaleFactor;
		int dstRGB2D[][] = new int[dstHeight][dstWidth];
		for (int y = 0; y < dstHeight; y++)
		{
			for (int x = 0; x < dstWidth; x++)
			{
				if (srcRGB2D[y / scaleFactor][x / scaleFactor] != -1)
					dstRGB2D[y][x] = srcRGB2D[y / scaleFactor][x / scaleFactor];
			}

		}

		int dstRGB[] = new int[dstWidth * dstHeight];
		for (int i = 0; i < dstHeight; i++)
			System.arraycopy(dstRGB2D[i], 0, dstRGB, i * dstWidth, dstWidth);

		return Image.createRGBImage(dstRGB, dstWidth, dstHeight, true);
	}

	/**
	 * Tests the block shifted by its moveSpace offset; isPointInRect takes two corners. A hit
	 * during teaching consumes the step and sets isFigerMoveing, so a second test for the same
	 * touch fails.
	 */
	public static boolean isPointerInBlock(int bx, int by, int tarX, int tarY)
	{
		short block[] = UIdata.getBlock(bx, by);
		int x = block[0] - UIdata.UI_offset_X + UIdata.moveSpace[bx][by].offsetX;
		int y = block[1] - UIdata.UI_offset_Y + UIdata.moveSpace[bx][by].offsetY;
		int w = (block[0] + block[2]) - UIdata.UI_offset_X + UIdata.moveSpace[bx][by].offsetX;
		int h = (block[1] + block[3]) - UIdata.UI_offset_Y + UIdata.moveSpace[bx][by].offsetY;
		boolean in = Tools.isPointInRect(tarX, tarY, x, y, w, h);
		if (XTeach.IsTeaching && in)
		{
			// while teaching, only the expected block counts and advances the teaching step
			if (XTeach.curTeach.teachIndex < XTeach.curTeach.blockPos.length && bx == XTeach.curTeach.blockPos[XTeach.curTeach.teachIndex][0] && by == XTeach.curTeach.blockPos[XTeach.curTeach.teachIndex][1] && !XTeach.curTeach.isFigerMoveing)
			{
				XTeach.curTeach.teachIndex++;
				XTeach.curTeach.isFigerMoveing = true;
			}
			else
				in = false;
		}
		return in;
	}

	/**
	 * Ignores moveSpace offsets and never advances teaching; during teaching it rejects hits only
	 * once all steps are done.
	 */
	public static boolean isPointerInBlock2(int bx, int by, int tarX, int tarY)
	{
		short block[] = UIdata.getBlock(bx, by);
		int x = block[0] - UIdata.UI_offset_X ;
		int y = block[1] - UIdata.UI_offset_Y ;
		int w = (block[0] + block[2]) - UIdata.UI_offset_X;
		int h = (block[1] + block[3]) - UIdata.UI_offset_Y ;
		boolean in = Tools.isPointInRect(tarX, tarY, x, y, w, h);
		if (XTeach.IsTeaching && in)
			if (XTeach.curTeach.teachIndex >= XTeach.curTeach.blockPos.length)
				in = false;
		return in;
	}

	/**
	 * Same rectangle as isPointerInBlock, but teaching state is not consulted.
	 */
	public static boolean isPointerInBlock3(int bx, int by, int tarX, int tarY)
	{
		short block[] = UIdata.getBlock(bx, by);
		int x = block[0] - UIdata.UI_offset_X + UIdata.moveSpace[bx][by].offsetX;
		int y = block[1] - UIdata.UI_offset_Y + UIdata.moveSpace[bx][by].offsetY;
		int w = (block[0] + block[2]) - UIdata.UI_offset_X + UIdata.moveSpace[bx][by].offsetX;
		int h = (block[1] + block[3]) - UIdata.UI_offset_Y + UIdata.moveSpace[bx][by].offsetY;
		return Tools.isPointInRect(tarX, tarY, x, y, w, h);
	}

	/**
	 * Moves the pointer by the raw origin of block (offsetBX, offsetBY) and tests it against block
	 * (bx, by) in screen coordinates.
	 */
	public static boolean isPointerInOffsetBlock(int bx, int by, int offsetBX, int offsetBY, int tarX, int tarY)
	{
		short block[] = UIdata.getBlock(bx, by);
		short offsetCurrentBlock[] = UIdata.getBlock(offsetBX, offsetBY);
		int x = tarX - offsetCurrentBlock[0];
		int y = tarY - offsetCurrentBlock[1];
		int w = block[0] - UIdata.UI_offset_X;
		int h = block[1] - UIdata.UI_offset_Y;
		int width = (block[0] + block[2]) - UIdata.UI_offset_X;
		int height = (block[1] + block[3]) - UIdata.UI_offset_Y;
		return Tools.isPointInRect(x, y, w, h, width, height);
	}

	/**
	 * The result is whether the point lies in p = {x, y, w, h}. Block (bx, by) matters only while
	 * teaching: then the hit must also fall inside that block, and the block must be the current
	 * step. A negative bx or by therefore always fails during teaching.
	 */
	public static boolean isPointerInRect(int bx, int by, short p[], int tarX, int tarY)
	{
		
		boolean iscon = Tools.isPointInRect(tarX, tarY, p[0],
			p[1], p[0] + p[2], p[1] + p[3]);
		boolean con;
		if (bx >= 0 && by >= 0)
		{
			short block[] = UIdata.getBlock(bx, by);
			
			int x = block[0] - UIdata.UI_offset_X + UIdata.moveSpace[bx][by].offsetX;
			int y = block[1] - UIdata.UI_offset_Y + UIdata.moveSpace[bx][by].offsetY;
			int w = (block[0] + block[2]) - UIdata.UI_offset_X + UIdata.moveSpace[bx][by].offsetX;
			int h = (block[1] + block[3]) - UIdata.UI_offset_Y + UIdata.moveSpace[bx][by].offsetY;
			con = Tools.isPointInRect(tarX, tarY, x, y, w, h);
		} else
		{
			con = false;
		}
		if (XTeach.IsTeaching && iscon)
		{
			if ((XTeach.curTeach.teachIndex >= XTeach.curTeach.blockPos.length || bx != XTeach.curTeach.blockPos[XTeach.curTeach.teachIndex][0] || by != XTeach.curTeach.blockPos[XTeach.curTeach.teachIndex][1] || XTeach.curTeach.isFigerMoveing || !con))
				iscon = false;
			else
			{
				XTeach.curTeach.teachIndex++;
				XTeach.curTeach.isFigerMoveing = true;
			}
		}
		return iscon;
	}

	public static final void popClip(Graphics g)
	{
		g.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
	}

	/**
	 * Draws a banner centred on y = 192 across 640 px that opens 5 px per call. Text appears only
	 * once LineY reaches 0. The text is re-broken on each call, at 615 or 545 px depending on the
	 * font. With three lines and a line height of 16, totalH is 52 and the open band spans 140 to
	 * 244.
	 */
	public static void promptString(Graphics g, String info)
	{
		if ((LineY -= 5) <= 0)
		{
			LineY = 0;
			showOver = true;
		}
		if (CGame.useFontDrawer)
			CGame.promptLines = Tools.breakString(info, 615);
		else
			CGame.promptLines = Tools.breakString(info, 545);
		totalH = (short)((CGame.useFontDrawer ? dConfig.SF_HEIGHT : dConfig.F_SMALL_DEFAULT.getHeight() - 1 - 8) * (CGame.promptLines.length - 1) + 20);
		int height = 192 - totalH;
		Tools.fillPolygon(g, 0, height + LineY, 640, totalH * 2 - LineY * 2, -802610135);
		g.setColor(11265340);
		g.drawLine(0, 192 - totalH + LineY, 640, 192 - totalH + LineY);
		g.drawLine(0, 192 - totalH - 1 + LineY, 640, 192 - totalH - 1 + LineY);
		g.drawLine(0, totalH + 192 - 1 - LineY, 640, totalH + 192 - 1 - LineY);
		g.drawLine(0, totalH + 192 - LineY, 640, totalH + 192 - LineY);
		if (LineY != 0)
			return;
		for (int i = 0; i < CGame.promptLines.length; i++)
			if (CGame.useFontDrawer)
			{
				FontDrawer.drawString(g, CGame.promptLines[i], 0x140, 192 - (dConfig.SF_HEIGHT >> 1) * (CGame.promptLines.length - 1) + dConfig.SF_HEIGHT * i, 3, 16764023);
			}
			else
			{
				g.setColor(16764023);
				// Anchor 17 is HCENTER | TOP, so each line is centred on x = 320.
				g.drawString(CGame.promptLines[i], 320, (192 - totalH + 3) + (dConfig.F_SMALL_DEFAULT.getHeight() - 1) * i, 17);
			}

	}

	public static final void pushClip(Graphics g)
	{
		savedClipX = g.getClipX();
		savedClipY = g.getClipY();
		savedClipWidth = g.getClipWidth();
		savedClipHeight = g.getClipHeight();
	}

	/**
	 * Converts a percentage to 0 to 255 alpha in the top byte, so 50 gives 127, or 0x7F000000;
	 * color's own top byte must be 0. The fill goes through Nokia DirectGraphics because plain
	 * Graphics fills ignore alpha.
	 */
	public static void renderAlphaRect(Graphics g, int color, int x, int y, int w, int h, int percent_alpha)
	{
		int alpha = 255 * percent_alpha / 100;
		color |= alpha << 24;
		DirectGraphics n_g = DirectUtils.getDirectGraphics(g);
		n_g.fillPolygon(new int[]
		{
			x, x + w, x + w, x
		}, 0, new int[]
		{
			y, y, y + h, y + h
		}, 0, 4, color);
	}

	public static final int FULL_ALPHA = 255;
	static Image mouseSourceImage;
	private static int savedClipX;
	private static int savedClipY;
	private static int savedClipWidth;
	private static int savedClipHeight;
	public static short LineX = 0;
	/**
	 * 20 means closed and 0 means fully open; promptString lowers it by 5 per call.
	 */
	public static short LineY = 20;
	public static short totalH = 20;
	private static short scrollOffset = 0;
	private static String scrollText = "";
	public static boolean showOver;
	/**
	 * Scratch block shared by the draw methods; each call overwrites it.
	 */
	static short currentBlock[] = new short[4];
	/**
	 * Read when the class loads, so CGame.animations must already hold this animation.
	 */
	static Animation iconAnimation = CGame.animations[CGame.equipIconAniID];
	static Image mouseImages[] = new Image[4];
	private static short changeInfoCache[] = new short[54];
	public static int mouseShowPosX[] = new int[4];
	public static int mouseShowPosY[] = new int[4];
	public static int mouse_offsetX = 0;
	public static int mouse_offsetY = 0;
	private static int moveX = 0;
	private static int moveY = 0;
	private static int moveTargetX = 0;
	private static int moveTargetY = 0;
	private static int moveSpeedX = 0;
	private static int moveSpeedY = 0;
	private static int moveAccelX = 10;
	private static int moveAccelY = 10;
	/**
	 * True makes the next drawMoveFrame call start a new run.
	 */
	private static boolean moveFinished = true;
	public static boolean mustUpdatePro;
	/**
	 * Milliseconds before block text starts scrolling.
	 */
	public static final long H_SCROLL_WAIT_TIME = 1500L;
	static int blockScrollOffset;
	static long lastScrollTime;

}
