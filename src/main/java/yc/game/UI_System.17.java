package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

public class UI_System implements dFormID {
	public static int MAXACHIEVENTPAGE;
	public static int UILogicTime;
	public static int curUIState = -1;
	public static int preUIState = -1;
	public static int nextUIState = -1;
	public static int battelCityID;
	public static int battelLevelID;
	public static int batteldif;
	public static int realCityID;
	public static  int UIwaitTime;
	public static int MAXCHANGETIME;
	private static int lastSelectIndex;
	private static int lastTouchIndex;
	public  static int endX;
	public  static int  curFastSkillPage;
	public  static boolean isPointDragged;
	public  static boolean isChangeState;
	private static int beiBaoPageCount;
	public final static int[] UISTATE;
	public  static boolean isShowFastSkill;
	public  static int curSkillForm;
	public  static boolean isShowTip;
	public  static int  stateUIIndex;
	public  static Image img_itemBlock = Tools.loadImage("itemback/itemBlock");
	private static Image barImage;
	private static Image frameImage2;
	private static Image iconImage;
	public  static boolean hasChangedOutOver;
	public  static int shop_weapon_index;
	private static short bagPageSize;
	//货物编号表
	private static short[][] shopGoodsIds;
	static boolean flagI;
	
	public  static boolean changeSkillUI;
	static boolean keepFastSkillPage, fastSkillSlideOut, fastSkillSlideBack;
	static boolean closeRequested;
	public  static int  shop_type_index;
	public  static byte shop_type;
	private static void drawSkillForm(Graphics g) {
		UIdata.drawSLAni(g,curSkillForm,3+curskillPage);
		UntilNum.drawStringNumInBlockWithDeviation(g,CGame.heros[0].property[11] + "",curSkillForm,30,true,10);
		int[] pro = CGame.curHero.property;	
		for (int j = 0; j < 5; j++) {
			 if (!CGame.curHero.skills[curskillPage * BOX_SHILL_COUNT+ j].couldToLeran()) 
			 {
				UIdata.drawSLAni(g,curSkillForm,31+j);
			 }else{
				 UIdata.drawSLAni(g,curSkillForm,5+j);
			 }
		 UntilNum.drawStringNumInBlockWithDeviation(g,CGame.curHero.skills[curskillPage * 5 + j].getLevel() +"",curSkillForm,25 + j,true,10);
		}
		if (selectedSkillIndex!=-1) {
			UIdata.drawTxt(g,CGame.curHero.skills[selectedSkillIndex+curskillPage* 5].getName(),34,3,20,0xF2FB,-1,0);
			UIdata.drawTxt(g,CGame.curHero.skills[selectedSkillIndex+curskillPage* 5].getInfoWithLev(CGame.curHero.skills[selectedSkillIndex+curskillPage* 5].getLevel()),34,4,20,0xF2FB,-1,0);
			UIdata.drawSLAni(g,curSkillForm,10+selectedSkillIndex);
			if (CGame.curHero.skills[selectedSkillIndex + curskillPage * BOX_SHILL_COUNT].couldToLeran()){
				UIdata.drawSLAni(g,curSkillForm,20+selectedSkillIndex);
			}
			if (CGame.curHero.skills[selectedSkillIndex + curskillPage * 5].hasLearn()) {
				if (!CGame.curHero.skills[selectedSkillIndex + curskillPage * 5].isPassive()) {
					UIdata.drawSLAni(g,curSkillForm,15+selectedSkillIndex);
				}
				if (isShowFastSkill) {
					Tools.fillPolygon(g,0,0,640,384,0x6F000000);
					// the quick bar panel slides out, switches page or closes, then slides back
					if (changeSkillUI) {
						if (fastSkillSlideOut) {
							if (UITools.checkUIMoveDest(53,1,true)) {
								fastSkillSlideOut = false;
								if (closeRequested) {
									closeRequested = false;
									changeSkillUI = false;
									isShowFastSkill = false;
									// Returning here skips drawing the panel on the frame it
									// closes.
									return;
								}
								if (!keepFastSkillPage) {
									curFastSkillPage = curFastSkillPage == 0 ? 1 : 0;
								}
							}
						}
						if ( !fastSkillSlideOut) {
							if (fastSkillSlideBack) {
								if (UITools.checkUIMoveDest(53,0,false)) {
									changeSkillUI = false;
								}
							}
						}
						drawFrame(g,53);
					}
					drawFrame(g,53);
					for (int i = 0; i < 3 ; i++) {
						// -1 marks an empty quick bar slot; only learned skills get an icon.
						if (CGame.curHero.skillSelected[curFastSkillPage][i] != -1){
							if (CGame.heros[0].skills[CGame.heros[0].skillSelected[curFastSkillPage][i]].hasLearn())
							{
								UIUtil.drawIconInBlock(g,53,7 + i,CGame.heros[0].skills[CGame.heros[0].skillSelected[curFastSkillPage][i]].getIconID());
							}
						}
					}
					UIdata.drawProStringWithOFF(g,"快捷栏" + (curFastSkillPage + 1),53,2,17,0x00FFFFFF,255,0,7);
				}
			}
		}
	}

