/*
 * Drives the player's hero in battle and on the big map: the per-frame action() ticks timers, a
 * mohua meter, knock-up motion, regeneration and skill cooldowns, turns key input into an order
 * through getActionType, and dispatches on the state code in baseInfo[3] to a do* handler.
 * Handlers change state only through setState, which checks skill, cooldown and MP rules, plays
 * sounds, and calls setAction to pick the animation. Equipment, items and pets live in three
 * Hashtables keyed by the String form of each object's key. Slots 22 to 27 of property hold slot
 * numbers into equipsPart, which stores equipped keys. updatePro rebuilds stats from the level
 * formula, worn equipment, training, titles and the SLZF boost, and paint performs level-ups and
 * combo and critical effects.
 */
package yc.game;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.yc.framework.plugin.virtualdevice.VirtualDevice;
import yc.android.ResName;
import app.message.MessageSMS;
import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

/**
 * The hero needs initProperty or cleanHero before its first action(), because the constructor
 * leaves skills null and action() walks skills every frame.
 */
public class XHero extends XObject {
	public static final int GOODS_NUM = 5000;
	public static final int HURTBASETIME = 50;
	public static final int MAXLIANJI = 3;
	public static final int MAXTILI = 300;
	public static final int SLZFMaxTime = 200;
	public static final int TEACH_LEVEL_SV = 5;
	/**
	 * State codes kept in baseInfo[3]. Skill states come in runs of three per skill, one per skill
	 * level, and SKILL_ID maps a skill index and its level to the right code.
	 */
	public static final byte ST_OBJ_STAND = 0;
	public static final byte ST_OBJ_MOVE = 1;
	public static final byte ST_OBJ_WAIT = 2;
	public static final byte ST_OBJ_RUN = 3;
	public static final byte ST_OBJ_STAND_ATTACK1 = 4;
	public static final byte ST_OBJ_STAND_ATTACK2 = 5;
	public static final byte ST_OBJ_STAND_ATTACK3 = 6;
	public static final byte ST_OBJ_STAND_ATTACK4 = 7;
	public static final byte ST_OBJ_RUN_STAND_ATTACK1 = 8;
	public static final byte ST_OBJ_RUN_STAND_ATTACK2 = 9;
	public static final byte ST_OBJ_RUN_STAND_ATTACK3 = 10;
	public static final byte ST_OBJ_RUN_STAND_ATTACK4 = 11;
	public static final byte ST_OBJ_COLLECT = 12;
	public static final byte ST_OBJ_RECOVERY = 13;
	public static final byte ST_OBJ_STAND_HURT1 = 14;
	public static final byte ST_OBJ_STAND_HURT2 = 15;
	public static final byte ST_OBJ_STAND_HURT3 = 16;
	public static final byte ST_OBJ_UP = 17;
	public static final byte ST_OBJ_DIE = 18;
	public static final byte ST_OBJ_LIE = 19;
	public static final byte ST_OBJ_RUN_SKILL_SHOW = 20;
	public static final byte ST_OBJ_SKILL1_1 = 21;
	public static final byte ST_OBJ_SKILL1_2 = 22;
	public static final byte ST_OBJ_SKILL1_3 = 23;
	public static final byte ST_OBJ_SKILL2_1 = 24;
	public static final byte ST_OBJ_SKILL2_2 = 25;
	public static final byte ST_OBJ_SKILL2_3 = 26;
	public static final byte ST_OBJ_SKILL3_1 = 27;
	public static final byte ST_OBJ_SKILL3_2 = 28;
	public static final byte ST_OBJ_SKILL3_3 = 29;
	public static final byte ST_OBJ_SKILL4_1 = 30;
	public static final byte ST_OBJ_SKILL4_2 = 31;
	public static final byte ST_OBJ_SKILL4_3 = 32;
	public static final byte ST_OBJ_SKILL5_1 = 33;
	public static final byte ST_OBJ_SKILL5_2 = 34;
	public static final byte ST_OBJ_SKILL5_3 = 35;
	public static final byte ST_OBJ_SKILL6_1 = 36;
	public static final byte ST_OBJ_SKILL6_2 = 37;
	public static final byte ST_OBJ_SKILL6_3 = 38;
	public static final byte ST_OBJ_SKILL7_1 = 39;
	public static final byte ST_OBJ_SKILL7_2 = 40;
	public static final byte ST_OBJ_SKILL7_3 = 41;

	public static final byte ST_BIGMAP_STAND_U = 0;
	public static final byte ST_BIGMAP_STAND_D = 1;
	public static final byte ST_BIGMAP_STAND_L = 2;
	public static final byte ST_BIGMAP_STAND_R = 3;
	public static final byte ST_BIGMAP_RUN_U = 5;
	public static final byte ST_BIGMAP_RUN_D = 6;

	public static final byte ST_BIGMAP_RUN_L = 7;
	public static final byte ST_BIGMAP_RUN_R = 8;

	/**
	 * Orders written into order by getActionType and actionInBigMap. The do* handlers switch on
	 * them, and doStand resets order to ORDER_STAND after acting on it, so each order is used
	 * once.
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
	public static final int ORDER_JUMP = 17;
	public static final int ORDER_ATTACK = 18;
	public static final int ORDER_SKILL1 = 19;
	public static final int ORDER_SKILL2 = 20;
	public static final int ORDER_SKILL3 = 21;
	public static final int ORDER_SKILL4 = 22;
	public static final int ORDER_UP_ATTACK = 23;
	public static final int ORDER_DOWN_ATTACK = 24;
	public static final int ORDER_LEFT_ATTACK = 25;
	public static final int ORDER_RIGHT_ATTACK = 26;
	public static final byte PILL_RED = 0;
	public static final byte PILL_BLUE = 1;
	public static final byte PILL_RED_BLUE = 3;
	/**
	 * Index constants into the inherited property array of length PRO_LENGTH. Much of this class
	 * indexes property with literal numbers: [0] is the level, [1] the movement speed, [2]/[3]
	 * current and maximum HP, [4]/[5] current and maximum MP, [6] attack, [7] defence and [8]
	 * critical chance. Slots 22 to 27 hold slot numbers 0 to 5 into equipsPart, and slot index+6
	 * (28 to 33) holds the matching level.
	 */
	public static final byte PRO_INDEX_HP = 0;
	public static final byte PRO_INDEX_MAX_HP = 1;
	public static final byte PRO_INDEX_MP = 2;
	public static final byte PRO_INDEX_MAX_MP = 3;
	public static final byte PRO_INDEX_ATT = 4;
	public static final byte PRO_INDEX_DEF = 5;
	public static final byte PRO_INDEX_DOUBLE = 6;
	public static final byte PRO_INDEX_EVADE = 7;
	public static final byte PRO_INDEX_LUCK = 8;
	public static final byte PRO_INDEX_ATT_UP = 9;
	public static final byte PRO_INDEX_DEF_UP = 10;
	public static final byte PRO_INDEX_EXP_NEED = 11;
	public static final byte PRO_INDEX_EXP = 19;
	public static final byte PRO_INDEX_WEAPON = 22;
	public static final byte PRO_INDEX_LORICAE = 23;
	public static final byte PRO_INDEX_SHOES = 24;
	public static final byte PRO_INDEX_RING = 25;
	public static final byte RPO_INDEX_JADE2 = 27;
	public static final byte PRO_INDEX_JADE = 26;
	public static final byte PRO_BASIC_LEN = 12;
	public static final byte PRO_CARTRIDGE_CLIP = 14;
	public static final byte PRO_OBJ_LIFT = 15;
	public static final byte PRO_OBJ_ISDRIVE = 16;
	public static final byte PRO_OBJ_MPDELETE = 17;
	public static final byte PRO_OBJ_MPRECOVERY = 18;
	public static final int PRO_OBJ_VOCATION = 20;
	public static final int PRO_EXTRA_SPEED = 21;
	public static final int PRO_LORICAE_LEVEL = 29;
	public static final int PRO_WEAPON_LEVEL = 28;
	public static final int PRO_RING_LEVEL = 31;
	public static final int PRO_JADE_LEVEL = 32;
	public static final int PRO_JADE2_LEVEL = 33;
	public static final int PRO_PROTENCIAL = 35;
	public static final int PRO_SHOES_LEVEL = 30;
	public static final int PRO_STRENGTH = 36;
	public static final int PRO_DEXTERITY = 37;
	public static final int PRO_ENDURANCE = 38;
	public static final int PRO_PRECISION = 39;
	public static final int PRO_PROPERTY_POINTS = 40;
	public static final int PRO_EVADE = 41;
	public static final int PRO_SLOW = 42;
	public static final int PRO_DIZZINESS = 43;
	public static final int PRO_BURN = 44;
	public static final int PRO_FROZEN = 45;
	public static final int PRO_POISON = 46;
	public static final int PRO_TILI = 47;
	public static final int PRO_MOHUA = 48;
	public static final int PRO_MAX_MOHUA = 49;
	public static final int PRO_WeaponADD = 50;
	public static final int PRO_LUCKY = 34;
	public static final int PRO_MohuaSub = 51;
	public static final int PRO_MohuaAdd = 52;
	public static final int PRO_MohuaSubHP = 53;
	public static final byte PRO_LENGTH = 54;
	public static final int ORDER_GRASP = 29;
	public static final int ORDER_SKILL5 = 30;
	public static final int ORDER_SKILL6 = 31;
	/**
	 * Codes returned by useItem, which are also indexes into USE_RESULT. NO_LEVEL, NOT_VOCATION
	 * and HAS_PUT_ON index PUT_ON_RESULT for equip tips.
	 */
	public static final byte USE_SUCC = 0;
	public static final byte USE_NO_ITEM = 1;
	public static final byte USE_MP_ENOUGHT = 2;
	public static final byte USE_HP_ENOUGHT = 3;
	public static final byte USE_TILI_ENOUGHT = 4;
	public static final int NO_LEVEL = 1;
	public static final int NOT_VOCATION = 2;
	public static final int HAS_PUT_ON = 3;
	public static final int PUT_ON_SUCC = 0;
	public static final int IS_DEMO_EQUIP = 4;
	/**
	 * Type codes passed to updatePro. Only 0 and 7 make updatePro refill HP and MP to their new
	 * maximums; other types keep the current values and only clamp them.
	 */
	public static final byte TYPE_LEVEL_UP = 0;
	public static final byte TYPE_EQUIP = 1;
	public static final byte TYPE_SKILL = 2;
	public static final byte TYPE_LOAD_MAP = 3;
	public static final byte TYPE_INTO_TEACH_MODE = 4;
	public static final byte TYPE_OTHER = 4;
	public static final byte TYPE_PET_SKILL = 5;
	public static final byte TYPE_USE_ITEM = 6;
	public static final byte TYPE_REVIVE = 7;
	public static final byte TYPE_PEIYANG = 8;
	public static final short hero_1 = 0;
	public static final short hero_2 = 1;
	public static final short hero_3 = 2;
	/**
	 * One row per state code 0 to 42, each holding the animation action to play. setAction reads
	 * ACTION_ID_MAP[state][0] and skips the call when the entry is negative.
	 */
	public static final short[][] ACTION_ID_MAP = { { 0 }, { 1 }, { 2 }, { 3 },
			{ 4 }, { 5 }, { 6 }, { 7 }, { 8 }, { 9 }, { 10 }, { 11 },
			{ 12 }, { 13 }, { 14 }, { 15 }, { 16 }, { 17 }, { 18 }, { 19 },
			{ 20 }, { 21 }, { 22 }, { 23 }, { 24 }, { 25 }, { 26 }, { 27 },
			{ 28 }, { 29 }, { 30 }, { 31 }, { 32 }, { 33 }, { 34 }, { 35 },
			{ 36 }, { 37 }, { 38 }, { 39 }, { 40 }, { 41 }, { 42 } };
	public static int att1;
	public static int att2;
	public static boolean isShapeShift;
	public static CGoods curGood;
	/** 当前技能的阶段 */
	public static int curSkillPase;
	static int maxHitCombo;
	/**
	 * Percentage added to hurtEnemyS damage: p_hurt = guwuADD * base / 100 + base, so 25 turns a
	 * base of 200 into 250.
	 */
	public static int guwuADD;
	public static int suitId_wuqi;
	public static final int SKILL_COUNT = 8;
	public static final int SKILL_0LIUYINJIAN = 0;
	public static final int SKILL_1QINGYUNJIANJUE = 1;
	public static final int SKILL_2 = 2;
	public static final int SKILL_3YUJIANJUE = 3;
	public static final int SKILL_4 = 4;
	public static final int SKILL_5 = 5;
	public static final int SKILL_6TIANDIWUJI = 6;
	public static final int SKILL_7WUXINGXIANSHU = 7;
	public static final int SKILL_8 = 8;
	public static final int SKILL_9 = 9;
	public static final int SKILL_xmr_0 = 0;
	public static final int SKILL_xmr_1 = 1;
	public static final int SKILL_xmr_2 = 2;
	public static final int SKILL_xmr_3 = 3;
	public static final int SKILL_xmr_4 = 4;
	public static final int SKILL_xmr_5 = 5;
	public static final int SKILL_xmr_6 = 6;
	public static final int SKILL_xmr_7 = 7;
	static boolean unusedFlag;
	static boolean showComboText;
	static boolean critHit;
	static boolean normalHit;
	static int paintTimer;
	static int lastHitX;
	static int lastHitY;
	public static short[] ainId = { 0, 1, 2 };
	public static int die_enemy_num = 0;
	/**
	 * Training points per stat, in the PRO_ADD_* order. updatePro multiplies each by the matching
	 * peiYangADD entry, so 3 points in max HP add 30.
	 */
	public static int[] peiyangChange = new int[6];
	/**
	 * Rises by 5 per level gained in LevelUp and is set back to 5 by initProperty.
	 */
	public static int peiyangCount = 100;
	public static final int PRO_ADD_MAXHP = 0;
	public static final int PRO_ADD_MAXMP = 1;
	public static final int PRO_ADD_MAXATT = 2;
	public static final int PRO_ADD_MAXDEFENCE = 3;
	public static final int PRO_ADD_MAXCRITIAL = 4;
	public static final int PRO_ADD_MAXRECOVERY_PROBABILITY = 5;
	public static final int peiYangADD[] = { 10, 9, 8, 7, 6, 5 };
	/**
	 * Stat bonuses that come from skills. updatePro reads entries 3, 5, 6, 7 and 8, and upSkillADD
	 * writes entry 6.
	 */
	public static int SKILL_PROS[] = new int[12];
	public static int maxHurt = 0;
	public static short MAXLEVEL = 99;
	public static boolean isWuDi = false;
	public static boolean enemyNearByHero = false;
	public static boolean isAutoCure = true;
	public static byte petSkillTimeCount = 0;
	/**
	 * Set to 200 or 0 by addSLZF. While it is positive, updatePro raises max HP, MP, attack,
	 * defence and critical chance, regeneration in action() adds one more slot-4 point, and
	 * hurtEnemyS skips the dodge roll for targets outside states 3, 4, 5 and 7.
	 */
	public static int SLZFTime = 0;
	public static boolean autoPick = false;
	public static Image[][] img_equipid = new Image[4][2];
	public static Image[][] img_equipreal = new Image[4][2];
	private static final int SCREEN_WIDTH_X3 = dConfig.SF_WIDTH * 3;
	// ACTION_INFO 各列下标
	public static int INDEX = 0;
	/**
	 * Columns of each ACTION_INFO row: INDEX is progress into the matching ACTION_ORDER key list
	 * (-2 marks the row disabled, -1 complete), LEVEL is its priority, TIME counts frames since
	 * the last progress, IS_CONT says whether holding the last key keeps the order alive, ORDER_ID
	 * is the order it produces, and KEY_DELAY is how many frames of waiting reset the progress.
	 */
	public static int LEVEL = 1;
	public static int TIME = 2;
	public static int IS_CONT = 3;
	public static int ORDER_ID = 4;
	public static int KEY_DELAY = 5;
	/**
	 * While set, setState ignores the requested state: it runs hurtEnemyS and, once the current
	 * action ends, clears the flag and puts the hero back in ST_OBJ_STAND.
	 */
	public static boolean doFUHUOSkill = false;
	public static boolean needNoHP = false;
	public static final String[] PUT_ON_RESULT = { "装备成功!", "等级不够!",
			"这是其它职业的装备!", "这件装备你已经穿上了!" };
	public static final String[] USE_RESULT = { "使用成功!", "没有此物品!",
			"魔法值已满!", "生命值已满!", "体力值已满" };
	public static boolean isFromBox = false;

	public String Hero_tipToShow;
	public short animationInBigMap;
	public int attackId;
	public boolean bInBigMap;
	public boolean beHurt;
	int pendingCount;
	public boolean changeSkill;
	public boolean couldSummon;
	public int curExp;
	public int curNeedExp;
	public int curSkillID;
	int totalDamageTaken;
	int hitComboCount;
	int battleRecord;
	public int guwu_X;
	public int guwu_Y;
	boolean lieSkillArmed;
	public boolean haveAthwart;
	/**
	 * Ground height for a knock-up. action() copies the current y into it while the hero is on the
	 * ground and snaps y back to it on landing.
	 */
	public short hurtHappendY;
	/**
	 * Combo accumulator. Each hurtEnemyS hit adds HURTBASETIME (50), plus 2 or 3 when a pet is
	 * carried. The shown combo is hurtNumber / 50, and it is cleared once showHurtTime reaches 49.
	 */
	public int hurtNumber;
	public int money;
	public int order;
	boolean skillEffectActive;
	public int play_timer;
	boolean critEffectActive;
	boolean levelUpEffectActive;
	public int shiping_X;
	public int shiping_Y;
	public short speedAZ;
	public short speedZ;
	public int speedZLogicRuntime;
	boolean skillEffectPending;
	int lastOrder;
	boolean levelUpPending;
	public int AIR_DIR = -1;
	public int addHpNum = 10;
	public int addMpNum = 10;
	public short curAinIdCount = 0;
	/**
	 * One entry per slot number 0 to 5. Each entry holds the hsEquipList key of the worn item, or
	 * -1 when the slot is empty.
	 */
	public int[] equipsPart = new int[6];
	public short[][] skillSelected;
	/**
	 * SKILL_ID[skill][level - 1] gives the state that callSkill enters. Row 2 at level 3, for
	 * example, is 29 (ST_OBJ_SKILL3_3).
	 */
	public short[][] SKILL_ID;
	public short[] skillsLevel;
	public final int SHOW_HURTNUMBER_BASE;
	/**
	 * Invulnerability frames. -1 means none. action() counts it down, hurtBy refuses damage while
	 * it is above 0, and canBeHurt requires it to be 0 or less.
	 */
	public int wudiTime;
	public Vector vTask;
	public Skill[] skills;
	short[] skillIdCache;
	public int[] PROS;
	/**
	 * Permanent stat gains from items, filled by useItem's default branch. updatePro adds only
	 * entries 0 and 1 into PROS.
	 */
	public short[] propertyChangeByItem;
	/**
	 * Frames since the hero was last in an attack, skill or death state. action() zeroes it in
	 * those states, and doRest uses it to pace healing.
	 */
	int idleTimer;
	int orderDelay;
	boolean hitThisFrame;
	/**
	 * Attack presses queued during a combo. doStandAttack and doRunStandAttack use one each time
	 * an attack animation ends to move on to the next hit.
	 */
	int attackChain;
	public short[] effAsc;
	public short[] titleAsc;
	public short[] ShipingAsc;
	public short[] guwuAsc;
	/**
	 * Frames since the last landed hit, stopped at 49. hurtEnemyS sets it to 0, paint raises it
	 * while it is below 49, and action() clears hurtNumber when it sits at 49.
	 */
	public int showHurtTime;
	/**
	 * Key lists for the combo rows. Each entry is a key mask passed to Key.IsKeyHold, and row i
	 * lines up with ACTION_INFO row i.
	 */
	public int[][] ACTION_ORDER;
	/**
	 * Per-row combo state; see the column indexes. Row 0 starts at INDEX -2, so the resets in
	 * initActionOreder leave it alone.
	 */
	public int[][] ACTION_INFO;
	/**
	 * objList index of the enemy picked by getCanHurtOneEnemy, or -1. The grab and pull logic
	 * reads it, and several setState cases clear it.
	 */
	int targetIndex;
	public boolean Hero_isShowTip;
	/**
	 * All three inventories map String.valueOf(key) to the object, so the same key must be used to
	 * put, look up and remove an entry.
	 */
	public Hashtable hsEquipList;
	public Hashtable hsItemList;
	public Hashtable hsPetList;
	public CPet carryPet;
	public int addPetIndex;
	boolean enabled;
	int maxSameKey;
	public int swapGoodKey;
	public int swapGoodID;
	/**
	 * -2 is an ID no goods use. putOnEquip sets it to the data ID being worn and resets it to -2,
	 * together with swapGoodID, when it finishes.
	 */
	public int curGoodID;
	int killCount;

