package yc.game;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;

public class UI_System implements dFormID {
	public static boolean UIEXIT;

	private static boolean awardReady;

	// 背包界面的变量--------------------------------------------------------------
	// 背包总的分页数
	private static int beiBaoPageCount;
	// 背包当前的分页值
	private static int shopPageIndex;

	static Image[] buttonImages = new Image[5];

	public static boolean isGoodsTipsChangeIn;
	public static boolean isGoodsTipsChangeOut;
	public static boolean isMoving;

	public static CGoods[] shopGood;

	public static byte shop_type;
	public static int shop_type_index;

	// 背包装备在装备表中的键值
	private static short[] asc2Table;

	public static CPet[] pets;

	public static Image zhuangbei_img;
	public static Image cpet_img0;
	public static Image cpet_img1;
	public static Image cpet_img2;
	public static Image cpet_img3;
	public static Image cpet_img4;
	public static Image cpet_img5;

	private static Image barImage;

	private static Image frameImage2;

	private static Image iconImage;
	public static Image help_img;
	private static Image buttonImage;

	//遮罩选中内容的LOGO
	private static Image cursorImage;

	public static Image lanqiu;
	public static Image hongqiu;
	public static Image DICENG_IMG;
	public static Image HEAD_IMG;
	public static Image[] HEROS;
	public static Image[] HEROS2;
	public static Image[] HEROSNAME;
	public static Image XIAN_IMG;
	public static Image JINRU_IMG;

	public static int shop_weapon_index;
	static boolean toggleFlag;
	static boolean switchFlag;

	private static int cangkuOffsetY;
	private static int cangkuPageCount;
	
	private static float cangkuScrollOffset;
	private static int animStep;
	private static short cangkuSelCol;			// 仓库当前选中列
	private static short cangkuSelRow;			// 仓库当前选中行

	public static int dubo_zhu;
	public static short[] zhongjiang_num;
	public static short[] kaijiang_num;
	public static short ranStat;
	public static short ranCount;
	private static int gridOffsetY;
	private static int shopScrollX;

	private static int rowCount;				// 以每2个元素为一行的行数

	private static float gunDongRatio;
	private static short selCol;			// 当前选中列
	private static short selRow;			// 当前选中行

	private static short rewardIndexX;
	private static short levelCount;

	public static short count;
	public static Image jing_img;
	public static Image you_img;

	// 副本的选择
	private static int fubenIndex;
	private static CGoods[] fubenGoods;

	// 任务界面的数据-------------------------------------------------------
	private static int missionTotal;
	// 按完成状态排列的任务
	public static Vector sortMission;
	// 任务的分页数量
	private static byte missionPageCount;
	// 任务的当前分页
	private static byte missionPageIndex;
	// 选择的任务
	private static int selectedMissionIndex;

	private static int missionExtraRow;

	private static int missionListOffset;

	public static int goods_shop_index;

	public static int goods_weapon_index;

	public static int good_equip_index;

	public static byte showAchievementType;
	public static boolean bAchieveShowWinMove;
	private static int actionIndex;
	public static boolean ishelp;
	public static short curPetKey;
	public static short curPetId;
	public static boolean isMoney;
	public static boolean isDiamond;
	public static boolean isHatching;
	public static short hatchCount;
	private static boolean gunDongFlag;
	private static boolean isDragging;
	public static boolean ishelpIMG;

	public static short shopGoodsNum;
	public static boolean isMopUping;
	private static int fubenSelIndex;
	private static int fubenSelIndex2;
	private static boolean isFubenMopping;

	public static short[] number;
	public static int NumCount;
	public static boolean isOpen_Jiang;
	public static int DUBO_TIME;

	public static boolean isOffMiaoShu;
	public static boolean isOpenGZ;
	public static CPet pet;


