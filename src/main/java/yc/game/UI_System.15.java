package yc.game;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.android.ResName;
import app.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

public class UI_System implements dFormID {
	public static boolean UIEXIT;
	public static boolean isGoodsTipsChangeIn;// 是否物品提示框入场
	public static boolean isGoodsTipsChangeOut;// 是否物品提示框退场

	private static Image frameImage2;

	// 商城界面的按钮处理
	private static void handleShopClick2(int x, int y) {
		if (UIUtil.isPointerInBlock(28, 8, x, y)) {// 离开界面
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;

		} else if (isPointerInRect(x, y, 28, 18, 28, 24)) {
			curshangchengKey = 0;
			MessageSMS.sendMessage(4, 0);
		} else if (isPointerInRect(x, y, 28, 18, 28, 25)) {
			if (CGame.curHero.property[0] >= 150) {
				CGame.addTips("等级已满");
			} else {
				curshangchengKey = 1;
				MessageSMS.sendMessage(5, 0);
			}

		} else if (isPointerInRect(x, y, 28, 18, 28, 26)) {// 仓库
			if (CGame.systemVariates[33] == 1) {
				CGame.addTips("仓库已激活");
			} else {
				curshangchengKey = 2;
				MessageSMS.sendMessage(9, 0);
			}
		} else if (isPointerInRect(x, y, 28, 18, 28, 27)) {
			curshangchengKey = 3;
			MessageSMS.sendMessage(3, 0);
		} else if (isPointerInRect(x, y, 28, 18, 28, 28)) {
			curshangchengKey = 4;
			MessageSMS.sendMessage(7, 0);
		} else if (isPointerInRect(x, y, 28, 18, 28, 30)) {
			curshangchengKey = 5;
			MessageSMS.sendMessage(10, 0);
		} else {
			for (int i = 0; i < duanxin.length; i++) {
				if (UIUtil.isPointerInBlock(28, duanxin[i][0],
						x, y)) {
					if (curshangchengKey == i) {
						if (duanxin[i][1] == 9
								&& CGame.systemVariates[33] == 1) {
							CGame.addTips("仓库已激活");
							return;

						} else if (duanxin[i][1] == 5
								&& CGame.curHero.property[0] >= 150) {
							CGame.addTips("等级已满");
							return;
						} else {
							MessageSMS.sendMessage(duanxin[i][1], 0);
							return;
						}
					} else {
						curshangchengKey = i;
					}
					return;
				}
			}
			if (isPointerInRect(x, y, 28, 9, 28, 20)
					&& MessageSMS.rmb_zengsong[0] < MessageSMS.RMB / 2) {// 赠送宠物蛋
				MessageSMS.rmb_zengsong[0]++;
				for (int j = 0; j < 10; j++) {
					CPet newpet = new CPet();
					newpet.setPetID(0);
					CGame.heros[0].addAPet(newpet);
					GameTips.setStrTips1("您已经获得宠物蛋10颗");
				}
			}

			if (isPointerInRect(x, y, 28, 9, 28, 21)
					&& MessageSMS.rmb_zengsong[1] < MessageSMS.RMB / 3) {// 赠送幽灯
				CGoods newgoods = CGoods.createGoods((short) 1,
						(short) Tools.random(0, youDengEquip.length - 1), null);
				if (CGame.curHero.addAEquip(newgoods, false, null)) {
					MessageSMS.rmb_zengsong[1]++;
					GameTips.setStrTips1("您已经获得" + newgoods.getName());
				}
			}

			if (isPointerInRect(x, y, 28, 9, 28, 22)
					&& MessageSMS.rmb_zengsong[2] < MessageSMS.RMB / 5) {// 赠送精灯
				CGoods newgoods = CGoods.createGoods((short) 1,
						(short) Tools.random(0, jingDengEquip.length - 1), null);
				if (CGame.curHero.addAEquip(newgoods, false, null)) {
					MessageSMS.rmb_zengsong[2]++;
					GameTips.setStrTips1("您已经获得" + newgoods.getName());
					return;
				}
			}

		}

	}

