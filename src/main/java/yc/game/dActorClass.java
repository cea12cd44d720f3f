/*
 * Defines numeric codes as short constants: actor class IDs, animation IDs, and indexes into a
 * per-actor parameter table. There are no methods and no state. Other code compares values against
 * these constants, or uses the Index_Param ones to pick a slot. Every Index_Param group starts at
 * 15, so the same index names a different field for each actor class, and the actor's class ID
 * decides which group of names applies. Several IDs share a value, so a number alone does not
 * always say which constant it came from.
 */
package yc.game;

/**
 * Every member is a public static final short with a constant initializer, so Java copies each
 * value into the code that reads it. After changing a number, every class that uses it must be
 * recompiled, or it keeps using the old value.
 */
public class dActorClass {
	/**
	 * Holds the same value, 0, as CLASS_ID_HERO_1. A test against 0 matches both names, and one
	 * switch cannot list both as separate case labels.
	 */
	public static final short CLASS_ID_MAP_MAN = 0;
	public static final short CLASS_ID_TRAILERCAMERA = 1;
	public static final short CLASS_ID_BATTLEFIELD = 2;
	public static final short CLASS_ID_FLYER = 3;
	public static final short CLASS_ID_SCRIPT = 5;
	public static final short CLASS_ID_OBJ_ICON = 6;
	public static final short CLASS_ID_OBJ_MONEY = 7;//金钱

	public static final short CLASS_ID_ZS_BINGCHUAN = 8;
	public static final short CLASS_ID_ZS_CHUANSONG = 10;
	public static final short CLASS_ID_ZS_RENMING = 12;
	/**
	 * Value 16 is also CLASS_ID_MAP_DIBIAO, so comparing an ID against 16 cannot tell these two
	 * apart.
	 */
	public static final short CLASS_ID_ZS_ANNIU = 16;
	public static final short CLASS_ID_OBJ_CHONGWU = 11;

	public static final short CLASS_ID_LEVEL = 50;
	public static final short CLASS_ID_SMALL_MAP = 300;

	public static final short CLASS_ID_DIAOLUO = 73;
	//敌人
	public static final short CLASS_ID_E_1 = 17;
	public static final short CLASS_ID_TISHI = 77;

	public static final short CLASS_ID_HERO_X = 200;
	public static final short CLASS_ID_HERO_1 = 0;
	public static final short CLASS_ID_MAP_DIBIAO = 16;
	public static final short CLASS_ID_SHUZI = 36;
	
	/**
	 * Animation IDs overlap class IDs by number. Animation_ID_HERO_1 and CLASS_ID_HERO_1 are both
	 * 0, and Animation_ID_Teach and CLASS_ID_TEACH are both 91, so a bare value does not say which
	 * kind of ID it is.
	 */
	public static final short Animation_ID_TISHI = 67;

	public static final short CLASS_ID_BOSS_1 = 18;

	public static final short CLASS_ID_BOSS_2 = 19;

	public static final short CLASS_ID_BACKGROUND = 87;

	public static final short CLASS_ID_BAOXIANG = 15;

	public static final short CLASS_ID_CANATTACKBOX = 35;

	/**
	 * Shares 10 with Animation_ID_SMALL_MAP.
	 */
	public static final short Animation_ID_CAMERA_EFFECT = 10;

	public static final short CLASS_ID_CG = 95;

	public static final short CLASS_ID_ZSBIAN = 93;

	public static final short CLASS_ID_ZSQIAN = 92;

	public static final short CLASS_ID_STAND_NPC = 21;

	public static final short Animation_ID_HERO_1 = 0;

	public static final short CLASS_ID_Study = 100;

	public static final short CLASS_ID_LOOP = 88;

	public static final short Animation_ID_MAP_MAN = 75;

	public static final short CLASS_ID_MOVE_NPC = 20;

	public static final short CLASS_ID_MOVE_SET = 22;

	public static final short Animation_ID_HERO_MOHUA = 49;

	public static final short CLASS_ID_STAND_BAR = 23;

