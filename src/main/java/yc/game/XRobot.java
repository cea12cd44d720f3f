/*
 * Runs one enemy actor per frame through a state machine keyed on baseInfo[3]. action() first
 * follows a scripted path (initPath, then doPathMove) and switches to AI once the path ends or the
 * enemy is hit. In AI mode, getActionType picks a target each frame: the nearest visible
 * battlefield actor while a battlefield is running, otherwise the current hero. It turns that
 * choice into an ORDER_* value in actionType, updataFaceAndForDir turns it into a heading, and the
 * do* handler for the current state calls setState. Damage comes in through hurtBy and addHP and
 * goes out through hurtEnemys and hurtObjS. initProperty allocates the property array that action
 * and hurtBy read, so it has to run first.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * Shares XObject's arrays: baseInfo[3] is the state, baseInfo[8]/[9] the x/y position,
 * baseInfo[15] the move direction, baseInfo[16] the facing, and baseInfo[6]/[7] pick the animation
 * and its action. Direction codes are 0 left, 1 right, 2 up, 3 down, 4 up-left, 5 up-right, 6
 * down-left and 7 down-right, as ORDER_* and getCounterDirection use them.
 */
public class XRobot extends XObject {

	/**
	 * State values stored in baseInfo[3] and used as row indices into ACTION_ID_MAP by setAction.
	 * doStand and doMove pick an attack as ST_OBJ_STAND_ATTACK1 plus randomAttack, so the
	 * stand-attack states must stay consecutive.
	 */
	public static final byte ST_OBJ_STAND = 0;
	public static final byte ST_OBJ_WALK = 1;
	public static final byte ST_OBJ_RUN = 2;
	public static final byte ST_OBJ_STAND_ATTACK1 = 3;
	public static final byte ST_OBJ_STAND_ATTACK2 = 4;
	public static final byte ST_OBJ_STAND_ATTACK3 = 5;
	public static final byte ST_OBJ_STAND_ATTACK4 = 6;
	public static final byte ST_OBJ_RUN_ATTACK = 7;
	public static final byte ST_OBJ_RUN_ATTACK2 = 8;
	public static final byte ST_OBJ_RUN_ATTACK3 = 9;
	// 缓冲动作
	public static final byte ST_OBJ_RECOVERY = 10;
	public static final byte ST_OBJ_WAIT = 11;
	public static final byte ST_OBJ_STAND_HURT = 12;
	public static final byte ST_OBJ_STAND_HURT2 = 13;
	public static final byte ST_OBJ_STAND_HURT3 = 14;

	public static final byte ST_OBJ_UP = 15;
	public static final byte ST_OBJ_DIE = 16;
	public static final byte ST_OBJ_LIE = 17;
	public static final byte ST_OBJ_SHOW = 18;

	// 状态 -> 动画动作ID
	public static final short[][] ACTION_ID_MAP = {//
	{ 0 }, // 0 stand
			{ 1 }, // 1 walk
			{ 2 }, // 2 run
			{ 3 }, //
			{ 4 }, //
			{ 5 }, //
			{ 6 }, //
			{ 7 }, //
			{ 8 }, //
			{ 9 }, //
			{ 10 }, //
			{ 11 }, //
			{ 12 }, //
			{ 13 }, //
			{ 14 }, //
			{ 15 }, //
			{ 16 }, //
			{ 17 }, //
			{ 18 }, //
			{ 19 }, //
			{ 20 }, //
			{ 21 }, //
			{ 22 }, //
			{ 23 }, //
			{ 24 }, //

	};

	// 受击后显示血条的帧数
	public static final int SHOWHPTIME_TOTAL = 30;

	/**
	 * Indices into PROS, which updatePro fills from the level formula. updatePro then copies some
	 * of these into the property array: PROS[1] goes into property[2] and [3], PROS[3] into [4]
	 * and [5], and PROS[4], [5] and [6] into property[6], [7] and [8].
	 */
	public static final byte PRO_INDEX_HP = 0;
	// 最大HP
	public static final byte PRO_INDEX_MAX_HP = 1;
	public static final byte PRO_INDEX_MP = 2;
	public static final byte PRO_INDEX_MAX_MP = 3;
	// 攻击力量
	public static final byte PRO_INDEX_ATT = 4;
	// 防御力量
	public static final byte PRO_INDEX_DEF = 5;
	// 爆击概率
	public static final byte PRO_INDEX_DOUBLE = 6;
	// 闪避概率
	public static final byte PRO_INDEX_PRO_EVADE = 7;
	public static final byte PRO_INDEX_SPECIAL = 8;
	public static final byte PRO_INDEX_ATT_UP = 9;
	public static final byte PRO_INDEX_DEF_UP = 10;
	public static final byte PRO_INDEX_EXP_NEED = 11;

	// 这些基本属性长度
	public static final byte PRO_BASIC_LEN = 12;

	/**
	 * Per-level base stats recomputed by updatePro. Each result is cast to short, so a formula
	 * value above 32767 wraps.
	 */
	public final short[] PROS = new short[PRO_BASIC_LEN];

	public static final byte PRO_START = 46;

	/**
	 * Indices into the int property array of length PRO_LENGTH. Most of them are copied from
	 * baseInfo by initProperty. Low slots are also used directly: property[1] is the current step
	 * speed, property[2] an HP copy, property[6] attack, property[7] defense, property[8] critical
	 * chance and property[13] the chance to turn a hit back. FALL_HP is reset to MAX_FALL_HP by
	 * hurtBy when more than 5 frames have passed since the last hit, and each hit then subtracts
	 * the attacker's property[6].
	 */
	public static final int PRO_OBJ_MAX_FALL_HP = 14;
	public static final int PRO_OBJ_FALL_HP = 15;
	public static final int PRO_OBJ_SEE_WIDTH = 16;
	public static final int PRO_OBJ_SEE_HEIGHT = 17;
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
	// 追赶概率
	public static final int PRO_OBJ_CHASE_PROBABILITY = 28;
	// 跳起概率
	public static final int PRO_OBJ_JUMP_PROBABILITY = 29;
	public static final int PRO_OBJ_RUN_PROBABILITY = 30;
	public static final int PRO_OBJ_AFOUL_PROBABILITY = 31;
	// 攻击概率
	public static final int PRO_OBJ_ATTACK_PROBABILITY = 32;
	public static final int PRO_OBJ_SHOOT_PROBABILITY = 33;
	public static final int PRO_OBJ_MOVE_SPECIALLY = 34;
	// 现在的路径ID
	public static final int PRO_NOW_PATH = 35;
	// 路径循环次数，-1为无限
	public static final int PRO_PATH_AGAIN = 36;
	// 路径是否结束，1结束，0否
	public static final int PRO_PATH_END = 37;
	// 路径结束后的状态
	public static final int PRO_PATH_INIT_STATE = 38;
	public static final int PRO_GOODS_LINKED = 39;
	// 掉落物品概率
	public static final int PRO_GOODS_RATE = 40;
	public static final int PRO_EQUIPS_LINKED = 41;
	public static final int PRO_EQUIPS_RATE = 42;
	public static final int PRO_SPECIAL_ID = 43;
	public static final int PRO_ENEMY_TYPE = 44;
	// 敌人的等级
	public static final int PRO_ENEMY_LEVEL = 45;
	public static final int PRO_ENEMY_CARRY_MONEY = 46;
	// 掉落金钱概率
	public static final int PRO_MONEY_RATE = 48;
	public static final int PRO_SHOWHP = 49;
	public static final int PRO_FIVE_PROPERTY = 50;
	public static final int PRO_SPECIAL_RATE = 51;

	public static final int PRO_LENGTH = 52;

	// 长度
	public static final byte INFO_LENGTH = 25;
	/**
	 * baseInfo slot holding the path id; -1 means no path, so initPath ends the path straight
	 * away.
	 */
	public static final byte INFO_PATH_ID = 21;
	/**
	 * baseInfo slot holding the bullet id; a negative value makes doShoot fall back to melee
	 * damage through hurtEnemys.
	 */
	public static final byte INFO_BULLET_ID = 22;

	/**
	 * Static, so it is shared by every enemy; doAirHurt sets it once a juggled enemy reaches its
	 * ground line.
	 */
	public static boolean dropInAirHurt = false;

	/**
	 * HUD countdown. While it is positive, paint publishes this enemy's hp, maxHp and name to
	 * CGame. At 0 paint clears them, and at -1 paint stops touching the HUD until a hurt or lie
	 * state resets it to SHOWHPTIME_TOTAL.
	 */
	public int showHpTime = 0;

	public boolean isshowHpTime = false;

	/**
	 * True while the body is in a vertical knock-back. action adds speedZ to y each frame until y
	 * reaches hurtHappendY.
	 */
	public boolean beHurt;

	public int beattid;

	/**
	 * Target chosen by getActionType in battlefield mode; it is reset to null at the start of
	 * every battlefield scan.
	 */
	public XObject beattobj;

	/**
	 * Ground-line y. action copies the current y into it every frame while not falling, so a fall
	 * lands back where the hit happened; drops are placed 3 px below it.
	 */
	public short hurtHappendY;
	/**
	 * Vertical speed and acceleration of the current fall, both loaded from the active action by
	 * settleFall.
	 */
	public short speedZ, speedAZ;

	private CartoonControl poisonEffect = new CartoonControl(CGame.effectAniID, (short) 66, 0, 0, 0,
			0, false, 0, 100);
	private CartoonControl stunEffect = new CartoonControl(CGame.effectAniID, (short) 66, 0, 0, 0, 0,
			false, 0, 100);
	CartoonControl deathEffect;
	CartoonControl auraEffect;
	private CartoonControl specialEffect = new CartoonControl(CGame.effectAniID, (short) 66, 0, 0, 0,
			0, false, 0, 100);
	/**
	 * One countdown shared by poison, stun and the special-3 effect, plus the HP lost per tick.
	 * With poison and stun both active, stunTime drops by 2 per frame.
	 */
	int stunTime, tickDamage;
	private boolean effectOver;
	boolean isCritical;
	final int defaultRate = 50;
	int reserveIndex = -1;

