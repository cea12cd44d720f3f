package yc.game;

import java.util.Enumeration;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;

public class UI_System implements dFormID
{
	public static int curBattlePageIndex;
	public static int batteldif;
	public static int fuBenSPace;
	public static int MAXDIF;
	public static int curX;
	public static int endX;
	public static Image[] image_fuben;
	public static Image[] image_fubenname;
	public static Image[] image_fubenIndex;

	public static int curLevelIndex;
	/** 商店类型 0-商人出售 1-回收 */
	public static byte shop_type;
	/** 商店类型下的子分类 */
	public static int shop_type_index;
	/** 商店商品列表 */
	private static short[][] shopGoodsIds;
	/** 商店当前页码 */
	private static int shopPageIndex;
	/** 商店当前页商品数据 CGoods[] */
	public static CGoods[] shopGood;
	/** 当前商店的类型 */
	public static byte curShopType;
	public static short disCount;
	static boolean flagD;
	static boolean flagF;
	static boolean flagI;
	private static boolean flagAb;

	private static boolean initDone;
	private static boolean heChengFlagB;
	private static boolean heChengFlagC;

	private static int beiBaoPageCount;
	private static short[] asc2Table;
	public static short[][] showGoods_goodsUI;
	static Image[] blockImgs = new Image[7];
	public static byte dealer_index;


	static Image backgroundImg;
	public static Image img_passed;
	public static int shop_weapon_index;
	public static CGoods curShopGoods;
	private static Image frameImage2;
	public static Image zhuangbei_img;
	public static float[] floatTable;

	public static Image jing_img;
	public static Image you_img;
	public static CPet pet;
	public static int curshangchengKey;
	public static boolean isQiangHuaing;
	public static boolean isShowTwoFrame;
	public static boolean twoFrameMain;
	public static boolean twoFrameIn;
	public static boolean twoFrameOut;

	public static void initForm_xmr_zhuanjing() {
		UITools.initUIPos(7, 3);
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");
		beiBaoPageCount = 0;
		shopPageIndex = 0;
		isQiangHuaing = false;
		flagAb = false;
		floatTable = new float[4];

		// Sized to the number of equipment entries; the two passes together write one entry per
		// key as long as each item matches at most one slot.
		short[] arrayTemp = new short[CGame.heros[0].hsEquipList.size()];
		Enumeration e = CGame.heros[0].hsEquipList.keys();
		String key;
		short temp;
		CGoods commodity;
		int index = 0;
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			commodity = (CGoods) CGame.heros[0].hsEquipList.get(key);
			for (int j = 0; j < 4; j++) {
				// An equipped item is listed here once per matching slot among the four parts
				// checked (getEquipPartKey(22..25, 0)), so the first pass puts equipped keys at
				// the front of asc2Table.
				if (commodity.getKey() == CGame.curHero
						.getEquipPartKey(j + 22, 0)) {// 已装备的装备
					temp = (short) Integer.parseInt(key);
					arrayTemp[index++] = temp;
				}
			}
		}
		// Second pass over the same keys appends every item that matched no slot, so asc2Table
		// holds equipped items first, then the rest, each in hashtable key order.
		e = CGame.heros[0].hsEquipList.keys();
		while (e.hasMoreElements()) {// 没有装备的
			key = (String) e.nextElement();
			commodity = (CGoods) CGame.heros[0].hsEquipList.get(key);
			boolean flag = false;
			for (int j = 0; j < 4; j++) {
				if (commodity.getKey() == CGame.curHero
						.getEquipPartKey(j + 22, 0)) {
					flag = true;
				}
			}
			if (!flag) {
				temp = (short) Integer.parseInt(key);
				arrayTemp[index++] = temp;
			}
		}
		// index is how many keys both passes wrote; the table is trimmed to that count so no zero
		// padding is left at the end.
		asc2Table = new short[index];// 所有装备
		System.arraycopy(arrayTemp, 0, asc2Table, 0, index);