	/**
	 * Same value, 23, as CLASS_ID_STAND_BAR, so an actor with ID 23 matches both names.
	 */
	public static final short CLASS_ID_STAND_SET = 23;

	public static final short Animation_ID_BIG_MAP = 48;

	public static final short Animation_ID_ZS_ANNIU = 13;

	public static final short CLASS_ID_SUMMON = 90;

	public static final short Animation_ID_Menu = 37;

	public static final short CLASS_ID_DICI = 24;

	public static final short CLASS_ID_ROCK = 25;

	public static final short Animation_ID_YINXIANG = 51;

	public static final short Animation_ID_MUXIANG = 50;

	public static final short Animation_ID_JINXINAG = 52;

	public static final short CLASS_ID_ROBOT = 89;

	/**
	 * Shares 13 with Animation_ID_ZS_ANNIU.
	 */
	public static final short Animation_ID_LOADING = 13;

	public static final short Animation_ID_DIAOLUO = 35;

	public static final short CLASS_ID_BOSS3 = 94;

	public static final short Animation_ID_Light = 62;

	public static final short Animation_ID_SMALL_MAP = 10;

	public static final short Animation_ID_Teach = 91;

	public static final short CLASS_ID_TEACH = 91;

	public static final short SIGN_BASE_INFO = 0;

	/**
	 * Battlefield slots run from 15 to 39, one field per index with no gaps. Inserting a slot
	 * anywhere in this range would shift every later battlefield index.
	 */
	public static final short Index_Param_BATTLEFIELD_TYPE = 15;

	public static final short Index_Param_BATTLEFIELD_CANBACK = 16;

	public static final short Index_Param_BATTLEFIELD_OBJDIEWHENDIE = 17;

	public static final short Index_Param_BATTLEFIELD_HEROTIME = 18;

	public static final short Index_Param_BATTLEFIELD_LIVETIME = 19;

	public static final short Index_Param_BATTLEFIELD_NEXTFIELD = 20;

	public static final short Index_Param_BATTLEFIELD_PICKUPTIME = 21;

	/**
	 * Rewards come in three tiers of four adjacent slots, always ordered LEVEL, GIVEMONEY,
	 * GIVEITEMS, GIVEEQUI, starting at 22, 26 and 30. Tier n's LEVEL slot is 22 + 4*(n-1), and the
	 * other three follow at +1, +2 and +3. For example, tier 3 GIVEEQUI is 22 + 8 + 3 = 33.
	 */
	public static final short Index_Param_BATTLEFIELD_LEVEL1 = 22;

	public static final short Index_Param_BATTLEFIELD_GIVEMONEY1 = 23;

	public static final short Index_Param_BATTLEFIELD_GIVEITEMS1 = 24;

	public static final short Index_Param_BATTLEFIELD_GIVEEQUI1 = 25;

	public static final short Index_Param_BATTLEFIELD_LEVEL2 = 26;

	public static final short Index_Param_BATTLEFIELD_GIVEMONEY2 = 27;

	public static final short Index_Param_BATTLEFIELD_GIVEITEMS2 = 28;

	public static final short Index_Param_BATTLEFIELD_GIVEEQUI2 = 29;

	public static final short Index_Param_BATTLEFIELD_LEVEL3 = 30;

	public static final short Index_Param_BATTLEFIELD_GIVEMONEY3 = 31;

	public static final short Index_Param_BATTLEFIELD_GIVEITEMS3 = 32;

	public static final short Index_Param_BATTLEFIELD_GIVEEQUI3 = 33;

	public static final short Index_Param_BATTLEFIELD_CHALLENGE = 34;

	public static final short Index_Param_BATTLEFIELD_ACTIVE1 = 35;

	public static final short Index_Param_BATTLEFIELD_ACTIVE2 = 36;

	public static final short Index_Param_BATTLEFIELD_SHOWSCORE = 37;

	public static final short Index_Param_BATTLEFIELD_ALLDROP = 38;

	public static final short Index_Param_BATTLEFIELD_TIME = 39;

	/**
	 * 40 is the first index past the battlefield block, whose last slot is BATTLEFIELD_TIME at 39.
	 */
	public static final short Index_Param_PUBLIC_DATA = 40;

