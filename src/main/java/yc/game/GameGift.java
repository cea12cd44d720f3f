/*
 * Runs a countdown gift: reSetTime sets lastTime to 6000, updateTime lowers it by one per call and
 * stops at zero, and giveGift queues three reward tips on CGame.tips and grants stamina, gold and
 * equipment to the current hero.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class GameGift {
	public static final int MAXTIME=5;
	public static long lastTime;
	public static final String[] GifiInfo={
		"获得5点体力",
		"获得 ",
		"获得"
	};
	
	public GameGift() {
	}
	
	public static void drawGigtTime(Graphics g){
		// Converts ticks to seconds through CGame.FPS_RATE; a total of 125 gives minute 2 and
		// second 5, formatted below as "02:05".
		long total = lastTime*CGame.FPS_RATE/1000;
		long minute = total/60;
		long second=total%60;
		String minuteStr="";
		String secondStr="";
		minuteStr+=minute;
		secondStr+=second;
		minuteStr=minute<10?"0"+minute+":":minuteStr+":";
		secondStr=second<10?"0"+second:secondStr;
		String str = minuteStr + secondStr;
	}
	public static void giveGift(){
		int moneyBase=Tools.random(40,60);
		int moneyFactor=Tools.random(40,60);
		// Integer division floors the hero's first property to tens: base 50, factor 45 and
		// property 27 give 50 + 45*2 = 140.
		int money =moneyBase+moneyFactor*(CGame.curHero.property[0]/10);
		int itemNum=Tools.random(1,3);
		CGoods equips = CGoods.createGoods((short)0, (short)Tools.random(0,5),null);//随机生成装备
		  GameTips tip = null;
	      for(int i=0;i<GifiInfo.length;i++){//窗口中信息赋值
	    	  StringBuffer info=new StringBuffer();
	    	  info.append(GifiInfo[i]);
			  if (i == 1) {
			  info.append(money+"金币");
			      }
			  if (i == 2) {
			  info.append(itemNum+"个"+equips.getName());
			      }
			  tip = new GameTips(GameTips.GIFT, info.toString(), 320, 200);
              CGame.tips.addElement(tip);
	      
	}                  		      
	CGame.curHero.addTili(MAXTIME);//奖励体力
	CGame.totalMoney += money;//奖励金币
	CGame.curHero.addItem(equips,itemNum,false,null);//奖励装备
}
  public static void reSetTime(){
      lastTime=6000;
      
	}
  public static void updateTime(){
	  if (lastTime>0){
		  lastTime -= 1;
	  }
  }
  
}
