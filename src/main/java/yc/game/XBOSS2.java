/*
 * Runs one boss enemy per frame. action() either replays a scripted path, or lets scanScript() act
 * first and otherwise runs the AI. The AI measures the hero's position, picks an order code in
 * getActionType(), and dispatches on the state in baseInfo[3] to a do* handler that moves, attacks
 * through hurtHero(), or changes state through setState(). Damage arrives through hurtBy() and
 * addHP(). These clamp hp, spawn digit effects, and at zero hp enter the die state, whose handler
 * grants experience and drops goods and money. initProperty() must run before action() or paint(),
 * because it allocates property, computes stats in updatePro() and then starts the path or the
 * initial state. Burning, freezing and the third special state share one dotTime countdown.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * Most runtime data lives in the inherited baseInfo and property arrays, addressed by the PRO_*
 * and INFO_* constants below. baseInfo[3] holds the state, baseInfo[8] and baseInfo[9] the
 * position, baseInfo[15] the move direction and baseInfo[16] the face.
 */
public class XBOSS2 extends XObject {


	/**
	 * hurtBy() refills property[PRO_OBJ_FALL_HP] from property[PRO_OBJ_MAX_FALL_HP] when more than
	 * 5 frames have passed since the last hit. It then subtracts the attacker's
	 * property[PRO_INDEX_DOUBLE], so only quick successive hits wear this value down.
	 */
	public static final int PRO_OBJ_MAX_FALL_HP = 14;
	public static final int PRO_OBJ_FALL_HP = 15;

	/**
	 * Row of pathData that doPathMove() is playing. It advances when a row's repeat count runs
	 * out, and it is reset to 0 when the whole path loops.
	 */
	public static final int PRO_NOW_PATH =35;
	/**
	 * 路径被调用次数 -1代表是循环  不变
	 */
	public static final int PRO_PATH_AGAIN = 36;
	/**
	 * 路径是否播放完毕 0的时候是没有播放完毕,1是播放完毕后要启动下面的动作
	 */
	public static final int PRO_PATH_END = 37;
	/**
	 * 播放完路径后的动作
	 */
	public static final int PRO_PATH_INIT_STATE = 38;
	/**
	 * 物品连接
	 */
	public static final int PRO_GOODS_LINKED = 39;
	/**
	 * 物品概率
	 */
	public static final int PRO_GOODS_RATE = 40;
	/**
	 * 装备连接
	 */
	public static final int PRO_EQUIPS_LINKED = 41;
	/**
	 * 装备概率
	 */
	public static final int PRO_EQUIPS_RATE = 42;
	/**
	 * 特殊攻击ID
	 */
	public static final int PRO_SPECIAL_ID = 43;
	/**
	 * 特殊攻击发生概率
	 */
	public static final int PRO_SPECIAL_RATE = 51;
	
	
	/**
	 * 敌人种类
	 */
	public static final int PRO_ENEMY_TYPE = 44;
	/**
	 * 怪物级别
	 */
	public static final int PRO_ENEMY_LEVEL = 45;

	/**
	 * 敌人携带奖励的金币数
	 */
	public static final int PRO_ENEMY_CARRY_MONEY = 46;


	/**
	 * 金币爆发率
	 */
	public static final int PRO_MONEY_RATE = 48;
	/**
	 * Indexes into PROS, which has PRO_BASIC_LEN (12) entries. updatePro() fills every entry from
	 * the per-type level formula. The same small numbers also address the first slots of property,
	 * which updatePro() fills from PROS with a shifted mapping.
	 */
	public static final byte PRO_INDEX_HP = 0;
	public static final byte PRO_INDEX_MAX_HP = 1;
	public static final byte PRO_INDEX_MP = 2;
	public static final byte PRO_INDEX_MAX_MP = 3;
	public static final byte PRO_INDEX_ATT = 4;
	public static final byte PRO_INDEX_DEF = 5;
	public static final byte PRO_INDEX_DOUBLE = 6;
	public static final byte PRO_INDEX_PRO_EVADE = 7;
	public static final byte PRO_INDEX_SPECIAL = 8;
	public static final byte PRO_INDEX_ATT_UP = 9;
	public static final byte PRO_INDEX_DEF_UP = 10;
	public static final byte PRO_INDEX_EXP_NEED = 11;
	public static final byte PRO_BASIC_LEN = PRO_INDEX_EXP_NEED + 1;
	/**
	 * PRO_SHOWHP and PRO_FIVE_PROPERTY are copied from baseInfo[53] and baseInfo[54]. A PRO_SHOWHP
	 * value of 1 makes initProperty() create auraEffect and makes paint() draw it.
	 */
	public static final int PRO_SHOWHP = 49;
	public static final int PRO_FIVE_PROPERTY = 50;
	

	/**
	 * Size of property. The highest index used is PRO_SPECIAL_RATE (51), so any new PRO_ index
	 * must stay below 52 or this value must grow.
	 */
	public static final int PRO_LENGTH = 52;

	public static final byte PRO_START = PRO_ENEMY_CARRY_MONEY;

	/**
	 * Widths and heights of boxes centred on the boss. getActionType() intersects each box with a
	 * 10-by-20 box above the hero's feet to decide whether a behaviour may start. initProperty()
	 * copies them from baseInfo[27] to baseInfo[36].
	 */
	public static final int PRO_OBJ_AFOUL_WIDTH = 18; 
	public static final int PRO_OBJ_AFOUL_HEIGHT = 19;
	public static final int PRO_OBJ_ATTACK_WIDTH = 20;
	public static final int PRO_OBJ_ATTACK_HEIGHT = 21;
	public static final int PRO_OBJ_JUMP_WIDTH = 22;
	public static final int PRO_OBJ_JUMP_HEIGHT = 23;
	public static final int PRO_OBJ_RUN_WIDTH = 24;
	public static final int PRO_OBJ_RUN_HEIGHT = 25;
	public static final int PRO_OBJ_SHOOT_WIDTH = 26;
	public static final int PRO_OBJ_SHOOT_HEIGHT = 27;
	/**
	 * initProperty() fixes the sight box at 800 by 480 instead of reading it from baseInfo.
	 */
	public static final int PRO_OBJ_SEE_WIDTH = 16;
	public static final int PRO_OBJ_SEE_HEIGHT = 17;


	/**
	 * baseInfo slot of the path id. A value of -1 makes initPath() skip pathing and go straight to
	 * PRO_PATH_INIT_STATE.
	 */
	public static final byte INFO_PATH_ID = 21;
	/**
	 * baseInfo slot of the bullet id. A negative value makes doShoot() fall back to a melee
	 * hurtHero() check.
	 */
	public static final byte INFO_BULLET_ID = 22;

	/**
	 * Percent chances passed to Tools.isHappened() when a behaviour box overlaps the hero.
	 * initProperty() copies them from baseInfo[37] to baseInfo[43]; the jump and run values come
	 * from baseInfo[38] and baseInfo[39].
	 */
	public static final int PRO_OBJ_CHASE_PROBABILITY = 28;
	public static final int PRO_OBJ_JUMP_PROBABILITY = 29;
	public static final int PRO_OBJ_RUN_PROBABILITY = 30;
	public static final int PRO_OBJ_AFOUL_PROBABILITY = 31;
	public static final int PRO_OBJ_ATTACK_PROBABILITY = 32;
	public static final int PRO_OBJ_SHOOT_PROBABILITY = 33;
	/**
	 * Chance that doRecovery() tries a follow-up attack when its animation ends.
	 */
	public static final int PRO_OBJ_MOVE_SPECIALLY = 34;

	public static final byte INFO_LENGTH = 25;


	/**
	 * State codes stored in baseInfo[3]. setAction() maps each one through ACTION_ID_MAP to an
	 * animation action. Code 100 is the auto-move state, which is handled outside this table.
	 */
	public static final byte ST_OBJ_STAND = 0;
	public static final byte ST_OBJ_WALK = 1;
	public static final byte ST_OBJ_RUN = 2;
	/**
	 * The first three attack states are consecutive because doStand() and doMove() enter them as
	 * setState(randomChoice + 3), so a choice of 0 gives ST_OBJ_STAND_ATTACK1.
	 */
	public static final byte ST_OBJ_STAND_ATTACK1 = 3;
	public static final byte ST_OBJ_STAND_ATTACK2 = 4;
	public static final byte ST_OBJ_STAND_ATTACK3 = 5;
	public static final byte ST_OBJ_STAND_ATTACK4 = 6;



	public static final byte ST_OBJ_RUN_ATTACK = 7;
	public static final byte ST_OBJ_RUN_ATTACK2 = 8;
	public static final byte ST_OBJ_RUN_ATTACK3 = 9;

	public static final byte ST_OBJ_RECOVERY = 10;
	public static final byte ST_OBJ_WAIT = 11;
	/**
	 * action() treats these three hurt states alike: each frame in them refreshes the HP display
	 * and runs doStandHurt().
	 */
	public static final byte ST_OBJ_STAND_HURT = 12;
	public static final byte ST_OBJ_STAND_HURT2 = 13;
	public static final byte ST_OBJ_STAND_HURT3 = 14;
	public static final byte ST_OBJ_UP = 15;

	public static final byte ST_OBJ_DIE = 16;
	
	
	public static final byte ST_OBJ_LIE = 17;
	public static final byte ST_OBJ_SHOW = 18;
	public static final byte ST_OBJ_SHOW1 = 19;
	public static final byte ST_OBJ_SHOW2 = 20;
	/**
	 * The lie states must stay consecutive, because doStandHurt() enters them as Tools.random(0,
	 * 2) + ST_OBJ_LIE1.
	 */
	public static final  byte ST_OBJ_LIE1 = 21;
	public static final byte ST_OBJ_LIE2 = 22;
	public static final byte ST_OBJ_LIE3 = 23;

/**
 * 状态到动画动作的映射数组
 */
	public static final short [] [] ACTION_ID_MAP  =
	{
		{0},{1},{2},{3},{4},{5},{6},{7},{8},
		{9},{10},{11},{12},{13},{14},
		{15},
		{16},
		{17},{18},{19},{20},{21},{22},{23},{24},
	};

	/**
	 * getName() indexes this table with ID - 15 for ids 15 to 23, so its nine entries line up with
	 * animation ids 15 to 23.
	 */
	public static String [] EnemyName = {"恶狼","士兵","法师","天使","术士","僵尸","强盗","天使长","暗天使长"};

	/**
	 * 空中受击后落地的标志位
	 */
	static public boolean dropInAirHurt = false;

	/**
	 * Countdown shared by burning, freezing and the third special state. Each of them deals
	 * dotDamage whenever dotTime is a multiple of CGame.FPS_RATE >> 1; for example, an interval of
	 * 10 means a hit every 10 frames while one decrement runs per frame.
	 */
	int dotTime;
	int dotDamage;

	/**
	 * Number of paint() frames during which this boss publishes its hp to CGame's HP display. The
	 * hurt and lie states reset showHpTime to this value.
	 */
	public static final int SHOWHPTIME_TOTAL = 30 ;

	/**
	 * 角色是否处于受击下落中
	 */
	public boolean beHurt;
	
	/**
	 * 角色死亡时的爆炸效果
	 */
	CartoonControl deathEffect;
	/**
	 * Exists only when PRO_SHOWHP is 1. paint() tests the same condition before drawing it, so it
	 * is never drawn while null.
	 */
	CartoonControl auraEffect;
	/**
	 * 路径已重复走过的次数
	 */
	int pathLoops;
	
	/**
	 * 玩家暴击标志
	 */
	boolean isCritical;

	/**
	 * 怪当前生命值
	 */
	public int hp;

	
	/**
	 * 怪被打时的Y坐标
	 */
	public short hurtHappendY;
	/**
	 * 距上次受击的帧数
	 */
	public int hurtTime;
	
	/**
	 * 本次攻击是否击中了主角
	 */
	boolean hasHitHero;
	
	/**
	 * While set and the boss is at its landing height, action() sets flag 4096 and drains dotTime
	 * by 2 per frame. canBeHurt() also lets the boss be hurt while this is set, despite the other
	 * blocking conditions.
	 */
	public boolean isInSpecial3 ;
	
	/**
	 * 检测当前是否被点燃的状态
	 */
	private boolean isBurning;

	/**
	 * While set, dotTime counts down and damage is dealt every interval. Unlike burning, it does
	 * not force the stand state.
	 */
	private boolean isFrozen;




	/**
	 * 怪最大生命值
	 */
	public int maxHp;

