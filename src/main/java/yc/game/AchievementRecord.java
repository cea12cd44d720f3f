/*
 * Tracks the game's achievements, grouped by type with six threshold levels each.
 * updatePersonalRecord reads a game counter for one type and calls finishAchievement for every
 * level reached. finishAchievement marks the achievement in the shared GameData arrays, stamps the
 * time, shows a tip and queues it in the ShowAchievement display slots. doAchievementResult later
 * grants the reward from GameData.ACHIEVEMENT_AWARD once per achievement. The text getters split
 * entries of ACHIEVEMENT_DESC. initAct must run before achievements finish, so that display slots
 * are marked free.
 */
package yc.game;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.message.MessageSMS;

public class AchievementRecord {
	/**
	 * Type codes for updatePersonalRecord. Type n owns the six achievement ids from n*6 to n*6+5,
	 * so the codes and the id blocks must stay in the same order.
	 */
	final public static byte TYPE_GETMONEY=0;			//获得金币
	final public static byte TYPE_FUBEN=1;				//通关副本数
	final public static byte TYPE_HEROLEV=2;			//英雄等级
	final public static byte TYPE_DIEENEMY=3;			//杀怪物数量
	final public static byte TYPE_XIAOHAOMONEY=4;		//花费金币总额
	final public static byte TYPE_ZUANSHIXIAOHAO=5;		//花费钻石数量
	final public static byte TYPE_GETZUANSHI=6;			//获得钻石数量
	final public static byte TYPE_QIANGHUA=7;			//最高强化等级
	final public static byte TYPE_BUYRMB=8;			//买直冲点数
	
	/**
	 * Achievement ids index ACHIEVEMENT_DESC and the GameData achievement arrays. Within each
	 * block of six, ids run from the lowest threshold to the highest, matching the threshold
	 * arrays in updatePersonalRecord.
	 */
	final public static byte ACH_MONEY_1000=0;
	final public static byte ACH_MONEY_5000=1;
	final public static byte ACH_MONEY_10000=2;
	final public static byte ACH_MONEY_30000=3;
	final public static byte ACH_MONEY_50000=4;
	final public static byte ACH_MONEY_100000=5;
	
	final public static byte ACH_FUBEN_5=6;
	final public static byte ACH_FUBEN_10=7;
	final public static byte ACH_FUBEN_20=8;
	final public static byte ACH_FUBEN_30=9;
	final public static byte ACH_FUBEN_40=10;
	final public static byte ACH_FUBEN_50=11;
	
	final public static byte ACH_HEROLEV_5=12;
	final public static byte ACH_HEROLEV_20=13;
	final public static byte ACH_HEROLEV_50=14;
	final public static byte ACH_HEROLEV_80=15;
	final public static byte ACH_HEROLEV_110=16;
	final public static byte ACH_HEROLEV_150=17;
	
	final public static byte ACH_DIEENEMY_20=18;
	final public static byte ACH_DIEENEMY_100=19;
	final public static byte ACH_DIEENEMY_500=20;
	final public static byte ACH_DIEENEMY_1000=21;
	final public static byte ACH_DIEENEMY_5000=22;
	final public static byte ACH_DIEENEMY_10000=23;
	
	final public static byte ACH_XIAOHAO_2000=24;
	final public static byte ACH_XIAOHAO_8000=25;
	final public static byte ACH_XIAOHAO_10000=26;
	final public static byte ACH_XIAOHAO_50000=27;
	final public static byte ACH_XIAOHAO_100000=28;
	final public static byte ACH_XIAOHAO_500000=29;
	
	final public static byte ACH_ZUANSHIXIAOHAO_2=30;
	final public static byte ACH_ZUANSHIXIAOHAO_10=31;
	final public static byte ACH_ZUANSHIXIAOHAO_40=32;
	final public static byte ACH_ZUANSHIXIAOHAO_100=33;
	final public static byte ACH_ZUANSHIXIAOHAO_500=34;
	final public static byte ACH_ZUANSHIXIAOHAO_1000=35;
	
	final public static byte ACH_GETZUANSHI_1=36;
	final public static byte ACH_GETZUANSHI_20=37;
	final public static byte ACH_GETZUANSHI_50=38;
	final public static byte ACH_GETZUANSHI_100=39;
	final public static byte ACH_GETZUANSHI_500=40;
	final public static byte ACH_GETZUANSHI_1000=41;
	