	private static boolean drawFormAndCheckAccept(Graphics g) {
		drawFrame(g,18);
		return UITools.checkUIMoveDest(18,2,true);
	}
	
	private static boolean drawFormAndCheckCancel(Graphics g) {
		drawFrame(g,18);
		return UITools.checkUIMoveDest(18,3,false);
	}
	public static void randerNum(){
		// A new ball is drawn only every ranNum+1 calls; in between the counter climbs and the
		// ball animation is switched off after half the interval.
		if (ranCount > ranNum){
			int ran = Tools.random(1,30);
			// A number already drawn is rejected and retried on a later tick, so the eight drawn
			// numbers are always distinct values from 1 to 30.
			for (int i=0; i<ranStat; i++){
				if (ran == kaijiang_num[i]){
					return;
				}
			}
			kaijiang_num[ranStat] = (short)ran;
			isActionBoll = true;
			// The first seven draws are matched against any of number[0..6]; the eighth is
			// compared only with number[7].
			if (ranStat < 7){
				for (int i=0; i<7;  i++){
					if (ran == number[i]){
						zhongjiang_num[zhongjiangStat] = (short)ran;
						zhongjiangStat = (short)(zhongjiangStat + 1);
					}
				}
			}else{
				if (ran == number[7]){
					zhongjiang_num[7] = (short)ran;
				}
			}
			ranStat = (short)(ranStat + 1);
			ranCount = 0;
			// After the eighth draw the lottery closes and the award is granted exactly once,
			// since ranStat is not reset here.
			if (ranStat == 8){
				ranCount = 0;
				isOpen_Jiang = false;
				awardReady = true;
				getAward();
			}
		}else{
			ranCount = (short)(ranCount + 1);
			if (ranCount > ranNum/2){
				isActionBoll = false;
			}
		}
	}
	public static void setCityID( int cityid){
		battelCityID=cityid;
	}
	public static void setLevelDif(int dif){
		batteldif=dif;
	}
	public static void setLevelID(int id){
		battelLevelID=id;
	}
	
	/**
	 * Only schedules the change; nextUIState takes effect later while isChangeState is set.
	 */
	public static void setNextState(int nextState){
		isChangeState = true;
		nextUIState   = nextState;
		SoundManage.sfxpool.playSfx(SfxID.effect_click,1);
		for(int i=0;i<UISTATE.length;i++)
			if(UISTATE[i]==nextState)
				stateUIIndex=i;

	}
	
	public static void releaseCpetAni() {
		for(int i = 0;i < CPet.XLAniID.length;i++)
		{
			   if(CGame.animations[CPet.XLAniID[i]] != null)
			   CGame.releaseAni(new int[]{CPet.XLAniID[i]},CGame.animations,CGame.aniMlgs);
		}
	}

	public static boolean setPause5s() {
		// UILogicTime is incremented on every call, so each call advances the pause counter by one
		// frame whether or not the limit is reached.
		return UILogicTime++ >= (MAXCHANGETIME - 3)   ;
	}
	