	/**
	 * Latched decision counters used by getActionType, where -1 means inactive. A branch sets its
	 * own counter to a start value (chase 15, attack 1 or 5, afoul 15, stand 2) and clears the
	 * others to -1. While a counter is 0 or more and all the others are negative, the branch is
	 * re-entered without a new probability roll and the counter is decremented. A chase started at
	 * 15 therefore stays latched for 16 more frames, until it falls to -1.
	 */
	public int isAfoul = -1;
	/**
	 * Set by initProperty when flag 1024 is present. action then only replays midAction through
	 * doMid and skips all AI, damage-over-time and path handling.
	 */
	public boolean ImMidTeam = false;

	public int isChase = -1;
	public int isRun = -1;
	public int isJump = -1;
	public int isAttack = -1;
	public int isShoot = -1;
	public int isStand = -1;
	public int hp;
	/**
	 * While set and on the ground line, flag 4096 is held and stunTime drops by 2 per frame.
	 * canBeHurt returns true whenever this is set.
	 */
	public boolean isInSpecial3;
	public int maxHp;
	/**
	 * Set by hurtEnemys when a hit lands on the current attack frame. action adds the frame-skip
	 * count to asc[1] only on key frames where no hit landed.
	 */
	boolean hurtDone;
	private boolean isPoisoned;
	private boolean isStunned;
	/** 是否可以攻击前倒退 */
	private boolean canRetreat = false;
	public int hurtTime;
	/** 行动类型，取值见 ORDER_* */
	private int actionType;
	/**
	 * Added to ST_OBJ_STAND_ATTACK1 to choose the attack; setState resets it to 0 whenever the
	 * previous state was stand.
	 */
	private int randomAttack;
	/**
	 * Set when the desired heading is the exact opposite of the current move direction. doMove and
	 * doRun then drop back to stand, and doStand performs the turn.
	 */
	private boolean isBlocked;
	/**
	 * Guards the half-HP money drop so it happens at most once. It is set even if no coin could be
	 * created.
	 */
	private boolean hasDroppedMoney = false;

	/**
	 * One row per path segment: [0] track index into CFlyerData.byteData, [1] how many times to
	 * repeat the segment, [2] repeats done, [3] current step index, [4] animation action to play.
	 */
	private short[][] pathData;

	/**
	 * Completed passes over the whole path, compared against PRO_PATH_AGAIN in doPathMove.
	 */
	int pathLoops;

	private short midAction = 0;
	/**
	 * Splits doDie into a first frame that starts the death effect and later frames that wait for
	 * it to finish.
	 */
	private boolean isDying;

	/**
	 * Copies columns 0, 1 and 2 of the path's soundData rows into pathData columns 0, 1 and 4,
	 * with repeats done at 0 and step index at 1. Starting at step 1 means the first pair of each
	 * track (entries 0 and 1) is never used as a move.
	 */
	public void initPath() {
		if (baseInfo[INFO_PATH_ID] != -1) {
			this.pathData = new short[CFlyerData.soundData[baseInfo[INFO_PATH_ID]].length][5];
			for (int i = 0; i < this.pathData.length; i++) {
				for (int j = 0; j < this.pathData[0].length; j++) {
					this.pathData[i][0] = CFlyerData.soundData[baseInfo[INFO_PATH_ID]][i][0];
					this.pathData[i][1] = CFlyerData.soundData[baseInfo[INFO_PATH_ID]][i][1];
					this.pathData[i][2] = 0;
					this.pathData[i][3] = 1;
					this.pathData[i][4] = CFlyerData.soundData[baseInfo[INFO_PATH_ID]][i][2];
				}
			}
			// Starts the first segment's animation. PRO_PATH_END = 0 makes action call doPathMove
			// instead of the AI.
			super.setAnimationAction(pathData[0][4]);
			property[PRO_PATH_END] = 0;
		} else {
			property[PRO_PATH_END] = 1;
			setState(ST_OBJ_STAND);
		}
	}