	final public static byte ACH_QIANGHUA_1=42;
	final public static byte ACH_QIANGHUA_3=43;
	final public static byte ACH_QIANGHUA_5=44;
	final public static byte ACH_QIANGHUA_7=45;
	final public static byte ACH_QIANGHUA_8=46;
	final public static byte ACH_QIANGHUA_9=47;
	
	final public static byte ACH_RMB_5=48;
	final public static byte ACH_RMB_10=49;
	final public static byte ACH_RMB_20=50;
	final public static byte ACH_RMB_50=51;
	final public static byte ACH_RMB_100=52;
	final public static byte ACH_RMB_300=53;
	
	public static byte added_PPOINTS;
	public static boolean lowHeath=false;
	public static boolean lowTime=false;
	public static boolean hasUsePill=false;
	public static int changeBodyCount=0;
	public static boolean beHurt=false;
	public static int cirlCount=0;
	
	/**
	 * 9 types times 6 levels gives 54 ids, 0 to 53.
	 */
	final public static byte MAX_ACHIEVEMENT=ACH_RMB_300+1;
	
	/**
	 * Each entry has the form "name|description||" and sits at the position of its id. A tab
	 * before "||" in some entries stays in the text returned by getAchievementDesc.
	 */
	final public static String []ACHIEVEMENT_DESC={
		/*ACH_MONEY_1000*/"贫困再见|拥有的金钱总额超过了1000金||",
		/*ACH_MONEY_5000*/"沉甸黄金|拥有的金钱总额超过了5000金||",
		/*ACH_MONEY_10000*/"坐拥万金|拥有的金钱总额超过了1万金||",
		/*ACH_MONEY_30000*/"资产难估|拥有的金钱总额超过了3万金||",
		/*ACH_MONEY_50000*/"生财有道|拥有的金钱总额超过了5万金||",
		/*ACH_MONEY_100000*/"金币如山|拥有的金钱总额超过了10万金||",
		
		/*ACH_FUBEN_5*/"玩了几关|通关副本累计超过了5个\t||",
		/*ACH_FUBEN_10*/"副本高手|通关副本累计超过了10个||",
		/*ACH_FUBEN_20*/"爱上副本|通关副本累计超过了20个||",
		/*ACH_FUBEN_30*/"副本达人|通关副本累计超过了30个||",
		/*ACH_FUBEN_40*/"刷图狂魔|通关副本累计超过了40个||",
		/*ACH_FUBEN_50*/"快通关了|通关副本累计超过了50个||",
		
		/*ACH_HEROLEV_5*/"你升级了|角色等级达到了5级||",
		/*ACH_HEROLEV_20*/"漫漫长路|角色等级达到了20级||",
		/*ACH_HEROLEV_50*/"潜心历练|角色等级达到了50级||",
		/*ACH_HEROLEV_80*/"高人风范|角色等级达到了80级||",
		/*ACH_HEROLEV_110*/"等级压制|角色等级达到了110级||",
		/*ACH_HEROLEV_150*/"至高等级|角色等级达到了150级||",
		
		/*ACH_DIEENEMY_20*/"开始杀戮|击杀人数累计超过了20人||",
		/*ACH_DIEENEMY_100*/"斩杀百人|击杀人数累计超过了100人||",
		/*ACH_DIEENEMY_500*/"无人能敌|击杀人数累计超过了500人||",
		/*ACH_DIEENEMY_1000*/"不可思议|击杀人数累计超过了1000人||",
		/*ACH_DIEENEMY_5000*/"血流成河|击杀人数累计超过了5000人||",
		/*ACH_DIEENEMY_10000*/"疯狂杀戮|击杀人数累计超过了1万人||",
		
		/*ACH_XIAOHAO_2000*/"小花一笔|花费金钱累计超过了2000金||",
		/*ACH_XIAOHAO_8000*/"大手大脚|花费金钱累计超过了8000金||",
		/*ACH_XIAOHAO_10000*/"一掷千金|花费金钱累计超过了1万金||",
		/*ACH_XIAOHAO_50000*/"疯狂耗钱|花费金钱累计超过了5万金||",
		/*ACH_XIAOHAO_100000*/"买了什么|花费金钱累计超过了10万金||",
		/*ACH_XIAOHAO_500000*/"一掷万金|花费金钱累计超过了50万金||",
		
		/*ACH_ZUANSHIXIAOHAO_2*/"钻石没了|花费钻石累计超过了2个\t||",
		/*ACH_ZUANSHIXIAOHAO_10*/"用的太多|花费钻石累计超过了10个||",
		/*ACH_ZUANSHIXIAOHAO_40*/"种种开支|花费钻石累计超过了40个||",
		/*ACH_ZUANSHIXIAOHAO_100*/"消耗略多|花费钻石累计超过了100个||",
		/*ACH_ZUANSHIXIAOHAO_500*/"停不下来|花费钻石累计超过了500个||",
		/*ACH_ZUANSHIXIAOHAO_1000*/"放弃治疗|花费钻石累计超过了1000个||",
		
		/*ACH_GETZUANSHI_1*/"小有运气|拥有的钻石总额超过了1个||",
		/*ACH_GETZUANSHI_20*/"略有富裕|拥有的钻石总额超过了20个||",
		/*ACH_GETZUANSHI_50*/"中产阶级|拥有的钻石总额超过了50个||",
		/*ACH_GETZUANSHI_100*/"南非富豪|拥有的钻石总额超过了100个||",
		/*ACH_GETZUANSHI_500*/"钻石无数|拥有的钻石总额超过了500个\t||",
		/*ACH_GETZUANSHI_1000*/"钻石如山|拥有的钻石总额超过了1000个||",
		
		/*ACH_QIANGHUA_1*/"会强化了|至少一件装备强化到+1||",
		/*ACH_QIANGHUA_3*/"小有心得|至少一件装备强化到+3||",
		/*ACH_QIANGHUA_5*/"仔细钻研|至少一件装备强化到+5||",
		/*ACH_QIANGHUA_7*/"强化达人|至少一件装备强化到+7||",
		/*ACH_QIANGHUA_8*/"运气爆表|至少一件装备强化到+8||",
		/*ACH_QIANGHUA_9*/"完美强化|至少一件装备强化到+9||",
		
		
		/*ACH_RMB_5*/"领先别人|游戏中花费超过了5元||",
		/*ACH_RMB_10*/"花点小钱|游戏中花费超过了10元\t||",
		/*ACH_RMB_20*/"买点东西|游戏中花费超过了20元\t||",
		/*ACH_RMB_50*/"我是达人|游戏中花费超过了50元\t||",
		/*ACH_RMB_100*/"钱算什么|游戏中花费超过了100元\t||",
		/*ACH_RMB_300*/"还有谁！|游戏中花费超过了300元\t||",
		
		
	};
	
	
	/**
	 * Each row holds {achievement id, counter}. An id of -1 marks a free row, and
	 * finishAchievement sets the counter to 20 when it fills a row.
	 */
	public static int[][] ShowAchievement=new int[30][2];//显示的成就项，最多30行超过行数的成就会被忽略显示
	
