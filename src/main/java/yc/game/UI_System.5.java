package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;

public class UI_System implements dFormID
{

	public static boolean UIEXIT;
	public static int curFastSkillPage;
	public static boolean isGoodsTipsChangeIn;
	public static boolean isGoodsTipsChangeOut;
	public static CGoods[] shopGood;
	public static Image lanqiu;
	public static Image hongqiu;
	private static float cangkuScrollOffset;
	private static short selCol;
	private static short selRow;
	public static boolean isShowTwoFrame;
	public static int goods_weapon_index;
	public static short[][] showGoods_goodsUI;
	private static boolean gunDongFlag;
	public static short[] number;
	public static boolean isOpenGZ;
 
	public static int curUIState = -1; 

	static Image backgroundImg;

	static Image[] buttonImages = new Image[5];

	public static CPet[] pets;

	public static byte showAchievementType;

	private static int rowCount;

	private static boolean isDragging;

	private static byte selectedSkillIndex;
	public static int curSkillForm;
	public static byte curskillPage;

	public static int curSkill_index;

	public static boolean bAchieveShowWinMove;
	
	public static byte CK_SCELET;

	public static int shop_type_index;//商店类型编号

	public static boolean isQiangHuaing;
	
	public static boolean addNum;
	public static boolean jianNum;
	public static short shopGoodsNum;
	
	public static int shop_weapon_index;
	
	// 需要多次加载的动画,key存在此
	public static short curPetId;

	private static int shopScrollX;

	// 摇塞子 所需参数
	public static short dubo_qi;
	public static int dubo_zhu;
	public static int dubo_allMoney;
	public static short[] zhongjiang_num;
	public static short[] kaijiang_num;
	public static int dubo_allZuanShi;

	static boolean flagD, flagI;
	private static boolean flagAb;
	private static int goodsScrollOffset;

	private static Image barImage;
	private static Image iconImage;

	private static float gunDongRatio;
	public static short[] UIasc;
	// 英雄状态的属性
	public static short[] show_heroState_index;
	public static boolean isSkillChange;
	private static int beiBaoPageCount;
	private static int cangkuPageCount;
	private static int shopPageIndex;
	private static Image frameImage2;

	public static void changPage(int mx, int begin, int px, int py) {
		// Blocks begin..begin+5 are the six tab buttons, and they map to UI states 4..9. A tap on
		// the current tab does nothing.
		for (int i = 0; i < 6; i++) {
			if (UIUtil.isPointerInBlock(mx, begin + i, px, py)) {
				if (curUIState != (i + 4)) {
					setNextState(i + 4);
					switch (i) {
					// Leaving for the first tab releases the cached pet animation unless it
					// belongs to the pet the hero carries now, so only one pet animation stays
					// loaded. curPetId -1 means none is loaded.
					case 0:
						if (CGame.curHero.carryPet != null) {
							if (curPetId != -1 && curPetId != CGame.curHero.carryPet.baseInfo[6]) {
								CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
								curPetId = -1;
							}
						} else if (curPetId != -1) {
							CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
							curPetId = -1;
						}
						break;
					}
				}
			}
		}
		// The block right after the six tabs is the close button. Here the pet-animation release
		// only runs when the calling form is 4.
		if (UIUtil.isPointerInBlock(mx, begin + 6, px, py)) {
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
			switch (mx) {
			case 4:
				if (CGame.curHero.carryPet != null) {
					if (curPetId != -1 && curPetId != CGame.curHero.carryPet.baseInfo[6]) {
						CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
						curPetId = -1;
					}
				} else if (curPetId != -1) {
					CGame.releaseAni(new int[] { curPetId }, CGame.animations, CGame.aniMlgs);
					curPetId = -1;
				}
				break;
			}
		}
	}

	/**
	 * Returns 0 both when the first pet matches and when none does, so the caller cannot tell a
	 * miss from index 0.
	 */
	public static int checkAPet(int id) {
		int index = 0;
		for (int i = 0; i < pets.length; i++) {
			if (pets[i].key == id) {
				index = i;
				break;
			}
		}
		return index;
	}