	/**
	 * Fills instance defaults only. skills stays null and property comes from initProperty or
	 * cleanHero, which must run before the first action() or paint.
	 */
	public XHero() {
		skillSelected = new short[][] { { 0, 3, 6, 9 }, { 1, 4, 7, 10 },
				{ 2, 5, 8, 11 } };
		SKILL_ID = new short[][] { { 21, 22, 23 }, { 24, 25, 26 },
				{ 27, 28, 29 }, { 30, 31, 32 }, { 33, 34, 35 }, { 36, 37, 38 } };
		skillsLevel = new short[4];
		SHOW_HURTNUMBER_BASE = 2;
		wudiTime = -1;
		vTask = new Vector();
		skills = null;
		skillIdCache = null;
		PROS = new int[12];
		propertyChangeByItem = new short[12];
		idleTimer = (int) (CGame.FPS_RATE - 1L);
		orderDelay = 0;
		hitThisFrame = false;
		attackChain = 0;
		effAsc = new short[2];
		titleAsc = new short[2];
		ShipingAsc = new short[2];
		guwuAsc = new short[2];
		showHurtTime = 49;
		// Thirteen key-mask sequences matching the thirteen ACTION_INFO rows. The last four are
		// two-key sequences for the running orders.
		ACTION_ORDER = new int[][] { new int[0], { 32 }, { 128 }, { 2048 },
				{ 8192 }, { 16384 }, { 32768 }, { 262656 }, { 262656 },
				{ 260, 260 }, { 1032, 1032 }, { 65, 65 }, { 4098, 4098 } };
		// Row 0 is disabled with INDEX -2. The skill rows need one key and reset after 6 idle
		// frames, the attack rows use key delay 1, and the running rows are continuous (IS_CONT
		// 1), so holding the second key keeps the run order alive.
		ACTION_INFO = new int[][] {
				{ -2, -1, 0, 1, 0, 1 },
				{ 0, 1, 0, 0, ORDER_SKILL1, 6 },
				{ 0, 1, 0, 0, ORDER_SKILL2, 6 },
				{ 0, 1, 0, 0, ORDER_SKILL3, 6 },
				{ 0, 1, 0, 0, ORDER_SKILL4, 6 },
				{ 0, 1, 0, 0, ORDER_SKILL5, 6 },
				{ 0, 1, 0, 0, ORDER_SKILL6, 6 },
				{ 0, 2, 0, 0, ORDER_ATTACK, 1 },
				{ 0, 2, 0, 1, ORDER_ATTACK, 1 },
				{ 0, 1, 0, 1, ORDER_RUN_LEFT, 6 },
				{ 0, 1, 0, 1, ORDER_RUN_RIGHT, 6 },
				{ 0, 1, 0, 1, ORDER_RUN_UP, 6 },
				{ 0, 1, 0, 1, ORDER_RUN_DOWN, 6 } };
		targetIndex = -1;
		Hero_isShowTip = false;
		hsEquipList = new Hashtable();
		hsItemList = new Hashtable();
		hsPetList = new Hashtable();
		carryPet = null;
		addPetIndex = 0;
		enabled = true;
		maxSameKey = 0;
		swapGoodKey = -1;
		swapGoodID = -1;
		curGoodID = -2;// 设置不存在的id
		killCount = 0;
	}

	public static void achievementSuit(int p_cod) {
	}

	/**
	 * Returns the same instance it was given, or null for null; no copy is made.
	 */
	public static XHero getSavedInfo(XHero p_hero) {
		if (p_hero == null)
			return null;
		XHero xHero = p_hero;
		return xHero;
	}

	/**
	 * Alternates between two gunshot sounds by parity: attack steps 0 and 2 play xmr_gun1, steps 1
	 * and 3 play xmr_gun1 + 1.
	 */
	private static void playGunSfx(int parm) {
		SoundManage.sfxpool.playSfx(SfxID.xmr_gun1 + parm % 2, 1);
	}

	/**
	 * Takes the current image of part 0 of the first animation as the first equipment image.
	 */
	public static void huanZhuang(Graphics g) {
		if (Animation.aniMLGs[0].curImage != null) {
			if (img_equipreal[0] == null)
				img_equipreal[0][0] = Tools.loadImage("buygame");
			img_equipid[0][0] = Animation.aniMLGs[0].curImage;
		}
	}

	/**
	 * Raises the level by `level`, capped at 150. Starting at 148 with a request of 5 gives 2
	 * levels, and a hero already at 150 gets a tip and no change.
	 */
	public void LevelUp(int level) {
		SoundManage.sfxpool.playSfx(SfxID.xmr_shengji, 1);
		if (property[0] + level > 150) {
			level = 150 - property[0];
			GameTips.setStrTips1("等级最高150级");
		}

		if (level == 0) {
			CGame.addTips("等级已满");
			return;
		}

		// Records the 11 formula values at the old level, skipping index 11, which is the
		// experience needed. The new-level values are then compared with these so that only the
		// difference is added to the current stats.
		short oldV[] = new short[12];
		for (int i = 0; i < 12; i++) {
			if (i != 11) {
				oldV[i] = (short) getRoleFormulaParam(i, -1, -1);
			}
		}
		property[0] = property[0] + level;
		AchievementRecord.updatePersonalRecord((byte) 2);
		short newV[] = new short[12];
		for (int i = 0; i < 12; i++) {
			int upRate = getRoleFormulaParam(i, -1, -1);
			if (i == 11) {
				curNeedExp = upRate;
			} else {
				newV[i] = (short) upRate;
			}
		}
		property[34] += newV[8] - oldV[8];
		property[3] += newV[1] - oldV[1];
		property[5] += newV[3] - oldV[3];
		property[6] += newV[4] - oldV[4];
		property[7] += newV[5] - oldV[5];
		property[6] += property[6] * (newV[9] - oldV[9]) / 100;
		property[7] += property[7] * (newV[10] - oldV[10]) / 100;
		property[8] += newV[6] - oldV[6];

		property[41] += newV[7] - oldV[7];

		property[11] += 1 * level;

		CGame.levelUpCounter = 0;
		levelUpPending = true;

		peiyangCount += 5 * level;
		// updatePro(0) then recomputes slots 3, 5, 6, 7, 8 and 13 from scratch and refills HP and
		// MP to the new maximums.
		updatePro((byte) 0);
	}

	/**
	 * Runs once per frame. The order of steps matters: input is read before the state handler
	 * runs, and the handler may change state through setState before regeneration, pet handling
	 * and frame skipping happen.
	 */
	@Override
	public boolean action() {
		CGame.curBattleTimer--;
		CGame.curSummonTimer--;
		UI_System.maxBattleTime++;
		// On the big map only walking is handled, and the rest of the battle logic is skipped.
		if (!this.bInBigMap) {
			if (!MessageSMS.isbuygame) {
				// PRO_INDEX_MP and PRO_INDEX_MAX_MP have the values 2 and 3, so while isbuygame is
				// false slot 2 is refilled from slot 3 every frame.
				property[PRO_INDEX_MP] = (short) property[PRO_INDEX_MAX_MP];
			}

			// The mohua meter only changes when neither flag 8192 nor flag 16384 is set, and it is
			// frozen during the transformation state (isChangeBody).
			if (!this.checkFlag(8192) && !this.checkFlag(16384)) {
				if (isShapeShift) {
					// While transformed, every PRO_MohuaSub frames the hero loses 1 mohua and
					// PRO_MohuaSubHP HP. The purchase doubles the interval, so the default of 2
					// becomes 4.
					int insterval = property[PRO_MohuaSub];
					if (MessageSMS.hasBuyMohua()) {
						insterval = property[PRO_MohuaSub] * 2;
					}
					if (CGame.curBattleTimer % (insterval) == 0) {
						if (!isChangeBody()) {
							addMohua(-1);
							addHP(-this.property[PRO_MohuaSubHP], false);
						}
					}
				} else {
					// While not transformed, the hero gains 1 mohua every PRO_MohuaAdd frames (15
					// by default). The purchase halves the interval to 7. The halved value is used
					// as a modulus, so it must not reach 0.
					int insterval2 = property[PRO_MohuaAdd];
					if (MessageSMS.hasBuyMohua()) {
						insterval2 = property[PRO_MohuaAdd] / 2;
					}
					if (CGame.curBattleTimer % (insterval2) == 0) {
						if (!isChangeBody()) {
							// 变身中不回魔化值
							addMohua(1);
						}
					}
				}
			}
			// Knock-up motion is applied on every second frame: y moves by speedZ and speedZ grows
			// by speedAZ. The hero lands when y reaches the ground height or no acceleration was
			// given.
			if (this.beHurt) {
				if (speedZLogicRuntime % 2 == 0) {
					baseInfo[9] += speedZ;
					speedZ += speedAZ;
				}
				// On landing, STAND_HURT2 turns into lying down, and baseInfo[4], which hurtBy set
				// to 100, goes back to 0.
				if (baseInfo[9] >= hurtHappendY || speedAZ == 0) {
					baseInfo[9] = hurtHappendY;

					if (baseInfo[3] == ST_OBJ_STAND_HURT2) {
						setState((short) ST_OBJ_LIE);
					}

					this.baseInfo[4] = 0;
					beHurt = false;
				}
				speedZLogicRuntime++;
			} else {
				hurtHappendY = baseInfo[9];
			}
		} else {
			actionInBigMap();
			return false;
		}
		idleTimer++;
		// Any attack, skill or death state resets the idle counter that doRest uses.
		switch (baseInfo[3]) {
		case ST_OBJ_STAND_ATTACK1:
		case ST_OBJ_STAND_ATTACK2:
		case ST_OBJ_STAND_ATTACK3:
		case ST_OBJ_STAND_ATTACK4:
		case ST_OBJ_RUN_STAND_ATTACK1:
		case ST_OBJ_RUN_STAND_ATTACK2:
		case ST_OBJ_RUN_STAND_ATTACK3:
		case ST_OBJ_DIE:
		case ST_OBJ_RUN_SKILL_SHOW:
		case ST_OBJ_SKILL1_1:
		case ST_OBJ_SKILL1_2:
		case ST_OBJ_SKILL1_3:
		case ST_OBJ_SKILL2_1:
		case ST_OBJ_SKILL2_2:
		case ST_OBJ_SKILL2_3:
		case ST_OBJ_SKILL3_1:
		case ST_OBJ_SKILL3_2:
		case ST_OBJ_SKILL3_3:
		case ST_OBJ_SKILL4_1:
		case ST_OBJ_SKILL4_2:
		case ST_OBJ_SKILL4_3:
		case ST_OBJ_SKILL5_1:
		case ST_OBJ_SKILL5_2:
		case ST_OBJ_SKILL5_3:
		case ST_OBJ_SKILL6_1:
		case ST_OBJ_SKILL6_2:
		case ST_OBJ_SKILL6_3:
			idleTimer = 0;
			break;
		}

		// 处理技能cd
		for (int i = 0; i < skills.length; i++) {
			// Cooldowns of learned skills drop by one per frame. cdState switches from 0 to 1 on
			// the frame the cooldown reaches exactly 0.
			if (skills[i].hasLearn()) {
				skills[i].setCDTime(skills[i].getCDTime() - 1);
				if (skills[i].cdState == 0 && skills[i].getCDTime() == 0) {
					skills[i].cdState = 1;
				}
			}
		}
		// Combo progress only moves on frames with a key down. getActionType then turns completed
		// combos and held keys into this frame's order.
		if (Key.IsAnyKeyPressed()) {
			updataActionOreder(); // 当有按键按下时才进行处理
		}
		getActionType();
		updataFaceAndForDir();
		int nowAttKey = getAttackFrameReserve();

		// Attack frames with reserve 6 or 7 spawn a particle. Its id is the frame's hurt id, plus
		// 16 for vocation 1 or 22 for vocation 2, so hurt id 3 with vocation 2 gives particle 25.
		if (nowAttKey == 6 || nowAttKey == 7) {
			int p_hurtId = CGame.animations[baseInfo[6]]
					.getAttackFrameHurtID(baseInfo[7], asc[0]);
			if (property[PRO_OBJ_VOCATION] == 1) {
				p_hurtId += 16;
			} else if (property[PRO_OBJ_VOCATION] == 2) {
				p_hurtId += 22;
			}
			XParticle.creatParticle((short) p_hurtId, this);
		}

		// 连击判断
		if (hurtNumber / HURTBASETIME > hitComboCount) {
			// Records the highest combo reached, where 7 hits (hurtNumber 350) give 7, and mirrors
			// it into the battle result screen.
			hitComboCount = hurtNumber / HURTBASETIME;
			UI_System.maxBattleLianji = hitComboCount;
		}

		if (hitComboCount > maxHitCombo) {
			maxHitCombo = hitComboCount;
		}

		// showHurtTime stays at 49 only when no hit landed for 49 painted frames, and that is when
		// the combo is dropped.
		if (showHurtTime % 50 == 49) {
			hurtNumber = 0;
		}
		// On key frames, attack reserves other than 2, 3 and 4 step the hero forward. Those three
		// are moved by hurtEnemyS instead.
		if (this.isKeyFrame()) {
			int attID = this.getAttackFrameReserve();
			if (attID != 2 && attID != 3 && attID != 4) {
				this.moveAttackDistance();
			}
		}

		if (this.wudiTime >= 0) {
			wudiTime--;
		}
		// STAND_HURT1 goes to doStandHurt3, which ends lying down. STAND_HURT2 and STAND_HURT3 go
		// to doStandHurt, which ends standing. State 100 is scripted auto-movement.
		switch (baseInfo[3]) {
		case ST_OBJ_STAND:
		case ST_OBJ_WAIT:
			doStand();
			break;
		case ST_OBJ_MOVE:
			doMove();
			break;
		case ST_OBJ_RUN:
			doRun();
			break;
		case ST_OBJ_STAND_ATTACK1:
		case ST_OBJ_STAND_ATTACK2:
		case ST_OBJ_STAND_ATTACK3:
		case ST_OBJ_STAND_ATTACK4:
			doStandAttack();
			break;
		case ST_OBJ_RUN_STAND_ATTACK1:
		case ST_OBJ_RUN_STAND_ATTACK2:
		case ST_OBJ_RUN_STAND_ATTACK3:
		case ST_OBJ_RUN_STAND_ATTACK4:
			doRunStandAttack();
			break;
		case ST_OBJ_COLLECT:
			doCollect();
			break;
		case ST_OBJ_RECOVERY:
			doRecovery();
			break;
		case ST_OBJ_STAND_HURT1:
			doStandHurt3();
			break;
		case ST_OBJ_STAND_HURT2:
		case ST_OBJ_STAND_HURT3:
			doStandHurt();
			break;
		case ST_OBJ_UP:
			doUp();
			break;
		case ST_OBJ_DIE:
			doDie();
			break;
		case ST_OBJ_LIE:
			doLie();
			break;
		case ST_OBJ_RUN_SKILL_SHOW:
			// The transformation animation keeps the hero invulnerable. When it ends, isShapeShift
			// flips and the animation (49 or 0), UI layout, suit info and systemVariates[60] all
			// switch together. Turning back adds 20 invulnerable frames.
			this.wudiTime = 5;
			if (isActionOver()) {
				isShapeShift = !isShapeShift;
				if (isShapeShift) {
					VirtualDevice.startPulse();
					this.baseInfo[6] = 49;
					ScreenUI.setNextUI(1);
					suitInfo = CGame.animations[this.baseInfo[6]]
							.getDefaultMLGInfo();
					UI_System.exit_Form_zhuanbei_C();
					CGame.systemVariates[60] = 1;
					AchievementRecord.changeBodyCount++;
				} else {
					this.wudiTime = 20;
					this.baseInfo[6] = 0;
					ScreenUI.setNextUI(0);
					suitInfo = CGame.animations[this.baseInfo[6]]
							.getDefaultMLGInfo();
					UI_System.exit_Form_zhuanbei_C();
					CGame.systemVariates[60] = 0;
				}
				setState((short) ST_OBJ_STAND);
			}
			break;
		case ST_OBJ_SKILL1_1:
		case ST_OBJ_SKILL1_2:
		case ST_OBJ_SKILL1_3:

		case ST_OBJ_SKILL2_1:
		case ST_OBJ_SKILL2_2:
		case ST_OBJ_SKILL2_3:

		case ST_OBJ_SKILL3_1:
		case ST_OBJ_SKILL3_2:
		case ST_OBJ_SKILL3_3:

		case ST_OBJ_SKILL4_1:
		case ST_OBJ_SKILL4_2:
		case ST_OBJ_SKILL4_3:

		case ST_OBJ_SKILL5_1:
		case ST_OBJ_SKILL5_2:
		case ST_OBJ_SKILL5_3:

		case ST_OBJ_SKILL6_1:
		case ST_OBJ_SKILL6_2:
		case ST_OBJ_SKILL6_3:
			doSkill();
			break;
		case 100:
			doAutoMove();
			break;
		default:
			break;
		}

		// 系统时间回血
		int regenininterval = 30;
		// Every 30 frames (15 with the purchase), slots 2 and 4 regain 1 point each, then are
		// clamped. The timer counts down, and the zero check stops this from firing when it sits
		// at exactly 0; negative multiples such as -30 still match, because -30 % 30 == 0.
		if (MessageSMS.hasBuyResume()) {
			regenininterval = 15;
		}
		if (CGame.curBattleTimer % regenininterval == 0
				&& CGame.curBattleTimer != 0) {
			property[2]++;
			property[4]++;
			if (SLZFTime > 0) {
				property[4] += 1;
			}
			adjustHPMP();
		}

		// A dissolve request from the UI puts the carried pet into state 8 and clears the request.
		if (carryPet != null) {
			if (UI_System.needDissolvePet()) {
				carryPet.setState((short) 8);
				UI_System.pointDissolve = false;
			}
		}

		// Set by disbandPet or summonPet and handled once: the shared CGame.pet gets the chosen
		// animation and ID, becomes the carried pet and enters state 7.
		if (couldSummon) {
			couldSummon = false;
			CGame.pet.baseInfo[6] = UI_System.curXLAniID;
			CGame.curHero.carryAPet(CGame.pet);
			CGame.curHero.carryPet.baseInfo[6] = UI_System.curXLAniID;
			CGame.curHero.carryPet.setPetID(UI_System.curXLIndex);
			CGame.curHero.carryPet.setState((short) 7);
		}

		// When flag 8 is set and an attack key frame hit nothing, the animation counter asc[1]
		// jumps ahead by the frame's skip number.
		if (checkFlag(8)
				&& this.isKeyFrame()
				&& !this.hitThisFrame) {
			this.asc[1] += this.getAttackFrameSkipNum();
		}
		return false;
	}

	/**
	 * Entering the big map sets flags 16 and 8 and puts the camera on the hero, offset by 320 and
	 * 192. Entering a battle map restores the respawn point from herosBaseInfo[0].
	 */
	public void intoNewLevMap(boolean bigMap) {
		if (bigMap) {
			this.bInBigMap = true;
			this.setFlag(16);
			this.setFlag(8);
			this.setState((short) 0);
			CGame.setCameraFollowBy(this, 15);
			CGame.setCameraXY(baseInfo[8] - 320, baseInfo[9] - 192);
		} else {
			bInBigMap = false;
			this.baseInfo[4] = 0;
			this.setState((short) 0);
			pointerFirstBornX = CGame.herosBaseInfo[0][8];
			pointerFirstBornY = CGame.herosBaseInfo[0][9];
		}
	}

	/** 在大地图上行走 */
	public void actionInBigMap() {
		// Speed is fixed at 6, and only the four straight orders change direction. ORDER_STAND
		// returns without moving, while other orders keep the last for_dir and still take a step.
		property[1] = 6;
		getActionType();

		switch (order) {
		case 0:
			return;
		case 1:
			baseInfo[7] = 0;
			for_dir = 2;
			break;
		case 2:
			baseInfo[7] = 0;
			for_dir = 3;
			break;
		case 3:
			baseInfo[7] = 0;
			for_dir = 0;
			nextFace = (short) ((getFaceWithDir(this.for_dir) + 1) % 2);
			setFace();
			break;
		case 4:
			baseInfo[7] = 0;
			for_dir = 1;
			nextFace = (short) ((getFaceWithDir(this.for_dir) + 1) % 2);
			setFace();
			break;
		}
		if (baseInfo[15] != for_dir) {
			setDir();
		}
		moveAStepTowards(this.baseInfo[15], property[1], property[1]);
	}

	/**
	 * Finds the highest key among owned equipment with the same data ID. The new item's
	 * property[3] becomes its own key when there is no copy, otherwise that highest key plus 100,
	 * so copies at 12 and 112 lead to 212. It is then stored under String.valueOf(getKey()) with a
	 * count of 1.
	 */
	public boolean addAEquip(CGoods equip, boolean isShowTips, Goods pGood) {
		maxSameKey = 0;
		Enumeration enumeration = hsEquipList.elements();
		while (enumeration.hasMoreElements()) {
			CGoods tmpGoods = (CGoods) enumeration.nextElement();
			if (tmpGoods.getDataID() == equip.getDataID()) {
				maxSameKey = tmpGoods.getKey() > maxSameKey ? (int) tmpGoods.getKey()
						: maxSameKey;
			}
		}
		enumeration = hsEquipList.elements();
		while (enumeration.hasMoreElements()) {
			CGoods tmpGoods = (CGoods) enumeration.nextElement();
			if (Data.EQUIP_INFO[equip.property[1]][3] == 0
					&& Data.EQUIP_INFO[tmpGoods.property[1]][3] == 0) {
				continue;
			}
		}
		if (maxSameKey == 0)
			equip.property[3] = equip.getKey();
		else
			equip.property[3] = (short) (maxSameKey + 100);

		equip.property[2] = 1;
		this.hsEquipList.put(String.valueOf(equip.getKey()), equip);
		if (isShowTips) {
			CGame.tips.addElement(new GameTips(5,
					equip.getName(), baseInfo[8], baseInfo[9], pGood));
		}
		return true;
	}