	/**
	 * Equals the first slot of every Index_Param group below. The groups write the literal 15
	 * rather than referring to this constant, so changing it moves none of them. Index 15
	 * therefore reads as TRAILERCAMERA_CAMERAFOLLOWTHIS, CG_COUNT, LEVEL_CAMERAFOLLOW,
	 * OBJ_ICON_TYPE and more, depending on the actor's class.
	 */
	public static final short INDEX_PARAMS_BASE = 15;

	public static final short Index_Param_TRAILERCAMERA_CAMERAFOLLOWTHIS = 15;

	public static final short Index_Param_CG_COUNT = 15;

	public static final short Index_Param_CG_TEXTID = 16;

	public static final short Index_Param_CG_IMAGEID = 17;

	/**
	 * Level slots run 15 to 23. The three difficulty entries take the adjacent slots 19, 20 and
	 * 21, in the order common, hard, expert.
	 */
	public static final short Index_Param_LEVEL_CAMERAFOLLOW = 15;

	public static final short Index_Param_LEVEL_STARTFIELD = 16;

	public static final short Index_Param_LEVEL_ENDFIELD = 17;

	public static final short Index_Param_LEVEL_SMALL_MAP = 18;

	public static final short Index_Param_LEVEL_difficulty_common = 19;

	public static final short Index_Param_LEVEL_difficulty_hard = 20;

	public static final short Index_Param_LEVEL_difficulty_expert = 21;

	public static final short Index_Param_LEVEL_background = 22;

	public static final short Index_Param_LEVEL_MUSIC = 23;

	public static final short Index_Param_OBJ_ICON_TYPE = 15;

	public static final short Index_Param_OBJ_ICON_ITEMNUMBER = 16;

	/**
	 * The money object's slots overlap the icon object's: both groups use 15 for their TYPE field
	 * and 16 for a count. Only the money group goes on to 17.
	 */
	public static final short Index_Param_OBJ_MONEY_TYPE = 15;

	public static final short Index_Param_OBJ_MONEYCOUNT = 16;

	public static final short Index_Param_OBJ_XUANTIECOUNT = 17;

	/**
	 * Breakable-box slots run 15 to 24. The three lettered drop rates at 19 to 21 directly follow
	 * the plain DROPRATE at 18, and DROPMONEY and MONEYRATE sit side by side at 23 and 24.
	 */
	public static final short Index_Param_CANATTACKBOX_HP = 15;

	public static final short Index_Param_CANATTACKBOX_DIE_EFFECT = 16;

	public static final short Index_Param_CANATTACKBOX_DROPGOODS = 17;

	public static final short Index_Param_CANATTACKBOX_DROPRATE = 18;

	public static final short Index_Param_CANATTACKBOX_DROPRATE_G = 19;

	public static final short Index_Param_CANATTACKBOX_DROPRATE_B = 20;

	public static final short Index_Param_CANATTACKBOX_DROPRATE_Y = 21;

	public static final short Index_Param_CANATTACKBOX_SHOWHP = 22;

	public static final short Index_Param_CANATTACKBOX_DROPMONEY = 23;

	public static final short Index_Param_CANATTACKBOX_MONEYRATE = 24;
	
	/**
	 * Chest slots run 15 to 20. ITEMS and EQUIPMENT are each followed by their NUMBER slot, at
	 * 17/18 and 19/20.
	 */
	public static final short Index_Param_BAOXIANG_NAME = 15;

	public static final short Index_Param_BAOXIANG_MONEY = 16;

	public static final short Index_Param_BAOXIANG_ITEMS = 17;

	public static final short Index_Param_BAOXIANG_ITEMSNUMBER = 18;

	public static final short Index_Param_BAOXIANG_EQUIPMENT = 19;
	
	public static final short Index_Param_BAOXIANG_EQUIPMENTNUMBER = 20;

