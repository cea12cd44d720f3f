package yc.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import app.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

public class UI_System implements dFormID {
	private static Image frameImage2;
	public static Image[] HEROS;
	public static Image[] HEROSNAME;
	public static Image XIAN_IMG; // 线
	public static Image JINRU_IMG; // 进入按钮
	public static Image DICENG_IMG; // 底层图像
	public static Image HEAD_IMG;
	/**
	 * 是否显示扩充背包的确认框
	 */
	public static boolean isShowAddBao;
	public static byte state;
	// 副本扫荡需要
	private static int fubenIndex;
	private static CGoods[] fubenGoods;
	public static boolean isRanBoolean[];
	// 扫荡时未能放入背包的物品
	public static CGoods[] OffAddGoods;

	public static boolean twoFrameMain;
	// 当前任务
	public static Vector sortMission;
	private static byte missionPageCount;
	private static byte missionPageIndex;
	private static int selectedMissionIndex;

	private static void drawHeroPanel(Graphics g) {
		drawFrame(g, 22);
		short[] block = UIdata.getOffsetBlock(22, 1);
		g.drawImage(DICENG_IMG, block[0], block[1], 0);
		short[] block2 = UIdata.getOffsetBlock(22, 2);
		g.drawImage(HEAD_IMG, block2[0], block2[1], 0);
		for (int i = 0; i < HEROS.length; i++) {
			short[] block3 = UIdata.getOffsetBlock(22, i + 8);
			g.drawImage(HEROS[i], block3[0], block3[1], 0);
		}
		for (int i = 0; i < HEROS.length; i++) {
			short[] block3 = UIdata.getOffsetBlock(22, i + 3);
			g.drawImage(HEROSNAME[i], block3[0], block3[1], 0);
		}
		// 线
		short[] block2_1 = UIdata.getOffsetBlock(22, 7);
		g.drawImage(XIAN_IMG, block2_1[0], block2_1[1], 0);
		// 进入按钮
		short[] block3_1 = UIdata.getOffsetBlock(22, 6);
		g.drawImage(JINRU_IMG, block3_1[0], block3_1[1], 0);
	}

	public static short[] UIasc = new short[4];

	static boolean closeRequested;
	static boolean frameFlag;
	static boolean panelFlag;
	static boolean overlayFlag;
	public static boolean UIEXIT;
	static Image frameImage;
	public static int stateUIIndex;
	public static byte dealer_index;
	private static byte selectedSkillIndex;
	public static byte BOX_SHILL_COUNT;
	public static byte curskillPage;
	public static final int[] UISTATE = new int[] { C_UI_USERINFO,
			C_UI_GODHOMEPET, C_UI_MISSION, C_UI_HEROSKILL, C_UI_SOCIETY,
			C_UI_EQUIPINTEN, C_UI_OTHER };

	public static boolean isGoodsTipsChangeIn;
	public static boolean isGoodsTipsChangeOut;

	private static void drawSkillAnimation(Graphics g) {
		short[] block = UIdata.getOffsetBlock(33, 3);
		if (selectedSkillIndex != -1) {
			int id;
			// The skill slot is the on-screen index plus the page offset, e.g. index 2 on page 1
			// with BOX_SHILL_COUNT 4 is skill 6.
			if (CGame.curHero.skills[selectedSkillIndex + curskillPage
					* BOX_SHILL_COUNT].isMAXLev()) {
				id = Data_Update.SKILL_ANI_ID[selectedSkillIndex
						+ curskillPage
						* BOX_SHILL_COUNT][CGame.curHero.skills[selectedSkillIndex
						+ curskillPage * BOX_SHILL_COUNT].getLevel() - 1];
			} else {
				id = Data_Update.SKILL_ANI_ID[selectedSkillIndex
						+ curskillPage
						* BOX_SHILL_COUNT][CGame.curHero.skills[selectedSkillIndex
						+ curskillPage * BOX_SHILL_COUNT].getLevel()];
			}
			CGame.curHero.getAnimation().drawFrame(g, id, UIasc[0],
					block[0] + 50, block[1] + block[3] - 15, false,
					CGame.curHero.suitInfo, false);
			CGame.curHero.getAnimation().updateActionSquenceController(
					(short) id, UIasc);
		} else {
			CGame.curHero.getAnimation().drawFrame(g, 0, UIasc[0],
					block[0] + 50, block[1] + block[3] - 15, false,
					CGame.curHero.suitInfo, false);
			CGame.curHero.getAnimation().updateActionSquenceController((short) 0,
					UIasc);
		}
	}

