/*
 * Holds the paid-item catalog (prompt texts, prices, codes) and the static unlock and purchase
 * state, and applies a purchase once billing reports success. sendMessage stores the item type in
 * SMS_TYPE, sets Billing.sms_value to 50 and shows a confirm dialog. checkReslut is then polled:
 * result 100 hands SMS_TYPE and SHOP_INDEX to doSMSReslut2, and 100 or -1 both reset sms_value to
 * 0. doSMSReslut2 grants the reward for the type, adds its price to RMB, updates personal record 8
 * and saves.
 */
package app.message;

import android.app.AlertDialog;

import yc.game.AchievementRecord;
import yc.game.CGame;
import yc.game.CGoods;
import yc.game.Record;
import yc.game.Tools;
import yc.game.UI_System;
import yc.xmrmmr.app1.GameActivity;

public class MessageSMS {

	public static final int TYPE_BUYGAME = 7;
	public static final int TYPE_BUYITEM = 6;
	public static final int TYPE_FUHUO = 5;
	public static final int TYPE_LEVELUP = 2;
	public static final int TYPE_LORICAE1 = 0;
	public static final int TYPE_LORICAE2 = 1;
	public static final int TYPE_LORICAE3 = 2;
	public static final int TYPE_LORICAE4 = 3;
	public static final int TYPE_LORICAE5 = 4;
	public static final int TYPE_MOHUA = 3;
	public static final int TYPE_MONEY = 1;
	public static final int TYPE_RESUME = 4;
	public static final int TYPE_WEAPON1 = 0;
	public static final int TYPE_WEAPON2 = 1;
	public static final int TYPE_WEAPON3 = 2;
	public static final int TYPE_WEAPON4 = 3;
	public static final int TYPE_WEAPON5 = 4;
	public static final int TYPE_XUANTIE = 0;