	private static void drawDuboResult( Graphics g)
	{
		drawFrame(g, 23);
		for(int i=0;i<8;i++)
		{
			UIdata.drawSLAni(g, 23, 53+i);
			UIdata.drawSLAni(g, 23, 45+i);
		}
		drawSLBoll(g);
		// 有未开出的号码时为 true
		boolean totleOne=false;
		for(int i=0;i<kaijiang_num.length;i++)
		{
			totleOne=kaijiang_num[i]<=0?true:totleOne;
		}
		for(int i=0;i<number.length;i++)
		{
			if(number[i]>0)
			{
				UIdata.drawSLAni(g, 23, 14+number[i]);
				short []temp=UIdata.getOffsetBlock(23, 53+i);
				// The last slot of the row uses the red ball and every other slot the blue one.
				if(i<number.length-1)
				{
					g.drawImage(lanqiu, temp[0], temp[1], 0);
				}
				else
				{
					g.drawImage(hongqiu, temp[0], temp[1], 0);
				}
				UntilNum.drawStringNumInPos(g, String.valueOf(number[i]), temp[0]+temp[2]/2, temp[1]+temp[3]/2, 11, 20);
				// 画中奖紫圈 
				if(!totleOne)
				{
					UIdata.drawSLAni(g, 23, 53+i);
					for(int j=0;j<zhongjiang_num.length;j++)
					{
						if(zhongjiang_num[j]>0&&zhongjiang_num[j]==number[i])
						{
							if(i<number.length-1)
							{
								g.drawImage(lanqiu, temp[0], temp[1], 0);
							}
							else
							{
								g.drawImage(hongqiu, temp[0], temp[1], 0);
							}
							UntilNum.drawStringNumInPos(g, String.valueOf(number[i]), temp[0]+temp[2]/2, temp[1]+temp[3]/2, 11, 20);
						}
					}
				}
			}
			// This indexes kaijiang_num with number's index, so kaijiang_num must be at least as
			// long as number.
			if(kaijiang_num[i]>0)
			{
				short []temp=UIdata.getOffsetBlock(23, 45+i);
				if(i<number.length-1)
				{
					g.drawImage(lanqiu, temp[0], temp[1], 0);
				}
				else
				{
					g.drawImage(hongqiu, temp[0], temp[1], 0);
				}
				UntilNum.drawStringNumInPos(g, String.valueOf(kaijiang_num[i]), temp[0]+temp[2]/2, temp[1]+temp[3]/2, 11, 20);
			}
		}
		//统计 钱 钻 药水
		short[]temp=UIdata.getOffsetBlock(23, 63);
		UntilNum.drawStringNumInPos(g, dubo_allMoney+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 64);
		UntilNum.drawStringNumInPos(g, dubo_allZuanShi+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 69);
		UntilNum.drawStringNumInPos(g, dubo_qi+"", temp[0], temp[1]+temp[3]/2, 12, 20);
		temp=UIdata.getOffsetBlock(23, 66);
		UntilNum.drawStringNumInPos(g, dubo_zhu+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 68);
		UntilNum.drawStringNumInPos(g, "100", temp[0], temp[1]+temp[3]/2, 8, 20);
		temp=UIdata.getOffsetBlock(23, 67);
		// Shown value is dubo_zhu minus one; for example, 5 bets show 4.
		UntilNum.drawStringNumInPos(g, 1*(dubo_zhu-1)+"", temp[0], temp[1]+temp[3]/2, 8, 20);
		if (isOpen_Jiang) {
			randerNum();
		}
		if (isOpenGZ) {
			drawGZJieShao(g);
		}
		if (awardReady) {
				drawAwardStr(g);

		}
		// This counts down once per draw call. Exit happens exactly when it reaches 0: the period
		// counter goes up and is saved. A DUBO_TIME already at 0 or below never triggers the exit.
		if (isOffMiaoShu) {// 停留
			DUBO_TIME--;
			if (DUBO_TIME == 0) {
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
				dubo_qi++;
				CGame.saveToRms();
			}
		}
	
	}

	public static boolean isOffMiaoShu;
	public static int DUBO_TIME;
	public static boolean isOpen_Jiang;
	private static boolean awardReady;

	private static void resetSkillPage() {
		// The outer skill form and its page survive a reset while isSkillChange is set. The inner
		// lists and the selection are always reset.
		if (!isSkillChange) {
			UITools.initUIPos(26, 1);
			UITools.initUIPos(33, 3);
			UITools.initUIPos(34, 2);
			curSkillForm = 35;
			curskillPage = 0;

		}
		UITools.initUIPos(35, 0);
		UITools.initUIPos(36, 0);
		UITools.initUIPos(53, 0);
		curFastSkillPage = 0;
		curSkill_index = -1;
		selectedSkillIndex = -1;
	}

	public static int good_equip_index;//当前选择的 其他装备(用于管理各装备选择)

	public static int goods_shop_index;//包括 装备 兑换 消耗品 药剂 宝石背包 切换