		shop_weapon_index = -1;
		initBeiBaoEquipList();
	}
	public static void initGoodsTips(){
		UITools.initUIPos(48, 2);
	}
	public static void initPackList() {
		int[] equipCount = new int[4];
		short[][] equipPound = new short[4][CGame.heros[0].hsEquipList
				.size()];

		Enumeration equips = CGame.heros[0].hsEquipList.keys();
		while (equips.hasMoreElements()) {
			String key = (String) equips.nextElement();
			CGame.heros[0].hsEquipList.get(key);
		}
		// Only rows 0 and 1 are set, from counts that are still zero, so they start empty; row 1
		// is then replaced by the item list below.
		for (int i = 0; i < 2; i++) {
			showGoods_goodsUI[i] = new short[equipCount[i]];
			System.arraycopy(equipPound[i], 0, showGoods_goodsUI[i], 0,
					equipCount[i]);
			showGoods_goodsUI[i] = sortEquip(showGoods_goodsUI[i]);
		}

		// 计算背包里面的道具
		Enumeration ItemEnumeration = CGame.heros[0].hsItemList.keys();
		short[] ItemArray = new short[CGame.heros[0].hsItemList.size()];
		int j = 0;
		CGoods commomdity;
		while (ItemEnumeration.hasMoreElements()) {
			String itemKey = (String) ItemEnumeration.nextElement();
			commomdity = (CGoods) CGame.heros[0].hsItemList.get(itemKey);
			// Only items of detail type 0 are listed in the pack view.
			if (commomdity.getDetailType() == 0) {
				ItemArray[j++] = (short) Integer.parseInt(itemKey);
			}
		}
		showGoods_goodsUI[1] = new short[j];
		System.arraycopy(ItemArray, 0, showGoods_goodsUI[1], 0, j);
	}
	public static void initShopGood() {
		// 每页16个商品
		shopGood = new CGoods[16];
		if (shop_type == 0) {
			for (int i = 0; i < shopGood.length; i++) {
				// Paging rule: slot i of page p shows id p*16+i, so page 1 covers ids 16..31;
				// slots past the end of the list stay null.
				if (shopPageIndex * 16 + i < shopGoodsIds[shop_type_index].length) {
					shopGood[i] = CGoods
							.createGoods(
									shop_type_index == 0 ? (short) 1
											: (short) 0,
									shopGoodsIds[shop_type_index][shopPageIndex
											* 16 + i],
									new int[3]);
				}
			}
		} else if (shop_type == 1) {
			for (int i = 0; i < shopGood.length; i++) {
				if (shopPageIndex * 16 + i < shopGoodsIds[shop_type_index].length) {
					// In sell-back mode the entries are the hero's own items, looked up by their
					// key turned into a string, not newly created goods.
					shopGood[i] = shop_type_index == 0 ? (CGoods) CGame.heros[0].hsEquipList
							.get(""
									+ shopGoodsIds[shop_type_index][shopPageIndex
											* 16 + i])
							: (CGoods) CGame.heros[0].hsItemList
									.get(""
											+ shopGoodsIds[shop_type_index][shopPageIndex
													* 16
													+ i]);
				}
			}
		}
	}
	public static void initShopGood_xmr() {
		// Unlike initShopGood this is not paged: one CGoods per id in the current category, so
		// shopGoodsIds must be built first by initShopList_xmr.
		shopGood = new CGoods[shopGoodsIds[shop_type_index].length];
		if (shop_type == 0) {
			switch (shop_type_index) {
			case 0:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 1,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 1:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 1,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 2:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 0,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 3:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods(
									(short) 0,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			}
		} else if (shop_type == 1) {
			switch (shop_type_index) {
			case 0:
				for (int i = 0; i < shopGood.length; i++) {
					// Categories 0 and 1 read from the equipment table, 3 from the item table,
					// while 2 creates fresh goods from the ids.
					shopGood[i] = (CGoods) CGame.heros[0].hsEquipList.get(""
							+ shopGoodsIds[shop_type_index][i]);
				}
				break;
			case 1:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = (CGoods) CGame.heros[0].hsEquipList.get(""
							+ shopGoodsIds[shop_type_index][i]);
				}
				
				break;
			case 2:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = CGoods
							.createGoods((short) 0,
									shopGoodsIds[shop_type_index][i],
									new int[3]);
				}
				break;
			case 3:
				for (int i = 0; i < shopGood.length; i++) {
					shopGood[i] = (CGoods) CGame.heros[0].hsItemList.get(""
							+ shopGoodsIds[shop_type_index][i]);
				}
				break;

			}
		}
	}

	/**
	 * Builds the four category id lists: 0 holds equipment of grade 0, 1 holds graded equipment
	 * ordered by grade 1 to 4, 2 holds goods of detail type 0 and 3 goods of detail type 4. It
	 * then fills shopGood from them.
	 */
	public static void initShopList_xmr() {
		shop_weapon_index = -1;
		shopGoodsIds = new short[4][];// 开始为初始化
		curShopType = shop_type;
		int[] equipCount;
		short[][] equipPound;
		shop_weapon_index = -1;
		curShopGoods = null;
		switch (shop_type) {
		case 0:// 商人出售的商品
			disCount = Data.DEALER_INFO[dealer_index][0];
			// The dealer value is scaled by ten, so a stored 8 gives a disCount of 80.
			disCount *= 10;
			shopGoodsIds[0] = new short[0];
			equipCount = new int[1];
			equipPound = new short[1][Data.DEALER_EQUIP[dealer_index].length];

			int c = 0;
			for (int i = 0; i < equipPound[0].length; i++) {
				short equipID = Data.DEALER_EQUIP[dealer_index][i];
				short example = Data.EQUIP_INFO[equipID][3];
				if (example == 0) {
					// example is always 0 on this line, so this always writes to row 0.
					equipPound[example][c++] = equipID;
				}
			}
			equipCount[0] = c;
			shopGoodsIds[0] = new short[equipCount[0]];
			System.arraycopy(equipPound[0], 0, shopGoodsIds[0], 0,
					equipCount[0]);

			equipCount = new int[4];
			equipPound = new short[4][Data.DEALER_EQUIP[dealer_index].length];
			for (int i = 0; i < equipPound[0].length; i++) {
				short equipID = Data.DEALER_EQUIP[dealer_index][i];
				int grade = Data.EQUIP_INFO[equipID][3];
				if (grade > 0) {
					// Grade g goes to row g-1; a grade above 4 would index past the four rows and
					// throw.
					equipPound[grade - 1][equipCount[grade - 1]++] = equipID;
				}
			}

			// The rows are joined in order, so grade-1 items come first; e.g. counts 2,0,3,1 give
			// six entries with grade 4 last.
			shopGoodsIds[1] = new short[equipCount[0] + equipCount[1]
					+ equipCount[2] + equipCount[3]];
			int j = 0;
			for (int i = 0; i < equipCount.length; i++) {
				System.arraycopy(equipPound[i], 0, shopGoodsIds[1], j,
						equipCount[i]);
				j += equipCount[i];
			}

			equipCount = new int[2];
			equipPound = new short[2][Data.DEALER_GOODS[dealer_index].length];
			for (int i = 0; i < equipPound[0].length; i++) {
				short equipID = Data.DEALER_GOODS[dealer_index][i];
				CGoods item = CGoods.createGoods(
						(short) 0, equipID, new int[3]);
				// A goods object is created only to read its detail type; types other than 0 and 4
				// are left out of every list.
				if (item.getDetailType() == 0) {
					equipPound[0][equipCount[0]++] = equipID;
				} else if (item.getDetailType() == 4) {
					equipPound[1][equipCount[1]++] = equipID;
				}
			}

			for (int i = 0; i < equipCount.length; i++) {
				shopGoodsIds[i + 2] = new short[equipCount[i]];
				System.arraycopy(equipPound[i], 0, shopGoodsIds[i + 2], 0,
						equipCount[i]);
			}
			break;
		case 1:// 回收
			shopGoodsIds[0] = new short[CGame.curHero.hsEquipList.size()];
			equipCount = new int[1];
			equipPound = new short[1][CGame.heros[0].hsEquipList.size()];
			Enumeration equipEnumeration = CGame.heros[0].hsEquipList
					.elements();
			CGoods equip_zb;
			int i = 0;
			while (equipEnumeration.hasMoreElements()) {
				equip_zb = (CGoods) equipEnumeration.nextElement();
				// In sell-back mode the list holds each owned item's key rather than its data id,
				// which is what initShopGood_xmr looks up.
				int typeID = Data.EQUIP_INFO[equip_zb.getDataID()][3];
				if (typeID == 0) {
					equipPound[typeID][i++] = equip_zb.getKey();
				}
			}
			equipCount[0] = i;
			shopGoodsIds[0] = new short[equipCount[0]];
			System.arraycopy(equipPound[0], 0, shopGoodsIds[0], 0,
					equipCount[0]);

			shopGoodsIds[1] = new short[CGame.curHero.hsEquipList.size()];
			equipCount = new int[4];
			equipPound = new short[4][CGame.heros[0].hsEquipList.size()];
			equipEnumeration = CGame.heros[0].hsEquipList.elements();
			while (equipEnumeration.hasMoreElements()) {
				equip_zb = (CGoods) equipEnumeration.nextElement();
				int typeID = Data.EQUIP_INFO[equip_zb.getDataID()][3];
				if (typeID > 0) {
					equipPound[typeID - 1][equipCount[typeID - 1]++] = equip_zb
							.getKey();
				}
			}
			shopGoodsIds[1] = new short[equipCount[0] + equipCount[1]
					+ equipCount[2] + equipCount[3]];
			j = 0;
			for (i = 0; i < equipCount.length; i++) {
				System.arraycopy(equipPound[i], 0, shopGoodsIds[1], j,
						equipCount[i]);
				j += equipCount[i];
			}

			CGoods commomdity;
			equipCount = new int[2];
			equipPound = new short[2][CGame.heros[0].hsItemList.size()];
			Enumeration equipEnumeration2 = CGame.heros[0].hsItemList
					.elements();
			while (equipEnumeration2.hasMoreElements()) {
				commomdity = (CGoods) equipEnumeration2.nextElement();
				if (commomdity.getDetailType() == 0) {
					equipPound[0][equipCount[0]++] = commomdity.getKey();
				}
				if (commomdity.getDetailType() == 4) {
					equipPound[1][equipCount[1]++] = commomdity.getKey();
				}
			}

			for (i = 0; i <= 1; i++) {
				shopGoodsIds[i + 2] = new short[equipCount[i]];
				System.arraycopy(equipPound[i], 0, shopGoodsIds[i + 2], 0,
						equipCount[i]);
			}

			// When the hero has HP or MP additions, category 2 is replaced by the fixed ids 0
			// and/or 1; the third check covers both being positive and needs to run after the two
			// single ones.
			if (CGame.curHero.addHpNum > 0) {
				shopGoodsIds[2] = new short[1];
				shopGoodsIds[2][0] = 0;
			}
			if (CGame.curHero.addMpNum > 0) {
				shopGoodsIds[2] = new short[1];
				shopGoodsIds[2][0] = 1;
			}
			if ((CGame.curHero.addHpNum > 0) && (CGame.curHero.addMpNum > 0)) {
				shopGoodsIds[2] = new short[2];
				shopGoodsIds[2][0] = 0;
				shopGoodsIds[2][1] = 1;
			}
			break;
		default:
			// An unknown shop_type returns before initShopGood_xmr, so shopGood keeps its old
			// contents.
			return;
		}
		initShopGood_xmr();
	}
	public static void initTwoFrame(int smsType) {
		UITools.initUIPos(13, 3);
		MessageSMS.SMS_TYPE = smsType;
		isShowTwoFrame = true;
		twoFrameIn = false;
		twoFrameOut = false;
		twoFrameMain = false;
	}
	public static void initUIForm(int formID) {
		switch (formID) {
		case 3:
			UITools.initUIPos(5, 3);
			UITools.initUIPos(6, 3);
			image_fuben = new Image[3];
			image_fubenname = new Image[3];
			image_fubenIndex = new Image[3];
			// The passed image is loaded only once and reused on later entries.
			if (img_passed == null) {
				img_passed = Tools.loadImage("passed");
			}
			batteldif = -1;
			UI_System.curBattlePageIndex = 0;
			UI_System.curLevelIndex = 0;
			UI_System.MAXDIF = 0;
			// The entry width plus 25 sets the spacing; image_fuben[0] must already be loaded at
			// this point or getWidth fails on null.
			fuBenSPace = image_fuben[0].getWidth() + 25;
			UIdata.getOffsetBlock(5, 6);
			endX = 0;
			curX = 0;
			break;
		case 4:
			initForm_xmr_shuxing();
			break;
		case 5:
			initForm_xmr_beibao();
			break;
		case 6:
			initForm_xmr_jineng();
			break;
		case 7:
			initForm_xmr_zhuanjing();
			break;
		case 8:
			initForm_xmr_chengjiu();
			break;
		case 9:
			initForm_xmr_xitong();
			break;
		case 10:
			initForm_xmr_shangdian();
			break;
		case 12:
			initForm_xmr_renwu();
			break;
		case 17:
			UITools.initUIPos(17, 3);
			break;
		case 18:
			initForm_xmr_fuben();
			break;
		case 19:
			resetSkillPage();
			break;
		case 20:
			initForm_xmr_cangku();
			break;
		case 21:
			initShopUI();
			break;
		case 22:
			initForm_xmr_chuangjian();
			break;
		case 23:
			initForm_xmr_dubo();
			break;
		case 24:
			initAchievementUI();
			break;
		case 28:
			UITools.initUIPos(28, 3);
			curshangchengKey = -1;
			break;
		case 29:
			UITools.initUIPos(29, 3);
			pet = null;
			break;
		case 30:
			UITools.initUIPos(30, 3);
			break;
		case 51:
			UITools.initUIPos(45, 1);
			UITools.initUIPos(46, 3);
			UITools.initUIPos(47, 0);
			shop_type = 0;
			shop_type_index = 0;
			initShopLists();
			break;
		case 54:
			initForm_x_renwu();
			break;
		case 88:
			initForm_xmr_jingyingfuben();
			break;
		case 89:
			UITools.initUIPos(13, 3);
			break;
		case 96:
			UITools.initUIPos(13, 3);
			break;
		case 98:
			backgroundImg = Tools.loadImage("buygame");
			break;
		default:
			break;
		}
	}
	public static boolean isHeChenging() {
		// Any of the three flags being set counts as a merge in progress.
		return heChengFlagB || initDone || heChengFlagC;
	}
	// 位置取自 (formID, blockID) 块加上其移动偏移, 宽高取自 (sizeFormID, sizeBlockID) 块
	public static boolean isPointerInRect(int pointerX, int pointerY,
			int sizeFormID, int sizeBlockID, int formID, int blockID) {
		// Touch area: position is block (formID, blockID) plus its current move offset, and width
		// and height are elements 2 and 3 of the size block.
		short[] pos = UIdata.getOffsetBlock(formID, blockID);
		short[] size = UIdata.getOffsetBlock(sizeFormID, sizeBlockID);
		short[] xy = { (short) (pos[0] + UIdata.moveSpace[formID][blockID].moveX),
				(short) (pos[1] + UIdata.moveSpace[formID][blockID].moveY) };

		return UIUtil.isPointerInRect(formID, blockID, new short[] { xy[0],
				xy[1], size[2], size[3] }, pointerX, pointerY);
	}

}