	/** 物品相同时，在有效数值的范围内累加 超过后叠加 */
	public boolean addAItem(CGoods item, boolean isShowTips, Goods pGood) {
		// Stacks hold up to 50. The first matching stack below 50 gains one and the method
		// returns. Otherwise a new stack starts at count 1, with property[3] taken from its own
		// key or from the highest full stack's key plus 200.
		maxSameKey = 0;
		Enumeration key = this.hsItemList.keys();
		while (key.hasMoreElements()) {
			String keyT = (String) key.nextElement();
			CGoods tmpItem = (CGoods) this.hsItemList.get(keyT);
			if ((CGoods.isTheSame(tmpItem, item))) {
				if (tmpItem.property[2] >= 50) {
					maxSameKey = tmpItem.getKey() > maxSameKey ? (int) tmpItem
							.getKey() : maxSameKey;
					continue;
				} else {
					tmpItem.property[2] += 1;
					if (isShowTips) {
						CGame.tips.addElement(new GameTips(4,
								item.getName(), baseInfo[8], baseInfo[9], pGood));
					}

					return true;
				}
			}
		}

		{
			Enumeration enumer = hsItemList.keys();
			while (enumer.hasMoreElements()) {
				String keyStr = (String) enumer.nextElement();
				CGoods goods = (CGoods) hsItemList.get(keyStr);
				if (goods.getDetailType() != 0) {
					goods.getDetailType();
				}
			}
			if (maxSameKey == 0)
				item.property[3] = item.getKey();
			else
				item.property[3] = (short) (maxSameKey + 200);
			item.property[2] = 1;
			this.hsItemList.put(String.valueOf(item.getKey()), item);
		}
		if (isShowTips) {
			CGame.tips.addElement(new GameTips(4,
					item.getName(), baseInfo[8], baseInfo[9], pGood));
		}
		if (isShowTips) {
			CGame.tips.addElement(new GameTips(4,
					item.getName(), baseInfo[8], baseInfo[9], pGood));
		}
		return true;
	}

	/**
	 * Pet ID 0 is special: an existing ID-0 pet only has its count in property[27] raised. Other
	 * pets are keyed by their pet ID for the first copy and by the highest matching key plus 6
	 * after that, so ID 3 gives keys 3, then 9. A null pet returns false.
	 */
	public boolean addAPet(CPet pet) {
		if (pet != null) {
			this.addPetIndex = 0;
			Enumeration key = this.hsPetList.keys();
			CPet tmpPet = null;
			while (key.hasMoreElements()) {
				String keyT = (String) key.nextElement();
				tmpPet = (CPet) this.hsPetList.get(keyT);

				if (tmpPet.getPetID() == 0 && pet.getPetID() == 0) {
					// 默认宠物数量+1
					tmpPet.property[27]++;
					return true;
				}

				if (tmpPet.getPetID() == pet.getPetID()) {
					this.addPetIndex = tmpPet.key > this.addPetIndex ? tmpPet.key
							: this.addPetIndex;
				}

			}

			if (pet.getPetID() == 0) {
				pet.key = 0;
				this.hsPetList.put(String.valueOf(0), pet);
			} else {
				if (this.addPetIndex == 0) {
					pet.key = pet.getPetID();
					this.addPetIndex = pet.getPetID();
				} else
					pet.key = this.addPetIndex + 6;
				this.hsPetList.put(String.valueOf(pet.key), pet);
			}

			return true;

		} else
			return false;
	}

	public void addBeiBaoNum() {
		CGame.curHero.addXuantie(-1);
	}

	/**
	 * Only adds experience. Level-ups happen in paint, which checks curExp against curNeedExp.
	 */
	public void addEXP(int exp) {
		curExp += exp;
	}

	/**
	 * Any non-zero change also shows a type 0 floating number, whatever effect is set to, and
	 * adjustHPMP then clamps the result.
	 */
	public void addHP(int hp, boolean effect) {
		if (hp != 0) {
			property[2] += hp;
			CGame.tips.addElement(new GameTips(0, hp,
					baseInfo[8], baseInfo[9]));
			adjustHPMP();
		}
	}

	/** 物品相同时，在有效数值的范围内累加 超过后叠加 */
	public boolean addItem(CGoods item, int amount, boolean isShowTips, Goods pGood) {
		// Tops up the first matching stack when amount fits under 50. Otherwise the stack with the
		// highest key among those that could not take it is filled to 50, and the rest is split
		// into full stacks of 50 plus one partial stack. Each new stack's property[3] is the
		// previous key plus 200.
		maxSameKey = 0;
		CGoods sameItem = null;
		Enumeration key = this.hsItemList.keys();
		boolean isFlag = false;
		while (key.hasMoreElements()) {
			String keyT = (String) key.nextElement();
			CGoods tmpItem = (CGoods) this.hsItemList.get(keyT);
			if ((CGoods.isTheSame(tmpItem, item))) {
				if ((tmpItem.property[2] + amount) <= 50) {
					tmpItem.property[2] += amount;
					if (isShowTips) {
						CGame.tips.addElement(new GameTips(4,
								item.getName() + amount + "个", baseInfo[8], baseInfo[9], pGood));
					}
					return true;
				} else {
					maxSameKey = tmpItem.getKey() > maxSameKey ? (int) tmpItem
							.getKey() : maxSameKey;
					isFlag = true;
				}
			}
		}
		if (isFlag)
			sameItem = (CGoods) this.hsItemList.get(String.valueOf(maxSameKey));
		Enumeration enumer = hsItemList.keys();
		while (enumer.hasMoreElements()) {
			String keyStr = (String) enumer.nextElement();
			CGoods goods = (CGoods) hsItemList.get(keyStr);
			if (goods.getDetailType() != 0) {
				goods.getDetailType();
			}
		}
		// Worked case: a stack of 45 and amount 60 gives remain = 45 + 60 - 50 = 55. The old stack
		// becomes 50, one new full stack of 50 follows, and the item itself holds the last 5. With
		// no stack to top up, amount 120 gives two full stacks and one stack of 20.
		int remain;
		if (sameItem != null) {
			remain = sameItem.property[2] + amount - 50;
			sameItem.property[2] = 50;
		} else {
			remain = amount;
		}
		if (remain % 50 >= 0 && remain / 50 > 0) {
			for (int m = 0; m < remain / 50; m++) {
				if (maxSameKey == 0)
					item.property[3] = item.getKey();
				else
					item.property[3] = (short) (maxSameKey + 200);
				maxSameKey = item.property[3];
				CGoods tmpItem = CGoods.createGoods(item.getType(), item
						.getDataID(), null);
				tmpItem.property[3] = (short) maxSameKey;
				tmpItem.property[2] = 50;
				this.hsItemList.put(String.valueOf(item.getKey()), tmpItem);
			}
		}
		if (remain % 50 > 0) {
			if (maxSameKey == 0)
				item.property[3] = item.getKey();
			else
				item.property[3] = (short) (maxSameKey + 200);
			item.property[2] = (short) (remain % 50);
			this.hsItemList.put(String.valueOf(item.getKey()), item);
		}
		if (isShowTips) {
			CGame.tips.addElement(new GameTips(
					4,
					item.getName() + amount + "个",
					baseInfo[8],
					baseInfo[9], pGood));
		}
		return true;
	}

	/**
	 * Floating tips appear only when effect is true. The value is clamped after the change.
	 */
	public void addMP(int mp, boolean effect) {
		property[4] += mp;
		if (effect) {
			CGame.tips.addElement(new GameTips(1, mp,
					baseInfo[8], baseInfo[9]));
		}
		adjustHPMP();
	}

	/**
	 * The result is clamped to the range 0 to PRO_MAX_MOHUA (100 after initProperty).
	 */
	public void addMohua(int mp) {
		property[PRO_MOHUA] += mp;
		ajustMoHua();
	}

	/** 钱币有上限 */
	@Override
	public void addMoney(int value) {
		// totalMoney is the real balance. property[10] mirrors it capped at 32767, and money is
		// capped at Integer.MAX_VALUE. A balance of 40000 leaves property[10] at 32767 and money
		// at 40000. Negative values are also counted as spending.
		if (money < property[10]) {
			money = property[10];
		}
		if ((CGame.totalMoney += value) < Integer.MAX_VALUE) {
			if (CGame.totalMoney <= 32767) {
				property[10] = (short) CGame.totalMoney;
			} else {
				property[10] = 32767;
			}
			money = CGame.totalMoney;
		} else {
			money = Integer.MAX_VALUE;
		}
		if (value < 0) {
			CGame.xiaohaoMoney += Math.abs(value);
			AchievementRecord.updatePersonalRecord((byte) 4);
		}
		AchievementRecord.updatePersonalRecord((byte) 0);
	}

	public void addMoney(int money, Goods pGood) {
		addMoney(money);
	}

	/**
	 * When purchase [2][7] is owned, each bought paid item is rebuilt from GameData.RMBEquipProID
	 * by index and added with no tip.
	 */
	public void addRMBEquip() {
		if (MessageSMS.hasBuy[2][7]) {
			for (int i = 0; i < GameData.hasBuyRMBEquip.length; i++) {
				if (GameData.hasBuyRMBEquip[i]) {
					CGoods goods = CGoods.createGoods((short) 1,
							(short) GameData.RMBEquipProID[i], null);
					goods.setIsRMBEquip();
					addAEquip(goods, false, null);
				}
			}
		}
	}

	/**
	 * updatePro(1) applies or removes the SLZF boosts without refilling HP and MP.
	 */
	public void addSLZF(boolean isOn) {
		if (isOn) {
			SLZFTime = 200;
		} else {
			SLZFTime = 0;
		}
		updatePro((byte) 1);
	}

	/**
	 * Task IDs are kept as strings, and an ID already present is not added again.
	 */
	public final void addTask(int taskId) {
		if (!vTask.contains(String.valueOf(taskId))) {
			vTask.addElement(String.valueOf(taskId));
		}
	}

	/**
	 * Stamina is capped at MAXTILI (300). No lower limit is applied.
	 */
	public void addTili(int value) {
		property[PRO_TILI] += value;
		if (property[PRO_TILI] >= 300) {
			property[PRO_TILI] = 300;
		}
	}

	/**
	 * Negative amounts are also counted as diamond spending in the achievement record.
	 */
	public void addXuantie(int value) {
		CGame.totalMojin += value;
		if (value < 0) {
			CGame.xiaohaoZuanshi += Math.abs(value);
			AchievementRecord.updatePersonalRecord((byte) 5);
		}
		AchievementRecord.updatePersonalRecord((byte) 6);
	}

	public void addXuantie(int value, Goods pGood) {
		addXuantie(value);
		if (value > 0) {
			CGame.tips.addElement(new GameTips(3, "+ " + value + "玄铁",
					baseInfo[8], baseInfo[9], pGood));
		}
	}

	public void ajustMoHua() {
		if (property[PRO_MOHUA] < 0) {
			property[PRO_MOHUA] = 0;
		}
		if (property[PRO_MOHUA] > property[PRO_MAX_MOHUA]) {
			property[PRO_MOHUA] = property[PRO_MAX_MOHUA];
		}
	}

	/**
	 * id is not read. p_index must be one of the slot indexes 22 to 27, and the result is the worn
	 * key or -1.
	 */
	public int getEquipPartKey(int p_index, int id) {
		int tmpIndex = this.property[p_index];
		return equipsPart[tmpIndex];
	}

	/**
	 * Direct damage that ignores defence and invulnerability. It does nothing while flag 8192 is
	 * set, and at 0 HP or below it sets the death state and flag 16384.
	 */
	public void hurt(int start) {
		if (checkFlag(8192))
			return;
		property[2] -= start;

		if (property[2] <= 0) {
			setState((short) ST_OBJ_DIE);
			setFlag(16384);
		}
	}

	/** 怪物打中英雄 */
	@Override
	public boolean hurtBy(XObject attacker, int extraDamg) {
		// Returns false without any effect while flag 8192 is set or the hero is invulnerable.
		if (checkFlag(8192)) {
			return false;
		}
		if (this.wudiTime > 0)
			return false;
		// A knock-up starts only when the hero is not already airborne and the current action has
		// a vertical speed. The current y is kept as the ground to land on.
		speedZ = (short) getActionVY();
		speedAZ = (short) getActionAY();
		if (!beHurt) {
			if (speedZ != 0) {
				beHurt = true;
				speedZLogicRuntime = 0;
				baseInfo[4] = 100;
				hurtHappendY = baseInfo[9];
			}
		}

		// Damage is the incoming value minus defence in slot 7, so 50 against 30 gives 20. When
		// defence absorbs all of it, a small random amount is used instead.
		int damage = extraDamg - this.property[7];
		if (damage <= 0) {
			damage = Tools.getRandomInt(6);
		}

		// With systemVariates[44] set, a blow larger than the remaining HP leaves exactly 1.
		// Otherwise HP only drops when isbuygame is true, but the damage is still counted and
		// shown.
		if ((CGame.systemVariates[44] > 0)
				&& (property[2] < damage)) {
			property[2] = 1;
		} else {
			if (MessageSMS.isbuygame) {
				property[2] -= damage;
			}
		}
		AchievementRecord.beHurt = true;

		CGame.sethurttime(10);

		totalDamageTaken += damage;
		CGame.tips.addElement(new GameTips(14, damage,
				baseInfo[8] - 20, baseInfo[9]));

		// At 0 HP or below: all sounds stop, the death sound plays, the death state and flag 16384
		// are set, and the UI goes back to layout 0.
		if (property[2] <= 0) {

			SoundManage.stopAllSound();

			int dieSound = SfxID.xmr_die;
			SoundManage.sfxpool.playSfx(dieSound, 1);
			setState((short) ST_OBJ_DIE);
			setFlag(16384);
			ScreenUI.setNextUI(0);
		}
		// Getting hit lets go of a grabbed enemy and puts it back in its stand state.
		if (this.targetIndex != -1) {
			CGame.objList[targetIndex].setState((short) ST_OBJ_STAND);
			targetIndex = -1;
		}
		CGame.heroHurt = true;
		return true;
	}

	/**
	 * Builds a level-1 hero from scratch. The vocation (slot 20) must be set before the skill and
	 * formula tables are read, and equipsPart must be cleared before updatePro reads it.
	 */
	@Override
	public void initProperty() {
		isWuDi = false;
		enemyNearByHero = false;
		this.property = new int[PRO_LENGTH];
		// Slots 15, 16, 12, 17 and 18 are copied from baseInfo[23..27]. hurtEnemyS uses slot 17 as
		// the MP cost of running attacks.
		property[15] = baseInfo[23];
		property[16] = baseInfo[24];
		property[12] = baseInfo[25];
		property[17] = baseInfo[26];
		property[18] = baseInfo[27];
		property[PRO_TILI] = 300;
		property[PRO_MOHUA] = 0;
		property[PRO_MAX_MOHUA] = 100;
		property[PRO_WeaponADD] = -1;
		property[PRO_MohuaSub] = 2;
		property[PRO_MohuaAdd] = 15;
		property[PRO_OBJ_VOCATION] = 0;
		// Vocation is only taken from ROLE_INFO for hero animation IDs 0 to 2. Any other ID leaves
		// vocation 0.
		if (CGame.heroAniID < 3 && CGame.heroAniID >= 0) {
			this.baseInfo[6] = CGame.heroAniID;
			this.curAinIdCount = (short) CGame.heroAniID;
			property[PRO_OBJ_VOCATION] = Data.ROLE_INFO[this.curAinIdCount][0];
		}

		// Each equipment kind gets its own equipsPart slot, from 0 for the weapon to 5 for the
		// second jade.
		property[PRO_INDEX_WEAPON] = 0;
		property[PRO_INDEX_LORICAE] = 1;
		property[PRO_INDEX_SHOES] = 2;
		property[PRO_INDEX_RING] = 3;
		property[PRO_INDEX_JADE] = 4;
		property[RPO_INDEX_JADE2] = 5;

		GameData.curSuitIndex = new int[6][2];
		for (int i = 0; i < GameData.curSuitIndex.length; i++) {
			for (int j = 0; j < 2; j++) {
				GameData.curSuitIndex[i][j] = 0;
			}
		}
		for (int i = 0; i < 6; i++) {
			equipsPart[i] = -1;
		}
		img_equipid = new Image[4][2];
		img_equipreal = new Image[4][2];
		this.money = CGame.totalMoney;
		skills = new Skill[8];
		skillIdCache = new short[8];
		// Skill i is built from the even entry of CLASS_SKILL chosen by SKILL_TO_TOOLS[i], while
		// skillIdCache keeps the even entries in table order.
		short tmpSkillId[] = Data.CLASS_SKILL[property[PRO_OBJ_VOCATION]];
		for (int i = 0; i < 8; i++) {
			skills[i] = new Skill(tmpSkillId[Data_Update.SKILL_TO_TOOLS[i] * 2], i);
			skillIdCache[i] = tmpSkillId[i * 2];
		}
		property[0] = 1;
		updatePro((byte) 0);
		this.baseInfo[3] = XHero.ST_OBJ_STAND;

		for_dir = baseInfo[15];
		nextFace = baseInfo[16];
		wudiTime = -1;
		property[4] = property[5];
		property[2] = property[3];
		// A new game with no money starts with 1000 money and 5 mojin.
		if (CGame.totalMoney <= 0) {
			CGame.totalMoney = 1000;
			CGame.totalMojin = 5;
		}
		this.property[2] = this.property[3];
		this.property[4] = this.property[5];

		peiyangCount = 5;
		this.setSpeed((short) 10);

	}

	/**
	 * The item's detail type must be 0 to 4, because any other value leaves index at -1 and the
	 * property lookup fails. The result is the worn item of the same kind, or null.
	 */
	public CGoods getOnEquip(CGoods equip) {
		int index = -1;
		int key = 0;
		switch (equip.getDetailType()) {
		case 0:
			index = PRO_INDEX_WEAPON;
			break;
		case 1:
			index = PRO_INDEX_LORICAE;
			break;
		case 2:
			index = PRO_INDEX_SHOES;
			break;
		case 3:
			index = PRO_INDEX_RING;
			break;
		case 4:
			index = PRO_INDEX_JADE;
			break;
		}
		index = this.property[index];
		key = (equipsPart[index]);
		if (key != -1)
			return (CGoods) this.hsEquipList.get(String.valueOf(key));
		else
			return null;
	}

	/**
	 * Only learned skills can be cast, and the skill level picks the state. Both the hero's order
	 * and CGame.heroOrder are cleared so the same order is not applied twice.
	 */
	public void callSkill(int skillIdx) {
		if (CGame.curHero.skills[skillIdx].level > 0) {
			setState(SKILL_ID[skillIdx]
					[CGame.curHero.skills[skillIdx].level - 1]);
			CGame.heroOrder = ORDER_STAND;
			this.order = ORDER_STAND;
		}
	}

	/**
	 * Same base checks as canBeHurt, but the hero cannot be grabbed in any state from SKILL1_2
	 * through SKILL5_2.
	 */
	@Override
	public boolean canBeChucked() {
		return (this.property == null || this.property[2] != -1)
				&& this.checkFlag(16)
				&& this.checkFlag(8)
				&& !this.checkFlag(8192)
				&& (this.baseInfo[3] < ST_OBJ_SKILL1_2 || this.baseInfo[3] > ST_OBJ_SKILL5_2);
	}

	@Override
	public boolean canBeHurt() {
		return (this.property == null || this.property[2] != -1)
				&& this.checkFlag(16)
				&& this.checkFlag(8)
				&& !this.checkFlag(8192)
				&& (this.baseInfo[3] != XHero.ST_OBJ_DIE)
				&& (this.baseInfo[3] != XHero.ST_OBJ_STAND_HURT1)
				&& (this.baseInfo[3] != ST_OBJ_SKILL1_1)
				&& (this.baseInfo[3] != ST_OBJ_UP) && wudiTime <= 0;
	}

	/**
	 * Returns false for null or for a pet that is already carried. The current pet is dismissed
	 * first, and checkPet then places the new one in the actor list.
	 */
	public boolean carryAPet(CPet p_pet) {
		boolean isCarry = true;
		if (p_pet == null) {
			isCarry = false;
		} else if (!p_pet.isCarryOn) {
			if (this.carryPet != null)
				this.disbandPet();
			this.carryPet = p_pet;
			this.checkPet();
		} else {
			isCarry = false;
		}
		return isCarry;
	}

	public boolean checkEquip(CGoods equip) {
		Enumeration key = this.hsEquipList.keys();
		while (key.hasMoreElements()) {
			String keyT = (String) key.nextElement();
			CGoods tmpEquip = (CGoods) this.hsEquipList.get(keyT);
			if (equip.getDetailType() == 0) {
				tmpEquip.getDetailType();
				continue;
			}
			tmpEquip.getDetailType();
		}
		return true;
	}

	public boolean checkItem(CGoods item, int amount) {
		maxSameKey = 0;
		Enumeration key = this.hsItemList.keys();
		while (key.hasMoreElements()) {
			String keyT = (String) key.nextElement();
			CGoods tmpItem = (CGoods) this.hsItemList.get(keyT);
			if ((CGoods.isTheSame(tmpItem, item))) {
				if ((tmpItem.property[2] + amount) <= 50) {
					return true;
				}
			}
			if (tmpItem.getDetailType() != 0) {
				tmpItem.getDetailType();
			}
		}
		return true;
	}