	public static boolean setPause5s(int time) {
		return UILogicTime++ >=time   ;
	}
	public static void setRealCityID(int cityid){
		realCityID=cityid;
		// The hero's current position is saved so it can be restored after leaving the real city.
		CGame.preHeroX=CGame.curHero.baseInfo[8];
		CGame.preHeroY=CGame.curHero.baseInfo[9];
	}
	/**
	 * Switches forms without the click sound, position reset or transition flags that setUIState
	 * applies.
	 */
	public static void setUIResoureChange(int nextState){
		preUIState = curUIState;
		exitUIForm(preUIState);
		curUIState = nextState;
		initUIForm(nextState);
		for(int i=0;i<UISTATE.length;i++)
			if(UISTATE[i]==nextState)
				stateUIIndex=i;
	}
	public static void setUIState(int nextState){
		SoundManage.sfxpool.playSfx(SfxID.effect_click,1);
		// The old form is exited before the new one is initialized, and preUIState records the
		// form being left.
		exitUIForm(preUIState = curUIState);
		curUIState = nextState;
		initUIForm(nextState);
		UITools.initUIPos(4,3);
		isChangeState = true;
		hasChangedOutOver = true;
		// State 98 starts with no transition pending and its wait timer reset.
		if(nextState==98){
			isChangeState = false;		
			UIwaitTime = 0;
		}
		nextUIState = nextState;
		for(int i=0;i<UISTATE.length;i++)
			if(UISTATE[i]==nextState)
				stateUIIndex=i;
	}	
//排序装备
	public static short[] sortEquip(short[] srcIds) {
		// Equipment whose property[6] is 1 is packed at the front in original order, and the rest
		// fills from the back, so that group comes out reversed. Ids missing from the hero's list
		// go to the back.
		short[] des = new short[srcIds.length];
		int start = 0;		
		int count = des.length -1;
		for (int i = 0; i < des.length; i++) {
			short eid = srcIds[i];
			CGoods goods = (CGoods)CGame.heros[0].hsEquipList.get(eid + "");
			if (goods != null && goods.property[6] == 1) {
				des[start++] = eid;
			}else {
				des[count--] = eid;
			}
		}
		return des;
	}
	private static short[] asc2Table;
	private static void drawShopForm(Graphics g) {
		drawMoney(g,47,7);
		UIdata.drawSLAni(g,45,shop_type == 0 ? 2 : 4);
		if (shop_type_index != -1) {
			UIdata.drawSLAni(g,47,3 + shop_type_index);
			if (shop_weapon_index != -1) {
				UIdata.drawSLAni(g,47,8 + (shop_weapon_index % 16));
			}
			// Page count is the ceiling of length/16, so 16 items give 1 page and 17 give 2; an
			// empty list gives 0 pages.
			beiBaoPageCount = (shopGoodsIds[shop_type_index].length % 16) == 0 ? shopGoodsIds[shop_type_index].length / 16 : shopGoodsIds[shop_type_index].length / 16 + 1;
			short[] ids = shopGoodsIds[shop_type_index];
			int colum = shopColumnCount;
			int itemheight = shopItemHeight;
			int length = ids.length;
			beiBaoPageCount = (length % 16) == 0 ? length / 16 : length / 16 + 1;
			int maxheight = 0;
			if (length % 4 == 0){
				maxheight = (length / 4) * itemheight + itemheight/2;
			}else {
				maxheight = (length / 4 + 1) * itemheight + itemheight/2;
			}
			// vcolum is the number of rows of four, e.g. 10 items give 3 rows; startPos is how
			// many rows sit beyond the visible columns.
			int vcolum = length % colum == 0 ? length / 4 : length / 4 + 1;
			int startPos = vcolum - colum;

			// when not dragging, snap the list to a whole row and ease toward it
			if (!isPointDragged){
				// Past half a row the snap follows the drag direction: dragging up rounds to the
				// next row, dragging down keeps the current row. At or under half a row it always
				// rounds down.
				if ((Math.abs(lastSelectIndex) % itemheight) > itemheight / 2){
					if (dragDir == DIR_DRAG_DOWN){
						lastTouchIndex = Math.abs(lastSelectIndex) / itemheight;
					}
					if (dragDir == DIR_DRAG_UP){
						lastTouchIndex = Math.abs(lastSelectIndex) / itemheight;
						lastTouchIndex = lastTouchIndex + 1;
					}
				}else{
					lastTouchIndex = Math.abs(lastSelectIndex) / itemheight;
				}
				endX = -lastTouchIndex * itemheight;
				// A single page never scrolls, so the target is pinned to 0; with more pages the
				// target is clamped so the list cannot scroll past its last row.
				if (beiBaoPageCount > 1){
					if (lastSelectIndex < -(maxheight - colum * itemheight) && !isPointDragged){
						endX = -(maxheight - colum * itemheight);
					}
				}else{
					endX = 0;
				}
					if (lastSelectIndex != endX){
					// Eases a quarter of the remaining distance per frame, rounded away from zero:
					// a gap of 100 moves by (100+3)>>2 = 25 and a gap of -100 by (-103)>>2 = -26.
					int direction = endX - lastSelectIndex;
					if (direction > 0){
						direction = direction + 3;
						direction = direction >> 2;
					}else{
						direction = direction - 3;
						direction = direction >> 2;
					}
					// Steps under 15 pixels are raised to 15 so the easing never crawls; the snap
					// below then stops any overshoot.
					if ( Math.abs(direction) < 15){
						if (direction > 0){
							direction = 15;
						}else{
							direction = -15;
						}
					}
					lastSelectIndex += direction;
					// Once within one minimum step of the target, jump onto it so the list never
					// oscillates around endX.
					if (Math.abs(lastSelectIndex - endX) <= 15 ){
						lastSelectIndex =  endX;
					}
				}
			}
			short[] ids1 = UIdata.getOffsetBlock(47,44);
			short x1 = ids1[0], y1 = ids1[1];
			// With zero pages the bar height is 0 instead of dividing by zero; otherwise the
			// 264-pixel track is split evenly, e.g. 3 pages give an 88-pixel bar.
			int barheight = beiBaoPageCount > 0 ? 264 / beiBaoPageCount : 0;
			g.setClip(x1,y1,9,264 + 1);
			g.setColor(0xff);
			int temp = -startPos * itemheight;
			// Non-positive offsets map the scroll position onto the track below the top; the
			// fallback branch covers temp == 0, where the first formula would divide by zero.
			if (lastSelectIndex  <= 0){
				g.fillRect(x1,y1 + (temp != 0 ? lastSelectIndex * (264-barheight) / (temp) : (Math.abs((lastSelectIndex * 264)/(maxheight- itemheight + lastSelectIndex)))),8,barheight );
			}else{
				g.fillRect(x1,y1 - Math.abs(lastSelectIndex * 264 / (maxheight- itemheight)),8,barheight );
			}
			g.setColor(0xff0000);
			g.drawRect(x1,y1,8,264 );
			CGame.clips(g);
			short[] offSS = UIdata.getOffsetBlock(47,43);
			g.setClip(offSS[0],offSS[1],offSS[2] + 10,offSS[3]);
			for (int i = 0; i < shopGoodsIds[shop_type_index].length; i++) {
				short gid = -1;
				CGoods goods = null;
				if(shop_type==0)
				{
					if(shop_type_index==0)
					{
						// Buying shops take item ids from the static equipment and goods tables;
						// selling shops (types 1 and 2) look the owned goods up in the hero's
						// lists, and a missing entry falls to the icon-only branch below.
						gid = Data.EQUIP_INFO[shopGoodsIds[shop_type_index][i]][0];
					}
					else{
						gid=Data.GOODS_INFO[shopGoodsIds[shop_type_index][i]][0];
					}
				}else if(shop_type==1||shop_type==2)
				{
					goods = (CGoods)(shop_type_index == 0 ? CGame.heros[0].hsEquipList.get(shopGoodsIds[shop_type_index][i] + "") : CGame.heros[0].hsItemList.get(shopGoodsIds[shop_type_index][i] + ""));
				}			
				
				if(goods!=null) {
					int effectforshowid = i % (16) + 27;
					short[] block = UIdata.getBlock(47,(i % 4) + 27);
					int centerX1 = block[0] + block[2] / 2 - UIdata.UI_offset_X;
					int centerY1 = block[1] + block[3] / 2 - UIdata.UI_offset_Y + (i / 4) * itemheight;
					// The background block is skipped for the selected cell, identified by the
					// snapped row times the column count plus the selection index.
					if (lastTouchIndex * colum + shop_weapon_index != i){
					g.drawImage(img_itemBlock, centerX1 - img_itemBlock.getWidth() / 2, lastSelectIndex + centerY1 - img_itemBlock.getHeight() / 2, 0);
					}
					
					UIUtil.drawIconInPos(g,goods,centerX1 + 5, (centerY1 + lastSelectIndex),0, 0);
					if (goods.property[6] == 1){
						g.drawImage(CGame.I, centerX1, (lastSelectIndex + centerY1),Graphics.BOTTOM | Graphics.RIGHT);
					}

					if (shop_type_index != 0){
						UntilNum.drawStringNumInBlockWithPianyi(g,goods.property[2] + "",47,effectforshowid,24,42 + lastSelectIndex,0);
					}
				}else{
					short[] block = UIdata.getBlock(47,(i % 4) + 27);
					int centerX1 = block[0] + block[2] / 2 - UIdata.UI_offset_X;
					int centerY1 = block[1] + block[3] / 2 - UIdata.UI_offset_Y + (i / 4) * itemheight;
					if (lastTouchIndex * colum + shop_weapon_index != i){
					g.drawImage(img_itemBlock, centerX1 - img_itemBlock.getWidth() / 2, lastSelectIndex + centerY1 - img_itemBlock.getHeight() / 2, 0);
					}
					UIUtil.drawIconInPos(g,centerX1, lastSelectIndex + centerY1, gid);
				}
			}
			CGame.clips(g);
		}
		if(isShowTip)
		{
			UIUtil.promptString(g,tip);
		}

	}
	public  static int curAchievenmentIndex;
	public  static int curAchievementPageIndex;
	private static void drawAchievementDetail(Graphics g) {
		if (curAchievenmentIndex != -1) {
			short[] sz = UIdata.getOffsetBlock(43,4);
			// Achievement ids are page * 3 + row, e.g. page 2 row 1 is id 7.
			UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementDesc((byte)(curAchievenmentIndex + (curAchievementPageIndex * 3))),sz,17,0xEFEEE);
			short[] sz2 = UIdata.getOffsetBlock(43,5);
			UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementResult((byte)(curAchievenmentIndex + (curAchievementPageIndex * 3))),sz2,17,0xEFEEE);
			if (AchievementRecord.hasFinshAchievement((byte)(curAchievenmentIndex + (curAchievementPageIndex * 3)))) {
				UIdata.drawSLAni(g,43,6);
			}
		}
	}
		
	public static void upgrade(short equipId) {
 		// The bag equipment list is rebuilt only on success so it shows the upgraded item.
 		if (CGame.curHero.upgrade(equipId)) {
 			CGame.addTips("强化成功");	
 			initBeiBaoEquipList();
 		}else {
 			CGame.addTips("升级出错了");
 		}
 	}
	private static void drawAchievementList(Graphics g) {
		MAXACHIEVENTPAGE = 18;
		if (curAchievenmentIndex != -1){
			UIdata.drawSLAni(g,42,3 + curAchievenmentIndex);
		}
		drawSelectUI(g,42);
		// Three achievements per page, capped at id 53.
		for (int i = (curAchievementPageIndex * 3); i < (curAchievementPageIndex + 1) * 3 && i < 54; i++) {
				UIdata.getBlock(42,(i % 3) + 12);
			if (AchievementRecord.hasFinshAchievement((byte)i)) {

				short[] offS = UIdata.getOffsetBlock(42,(i % 3) + 12);
				UIdata.drawSLAni(g,42,3 + (i % 3));
				UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementName((byte)i),offS,17,0xFF0000);
			}
			else 
			{	
				short[] offS = UIdata.getOffsetBlock(42,(i % 3) + 12);
				UITools.drawAutoHScrolStr(g,AchievementRecord.getAchievementName((byte)i),offS,17,0xFFFF);	 	
			}	
		}
	}		
	private static byte selectedSkillIndex;//当前选中的技能索引
	public static byte BOX_SHILL_COUNT;
	public static byte curskillPage;
	public static void updateForm_System() {
	}

	public static void updateForm_attribute() {
	}
	private static  int shopItemHeight;
	private static  int shopColumnCount;
	/******************拖动变量***************************/
  	public  static int dragDir;
	public  static int DIR_DRAG_UP;
	public  static int DIR_DRAG_DOWN;
	/******************拖动变量结束***************************/
	/*******************摇奖数据变量*************/
	public static String tip;
	public static short zhongjiangStat;
	public static short[] zhongjiang_num;
	public static short[] kaijiang_num;
	public static short ranStat; 
	public static short ranCount; 
	public static short ranNum;
	public static  boolean isActionBoll;
	private static boolean awardReady;
	public static short[] number;
	public static float[] floatTable;
	public static boolean isOpen_Jiang;
}