	/**
	 * Handles taps on the lottery screen, which ignores all input while isOpen_Jiang is set, until
	 * a draw has finished.
	 */
	private static void handleDuboClick(int x, int y) {
		if (!isOpen_Jiang) {
			// While awardReady is set, a tap on either result block clears it and starts DUBO_TIME
			// at 20, and nothing else on screen reacts to that tap.
			if (awardReady) {
				if (UIUtil.isPointerInBlock(13, 2, x, y)) {
					awardReady = false;
					isOffMiaoShu = true;
					DUBO_TIME = 20;
					return;
				} else if (UIUtil.isPointerInBlock(13, 3, x, y)) {
					awardReady = false;
					isOffMiaoShu = true;
					DUBO_TIME = 20;
					return;
				}
			}
			if (isOpenGZ) {
				isOpenGZ = false;
			}
			if (UIUtil.isPointerInBlock(23, 9, x, y)) {
				//退出界面
				UI_System.UIEXIT = true;
				UI_System.isGoodsTipsChangeOut = true;
				UI_System.isGoodsTipsChangeIn = false;
				return;
			}
			// Each number 1..30 has its own hit block, index 14 + i, so block 15 is number 1 and
			// block 44 is number 30. Picking stops once 8 numbers are held, and a number already
			// picked returns without counting.
			for (int i = 1; i <= 30; i++) {
				if (UIUtil.isPointerInBlock(23, 14 + i, x, y)) {
					if (NumCount < 8) {
						for (int t = 0; t < NumCount; t++) {
							if (i == number[t]) {
								return;
							}
						}
						// The slot is written only while still 0, yet NumCount advances either
						// way, so a slot left over from an earlier pick is kept rather than
						// overwritten.
						if (number[NumCount] <= 0) {
							number[NumCount] = (short) i;
						}
						NumCount++;
					}
				}
			}
			// Reset gives fresh arrays instead of clearing in place, so any old reference to
			// number or kaijiang_num still holds the old picks.
			if (UIUtil.isPointerInBlock(23, 10, x, y)) {
				number = new short[8];
				kaijiang_num = new short[8];
				isOpen_Jiang = false;
				NumCount = 0;
				ranStat = 0;
			}

			//减注
			if (UIUtil.isPointerInBlock(23, 13, x, y)) {
				// The stake never drops below 1; raising it has no upper limit here.
				if (dubo_zhu > 1) {
					dubo_zhu--;
				}

			}
			//加注
			if (UIUtil.isPointerInBlock(23, 14, x, y)) {
				dubo_zhu++;
			}
			// Drawing needs all 8 slots above 0; a single empty slot returns with a tip and
			// nothing is charged.
			if (UIUtil.isPointerInBlock(23, 12, x, y)) {
				for (int i = 0; i < number.length; i++) {
					if (number[i] <= 0) {
						CGame.addTips("请选择号码");
						return;
					}
				}
				// ranStat is set back to 0 only by the reset block and by initForm_xmr_dubo, so
				// once it is nonzero a new draw waits for a reset.
				if (ranStat == 0) {
					// Every draw costs a flat 100 money plus dubo_zhu - 1 of the second currency,
					// so the base stake of 1 needs only money; for example, dubo_zhu = 4 takes 100
					// money and 3 of the other.
					if (CGame.totalMoney >= 100) {
						if (CGame.totalMojin >= dubo_zhu - 1) {
							CGame.curHero.addMoney(-100);
							CGame.curHero.addXuantie(-(dubo_zhu - 1));
							isOpen_Jiang = true;
						} else {
							if (MessageSMS.isbuygame) {
								initTwoFrame(4);
							} else {
								CGame.addTips("钻石不够");
							}
						}
					} else {
						if (MessageSMS.isbuygame) {
							MessageSMS.sendMessage(3, 0);
						}
						CGame.addTips("金币不够");
					}
				} else {
					CGame.addTips("请重置");
				}
			}
			//规则
			if (UIUtil.isPointerInBlock(23, 11, x, y)) {
				isOpenGZ = true;
			}
		}
	}