	private static int menuCount;

	public static int oldLevId;
	public static int Jy_count;

	public static boolean isshowxchongwu;

	/**
	 * 装备强化所需金币与材料的描述
	 */
	public static String miaoShu(CGoods m_goods, short[][] ss,
			int equip_gaizao_ER_index) {
		StringBuffer sb = new StringBuffer();

		// property[4] is used as a 1-based level index into qianghua_money, so a value of 0 would
		// index -1.
		sb.append(
				"@0需要金币："
						+ EquipIntensifyList.qianghua_money[m_goods.property[4] - 1]
						+ "/" + CGame.totalMoney + "&");

		// ss[0] holds material ids in pairs and ss[1] the matching displayed amounts; the loop
		// consumes two per step, so ss[0] must have even length.
		for (int i = 0; i < ss[0].length; i += 2) {
			CGoods m_gaizaoCL1 = CGoods.createGoods((short) 0, ss[0][i],
					new int[3]);
			CGoods m_gaizaoCL2 = CGoods.createGoods((short) 0, ss[0][i + 1],
					new int[3]);
			int count = EquipIntensifyList.intenMaterials[equip_gaizao_ER_index][m_goods.property[4] - 1][i][1];
			// Codes @5 and @6 mark a material as short or sufficient; the check uses the required
			// count from intenMaterials, not the amount shown from ss[1].
			if (CGame.curHero.queryCount(ss[0][i]) < count) {
				sb.append("@5" + m_gaizaoCL1.getName() + ":" + ss[1][i] + "&");
			} else {
				sb.append("@6" + m_gaizaoCL1.getName() + ":" + ss[1][i] + "&");
			}
			int count2 = EquipIntensifyList.intenMaterials[equip_gaizao_ER_index][m_goods.property[4] - 1][i + 1][1];
			if (CGame.curHero.queryCount(ss[0][i + 1]) < count2) {
				sb.append("@5" + m_gaizaoCL2.getName() + ":" + ss[1][i + 1]
						+ "&");
			} else {
				sb.append("@6" + m_gaizaoCL2.getName() + ":" + ss[1][i + 1]
						+ "&");
			}
		}

		return sb.toString();
	}

	public static void mopUp() {
		fubenIndex = Tools.random(100, 1000);
		CGame.curHero.addMoney(fubenIndex);
		int count1 = Tools.random(0, 3);
		int count2 = Tools.random(1, 5);
		// Each mop-up yields count1 equipment items (0..3 as drawn) plus count2 consumables (1..5
		// as drawn); both arrays are sized to the total so an index serves both.
		fubenGoods = new CGoods[count1 + count2];
		OffAddGoods = new CGoods[count1 + count2];
		isRanBoolean = new boolean[2];
		for (int j = 0; j < count1; j++) {
			fubenGoods[j] = CGoods.createGoods((short) 1,
					(short) Tools.random(0,
							Data.DEALER_EQUIP[dealer_index].length), new int[3]);
			// isRanBoolean[0] holds only the result of the latest equipment add, so after the loop
			// it reflects the last piece alone; OffAddGoods keeps the full per-slot record of what
			// failed.
			isRanBoolean[0] = CGame.curHero.addAEquip(fubenGoods[j], false, null);
			if (!isRanBoolean[0])
				OffAddGoods[j] = fubenGoods[j];

		}
		for (int i = count1; i < count1 + count2; i++) {
			fubenGoods[i] = CGoods.createGoods((short) 0,
					(short) Tools.random(0,
							Data.DEALER_GOODS[dealer_index].length), new int[3]);
			// j is the stack size for this consumable and is written back into property[2] so the
			// result list shows the quantity actually granted.
			int j = Tools.random(1, 5);
			isRanBoolean[1] = CGame.curHero.addItem(fubenGoods[i], j, false,
					null);
			fubenGoods[i].property[2] = (short) j;
			if (!isRanBoolean[1])
				OffAddGoods[i] = fubenGoods[i];
			// 与之前相同的物品合并数量
			for (int k = 0; k < i; k++) {
				// Earlier slots can already be null from prior merges, so the null check must come
				// before reading property[3].
				if (fubenGoods[k] != null
						&& fubenGoods[i].property[3] == fubenGoods[k].property[3]) {
					// Example: an earlier slot with property[3]==12 holding 2 and this slot of the
					// same kind holding 3 leave the earlier slot at 5 and this slot null.
					fubenGoods[k].property[2] += fubenGoods[i].property[2];
					fubenGoods[i] = null;
					break;
				}
			}

		}
		
	}
	public static void mopUp1() {
		fubenIndex = Tools.random(100, 1000);
		CGame.curHero.addMoney(fubenIndex);
		// This variant draws 0..5 slots in total and picks equipment or consumable per slot; each
		// consumable counts as one, so a repeat only increments the earlier slot's property[2].
		fubenGoods = new CGoods[Tools.random(0, 5)];
		for (int i = 0; i < fubenGoods.length; i++) {
			if ((short) Tools.random(0, 1) == 0) {
				fubenGoods[i] = CGoods.createGoods((short) 1,
						(short) Tools.random(0,
								Data.DEALER_EQUIP[dealer_index].length),
						new int[3]);

				CGame.curHero.addAEquip(fubenGoods[i], false, null);
			} else {
				fubenGoods[i] = CGoods.createGoods((short) 0,
						(short) Tools.random(0,
								Data.DEALER_GOODS[dealer_index].length),
						new int[3]);
				CGame.curHero.addAItem(fubenGoods[i], false, null);
				fubenGoods[i].property[2] = 1;
				for (int j = 0; j < i; j++) {
					if (fubenGoods[j] != null
							&& fubenGoods[i].property[3] == fubenGoods[j].property[3]) {
						fubenGoods[j].property[2]++;
						fubenGoods[i] = null;
						break;
					}
				}

			}
		}
	}