	/**
	 * Slots 15 to 20 have the same names and positions in the HERO_1, ROCK, DICI, E_1, B_ENEMYEX,
	 * STAND_BAR, STAND_SET and SUMMON groups: direction, facing direction, ACTIVETYPE, two ACTIVE
	 * params and BELONGTO. Code that reads only those fields can use one index for any of these
	 * classes. From 21 onward the groups differ.
	 */
	public static final short Index_Param_HERO_1_INFO_OBJ_DIR = 15;

	public static final short Index_Param_HERO_1_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_HERO_1_ACTIVETYPE = 17;

	public static final short Index_Param_HERO_1_ACTIVEPARAM0 = 18;

	public static final short Index_Param_HERO_1_ACTIVEPARA1 = 19;

	public static final short Index_Param_HERO_1_BELONGTO = 20;//所属阵营INDEX

	public static final short Index_Param_HERO_1_MAXHP = 21;//最大气血

	public static final short Index_Param_HERO_1_PHYSICSATTACK = 22;//物理攻击力

	public static final short Index_Param_HERO_1_LIFE = 23;//生命

	public static final short Index_Param_HERO_1_DRIVE = 24;//拖尾

	public static final short Index_Param_HERO_1_PET = 25;//宠物

	public static final short Index_Param_HERO_1_MPDEL = 26;//蓝使用速率

	public static final short Index_Param_HERO_1_MPRECOVERY = 27;//蓝恢复速率

	public static final short Index_Param_HERO_1_MAXTILI = 28;//耐力

	public static final short Index_Param_TEACH_COUNT = 15;

	public static final short Index_Param_TEACH_TEXTID = 16;

	public static final short Index_Param_TEACH_TEACHLEN = 17;

	public static final short Index_Param_TEACH_ENDINFO = 18;

	public static final short Index_Param_TEACH_STARTINFO0 = 19;

	public static final short Index_Param_TEACH_KEYARRAY0 = 20;

	public static final short Index_Param_TEACH_EFFECT0ID = 21;

	/**
	 * ROCK and DICI use the same ten field names at the same indexes, 15 to 24, so one reader can
	 * serve both layouts.
	 */
	public static final short Index_Param_ROCK_INFO_OBJ_DIR = 15;

	public static final short Index_Param_ROCK_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_ROCK_ACTIVETYPE = 17;

	public static final short Index_Param_ROCK_ACTIVEPARAM0 = 18;

	public static final short Index_Param_ROCK_ACTIVEPARA1 = 19;

	public static final short Index_Param_ROCK_BELONGTO = 20;

	public static final short Index_Param_ROCK_MAXHP = 21;

	public static final short Index_Param_ROCK_PHYSICSATTACK = 22;

	public static final short Index_Param_ROCK_DEFENCERATE = 23;

	public static final short Index_Param_ROCK_REDORGREEN = 24;

	public static final short Index_Param_DICI_INFO_OBJ_DIR = 15;

	public static final short Index_Param_DICI_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_DICI_ACTIVETYPE = 17;

	public static final short Index_Param_DICI_ACTIVEPARAM0 = 18;

	public static final short Index_Param_DICI_ACTIVEPARA1 = 19;

	public static final short Index_Param_DICI_BELONGTO = 20;

	public static final short Index_Param_DICI_MAXHP = 21;

	public static final short Index_Param_DICI_PHYSICSATTACK = 22;

	public static final short Index_Param_DICI_DEFENCERATE = 23;

	public static final short Index_Param_DICI_REDORGREEN = 24;

	public static final short Index_Param_ZS_ANNIU_OPENSTAGE = 15;

	public static final short Index_Param_ZS_CHUANSONG_LINK = 15;

	/**
	 * E_1 and B_ENEMYEX match slot for slot from 15 to 50, and again from 53 to 56. Only 51 and 52
	 * differ: DROPSHOP and DROPRATE2 here, SPECIALID and SPECIALRATE there. E_1 alone continues to
	 * 59.
	 */
	public static final short Index_Param_E_1_INFO_OBJ_DIR = 15;

	public static final short Index_Param_E_1_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_E_1_ACTIVETYPE = 17;

	public static final short Index_Param_E_1_ACTIVEPARAM0 = 18;