	/**
	 * 绘制商店列表
	 */
	private static void drawShopList(Graphics g) {
		UI_System.drawFrame(g, 10);
		UI_System.drawMoney(g, 10, 25);

		UIdata.drawSLAni(g, 10, 9 + shop_type);
		UIdata.drawSLAni(g, 10, 11 + shop_type_index);
		short[] block_tu = UIdata.getOffsetBlock(10, 15);
		short[] block_tu2 = UIdata.getOffsetBlock(10, 31);
		short[] block_txt_name = UIdata.getBlock(10, 32);		// 名称文本框
		short[] block_txt_price = UIdata.getBlock(10, 33);		// 绘制价格

		// Two goods per row, rounded up: 5 goods give 3 rows, and the last row holds one empty
		// slot.
		rowCount = shopGood.length / 2;
		if ((shopGood.length % 2) > 0) {
			rowCount++;
		}

		drawGunDong(g, 10, 36, rowCount, 3, 79, iconImage);
		// Clip to the grid so rows pushed by gridOffsetY outside the 407x226 area stay hidden; the
		// clip is reset to the full 640x384 screen after the loop.
		g.setClip(block_tu[0], block_tu[1], 407, 226);
		for (int i = 0; i < ((shopGood.length % 2) == 0 ? (shopGood.length / 2) : ((shopGood.length / 2) + 1)); i++) {	// 计算的是行数
			for (int k = 0; k < 2; k++) {		// 每行2个
				// Cells are 141 pixels wide and 79 high; every item below uses the same (i % 2, i
				// / 2) to (column, row) mapping.
				UIUtil.drawIconbackInPos(g, buttonImage, block_tu[0] + k * 141, block_tu[1] + i * 79 + gridOffsetY);		// 滚动条移动多少，我们就画多低
			}
		}

		if (selCol != -1 && selRow != -1) {
			UIUtil.drawIconbackInPos(g, cursorImage, block_tu[0] + selCol * 141, block_tu[1] + selRow * 79 + gridOffsetY);
		}

		// 显示装备
		int type;
		for (int i = 0; i < shopGood.length; i++) {
			UIUtil.drawIconInXY(g, block_tu2[0] + (i % 2) * 141, block_tu2[1] + (i / 2) * 79 + gridOffsetY, shopGood[i].getIconID());
			type = shopGood[i].getType();
			if (type == 1) {
				// For equipment (type 1), column 8 of its EQUIP_INFO row picks which overlay badge
				// is drawn; other values get none.
				int waiBuType = Data.EQUIP_INFO[shopGood[i].getDataID()][8];
				if (waiBuType == 2) {
					g.drawImage(jing_img, block_tu2[0] + (i % 2) * 141, block_tu2[1] + (i / 2) * 79 + gridOffsetY, 0);
				} else if (waiBuType == 1) {
					g.drawImage(you_img, block_tu2[0] + (i % 2) * 141, block_tu2[1] + (i / 2) * 79 + gridOffsetY, 0);
				}
			}

			//绘制名称，价格
			UIdata.drawProString(g, shopGood[i].getName(), new short[]{(short) (block_txt_name[0] + (i % 2) * 141), (short) (block_txt_name[1] + (i / 2) * 79 + gridOffsetY),
					block_txt_name[2], block_txt_name[3]}, 20, 0xffff, 0x0cff);

			// In shop type 0 the stored price is shown as is, in other shop types it is divided by
			// 10, in the grid and in the total below alike.
			if (shop_type == 0) {
				UIdata.drawProString(g, shopGood[i].getPrice() + "金",
						new short[]{(short) (block_txt_price[0] + (i % 2) * 141), (short) (block_txt_price[1] + (i / 2) * 79 + gridOffsetY),
						block_txt_price[2], block_txt_price[3]}, 20, 0xffff, 0x0cff);
			} else {
				UIdata.drawProString(g, shopGood[i].getPrice() / 10 + "金",
						new short[]{(short) (block_txt_price[0] + (i % 2) * 141), (short) (block_txt_price[1] + (i / 2) * 79 + gridOffsetY),
						block_txt_price[2], block_txt_price[3]}, 20, 0xffff, 0x0cff);
				if (shop_type_index == 2) {
					// On tab 2 the item with data ID 0 shows the hero's addHpNum, and any other
					// shows addMpNum.
					if (shopGood[i].getDataID() == 0) {
						g.drawString(CGame.curHero.addHpNum + "", block_tu2[0] + (i % 2) * 141 + 30, block_tu2[1] + (i / 2) * 79 + gridOffsetY + 30, 0);
					} else {
						g.drawString(CGame.curHero.addMpNum + "", block_tu2[0] + (i % 2) * 141 + 30, block_tu2[1] + (i / 2) * 79 + gridOffsetY + 30, 0);
					}
				} else if (shop_type_index == 3) {
					g.drawString(shopGood[i].getCount() + "", block_tu2[0] + (i % 2) * 141 + 30, block_tu2[1] + (i / 2) * 79 + gridOffsetY + 30, 0);
				}
			}
		}
		g.setClip(0, 0, 640, 384);

		// shop_weapon_index must be a valid index into shopGood whenever it is not -1.
		if (shop_weapon_index != -1) {
			if (shop_type == 0) {
				drawSLAniBtn(g, 10, 23, 10, 30);
			} else {
				drawSLAniBtn(g, 10, 24, 10, 30);
			}
			addJianNum();
			CGoods tool = shopGood[shop_weapon_index];
			// 选中装备
			UIdata.drawTxt(g, tool.getName(), 10, 26, 20, 0xffff, 0x0cff, 0);		// 显示选中的道具名
			UIdata.drawTxt(g, tool.getShuXingParticular(true), 10, 27, 20, 0xffff, 0x0cff, 0);		// 显示属性
			UIdata.drawTxt(g, shopGoodsNum + "", 10, 29, 20, 0xffff, 0x0cff, 0);		// 显示数量
			if (shop_type == 0) {
				UIdata.drawTxt(g, (shopGoodsNum * tool.getPrice()) + "", 10, 28, 20, 0xffff, 0x0cff, 0);		// 价格
			} else {
				UIdata.drawTxt(g, (shopGoodsNum * tool.getPrice()) / 10 + "", 10, 28, 20, 0xffff, 0x0cff, 0);		// 价格
			}

		}

	}