	/**
	 * 冰冻特效是否播放完毕
	 */
	private boolean dotEffectOver;
	
	/**
	 * 每帧根据敌人和主角的坐标差赋值
	 */
	private int actionType;
	
	/**
	 * 目标方向与当前方向是否相反
	 */
	private boolean isFacingOpposite;
	
	/**
	 * 根据几率随机出的某个动作
	 */
	private int randomChoice;
	
	/**
	 * 角色被击中后的系统参数
	 */
	public short speedAZ;
	/**
	 * Vertical speed that action() adds to baseInfo[9] each frame while beHurt is set, with
	 * speedAZ added to it each frame. The fall ends when baseInfo[9] reaches hurtHappendY.
	 */
	public short speedZ;


	
	/**
	 * 角色运动中存储路径相关的信息
	 */
	private short[][] pathData;
	
	/**
	 * 角色死亡后的状态，方便下次更新动画用
	 */
	private boolean deathStarted;

	/**
	 * The three status effects use the same effect animation and action 66. They are built during
	 * construction, so CGame.effectAniID must be set before a boss is created.
	 */
	private CartoonControl burnEffect = new CartoonControl(CGame.effectAniID, (short) 66, 0, 0, 0, 0, false, 0, 100);
	private CartoonControl freezeEffect = new CartoonControl(CGame.effectAniID, (short) 66, 0, 0, 0, 0, false, 0, 100);
	private CartoonControl specialEffect = new CartoonControl(CGame.effectAniID, (short) 66, 0, 0, 0, 0, false, 0, 100);

	/**
	 * Set from flag 1024 in initProperty(). When set, action() only loops midTeamAction, and
	 * initPath() is never called.
	 */
	public boolean ImMidTeam = false;
	private short midTeamAction = 0;

	/**
	 * 是否已掉落过金钱
	 */
	private boolean hasDroppedItems = false;

	/**
	 * 怪物的名字
	 */
	public String addName = null;

	/**
	 * 怪物属性
	 */
	public final short[] PROS = new short[PRO_BASIC_LEN];
	/**
	 * paint() draws the face info this many pixels above offY.
	 */
	final int fixedHeight = 50;

	public short[] SPasc = new short[2];

	/**
	 * Sets nothing; all values are assigned in initProperty().
	 */
	public XBOSS2()
	{
	}

	/**
	 * Takes the vertical velocity and acceleration of the current action, so callers that change
	 * state should do so before calling this.
	 */
	private void startFall()
	{
		speedZ = (short) getActionVY();
		speedAZ = (short) getActionAY();
		// Only the first call in a fall records the landing height and sets baseInfo[4] to 100.
		// Further hits while airborne therefore do not move the landing line up to the current,
		// higher position.
		if(!beHurt)
		{
			beHurt = true;
			baseInfo[4] = 100;
			hurtHappendY = baseInfo[9];
		}
	}
	
	/**
	 * 攻击中立阵营的角色
	 */
	private void hurtMidTeam() {
		// Uses the boss's current attack box against every mid-team actor on the same line that
		// can be hurt, calling hurtBy() with a value of 0. Null slots are skipped.
		for(int i = 0; i < CGame.pActorMidTeam; i ++)
		{
			XObject o = CGame.objList[CGame.actorMidTeam[i]];
			if (o != null)
			{
				if(!this.isSameLine(o))
				{
					continue;
				}
				
				if(!o.canBeHurt())
				{
					continue;		
				}
				
				if (Tools.isRectIntersect(this.getAttackBox(), o.getCollisionBox()))
				{
					o.hurtBy(this, 0);
				}
			}		
		}		
	}

	/**
	 * 根据方向得到相反的方向
	 * @param dir
	 * @return byte
	 */
	public static final byte getCounterDirection(byte dir)
	{
		// Pairs 0 with 1, 2 with 3, 4 with 7 and 5 with 6, so getBackDirection() yields the
		// direction that leads straight away. Any other input returns -1.
		switch (dir)
		{
		case 0:
			return 1;
		case 1:
			return 0;
		case 2:
			return 3;
		case 3:
			return 2;
		case 4:
			return 7;
		case 5:
			return 6;
		case 6:
			return 5;
		case 7:
			return 4;
		}
		return -1;
	}
	/*
	 * 只支持8方向，dirNum不为8时返回-1
	 */
	public static final short getDirectionTo(int dx,int dy,int dirNum)
	{
		// Splits the Tools.arcTan angle into 32-wide sectors. For example, an angle of 128 falls
		// in (112, 144] and gives 0. Angles of 16 or less, or above 240, give 1.
		int dir = 0;
        int armsAngle = Tools.arcTan(dx, dy);
		switch(dirNum)
		{
		case 8:
        if(16< armsAngle && armsAngle <= 48)
            dir = 7;
        else if(48 < armsAngle && armsAngle <= 80)
            dir = 3;
        else if(80 < armsAngle && armsAngle <= 112)
            dir = 6;
        else if(112< armsAngle && armsAngle <= 144)
        	dir = 0;
        else if(144< armsAngle && armsAngle <= 176)
        	dir = 4;
        else if(176< armsAngle && armsAngle <= 208)
        	dir = 2;
        else if(208< armsAngle && armsAngle <= 240)
        	dir = 5;
        else
        	dir = 1;

	    break;
		// Any dirNum other than 8 returns -1. That matches no case in the callers' direction
		// switches, so their actionType stays as it was.
		default: dir = -1;   //　其他错误的输入
		}

	    return (short)dir;
	}
	