	public static final short Index_Param_E_1_ACTIVEPARA1 = 19;

	public static final short Index_Param_E_1_BELONGTO = 20;//所属阵营INDEX

	public static final short Index_Param_E_1_SHOWPATH = 21;//是否绘制轨迹INDEX

	public static final short Index_Param_E_1_BULLETID = 22;//攻击的子弹ID

	public static final short Index_Param_E_1_DEFENCERATE = 23;//防守里

	public static final short Index_Param_E_1_FALLHP = 24;//坠产HP

	/**
	 * Six width/height pairs fill 25 to 36, with the width at the odd index and the height at the
	 * next even one: SEE 25/26, AFOUL 27/28, ATTACK 29/30, JUMP 31/32, RUN 33/34, SHOOT 35/36.
	 */
	public static final short Index_Param_E_1_SEEW = 25;// 视野长度

	public static final short Index_Param_E_1_SEEH = 26;// 视野高度

	public static final short Index_Param_E_1_AFOULW = 27;// 未发现角色的视野范围

	public static final short Index_Param_E_1_AFOULH = 28;

	public static final short Index_Param_E_1_ATTACKW = 29;

	public static final short Index_Param_E_1_ATTACKH = 30;// 攻击范围

	public static final short Index_Param_E_1_JUMPW = 31;

	public static final short Index_Param_E_1_JUMPH = 32;// 跳跃范围

	public static final short Index_Param_E_1_RUNW = 33;

	public static final short Index_Param_E_1_RUNH = 34;// 冲刺范围

	public static final short Index_Param_E_1_SHOOTW = 35;// 发射范围

	public static final short Index_Param_E_1_SHOOTH = 36;// 发射范围

	/**
	 * The six rates at 37 to 42 follow a different order from the range pairs above: CHASE, JUMP,
	 * RUN, AFOUL, ATTACK, SHOOT. No fixed offset maps a range to its rate; AFOULW 27 pairs with
	 * 40, a gap of 13, while SHOOTW 35 pairs with 42, a gap of 7.
	 */
	public static final short Index_Param_E_1_CHASERATE = 37;// 追击率

	public static final short Index_Param_E_1_JUMPRATE = 38;// 跳跃率

	public static final short Index_Param_E_1_RUNRATE = 39;// 冲刺率

	public static final short Index_Param_E_1_AFOULRATE = 40;// 未搜索到路线时的巡逻率

	public static final short Index_Param_E_1_ATTACKRATE = 41;// 攻击巡逻率

	public static final short Index_Param_E_1_SHOOTRATE = 42;// 射击范围巡逻率

	public static final short Index_Param_E_1_MOVETYPE = 43;// 移动方式0表示限定巡逻区域移动，1表示守望不移动

	public static final short Index_Param_E_1_INITSTATE = 44;

	public static final short Index_Param_E_1_TYPE = 45;// 级别

	public static final short Index_Param_E_1_LEVEL = 46;// 属于关卡的第几阶段

	/**
	 * Drop settings sit in adjacent slots, with the item or amount first and its rate next: 47/48,
	 * 49/50, 51/52, 55/56 and 57/58.
	 */
	public static final short Index_Param_E_1_DROPGOODS = 47;//掉落物品ID

	public static final short Index_Param_E_1_DROPRATE = 48;//掉落几率

	public static final short Index_Param_E_1_DROPEQUIOS = 49;

	public static final short Index_Param_E_1_DROPRATE1 = 50;

	public static final short Index_Param_E_1_DROPSHOP = 51;

	public static final short Index_Param_E_1_DROPRATE2 = 52;

	public static final short Index_Param_E_1_SHOWHP = 53;//是否独立显示气血

	public static final short Index_Param_E_1_LIFE = 54;//敌人生命

	public static final short Index_Param_E_1_DROPMONEY = 55;

	public static final short Index_Param_E_1_MONEYRATE = 56;

	public static final short Index_Param_E_1_DROPXUANTIE = 57;

	public static final short Index_Param_E_1_XUANTIERATE = 58;