	/**
	 * 初始化背包当前分页的装备列表
	 */
	public static void initBeiBaoEquipList() {
		// Six items per page, rounded up: 13 keys give 3 pages.
		int length = asc2Table.length;
		beiBaoPageCount = length % 6 == 0 ? length / 6 : length / 6 + 1;
		// The page array always has 6 slots; on the last page, slots past the end of asc2Table
		// stay null, so readers must allow for null entries.
		shopGood = new CGoods[6];
		for (int i = 0; i < shopGood.length; i++) {
			if (shopPageIndex * 6 + i < asc2Table.length) {
				// Equipment is looked up by the decimal string of its asc2Table key.
				shopGood[i] = (CGoods) CGame.heros[0].hsEquipList.get("" + (int) asc2Table[shopPageIndex * 6 + i]);
			}
		}
	}

	/**
	 * 初始化宠物列表，宠物ID为0的排在前面
	 */
	public static void initCPetList() {
		count = 0;
		Enumeration keys = CGame.heros[0].hsPetList.keys();
		// Pets with pet ID 0 come first and all others after; within each group the order follows
		// the hashtable's enumeration, which is not fixed.
		UI_System.pets = new CPet[CGame.heros[0].hsPetList.size()];
		short[] groupCounts = new short[2];
		int[] dims = {2, CGame.heros[0].hsPetList.size()};
		// Both rows are sized to the full pet count, so either group can hold every pet.
		CPet[][] groups = (CPet[][]) Array.newInstance(CPet.class, dims);
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			CPet cpet = (CPet) CGame.heros[0].hsPetList.get(key);
			if (cpet.getPetID() == 0) {
				groups[0][groupCounts[0]++] = cpet;
				continue;
			}
			groups[1][groupCounts[1]++] = cpet;
		}
		short offset = 0;
		for (int i = 0; i < 2; i++) {
			System.arraycopy(groups[i], 0, UI_System.pets, offset, groupCounts[i]);
			offset += groupCounts[i];
		}
	}

	/**
	 * 初始化系统菜单
	 */
	public static void initForm_System() {
		actionIndex = 0;
		ishelp = false;
	}

	public static void initForm_attribute() {
	}

	/**
	 * 初始化任务界面
	 */
	public static void initForm_x_renwu() {
		UITools.initUIPos(55, 3);
		UITools.initUIPos(56, 0);
		selectedMissionIndex = 0;
		missionExtraRow = 0;
		missionListOffset = 0;
		missionTotal = 0;
		// 初始化任务
		Mission[] ms = Mission.missions;
		UI_System.sortMission = new Vector();
		for (int i = 0; i < ms.length; i++) {
			// Missions are listed by value: those from 1 to 98 first, then 99, then 100. Null
			// entries and values of 0 or below are left out.
			if (ms[i] != null && ms[i].value > 0 && ms[i].value < 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 100) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}

		// Six missions per page, rounded up, with the result narrowed to a byte.
		missionPageCount = (byte) (UI_System.sortMission.size() % 6 == 0 ? UI_System.sortMission.size() / 6
				: (UI_System.sortMission.size() / 6) + 1);
		// missionExtraRow is 0 only when the count is a non-zero multiple of 3; an empty list gets
		// 1.
		if (UI_System.sortMission.size() % 3 == 0 && missionPageCount != 0) {
			missionExtraRow = 0;
		} else {
			missionExtraRow = 1;
		}
		missionPageIndex = 0;
		// Starts with the first mission selected, whereas initForm_xmr_renwu starts with none
		// (-1).
		selectedMissionIndex = 0;
	}

	/**
	 * 初始化背包界面
	 */
	public static void initForm_xmr_beibao() {
		UITools.initUIPos(5, 3);
		goods_shop_index = 0;
		goods_weapon_index = -1;
		good_equip_index = -1;
		// -1 in selCol and selRow means no cell is selected, and the shop cursor is drawn only
		// when both are set.
		selCol = -1;
		selRow = -1;

		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;
		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;

		iconImage = Tools.loadImage("shezhi/gundong");
		barImage = Tools.loadImage("shezhi/gezi");
		frameImage2 = Tools.loadImage("shezhi/gezi2");
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");

		fillShowGoods();
	}

	/**
	 * 初始化仓库界面
	 */
	public static void initForm_xmr_cangku() {
		UITools.initUIPos(20, 3);
		goods_shop_index = 0;
		goods_weapon_index = -1;
		good_equip_index = -1;
		selCol = -1;
		selRow = -1;
		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;
		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;
		cangkuOffsetY = 0;
		cangkuPageCount = 0;
		cangkuScrollOffset = 0;
		animStep = 0;
		cangkuSelCol = -1;
		cangkuSelRow = -1;

		iconImage = Tools.loadImage("shezhi/gundong");
		barImage = Tools.loadImage("shezhi/gezi");
		frameImage2 = Tools.loadImage("shezhi/gezi2");
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");
		// The warehouse list is loaded before fillShowGoods so the shown goods are built from it.
		loadCangkuList();
		fillShowGoods();
	}

	/**
	 * 初始化成就界面
	 */
	public static void initForm_xmr_chengjiu() {
		UITools.initUIPos(8, 3);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Records the moment this screen opens as a formatted local time string in slot 0.
		GameData.ACHIEVEMENT_TIME[0] = df.format(new Date());

	}

	/**
	 * 初始化创建角色界面
	 */
	public static void initForm_xmr_chuangjian() {

		DICENG_IMG = Tools.loadImage("career/diceng");
		HEAD_IMG = Tools.loadImage("career/zhiye-3");
		HEROS = new Image[]{Tools.loadImage("career/hero1-1"),
				Tools.loadImage("career/hero2-1"), Tools.loadImage("career/hero3-1")};
		HEROS2 = new Image[]{Tools.loadImage("career/hero1-2"),
				Tools.loadImage("career/hero2-2"), Tools.loadImage("career/hero3-2")};
		HEROSNAME = new Image[]{Tools.loadImage("career/hero1-m"),
				Tools.loadImage("career/hero2-m"), Tools.loadImage("career/hero3-m")};
		XIAN_IMG = Tools.loadImage("career/zhiye-1");
		JINRU_IMG = Tools.loadImage("career/zhiye-2");

	}

	public static void initForm_xmr_dubo() {
		UITools.initUIPos(23, 3);
		lanqiu = Tools.loadImage("dubo/lanqiu");
		hongqiu = Tools.loadImage("dubo/hongqiu");
		isOpen_Jiang = false;
		ranCount = 0;
		ranStat = 0;
		kaijiang_num = new short[8];
		number = new short[8];
		zhongjiang_num = new short[8];
		NumCount = 0;
		awardReady = false;
		isOpenGZ = false;
		isOffMiaoShu = false;
		DUBO_TIME = 0;
	}

	/**
	 * 初始化副本界面
	 */
	public static void initForm_xmr_fuben() {
		UITools.initUIPos(18, 3);
		fubenIndex = 0;
		fubenGoods = null;
		fubenSelIndex2 = fubenSelIndex = -1;
		isMopUping = false;
		isFubenMopping = false;

	}

	public static void initForm_xmr_jineng() {
		// 设置左边界面背景的坐标
		UITools.initUIPos(6, 3);
		rewardIndexX = 0;
		levelCount = 0;
		CGame.cdShadowImage = Tools.loadImage("CDyinying", CGame.cdShadowImage);
	}

	/**
	 * 初始化精英副本界面
	 */
	public static void initForm_xmr_jingyingfuben() {
		UITools.initUIPos(18, 3);
		fubenIndex = 0;
		fubenGoods = null;
		fubenSelIndex2 = fubenSelIndex = -1;
		isMopUping = false;
		isFubenMopping = false;

	}

	/**
	 * 初始化任务界面
	 */
	public static void initForm_xmr_renwu() {
		UITools.initUIPos(12, 3);
		selectedMissionIndex = 0;
		missionExtraRow = 0;
		missionListOffset = 0;
		missionTotal = 0;
		// 初始化任务
		Mission[] ms = Mission.missions;
		UI_System.sortMission = new Vector();
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value > 0 && ms[i].value < 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 99) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}
		for (int i = 0; i < ms.length; i++) {
			if (ms[i] != null && ms[i].value == 100) {
				UI_System.sortMission.addElement(ms[i]);
			}
		}

		missionPageCount = (byte) (UI_System.sortMission.size() % 6 == 0 ? UI_System.sortMission.size() / 6
				: (UI_System.sortMission.size() / 6) + 1);
		if (UI_System.sortMission.size() % 3 == 0 && missionPageCount != 0) {
			missionExtraRow = 0;
		} else {
			missionExtraRow = 1;
		}
		missionPageIndex = 0;
		selectedMissionIndex = -1;

	}

	public static void initForm_xmr_shangdian() {
		UITools.initUIPos(10, 3);
		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;

		iconImage = Tools.loadImage("shezhi/gundong");
		buttonImage = Tools.loadImage("shangdian/sdgezi1");
		cursorImage = Tools.loadImage("shangdian/sdgezi2");
		jing_img = Tools.loadImage("shangdian/waibu_jing");
		you_img = Tools.loadImage("shangdian/waibu_you");

		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;
		selCol = -1;
		selRow = -1;

		shop_type = 0;
		shop_type_index = 0;
		// The buy quantity starts at 1, and the total shown is quantity times price.
		shopGoodsNum = 1;
		initShopList_xmr();
	}

	/**
	 * 初始化属性界面
	 */
	public static void initForm_xmr_shuxing() {
		UITools.initUIPos(4, 3);
		iconImage = Tools.loadImage("shezhi/gundong");
		zhuangbei_img = Tools.loadImage("shezhi/yizhuangbei");

		barImage = Tools.loadImage("shezhi/gezi");
		frameImage2 = Tools.loadImage("shezhi/gezi2");
		cpet_img0 = Tools.loadImage("chongwu/chongwu-0");
		cpet_img1 = Tools.loadImage("chongwu/chongwu-1");
		cpet_img2 = Tools.loadImage("chongwu/chongwu-2");
		cpet_img3 = Tools.loadImage("chongwu/chongwu-3");
		cpet_img4 = Tools.loadImage("chongwu/chongwu-4");
		cpet_img5 = Tools.loadImage("chongwu/chongwu-5");
		selCol = -1;
		selRow = -1;

		gunDongFlag = false;
		isDragging = false;
		isMoving = false;
		awardReady = false;
		gridOffsetY = 0;				// 滚动条一开始的位置
		shopScrollX = 0;
		rowCount = 0;
		gunDongRatio = 0.0f;

		isMoney = isDiamond = false;
		// -1 means no pet is chosen.
		curPetId = curPetKey = -1;
		isHatching = false;
		hatchCount = 0;
		initCPetList();
	}

	/**
	 * 初始化系统界面
	 */
	public static void initForm_xmr_xitong() {
		UITools.initUIPos(9, 3);
		ishelpIMG = false;
		help_img = Tools.loadImage("help1", help_img);
	}

	/**
	 * 初始化成就展示窗口及其动画
	 */
	public static void initAchieveShow(byte type) {
		showAchievementType = type;
		bAchieveShowWinMove = true;
		CartoonControlFactory.produceACartoonControl((byte) 4, CGame.effectAniID, (short) 41, 320,
				192, null, (byte) 1);
		CGame.setSysShakeScreen(3, 200);
	}

}
