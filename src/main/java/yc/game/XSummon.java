/*
 * Summoning gate: action counts down its lifetime and, while alive, cycles between a wait state
 * and a summon state that spawns at most one randomly chosen enemy per cycle at its own position,
 * until PRO_COUNT runs out. action decrements dieCountdown, but dieFrames, which paces the spawns
 * and feeds the on-screen minutes:seconds timer, is recomputed from it in paint. Hits take a fixed
 * PRO_BEATT from HP, enter the hurt state and make paint fill CGame's shared HP display for 24
 * frames. initProperty must run first, as it builds the property array the other methods index.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XSummon extends XObject {

	public static final int BASELENGTH = 8;

	public static final byte B_FALSE = 0;
	public static final byte B_TRUE = 1;

	public static final byte T_NORMAL = 0;
	public static final byte T_KEY = 1;
	public static final byte T_OTHER = 2;

	/**
	 * 魔法阵动作集合
	 */
	public static final short ACTION_ID_MAP[][] = new short[][] {
			// 0为待机状态
			new short[] { 0 },
			// 1为召唤状态
			new short[] { 1 },
			// 2为受伤状态
			new short[] { 2 }
	};

	/** 待机阶段 */
	public static final short SUMMON_STATE_WAIT = 0;

	/** 召唤阶段 */
	public static final short SUMMON_STATE_ZHAOHUAN = 1;

	/** 受伤阶段 */
	public static final short SUMMON_STATE_HURT = 2;

	public static final byte PRO_COUNT = 0;
	public static final byte PRO_SPACETIME = 1;
	public static final byte PRO_MAXHP = 2;
	public static final byte PRO_CURHP = 3;
	public static final byte PRO_BEATT = 4;
	/** 存在的时间,如果为-1则不限时 */
	public static final byte PRO_DIETIME = 5;
	/** 是否是无敌的 */
	public static final byte PRO_ISINVINCIBLE = 6;
	/** 最多链接几只怪物 */
	public static final byte PRO_LINK_COUNT = 7;
	/** 产生的怪物--可以链接几种怪--ID */
	public static final byte PRO_ACTIVITY_ENEMY0_ID = 8;
	/** --2 奇数位置为概率,0-100为基数 */
	public static final byte PRO_ACTIVITY_ENEMY0_LV = 9;
	public static final byte PRO_LENGTH = 42;

	public static final byte ST_LENGHT = 12;

	public static final byte INFO_LENGTH = 21;

	public static final byte FL_LEGTH = 16;

	public static final byte FOT_PASS = 0;
	public static final byte FOT_HERO_DIE = 1;
	public static final byte FOT_FIELD_DIE = 2;

	/** 受击后显示血量的剩余帧数 */
	private int hurtShowTime;

	/** 记录已登记对象的ID,上限 */
	public short[] actorInField = new short[127];

	/** actorInField 中已登记的数量 */
	public short pActor;

	/**
	 * 当前的上一次检测的时间
	 */
	public long spaceTime;

	public static int otherXBattleField = 0;

	/** 死亡界时间 */
	long dieCountdown;
	/**
	 * Computed as dieCountdown * FPS_RATE / 1000; spawns fire on multiples of PRO_SPACETIME, and
	 * paint shows it as minutes:seconds.
	 */
	long dieFrames;
	
	boolean showTimer;

	byte spawnCountMax = 3;

	boolean isReady = true;

	/** 死亡的原因 */
	public byte fieldOverType;
	public short hurtHappendY;

	@Override
	public boolean action() {

		// Every removal branch below sets flag 8192 and clears flags 16 and 8, so this block stops
		// running on later ticks.
		if (checkFlag(8)) {

			dieCountdown--;
			// A PRO_DIETIME of -1 means untimed; otherwise the gate is removed once the countdown
			// reaches 0.
			if (property[PRO_DIETIME] != -1 && dieCountdown<=0) {
				// 如果存在时间结束
				setFlag(8192);
				clearFlag(FL_LEGTH);
				clearFlag(8);
			} else {
				// With PRO_COUNT spent, a vulnerable gate goes at once and an invincible one only
				// if untimed; an invincible timed gate waits for its timer.
				if (isinvincible && property[PRO_DIETIME] == -1
						&& property[PRO_COUNT] <= 0) {
					setFlag(8192);
					clearFlag(FL_LEGTH);
					clearFlag(8);
				} else if (!isinvincible && property[PRO_COUNT] <= 0) {
					setFlag(8192);
					clearFlag(FL_LEGTH);
					clearFlag(8);
				} else {

					hurtHappendY = this.baseInfo[9];
					logicRunTime++;

					if (!scanScript()) {

						switch (baseInfo[3]) {
						// 待机状体;
						case SUMMON_STATE_WAIT:
							
							// spaceTime holds the last trigger value, so each multiple fires once:
							// with PRO_SPACETIME 5 and spaceTime 30, dieFrames 25 starts a summon
							// and stays inert while it remains 25.
							if (dieFrames % property[PRO_SPACETIME] == 0
									&& dieFrames != 0l
									&& spaceTime - dieFrames >= 1) {
								spaceTime = dieFrames;
								setState(SUMMON_STATE_ZHAOHUAN);
							}
							break;
						// 召唤状态
						case SUMMON_STATE_ZHAOHUAN:
							
							if (isActionOver()) {
									// 是否召唤完怪物了
									XObject tempObject = null;
									int spawnCount = (baseInfo.length - 29)
											/ 2;
									// One roll is shared by every entry and the first entry
									// Tools.isHappened accepts wins; if none does, nothing spawns
									// but the state still returns to waiting.
									int tempApplyValue = Tools.random(0, 100);
									for (int i = 0; i < spawnCount; i++) {
										if (Tools.isHappened(
												property[PRO_ACTIVITY_ENEMY0_LV
														+ i * 2],
												tempApplyValue)) {
											tempObject = CGame
													.getObject(property[PRO_ACTIVITY_ENEMY0_ID
															+ i * 2]);
											break;
										}
									}

									if (tempObject != null
											&& property[PRO_COUNT] > 0) {

										tempObject = CGame.createObject(
												tempObject, true);

										if (tempObject != null) {
											tempObject.initProperty();

											tempObject.setXY(
													baseInfo[8],
													baseInfo[9]);
											tempObject.clearFlag(8192);
											tempObject.clearFlag(16384);
											tempObject.setFlag(16);
											tempObject.setFlag(8);

											tempObject.baseInfo[16] = (short) (nextFace != 0 ? 0
													: 1);
											CGame.curBF
													.registerObject(tempObject);
											property[PRO_COUNT]--;
										}
									}
								
								setState(SUMMON_STATE_WAIT);
							}

							break;

						// 受伤状态
						case SUMMON_STATE_HURT:

							if (isActionOver()) {
								// Resumes whichever state the hit interrupted, as saved by
								// setState in preState.
								setState(preState);
							}

							break;

						default:
							break;
						}
					}
				}
			}

		}

		return false;
	}

	@Override
	public boolean canBeChucked() {

		return false;
	}

	@Override
	public boolean canBeHurt() {
		return !isinvincible && checkFlag(16) && checkFlag(8);
	}

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * Damage is always the gate's PRO_BEATT, not taken from obj: 30 HP with PRO_BEATT 10 survives
	 * two hits (returning true) and the third removes it, returning false; invincible gates return
	 * false.
	 */
	public boolean hurtBy(XObject obj) {

		boolean isHitted = false;

		if (!isinvincible) {

			hurtShowTime = 24;

			XEnemy.isshowHpTime = true;

			property[PRO_CURHP] -= property[PRO_BEATT];

			if (property[PRO_CURHP] <= 0) {

				setFlag(8192);
				clearFlag(FL_LEGTH);
				clearFlag(8);
			} else {
				// Not re-entered while already hurt, so preState keeps the state from before the
				// first hit.
				if (baseInfo[3] != SUMMON_STATE_HURT) {
					// 如果还是没有死
					setState(SUMMON_STATE_HURT);
				}
				isHitted = true;
			}
		}

		return isHitted;
	}

	@Override
	public void initProperty() {
		isReady = true;

		nextFace = baseInfo[16];
		// 初始化属性
		short actCount = baseInfo[18];
		// Eight fixed slots plus one (id, chance) pair per entry: entry i lands in slots 8 + 2i
		// and 9 + 2i.
		property = new int[PRO_ACTIVITY_ENEMY0_ID + actCount * 2];

		property[PRO_COUNT] = baseInfo[23];
		property[PRO_SPACETIME] = baseInfo[24];
		property[PRO_CURHP] = property[PRO_MAXHP] = baseInfo[25];
		property[PRO_BEATT] = baseInfo[26];
		property[PRO_DIETIME] = baseInfo[27];
		property[PRO_ISINVINCIBLE] = baseInfo[28];
		if (property[PRO_ISINVINCIBLE] == 1) {
			isinvincible = true;
		}
		// 最多链接几只怪物
		property[PRO_LINK_COUNT] = (short) (actCount);

		for (int i = 0; i < actCount; i++) {
			// 产生的怪物
			property[PRO_ACTIVITY_ENEMY0_ID + i * 2] = baseInfo[29 + i
					* 2];
			// 机率为--2
			property[PRO_ACTIVITY_ENEMY0_LV + i * 2] = baseInfo[30 + i
					* 2];
		}

		// 生存时间
		dieCountdown = property[PRO_DIETIME] * 1000 / CGame.FPS_RATE;
		// E.g. PRO_DIETIME 30 with FPS_RATE 100 gives dieCountdown 300 and dieFrames 30.
		dieFrames = dieCountdown * CGame.FPS_RATE / 1000;
		if(property[PRO_DIETIME] > 0L){
			showTimer = true;
		}else{
			dieFrames = 9999000 / CGame.FPS_RATE * CGame.FPS_RATE / 1000;
		}
		// Equal start values keep a spawn from triggering on the starting dieFrames itself.
		spaceTime = dieFrames;

		// New gates start summoning, so the first spawn comes as soon as that animation ends.
		setState(SUMMON_STATE_ZHAOHUAN);

	}

	@Override
	public void paint(Graphics g, int sx, int sy) {
		Animation xa = getAnimation();
		if (xa != null) {

			xa.drawFrameWithNoSuit(g, baseInfo[7], asc[0], sx,
					sy, baseInfo[16] == 0, false);

			dieFrames = dieCountdown * CGame.FPS_RATE / 1000;
			
			if (showTimer) {
				// Two-digit minutes:seconds, e.g. 75 shows 01:15 and 9 shows 00:09.
				long temp = dieFrames / 60l;
				long temp_next = dieFrames % 60l;
				String str = "" + temp;
				String str_next = "" + temp_next;

				str = temp < 10 ? "0" + temp + ":" : str + ":";

				str_next = temp_next < 10 ? "0" + temp_next : str_next;

				str += str_next;
				if(nextFace == 0){
					UntilNum.drawStringNumInPos(g, str, sx - 30, sy
							- 130, 0x02 | 0x04, 0);
				}else{
					UntilNum.drawStringNumInPos(g, str, sx - 34, sy
									- 130, 0x02 | 0x04, 0);	
				}
			}
			if (!checkFlag(8192)) {

				// Counts down once per painted frame; at 0 it clears the shared HP display, then
				// rests at -1 so this branch is skipped.
				if (hurtShowTime >= 0) {
					if (hurtShowTime == 0) {
						// 关闭敌人HP显示
						CGame.curshowHP = 0;
						CGame.maxshowHP = 0;
						CGame.showName = "";
						XEnemy.isshowHpTime = false;
					} else {
						// 显示怪物hp
						CGame.showName = "召唤门";
						CGame.curshowHP = property[PRO_CURHP];
						CGame.maxshowHP = property[PRO_MAXHP];
					}
					hurtShowTime--;
				}
			}

			if (CGame.isShowTip) {
				UIUtil.promptString(g, CGame.tipToShow);
			}

		}

	}

	/**
	 * 外面祖册精灵
	 * 
	 * @param obj
	 */
	public void registerObject(XObject obj) {
		short indexID = obj.baseInfo[1];
		// Ids beyond the 127 slots are dropped.
		if (pActor < actorInField.length) {

			actorInField[pActor++] = indexID;
		}
	}

	@Override
	public void setAction() {
		if (baseInfo[3] < ACTION_ID_MAP.length) {
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}

	}

	@Override
	public void setState(short tempState) {
		preState = baseInfo[3];
		baseInfo[3] = tempState;
		logicRunTime = 0;
		setAction();
	}

	public void active() {

	}

}
