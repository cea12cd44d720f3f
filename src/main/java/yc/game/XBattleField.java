/*
 * A battle area that keeps the IDs of the actors registered to it and copies its settings from
 * baseInfo into property in initProperty. Once active() has run, action() is called each frame: it
 * runs the script, wakes actors by their activation rule and counts down timers. It also asks
 * isFieldOver() whether every tracked actor is down or a timer has run out. On a pass in a
 * repeatable scene it reloads the level; otherwise it starts a pickup countdown, and when that
 * reaches zero it suspends the field and sets flag 8192.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XBattleField extends XObject {
	/**
	 * Byte booleans compared against property values such as PRO_ALL_OBJ_DIE_WHEN_DIE.
	 */
	static public final byte B_FALSE = 0;
	static public final byte B_TRUE = 1;

	/**
	 * Values isFieldOver writes into fieldOverType; -1 there means the field is not over.
	 */
	static public final byte FOT_PASS = 0;
	static public final byte FOT_HERO_DIE = 1;
	static public final byte FOT_FIELD_DIE = 2;

	/**
	 * Indexes into property; PRO_LENGTH sizes the array built in initProperty.
	 */
	static public final byte PRO_TYPE = 14;
	static public final byte PRO_CAN_BACK = 15;
	static public final byte PRO_ALL_OBJ_DIE_WHEN_DIE = 16;
	static public final byte PRO_HERO_TIME = 17;
	static public final byte PRO_LIVE_TIME = 18;
	static public final byte PRO_NEXT_FIELD = 19;
	static public final byte PRO_HERO_TIME_COUNT = 20;
	static public final byte PRO_LIVE_TIME_COUNT = 21;
	static public final byte PRO_PICKUP_TIME = 22;
	static public final byte PRO_PICKUP_TIME_COUNT = 23;
	static public final byte PRO_LEVEL_ONE = 24;//关卡一
	static public final byte PRO_LEVEL_ONE_MONEY = 25;//关卡一的奖励钱
	static public final byte PRO_LEVEL_ONE_GOODS = 26;//关卡一奖励的袋子
	static public final byte PRO_LEVEL_ONE_EQUIP = 27;//关卡一奖励的装备
	static public final byte PRO_LEVEL_TWO = 28;//关卡2
	static public final byte PRO_LEVEL_TWO_MONEY = 29;//关卡2钱
	static public final byte PRO_LEVEL_TWO_GOODS = 30;//关卡2袋子
	static public final byte PRO_LEVEL_TWO_EQUIP = 31;//关卡2装备
	static public final byte PRO_LEVEL_THREE = 32;//关卡3
	static public final byte PRO_LEVEL_THREE_MONEY = 33;//关卡3钱
	static public final byte PRO_LEVEL_THREE_GOODS = 34;//关卡3袋子
	static public final byte PRO_LEVEL_THREE_EQUIP = 35;//关卡3装备
	static public final byte PRO_LEVEL_ACTIVE_ENEMY1 = 36;//激活怪物1
	static public final byte PRO_LEVEL_ACTIVE_ENEMY2 = 37;//激活怪物2
	static public final byte PRO_LEVEL_SHOW_SCORE = 38; //是否显示评分
	static public final byte PRO_LEVEL_SHOW_TIME = 39; //显示时间
	static public final byte PRO_LEVEL_PUBLIC_RATE = 40; //几率
	static public final byte PRO_LEVEL_ALLDROP = 41; //掉宝箱 
	static public final byte PRO_LENGTH = 42;

	static public final byte ST_LENGHT = 12;

	static public final byte INFO_LENGTH = 21;

	public byte fieldOverType;// 终场时使用的标志位记录是哪一种终场

	/**
	 * Number of valid leading entries in actorInField; loops stop here, not at the array length.
	 */
	public short pActor;//本场景相关的间物件数量　

	/**
	 * Object IDs added by registerObject; once 300 are stored, further registrations are ignored.
	 */
	public short[] actorInField = new short[300];

    static public final byte FL_LEGTH = 16;
    
    /**
     * Static, so it is shared by every battle field; active() zeroes it and each pass of a
     * repeatable scene adds one, limiting case 0 activations in activeActors.
     */
    static int enterCount;

    /**
     * Object-list index; when nonzero, active() hands activation to that field instead of this
     * one.
     */
    public static int otherXBattleField = 0;

    /**
     * Cap on enterCount for repeatable scenes (baseInfo[34] == 1), checked in activeActors.
     */
    byte enterLimit = 3;

    boolean propertyInited = true;

	/**
	 * Must run before active or action, which index property; times are converted from seconds to
	 * frames, e.g. 30 s with an FPS_RATE of 50 ms gives 30 * 1000 / 50 = 600 frames.
	 */
	public void initProperty() {
	    if(baseInfo[34] == 1){
	        enterLimit = 10;
	    }
	    else if(baseInfo[34] == 1){
            enterLimit = 3;
        }
		propertyInited = true;
		property = new int[PRO_LENGTH];
		// 强转属性
		property[PRO_TYPE] = baseInfo[15];// 场景类型
		property[PRO_CAN_BACK] = baseInfo[16];
		property[PRO_ALL_OBJ_DIE_WHEN_DIE] = baseInfo[17];
		property[PRO_HERO_TIME] = (short) ((int) baseInfo[18] * 1000/ CGame.FPS_RATE);
		property[PRO_LIVE_TIME] = (short) ((int) baseInfo[19] * 1000/ CGame.FPS_RATE);
		property[PRO_NEXT_FIELD] = baseInfo[20];
		property[PRO_PICKUP_TIME] = (short) ((int) baseInfo[21] * 1000/ CGame.FPS_RATE);
		property[PRO_LEVEL_SHOW_SCORE] = baseInfo[37];
		property[PRO_LEVEL_SHOW_TIME] = baseInfo[39];
		property[PRO_LEVEL_PUBLIC_RATE] = baseInfo[40];
		property[PRO_LEVEL_ALLDROP] = baseInfo[38];
		// Copies baseInfo[22..33] into property[24..35], four entries (level, money, goods, equip)
		// for each of the three levels.
		for (int x = 0; x < 12; x++) {
			property[PRO_LEVEL_ONE + x] = baseInfo[22 + x];
		}
		// Minutes to frames, e.g. 2 minutes at an FPS_RATE of 50 gives 2 * 1000 * 60 / 50 = 2400;
		// a value of 0 turns the battle timer off.
		CGame.curBattleTimer = property[PRO_LEVEL_SHOW_TIME]* 1000 * 60 / CGame.FPS_RATE;
		if (property[PRO_LEVEL_SHOW_TIME] > 0) {
			CGame.showTimer = true;
			CGame.noBattleTimer = false;
		} else {
			CGame.showTimer = false;
			CGame.noBattleTimer = true;
		}
	}

	/**
	 * Draws only the shared tip prompt; the field itself has no sprite.
	 */
	public void paint(Graphics g, int x, int y) {
       
        if(CGame.isShowTip){
            UIUtil.promptString(g, CGame.tipToShow);
        }
	}

	/**
	 * Returns true only on the frame the pickup countdown ends; while flag 8 is clear, the frame
	 * does nothing.
	 */
	public boolean action() {
		if (checkFlag(8)) {
			
		    // logicRunTime drives case 3 of activeActors; the hero's pendingCount is the frame
		    // total that batterEvaluate turns into seconds.
		    logicRunTime++;
		    CGame.heros[0].pendingCount++;
		    // 脚本
			if (scanScript()) {
				return false;
			}                   
			activeActors(false);
			// A nonzero pickup count means the field is already over, so the hero and live timers
			// stop counting.
			if (property[PRO_PICKUP_TIME_COUNT] > 0) {
				property[PRO_PICKUP_TIME_COUNT]--;
				if (property[PRO_PICKUP_TIME_COUNT] == 0) {
					// 场景结束时,所有的物件全部被删掉
					if (property[PRO_ALL_OBJ_DIE_WHEN_DIE] == B_TRUE) {
						for (int i = 0; i < pActor; i++) {
							XObject obj = CGame.getObject(actorInField[i]);
							if (obj != null) {
								if (!obj.checkFlag(8192)) {
									if (obj instanceof XEnemy) {
										obj.setState((short) 20);
									}
								}
							}
						}
					}
					// 场景结束时,一些初始化的事情
					suspend();
					setFlag(8192);
					return true;
				}
			}
			else{
			    if(property[PRO_HERO_TIME_COUNT]>0){
	                property[PRO_HERO_TIME_COUNT]--;
	            }
	            if(property[PRO_LIVE_TIME_COUNT]>0){
	                property[PRO_LIVE_TIME_COUNT]--;
	            }   
	            if(isFieldOver()){
	                // The length check keeps index 34 from being read on records shorter than 35
	                // entries.
	                if(baseInfo.length > 34 && baseInfo[34] == 1 && this.fieldOverType == FOT_PASS){
	                    enterCount++;
	                    CGame.loadScene(CGame.curLevelID);	
                        Map.setMapDrawMode(CGame.curLevelID);
                        CPet.GoodsPostion.removeAllElements();
	                }
	                else{
	                	// A pickup time of 0 still sets a count of 1, so the field closes on the
	                	// next frame.
	                	if (property[PRO_PICKUP_TIME] <= 0) {
							property[PRO_PICKUP_TIME_COUNT] = 1 ;
						} else {
							property[PRO_PICKUP_TIME_COUNT] = property[PRO_PICKUP_TIME];
						}
					
						if (CGame.curBF.property[PRO_LEVEL_SHOW_SCORE] == 1){
							CGame.showBattleScore = true;
						} else {
							CGame.showBattleScore = false;
						}
	                    setFlag(16384);
	                }
	            }
			}
		}
		return false;
	}

	public void active() {
		// Zero means this field activates itself; any other value forwards to the field at that
		// index.
		if (otherXBattleField == 0) {
			enterCount = 0;
			logicRunTime = 0;
			// Restarts both countdowns from the lengths initProperty stored.
			property[PRO_HERO_TIME_COUNT] = property[PRO_HERO_TIME];
			property[PRO_LIVE_TIME_COUNT] = property[PRO_LIVE_TIME];
			CGame.setLockBox(getActivateBox(), 15);
			// A field that allows going back passes 15 to setFollowFlag; one that does not passes
			// 14.
			CGame.setFollowFlag(property[PRO_CAN_BACK] != 1 ? 14 : 15);
			for (int i = 0; i < pActor; i++) {
				XObject obj = CGame.getObject(actorInField[i]);
				// Only actors with activation type 0 in baseInfo[17] wake here; the other types
				// wait for activeActors.
				if (obj != null && !obj.checkFlag(8192) && obj.baseInfo[17] == 0) {
					if (obj instanceof XEnemy) {
						XEnemy enemy = (XEnemy) obj;
						enemy.initPath();
						enemy.ImMidTeam = false;
						clearFlag(1024);
					}
					obj.activeMyself();
				}
			}
			activeMyself();
			CGame.curBF = this;
			// The hero's battle stats are cleared once, and the flag is then dropped so later
			// fields keep them.
			if (CGame.clearBattleData) {
				CGame.curHero.totalDamageTaken = 0;
				CGame.curHero.hitComboCount = 0;
				CGame.curHero.battleRecord = 0;
				CGame.curHero.showHurtTime = 49;
				CGame.clearBattleData = false;
			}
			return;
		}
		// 转到另一个战场激活
		XObject obj = CGame.objList[otherXBattleField];
		if (obj != null && obj instanceof XBattleField) {
			// Reset before the recursive call so the target takes the zero branch and does not
			// forward again.
			otherXBattleField = 0;
			((XBattleField) obj).active();
		}
		otherXBattleField = 0;
		// After forwarding, the hero is set to face direction 0 and put into state 0.
		if (CGame.curHero != null) {
			CGame.curHero.setDirection((short) 0);
			CGame.curHero.for_dir = CGame.curHero.getFaceWithDir((short) 0);
			CGame.curHero.nextFace = CGame.curHero.getFaceWithDir((short) 0);
			CGame.curHero.setState((short) 0);
		}
	}

	public void setAction() {

	}

	/**
	 * Stores the object's baseInfo[1] as its ID; CGame.getObject resolves it later.
	 */
	public void registerObject(XObject obj) {
		short ID = obj.baseInfo[1];
		if (pActor < actorInField.length) {
			actorInField[pActor++] = ID;
		}
	}

	/**
	 * Restarts only the hero countdown; the live-time countdown keeps running.
	 */
	public void reset() {
		property[PRO_HERO_TIME_COUNT] = property[PRO_HERO_TIME];
	}

	/**
	 * Checked in priority order: all actors down, then hero timer, then live timer. An actor still
	 * counts if it lacks flag 8192 and has flag 512. With no actors registered, allDead stays
	 * false, so only a timer can end the field.
	 */
	public boolean isFieldOver() {
		boolean fretualI;
		boolean allDead = false;
		fieldOverType = -1;
		if (pActor != 0) {
			allDead = true;
			for (int i = 0; i < pActor; i++) {
				XObject obj = CGame.getObject(actorInField[i]);
				if (obj != null) {
					if (!obj.checkFlag(8192)) {
						if (obj.checkFlag(512)) {
							allDead = false;
							break;
						}
					}
				}
			}
		}
	   
		if (allDead) {
			fieldOverType = FOT_PASS;
		} else {
			if (property[PRO_HERO_TIME] > 0
					&& property[PRO_HERO_TIME_COUNT] == 0) {
				fieldOverType = FOT_HERO_DIE;
			} else if (property[PRO_LIVE_TIME] > 0
					&& property[PRO_LIVE_TIME_COUNT] == 0) {
				fieldOverType = FOT_FIELD_DIE;
			}
		}
		fretualI = (fieldOverType != -1);
		return fretualI;
	}

	public XBattleField() {

	}

	public byte[][] getSaveInfo() {
		return null;
	}

	public boolean canBeHurt() {
		return false;

	}

	public boolean canBeChucked() {
		return false;

	}

	/**
	 * Adds up to 150 points from three bands for combo, time and damage, e.g. a 120 combo (+30),
	 * 200 s (+30) and no damage (+50) add 110.
	 */
	public void batterEvaluate(){
		if(CGame.heros[0].hitComboCount >= 200){
			CGame.totalScore += 50;
		}
		else if(CGame.heros[0].hitComboCount >= 100){
			CGame.totalScore += 30;
		}
		else if(CGame.heros[0].hitComboCount >= 50){
			CGame.totalScore += 20;
		}
		else if(CGame.heros[0].hitComboCount >= 20){
			CGame.totalScore += 10;
		}
		else{
			CGame.totalScore += 0;
		}
		
		// Frames times milliseconds per frame, divided by 1000, gives seconds, e.g. 3000 frames at
		// 50 gives 150 s, which adds 30.
		int	tempTime = (int) (CGame.heros[0].pendingCount*CGame.FPS_RATE/1000);
		if(tempTime >= 480){
			CGame.totalScore += 0;
		}
		else if(tempTime >= 360){
			CGame.totalScore += 10;
		}
		else if(tempTime >= 240){
			CGame.totalScore += 20;
		}
		else if(tempTime >= 120){
			CGame.totalScore += 30;
		}
		else{
			CGame.totalScore += 50;
		}
		
		// Damage as a percent of property[3], so it can go past 100, e.g. 600 damage against 200
		// gives 300 and adds 20; a negative result adds nothing.
		int damageTakenPercent = (CGame.heros[0].totalDamageTaken * 100) / CGame.heros[0].property[3];
		if(damageTakenPercent >= 2000){
			CGame.totalScore += 0;
		}
		else if(damageTakenPercent >= 500){
			CGame.totalScore += 10;
		}
		else if(damageTakenPercent >= 300){
			CGame.totalScore += 20;
		}
		else if(damageTakenPercent > 0){
			CGame.totalScore += 30;
		}
		else if(damageTakenPercent == 0){
			CGame.totalScore += 50;
		}
	}
	
	/**
	 * Skips objects flagged 8192, 8 or 16; with sleep true, only camera-triggered actors (type 1)
	 * are checked.
	 */
	public void activeActors(boolean sleep) {
		for (int i = 0; i < pActor; i++) {
			XObject obj = CGame.getObject(actorInField[i]);
			if (obj != null) {
				if (!obj.checkFlag(8192) && !obj.checkFlag(8)
						&& !obj.checkFlag(16)) {
					if (sleep) {
						if (obj.baseInfo[17] != 1) {
							continue;
						}
					}
					// Type 1 waits for overlap with the camera and type 2 for the target in
					// baseInfo[19] to be flagged 8192. Type 4 waits until the target's property[2]
					// falls below baseInfo[18]. Type 3 waits baseInfo[18] seconds at a fixed 50 ms
					// frame, e.g. 5 gives 100 frames.
					switch (obj.baseInfo[17]) {
					case 1:
						if (Tools.isRectIntersect(CGame.cameraBox, obj
								.getActivateBox())) {
							obj.activeMyself();
						}
						break;
					case 2:
						XObject target = CGame.getObject(obj.baseInfo[19]);
						if (target != null && target.checkFlag(8192)) {
							obj.activeMyself();
						}
						break;
					case 4:
						target = CGame.getObject(obj.baseInfo[19]);
						if (target != null
								&& target.property[2] < obj.baseInfo[18]) {
							obj.activeMyself();
						}
						break;
					case 3:
						if (logicRunTime >= obj.baseInfo[18]*1000/50) {
					
							obj.activeMyself();
						}
						break;
					case 0:
						// 重复进入的场景限制激活次数
						if (baseInfo[34] == 1 && enterCount < enterLimit) {
							obj.activeMyself();
						}
						break;
					default:
						break;
					}
				}
			}
		}

	}
}
