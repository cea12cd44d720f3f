package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;

public class UI_System implements dFormID {

	static Image[] panelImgs = new Image[5];
	static Image[] blockImgs = new Image[7];
	public static Image zhuangbei_img;
	private static Image barImage, frameImage2;
	private static Image iconImage;
	/** 背包页拥有的页数 */
	private static int beiBaoPageCount;
	static Image backgroundImg;
	public static int curAchievementPageIndex;
	public static CGoods curGoods;
	public static byte goodsThirdState;
	public static boolean isMoving;
	public static boolean isPoint;
	public static int pointX, pointY;
	public static short[] CANGKU_LIST;
	static boolean flagI;
	private static int cangkuOffsetY;
	private static int animStep;
	private static short cangkuSelCol, cangkuSelRow;
	private static int shopScrollY, shopScrollX;
	private static int rowCount;
	private static short selCol, selRow;
	private static short rewardIndexX;
	public static Image jing_img, you_img;
	/** 待加入背包的奖励物品 */
	public static CGoods[] OffAddGoods;
	public static int curAchievenmentIndex;
	/** 当前物品分页索引 */
	public static int goods_shop_index;
	/** 背包物品索引 */
	public static int goods_weapon_index;
	/** 人物身上的装备索引 */
	public static int good_equip_index;
	/** 显示物品信息的二维数组 */
	public static short[][] showGoods_goodsUI;

	public static byte CK_SCELET;// 悬浮框来源：0 为物品栏，其它为仓库
	/** 购买物品数量 */
	public static short shopGoodsNum;

	public static void addJianNum() {
		if (addNum)
			shopGoodsNum++;
		if (jianNum) {
			// Decreasing never goes below 1: a count of 1 stays 1. Both flags set at once leave
			// the count unchanged.
			if (--shopGoodsNum <= 0)
				shopGoodsNum = 1;
		}
	}

	public static boolean addNum;
	public static boolean jianNum;
	private static boolean awardReady;
	private static boolean gunDongFlag;
	private static boolean isDragging;