	/**
	 * The pet needs a CPet slot in objList. If its stored index is out of range or points to
	 * something else, a free actor ID is taken; when none is free the method returns and the pet
	 * stays inactive.
	 */
	public void checkPet() {
		if (this.carryPet == null)
			return;
		if (this.carryPet.baseInfo[1] >= CGame.objList.length
				|| !(CGame.objList[this.carryPet.baseInfo[1]] instanceof CPet)) {
			int freeID = CGame.getExtendActorID();
			if (freeID == -1) {
				return;
			}
			CGame.objList[freeID] = this.carryPet;
			this.carryPet.baseInfo[1] = (short) freeID;
		}
		this.carryPet.clearFlag(8192);
		this.carryPet.isCarryOn = true;
		if (!this.carryPet.checkFlag(16)) {
			this.carryPet.setFlag(16);
		}
		if (!this.carryPet.checkFlag(8)) {
			this.carryPet.setFlag(8);
		}
		this.carryPet.setState((short) 7);
		this.carryPet.setXY(this.baseInfo[8], (short) (this.baseInfo[9] - 10));
	}

	/**
	 * Learned levels 1 and 0 both give 0, so callers cannot tell level 1 from not learned.
	 */
	public int checkSkill(int flagBit) {
		if (this.skills[flagBit].getLevel() > 0) {
			return this.skills[flagBit].getLevel() - 1;
		} else {
			return 0;
		}
	}

	/**
	 * Ends the transformation at once, with no transition animation, and grants 20 invulnerable
	 * frames.
	 */
	public void cleanBody() {
		isShapeShift = false;
		this.wudiTime = 20;
		this.baseInfo[6] = 0;
		ScreenUI.setNextUI(0);
		suitInfo = CGame.animations[this.baseInfo[6]].getDefaultMLGInfo();
		UI_System.exit_Form_zhuanbei_C();
		CGame.systemVariates[60] = 0;
	}

	/** 重置英雄数据 */
	public void cleanHero() {
		// Resets the hero to vocation 0, level 1 and empty inventories.
		autoPick = false;
		isWuDi = false;
		enemyNearByHero = false;
		this.property = new int[PRO_LENGTH];
		property[15] = baseInfo[23];
		property[16] = baseInfo[24];
		property[12] = baseInfo[25];
		property[17] = baseInfo[26];
		property[18] = baseInfo[27];
		property[PRO_TILI] = 300;
		property[PRO_OBJ_VOCATION] = 0;
		property[PRO_MOHUA] = 0;
		property[PRO_MAX_MOHUA] = 100;
		property[PRO_MohuaSub] = 2;
		property[PRO_MohuaAdd] = 15;
		property[PRO_INDEX_WEAPON] = 0;
		property[PRO_INDEX_LORICAE] = 1;
		property[PRO_INDEX_SHOES] = 2;
		property[PRO_INDEX_RING] = 3;
		property[PRO_INDEX_JADE] = 4;
		property[RPO_INDEX_JADE2] = 5;

		// Equipment is taken off while equipsPart and hsEquipList still hold it, because
		// putOffEquip needs both. Only after that are the slots and lists cleared.
		this.putOffEquip(CGame.heros[0].getEquipPartKey(PRO_INDEX_WEAPON, 0), 0);
		this.putOffEquip(CGame.heros[0].getEquipPartKey(PRO_INDEX_LORICAE, 0), 1);
		this.putOffEquip(CGame.heros[0].getEquipPartKey(PRO_INDEX_SHOES, 0), 3);
		this.putOffEquip(CGame.heros[0].getEquipPartKey(PRO_INDEX_JADE, 0), 2);
		this.addRMBEquip();

		for (int i = 0; i < 6; i++) {
			equipsPart[i] = -1;
		}
		hsEquipList.clear();
		hsItemList.clear();
		skills = new Skill[8];
		skillIdCache = new short[8];

		short tmpSkillId[] = Data.CLASS_SKILL[property[PRO_OBJ_VOCATION]];
		for (int i = 0; i < 8; i++) {
			skills[i] = new Skill(tmpSkillId[Data_Update.SKILL_TO_TOOLS[i] * 2], i);
			skillIdCache[i] = tmpSkillId[i * 2];
		}

		// skillSelected is replaced with a 2-by-3 table here, while the constructor builds a
		// 3-by-4 table.
		skillSelected = new short[][] { { 0, 2, 4 }, { 5, 8, 9 } };
		SKILL_ID = new short[][] { { 21, 22, 23 }, { 24, 25, 26 },
				{ 27, 28, 29 }, { 30, 31, 32 }, { 33, 34, 35 }, { 36, 37, 38 } };
		property[0] = 1;
		this.curExp = 0;
		updatePro((byte) 0);
		this.baseInfo[3] = XHero.ST_OBJ_STAND;

		for_dir = baseInfo[15];
		nextFace = baseInfo[16];
		wudiTime = -1;
		property[4] = property[5];

	}

	public void clearSkillEffect() {
	}

	/**
	 * Hides and flags the pet and drops the reference. A pending summon request from the UI sets
	 * couldSummon so action() can bring the pet back on the next frame.
	 */
	public void disbandPet() {
		if (this.carryPet != null) {
			this.carryPet.isCarryOn = false;
			this.carryPet.clearFlag(16);
			this.carryPet.clearFlag(8);
			this.carryPet.setFlag(8192);

			this.carryPet = null;
			if (UI_System.needSummon()) {
				this.couldSummon = true;
				UI_System.pointSummon = false;
			}
		}
	}

	public void doAriHurt() {
		if (isActionOver()) {
			this.setState((short) ST_OBJ_LIE);
		}
		moveAStepTowards(baseInfo[15], this.property[1],
				this.property[1]);
	}

	/** 自动移动 */
	@Override
	public void doAutoMove() {
		autoMove2();
	}

	/**
	 * The default direction is 1. Once x reaches the end x, the hero goes direction 0 if past it,
	 * otherwise 3 while y is above the end y and 2 while below. A hero at x 100 heading for x 160
	 * walks direction 1 first and then moves vertically.
	 */
	public final void autoMove2() {

		int ddir2 = 1;

		if (baseInfo[8] >= autoMoveEndX) {
			if (baseInfo[8] > autoMoveEndX) {
				ddir2 = 0;
			} else if (baseInfo[9] < autoMoveEndY) {
				ddir2 = 3;
			} else if (baseInfo[9] > autoMoveEndY) {
				ddir2 = 2;
			}
		}
		if (ddir2 != baseInfo[15]) {
			setDirection((short) ddir2);
		}

		nextFace = getFaceWithDir((short) ddir2);
		setFace();
		// A failed step counts toward giving up.
		if (!moveAStepTowards(baseInfo[15], 0, 0)) {
			autoMoveDirChangeCounter++;
		}

		// If the step's target (dstX or dstY, set by the movement call) passes the end point, the
		// hero is snapped onto it.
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

		// Stops after 4 failed steps or on exact arrival: the hero stands, turns to autoEndMoveDir
		// and, if flag 2048 was set by a script, clears it and lowers the script's count of
		// pending moves.
		if (autoMoveDirChangeCounter >= 4
				|| (baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY)) {

			setState((short) ST_OBJ_STAND);
			setDirection(this.autoEndMoveDir);
			nextFace = getFaceWithDir(autoEndMoveDir);
			setFace();
			if (this.checkFlag(2048)) {
				this.clearFlag(2048);
				autoMoveNumInScript--;
			}
		}
	}

	public void doChange() {
		if (isActionOver()) {
			setState((short) ST_OBJ_STAND);
		}
	}

	public void doChuck() {
		isAttackFrame();
		if (isActionOver()) {
			setState((short) ST_OBJ_SKILL1_2);
		}
	}

	public void doCollect() {
		if (isActionOver()) {
			setState((short) ST_OBJ_STAND);
		}
	}

	/**
	 * When the death animation ends, an active transformation is undone, the death is counted, the
	 * target HP bar is cleared, and the game moves to UI 89 and game state 17.
	 */
	@Override
	public void doDie() {
		enemyNearByHero = false;
		if (isActionOver()) {
			if (isShapeShift) {
				cleanBody();
			}
			GameData.maxDeadCount++;
			CGame.curHero.setState((short) ST_OBJ_LIE);
			CGame.curshowHP = 0;
			CGame.maxshowHP = 0;
			CGame.showName = "";
			// 英雄死后
			UI_System.setUIState(89);
			CGame.setState((byte) 17);
		}
	}

	public void doDownhorse() {
		if (isActionOver()) {
			setState((short) ST_OBJ_STAND);
		}
	}