	/**
	 * Returns false on every path. Status timers and the fall run before the behaviour logic, so
	 * damage and landing are resolved before a handler reads the state.
	 */
	@Override
	public boolean action()
	{
		if(ImMidTeam)
		{
			doMid();
		}
		else
		{
			// Only for animation ids 20 to 22, and only once per boss: hasDroppedItems blocks
			// later drops. With maxHp 300 the drop fires on the first frame that hp is 149 or
			// less.
			if(baseInfo[6] >= 20 && baseInfo[6] <= 22)
			{
				if (!hasDroppedItems && hp < maxHp/2)
				{//血量低于一半时产生一次金钱奖励
					// Creates property[PRO_ENEMY_CARRY_MONEY] coins at the boss's x, 3 below its
					// landing height. Each coin has a 50% chance of becoming an HP pickup with
					// animation action 2.
					for (int i = 0; i < property[PRO_ENEMY_CARRY_MONEY]; i++)
					{
						XObject xo = CGame.getObject(Goods.OBJECT_MONEY_ID);
						if (xo instanceof XMoney)
						{
							XMoney goo = (XMoney) CGame.createObject(xo, false);
							if (goo != null)
							{
								goo.setXY(baseInfo[8], (short) (hurtHappendY + 3));
								if (Tools.isHappened(50))
								{
									goo.isHP = true;
									goo.setAnimationAction((short) 2);
								}
							}
						}
						else
						{
							System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
						}
					}

					hasDroppedItems = true;
				}
			}

			// Burning ends once dotTime reaches 0 or flag 8192 is set. Until then, every finished
			// action falls back to standing, and doStand() returns early while burning, which
			// keeps the boss standing.
			if(isBurning)
			{
				dotTime--;
				if(dotTime > 0 && !checkFlag(8192))
				{

					if(isActionOver())
					{
						setState(ST_OBJ_STAND);
					}
					// With CGame.FPS_RATE >> 1 equal to 10, dotTime values 30, 20 and 10 each deal
					// dotDamage.
					if(dotTime % (CGame.FPS_RATE >> 1) == 0L)
					{
						addHP(-dotDamage);
					}
				}
				else
				{
					isBurning = false;
				}
			}
			// dotEffectOver is true when freezeEffect is null or its action has ended. Damage is
			// still checked on the frame on which dotTime reaches 0.
			if(isFrozen)
			{
				dotTime--;
				dotEffectOver = freezeEffect == null || freezeEffect.isActionOver();
				if(dotTime <= 0)
				{
					isFrozen = false;
				}
				if(dotTime % (CGame.FPS_RATE >> 1) == 0L)
				{
					addHP(-dotDamage);
				}
			}

			// Ticks only while the boss stands at its landing height, not during a fall. Because
			// this path subtracts 2, a damage tick lands only when the counter passes exactly
			// through a multiple of the interval.
			if(isInSpecial3 && baseInfo[9] == hurtHappendY)
			{
				//开始记录特殊状态3的开始时间
				setFlag(4096);
				dotTime -= 2;
				if(dotTime <= 0)
				{
					clearFlag(4096);
					isInSpecial3 = false;
				}
				if(dotTime % (CGame.FPS_RATE >> 1) == 0L)
				{
					addHP(-dotDamage);
				}
			}
			// Integrates the knock-up fall. y grows by speedZ, and speedZ grows by speedAZ. On
			// reaching hurtHappendY the boss is clamped there, baseInfo[4] is cleared and beHurt
			// ends.
			if(beHurt)
			{
				baseInfo[9] += speedZ;
				speedZ += speedAZ;
				if(baseInfo[9] >= hurtHappendY)
				{
					baseInfo[9] = hurtHappendY;
					baseInfo[4] =  0;
					beHurt = false;
				}
			}
			else
			{
				// While grounded, the landing height follows the current y, so the next
				// startFall() lands where the hit began.
				hurtHappendY = baseInfo[9];
			}
			
			// With the inherited SLEEP_OPEN set, the boss is forced to stand every frame unless it
			// is dying, hurt or getting up.
			if(SLEEP_OPEN && baseInfo[3] != ST_OBJ_DIE && baseInfo[3] != ST_OBJ_STAND_HURT 
					&& baseInfo[3] != ST_OBJ_STAND_HURT2 && baseInfo[3] != ST_OBJ_STAND_HURT3
                	&& baseInfo[3] != ST_OBJ_UP && baseInfo[3] != ST_OBJ_DIE )
				setState(ST_OBJ_STAND);
			// While the path is unfinished, it replaces all AI. Once it is done, scanScript() gets
			// the first say, and the AI runs only when that call returns false.
			if(property[PRO_PATH_END] == 0)
			{
				doPathMove();
			}else 	if(!scanScript()){
				// setState() resets logicRunTime, so it counts frames spent in the current state.
				// hurtBy() resets hurtTime, so it counts frames since the last hit.
				logicRunTime++;
				hurtTime++;
				getActionType();
				// Facing is left alone while lying or hurt, so the knockback keeps the direction
				// set by the hit.
				if(baseInfo[3] != ST_OBJ_LIE
						&& baseInfo[3] != ST_OBJ_STAND_HURT && baseInfo[3] != ST_OBJ_STAND_HURT2 && baseInfo[3] != ST_OBJ_STAND_HURT3)
					updataFaceAndForDir();
				
				// On a key frame, an attack-frame reserve value of 7 spawns the particle whose id
				// is 32 plus the frame's hurt id.
				if (isKeyFrame()) {
					moveAttackDistance();//攻击位移设置
					int reserve = (CGame.animations[baseInfo[6]]).getAttackFrameReserve(
							baseInfo[7],
							asc[0]);
					if(reserve == 7)
						XParticle.creatParticle((short)(32+CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7], asc[0])), this);
				}

				// States with no case here get no per-state logic from this switch.
				switch (baseInfo[3])
				{
					case ST_OBJ_STAND:
						doStand();
						break;
					case ST_OBJ_WALK:
						doMove();
						break;
					case ST_OBJ_RUN:
						doRun();
						break;
					case ST_OBJ_STAND_ATTACK1:
					case ST_OBJ_STAND_ATTACK2:
					case ST_OBJ_STAND_ATTACK3:
						doStandAttack();
						break;
					case ST_OBJ_RUN_ATTACK:
						doRunAttack();
						break;
				case ST_OBJ_SHOW:
					if(isActionOver())
					{
						setState(ST_OBJ_STAND);
					}
					break;
				case ST_OBJ_RECOVERY:
						doRecovery();
					break;
				case ST_OBJ_LIE:
					// The lie and hurt cases refresh showHpTime every frame, so paint() keeps
					// publishing hp until 30 frames after the state ends.
					showHpTime = SHOWHPTIME_TOTAL;
					isshowHpTime = true;
					   doLie();
					break;
				case ST_OBJ_STAND_HURT:
				case ST_OBJ_STAND_HURT2:
				case ST_OBJ_STAND_HURT3:
					showHpTime = SHOWHPTIME_TOTAL;
					isshowHpTime = true;
					   doStandHurt();
					break;
				case ST_OBJ_UP:
					      doUP();
					break;
				case ST_OBJ_DIE:
					  doDie();
					break;
				case ST_OBJ_LIE1:
				case ST_OBJ_LIE2:
				case ST_OBJ_LIE3:
					showHpTime = SHOWHPTIME_TOTAL;
					isshowHpTime = true;
					if(isActionOver() && !beHurt)
					{
						setState(ST_OBJ_STAND);
					}
					break;
				// State 100 is set by the inherited auto-move code and handled by autoMove2().
				case 100:
					  doAutoMove();
					break;
		        }
				// A key frame that did not hit the hero advances asc[1] by the frame's skip count.
				// hurtHero() resets hasHitHero on each attack key frame.
				if (this.isKeyFrame() && !this.hasHitHero)
				{
					asc[1] += this.getAttackFrameSkipNum();				
				}
			}
		}
		return false;
	}

	
	/**
	 * The parameter shadows the hp field: this.hp is the stored value and hp is the change. The
	 * result is clamped to [0, maxHp]. Damage is added to UI_System.maxBattleHurt. One digit
	 * effect is spawned per character of |hp|: digit d uses effect action d, or 10 + d on a
	 * critical hit, and digits sit 15 px apart and 52 above the feet. For example, -37 spawns
	 * actions 3 and 7 at x and x + 15.
	 */
	@Override
	public void addHP(int hp) {
		this.hp += hp;
		if (this.hp < 0) {
			this.hp = 0;
		} else if (this.hp > maxHp) {
			this.hp = maxHp;
		}
		
		if(hp < 0)
			UI_System.maxBattleHurt += -hp;
		String s = String.valueOf(Math.abs(hp));
		int baseIndex = isCritical ? 10 : 0;
		for (int i = 0; i < s.length(); i++) {
			CartoonControlFactory
					.addACartoonControl(CGame.effectAniID,
							(short) (baseIndex + s.charAt(i) - '0'),
							baseInfo[8] + i * 15 - CGame.cameraTX,
							baseInfo[9] - 52 - CGame.cameraTY, 0, 0, 0, 0, null, (byte) 1);
		}
		// Any call that leaves this.hp at 0 enters the die state, starts a fall and sets flag
		// 16384. setState() runs first, so startFall() uses the die action's velocities.
		if (this.hp <= 0) {
			setState(ST_OBJ_DIE);
			startFall();
			setFlag(16384);
		}
	}
	
	 	/**
	 	 * Steps toward (autoMoveEndX, autoMoveEndY), resolving x first: it moves left (0) when
	 	 * right of the target, right (1) when left of it, and only moves up (2) or down (3) once x
	 	 * matches. When both x and y match it picks 1.
	 	 */
	 	public final void autoMove2()
	    {
	        byte dir;

	        if (this.baseInfo[8] >= autoMoveEndX)
	        {                                                                       // 从现在方向和角色的目标坐标来预测应该走的方向
	        	if (this.baseInfo[8] > autoMoveEndX)
	        	{
	        		dir = 0;//左
	        	}
	        	else
	        	{
	        		if(this.baseInfo[9] < autoMoveEndY)
	        			dir = 3;//下
	        		else
	        			if(this.baseInfo[9] > autoMoveEndY)
	             			dir = 2;//上
	        		   else
	        			   dir = 1;
	        	}
	        }
	        else
	        {
	        	dir = 1;//右
	        }

	        // Turns only when the chosen direction differs from baseInfo[15], so face and
	        // direction are not reapplied every frame.
	        if (dir != baseInfo[15])
	        {
	            setDirection(dir);
	            nextFace = getFaceWithDir(dir);
	            setFace();
	        }

	        // Each blocked step counts toward giving up. The step is not retried in another
	        // direction.
	        if (!moveAStepTowards(baseInfo[15], 0, 0))                    // 当不能移动时，表明已经达到了不可移动区域，因此进一步转向
	        {
	            autoMoveDirChangeCounter ++;
	        }

	        // When the step's destination (dstX, dstY) passes the target along the current
	        // direction, the coordinate is snapped onto the target so the exact-match test below
	        // can succeed.
	        switch (baseInfo[15])
	        {
	        case 0:
	        	if(this.dstX < autoMoveEndX)
	        	this.baseInfo[8] = autoMoveEndX;
	        	break;
	        case 1:
	        	if(this.dstX > autoMoveEndX)
	        	this.baseInfo[8] = autoMoveEndX;
	        	break;
	        case 2:
	        	if(this.dstY < autoMoveEndY)
	        	this.baseInfo[9] = autoMoveEndY;
	        	break;
	        case 3:
	        	if(this.dstY > autoMoveEndY)
	        	this.baseInfo[9] = autoMoveEndY;
	        	break;
	        }

	        // The move finishes after 4 blocked steps or on reaching the target. The boss then
	        // stands facing autoEndMoveDir. If flag 2048 marked it as a script mover, the flag is
	        // cleared and CGame's count of pending script movers drops by one.
	        if (autoMoveDirChangeCounter >= 4 || (baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY))
	        {
	            setState(ST_OBJ_STAND);
	            setDirection(autoEndMoveDir);
	            nextFace = getFaceWithDir(autoEndMoveDir);
	            setFace();
	            if(checkFlag(2048))
	            {
	            	clearFlag(2048);
	            	autoMoveNumInScript--;
	            }
	        }
	    }	

	/**
	 * The boss can be chucked only while flags 16 and 8 are set, flag 8192 is clear, it is neither
	 * dying nor getting up, and property is null or property[2] is not -1.
	 */
	@Override
	public boolean canBeChucked()
	{
		return (property == null || property[2] != -1 )
		&& checkFlag(16)
		&& checkFlag(8)
		&& !checkFlag(8192)
		&& baseInfo[3] != ST_OBJ_DIE && baseInfo[3] != ST_OBJ_UP;
	}
	
	/**
	 * Dying, or having hp below 0 with property allocated, always blocks damage. The other
	 * blockers are missing flags 16 or 8, flag 8192, getting up, or the hurt state with at least 8
	 * frames of its sequence left. isInSpecial3 overrides these other blockers. For example, with
	 * 20 frames and index 13, 7 remain and the boss can be hurt again.
	 */
	@Override
	public boolean canBeHurt()
	{
		boolean result = true;

		if ((property != null && hp < 0) || baseInfo[3] == ST_OBJ_DIE)
		{
			result = false;
		}
		else
			if((!checkFlag(16)
				|| !checkFlag(8) || checkFlag(8192) 
			|| (baseInfo[3] == ST_OBJ_STAND_HURT
					&& getAllSquenceCount() - getAllSquenceIndex() >= 8)
			|| baseInfo[3] == ST_OBJ_UP
			|| baseInfo[3] == ST_OBJ_DIE)
			&& !isInSpecial3)
		{
			result = false;
		}
		
		return result;
	}

	/**敌人受重击随主角落下*/
	public void doAirDie()
	{
			// Faces along its current face while falling. Reaching the landing height clears flag
			// 4096 and enters the die state. While flag 4096 is clear, the boss moves with the
			// action's velocities toward direction 14.
			for_dir = getDirWithFace(baseInfo[16]);
			setDir();
			setFace();
			if (isActionOver())
			{
				setASC2End(true);
			}
			if (baseInfo[9] >= hurtHappendY)
			{
				clearFlag(4096);
				setState(ST_OBJ_DIE);
			}

			if (!checkFlag(4096))
			{
				moveAStepTowards(14, getActionVX(),getActionVY());
			}
	}

	/**敌人受重击随主角落下*/
	public void doAirHurt()
	{
		// Landing resets the hero's AIR_DIR to -1 and sets the static dropInAirHurt, which every
		// instance shares. The state itself is left for other code to change.
		if (isActionOver())
		{
			setASC2End(true);
		}
		if (baseInfo[9] >= hurtHappendY )
		{
			clearFlag(4096);
			CGame.curHero.AIR_DIR = -1;

			dropInAirHurt = true;
		}

		if (!checkFlag(4096))
		{
			moveAStepTowards(14, getActionVX(),getActionVY());
		}
	}
	
		@Override
		public void doAutoMove () {		
			autoMove2();
	}

	/**
	 * When the thrown animation ends, a dead boss only starts falling and sets flag 16384 without
	 * changing state, while a living one gets up. Every frame it also damages other enemy-team
	 * actors it passes through, using hurtObjS().
	 */
	public void doChucked()
	{
		if (this.isActionOver())
		{
			if (hp <= 0)
			{
				startFall();
				setFlag(16384);
			}
			else
			{
				setState(ST_OBJ_UP);
			}
		}

		hurtObjS();
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);	//property[1]当成运动速度使用
	}

	/**
	 * The first call awards experience, starts the death effect and sets deathStarted. Later calls
	 * wait until both the body animation and the death effect have finished before dropping items
	 * and marking the boss and its shells with flag 8192. Movement continues on every call.
	 */
	@Override
	public void doDie()
	{
		int initIndex = 0;

		if (!deathStarted)
		{
			isBurning = false;//死亡清空燃烧效果
			final int levelDiff = 6;

			// Experience is PROS[PRO_INDEX_EXP_NEED], doubled when the hero's level plus 6 is
			// still below the enemy level. A hero at 10 gets double against a level 17 enemy, but
			// not against level 16.
			int bonusExp = this.PROS[PRO_INDEX_EXP_NEED];
			bonusExp = CGame.curHero.property[0] + levelDiff < property[PRO_ENEMY_LEVEL] ? (bonusExp + bonusExp) : bonusExp;

			CGame.curHero.addEXP(bonusExp);
			CGame.curHero.killCount++;
			deathEffect.updataCartoonControl(CGame.effectAniID,
					(short) 51,
					120, 160, false, 1);
			// Setting logicRunTime after the effect starts offsets the start frame of the
			// explosion.
			logicRunTime = 2;//调整爆炸效果起始帧
			deathStarted = true;
		}
		else if (this.isActionOver() && deathEffect.isActionOver())
		{
			XHero.unusedFlag=true;
			CGame.curshowHP = 0;
			CGame.maxshowHP = 0;
			CGame.showName = "";
			// One goods item is dropped with chance PRO_GOODS_RATE. Its id is PRO_GOODS_LINKED,
			// and its animation action comes from the first column of that row in Data.GOODS_INFO.
			if (Tools.isHappened(property[PRO_GOODS_RATE]))
			{
				XObject xo = CGame.getObject(Goods.OBJECT_ICON_ID);
				if (xo instanceof Goods)
				{
					Goods goo = (Goods)CGame.createObject(xo, false);
					// Returning here skips the rest of this block for this frame, including the
					// money drop and the 8192 flag.
					if(goo == null)
						return;
					goo.setXY((short)(baseInfo[8] + 0), (short)(hurtHappendY + 3));
					// An id outside Data.GOODS_INFO makes the new goods object die at once, and
					// this call returns before the money drop.
					if(property[PRO_GOODS_LINKED ] >= (Data.GOODS_INFO).length)
					{
						goo.doDie();
						return;
					}
					goo.baseInfo[7] = (Data.GOODS_INFO)[property[PRO_GOODS_LINKED]][0];
					goo.property[14] = 0;
					goo.property[15] = property[PRO_GOODS_LINKED];
					CPet.GoodsPostion.addElement(goo);
				}
				else
                {
                    System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
                }
			}
			// Money needs a non-zero carry count and a successful PRO_MONEY_RATE roll. Each coin
			// is created at the boss's x, 3 below its landing height.
			if (property[PRO_ENEMY_CARRY_MONEY]!=0)
			if (Tools.isHappened(property[PRO_MONEY_RATE])) {
				for (int i = 0; i < 0+property[PRO_ENEMY_CARRY_MONEY]; i++) {
					XObject xo = CGame.getObject(Goods.OBJECT_MONEY_ID);
					if (xo instanceof XMoney) {
						XMoney goo = (XMoney) CGame.createObject(xo, false);
						if (goo != null) {
							goo.setXY(baseInfo[8], (short) (hurtHappendY + 3));
							CPet.GoodsPostion.addElement(goo);
						}
					}
					else
                    {
                        System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
                    }
				}
			}
			XHero.enemyNearByHero = false;

			CGame.num_killedEnemy++;
			CGame.T_changeAni = true;
			CGame.T_NumChangAni = true;
			// Flag 8192 and the cleared flags 16 and 8 make canBeHurt() and canBeChucked() refuse
			// the boss. paint() also stops publishing hp and drawing the burn effect.
			setFlag(8192);
			clearFlag(16);
			clearFlag(8);
			dotTime = 0;

			if (CGame.m_currentTrailerID >= 0)
			{
				int trailerTimer = CGame.m_currentTrailerTimer;
			}
			{// 移除与此对象相关联的元素。
				// Scans shells from curScriptObjectShellID when it is set, otherwise from 0. Every
				// XBOSS2 and XParticle in that range gets flag 8192, including this boss if it is
				// listed there.
				if (CGame.curScriptObjectShellID >= 0)
			    {
			        initIndex = CGame.curScriptObjectShellID;
			    }

			    for (int i = initIndex; i < CGame.pActorShell; i++)
			    {
					XObject enemy = CGame.objList[CGame.actorShells[i]];
					if (enemy != null)
					{
						if (enemy instanceof XBOSS2)
					    {
					    	enemy.setFlag(8192);
					   	}
						if(enemy instanceof XParticle)
							enemy.setFlag(8192);
					}
			    }
			}		
		}

		// property[1] is the horizontal speed that setState() copied from the die action.
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}

	/**
	 * When the animation ends, startFall() begins the vertical fall with the current action's
	 * velocities. Movement toward direction 14 uses property[1] as its speed.
	 */
	public void doFall()
	{
		setDir();
		setFace();
		if (isActionOver())
		{
			startFall();
		}
		moveAStepTowards(14,getActionVX(), property[1]);

	}

	/**
	 * Same as doFall(), but the inherited isInAir_hurt is cleared before the fall starts.
	 */
	public void doFallHurt()
	{
		setDir();
		setFace();
		if (isActionOver())
		{
			if(isInAir_hurt)
				isInAir_hurt = false;
			startFall();
		}
		moveAStepTowards(14,getActionVX(), property[1]);

	}
	
	/**
	 * 火焰受击的硬直
	 */
	public void doFireHurt1()
	{
		// Keeps the HP display alive. When the animation ends, the boss gets up.
		showHpTime = SHOWHPTIME_TOTAL;
		if (isActionOver()) {
			setState((short)ST_OBJ_UP);
		}
		moveAStepTowards(baseInfo[15],getActionVX(),
				property[1]);
		if(isKeyFrame())
		{
			getAttackFrameMoveDistance();
		}
	}

	/**角色眩晕*/
	public void doGiddy()
	{
		// Waits only for the animation to end.
		if (isActionOver())
		{
			setState(ST_OBJ_STAND);	
		}
	}

	/**
	 * 角色被抓
	 */
	public void doGrasped()
	{
		// Released after 30 frames in this state, or once the hero has no target. Release also
		// puts the hero into state 0.
		if (logicRunTime > 30 || CGame.curHero.targetIndex == -1)
		{
			setState(ST_OBJ_STAND);
			setHeroState((short) 0);
		}
	}
	
	/**
	 * Moves with the action's horizontal speed and checks for a hit on key frames. When the
	 * animation ends, the boss returns to standing.
	 */
	public void doJumpAttack()
	{
		if (isActionOver())
		{
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);	//property[1]当成运动速度使用
	
		if (isKeyFrame())
		{
			hurtHero();		
		}
	}
	
	/**
	 * The boss gets up only after the animation ends and the fall has landed, so a boss knocked up
	 * while lying stays down until it touches ground.
	 */
	public void doLie()
	{
		if (isActionOver() && !beHurt)
		{

			setState(ST_OBJ_UP);
		}
	}

	/**
	 * setState() runs before startFall(), so the fall takes the lie action's velocities rather
	 * than this one's.
	 */
	public void doLieHurt()
	{
		setDir();
		setFace();
		if (isActionOver())
		{
			setState(ST_OBJ_LIE);
			startFall();
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);	
	}
	
	/**
	 * A mid-team boss just replays its stored action whenever it ends.
	 */
	public void doMid()
	{
		if (isActionOver())
		{
			setAnimationAction(midTeamAction);
		}
	}

	
	/**
	 * When the target direction is opposite to the current one, the boss stops for a frame instead
	 * of walking backwards. Walk orders 1 to 8 turn and step, run orders 9 to 16 switch to
	 * running, and order 18 enters an attack chosen by randomChoice. Orders 17 and 19 leave the
	 * state unchanged.
	 */
	@Override
	public void doMove()
	{
		if (isFacingOpposite)
		{
			setState(ST_OBJ_STAND);
		}
		else
		switch (actionType)
        {
			case 0:
				setState(ST_OBJ_STAND);
				break;
			case 1: case 2:
            case 3: case 4:
            case 5: case 6:
            case 7: case 8:
            	 if (baseInfo[15] != for_dir)
                 {
                     setFace();
                     setDir();
                 }
                 moveAStepTowards(baseInfo[15], property[1], property[1]);
            	 break;
            case 9: case 10:
            case 11: case 12:
            case 13: case 14:
            case 15: case 16:
            	setState(ST_OBJ_RUN);
            	break;
            case 18:
            	setState((short)(randomChoice + 3));
            	break;
        }
	}	

	/**
	 * 剧情敌人走路径动画
	 */
	public void doPathMove()
	{

        // Each pathData row holds: [0] the CFlyerData.byteData row of x,y offset pairs, [1] the
        // number of repeats, [2] repeats done, [3] the next pair index, and [4] the animation
        // action. Each frame adds one pair to the position; for example, pair index 3 reads
        // entries 6 and 7.
        if(property[PRO_PATH_END] != 1)
    	{		
			int dx = baseInfo[8] + CFlyerData.byteData[pathData[property[PRO_NOW_PATH]][0]][pathData[property[PRO_NOW_PATH]][3] << 1];
			int dy = CFlyerData.byteData[pathData[property[PRO_NOW_PATH]][0]][(pathData[property[PRO_NOW_PATH]][3] << 1) + 1] + baseInfo[9];
			
			// Clamps the new position half a cell inside the map edges, so a path cannot push the
			// boss to 0 or beyond the map size.
			if(dx <= 0)
			{
				dx = CGame.curMap.getCellWidth() >> 1;
			}
			else if(dx >= CGame.curMap.getMapWidth() )
			{
				dx = CGame.curMap.getMapWidth()  - (CGame.curMap.getCellWidth() >> 1);
			}
			
			if(dy <= 0)
			{
				dy = CGame.curMap.getCellHeight() >> 1;
			}
			else if(dy >= CGame.curMap.getMapHeight() )
			{
				dy = CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1);
			}
			
			setXY((short)dx , (short)dy );
			pathData[property[PRO_NOW_PATH]][3]++;
			// A row ends when the pair index reaches half the data length. A repeat restarts at
			// pair 1, which is also where initPath() starts.
			if( (pathData[property[PRO_NOW_PATH]][3] >= (CFlyerData.byteData[pathData[property[PRO_NOW_PATH]][0]].length >> 1)) )
			{
				pathData[property[PRO_NOW_PATH]][2]++;
				if( pathData[property[PRO_NOW_PATH]][2] < pathData[property[PRO_NOW_PATH]][1] ){
					pathData[property[PRO_NOW_PATH]][3] = 1;
				}else{
					// After the last repeat, the next row starts with its own animation action.
					property[PRO_NOW_PATH] ++;
					if( property[PRO_NOW_PATH] < pathData.length )
					{
						pathData[property[PRO_NOW_PATH]][2]	=	0;				
						setAnimationAction(pathData[property[PRO_NOW_PATH]][4]);				
					}
					else
					{
						// When every row is done, a PRO_PATH_AGAIN of -1 restarts the path
						// forever. Otherwise the path loops while PRO_PATH_AGAIN exceeds pathLoops
						// + 1. For example, a value of 3 plays the path three times in all, and 0
						// or 1 plays it once.
						if(property[PRO_PATH_AGAIN] == -1){
							property[PRO_NOW_PATH] = 0;
							for(int i=0; i< pathData.length; i++){
								for(int j=0; j< pathData[0].length;j++){
									pathData[i][2]	= 0;
									pathData[i][3]	= 1;
								}	
							}
				       }else{
				    	   if(property[PRO_PATH_AGAIN] > (pathLoops + 1)){
          						property[PRO_NOW_PATH] = 0;
          						for(int i=0; i< pathData.length; i++){
          							for(int j=0; j< pathData[0].length;j++){
          								pathData[i][2]	= 0;
          								pathData[i][3]	= 1;
          							}	
          						}
          						pathLoops++;
          						return;
				    	   }
				    	   
				    	   /**走完路径后设置接下来的状态*/
				    	    property[PRO_PATH_END] = 1;
							setState((short)property[PRO_PATH_INIT_STATE] );					
				       }

				}		
			}	
		}

	}
	}
	
	/**
	 * Sets for_dir from the face opposite to the one that points at the hero. When the animation
	 * ends, a PRO_OBJ_MOVE_SPECIALLY roll may pick a standing attack; otherwise the boss returns
	 * to standing. It moves and checks for hits on every frame.
	 */
	public void doRecovery()
	{
		
		isAttackFrame();
		for_dir = getOppositeDirWithFace(getFaceWithDir(getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8)));
		setDir();
		if (isActionOver())
		{
			if(Tools.isHappened(property[PRO_OBJ_MOVE_SPECIALLY]))
			{
				// Each attack gets a 30-in-100 roll and needs a non-zero attack chance. The second
				// attack is tried only when the first roll fails.
				if(Tools.isHappened(30, 100) && property[PRO_OBJ_ATTACK_PROBABILITY] != 0)
					setState(ST_OBJ_STAND_ATTACK1);
				else if(Tools.isHappened(30, 100) && property[PRO_OBJ_ATTACK_PROBABILITY] != 0)
					setState(ST_OBJ_STAND_ATTACK2);
				else if(Tools.isHappened(30, 100))
				{
				}
			}
			else
				setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15],property[1],property[1]);

		if(isKeyFrame())
		{
			hurtHero();
		}
	}
	
	/**
	 * Rests for 40 frames in this state, then stands.
	 */
	public void doRest()
	{
		if (logicRunTime > 40)
		{
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Walk orders and run orders both keep running toward for_dir, turning first if needed. Order
	 * 18 switches to the running attack. Running deals damage on its own key frames, but a frame
	 * that is turning to the opposite direction only stops the boss.
	 */
	public void doRun()
	{
		if (isFacingOpposite)
		{
			setState(ST_OBJ_STAND);
		}
		else
		{
		switch (actionType)
        {
        case 0:
        	setState(ST_OBJ_STAND);
        	break;
        case 1: case 2:
        case 3: case 4:
        case 5: case 6:
        case 7: case 8:

        	 if (baseInfo[15] != for_dir)
             {
                 setFace();
                 setDir();
             }

             moveAStepTowards(baseInfo[15], property[1], property[1]);
             break;
        case 9: case 10:
        case 11: case 12:
        case 13: case 14:
        case 15: case 16:

        	if (baseInfo[15] != for_dir)
            {
                setFace();
                setDir();
            }

        	 moveAStepTowards(baseInfo[15], property[1], property[1]);
        	 break;
        case 18:
        	setState(ST_OBJ_RUN_ATTACK);
        	break;
        }

		if(isKeyFrame())
		{
			hurtHero();
		}	
		}
	}

	/**
	 * Moves with the action's horizontal speed, checks for a hit on key frames, and stands once
	 * the animation ends.
	 */
	public void doRunAttack()
	{
		if (isActionOver())
		{
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);	//property[1]当成运动速度使用

		if (isKeyFrame())
		{
			hurtHero();		
		}
	}

	/**射击*/
	public void doShoot()
	{		
		// Fires one bullet per key frame from the attack box's x at the boss's y. The bullet's
		// vertical extent is the distance between the attack box's second value and the boss's y,
		// and it flips when the face is 0.
		if(isKeyFrame())
		{
			if(baseInfo[INFO_BULLET_ID] >= 0)
			{
				short dstX = getAttackBox()[0];
				short dstY = getAttackBox()[1];
				
				Bullet.add("Enemy " + baseInfo[1] + ": bulletID=" + baseInfo[INFO_BULLET_ID], baseInfo[INFO_BULLET_ID], baseInfo[16] == 0 ? true : false, dstX, baseInfo[9], Math.abs(dstY - baseInfo[9]), this);			
			}
			else
			{
				hurtHero();
			}			
		}
		
		if (isActionOver())
        {
            setState(ST_OBJ_STAND);
        }
	}

	/**
	 * Returns to standing when the animation ends.
	 */
	public void doSit()
	{
		if (isActionOver())
		{
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * While burning, the boss stays put. With order 0 it waits 40 frames, then walks with a 70%
	 * chance or runs otherwise. A walk order turns on the first frame and starts walking on the
	 * next.
	 */
	public void doStand()
	{
		if( isBurning)
		{
			return;
		}
		switch (actionType)
        {
        case 0:
            if (logicRunTime > 40)
            {
                if (Tools.isHappened(70, 100))
                {
                    setState(ST_OBJ_WALK);
                }
                else
                {
                    setState(ST_OBJ_RUN);
                }
            }
            break;
        case 1: case 2:
        case 3: case 4:
        case 5: case 6:
        case 7: case 8:

            if (baseInfo[15] != for_dir)
            {
                setFace();
                setDir();
            }
            else
                setState(ST_OBJ_WALK);
            break;
        case 9: case 10:
        case 11: case 12:
        case 13: case 14:
        case 15: case 16:
        	setState(ST_OBJ_RUN);
        	break;
        // randomChoice was set by getActionType() together with ORDER_ATTACK. setState() reads the
        // argument before clearing randomChoice on leaving the stand state.
        case 18:
        	setState((short)(randomChoice + 3));
        	break;
        }
	}

	/**
	 * Moves on every frame and checks for a hit on key frames, whether or not the hero is close.
	 * The next state depends on the order in force when the animation ends: 0 and 18 stand, walk
	 * orders walk, and run orders run.
	 */
	public void doStandAttack()
	{
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		moveAStepTowards(baseInfo[15],property[1],property[1]);

		if(isKeyFrame())//攻击时，移位效果，且无论主角是否紧靠怪，都会进行伤害判断
		{
			hurtHero();
		}

        switch (actionType)
        {
	    	case 0:
				if (isActionOver())
				{
					setState(ST_OBJ_STAND);
				}
				break;
	        case 1: case 2:
	        case 3: case 4:
	        case 5: case 6:
	        case 7: case 8:
				if (isActionOver())
				{
					setState(ST_OBJ_WALK);
				}
	        	 if (baseInfo[15] != for_dir)
	             {
	                 setFace();
	                 setDir();
	             }

	             // Walk orders step a second time this frame, after the step made above the
	             // switch.
	             moveAStepTowards(baseInfo[15], property[1], property[1]);

	             break;
	        case 9: case 10:
	        case 11: case 12:
	        case 13: case 14:
	        case 15: case 16:

				if (isActionOver())
				{
					setState(ST_OBJ_RUN);
				}

	        	if (baseInfo[15] != for_dir)
	            {
	                setFace();
	                setDir();
	            }

	        	 break;
	        case 18:
				if (isActionOver())
				{
					setState(ST_OBJ_STAND);
				}
	        	break;
        }
	}

	/**
	 * Once the animation ends, y snaps to the landing height. If the boss has landed, it has a 50%
	 * chance of dropping into one of the lie states, otherwise it stands.
	 */
	public void doStandHurt()
	{
		setDir();
		setFace();

		if (isActionOver())
		{
			baseInfo[9] = hurtHappendY;
			if(!beHurt)//各种硬直状态，多阶段硬直
			{				
				if(Tools.isHappened(50))
				{
					setState((short) (Tools.random(0, 2) + ST_OBJ_LIE1)); 
				}
				else
				{
					setState(ST_OBJ_STAND);
				}
			}
		}

		moveAStepTowards(baseInfo[15],getActionVX(),
				property[1]);

		// Key frames that carry a move distance set the knockback speed in property[1]. A reserve
		// value of 6 reverses it, so a distance of 8 gives -8.
		if(isKeyFrame() && this.getAttackFrameMoveDistance() != 0)
		{
			if (CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7],
					asc[0]) == (byte) 6) {
				property[1] = (short) -this.getAttackFrameMoveDistance();	
			}
			else
				property[1] = (short)this.getAttackFrameMoveDistance();	
		}

	}

	/**
	 * Stands again only after the animation ends and the fall has landed.
	 */
	public void doStandHurt2()
	{
		if (isActionOver() && !beHurt)//各种硬直状态，多阶段硬直
		{
			baseInfo[9] = hurtHappendY;
				setState(ST_OBJ_STAND);
		}

		moveAStepTowards(baseInfo[15],getActionVX(),
				property[1]);
	}
	
	/**
	 * hurtHero() checks key and attack frames itself, so calling it every frame only hits on the
	 * action's attack frames.
	 */
	public void doUP()
	{
		hurtHero();
		if (isActionOver())
		{
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Order codes written to actionType by getActionType(). The handlers test numeric ranges (1 to
	 * 8 walk, 9 to 16 run, 18 attack), so these values must keep their order.
	 */
	public final static int ORDER_STAND = 0;
	public final static int ORDER_MOVE_UP = 1;
	public final static int ORDER_MOVE_DOWN = 2;
	public final static int ORDER_MOVE_LEFT = 3;
	public final static int ORDER_MOVE_RIGHT = 4;
	public final static int ORDER_MOVE_UP_LEFT = 5;
	public final static int ORDER_MOVE_UP_RIGHT = 6;
	public final static int ORDER_MOVE_DOWN_LEFT = 7;
	public final static int ORDER_MOVE_DOWN_RIGHT = 8;
	public final static int ORDER_RUN_UP = 9;
	public final static int ORDER_RUN_DOWN = 10;
	public final static int ORDER_RUN_LEFT = 11;
	public final static int ORDER_RUN_RIGHT = 12;
	public final static int ORDER_RUN_UP_LEFT = 13;
	public final static int ORDER_RUN_UP_RIGHT = 14;
	public final static int ORDER_RUN_DOWN_LEFT = 15;
	public final static int ORDER_RUN_DOWN_RIGHT = 16;
	public final static int ORDER_JUMP_ATTACK = 17;
	public final static int ORDER_ATTACK = 18;
	public final static int ORDER_SHOOT=19;

	/**
	 * Behaviour countdowns, where -1 means idle. When a branch of getActionType() starts, it loads
	 * a count (15, 5, 2 or 1) and then decrements it each frame. While exactly one countdown is 0
	 * or more and the rest are below 0, its branch is re-entered without the box and chance tests.
	 */
	public int isAfoul = -1;
	public int isChase = -1;
	public int isRun = -1;
	public int isJump = -1;
	public int isAttack = -1;
	public int isShoot = -1;
	public int isStand = -1;
	/**
	 * While this is false, every `!Tools.isHappened(50) || !canRandomAttack` test is true, so
	 * those branches always pick ORDER_ATTACK.
	 */
	private boolean canRandomAttack = false;
	/**
	 * Run direction, re-aimed at the hero only while isRun is above 10. A run loaded at 15 aims on
	 * its first 5 frames (15 to 11) and then holds that direction.
	 */
	int lastDir = -1;
	
	/**
	 * Sets actionType to 0 first, so any branch that picks no order leaves the boss standing. The
	 * branches are tried in a fixed order: off screen, chase, afoul, attack, jump, run, shoot,
	 * close range, stand. Each one resets the other countdowns, so at most one stays active.
	 */
	public void getActionType()
	{
	      actionType = 0;

	        // Straight-line distance to the hero, built from the squared x and y differences and
	        // Tools.sqrt.
	        int dis = Tools.sqrt(Math.abs( (baseInfo[8]-CGame.curHero.baseInfo[8])*(baseInfo[8]-CGame.curHero.baseInfo[8])+
                	(baseInfo[9]-CGame.curHero.baseInfo[9])*((baseInfo[9]-CGame.curHero.baseInfo[9]))));

	        Math.abs(baseInfo[8]-CGame.curHero.baseInfo[8]);
	        int absDyBoss=Math.abs(baseInfo[9]-CGame.curHero.baseInfo[9]);

	        /*
	         * 屏幕外时朝主角移动；
	         * 否则按各行为的计数器和概率依次选择跟随、逃窜、攻击、跳攻、跑、远射、站立
	         */
	        if(!Tools.isPointInRect(baseInfo[8], baseInfo[9], new short[]{
	        		(short)(CGame.cameraBox[0]-10),CGame.cameraBox[1],(short)(CGame.cameraBox[2]+10),CGame.cameraBox[3]
	        }))
	        {
	        	// Off screen, measured against the camera box widened by 10 on two sides: the boss
	        	// keeps chasing. It runs toward the hero with 80% chance, otherwise walks toward
	        	// him with 80% chance, otherwise attacks.
	        	isAfoul = -1;
	        	isRun = -1;
	        	isJump = -1;
	        	isAttack = -1;
	        	isShoot = -1;
	        	isStand = -1;
	        	if(isChase < 0)
	        	{
	        		isChase = 15;
	        	}
	        	else if(isChase >= 0)
	        	{
	        		isChase --;
	        	}
	        	short dirToHero = getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8);
	        	if(Tools.isHappened(80, 100))
	        	{
	        		if(CGame.curMap.isCollision(baseInfo[8] + 16, baseInfo[9])
	        				|| CGame.curMap.isCollision(baseInfo[8] - 16, baseInfo[9]))
	        		{
	        			// The direction switch below overwrites this value whenever the direction
	        			// to the hero is 0 to 7.
	        			actionType = ORDER_MOVE_DOWN;
	        		}
	        		switch(dirToHero)
	        		{
	        		case 0:
	        			actionType = ORDER_RUN_LEFT;
	        			break;
	        		case 1:
	        			actionType = ORDER_RUN_RIGHT;
	        			break;
	        		case 2:
	        			actionType = ORDER_RUN_UP;
	        			break;
	        		case 3:
	        			actionType = ORDER_RUN_DOWN;
	        			break;
	        		case 4:
	        			actionType = ORDER_RUN_UP_LEFT;
	        			break;
	        		case 5:
	        			actionType = ORDER_RUN_UP_RIGHT;
	        			break;
	        		case 6:
	        			actionType = ORDER_RUN_DOWN_LEFT;
	        			break;
	        		case 7:
	        			actionType = ORDER_RUN_DOWN_RIGHT;
	        			break;
	        		}
	        	}
	        	else if(Tools.isHappened(80, 100))
	        	{
	        		switch(dirToHero)
	        		{
	        		case 0:
	        			actionType = ORDER_MOVE_LEFT;
	        			break;
	        		case 1:
	        			actionType = ORDER_MOVE_RIGHT;
	        			break;
	        		case 2:
	        			actionType = ORDER_MOVE_UP;
	        			break;
	        		case 3:
	        			actionType = ORDER_MOVE_DOWN;
	        			break;
	        		case 4:
	        			actionType = ORDER_MOVE_UP_LEFT;
	        			break;
	        		case 5:
	        			actionType = ORDER_MOVE_UP_RIGHT;
	        			break;
	        		case 6:
	        			actionType = ORDER_MOVE_DOWN_LEFT;
	        			break;
	        		case 7:
	        			actionType = ORDER_MOVE_DOWN_RIGHT;
	        			break;
	        		}
	        	}
	        	else if(!Tools.isHappened(50) || !canRandomAttack)
	        	{
	        		actionType = ORDER_ATTACK;
	        	}
	        }
	        else if((isChase >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0 && isAttack < 0 && isShoot < 0 && isStand < 0)||
	        			(Tools.isRectIntersect(new short[]{(short)(CGame.curHero.baseInfo[8] - 5),(short)(CGame.curHero.baseInfo[9] - 20),
        				(short)(CGame.curHero.baseInfo[8] + 5),(short)(CGame.curHero.baseInfo[9])}, new short[]{(short)(baseInfo[8] - property[PRO_OBJ_SEE_WIDTH ] / 2),
        				(short)(baseInfo[9] - property[PRO_OBJ_SEE_HEIGHT ] / 2),(short)(baseInfo[8] + property[PRO_OBJ_SEE_WIDTH ] / 2),
        				(short)(baseInfo[9] + property[PRO_OBJ_SEE_HEIGHT ] / 2)}) && Tools.isHappened(property[PRO_OBJ_CHASE_PROBABILITY]) && isAfoul < 0 && isRun < 0 &&
        				isJump < 0 && isAttack < 0 && isShoot < 0 && isStand < 0))
	        {
	        	// Within 48 px with at most 4 px of vertical offset, chasing turns into a short
	        	// attack countdown of 1. Otherwise the boss keeps walking toward the hero.
	        	if(dis <= 48 && absDyBoss <= 4)
	        	{	
	        		isChase = -1;
	        		isAfoul = -1;
	        		isRun = -1;
	        		isJump = -1;
	        		isStand = -1;
	        		isShoot = -1;
	        		if(isAttack < 0)
	        		{
	        			isAttack = 1;
	        		}
	        		else if(isAttack >= 0)
	        		{
	        			isAttack --;
	        		}
	        		if (!Tools.isHappened(50) || !canRandomAttack)
	        		{
	        			actionType = ORDER_ATTACK;
	        			randomChoice = Tools.getRandomInt(3);
	        		}
	        	}
	        	else
	        	{
	        		isAfoul = -1;
	        		isRun = -1;
	        		isJump = -1;
	        		isAttack = -1;
	        		isShoot = -1;
	        		isStand = -1;
	        		if(isChase < 0)
	        		{
	        			isChase = 15;
	        		}
	        		else if(isChase >= 0)
	        		{
	        			isChase --;
	        		}
	        		switch(getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8))
	        		{
	        		case 0:
	        			actionType = ORDER_MOVE_LEFT;
	        			break;
	        		case 1:
	        			actionType = ORDER_MOVE_RIGHT;
	        			break;
	        		case 2:
	        			actionType = ORDER_MOVE_UP;
	        			break;
	        		case 3:
	        			actionType = ORDER_MOVE_DOWN;
	        			break;
	        		case 4:
	        			actionType = ORDER_MOVE_UP_LEFT;
	        			break;
	        		case 5:
	        			actionType = ORDER_MOVE_UP_RIGHT;
	        			break;
	        		case 6:
	        			actionType = ORDER_MOVE_DOWN_LEFT;
	        			break;
	        		case 7:
	        			actionType = ORDER_MOVE_DOWN_RIGHT;
	        			break;
	        		}
	        	}
	        }
	        else if((isAfoul >= 0 && isChase < 0 && isRun < 0 && isJump < 0 && isAttack < 0 && isShoot < 0 && isStand < 0)||
	        		(Tools.isRectIntersect(new short[]{(short)(CGame.curHero.baseInfo[8] - 5),(short)(CGame.curHero.baseInfo[9] - 20),
	        		(short)(CGame.curHero.baseInfo[8] + 5),(short)(CGame.curHero.baseInfo[9])}, new short[]{(short)(baseInfo[8] - property[PRO_OBJ_AFOUL_WIDTH ] / 2),
	        		(short)(baseInfo[9] - property[PRO_OBJ_AFOUL_HEIGHT] / 2),(short)(baseInfo[8] + property[PRO_OBJ_AFOUL_WIDTH] / 2),
	        		(short)(baseInfo[9] + property[PRO_OBJ_AFOUL_HEIGHT] / 2)}) && Tools.isHappened(property[PRO_OBJ_AFOUL_PROBABILITY]) && isChase < 0 && isRun < 0 &&
	        		isJump < 0 && isAttack < 0 && isShoot < 0 && isStand < 0))
	        {
	        	// Walks directly away from the hero, using the counter direction of the one that
	        	// points at him.
	        	isChase = -1;
	        	isRun = -1;
	        	isJump = -1;
	        	isAttack = -1;
	        	isStand = -1;
	        	isShoot = -1;
	        	if(isAfoul < 0)
	        	{
	        		isAfoul = 15;
	        	}
	        	else if(isAfoul >= 0)
	        	{
	        		isAfoul --;
	        	}
	        	switch(getBackDirection(getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8)))
	        	{
	        	case 0:
	        		actionType = ORDER_MOVE_LEFT;
	        		break;
	        	case 1:
	        		actionType = ORDER_MOVE_RIGHT;
	        		break;
	        	case 2:
	        		actionType = ORDER_MOVE_UP;
	        		break;
	        	case 3:
	        		actionType = ORDER_MOVE_DOWN;
	        		break;
	        	case 4:
	        		actionType = ORDER_MOVE_UP_LEFT;
	        		break;
	        	case 5:
	        		actionType = ORDER_MOVE_UP_RIGHT;
	        		break;
	        	case 6:
	        		actionType = ORDER_MOVE_DOWN_LEFT;
	        		break;
	        	case 7:
	        		actionType = ORDER_MOVE_DOWN_RIGHT;
	        		break;
	        	}
	        }
	        else if((isAttack >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0 && isChase < 0 && isShoot < 0 && isStand < 0)||
	        		(Tools.isRectIntersect(new short[]{(short)(CGame.curHero.baseInfo[8] - 5),(short)(CGame.curHero.baseInfo[9] - 20),
	        		(short)(CGame.curHero.baseInfo[8] + 5),(short)(CGame.curHero.baseInfo[9])}, new short[]{(short)(baseInfo[8] - property[PRO_OBJ_ATTACK_WIDTH ] / 2),
	        		(short)(baseInfo[9] - property[PRO_OBJ_ATTACK_HEIGHT] / 2),(short)(baseInfo[8] + property[PRO_OBJ_ATTACK_WIDTH] / 2),
	        		(short)(baseInfo[9] + property[PRO_OBJ_ATTACK_HEIGHT] / 2)}) && Tools.isHappened(property[PRO_OBJ_ATTACK_PROBABILITY]) && isAfoul < 0 && isRun < 0 &&
	        		isJump < 0 && isChase < 0 && isShoot < 0 && isStand < 0))
	        {
	        	// Marks the hero as having an enemy nearby. Within 16 px and 4 px of vertical
	        	// offset, the boss loads the afoul countdown instead of attacking. Otherwise it
	        	// keeps a 5-frame attack countdown.
	        	XHero.enemyNearByHero = true;
	        	if(dis <= 16 && absDyBoss <= 4)
	        	{
	        		isChase = -1;
	        		isRun = -1;
	        		isJump = -1;
	        		isAttack = -1;
	        		isStand = -1;
	        		isShoot = -1;
	        		if(isAfoul < 0)
	        		{
	        			isAfoul = 15;
	        		}
	        		else if(isAfoul >= 0)
	        		{
	        			isAfoul --;
	        		}
	        	}
	        	else
	        	{
	        		isChase = -1;
	        		isAfoul = -1;
	        		isRun = -1;
	        		isJump = -1;
	        		isStand = -1;
	        		isShoot = -1;
	        		if(isAttack < 0)
	        		{
	        			isAttack = 5;
	        		}
	        		else if(isAttack >= 0)
	        		{
	        			isAttack --;
	        		}
	        		if (!Tools.isHappened(50) || !canRandomAttack)
	        		{
	        			actionType = ORDER_ATTACK;
	        			randomChoice = Tools.getRandomInt(3);
	        		}
	        	}
	        }
	        else if((isJump >= 0 && isAfoul < 0 && isRun < 0 && isAttack < 0 && isChase < 0 && isShoot < 0 && isStand < 0)||
	        		(Tools.isRectIntersect(new short[]{(short)(CGame.curHero.baseInfo[8] - 5),(short)(CGame.curHero.baseInfo[9] - 20),
	        		(short)(CGame.curHero.baseInfo[8] + 5),(short)(CGame.curHero.baseInfo[9])}, new short[]{(short)(baseInfo[8] - property[PRO_OBJ_JUMP_WIDTH ] / 2),
	        		(short)(baseInfo[9] - property[PRO_OBJ_JUMP_HEIGHT] / 2),(short)(baseInfo[8] + property[PRO_OBJ_JUMP_WIDTH] / 2),
	        		(short)(baseInfo[9] + property[PRO_OBJ_JUMP_HEIGHT] / 2)}) && Tools.isHappened(property[PRO_OBJ_JUMP_PROBABILITY]) && isAfoul < 0 && isRun < 0 &&
	        		isAttack < 0 && isChase < 0 && isShoot < 0 && isStand < 0))
	        {
	        	isChase = -1;
	        	isAfoul = -1;
	        	isRun = -1;
	        	isAttack = -1;
	        	isStand = -1;	
	        	isShoot = -1;
	        	// The jump direction is fixed toward the hero only when the countdown starts.
	        	// Later frames keep that direction.
	        	if(isJump < 0)
	        	{
	        		for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8);
	        		isJump = 5;
	        	}
	        	else if(isJump >= 0)
	        	{
	        		isJump --;
	        	}
	        	actionType = ORDER_JUMP_ATTACK;
	        }
	        else if((isRun >= 0 && isAfoul < 0 && isJump < 0 && isAttack < 0 && isChase < 0 && isShoot < 0 && isStand < 0)||
	        		(Tools.isRectIntersect(new short[]{(short)(CGame.curHero.baseInfo[8] - 5),(short)(CGame.curHero.baseInfo[9] - 20),
	        		(short)(CGame.curHero.baseInfo[8] + 5),(short)(CGame.curHero.baseInfo[9])}, new short[]{(short)(baseInfo[8] - property[PRO_OBJ_RUN_WIDTH ] / 2),
	        		(short)(baseInfo[9] - property[PRO_OBJ_RUN_HEIGHT] / 2),(short)(baseInfo[8] + property[PRO_OBJ_RUN_WIDTH] / 2),
	        		(short)(baseInfo[9] + property[PRO_OBJ_RUN_HEIGHT] / 2)}) && Tools.isHappened(property[PRO_OBJ_RUN_PROBABILITY]) && isAfoul < 0 && isJump < 0 &&
	        		isAttack < 0 && isChase < 0 && isShoot < 0 && isStand < 0))
	        {
	        	// Within 48 px and 4 px of vertical offset, a run becomes an attack. Otherwise the
	        	// boss runs along lastDir.
	        	if(dis <= 48 && absDyBoss <= 4)
	        	{
	        		isChase = -1;
	        		isAfoul = -1;
	        		isRun = -1;
	        		isJump = -1;
	        		isStand = -1;
	        		isShoot = -1;
	        		if(isAttack < 0)
	        		{
	        			isAttack = 1;
	        		}
	        		else if(isAttack >= 0)
	        		{
	        			isAttack --;
	        		}
	        		if (!Tools.isHappened(50) || !canRandomAttack)
	        		{
	        			actionType = ORDER_ATTACK;
	        			randomChoice = Tools.getRandomInt(3);
	        		}
	        	}
	        	else
	        	{
	        		isChase = -1;
	        		isAfoul = -1;
	        		isAttack = -1;
	        		isJump = -1;
	        		isStand = -1;	
	        		isShoot = -1;
	        		if(isRun < 0)
	        		{
	        			isRun = 15;
	        		}
	        		else if(isRun >= 0)
	        		{
	        			isRun --;
	        		}
	        		if(isRun > 10)
	        		{
	        			lastDir = getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8);
	        		}
	        		switch(lastDir)
	        		{
	        		case 0:
	        			actionType = ORDER_RUN_LEFT;
	        			break;
	        		case 1:
	        			actionType = ORDER_RUN_RIGHT;
	        			break;
	        		case 2:
	        			actionType = ORDER_RUN_UP;
	        			break;
	        		case 3:
	        			actionType = ORDER_RUN_DOWN;
	        			break;
	        		case 4:
	        			actionType = ORDER_RUN_UP_LEFT;
	        			break;
	        		case 5:
	        			actionType = ORDER_RUN_UP_RIGHT;
	        			break;
	        		case 6:
	        			actionType = ORDER_RUN_DOWN_LEFT;
	        			break;
	        		case 7:
	        			actionType = ORDER_RUN_DOWN_RIGHT;
	        			break;
	        		}
	        	}
	        }
	        else if((isShoot >= 0 && isAfoul < 0 && isRun < 0 && isAttack < 0 && isChase < 0 && isJump < 0 && isStand < 0)||
	        		(Tools.isRectIntersect(new short[]{(short)(CGame.curHero.baseInfo[8] - 5),(short)(CGame.curHero.baseInfo[9] - 20),
	        		(short)(CGame.curHero.baseInfo[8] + 5),(short)(CGame.curHero.baseInfo[9])}, new short[]{(short)(baseInfo[8] - property[PRO_OBJ_SHOOT_WIDTH ] / 2),
	        		(short)(baseInfo[9] - property[PRO_OBJ_SHOOT_HEIGHT] / 2),(short)(baseInfo[8] + property[PRO_OBJ_SHOOT_WIDTH] / 2),
	        		(short)(baseInfo[9] + property[PRO_OBJ_SHOOT_HEIGHT] / 2)}) && Tools.isHappened(property[PRO_OBJ_SHOOT_PROBABILITY]) && isAfoul < 0 && isRun < 0 &&
	        		isAttack < 0 && isChase < 0 && isJump < 0 && isStand < 0))
	        {
	        	isChase = -1;
	        	isAfoul = -1;
	        	isRun = -1;
	        	isAttack = -1;
	        	isStand = -1;	
	        	isJump = -1;
	        	if(isShoot < 0)
	        	{
	        		isShoot = 5;
	        	}
	        	else if(isShoot >= 0)
	        	{
	        		isShoot --;
	        	}
	        	// Unlike the jump, shooting re-aims at the hero on every frame of its countdown.
	        	for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8);
	        	actionType = ORDER_SHOOT;
	        }
	        else if(dis <= 48 && absDyBoss <= 4)
	        {	
	        	isChase = -1;
	        	isRun = -1;
	        	isJump = -1;
	        	isAttack = -1;
	        	isStand = -1;
	        	isShoot = -1;
	        	if(isAfoul < 0)
	        	{
	        		isAfoul = 15;
	        	}
	        	else if(isAfoul >= 0)
	        	{
	        		isAfoul --;
	        	}
	        }
	        else
	        {
	        	// Default: a 2-frame stand countdown with the stand order.
	        	isChase = -1;
	        	isAfoul = -1;
	        	isRun = -1;
	        	isAttack = -1;
	        	isShoot = -1;
	        	isJump = -1;
	        	if(isStand < 0)
	        	{
	        		isStand = 2;
	        	}
	        	else if(isStand >= 0)
	        	{
	        		isStand --;
	        	}
	        	actionType = ORDER_STAND;
	        }
	}

	/**
	 * 得到朝向目标点的方向
	 * @param dstX
	 * @param dstY
	 * @param dirNum
	 * @return short
	 */
	public final short getDirFaceWith(int dstX, int dstY,int dirNum)
	{
		// Gives the 8-way direction from this boss to the point, or -1 when dirNum is not 8.
		return getDirectionTo(dstX - baseInfo[8], dstY - baseInfo[9],dirNum);
	}

	/**
	 * Same as the point version, taking the target position from o's baseInfo.
	 */
	public final short getDirFaceWith(XObject o , int dirNum)
	{
		return getDirectionTo(o.baseInfo[8] - baseInfo[8], o.baseInfo[9] - baseInfo[9],dirNum);
	}

	 /**
	  * Narrows dir to a byte and returns its opposite from getCounterDirection(), or -1 for values
	  * outside 0 to 7.
	  */
	 public final byte getBackDirection(int dir)
     {
		 return getCounterDirection((byte)dir);
     }

	 	/**
	 	 * 得到怪的名字
	 	 */
		public String getName(int ID)
		{
			// addName is picked at random only once and then kept. The returned name comes from
			// EnemyName for ids 15 to 23, where id 17 gives EnemyName[2]; any other id gives an
			// empty string.
			if(addName==null)
			switch(Tools.random(0, 5))
			{
			case 0:
				addName = "甲";
				break;
			case 1:
				addName = "乙";
				break;
			case 2:
				addName = "丙";
				break;
			case 3:
				addName = "丁"; 
				break;
			case 4:
				addName = "戊";
				break;
			case 5:
				addName = "戌";
				break;
			}
			return ID >= 15 && ID <= 23 ? (ID < 20?EnemyName[ID - 15]:EnemyName[ID - 15] ): "";
		}

		/**
		 * Returns null, so this boss contributes no save data.
		 */
		@Override
		public byte[][] getSaveInfo() {
				
			return null;
		}
		
	/**
	 * Every hit starts a fall, even one that is refused. A boss with flag 8192 or 16384 is put
	 * back into the die state and reports false.
	 */
	@Override
	public boolean hurtBy(XObject attachment, int val)
	{
		boolean result = true;
		startFall();


		if (checkFlag(8192) || checkFlag(16384))
		{
				setState(ST_OBJ_DIE);

				startFall();
				result = false;

		}
		else
		{
				// Any hit that is accepted ends path playback, and the AI takes over on the next
				// frame.
				if (property[PRO_PATH_END] == 0)
				{
					property[PRO_PATH_END] = 1;
				}

				// Damage is val minus property[7], which updatePro() fills from
				// PROS[PRO_INDEX_DEF], with a minimum of 1. For example, 30 against 12 deals 18,
				// and 10 against 12 deals 1. property[2] drops only in the first of these cases.
				// XHero.maxHurt tracks the largest |val| seen.
				int damge = val - property[7];
				if(Math.abs(val) > XHero.maxHurt )
					XHero.maxHurt = Math.abs(val);
				if (damge <= 0)
                {
                    addHP(-1);
                }
                else
                {
                    property[2] -= damge;
					addHP(-damge);
                }
				XHero.showComboText = true;

            if(hurtTime > 5)
				property[PRO_OBJ_FALL_HP] = property[PRO_OBJ_MAX_FALL_HP];

			hurtTime = 0;

			property[PRO_OBJ_FALL_HP] -= attachment.property[PRO_INDEX_DOUBLE];
		}

		return result;
	}

	/**
	 * Acts only on key frames that are attack frames. It needs the hero to be hurtable, on the
	 * same line, and inside the attack box. The hit then has to pass a roll before damage is
	 * applied. Mid-team actors are checked afterwards.
	 */
	public void hurtHero()
	{

        if (isKeyFrame() && isAttackFrame())
        {
            hasHitHero = false;
        	if (CGame.curHero != null
        			&& CGame.curHero.canBeHurt()
        			&& this.isSameLine(CGame.curHero)
        			&& (Tools.isRectIntersect(getAttackBox(),
                        CGame.curHero.getCollisionBox())))
            {
                	if(CGame.curHero.isNotInAir(this))
                	{
                		// The hit chance is this boss's PROS[PRO_INDEX_PRO_EVADE] minus the hero's
                		// property[41]. A negative chance or a failed roll shows tip 15 and
                		// returns, which also skips the mid-team check. For example, 80 against 30
                		// gives a 50% hit chance.
                		int prob = (this.PROS[PRO_INDEX_PRO_EVADE] - CGame.curHero.property[41]);
                		if (prob < 0 || !Tools.isHappened(prob))
                		{
                			CGame.tips.addElement(new GameTips(15, -1, CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9]));
                			return;
                		}
                        CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], baseInfo[8]);
                        CGame.curHero.nextFace = getOppositeFace(baseInfo[16]);

                        CartoonControlFactory comCC = CartoonControlFactory.cartoonsUnderCtrl[8];
                        int num = 2;//默认血溅效果
                        // A PRO_SPECIAL_RATE roll adds one of four effects in effect slot 8,
                        // chosen by PRO_SPECIAL_ID, but only while that slot is empty or finished.
                        // Id 2 also makes the hero's action end at once after the damage.
                        if(this.property[PRO_SPECIAL_RATE] != 0 && Tools.isHappened(this.property[PRO_SPECIAL_RATE]))//发生了异常效果后
                		{
                			int commonCCY = CGame.curHero.baseInfo[9] - CGame.cameraTY;
                			int commonCCX = CGame.curHero.baseInfo[8] - CGame.cameraTX;
                			switch (property[PRO_SPECIAL_ID])
        					{
        					case 0:
        	                    if((comCC == null || comCC.isActionOver()))
        	                    {
        	                        CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 43,
        	                                commonCCX, commonCCY, CGame.curHero,
        	                                (byte) 15);
        	                    }
        	                    break;
        					case 1:
        	                    if((comCC == null || comCC.isActionOver()))
        	                    {
        	                        CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 44,
        	                                commonCCX, commonCCY, CGame.curHero,
        	                                (byte) 15);
        	                    }
        	                    break;
        					case 2:
        						commonCCY += 5;
        	                    if((comCC == null || comCC.isActionOver()))
        	                    {
        	                        CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 45,
        	                                commonCCX, commonCCY,(byte)4,(byte)6);
        	                    }
        	                    //硬直效果
        	                    num = 6;
        	                    break;
        					case 3:
        						commonCCY -= 70;
        	                    if((comCC == null || comCC.isActionOver()))
        	                    {
        	                        CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 48,
        	                                commonCCX, commonCCY,(byte)10,(byte)5);
        	                    }
        	                    //震屏效果
        	    				num = 5;        	                    
        
        	                    break;
        					}
                		}

                		// Only the hero's state change depends on the slot being free and a hurt
                		// id of 2 or less; that state is the hurt id + 14. Damage, using this
                		// boss's property[PRO_INDEX_DOUBLE], is applied unconditionally.
                		if ((comCC == null || comCC.isActionOver()) && this.getAttackFrameHurtID() <= 2)
	                    CGame.curHero.setState((short)(getAttackFrameHurtID() + 14));
	                    CGame.curHero.hurtBy(this, this.property[PRO_INDEX_DOUBLE]);
	                    if(num == 6)
	                    CGame.curHero.setASC2End(true);
                	}

                	// These steps run whenever the boxes overlapped, even when the hero was not
                	// eligible for the grounded damage path. A reserve above 1 shakes the screen,
                	// and hasHitHero stops action() from skipping frames.
                	if ((CGame.animations[baseInfo[6]]).getAttackFrameReserve(baseInfo[7],
                            asc[0]) > 1)
                    CGame.setSysShakeScreen(1, 400);
                    hasHitHero = true;
            }

            hurtMidTeam();
        }
	}

	/**
	 * 对进入攻击范围的其他角色进行攻击
	 */
	public void hurtObjS()
    {
        // On attack key frames, hits every on-screen enemy-team actor other than itself that is on
        // the same line, can be hurt and overlaps the attack box. Each target turns toward the
        // boss, takes this boss's face and enters a hurt state offset by the frame's hurt id.
        if (isKeyFrame() && isAttackFrame())
        {
        	XObject o = null;
        	for (int i = 0; i < CGame.pActorInScreen; i++)
        	{
        		o = CGame.objList[CGame.actorInScreen[i]];
        		if( o != null && o != this && isSameLine(o) && o.isEnemyTeam() && o.canBeHurt() && (Tools.isRectIntersect(getAttackBox(), o.getCollisionBox())))
        		{

                    o.for_dir = getLeftOrRight(o.baseInfo[8], baseInfo[8]);
                    o.nextFace = baseInfo[16];
                    
                    o.setState((short) (ST_OBJ_STAND_HURT + getAttackFrameHurtID()));
                    // The damage is the attack less 5; the target's hurtBy takes its defence off.
                    o.hurtBy(this, this.property[PRO_INDEX_DOUBLE] - 5);
        		}
        	}
        	
    		hurtMidTeam();
        }
    }	

	/**
	 * 初始化对象的基本属性和状态。
	 */
	@Override
	public void initProperty()
	{
		//怪物难度递增
		baseInfo[46] += XBattleField.enterCount;
		// Together with the preceding line, raises level, goods rate, equipment rate and special
		// rate by XBattleField.enterCount before they are copied. With enterCount 2, a level 5
		// enemy becomes level 7.
		baseInfo[48] += XBattleField.enterCount;
		 baseInfo[50] += XBattleField.enterCount;
		 baseInfo[52] += XBattleField.enterCount;
		
		// property is allocated here, so the copies must come before updatePro(), which reads the
		// enemy type and level. PRO_NOW_PATH and PRO_PATH_END start at 0.
		property = new int[PRO_LENGTH];
		for_dir = baseInfo[15];
		nextFace = baseInfo[16];
		property[PRO_OBJ_SEE_WIDTH] = 800;
		property[PRO_OBJ_SEE_HEIGHT] = 480;
		property[PRO_OBJ_AFOUL_WIDTH] = baseInfo[27];
		property[PRO_OBJ_AFOUL_HEIGHT] = baseInfo[28];
		property[PRO_OBJ_ATTACK_WIDTH] = baseInfo[29];
		property[PRO_OBJ_ATTACK_HEIGHT] = baseInfo[30];
		property[PRO_OBJ_JUMP_WIDTH] = baseInfo[31];
		property[PRO_OBJ_JUMP_HEIGHT] = baseInfo[32];
		property[PRO_OBJ_RUN_WIDTH] = baseInfo[33];
		property[PRO_OBJ_RUN_HEIGHT] = baseInfo[34];
		property[PRO_OBJ_SHOOT_WIDTH] = baseInfo[35];
		property[PRO_OBJ_SHOOT_HEIGHT] = baseInfo[36];
		property[PRO_OBJ_CHASE_PROBABILITY] = baseInfo[37];
		property[PRO_OBJ_AFOUL_PROBABILITY] = baseInfo[40];
		property[PRO_OBJ_ATTACK_PROBABILITY] = baseInfo[41];
		property[PRO_OBJ_JUMP_PROBABILITY] = baseInfo[38];
		property[PRO_OBJ_RUN_PROBABILITY] = baseInfo[39];
		property[13] = baseInfo[23];
		property[PRO_OBJ_SHOOT_PROBABILITY] = baseInfo[42];
		property[PRO_OBJ_MOVE_SPECIALLY] = baseInfo[43];

		property[PRO_PATH_INIT_STATE]= baseInfo[44];
		property[PRO_GOODS_LINKED] = baseInfo[47];
		property[PRO_GOODS_RATE] = baseInfo[48];
		property[PRO_EQUIPS_LINKED] = baseInfo[49];
		property[PRO_EQUIPS_RATE] = baseInfo[50];
		property[PRO_SPECIAL_ID] = baseInfo[51];
		property[PRO_SPECIAL_RATE] = baseInfo[52];

		property[PRO_ENEMY_TYPE] = baseInfo[45];
		property[PRO_ENEMY_LEVEL] = baseInfo[46];
		property[PRO_ENEMY_CARRY_MONEY] = baseInfo[55];
		property[PRO_MONEY_RATE] = baseInfo[56];
		
		property[PRO_SHOWHP] = baseInfo[53];
		
		property[PRO_FIVE_PROPERTY] = baseInfo[54];
		
		isAfoul = -1;
	    isChase = -1;
	    isRun = -1;
	    isJump = -1;
	    isAttack = -1;
	    isStand = -1;
	    isShoot = -1;

		// Computes stats and sets hp to maxHp. It has to run after the type and level above are
		// copied.
		updatePro();
		deathEffect = new CartoonControl(CGame.effectAniID,
        		(short) 51,
        		0, 0, 0, 0, false, 0, 100);
		if(property[PRO_SHOWHP] == 1)
		{
			auraEffect = new CartoonControl(CGame.effectAniID,
					(short) 52,
				0, 0, 0, 0, false, -1, 100);
		}
		// Flag 1024 makes this a mid-team boss that loops its baseInfo[7] action and never starts
		// a path.
		if(checkFlag(1024))
		{
			ImMidTeam = true;
			this.midTeamAction = baseInfo[7];
		}
		if(!ImMidTeam)
			initPath();		
	}

	/**
	 * paint() decrements showHpTime once per frame while it is 0 or more.
	 */
	public boolean isshowHpTime;
	public int showHpTime=0;
	/**
	 * Draws the current frame, flipped when the face is 0. It then publishes hp to CGame's
	 * display, draws the status effects and the death explosion, and draws the aura when
	 * PRO_SHOWHP is 1.
	 */
	@Override
	public void paint(Graphics g, int offX, int offY)
	{
		Animation anim = this.getAnimation();
		if(anim != null)
		{
			anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], offX, offY, baseInfo[16] == 0 ? true : false, false);
			if (!checkFlag(8192))
			{
				// A refresh to 30 publishes hp for 30 frames. On the frame showHpTime reaches 0
				// the display is cleared, and once it is negative nothing is published.
				if (showHpTime>= 0)
				{
	            	if (showHpTime == 0)
	            	{
	            		CGame.curshowHP = 0;
	            		CGame.maxshowHP = 0;
	            		CGame.showName = "";
	            	}
	            	else
	            	{
						CGame.curshowHP = hp;
						CGame.maxshowHP = maxHp;
						CGame.showName = getName(baseInfo[6]);
						XEnemy.isshowHpTime = true;
	            	}
		                showHpTime--;
		            }
		  	    
				showFaceInfo(g, offX,offY-fixedHeight);
			}
			if(property[PRO_SHOWHP] == 1)
			{
				checkFlag(8192);
			}
			if (isBurning && !checkFlag(8192))
			{
				burnEffect.paint(g, baseInfo[8]-CGame.cameraTX, baseInfo[9]-40-CGame.cameraTY, 100);
			}
			
			if (isFrozen)
			{
				freezeEffect.paint(g, baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY, 100);
			}
			
			if (isInSpecial3)
			{
				specialEffect.paint(g, baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY, 100);
			}
			
	    	// property[2] is a second hp counter, set by updatePro() and reduced by hurtBy(). The
	    	// explosion is drawn once it reaches 0.
	    	if (property[2] <= 0)
            {
	    			if (deathEffect != null)
					{//画爆炸效果
						deathEffect.paint(g, baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY, 100);
	            	}
            }

			if(property[PRO_SHOWHP] == 1)
				auraEffect.paint(g, baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY-16, 100);
	   
		}
	}
	
	/**
	 * The auto-move state 100 plays the walk action. Other states go through ACTION_ID_MAP, and
	 * states beyond its 25 rows keep the current action.
	 */
	@Override
	public void setAction() {
    	if(this.baseInfo[3] == 100)
    	{
    		super.setAnimationAction((short)ST_OBJ_WALK);
    	}
    	else
    		if(this.baseInfo[3] < ACTION_ID_MAP.length)
    			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
	}
	
	/**
	 * Sets the hero's state directly; doGrasped() uses it to release the hero.
	 */
	public void setHeroState(short HERO_ST)
	{
		CGame.curHero.setState(HERO_ST);
	}

	/**
	 * Every change records preState and resets logicRunTime, which the timed states count from.
	 * Face and direction are reapplied. At the end, property[1] is refreshed from the new action's
	 * horizontal speed.
	 */
	@Override
	public void setState(short state)
	{
		preState = baseInfo[3];
		baseInfo[3] = state;
		logicRunTime = 0;
	
	        setFace();
	        setDir();	
	        // Leaving the stand state clears randomChoice. The argument is read before this, so
	        // setState(randomChoice + 3) still uses the chosen attack.
	        switch(preState)
	        {
	        case ST_OBJ_STAND:
	        	randomChoice = 0;
	        	break;
	        }
	 	
	        switch (baseInfo[3])
	        {
	        case ST_OBJ_DIE://角色死亡后属性更新
	        		// achievementList is read in groups of four strings: [i+1] holds an enemy
	        		// type, [i+2] the target count and [i+3] the current count. A match raises the
	        		// current count until it equals the target; for example, "9" with target "10"
	        		// becomes "10" and then stops.
	        		if(CGame.achievementList != null)//成就中的击杀计数
	        		{
	        			for(int i = 0; i < CGame.achievementList.size(); i += 4)
	        			{
	        				short enemyID = Short.parseShort((String)CGame.achievementList.elementAt(i + 1));
	        				if(property[PRO_ENEMY_TYPE] == enemyID)
	        				{
	        					int curNum = Short.parseShort((String)CGame.achievementList.elementAt(i + 3));
	        					if(curNum != Short.parseShort((String)CGame.achievementList.elementAt(i + 2)))
	        					{
	        						CGame.achievementList.setElementAt(new StringBuilder(String.valueOf(++curNum)).toString(), i + 3);
	        					}
	        				}
	        			}
	        		}
	                break;
	        }
	        setAction();
	        property[1] = (short) getActionVX();
	}

	/**
	 * Always faces the hero, but for_dir follows the order: walk and run orders for the same
	 * heading give the same direction. Other orders keep for_dir. isFacingOpposite is set only
	 * when for_dir is the exact counter of the current direction, using the pairs of
	 * getCounterDirection().
	 */
	public void updataFaceAndForDir()

	    {
		isFacingOpposite = false;

		nextFace = getFaceWithDir(getDirFaceWith(CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9], 8));


		switch (actionType)
            {
            case ORDER_MOVE_UP:
                for_dir = 2;
                break;
            case ORDER_MOVE_DOWN:
                for_dir = 3;
                break;
            case ORDER_MOVE_LEFT:
                for_dir = 0;
                break;
            case ORDER_MOVE_RIGHT:
                for_dir = 1;
                break;
            case ORDER_MOVE_UP_LEFT:
                for_dir = 4;
                break;
            case ORDER_MOVE_UP_RIGHT:
                for_dir = 5;
                break;
            case ORDER_MOVE_DOWN_LEFT:
                for_dir = 6;
                break;
            case ORDER_MOVE_DOWN_RIGHT:
                for_dir = 7;
                break;
            case ORDER_RUN_UP:
                for_dir = 2;
                break;
            case ORDER_RUN_DOWN:
                for_dir = 3;
                break;
            case ORDER_RUN_LEFT:
                for_dir = 0;
                break;
            case ORDER_RUN_RIGHT:
                for_dir = 1;
                break;
            case ORDER_RUN_UP_LEFT:
                for_dir = 4;
                break;
            case ORDER_RUN_UP_RIGHT:
                for_dir = 5;
                break;
            case ORDER_RUN_DOWN_LEFT:
                for_dir = 6;
                break;
            case ORDER_RUN_DOWN_RIGHT:
                for_dir = 7;
                break;
            }

		//目标方向与当前方向相反时做标记
		if(for_dir == 2 && baseInfo[15] == 3)
		{
			isFacingOpposite =true;
		}
		else if(for_dir == 3 && baseInfo[15] == 2)
		{
			isFacingOpposite =true;
		}
		else if(for_dir == 0 && baseInfo[15] == 1)
		{
			isFacingOpposite =true;
		}
		else if(for_dir == 1 && baseInfo[15] == 0)
		{
			isFacingOpposite =true;
		}
		else if(for_dir == 4 && baseInfo[15] == 7)
		{
			isFacingOpposite =true;
		}
		else if(for_dir == 7 && baseInfo[15] == 4)
		{
			isFacingOpposite =true;
		}
		else if(for_dir == 5 && baseInfo[15] == 6)
		{
			isFacingOpposite =true;
		}
		else if(for_dir == 6 && baseInfo[15] == 5)
		{
			isFacingOpposite =true;
		}
	    }

	/**
	 * 根据怪/人物的类型刷新攻击力、防御、血、命中、爆击、闪避
	 */
	public void updatePro()
	{
		// Each stat is A*lv^3/100 + B*lv^2/100 + C*lv/100 + D/100, with every term integer-divided
		// on its own. For example, A 0, B 50, C 200 and D 1000 at level 10 give 0 + 50 + 20 + 10 =
		// 80. PROS keeps only the short value, while maxHp keeps the int.
		int lv = property[PRO_ENEMY_LEVEL];
		for(int i = 0; i < PRO_BASIC_LEN; i ++)
		{
			int A = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][0];
			int B = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][1];
			int C = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][2];
			int D = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][3];
			int xx = A * (lv * lv * lv) / 100 + B * (lv * lv) / 100 + C * lv / 100 + D / 100;
			if(i == PRO_INDEX_MAX_HP)
			{
				maxHp = xx;
			}
			PROS[i] = (short)(xx );
		}
		// property takes a shifted copy of PROS: slots 2 and 3 from PROS[1], slots 4 and 5 from
		// PROS[3], slot 6 from PROS[4], slot 7 from PROS[5] and slot 8 from PROS[6].
		property[PRO_INDEX_MP] = property[PRO_INDEX_MAX_MP] = PROS[PRO_INDEX_MAX_HP];		
		hp = maxHp;
		property[PRO_INDEX_ATT] = property[PRO_INDEX_DEF] = PROS[PRO_INDEX_MAX_MP];
		property[PRO_INDEX_DOUBLE] = PROS[PRO_INDEX_ATT];
		property[PRO_INDEX_PRO_EVADE] = PROS[PRO_INDEX_DEF];
		property[PRO_INDEX_SPECIAL] = PROS[PRO_INDEX_DOUBLE];
	}
	
	//初始化剧情怪物走路径使用的数据
	public void initPath()
	{
		// Copies each row of CFlyerData.soundData for the path id into pathData: the data row, the
		// repeat count and the action, with repeats done set to 0 and the next pair set to 1. The
		// first row's action then starts playing. Without a path, the boss goes straight to
		// PRO_PATH_INIT_STATE.
		if(baseInfo[INFO_PATH_ID] != -1)
		{
			pathData = new short[CFlyerData.soundData[baseInfo[INFO_PATH_ID]].length][5];
			for(int i=0; i< pathData.length; i++){
				for(int j=0; j< pathData[0].length;j++){
					pathData[i][0]	= CFlyerData.soundData[baseInfo[INFO_PATH_ID]][i][0];
					pathData[i][1]	= CFlyerData.soundData[baseInfo[INFO_PATH_ID]][i][1];
					pathData[i][2]	= 0;
					pathData[i][3]	= 1;
					pathData[i][4]	= CFlyerData.soundData[baseInfo[INFO_PATH_ID]][i][2];
				}	
			}	
			setAnimationAction(pathData[0][4]);
			property[PRO_PATH_END] = 0;
		}
		else{
			property[PRO_PATH_END] = 1;
            setState((short) property[PRO_PATH_INIT_STATE]);
			
		}
	}
	
}
