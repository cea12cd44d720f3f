package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.android.ResName;
import yc.soundmanager.SoundManage;

public class UI_System implements dFormID{
	public static boolean UIEXIT;
	public static boolean isGoodsTipsChangeIn;
	public static boolean isGoodsTipsChangeOut;
	public static boolean isMoving;
	public static boolean isShowTip;
	public static boolean isMoney;//铜钱
	public static boolean isDiamond;//钻石

	public static int battelLevelID;
	public static int batteldif;
	public static int battelCityID;
	public static int realCityID;
	static Image[] buttonImages = new Image[5];

	public static CPet[] pets;

	private static Image frameImage2;

	public static Image help_img;
	public static boolean ishelpIMG;
	static boolean flagE;
	static boolean flagH;
	static boolean flagI;

	private static int cangkuOffsetY;
	private static int cangkuPageCount;
	private static float cangkuScrollOffset;
	private static int animStep;
	// 仓库选中单个包裹横
	private static short cangkuSelCol;
	// 纵坐标
	private static short cangkuSelRow;

	/**
	 * 宝箱抽取
	 */
	public static int dubo_allMoney;
	public static int dubo_allZuanShi;
	public static int dubo_zhu;
	public static short[] zhongjiang_num;
	public static byte awardCode;
	public static void getAward() {
		int getNum = 0;// 中奖个数
		// The last slot of zhongjiang_num is excluded from the count; index 7 is tested separately
		// as a bonus flag, so the array is expected to hold at least eight entries.
		for (int i = 0; i < zhongjiang_num.length - 1; i++) {
			if (zhongjiang_num[i] > 0) {
				getNum++;
			}
		}
		// Payout depends on how many of the first slots hit and whether slot 7 also hit; with no
		// hit in the first slots nothing is paid either way.
		switch (getNum) {
		case 0:
			if (zhongjiang_num[7] > 0) {
				awardCode = 0;
			} else {
				awardCode = 0;
			}
			break;

		case 1:
			if (zhongjiang_num[7] > 0) {
				awardCode = 8;
				CGame.curHero.addMoney(150 * dubo_zhu);// 150
			} else {
				awardCode = 0;
			}
			break;

		case 2:
			if (zhongjiang_num[7] > 0) {
				awardCode = 7;
				CGame.curHero.addMoney(250 * dubo_zhu);// 250
			} else {
				awardCode = 8;
				CGame.curHero.addMoney(150 * dubo_zhu);// 150
			}
			break;

		case 3:
			if (zhongjiang_num[7] > 0) {
				awardCode = 7;
				CGame.curHero.addMoney(250 * dubo_zhu);// 250
			} else {
				awardCode = 8;
				CGame.curHero.addMoney(150 * dubo_zhu);// 150
			}
			break;

		case 4:
			if (zhongjiang_num[7] > 0) {
				awardCode = 6;
				CGame.curHero.addMoney(500 * dubo_zhu);
			} else {
				awardCode = 7;
				CGame.curHero.addMoney(250 * dubo_zhu);
			}
			break;

		case 5:
			if (zhongjiang_num[7] > 0) {
				awardCode = 5;
				CGame.curHero.addMoney(1000 * dubo_zhu);
			} else {
				awardCode = 6;
				CGame.curHero.addMoney(500 * dubo_zhu);
			}
			break;

		case 6:
			if (zhongjiang_num[7] > 0) {
				awardCode = 3;
				// Percentage payouts multiply before dividing so small pools are not truncated to
				// zero, e.g. 1234 * 10 / 100 = 123, then times dubo_zhu.
				CGame.curHero.addMoney(((dubo_allMoney * 10) / 100) * dubo_zhu);
				CGame.curHero.addXuantie(((dubo_allZuanShi * 10) / 100) * dubo_zhu);
			} else {
				awardCode = 4;
				CGame.curHero.addMoney(50000 * dubo_zhu);
				CGame.curHero.addXuantie(20000 * dubo_zhu);
			}
			break;

		case 7:
			if (zhongjiang_num[7] > 0) {
				awardCode = 1;
				// Seven hits plus the bonus slot pay 70% of both pools per stake; without the
				// bonus the share drops to 30%.
				CGame.curHero.addMoney(((dubo_allMoney * 70) / 100) * dubo_zhu);
				CGame.curHero.addXuantie(((dubo_allZuanShi * 70) / 100) * dubo_zhu);
			} else {
				awardCode = 2;
				CGame.curHero.addMoney(((dubo_allMoney * 30) / 100) * dubo_zhu);
				CGame.curHero.addXuantie(((dubo_allZuanShi * 30) / 100) * dubo_zhu);
			}
			break;

		default:
			break;
		}
		// Saved after every draw, including draws that pay nothing, so the stored state matches
		// the spent stake.
		CGame.saveToRms();
	}