	public static final int TYPE_XMR2_BUYHERO2 = 13;//购买新英雄：猎人
	public static final int TYPE_XMR2_SBLQGIFT	= 0;//史诗礼品
	public static final int TYPE_XMR2_NEWBOYGIFT= 1;//萌新大礼包
	public static final int TYPE_XMR2_YIJIANSAODANG = 2;//一键扫荡
	public static final int TYPE_XMR2_MONEYGIFT = 3;//金币礼包
	public static final int TYPE_XMR2_ZUANSHIGIFT = 4;//钻石礼包
	public static final int TYPE_XMR2_UPLEVEL5 = 5;//提升5级
	public static final int TYPE_XMR2_SWING = 6;//原地复活
	public static final int TYPE_XMR2_ZHAOHUANCOUNT = 7;//增加召唤次数
	public static final int TYPE_XMR2_BUYHERO = 8;//购买新英雄：格斗家
	public static final int TYPE_XMR2_OPENTCK = 9;//仓库开启
	public static final int TYPE_XMR2_SUCAIGIFT = 10;//素材礼包
	public static final int TYPE_XMR2_PASSGIFT = 11;//过关礼包
	public static final int TYPE_XMR2_SLZF = 12;//神灵祝福

	
	public static int shangchengType = 0;//商城类型
	public final static int shangchengType_weapon = 0;
	public final static int shangchengType_loricae = 1;
	public final static int shangchengType_function = 2;
	/**
	 * Indexed by the TYPE_XMR2_* constants: fourteen entries for types 0 to 13.
	 */
	public static String[] STR_XMR_TIPS = {
		"是否立即获得一套最强套装？",//0
		"是否立即获得一套特殊新手套装？内含金币8888、钻石30个和补给药水50瓶",//1
		"无需战斗，立即通关当前副本，是否立刻一键扫荡？",//2
		"是否立即获得25000金币、10个钻石？",//3
		"是否立即获取50个钻石、5000金币？",//4
		"是否立即提升5级？",//5
		"战斗失败，是否原地满血复活？",//6
		"是否立即增加宠物召唤次数？",//7
		"是否激活新角色：格斗家？",//8
		"仓库允许角色在不同的存档之间存取仓库中的装备，是否立即激活此功能？",//9
		"强化装备必不可少的素材，该礼包包含所有素材各50个。是否立即获取？",//10
		"是否获得当前的过关奖励？",//11
		"仅限当前关卡战斗有效，退出当前副本后效果消失：1.角色的回血回蓝速度双倍提升，2.角色的生命和魔法上限提升50%，3.角色的攻击力和防御力提升40%，4.角色的暴击率不足50%时提升至50%，5.角色命中率提升至100%",
		"是否激活新角色：猎人？",
		};
	/**
	 * Read by doSMSReslut2 as prices[type]; for example TYPE_XMR2_ZUANSHIGIFT (4) adds 4f to RMB.
	 */
	public static float[] prices= {
		4f,//0
		2f,//1
		2f,//2
		2f,//3
		4f,//4
		2f,//5
		2f,//6
		2f,//7
		4f,//8
		2f,//9
		2f,//10
		2f,//11
		2f,//12
		2f,//13
		0.1f,//14
		};//每次的价格
	public static String[] ydcode = {"001","","009","004","005","006","007","","008","","010","011","002","003","012" };
	public static String[] STR_XMR_TIPS1 = 
	{
		"数种可爱实用宠物陪伴，炫酷强大的技能画面，在超过100张副本地图上，体验这片潘达利亚大陆上，熊猫人的有一个惊心动魄的冒险吧！现在激活，还额外赠送3000金币和10个钻石。仅需4元。",
		"金币不足，是否购买5000金币？",
		"虽然钻石不能购买你想要的道具，但是提升成功率和扫荡副本等等，它可都是好东西，现在购买，还额外赠送1000金币。仅需2元。",
		"是否嫌升级太慢了，现在立刻增加10级，现在购买，还额外赠送1000金币。仅需2元。",
		"仓库中的道具在所有存档间通用，现在激活，还额外赠送2000金币。仅需4元。",
		"立刻解除宠物的自动拾取和辅助攻击的技能封印，让宠物和你一起战斗。现在激活，还额外赠送1000金币。仅需2元。",
		"立刻解除宠物的随身商店的技能封印，让你随时可以进入商店购买道具。现在激活，还额外赠送1000金币。仅需2元。",
		"25钻石和3000金币捆绑出售，是否购买？",
		"总是紧缺素材？立刻获得游戏中所有素材各50个。现在激活，还额外赠送3000金币。仅需4元。",
		"8000金币和10个钻石捆绑出售，是否购买？",
		"死亡可不代表就是结束，立刻原地满血复活，赠送金币500，红色药剂和蓝色药剂各10个，仅需2元。",
		"你已经连续失败多次，当前装备强化的等级会下降。现在购买保级服务，将没有任何降级惩罚，强化等级还将增加1级。仅需2元。",
		"以擅长格斗出名的熊猫人，不一样的炫酷技能和全新装备，现在拥有，还额外赠送1000金币。仅需2元。",
		"擅长使用弓箭超远距离击杀的熊猫人，不一样的炫酷技能和全新装备，现在拥有，还额外赠送1000金币。仅需2元。",
		"这个小礼包中有：红色药剂和蓝色药剂各5个，100个金币和1个钻石。仅需0.1元。",
	};
	private static final String[][] smsCodes = {
		new String[0],
		new String[0],
		new String[]{
			"30000290948012",
			"30000290948013",
			"30000290948014",
			"30000290948015",
			"30000290948016",
			"30000290948017",
			"30000290948018",
			"30000290948001",
			
		}
	};

	public static int allConsume = 0;
	public static int buyRMB=0;//购买的数量
	
	/**
	 * Written by sendMessage and read back by checkReslut, so only one purchase is tracked at a
	 * time.
	 */
	public static int SMS_TYPE = -1;//当前短信的类型
	public static int SHOP_INDEX = -1;//商店中的哪个道具

	/**
	 * smsPrice, smsPPrice, CouldBugAgian and hasBuy share one shape: three rows of 5, 5 and 8
	 * entries.
	 */
	public static final int[][] smsPrice = {
		{2000 ,5000 ,10000,15000,20000},
		{2000 ,5000 ,10000,15000,20000},
		{5  ,5  ,5  ,10 ,10   ,2  ,5  ,6  },
		};
	public static final int[][] smsPPrice = {
		{200  ,500  ,1000 ,1500 ,2000 },
		{200  ,500  ,1000 ,1500 ,2000 },
		{500  ,500  ,500  ,1000 ,1000  ,200  ,500  ,600  },
		};
	public static final boolean[][] CouldBugAgian = {//是否可以购买多次
		new boolean[5],
		new boolean[5],
		new boolean[]{true ,true ,true ,false,false ,true ,true ,false},
	};
	