	/**
	 * A new int array is all zeros, so until this runs no row holds -1. finishAchievement would
	 * then find no free row, and nothing would be queued for display.
	 */
	public static void initAct(){
		for(int i=0;i<ShowAchievement.length;i++){
			ShowAchievement[i][0]=-1;
			ShowAchievement[i][1]=0;
		}
	}
	
	
	/**
	 * Returns true only on the first call for an id, and false once it is finished. Calling it
	 * again is therefore harmless, which updatePersonalRecord relies on because it rechecks every
	 * lower level. If all 30 rows are taken, the achievement still counts as finished and returns
	 * true, but it is not displayed.
	 */
	public static boolean finishAchievement(byte idx){
		if(GameData.ACHIEVEMENT_FINISHED[idx]==false){
			GameData.ACHIEVEMENT_FINISHED[idx]=true;
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			GameData.ACHIEVEMENT_TIME[idx]=dateFormat.format(new Date());
			CGame.addTips(getAchievementName(idx));
			// put it into the first free display slot
			for(int i=0;i<ShowAchievement.length;i++){
				if(ShowAchievement[i][0]==-1){
					ShowAchievement[i][0]=idx;
					ShowAchievement[i][1]=20;
					
					return true;
				}
			}
			
			return true;
		}
		return false;
	}
	