	private static void handleIntensifyClick(int px, int py) {
		if(!isQiangHuaing)
		{
			changPage(7, 14, px, py);
			if (UIUtil.isPointerInBlock(7, 29, px, py)) {
				shopPageIndex++;
				// Stepping past the last page is undone: with 3 pages, index 3 goes back to 2, and
				// with 0 pages it stays 0. The selection is cleared only when the page really
				// changed.
				if(shopPageIndex==beiBaoPageCount)
				{
					shopPageIndex= beiBaoPageCount==0?0:beiBaoPageCount-1;
				}else
				{
					shop_weapon_index=-1;
				}
				initBeiBaoEquipList();
			}
			if (UIUtil.isPointerInBlock(7, 28, px, py)) {
				shopPageIndex--;
				// Same clamp for the previous page: -1 goes back to 0 and keeps the current
				// selection.
				if(shopPageIndex==-1)
				{
					shopPageIndex=0;
				}else
				{
					shop_weapon_index=-1;
				}
				initBeiBaoEquipList();
				
			}
			// 点 道具
			for (int i = 0; i < 6; i++) {
				if (UIUtil.isPointerInBlock(7, 22 + i, px, py)) {
					//shop_weapon_index 为背包中选中的装备序号
					if(CGame.curHero!=null&&shopPageIndex * 6 + i < CGame.curHero.hsEquipList.size())
					{
						shop_weapon_index=i;
					}
				}
			}
			// 强化按扭
			if (UIUtil.isPointerInBlock(7, 21, px, py)) {
				// Caps the enhancement level: a value above 9 stops here, so the money table below
				// is only read with a level-1 index of 0..9 at most. This reads shopGood before
				// the -1 check on shop_weapon_index further down.
				if(shopGood[shop_weapon_index].property[4]>9)// 最高10级
				{
					CGame.addTips("\u5df2\u7ecf\u662f\u6700\u9ad8\u7ea7");
					return;
				}
				// The cost table is indexed by current level minus one, so level 1 costs
				// qianghua_money[0]; a level of 0 would index -1.
				int QIANHUANEEDMONEY=EquipIntensifyList.qianghua_money[shopGood[shop_weapon_index].property[4]-1];
				if(CGame.totalMoney<QIANHUANEEDMONEY)
				{
					if (MessageSMS.isbuygame) {
						MessageSMS.sendMessage(3,0);
						return;
					}
					CGame.addTips("\u91d1\u94b1\u4e0d\u8db3");
					return;
				}
				// When flagAb is on, enhancing also needs a positive totalMojin.
				if(flagAb && CGame.totalMojin <= 0)
				{
					if(MessageSMS.isbuygame)
					{
						initTwoFrame(4);
						return;
					}
					CGame.addTips("\u94bb\u77f3\u4e0d\u8db3");
					return;
				}
				//判断 材料是否足够
				if(shop_weapon_index!=-1)
				{
					//每件装备 对应一个开始强化的等级
					short qianghuaLevel =0;
					// An equipment type past the end of intenMaterials falls back to the
					// per-equipment start level in Data.EQUIP_INFO column 5, so intenMaterials is
					// always indexed within range.
					if(shopGood[shop_weapon_index].property[1]<EquipIntensifyList.intenMaterials.length)
					{
						qianghuaLevel=shopGood[shop_weapon_index].property[1];
					}
					else
					{
						qianghuaLevel=Data.EQUIP_INFO[shop_weapon_index][5];
					}
					short maxLevel=(short)EquipIntensifyList.intenMaterials[qianghuaLevel].length;
					// The material lookup below uses level-1 as the row, so a level above maxLevel
					// would run past the end of that start level's table.
					if(shopGood[shop_weapon_index].property[4]<=maxLevel)
					{
						//强化等级<=该装备的最大强化等级 时判断材料
						boolean []isone=new boolean[4];
						// All four material slots must pass ischeckUseing; only then does
						// isQiangHuaing turn true, which also blocks further clicks in this
						// handler until it is cleared elsewhere.
						for(int i=0;i<4;i++)
						{
							short addIndex=(short)EquipIntensifyList.intenMaterials[qianghuaLevel][shopGood[shop_weapon_index].property[4]-1][i][0];
							short addNum=(short)EquipIntensifyList.intenMaterials[qianghuaLevel][shopGood[shop_weapon_index].property[4]-1][i][1];
							isone[i]= CGame.curHero.ischeckUseing(addIndex, addNum);
						}
						//强化 材料
						if(isone[0]&&isone[1]&&isone[2]&&isone[3])
						{

							isQiangHuaing=true;
						}
						else
						{
							isQiangHuaing=false;
							//弹出购买强化材料对话框
							if (MessageSMS.isbuygame) {
								initTwoFrame(10);
							} else {
								CGame.addTips("\u5f3a\u5316\u6750\u6599\u4e0d\u591f");	
							}
						}
					}
					else
					{
						CGame.addTips("\u5df2\u662f\u6700\u9ad8\u7b49\u7ea7");
					}
				}
				else
				{
					isQiangHuaing=false;
					CGame.addTips("\u8bf7\u9009\u62e9\u5c06\u8981\u5f3a\u5316\u7684\u88c5\u5907");
				}
			}
			//开启按扭
			if (UIUtil.isPointerInBlock(7, 59, px, py)) {
				// The toggle button flips flagAb on each click.
				if(!flagAb)
				{
					flagAb=true;
				}
				else
				{
					flagAb=false;
				}
			}

		}
	}