	public static final short Index_Param_E_1_BOSSDIS = 59;

	/**
	 * These names repeat the E_1 layout. An actor read with this group sees the same fields at the
	 * same slots, except at 51 and 52.
	 */
	public static final short Index_Param_B_ENEMYEX_INFO_OBJ_DIR = 15;

	public static final short Index_Param_B_ENEMYEX_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_B_ENEMYEX_ACTIVETYPE = 17;

	public static final short Index_Param_B_ENEMYEX_ACTIVEPARAM0 = 18;

	public static final short Index_Param_B_ENEMYEX_ACTIVEPARA1 = 19;

	public static final short Index_Param_B_ENEMYEX_BELONGTO = 20;//所属阵营INDEX

	public static final short Index_Param_B_ENEMYEX_SHOWPATH = 21;//是否绘制轨迹INDEX

	public static final short Index_Param_B_ENEMYEX_BULLETID = 22;//攻击的子弹ID

	public static final short Index_Param_B_ENEMYEX_DEFENCERATE = 23;//防守里

	public static final short Index_Param_B_ENEMYEX_FALLHP = 24;//坠产HP

	public static final short Index_Param_B_ENEMYEX_SEEW = 25;// 视野长度

	public static final short Index_Param_B_ENEMYEX_SEEH = 26;// 视野高度

	public static final short Index_Param_B_ENEMYEX_AFOULW = 27;// 未发现角色的视野范围

	public static final short Index_Param_B_ENEMYEX_AFOULH = 28;

	public static final short Index_Param_B_ENEMYEX_ATTACKW = 29;

	public static final short Index_Param_B_ENEMYEX_ATTACKH = 30;// 攻击范围

	public static final short Index_Param_B_ENEMYEX_JUMPW = 31;

	public static final short Index_Param_B_ENEMYEX_JUMPH = 32;// 跳跃范围

	public static final short Index_Param_B_ENEMYEX_RUNW = 33;

	public static final short Index_Param_B_ENEMYEX_RUNH = 34;// 冲刺范围

	public static final short Index_Param_B_ENEMYEX_SHOOTW = 35;// 发射范围

	public static final short Index_Param_B_ENEMYEX_SHOOTH = 36;// 发射范围

	public static final short Index_Param_B_ENEMYEX_CHASERATE = 37;// 追击率

	public static final short Index_Param_B_ENEMYEX_JUMPRATE = 38;// 跳跃率

	public static final short Index_Param_B_ENEMYEX_RUNRATE = 39;// 冲刺率

	public static final short Index_Param_B_ENEMYEX_AFOULRATE = 40;// 未搜索到路线时的巡逻率

	public static final short Index_Param_B_ENEMYEX_ATTACKRATE = 41;// 攻击巡逻率

	public static final short Index_Param_B_ENEMYEX_SHOOTRATE = 42;// 射击范围巡逻率

	public static final short Index_Param_B_ENEMYEX_MOVETYPE = 43;// 移动方式0表示限定巡逻区域移动，1表示守望不移动

	public static final short Index_Param_B_ENEMYEX_INITSTATE = 44;

	public static final short Index_Param_B_ENEMYEX_TYPE = 45;// 级别

	public static final short Index_Param_B_ENEMYEX_LEVEL = 46;// 属于关卡的第几阶段

	public static final short Index_Param_B_ENEMYEX_DROPGOODS = 47;//掉落物品ID

	public static final short Index_Param_B_ENEMYEX_DROPRATE = 48;//掉落几率

	public static final short Index_Param_B_ENEMYEX_DROPEQUIOS = 49;

	public static final short Index_Param_B_ENEMYEX_DROPRATE1 = 50;

	public static final short Index_Param_B_ENEMYEX_SPECIALID = 51;//特殊掉落的ID

	public static final short Index_Param_B_ENEMYEX_SPECIALRATE = 52;//特殊掉落的概率

	public static final short Index_Param_B_ENEMYEX_SHOWHP = 53;

	public static final short Index_Param_B_ENEMYEX_LIFE = 54;

	public static final short Index_Param_B_ENEMYEX_DROPMONEY = 55;