	private static void drawMissionList(Graphics g) {
		drawFrame(g, 12);
		if (selectedMissionIndex != -1) {
			UIdata.drawSLAni(g, 12, selectedMissionIndex + 8);
		}
		if (menuCount != 0) {
			menuCount = 0;
		}
		if (missionPageCount > 0) {
			UIdata.drawTxt(g, (missionPageIndex + 1) + "/" + missionPageCount,
					12, 18, 17, 0xffcc77,
					0, 0);
		}
		for (int i = 0; i < 6; i++) {
			if (missionPageIndex * 6 + i < sortMission.size()) {
				Mission mission = (Mission) sortMission.elementAt(missionPageIndex
						* 6 + i);
				short state = mission.value;
				if (mission.value == 100) {// 已完成的任务换色显示
					UIdata.drawProStringWithOFF(g, mission.name,
							12, i + 19, 17, 0x696258, 0,
							0, 9);
				} else {
					UIdata.drawProStringWithOFF(g, mission.name,
							12, i + 19, 17,
							0xffffff, 0, 0, 7);
				}


			}
		}
		for (int i = 0; i < 6; i++) {
			if (missionPageIndex * 6 + i < sortMission.size()) {
				Mission mission = (Mission) sortMission.elementAt(missionPageIndex
						* 6 + i);
				if (selectedMissionIndex == i) {
					g.setClip(0, 0, 640, 384);
					UIdata.drawTxt(g, mission.getTaskInfo(),
							12, 16, 20,
							0xffffff, 0, 0);
					UIdata.drawProString(g, mission.getAwardInfo(),
							12, 17, 20,
							0xffffff, 0);
					if (mission.value == 100) {// 任务完成
						drawSLAniBtn(g, 12, 25, 12, 26);
					}
				}
			}
		}
	}

	public static boolean isPoint;
	public static int pointX, pointY;
	static boolean flagI, flagJ, flagK, flagL;

	private static void handlePetClick(int x, int y) {// 这里是宠物界面的按钮处理
		if (UIUtil.isPointerInBlock(29, 16, x, y)) {// 离开
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
			return;
		}

		for (int i = 1; i < 6; i++) {
			if (UIUtil.isPointerInBlock(29, i + 7, x, y)) {
				releaseCpetAni();
				pet = new CPet();
				pet.setPetID(i);
				for (int j = 0; j < 4; j++) {
					pet.petProperty[j] = true;
				}
				CGame.loadAnimation(ResName.FN_ANIMATION,
						new int[] { CPet.XLAniID[pet.getPetID()] },
						CGame.animations, CGame.aniMlgs);
				return;
			}
		}
		if (UIUtil.isPointerInBlock(29, 17, x, y)) {
			MessageSMS.sendMessage(7, 0);
		}
		if (UIUtil.isPointerInBlock(29, 15, x, y)) {// 出战
			if (MessageSMS.zhaohuaCount > 0) {
				if (pet != null) {
					MessageSMS.zhaohuaCount--;
					CGame.curHero.setChangCPet(pet);
					UIEXIT = true;
					isGoodsTipsChangeOut = true;
					isGoodsTipsChangeIn = false;
					return;
				} else {
					CGame.addTips("请选择要召唤的宠物");
					return;
				}
			} else {
				UI_System.initTwoFrame(7);
			}
		}
	}