	private static void drawEquipPanel(Graphics g) {
		drawFrame(g, 5);
		drawMoney( g, 5, 55);
		drawMoJin( g, 5, 60);
		if (CGame.curHero != null) {
			UIdata.drawSLAni(g, 5, 9);
			UntilNum.drawStringNumInBlockWithDeviation(g, "  "+CGame.curHero.property[0], 5, 48, true, 8);
			if (good_equip_index!=-1) {
				UIdata.drawSLAni(g, 5, good_equip_index+18);	
			}
			//画装备
			UIUtil.drawWeaponIcon(g, 5, 18, CGame.heros[0].getEquipPartKey(22, 0));
			UIUtil.drawWeaponIcon(g, 5, 19, CGame.heros[0].getEquipPartKey(23, 0));
			UIUtil.drawWeaponIcon(g, 5, 20, CGame.heros[0].getEquipPartKey(24, 0));
			UIUtil.drawWeaponIcon(g, 5, 21, CGame.heros[0].getEquipPartKey(25, 0));
			short []temp=UIdata.getOffsetBlock(5, 56);
			Animation ani=CGame.curHero.getAnimation();
			ani.drawFrame(g, 0,UIasc[0], temp[0]+50, temp[1]+temp[3]-15, false, CGame.curHero.suitInfo, false);
			CGame.curHero.getAnimation().updateActionSquenceController((short) 0,UIasc);
			for(int i=0;i<show_heroState_index.length;i++)
			{
				UntilNum.drawStringNumInBlockWithDeviation(g,CGame.curHero.property[show_heroState_index[i]]+"", 5, 49+i, true, 7);
			}
			// Rows needed for a 5-column grid, rounded up; for example, 12 goods give 3 rows.
			rowCount = showGoods_goodsUI[goods_shop_index].length / 5;
			if (showGoods_goodsUI[goods_shop_index].length % 5 > 0)
				rowCount++;
			if (iconImage != null) {
				drawGunDong(g, 5, 57, rowCount, 5, 51, iconImage);
			}
			UIdata.drawSLAni(g, 5, goods_shop_index+15);
			short[] p = UIdata.getOffsetBlock(5, 22);
			// Restricts drawing to the scrolled grid area and is reset to the full 640x384 screen
			// after the grid. Anything drawn in between is clipped.
			g.setClip(p[0],p[1], 250, 250);
			for (short i = 0; i < rowCount; i++) {
				for (short j = 0; j < 5; j++) {
					UIUtil.drawIconbackInPos(g, barImage, p[0] + j * 51, p[1] + i * 51 + goodsScrollOffset);
				}
			}
			if (selCol != -1 && selRow != -1) {
				UIUtil.drawIconbackInPos(g, frameImage2, p[0] + selCol * 51, p[1] + selRow * 51 + goodsScrollOffset);
			}
			drawGoodsGrid(g, 5, 22);
			g.setClip(0, 0, 640, 384);
			if(awardReady){
				if(goods_weapon_index!=-1)
				drawGoodsDetail(g,showGoods_goodsUI[goods_shop_index][goods_weapon_index]);
				if(good_equip_index!=-1)
				{
					drawGoodsDetail(g, CGame.heros[0].getEquipPartKey(good_equip_index+22, 0));
				}
			}
		}
	}

	public static boolean doAchieveShow() {
		if (showAchievementType >= 0 &&
				(CartoonControlFactory.cartoonsUnderCtrl[4] == null ||
				CartoonControlFactory.cartoonsUnderCtrl[4].isActionOver()))
		{
			// The close key is ignored while the window is still moving in. The method returns
			// true whenever the achievement view is active, whether or not it closed.
			if (Key.IsKeyPressed(327680) && !bAchieveShowWinMove) {
				Key.initKey();
				exitAchieveShow();
			}
			return true;
		}

		return false;
	}