	/**
	 * This class only reads it: row 2, entries 7, 3 and 4 back hasBuyGame, hasBuyMohua and
	 * hasBuyResume.
	 */
	public static boolean[][] hasBuy = {//是否已经购买过
		new boolean[5],
		new boolean[5],
		new boolean[8],
	};
	public static boolean isRepeats[] = { false, true,  true,  true,  true,
		 true,   true,  true,  true,  true,  true,
		 true,   true,  true,  true,  true
	 };
	/**
	 * mmrtext has 13 entries, for types 0 to 12; sendMessage shows mmrtext[type] as the dialog
	 * body.
	 */
	public static String[] mmrcode = {"30000902384301", "30000902384302","30000902384303", "30000902384304", "30000902384305",
								 "30000902384306","30000902384307", "30000902384308", "30000902384309", "30000902384310",
									 "30000902384311","30000902384312", "30000902384313"};
	public static String[] mmrtext = {"只需10元购买,获得超值的神兵利刃套装,打怪练级所向无敌",
							 "只需4元购买,激活游戏所有关卡,更有金币钻石大礼包等你来",
							 "只需2元购买，一键扫荡地图中所有怪物，直接收获全部战利品",
							 "只需2元，购买金币特惠，获得2万5千金币，并额外赠送10个钻石，马上高富帅", 
							 "只需2元，购买钻石特惠，获得50个钻石，并额外赠送5千金币，装备强化升级不再烦恼",
							 "只需2元购买，马上飞升5级，轻松挑战副本BOSS",
							 "只需2元购买，马上原地满血复活，完美复仇，在此一举",
							 "只需2元购买，增加10次宠物召唤次数，并肩战斗，乐趣无限",
							 "只需4元，购买格斗家和猎人角色，各多玩法，让你爽翻天",
							 "只需6元购买，激活仓库，方便宝贝整理",
							 "只需2元，购买素材礼包，各种强化素材，应有尽有，不再为武器强化烦恼",
							 "只需2元，购买过关礼包，获得1000金币+50钻石+200经验值，超值体验等你来",
							 "只需2元,购买神灵祝福,战斗中各种属性成倍提升,各种伤害减半",
		};
	public static boolean isbuygame = false;//是否购买游戏
	public static int RMB = 0;//充值的钱数
	public static int[] rmb_zengsong = new int[3];//充值赠送的数量
	
	/** 是否锁住了宠物 */
	public static boolean cpetlock=true;
	public static boolean cpetlock2=true;
	/** 英雄是否锁住 */
	public static boolean[] isHeroLock = new boolean[3];
	static {
		 // Slot 0 starts true, and the hero purchase cases set slot 1 to true.
		 isHeroLock[0] = true;
	}
	/**
	 * Raised by 10 for each TYPE_XMR2_ZHAOHUANCOUNT purchase.
	 */
	public static int zhaohuaCount=0;
	/** 增加英雄等级 */
	public static int[] uplevel = new int[3];
	
	
	public static int SLZFCount = 0;//祝福进度
	public static boolean isbuySBLQGIFT = false;
	
	public static boolean isbuyNEWBOYGIFT = false;//是否购买过萌新大礼包