	private static void drawGoodsGrid(Graphics g, int id, int position) {
		int goodsCount = showGoods_goodsUI[goods_shop_index].length;
		// Page count is the ceiling of goodsCount / 16, so 17 goods give 2 pages and 0 goods give
		// 0 pages.
		beiBaoPageCount = (goodsCount % 16 == 0 ? (goodsCount / 16) : (goodsCount / 16 + 1));
		short[] point = UIdata.getOffsetBlock(id, position);
		int x = -1;
		if (goods_shop_index == 0) {
			for (int i = 0; i < showGoods_goodsUI[goods_shop_index].length; i++) {
				// Tabs 0 and 1 look items up in hsEquipList by the stringified key; a key missing
				// from the table would make tmp null and the icon call fail.
				CGoods tmp = (CGoods) CGame.heros[0].hsEquipList.get(showGoods_goodsUI[goods_shop_index][i] + "");

				// x starts at -1 and is pre-incremented, so it cycles 0..4 and wraps to 0 every
				// fifth item, matching the row index i / 5.
				if (++x == 5) {
					x = 0;
				}
				UIUtil.drawIconInXY(g, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, tmp.getIconID());
				// property[4] is shown as "+n" with n = property[4] - 1, so a value of 3 draws
				// "+2" and a value of 1 draws nothing.
				if (tmp.property[4] > 1) {
					UntilNum.drawStringNumInPos(g, "+" + (tmp.property[4] - 1), point[0] + x * 51 + 30, point[1]
							+ (i / 5) * 51 + shopScrollY + 5, 14, 0);
				}
				if (Data.EQUIP_INFO[tmp.getDataID()][8] == 2) {
					g.drawImage(jing_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
				} else if (Data.EQUIP_INFO[tmp.getDataID()][8] == 1) {
					g.drawImage(you_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
				}
				// Tab 0 marks an item as worn only when it matches equip part 22.
				if (CGame.curHero != null && showGoods_goodsUI[goods_shop_index][i] == CGame.curHero.getEquipPartKey(22, 0)) {
					g.drawImage(zhuangbei_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
				}
				g.setColor(0xff0000);
				if (tmp.getCount() > 1) {
					g.drawString(tmp.getCount() + "", point[0] + x * 51 + 25, point[1] + (i / 5) * 51 + shopScrollY
							+ 28, 0);
				}
				// curGoods is set as a side effect of drawing, so it only tracks
				// goods_weapon_index on tab 0 and only after a paint.
				if (goods_weapon_index == i) {
					curGoods = tmp;
					if (goodsThirdState <= 0) {
					} else {
					}
				}
			}
			return;
		}
		if (goods_shop_index == 1) {
			for (int i = 0; i < showGoods_goodsUI[goods_shop_index].length; i++) {
				CGoods tmp = (CGoods) CGame.heros[0].hsEquipList.get(showGoods_goodsUI[goods_shop_index][i] + "");

				if (++x == 5) {
					x = 0;
				}
				UIUtil.drawIconInXY(g, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, tmp.getIconID());

				// Tab 1 checks equip parts 23 to 25; the level and quality badges are drawn inside
				// this loop, so each is drawn three times over the same cell.
				for (int j = 1; j < 4; j++) {
					if (CGame.curHero != null
							&& showGoods_goodsUI[goods_shop_index][i] == CGame.curHero.getEquipPartKey(22 + j, 0)) {
						g.drawImage(zhuangbei_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
					}
					if (tmp.property[4] > 1) {
						UntilNum.drawStringNumInPos(g, "+" + (tmp.property[4] - 1), point[0] + x * 51 + 30, point[1]
								+ (i / 5) * 51 + shopScrollY + 5, 14, 0);
					}
					if (Data.EQUIP_INFO[tmp.getDataID()][8] == 2) {

						g.drawImage(jing_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
					} else if (Data.EQUIP_INFO[tmp.getDataID()][8] == 1) {

						g.drawImage(you_img, point[0] + x * 51, point[1] + (i / 5) * 51 + shopScrollY, 0);
					}
				}

				g.setColor(0xff0000);
				if (tmp.getCount() > 1) {
					g.drawString(tmp.getCount() + "", point[0] + x * 51 + 25, point[1] + (i / 5) * 51 + shopScrollY
							+ 28, 0);
				}
			}
		} else {
			int xx = -1;
			for (int i = 0; i < showGoods_goodsUI[goods_shop_index].length; i++) {
				// Every tab other than 0 and 1 reads from hsItemList instead of hsEquipList.
				CGoods tmp = (CGoods) CGame.heros[0].hsItemList.get(showGoods_goodsUI[goods_shop_index][i] + "");
				if (++xx == 5) {
					xx = 0;
				}
				UIUtil.drawIconInXY(g, point[0] + xx * 51, point[1] + (i / 5) * 51 + shopScrollY, tmp.getIconID());

				g.setColor(0xff0000);
				// Items show their count from 1 upward, while equipment shows it only above 1.
				if (tmp.getCount() > 0) {
					g.drawString(tmp.getCount() + "", point[0] + xx * 51 + 25, point[1] + (i / 5) * 51 + shopScrollY
							+ 28, 0);
				}
			}
		}
	}

	/**
	 * 将奖励物品加入背包，类型为 1 的作为装备加入，其它作为道具加入；全部加入成功时返回 true
	 */
	public static boolean addSaoDao() {
		boolean addOver = false;
		// Each reward that is added is nulled out, so calling again only retries the ones that did
		// not fit.
		for (int i = 0; i < OffAddGoods.length; i++) {
			if (OffAddGoods[i] != null) {
				if (OffAddGoods[i].getType() == 1) {

					if (CGame.curHero.addAEquip(OffAddGoods[i], false, null))
						OffAddGoods[i] = null;
				} else {
					if (CGame.curHero.addItem(OffAddGoods[i], OffAddGoods[i].getCount(), false, null))
						OffAddGoods[i] = null;
				}
			}
		}
		// Returns true only when every slot is now null; an empty array also gives true.
		for (int i = 0; i < OffAddGoods.length; i++) {
			if (OffAddGoods[i] != null) {
				return addOver;
			}
		}
		addOver = true;
		return addOver;
	}

	/** 初始化界面位置 */
	private static void initShopUI() {
		UITools.initUIPos(26, 1);
		UITools.initUIPos(44, 3);
	}

	/**
	 * 商店页点击处理：悬浮框按钮、分页按钮、物品栏、人物装备栏和扩充背包按钮
	 */
	private static void handleShopClick(int mouseX, int mouseY) {

		if (awardReady) {
			if (UIUtil.isPointerInBlock(14, 2, mouseX, mouseY)) {
				awardReady = false;
				return;
			} else if (goods_shop_index == 0 || goods_shop_index == 1) {
				// Equipping is refused if the selected key already sits in any equip part.
				if (goods_weapon_index != -1 && isPointerInRect(mouseX, mouseY, 16, 1, 14, 4)) {
					for (int i = 0; i < CGame.curHero.equipsPart.length; i++) {
						if (showGoods_goodsUI[goods_shop_index][goods_weapon_index] == CGame.curHero.equipsPart[i]) {
							return;
						}
					}
					CGoods tmp = (CGoods) CGame.curHero.hsEquipList.get(showGoods_goodsUI[goods_shop_index][goods_weapon_index]
							+ "");
					
					// Part 22 + detail type is the slot the new item goes into; whatever is
					// already there is taken off first.
					int oldEquipId = CGame.heros[0].getEquipPartKey(22 + tmp.getDetailType(), 0);
					CGoods oldEquip = null;
					if (oldEquipId >= 0) {
						oldEquip = (CGoods) CGame.heros[0].hsEquipList.get(oldEquipId + "");
						CGame.curHero.putOffEquip(oldEquip, 0);
					}
					int putOnEquip = CGame.curHero.putOnEquip(showGoods_goodsUI[goods_shop_index][goods_weapon_index], 0);
					// If putting on fails (-1), the old item is put back so the slot is not left
					// empty.
					if (putOnEquip == -1) {
						if (oldEquip != null) {
							CGame.curHero.putOnEquip(oldEquip, 0);
						}
					}
					return;
				} else if (good_equip_index != -1 && isPointerInRect(mouseX, mouseY, 16, 2, 14, 4)) {
					int equipi = CGame.heros[0].getEquipPartKey(22 + good_equip_index, 0);
					if (equipi >= 0) {
						CGoods tmp = (CGoods) CGame.heros[0].hsEquipList.get(equipi + "");
						CGame.curHero.putOffEquip(tmp, 0);
						awardReady = false;
						good_equip_index = -1;
						return;
					}
				}
			}
		}

		if (!isMoving) {
			changPage(5, 8, mouseX, mouseY);
			for (int i = 0; i < 3; i++) {
				if (UIUtil.isPointerInBlock(5, i + 15, mouseX, mouseY)) {
					// Changing tab resets the selection and scroll so indices from the old tab are
					// not used on the new list.
					if (goods_shop_index != i) {
						goods_shop_index = i;
						goods_weapon_index = -1;
						shopScrollY = 0;
						shopScrollX = 0;
						selCol = -1;
						selRow = -1;
						awardReady = false;
					}
				}
			}
			short[] point = UIdata.getOffsetBlock(5, 22);
			// rowCount comes from the last drawShopPage call, so a click before the first paint
			// finds no cells.
			for (short y = 0; y < rowCount; y++) {
				for (short x = 0; x < 5; x++) {
					short[] rect = new short[] { (short) (point[0] + x * 51), (short) (point[1] + y * 51 + shopScrollY),
							46, 46 };
					// Only clicks inside the 250x250 grid area count, so scrolled cells outside
					// the clip cannot be hit.
					if (mouseX > point[0] && mouseY > point[1] && mouseX < point[0] + 255 - 5
							&& mouseY < point[1] + 255 - 5) {
						if (UIUtil.isPointerInRect(5, 22, rect, mouseX, mouseY)) {

							// Cells beyond the end of the list in the last row cannot be selected;
							// the index is y * 5 + x.
							if (y * 5 + x < showGoods_goodsUI[goods_shop_index].length) {
								selCol = x;
								selRow = y;
								goods_weapon_index = y * 5 + x;
								good_equip_index = -1;
								awardReady = true;
								FramePointerXY(point[0] + selCol * 51, point[1] + selRow * 51 + shopScrollY, 14, 1,
										51, 51);
							}
						}
					}
				}
			}

			for (int i = 0; i < 4; i++) {
				// An equipped slot can only be selected when that part holds an item (key >= 0).
				if (UIUtil.isPointerInBlock(5, 18 + i, mouseX, mouseY)
						&& CGame.heros[0].getEquipPartKey(22 + i, 0) >= 0) {
					good_equip_index = i;
					goods_weapon_index = -1;
					awardReady = true;
					short[] offsetBlock = UIdata.getOffsetBlock(5, 18 + i);
					FramePointerXY(offsetBlock[0], offsetBlock[1], 14, 1, 51, 51);
				}
			}
			if (UIUtil.isPointerInBlock(5, 59, mouseX, mouseY)) {
				// Expanding the bag needs a positive totalMojin; otherwise a tip is shown, plus a
				// purchase frame when isbuygame is set.
				if (CGame.totalMojin > 0)
					CGame.curHero.addBeiBaoNum();
				else {
					if (MessageSMS.isbuygame)
						initTwoFrame(4);
					CGame.addTips("没有钻石了");
				}
			}
		}
		// Drag and scroll flags are cleared after every click so the next tap counts as a fresh
		// selection.
		if (isMoving) {
			isMoving = false;
		}
		if (gunDongFlag) {
			gunDongFlag = false;
		}
		if (isDragging) {
			isDragging = false;
		}
	}

	/**
	 * 商店页绘制：物品栏、仓库栏、滚动条和悬浮框
	 */

	private static void drawShopPage(Graphics g) {

		drawFrame(g, 20);
		drawMoJin(g, 20, 67);
		// Rows are the ceiling of count / 5; 11 goods give 3 rows.
		rowCount = showGoods_goodsUI[goods_shop_index].length / 5;
		if (showGoods_goodsUI[goods_shop_index].length % 5 > 0) {
			rowCount++;
		}
		if (iconImage != null) {
			UI_System.drawGunDong(g, 20, 65, rowCount, 5, 51, iconImage);
		}

		UIdata.drawSLAni(g, 20, goods_shop_index + 11);

		short[] offset_shop = UIdata.getOffsetBlock(20, 15);

		// The clip keeps the scrolled grid inside its 250x250 window; it is reset to the full
		// 640x384 screen afterwards.
		g.setClip(offset_shop[0], offset_shop[1], 250, 250);

		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < 5; j++) {
				UIUtil.drawIconbackInPos(g, barImage, offset_shop[0] + j * 51, offset_shop[1] + i * 51 + shopScrollY);

			}
		}
		if (selCol != -1 && selRow != -1) {
			UIUtil.drawIconbackInPos(g, frameImage2, offset_shop[0] + selCol * 51, offset_shop[1] + selRow * 51
					+ shopScrollY);
		}

		// 物品栏图标显示
		UI_System.drawGoodsGrid(g, 20, 15);

		g.setClip(0, 0, 640, 384);
		// animStep holds the storage row count, the ceiling of CANGKU_LIST.length / 5.
		animStep = CANGKU_LIST.length / 5;
		if (CANGKU_LIST.length % 5 > 0) {
			animStep++;
		}
		if (iconImage != null) {
			UI_System.drawGunDong2(g, 20, 66, animStep, 5, 50, iconImage);
		}
		// 存储物品
		short[] offset_cangku = UIdata.getOffsetBlock(20, 40);
		g.setClip(offset_cangku[0], offset_cangku[1], 250, 250);
		for (int i = 0; i < animStep; i++) {
			for (int j = 0; j < 5; j++) {
				// Storage cells use a 50-pixel pitch, but the selection frame below uses 51, so it
				// drifts one pixel per row or column.
				UIUtil.drawIconbackInPos(g, barImage, offset_cangku[0] + j * 50, offset_cangku[1] + i * 50
						+ cangkuOffsetY);

			}
		}
		if (cangkuSelCol != -1 && cangkuSelRow != -1) {
			UIUtil.drawIconbackInPos(g, frameImage2, offset_cangku[0] + cangkuSelCol * 51, offset_cangku[1]
					+ cangkuSelRow * 51 + cangkuOffsetY);
		}
		// 存储物品显示
		UI_System.drawCangKuList(g);
		g.setClip(0, 0, 640, 384);

		if (awardReady && goods_weapon_index != -1) {// 绘制悬浮框
			// CK_SCELET picks the popup's source: 0 shows details from the goods list, anything
			// else reads CANGKU_LIST with the same goods_weapon_index.
			if (CK_SCELET == 0) {
				drawGoodsDetail(g, showGoods_goodsUI[goods_shop_index][goods_weapon_index]);
			} else {
				CGoods goods = null;
				int bno = CANGKU_LIST[goods_weapon_index];// 存储物品编号
				drawFrame(g, 14);
				if (isPoint) {
					for (int i = 1; i <= 2; i++) {
						if (UIUtil.isPointerInBlock(14, i, pointX, pointY)) {
							UIdata.drawSLAni(g, 14, i);
						}
					}
				}
				UIdata.getOffsetBlock(14, 4);
				UIdata.getOffsetBlock(16, 5);
				if (goods_weapon_index != -1) {
					drawSLAniBtn(g, 16, 5, 14, 4);
					// Storage goods are found in allGoodsList by number; a missing entry shows the
					// fallback text.
					goods = (CGoods) UI_Mainmenu.allGoodsList.get("" + bno);
				}
				if (goods != null) {
					UIdata.drawTxt(g, goods.b(), 14, 3, 20, -1, -1, 0);
				} else {
					UIdata.drawTxt(g, "没有此物品信息", 14, 3, 20, 0xffff, 0xcff, 0);
				}
			}
		}
	}

	/** 成就界面初始化 */
	private static void initAchievementUI() {
		UITools.initUIPos(26, 1);
		UITools.initUIPos(42, 3);
		UITools.initUIPos(43, 0);
		curAchievementPageIndex = 0;
		curAchievenmentIndex = -1;
	}

	/**
	 * 技能页点击处理：翻页、选择技能、升级技能
	 */

	private static void handleSkillClick(int mouseX, int mouseY) {
		changPage(6, 7, mouseX, mouseY);

		for (int i = 0; i < 8; i++) {
			if (UIUtil.isPointerInBlock(6, 17 + i, mouseX, mouseY)) {

				// The chosen skill slot stays selected until another is tapped, so the upgrade
				// button acts on the last one picked (0 at first).
				rewardIndexX = (short) i;
			}
		}
		if (UIUtil.isPointerInBlock(6, 15, mouseX, mouseY)) {
			CGame.curHero.upSkillLev(rewardIndexX);
			// Each upgrade tap saves at once, so a skill level is never lost on exit.
			CGame.saveToRms();

		}

		if (UIUtil.isPointerInBlock(6, 6, mouseX, mouseY)) {

		}
	}

}