	// 扫荡面板
	private static void drawSweepPanel(Graphics g) {
		drawFrame(g, 18);
		drawMoJin(g, 18, 14);
		for (int j = 0; j < 8; j++) {
			if (CGame.curLevelID == CGame.cityList[j]) {
				for (int i = 0; i < 10; i++) {
					if (EquipIntensifyList.openJYLev[i] <= CGame.curHero.property[0]) {// 等级已达到开放等级
						if (!EquipIntensifyList.isPassJY[i]) {// 是否通过副本
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							UIdata.drawSLAniNormal2(g, 18, 47, xy[0],
									xy[1], -1, -1);
							if (i < CGame.aX[8].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[8][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
						} else {
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							UIdata.drawSLAniNormal2(g, 18, 10, xy[0],
									xy[1], -1, -1);
							if (i < CGame.aX[8].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[8][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
							drawSLAniBtn(g, 18, 11, 18, 27 + i);
						}
					} else {
						short[] xy = UIdata.getOffsetBlock(18,
								i + 17);
						UIdata.drawSLAniNormal2(g, 18, 5, xy[0],
								xy[1], -1, -1);
						if (i < CGame.aX[8].length) {
							UIdata.drawTxt(
									g,

									"需等级"
											+ EquipIntensifyList.openJYLev[i]
											+ "级",
								18, i + 37,
									20, 0xffff, 0xcff, 0);
						}
					}
				}
			}
		}
		UITools.drawVScrollString(
				g,
				
				"精英副本可以唯一掉落特殊的素材，强化装备必不可少。",
				0,
				0,
				30,
				640,
				50,
				33,
				0xffff,
				0);
		if (isMopUping) {// 开启扫荡
			mopTick++;
			Tools.fillPolygon(g, 0, 0, 640, 384,
					0x6f000000);
			if (mopTick > 5 * 15) {
				isMopUping = false;
				mopUp();
				mopTick = 0;
			} else {
				if (mopTick % 6 == 5) {
					UITools.drawVScrollString(g,

							"扫荡中......", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 4) {
					UITools.drawVScrollString(g,
							"扫荡中.....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 3) {
					UITools.drawVScrollString(g,
							"扫荡中....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 2) {
					UITools.drawVScrollString(g,
							"扫荡中...", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 1) {
					UITools.drawVScrollString(g,
							"扫荡中..", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 0) {
					UITools.drawVScrollString(g,
							"扫荡中.", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				}
			}
		}
		if (fubenIndex != 0 || fubenGoods != null) {// 绘制扫荡物品
			String tempStr = "扫荡物品为：";
			if (fubenIndex > 0) {
				tempStr = tempStr + "金币：" + fubenIndex;
			}
			if (fubenGoods != null) {
				for (int k = 0; k < fubenGoods.length; k++) {
					if (fubenGoods[k] != null) {
						if (fubenGoods[k].property[0] == 1) {
							tempStr = tempStr + "  "
									+ fubenGoods[k].getName() + ":1件";
						}else {
							tempStr = tempStr + "  "
									+ fubenGoods[k].getName()
									+
									":"
									+ fubenGoods[k].property[2]
									+ "份";
						}
					}
				}
			}
			short [] xy=UIdata.getOffsetBlock(18,12);
			UITools.drawVScrollString(g,tempStr,0,xy[0],xy[1],xy[2],xy[3],20,0xffffff, 0);
	
		}
		if (isFubenMopping) {// 如果扫荡弹出界面
			drawFrame(g, 13);
			if (isPoint) {
				for (int qdi = 1; qdi <= 4; qdi++) {
					if (UIUtil.isPointerInBlock(13,
							qdi, pointX, pointY)) {
						UIdata.drawSLAni(g, 13, qdi);
						
					}
				}
			}
			UIdata.drawTxt(

							g,
							"扫荡该关卡需要消耗2颗钻石。扫荡将持续数十秒钟。是否开启扫荡？",
					13,
							4, 20, 0xffff, 0xcff, 0);
		}
		if (OffAddGoods != null) {
			isShowAddBao = false;
			for (int i = 0; i < OffAddGoods.length; i++) {
				if (OffAddGoods[i] != null) {
					isShowAddBao = true;
				}

			}
			if (isShowAddBao) {
				drawKuoChong(g);
			}
		}
	}

	private static int mopTick;
	public static boolean isShowAddBao;
	private static int fubenIndex;
	private static CGoods fubenGoods[];// 扫荡出来的物品

	public static CGoods[] OffAddGoods;
	public static int curshangchengKey;

	// Menu_MissionList
	public static Vector sortMission;
	private static byte missionPageCount;
	private static byte missionPageIndex;
	private static int selectedMissionIndex;
	private static int menuCount;

	public static boolean isMopUping;
	private static int fubenSelIndex;
	private static int fubenSelIndex2;
	private static boolean isFubenMopping;

	private static void handleMissionClick(int x, int y) {// 任务列表处理
		if (UIUtil.isPointerInBlock(55, 20, x, y)) {// 离开按钮
			SoundManage.sfxpool.playSfx(SfxID.effect_click, 1);
			UIEXIT = true;
			isGoodsTipsChangeOut = true;
			isGoodsTipsChangeIn = false;
			return;
		}
		for (int i = 0; i < 6; i++) {// 选中任务，显示其描述与奖励
			if (UIUtil.isPointerInBlock(55, i + 12, x, y)) {
				selectedMissionIndex = i;
			}
		}
		if (UIUtil.isPointerInBlock(55, 10, x, y)) {// 上一页
			SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
			if (missionPageIndex > 0) {
				missionPageIndex--;
				selectedMissionIndex = -1;
			}
			return;
		}
		if (UIUtil.isPointerInBlock(55, 11, x, y)) {// 下一页

			SoundManage.sfxpool.playSfx(SfxID.effect_select, 1);
			if (missionPageIndex < missionPageCount - 1) {
				missionPageIndex++;
				selectedMissionIndex = -1;
			}
			return;
		}

	}

	private static void drawDungeonPanel(Graphics g) {
		drawFrame(g, 18);
		drawMoJin(g, 18, 14);
		for (int j = 0; j < 8; j++) {
			if (CGame.curLevelID == CGame.cityList[j]) {
				for (int i = 0; i < 10; i++) {
					if (EquipIntensifyList.isOpen[j][i]) {
						if (!EquipIntensifyList.isPass[j][i]) {
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							if (i == 0 || EquipIntensifyList.isPass[j][i - 1]) {
								UIdata.drawSLAniNormal2(g, 18, 47, xy[0],
										xy[1], -1, -1);
							} else {
								UIdata.drawSLAniNormal2(g, 18, 5, xy[0],
										xy[1], -1, -1);
							}

							if (i < CGame.aX[j].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[j][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
						} else {
							short[] xy = UIdata.getOffsetBlock(18,
									i + 17);
							UIdata.drawSLAniNormal2(g, 18, 10, xy[0],
									xy[1], -1, -1);
							if (i < CGame.aX[j].length) {
								UIdata.drawTxt(
										g,
										""
												+ CGame.aX[j][i][1],
										18, i + 37,
										20, 0xffff, 0xcff, 0);
							}
							drawSLAniBtn(g, 18, 11, 18, 27 + i);
						}
					}
				}
			}
		}
		if (isMopUping && fubenSelIndex2 != -1 && fubenSelIndex != -1) {// 扫荡
			mopTick++;
			Tools.fillPolygon(g, 0, 0, 640, 384,
					0x6f000000);
			if (mopTick > 5 * 15) {
				isMopUping = false;
				EquipIntensifyList.isMopUp[fubenSelIndex][fubenSelIndex2] = true;// 纪录已经扫荡过
				mopUp();
				mopTick = 0;
			} else {
				if (mopTick % 6 == 5) {
					UITools.drawVScrollString(g,

							"扫荡中......", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 4) {
					UITools.drawVScrollString(g,
							"扫荡中.....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 3) {
					UITools.drawVScrollString(g,
							"扫荡中....", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 2) {
					UITools.drawVScrollString(g,
							"扫荡中...", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 1) {
					UITools.drawVScrollString(g,
							"扫荡中..", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				} else if (mopTick % 6 == 0) {
					UITools.drawVScrollString(g,
							"扫荡中.", 0, 300, 150, 70, 50,
							20, 0xffffff, 0);
				}
			}
		}

		if (fubenSelIndex2 != -1 && fubenSelIndex != -1
				&& (fubenIndex != 0 || fubenGoods != null)) {
			String tempStr = "扫荡物品为：";
			if (fubenIndex > 0) {
				tempStr = tempStr + "金币：" + fubenIndex;
			}
			if (fubenGoods != null) {
				for (int k = 0; k < fubenGoods.length; k++) {
					if (fubenGoods[k] != null) {
						if (fubenGoods[k].property[0] == 1) {
							tempStr = tempStr + "  "
									+ fubenGoods[k].getName() + ":1件";
						}else
						{
							tempStr = tempStr
									+ "  "
									+ fubenGoods[k].getName()
									+
									":"
									+ fubenGoods[k].property[2]
									+ "份";
						}
					}
				}
			}
			short [] xy=UIdata.getOffsetBlock(18,12);
			UITools.drawVScrollString(g,tempStr,0,xy[0],xy[1],xy[2],xy[3],20,0xffffff, 0);
			
		
		}

		if (isFubenMopping) {// 弹出提示框
			drawFrame(g, 13);
			if (isPoint) {
				for (int qdi = 1; qdi <= 4; qdi++) {
					if (UIUtil.isPointerInBlock(13,
							qdi, pointX, pointY)) {
						UIdata.drawSLAni(g, 13, qdi);
					}
				}
			}
			UIdata.drawTxt(

							g,
							"扫荡该关卡需要消耗1颗钻石。扫荡将持续几秒钟。是否开启扫荡？",
					13,
							4, 20, 0xffff, 0xcff, 0);
		}
		if (OffAddGoods != null) {
			isShowAddBao = false;
			for (int i = 0; i < OffAddGoods.length; i++) {
				if (OffAddGoods[i] != null) {
					isShowAddBao = true;
				}

			}
			if (isShowAddBao) {
				drawKuoChong(g);
			}
		}
	}

	public static int[] youDengEquip;
	public static int[] jingDengEquip;
	public static int[][] duanxin;

	public static CPet pet;// 召唤宠物

}