	public static void doPointer(CGame Cgame, int px, int py) {
		//道具栏
		if(!isShowTwoFrame)
		{
			switch (curUIState) {
			case 4:	
				short[] p = UIdata.getOffsetBlock(4, 58);
				short gunX=p[0];
				short gunY=p[1];
				// A touch on the scrollbar thumb (15 px wide, with a height taken from
				// gunDongRatio) starts a thumb drag. A touch elsewhere in the list area starts a
				// content drag. The two flags are mutually exclusive.
				if(Tools.isPointInRect(px, py,gunX,gunY+shopScrollX,p[0]+15,(int)(p[1]+gunDongRatio*5+shopScrollX)))
				{
					gunDongFlag=true;
					isDragging=false;
				}
				else
				{
					if(UIUtil.isPointerInBlock(4, 57, px, py))
					{
						gunDongFlag=false;
						isDragging=true;
					}
				}
				break;
				//道具产出
			case 5:
				p = UIdata.getOffsetBlock(5, 57);
				gunX=p[0];
				gunY=p[1];
				if(Tools.isPointInRect(px, py,gunX,gunY+shopScrollX,p[0]+15,(int)(p[1]+gunDongRatio*5+shopScrollX)))
				{
					gunDongFlag=true;
					isDragging=false;	
				}
				else
				{
					if(UIUtil.isPointerInBlock(5, 58, px, py))
					{
						gunDongFlag=false;
						isDragging=true;
					}

				}
				break;
				//购买
			case 10:
				if(shop_weapon_index!=-1)
				{
					if(UIUtil.isPointerInBlock(10, 21, px, py))
					{
						// Types 0 and 1 are bought one at a time, so + and - just reset the count
						// to 1. Types 2 and 3 raise flags that are handled outside this method.
						switch(shop_type_index)
						{
						case 0:
						case 1:
							shopGoodsNum=1;

							break;
						case 2:
						case 3:
							addNum=true;
							break;
						}
					}
					if(UIUtil.isPointerInBlock(10, 22, px, py))
					{
						switch(shop_type_index)
						{
							case 0:
							case 1:
								shopGoodsNum=1;
							break;
							case 2:
							case 3:
								jianNum=true;
							break;
						}
					}
				}
				//可以点
				p = UIdata.getOffsetBlock(10, 36);
				gunX=p[0];
				gunY=p[1];
				if(Tools.isPointInRect(px, py,gunX,gunY+shopScrollX,p[0]+15,(int)(p[1]+gunDongRatio*3+shopScrollX)))
				{
					gunDongFlag=true;
					isDragging=false;
				}
				else
				{
					if(UIUtil.isPointerInBlock(10, 38, px, py))
					{
						gunDongFlag=false;
						isDragging=true;
					}

				}
				break;

			case 20:
				// Touches inside block 4 of form 14 are ignored here. Otherwise a touch on a list
				// changes which list is active (CK_SCELET 0 or 1) and clears the selection and the
				// detail panel.
				if (!UIUtil.isPointerInBlock(14, 4, px, py)) {
					// 道具栏
					p = UIdata.getOffsetBlock(20, 65);
					gunX = p[0];
					gunY = p[1];
					if (Tools.isPointInRect(px, py, gunX, gunY + shopScrollX, p[0] + 15,
							(int) (p[1] + gunDongRatio * 5 + shopScrollX))) {
						gunDongFlag = true;
						isDragging = false;
						CK_SCELET = 0;
						goods_weapon_index = -1;
						awardReady = false;
						break;
					} else {
						if (UIUtil.isPointerInBlock(20, 68, px, py)) {
							gunDongFlag = false;
							isDragging = true;
							CK_SCELET = 0;
							goods_weapon_index = -1;
							awardReady = false;
							break;
						}
					}

					p = UIdata.getOffsetBlock(20, 66);
					gunX = p[0];
					gunY = p[1];
					// The warehouse thumb uses cangkuPageCount where the other lists use
					// shopScrollX as the vertical offset.
					if (Tools.isPointInRect(px, py, gunX, cangkuPageCount + gunY, p[0] + 15,
							(int) (p[1] + cangkuScrollOffset * 5 + cangkuPageCount))) {
						gunDongFlag = true;
						isDragging = false;
						CK_SCELET = 1;
						goods_weapon_index = -1;
						awardReady = false;

					} else {
						if (UIUtil.isPointerInBlock(20, 69, px, py)) {
							gunDongFlag = false;
							isDragging = true;
							CK_SCELET = 1;
							goods_weapon_index = -1;
							awardReady = false;
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}


	
}