	/**
	 * Speed 12. Left, right and standing all drive direction 1, and the up and down orders use 5
	 * and 7. Enemies are hit every frame while moving.
	 */
	public void doDrive() {
		switch (order) {
		case ORDER_STAND:
			property[1] = 12;
			for_dir = 1;
			setDir();
			break;
		case ORDER_MOVE_UP:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_RUN_UP:
		case ORDER_RUN_UP_RIGHT:
			property[1] = 12;
			for_dir = 5;
			setDir();
			break;
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_DOWN_RIGHT:
		case ORDER_RUN_DOWN:
		case ORDER_RUN_DOWN_RIGHT:
			property[1] = 12;
			for_dir = 7;
			setDir();
			break;
		case ORDER_MOVE_LEFT:
		case ORDER_RUN_LEFT:
			property[1] = 12;
			for_dir = 1;
			setDir();
			break;
		case ORDER_MOVE_RIGHT:
		case ORDER_RUN_RIGHT:
			property[1] = 12;
			for_dir = 1;
			setDir();
			break;
		case ORDER_MOVE_UP_LEFT:
		case ORDER_RUN_UP_LEFT:
			property[1] = 12;
			for_dir = 5;
			setDir();
			break;
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_RUN_DOWN_LEFT:
			property[1] = 12;
			for_dir = 7;
			setDir();
			break;
		}
		hurtEnemyS();
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	/**
	 * Refills slot 4 from slot 5 and moves the hero to camera x + 320 unless layer 2 holds 1
	 * there.
	 */
	public void doFH() {
		this.property[4] = (short) this.property[5];
		if (CGame.curMap.getLayerData((byte) 2, CGame.cameraTX + 320,
				baseInfo[9]) != 1) {
			baseInfo[8] = (short) (CGame.cameraTX + 320);
		}
		if (this.isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
		// On attack key frames the screen shakes and every hurtable enemy on screen is hit,
		// whatever its distance, for (reserve - 1) * 20, so reserve 4 deals 60.
		if (isKeyFrame() && isAttackFrame()) {
			CGame.setSysShakeScreen(1, 400);
			hitThisFrame = false;
			for (int i = 0; i < CGame.pActorInScreen; i++) {
				XObject hitObj = CGame.objList[CGame.actorInScreen[i]];
				if ((hitObj != null) && hitObj.isEnemyTeam()
						&& hitObj.canBeHurt()) {
					hitObj.for_dir = getLeftOrRight(hitObj.baseInfo[8],
							this.baseInfo[8]);
					hitObj.setState((short) (getAttackFrameHurtID() + 12));
					hitObj.hurtBy(this,
							(getAttackFrameReserve() - 1) * 20);
				}
			}
		}
	}

	public void doFireHurt() {
		if (isActionOver()) {
			this.setState((short) ST_OBJ_UP);
		}
		moveAStepTowards(baseInfo[15], this.property[1],
				this.property[1]);
	}

	/**
	 * While grabbing the hero cannot move, only turn. Turning by a move or run order waits until
	 * more than 3 frames have passed, while side attack orders turn at once.
	 */
	public void doGrasp() {
		// 使用技能过程中无法移动，但可以转向
		this.logicRunTime++;
		switch (this.order) {
		case ORDER_MOVE_LEFT:
		case ORDER_RUN_LEFT:
			if (logicRunTime > 3) {
				this.nextFace = 0;
				this.for_dir = 0;
				setFace();
				setDir();
			}
			return;
		case ORDER_MOVE_RIGHT:
		case ORDER_RUN_RIGHT:
			if (logicRunTime > 3) {
				break;
			}
			return;
		case ORDER_LEFT_ATTACK:
			this.nextFace = 0;
			this.for_dir = 0;
			setFace();
			setDir();
			return;
		case ORDER_RIGHT_ATTACK:
			break;
		default:
			return;
		}
		this.nextFace = 1;
		this.for_dir = 1;
		setFace();
		setDir();
	}

	/**
	 * Each key frame hits the held target for 0 extra damage. attackId counts finished cycles, and
	 * after four the hero returns to standing.
	 */
	public void doGraspAttack() {
		for_dir = baseInfo[15];
		nextFace = baseInfo[16];
		if (isKeyFrame() && this.targetIndex != -1) {
			CGame.objList[targetIndex].for_dir = getDirWithFace(this.baseInfo[16]);
			CGame.objList[targetIndex].nextFace = getOppositeFace(this.baseInfo[16]);
			CGame.objList[targetIndex]
					.setState((byte) (getAttackFrameHurtID() + 12));
			CGame.objList[targetIndex].hurtBy(this, 0);
		}

		if (isActionOver()) {
			this.attackId++;
			if (this.attackId > 3) {
				this.attackId = 0;
				this.setState((short) ST_OBJ_STAND);
			}
			// targetIndex must still point at the target when the action ends. A target in state
			// 20 (ST_OBJ_RUN_SKILL_SHOW) is let go.
			if (CGame.objList[this.targetIndex].baseInfo[3] == ST_OBJ_RUN_SKILL_SHOW) {
				targetIndex = -1;
				this.setState((short) ST_OBJ_STAND);
			}
		}
	}

	public void doJump() {
		switch (order) {
		case ORDER_STAND:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_MOVE_UP:
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT: {
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_MOVE);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
			break;
		case ORDER_MOVE_LEFT:
		case ORDER_RUN_LEFT:
		case ORDER_LEFT_ATTACK: {
			if (isKeyFrame()) {
				this.nextFace = 0;
				this.for_dir = 0;
				setFace();
				setDir();
				// Side input on a jump key frame turns the hero and switches to the skill state in
				// column 2 of skillSelected for curSkillPase, offset by skillsLevel[2].
				this.setState((short) (skillSelected[curSkillPase][2] + skillsLevel[2]));
			}
		}
			break;
		case ORDER_MOVE_RIGHT:
		case ORDER_RUN_RIGHT:
		case ORDER_RIGHT_ATTACK: {
			if (isKeyFrame()) {
				this.nextFace = 1;
				this.for_dir = 1;
				setFace();
				setDir();
				this.setState((short) (skillSelected[curSkillPase][2] + skillsLevel[2]));
			}
		}
			break;
		case ORDER_RUN_UP:
		case ORDER_RUN_DOWN:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT: {
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_RUN);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
			break;
		case ORDER_JUMP:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_ATTACK:
			if (isKeyFrame()) {
				for_dir = getDirWithFace(baseInfo[16]);
				setDir();
			}
			break;
		case ORDER_SKILL1:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL2:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL3:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		}
	}

	public void doLie() {
		if (isActionOver()) {
			// Works in two passes. The first time the lie animation ends, the hero is armed. The
			// next time, SKILL_4 level 1, 2 or 3 gives a 25, 35 or 50 percent chance to get up by
			// casting it, and otherwise the hero gets up normally.
			if (lieSkillArmed) {
				int p_chance;
				if (CGame.curHero.skills[SKILL_4] != null) {
					if (CGame.curHero.skills[SKILL_4].level == 0) {
						p_chance = 0;
					} else if (CGame.curHero.skills[SKILL_4].level == 1)
						p_chance = 25;
					else if (CGame.curHero.skills[SKILL_4].level == 2)
						p_chance = 35;
					else if (CGame.curHero.skills[SKILL_4].level == 3)
						p_chance = 50;
					else
						p_chance = 0;
				} else {
					p_chance = 0;
				}
				if (Tools.isHappened(p_chance)) {
					if (CGame.curHero.skills[SKILL_4].level > 0) {
						callSkill(SKILL_4);
					} else {
						setState((short) ST_OBJ_UP);
					}
				} else {
					this.setState((short) ST_OBJ_UP);
				}
				lieSkillArmed = false;

				this.baseInfo[15] = this.baseInfo[16];
				for_dir = baseInfo[15];
				return;
			}
			lieSkillArmed = true;
		}
		if (this.isKeyFrame()) {
			hurtEnemyS();
		}
	}

	/**
	 * Sets attack to 5000 before hitting. updatePro later overwrites slot 6.
	 */
	public void doMiji() {
		property[6] = 5000;
		hurtEnemyS();
		if (isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
	}

	@Override
	public void doMove() {
		if (baseInfo[15] != for_dir) {
			setFace();
			setDir();
		}
		// getCanHurtOneEnemy fills targetIndex before the body reads it, which is why the -1 test
		// comes first. A found enemy is pulled next to the hero, 1 pixel to the facing side and 1
		// above.
		if (this.isKeyFrame() && targetIndex == -1 && this.getCanHurtOneEnemy(0)) {
			CGame.objList[targetIndex].nextFace = getOppositeFace(this.baseInfo[16]);
			if (this.baseInfo[16] == 0) {
				CGame.objList[targetIndex].baseInfo[8] = (short) (this.baseInfo[8] - 1);
			} else {
				CGame.objList[targetIndex].baseInfo[8] = (short) (this.baseInfo[8] + 1);
			}
			CGame.objList[targetIndex].baseInfo[9] = (short) (this.baseInfo[9] - 1);
		} else if (haveAthwart) {
			this.setState((short) ST_OBJ_STAND);
		} else {
			switch (order) {
			case ORDER_STAND: {
				this.setState((short) ST_OBJ_STAND);
			}
				break;
			case ORDER_MOVE_DOWN:
			case ORDER_MOVE_UP:
			case ORDER_MOVE_LEFT:
			case ORDER_MOVE_RIGHT:
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_MOVE_DOWN_RIGHT:
			case ORDER_MOVE_UP_LEFT:
			case ORDER_MOVE_UP_RIGHT: {
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
			}
				break;
			case ORDER_RUN_DOWN:
			case ORDER_RUN_UP:
			case ORDER_RUN_LEFT:
			case ORDER_RUN_RIGHT:
			case ORDER_RUN_DOWN_LEFT:
			case ORDER_RUN_DOWN_RIGHT:
			case ORDER_RUN_UP_LEFT:
			case ORDER_RUN_UP_RIGHT: {
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
			}
				break;
			case ORDER_ATTACK:
				// The attack button first tries to pick up nearby goods, unless autoPick is on. A
				// successful pickup plays the collect state instead of attacking.
				if (autoPick || !doPick()) {
					doRandomAtt();
				} else {
					this.setState((short) ST_OBJ_COLLECT);
				}
				break;
			case ORDER_SKILL1: {
				callSkill(SKILL_0LIUYINJIAN);
			}
				break;
			case ORDER_SKILL2: {
				callSkill(SKILL_1QINGYUNJIANJUE);
			}
				break;
			case ORDER_SKILL3: {
				callSkill(SKILL_2);
			}
				break;
			case ORDER_SKILL4: {
				callSkill(SKILL_3YUJIANJUE);
			}
				break;

			case ORDER_SKILL5: {
				callSkill(SKILL_4);
			}
				break;

			case ORDER_SKILL6: {
				callSkill(SKILL_5);
			}
				break;

			}
		}

	}

	/**
	 * Scans the pickup list in order and takes the first Goods or XBox that can be picked up and
	 * is picked up. Only one object is taken per call.
	 */
	public boolean doPick() {
		boolean isPick = false;
		for (int i = 0; i < CPet.GoodsPostion.size(); i++) {
			XObject pickObj = (XObject) CPet.GoodsPostion.elementAt(i);
			if (pickObj instanceof Goods) {
				Goods p_goods = (Goods) pickObj;
				if (p_goods != null && p_goods.canBePickup(CGame.curHero)
						&& p_goods.pickup(CGame.curHero)) {
					CPet.GoodsPostion.removeElementAt(i);
					return true;
				}
			} else if (pickObj instanceof XBox) {
				XBox xbox = (XBox) pickObj;
				if (xbox != null && xbox.canBePickup(CGame.curHero)
						&& xbox.pickup(CGame.curHero)) {
					CPet.GoodsPostion.removeElementAt(i);
					return true;
				}
			}
		}
		return isPick;
	}

	/**
	 * A combo always starts at its first hit; the running variant is used while running.
	 */
	public void doRandomAtt() {
		if (this.baseInfo[3] != ST_OBJ_RUN) {
			if (this.skills[SKILL_xmr_1].hasLearn()) {
				setState((short) ST_OBJ_STAND_ATTACK1);
			} else {
				setState((short) ST_OBJ_STAND_ATTACK1);
			}

		} else {
			this.skills[SKILL_xmr_1].hasLearn();
			setState((short) ST_OBJ_RUN_STAND_ATTACK1);
		}
	}

	public void doRecovery() {
		if (isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
	}

	/**
	 * Restores one slot-2 point every 30 idle frames. Any order ends the rest.
	 */
	public void doRest() {
		if (idleTimer % 30 == 0) {
			this.property[2]++;
			this.adjustHPMP();
			idleTimer = 0;
		}
		if (this.order > 0) {
			setState((short) XHero.ST_OBJ_STAND);
		}
	}

	public void doRun() {
		if (haveAthwart) {
			this.setState((short) ST_OBJ_STAND);
		} else {
			switch (order) {
			case ORDER_STAND:
				// With no input the hero coasts: logicRunTime drops from -1, and after six frames
				// it passes -5 and the hero stands. The hero keeps stepping in the meantime.
				if (logicRunTime > 0) {
					logicRunTime = -1;
				} else
					logicRunTime--;
				if (logicRunTime < -5) {
					this.setState((short) ST_OBJ_STAND);
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
				break;
			case ORDER_MOVE_DOWN:
			case ORDER_MOVE_UP:
			case ORDER_MOVE_LEFT:
			case ORDER_MOVE_RIGHT:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
				break;
			case ORDER_RUN_DOWN:
			case ORDER_RUN_UP:
			case ORDER_RUN_LEFT:
			case ORDER_RUN_RIGHT:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
				break;
			case ORDER_ATTACK:
				this.for_dir = this.getDirWithFace(this.baseInfo[16]);
				this.setDir();
				this.setState((short) ST_OBJ_RUN_STAND_ATTACK1);
				break;
			case ORDER_SKILL1: {
				callSkill(SKILL_0LIUYINJIAN);
			}
				break;
			case ORDER_SKILL2: {
				callSkill(SKILL_1QINGYUNJIANJUE);
			}
				break;
			case ORDER_SKILL3: {
				callSkill(SKILL_2);
			}
				break;
			case ORDER_SKILL4: {
				callSkill(SKILL_3YUJIANJUE);
			}
				break;
			}
		}
	}

	public void doRunJump() {
		switch (order) {
		case ORDER_STAND:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
			break;
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_UP:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT: {
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_RUN);
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
			break;
		case ORDER_RUN_DOWN:
		case ORDER_RUN_UP:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT: {
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_RUN);
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
			break;
		case ORDER_JUMP:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_ATTACK:
			if (isKeyFrame()) {
				for_dir = getDirWithFace(baseInfo[16]);
				setDir();
			}
			break;
		case ORDER_SKILL1:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL2:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL3:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL4:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL5:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL6:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;

		}
	}

	public void doRunJumpAttack() {
		hurtEnemyS();
		switch (order) {
		case ORDER_STAND:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
			break;
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_UP:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT: {
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_RUN);
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
			break;
		case ORDER_RUN_DOWN:
		case ORDER_RUN_UP:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT: {
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_RUN);
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
			break;
		case ORDER_JUMP:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_ATTACK:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL1:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL2:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL3:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL4:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL5:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_SKILL6:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;

		}
	}

	public void doRunStandAttack() {
		if (isKeyFrame()) {
			adjustHPMP();
			hurtEnemyS();
			for_dir = getDirWithFace(this.baseInfo[16]);
			setDir();
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
		}

		// Same combo rules as doStandAttack, but idle frames keep sliding and run orders return to
		// running.
		switch (order) {
		case ORDER_STAND: {
			if (this.isActionOver()) {
				if (attackChain > 0) {
					attackChain--;
					this.attackId++;
					if (this.attackId <= 3)
						this.setState((short) (this.attackId + ST_OBJ_RUN_STAND_ATTACK1));
					else {
						this.attackId = 0;
						this.setState((short) ST_OBJ_STAND);
					}
				} else
					this.setState((short) ST_OBJ_STAND);
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
		}
			break;
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_UP:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
			this.setState((short) ST_OBJ_STAND);
			break;
		case ORDER_RUN_DOWN:
		case ORDER_RUN_UP:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
			if (isActionOver()) {
				this.setState((short) ST_OBJ_RUN);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
			break;
		case ORDER_JUMP:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_STAND);
			}
			break;
		// Each frame holding attack queues one more press. When the animation ends one is used and
		// attackId advances, wrapping from 3 back to 0.
		case ORDER_ATTACK:
			attackChain++;
			if (this.isActionOver()) {
				if (attackChain > 0) {
					attackChain--;
					this.attackId++;
				} else {
					attackId = 0;
				}
				if (this.attackId > 3)
					this.attackId = 0;
				setState((short) (this.attackId + ST_OBJ_RUN_STAND_ATTACK1));
			}
			break;
		case ORDER_SKILL1: {
			callSkill(SKILL_0LIUYINJIAN);
		}
			break;
		case ORDER_SKILL2: {
			callSkill(SKILL_1QINGYUNJIANJUE);
		}
			break;
		case ORDER_SKILL3: {
			callSkill(SKILL_2);
		}
			break;
		case ORDER_SKILL4: {
			callSkill(SKILL_3YUJIANJUE);
		}
			break;
		}
	}

	// 变身
	public void doShapeshift() {
		// Starting the transformation takes 60 invulnerable frames. It sets the HP drain per mohua
		// point to half the current HP spread over the meter: 1000 HP with a meter of 100 drains 5
		// per tick. The request is ignored while a transformation is already playing.
		if (!isShapeShift && (baseInfo[3] != ST_OBJ_RUN_SKILL_SHOW)) {
			this.wudiTime = 60;
			this.setState((short) ST_OBJ_RUN_SKILL_SHOW);
			int maxMohua = this.property[PRO_MAX_MOHUA];
			property[PRO_MohuaSubHP] = this.property[2] / 2 / maxMohua;
		} else if (isShapeShift && baseInfo[3] != ST_OBJ_RUN_SKILL_SHOW) {
			this.wudiTime = 60;
			this.setState((short) ST_OBJ_RUN_SKILL_SHOW);
		}
	}

	/**
	 * A skill order given during a skill re-casts through callSkill, so skills can chain into each
	 * other. Damage is applied on key frames, and the hero stands once the animation ends.
	 */
	public void doSkill() {
		this.logicRunTime++;

		switch (this.order) {
		case XHero.ORDER_SKILL1: {
			callSkill(0);
		}
			break;
		case XHero.ORDER_SKILL2: {
			callSkill(1);
		}
			break;
		case XHero.ORDER_SKILL3: {
			callSkill(2);
		}
			break;
		case XHero.ORDER_SKILL4: {
			callSkill(3);
		}
			break;

		case XHero.ORDER_SKILL5: {
			callSkill(4);
		}
			break;

		case XHero.ORDER_SKILL6: {
			callSkill(5);
		}
			break;
		}

		hurtEnemyS();
		if (isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
	}

	public void doStand() {
		switch (order) {
		case ORDER_STAND:
			this.logicRunTime++;

			// Standing for more than 40 frames plays the wait animation, which returns to standing
			// when it finishes.
			if (this.baseInfo[3] == ST_OBJ_WAIT) {
				if (this.isActionOver()) {
					this.setState((short) ST_OBJ_STAND);
				}
			} else {
				if (logicRunTime > 40) {
					this.setState((short) ST_OBJ_WAIT);
				}
			}
			break;
		case ORDER_SKILL1: {
			callSkill(SKILL_0LIUYINJIAN);
		}
			break;
		case ORDER_SKILL2: {
			callSkill(SKILL_1QINGYUNJIANJUE);
		}
			break;
		case ORDER_SKILL3: {
			callSkill(SKILL_2);
		}
			break;
		case ORDER_SKILL4: {
			callSkill(SKILL_3YUJIANJUE);
		}
			break;
		case ORDER_SKILL5: {
			callSkill(SKILL_4);
		}
			break;
		case ORDER_SKILL6: {
			callSkill(SKILL_5);
		}
			break;
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_UP:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
				this.setState((short) ST_OBJ_MOVE);
			} else {
				this.setState((short) ST_OBJ_MOVE);
			}
			break;
		case ORDER_RUN_DOWN:
		case ORDER_RUN_UP:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
			// setState ignores ST_OBJ_RUN, so run orders from standing end up in ST_OBJ_MOVE.
			this.setState((short) ST_OBJ_RUN);
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
				this.setState((short) ST_OBJ_MOVE);
			} else {
				this.setState((short) ST_OBJ_MOVE);
			}
			break;
		// Same pickup-before-attack rule as doMove.
		case ORDER_ATTACK:
			if (autoPick || !doPick()) {
				doRandomAtt();
			} else {
				this.setState((short) ST_OBJ_COLLECT);
			}
			break;
		}
		// Clears the order so that it is only acted on once.
		order = ORDER_STAND;
	}

	/** 普通攻击状态下的执行动作 */
	public void doStandAttack() {

		// On key frames the hero hits, and turns to face the way it looks.
		if (isKeyFrame()) {
			adjustHPMP();
			hurtEnemyS();
			for_dir = getDirWithFace(this.baseInfo[16]);
			setDir();
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
		}
		// With no input, a finished hit moves on to the next one only if a press was queued. After
		// the fourth hit (attackId 3) the combo ends.
		switch (order) {
		case ORDER_STAND:
			if (this.isActionOver()) {
				if (attackChain > 0) {
					attackChain--;
					this.attackId++;
					if (this.attackId > 3) {
						this.attackId = 0;
						this.setState((short) ST_OBJ_STAND);
					} else
						this.setState((short) (this.attackId + ST_OBJ_STAND_ATTACK1));
				} else
					this.setState((short) ST_OBJ_STAND);
			}
			break;
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_UP:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_MOVE);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			break;
		case ORDER_RUN_DOWN:
		case ORDER_RUN_UP:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT: {
			if (this.isActionOver()) {
				this.setState((short) ST_OBJ_MOVE);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
		}
			break;

		case ORDER_SKILL1: {
			callSkill(SKILL_0LIUYINJIAN);
		}
			break;
		case ORDER_SKILL2: {
			callSkill(SKILL_1QINGYUNJIANJUE);
		}
			break;
		case ORDER_SKILL3: {
			callSkill(SKILL_2);
		}
			break;
		case ORDER_SKILL4: {
			callSkill(SKILL_3YUJIANJUE);
		}
			break;

		// Holding attack adds to the chain every frame. A finished hit with a chain goes on to the
		// next, and hit 4 wraps back to hit 1.
		case ORDER_ATTACK:
			attackChain++;

			if (this.isActionOver()) {
				if (attackChain > 0) {
					attackChain--;
					this.attackId++;
				} else {
					attackId = 0;
				}
				if (this.attackId > 3)
					this.attackId = 0;
				setState((short) (this.attackId + ST_OBJ_STAND_ATTACK1));
			}
			break;
		}
	}

	/**
	 * Runs when the animation is over and the hero has landed. SKILL_5 level 1, 2 or 3 gives a 5,
	 * 10 or 15 percent chance to queue ORDER_SKILL6 as a counter, and the hero then stands facing
	 * its face direction.
	 */
	public void doStandHurt() {
		int p_chance = 5;
		if (this.isActionOver() && !beHurt) {
			this.baseInfo[9] = this.hurtHappendY;
			if (CGame.curHero.skills[SKILL_5] != null) {
				if (CGame.curHero.skills[SKILL_5].level == 0) {
					p_chance = 0;
				} else if (CGame.curHero.skills[SKILL_5].level == 1) {
					p_chance = 5;
				} else if (CGame.curHero.skills[SKILL_5].level == 2) {
					p_chance = 10;
				} else if (CGame.curHero.skills[SKILL_5].level == 3) {
					p_chance = 15;
				} else
					p_chance = 0;
			} else {
				p_chance = 0;
			}
			if (Tools.isHappened(p_chance)) {
				CGame.heroOrder = ORDER_SKILL6;
			}
			this.setState((short) ST_OBJ_STAND);
			this.baseInfo[15] = this.baseInfo[16];
			for_dir = baseInfo[15];
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	/**
	 * Always ends lying down, facing the way it looks.
	 */
	public void doStandHurt3() {
		if (this.isActionOver()) {
			this.setState((short) ST_OBJ_LIE);
			this.baseInfo[15] = this.baseInfo[16];
			for_dir = baseInfo[15];
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	public void doStandJumpAttack() {
		isAttackFrame();
		hurtEnemyS();
		if (isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
	}

	public void doUp() {
		hurtEnemyS();
		if (isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	public void doUpHurt() {
		if (this.isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	public void doUphorse() {
		if (isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}

	}

	@Override
	public void doWait() {
		if (this.isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], property[1], property[1]);
	}

	public void doWin() {
		hurtEnemyS();
		if (this.isActionOver()) {
			this.setState((short) ST_OBJ_STAND);
		}
	}

	/** 降级 */
	public boolean downgrade(short p_index) {
		// Finds the equipment by key and clears property[19]. The level drops by 6 for tiers 1 to
		// 4, by 4 for tiers 5 to 7 and by 2 for tiers 8 and 9, with the tier read from
		// property[4]. A missing key or any other tier gives an error tip and false.
		Enumeration enumeration = hsEquipList.keys();
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			CGoods tmpEquip = (CGoods) hsEquipList.get(key);
			if (tmpEquip.getKey() != p_index)
				continue;
			tmpEquip.property[19] = (short) 0;
			switch (tmpEquip.property[4]) {
			case 1:
			case 2:
			case 3:
			case 4:
				tmpEquip.downLevel(6);
				return true;
			case 5:
			case 6:
			case 7:
				tmpEquip.downLevel(4);
				return true;
			case 8:
			case 9:
				tmpEquip.downLevel(2);
				return true;
			}
			continue;
		}
		CGame.addTips("降级有错误了");
		return false;
	}

	/** 丢弃不可堆叠的装备 */
	public boolean dropAEquip(int key, int amount) {
		// Negative amounts and worn equipment (property[6] == 1) are refused. A count that falls
		// to 0 or below removes the entry.
		if (amount < 0)
			return false;
		CGoods equip = (CGoods) this.hsEquipList.get(String.valueOf(key));
		if (equip == null) {
			return false;
		}
		if (equip.property[6] == 1)
			return false;
		if (equip != null) {
			int newAmount = equip.property[2] - amount;
			if (newAmount > 0) {
				equip.property[2] = (short) newAmount;
			} else {
				equip.property[2] = (short) newAmount;
				this.hsEquipList.remove(String.valueOf(key));
			}
			return true;
		} else {
			return false;
		}
	}

	/** 丢弃不可堆叠的装备 */
	public boolean dropAEquip(CGoods equip, int amount) {
		if (equip == null)
			return false;
		return dropAEquip(equip.getKey(), amount);
	}

	/**
	 * 在没有携带的时候删除
	 * 
	 * @param p_pet
	 * @return
	 */
	public boolean dropAPet(CPet p_pet) {
		// Only pets that are not being carried can be dropped. A dropped pet is removed by key and
		// given flag 8192.
		boolean isCarry = false;
		if (!p_pet.isCarryOn) {
			this.hsPetList.remove(String.valueOf(p_pet.key));
			p_pet.isCarryOn = false;
			p_pet.setFlag(8192);
			isCarry = true;
		}
		return isCarry;
	}

	/** 丢弃物品 */
	public boolean dropItem(int key, int amount) {
		// The log shows only the low 12 bits of the missing key. A count that falls to 0 or below
		// removes the stack.
		CGoods item = (CGoods) this.hsItemList.get(String.valueOf(key));
		if (item == null) {
			System.out.println("丢弃的物品不存在，id =  " + (key & 0x0fff));
			return false;
		} else {
			int newAmount = item.property[2] - amount;

			if (newAmount > 0) {
				item.property[2] = (short) newAmount;
			} else {
				item.property[2] = (short) newAmount;
				this.hsItemList.remove(String.valueOf(key));
			}
			return true;
		}
	}

	/** 丢弃物品 */
	public boolean dropItem(CGoods item, int amount) {
		return dropItem(item.getKey(), amount);
	}

	/**
	 * The per-save total is indexed by RECORD_CUR_ID - 1, so a save slot must be selected (ID at
	 * least 1).
	 */
	public void fixPlayTime(int i) {
		play_timer += i;
		Record.play_timer_totle[Record.RECORD_CUR_ID - 1] += i;
	}

	public void getActionType() {
		// While cartoon slot 8 plays an action of type 5, input is not read and the previous order
		// stays in place.
		if (CartoonControlFactory.cartoonsUnderCtrl[8] == null
				|| CartoonControlFactory.cartoonsUnderCtrl[8].actionType != 5) {
			lastOrder = order;
			// Outside game state 4 there is no order. orderDelay lets callers block input for a
			// number of frames.
			if (CGame.gameState != 4) {
				order = 0;
			} else {
				order = 0;
				if (orderDelay > 0) {
					orderDelay--;
				} else {
					order = CGame.getOrder();
					// Held direction keys override the order from CGame.getOrder with the plain
					// move orders.
					if (Key.IsKeyHold(65)) {
						order = ORDER_MOVE_UP;
					} else if (Key.IsKeyHold(4098)) {
						order = ORDER_MOVE_DOWN;
					} else if (Key.IsKeyHold(260)) {
						order = ORDER_MOVE_LEFT;
					} else if (Key.IsKeyHold(1032)) {
						order = ORDER_MOVE_RIGHT;
					}
					// Combo moves are enabled from level 8. Completed rows (INDEX -1) compete, and
					// the highest LEVEL wins, with earlier winners reset. Row 0 starts as the
					// reference at level -1, so any completed row beats it.
					if (CGame.curLevelID >= 8) {
						int maxLevel = 0;
						for (int i = 0; i < ACTION_INFO.length; i++) {
							if (ACTION_INFO[i][INDEX] == -1) {
								if (order == 0) {
									order = ACTION_INFO[i][ORDER_ID];
									// A row that is not continuous, or whose last key was
									// released, is reset at once. A continuous row whose last key
									// is still held stays complete, so the same order comes back
									// next frame. Attack rows give no order unless one-key attack
									// is on.
									if (ACTION_INFO[i][IS_CONT] != 1
											|| !Key.IsKeyHold(ACTION_ORDER[i][ACTION_ORDER[i].length - 1])) {
										if (!CGame.bOneKeyAttackOn
												&& ACTION_INFO[i][IS_CONT] == 1
												&& ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
											order = 0;
										}
										initActionOreder(i);
										maxLevel = i;
										continue;
									}
									if (!CGame.bOneKeyAttackOn
											&& ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
										order = 0;
										initActionOreder(i);
										maxLevel = i;
										continue;
									}
								} else {
									if (ACTION_INFO[i][LEVEL] <= ACTION_INFO[maxLevel][LEVEL]) {
										continue;
									}
									initActionOreder(maxLevel);
									order = ACTION_INFO[i][ORDER_ID];
									if (ACTION_INFO[i][IS_CONT] != 1
											|| !Key.IsKeyHold(ACTION_ORDER[i][ACTION_ORDER[i].length - 1])) {
										if (!CGame.bOneKeyAttackOn
												&& ACTION_INFO[i][IS_CONT] == 1
												&& ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
											order = 0;
										}
										initActionOreder(i);
										maxLevel = i;
										continue;
									}
									if (!CGame.bOneKeyAttackOn
											&& ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
										order = 0;
										initActionOreder(i);
										maxLevel = i;
										continue;
									}
								}
								maxLevel = i;
							} else if (ACTION_INFO[i][INDEX] >= 0) {
								ACTION_INFO[i][TIME]++;
								if (ACTION_INFO[i][TIME] % ACTION_INFO[i][KEY_DELAY] == 0) {
									initActionOreder(i);
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final int getAttackFrameHurtID() {
		return CGame.animations[this.baseInfo[6]].getAttackFrameHurtID(
				this.baseInfo[7], this.asc[0]);
	}

	/**
	 * Type 0 looks for a hurtable enemy and type 1 for a grabbable one. The first on-screen enemy
	 * on the same line whose collision box meets the attack box is chosen; targetIndex is set to
	 * it, or to -1.
	 */
	public boolean getCanHurtOneEnemy(int attackType) {
		boolean result = false;
		targetIndex = -1;
		switch (attackType) {
		case 0:
			for (int k = 0; k < CGame.pActorInScreen; k++) {
				if ((CGame.objList[CGame.actorInScreen[k]] != null)
						&& isSameLine(CGame.objList[CGame.actorInScreen[k]])
						&& CGame.objList[CGame.actorInScreen[k]].isEnemyTeam()
						&& CGame.objList[CGame.actorInScreen[k]].canBeHurt()
						&& Tools.isRectIntersect(this.getAttackBox(),
								CGame.objList[CGame.actorInScreen[k]]
										.getCollisionBox())) {
					targetIndex = CGame.actorInScreen[k];
					result = true;
					break;
				}
			}
			break;
		case 1:
			for (int k = 0; k < CGame.pActorInScreen; k++) {
				if ((CGame.objList[CGame.actorInScreen[k]] != null)
						&& isSameLine(CGame.objList[CGame.actorInScreen[k]])
						&& CGame.objList[CGame.actorInScreen[k]].isEnemyTeam()
						&& CGame.objList[CGame.actorInScreen[k]].canBeChucked()
						&& Tools.isRectIntersect(this.getAttackBox(),
								CGame.objList[CGame.actorInScreen[k]]
										.getCollisionBox())) {
					targetIndex = CGame.actorInScreen[k];
					result = true;
					break;
				}
			}
			break;
		}
		return result;
	}

	/** 返回当前部位装备的属性数组 */
	public short[] getChangeInfo(CGoods equip) {
		// Same detail-type rule as getOnEquip. Returns the stat changes of the worn item of that
		// kind, or a zeroed array of 12 when the slot is empty.
		int index = -1;
		switch (equip.getDetailType()) {
		case 0:
			index = PRO_INDEX_WEAPON;
			break;
		case 1:
			index = PRO_INDEX_LORICAE;
			break;
		case 2:
			index = PRO_INDEX_SHOES;
			break;
		case 3:
			index = PRO_INDEX_RING;
			break;
		case 4:
			index = PRO_INDEX_JADE;
			break;
		}
		short[] tmpAddPro = new short[12];
		int tmpIndex = this.property[index];
		int tmpKey = equipsPart[tmpIndex];
		if (index != -1) {
			CGoods tmpEquip = (CGoods) this.hsEquipList.get(String
					.valueOf(tmpKey));
			if (tmpEquip != null) {
				tmpAddPro = tmpEquip.getAffectedPro();
			}
		}
		return tmpAddPro;
	}

	/**
	 * type is a slot index (22 to 27). -1 or an empty slot gives zeros.
	 */
	public short[] getChangeInfo(CGoods equip, int type) {
		short[] tmpAddPro = new short[12];
		if (type != -1) {
			int tmpKey = equipsPart[property[type]];
			CGoods tmpEquip = (CGoods) this.hsEquipList.get(String
					.valueOf(tmpKey));
			if (tmpEquip != null) {
				tmpAddPro = tmpEquip.getAffectedPro();
			}
		}
		return tmpAddPro;
	}

	/**
	 * -1 while no weapon is worn; putOnEquip sets it from the weapon.
	 */
	public int getCurWeapon() {
		return property[PRO_WeaponADD];
	}

	/**
	 * With base -1 this uses the vocation's cubic level formula a*lv^3/100 + b*lv^2/100 + lv*c/100
	 * + d/100, with integer division in each term; a=1, b=10, c=100, d=500 at lv 10 give
	 * 10+10+10+5 = 35. Otherwise it returns (100/rate, or 1 when rate is 0 or -1) * base / 100
	 * plus a random amount, so rate 50 and base 300 give 6 plus the random part.
	 */
	public int getRoleFormulaParam(int index, int rate, int base) {
		int result;
		if (base == -1) {
			int lv = property[0];
			short a = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][index][0];
			short b = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][index][1];
			short c = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][index][2];
			short d = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][index][3];
			int p1 = a * (lv * lv * lv) / 100;
			result = b * (lv * lv) / 100 + p1 + lv * c / 100 + d / 100;
		} else {
			result = (rate != -1 && rate != 0 ? 100 / rate : 1) * base / 100
					+ Tools.getRandomInt(16);
		}
		return result;
	}

	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * 获取物品的数量
	 * 
	 * @param type
	 * @param dataID
	 * @return
	 */
	public short getWeaponCount(int type, int dataID) {
		// For equipment each matching piece counts as one. For items the count of the first
		// matching stack found is returned, not a total; queryCount adds up all stacks.
		short num = 0;
		if (type == 1) {
			Enumeration enumer = this.hsEquipList.elements();
			while (enumer.hasMoreElements()) {
				CGoods tmpGoods = (CGoods) enumer.nextElement();
				int tmpID = tmpGoods.getDataID();
				if (tmpID == dataID) {
					num++;
				}
			}
			return num;
		} else {
			Enumeration enumer = this.hsItemList.elements();
			while (enumer.hasMoreElements()) {
				CGoods tmpGoods = (CGoods) enumer.nextElement();
				int tmpID = tmpGoods.getDataID();
				if (tmpID == dataID) {
					num = tmpGoods.property[2];
					break;
				}
			}
			return num;
		}
	}

	/**
	 * 获取物品的数量
	 * 
	 * @param eneity
	 * @return
	 */
	public short getWeaponCount(CGoods eneity) {
		return getWeaponCount(eneity.getType(), eneity.getDataID());
	}

	/**
	 * Runs only on attack key frames. Reserves 2, 3 and 4 step the hero forward here.
	 */
	public void hurtEnemyS() {
		if (isKeyFrame() && isAttackFrame()) {
			int p_attFrame = this.getAttackFrameReserve();
			if (p_attFrame == 2 || p_attFrame == 4 || p_attFrame == 3) {
				this.moveAttackDistance();
			}
			// Running attacks 1 to 3 cost the slot-17 amount of MP. With too little MP a tip is
			// shown, but the hit still happens.
			if (this.baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK1
					|| this.baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK2
					|| this.baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK3) {
				if (this.property[4] < this.property[17]) {
					CGame.tips.addElement(new GameTips(9, -1,
							this.baseInfo[8], this.baseInfo[9]));
				} else {
					this.addMP(-this.property[17]);
				}
			}

			// Resets the hit marker before scanning; any hit sets it again, which keeps action()
			// from skipping frames.
			hitThisFrame = false;
			for (int i = 0; i < CGame.pActorInScreen; i++) {
				XObject hitObj = CGame.objList[CGame.actorInScreen[i]];
				if ((hitObj != null) && isSameLine(hitObj)
						&& hitObj.isEnemyTeam() && hitObj.canBeHurt()
						&& (Tools.isRectIntersect(this.getAttackBox(),
								hitObj.getCollisionBox()))) {
					// Summons handle their own damage and skip the dodge and damage rules below.
					if (hitObj instanceof XSummon) {
						((XSummon) hitObj).hurtBy(this);
					} else {
						// 闪避
						int p_chance;
						// Dodge rule: a target in state 3, 4, 5 or 7 dodges with chance
						// property[13] / 3. Any other target dodges with chance property[13],
						// unless SLZFTime is active. With property[13] at 30 that gives 10 and 30
						// percent. The conditions short-circuit, so only the needed chance is
						// rolled.
						if ((hitObj.baseInfo[3] != 3 && hitObj.baseInfo[3] != 4
								&& hitObj.baseInfo[3] != 5 && hitObj.baseInfo[3] != 7
								|| !Tools.isHappened(hitObj.property[13] / 3, 100))
								&& (hitObj.baseInfo[3] == 3 || hitObj.baseInfo[3] == 4
										|| hitObj.baseInfo[3] == 5 || hitObj.baseInfo[3] == 7
										|| !Tools.isHappened(hitObj.property[13], 100)
										|| SLZFTime > 0)) {
							p_chance = 0;
						} else {
							// A dodging XEnemy still goes on to the normal hit below. While it is
							// airborne it also takes a direct hit of attack plus a critical bonus.
							if (hitObj instanceof XEnemy) {
								XEnemy p_enemy = (XEnemy) hitObj;
								if (p_enemy.baseInfo[9] != p_enemy.hurtHappendY) {
									int p_criticalNum;
									// The critical bonus is 8, 13 or 20 percent of attack for
									// SKILL_6TIANDIWUJI levels 1 to 3, and only applies when the
									// crit roll on slot 8 succeeds.
									if (Tools.isHappened(this.property[8])
											&& CGame.curHero.skills[SKILL_6TIANDIWUJI] != null) {
										if (CGame.curHero.skills[SKILL_6TIANDIWUJI]
												.getLevel() == 1) {
											p_criticalNum = this.property[6] * 8 / 100;
										} else if (CGame.curHero.skills[SKILL_6TIANDIWUJI]
												.getLevel() == 2) {
											p_criticalNum = this.property[6] * 13 / 100;
										} else if (CGame.curHero.skills[SKILL_6TIANDIWUJI]
												.getLevel() == 3) {
											p_criticalNum = this.property[6] * 20 / 100;
										} else {
											p_criticalNum = 0;
										}
									} else {
										p_criticalNum = 0;
									}
									hitObj.hurtBy(this, p_criticalNum + this.property[6]);
									if (p_attFrame > 4) {
										CGame.setSysShakeScreen(5, 400);
									}
									hitThisFrame = true;
								}
								p_chance = 0;
							} else {
								// Objects that are not XEnemy really dodge: they go to state 10
								// and show effect 54.
								p_chance = 1;
							}
							if (p_chance != 0) {
								hitObj.setState((short) 10);
								CartoonControlFactory.addACartoonControl(
										CGame.effectAniID,
										(short) 54,
										hitObj.baseInfo[8],
										hitObj.baseInfo[9] - 40,
										(byte) 1);
							}
						}
						// Normal hit: the target turns toward the hero and enters its hurt state
						// (frame hurt id + 12), except destructibles, which keep their state.
						if (p_chance == 0) {
							hitObj.for_dir = getLeftOrRight(hitObj.baseInfo[8],
									this.baseInfo[8]);
							if (!(hitObj instanceof XDestructible)) {
								hitObj.setState((short) (getAttackFrameHurtID() + 12));
							}
							// Base power is attack plus up to a random percentage of it: attack
							// 200 with a roll of 7 gives 214. guwuADD is then added as a
							// percentage.
							int basePower = (Tools.getRandomInt(10)
									* this.property[6] / 100 + this.property[6]);
							int p_hurt = (guwuADD * basePower / 100 + basePower);

							int nCriticalChance = this.property[8];

							lastHitX = hitObj.baseInfo[8];
							lastHitY = hitObj.baseInfo[9];
							// A successful crit doubles the damage, pulses the device and leaves
							// the critical effect to paint. Otherwise a random hit effect plays at
							// the target.
							if (Tools.isHappened(nCriticalChance)) {
								VirtualDevice.startPulse();
								p_hurt = (p_hurt << 1);
								critHit = true;
								normalHit = false;
								if (hitObj instanceof XEnemy) {
									((XEnemy) hitObj).isCritical = false;
								}
							} else {
								critHit = false;
								normalHit = true;
								int attackEffect = (Tools.getRandomInt(6) + 31);
								CartoonControlFactory.addACartoonControl(
										CGame.effectAniID, (short) attackEffect,
										lastHitX, lastHitY,
										(byte) 1);

								if (hitObj instanceof XEnemy) {
									((XEnemy) hitObj).isCritical = false;
								}
							}

							// 连击加成属性
							int p_hurtLianji = hurtNumber / HURTBASETIME;
							// Combo bonus by hits counted: 20 or more add 5 percent, 50 or more
							// 10, 100 or more 20, 150 or more 25, and 200 or more 30. A 250 hit at
							// combo 60 becomes 275.
							if (p_hurtLianji >= 200) {
								p_hurt = (p_hurt * 130 / 100);
							} else if (p_hurtLianji >= 150) {
								p_hurt = (p_hurt * 125 / 100);
							} else if (p_hurtLianji >= 100) {
								p_hurt += (p_hurt * 20 / 100);
							} else if (p_hurtLianji >= 50) {
								p_hurt += (p_hurt * 10 / 100);
							} else if (p_hurtLianji >= 20) {
								p_hurt += (p_hurt * 5 / 100);
							}
							// During a skill, the skill's level row adds entry 1 as flat damage,
							// then entry 2 as a percentage of the new total.
							if (this.curSkillID != -1) {
								short levelParam[] = skills[curSkillID]
										.changePro(skills[curSkillID].level - 1,
												true, false);
								p_hurt += levelParam[1];
								p_hurt += ((p_hurt * levelParam[2]) / 100);
							}
							// Transformed heroes deal double damage.
							if (isShapeShift) {
								hitObj.hurtBy(this, p_hurt * 2);
							} else {
								hitObj.hurtBy(this, p_hurt);
							}
							if (p_attFrame > 4) {
								CGame.setSysShakeScreen(5, 400);
							}
							hitThisFrame = true;
							// Each hit adds 50 to the combo, plus 2 when the carried pet's
							// property[0] is below 6, or 3 otherwise, unless its property[14] is
							// 3. So 25 hits with such a pet give 1300, which shows as 26.
							hurtNumber += HURTBASETIME;
							if (carryPet != null && carryPet.property[14] != 3) {
								if (carryPet.property[0] < 6) {
									hurtNumber += 2;
								} else {
									hurtNumber += 3;
								}
							}
							showHurtTime = 0;
						}
					}
				}
			}

			hurtMidObject();
		}
	}

	/**
	 * Objects in the middle team, except pets, take (reserve - 1) * 20 damage and a random hit
	 * effect. They count as a hit for the frame.
	 */
	public void hurtMidObject() {
		for (int i = 0; i < CGame.pActorMidTeam; i++) {
			XObject hitObj = CGame.objList[CGame.actorMidTeam[i]];
			if ((hitObj != null) && !(hitObj instanceof CPet)
					&& isSameLine(hitObj)
					&& hitObj.canBeHurt()
					&& (Tools.isRectIntersect(this.getAttackBox(),
							hitObj.getCollisionBox()))) {
				hitObj.hurtBy(this,
						(CGame.animations[baseInfo[6]]
								.getAttackFrameReserve(this.baseInfo[7],
										this.asc[0]) - 1) * 20);
				int attackEffect = (Tools.getRandomInt(6) + 31);
				CartoonControlFactory.addACartoonControl(CGame.effectAniID,
						(short) attackEffect, hitObj.baseInfo[8],
						hitObj.baseInfo[9],
						(byte) 1);
				hitThisFrame = true;
			}
		}
	}

	/** 重置连招输入进度 */
	public void initActionOreder(int index) {
		// -1 resets every row; otherwise only the given row is reset. Disabled rows (INDEX -2) are
		// never touched.
		if (index == -1) {
			for (int i = 0; i < ACTION_INFO.length; i++) {
				if (ACTION_INFO[i][INDEX] != -2) {
					ACTION_INFO[i][INDEX] = 0;
					ACTION_INFO[i][TIME] = 0;
				}
			}
		} else {
			if (ACTION_INFO[index][INDEX] != -2) {
				ACTION_INFO[index][INDEX] = 0;
				ACTION_INFO[index][TIME] = 0;
			}
		}

	}

	/**
	 * True for the standing and running attack states 4 to 11 and the skill states 21 to 32.
	 * setState uses this to decide whether the pet may join in.
	 */
	public boolean isAttacking() {
		return baseInfo[3] == 4 || baseInfo[3] == 5 || baseInfo[3] == 6
				|| baseInfo[3] == 7 || baseInfo[3] == 8 || baseInfo[3] == 9
				|| baseInfo[3] == 10 || baseInfo[3] == 11 || baseInfo[3] == 21
				|| baseInfo[3] == 22 || baseInfo[3] == 23 || baseInfo[3] == 24
				|| baseInfo[3] == 25 || baseInfo[3] == 26 || baseInfo[3] == 27
				|| baseInfo[3] == 28 || baseInfo[3] == 29 || baseInfo[3] == 30
				|| baseInfo[3] == 31 || baseInfo[3] == 32;
	}

	public boolean isChangeBody() {
		return baseInfo[3] == ST_OBJ_RUN_SKILL_SHOW;
	}

	public boolean isHurt() {
		return baseInfo[3] == ST_OBJ_STAND_HURT1
				|| baseInfo[3] == ST_OBJ_STAND_HURT2
				|| baseInfo[3] == ST_OBJ_STAND_HURT3;
	}

	public boolean isMaxLevel() {
		return property[0] == 100;
	}

	/**
	 * True for enemies whose property[50] is 100, for both boss types, and for XEnemy objects
	 * within 14 pixels of the hero's ground height. Any other object gives false.
	 */
	public boolean isNotInAir(XObject obj) {
		if (obj instanceof XEnemy) {
			if (((XEnemy) obj).property[50] == 100)
				return true;

			XEnemy xe = (XEnemy) obj;
			if (obj instanceof XBOSS || obj instanceof XBOSS2
					|| Math.abs(hurtHappendY - xe.baseInfo[9]) <= 14) {
				return true;
			}
		}
		if (obj instanceof XBOSS) {
			if (((XBOSS) obj).property[50] == 100)
				return true;

			XBOSS xe = (XBOSS) obj;
			if (obj instanceof XBOSS || obj instanceof XBOSS2
					|| Math.abs(hurtHappendY - xe.baseInfo[9]) <= 14) {
				return true;
			}
		}
		if (obj instanceof XBOSS2) {
			if (((XBOSS2) obj).property[50] == 100)
				return true;
			XBOSS2 xe = (XBOSS2) obj;
			if (obj instanceof XBOSS2
					|| Math.abs(hurtHappendY - xe.baseInfo[9]) <= 14) {
				return true;
			}
		}
		return false;
	}

	/** 判断本职业能否穿戴该装备 */
	public boolean isPut(int equipLev) {
		// The argument is compared with the vocation's CLASS_EQUIP_USED list, and putOnEquip
		// passes the data ID.
		boolean isPut = false;
		for (int i = 0; i < Data.CLASS_EQUIP_USED[property[PRO_OBJ_VOCATION]].length; i++) {
			if (equipLev == Data.CLASS_EQUIP_USED[property[PRO_OBJ_VOCATION]][i]) {

				isPut = true;
				break;

			}
		}
		return isPut;
	}

	/** 检测消耗品数量是否足够 */
	public boolean ischeckUseing(int id, int num) {
		// Adds up the counts of every stack with item ID property[1] and compares the total with
		// num.
		boolean ischeck = false;
		int param = 0;
		Enumeration key = this.hsItemList.keys();
		while (key.hasMoreElements()) {
			String keyT = (String) (key.nextElement());
			CGoods tmpItem = (CGoods) this.hsItemList.get(keyT);
			if (tmpItem.property[1] == id) {
				param += tmpItem.property[2];
			}
		}
		if (param >= num) {
			ischeck = true;
		}
		return ischeck;
	}

	/**
	 * Copies the current images of the animation parts into img_equipid. Each vocation has its own
	 * mapping of parts to equipment slots.
	 */
	public void loadSuit() {
		switch (this.property[PRO_OBJ_VOCATION]) {
		case 0:
			img_equipid[0][0] = Animation.aniMLGs[0].curImage;
			img_equipid[1][0] = Animation.aniMLGs[6].curImage;
			img_equipid[1][1] = Animation.aniMLGs[7].curImage;
			img_equipid[2][0] = Animation.aniMLGs[3].curImage;
			img_equipid[3][0] = Animation.aniMLGs[4].curImage;
			img_equipid[3][1] = Animation.aniMLGs[5].curImage;
			break;
		case 1:
			img_equipid[0][0] = Animation.aniMLGs[7].curImage;
			img_equipid[1][0] = Animation.aniMLGs[3].curImage;
			img_equipid[1][1] = Animation.aniMLGs[6].curImage;
			img_equipid[2][0] = Animation.aniMLGs[2].curImage;
			img_equipid[3][0] = Animation.aniMLGs[5].curImage;
			img_equipid[3][1] = Animation.aniMLGs[4].curImage;
			break;
		case 2:
			img_equipid[0][0] = Animation.aniMLGs[1].curImage;

			img_equipid[1][0] = Animation.aniMLGs[6].curImage;
			img_equipid[1][1] = Animation.aniMLGs[7].curImage;
			img_equipid[2][0] = Animation.aniMLGs[4].curImage;
			img_equipid[3][0] = Animation.aniMLGs[3].curImage;
			img_equipid[3][1] = Animation.aniMLGs[5].curImage;
			break;
		}
	}

	/**
	 * Besides drawing, paint advances play time, turns the transformation back when mohua runs
	 * out, performs level-ups and starts the combo, critical and skill effects, so these happen
	 * once per painted frame.
	 */
	@Override
	public void paint(Graphics p_g, int screenX, int screenY) {
		fixPlayTime(CGame.curCycleTimer);
		if (!this.bInBigMap) {
			// A positive slot 40 keeps effect cartoon slot 1 alive and creates it when missing;
			// zero removes it.
			if (property[40] > 0) {
				if (CartoonControlFactory.cartoonsUnderCtrl[1] == null) {
					CartoonControlFactory.produceACartoonControl(
							(byte) 1, CGame.effectAniID,
							(short) 50, 45, 50, null,
							(byte) -1);
				}
			} else {
				CartoonControlFactory.cartoonsUnderCtrl[1] = null;
			}
			Animation p_anim = this.getAnimation();
			if (p_anim != null) {
				// A transformed hero also draws overlay animation 62 with its own frame counter
				// effAsc. Reserve-6 frames of it spawn a particle at hurt id + 16. The overlay is
				// skipped during the transformation animation itself.
				if (isShapeShift) {
					p_anim.drawFrame(p_g, this.baseInfo[7], this.asc[0],
							screenX, screenY, this.baseInfo[16] == 0,
							this.suitInfo, false);
					if (this.baseInfo[3] != ST_OBJ_RUN_SKILL_SHOW) {
						Animation anim = CGame.animations[62];
						anim.drawFrameWithNoSuit(p_g, 0, this.effAsc[0],
								this.baseInfo[8] - CGame.cameraTX,
								this.baseInfo[9] - CGame.cameraTY - 10,
								this.baseInfo[15] == 0, false);
						anim.updateActionSquenceController((short) 0,
								this.effAsc);
						anim.isAttackFrame(0, this.effAsc[0]);
						if (anim.getAttackFrameReserve(0, effAsc[0]) == 6) {
							XParticle.creatParticle(
									(short) (anim.getAttackFrameHurtID(0,
											effAsc[0]) + 16), this);
						}
					}
				} else {

					p_anim.drawFrame(p_g, this.baseInfo[7], this.asc[0],
							screenX, screenY, this.baseInfo[16] == 0,
							this.suitInfo, false);
				}
			}
			// Running out of mohua while transformed starts the transformation animation, which
			// turns the hero back when it ends.
			if (property[PRO_MOHUA] == 0 && isShapeShift && !this.isChangeBody()) {
				this.setState((short) ST_OBJ_RUN_SKILL_SHOW);
			}

			if (!this.checkFlag(8192)) {
				this.showFaceInfo(p_g, screenX, screenY - 50);
			}
			// One level per painted frame, with extra experience carried over: 130 against 100
			// needed leaves 30. LevelUp sets the next threshold.
			if (this.curExp >= curNeedExp) {
				this.curExp -= curNeedExp;
				LevelUp(1);
				CartoonControlFactory.produceACartoonControl(
						(byte) 0, CGame.effectAniID,
						(short) 40, screenX, screenY, null,
						(byte) 1);
				paintTimer = 0;
			}

			// 升级特效播放完后清除升级标记
			this.levelUpEffectActive = CartoonControlFactory.cartoonsUnderCtrl[0] != null
					&& !CartoonControlFactory.cartoonsUnderCtrl[0].isActionOver();
			// The level-up flag clears once the level-up cartoon has finished and at least one
			// frame has passed.
			if (levelUpPending && !levelUpEffectActive && paintTimer != 0) {
				levelUpPending = false;
			}
			paintTimer++;

			// The combo number is drawn digit by digit as effect id 20 plus the digit. The digits
			// are right-aligned so the last one sits at x 585 (two digits at 555 and 585), and a
			// label effect 30 is drawn at 540.
			if (showComboText) {
				showComboText = false;
				String text = String.valueOf(hurtNumber / HURTBASETIME);
				if (hurtNumber / HURTBASETIME > UI_System.maxBattleLianji)
					UI_System.maxBattleLianji = hurtNumber / HURTBASETIME;
				if (hurtNumber / HURTBASETIME != 0) {
					for (int i = 0; i < text.length(); i++) {
						CartoonControlFactory.addACartoonControl(
								CGame.effectAniID,
								(short) (text.charAt(i) + 20 - '0'),
								615 - (text.length() - i) * 30, 90,
								0, 0, 0, 0, 0, 0, null,
								(byte) 1);
						if (i == text.length() - 1) {
							CartoonControlFactory.addACartoonControl(
									CGame.effectAniID,
									(short) 30,
									540, 90,
									0, 0, 0, 0, 0, 0, null,
									(byte) 1);
						}
					}
				}

			}

			// A pending critical effect waits until the previous one in cartoon slot 5 has ended,
			// then plays a random effect at the last hit point and shakes the screen.
			this.critEffectActive = CartoonControlFactory.cartoonsUnderCtrl[5] != null
					&& !CartoonControlFactory.cartoonsUnderCtrl[5].isActionOver();
			if (critHit && !this.critEffectActive) {
				int attackEffect = (Tools.getRandomInt(3) + 37);
				CartoonControlFactory.produceACartoonControl((byte) 5,
						CGame.effectAniID, (short) attackEffect,
						lastHitX, lastHitY, (byte) 1);
				CGame.setSysShakeScreen(2, 400);
				critHit = false;
			}

			// setState marks a skill effect as pending, and it starts here once cartoon slot 2 is
			// free.
			this.skillEffectActive = CartoonControlFactory.cartoonsUnderCtrl[2] != null
					&& !CartoonControlFactory.cartoonsUnderCtrl[2].isActionOver();
			if (skillEffectPending && !skillEffectActive) {
				CartoonControlFactory.produceACartoonControl(
						(byte) 2, CGame.effectAniID,
						(short) 53, this.baseInfo[8] - CGame.cameraTX,
						this.baseInfo[9] - CGame.cameraTY, this,
						(byte) 1);
				skillEffectPending = false;
			}

			if (showHurtTime % 50 < 49) {
				showHurtTime++;
			}

			if (this.Hero_isShowTip) {
				UIUtil.promptString(p_g, Hero_tipToShow);
			}
		}
	}

	/**
	 * @param screenX
	 * @param screenY
	 */
	public void paintInBigMap(Graphics g, int screenX, int screenY) {
		super.paint(g, screenX, screenY);
	}

	/** 卸下装备 */
	public boolean putOffEquip(int p_equipkey, int id) {
		// Unknown keys return false. The item's detail type must be 0 to 4, because any other
		// value leaves index at -1 and the property lookup fails.
		CGoods p_equip = (CGoods) this.hsEquipList.get(String
				.valueOf(p_equipkey));
		if (p_equip == null) {
			return false;
		} else {
			int index;
			switch (p_equip.getDetailType()) {
			case 0:
				index = PRO_INDEX_WEAPON;
				img_equipreal[0][0] = null;
				break;
			case 1:
				index = PRO_INDEX_LORICAE;
				img_equipreal[1][0] = null;
				img_equipreal[1][1] = null;
				break;
			case 2:
				index = PRO_INDEX_SHOES;
				img_equipreal[2][0] = null;
				break;
			case 3:
				index = PRO_INDEX_RING;
				img_equipreal[3][0] = null;
				img_equipreal[3][1] = null;
				break;
			case 4:
				index = PRO_INDEX_JADE;
				// Jades with data IDs 25 to 29 sit in the second jade slot.
				if (p_equip.getDataID() == 25 || p_equip.getDataID() == 26
						|| p_equip.getDataID() == 27 || p_equip.getDataID() == 28
						|| p_equip.getDataID() == 29) {
					index = RPO_INDEX_JADE2;
				}
				break;
			default:
				index = -1;
				break;
			}
			// Clears the slot, its level slot (index + 6) and, for weapons, the weapon bonus. The
			// item is marked not worn, and stats are rebuilt without refilling HP and MP.
			int param = this.property[index];
			equipsPart[param] = -1;
			this.property[index + 6] = 0;
			if (p_equip.getDetailType() == 0) {
				this.property[PRO_WeaponADD] = -1;
			}

			p_equip.property[11] = -1;
			this.updatePro((byte) 1);

			p_equip.property[6] = 0;

			// For vocation 0, removing a weapon or armour also resets the matching suit layers and
			// the saved suit index to 0.
			if (swapGoodID != curGoodID) {
				switch (this.property[PRO_OBJ_VOCATION]) {
				case 0:
					switch (p_equip.getDetailType()) {
					case 0:
						setSuit(0, 0, 0);
						setSuit(3, 0, 0);
						GameData.curSuitIndex[p_equip.getDetailType()][0] = 0;
						GameData.curSuitIndex[p_equip.getDetailType()][1] = 0;

						break;
					case 1:
						setSuit(5, 0, 0);
						GameData.curSuitIndex[p_equip.getDetailType()][0] = 0;
						GameData.curSuitIndex[p_equip.getDetailType()][1] = 0;

						break;
					}
					break;
				}
			}

			return true;
		}
	}

	/** 卸下装备 */
	public boolean putOffEquip(CGoods equip, int index) {
		return putOffEquip(equip.getKey(), index);
	}

	/**
	 * 穿上装备 return 0: 穿戴成功 -1: 等级不够或非此职业，无法穿戴
	 */
	public int putOnEquip(int p_equipkey, int id) {
		// Returns -1 with a tip when the item belongs to another vocation or the level is too low.
		// Data IDs 90 to 95 have no level requirement. The key must exist in hsEquipList.
		CGoods p_equip = (CGoods) this.hsEquipList.get(String
				.valueOf(p_equipkey));
		int index = -1;
		swapGoodID = -1;
		curGoodID = -2;
		curGoodID = p_equip.getDataID();
		if (!isPut(curGoodID)) {
			CGame.addTips(PUT_ON_RESULT[NOT_VOCATION]);
			return -1;
		}
		if ((this.property[0] < p_equip.getInfo(2))
				&& curGoodID != 90 && curGoodID != 91 && curGoodID != 92 && curGoodID != 93 && curGoodID != 94 && curGoodID != 95)
		{
			CGame.addTips(PUT_ON_RESULT[NO_LEVEL]);
			return -1;
		}

		// Column 2 of the equipment name table names the look to load. It must be empty or an
		// integer: empty or non-positive clears the look, and any other text makes Integer.valueOf
		// throw.
		String p_temp = Data.STR_EQUIP_NAMES[curGoodID][2];
		String p_equipPath = null;
		switch (p_equip.getDetailType()) {
		case 0:
			index = PRO_INDEX_WEAPON;
			// Weapon images are loaded from a per-vocation file prefix. The old image is passed to
			// Tools.loadImage along with the path.
			if ("".equals(p_temp) || Integer.valueOf(p_temp).intValue() <= 0) {
				img_equipreal[0][0] = null;
				break;
			}
			switch (this.property[PRO_OBJ_VOCATION]) {
			case 0:
				p_equipPath = ("gunzi-" + p_temp);
				break;
			case 1:
				p_equipPath = ("quantao-" + p_temp);
				break;
			case 2:
				p_equipPath = ("jian-" + p_temp);
				break;
			}

			if (p_equipPath != null)
				img_equipreal[0][0] = Tools.loadImage("huanzhuang/wuqi/"
						+ p_equipPath, img_equipreal[0][0]);
			break;
		case 1:
			index = PRO_INDEX_LORICAE;
			if ("".equals(p_temp) || Integer.valueOf(p_temp).intValue() <= 0) {
				img_equipreal[1][0] = null;
				img_equipreal[1][1] = null;
				break;
			}
			img_equipreal[1][0] = Tools.loadImage("huanzhuang/kaijia/kaijia"
					+ p_temp, img_equipreal[1][0]);
			img_equipreal[1][1] = Tools.loadImage("huanzhuang/kaijia/yaodai"
					+ p_temp, img_equipreal[1][1]);
			break;
		case 2:
			index = PRO_INDEX_SHOES;
			if ("".equals(p_temp) || Integer.valueOf(p_temp).intValue() <= 0) {
				img_equipreal[2][0] = null;
				break;
			}
			img_equipreal[2][0] = Tools.loadImage("huanzhuang/xiezi/tuibu"
					+ p_temp, img_equipreal[2][0]);
			break;
		case 3:
			index = PRO_INDEX_RING;
			if ("".equals(p_temp) || Integer.valueOf(p_temp).intValue() <= 0) {
				img_equipreal[3][0] = null;
				img_equipreal[3][1] = null;
				break;
			}
			img_equipreal[3][0] = Tools.loadImage("huanzhuang/jianjia/jianjia"
					+ p_temp, img_equipreal[3][0]);
			img_equipreal[3][1] = Tools.loadImage("huanzhuang/jianjia/tou"
					+ p_temp, img_equipreal[3][1]);
			break;
		case 4:
			index = PRO_INDEX_JADE;
			if (curGoodID >= 25 && curGoodID <= 29) {
				index = RPO_INDEX_JADE2;
			}
			break;
		}

		// The new key replaces whatever key was in the slot. property[11] and property[6] mark the
		// item as worn, and dropAEquip and testEquipOn read property[6].
		int tmpIndex = this.property[index];

		equipsPart[tmpIndex] = (short) p_equipkey;

		p_equip.property[11] = 0;
		if (p_equip.getDetailType() == 0)
			this.property[PRO_WeaponADD] = (int) p_equip.getGoodsAdd();

		this.updatePro((byte) 1);// 穿戴装备刷新属性

		p_equip.property[6] = 1;

		// The suit number is the short description parsed as an integer and divided by 1000, so
		// "3005" gives suit 3. A blank description returns 0 straight away.
		if (swapGoodID != curGoodID) {
			p_temp = p_equip.getDescPredigest();
			if ((p_temp.trim()).equals("")) {
				return 0;
			}

			// 换装模块
			int p_suitNum = (Integer.parseInt(p_temp) / 1000);
			// Vocation 0 sets the weapon or armour layers and records the suit index; vocation 1
			// sets layer 6 for any kind.
			switch (this.property[PRO_OBJ_VOCATION]) {
			case 0:
				switch (p_equip.getDetailType()) {
				case 0:
					setSuit(0, p_suitNum, 0);
					setSuit(3, p_suitNum, 0);
					GameData.curSuitIndex[p_equip.getDetailType()][0] = p_suitNum;
					GameData.curSuitIndex[p_equip.getDetailType()][1] = p_suitNum;

					break;
				case 1:
					setSuit(5, p_suitNum, 0);
					GameData.curSuitIndex[p_equip.getDetailType()][0] = p_suitNum;
					GameData.curSuitIndex[p_equip.getDetailType()][1] = p_suitNum;

					break;
				}
				break;
			case 1:
				setSuit(6, p_suitNum, 0);

				break;
			}
		}
		swapGoodID = -1;
		curGoodID = -2;
		return 0;
	}

	public int putOnEquip(CGoods equip, int index) {
		return putOnEquip(equip.getKey(), index);
	}

	/** 查询物品数量 */
	public short queryCount(int id) {
		// Total across all stacks of this item ID, narrowed to short.
		short param = 0;
		Enumeration key = this.hsItemList.keys();
		while (key.hasMoreElements()) {
			String keyT = (String) key.nextElement();
			CGoods tmpItem = (CGoods) this.hsItemList.get(keyT);
			if (tmpItem.property[1] == id) {
				param = (short) (tmpItem.property[2] + param);
			}
		}
		return param;
	}

	/** 减少物品数量 */
	public void reduceCount(int id, int num) {
		// Takes num from matching stacks in table order and removes stacks as they run out. If the
		// stacks hold fewer than num, every matching stack is removed.
		Enumeration key = this.hsItemList.keys();
		while (key.hasMoreElements()) {
			String keyT = (String) key.nextElement();
			CGoods tmpItem = (CGoods) this.hsItemList.get(keyT);
			if (tmpItem.property[1] == id) {
				if (tmpItem.property[2] >= num) {
					tmpItem.property[2] -= num;
					if (tmpItem.property[2] <= 0) {
						this.hsItemList.remove(keyT);
					}
					break;
				} else {
					num -= tmpItem.property[2];
					this.hsItemList.remove(keyT);
				}
			}
		}
	}

	/** 将逻辑状态转换为动画 */
	@Override
	public void setAction() {
		// State 100 (auto-movement) plays animation action 1. Other states go through
		// ACTION_ID_MAP.
		if (baseInfo[3] == 100) {
			super.setAnimationAction((short) 1);
		} else {
			if (baseInfo[3] == XHero.ST_OBJ_DIE)
				super.setAnimationAction((short) 18);
			else {
				// Skill states 21 to 32 play one sound per skill, effect_skill1 + (state - 21) /
				// 3, so state 24 plays effect_skill1 + 1.
				if (baseInfo[3] >= XHero.ST_OBJ_SKILL1_1
						&& baseInfo[3] <= XHero.ST_OBJ_SKILL4_3) {
					SoundManage.sfxpool.playSfx(
							SfxID.effect_skill1 + ((baseInfo[3] - ST_OBJ_SKILL1_1) / 3), 1);

				}
				if (ACTION_ID_MAP[baseInfo[3]][0] >= 0) {
					super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
				}
			}
		}
	}

	/**
	 * Moves the given pet's data into the active pet object and places it near the hero at a small
	 * random offset. With the same pet ID the loaded animation is reused. A different ID releases
	 * the old animation and loads the new one, and with no pet carried the shared CGame.pet is
	 * enabled and its animation loaded.
	 */
	public boolean setChangCPet(CPet p_pet) {
		boolean isReal = true;
		if (p_pet == null) {
			isReal = false;
		} else {
			if (CGame.curHero.carryPet != null) {
				if (p_pet.getPetID() == CGame.curHero.carryPet.getPetID()) {
					short x_off = (short) (Tools.getRandomInt(11) - 15);
					short y_off = (short) (Tools.getRandomInt(11) - 15);

					CGame.curHero.carryPet.baseInfo[8] = (short) (x_off + CGame.curHero.baseInfo[8]);
					CGame.curHero.carryPet.baseInfo[9] = (short) (y_off + CGame.curHero.baseInfo[9]);

					this.carryPet.key = p_pet.key;
					this.carryPet.setPetID(p_pet.getPetID());

					this.carryPet.isPet = true;
					this.carryPet.petProperty = p_pet.petProperty;
					this.carryPet.baseInfo[6] = CPet.XLAniID[p_pet.getPetID()];
				} else {
					CGame.releaseAni(
							new int[] { this.carryPet.baseInfo[6] },
							CGame.animations, CGame.aniMlgs);

					short x_off = (short) (Tools.getRandomInt(11) - 15);
					short y_off = (short) (Tools.getRandomInt(11) - 15);

					CGame.curHero.carryPet.baseInfo[8] = (short) (x_off + CGame.curHero.baseInfo[8]);
					CGame.curHero.carryPet.baseInfo[9] = (short) (y_off + CGame.curHero.baseInfo[9]);

					this.carryPet.key = p_pet.key;
					this.carryPet.setPetID(p_pet.getPetID());

					this.carryPet.isPet = true;
					this.carryPet.petProperty = p_pet.petProperty;
					this.carryPet.baseInfo[6] = CPet.XLAniID[p_pet.getPetID()];

					CGame.loadAnimation(ResName.FN_ANIMATION,
							new int[] { this.carryPet.baseInfo[6] },
							CGame.animations, CGame.aniMlgs);
				}

			} else {
				this.carryPet = CGame.pet;
				CGame.curHero.carryPet.setFlag(16);
				CGame.curHero.carryPet.setFlag(8);
				short x_off = (short) (Tools.getRandomInt(11) - 15);
				short y_off = (short) (Tools.getRandomInt(11) - 15);

				CGame.curHero.carryPet.baseInfo[8] = (short) (x_off + CGame.curHero.baseInfo[8]);
				CGame.curHero.carryPet.baseInfo[9] = (short) (y_off + CGame.curHero.baseInfo[9]);

				this.carryPet.key = p_pet.key;
				this.carryPet.setPetID(p_pet.getPetID());

				this.carryPet.isPet = true;
				this.carryPet.petProperty = p_pet.petProperty;
				this.carryPet.baseInfo[6] = CPet.XLAniID[p_pet.getPetID()];
				CGame.loadAnimation(ResName.FN_ANIMATION,
						new int[] { this.carryPet.baseInfo[6] },
						CGame.animations, CGame.aniMlgs);
			}
		}
		return isReal;
	}

	public void setSpeed(short value) {
		property[1] = value;
	}

	/**
	 * The only way the hero changes state. Requests for negative codes and for ST_OBJ_RUN are
	 * ignored, so handlers asking for RUN stay in their current state unless they set another.
	 */
	@Override
	public void setState(short cutInState) {
		int p_atkId;

		if (cutInState < 0 || cutInState == ST_OBJ_RUN)
			return;
		// 攻击动作音效
		if (cutInState >= ST_OBJ_STAND_ATTACK1
				&& cutInState <= ST_OBJ_STAND_ATTACK4) {
			// Attack steps alternate between two gunshot sounds, through playGunSfx.
			p_atkId = cutInState - ST_OBJ_STAND_ATTACK1;
			playGunSfx(p_atkId);
		}
		if (cutInState >= ST_OBJ_RUN_STAND_ATTACK1
				&& cutInState <= ST_OBJ_RUN_STAND_ATTACK4) {
			p_atkId = cutInState - ST_OBJ_RUN_STAND_ATTACK1;
			playGunSfx(p_atkId);
		}
		// 变身状态下不进入受伤状态
		if (isShapeShift
				&& (cutInState == XHero.ST_OBJ_STAND_HURT1
						|| cutInState == XHero.ST_OBJ_STAND_HURT2 || cutInState == XHero.ST_OBJ_STAND_HURT3)) {

		} else {
			// While transformed, hurt states are refused. doFUHUOSkill takes over any other
			// request until its action ends.
			if (doFUHUOSkill) {
				hurtEnemyS();
				if (isActionOver()) {
					doFUHUOSkill = false;
					baseInfo[3] = ST_OBJ_STAND;
				}
			} else {
				// The previous state, the cut-in and cut-out states, the frame counter and the
				// facing are updated before the checks below. The skill ID is cleared so damage
				// from the last skill does not carry over.
				this.cutInState = cutInState;
				this.cutOutState = baseInfo[3];
				int keyIndex = ST_OBJ_SKILL1_1;
				this.curSkillID = -1;
				openAll();

				this.preState = baseInfo[3];
				baseInfo[3] = cutInState;

				logicRunTime = 0;
				setFace();
				setDir();
				// Leaving the standing state restarts the attack combo count.
				switch (preState) {
				case XHero.ST_OBJ_STAND:
					attackId = 0;
					break;
				}
				// Each attack step fixes attackId to its position in the combo, empties the press
				// queue and drops any target. Death grants 40 invulnerable frames.
				switch (baseInfo[3]) {
				case XHero.ST_OBJ_MOVE:
					targetIndex = -1;
					break;
				case XHero.ST_OBJ_STAND_ATTACK1:
					attackChain = 0;
					attackId = 0;
					targetIndex = -1;
					break;
				case XHero.ST_OBJ_STAND_ATTACK2:
					attackChain = 0;
					attackId = 1;
					targetIndex = -1;
					break;
				case XHero.ST_OBJ_STAND_ATTACK3:
					attackChain = 0;
					attackId = 2;
					targetIndex = -1;
					break;
				case XHero.ST_OBJ_STAND_ATTACK4:
					attackChain = 0;
					attackId = 3;
					targetIndex = -1;
					break;
				case ST_OBJ_DIE:
					wudiTime = 40;
					break;
				// Skill states are mapped to their skill index, and the hero turns to face the way
				// it looks before the checks below.
				case ST_OBJ_SKILL1_1:
				case ST_OBJ_SKILL1_2:
				case ST_OBJ_SKILL1_3:
				case ST_OBJ_SKILL2_1:
				case ST_OBJ_SKILL2_2:
				case ST_OBJ_SKILL2_3:
				case ST_OBJ_SKILL3_1:
				case ST_OBJ_SKILL3_2:
				case ST_OBJ_SKILL3_3:
				case ST_OBJ_SKILL4_1:
				case ST_OBJ_SKILL4_2:
				case ST_OBJ_SKILL4_3:
				case ST_OBJ_SKILL5_1:
				case ST_OBJ_SKILL5_2:
				case ST_OBJ_SKILL5_3:
				case ST_OBJ_SKILL6_1: {
					if (baseInfo[3] == ST_OBJ_SKILL1_1
							|| baseInfo[3] == ST_OBJ_SKILL1_2
							|| baseInfo[3] == ST_OBJ_SKILL1_3) {
						curSkillID = SKILL_xmr_0;
						keyIndex = SKILL_xmr_0;
					}
					if (baseInfo[3] == ST_OBJ_SKILL2_1
							|| baseInfo[3] == ST_OBJ_SKILL2_2
							|| baseInfo[3] == ST_OBJ_SKILL2_3) {
						curSkillID = SKILL_xmr_1;
						keyIndex = SKILL_xmr_1;
					}
					if (baseInfo[3] == ST_OBJ_SKILL3_1
							|| baseInfo[3] == ST_OBJ_SKILL3_2
							|| baseInfo[3] == ST_OBJ_SKILL3_3) {
						keyIndex = SKILL_xmr_2;
						curSkillID = SKILL_xmr_2;
					}
					if (baseInfo[3] == ST_OBJ_SKILL4_1
							|| baseInfo[3] == ST_OBJ_SKILL4_2
							|| baseInfo[3] == ST_OBJ_SKILL4_3) {
						curSkillID = SKILL_xmr_3;
						keyIndex = SKILL_xmr_3;
					}
					if (baseInfo[3] == ST_OBJ_SKILL5_1
							|| baseInfo[3] == ST_OBJ_SKILL5_2
							|| baseInfo[3] == ST_OBJ_SKILL5_3) {
						curSkillID = SKILL_xmr_4;
						keyIndex = SKILL_xmr_4;
					}
					if (baseInfo[3] == ST_OBJ_SKILL6_1
							|| baseInfo[3] == ST_OBJ_SKILL6_2
							|| baseInfo[3] == ST_OBJ_SKILL6_3) {
						keyIndex = SKILL_xmr_5;
						curSkillID = SKILL_xmr_5;
					}
					for_dir = getDirWithFace(baseInfo[16]);
					setDir();

					// A skill that is not learned shows tip 13 and falls back to standing. A
					// cooling skill shows a tip and returns, and so does one whose cost (entry 0
					// of the level row) is more than the slot-4 MP. The returns happen before
					// setAction.
					short levelParam[] = skills[keyIndex].changePro(skills[keyIndex].getLevel() - 1, true, false);
					int p_need = levelParam[0];
					if (!skills[keyIndex].hasLearn()) {
						CGame.tips.addElement(new GameTips(13,
								-1, baseInfo[8], baseInfo[9]));
						setState((short) ST_OBJ_STAND);
						return;
					} else {
						if (skills[keyIndex].getCDTime() > 0) {
							CGame.addTips("技能还在冷却中");
							return;
						} else {
							if ((this.property[4] - p_need) < 0) {
								CGame.tips.addElement(new GameTips(
										9, -1, baseInfo[8],
										baseInfo[9]));
								return;
							} else {
								// On success the cooldown restarts at its maximum. Control then
								// falls into the LIE case, so casting a skill also grants 40
								// invulnerable frames.
								skills[keyIndex].setCDTime(skills[keyIndex]
										.getCDMaxTime());
							}
						}

					}
				}
				case XHero.ST_OBJ_LIE: {
					this.wudiTime = 40;
				}
					break;
				}
				// The first three standing attacks need at least the slot-17 amount of MP, and
				// fall back to standing with a tip when it is short.
				switch (baseInfo[3]) {
				case XHero.ST_OBJ_STAND_ATTACK1:
				case XHero.ST_OBJ_STAND_ATTACK2:
				case XHero.ST_OBJ_STAND_ATTACK3:
					this.skillEffectPending = false;
					if (this.property[4] < this.property[17]) {
						this.setState((short) ST_OBJ_STAND);
						CGame.tips.addElement(new GameTips(9, -1,
								this.baseInfo[8], this.baseInfo[9]));
						return;
					}
					break;
				case XHero.ST_OBJ_SKILL1_1:
				case XHero.ST_OBJ_SKILL1_2:
				case XHero.ST_OBJ_SKILL1_3:
				case XHero.ST_OBJ_SKILL2_1:
				case XHero.ST_OBJ_SKILL2_2:
				case XHero.ST_OBJ_SKILL2_3:
				case XHero.ST_OBJ_SKILL3_1:
				case XHero.ST_OBJ_SKILL3_2:
				case XHero.ST_OBJ_SKILL3_3:
				case XHero.ST_OBJ_SKILL4_1:
				case XHero.ST_OBJ_SKILL4_2:
				case XHero.ST_OBJ_SKILL4_3:
				case XHero.ST_OBJ_SKILL5_1:
				case XHero.ST_OBJ_SKILL5_2:
				case XHero.ST_OBJ_SKILL5_3:
				case XHero.ST_OBJ_SKILL6_1:
					// Entering a new skill state queues its effect and spends the skill's MP.
					// Going straight from one skill state to another sets changeSkill.
					if (preState != cutInState) {
						this.skillEffectPending = true;
					}
					// 释放技能消耗法力
					this.addMP(-skills[keyIndex].changePro(skills[keyIndex]
							.getLevel() - 1, true, false)[0]);
					if (preState >= ST_OBJ_SKILL1_1
							&& preState <= ST_OBJ_SKILL6_1) {
						this.changeSkill = true;
					}
					break;
				default:
					this.skillEffectPending = false;
					break;
				}

				// The new state's animation is chosen, and speed is set to twice the action's
				// horizontal speed.
				setAction();
				this.property[1] = (short) (getActionVX() * 2);

				// A carried pet that is not yet attacking joins in with a 30 percent chance when
				// the hero attacks, and at once when the hero is hurt.
				if (this.carryPet != null) {
					// 攻击时宠物按几率出手
					if (this.isAttacking()
							&& Tools.isHappened(30)
							&& !this.carryPet.canAttackEnemy) {

						this.carryPet.canAttackEnemy = true;
					}
					// 受到攻击时宠物出手
					if (this.isHurt()
							&& Tools.isHappened(100)
							&& !this.carryPet.canAttackEnemy) {
						this.carryPet.canAttackEnemy = true;
					}
				}
			}
		}
	}

	/**
	 * action() handles the request on its next frame.
	 */
	public void summonPet(boolean isSummon) {
		couldSummon = isSummon;
	}

	/**
	 * Returns 3 when the item is already worn, 1 when the hero's level is too low, 4 when the worn
	 * item of the same kind has property[17] set, otherwise 0.
	 */
	public int testEquipOn(CGoods equip) {
		int result = 0;
		if (equip.property[6] == 1) {
			return 3;
		} else {
			if (this.property[0] < equip.getInfo(2))
				return 1;
			short type = equip.getDetailType();
			// Detail type + 22 gives the slot index for this kind.
			int key = CGame.heros[0].getEquipPartKey(
					type + PRO_INDEX_WEAPON, 0);

			CGoods p_equip = (CGoods) CGame.heros[0].hsEquipList
					.get(String.valueOf(key));
			if (p_equip != null && p_equip.property[17] == 1) {
				result = 4;
			}
		}
		return result;
	}

	/**
	 * updatePro adds SKILL_PROS[6] to attack, so the skill's bonus only shows after the next stat
	 * rebuild.
	 */
	public void upSkillADD() {
		if (skills[SKILL_xmr_3].hasLearn())
			SKILL_PROS[6] = (skills[SKILL_xmr_3].getCurSkillAtt());
		else
			SKILL_PROS[6] = 0;
	}

	/**
	 * The tip is AddResult indexed by the result code of upLevel.
	 */
	public void upSkillLev(int skillIdx) {
		CGame.addTips(Skill.AddResult[skills[skillIdx].upLevel()]);
	}

	/**
	 * For each row in progress, holding its next key moves it on and restarts its timer, and
	 * reaching the end marks it complete (-1). A row whose next key is not held is reset.
	 */
	public void updataActionOreder() {
		for (int i = 0; i < ACTION_INFO.length; i++) {
			int index = ACTION_INFO[i][INDEX];
			if (index >= 0) {
				if (Key.IsKeyHold(ACTION_ORDER[i][index])) {
					ACTION_INFO[i][INDEX]++;
					ACTION_INFO[i][TIME] = 0;
					if (ACTION_INFO[i][INDEX] >= ACTION_ORDER[i].length) {
						ACTION_INFO[i][INDEX] = -1;
					}
				} else {
					initActionOreder(i);
				}
			}
		}
	}

	/** 更改对象的朝向 */
	public void updataFaceAndForDir() {
		// Facing and direction only follow input in the stand, move, wait and run states.
		// Directions are 0 left, 1 right, 2 up, 3 down, then 4 to 7 for up-left, up-right,
		// down-left and down-right.
		if (baseInfo[3] == XHero.ST_OBJ_STAND || baseInfo[3] == XHero.ST_OBJ_MOVE || baseInfo[3] == XHero.ST_OBJ_WAIT || baseInfo[3] == XHero.ST_OBJ_RUN){
			haveAthwart = false;

			switch (order) {
			case ORDER_MOVE_LEFT:
			case ORDER_MOVE_UP_LEFT:
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_RUN_LEFT:
			case ORDER_RUN_UP_LEFT:
			case ORDER_RUN_DOWN_LEFT:
				nextFace = 0;
				break;
			case ORDER_MOVE_RIGHT:
			case ORDER_MOVE_UP_RIGHT:
			case ORDER_MOVE_DOWN_RIGHT:
			case ORDER_RUN_RIGHT:
			case ORDER_RUN_UP_RIGHT:
			case ORDER_RUN_DOWN_RIGHT:
				nextFace = 1;
				break;
			}
			switch (order) {
			case ORDER_MOVE_UP:
			case ORDER_RUN_UP:
				for_dir = 2;
				break;
			case ORDER_MOVE_DOWN:
			case ORDER_RUN_DOWN:
				for_dir = 3;
				break;
			case ORDER_MOVE_LEFT:
			case ORDER_RUN_LEFT:
				for_dir = 0;
				break;
			case ORDER_MOVE_RIGHT:
			case ORDER_RUN_RIGHT:
				for_dir = 1;
				break;
			case ORDER_MOVE_UP_LEFT:
			case ORDER_RUN_UP_LEFT:
				for_dir = 4;
				break;
			case ORDER_MOVE_UP_RIGHT:
			case ORDER_RUN_UP_RIGHT:
				for_dir = 5;
				break;
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_RUN_DOWN_LEFT:
				for_dir = 6;
				break;
			case ORDER_MOVE_DOWN_RIGHT:
			case ORDER_RUN_DOWN_RIGHT:
				for_dir = 7;
				break;
			}
			// haveAthwart marks a request for the exact opposite direction. Running right (1) and
			// pressing left (0) sets it, doMove or doRun then stop the hero, and the next frame
			// starts moving left from standing.
			if ((for_dir == 2) && (baseInfo[15] == 3)) {
				haveAthwart = true;
			} else if ((for_dir == 3) && (baseInfo[15] == 2)) {
				haveAthwart = true;
			} else if ((for_dir == 0) && (baseInfo[15] == 1)) {
				haveAthwart = true;
			} else if ((for_dir == 1) && (baseInfo[15] == 0)) {
				haveAthwart = true;
			} else if ((for_dir == 4) && (baseInfo[15] == 7)) {
				haveAthwart = true;
			} else if ((for_dir == 7) && (baseInfo[15] == 4)) {
				haveAthwart = true;
			} else if ((for_dir == 5) && (baseInfo[15] == 6)) {
				haveAthwart = true;
			} else if ((for_dir == 6) && (baseInfo[15] == 5)) {
				haveAthwart = true;
			}
		}
	}

	/** 根据等级、装备、培养、称号等刷新属性 */
	public void updatePro(byte type) {
		// Rebuilds stats from scratch each call, using the same level formula as
		// getRoleFormulaParam. Index 11 goes to curNeedExp.
		PROS = new int[12];
		int progr = this.property[0];
		for (int i = 0; i < 12; i++) {
			short a = Data.ROLE_FORMULA_PARAM[this.property[PRO_OBJ_VOCATION]][i][1];
			short b = Data.ROLE_FORMULA_PARAM[this.property[PRO_OBJ_VOCATION]][i][0];
			short c = Data.ROLE_FORMULA_PARAM[this.property[PRO_OBJ_VOCATION]][i][2];
			short d = Data.ROLE_FORMULA_PARAM[this.property[PRO_OBJ_VOCATION]][i][3];

			int p1 = (b * (progr * progr * progr) / 100);
			int result = a * (progr * progr) / 100 + p1 + progr * c / 100 + d / 100;

			if (i == 11) {
				curNeedExp = result;
			} else {
				PROS[i] = result;
			}
		}

		// Every non-empty slot must hold a key that is in hsEquipList. The item's stat changes
		// plus its extra addProperty values are added into PROS.
		for (int i = 0; i < 6; i++) {
			int partIndex = this.property[i + 22];
			int equipKey = equipsPart[partIndex];
			if (equipKey != -1) {
				CGoods goods = (CGoods) hsEquipList.get(String.valueOf(equipKey));
				short[] affectedPro = goods.getAffectedPro();
				short[] sum = new short[affectedPro.length];
				for (int j = 0; j < sum.length; j++) {
					sum[j] = affectedPro[j];
				}
				short[] addProperty = goods.addProperty;
				if (addProperty != null) {
					for (int j = 0; j < addProperty.length; j++) {
						sum[j] = (short) (addProperty[j] + sum[j]);
					}
				}
				for (int j = 0; j < 12; j++) {
					PROS[j] += sum[j];
				}
			}
		}
		// Only the first two item-based changes count here.
		for (int i = 0; i != 2; i++) {
			PROS[i] += propertyChangeByItem[i];
		}

		// Max HP and max MP take skill bonuses as flat values. The attack and defence percentages
		// (PROS 9 and 10) apply before the flat skill attack bonus is added.
		this.property[3] = PROS[1] + SKILL_PROS[3];
		this.property[5] = PROS[3] + SKILL_PROS[5];
		this.property[6] = PROS[4];
		this.property[7] = PROS[5];
		this.property[6] += this.property[6] * PROS[9] / 100;
		this.property[7] += this.property[7] * (PROS[10] + SKILL_PROS[7]) / 100;
		this.property[8] = (short) (PROS[6] + SKILL_PROS[8]);
		this.property[13] = PROS[7];
		this.property[6] += SKILL_PROS[6];
		// 培养加成
		this.property[3] += peiyangChange[0] * peiYangADD[0];
		// Training adds its flat amounts before the title and SLZF percentages, so those
		// percentages also scale training.
		this.property[5] += peiyangChange[1] * peiYangADD[1];
		this.property[6] += peiyangChange[2] * peiYangADD[2];
		this.property[7] += peiyangChange[3] * peiYangADD[3];
		this.property[8] += peiyangChange[4] * peiYangADD[4];
		this.property[13] += peiyangChange[5] * peiYangADD[5];

		// 称号加成
		if (Title.Title_result[0]) {
			// Worked attack chain: PROS[4] 100 with 10 percent gives 110; a skill bonus of 5 gives
			// 115; 2 training points (2 x 8) give 131; a 10 percent title gives 144; SLZF's 40
			// percent gives 201.
			this.property[6] += Title.Title_level[0] * this.property[6] / 100;
		}
		if (Title.Title_result[1]) {
			this.property[13] += Title.Title_level[1];
		}
		if (Title.Title_result[2]) {
			this.property[8] += Title.Title_level[2];
		}
		if (Title.Title_result[3]) {
			this.property[7] += this.property[7] * Title.Title_level[3] / 100;
		}

		// The SLZF boost gives +50 percent max HP and MP, +40 percent attack and defence, and a
		// critical chance of at least 50.
		if (SLZFTime > 0) {
			this.property[3] += this.property[3] * 50 / 100;
			this.property[5] += this.property[5] * 50 / 100;
			this.property[6] += this.property[6] * 40 / 100;
			this.property[7] += this.property[7] * 40 / 100;
			if (this.property[8] < 50)
				this.property[8] = 50;
		}
		// Only level-up and revive types refill HP and MP. All types clamp them to the new
		// maximums and recheck titles.
		if ((type == 0) || (type == 7)) {
			this.property[2] = this.property[3];
			this.property[4] = this.property[5];
		}
		this.adjustHPMP();
		Title.checkTitle_Pro();
	}

	public void updateSkillEffect() {
	}

	public void updateWeapon() {
	}

	public void updateWeaponLevel() {
	}

	/** 升级 */
	public boolean upgrade(short key) {
		// Finds the equipment by key and raises its level by 6 for tiers 1 to 3, by 4 for tiers 4
		// to 6 and by 2 for tiers 7 to 9. A missing key or any other tier gives an error tip and
		// false.
		CGoods tmpEquip;
		Enumeration enumeration = hsEquipList.keys();
		while (enumeration.hasMoreElements()) {
			String keylong = (String) enumeration.nextElement();
			tmpEquip = (CGoods) hsEquipList.get(keylong);
			if (tmpEquip.getKey() != key)
				continue;
			switch (tmpEquip.property[4]) {
			case 1:
			case 2:
			case 3:
				tmpEquip.upLevel2(6);
				return true;
			case 4:
			case 5:
			case 6:
				tmpEquip.upLevel2(4);
				return true;
			case 7:
			case 8:
			case 9:
				tmpEquip.upLevel2(2);
				return true;
			}
			continue;
		}
		CGame.addTips("升级有错误了");
		return false;
	}

	/**
	 * Transforms at once, with no animation, invulnerability or HP-drain setup (doShapeshift does
	 * those).
	 */
	public void useBody() {
		isShapeShift = true;
		this.baseInfo[6] = 49;
		suitInfo = CGame.animations[this.baseInfo[6]].getDefaultMLGInfo();
		UI_System.exit_Form_zhuanbei_C();
		CGame.systemVariates[60] = 1;
		ScreenUI.setNextUI(1);
	}

	/** 使用物品 返回 USE_* 结果 */
	public byte useItem(int key) {
		// Applies each non-zero effect of the item in index order and uses one from the stack when
		// every check passes.
		CGoods tmpItem;
		tmpItem = (CGoods) this.hsItemList.get(String.valueOf(key));
		byte res = USE_SUCC;
		if (tmpItem == null) {
			res = USE_NO_ITEM;
		} else {
			if (tmpItem.property[2] > 0) {
				short[] tmpPros = tmpItem.getAffectedPro();
				for (int i = 0; i < tmpPros.length; i++) {
					if (tmpPros[i] != 0) {
						switch (i) {
						// A heal is refused while HP is already at its maximum. The method returns
						// at once, so the item is kept, though any effects applied earlier in the
						// loop stay.
						case 0:// 加血
						{
							boolean isEnough = property[2] < property[3];
							if (!isEnough) {
								CGame.addTips(USE_RESULT[USE_HP_ENOUGHT]);
								return USE_HP_ENOUGHT;
							}
							addHP(tmpPros[0], true);
							SoundManage.sfxpool.playSfx(
									SfxID.effect_useitem, 1);
							break;
						}
						case 1:// 加蓝
						{
							// Mana is refused only when MP exactly equals its maximum. This branch
							// also applies any heal in entry 0, which does nothing when that entry
							// is 0.
							boolean isEnough = property[4] == property[5];
							if (isEnough) {
								CGame.addTips(USE_RESULT[USE_MP_ENOUGHT]);
								return USE_MP_ENOUGHT;
							} else {
								addHP(tmpPros[0], true);
								addMP(tmpPros[i], true);
								SoundManage.sfxpool.playSfx(
										SfxID.effect_useitem, 1);
							}
							break;
						}
						case 2:// 恢复体力
						{
							// Stamina is refused at exactly 300.
							boolean isEnough = property[PRO_TILI] == MAXTILI;
							if (isEnough) {
								CGame.addTips(USE_RESULT[USE_TILI_ENOUGHT]);
								return USE_TILI_ENOUGHT;
							}
							addTili(tmpPros[i]);
							break;
						}

						// Other indexes raise stats permanently through propertyChangeByItem and
						// rebuild stats without refilling HP and MP.
						default:
							this.propertyChangeByItem[i] += tmpPros[i];
							this.updatePro((byte) 6);
							break;
						}
					}

				}
				// After the effects, the hero's and the pet's HP and MP are clamped, one item is
				// used, and an empty stack is removed.
				this.adjustHPMP();
				if (this.carryPet != null) {
					this.carryPet.adjustHPMP();
				}
				tmpItem.property[2]--;
				if (tmpItem.property[2] <= 0) {
					hsItemList.remove(String.valueOf(key));
				}
				AchievementRecord.hasUsePill = true;
			} else {
				res = USE_NO_ITEM;
			}

		}

		return res;

	}

	public byte useItem(CGoods item) {
		return useItem(item.getKey());
	}

	/**
	 * 自动使用药品
	 * 
	 * @param type
	 *            0 红药 1 蓝药
	 * @return 是否成功使用
	 */
	public boolean usePill(byte type) {
		// No potions while flag 8192 or flag 16384 is set.
		if (checkFlag(8192) || checkFlag(16384)) {
			return false;
		}
		CGoods pillSmall;
		switch (type) {
		case PILL_RED:
			// Red tries item data IDs 0 to 7 and blue 3 to 5, in order, comparing against a
			// freshly built item of each ID. The first owned match is used and true is returned,
			// whatever useItem reports.
			for (short i = 0; i <= 7; i++) {
				pillSmall = CGoods.createGoods((short) 0, i, null);
				Enumeration enumeration = hsItemList.elements();
				while (enumeration.hasMoreElements()) {
					CGoods tmpItem = (CGoods) enumeration.nextElement();
					if (tmpItem.getDataID() == pillSmall.getDataID()) {
						useItem(tmpItem);
						return true;
					}
				}
			}
			CGame.addTips("药品不足");
			break;
		case PILL_BLUE:
			for (short i = 3; i <= 5; i++) {
				pillSmall = CGoods.createGoods((short) 0, i, null);
				Enumeration enumeration = hsItemList.elements();
				while (enumeration.hasMoreElements()) {
					CGoods tmpItem = (CGoods) enumeration.nextElement();
					if (tmpItem.getDataID() == pillSmall.getDataID()) {
						useItem(tmpItem);
						return true;
					}
				}
			}
			CGame.addTips("药品不足");
			break;
		}

		return false;
	}

}