	public static boolean hasFinshAchievement(byte idx){
		return GameData.ACHIEVEMENT_FINISHED[idx];
	}
	
	public static boolean hasGetAchievement(byte idx){
		return GameData.ACHIEVEMENT_GET[idx];
	}
	
	/**
	 * A negative idx (such as -1 from a free display row) yields an empty string. For "A|B||" the
	 * name is "A", the text before the first '|'.
	 */
	public static String getAchievementName(byte idx){
		if(idx<0){
			return "";
		}
		int idxSplite=ACHIEVEMENT_DESC[idx].indexOf("|");
		String nacite=ACHIEVEMENT_DESC[idx].substring(0,idxSplite);
		return nacite+"";
	}
	
	/**
	 * For "A|B||", indexOf("|") is 1, so the text starts at 2, and indexOf("||") is 3, which gives
	 * "B". This method has no check for a negative idx.
	 */
	public static String getAchievementDesc(byte idx){
		int idxSplite1=ACHIEVEMENT_DESC[idx].indexOf("|")+1;
		int idxSplite2=ACHIEVEMENT_DESC[idx].indexOf("||");
		String nacite=ACHIEVEMENT_DESC[idx].substring(idxSplite1,idxSplite2);
		return nacite;
	}
	
	/**
	 * The award columns are 0 money, 1 experience, 2 equipment id (goods kind 1) and 3 item id
	 * (goods kind 0). A negative value means that reward is absent. The goods objects are created
	 * only to read their names.
	 */
	public static String getAchievementResult(byte idx){
		if(idx<0){
			return "";
		}
		String str="";
		if(GameData.ACHIEVEMENT_AWARD[idx][0]>=0){
			str+="金币："+GameData.ACHIEVEMENT_AWARD[idx][0]+" ";
		}
		if(GameData.ACHIEVEMENT_AWARD[idx][1]>=0){
			str+="经验："+GameData.ACHIEVEMENT_AWARD[idx][1]+"& ";
		}
		if(GameData.ACHIEVEMENT_AWARD[idx][2]>=0){
			CGoods goodseq=CGoods.createGoods((short)1, (short)GameData.ACHIEVEMENT_AWARD[idx][2], null);
			str+=goodseq.getName()+":1件 ";
		}
		if(GameData.ACHIEVEMENT_AWARD[idx][3]>=0){
			CGoods goodsit=CGoods.createGoods((short)0, (short)GameData.ACHIEVEMENT_AWARD[idx][3], null);
			str+=goodsit.getName()+":1份 ";
		}
		return str;
	}
	
	public static String getAchievementTime(byte idx){
		return GameData.ACHIEVEMENT_TIME[idx];
	}
	
	public static void checkAchievement(byte idx){
		
	}
	/**
	 * Runs only when a hero exists. Money, experience and the claimed flag are applied only when
	 * dobf is true. dobf keeps the result of the last goods add, so when both equipment and item
	 * are set, the item add decides. An award with no goods leaves dobf false, which means nothing
	 * is granted and the achievement is not marked claimed.
	 */
	public static void doAchievementResult(byte idx){
		if(CGame.curHero!=null){
			if(GameData.ACHIEVEMENT_GET[idx]==false){
				boolean dobf=false;
				
				//item:
				if(GameData.ACHIEVEMENT_AWARD[idx][2]>=0){
					CGoods Equipit=CGoods.createGoods((short)1, (short)GameData.ACHIEVEMENT_AWARD[idx][2], null);
					dobf=CGame.curHero.addAEquip(Equipit, false, null);
				}
				if(GameData.ACHIEVEMENT_AWARD[idx][3]>=0){
					CGoods Itempit=CGoods.createGoods((short)0, (short)GameData.ACHIEVEMENT_AWARD[idx][3], null);
					dobf=CGame.curHero.addAItem(Itempit, false, null);
				}
				//money and exp:
				if(dobf){
					if(GameData.ACHIEVEMENT_AWARD[idx][0]>=0){
						CGame.curHero.addMoney(GameData.ACHIEVEMENT_AWARD[idx][0]);
					}
					if(GameData.ACHIEVEMENT_AWARD[idx][1]>=0){
						CGame.curHero.addEXP(GameData.ACHIEVEMENT_AWARD[idx][1]);
					}
					GameData.ACHIEVEMENT_GET[idx] = true;
					CGame.addTips("领取成功！");
				}
			}else{
				CGame.addTips("已领取过！");
			}
		}
	}
	
