/*
 * Runs one boss enemy. Each frame, action() applies the burn, poison and special-3 damage timers
 * and moves the knock-up arc along the vertical speed. It then either steps a scripted path from
 * pathData or, once the path has ended and no script holds the frame, picks a behaviour with
 * getActionType() and dispatches on the state in baseInfo[3] to the matching do* handler.
 * getActionType() writes actionType and the lock counters, updataFaceAndForDir() turns actionType
 * into for_dir, and the handlers read both to move, attack or change state through setState().
 * Damage arrives through hurtBy() into addHP(), which shows digit effects and enters the die state
 * at zero HP; doDie() grants experience once and rolls drops after its animations end.
 * initProperty() has to run before action() or paint(), since it builds property, PROS, the HP
 * values and the HP-bar images that drawHp() reads.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class XBOSS extends XObject {

	/** 行为列表 */
	public static final byte ST_OBJ_STAND = 0x00;//站立
	public static final byte ST_OBJ_WALK = 0x01;//行走
	public static final byte ST_OBJ_RUN = 0x02;//跑
	public static final byte ST_OBJ_STAND_ATTACK1 = 0x03;//站着普通攻击1
	public static final byte ST_OBJ_STAND_ATTACK2 = 0x04;//站着普通攻击2
	public static final byte ST_OBJ_STAND_ATTACK3 = 0x05;//
	public static final byte ST_OBJ_STAND_ATTACK4 = 0x06;//
	public static final byte ST_OBJ_RUN_ATTACK = 0x07;//奔跑普通攻击1
	public static final byte ST_OBJ_RUN_ATTACK2 = 0x08;//奔跑普通攻击2
	public static final byte ST_OBJ_RUN_ATTACK3 = 0x09;//
	public static final byte ST_OBJ_RECOVERY = 0x0a;
	public static final byte ST_OBJ_WAIT	= 0x0b;//固定等待时
	
	/**
	 * The seven hurt ids fill the range 12 to 18. When setState() is called with any id in that
	 * range, it only refreshes the HP-bar timer and leaves baseInfo[3] unchanged.
	 */
	public static final byte ST_OBJ_STAND_HURT = 0x0c;//受伤
	public static final byte ST_OBJ_STAND_HURT2 = 0x0d;
	public static final byte ST_OBJ_STAND_HURT3 = 0x0e;
	public static final byte ST_OBJ_STAND_HURT4 = 0x0f;
	public static final byte ST_OBJ_STAND_HURT5 = 0x10;
	public static final byte ST_OBJ_STAND_HURT6 = 0x11;
	public static final byte ST_OBJ_STAND_HURT7 = 0x12;
	
	public static final byte ST_OBJ_UP = 0x13;//起来
	public static final byte ST_OBJ_DIE = 0x14;//死亡
	public static final byte ST_OBJ_LIE = 0x15;//躺在地上
	public static final byte ST_OBJ_LIE1 = 0x16;//躺在地上
	public static final byte ST_OBJ_SHOW = 0x17;//出现在地图上
	public static final byte ST_OBJ_APPARE = 0x18;//出现
	public static final byte ST_OBJ_DISAPPARE = 0x19;//超过距离消失
	public static final byte ST_OBJ_DIELIEHUHRT	= 0x1A;//消失时受伤
	
	
	/* 远程NPC的行为信息 */
	/** AI(part1). 站着不动 */
	public static final int ORDER_STAND = 0x00;
	/** AI(part1). 向上移动 */
	public static final int ORDER_MOVE_UP = 0x01;
	/** AI(part1). 向下移动 */
	public static final int ORDER_MOVE_DOWN = 0x02;
	/** AI(part1). 向左移动 */
	public static final int ORDER_MOVE_LEFT = 0x03;
	/** AI(part1). 向右移动 */
	public static final int ORDER_MOVE_RIGHT = 0x04;
	/** AI(part1). 向左上方移动 */
	public static final int ORDER_MOVE_UP_LEFT = 0x05;
	/** AI(part1). 向右上方移动 */
	public static final int ORDER_MOVE_UP_RIGHT = 0x06;
	/** AI(part1). 向左下方移动 */
	public static final int ORDER_MOVE_DOWN_LEFT = 0x07;
	/** AI(part1). 向右下方移动 */
	public static final int ORDER_MOVE_DOWN_RIGHT = 0x08;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_UP = 0x09;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_DOWN = 0x0a;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_LEFT = 0x0b;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_RIGHT = 0x0c;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_UP_LEFT = 0x0d;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_UP_RIGHT = 0x0e;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_DOWN_LEFT = 0x0f;
	/** AI(part1). 奔跑 */
	public static final int ORDER_RUN_DOWN_RIGHT = 0x10;
	/** AI(part1). 空跳砍 */
	public static final int ORDER_JUMP_ATTACK = 0x11;
	/** AI(part1). 随机攻击 */
	public static final int ORDER_ATTACK = 0x12;
	/** AI(part1). 射击 */
	public static final int ORDER_SHOOT = 0x13;
	/** AI(part1). 出现 */
	public static final int ORDER_APPARE = 0x14;
	/** AI(part1). 消失 */
	public static final int ORDER_DISAPPARE = 0x15;
	
	/**
	 * These indexes match baseInfo slots that the code reads: initPath() takes the path id from
	 * baseInfo[21], and doShoot() takes the bullet id from baseInfo[22].
	 */
	public static final byte INFO_PATH_ID = 21;
	public static final byte INFO_BULLET_ID = 22;
	public static final byte INFO_LENGTH = 25;
	/**
	 * Same value as the literal 30 that the hurt and lie states and setState() write into
	 * showHpTime.
	 */
	public static final int SHOWHPTIME_TOTAL = 30;
	
	final int baseLevel=50;
	
	/* 属性列表 */
	/** 属性. 生命值 */
	public static final byte PRO_INDEX_HP = 0x00;
	/** 属性. 生命值上限 */
	public static final byte PRO_INDEX_MAX_HP = 0x01;
	/** 属性. 魔法 */
	public static final byte PRO_INDEX_MP = 0x02;
	/** 属性. 魔法值上限 */
	public static final byte PRO_INDEX_MAX_MP = 0x03;
	/** 属性. 攻击 */
	public static final byte PRO_INDEX_ATT = 0x04;
	/** 属性. 防御 */
	public static final byte PRO_INDEX_DEF = 0x05;
	/** 属性. 连击百分比 */
	public static final byte PRO_INDEX_DOUBLE = 0x06;
	/** 属性. 闪避 */
	public static final byte PRO_INDEX_PRO_EVADE = 0x07;
	/** 属性. 特殊属性 */
	public static final byte PRO_INDEX_SPECIAL = 0x08;
	/** 属性. 武功攻击 */
	public static final byte PRO_INDEX_ATT_UP = 0x09;
	/** 属性. 武功防御 */
	public static final byte PRO_INDEX_DEF_UP = 0x0a;
	/** 属性. 扣除的经验值 */
	public static final byte PRO_INDEX_EXP_NEED = 0x0b;
	
	/**	最大血点 **/
	public int maxHp;
	/**	当前血点 **/
	public int hp;

	/**
	 * Number of PRO_INDEX_* slots (0 to 11). updatePro() fills exactly this many entries of PROS
	 * from the per-type formula table.
	 */
	public static final byte PRO_BASIC_LEN = 12;
	public static final byte PRO_START = 0x2e;
	/**
	 * Size of the property array built in initProperty(), so the highest usable PRO_* index is 55
	 * (PRO_SHANXIANWIDTH).
	 */
	public static final int PRO_LENGTH = 56;
	/**
	 * Copied from baseInfo[53]. When it equals 1, initProperty() triples HP and creates bossAura,
	 * and paint() draws that aura; both checks use this same slot, so bossAura is present whenever
	 * paint() reaches for it.
	 */
	public static final int PRO_SHOWHP = 49;
	public static final int PRO_FIVE_PROPERTY = 50;
	/** 属性. 倒地值上限 */
	public static final int PRO_OBJ_MAX_FALL_HP = 14;
	/** 属性. 倒地值 */
	public static final int PRO_OBJ_FALL_HP = 15;
	/** 属性. 视野范围宽	 */
	public static final int PRO_OBJ_SEE_WIDTH = 16;
	/** 属性. 视野范围高	 */
	public static final int PRO_OBJ_SEE_HEIGHT = 17;
	/** 属性. 后退范围宽	 */
	public static final int PRO_OBJ_AFOUL_WIDTH = 18;
	/** 属性. 后退范围高	 */
	public static final int PRO_OBJ_AFOUL_HEIGHT = 19;
	/** 属性. 攻击范围宽	 */
	public static final int PRO_OBJ_ATTACK_WIDTH = 20;
	/** 属性. 攻击范围高	 */
	public static final int PRO_OBJ_ATTACK_HEIGHT = 21;
	/** 属性. 跳击范围宽	 */
	public static final int PRO_OBJ_JUMP_WIDTH = 22;
	/** 属性. 跳击范围高	 */
	public static final int PRO_OBJ_JUMP_HEIGHT = 23;
	/** 属性. 跑动范围宽	 */
	public static final int PRO_OBJ_RUN_WIDTH = 24;
	/** 属性. 跑动范围高	 */
	public static final int PRO_OBJ_RUN_HEIGHT = 25;
	/** 属性. 射击范围宽   */
	public static final int PRO_OBJ_SHOOT_WIDTH = 26;
	/** 属性. 射击范围高   */
	public static final int PRO_OBJ_SHOOT_HEIGHT = 27;
	/** 属性. 追击概率	*/
	public static final int PRO_OBJ_CHASE_PROBABILITY = 28;
	/** 属性. 跳击概率	*/
	public static final int PRO_OBJ_JUMP_PROBABILITY = 29;
	/** 属性. 跑动概率	*/
	public static final int PRO_OBJ_RUN_PROBABILITY = 30;
	/** 属性. 后退概率	*/
	public static final int PRO_OBJ_AFOUL_PROBABILITY = 31;
	/** 属性. 攻击概率	*/
	public static final int PRO_OBJ_ATTACK_PROBABILITY = 32;
	/** 属性. 射击概率	*/
	public static final int PRO_OBJ_SHOOT_PROBABILITY = 33;
	/** 属性. 怪移动特殊方式	*/
	public static final int PRO_OBJ_MOVE_SPECIALLY = 34;
	/** 属性. 当前轨迹索引  */
	public static final int PRO_NOW_PATH= 35;
	/** 属性. 轨迹重复次数，-1为无限循环 */
	public static final int PRO_PATH_AGAIN = 36;
	/** 属性. 轨迹是否结束，0为沿轨迹移动  */
	public static final int PRO_PATH_END = 37;
	/** 属性. 轨迹结束后的状态  */
	public static final int PRO_PATH_INIT_STATE = 38;
	/** 属性. 掉落物品编号  */
	public static final int PRO_GOODS_LINKED = 39;
	/** 属性. 物品掉落概率  */
	public static final int PRO_GOODS_RATE = 40;
	/** 属性. 是否携带装备  */
	public static final int PRO_EQUIPS_LINKED = 41;
	/** 属性. 装备掉落概率  */
	public static final int PRO_EQUIPS_RATE = 42;
	/** 属性. 特效ID */
	public static final int PRO_SPECIAL_ID = 43;
	/** 属性. 类型 */
	public static final int PRO_ENEMY_TYPE = 44;
	/** 属性. 等级 */
	public static final int PRO_ENEMY_LEVEL = 45;
	/** 属性. 死亡时掉落金钱数量 */
	public static final int PRO_ENEMY_CARRY_MONEY = 46;
	/** 属性. 金钱掉落概率  */
	public static final int PRO_MONEY_RATE = 48;
	public static final int PRO_ENEMY_CARRY_XUANTIE = 47;
	/** 属性. 特效触发概率  */
	public static final int PRO_SPECIAL_RATE = 51;
	public static final int PRO_XUANTIE_RATE = 52;
	/** 属性. 受击特效ID */
	public static final int PRO_EFFECTID = 53;
	/** 属性. 受击特效剩余时间*/
	public static final int PRO_EFFECTTIME = 54;
	/** 属性. 超过此距离后闪现到主角身边*/
	public static final int PRO_SHANXIANWIDTH = 55;

	/**	是否在空中受伤 **/
	public static boolean dropInAirHurt=false;

	/**
	 * Every row holds one entry equal to its own index, so the mapping from state to action is the
	 * identity for states 0 to 26. setAction() reads only column 0.
	 */
	public static final short[][] ACTION_ID_MAP=new short[][]{
		{0},//0
		{1,},//1
		{2},//2
		{3,},//3
		{4,},//4
		{5},//5
		{6,},//6
		{7},//7
		{8},//8
		{9,},//9
		{10},//10
		{11},//11
		{12},//12
		{13},//13
		{14},//14
		{15},//15
		{16,},//16
		{17,},//17
		{18},//18
		{19},//19
		{20,},//20
		{21,},//21
		{22,},//22
		{23},//23
		{24},//24
		{25,},//25
		{26,},//26
		
	};
	/**
	 * Set on every AI frame by getActionType(): 0 stand, 1 to 8 walk, 9 to 16 run, 17 jump attack,
	 * 18 standard attack, 19 shoot. These numbers line up with the ORDER_* codes above.
	 * updataFaceAndForDir() maps 1 to 16 onto for_dir.
	 */
	private int actionType;
	/**
	 * True when updataFaceAndForDir() finds for_dir pointing opposite to the current direction.
	 * doMove() and doRun() then fall back to standing instead of reversing in place.
	 */
	private boolean faceOpposite;
	/**	各锁定行为的剩余次数，小于0为未锁定 **/
	public int isAfoul=-1;
	/**
	 * Of these counters, every getActionType() branch that touches them leaves at most one at or
	 * above zero. A lock set to N keeps its branch chosen for N+1 calls. For example, isChase = 15
	 * counts 15 down to 0 over 16 calls, then drops to -1.
	 */
	public int isChase=-1;
	public int isRun=-1;
	public int isJump=-1;
	public int isAttack=-1;
	public int isShoot=-1;
	public int isStand=-1;
	/**
	 * Knock-up state. While beHurt is true, action() adds speedZ to y and speedAZ to speedZ each
	 * frame. hurtHappendY is the ground y recorded by startKnockDown(), and y is snapped back to
	 * it on landing.
	 */
	public boolean beHurt;
	public short hurtHappendY;
	/**
	 * Frames since the last hit; action() increments it and hurtBy() resets it. Once more than 5
	 * frames pass between hits, hurtBy() refills the fall value.
	 */
	public int hurtTime;
	public short speedZ;
	public short speedAZ;
	/**
	 * Shared countdown for burn, poison and special-3. When more than one of them is active, each
	 * decrements it in the same frame.
	 */
	int durationTimer;
	private CartoonControl burnEffect=new CartoonControl(CGame.effectAniID,(short)66,0,0,0,0,false,0,100);
	private CartoonControl poisonEffect=new CartoonControl(CGame.effectAniID,(short)66,0,0,0,0,false,0,100);
	CartoonControl deathEffect;
	/**	攻击检测	**/
	boolean attackHit;
	/**
	 * Created only in initProperty() when property[PRO_SHOWHP] is 1.
	 */
	CartoonControl bossAura;
	/**
	 * Incremented once per AI frame while the state is ST_OBJ_DIELIEHUHRT.
	 */
	public int dieLieLogic;
	private boolean effectDone;
	private int hitDamage;
	private boolean isBurning;
	private boolean isPoisoned;
	public boolean isInSpecial3;
	private CartoonControl shieldEffect=new CartoonControl(CGame.effectAniID,(short)66,0,0,0,0,false,0,100);
	public String addName;
	public short[] SPasc=new short[2];
	/**
	 * Counts completed extra passes when PRO_PATH_AGAIN is a finite count; doPathMove() compares
	 * it against that count.
	 */
	int pathRound;
	private boolean deathHandled;
	/**
	 * One row per path segment: [0] path id into CFlyerData.byteData, [1] repeat count, [2]
	 * repeats done, [3] current frame, [4] animation action. The rows are filled by initPath().
	 */
	private short[][] pathData;
	
	
	/**
	 * Static, so every XBOSS instance shares this flag.
	 */
	public  static boolean isshowHpTime=false;
	public  int showHpTime=0;
	/**
	 * Number of HP-bar fifths already used up, from 0 to 4. drawHp() raises it by at most one per
	 * call.
	 */
	public short hpCount=0;
	boolean useAltDigits;
	public Image curHpImg=null;
	/**
	 * drawHp() counts this down to 0. Values 2 and 1 draw d1_img and d2_img; 0 draws the
	 * remaining-bar count text.
	 */
	public short count=2;//血段切换时的闪烁计数
	private boolean  hasSpecial=false;
	/**
	 * Set by initProperty() when flag 1024 is on. action() then only loops midAction through
	 * doMid() and skips every other step.
	 */
	public boolean  ImMidTeam = false;

	private short   midAction = 0;
	public Image xuecao1_img=null;
	public Image xuecao2_img=null;
	public Image d1_img=null; 
	public Image d2_img=null; 
	/**
	 * One image per fifth of maxHp. The current fifth is drawn cropped, and the fifths not yet
	 * reached are drawn whole beneath it.
	 */
	public Image[]hpsImg=new Image[5];
	
	/**
	 * Formula results indexed by PRO_INDEX_*, not by the PRO_OBJ_* slots of property. updatePro()
	 * copies only HP, attack, defence and double into property.
	 */
	public final int PROS[] = new int[PRO_BASIC_LEN];
	/**	随机哪个攻击	**/
	private int randomAttack;
	private boolean initFlag;
	/**
	 * Direction frozen during a run lock; getActionType() refreshes it only while isRun is above
	 * 10.
	 */
	int runDirection = -1;
	/**
	 * Sequence controller for the hit effect drawn by checkEffectAdd(). hurtBy() replaces it with
	 * a fresh array so the effect restarts from frame 0.
	 */
	public short[] effAsc = new short[2];
	
	
	public XBOSS() {
		initFlag =false;
	}
	
	//在游戏循环中的逻辑
	public boolean action() {
		// Mid-team objects skip the damage timers, physics and AI entirely and only replay their
		// fixed action.
		if(ImMidTeam){
			doMid();
		}else{

		//冰或者火定时器
		if (isBurning) {
				durationTimer--;
				if(durationTimer<=0||checkFlag(8192)){
					isBurning=false;
				}else{
					// While burning, a finished animation returns the boss to stand. doStand()
					// does nothing while isBurning is true, so the boss holds in place until the
					// burn ends.
					if(isActionOver()){
						setState(ST_OBJ_STAND);
					}
					if(durationTimer%(CGame.FPS_RATE>>1)==0){
						addHP(-hitDamage);
					}
				}
			}	
		// Poison does not check flag 8192; it ends only when durationTimer reaches zero.
		if (isPoisoned) {
			durationTimer--;
			effectDone = poisonEffect == null || poisonEffect.isActionOver();
			if (durationTimer <= 0) {
				isPoisoned = false;
			}
			if (durationTimer % (CGame.FPS_RATE >> 1) == 0) {
				addHP(-hitDamage);
			}
		}
		// Special-3 counts down only while the boss sits at its ground y. It decrements by 2 per
		// frame and keeps flag 4096 set, which stops the air-hurt handlers from moving. The flag
		// is cleared when the timer expires.
		if(isInSpecial3&&baseInfo[9]==hurtHappendY){//落地后开始计时
			setFlag(4096);
			durationTimer-=2;
			if (durationTimer <= 0) {
				clearFlag(4096);
				isInSpecial3=false;
			}
			if (durationTimer % (CGame.FPS_RATE >> 1) == 0) {
				addHP(-hitDamage);
			}
		}
	
		
		// Worked arc: with speedZ -8 and speedAZ 2, y moves by -8, -6, -4 ... up to +8, returning
		// to its start after 8 frames. Reaching hurtHappendY snaps y, clears baseInfo[4] (set to
		// 100 by startKnockDown()) and ends the airborne phase.
		if(beHurt){		
			baseInfo[9]+=speedZ;
			speedZ+=speedAZ;
			if(baseInfo[9]>=hurtHappendY){
				baseInfo[9]=hurtHappendY;
				baseInfo[4]=0;
				beHurt=false;
			}
		}else{
			// While grounded, hurtHappendY follows y, so a later knock-up or landing check always
			// uses the most recent ground y.
			hurtHappendY=baseInfo[9];
		}

		// When SLEEP_OPEN is set, every state except die, the hurt states and getting up is forced
		// back to stand. The AI below still runs in the same frame.
		if(SLEEP_OPEN){
			switch(baseInfo[3]){
			case ST_OBJ_DIE:
			case ST_OBJ_STAND_HURT:
			case ST_OBJ_STAND_HURT2:
			case ST_OBJ_STAND_HURT3:
			case ST_OBJ_STAND_HURT4:
			case ST_OBJ_STAND_HURT5:
			case ST_OBJ_STAND_HURT6:
			case ST_OBJ_STAND_HURT7:
			case ST_OBJ_UP:
				break;
			default:
				setState(ST_OBJ_STAND);
				break;
			}
		}
		// Path mode holds while property[PRO_PATH_END] is 0. doPathMove() sets it to 1 at the end
		// of the path, and hurtBy() sets it to 1 on any hit, so a hit leaves path mode.
		if(property[PRO_PATH_END]==0){
			doPathMove();
		}else{
				// When scanScript() returns true, the whole AI step is skipped for this frame,
				// including the logicRunTime and hurtTime counters.
				if(!scanScript()) {
					logicRunTime++;
					hurtTime++;
					// Must run before updataFaceAndForDir() and the state handlers, because both
					// read the actionType and lock counters it writes.
					getActionType();
					switch(baseInfo[3]){
					case ST_OBJ_LIE:
					case ST_OBJ_STAND_HURT:
					case ST_OBJ_STAND_HURT2:
					case ST_OBJ_STAND_HURT3:
					case ST_OBJ_STAND_HURT4:
					case ST_OBJ_STAND_HURT5:
					case ST_OBJ_STAND_HURT6:
					case ST_OBJ_STAND_HURT7:
						break;
					default:
						updataFaceAndForDir();		
						break;
					}
					// On a key frame, the attack's move distance is applied first. A frame whose
					// reserve value is 7 also spawns a particle whose id is the frame's hurt id
					// plus 32.
					if(isKeyFrame()) {
						moveAttackDistance();
						if(getAttackFrameReserve()==7){

							XParticle.creatParticle((short)(CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7],asc[0])+32), this);
						}
					}
					switch(baseInfo[3]){
					case ST_OBJ_STAND: doStand(); break;
					case ST_OBJ_WALK: doMove(); break;
					case ST_OBJ_RUN: doRun(); break;
					case ST_OBJ_STAND_ATTACK1://站着普通攻击1
					case ST_OBJ_STAND_ATTACK2://站着普通攻击2
					case ST_OBJ_STAND_ATTACK3://
					case ST_OBJ_STAND_ATTACK4: doStandAttack(); break;
					case ST_OBJ_RUN_ATTACK:
					case ST_OBJ_RUN_ATTACK2:
					case ST_OBJ_RUN_ATTACK3: doRunAttack(); break;
					case ST_OBJ_RECOVERY: 
						doRecovery();;
						break;
					case ST_OBJ_STAND_HURT:
					case ST_OBJ_STAND_HURT2:
					case ST_OBJ_STAND_HURT3:
						// Each frame spent in these hurt states re-arms the HP bar for 30 frames.
						showHpTime=30;
						isshowHpTime=true;
						doStandHurt();
						break;
					// Holds the last frame once the animation ends. On reaching ground y it clears
					// flag 4096, resets the hero's AIR_DIR, raises the static dropInAirHurt and
					// lies down. It only moves while flag 4096 is clear.
					case ST_OBJ_STAND_HURT4:
						if(isActionOver()) setASC2End(true);
						if(baseInfo[9]>=hurtHappendY){
							clearFlag(4096);
							CGame.curHero.AIR_DIR=-1;
							dropInAirHurt=true;
							setState(ST_OBJ_LIE);
						}
						if(!checkFlag(4096))moveAStepTowards(14, getActionVX(), getActionVY());
						break;
					case ST_OBJ_STAND_HURT5:
					case ST_OBJ_STAND_HURT6:
					case ST_OBJ_STAND_HURT7:
						doAirHurt();
						break;
					case ST_OBJ_UP: doUP();break;
					case ST_OBJ_DIE: doDie(); break;
					case ST_OBJ_LIE:
					case ST_OBJ_LIE1:
						showHpTime=30;
						isshowHpTime=true;
						doLie();
						break;
					case ST_OBJ_SHOW:
						if(isActionOver()) setState(ST_OBJ_STAND);
						break;
					case ST_OBJ_APPARE:
						if(isActionOver())setState(ST_OBJ_STAND);
						break;
					// Entered from getActionType() when the hero is too far away. After the vanish
					// animation, the boss is placed 15 px right of and 2 px above the hero,
					// adjusted by setNearByObj(), turned to the hero's facing, and reappears.
					case ST_OBJ_DISAPPARE:
						if(isActionOver()){
							setXY((short)(CGame.curHero.baseInfo[8]+15), (short)(CGame.curHero.baseInfo[9]-2));
							setNearByObj(CGame.curHero,100,10);
							nextFace = CGame.curHero.baseInfo[16];
							for_dir = getDirWithFace(nextFace);
							if(baseInfo[15]!=for_dir){
								setFace();
								setDir();
							}
							setState(ST_OBJ_APPARE);
						}
						break;
					case ST_OBJ_DIELIEHUHRT:
						dieLieLogic++;
						if(isActionOver())setState(ST_OBJ_DISAPPARE);
						break;
					// State 100 is a scripted walk to autoMoveEndX/autoMoveEndY.
					case 100:
						doAutoMove();
						break;
					}
					// On a key frame where no attack landed, asc[1] is advanced by the frame's
					// skip count. A landed hit, marked by attackHit from hurtHero() or
					// hurtMidTeam(), leaves asc[1] unchanged.
					if(isKeyFrame() && !attackHit) {
						asc[1] += getAttackFrameSkipNum();
					}
				}
		}
		}
		// The result is false on every path, whichever branch ran.
		return false;
	}
	
	/**
	 * Clamps hp to 0..maxHp and adds any damage to UI_System.maxBattleHurt. It then spawns one
	 * digit animation per character of |amount|, 15 px apart and 52 px above y. For example,
	 * amount -123 spawns aniIDs 1, 2 and 3 (10 higher when useAltDigits is set), and amount 0
	 * spawns a single "0".
	 */
	public  void addHP(int amount) {
		hp += amount;

		if (hp < 0) {
			hp = 0;
		} else {
			if (hp > maxHp) {
				hp = (int) maxHp;
			}
		}

		if (amount < 0) {
			UI_System.maxBattleHurt += (-amount);
		}

		String amountStirng = String.valueOf(Math.abs(amount));
		int txOffset = useAltDigits ? 10 : 0;
		txOffset = 0 + txOffset;

		for (int j = 0; j < amountStirng.length(); ++j) {
			CartoonControlFactory.addACartoonControl(CGame.effectAniID,
					(short) (txOffset + amountStirng.charAt(j) - 48), // aniID
					baseInfo[8] + 15 * j - CGame.cameraTX,
					baseInfo[9] - 52 - CGame.cameraTY, 
					0,
					0,
					0,
					0,
					null,
					(byte)1);
		}

		// Every call that leaves hp at 0 re-enters the die state, restarts the knock-up and sets
		// flag 16384. hurtBy() checks that flag to refuse further hits.
		if (hp <= 0) {
			setState(ST_OBJ_DIE);
			startKnockDown();
			setFlag(16384);
		}

	}
	/**
	 * Speeds come from the current action's VY and AY. Only the first call while grounded records
	 * the ground y and sets baseInfo[4]; a call while already airborne just replaces the speeds.
	 */
	private void startKnockDown() {
		speedZ=(short)getActionVY();
		speedAZ=(short)getActionAY();
		if(beHurt==false){
			beHurt=true;
			baseInfo[4]=100;
			hurtHappendY=baseInfo[9];
		}
	}
	/**
	 * Hits each mid-team actor that is not a CPet, stands on the same line, can be hurt, and has a
	 * collision box overlapping this attack box. Damage is (frame reserve - 1) * 20; for example,
	 * reserve 3 deals 40.
	 */
	private void hurtMidTeam(){
		for(int i=0;i<CGame.pActorMidTeam;i++) {
			XObject ob=CGame.objList[CGame.actorMidTeam[i]];
			if(ob==null)continue; 
			if (!(ob instanceof CPet)  
					&&isSameLine(ob)&&ob.canBeHurt()&&Tools.isRectIntersect(getAttackBox(), ob.getCollisionBox())) {
				ob.hurtBy(this, (CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0])-1)*20);  
				int rand = Tools.getRandomInt(6) + 31; //31 - 36
				CartoonControlFactory.addACartoonControl(CGame.effectAniID, 
						(short)rand, //aniID
						ob.baseInfo[8],
						ob.baseInfo[9], 
						(byte)1);
				attackHit = true;
			} 
		}
	}
	
	/**
	 * Pairs 0 and 1, 2 and 3, 4 and 7, and 5 and 6; any other input returns -1. Each pair matches
	 * buckets four steps, or 128 angle units, apart in getDirectionTo(); for example, 2 covers
	 * 176..208 and 3 covers 48..80.
	 */
	public  final static byte getCounterDirection(byte d) {
		switch(d) {
		case 0: return 1;
		case 1: return 0;
		case 2: return 3;
		case 3: return 2;
		case 4: return 7;
		case 5: return 6;
		case 6: return 5;
		case 7: return 4;
		default: return -1;
		}
	}
	
	/** 取得向量(dx,dy)与合法方向的夹角对应的方向编号 */
	public static  short getDirectionTo(int dx,int dy,int directionType){
		// Only directionType 8 is handled; any other type returns -1. The angle is split into
		// eight 32-unit buckets, and anything outside 16..240 becomes 1. For example, angle 130
		// falls in 112..144 and gives 0.
		int angle = Tools.arcTan(dx,dy);
		short dir=-1;
		switch(directionType){
		case 8:
			dir=(short)((16<angle&&angle<=48)	?7:(48<angle&&angle<=80)		?3:
				(80<angle&&angle<=112)	?6:(112<angle&&angle<=144)	?0:
					(144<angle&&angle<=176)	?4:(176<angle&&angle<=208)	?2:
						(208<angle&&angle<=240)	?5:1);
		}
		return dir;
	}
	
	public final  byte getBackDirection(int dir){
		return getCounterDirection((byte)dir);
	}
	/**
	 * The vector runs from this boss to the point, so the result names the direction toward (wx,
	 * wy).
	 */
	public final short getDirFaceWith(int wx,int wy,int directionType){
		return getDirectionTo(wx-baseInfo[8],wy-baseInfo[9],directionType);
	}
	public final short getDirFaceWith(XObject xobj,int directionType){
		return getDirectionTo(xobj.baseInfo[8] - baseInfo[8], xobj.baseInfo[9] - baseInfo[9], directionType);
	}
	/**
	 * Moves one axis at a time, x before y: 1 while x is below the target, 0 while above, then 3
	 * or 2 for y. It turns only when the chosen code differs from the current direction. Overshoot
	 * along the current axis is snapped to the target coordinate.
	 */
	public final void autoMove2(){
		int dx=1;
		if(baseInfo[8]<autoMoveEndX){
			dx=1;
		}else if(baseInfo[8]>autoMoveEndX){
			dx=0;
		}else{
			if(baseInfo[9]<autoMoveEndY){
				dx=3;
			}else if(baseInfo[9]>autoMoveEndY){
				dx=2;
			}
		}
		if(dx!=baseInfo[15]){
			setDirection((short)dx);
			nextFace=getFaceWithDir((short)dx);
			setFace();
		}
		// A blocked step counts toward the give-up limit; four blocked steps end the walk even if
		// the target was not reached.
		if(!moveAStepTowards(baseInfo[15], 0, 0)){
			autoMoveDirChangeCounter++;
		}
		switch(baseInfo[15]){
		case 0:
			if(dstX<autoMoveEndX)
				baseInfo[8]=(short)autoMoveEndX;
			break;
		case 1:
			if(dstX>autoMoveEndX)
				baseInfo[8]=(short)autoMoveEndX;
			break;
		case 2:
			if(dstY<autoMoveEndY)
				baseInfo[9]=(short)autoMoveEndY;
			break;
		case 3:
			if(dstY>autoMoveEndY)
				baseInfo[9]=(short)autoMoveEndY;
			break;
		}
		// On finishing, the boss stands, turns to autoEndMoveDir, and, if flag 2048 marked this
		// walk as scripted, clears the flag and decrements autoMoveNumInScript.
		if(autoMoveDirChangeCounter>=4||
				(baseInfo[8]==autoMoveEndX&&baseInfo[9]==autoMoveEndY)){
			setState(ST_OBJ_STAND);
			setDirection((short)autoEndMoveDir);
			nextFace=getFaceWithDir((short)autoEndMoveDir);
			setFace();
			if(checkFlag(2048)) {
				clearFlag(2048);
				autoMoveNumInScript--;
			}
		}
	}
	/**
	 * Needs flags 16 and 8, flag 8192 clear, not dying or getting up, and property[2] other than
	 * -1, or property not yet built.
	 */
	public  boolean canBeChucked(){
		return (property==null||property[2]!=-1)
		   &&checkFlag(16)
		   &&checkFlag(8)
		   &&!checkFlag(8192)
		   &&baseInfo[3]!=ST_OBJ_DIE
		   &&baseInfo[3]!=ST_OBJ_UP;
	}
	/**
	 * Note the operator precedence in the first test: immunity holds when hp is negative with
	 * property built, or when in the die state at ground y. Otherwise, any of the listed
	 * conditions makes the boss immune unless isInSpecial3 is set. For the hurt case, 12 total
	 * frames at index 3 leaves 9 remaining, which is 8 or more, so the boss is immune.
	 */
	public boolean canBeHurt(){
		boolean can=true;
		if(property != null && hp < 0||baseInfo[3]==ST_OBJ_DIE&&hurtHappendY==baseInfo[9]){
			can=false;
		}else{
			if((!checkFlag(16)||
				 !checkFlag(8)||
				 checkFlag(8192)||
				(baseInfo[3]==ST_OBJ_STAND_HURT&&(getAllSquenceCount()-getAllSquenceIndex()>=8))||
				baseInfo[3]==ST_OBJ_UP||
				baseInfo[3]==ST_OBJ_DIE)
				&&!isInSpecial3){
				can=false;
			}
		}
		return can;
	}	
	
	/**
	 * Called from paint(), so the countdown runs once per paint call. Effect id 0 draws and drains
	 * 20 HP whenever the remaining time is a multiple of 10; a 60-frame effect ticks at 60, 50 ...
	 * 10, which is 6 ticks or 120 HP. Id 3 only draws, and other ids draw nothing but still count
	 * down. When the time reaches 0, the id resets to -1.
	 */
	public void checkEffectAdd(Graphics g){
		Animation ani=CGame.animations[10];
		if(property[PRO_EFFECTID]!=-1&&property[PRO_EFFECTTIME]>0){
			switch(property[PRO_EFFECTID]){
			case 0:
				if(property[PRO_EFFECTTIME]%10==0){
					if(hp > 0){
					addHP(-20);
					}
				}
				ani.drawFrameWithNoSuit(g, property[PRO_EFFECTID], effAsc[0], baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY-10,(baseInfo[15] ==0 ? true : false), false);
				ani.updateActionSquenceController((short)property[PRO_EFFECTID], effAsc);	
				break;
			case 3:
				ani.drawFrameWithNoSuit(g, property[PRO_EFFECTID], effAsc[0], baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY-10,(baseInfo[15] ==0 ? true : false), false);
				ani.updateActionSquenceController((short)property[PRO_EFFECTID], effAsc);	
				break;
			}
		}
		if(property[PRO_EFFECTTIME]>0){
			property[PRO_EFFECTTIME]--;
			if(property[PRO_EFFECTTIME]==0){
				property[PRO_EFFECTID]=-1;
			}
		}
	}
	
	/**
	 * Faces along the current face, holds the last frame, and on landing clears flag 4096 and
	 * enters the die state.
	 */
	public void doAirDie(){
		for_dir=getDirWithFace(baseInfo[16]);
		setDir();
		setFace();
		if(isActionOver())setASC2End(true);
		if(baseInfo[9]>=hurtHappendY){
			clearFlag(4096);
			setState(ST_OBJ_DIE);
		}
		if(!checkFlag(4096))moveAStepTowards(14, getActionVX(), getActionVY());
	}
	
	/**
	 * Same landing rule as the ST_OBJ_STAND_HURT4 case in action(), but it lands into ST_OBJ_LIE1.
	 */
	public void doAirHurt(){
		if(isActionOver())setASC2End(true);
		if(baseInfo[9]>=hurtHappendY){
			clearFlag(4096);
			CGame.curHero.AIR_DIR=-1;
			dropInAirHurt=true;
			setState(ST_OBJ_LIE1);
		}
		if(!checkFlag(4096))moveAStepTowards(14, getActionVX(), getActionVY());
	}
	public void doAutoMove(){
		autoMove2();
	}
	/**
	 * At the end of the thrown animation, a boss with no HP starts its knock-up with flag 16384;
	 * otherwise it gets up. It damages other enemy-team objects along the way through hurtObjS().
	 */
	public void doChucked(){
		if(isActionOver()) {
			if (hp <= 0) {
				startKnockDown();
				setFlag(16384);
			}else{
				setState(ST_OBJ_UP);
			}
		}
		hurtObjS();
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}
	
	/**
	 * The first call grants rewards and starts the death effect; later calls wait until both the
	 * body and death animations finish before drops and cleanup. Experience doubles when
	 * heros[0].property[0] + 6 is below this boss's level. For example, with exp 40, level 20 and
	 * a hero value of 10, 16 < 20, so the reward is 80.
	 */
	public  void doDie(){
		if(!deathHandled){

			isBurning=false; 
			int exp = PROS[PRO_INDEX_EXP_NEED];
			if (CGame.heros[0].property[PRO_INDEX_HP] + 6 < this.property[PRO_ENEMY_LEVEL]) {
				exp += exp;
			}    	
			CGame.curHero.addEXP(exp);
			CGame.curHero.addMohua(2);
			CGame.curHero.killCount++;
			deathEffect.updataCartoonControl(CGame.effectAniID,	(short)51,120, 160, false, 1);
			logicRunTime=2;
			deathHandled=true;
		}else if(isActionOver()&&deathEffect.isActionOver()){
		XHero.unusedFlag = true;
			CGame.curshowHP=0;
			CGame.maxshowHP=0;
			CGame.showName="";
			XHero.die_enemy_num++;
		    AchievementRecord.updatePersonalRecord((byte)3);
			// An item drops only if the rate roll succeeds, the rate is non-zero, and a goods link
			// is set (0 or above).
			if (Tools.isHappened(property[PRO_GOODS_RATE])
					&& property[PRO_GOODS_RATE] != 0&&property[PRO_GOODS_LINKED]>=0) {
				XObject centerObject = CGame
						.getObject(Goods.OBJECT_BOX);
					
				if ((centerObject instanceof XBox) == false) {
				System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
				} else {
					XBox obj = (XBox) CGame.createObject(
						centerObject, false);
					// Returning here, or below when the goods link is out of range, also skips the
					// money drop and the counters and flags at the end of this branch for this
					// call.
					if(obj==null){
						return;
					}

					obj.setXY((short)(baseInfo[8]+0), (short)(hurtHappendY+3));
					if(property[PRO_GOODS_LINKED] > Data.GOODS_INFO.length){
						obj.doDie();
						return;
					}
				     try{
					// About 80 of 100 draws produce a goods item with property[14] = 0 and a stack
					// of 1 to 5; the rest produce equipment with property[14] = 1. The item's info
					// column 3 selects its display action: goods 0 or 4 use action 2, equipment 0
					// uses action 0, and any other equipment value uses action 1.
					if(Tools.random(0, 99)<80){
						short loopGoodsID = getLoopGoodsID();
					obj.property[14] = 0;
					obj.property[15] = loopGoodsID;
					int count = Tools.random(1, 5);
					obj.property[17] = count;
					
         			if (obj.property[14] == 0) {
					if (Data.GOODS_INFO[obj.property[15]][3] == 0) {
					obj.baseInfo[7] = 2;
						} else if (Data.GOODS_INFO[obj.property[15]][3] == 4) {
					obj.baseInfo[7] = 2;
						}
					}
					obj.setAction();
					CPet.GoodsPostion.addElement(obj);
					}else{
					 	short loopEquipID = getLoopEquipID();
					obj.property[14] = 1;
					obj.property[15] = loopEquipID;
					if (obj.property[14] == 1) {
						if (Data.EQUIP_INFO[obj.property[15]][3] == 0) {
						obj.baseInfo[7] = 0;
							} else {
						obj.baseInfo[7] = 1;
							}
						}
					obj.setAction();
					CPet.GoodsPostion.addElement(obj);
					}
				    }  catch(Exception e){
                     System.out.println("出错");
				    }
				}
				}

			

			/**show money**/
		if ((property[PRO_ENEMY_CARRY_MONEY] != 0)
					&& (Tools.isHappened(property[PRO_MONEY_RATE]))&&property[PRO_MONEY_RATE]!=0) {

				// Spawns one money object per unit carried; for example, a value of 3 makes three
				// objects, all placed 3 px below the ground y.
				for (int j = 0; j < (property[PRO_ENEMY_CARRY_MONEY] + 0); j++) {
				XObject centerObject = CGame
								.getObject(Goods.OBJECT_MONEY_ID);
						if ((centerObject instanceof XMoney) == false) {
					System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
						} else {
				XMoney obj = (XMoney) CGame.createObject(
									centerObject, false);
					if(obj!=null){
					    obj.setXY(baseInfo[8],(short)(hurtHappendY+3));
            			obj.property[14] = 0;
				CPet.GoodsPostion.addElement(obj);
							}
						}
					}

				}
	     
		XHero.enemyNearByHero = false;
				CGame.num_killedEnemy++;

			CGame.T_changeAni = true;
			CGame.T_NumChangAni = true;

			// Setting 8192 and clearing 16 and 8 makes canBeHurt() and canBeChucked() false and
			// ends any burn on the next frame.
			durationTimer = 0;
			setFlag(8192);
			clearFlag(16);
			clearFlag(8);

		}
		// Runs on every call, including the waiting frames, so the boss keeps drifting with its
		// action's VX.
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}
	/**
	 * At the end of the fall animation the boss starts the knock-up; the move uses direction code
	 * 14 rather than the facing direction.
	 */
	public  void doFall(){
		setDir();
		setFace();
		if(isActionOver())startKnockDown();
		moveAStepTowards(14, getActionVX(), property[1]);
	}
	public  void doFallHurt(){
		setDir();
		setFace();
		if(isActionOver()){
			if (isInAir_hurt) {
				isInAir_hurt = false;
			}
			startKnockDown();
		}
		moveAStepTowards(14, getActionVX(), property[1]);
	}
	/**
	 * Re-arms the HP bar and gets up when the animation ends. The key-frame distance is read but
	 * not stored.
	 */
	public  void doFireHurt1(){
		showHpTime=30;
		if(isActionOver()) setState(ST_OBJ_UP);
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if(isKeyFrame()) {
			getAttackFrameMoveDistance();
		}
	}
	public  void doGiddy(){
		if(isActionOver())setState(ST_OBJ_STAND);
	}
	/**
	 * Releases both the boss and the hero back to stand after 30 frames, or as soon as the hero
	 * has no target.
	 */
	public void doGrasped(){
		if(logicRunTime>30||CGame.curHero.targetIndex==-1){
			setState(ST_OBJ_STAND);
			setHeroState(ST_OBJ_STAND);
		}
	}
	public void doJumpAttack(){
		if(isActionOver())setState(ST_OBJ_STAND);
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if(isKeyFrame()) {
			hurtHero();
		}
	}	
	
	/**
	 * Gets up only after the animation ends and any knock-up arc has landed.
	 */
	public void doLie(){
		if(isActionOver()&&beHurt==false)setState(ST_OBJ_UP);
	}
	/**
	 * At the end of the animation the state changes to lie and the knock-up starts.
	 */
	public  void doLieHurt(){
		setDir();
		setFace();
		if(isActionOver()){setState(ST_OBJ_LIE);startKnockDown();}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}
	/**
	 * Restarts the stored action each time it ends, so a mid-team boss loops one animation
	 * forever.
	 */
	public void doMid(){
		if(isActionOver()){
			setAnimationAction(midAction);
		}
	}
	/**
	 * actionType 0 stops; 1 to 8 turn first and then step; 9 to 16 switch to running; 18 picks
	 * stand attack randomAttack + 3, so randomAttack 2 gives ST_OBJ_STAND_ATTACK3. Types 17 and 19
	 * leave the state unchanged.
	 */
	public  void doMove(){
		if(faceOpposite){
			setState(ST_OBJ_STAND);
		}else{
			switch(actionType){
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
				if(baseInfo[15] !=for_dir){
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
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
				// 普通攻击
			case 18:
				setState((short)(randomAttack+ST_OBJ_STAND_ATTACK1));
				break;
			default:break;
			}
		}
	}
	public void doPathMove(){
		// Each frame reads one (dx, dy) pair from the segment's path at its current frame and adds
		// it to the position.
		if (property[PRO_PATH_END] != 1) {
			short[][] temp = CFlyerData.byteData;
			short pathID = pathData[property[PRO_NOW_PATH]][0];
			short nowFrame = pathData[property[PRO_NOW_PATH]][3];
			int dirX = baseInfo[8]+temp[pathID][nowFrame << 1];
			int dirY = baseInfo[9]+temp[pathID][(nowFrame << 1) + 1];
			// Keeps the target at least half a cell inside the map on each axis; for example, a
			// negative x becomes half the cell width.
			if (dirX <= 0) {
				dirX = CGame.curMap.getCellWidth() >> 1;
			} else if (dirX >= CGame.curMap.getMapWidth()) {
				dirX = CGame.curMap.getMapWidth()
						- (CGame.curMap.getCellWidth() >> 1);
			}
			if (dirY <= 0) {
				dirY = CGame.curMap.getCellHeight() >> 1;
			} else if (dirY >= CGame.curMap.getMapHeight()) {
				dirY = CGame.curMap.getMapHeight()
						- (CGame.curMap.getCellHeight() >> 1);
			}

			setXY((short)dirX, (short)dirY);
			// Frames start at 1 both in initPath() and on every reset, so pair 0 of a path is not
			// read. A path of 10 shorts has 5 pairs; frames 1 to 4 are applied, and frame 5 ends
			// the pass.
			pathData[property[PRO_NOW_PATH]][3]++;
			if (pathData[property[PRO_NOW_PATH]][3] >= (temp[pathData[property[PRO_NOW_PATH]][0]].length / 2)) {
				pathData[property[PRO_NOW_PATH]][2]++;
				if (pathData[property[PRO_NOW_PATH]][2] < pathData[property[PRO_NOW_PATH]][1]) {
					pathData[property[PRO_NOW_PATH]][3] = 1;
				} else {
					// After the last repeat the next segment begins with its repeat counter
					// cleared and its own animation action.
					property[PRO_NOW_PATH]++;
					if (property[PRO_NOW_PATH] < pathData.length) {
						pathData[property[PRO_NOW_PATH]][2] = 0;
						setAnimationAction(pathData[property[PRO_NOW_PATH]][4]);
					} else {
						// -1 repeats the path without end. Otherwise a count N gives N passes in
						// total; for example, with N = 3, pathRound 0 and 1 restart the path and
						// pathRound 2 ends it, then the boss enters PRO_PATH_INIT_STATE.
						if (property[PRO_PATH_AGAIN] == -1) {
							property[PRO_NOW_PATH] = 0;
							for (int i = 0; i < pathData.length; i++) {
								for (int j = 0; j < pathData[0].length; j++) {
									pathData[i][2] = 0;
									pathData[i][3] = 1;
								}
							}
						} else {
							if(property[PRO_PATH_AGAIN]>pathRound+1){
								property[PRO_NOW_PATH] = 0;
								for (int i = 0; i < pathData.length; i++) {
									for (int j = 0; j < pathData[0].length; j++) {
										pathData[i][2] = 0;
										pathData[i][3] = 1;
									}
								}
								pathRound++;
							}else{
								property[PRO_PATH_END] = 1;
								setState((short)property[PRO_PATH_INIT_STATE]);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Turns to face away from the hero. When the animation ends and the special-move roll
	 * succeeds, it tries stand attack 1 and then 2 at 30 in 100 each, provided the attack
	 * probability is non-zero. If neither succeeds, the state stays and the roll repeats next
	 * frame.
	 */
	public void doRecovery() {
		isAttackFrame();
		for_dir = getOppositeDirWithFace(getFaceWithDir(getDirFaceWith(
				CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9],
				8)));
		setDir();
		if (isActionOver()) {
			if (Tools.isHappened(property[PRO_OBJ_MOVE_SPECIALLY])) {
				if (Tools.isHappened(30, 100) && property[PRO_OBJ_ATTACK_PROBABILITY] != 0) {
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
		moveAStepTowards(baseInfo[15], property[1],
				property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}
	public void doRest(){
		if(logicRunTime>40)setState(ST_OBJ_STAND);
	}
	/**
	 * Unlike doMove(), walk types also keep the boss moving in the run state, and type 18 becomes
	 * the running attack. Key frames can hit the hero.
	 */
	public  void doRun(){
		if(faceOpposite){
			setState(ST_OBJ_STAND);
		}else{
			switch(actionType){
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
				if(baseInfo[15] !=for_dir){
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				if(baseInfo[15] !=for_dir){
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1], property[1]);
				break;
				// 普通攻击
			case 18:
				setState(ST_OBJ_RUN_ATTACK);
				break;
			default:
				break;
			}
		
		if(isKeyFrame()) {
			hurtHero();
		}
		}
	}
	public  void doRunAttack(){
		if(isActionOver())setState(ST_OBJ_STAND);
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if(isKeyFrame()) {
			hurtHero();
		}
	}
	/**
	 * When baseInfo[22] holds a bullet id, it fires from the attack box's x at ground y, with
	 * height |box y - y|, facing right when face is 0. Without an id it falls back to a melee hit.
	 */
	public void doShoot(){
		if(isKeyFrame()){ 
			if (baseInfo[22]>=0) {
				short  x=getAttackBox()[0];				
				short  y=getAttackBox()[1];
	            Bullet.add("Enemy " + baseInfo[1] + ": bulletID=" + baseInfo[22], baseInfo[22], baseInfo[16]==0?true:false, x,baseInfo[9], Math.abs(y-baseInfo[9]), this);
				}else{
					hurtHero();
				}
			}
		if(isActionOver())setState(ST_OBJ_STAND);
	}
	public  void doSit(){
		if(isActionOver())setState(ST_OBJ_STAND);
	}
	/**
	 * Does nothing while burning. With actionType 0, after 40 frames of standing it walks with a
	 * 70-in-100 chance and otherwise runs. Walk types first turn to for_dir and start walking on a
	 * later frame.
	 */
	public  void doStand(){
		if (!isBurning) {
			switch(actionType){
			case 0:
				   if(logicRunTime>40){
					if(Tools.isHappened(70, 100)){
					setState(ST_OBJ_WALK);
				}else{
					setState(ST_OBJ_RUN);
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
				if(baseInfo[15] !=for_dir){
					setFace();
					setDir();
				}else{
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
				// 普通攻击
			case 18:
				setState((short)(randomAttack+ST_OBJ_STAND_ATTACK1));
				break;
			default:
				break;
			}
		
		}
	}
	/**
	 * Faces the current face, steps, and hits on key frames, then chooses the follow-up state when
	 * the animation ends. For actionType 1 to 8 it calls moveAStepTowards twice in the same frame.
	 */
	public  void doStandAttack(){
		for_dir=getDirWithFace(baseInfo[16]);
		setDir();
		moveAStepTowards(baseInfo[15], property[1], property[1]);
		if(isKeyFrame()) {
			hurtHero();
		}
		switch(actionType){
		case 0:
		if(isActionOver()) {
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
			if(isActionOver()) 	setState(ST_OBJ_WALK);
			if(baseInfo[15] !=for_dir){
				setFace();
				setDir();
			}
			moveAStepTowards(baseInfo[15], property[1], property[1]);
			break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			if(isActionOver())setState(ST_OBJ_RUN);
			if(baseInfo[15] !=for_dir){
				setFace();
				setDir();
			}
			break;
			// 普通攻击
		case 18:
			if(isActionOver()) {
				setState(ST_OBJ_STAND);
			}
			break;
		default:
			break;
	}
	
	}
	/**
	 * When the animation ends, y is snapped to the ground y. If no arc is in flight, HURT3 leads
	 * to lie, HURT4 to HURT7 to LIE1, and the rest to stand. On key frames with a movement
	 * distance, property[1] takes that distance, negated when the frame reserve is 2; setState()
	 * resets it to the action's VX.
	 */
	public void doStandHurt(){ 
		setDir();
		setFace();
		if(isActionOver()){
			baseInfo[9]=hurtHappendY;
			if(!beHurt){
				if(baseInfo[3]==ST_OBJ_STAND_HURT3){setState(ST_OBJ_LIE);}
				else if(baseInfo[3]==ST_OBJ_STAND_HURT4||
						baseInfo[3]==ST_OBJ_STAND_HURT5||
						baseInfo[3]==ST_OBJ_STAND_HURT6||
						baseInfo[3]==ST_OBJ_STAND_HURT7){setState(ST_OBJ_LIE1);}
				else 
					setState(ST_OBJ_STAND);
			}
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
		if(isKeyFrame()&&getAttackFrameMoveDistance() != 0) {
			if (getAttackFrameReserve() == 2)
				property[1] = (short) (-getAttackFrameMoveDistance()); // 反向计算
			else
				property[1]= (short)getAttackFrameMoveDistance();
		}
	}
	public  void doStandHurt2(){
		if(isActionOver()&&beHurt==false){
			baseInfo[9]=hurtHappendY;
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}
	/**
	 * Hits the hero during every frame of getting up.
	 */
	public void doUP(){
		hurtHero();
		if(isActionOver())setState(ST_OBJ_STAND);
	}
	
	/**
	 * Splits maxHp into five pieces and draws the current piece cropped to its share. For example,
	 * with maxHp 1000 and hpCount 0, the piece is 200 and hp 900 leaves 100 in the top piece, so
	 * half the image width is drawn.
	 */
	public void drawHp(Graphics g){
			if(count>0) count--;
			//血量每段剩余
			int hpPiece = maxHp/5;
			int lastHpPiece = hpPiece*(4-hpCount);
			
			int curHp = hp - lastHpPiece;
			int width = (curHpImg.getWidth()*curHp) / (hpPiece);
			
			if(width>curHpImg.getWidth()) width = curHpImg.getWidth();
			
			// Crossing a piece boundary advances hpCount by one and restarts the blink count. A
			// drop across several pieces is caught up one piece per call.
			if(hp<=(maxHp/5)*(4-hpCount) && hpCount<4){
				hpCount+=1;
				count = 2;
				curHpImg = hpsImg[hpCount];
				int bHp = hpPiece*(5-hpCount);  //此段前血量
				curHp = hp - bHp;  //此段当前血量
				width = (curHpImg.getWidth()*curHp) / (hpPiece);
				if(width>curHpImg.getWidth()) width = curHpImg.getWidth(); 
			}
			
			// The frame is drawn as the loaded image followed by its mirrored copy, xuecao2_img.
			g.drawImage(xuecao1_img, 60, 47, 0);
			g.drawImage(xuecao2_img, 60+xuecao1_img.getWidth(), 47, 0);	
			
			for(int i=hpCount+1;i<5;i++){
				g.drawImage(hpsImg[i] , 105, 47+curHpImg.getHeight()+15, Graphics.BOTTOM| Graphics.LEFT);
			}
			
			g.drawRegion(curHpImg,0,0,width, curHpImg.getHeight(),0,105, 47+curHpImg.getHeight()+15, Graphics.BOTTOM| Graphics.LEFT);
			
			
			StringBuffer tem=new StringBuffer();
			tem.append(hp<0?0:hp);
			tem.append("/");
			tem.append(maxHp);
			// After the blink, the text shows the number of pieces left below the current one; for
			// example, hpCount 1 shows "x3".
			if(count == 0){
				UntilNum.drawStringNumInPos(g, "x"+(4-hpCount) , xuecao1_img.getWidth()*2-150,17,15,0);
			}else if(count == 1){
				g.drawImage(d2_img, xuecao1_img.getWidth()*2-150, 17, 0);
			}else{ 
				g.drawImage(d1_img, xuecao1_img.getWidth()*2-150, 17, 0);
			}
			UntilNum.drawStringNumInPos(g, tem.toString(),xuecao1_img.getWidth()-tem.length()*6/2,67,16,0);
		
	}
	
	/**
	 * Picks the next behaviour from the distance to the hero, the camera box, rectangle probes and
	 * the lock counters, tested in the order chase, back off, attack, jump, run, shoot, then
	 * stand. Each probe branch is taken either when its own lock is the only live one, or when the
	 * hero's 10x20 box meets the probe rectangle, the probability roll succeeds and no lock is
	 * live.
	 */
	public  void getActionType(){
		actionType=0;
		int a=baseInfo[8] - CGame.curHero.baseInfo[8];
		int b=baseInfo[9] - CGame.curHero.baseInfo[9];
		int c=Tools.sqrt(Math.abs(a*a+b*b));
		int d_y=Math.abs(Math.abs(baseInfo[9] - CGame.curHero.baseInfo[9]));
		// Distance is Euclidean; for example, offsets 300 and 400 give 500. At or beyond
		// PRO_SHANXIANWIDTH, the boss vanishes and reappears beside the hero, and actionType stays
		// 0.
		if (c >= property[PRO_SHANXIANWIDTH]) {
			if (!(baseInfo[3] == ST_OBJ_DISAPPARE || baseInfo[3] == ST_OBJ_APPARE)) {
				setState(ST_OBJ_DISAPPARE);
			}
		} else {
			d_y = Math.abs(baseInfo[8] - CGame.curHero.baseInfo[8]);
			d_y = Math.abs(baseInfo[9]
					- CGame.curHero.baseInfo[9]);
			// Outside the camera box (widened 10 px left and right), the boss always chases and
			// takes the chase lock. It runs toward the hero 80 times in 100, walks 80 in 100 of
			// the rest, and otherwise uses the attack type. The face-to-type tables map back in
			// updataFaceAndForDir(); for example, face 2 gives run type 9, which sets for_dir 2.
			if (!Tools.isPointInRect(baseInfo[8],
					baseInfo[9],
					new short[] { (short)(CGame.cameraBox[0] - 10),
							CGame.cameraBox[1], 
							(short)(CGame.cameraBox[2] + 10),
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
				short face = getDirFaceWith(
						(int) CGame.curHero.baseInfo[8],
						(int) CGame.curHero.baseInfo[9],
						8);
				if (Tools.isHappened(80, 100)) { // 跑动
					if (CGame.curMap.isCollision(baseInfo[8] + 16,
							baseInfo[9])
							|| CGame.curMap.isCollision(baseInfo[8] - 16,
									baseInfo[9])) {
						actionType = 2;
					}
					switch (face) {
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
				} else if (Tools.isHappened(80, 100)) { // 行走
					switch (face) {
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
				} else if (Tools.isHappened(50)&&hasSpecial) {
				} else {
					actionType = 18;
				}
			} else if ((isChase >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0
					&& isAttack < 0 && isShoot < 0 && isStand < 0)
					|| Tools.isRectIntersect(
							new short[] {
									(short)(CGame.curHero.baseInfo[8] - 5),
									(short)(CGame.curHero.baseInfo[9] - 20),
									(short)(CGame.curHero.baseInfo[8] + 5),
									CGame.curHero.baseInfo[9] },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_SEE_WIDTH]
											/ 2),
									(short) (baseInfo[9] - property[PRO_OBJ_SEE_HEIGHT]
											/ 2),
									(short) (baseInfo[8] + property[PRO_OBJ_SEE_WIDTH]
											/ 2),
									(short) (baseInfo[9] + property[PRO_OBJ_SEE_HEIGHT]
											/ 2) })
					&& Tools.isHappened0(property[PRO_OBJ_CHASE_PROBABILITY])
					&& isAfoul < 0 && isRun < 0 && isJump < 0 && isAttack < 0
					&& isShoot < 0 && isStand < 0) {
				// initProperty() fixes the sight rectangle at 800x480, or 400 and 240 either side.
				// Within attack width and 4 px of the hero's y, the boss takes a one-frame attack
				// lock and rolls randomAttack; otherwise it walks toward the hero.
				if (c <= property[PRO_OBJ_ATTACK_WIDTH] && d_y <= 4) {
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
					if (Tools.isHappened(50)&&hasSpecial) {
					} else {
						actionType = 18;
						randomAttack=Tools.getRandomInt(3);
					}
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
					short face = getDirFaceWith(
							(int) CGame.curHero.baseInfo[8],
							(int) CGame.curHero.baseInfo[9],
							8);
					switch (face) {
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
			} else if ((isAfoul >= 0 && isChase < 0 && isRun < 0 && isJump < 0
					&& isAttack < 0 && isShoot < 0 && isStand < 0)
					|| Tools.isRectIntersect(
							new short[] {
									(short)(CGame.curHero.baseInfo[8] - 5),
									(short)(CGame.curHero.baseInfo[9] - 20),
									(short)(CGame.curHero.baseInfo[8] + 5),
									CGame.curHero.baseInfo[9] },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_AFOUL_WIDTH]
											/ 2),
									(short) (baseInfo[9] - property[PRO_OBJ_AFOUL_HEIGHT]
											/ 2),
									(short) (baseInfo[8] + property[PRO_OBJ_AFOUL_WIDTH]
											/ 2),
									(short) (baseInfo[9] + property[PRO_OBJ_AFOUL_HEIGHT]
											/ 2) })
					&& Tools.isHappened0(property[PRO_OBJ_AFOUL_PROBABILITY])
					&& isChase < 0 && isRun < 0 && isJump < 0 && isAttack < 0
					&& isShoot < 0 && isStand < 0) {
				// Backs away: the direction to the hero is reversed before the walk table. For
				// example, face 2 becomes 3, which gives type 2 and for_dir 3.
				isChase = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isStand = -1;
				isShoot = -1;
				if (isAfoul < 0) {
					isAfoul = 15;
				} else if (isAfoul >= 0) {
					isAfoul--;
				}
				short face = getDirFaceWith(
						(int) CGame.curHero.baseInfo[8],
						(int) CGame.curHero.baseInfo[9],
						8);
				face = getBackDirection(face);
				switch (face) {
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
			} else if ((isAttack >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0
					&& isChase < 0 && isShoot < 0 && isStand < 0)
					|| Tools.isRectIntersect(
							new short[] {
									(short)(CGame.curHero.baseInfo[8] - 5),
									(short)(CGame.curHero.baseInfo[9] - 20),
									(short)(CGame.curHero.baseInfo[8] + 5),
									CGame.curHero.baseInfo[9] },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_ATTACK_WIDTH]
											/ 2),
									(short) (baseInfo[9] - property[PRO_OBJ_ATTACK_HEIGHT]
											/ 2),
									(short) (baseInfo[8] + property[PRO_OBJ_ATTACK_WIDTH]
											/ 2),
									(short) (baseInfo[9] + property[PRO_OBJ_ATTACK_HEIGHT]
											/ 2) })
					&& Tools.isHappened0(property[PRO_OBJ_ATTACK_PROBABILITY])
					&& isAfoul < 0 && isRun < 0 && isJump < 0 && isChase < 0
					&& isShoot < 0 && isStand < 0) {
				// Marks the boss as near the hero. If the hero is already within the back-off
				// width on the same line, it takes the back-off lock with actionType 0 for this
				// frame; otherwise it takes a 5-step attack lock and rerolls randomAttack.
				XHero.enemyNearByHero = true;
				if (c <= property[PRO_OBJ_AFOUL_WIDTH] && d_y <= 4) {
					isChase = -1;
					isRun = -1;
					isJump = -1;
					isAttack = -1;
					isStand = -1;
					isShoot = -1;
					if (isAfoul < 0) {
						isAfoul = 15;
					} else if (isAfoul >= 0) {
						isAfoul--;
					}
				} else {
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
					if (Tools.isHappened(50)&&hasSpecial) {
					} else {
						actionType = 18;
						randomAttack=Tools.getRandomInt(3);
					}
				}
			} else if ((isJump >= 0 && isAfoul < 0 && isRun < 0 && isAttack < 0
					&& isChase < 0 && isShoot < 0 && isStand < 0)
					|| Tools.isRectIntersect(
							new short[] {
									(short)(CGame.curHero.baseInfo[8] - 5),
									(short)(CGame.curHero.baseInfo[9] - 20),
									(short)(CGame.curHero.baseInfo[8] + 5),
									CGame.curHero.baseInfo[9] },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_JUMP_WIDTH]
											/ 2),
									(short) (baseInfo[9] - property[PRO_OBJ_JUMP_HEIGHT]
											/ 2),
									(short) (baseInfo[8] + property[PRO_OBJ_JUMP_WIDTH]
											/ 2),
									(short) (baseInfo[9] + property[PRO_OBJ_JUMP_HEIGHT]
											/ 2) })
					&& Tools.isHappened0(property[PRO_OBJ_JUMP_PROBABILITY])
					&& isAfoul < 0 && isRun < 0 && isAttack < 0 && isChase < 0
					&& isShoot < 0 && isStand < 0) {
				// The jump direction is captured only when the lock starts and is kept for its 6
				// calls.
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isAttack = -1;
				isStand = -1;
				isShoot = -1;
				if (isJump < 0) {
					for_dir = getDirFaceWith(
							(int) CGame.curHero.baseInfo[8],
							(int) CGame.curHero.baseInfo[9],
							8);
					isJump = 5;
				} else if (isJump >= 0) {
					isJump--;
				}
				actionType = 17;
			} else if ((isRun >= 0 && isAfoul < 0 && isJump < 0 && isAttack < 0
					&& isChase < 0 && isShoot < 0 && isStand < 0)
					|| Tools.isRectIntersect(
							new short[] {
									(short)(CGame.curHero.baseInfo[8] - 5),
									(short)(CGame.curHero.baseInfo[9] - 20),
									(short)(CGame.curHero.baseInfo[8] + 5),
									CGame.curHero.baseInfo[9] },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_RUN_WIDTH]
											/ 2),
									(short) (baseInfo[9] - property[PRO_OBJ_RUN_HEIGHT]
											/ 2),
									(short) (baseInfo[8] + property[PRO_OBJ_RUN_WIDTH]
											/ 2),
									(short) (baseInfo[9] + property[PRO_OBJ_RUN_HEIGHT]
											/ 2) })
					&& Tools.isHappened0(property[PRO_OBJ_RUN_PROBABILITY])
					&& isAfoul < 0 && isJump < 0 && isAttack < 0 && isChase < 0
					&& isShoot < 0 && isStand < 0) {
				// Within 48 px and 4 px of the hero's y, the run probe turns into an attack
				// instead.
				if (c <= 48 && d_y <= 4) {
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
					if (Tools.isHappened(50)&&hasSpecial) {
					} else {
						actionType = 18;
						randomAttack=Tools.getRandomInt(3);
					}
				} else {
					isChase = -1;
					isAfoul = -1;
					isAttack = -1;
					isJump = -1;
					isStand = -1;
					isShoot = -1;
					if (isRun < 0) {
						isRun = 15;
					} else if (isRun >= 0) {
						isRun--;
					}

					// 跑动开始时锁定方向
					short face;
					// The lock starts at 15, so the direction to the hero is recomputed during the
					// first five calls (15 down to 11). From 10 down to 0 the stored runDirection
					// is reused, so the run commits to a heading.
					if (isRun > 10) {
						face = getDirFaceWith((int) CGame.curHero.baseInfo[8],
								(int) CGame.curHero.baseInfo[9], 8);
						runDirection = face;
					} else {
						face = (short) runDirection;
					}
					switch (face) {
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
				}
			} else if ((isShoot >= 0 && isAfoul < 0 && isRun < 0 && isAttack < 0
					&& isChase < 0 && isJump < 0 && isStand < 0)
					|| Tools.isRectIntersect(
							new short[] {
									(short)(CGame.curHero.baseInfo[8] - 5),
									(short)(CGame.curHero.baseInfo[9] - 20),
									(short)(CGame.curHero.baseInfo[8] + 5),
									CGame.curHero.baseInfo[9] },
							new short[] {
									(short) (baseInfo[8] - property[PRO_OBJ_SHOOT_WIDTH]
											/ 2),
									(short) (baseInfo[9] - property[PRO_OBJ_SHOOT_HEIGHT]
											/ 2),
									(short) (baseInfo[8] + property[PRO_OBJ_SHOOT_WIDTH]
											/ 2),
									(short) (baseInfo[9] + property[PRO_OBJ_SHOOT_HEIGHT]
											/ 2) })
					&& Tools.isHappened0(property[PRO_OBJ_SHOOT_PROBABILITY])
					&& isAfoul < 0 && isRun < 0 && isAttack < 0 && isChase < 0
					&& isJump < 0 && isStand < 0) {
				// Aims for_dir at the hero each call of the 6-call lock; actionType 19 marks
				// shooting.
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isAttack = -1;
				isStand = -1;
				isJump = -1;
				if (isShoot < 0) {
					isShoot = 5;
				} else if (isShoot >= 0) {
					isShoot--;
				}
				for_dir = getDirFaceWith(
						(int) CGame.curHero.baseInfo[8],
						(int) CGame.curHero.baseInfo[9],
						8);
				actionType = 19;
			} else {
				// With no probe taken, the boss backs away when close on the same line; otherwise
				// it holds a short stand lock of 3 calls.
				if (c <= 48 && d_y <= 4) {
					isChase = -1;
					isRun = -1;
					isJump = -1;
					isAttack = -1;
					isStand = -1;
					isShoot = -1;
					if (isAfoul < 0) {
						isAfoul = 15;
					} else if (isAfoul >= 0) {
						isAfoul--;
					}
				} else {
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
					actionType = 0;
				}
			}
		}
	}

	/**
	 * Returns null; the boss contributes no save data.
	 */
	public byte[][] getSaveInfo() {
		return null;
	}
	
	public boolean hurtBy(XObject aggressor, int damage) {
			// Hits during the vanish or vanish-hurt states are refused before any knock-up starts.
			if (baseInfo[3] == ST_OBJ_DISAPPARE
					|| baseInfo[3] == ST_OBJ_DIELIEHUHRT) {
				return false;
			}
			// The knock-up starts before the death check, so even a refused hit on a dead boss
			// relaunches the arc.
			startKnockDown();
			if (checkFlag(8192) || checkFlag(16384)) {
					setState(ST_OBJ_DIE);
					startKnockDown();
				return false;
			}

			// Any accepted hit ends scripted path movement for good.
			if (property[PRO_PATH_END] == 0) {
				property[PRO_PATH_END] = 1;
			}

			// Subtracts property[7], which updatePro() fills from PROS[PRO_INDEX_DEF]. For
			// example, damage 50 against 20 deals 30; any result of 0 or less still deals 1.
			int finaldamage = damage - property[PRO_INDEX_PRO_EVADE];
			if (Math.abs(damage) > XHero.maxHurt) {
				XHero.maxHurt = Math.abs(damage);
			}
			if (finaldamage <= 0) {
				addHP(-1);
			} else {
				addHP(-finaldamage);
			}
			// A hero hit has a 30-in-100 chance to apply the hero's current weapon id as a
			// 60-frame hit effect, drawn by checkEffectAdd().
			if (aggressor instanceof XHero){
				if(Tools.isHappened(30)){
					int id = ((XHero)aggressor).getCurWeapon();
					if(id != -1){
						property[53] = id;
						property[54] = 60;
						effAsc=new short[2];
					}
				}
			}

			
			XHero.showComboText = true;
			// If the previous hit came more than 5 frames earlier, the fall value is refilled to
			// its maximum, then lowered by the aggressor's property[6]. For example, with a
			// maximum of 100 and an aggressor value of 30, it ends at 70.
			if (hurtTime > 5) {
				property[PRO_OBJ_FALL_HP] = property[PRO_OBJ_MAX_FALL_HP];
			}
			hurtTime = 0;
			property[PRO_OBJ_FALL_HP] -= aggressor.property[6];

			return true;
	}
	/**
	 * Runs only on attack key frames and clears attackHit first. It checks the hero for same line,
	 * hurtability and box overlap, and always ends with a pass over the mid team.
	 */
	public void hurtHero(){
		if(isKeyFrame() &&  isAttackFrame()) {
			attackHit = false;
			if (CGame.curHero != null && CGame.curHero.canBeHurt() && isSameLine(CGame.curHero) && 
					Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox())) {
				if(CGame.curHero.isNotInAir(this)){
					int special = (int)CGame.curHero.property[13];
					// If the hero's property[13] is negative, or its chance succeeds, the method
					// adds tip 15 and returns at once. That skips damage, effects, the screen
					// shake, attackHit and the mid-team pass.
					if(special < 0 || Tools.isHappened(special)){
						CGame.tips.addElement(new GameTips(15, -1, CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9]));
						return;
					}
					CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], baseInfo[8]);
					CGame.curHero.nextFace = getOppositeFace(baseInfo[16]);
					CartoonControlFactory effC = CartoonControlFactory.cartoonsUnderCtrl[8];
					//01真实受伤动作
					int clienthurt = 2;
					//特效
					if(property[PRO_SPECIAL_RATE] != 0 && Tools.isHappened((int)property[PRO_SPECIAL_RATE])){
						// Special effects share effect slot 8, and a new one starts only when that
						// slot is empty or finished. The effect id selects the sprite and offset;
						// id 2 also forces the hero's animation to its end below.
						int offsetX = CGame.curHero.baseInfo[8] - CGame.cameraTX;
						int offsetY = CGame.curHero.baseInfo[9] - CGame.cameraTY;
						
						switch(property[PRO_SPECIAL_ID]){
						case 0:
							clienthurt = 2;
							offsetY += 0;
							if(effC == null || (effC != null && effC.isActionOver())){
								CartoonControlFactory.produceACartoonControl((byte)8, CGame.effectAniID, (short)43, offsetX, offsetY, CGame.curHero, (byte)15);
							}
							break;
						case 1:
							clienthurt = 2;
							if(effC == null || (effC != null && effC.isActionOver())){
								CartoonControlFactory.produceACartoonControl((byte)8, CGame.effectAniID, (short)44, offsetX, offsetY, CGame.curHero, (byte)15);
							}
							break;
						case 2:
							clienthurt = 6;
							offsetY += 5;
							if(effC == null || (effC != null && effC.isActionOver())){
								CartoonControlFactory.produceACartoonControl((byte)8, CGame.effectAniID, (short)45, offsetX, offsetY, (byte)4, (byte)6);
							}
							break;
						case 3:
							clienthurt = 5;
							offsetY -= 70;
							if(effC == null || (effC != null && effC.isActionOver())){
								CartoonControlFactory.produceACartoonControl((byte)8, CGame.effectAniID, (short)48, offsetX, offsetY, (byte)10, (byte)5);
							}
							break;
						}
					}
					// Sets the hero's hurt state to 14 plus the frame's hurt id when that id is 2
					// or less, and to 16 otherwise.
					if((effC == null || ((effC != null && effC.isActionOver()))) && (Tools.isHappened(100) || property[PRO_SHOWHP] == 1)){
						if(getAttackFrameHurtID() <= 2){
							CGame.curHero.setState((short) (14 + getAttackFrameHurtID()));
						}else{
							CGame.curHero.setState((short) 16);
						}
					}				
					CGame.curHero.hurtBy(this, property[6]);
					if(clienthurt == 6){
						CGame.curHero.setASC2End(true);
					}
				}
						// A frame reserve above 1 shakes the screen, and attackHit is set whenever
						// the boxes overlapped, even if the hero was airborne and took no damage.
						if(CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0])>1) {
			    	           CGame.setSysShakeScreen(1, 400);
				}
				attackHit = true;
			}
			hurtMidTeam();
		}
	}


	/**
	 * Used while the boss is thrown: it damages other enemy-team objects on screen. Each victim is
	 * turned to face along the boss and gets the damage set in the code below.
	 */
	public void hurtObjS() {
		if(isKeyFrame() &&  isAttackFrame()) {
			XObject ob = null; 
			for(int i=0;i<CGame.pActorInScreen;i++) {
				ob=CGame.objList[CGame.actorInScreen[i]];
				if(ob==null) continue;
				if(ob != this && isSameLine(ob)&&ob.isEnemyTeam()&&ob.canBeHurt()&&Tools.isRectIntersect(getAttackBox(), ob.getCollisionBox())) {
					ob.for_dir = getLeftOrRight(ob.baseInfo[8], baseInfo[8]);
					ob.nextFace = baseInfo[16];
					// Hit state is the standing-hurt base plus the frame's hurt id. Damage is the
					// attack less 5.
					ob.setState((short) (ST_OBJ_STAND_HURT + getAttackFrameHurtID()));
					ob.hurtBy(this, property[6] - 5);
				}
			}
			hurtMidTeam();
		}
	}
    /**
	 * 得到对应轨迹中的图片和动作和数据
	 * 
	 */
	public void initPath() {
		// Each row of CFlyerData.soundData[id] supplies the path id, repeat count and animation
		// action; repeats done start at 0 and the frame starts at 1. Without a path id, path mode
		// ends immediately and the boss enters PRO_PATH_INIT_STATE.
		if (baseInfo[21] != -1) {
			pathData = new short[CFlyerData.soundData[baseInfo[21]].length][5];
			for (int i = 0; i < pathData.length; i++) {
				for (int j = 0; j < pathData[0].length; j++) {
					pathData[i][0] = CFlyerData.soundData[baseInfo[21]][i][0];
					pathData[i][1] = CFlyerData.soundData[baseInfo[21]][i][1];
					pathData[i][2] = 0;
					pathData[i][3] = 1;
					pathData[i][4] = CFlyerData.soundData[baseInfo[21]][i][2];
				}
			}
			setAnimationAction((pathData[0][4]));
			property[37] = 0;
		} else {
			property[37] = 1;
			setState((short) property[38]);
		}
	}
	public void initProperty() {
		// Raises level, goods rate, equipment rate and special rate by the battlefield's enter
		// count before they are copied; for example, an enter count of 2 adds 2 to the level.
		baseInfo[46] += XBattleField.enterCount;
		baseInfo[48] += XBattleField.enterCount;
		baseInfo[50] += XBattleField.enterCount;
		baseInfo[52] += XBattleField.enterCount;	

		property = new int[PRO_LENGTH];
		for_dir = baseInfo[15];
		nextFace = baseInfo[16];
		/* 应用原始属性 */
		property[16]=800;
		// The sight range is fixed at 800x480 no matter what the data says; the other AI ranges
		// and rates come from baseInfo.
		property[17]=480;
		property[18]=baseInfo[27];
		property[19]=baseInfo[28];
		property[20]=baseInfo[29];
		property[21]=baseInfo[30];
		property[22]=baseInfo[31];
		property[23]=baseInfo[32];
		property[24]=baseInfo[33];
		property[25]=baseInfo[34];
		property[26]=baseInfo[35];
		property[27]=baseInfo[36];
		property[28]=baseInfo[37];
		property[31]=baseInfo[40];
		property[32]=baseInfo[41];
		property[29]=baseInfo[38];
		property[30]=baseInfo[39];
		property[13]=baseInfo[23];
		property[33]=baseInfo[42];
		property[34]=baseInfo[43];
		property[38]=baseInfo[44];
		property[39]=baseInfo[47];
		property[40]=baseInfo[48];
		property[41]=baseInfo[49];
		property[42]=baseInfo[50];
		property[43]=baseInfo[51];
		property[51]=baseInfo[52];
		property[44]=baseInfo[45];
		property[45]=baseInfo[46];
		property[46]=baseInfo[55];
		property[48]=baseInfo[56];
		property[47]=baseInfo[57];
		property[52]=baseInfo[58];
		property[52]=baseInfo[58];
		property[55]=baseInfo[59];
		property[53]=-1;
		property[54]=0;
		property[49]=baseInfo[53];
		property[50]=baseInfo[54];
		isAfoul = -1;
		isChase = -1;
		isRun = -1;
		isJump = -1;
		isAttack = -1;
		isStand = -1;
		isShoot = -1;
		

		// Must follow the copies above, because updatePro() reads PRO_ENEMY_LEVEL and
		// PRO_ENEMY_TYPE from property.
		updatePro();

		deathEffect = new CartoonControl(CGame.effectAniID,	(short) 51, 0, 0, 0, 0, false, 0, 100);

		// The boss flag triples HP after updatePro(); for example, a formula max HP of 1000
		// becomes 3000, and hp starts full.
		if (property[49] == 1) {
			bossAura = new CartoonControl(CGame.effectAniID,(short) 52, 0, 0, 0, 0, false, -1,100);
			property[2] = property[3] = property[2] * 3;
			maxHp = hp = (int) property[2];

		}
		if (checkFlag(1024)) {
			ImMidTeam = true;
			midAction = (short)baseInfo[7];
		} 
		// Mid-team bosses skip path setup, so their path end flag stays 0 from the fresh array.
		if(!ImMidTeam)
		   initPath();
		// Loot ids are prepared from the goods link only when an equipment link is present.
		if (property[PRO_EQUIPS_LINKED] >= 0) {
			initLoopID(property[39]);
		} else {
			System.out.println("对象编号" + baseInfo[1] + "没有填掉落");
		}
		  
		xuecao1_img = Tools.loadImage("bosshp/boss_xuecao",xuecao1_img);//血槽           
	    // Transform 2 in the MIDP createImage call is Sprite.TRANS_MIRROR, so this is the frame
	    // image flipped horizontally.
	    xuecao2_img = Image.createImage(xuecao1_img,0,0,xuecao1_img.getWidth(),xuecao1_img.getHeight(), 2);
	    d1_img = Tools.loadImage("bosshp/d1",d1_img);//D
	    d2_img = Tools.loadImage("bosshp/d2",d2_img);//D
	    for(int i=0;i<hpsImg.length;i++)
	    	hpsImg[i]= Tools.loadImage("bosshp/boss_hp"+(i+1),hpsImg[i]);//血段
	    
	    curHpImg = hpsImg[0];
	}


	/**
	 * Draws the body flipped when face is 0, then the hit effect, which also advances its
	 * countdown, the HP bar, status effects, the death effect once property[2] reaches 0, and the
	 * boss aura.
	 */
	public void paint(Graphics g, int tx, int ty) {
		/* Get ActionSequence and Animation */
		Animation ani = getAnimation();

		if (ani != null) {
			/* Draw animation */
			ani.drawFrameWithNoSuit(g, baseInfo[7], asc[0], tx, ty,
					(baseInfo[16] == 0 ? true : false), false);
			checkEffectAdd(g);
			drawHp(g);
			boolean deathing = checkFlag(8192);
			if (property[PRO_SHOWHP] == 1) {
				deathing = checkFlag(8192);
			}
			if (isBurning && !checkFlag(8192)) {
				burnEffect.paint(g, baseInfo[8] - CGame.cameraTX, baseInfo[9] - 40 - CGame.cameraTY, 100);
			}
			if(isPoisoned){
				poisonEffect.paint(g, baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY, 100);
			}
			if(isInSpecial3){
				shieldEffect.paint(g, baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY, 100);
			}
			if(property[2] <= 0){
				if(deathEffect!=null){
				deathEffect.paint(g , baseInfo[8]-CGame.cameraTX, baseInfo[9]-CGame.cameraTY, 100);
				}
			}
			if (property[PRO_SHOWHP] == 1) {
				bossAura.paint(g, baseInfo[8]
						- CGame.cameraTX, hurtHappendY
						- CGame.cameraTY - 16, 100);
			}
		}
	}
	/**
	 * State 100 plays action 1; ids beyond the map leave the current action untouched.
	 */
	public void setAction(){
		if(baseInfo[3]==100){
			super.setAnimationAction((short) 1);
		}else if (baseInfo[3] < ACTION_ID_MAP.length) {
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}
		
	}
	public void setHeroState(short st){
		CGame.curHero.setState(st);
	}
	
	/**
	 * Resets logicRunTime, refreshes facing and direction, then loads the new action and its VX
	 * into property[1]. Leaving stand clears randomAttack.
	 */
	public  void setState(short newState)
	{
		if(newState>=12&&newState<=18){
			showHpTime=30;
			isshowHpTime=true;
		}else if ((baseInfo[3]== ST_OBJ_DISAPPARE|| baseInfo[3]== ST_OBJ_DIELIEHUHRT)&&newState>=ST_OBJ_STAND_HURT&&newState<=ST_OBJ_STAND_HURT7) {
			setState(ST_OBJ_DIELIEHUHRT);
		}else {
		preState = baseInfo[3];
		baseInfo[3] = newState;
		logicRunTime = 0;
		setFace();
		setDir();
		switch(preState){
		case ST_OBJ_STAND:
			randomAttack=0;
			break;
		default:;
		}
		switch (baseInfo[3]) {
		case ST_OBJ_DIE:
			// 记录击杀任务中该类型怪物的击杀数
			if(CGame.killTaskList!=null){
			 // killTaskList is read in groups of four strings: [1] monster type, [2] target and
			 // [3] progress. A matching entry below its target is increased; for example, "3" of
			 // "5" becomes "4".
			 for(int s_index=0;s_index<CGame.killTaskList.size();s_index+=4){
				 short tempMonsterId=Short.parseShort((String)CGame.killTaskList.elementAt(s_index+1));
				 if(property[PRO_ENEMY_TYPE]==tempMonsterId){
					 int tempTimes=Short.parseShort((String)CGame.killTaskList.elementAt(s_index+3));
					 if(tempTimes!=Short.parseShort((String)CGame.killTaskList.elementAt(s_index+2)))
					 CGame.killTaskList.setElementAt(""+(++tempTimes),s_index+3);					 
				 }				 
			 }
			}
			break;
		default:
							break;
	}
		
		setAction();
 		property[1] = (short)getActionVX();
		}
	}
	
	
	
	
	
	/**
	 * nextFace always points toward the hero. for_dir follows actionType 1 to 16, and other types
	 * keep the previous for_dir. faceOpposite flags a for_dir that is the counter of the current
	 * direction, using the same pairs as getCounterDirection().
	 */
	public  void updataFaceAndForDir(){
		faceOpposite=false;
		nextFace = getFaceWithDir(getDirFaceWith((int) CGame.curHero.baseInfo[8], (int) CGame.curHero.baseInfo[9], 8));
		switch(actionType){
		case 1: for_dir = 2;break;
		case 2: for_dir = 3;break;
		case 3: for_dir = 0;break;
		case 4: for_dir = 1;break;
		case 5: for_dir = 4;break;
		case 6: for_dir = 5;break;
		case 7: for_dir = 6;break;
		case 8: for_dir = 7;break;
		case 9: for_dir = 2;break;
		case 10: for_dir = 3;break;
		case 11: for_dir = 0;break;
		case 12: for_dir = 1;break;
		case 13: for_dir = 4;break;
		case 14: for_dir = 5;break;
		case 15: for_dir = 6;break;
		case 16: for_dir = 7;break;
		}
		if(for_dir == 2&&baseInfo[15] == 3){
			faceOpposite=true;
		}else if(for_dir == 3&&baseInfo[15] == 2){
			faceOpposite=true;
		}else if(for_dir == 0&&baseInfo[15] == 1){
			faceOpposite=true;
		}else if(for_dir == 1&&baseInfo[15] == 0){
			faceOpposite=true;
		}else if(for_dir == 4&&baseInfo[15] == 7){
			faceOpposite=true;
		}else if(for_dir == 7&&baseInfo[15] == 4){
			faceOpposite=true;
		}else if(for_dir == 5&&baseInfo[15] == 6){
			faceOpposite=true;
		}else if(for_dir == 6&&baseInfo[15] == 5){
			faceOpposite=true;
		}
		
	}
	
    public void updatePro(){
        int ph = property[PRO_ENEMY_LEVEL];
        short f, s, t, b;
        // The formula input grows by 5 per battle difficulty step on top of the level.
        int ghn = UI_System.batteldif * 5 + ph;
		for(int i = 0; i < PRO_BASIC_LEN; ++i)
		{
	        f =  Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][0];
	        s =  Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][1];
	        t =  Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][2];
	        b =  Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][3];
			// Each term is integer-divided on its own. For example, with ghn 10 and params 1, 2,
			// 3, 400: 1000/100 + 200/100 + 30/100 + 400/100 = 10 + 2 + 0 + 4 = 16.
			PROS[i] = (int)(f * ghn * ghn * ghn / 100 + s * ghn * ghn / 100 + t * ghn / 100 + b / 100);	
			if(i == PRO_INDEX_MAX_HP)
				maxHp = PROS[i];
		}
		// Every call resets current HP to the new maximum, and property[6], [7] and [8] take
		// attack, defence and double for hurtHero() and hurtBy().
		property[2] = property[3] = PROS[PRO_INDEX_MAX_HP];
		hp = maxHp = PROS[PRO_INDEX_MAX_HP];
		property[6] = PROS[PRO_INDEX_ATT];
		property[7] = PROS[PRO_INDEX_DEF];
		property[8] = PROS[PRO_INDEX_DOUBLE];
    }
}