	private static void drawMissionDetail(Graphics g) {
		for(int j=0;j<6;j++){
		// Missions are shown six per page; stopping at the list end keeps the last, partly filled
		// page in range.
		if (missionPageIndex * 6 +j >= sortMission.size()) {
			break;
		}
		Mission m = (Mission) sortMission.elementAt(missionPageIndex
				* 6 +j);
			// Only the mission in the selected row has its task and award text drawn.
			if(selectedMissionIndex==j){
					g.setClip(0, 0, 640, 384);
					UIdata.drawTxt(g, m.getTaskInfo(), 56, 4, 20,
							0xffffff, 0, 0);
					UIdata.drawProString(g, m.getAwardInfo(), 56, 5,
							20, 0xffffff, 0);
			short value = m.value;
		}
		}

	}

	/**
	 * 返回是否需要放生宠物。
	 */
	public static boolean needDissolvePet() {
		return pointDissolve;
	}

	/**
	 * 返回是否需要召唤宠物。
	 */
	public static boolean needSummon() {
		return pointSummon;
	}

	private static void drawMissionList2(Graphics g) {
		if (selectedMissionIndex != -1) {
			UIdata.drawSLAni(g, 55, selectedMissionIndex + 3);
		}
		drawSelectUI(g, 55);
		if(menuCount!=0)
			menuCount=0;
		if (missionPageCount > 0) {
			String count = (missionPageIndex + 1) + "/" + missionPageCount;
			UIdata.drawTxt(g, count, 55, 19, 17,
					0xffcc77, 0, 0);
		}

		for (int i = 0; i < 6; i++) {

			if (missionPageIndex * 6 + i >= sortMission.size()) {
				break;
			}
			Mission m = (Mission) sortMission.elementAt(missionPageIndex
					* 6 + i);
			short value = m.value;
			// A value of 100 draws the name in the dim colour with a different offset.
			if(m.value==100){
				UIdata.drawProStringWithOFF(g, m.name, 55, 12 + i,
						17, 0x696258, 0, 0,
						9);
			}else{
				UIdata.drawProStringWithOFF(g, m.name, 55, 12 + i,
						17, 0xffffff, 0, 0,
						7);
			}
		

		}
	}

	public static boolean isMopUping;
	// 扫荡选中的城市序号与关卡序号
	private static int fubenSelIndex;
	private static int fubenSelStage;
	// 是否显示扫荡确认框
	private static boolean isFubenMopping;