	public static void update(byte tickTime){
		
	}
	
	
	/**
	 * For each type, the matching counter is compared with six ascending thresholds, and every
	 * reached level is finished at id i plus the type's block start. For example, a totalMoney of
	 * 12000 meets 1000, 5000 and 10000, which finishes ids 0, 1 and 2. An unknown type does
	 * nothing. The method always returns false.
	 */
	public static boolean updatePersonalRecord(byte type){
		final int metelone[]={1000,5000,10000,30000,50000,100000};
		final int metelfb[]={5,10,20,30,40,50};
		final int metelLev[]={5,20,50,80,110,150};
		final int metelDie[]={20,100,500,1000,5000,10000};
		final int metelXiaoHao[]={2000,8000,10000,50000,100000,500000};
		final int metelXiaoHaoZS[]={2,10,40,100,500,1000};
		final int metelGetZS[]={1,20,50,100,500,1000};
		final int metelQH[]={1,3,5,7,8,9};
		final int metelCZ[]={5,10,20,50,100,300};//充值
		switch(type){
		case TYPE_GETMONEY:
			for(int i=0; i<metelone.length; i++){
				if(CGame.totalMoney>=metelone[i]){
					finishAchievement((byte)(i));
				}
			}
			break;
		case TYPE_FUBEN:
			// t counts the true cells across all rows of EquipIntensifyList.isPass. For example, a
			// t of 12 meets thresholds 5 and 10, which finishes ids 6 and 7.
			int t=0;
			for(int i=0;i<EquipIntensifyList.isPass.length;i++){
				for(int j=0;j<EquipIntensifyList.isPass[i].length;j++){
					if(EquipIntensifyList.isPass[i][j]==true){
						t+=1;
					}
				}
			}
			for(int i=0; i<metelfb.length; i++){
				if(t>=metelfb[i]){
					finishAchievement((byte)(i+6));
				}
			}
			break;
		case TYPE_HEROLEV:
			for(int i=0; i<metelLev.length; i++){
				// The hero's level is read from property[0], so this case needs CGame.curHero to
				// be set.
				if(CGame.curHero.property[0]>=metelLev[i]){
					finishAchievement((byte)(i+12));
				}
			}
			break;
		case TYPE_DIEENEMY:
			for(int i=0; i<metelDie.length; i++){
				if(XHero.die_enemy_num>=metelDie[i]){
					finishAchievement((byte)(i+18));
				}
			}
			break;
		case TYPE_XIAOHAOMONEY:
			for(int i=0; i<metelXiaoHao.length; i++){
				if(CGame.xiaohaoMoney>=metelXiaoHao[i]){
					finishAchievement((byte)(i+24));
				}
			}
			break;
		case TYPE_ZUANSHIXIAOHAO:
			for(int i=0; i<metelXiaoHaoZS.length; i++){
				if(CGame.xiaohaoZuanshi>=metelXiaoHaoZS[i]){
					finishAchievement((byte)(i+30));
				}
			}
			break;
		case TYPE_GETZUANSHI:
			for(int i=0; i<metelGetZS.length; i++){
				// The diamond-ownership achievements compare against CGame.totalMojin.
				if(CGame.totalMojin>=metelGetZS[i]){
					finishAchievement((byte)(i+36));
				}
			}
			break;
		case TYPE_QIANGHUA:
			for(int i=0; i<metelQH.length; i++){
				// CGoods.curQiangHuaLev is compared with the enhancement levels 1 to 9 in metelQH.
				if(CGoods.curQiangHuaLev>=metelQH[i]){
					finishAchievement((byte)(i+42));
				}
			}
			break;
		case TYPE_BUYRMB:
			for(int i=0; i<metelCZ.length; i++){
				// The purchase achievements compare MessageSMS.RMB with the amounts in metelCZ.
				if(MessageSMS.RMB>=metelCZ[i]){
					finishAchievement((byte)(i+48));
				}
			}
			break;
		}
		
		return false;
		
	}

}