	@Override
	public boolean action() {
		if (ImMidTeam) {
			doMid();
		} else {
			// 血量低于一半时掉落金钱（仅一次）
			if (baseInfo[6] >= 20 && baseInfo[6] <= 22 && !hasDroppedMoney
					&& hp < maxHp / 2) {
				// Spawns PRO_ENEMY_CARRY_MONEY coins just below the ground line. Each coin has a
				// Tools.isHappened(50) chance of being flagged isHP and switched to animation
				// action 2.
				for (int i = 0; i < property[PRO_ENEMY_CARRY_MONEY]; i++) {
					XObject template = CGame.getObject(Goods.OBJECT_MONEY_ID);
					if (template instanceof XMoney) {
						XMoney goods1 = (XMoney) CGame.createObject(template, false);
						if (goods1 != null) {
							goods1.setXY(baseInfo[8], (short) (hurtHappendY + 3));
							if (Tools.isHappened(50)) {
								goods1.isHP = true;
								goods1.setAnimationAction((short) 2);
							}
						}
					} else {
						System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
					}
				}
				hasDroppedMoney = true;
			}
			//处理毒效果
			if (isPoisoned) {
				// Poison ends when the countdown runs out or the object is hidden by flag 8192.
				// While it lasts, finished actions fall back to stand, and doStand does nothing
				// while poisoned, so the enemy stays idle.
				stunTime--;
				if (stunTime > 0 && !checkFlag(8192)) {
					if (isActionOver()) {
						setState(ST_OBJ_STAND);
					}
					// Damage ticks every FPS_RATE >> 1 frames. For example, if FPS_RATE were 16,
					// tickDamage would be taken on every 8th frame of the countdown.
					if (stunTime % (CGame.FPS_RATE >> 1) == 0) {
						addHP(-tickDamage);
					}
				} else {
					isPoisoned = false;
				}
			}
			//处理晕眩效果
			if (isStunned) {
				stunTime--;
				// A null stunEffect counts as finished.
				effectOver = stunEffect == null
						|| stunEffect.isActionOver();
				if (stunTime <= 0) {
					isStunned = false;
				}
				if (stunTime % (CGame.FPS_RATE >> 1) == 0) {
					addHP(-tickDamage);
				}
			}
			
			// Special-3 only counts down while the body rests on its ground line, at twice the
			// normal rate, and it holds flag 4096 until the countdown ends.
			if (isInSpecial3 && baseInfo[9] == hurtHappendY) {
				setFlag(4096);
				stunTime -= 2;
				if (stunTime <= 0) {
					clearFlag(4096);
					isInSpecial3 = false;
				}
				if (stunTime % (CGame.FPS_RATE >> 1) == 0) {
					addHP(-tickDamage);
				}
			}
			if (beHurt) {
				// Simple projectile motion. For example, with speedZ -6 and speedAZ 2, y changes
				// by -6, -4, -2, 0, +2 and so on, rising and then falling until it reaches
				// hurtHappendY. It then snaps to the ground line and clears baseInfo[4], which
				// settleFall had set to 100.
				baseInfo[9] += speedZ;
				speedZ += speedAZ;
				if (baseInfo[9] >= hurtHappendY) {
					baseInfo[9] = hurtHappendY;
					baseInfo[4] = 0;
					beHurt = false;
				}
			} else {
				hurtHappendY = baseInfo[9];
			}

			// While the inherited SLEEP_OPEN is set, every state except die, the three hurt states
			// and get-up is forced back to stand each frame.
			if (SLEEP_OPEN && baseInfo[3] != XRobot.ST_OBJ_DIE
					&& baseInfo[3] != XRobot.ST_OBJ_STAND_HURT
					&& baseInfo[3] != XRobot.ST_OBJ_STAND_HURT2
					&& baseInfo[3] != XRobot.ST_OBJ_STAND_HURT3
					&& baseInfo[3] != XRobot.ST_OBJ_UP
					&& baseInfo[3] != XRobot.ST_OBJ_DIE) {
				setState(ST_OBJ_STAND);
			}

			if (property[PRO_PATH_END] == 0) {
				doPathMove();
			} else {
				// When scanScript returns true, the AI step is skipped for this frame.
				if (!scanScript()) {
					// logicRunTime counts frames in the current state (setState resets it);
					// hurtTime counts frames since the last hit and is reset by hurtBy.
					logicRunTime++;
					hurtTime++;
					getActionType();
					// A lying body keeps its heading and facing instead of turning toward the
					// hero.
					if (baseInfo[3] != ST_OBJ_LIE) {
						updataFaceAndForDir();
					}
					switch (baseInfo[3]) {
					case ST_OBJ_STAND:
						doStand();
						break;
					case ST_OBJ_DIE:
						doDie();
						break;

					case ST_OBJ_STAND_HURT:
					case ST_OBJ_STAND_HURT2:
					case ST_OBJ_STAND_HURT3:
						// Hurt and lie states refresh the HUD countdown every frame, so the HP bar
						// stays up until SHOWHPTIME_TOTAL frames after they end.
						showHpTime = SHOWHPTIME_TOTAL;
						isshowHpTime = true;
						doStandHurt();
						break;
					case ST_OBJ_STAND_ATTACK1:
					case ST_OBJ_STAND_ATTACK2:
					case ST_OBJ_STAND_ATTACK3:
						doStandAttack();
						break;
					case ST_OBJ_RUN:
						doRun();
						break;

					case ST_OBJ_RECOVERY:
						doRecovery();
						break;
					case ST_OBJ_RUN_ATTACK:
						doRunAttack();
						break;

					case ST_OBJ_LIE:
						showHpTime = SHOWHPTIME_TOTAL;
						isshowHpTime = true;
						doLie();
						break;
					case ST_OBJ_UP:
						doUP();
						break;
					case ST_OBJ_WALK:
						doMove();
						break;
					// State 100 is the scripted auto-move state; setAction plays animation action
					// 1 for it.
					case 100:
						doAutoMove();
						break;
					}

					if (isKeyFrame()) {
						if (!hurtDone) {
							asc[1] += getAttackFrameSkipNum();
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Maps a Tools.arcTan angle to one of 8 direction codes using 32-unit sectors centred on
	 * multiples of 32. Everything above 240 or at most 16 maps to 1, so the sectors cover a
	 * 256-step circle. For example, an angle of 128 falls in (112, 144] and gives 0, and 64 gives
	 * 3. Any dirCount other than 8 returns -1.
	 */
	public static final short getDirectionTo(//
			int dx, int dy, int dirCount) {
		int angle = Tools.arcTan(dx, dy);
		switch (dirCount) {
		case 8:
			if (16 < angle && angle <= 48) {
				return 7;
			} else if (48 < angle && angle <= 80) {
				return 3;
			} else if (80 < angle && angle <= 112) {
				return 6;
			} else if (112 < angle && angle <= 144) {
				return 0;
			} else if (144 < angle && angle <= 176) {
				return 4;
			} else if (176 < angle && angle <= 208) {
				return 2;
			} else if (208 < angle && angle <= 240) {
				return 5;
			} else {
				return 1;
			}
		}
		return -1;
	}

	/**
	 * Returns the opposite direction code: 0 and 1, 2 and 3, 4 and 7, and 5 and 6 swap. Any other
	 * input gives -1.
	 */
	public static final byte getCounterDirection(byte dir) {
		switch (dir) {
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
		default:
			return -1;
		}
	}

	/**
	 * Indexed by id - 14 in getName, so it covers baseInfo[6] values 14 to 22.
	 */
	public static String[] EnemyName = new String[] { "流浪鼠", "毒蝎", "恐狼", "雪人",
			"强盗", "幽灵", "瑞德拉", "约里克", "炎火龙" };

	/**
	 * The body gets up only after the lie animation ends and any fall has landed.
	 */
	public void doLie() {
		if (isActionOver() && !beHurt) {
			setState(ST_OBJ_UP);
		}
	}

	/**
	 * Turns to the chosen heading and slides along it. When the action ends it switches to lying
	 * and starts a fall with the new action's vertical speeds.
	 */
	public void doLieHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			setState(ST_OBJ_LIE);
			settleFall();
		}
		super.moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
	}

	/**
	 * Loads vertical speed and acceleration from the current action on every call. Only the call
	 * that starts a fall records the ground line and sets baseInfo[4] to 100. Later calls during
	 * the same fall only reset the speeds, so each hit relaunches the body with the speeds of its
	 * current action.
	 */
	private void settleFall() {
		speedZ = (short) getActionVY();
		speedAZ = (short) getActionAY();
		if (!beHurt) {
			beHurt = true;
			baseInfo[4] = 100;
			hurtHappendY = baseInfo[9];
		}
	}

	/**
	 * Calls hurtBy with 0 damage on every mid-team actor on the same line whose collision box
	 * overlaps this enemy's attack box.
	 */
	private void hurtMidTeam() {
		for (int i = 0; i < CGame.pActorMidTeam; i++) {
			XObject temp = CGame.objList[CGame.actorMidTeam[i]];
			if (temp != null && isSameLine(temp)) {
				if (temp.canBeHurt()
						&& Tools.isRectIntersect(getAttackBox(),
								temp.getCollisionBox())) {
					temp.hurtBy(this, 0);
				}
			}
		}
	}

	public final byte getBackDirection(int dir) {
		return getCounterDirection((byte) dir);
	}

	/**
	 * Direction from this enemy's position to the point (x, y); the dirCount other than 8 case is
	 * inherited from getDirectionTo.
	 */
	public final short getDirFaceWith(int x, int y, int dirCount) {
		return getDirectionTo(x - baseInfo[8], y
				- baseInfo[9], dirCount);
	}

	public final short getDirFaceWith(XObject obj, int dirCount) {
		return getDirectionTo(obj.baseInfo[8] - baseInfo[8],
				obj.baseInfo[9] - baseInfo[9], dirCount);
	}

	@Override
	public void doAutoMove() {
		autoMove2();
	}

	/**
	 * Two modes. While a battlefield is running and scene flag 8 is clear, the target is the
	 * nearest field actor that is not hidden, has flag 512 or 256, and has flag 16. Otherwise the
	 * target is the current hero. Each mode then chooses chase, attack, keep-distance or stand
	 * through the latched counters and leaves the result in actionType.
	 */
	public void getActionType() {
		actionType = 0;

		if (CGame.curBF != null && !CGame.curBF.isFieldOver()
				&& !Map.testSceneFlag((byte) 8)) {
			// 在战场中寻找最近的目标
			beattobj = null;
			// Only targets closer than 640 px are considered. For example, a target 300 px across
			// and 400 px down is sqrt(90000 + 160000) = 500 away and qualifies.
			int minDistance = 640;
			for (int i = 0; i < CGame.curBF.pActor; i++) {
				XObject obj = CGame.getObject(CGame.curBF.actorInField[i]);
				if (obj != null && !obj.checkFlag(8192)
						&& (obj.checkFlag(512) || obj.checkFlag(256))
						&& obj.checkFlag(16)) {
					int dis = Tools.sqrt(Math.abs((baseInfo[8] - obj.baseInfo[8])
							* (baseInfo[8] - obj.baseInfo[8]) + (baseInfo[9] - obj.baseInfo[9])
							* (baseInfo[9] - obj.baseInfo[9])));
					if (dis < minDistance && beattobj != obj) {
						beattobj = obj;
						minDistance = dis;
					}
				}
			}
			// No target was found, so actionType stays 0 and the counters are left as they are.
			if (beattobj == null) {
				return;
			}
			Tools.sqrt(Math.abs((baseInfo[8] - beattobj.baseInfo[8])
					* (baseInfo[8] - beattobj.baseInfo[8]) + (baseInfo[9] - beattobj.baseInfo[9])
					* (baseInfo[9] - beattobj.baseInfo[9])));
			if (beattobj != null && beattobj.checkFlag(8192) && beattobj.checkFlag(512)) {
				beattobj = null;
				return;
			}
			int distance = Tools.sqrt(Math.abs((baseInfo[8] - beattobj.baseInfo[8])
					* (baseInfo[8] - beattobj.baseInfo[8]) + (baseInfo[9] - beattobj.baseInfo[9])
					* (baseInfo[9] - beattobj.baseInfo[9])));
			int dis_x = Math.abs(baseInfo[8] - beattobj.baseInfo[8]);
			int dis_y = Math.abs(baseInfo[9] - beattobj.baseInfo[9]);
			// Chase check: either the chase latch is active, or the target's 10×20 foot box at
			// (x-5, y-20, x+5, y) overlaps a sight box of SEE_WIDTH × SEE_HEIGHT centred on this
			// enemy and the chase-probability roll passes. initProperty sets the sight box to 800
			// × 480, which reaches ±400 px horizontally and ±240 px vertically.
			if (isChase >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0
					&& isAttack < 0 && isShoot < 0 && isStand < 0
					|| Tools.isRectIntersect(new short[] {
							(short) (beattobj.baseInfo[8] - 5),
							(short) (beattobj.baseInfo[9] - 20),
							(short) (beattobj.baseInfo[8] + 5),
							beattobj.baseInfo[9], },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_SEE_WIDTH] / 2),
									(short) (baseInfo[9] - property[PRO_OBJ_SEE_HEIGHT] / 2),
									(short) (baseInfo[8] + property[PRO_OBJ_SEE_WIDTH] / 2),
									(short) (baseInfo[9] + property[PRO_OBJ_SEE_HEIGHT] / 2), })
					&& Tools.isHappened(property[PRO_OBJ_CHASE_PROBABILITY])
					&& isAfoul < 0 && isRun < 0 && isJump < 0 && isAttack < 0
					&& isShoot < 0 && isStand < 0) {// 追赶
				// Once within 48 px and no more than 4 px apart vertically, the chase turns into
				// an attack (actionType 18) with the attack latch held.
				if (distance <= 48 && dis_y <= 4) {
					isChase = -1;
					isAfoul = -1;
					isRun = -1;
					isJump = -1;
					isStand = -1;
					isShoot = -1;
					if (isAttack < 0) {
						isAttack = 1;
					} else if (isAttack >= 0) {
						isAttack--;
					}
					if (Tools.isHappened(50) && canRetreat) {
						return;
					}
					actionType = 18;
					randomAttack = Tools.getRandomInt(3);
					return;
				}
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isShoot = -1;
				isStand = -1;
				if (isChase < 0) {
					isChase = 15;
				} else if (isChase >= 0) {
					isChase--;
				}
				// Converts the direction toward the target into the matching walk order: direction
				// 0 (left) gives ORDER_MOVE_LEFT (3), direction 2 (up) gives ORDER_MOVE_UP (1),
				// and so on.
				switch (getDirFaceWith(beattobj.baseInfo[8], beattobj.baseInfo[9], 8)) {
				case 0:
					actionType = 3;
					return;
				case 1:
					actionType = 4;
					return;
				case 2:
					actionType = 1;
					return;
				case 3:
					actionType = 2;
					return;
				case 4:
					actionType = 5;
					return;
				case 5:
					actionType = 6;
					return;
				case 6:
					actionType = 7;
					return;
				case 7:
					actionType = 8;
					return;
				default:
					return;
				}
			}
			// Same structure as the chase test, but it uses the attack box and the attack
			// probability. Entering this branch also sets XHero.enemyNearByHero.
			if (isAttack >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0
					&& isChase < 0 && isShoot < 0 && isStand < 0
					|| Tools.isRectIntersect(new short[] {
							(short) (beattobj.baseInfo[8] - 5),
							(short) (beattobj.baseInfo[9] - 20),
							(short) (beattobj.baseInfo[8] + 5),
							beattobj.baseInfo[9], },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_ATTACK_WIDTH] / 2),
									(short) (baseInfo[9] - property[PRO_OBJ_ATTACK_HEIGHT] / 2),
									(short) (baseInfo[8] + property[PRO_OBJ_ATTACK_WIDTH] / 2),
									(short) (baseInfo[9] + property[PRO_OBJ_ATTACK_HEIGHT] / 2), })
					&& Tools.isHappened(property[PRO_OBJ_ATTACK_PROBABILITY])
					&& isAfoul < 0 && isRun < 0 && isJump < 0 && isChase < 0
					&& isShoot < 0 && isStand < 0) {// 攻击
				XHero.enemyNearByHero = true;
				// Within 16 px the enemy stops attacking and only runs the afoul countdown, so
				// actionType stays 0.
				if (distance <= 16 && dis_y <= 4) {
					isChase = -1;
					isRun = -1;
					isJump = -1;
					isAttack = -1;
					isStand = -1;
					isShoot = -1;
					if (isAfoul < 0) {
						isAfoul = 15;
						return;
					}
					if (isAfoul >= 0) {
						isAfoul--;
					}
					return;
				}
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isAttack < 0) {
					isAttack = 5;
				} else if (isAttack >= 0) {
					isAttack--;
				}
				if (Tools.isHappened(50) && canRetreat) {
					return;
				}
				actionType = 18;
				randomAttack = Tools.getRandomInt(3);
				return;
			}
			// Close to the target without a chase or attack decision: only the afoul countdown
			// runs and actionType stays 0.
			if (distance <= 48 && dis_y <= 4) {
				isChase = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isStand = -1;
				isShoot = -1;
				if (isAfoul < 0) {
					isAfoul = 15;
					return;
				}
				if (isAfoul >= 0) {
					isAfoul--;
				}
				return;
			}
			// Fallback: a stand order latched for 2 further frames.
			isChase = -1;
			isAfoul = -1;
			isRun = -1;
			isAttack = -1;
			isShoot = -1;
			isJump = -1;
			if (isStand < 0) {
				isStand = 2;
			} else if (isStand >= 0) {
				isStand--;
			}
			actionType = 0;// 默认的站立不动作。
			return;
		}

		isAfoul = -1;
		isRun = -1;
		isJump = -1;
		isAttack = -1;
		isShoot = -1;
		isStand = -1;
		// Hero mode. The counters have just been cleared, so only the chase latch carries over
		// between frames.
		int distance2 = Tools.sqrt(Math.abs(((baseInfo[8] - CGame.curHero.baseInfo[8])
				* (baseInfo[8] - CGame.curHero.baseInfo[8]) + (baseInfo[9] - CGame.curHero.baseInfo[9])
				* (baseInfo[9] - CGame.curHero.baseInfo[9]))));
		int dis_x2 = Math.abs(baseInfo[8]
				- CGame.curHero.baseInfo[8]);
		int dis_y2 = Math.abs(baseInfo[9]
				- CGame.curHero.baseInfo[9]);
		// When off screen (the camera box widened by 10 px on each side), the enemy heads for the
		// hero. A first probability roll picks a run order and a second roll picks a walk order;
		// if both fail, actionType stays 0.
		if (!Tools.isPointInRect(baseInfo[8],
				baseInfo[9], new short[] {
						(short) (CGame.cameraBox[0] - 10),
						CGame.cameraBox[1],
						(short) (CGame.cameraBox[2] + 10),
						CGame.cameraBox[3] })) {
			isAfoul = -1;
			isRun = -1;
			isJump = -1;
			isAttack = -1;
			isShoot = -1;
			isStand = -1;
			if (isChase < 0) {
				isChase = 15;
			} else if (isChase >= 0) {
				isChase--;
			}
			short dir = getDirFaceWith(CGame.curHero.baseInfo[8],
					CGame.curHero.baseInfo[9], 8);
			if (Tools.isHappened(80, 100)) {
				if (CGame.curMap.isCollision(baseInfo[8]
						+ 16, baseInfo[9])
						|| CGame.curMap.isCollision(baseInfo[8]
								- 16, baseInfo[9])) {
					actionType = 2;
				}
				switch (dir) {
				case 0:
					actionType = 11;
					break;
				case 1:
					actionType = 12;
					break;
				case 2:
					actionType = 9;
					break;
				case 3:
					actionType = 10;
					break;
				case 4:
					actionType = 13;
					break;
				case 5:
					actionType = 14;
					break;
				case 6:
					actionType = 15;
					break;
				case 7:
					actionType = 16;
					break;
				}
			} else if (Tools.isHappened(80, 100)) {
				switch (dir) {
				case 0:
					actionType = 3;
					break;
				case 1:
					actionType = 4;
					break;
				case 2:
					actionType = 1;
					break;
				case 3:
					actionType = 2;
					break;
				case 4:
					actionType = 5;
					break;
				case 5:
					actionType = 6;
					break;
				case 6:
					actionType = 7;
					break;
				case 7:
					actionType = 8;
					break;
				}
			}

			else {
				Tools.isHappened(50);
			}
		} else if (isChase >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0
				&& isAttack < 0 && isShoot < 0 && isStand < 0
				|| Tools.isRectIntersect(new short[] {
						(short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9], },
						new short[] {
								(short) (baseInfo[8] - property[PRO_OBJ_SEE_WIDTH] / 2),
								(short) (baseInfo[9] - property[PRO_OBJ_SEE_HEIGHT] / 2),
								(short) (baseInfo[8] + property[PRO_OBJ_SEE_WIDTH] / 2),
								(short) (baseInfo[9] + property[PRO_OBJ_SEE_HEIGHT] / 2), })
				&& Tools.isHappened(property[PRO_OBJ_CHASE_PROBABILITY])
				&& isAfoul < 0 && isRun < 0 && isJump < 0 && isAttack < 0
				&& isShoot < 0 && isStand < 0) {// 追赶

			if (distance2 <= 48 && dis_y2 <= 4) {
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
			} else {
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isShoot = -1;
				isStand = -1;
				if (isChase < 0) {
					isChase = 15;
				} else if (isChase >= 0) {
					isChase--;
				}
				short dir2 = getDirFaceWith(
						CGame.curHero.baseInfo[8],
						CGame.curHero.baseInfo[9], 8);
				switch (dir2) {
				case 0:
					actionType = 3;
					break;
				case 1:
					actionType = 4;
					break;
				case 2:
					actionType = 1;
					break;
				case 3:
					actionType = 2;
					break;
				case 4:
					actionType = 5;
					break;
				case 5:
					actionType = 6;
					break;
				case 6:
					actionType = 7;
					break;
				case 7:
					actionType = 8;
					break;

				}
			}
		}
	}

	/**
	 * Always faces the hero, even when a battlefield target drives actionType. For walk or run
	 * orders it sets for_dir to the ORDER_* direction; stand and attack orders leave for_dir
	 * unchanged. Example: actionType 3 gives for_dir 0 (left), and if baseInfo[15] is 1 (right)
	 * the turn counts as blocked.
	 */
	public void updataFaceAndForDir() {
		isBlocked = false;
		nextFace = getFaceWithDir(getDirFaceWith(
				CGame.curHero.baseInfo[8],
				CGame.curHero.baseInfo[9], 8));
		switch (actionType) {
		case 1:// 上走
		case 9:// 上跑
			for_dir = 2;
			break;
		case 2:
		case 10:
			for_dir = 3;
			break;
		case 3:
		case 11:
			for_dir = 0;
			break;
		case 4:
		case 12:
			for_dir = 1;
			break;
		case 5:
		case 13:
			for_dir = 4;
			break;
		case 6:
		case 14:
			for_dir = 5;
			break;
		case 7:
		case 15:
			for_dir = 6;
			break;
		case 8:
		case 16:
			for_dir = 7;
			break;
		}

		if (for_dir == 2 && baseInfo[15] == 3) {
			isBlocked = true;
		} else if (for_dir == 3 && baseInfo[15] == 2) {
			isBlocked = true;
		} else if (for_dir == 0 && baseInfo[15] == 1) {
			isBlocked = true;
		} else if (for_dir == 1 && baseInfo[15] == 0) {
			isBlocked = true;
		} else if (for_dir == 4 && baseInfo[15] == 7) {
			isBlocked = true;
		} else if (for_dir == 7 && baseInfo[15] == 4) {
			isBlocked = true;
		} else if (for_dir == 5 && baseInfo[15] == 6) {
			isBlocked = true;
		} else if (for_dir == 6 && baseInfo[15] == 5) {
			isBlocked = true;
		}

	}

	/**
	 * Ends the air-hurt animation at its last frame and lands once y reaches the ground line.
	 * Landing clears flag 4096, resets the hero's AIR_DIR and sets dropInAirHurt.
	 */
	public void doAirHurt() {
		if (isActionOver()) {
			setASC2End(true);
		}
		if (baseInfo[9] >= hurtHappendY) {
			clearFlag(4096);
			CGame.curHero.AIR_DIR = -1;
			dropInAirHurt = true;
		}
		if (!checkFlag(4096)) {
			super.moveAStepTowards(14, getActionVX(), getActionVY());
		}
	}

	/**
	 * Walk handler. property[1] was set from the action's horizontal speed in setState and is used
	 * for both step components. A change of heading is applied before stepping.
	 */
	@Override
	public void doMove() {
		if (isBlocked) {
			setState(ST_OBJ_STAND);
		} else {
			switch (actionType) {
			case 0:
				setState(ST_OBJ_STAND);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				super.moveAStepTowards(baseInfo[15], property[1],
						property[1]);
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				setState(ST_OBJ_RUN);
				break;
			case 18:
				setState((short) (ST_OBJ_STAND_ATTACK1 + randomAttack));
				break;
			}
		}
	}

	/**
	 * Like doMove, but walk and run orders both keep running, an attack order becomes a run
	 * attack, and key frames can damage enemies.
	 */
	public void doRun() {
		if (isBlocked) {
			setState(ST_OBJ_STAND);
		} else {
			switch (actionType) {
			case 0:
				setState(ST_OBJ_STAND);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				super.moveAStepTowards(baseInfo[15], property[1],
						property[1]);
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				super.moveAStepTowards(baseInfo[15], property[1],
						property[1]);
				break;
			case 18:
				setState(ST_OBJ_RUN_ATTACK);
				break;
			}
			if (isKeyFrame()) {
				hurtEnemys();
			}
		}
	}

	public void doFall() {
		setDir();
		setFace();
		if (isActionOver()) {
			settleFall();
		}
		super.moveAStepTowards(14, getActionVX(),
				property[1]);
	}

	/**
	 * Does nothing while poisoned. After more than 40 idle frames with no order it starts
	 * wandering, walking if the first roll passes and running otherwise. For a walk order it turns
	 * on the first frame and starts walking on the next.
	 */
	public void doStand() {
		if (!isPoisoned) {
			switch (actionType) {
			case 0: {
				if (logicRunTime > 40) {
					if (Tools.isHappened(70, 100)) {
						setState(ST_OBJ_WALK);
					} else {
						setState(ST_OBJ_RUN);
					}
				}
			}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				} else {
					setState(ST_OBJ_WALK);
				}
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				setState(ST_OBJ_RUN);
				break;
			case 18:
				setState((short) (ST_OBJ_STAND_ATTACK1 + randomAttack));
				break;

			}
		}
	}

	/**
	 * On a key frame with a bullet id, it fires from the attack box's left x at the body's y, with
	 * a height offset of |attack box top - y|. Without a bullet id it deals melee damage instead.
	 * The enemy returns to stand when the action ends.
	 */
	public void doShoot() {
		if (isKeyFrame()) {
			if (baseInfo[INFO_BULLET_ID] >= 0) {
				short muzzlePos_x = getAttackBox()[0];
				short muzzlePos_y = getAttackBox()[1];
				Bullet.add("Enemy " + baseInfo[1] + ": bulletID="
						+ baseInfo[INFO_BULLET_ID],
						baseInfo[INFO_BULLET_ID],//
						baseInfo[16] == 0 ? true : false,//
						muzzlePos_x,//坐标
						baseInfo[9],//
						Math.abs(muzzlePos_y - baseInfo[9]), this);
			} else {
				hurtEnemys();
			}
		}
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	public void doSit() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Mid-team actors just loop midAction each time it finishes.
	 */
	public void doMid() {
		if (isActionOver()) {
			setAnimationAction(midAction);
		}
	}

	/**
	 * Each track step is a (dx, dy) pair added to the current position, so byteData rows hold
	 * 2 entries per step. The result is clamped half a cell inside the map edges.
	 */
	public void doPathMove() {
		if (property[PRO_PATH_END] != 1) {
			// Reads the step pair for the current step. For example, step 3 of a track reads
			// entries 6 and 7 as dx and dy.
			int x = CFlyerData.byteData[pathData[property[PRO_NOW_PATH]][0]][pathData[property[PRO_NOW_PATH]][3] << 1]
					+ baseInfo[8];
			int y = CFlyerData.byteData[pathData[property[PRO_NOW_PATH]][0]][(pathData[property[PRO_NOW_PATH]][3] << 1) + 1]
					+ baseInfo[9];
			// Clamps the position half a cell inside the map. For example, with 16-px cells, an x
			// of -3 becomes 8 and an x at or past the map width becomes the width minus 8.
			if (x <= 0) {
				x = CGame.curMap.getCellWidth() >> 1;
			} else if (x >= CGame.curMap.getMapWidth()) {
				x = CGame.curMap.getMapWidth() - (CGame.curMap.getCellWidth() >> 1);
			}
			if (y <= 0) {
				y = CGame.curMap.getCellHeight() >> 1;
			} else if (y >= CGame.curMap.getMapHeight()) {
				y = CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1);
			}
			setXY((short) x, (short) y);
			pathData[property[PRO_NOW_PATH]][3] = (short) (pathData[property[PRO_NOW_PATH]][3] + 1);
			// A track of length 10 holds 5 pairs. Steps 1 to 4 are played, and reaching step 5
			// finishes one repeat of the segment.
			if (pathData[property[PRO_NOW_PATH]][3] >= (CFlyerData.byteData[pathData[property[PRO_NOW_PATH]][0]].length / 2)) {
				pathData[property[PRO_NOW_PATH]][2] = (short) (pathData[property[PRO_NOW_PATH]][2] + 1);
				// Replays the segment from step 1 until the repeats done reach the segment's
				// repeat count.
				if (pathData[property[PRO_NOW_PATH]][2] < pathData[property[PRO_NOW_PATH]][1]) {
					pathData[property[PRO_NOW_PATH]][3] = 1;
				} else {
					property[PRO_NOW_PATH]++;
					if (property[PRO_NOW_PATH] < pathData.length) {
						pathData[property[PRO_NOW_PATH]][2] = 0;
						setAnimationAction(pathData[property[PRO_NOW_PATH]][4]);
					} else {
						// PRO_PATH_AGAIN of -1 loops forever. Otherwise, for example, with 3 the
						// path restarts after pass 1 (3 > 1) and after pass 2 (3 > 2) and ends
						// after pass 3.
						if (property[PRO_PATH_AGAIN] == -1) {
							property[PRO_NOW_PATH] = 0;
							for (int i = 0; i < pathData.length; i++) {
								for (int j = 0; j < pathData[0].length; j++) {
									pathData[i][2] = 0;
									pathData[i][3] = 1;
								}
							}
						} else if (property[PRO_PATH_AGAIN] > pathLoops + 1) {
							property[PRO_NOW_PATH] = 0;
							for (int i = 0; i < pathData.length; i++) {
								for (int j = 0; j < pathData[0].length; j++) {
									pathData[i][2] = 0;
									pathData[i][3] = 1;
								}
							}
							pathLoops++;
						} else {
							// The path is over: AI takes control, starting from the state given by
							// PRO_PATH_INIT_STATE.
							property[PRO_PATH_END] = 1;
							setState((short) property[PRO_PATH_INIT_STATE]);
						}
					}
				}

			}

		}

	}

	/**
	 * A thrown body damages others with hurtObjS while flying. When the action ends, a dead body
	 * starts a fall with flag 16384 and a living one gets up.
	 */
	public void doChucked() {
		if (isActionOver()) {
			if (hp <= 0) {
				settleFall();
				setFlag(16384);
			} else {
				setState(ST_OBJ_UP);
			}
		}
		hurtObjS();
		super.moveAStepTowards(baseInfo[15],
				getActionVX(), property[1]);
	}

	/**
	 * Rising from the ground can still damage enemies on attack key frames.
	 */
	public void doUP() {
		hurtEnemys();
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}

	}

	/**
	 * Phase one (the first call) starts death effect 51, counts the kill for the hero and marks
	 * the enemy as dying. Phase two waits until both the body and the effect animations have
	 * finished. It then clears the HUD, rolls the item and money drops, counts the kill globally
	 * and hides the object with flag 8192. The body keeps sliding with the action's speed during
	 * both phases.
	 */
	@Override
	public void doDie() {
		if (!isDying) {
			isPoisoned = false;
			short[] basicPros = PROS;
			int[] heroProperty = CGame.heros[0].property;
			int[] ownProperty = this.property;
			CGame.curHero.killCount++;
			deathEffect.updataCartoonControl(CGame.effectAniID, (short) 51,
					120, 160, false, 1);
			logicRunTime = 2;
			isDying = true;
		} else if (isActionOver() && deathEffect.isActionOver()) {
			XHero.unusedFlag = true;
			CGame.curshowHP = 0;
			CGame.maxshowHP = 0;
			CGame.showName = "";
			// 掉落物品
			if (Tools.isHappened(property[PRO_GOODS_RATE])) {
				XObject template = CGame.getObject(Goods.OBJECT_ICON_ID);
				if (template instanceof Goods) {
					Goods goodsss = (Goods) CGame.createObject(template, false);
					if (goodsss == null) {
						return;
					}
					goodsss.setXY((short) (baseInfo[8] + 0),
							(short) (hurtHappendY + 3));
					// An item index beyond Data.GOODS_INFO disposes of the new item straight away.
					if (property[PRO_GOODS_LINKED] >= Data.GOODS_INFO.length) {
						goodsss.doDie();
						return;
					}
					// 设定图标
					goodsss.baseInfo[7] = Data.GOODS_INFO[property[PRO_GOODS_LINKED]][0];
					goodsss.property[14] = 0;
					goodsss.property[15] = property[PRO_GOODS_LINKED];
					// Goods indices above 3 are created hidden: flag 8192 is set and 16 and 8 are
					// cleared. They are not added to GoodsPostion.
					if (goodsss.property[15] > 3) {
						goodsss.clearFlag(16);
						goodsss.clearFlag(8);
						goodsss.setFlag(8192);
					} else {
						CPet.GoodsPostion.addElement(goodsss);
					}
				} else {
					System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
				}

			}

			// Money drops only if the enemy carries some and the money roll passes; coins follow
			// the same 50% isHP rule as the half-HP drop.
			if (property[PRO_ENEMY_CARRY_MONEY] != 0
					&& Tools.isHappened(property[PRO_MONEY_RATE])) {
				for (int i = 0; i < property[PRO_ENEMY_CARRY_MONEY] + 0; i++) {
					XObject template = CGame.getObject(Goods.OBJECT_MONEY_ID);
					if (template instanceof XMoney) {
						XMoney goods1 = (XMoney) CGame.createObject(template, false);
						if (goods1 != null) {
							goods1.setXY(baseInfo[8], (short) (hurtHappendY + 3));
							if (Tools.isHappened(50)) {
								goods1.isHP = true;
								goods1.setAnimationAction((short) 2);
							}
						}
					} else {
						System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
					}
				}

			}
			XHero.enemyNearByHero = false;
			CGame.num_killedEnemy++;
			CGame.T_changeAni = true;
			CGame.T_NumChangAni = true;
			// Flag 8192 hides the object and removes it from targeting, paint's HUD and overlays;
			// flags 16 and 8 are also required by canBeHurt and canBeChucked.
			setFlag(8192);
			clearFlag(16);
			clearFlag(8);
			stunTime = 0;
		}
		super.moveAStepTowards(baseInfo[15],
				getActionVX(), property[1]);
	}

	public void doFireHurt1() {
		showHpTime = SHOWHPTIME_TOTAL;
		if (isActionOver()) {
			setState(ST_OBJ_UP);
		}
		super.moveAStepTowards(baseInfo[15],
				getActionVX(), property[1]);
		if (isKeyFrame()) {
			super.getAttackFrameMoveDistance();
		}
	}

	public void doFallHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			if (isInAir_hurt) {
				isInAir_hurt = false;
			}
			settleFall();
		}
		super.moveAStepTowards(14, getActionVX(),
				property[1]);

	}

	/**
	 * Keeps the heading aligned with the facing while falling. When y reaches the ground line it
	 * clears flag 4096 and switches to the ordinary die state.
	 */
	public void doAirDie() {
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		setFace();
		if (isActionOver()) {
			setASC2End(true);
		}
		if (baseInfo[9] >= hurtHappendY) {
			clearFlag(4096);
			setState(ST_OBJ_DIE);
		}
		if (!checkFlag(4096)) {
			super.moveAStepTowards(14, getActionVX(),
					getActionVY());
		}
	}

	public void doGiddy() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * A grab ends after 30 frames or when the hero no longer has a target, and both sides then
	 * return to stand.
	 */
	public void doGrasped() {
		if (logicRunTime > 30 || CGame.curHero.targetIndex == -1) {
			setState(ST_OBJ_STAND);
			setHeroState(ST_OBJ_STAND);
		}

	}

	public void doRest() {
		if (logicRunTime > 40) {
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Backs away from the hero, heading opposite to the direction it faces. When the action ends,
	 * the special-move roll may start attack 1 or attack 2 (only if the attack probability is
	 * non-zero); a failed special roll returns to stand. If the special roll passes but neither
	 * attack roll does, no new state is set.
	 */
	public void doRecovery() {
		super.isAttackFrame();

		for_dir = getOppositeDirWithFace(getFaceWithDir(getDirFaceWith(
				CGame.curHero.baseInfo[8],
				CGame.curHero.baseInfo[9], 8)));
		setDir();
		if (isActionOver()) {

			if (Tools.isHappened(property[PRO_OBJ_MOVE_SPECIALLY])) {

				if (Tools.isHappened(30, 100)
						&& property[PRO_OBJ_ATTACK_PROBABILITY] != 0) {
					setState(ST_OBJ_STAND_ATTACK1);

				} else if (Tools.isHappened(30, 100)
						&& property[PRO_OBJ_ATTACK_PROBABILITY] != 0) {
					setState(ST_OBJ_STAND_ATTACK2);

				} else if (Tools.isHappened(30, 100)) {

				}

			} else {
				setState(ST_OBJ_STAND);
			}

		}
		super.moveAStepTowards(baseInfo[15],
				property[1],
				property[1]);
		if (isKeyFrame()) {
			hurtEnemys();
		}

	}

	public void doJumpAttack() {
		if (isActionOver()) {
			clearFlag(16);
			clearFlag(8);
		} else {
			super.moveAStepTowards(baseInfo[15],
					getActionVX(), property[1]);
			if (isKeyFrame()) {
				hurtEnemys();
			}
		}
	}

	public void doRunAttack() {
		if (isActionOver()) {
			clearFlag(16);
			clearFlag(8);
		} else {
			super.moveAStepTowards(baseInfo[15],
					getActionVX(), property[1]);
			if (isKeyFrame()) {
				hurtEnemys();
			}
		}
	}

	/**
	 * Snaps back to the ground line when the hurt action ends, but returns to stand only after any
	 * fall has landed. Key frames with a movement distance replace the slide speed in property[1].
	 */
	public void doStandHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			baseInfo[9] = hurtHappendY;
			if (!beHurt) {
				setState(ST_OBJ_STAND);
			}

		}
		super.moveAStepTowards(baseInfo[15],
				getActionVX(), property[1]);
		if (isKeyFrame() && super.getAttackFrameMoveDistance() != 0) {
			property[1] = (short) super.getAttackFrameMoveDistance();
		}
	}

	public void doStandHurt2() {
		if (isActionOver() && !beHurt) {
			baseInfo[9] = hurtHappendY;
			setState(ST_OBJ_STAND);
		}
		super.moveAStepTowards(baseInfo[15],
				getActionVX(), property[1]);
	}

	/**
	 * Steps along the faced direction every frame. When the attack action ends, flag 8192 is set
	 * and flags 16 and 8 are cleared; until then key frames deal damage and walk orders keep
	 * stepping.
	 */
	public void doStandAttack() {
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		super.moveAStepTowards(baseInfo[15],
				property[1],
				property[1]);
		if (isActionOver()) {
			setFlag(8192);
			clearFlag(16);
			clearFlag(8);
		} else {
			if (isKeyFrame()) {
				hurtEnemys();
			}
			switch (actionType) {
			case 0:
				if (isActionOver()) {
					setState(ST_OBJ_STAND);
				}
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				if (isActionOver()) {
					setState(ST_OBJ_WALK);
				}
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				super.moveAStepTowards(baseInfo[15],
						property[1],
						property[1]);
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				if (isActionOver()) {
					setState(ST_OBJ_RUN);
				}
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				break;
			case 18:
				if (isActionOver()) {
					setState(ST_OBJ_STAND);
				}
				break;

			}
		}
	}

	/**
	 * Order matters here: the previous state is recorded before overwriting, the state timer is
	 * reset, and setAction runs last so property[1] takes the new action's horizontal speed.
	 */
	@Override
	public void setState(short newState) {
		preState = baseInfo[3];
		baseInfo[3] = newState;
		logicRunTime = 0;
		setFace();
		setDir();
		switch (preState) {

		case ST_OBJ_STAND:
			randomAttack = 0;
			break;
		}
		switch (baseInfo[3]) {
		case XRobot.ST_OBJ_DIE:
			// 更新击杀任务计数
			if (CGame.killTasks != null) {
				// killTasks holds groups of 4 strings, read here as [i+1] enemy type, [i+2] target
				// count and [i+3] current count. For example, a group with type "3", target "5"
				// and count "2" becomes count "3" when a type-3 enemy dies, and stops once the
				// count reaches 5. Non-numeric entries would make Short.parseShort throw.
				for (int i = 0; i < CGame.killTasks.size(); i += 4) {
					short killed = Short.parseShort((String) CGame.killTasks
							.elementAt(i + 1));
					if (property[PRO_ENEMY_TYPE] == killed) {
						int n = Short.parseShort((String) CGame.killTasks
								.elementAt(i + 3));
						int n2 = Short.parseShort((String) CGame.killTasks
								.elementAt(i + 2));
						if (n != n2) {
							CGame.killTasks.setElementAt(new StringBuilder().append(++n)
									.toString(), i + 3);
						}
					}
				}
			}
			break;
		}
		// 动作设定
		setAction();
		property[1] = (short) getActionVX();
	}

	public void setHeroState(short newState) {
		CGame.curHero.setState(newState);
	}
	
	/**
	 * 动作设定
	 */
	@Override
	public void setAction() {
		if (baseInfo[3] == 100) {
			super.setAnimationAction((short) 1);
		} else if (baseInfo[3] < ACTION_ID_MAP.length) {
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}
	}

	/**
	 * Runs only on key frames that are also attack frames. attackFrameReserve above 4 adds a
	 * screen shake to each landed hit.
	 */
	public void hurtEnemys() {
		if (!isKeyFrame() || !isAttackFrame()) {
			return;
		}
		int attackFrameReserve = CGame.animations[baseInfo[6]]
				.getAttackFrameReserve(
						baseInfo[7],
						(asc[0]));
		hurtDone = false;
		for (int i = 0; i < CGame.pActorInScreen; i++) {
			XObject objs_temp = CGame.objList[CGame.actorInScreen[i]];
			// The first non-invincible summon in the on-screen list is hit and the method returns
			// at once, so no later actors and no mid-team actors are hit on that frame.
			if (objs_temp instanceof XSummon) {
				if (objs_temp.isinvincible) {
				} else {
					((XSummon) objs_temp).hurtBy(this);
					return;
				}
			}
			if (objs_temp != null && isSameLine(objs_temp)
					&& objs_temp.isEnemyTeam() && objs_temp.canBeHurt()
					&& Tools.isRectIntersect(getAttackBox(),
							objs_temp.getCollisionBox())
					&& !(objs_temp instanceof XSummon)) {
				boolean isturnBack = false;
				// Targets in states 3, 4, 5 or 7 get property[13] / 3 as their turn-back chance
				// out of 100, and others get the full property[13]. For example, property[13] = 30
				// gives 10 or 30.
				if (objs_temp.baseInfo[3] == 3
						|| objs_temp.baseInfo[3] == 4
						|| objs_temp.baseInfo[3] == 5
						|| objs_temp.baseInfo[3] == 7) {
					if (Tools.isHappened(
							objs_temp.property[13] / 3,
							100)) {
						isturnBack = true;
					}
				} else {
					if (Tools.isHappened(
							objs_temp.property[13], 100)) {
						isturnBack = true;
					}
				}
				if (isturnBack) {
					// An XEnemy that is in the air (y differs from its ground line) cannot turn
					// the hit back. It takes damage based on the hero's attack instead.
					if (objs_temp instanceof XEnemy
							&& ((XEnemy) objs_temp).baseInfo[9] != ((XEnemy) objs_temp).hurtHappendY) {
						isturnBack = false;
						// Example: hero attack 50 and a random value of 7 give 7 × 50 / 100 + 50 =
						// 53.
						int heroAtt = CGame.curHero.property[6];
						objs_temp.hurtBy(
								this,
								Tools.getRandomInt(10) * heroAtt / 100
										+ heroAtt);
						if (attackFrameReserve > 4) {
							CGame.setSysShakeScreen(5, 400);
						}
						hurtDone = true;
					} else {
						isturnBack = true;
					}
					if (isturnBack) {// 被打返：进入缓冲动作
						// A turned-back hit puts the target into state 10 with effect 54 shown 40
						// px above it, and deals no damage.
						objs_temp.setState((short) 10);
						CartoonControlFactory.addACartoonControl(
								CGame.effectAniID,
								(short) 54,
								objs_temp.baseInfo[8],
								objs_temp.baseInfo[9] - 40,
								(byte) 1);
					}
				}
				if (isturnBack == false) {
					// Bosses and destructibles only turn to face the attacker. Any other target is
					// also put into hurt state 12 plus the frame's hurt id, and gets a random
					// impact effect if it was in state 3, 4, 5 or 7.
					if ((objs_temp instanceof XBOSS)
							|| objs_temp instanceof XDestructible) {
						objs_temp.for_dir = super.getLeftOrRight(
								objs_temp.baseInfo[8],
								baseInfo[8]);
					} else {
						objs_temp.for_dir = super.getLeftOrRight(
								objs_temp.baseInfo[8],
								baseInfo[8]);
						if (objs_temp.baseInfo[3] == 3
								|| objs_temp.baseInfo[3] == 4
								|| objs_temp.baseInfo[3] == 5
								|| objs_temp.baseInfo[3] == 7) {
							CartoonControlFactory.addACartoonControl(
									CGame.effectAniID, (short) (Tools
											.getRandomInt(3) + 37), 320, 192,
									0, 0, 0,
									0, null, (byte) 1);
						}
						objs_temp.setState((short) (super
								.getAttackFrameHurtID() + 12));
					}
					// Example: attack 40 and a random value of 5 give a bonus of 2 and a total of
					// 42; a critical hit (property[8] chance) doubles it to 84.
					int bonus = Tools.getRandomInt(10) * property[6] / 100;
					int totalDamage = property[6] + bonus;
					// 爆击概率
					int doubleRate = property[8];
					XHero.lastHitX = objs_temp.baseInfo[8];
					XHero.lastHitY = objs_temp.baseInfo[9];
					if (Tools.isHappened(doubleRate)) {// 攻击力翻倍
						totalDamage <<= 1;
						XHero.critHit = true;
						XHero.normalHit = false;
						if (objs_temp instanceof XEnemy) {
							((XEnemy) objs_temp).isCritical = true;
						}
					} else {

						XHero.critHit = false;
						XHero.normalHit = true;
						CartoonControlFactory.addACartoonControl(
								CGame.effectAniID, //
								(short) (Tools.getRandomInt(6) + 31),
								XHero.lastHitX, //
								XHero.lastHitY,//
								(byte) 1);
						if (objs_temp instanceof XEnemy) {
							((XEnemy) objs_temp).isCritical = false;
						}
					}

					// 连击数使伤害值增加
					int maxLimit = CGame.curHero.hurtNumber / 50;
					if (maxLimit >= 200) {
						totalDamage = totalDamage * 150 / 100;
					} else if (maxLimit >= 150) {
						totalDamage += totalDamage;
					} else if (maxLimit >= 100) {
						totalDamage += totalDamage * 50 / 100;
					} else if (maxLimit >= 50) {
						totalDamage += totalDamage * 20 / 100;
					} else if (maxLimit >= 20) {
						totalDamage += totalDamage * 5 / 100;
					}
					// 技能加成
					totalDamage += (CGame.curHero.skills[1])
							.changePro(//
									CGame.curHero.skills[1].level,//
									true, false)[2]
							* (totalDamage) / 100;
					objs_temp.hurtBy(this, totalDamage);
					if (attackFrameReserve > 4) {
						CGame.setSysShakeScreen(5, 400);
					}
					hurtDone = true;
					CGame.curHero.hurtNumber += 50;
					CGame.curHero.showHurtTime = 0;
				}
			}// if end
			else if (objs_temp instanceof XSummon && !objs_temp.isinvincible) {
				((XSummon) objs_temp).hurtBy(this);
			}
		}// end for
		hurtMidTeam();
	}

	/**
	 * Hits every enemy-team actor the thrown body touches, except itself. Each one is put into a
	 * hurt state, made to share this body's facing, and damaged by attack minus 5.
	 */
	public void hurtObjS() {
		if (!isKeyFrame() || !isAttackFrame()) {
			return;
		}
		for (int i = 0; i < CGame.pActorInScreen; i++) {
			XObject objs_temp = CGame.objList[CGame.actorInScreen[i]];
			if (objs_temp != null && objs_temp != this) {
				if (isSameLine(objs_temp)) {
					if (objs_temp.isEnemyTeam() && objs_temp.canBeHurt()) {
						if (Tools.isRectIntersect(getAttackBox(),
								objs_temp.getCollisionBox())) {
							objs_temp.for_dir = super.getLeftOrRight(
									objs_temp.baseInfo[8],
									baseInfo[8]);
							objs_temp.nextFace = baseInfo[16];
							objs_temp.setState((short) (super
									.getAttackFrameHurtID() + 12));
							// Thrown-body hits pass the attack less 5.
							objs_temp.hurtBy(
									this,
									property[6] - 5);
						}// if end
					}// if end
				}// if end
			}// if end
		}// end for
		hurtMidTeam();
	}

	/**
	 * Draws the frame mirrored according to facing 0. While visible, it drives the HUD countdown
	 * and overlays status effects at screen coordinates (world position minus the camera offset).
	 */
	@Override
	public void paint(Graphics g, int x, int y) {
		Animation anim = getAnimation();
		if (anim != null) {
			anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y,
					baseInfo[16] == 0,false);
			if (!checkFlag(8192)) {
				if (showHpTime >= 0) {
					if (showHpTime == 0) {
						CGame.curshowHP = 0;
						CGame.maxshowHP = 0;
						CGame.showName = "";
					} else {
						CGame.curshowHP = this.hp;
						CGame.maxshowHP = this.maxHp;
						CGame.showName = getName(baseInfo[6]);
					}
					showHpTime--;
				}
				showFaceInfo(g, x, y - 50);
			}
			// Objects with PRO_SHOWHP = 1 show the equip-icon action 5 overlay, advanced through
			// SPasc, and the aura effect.
			if (property[PRO_SHOWHP] == 1 && !checkFlag(8192)) {
				CGame.animations[CGame.equipIconAniID].drawFrame(g, 5,
						SPasc[0], x, y, false, false);
				CGame.animations[CGame.equipIconAniID]
						.updateActionSquenceController((short) 5, SPasc);
			}
			if (isPoisoned && !checkFlag(8192)) {
				poisonEffect
						.paint(//
								g,
								baseInfo[8]
										- CGame.cameraTX,
								baseInfo[9] - 40
										- CGame.cameraTY, 100);
			}
			if (isStunned) {
				stunEffect.paint(g,
						baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);
			}
			if (isInSpecial3) {
				specialEffect.paint(g,
						baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);
			}
			// Shows the death effect once property[2], which hurtBy lowers by the damage left
			// after defense, reaches 0.
			if (property[2] <= 0 && deathEffect != null) {
				deathEffect.paint(g,
						baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);
			}
			if (property[PRO_SHOWHP] == 1) {
				auraEffect.paint(g,
						baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);
			}
		}
	}

	@Override
	public void initProperty() {
		// Adds the battlefield entry count to the raw level, goods rate, equips rate and special
		// rate before they are copied below. For example, base level 5 with enterCount 2 gives
		// level 7. baseInfo is changed in place, so a second call would add it again.
		baseInfo[46] += XBattleField.enterCount;
		baseInfo[48] += XBattleField.enterCount;
		baseInfo[50] += XBattleField.enterCount;
		baseInfo[52] += XBattleField.enterCount;
		property = new int[PRO_LENGTH];
		for_dir = 1;
		nextFace = baseInfo[16];
		// A fixed 800 × 480 sight box replaces any per-enemy sight size.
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

		property[PRO_PATH_INIT_STATE] = baseInfo[44];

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
		// Must follow the copy of PRO_ENEMY_TYPE and PRO_ENEMY_LEVEL, which the level formula
		// reads.
		updatePro();
		deathEffect = new CartoonControl(CGame.effectAniID, (short) 51, 0,
				0, 0, 0, false, 0, 100);

		if (property[PRO_SHOWHP] == 1) {
			auraEffect = new CartoonControl(CGame.effectAniID, (short) 52, 0,
					0, 0, 0, false, -1, 100);
		}
		if (checkFlag(1024)) {
			ImMidTeam = true;
			midAction = baseInfo[7];
		}
		// Mid-team actors never get a path and stay in their scripted animation.
		if (!ImMidTeam) {
			this.initPath();
		}
	}

	/**
	 * For each basic stat, evaluates a cubic in the level from Data.ROLE_FORMULA_PARAM, dividing
	 * each term by 100 separately. For example, a = 0, b = 50, c = 200, d = 1000 at level 10 give
	 * 0 + 5000 / 100 + 2000 / 100 + 10 = 80. maxHp and hp are then set to stat 1.
	 */
	public void updatePro() {
		int lv = property[PRO_ENEMY_LEVEL];
		for (int i = 0; i < PRO_BASIC_LEN; i++) {
			short a = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][0];
			short b = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][1];
			short c = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][2];
			short d = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][3];
			int temp = a * (lv * lv * lv) / 100 + b * (lv * lv) / 100 + c * (lv)
					/ 100 + d / 100;
			if (i == 1) {// 最大HP
				maxHp = temp;
			}
			PROS[i] = (short) temp;
		}
		property[2] = property[3] = PROS[1];
		hp = maxHp;
		property[4] = property[5] = PROS[3];
		property[6] = PROS[4];
		property[7] = PROS[5];
		property[8] = PROS[6];

	}

	/**
	 * Values of actionType chosen by getActionType and read by updataFaceAndForDir and the do*
	 * handlers.
	 */
	public static final int ORDER_STAND = 0;
	public static final int ORDER_MOVE_UP = 1;
	public static final int ORDER_MOVE_DOWN = 2;
	public static final int ORDER_MOVE_LEFT = 3;
	public static final int ORDER_MOVE_RIGHT = 4;
	public static final int ORDER_MOVE_UP_LEFT = 5;
	public static final int ORDER_MOVE_UP_RIGHT = 6;
	public static final int ORDER_MOVE_DOWN_LEFT = 7;
	public static final int ORDER_MOVE_DOWN_RIGHT = 8;
	public static final int ORDER_RUN_UP = 9;
	public static final int ORDER_RUN_DOWN = 10;
	public static final int ORDER_RUN_LEFT = 11;
	public static final int ORDER_RUN_RIGHT = 12;
	public static final int ORDER_RUN_UP_LEFT = 13;
	public static final int ORDER_RUN_UP_RIGHT = 14;
	public static final int ORDER_RUN_DOWN_LEFT = 15;
	public static final int ORDER_RUN_DOWN_RIGHT = 16;

	public static final int ORDER_JUMP_ATTACK = 17;
	public static final int ORDER_ATTACK = 18;
	public static final int ORDER_SHOOT = 19;

	public String addName = null;

	public short[] SPasc = new short[2];

	/**
	 * Chooses the suffix once per enemy and keeps it. ids 14 to 19 get name plus suffix, 20 to 22
	 * get the plain name, and any other id returns an empty string. For example, id 15 gives
	 * EnemyName[1] followed by the suffix.
	 */
	public String getName(int id) {
		if (addName == null) {
			switch (Tools.random(0, 5)) {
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

		}
		return id < 14 || id > 22 ? "" : id < 20 ? new StringBuilder(
				String.valueOf(EnemyName[id - 14])).append(addName).toString()
				: EnemyName[id - 14];
	}

	/**
	 * Moves along the x axis first: left if past the target x, otherwise right, and once x
	 * matches, up or down toward the target y. A step that overshoots is snapped to the target
	 * using the inherited dstX/dstY. The move finishes on arrival or after 4 failed steps: the
	 * enemy stands, faces autoEndMoveDir and, if flag 2048 was set, releases one script auto-move
	 * slot.
	 */
	public final void autoMove2() {
		// 方向：0左 1右 2上 3下
		int dir = 1;
		if (baseInfo[8] >= autoMoveEndX) {
			if (baseInfo[8] > autoMoveEndX) {
				dir = 0;
			} else if (baseInfo[9] < autoMoveEndY) {
				dir = 3;
			} else if (baseInfo[9] > autoMoveEndY) {
				dir = 2;
			}
		}
		if (dir != baseInfo[15]) {
			setDirection((short) dir);
			nextFace = getFaceWithDir((short) dir);
			setFace();
		}
		boolean moved = moveAStepTowards(baseInfo[15], 0, 0);

		if (!moved)
			autoMoveDirChangeCounter++;

		switch (baseInfo[15]) {
		case 0:
			if (dstX < autoMoveEndX) {
				baseInfo[8] = autoMoveEndX;
			}
			break;
		case 1:
			if (dstX > autoMoveEndX) {
				baseInfo[8] = autoMoveEndX;
			}
			break;
		case 2:
			if (dstY < autoMoveEndY) {
				baseInfo[9] = autoMoveEndY;
			}
			break;
		case 3:
			if (dstY > autoMoveEndY) {
				baseInfo[9] = autoMoveEndY;
			}
			break;
		}

		if (autoMoveDirChangeCounter >= 4
				|| (baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY)) {
			setState(ST_OBJ_STAND);
			setDirection(autoEndMoveDir);
			nextFace = getFaceWithDir(autoEndMoveDir);
			setFace();

			if (checkFlag(2048)) {
				clearFlag(2048);
				autoMoveNumInScript--;
			}
			return;
		}
	}

	/**
	 * Enemies contribute no save data; callers receive null.
	 */
	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * Every hit first relaunches the body with settleFall. Hidden or already-dying bodies (flags
	 * 8192 or 16384) take no damage and return false. Otherwise any running path ends, defense is
	 * subtracted with a minimum loss of 1 HP, and XHero.maxHurt records the raw damage. For
	 * example, 53 damage against 20 defense costs 33 HP.
	 */
	@Override
	public boolean hurtBy(XObject attacker, int damage) {
		boolean flag = true;
		settleFall();
		if (checkFlag(8192)
				|| checkFlag(16384)) {
			settleFall();
			flag = false;
		} else {
			if (property[PRO_PATH_END] == 0) {
				property[PRO_PATH_END] = 1;
			}
			int realDamage = damage - property[7];
			if (Math.abs(damage) > XHero.maxHurt) {
				XHero.maxHurt = Math.abs(damage);
			}
			if (realDamage <= 0) {
				addHP(-1);
			} else {
				property[2] -= realDamage;
				addHP(-realDamage);
			}
			XHero.showComboText = true;
			if (hurtTime > 5) {
				property[PRO_OBJ_FALL_HP] = property[PRO_OBJ_MAX_FALL_HP];
			}
			hurtTime = 0;
			property[PRO_OBJ_FALL_HP] -= attacker.property[6];
		}
		return flag;
	}

	/**
	 * Clamps hp to 0..maxHp, then shows one popup sprite per digit of |delta| (the digit's value,
	 * plus 10 on a critical hit), 15 px apart and 52 px above the body. For example, -33 shows
	 * actions 3 and 3, or 13 and 13 on a critical hit. At 0 HP the enemy dies, falls and is
	 * flagged 16384.
	 */
	@Override
	public void addHP(int delta) {
		this.hp += delta;
		if (this.hp < 0) {
			this.hp = 0;
		} else if (this.hp > this.maxHp) {
			this.hp = this.maxHp;
		}
		String s = String.valueOf(Math.abs(delta));
		int actionID = 0;
		if (isCritical) {
			actionID += 10;
		}
		for (int i = 0; i < s.length(); i++) {
			CartoonControlFactory.addACartoonControl(CGame.effectAniID, //
					(short) (s.charAt(i) + actionID - 48),//
					baseInfo[8] + i * 15 - CGame.cameraTX, //
					baseInfo[9] - (40 + 12) - CGame.cameraTY,//
					0, 0, 0, 0, null,
					(byte) 1);
		}
		if (this.hp <= 0) {
			setState(ST_OBJ_DIE);
			settleFall();
			setFlag(16384);
		}
	}

	/**
	 * Hittable only when alive, not dying, flagged 16 and 8 and not hidden, and not getting up or
	 * early in a stand-hurt with 8 or more frames left. isInSpecial3 makes the body hittable
	 * regardless of the flag and state checks after the death-state test.
	 */
	@Override
	public boolean canBeHurt() {
		boolean bl1 = true;
		if (property != null && this.hp < 0) {
			bl1 = false;
		} else if (baseInfo[3] == ST_OBJ_DIE) {
			bl1 = false;
		} else {
			if ((checkFlag(16) && checkFlag(8))//
					&& !checkFlag(8192)//
					&& !(((baseInfo[3] == ST_OBJ_STAND_HURT) && (this
							.getAllSquenceCount() - this.getAllSquenceIndex() >= 8))//
							|| baseInfo[3] == ST_OBJ_UP || baseInfo[3] == ST_OBJ_DIE)//
					|| this.isInSpecial3) {
			} else {
				bl1 = false;
			}
		}
		return bl1;
	}

	/**
	 * Can be thrown unless property[2] is exactly -1. It also needs flags 16 and 8, no flag 8192,
	 * and a state other than die or get-up.
	 */
	@Override
	public boolean canBeChucked() {
		boolean bl1 = true;
		if (property != null && property[2] == -1) {
			bl1 = false;
		}
		if (bl1 == true) {
			if ((checkFlag(16)) //
					&& checkFlag(8) && !checkFlag(8192) //
					&& (baseInfo[3] != ST_OBJ_DIE) //
					&& (baseInfo[3] != ST_OBJ_UP)) {
				return true;
			}
		}

		return false;
	}

}