	public static int getCityID() {
		return battelCityID;
	}

	/**
	 * 获得当前物品的价格
	 * @param goods
	 * @return
	 */
	public static short getCurGoodsPrice(CGoods goods) {
		return goods.getPrice();
	}

	/**
	 * Maps the goods detail type to an equipment slot index; unknown types, and type 4 with
	 * property[11] other than 0 or 1, return -1.
	 */
	public static int getGoodsPartIndex(CGoods hsEquipGoods) {
		int indexId = -1;
		switch (hsEquipGoods.getDetailType()) {
		case 0:
			indexId = 0;
			break;
		case 1:
			indexId = 1;
			break;
		case 2:
			indexId = 4;
			break;
		case 3:
			indexId = 3;
			break;

		case 4:
			short[] property = hsEquipGoods.property;
			if (property[11] == 0) {
				indexId = 2;
			} else if (property[11] == 1) {
				indexId = 5;
			}
			break;
		}
		return indexId;
	}

	public static int getLevelDif() {
		return batteldif;
	}

	public static int getLevelID() {
		return battelLevelID;
	}

	public static int getRealCityID() {
		return realCityID;
	}

	public static void gundongDlide(int formID, int y, int n, int h, int length, int lineHeight, int step) {
		if (length > lineHeight) {
			// Runs only while a scrollbar grab (gunDongFlag) or a content drag (isDragging) is
			// active; lists no longer than one page never scroll.
			if (gunDongFlag || isDragging) { // 如果鼠标按住区域有物体滑动
				short[] clientArea = UIdata.getOffsetBlock(n, h);
				int dy = 0;
				// y_b of -1 marks the start of a drag, so the first event only records the
				// position and moves nothing.
				if (y_b == -1) {
					// 跳过第一次拖动
					y_b = y;
				} else {
					dy = y - y_b;
				}

				if (gunDongFlag) {
					shopScrollX += dy;
					if (shopScrollX < 0) {
						shopScrollX = 0;
					}
					// The scrollbar thumb is kept inside the client area height minus its own
					// scaled length.
					if (shopScrollX > clientArea[3] - (lineHeight * gunDongRatio)) {
						shopScrollX = (int) (clientArea[3] - (lineHeight * gunDongRatio));
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				} else {
					goodsScrollY += dy;
					// Content offset stays between 0 and -(length - lineHeight) * step, e.g. 10
					// rows, 4 visible, step 51 gives a floor of -306.
					if (goodsScrollY < -(length - lineHeight) * step) {
						goodsScrollY = -(length - lineHeight) * step;
					}
					if (goodsScrollY > 0) {
						goodsScrollY = 0;
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				}
				y_b = y;
			}
		}

	}

	/**
	 * Same drag logic as gundongDlide, applied to the storage list's scroll fields instead of the
	 * goods list's.
	 */
	public static void gundongDlide2(int formID, int y, int n, int h, int length, int lineHeight, int step) {
		if (length > lineHeight) {
			if (gunDongFlag || isDragging) { // 如果鼠标按住区域有物体滑动
				short[] clientArea = UIdata.getOffsetBlock(n, h);
				int dy = 0;
				if (y_b == -1) {
					// 跳过第一次拖动
					y_b = y;
				} else {
					dy = y - y_b;
				}

				if (gunDongFlag) {
					cangkuPageCount += dy;
					if (cangkuPageCount < 0) {
						cangkuPageCount = 0;
					}
					if (cangkuPageCount > clientArea[3]
							- (lineHeight * cangkuScrollOffset)) {
						cangkuPageCount = (int) (clientArea[3] - (lineHeight * cangkuScrollOffset));
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				} else {
					cangkuOffsetY += dy;
					if (cangkuOffsetY < -(length - lineHeight) * step) {
						cangkuOffsetY = -(length - lineHeight) * step;
					}
					if (cangkuOffsetY > 0) {
						cangkuOffsetY = 0;
					}
					if (Math.abs(dy) > 0) {
						isMoving = true;
					}
				}
				y_b = y;
			}
		}
	}

	private static void pointerCangku(int x, int y) {
		// A first tap on a cell only selects it (awardReady); a later tap on a button of block 14
		// confirms or cancels the move.
		if (awardReady && goods_weapon_index != -1) {
			if (UIUtil.isPointerInBlock(14, 2, x, y)) {
				awardReady = false;
				return;
			}
			// CK_SCELET 0 moves from the hero's bag into storage, 1 moves from storage back to the
			// hero.
			if (CK_SCELET == 0) {
				if (UIUtil.isPointerInBlock(14, 4, x, y)) {
					awardReady = false;
					switch (goods_shop_index) {
					case 0:
					case 1: {
						CGoods goods = (CGoods) CGame.curHero.hsEquipList.get(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						// 已装备的物品不能放入仓库
						for (int part = 0; part < 4; part++) {
							if (goods.getKey() == CGame.curHero.getEquipPartKey(part + 22, 0)) {
								return;
							}
						}
						// The hero's entry is removed only when storage accepted the goods, so a
						// failed add loses nothing.
						if (UI_Mainmenu.addAllGoods2(goods)) {
							CGame.curHero.hsEquipList.remove(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						}
						break;
					}
					case 2: {
						CGoods goods = (CGoods) CGame.curHero.hsItemList.get(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						for (int part = 0; part < 4; part++) {
							if (goods.getKey() == CGame.curHero.getEquipPartKey(part + 22, 0)) {
								return;
							}
						}
						if (UI_Mainmenu.addAllGoods(goods, goods.getCount())) {
							CGame.curHero.hsItemList.remove(String.valueOf(showGoods_goodsUI[goods_shop_index][goods_weapon_index]));
						}
						break;
					}
					default:
						break;
					}
					// After a move, every selection index is reset and both lists rebuilt, because
					// the old indices no longer point at the same goods.
					CGame.saveToRms();
					goods_weapon_index = -1;
					good_equip_index = -1;
					selCol = -1;
					selRow = -1;
					cangkuSelCol = -1;
					cangkuSelRow = -1;
					resetGoodsList();
					resetCangkuList();
					return;
				}
			} else if (UIUtil.isPointerInBlock(14, 4, x, y)) {
				awardReady = false;
				CGoods goods = (CGoods) UI_Mainmenu.allGoodsList.get(String.valueOf(CANGKU_LIST[goods_weapon_index]));
				// Type 1 goods go back as equipment, everything else as items with their full
				// count.
				if (goods.getType() == 1 ? CGame.curHero.addAEquip(goods, false, null)
						: CGame.curHero.addItem(goods, goods.getCount(), false, null)) {
					UI_Mainmenu.allGoodsList.remove(String.valueOf(CANGKU_LIST[goods_weapon_index]));
				}
				CGame.saveToRms();
				goods_weapon_index = -1;
				good_equip_index = -1;
				selCol = -1;
				selRow = -1;
				cangkuSelCol = -1;
				cangkuSelRow = -1;
				resetGoodsList();
				resetCangkuList();
				return;
			}
		}
		// A release that ends a drag is not treated as a tap on a cell or button.
		if (!isMoving) {
			if (UIUtil.isPointerInBlock(20, 10, x, y)) {
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
			}
			for (int tab = 0; tab < 3; tab++) {
				// Switching tabs resets scroll and selection so indices from the old tab are never
				// reused.
				if (UIUtil.isPointerInBlock(20, tab + 11, x, y) && goods_shop_index != tab) {
					goods_shop_index = tab;
					goods_weapon_index = -1;
					goodsScrollY = 0;
					shopScrollX = 0;
					selCol = -1;
					selRow = -1;
					awardReady = false;
				}
			}
			short[] offsetBlock = UIdata.getOffsetBlock(20, 15);
			for (short row = 0; row < rowCount; row++) {
				for (short col = 0; col < 5; col++) {
					short[] rect = {(short) (offsetBlock[0] + col * 51), (short) (offsetBlock[1] + row * 51 + goodsScrollY), 46, 46};
					// Hits are limited to the visible 250-pixel window, so cells scrolled outside
					// it cannot be picked, and to cells that hold goods.
					if (x > offsetBlock[0] && y > offsetBlock[1] && x < offsetBlock[0] + 255 - 5
							&& y < offsetBlock[1] + 255 - 5 && UIUtil.isPointerInRect(20, 15, rect, x, y)
							&& row * 5 + col < showGoods_goodsUI[goods_shop_index].length) {
						selCol = col;
						selRow = row;
						goods_weapon_index = row * 5 + col;
						good_equip_index = -1;
						awardReady = true;
						FramePointerXY(offsetBlock[0] + selCol * 51, offsetBlock[1] + selRow * 51 + goodsScrollY, 14, 1, 51, 51);
					}
				}
			}
			short[] cangkuBlock = UIdata.getOffsetBlock(20, 40);
			for (short row = 0; row < animStep; row++) {
				for (short col = 0; col < 5; col++) {
					short[] rect = {(short) (cangkuBlock[0] + col * 51), (short) (cangkuBlock[1] + row * 51 + cangkuOffsetY), 46, 46};
					if (x > cangkuBlock[0] && y > cangkuBlock[1] && x < cangkuBlock[0] + 255 - 5
							&& y < cangkuBlock[1] + 255 - 5 && UIUtil.isPointerInRect(20, 40, rect, x, y)
							&& row * 5 + col < UI_Mainmenu.allGoodsList.size()) {
						cangkuSelCol = col;
						cangkuSelRow = row;
						goods_weapon_index = row * 5 + col;
						good_equip_index = -1;
						awardReady = true;
						FramePointerXY(cangkuBlock[0] + cangkuSelCol * 51, cangkuBlock[1] + cangkuSelRow * 51 + cangkuOffsetY, 14, 1, 51, 51);
					}
				}
			}
			if (UIUtil.isPointerInBlock(20, 14, x, y) && CGame.totalMojin <= 0) {
				initTwoFrame(4);
			}
		}
		// Drag flags are cleared at the end of every pointer release, whether or not it was a tap.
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

	private static void drawSystemMenu(Graphics graphics) {
		drawFrame(graphics, 9);
		if (isPoint) {
			for (int i = 1; i < 14; i++) {
				if (UIUtil.isPointerInBlock(9, i, pointX, pointY)) {
					UIdata.drawSLAni(graphics, 9, i);
				}
			}
		}
		UIdata.drawSLAni(graphics, 9, 9);
		if (!SoundManage.isSoundON) {
			UIdata.drawSLAni(graphics, 9, 12);
		}
		if (ishelpIMG) {
			// The help image is loaded on first display and kept afterwards.
			if (help_img == null) {
				help_img = Tools.loadImage("help1", help_img);
			}
			graphics.drawImage(help_img, 0, 0, 0);
		}
	}

	public static boolean handlerTip() {
		boolean handled = false;
		if (isShowTip && UIUtil.showOver) {
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
				UIUtil.clearData();
				tip = "";
			}
			handled = true;
		}
		return handled;
	}

	public static void hatchEeg() {
		if (isMoney) {
			// A coin hatch costs 200 and succeeds when the roll is at least 75, giving each of
			// five pet IDs a 5-point band.
			if (CGame.totalMoney >= 200) {
				int random = Tools.random(0, 100);
				// During the tutorial the rolls are fixed so the hatch always succeeds with a
				// known result.
				if (XTeach.IsTeaching) {
					random = 78;
				}
				int hatched;
				if (random < 0 || random >= 75) {
					CPet pet = new CPet();
					pet.isPet = true;
					if (random >= 75 && random < 80) {
						pet.setPetID(1);
					} else if (random >= 80 && random < 85) {
						pet.setPetID(2);
					} else if (random >= 85 && random < 90) {
						pet.setPetID(3);
					} else if (random >= 90 && random < 95) {
						pet.setPetID(4);
					} else if (random >= 95 && random < 100) {
						pet.setPetID(5);
					}
					int propertyRandom = Tools.random(0, 100);
					if (XTeach.IsTeaching) {
						propertyRandom = 98;
					}
					// Extra property count: under 50 gives 0, 50 to 69 gives 1, 70 to 84 gives 2,
					// 85 to 94 gives 3, 95 and up gives 4; those flags are set from index 0.
					int propertyCount = propertyRandom >= 0 && propertyRandom < 50 ? 0
							: propertyRandom >= 50 && propertyRandom < 70 ? 1
							: propertyRandom >= 70 && propertyRandom < 85 ? 2
							: propertyRandom >= 85 && propertyRandom < 95 ? 3 : propertyRandom >= 95 && propertyRandom < 100 ? 4 : 0;
					for (int j = 0; j < propertyCount; j++) {
						pet.petProperty[j] = true;
					}
					CGame.curHero.addAPet(pet);
					// The previous and new pet animation IDs are recorded before the list is
					// rebuilt; the new animation is loaded only if it differs.
					perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					curPetId = CPet.XLAniID[pet.getPetID()];
					if (pet.getPetID() != pets[curPetKey].getPetID()) {
						CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
					}
					hatched = 1;
				} else {
					CGame.addTips("\u5b75\u5316\u5931\u8d25");
					hatched = 0;
				}
				// property[27] counts the remaining hatches of the selected egg; at zero the entry
				// with key "0" is removed.
				pets[curPetKey].property[27]--;
				CGame.curHero.addMoney(-200);
				if (pets[curPetKey].property[27] <= 0) {
					CGame.curHero.hsPetList.remove("0");
					if (hatched == 0) {
						perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					}
				}
				// The pet list is rebuilt before reselecting, since adding or removing pets shifts
				// the grid indices.
				initCPetList();
				if (hatched != 0) {
					// The new pet's index is turned into grid coordinates with five columns, e.g.
					// index 7 gives column 2, row 1.
					selCol = (short) ((curPetKey = (short) checkAPet(CGame.curHero.addPetIndex)) % 5);
					selRow = (short) (curPetKey / 5);
				} else if (pets != null) {
					curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
				} else {
					curPetId = -1;
				}
			} else {
				CGame.addTips("\u91d1\u5e01\u4e0d\u591f\uff0c\u8bf7\u5230\u5546\u57ce\u8d2d\u4e70");
			}
		}
		if (isDiamond) {
			if (CGame.totalMojin > 0) {
				int random = Tools.random(0, 100);
				if (XTeach.IsTeaching) {
					random = 50;
				}
				int hatched;
				// A diamond hatch costs one unit and succeeds at 40 and above, with 12-point bands
				// per pet ID, so it succeeds more often than the coin hatch.
				if (random < 0 || random >= 40) {
					CPet pet = new CPet();
					pet.isPet = true;
					if (random >= 40 && random < 52) {
						pet.setPetID(1);
					} else if (random >= 52 && random < 64) {
						pet.setPetID(2);
					} else if (random >= 64 && random < 76) {
						pet.setPetID(3);
					} else if (random >= 76 && random < 88) {
						pet.setPetID(4);
					} else if (random >= 88 && random < 100) {
						pet.setPetID(5);
					}
					int propertyRandom = Tools.random(0, 100);
					if (XTeach.IsTeaching) {
						propertyRandom = 52;
					}
					int propertyCount = propertyRandom >= 0 && propertyRandom < 50 ? 0
							: propertyRandom >= 50 && propertyRandom < 70 ? 1
							: propertyRandom >= 70 && propertyRandom < 85 ? 2
							: propertyRandom >= 85 && propertyRandom < 95 ? 3 : propertyRandom >= 95 && propertyRandom < 100 ? 4 : 0;
					for (int j = 0; j < propertyCount; j++) {
						pet.petProperty[j] = true;
					}
					CGame.addTips("\u5b75\u5316\u6210\u529f");
					CGame.curHero.addAPet(pet);
					perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					curPetId = CPet.XLAniID[pet.getPetID()];
					if (pet.getPetID() != pets[curPetKey].getPetID()) {
						CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
					}
					hatched = 1;
				} else {
					CGame.addTips("\u5b75\u5316\u5931\u8d25");
					hatched = 0;
				}
				pets[curPetKey].property[27]--;
				CGame.curHero.addXuantie(-1);
				if (pets[curPetKey].property[27] <= 0) {
					CGame.curHero.hsPetList.remove("0");
					if (hatched == 0) {
						perPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					}
				}
				initCPetList();
				if (hatched != 0) {
					selCol = (short) ((curPetKey = (short) checkAPet(CGame.curHero.addPetIndex)) % 5);
					selRow = (short) (curPetKey / 5);
				} else if (pets != null) {
					curPetId = CPet.XLAniID[pets[curPetKey].getPetID()];
					CGame.loadAnimation(ResName.FN_ANIMATION, new int[]{curPetId}, CGame.animations, CGame.aniMlgs);
				} else {
					curPetId = -1;
				}
			} else {
				CGame.addTips("\u94bb\u77f3\u4e0d\u591f\uff0c\u8bf7\u5230\u5546\u57ce\u8d2d\u4e70");
			}
		}
		if (!isMoney && !isDiamond) {
			CGame.addTips("\u8bf7\u9009\u62e9\u91d1\u5e01\u6216\u94bb\u77f3");
		}
	}

	// 物品显示
	public static short[][] showGoods_goodsUI;
	public static short[] CANGKU_LIST;
	public static String tip;

	private static int shopScrollX;
	private static int goodsScrollY;
	// 当前行数
	private static int rowCount;
	private static float gunDongRatio;
	// 选中单个包裹横坐标
	private static short selCol;
	// 纵坐标
	private static short selRow;

	// 选中分页
	public static int goods_shop_index;
	public static int goods_weapon_index;

	public static int good_equip_index;

	public static byte CK_SCELET;// equip 0 cangku 1

	public static int y_b;
	public static boolean isPoint;
	public static int pointX;
	public static int pointY;
	public static CPet pet;
	public static short curPetKey;
	public static short curPetId;
	public static short perPetId;
	private static boolean awardReady;// 选中物品进入点击条件
	private static boolean gunDongFlag;
	private static boolean isDragging;
}