	public static final short Index_Param_B_ENEMYEX_MONEYRATE = 56;

	/**
	 * Pet slots run only 15 to 18. After the usual direction and facing slots come speed and
	 * attack width.
	 */
	public static final short Index_Param_OBJ_CHONGWU_INFO_OBJ_DIR = 15;

	public static final short Index_Param_OBJ_CHONGWU_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_OBJ_CHONGWU_SPEED = 17;

	public static final short Index_Param_OBJ_CHONGWU_ATT_WIDTH = 18;

	/**
	 * STAND_BAR and STAND_SET list identical names at 15 to 23, and their class IDs are equal.
	 * Either group of index names reads the same data.
	 */
	public static final short Index_Param_STAND_BAR_INFO_OBJ_DIR = 15;

	public static final short Index_Param_STAND_BAR_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_STAND_BAR_ACTIVETYPE = 17;

	public static final short Index_Param_STAND_BAR_ACTIVEPARAM0 = 18;

	public static final short Index_Param_STAND_BAR_ACTIVEPARA1 = 19;

	public static final short Index_Param_STAND_BAR_BELONGTO = 20;//所属阵营INDEX

	public static final short Index_Param_STAND_BAR_DROPGOODS = 21;//掉落物品ID

	public static final short Index_Param_STAND_BAR_DROPRATE = 22;//掉落几率

	public static final short Index_Param_STAND_BAR_HP = 23;

	public static final short Index_Param_STAND_SET_INFO_OBJ_DIR = 15;

	public static final short Index_Param_STAND_SET_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_STAND_SET_ACTIVETYPE = 17;

	public static final short Index_Param_STAND_SET_ACTIVEPARAM0 = 18;

	public static final short Index_Param_STAND_SET_ACTIVEPARA1 = 19;

	public static final short Index_Param_STAND_SET_BELONGTO = 20;//所属阵营INDEX

	public static final short Index_Param_STAND_SET_DROPGOODS = 21;//掉落物品ID

	public static final short Index_Param_STAND_SET_DROPRATE = 22;//掉落几率

	public static final short Index_Param_STAND_SET_HP = 23;

	/**
	 * Summon slots run 15 to 30. After the shared block, 23 and 24 hold count and interval, and
	 * the last two slots, 29 and 30, hold an enemy ID and its level.
	 */
	public static final short Index_Param_SUMMON_INFO_OBJ_DIR = 15;

	public static final short Index_Param_SUMMON_INFO_OBJ_FACE_DIR = 16;

	public static final short Index_Param_SUMMON_ACTIVETYPE = 17;

	public static final short Index_Param_SUMMON_ACTIVEPARAM0 = 18;

	public static final short Index_Param_SUMMON_ACTIVEPARA1 = 19;

	public static final short Index_Param_SUMMON_BELONGTO = 20;//所属阵营INDEX

	public static final short Index_Param_SUMMON_SHOWPATH = 21;//是否绘制轨迹INDEX

	public static final short Index_Param_SUMMON_BULLETID = 22;//攻击的子弹ID

	public static final short Index_Param_SUMMON_COUNT = 23;//数量

	public static final short Index_Param_SUMMON_SPACETIME = 24;//间隔

	public static final short Index_Param_SUMMON_MAXHP = 25;

	public static final short Index_Param_SUMMON_BEATT = 26;

	/**
	 * TIMEDIE and ISINVINCIBLE take the two slots just before the enemy ID at 29.
	 */
	public static final short Index_Param_SUMMON_TIMEDIE = 27;

	public static final short Index_Param_SUMMON_ISINVINCIBLE = 28;

	public static final short Index_Param_SUMMON_ACTIVEENMEY0_ID = 29;

	public static final short Index_Param_SUMMON_ACTIVEENMEY0_LV = 30;

	/**
	 * The study group takes slots 15 to 17 and, like every group in this class, starts at 15.
	 */
	public static final short Index_Param_Study_dir = 15;

	public static final short Index_Param_Study_form = 16;

	public static final short Index_Param_Study_block = 17;
}