	public static void pointLogic_Form_xmr_fuben(int x, int y) {
		// While a mop-up runs, all touches on this screen are ignored.
		if (isMopUping)
			return;
		// The bag-expansion dialog is modal: both of its buttons are checked and then the method
		// returns, so no touch reaches the stage list beneath it.
		if (isShowAddBao) {
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				if (CGame.totalMojin > 0) {
					CGame.curHero.addBeiBaoNum();
					// state 1 means the expanded bag still could not take every pending item, so
					// the dialog stays open.
					if (addSaoDao()) {
						isShowAddBao = false;
						state = 0;
					} else {
						state = 1;
					}
				} else {
					if (MessageSMS.isbuygame) {
						initTwoFrame(4);
					} else {

						CGame.addTips("钻石不够");
					}
				}
			}
			if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isShowAddBao = false;
				OffAddGoods = null;
				state = 0;
			}
			return;
		}
		if(!isFubenMopping){
			
			
			if(UIUtil.isPointerInBlock(18, 7, x, y)){
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
				if (CGame.curHero != null){
					// Leaving the screen takes 50 from baseInfo[8], and only when a hero exists.
					CGame.curHero.baseInfo[8] -= 50;
				}
			}
			// A passed stage in the current city resets the mop-up result and sends message type
			// 2; the return means the later loops never see this touch.
			for (int l = 0; l < 8; l++) {
				if (CGame.curLevelID == CGame.cityList[l]) {
					for(int k = 0; k < 10; k++){
						if (EquipIntensifyList.isPass[l][k]) {
						
							short[] blockWithOff = UIdata.getOffsetBlock(18, 27 +k);
							short[] blockWithOff2 = UIdata.getOffsetBlock(18, 11);
							if(UIUtil.isPointerInRect(18,27 +k, new short[] {blockWithOff[0], blockWithOff[1],blockWithOff2[2], blockWithOff2[3]},x, y)){
								fubenSelStage = k;
								fubenSelIndex = l;
								isFubenMopping = false;
								fubenIndex = 0;
								fubenGoods = null;
								MessageSMS.sendMessage(2, 0);
								return;
							}
								
						}
					}
					
				}
			}
			
			for (int j = 0; j < 8; j++) {
				if (CGame.curLevelID == CGame.cityList[j]) {
					for(int i = 0; i < 10; i++){
						// A stage opens only when the previous stage of the same city has been
						// passed; stage 0 has no predecessor.
						if (UIUtil.isPointerInBlock(18, 17 + i, x, y)&&EquipIntensifyList.isOpen[j][i]) {
							if(!EquipIntensifyList.isPass[j][i]){
								if(i!=0&&!EquipIntensifyList.isPass[j][i-1]){
									CGame.addTips("前面关卡尚未完成，不可进");
								}else{
									GameTips.setStrTips("请升级装备以及强化装备");
									isshowxchongwu = true;
									oldLevId = CGame.curLevelID;
									CGame.initLoad_Common(
											Integer.parseInt(CGame.fubenLevelInfo[j][i][0]),
											146, 293, 1,
											false);
								}
							}else{
								GameTips.setStrTips("请升级装备以及强化装备");
								oldLevId = CGame.curLevelID;
								isshowxchongwu = true;
								CGame.initLoad_Common(
										Integer.parseInt(CGame.fubenLevelInfo[j][i][0]),
										146, 293, 1,
										false);
							}
									
						}
					}
				}

			}
			
			
			// Because the first loop already returns on any touch over a passed stage, this loop
			// only runs for taps that loop did not handle.
			for (int l = 0; l < 8; l++) {
				if (CGame.curLevelID == CGame.cityList[l]) {
					for(int k = 0; k < 10; k++){
						if (EquipIntensifyList.isPass[l][k]) {
						
							// Stages already mopped up today are skipped, so they cannot be
							// selected again.
							if(EquipIntensifyList.isMopUp[l][k])
								continue;
							short[] blockWithOff = UIdata.getOffsetBlock(18, 27 +k);
							short[] blockWithOff2 = UIdata.getOffsetBlock(18, 11);
							if(UIUtil.isPointerInRect(18,27 +k, new short[] {blockWithOff[0], blockWithOff[1],blockWithOff2[2], blockWithOff2[3]},x, y)){
								// A mop-up needs at least one diamond; without one, the purchase
								// message is offered only when buying is enabled.
								if (CGame.totalMojin > 0) {
									fubenSelStage = k;
									fubenSelIndex = l;
									isFubenMopping = true;
								} else {
									if (MessageSMS.isbuygame) {
										MessageSMS.sendMessage(4, 0);
									} else {
										CGame
												.addTips("钻石不够");
									}
								}
							}
								
						
						}
						
					}
					
					
				}			
			}
			
		
		}else{
			// Confirming the mop-up clears the previous result and sets isMopUping, which then
			// locks input until the run finishes.
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				isFubenMopping = false;
				isMopUping = true;
				fubenIndex = 0;
				fubenGoods = null;
			} else if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isFubenMopping = false;

			}
		}
	
	}
	/**
	 * 精英副本界面的触屏逻辑
	 */
	public static void pointLogic_Form_xmr_jingyingfuben(int x, int y){
		
		if (isMopUping)
			return;
		if (isShowAddBao) {
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				if (CGame.totalMojin > 0) {
					CGame.curHero.addBeiBaoNum();
					if (addSaoDao()) {
						isShowAddBao = false;
						state = 0;
					} else {
						state = 1;
					}
				} else {
					if (MessageSMS.isbuygame) {
						initTwoFrame(4);
					} else {

						CGame.addTips("钻石不够");
					}
				}
			}
			if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isShowAddBao = false;
				OffAddGoods = null;
				state = 0;
			}
			return;
		}
		
		if(isFubenMopping){//扫荡
			if (UIUtil.isPointerInBlock(13, 2, x, y)) {
				isFubenMopping = false;
				isMopUping = true;
				fubenIndex = 0;
				fubenGoods = null;
			} else if (UIUtil.isPointerInBlock(13, 3, x, y)) {
				isFubenMopping = false;

			}
			return;
		}else{
			if(UIUtil.isPointerInBlock(18, 7, x, y)){
			
				UIEXIT = true;
				isGoodsTipsChangeOut = true;
				isGoodsTipsChangeIn = false;
				if (CGame.curHero != null)
					CGame.curHero.baseInfo[8] -= 50;
			}
			
			// Elite stages are handled only while curLevelID is below 8, that is inside one of the
			// eight cities.
			if (CGame.curLevelID < 8) {
				for (int k = 0; k < 10; k++) {
					if (EquipIntensifyList.isPassJY[k]) {
						
						short[] blockWithOff = UIdata.getOffsetBlock(18, 27 +k);
						short[] blockWithOff2 = UIdata.getOffsetBlock(18, 11);
						if(UIUtil.isPointerInRect(18,27 +k, new short[] {blockWithOff[0], blockWithOff[1],blockWithOff2[2], blockWithOff2[3]},x, y)){
							isFubenMopping = false;
							fubenIndex = 0;
							fubenGoods = null;
							return;
						}
							
							
							
					}
				}
			}
			
			
			if (CGame.curLevelID < 8) {
				for (int i = 0; i < 10; i++) {
					if (UIUtil.isPointerInBlock(18, 17 + i, x, y)) {
						// Elite stages are gated by hero level against openJYLev rather than by
						// clearing the previous stage; they load from row 8 of fubenLevelInfo.
						if (CGame.curHero.property[0] >= EquipIntensifyList.openJYLev[i]) {
							GameTips.setStrTips("请升级装备以及强化装备");
							oldLevId = CGame.curLevelID;
							isshowxchongwu = true;
							// Jy_count records which elite stage was entered.
							Jy_count = i;
							CGame.initLoad_Common(Integer.parseInt(CGame.fubenLevelInfo[8][i][0]), 146, 293, 1, false);
							
						} else {
							if (MessageSMS.isbuygame) {
								initTwoFrame(5);
							} else {
								
								CGame.addTips("等级不足");
							}
						}
					}
				}
			}
			
		}	
	}
	
	public static boolean pointSummon;
	public static boolean pointDissolve;

	public static void pointLogic_UI(int x, int y) {
		// 7 个按钮加一个关闭按钮
		if (UIUtil.isPointerInBlock(26, 9, x, y)) {
			SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
		} else {
			// Tapping the tab that is already open does nothing, so the state is not reset and no
			// click sound plays.
			for (int i = 0; i < 7; i++) {
				if (UIUtil.isPointerInBlock(26, i + 2, x, y)
						&& i != stateUIIndex) {
					SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
					stateUIIndex = i;
					isGoodsTipsChangeOut = true;
					isGoodsTipsChangeIn = false;
					// The tab order in the touch layout must match the order of UISTATE.
					setNextState(UISTATE[stateUIIndex]);
				}
			}
		}

	}

	public static void pointLogic_twoFrame(int x, int y) {
		// Both buttons are checked, so one touch could hit both if the blocks overlapped.
		if (UIUtil.isPointerInBlock(13, 2, x, y)) {
			MessageSMS.sendMessage(MessageSMS.SMS_TYPE, 0);
		}
		if (UIUtil.isPointerInBlock(13, 3, x, y)) {
			twoFrameMain = false;
		}

	}
}