	public static int heroState = 0;
	
	
	/**
	 * Every case except TYPE_XMR2_PASSGIFT falls through to the shared tail after the switch. A
	 * type with no case still runs that tail.
	 */
	public static void doSMSReslut2(int type,int index){
		switch(type){
		case TYPE_XMR2_SBLQGIFT://史诗大礼包
			isbuySBLQGIFT = true;
			
			// Six equipment ids, each created with goods category 1 and added to the current hero.
			int[] legacysItems = {90, 91, 92, 93, 94, 95};
			
			for(int i=0;i<legacysItems.length;i++){
				CGoods goods = CGoods.createGoods((short)1, (short)legacysItems[i], null);
				CGame.curHero.addAEquip(goods, false, null);
			}
			
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_NEWBOYGIFT://萌新大礼包
			isbuygame = true;//是否购买游戏
			
			// Copies the hero's current property[4] and property[2] into CGame.oldMP and
			// CGame.oldHP.
			CGame.oldMP = CGame.curHero.property[4];
			CGame.oldHP = CGame.curHero.property[2];
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_YIJIANSAODANG://一键扫荡
			UI_System.isMopUping = true;
			break;
		case TYPE_XMR2_MONEYGIFT://金币礼包
			CGame.curHero.addMoney(25000);
			CGame.curHero.addXuantie(10);
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_ZUANSHIGIFT://钻石礼包
			CGame.curHero.addXuantie(50);
			CGame.curHero.addMoney(5000);
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_UPLEVEL5://提升5级
			CGame.curHero.LevelUp(5);
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_SWING://原地满血复活
			// Clears flags 16384 and 8192 and sets game state 4, then copies property[5] into [4]
			// and [3] into [2] for the full refill the case names.
			CGame.curHero.clearFlag(16384);
			CGame.curHero.clearFlag(8192);
			CGame.setState((byte)4);
			CGame.curHero.property[4] = CGame.curHero.property[5];
			CGame.curHero.property[2] = CGame.curHero.property[3];
			CGame.curHero.setState((short)17);
			CGame.addTips("复活成功");
			break;
		case TYPE_XMR2_ZHAOHUANCOUNT://增加召唤次数
			zhaohuaCount += 10;
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_BUYHERO://激活格斗家
			isHeroLock[1] = true;
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_OPENTCK://开启仓库
			
			CGame.systemVariates[33] = 1;
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_SUCAIGIFT://素材礼包
			
			// Ids 3 through 30 inclusive, 28 kinds, 50 of each; addItem is called a second time
			// when the first call returns false.
			for(int i=3;i<=30;i++){//遍历素材
				CGoods temp = CGoods.createGoods((short)0, (short)i, null);
				if(!CGame.curHero.addItem(temp,50,false, null)){
					CGame.curHero.addItem(temp,50,false, null);
				}
			}
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_PASSGIFT://过关礼包
			
			CGame.curHero.addMoney(1000);
			CGame.curHero.addEXP(200);
			//随机赠送共100个素材
			{
				int len =0;
				// Adds random batches until exactly 100 items are given. A batch that would reach
				// or pass 100 is cut to the remainder, so len never passes 100 and the loop ends.
				// For example, len 95 and c 8: 103 >= 100, so c becomes 5 and len becomes 100.
				do{
					CGoods goods = CGoods.createGoods((short)0, (short)Tools.random(3, 30), null);
					int c = Tools.random(5, 10);
					if(len + c>=100){
						c = 100 -len;
					}
					len +=c;
					CGame.curHero.addItem(goods, c, false, null);
					
					
					
				}while(len!=100);
				
				
			}
			// Closes the UI and swaps the goods-tip flags, then returns early. This skips the RMB
			// total, the achievement update and the save in the tail.
			UI_System.UIEXIT = true;
			UI_System.isGoodsTipsChangeOut = true;
			UI_System.isGoodsTipsChangeIn = false;
			CGame.addTips("购买成功");
			return;
		case TYPE_XMR2_SLZF://神灵祝福
			CGame.curHero.addSLZF(true);
			CGame.addTips("购买成功");
			break;
		case TYPE_XMR2_BUYHERO2://激活猎人
			isHeroLock[1] = true;
			CGame.addTips("购买成功");
			break;
		}
		// Shared tail: hides the two-frame UI and adds the price. RMB is an int, so the compound
		// assignment narrows the sum back to int.
		UI_System.isShowTwoFrame = false;
		RMB += prices[type];
		AchievementRecord.updatePersonalRecord((byte)8);
		// A TYPE_XMR2_BUYHERO purchase writes three slots under the key "RMS_SJF_SMS", starting at
		// Record.RECORD_CUR_ID. Every other type saves through CGame.saveToRms only.
		if(type == TYPE_XMR2_BUYHERO){
			//购买角色时保存所有存档
			for(int i=0;i<3;i++){
				Record.saveToRMS("RMS_SJF_SMS", Record.RECORD_CUR_ID + i);
			}
		}else{
			CGame.saveToRms();
		}
	}
	
	//===============短信接口
	public static void checkReslut(){
		// Meant to be polled. getResult is read up to twice, and any other value leaves sms_value
		// and the pending purchase unchanged.
		if(Billing.getResult() == 100){
			Billing.sms_value = 0;
			doSMSReslut2(SMS_TYPE,SHOP_INDEX);
		}else if(Billing.getResult() == -1){
			Billing.sms_value = 0;
		}
	}
	public static boolean sendMessage(int type,int index){
		// A nonzero sms_value marks a purchase already pending, so no second dialog opens; the
		// method returns true either way.
		if(Billing.sms_value!=0){
			return true;
		}
		SMS_TYPE = type;
		// Set before the dialog shows, so repeat calls are blocked until checkReslut resets it.
		// "确定" sits on the negative button with ConfirmListener, and "取消" on the positive one with
		// CancelListener.
		Billing.sms_value = 50;
		new AlertDialog.Builder(GameActivity.hostActivity)
		.setTitle("购买提示")
		.setMessage(mmrtext[SMS_TYPE])
		.setNegativeButton("确定", new ConfirmListener())
		.setPositiveButton("取消", new CancelListener())
		.create().show();
		return true;
	}

	public static void callBuyGame() {
		
	}
	public static void doMoregame() {
		
	}
	/**
	 * Reads hasBuy[2][7]; hasBuyMohua and hasBuyResume read entries 3 and 4 of the same row.
	 */
	public static boolean hasBuyGame(){
		return hasBuy[2][7];
	}
	public static boolean hasBuyMohua(){
		return hasBuy[2][3];
	}
	public static boolean hasBuyResume(){
		return hasBuy[2][4];
	}

}
