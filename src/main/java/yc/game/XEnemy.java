/*
 * Runs one enemy per game frame. initProperty turns the configuration values in baseInfo into the
 * property array and level-scaled stats, and action() is then called every frame. action() first
 * handles neutral actors, timed stun, burn and special-state damage, the knock-back fall and any
 * scripted flight path. Only after those does getActionType pick an ORDER_* command from the
 * hero's distance and the range boxes in property, and updataFaceAndForDir turn it into a travel
 * direction, before the do* handler for the state in baseInfo[3] moves the enemy, attacks on key
 * frames and changes state through setState. Damage arrives through hurtBy and addHP, and reaching
 * zero HP leads to doDie, which pays experience and spawns item and coin drops.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import yc.soundmanager.SfxID;
import yc.soundmanager.SoundManage;

/**
 * Uses the inherited baseInfo and property arrays: baseInfo[8] and baseInfo[9] are the world
 * position (drawn minus the camera offsets), baseInfo[3] the current ST_OBJ_* state, baseInfo[15]
 * the travel direction and baseInfo[16] the facing, as the methods below read them.
 */
public class XEnemy extends XObject{

	/**
	 * Property index of the xuantie fragment count, filled from baseInfo[57] in initProperty; the
	 * value 47 sits between PRO_ENEMY_CARRY_MONEY (46) and PRO_MONEY_RATE (48).
	 */
	public static final int PRO_ENEMY_CARRY_XUANTIE = 47;
	
	/**
	 * Command values written to actionType by getActionType. The MOVE group (1 to 8) and the RUN
	 * group (9 to 16) cover the same eight headings, which updataFaceAndForDir maps to for_dir:
	 * left 0, right 1, up 2, down 3, up-left 4, up-right 5, down-left 6, down-right 7.
	 */
	public static final int	ORDER_STAND = 0;
	public static final int	ORDER_MOVE_UP = 1;//结合方向
	public static final int	ORDER_MOVE_DOWN = 2;//结合方向
	public static final int	ORDER_MOVE_LEFT = 3;//结合方向
	public static final int	ORDER_MOVE_RIGHT = 4;//结合方向
	public static final int	ORDER_MOVE_UP_LEFT = 5;//结合方向
	public static final int	ORDER_MOVE_UP_RIGHT = 6;//结合方向
	public static final int	ORDER_MOVE_DOWN_LEFT = 7;//结合方向
	public static final int	ORDER_MOVE_DOWN_RIGHT = 8;//结合方向
	public static final int	ORDER_RUN_UP = 9;//结合方向
	public static final int	ORDER_RUN_DOWN = 10;//结合方向
	public static final int	ORDER_RUN_LEFT = 11;//结合方向
	public static final int	ORDER_RUN_RIGHT = 12;//结合方向
	public static final int	ORDER_RUN_UP_LEFT = 13;//结合方向
	public static final int	ORDER_RUN_UP_RIGHT = 14;//结合方向
	public static final int	ORDER_RUN_DOWN_LEFT = 15;//结合方向
	public static final int	ORDER_RUN_DOWN_RIGHT = 16;//结合方向

	public static final int	ORDER_JUMP_ATTACK = 17;//结合方向
	/**
	 * ORDER_ATTACK sends doStand and doMove into state 3 + randomAction, so a randomAction of 0, 1
	 * or 2 selects ST_OBJ_STAND_ATTACK1, 2 or 3.
	 */
	public static final int	ORDER_ATTACK = 18;//结合方向
	public static final int ORDER_SHOOT = 19;//结合方向
	
	/**特殊效果的ID*/
	public static final int		PRO_EFFECTID				= 53;
	/**特殊效果持续的时间*/
	public static final int		PRO_EFFECTTIME				= 54;
	
	/**
	 * State codes kept in baseInfo[3]; setState switches between them and action() dispatches on
	 * them. Each code is also the row of ACTION_ID_MAP, whose single entry is the same number, so
	 * state 12 plays animation action 12. The extra state 100 used for scripted movement has no
	 * row and plays action 1 instead (see setAction).
	 */
	public static final byte ST_OBJ_STAND               = 0;
	public static final byte ST_OBJ_WALK                = 1;
	public static final byte ST_OBJ_RUN                 = 2;
	public static final byte ST_OBJ_STAND_ATTACK1       = 3;
	public static final byte ST_OBJ_STAND_ATTACK2       = 4;
	public static final byte ST_OBJ_STAND_ATTACK3       = 5;
	public static final byte ST_OBJ_STAND_ATTACK4       = 6;
	public static final byte ST_OBJ_RUN_ATTACK          = 7;
	public static final byte ST_OBJ_RUN_ATTACK2         = 8;
	public static final byte ST_OBJ_RUN_ATTACK3         = 9;
	public static final byte ST_OBJ_RECOVERY            = 10;//回气
	public static final byte ST_OBJ_WAIT                = 11;//呆滞
	public static final byte ST_OBJ_STAND_HURT        	= 12;//站立受伤
	public static final byte ST_OBJ_STAND_HURT2         = 13;//站立受伤2
	public static final byte ST_OBJ_STAND_HURT3         = 14;//受伤后躺倒
	public static final byte ST_OBJ_STAND_HURT4         = 15;//空中受伤
	public static final byte ST_OBJ_STAND_HURT5         = 16;//空中受伤
	public static final byte ST_OBJ_STAND_HURT6         = 17;//空中受伤
	public static final byte ST_OBJ_STAND_HURT7         = 18;//空中受伤
	public static final byte ST_OBJ_UP  	            = 19;//升起
	public static final byte ST_OBJ_DIE  	            = 20;//死亡
	public static final byte ST_OBJ_LIE                 = 21;  //躺倒
	public static final byte ST_OBJ_LIE1                = 22;  //躺地状态
	public static final byte ST_OBJ_SHOW                = 23;  //出场
	public static final byte ST_OBJ_COLLECK             = 24; //被抓到
	public static final byte ST_OBJ_DIELIE              = 25;  //死躺
	public static final byte ST_OBJ_DIELIEHUHRT         = 26;  //死躺中受击状态
	
	//状态到动画动作的映射
	public static final short[][] ACTION_ID_MAP = new short[][]{
		new short[1], {1}, {2}, {3}, {4},
		{5}, {6}, {7}, {8}, {9},
		{10}, {11}, {12}, {13}, {14},
		{15}, {16}, {17}, {18}, {19},
		{20}, {21}, {22}, {23}, {24},
		{25}, {26},
	};
	
	//属性
	//属性界面使用索引
	public static final byte PRO_INDEX_HP=0;
	public static final byte PRO_INDEX_MAX_HP=1;
	public static final byte PRO_INDEX_MP=2;
	public static final byte PRO_INDEX_MAX_MP=3;
	public static final byte PRO_INDEX_ATT=4;
	public static final byte PRO_INDEX_DEF=5;
	public static final byte PRO_INDEX_DOUBLE=6;//概率
	public static final byte PRO_INDEX_PRO_EVADE=7;//概率
	public static final byte PRO_INDEX_SPECIAL=8;//概率
	public static final byte PRO_INDEX_ATT_UP=9;
	public static final byte PRO_INDEX_DEF_UP=10;
	public static final byte PRO_INDEX_EXP_NEED=11;
	
	/**
	 * Base for the derived property indices below: PRO_EQUIPS_LINKED 41, PRO_EQUIPS_RATE 42,
	 * PRO_SPECIAL_ID 43, PRO_ENEMY_TYPE 44, PRO_ENEMY_LEVEL 45, PRO_ENEMY_CARRY_MONEY 46,
	 * PRO_MONEY_RATE 48, PRO_FIVE_PROPERTY 50, PRO_SPECIAL_RATE 51 and PRO_XUANTIE_RATE 52. All of
	 * them stay below PRO_LENGTH (55).
	 */
	public static final byte PRO_START = 46;

	//扣血时血条显示的时间
	public static final int	SHOWHPTIME_TOTAL = 30;
	
	//部分属性索引:
	public static final int	PRO_EQUIPS_LINKED = PRO_START-5;
	public static final int	PRO_EQUIPS_RATE   = PRO_START-4;
	/**
	 * Selects which of the four special effects hurtHero can start (0 to 3); any other value
	 * starts no effect even when the special roll passes.
	 */
	public static final int	PRO_SPECIAL_ID    = PRO_START-3;	//特殊技能
	/**
	 * Chance passed to Tools.isHappened in hurtHero; a value of 0 skips the special-effect roll
	 * entirely.
	 */
	public static final int	PRO_SPECIAL_RATE   = PRO_START+5;	//特殊技能释放的概率
	
	/**
	 * Row of Data.ROLE_FORMULA_PARAM used by updatePro, and the enemy id matched against kill-task
	 * entries when the enemy dies.
	 */
	public static final int	PRO_ENEMY_TYPE    = PRO_START-2;	//敌人类型
	/**
	 * Configured level, raised in initProperty by XBattleField.enterCount; doDie compares it with
	 * the hero's level to decide on double experience.
	 */
	public static final int	PRO_ENEMY_LEVEL   = PRO_START-1;//敌人等级
	/**
	 * Number of coin objects spawned by doDie when the money roll passes; 0 spawns none.
	 */
	public static final int	PRO_ENEMY_CARRY_MONEY   = PRO_START;//敌人携带金钱
	public static final int PRO_MONEY_RATE    = PRO_START+2;	//敌人掉钱的概率
	
	public static final int PRO_FIVE_PROPERTY       = PRO_START+4;    //弱点属性
	public static final int PRO_XUANTIE_RATE       = PRO_START+6;     //玄铁碎片掉落概率
	
	
	//属性索引:
	public static final int PRO_OBJ_MAX_FALL_HP        = 14;
	/**
	 * Fall HP: hurtBy refills it from PRO_OBJ_MAX_FALL_HP when more than 5 frames have passed
	 * since the previous hit, then subtracts the attacker's property[6].
	 */
	public static final int PRO_OBJ_FALL_HP            = 15;
	/**
	 * Sight box width and height (indices 16 and 17); initProperty fixes them at 1200 by 480
	 * instead of reading baseInfo, and getActionType centres the box on the enemy to start a
	 * chase, reaching 600 px to each side and 240 px up and down.
	 */
	public static final int PRO_OBJ_SEE_WIDTH          = 16;
	public static final int PRO_OBJ_SEE_HEIGHT         = 17;
	/**
	 * Close-contact box (18, 19); the afoul branch of getActionType backs away from a hero inside
	 * it, and its width is also the distance the attack branch compares against.
	 */
	public static final int PRO_OBJ_AFOUL_WIDTH        = 18;
	public static final int PRO_OBJ_AFOUL_HEIGHT       = 19;
	/**
	 * Attack box (20, 21); besides the box test, its width is the distance below which the chase
	 * branch stops walking and starts attacking.
	 */
	public static final int PRO_OBJ_ATTACK_WIDTH       = 20;
	public static final int PRO_OBJ_ATTACK_HEIGHT      = 21;
	/**
	 * Jump box (22, 23) that can start ORDER_JUMP_ATTACK.
	 */
	public static final int PRO_OBJ_JUMP_WIDTH         = 22;
	public static final int PRO_OBJ_JUMP_HEIGHT        = 23;
	/**
	 * Run box (24, 25) that can start the running branch.
	 */
	public static final int PRO_OBJ_RUN_WIDTH          = 24;
	public static final int PRO_OBJ_RUN_HEIGHT         = 25;
	/**
	 * Shoot box (26, 27) that can start ORDER_SHOOT.
	 */
	public static final int PRO_OBJ_SHOOT_WIDTH        = 26;
	public static final int PRO_OBJ_SHOOT_HEIGHT       = 27;
	/**
	 * The six probabilities at 28 to 33 are passed to Tools.isHappened0 next to the matching box
	 * test: chase 28, jump 29, run 30, afoul 31, attack 32, shoot 33. doRecovery also requires a
	 * non-zero attack probability before it chains into a stand attack.
	 */
	public static final int PRO_OBJ_CHASE_PROBABILITY  = 28;
	public static final int PRO_OBJ_JUMP_PROBABILITY   = 29;
	public static final int PRO_OBJ_RUN_PROBABILITY    = 30;
	public static final int PRO_OBJ_AFOUL_PROBABILITY  = 31;
	public static final int PRO_OBJ_ATTACK_PROBABILITY = 32;
	public static final int PRO_OBJ_SHOOT_PROBABILITY  = 33;
	/**
	 * Chance used by doRecovery to follow the recovery with a stand attack instead of standing.
	 */
	public static final int PRO_OBJ_MOVE_SPECIALLY     = 34;
	/**
	 * Index of the pathData row currently being flown by doPathMove.
	 */
	public static final int PRO_NOW_PATH               = 35;
	/**
	 * Extra passes over the whole path: -1 repeats it forever, otherwise the path is replayed
	 * while this value exceeds pathLoops + 1.
	 */
	public static final int PRO_PATH_AGAIN             = 36;//再飞
	/**
	 * 0 while a path drives the enemy; any other value hands control to the AI. initPath sets it,
	 * doPathMove sets 1 after the last pass, and hurtBy sets 1 so that a hit interrupts the path.
	 */
	public static final int PRO_PATH_END               = 37;
	/**
	 * State entered when the enemy has no path or when its path finishes.
	 */
	public static final int PRO_PATH_INIT_STATE        = 38;
	
	/**
	 * 1 marks an HP-bar enemy: initProperty triples its HP and creates bossEffect, and paint draws
	 * that effect each frame.
	 */
	public static final int	PRO_SHOWHP                = 49;//是否显示血条
	
	/**
	 * Goods table handed to initLoopID; doDie also requires it to be non-negative before dropping
	 * an item.
	 */
	public static final int	PRO_GOODS_LINKED        = 39;//配置文件生成的掉落物品ID
	/**
	 * Chance passed to Tools.isHappened for the item drop in doDie; 0 disables the drop even if
	 * the roll passes.
	 */
	public static final int	PRO_GOODS_RATE          = 40;//掉落概率
	/**
	 * Size of the property array built in initProperty; the highest index used is PRO_EFFECTTIME
	 * (54).
	 */
	public static final int	PRO_LENGTH              = 55;
	public static final byte	PRO_BASIC_LEN         = 12;
	
	//基础信息索引:
	public static final byte	INFO_PATH_ID          = 21;  //寻路(飞行)路径编号
	/**
	 * baseInfo slot holding the bullet type used by doShoot; a negative value makes doShoot fall
	 * back to a melee hit through hurtHero.
	 */
	public static final byte	INFO_BULLET_ID        = 22;  //子弹类型编号
	
	
	public static final byte   INFO_LENGTH          = 25;
	
	//是否发现贴身
	public int   isAfoul=-1;
	//是否追逐   
	public int   isChase=-1;
	//是否跑步
	public int   isRun=-1;
	//是否跳起
	public int   isJump=-1;
	//是否攻击
	public int   isAttack=-1;
	//是否射击
	public int   isShoot=-1;
	//是否站立
	public int   isStand=-1;  
	
	/**
	 * getActionType resets it to ORDER_STAND at the start of every call before choosing, and the
	 * do* handlers branch on it.
	 */
	private int actionType; //当前的行动指令(ORDER_*)
	
	/**
	 * One row per path segment: [0] track index into CFlyerData.byteData, [1] how many times to
	 * fly it, [2] repeats done, [3] step cursor starting at 1, [4] animation action played on the
	 * segment.
	 */
	private short[][] pathData;  //动态二维路径数据
	
	/**
	 * Set by updataFaceAndForDir when the chosen travel direction is the exact opposite of the
	 * current one; doMove and doRun then fall back to standing instead of walking backwards.
	 */
	private boolean isFaceBlocked;
	
	/**随机选择的攻击动作偏移*/
	private int randomAction;
	
	/**
	 * Private and only initialised here, so every '!Tools.isHappened(50) || !randomAllowed' test
	 * passes and attack orders are issued without the coin flip.
	 */
	private boolean randomAllowed=false;
	
	/**是否为中立AI*/
	public boolean ImMidTeam=false;
	/**中立AI当前动作*/
	private short midTeamAction=0;
	
	/**
	 * True while a knock-back fall is in progress; startHurtFall sets it and action() clears it
	 * once the enemy drops back to hurtHappendY.
	 */
	public boolean beHurt;
	
	/**
	 * Vertical speed of the fall, taken from the current animation's VY and increased by speedAZ
	 * every frame in action().
	 */
	public short speedZ;
	public short speedAZ;
	
	/**
	 * Live hit points, clamped to 0..maxHp by addHP; updatePro and the HP-bar tripling in
	 * initProperty set both fields.
	 */
	public int hp;
	public int maxHp;
	
	//是否暴击
	boolean isCritical;
	final int baseValue = 50;
	
		/**
		 * Frame counter for the two dead-lying states; once it passes 10 * (1000 / FPS_RATE) in
		 * ST_OBJ_DIELIE the enemy sets flag 8192 and clears flags 16 and 8, the same change doDie
		 * makes, so canBeHurt refuses it unless isInSpecial3 and canBeChucked refuses it.
		 */
		public int dieLieLogic;            
		/**
		 * Created in initProperty; paint draws it while property[2] is 0 or less, and doDie
		 * restarts it and waits for it to finish before handling drops.
		 */
		CartoonControl deathEffect;  
		/**
		 * Only created when PRO_SHOWHP is 1, and paint only draws it under that same condition, so
		 * it is not dereferenced while null.
		 */
		CartoonControl bossEffect; 
		
		/**
		 * Static, so shared by all enemies; set whenever any enemy enters a hurt or lying state.
		 */
		public static boolean isshowHpTime = false;
		
		/**
		 * Static; set when an airborne hurt state lands on hurtHappendY.
		 */
		public static boolean dropInAirHurt = false;
		
		/**
		 * Extra passes already flown over the whole path, compared with PRO_PATH_AGAIN in
		 * doPathMove.
		 */
		int pathLoops;
		
		/**
		 * Makes doDie pay experience and restart the death effect only on its first call for this
		 * enemy.
		 */
		private boolean isDying;
	
	/**
	 * While true, canBeHurt no longer lets its flag and state checks refuse damage, paint draws
	 * specialEffect, and action() drains statusTimer by 2 per frame while the enemy is at ground
	 * level.
	 */
	public boolean isInSpecial3 ;
	
	//根据等级计算出的基础属性
	public final int[] PROS = new int[12];
	/**
	 * Shared by stun, burn and the special state: each active one decrements it, so with stun and
	 * burn both active it falls by 2 per frame.
	 */
	int statusTimer; // 状态计时器，用于控制状态的持续时间
    /**
     * Applied by each active status every FPS_RATE >> 1 frames; an FPS_RATE of 20 gives a tick
     * every 10 frames.
     */
    int tickDamage; // 持续伤害
    /**
     * Also makes doStand return at once and sends the enemy back to ST_OBJ_STAND whenever its
     * animation ends.
     */
    private boolean isStunned; // 是否处于眩晕（毒）状态
    private boolean isBurning; // 是否处于灼烧（火毒）状态
    /**
     * hurtHero clears it at the start of each key attack frame and sets it on a hit, so it stays
     * set from a hit until the next key attack frame.
     */
    boolean hitThisFrame; // 当前帧是否命中hero，命中后不跳帧
    /**
     * The three status overlays all use action 66 of the effect animation; paint draws the stun
     * one 40 px above the feet and the burn and special ones at the feet.
     */
    private CartoonControl stunEffect = new CartoonControl(CGame.effectAniID,
    		(short) 66, 0, 0, 0, 0, false, 0, 100);
    private CartoonControl burnEffect = new CartoonControl(CGame.effectAniID,
    		(short) 66, 0, 0, 0, 0, false, 0, 100);
    private CartoonControl specialEffect = new CartoonControl(CGame.effectAniID,
    		(short) 66, 0, 0, 0, 0, false, 0, 100);
	/**
	 * Recomputed on each burning frame as whether burnEffect is missing or has finished.
	 */
	private boolean isEffectOver;

	
	/**
	 * Called from paint each frame: draws and advances the weapon effect set by hurtBy and counts
	 * its timer down. Effect 0 also drains 20 HP each time the remaining time is a multiple of 10;
	 * with the 60 frames hurtBy sets, it ticks at 60, 50, 40, 30, 20 and 10, 120 HP in all. Effect
	 * 3 only draws, other IDs draw nothing but still time out, and at 0 the ID returns to -1.
	 */
	public void checkEffectAdd(Graphics g){
		if(property[PRO_EFFECTID]!=-1 && property[PRO_EFFECTTIME]>0){
			// Effect frames come from animation 10, drawn 10 px above the enemy and flipped when
			// baseInfo[15] is 0, with effAsc as the sequence state.
			Animation ani = CGame.animations[10];
			switch(property[PRO_EFFECTID]){
		
			case 0:
				// The hp > 0 check stops further drains once the enemy is dead.
				if(property[PRO_EFFECTTIME] % 10 == 0 && hp>0){
					this.addHP(-20);
				}
				ani.drawFrameWithNoSuit(g, property[PRO_EFFECTID], effAsc[0], baseInfo[8]-CGame.cameraTX , baseInfo[9]-CGame.cameraTY -10, this.baseInfo[15]==0?true:false, false);
				ani.updateActionSquenceController((short) property[PRO_EFFECTID], effAsc);
				break;
			case 3:
				ani.drawFrameWithNoSuit(g, property[PRO_EFFECTID], effAsc[0], baseInfo[8]-CGame.cameraTX , baseInfo[9]-CGame.cameraTY -10, this.baseInfo[15]==0?true:false, false);
				ani.updateActionSquenceController((short) property[PRO_EFFECTID], effAsc);
				break;
			}
		}
		// Runs for any ID, drawn or not, so a timer that was set always expires.
		if(property[PRO_EFFECTTIME]>0){
			property[PRO_EFFECTTIME]--;
			if(property[PRO_EFFECTTIME] == 0){
				property[PRO_EFFECTID] = -1;
			}
		}
	}
	
    /**
     * 敌人根据属性生成基础属性
     */

    public void updatePro() {
		// The effective level adds five per battle difficulty step; a configured level of 8 at
		// difficulty 2 gives 18.
		int baseLevel = property[PRO_ENEMY_LEVEL]+UI_System.batteldif*5;
		// Each of the 12 stats is x*L^3/100 + y*L^2/100 + z*L/100 + c/100 with coefficients from
		// ROLE_FORMULA_PARAM[type][i], each term truncated on its own. With x=10, y=0, z=100,
		// c=500 and L=10 that is 100 + 0 + 10 + 5 = 115. The products are int, so x times the
		// cubed level has to stay below 2^31.
		for(int i = 0; i < 12; i++){
			short x = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][0];
			short y = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][1];
			short z = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][2];
			short c = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][3];
			PROS[i] = ((x * (baseLevel * baseLevel * baseLevel)) / 100 + (y * (baseLevel * baseLevel)) / 100 + (z * baseLevel ) / 100 + c / 100);
        	
			// Stat 1 is HP.
			if(i==1)maxHp = PROS[i];
        }
        //因为其它属性等级决定,血和攻击特殊
        property[2]=property[3]=PROS[1];
		// property[2] and property[3] were just set to the same HP; oldHp starts equal to hp.
		hp = PROS[1];
		oldHp = hp;
		// Stats 4, 5 and 6 move into property[6], [7] and [8]: hurtHero and hurtObjS deal
		// property[6], and hurtBy subtracts property[7] from incoming damage.
		property[6]=PROS[4];
		property[7]=PROS[5];
		property[8]=PROS[6];
		
    }

    /**
     * 初始化属性(加载配置文件得到的属性)
     */
    @Override
    public void initProperty() {
        // Adds XBattleField.enterCount to the raw level (46) and to the goods, equipment and
        // special rates (48, 50, 52) before they are copied below; the addition changes baseInfo
        // itself, so calling this method again adds it again.
        baseInfo[46] += XBattleField.enterCount;
        baseInfo[48] += XBattleField.enterCount;
        baseInfo[50] += XBattleField.enterCount;
        baseInfo[52] += XBattleField.enterCount;
        
        // A fresh array, so every slot not set below starts at 0; PRO_NOW_PATH and PRO_PATH_AGAIN
        // therefore begin at 0.
        property = new int[PRO_LENGTH];
        for_dir = baseInfo[15];
        nextFace=baseInfo[16];
		
        property[16] = 1200;
        property[17] = 480;
        // Each property[k] for k from 18 to 34 comes from baseInfo[k + 9], in a mixed order below;
        // property[13] comes from baseInfo[23].
        property[18] = baseInfo[27];
        property[19] = baseInfo[28];
        property[20] = baseInfo[29];
        property[21] = baseInfo[30];
        property[22] = baseInfo[31];
        property[23] = baseInfo[32];
        property[24] = baseInfo[33];
        property[25] = baseInfo[34];
        property[26] = baseInfo[35];
        property[27] = baseInfo[36];
        property[28] = baseInfo[37];
        property[31] = baseInfo[40];
        property[32] = baseInfo[41];
        property[29] = baseInfo[38];
        property[30] = baseInfo[39];
        property[13] = baseInfo[23];
        property[33] = baseInfo[42];
        property[34] = baseInfo[43];
        property[PRO_PATH_INIT_STATE] = baseInfo[44];
        property[PRO_GOODS_LINKED] = baseInfo[47];
        property[PRO_GOODS_RATE] = baseInfo[48];
        property[PRO_EQUIPS_LINKED] = baseInfo[49]; //配置文件生成的装备表格索引号
        property[PRO_EQUIPS_RATE] = baseInfo[50];
        property[PRO_SPECIAL_ID] = baseInfo[51];
        property[PRO_SPECIAL_RATE] = baseInfo[52];     //特殊技能触发的概率
        property[PRO_ENEMY_TYPE] = baseInfo[45];
        property[PRO_ENEMY_LEVEL] = baseInfo[46];
        property[PRO_ENEMY_CARRY_MONEY] = baseInfo[55];
        property[PRO_MONEY_RATE] = baseInfo[56];
        property[PRO_ENEMY_CARRY_XUANTIE] = baseInfo[57];
        property[PRO_XUANTIE_RATE] = baseInfo[58];
        
        // An ID of -1 with time 0 is the idle case that checkEffectAdd skips.
        property[PRO_EFFECTID] = -1;   //怪物的特殊效果ID
        property[PRO_EFFECTTIME] = 0;  //怪物的特殊效果时间
        property[PRO_SHOWHP] = baseInfo[53]; 
        property[PRO_FIVE_PROPERTY] = baseInfo[54]; 
        // -1 means no decision countdown is running, so at first only the box tests in
        // getActionType can start a branch.
        isAfoul=-1;
        isChase=-1;
        isRun=-1;
        isJump=-1;
        isAttack=-1;
        isStand=-1;
        isShoot=-1;

        // Must follow the type and level assignments above, because updatePro reads both.
        updatePro();
        deathEffect = new CartoonControl(CGame.effectAniID, (short) 51, 0, 0, 0, 0, false, 0, 100);

        // HP-bar enemies get triple HP: a formula HP of 400 becomes 1200 for property[2],
        // property[3], hp and maxHp.
        if (property[PRO_SHOWHP] == 1) {//显示血条的怪物血量翻三倍
            bossEffect = new CartoonControl(CGame.effectAniID, (short) 52, 0,
                    0, 0, 0, false, -1, 100);
            property[2] = property[3] = property[2] * 3;
            hp = maxHp = property[2];
        }

		// Flag 1024 makes the enemy neutral: action() then only replays the animation action it
		// had when loaded (baseInfo[7]).
		if (checkFlag(1024)) {//设置了中立标识的敌人
			ImMidTeam=true;
			midTeamAction=this.baseInfo[7];
		}

        // Neutral enemies get no path; their PRO_PATH_END stays 0, but action() returns before
        // reading it.
        if (!ImMidTeam) {
            initPath();
        }

		// A non-negative PRO_EQUIPS_LINKED seeds the drop cycle with the goods table index through
		// initLoopID; otherwise only a console note is printed.
		if(property[PRO_EQUIPS_LINKED] >= 0){
			initLoopID(property[PRO_GOODS_LINKED]);
		}else{
			System.out.println("对象编号"+baseInfo[1]+"没有填掉落");
		}
    }
    
    public short[] SPasc = new short[2];
    /** 怪物掉血的血条显示时间 */
	public int        showHpTime = 0;
	public int        oldHp      = 0;
	/**
	 * Number of HP-bar segments already emptied, 0 to 4; also the index into hpsImg of the segment
	 * currently drawn.
	 */
	public short        hpCount    = 0;
	/**
	 * HP bar frame images; drawHp uses them and curHpImg without a null check, so they must be
	 * assigned before it is called.
	 */
	public Image       xuecao1_img = null, xuecao2_img = null;
	public Image curHpImg = null;
	public Image d1_img = null,d2_img = null;
	/**
	 * Frames left in the segment-break animation: drawHp shows d1_img at 2, d2_img at 1 and the
	 * remaining-segment count at 0.
	 */
	public short    count      = 2;
	
    /**
     * 绘制对象
     * 
     * @param g
     * @param drawX
     *            绘制的中心点X
     * @param drawY
     *            绘制的中心点Y
     */
    @Override
    public void paint(Graphics g, int drawX, int drawY) {
        // Nothing is drawn at all, including effects and bars, when there is no animation.
        Animation animation = getAnimation();
        if (animation != null) {
            // The body is flipped when the facing baseInfo[16] is 0.
            animation.drawFrameWithNoSuit(g, baseInfo[7], asc[0], drawX, drawY,
                    baseInfo[16] == 0 ? true : false, false);
            // checkEffectAdd runs inside paint, so the weapon effect's timer and its HP drain only
            // advance on frames where the enemy is painted.
            checkEffectAdd(g);     
            // 画怪物头顶的血条
            if(!this.checkFlag(8192)){
            	// Overhead bar unless flag 8192 is set: a 70 by 4 px red outline 60 px left of and
            	// 120 px above the draw point, filled in proportion to hp; 150 of 300 HP fills 35
            	// px. maxHp must be non-zero here.
            	g.setColor(0xff0000);
                g.drawRect(drawX - 60, drawY - 120, 70, 4);
                int hpRate = hp * 70 / maxHp;
                g.fillRect(drawX - 60, drawY - 120, hpRate, 4);            
            }
            if (property[PRO_SHOWHP] == 1) {
                checkFlag(8192);
            }

            if (isStunned && !checkFlag(8192)) {
                stunEffect.paint(g, baseInfo[8] - CGame.cameraTX, baseInfo[9] - 40 - CGame.cameraTY, 100);
            }

            if (isBurning) {
                burnEffect.paint(g, baseInfo[8] - CGame.cameraTX, baseInfo[9] - CGame.cameraTY, 100);
            }
            
            if(this.isInSpecial3){
                specialEffect.paint(g, baseInfo[8] - CGame.cameraTX, baseInfo[9] - CGame.cameraTY, 100);
            }
            
            //怪物死亡的光效       
            if (property[2] <= 0 && deathEffect != null) {
                // The death glow is keyed on property[2], the HP copy set by updatePro, not on hp.
                deathEffect.paint(g, baseInfo[8] - CGame.cameraTX,
                        baseInfo[9] - CGame.cameraTY, 100);
            }
        
            if(property[PRO_SHOWHP]==1){
            	// Drawn at hurtHappendY, the ground line, so the effect stays on the ground while
            	// the enemy is knocked into the air.
            	bossEffect.paint(g, baseInfo[8] - CGame.cameraTX, hurtHappendY - CGame.cameraTY - 16, 100);
            }
        }
    }
    
    public Image[] hpsImg = new Image[5];
    public Image hp_img1 = null,hp_img2 = null,hp_img3 = null,hp_img4 = null,hp_img5 = null;
    
    /**
     * Draws the five-segment HP bar at the top of the screen. Each segment is maxHp / 5 and
     * hpCount segments are already gone: with maxHp 1000 and hpCount 0 the threshold is 800, so
     * 900 HP shows half of the current segment image. When hp falls to the threshold the next
     * segment image is taken and count restarts at 2; only one segment advances per call, so a
     * large hit catches up over several frames. maxHp must be at least 5.
     */
    public void drawHp(Graphics g) {
		// count is lowered before drawing, so after a segment break the frames show d1_img, then
		// d2_img, then the number.
		if (count > 0) {
			count--;
		}

		//当前血格的宽度
		int tmpHp = maxHp/5 * (4 -hpCount);
		// Width of the visible part of the current segment, capped at the image width while hp is
		// still above that segment's top.
		int tmpW = (hp - tmpHp) * curHpImg.getWidth()/(maxHp/5);
		if(tmpW > curHpImg.getWidth()){
			tmpW = curHpImg.getWidth();
		}
		if (hp <= (maxHp / 5) * (4 -hpCount)  && hpCount < 4) {
			hpCount++;
			count = 2;
	        curHpImg = hpsImg[hpCount];
			//开始计算新的影响血量
			tmpHp = maxHp/5 *(4 - hpCount);
			 tmpW = (hp - tmpHp) * curHpImg.getWidth()/(maxHp/5);
			if(tmpW > curHpImg.getWidth()){
				tmpW = curHpImg.getWidth();
			}
}

		g.drawImage(xuecao1_img, 0 , 70, 0);
		g.drawImage(xuecao2_img, xuecao1_img.getWidth(), 70, 0);
		
		// Segments not yet reached are drawn whole behind the current one.
		for (int i = hpCount + 1; i < 5; i++) {
			g.drawImage(hpsImg[i], 45, curHpImg.getHeight() + 70 + 15, 36);
		}

		// Only tmpW pixels of the current segment image are copied.
		g.drawRegion(curHpImg, 0, 0, tmpW, curHpImg.getHeight(), 0, 45, curHpImg.getHeight() + 70+15, 36);

		StringBuffer hpBuffer = new StringBuffer();
		// Shown as 'hp/maxHp', with a negative hp shown as 0.
		hpBuffer.append(hp < 0 ? 0 : hp);
		hpBuffer.append("/");
		hpBuffer.append(maxHp);
        if (count == 0) {
        	// Shows 'x' and the number of segments left, e.g. x3 when hpCount is 1.
        	UntilNum.drawStringNumInPos(g, "x" + (4 - hpCount), xuecao1_img.getWidth() * 2 -150, 40, 15, 0);
        } else if (count == 1) {
        	g.drawImage(d2_img,xuecao1_img.getWidth() * 2 -150, 40, 0);
        } else {
        	g.drawImage(d1_img,xuecao1_img.getWidth() * 2 -150, 40, 0);
        }
		
		// The text is moved left by 3 px per character so it is centred on the end of the first
		// frame image.
		UntilNum.drawStringNumInPos(g, hpBuffer.toString(), xuecao1_img.getWidth() -hpBuffer.length() * 6/2, 90, 16, 0);
		}

    /**
     * 是否能够被攻击
     * 
     * @return
     */
    @Override
    public boolean canBeHurt() {
    	// Starts as true and is only cleared by the blocking test below, which isInSpecial3
    	// overrides: damage is refused when flag 16 or 8 is clear, flag 8192 is set, the enemy is
    	// rising or dying, or it is in ST_OBJ_STAND_HURT with 8 or more frames still to go.
    	boolean isAttack=true;

    	// A negative hp, or ST_OBJ_DIE while y equals hurtHappendY, refuses damage before the
    	// special state is considered.
    	if (property != null && hp < 0)
    		return false;
    	else if (baseInfo[3] == ST_OBJ_DIE && hurtHappendY == baseInfo[9]){
			return false;
    	} else if ((!checkFlag(16)
    			|| !checkFlag(8) 
    			|| checkFlag(8192)
    			|| (baseInfo[3] == ST_OBJ_STAND_HURT && getAllSquenceCount()
    					- getAllSquenceIndex() >= 8)
    			|| baseInfo[3] == ST_OBJ_UP 
    			|| baseInfo[3] == ST_OBJ_DIE)  && this.isInSpecial3==false)
    		isAttack=false;

    	return isAttack;
          
    }

    @Override
    public boolean canBeChucked() {
    	// Throwable only with flags 16 and 8 set, flag 8192 clear, property[2] not -1 (or no
    	// property array yet), and not dying or rising.
    	return (property == null || property[2] != -1) && checkFlag(16) && checkFlag(8) && !checkFlag(8192)
    			&& baseInfo[3] != ST_OBJ_DIE && baseInfo[3] != ST_OBJ_UP;
    }

    /**
     * 根据行动指令设置行进方向
     */

    public void updataFaceAndForDir() {
    	// Reset first so the opposite-direction test at the end decides it afresh; that test uses
    	// the same pairs as getCounterDirection: 0/1, 2/3, 4/7 and 5/6.
    	isFaceBlocked = false;
        // The facing target always points at the hero, whatever the order.
        nextFace = getFaceWithDir(getDirFaceWith(CGame.curHero.baseInfo[8],
                CGame.curHero.baseInfo[9], 8));
        // Only move and run orders change for_dir; stand, attack, jump and shoot orders keep the
        // previous travel direction.
        switch (actionType) {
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
        // 行进方向与当前方向相反
        if (for_dir == 2 && baseInfo[15] == 3)
        	isFaceBlocked = true;
        else if (for_dir == 3 && baseInfo[15] == 2)
        	isFaceBlocked = true;
        else if (for_dir == 0 && baseInfo[15] == 1)
            	isFaceBlocked = true;
            else if (for_dir == 1 && baseInfo[15] == 0) 
            	isFaceBlocked = true; 
            else if (for_dir == 4 && baseInfo[15] == 7)
            	isFaceBlocked = true; 
            else if (for_dir == 7 && baseInfo[15] == 4)
            	isFaceBlocked = true; 
            else if (for_dir == 5 && baseInfo[15] == 6) 
            	isFaceBlocked = true; 
            else if (for_dir == 6 && baseInfo[15] == 5)
            	isFaceBlocked = true;
    }

    /**
     * 根据敌我方位选择行动指令
     */

    public void getActionType() {

        // Chooses the order for this frame. Branches are tried in priority: off-screen, chase,
        // afoul, attack, jump, run, shoot, close range, stand. A branch is entered when its own
        // countdown is still running while the others are -1, or when the hero's 10 by 20 foot box
        // overlaps the matching range box and the matching probability roll passes. Branches that
        // set no order leave the ORDER_STAND from this reset.
        actionType = 0;

        // Straight-line distance to the hero; with _Vdistance it decides whether an attack can
        // land (in range and at most 4 px apart vertically).
        int distanceEnemyHero = Tools.sqrt(Math.abs((baseInfo[8] - CGame.curHero.baseInfo[8])
                * (baseInfo[8] - CGame.curHero.baseInfo[8])
                + (baseInfo[9] - CGame.curHero.baseInfo[9])
                * (baseInfo[9] - CGame.curHero.baseInfo[9])));

        int _Hdistance = Math.abs(baseInfo[8]
                - CGame.curHero.baseInfo[8]);
        int _Vdistance = Math.abs(baseInfo[9]
                - CGame.curHero.baseInfo[9]);

        short direction;
        //如果本身出屏幕状态
        if (!Tools.isPointInRect(baseInfo[8],  baseInfo[9], new short[]{(short) (CGame.cameraBox[0]-10),
                        CGame.cameraBox[1], (short) (CGame.cameraBox[2]+10),
                        CGame.cameraBox[3]})) {
            // Off-screen (camera box widened by 10 px on each side): all other countdowns are
            // dropped and the chase countdown is started or lowered, so the enemy heads back
            // toward the hero.
            isAfoul = -1;
            isRun = -1;
            isJump = -1;
            isAttack = -1;
            isShoot = -1;
            isStand = -1;
            // Counter pattern used by every branch: -1 starts it at N and each later call lowers
            // it; a chase set to 15 keeps its branch for the next 16 calls before reaching -1
            // again.
            if(isChase<0){
            	isChase=15;
            }else if(isChase>=0){
            	isChase--;
            }
            
            // With 8 as the count this gives one of the directions 0 to 7, which the switches
            // below map to orders.
            direction = getDirFaceWith(CGame.curHero.baseInfo[8],
                    CGame.curHero.baseInfo[9], 8);
            // The first roll picks a run toward the hero, the second a walk, and failing both an
            // attack.
            if(Tools.isHappened(80, 100)){
            	if(CGame.curMap.isCollision(baseInfo[8] + 16, baseInfo[9]) 
            			|| CGame.curMap.isCollision(baseInfo[8] - 16, baseInfo[9])){
            		actionType = ORDER_MOVE_DOWN;
            	}
            	
            	switch (direction) {
                case 0:// 朝左
                    actionType = ORDER_RUN_LEFT;
                    break;
                case 1:// 朝右
                    actionType = ORDER_RUN_RIGHT;
                    break;
                case 2:// 朝上
                    actionType = ORDER_RUN_UP;
                    break;
                case 3:// 朝下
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
            }else if(Tools.isHappened(80, 100)){
            	switch (direction) {
                case 0:// 朝左
                    actionType = ORDER_MOVE_LEFT;
                    break;
                case 1:// 朝右
                    actionType = ORDER_MOVE_RIGHT;
                    break;
                case 2:// 朝上
                    actionType = ORDER_MOVE_UP;
                    break;
                case 3:// 朝下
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
            }else if(!Tools.isHappened(50) || !randomAllowed){
            	actionType = ORDER_ATTACK;
            }
        }
        //处于追逐状态或发现角色
        else if ((isChase >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0
                && isAttack < 0 && isShoot < 0 && isStand < 0)
                || (Tools
                                .isRectIntersect(
                                        new short[] {
                                                (short) (CGame.curHero.baseInfo[8] - 5),
                                                (short) (CGame.curHero.baseInfo[9] - 20) , 
                                                (short) (CGame.curHero.baseInfo[8] + 5),
                                                CGame.curHero.baseInfo[9]},
                                        new short[] {

                                                (short) (baseInfo[8] - property[16] / 2),
                                                (short) (baseInfo[9] - property[17] / 2),
                                                (short) (baseInfo[8] + property[16] / 2),
                                                (short) (baseInfo[9] + property[17] / 2) }) 
                                                && Tools.isHappened0(property[28])
                        && isAfoul < 0 && isRun < 0 && isJump < 0
                        && isAttack < 0 && isShoot < 0 && isStand < 0)) {
        	// Inside the chase branch the enemy walks toward the hero until it is within the
        	// attack-box width and no more than 4 px off vertically, then hands over to a short
        	// attack countdown.
        	if (distanceEnemyHero > property[20]
        	                           || _Vdistance > 4) {

        		isAfoul = -1;
        		isRun = -1;
        		isJump = -1;
        		isAttack = -1;
        		isShoot = -1;
        		isStand = -1;
        		if(isChase < 0){
        			isChase = 15;
        		}else if(isChase>=0){
        			isChase--;
        		}

        		direction = getDirFaceWith(CGame.curHero.baseInfo[8],
        				CGame.curHero.baseInfo[9], 8);
        		switch (direction) {
        		case 0:// 朝左
        			actionType = ORDER_MOVE_LEFT;
        			break;
        		case 1:// 朝右
        			actionType = ORDER_MOVE_RIGHT;
        			break;
        		case 2:// 朝上
        			actionType = ORDER_MOVE_UP;
        			break;
        		case 3:// 朝下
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
        	} else {

                isChase = -1;
                isAfoul = -1;
                isRun = -1;
                isJump = -1;
                isStand = -1;
                isShoot = -1;
                if(isAttack < 0){
                	isAttack = 1;
                }else if(isAttack>=0){
                	isAttack--;
                }
           
    			// randomAction picks one of the three stand attacks, read later as state 3 +
    			// randomAction.
    			if(!Tools.isHappened(50) || !randomAllowed){
    				actionType = ORDER_ATTACK;
    				// 攻击3种动画随机选中其一。
                    randomAction = Tools.getRandomInt(3);
    			}

            }
        }
        // 角色进入贴身范围
        else if ((isAfoul >= 0 && isChase < 0 && isRun < 0 && isJump < 0
                && isAttack < 0 && isShoot < 0 && isStand < 0)
                || (Tools.isRectIntersect(new short[] {
                        (short) (CGame.curHero.baseInfo[8] - 5),
                        (short) (CGame.curHero.baseInfo[9] - 20),
                        (short) (CGame.curHero.baseInfo[8] + 5),
                        CGame.curHero.baseInfo[9] },
                        new short[] {
                                (short) (baseInfo[8] - property[18] / 2),
                                (short) (baseInfo[9] - property[19] / 2),
                                (short) (baseInfo[8] + property[18] / 2),
                                (short) (baseInfo[9] + property[19] / 2) })
                        && Tools.isHappened0(property[31]) && isChase < 0
                        && isRun < 0 && isJump < 0 && isAttack < 0
                        && isShoot < 0 && isStand < 0)) {
        	// Afoul branch: the hero is too close, so the enemy walks straight away from it while
        	// the countdown of 15 runs.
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

        	direction = getDirFaceWith(CGame.curHero.baseInfo[8],
        			CGame.curHero.baseInfo[9], 8);

        	// The opposite of the direction to the hero: a hero to the left (0) makes the enemy
        	// move right (1).
        	byte backDir = getBackDirection(direction);

        	// 向背离角色的方向移动
        	switch (backDir) {
        	case 0:// 朝左
        		actionType = ORDER_MOVE_LEFT;
        		break;
        	case 1:// 朝右
        		actionType = ORDER_MOVE_RIGHT;
        		break;
        	case 2:// 朝上
        		actionType = ORDER_MOVE_UP;
        		break;
        	case 3:// 朝下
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
        // 到达攻击范围且接近于攻击状态
        else if ((isAttack >= 0 && isAfoul < 0 && isRun < 0 && isJump < 0
                && isChase < 0 && isShoot < 0 && isStand < 0)
                || (Tools
                                .isRectIntersect(
                                        new short[] {
                                                (short) (CGame.curHero.baseInfo[8] - 20),
                                                (short) (CGame.curHero.baseInfo[9] - 20),
                                                (short) (CGame.curHero.baseInfo[8] + 20),
                                                CGame.curHero.baseInfo[9] },
                                        new short[] {
                                                (short) (baseInfo[8] - property[20] / 2),
                                                (short) (baseInfo[9] - property[21] / 2),
                                                (short) (baseInfo[8] + property[20] / 2),
                                                (short) (baseInfo[9] + property[21] / 2) })
                                && Tools.isHappened0(property[32])
                        && isAfoul < 0 && isRun < 0 && isJump < 0
                        && isChase < 0 && isShoot < 0 && isStand < 0)) {

        	// Static flag on the hero class; doDie clears it again.
        	XHero.enemyNearByHero = true;

        	// Out of close-contact distance or misaligned vertically, the enemy keeps attacking
        	// with a countdown of 5; inside close-contact distance it starts the afoul countdown
        	// instead and leaves the order at ORDER_STAND for this call.
        	if (distanceEnemyHero > property[18]
        	                                || _Vdistance > 4) {

        		isChase = -1;
        		isAfoul = -1;
        		isRun = -1;
        		isJump = -1;
        		isStand = -1;
        		isShoot = -1;
        		if(isAttack < 0){
        			isAttack = 5;
        		}else if(isAttack>=0){

        			isAttack--;
        		}

        		if(!Tools.isHappened(50) || !randomAllowed){
        			actionType = ORDER_ATTACK;
        			// 攻击3种动画随机选中其一。
                    randomAction = Tools.getRandomInt(3);
        		}
        	} else {

        		isChase = -1;
        		isRun = -1;
        		isJump = -1;
        		isAttack = -1;
        		isStand = -1;
        		isShoot = -1;
        		if(isAfoul < 0){
        			isAfoul = 15;
        		}else if(isAfoul >= 0){
        			isAfoul--;
        		}
        	}
        }
        // 角色在怪物的跳跃范围内
        else if (isJump >= 0 && isAfoul < 0 && isRun < 0 && isAttack < 0
                && isChase < 0 && isShoot < 0 && isStand < 0
                || (Tools
                        .isRectIntersect(
                                new short[] {
                                        (short) (CGame.curHero.baseInfo[8] - 5),
                                        (short) (CGame.curHero.baseInfo[9] - 20),
                                        (short) (CGame.curHero.baseInfo[8] + 5),
                                        CGame.curHero.baseInfo[9] },
                                new short[] {
                                        (short) (baseInfo[8] - property[22] / 2),
                                        (short) (baseInfo[9] - property[23] / 2),
                                        (short) (baseInfo[8] + property[22] / 2),
                                        (short) (baseInfo[9] + property[23] / 2) })
                        && Tools.isHappened0(property[29]) 
                        && isAfoul < 0 && isRun < 0 && isAttack < 0
                        && isChase < 0 && isShoot < 0 && isStand < 0)) {
        	isChase = -1;
        	isAfoul = -1;
        	isRun = -1;
        	isAttack = -1;
        	isStand = -1;
        	isShoot = -1;
        	// The heading toward the hero is fixed only when the jump starts, so the jump keeps it
        	// through the countdown of 5.
        	if (isJump < 0) {
        		for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],
        				CGame.curHero.baseInfo[9], 8);
        		isJump = 5;
        	} else if (isJump >= 0) {
        		isJump--;
        	}
        	actionType = ORDER_JUMP_ATTACK;
        }
        // 角色在怪物的跑动范围内
        else if ((isRun >= 0 && isAfoul < 0 && isJump < 0 && isAttack < 0
                && isChase < 0 && isShoot < 0 && isStand < 0)
                || (Tools.isRectIntersect(new short[] {
                        (short) (CGame.curHero.baseInfo[8] - 5),
                        (short) (CGame.curHero.baseInfo[9] - 20),
                        (short) (CGame.curHero.baseInfo[8] + 5),
                        CGame.curHero.baseInfo[9] },
                        new short[] {
                                (short) (baseInfo[8] - property[24] / 2),
                                (short) (baseInfo[9] - property[25] / 2),
                                (short) (baseInfo[8] + property[24] / 2),
                                (short) (baseInfo[9] + property[25] / 2) })
                        && Tools.isHappened0(property[30]) 
                        && isAfoul < 0 && isJump < 0 && isAttack < 0
                        && isChase < 0 && isShoot < 0 && isStand < 0)) {
        	// Run branch: near and level with the hero (within 48 px, at most 4 px vertically) it
        	// attacks, otherwise it runs.
        	if (distanceEnemyHero <= 48
        			&& _Vdistance <= 4) {

        		isChase = -1;
        		isAfoul = -1;
        		isRun = -1;
        		isJump = -1;
        		isStand = -1;
        		isShoot = -1;
        		if(isAttack < 0){
        			isAttack = 1;
        		}else if(isAttack>=0){
        			isAttack--;
        		}
        		if(!Tools.isHappened(50) || !randomAllowed){
        			actionType = ORDER_ATTACK;
        			// 攻击3种动画随机选中其一。
                    randomAction = Tools.getRandomInt(3);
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
        		// 跑动开始时记下方向，之后沿该方向跑
        		if (isRun > 10)
        			lastDirection = getDirFaceWith(CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8);

	    		// lastDirection is refreshed only while isRun is above 10, the first five calls
	    		// (15 down to 11); after that the enemy keeps running the same way.
	    		switch (lastDirection) {
	    		case 0:// 朝左
	    			actionType = ORDER_RUN_LEFT;
	    			break;
	    		case 1:// 朝右
	    			actionType = ORDER_RUN_RIGHT;
	    			break;
	    		case 2:// 朝上
	    			actionType = ORDER_RUN_UP;
	    			break;
	    		case 3:// 朝下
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
        // 如果处于远程攻击范围
        else if ((isShoot >= 0 && isAfoul < 0 && isRun < 0 && isAttack < 0
                && isChase < 0 && isJump < 0 && isStand < 0)
                || (Tools.isRectIntersect(new short[] {
                        (short) (CGame.curHero.baseInfo[8] - 5),
                        (short) (CGame.curHero.baseInfo[9] - 20),
                        (short) (CGame.curHero.baseInfo[8] + 5),
                        CGame.curHero.baseInfo[9] },
                        new short[] {
                                (short) (baseInfo[8] - property[26] / 2),
                                (short) (baseInfo[9] - property[27] / 2),
                                (short) (baseInfo[8] + property[26] / 2),
                                (short) (baseInfo[9] + property[27] / 2) })
                        && Tools.isHappened0(property[33]) 
                        && isAfoul < 0 && isRun < 0 && isAttack < 0
                        && isChase < 0 && isJump < 0 && isStand < 0)) {
        	// Shoot branch: turns toward the hero on every call and issues ORDER_SHOOT with a
        	// countdown of 5.
        	isChase = -1;
        	isAfoul = -1;
        	isRun = -1;
        	isAttack = -1;
        	isStand = -1;
        	isJump = -1;
        	if (isShoot < 0){
        		isShoot = 5;
        	} else if (isShoot >= 0) {
        		isShoot--;
        	}

        	for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],
        			CGame.curHero.baseInfo[9], 8);
        	actionType = ORDER_SHOOT;

        }

        // 两个对象距离很近
        else if ((distanceEnemyHero <= 48 && _Vdistance <= 4
        		)

        		) {
        	// Near and level with the hero but no earlier branch taken: starts or continues the
        	// afoul countdown with the order left at ORDER_STAND, so the following calls back the
        	// enemy away.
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
        	// Fallback: stand with a countdown of 2, idle for the next three calls unless the
        	// off-screen or close-range tests fire first, since those two do not check the
        	// countdowns.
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


        	actionType =  ORDER_STAND;

        }
    }

    /**
     * 逻辑状态机
     */
    @Override
    public boolean action() {
    	// Neutral enemies only loop their animation; no AI, status ticks or path movement run for
    	// them.
    	if (ImMidTeam) {
    		doMid();
    		return false;
		}

    	// Stun: while statusTimer is positive and flag 8192 is clear the enemy is returned to
    	// ST_OBJ_STAND whenever its animation ends and takes tickDamage every FPS_RATE >> 1
    	// frames; the stun ends as soon as the timer runs out or the flag is set.
    	if (isStunned) {
			statusTimer--;
			if (statusTimer > 0 && !checkFlag(8192)) {
				if (isActionOver()) {
					setState(ST_OBJ_STAND);
				}
				if (statusTimer % (CGame.FPS_RATE >> 1) == 0) {
					addHP(-tickDamage);
				}
			} else {
				isStunned = false;
			}
		}
		// Burn also ticks on the frame its timer reaches 0, because 0 is a multiple of the tick
		// interval.
		if (isBurning) {
			statusTimer--;
			isEffectOver = burnEffect == null || burnEffect.isActionOver();
			if (statusTimer <= 0) {
				isBurning = false;
			}
			if (statusTimer % (CGame.FPS_RATE >> 1) == 0) {
				addHP(-tickDamage);
			}
		}
		// The special state only counts down while the enemy is at ground level, holding flag 4096
		// meanwhile and lowering statusTimer by 2 per frame.
		if(isInSpecial3){
			if(baseInfo[9] == hurtHappendY){
				this.setFlag(4096);
				this.statusTimer = this.statusTimer - 2;
				if (statusTimer <= 0) {
					this.clearFlag(4096);
					isInSpecial3 = false;
				}
				if (statusTimer % (CGame.FPS_RATE >> 1) == 0) {
					addHP(-tickDamage);
				}
			}
		}

		// 被击飞后下落，落到受击时的高度为止
		if (beHurt) {
			// Knock-back fall: y moves by speedZ and speedZ grows by speedAZ; on reaching
			// hurtHappendY the enemy is snapped to it and baseInfo[4], set to 100 by
			// startHurtFall, goes back to 0.
			baseInfo[9] += speedZ;
			speedZ += speedAZ;
			if (baseInfo[9] >= hurtHappendY) {
				baseInfo[9] = hurtHappendY;
					baseInfo[4] = 0;
					beHurt = false;
			}
		} else {
			// When not falling, hurtHappendY follows y every frame, so during a fall it holds the
			// ground line from the moment the fall began.
			hurtHappendY = baseInfo[9];
		}
				// SLEEP_OPEN forces every state except dying, the hurt states and rising back to
				// standing each frame.
				if (SLEEP_OPEN && baseInfo[3] != ST_OBJ_DIE && baseInfo[3] != ST_OBJ_STAND_HURT&& baseInfo[3] != ST_OBJ_STAND_HURT2
														 	&& baseInfo[3] != ST_OBJ_STAND_HURT3&& baseInfo[3] != ST_OBJ_STAND_HURT4
														 	&& baseInfo[3] != ST_OBJ_STAND_HURT5&& baseInfo[3] != ST_OBJ_STAND_HURT6
														 	&& baseInfo[3] != ST_OBJ_STAND_HURT7&& baseInfo[3] != ST_OBJ_UP
														 	&& baseInfo[3] != ST_OBJ_DIE )
					setState(ST_OBJ_STAND);
	
		//有路径就沿路径移动
		if (property[PRO_PATH_END] == 0) {
        	// While a path is active it fully replaces the AI for the frame.
        	doPathMove();
            return false;
        }

        // A running script takes over the frame when scanScript returns true.
        if (scanScript())
            return false;

        // 逻辑运行时间自增
        logicRunTime++;
        // hurtTime counts frames since the last hurtBy, which resets it to 0; logicRunTime counts
        // frames since the last setState.
        hurtTime++;
        	getActionType();
            // Facing and direction are not updated in lying or hurt states, so a knock-back keeps
            // its direction.
            if (baseInfo[3] != ST_OBJ_LIE
                    && baseInfo[3] != ST_OBJ_STAND_HURT
                    && baseInfo[3] != ST_OBJ_STAND_HURT2
                    && baseInfo[3] != ST_OBJ_STAND_HURT3
                    && baseInfo[3] != ST_OBJ_STAND_HURT4
                    && baseInfo[3] != ST_OBJ_STAND_HURT5
                    && baseInfo[3] != ST_OBJ_STAND_HURT6
                    && baseInfo[3] != ST_OBJ_STAND_HURT7) {
                updataFaceAndForDir();
            }

            // 攻击帧时产生粒子特效

            if (isKeyFrame()) {
                // On key frames the attack frame's move distance is applied first; frames whose
                // reserve value is 7 also spawn particle (hurt ID + 32) on the enemy.
                moveAttackDistance();
                if (getAttackFrameReserve() == 7)
                    XParticle
                            .creatParticle(
                                    (short) (CGame.animations[baseInfo[6]]
                                            .getAttackFrameHurtID(baseInfo[7],
                                                    asc[0]) + 32), this);
            }

            // Each handler may call setState, which restarts logicRunTime and the animation.
            switch (baseInfo[3]) {
            case ST_OBJ_STAND:// 站立状态
                doStand();
                break;
            case ST_OBJ_WALK:// 走动状态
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
            case ST_OBJ_RUN_ATTACK:
            case ST_OBJ_RUN_ATTACK2:
            case ST_OBJ_RUN_ATTACK3:
                doRunAttack();
                break;
            case ST_OBJ_RECOVERY:
                doRecovery();
                break;
            case ST_OBJ_STAND_HURT:
            case ST_OBJ_STAND_HURT2:
            case ST_OBJ_STAND_HURT3:
            	// Hurt and lying states keep the HP bar display time refilled to SHOWHPTIME_TOTAL.
            	showHpTime = SHOWHPTIME_TOTAL; // 扣血时出现血条并记录时间
            	isshowHpTime = true;
            	doStandHurt();
                break;
            // Airborne hurt: setASC2End(true) is called once the animation ends, and on reaching
            // the ground line flag 4096 is cleared, the hero's AIR_DIR reset and the enemy lies
            // down; it drifts with the animation's VX and VY while flag 4096 is clear.
            case ST_OBJ_STAND_HURT4:
               if (isActionOver()) {
                    setASC2End(true);
                }
                if (baseInfo[9] >= hurtHappendY) {
                    clearFlag(4096);
                    CGame.curHero.AIR_DIR = -1;
                    dropInAirHurt = true;
                    setState(ST_OBJ_LIE);
                }
                if (!checkFlag(4096))
                    moveAStepTowards(14, getActionVX(), getActionVY());
                break;
            case ST_OBJ_STAND_HURT5:
            case ST_OBJ_STAND_HURT6:
            case ST_OBJ_STAND_HURT7:
            	doAirHurt();
            	break;
            case ST_OBJ_UP:
                doUP();
                break;
            case ST_OBJ_DIE:
                doDie();
                break;
            case ST_OBJ_LIE:
            case ST_OBJ_LIE1:
            	showHpTime = SHOWHPTIME_TOTAL; // 扣血时出现血条并记录时间
            	isshowHpTime = true;
            	doLie();
                break;
            case ST_OBJ_SHOW:
                if (isActionOver())
                    setState(ST_OBJ_STAND);
                break;
            case ST_OBJ_DIELIE:
                {
                    // After more than 10 * (1000 / FPS_RATE) frames, 200 with an FPS_RATE of 50,
                    // the corpse gets the same flags doDie sets at the end.
                    if (dieLieLogic++ > 10L * (1000L / CGame.FPS_RATE)) {
                        setFlag(8192);                
                        this.clearFlag(16);
                        this.clearFlag(8);
                    }
                    break;
                }
            // Hit while dead-lying: keeps counting and returns to ST_OBJ_DIELIE when the animation
            // ends.
            case ST_OBJ_DIELIEHUHRT: 
                dieLieLogic++;
                if (isActionOver())
                    setState(ST_OBJ_DIELIE);
                break;
            // State 100 is scripted movement toward autoMoveEndX and autoMoveEndY.
            case 100:
                doAutoMove();
                break;
            }

            // The extra frame skip is withheld while hitThisFrame is still set from a hit.
            if (isKeyFrame() && !hitThisFrame) {// 命中hero后帧不增加
                asc[1] += getAttackFrameSkipNum();
            }
        
        return false;
    }
    
    /**
     * 取相反方向
     */
	public static final byte getCounterDirection(byte direction) {
		// Maps each direction to its opposite (left/right 0/1, up/down 2/3, up-left/down-right
		// 4/7, up-right/down-left 5/6); anything outside 0 to 7 gives -1.
		switch (direction) {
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
     * 方向转换
     * @return
     */
	public final byte getBackDirection(int direction) {
		// The int is narrowed to byte before the lookup.
		return getCounterDirection((byte) direction);
	}
	
	/**
	 * Direction from this enemy toward a point, computed from the offset by getDirectionTo.
	 */
	public final short getDirFaceWith(int x, int y, int dirCount) {
		return getDirectionTo(x - baseInfo[8], y - baseInfo[9], dirCount);
	}

	public final short getDirFaceWith(XObject object, int dirCount) {
		return getDirectionTo(object.baseInfo[8] - baseInfo[8], object.baseInfo[9] - baseInfo[9], dirCount);
	}
	
	/**
	 * Only type 8 is handled; any other type returns -1.
	 */
	public final static short getDirectionTo(final int deltaX, final int deltaY,
			final int type) {
		// The angle is split into 32-unit sectors between 16 and 240: (16,48] down-right 7,
		// (48,80] down 3, (80,112] down-left 6, (112,144] left 0, (144,176] up-left 4, (176,208]
		// up 2, (208,240] up-right 5; every other angle, 16 or less or above 240, gives right 1.
		int angle = Tools.arcTan(deltaX, deltaY);

		switch (type) {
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
		default:
			return -1;
		}
	}
	
	/**
	 * Changes state and restarts its animation. A hurt request (12 to 18) while dead-lying (25 or
	 * 26) becomes ST_OBJ_DIELIEHUHRT instead; the recursive call stops there because 26 lies
	 * outside 12 to 18.
	 */
	@Override
	public void setState(short stateAction) {
		//死躺时受伤动作改为死躺受击
		if ((baseInfo[3] != 25 && baseInfo[3] != 26)
				|| stateAction < 12 || stateAction > 18) {
			// preState keeps the state being left; logicRunTime restarts so each state's timers
			// count from 0.
			preState = baseInfo[3];
			baseInfo[3] = stateAction;
			// 逻辑时间为各个状态时间段的时间
			logicRunTime = 0;
			setFace();
			setDir();
			// Leaving ST_OBJ_STAND clears randomAction; callers such as doStand pass 3 +
			// randomAction as the argument, so the chosen attack is read before it is cleared.
			switch (preState) {
		    case ST_OBJ_STAND:
		        randomAction=0;
		        break;
		    }
		
			switch (baseInfo[3]) {
		    case ST_OBJ_DIE:
		    {	//敌人死亡时的统计
		    	// Kill tasks are stored four strings per task: [j+1] enemy type, [j+2] kills
		    	// needed, [j+3] kills so far. A matching type raises the count until it equals the
		    	// need, so 4 of 5 becomes 5 and further kills leave it at 5.
		    	if(CGame.killTaskInfo!=null){
			        for (int j = 0; j < CGame.killTaskInfo.size(); j += 4) {
			        	short enemyId = Short.parseShort((String) CGame.killTaskInfo.elementAt(j + 1));
			        	if (this.property[PRO_ENEMY_TYPE] == enemyId) {
			        		int killNum = Short.parseShort((String) CGame.killTaskInfo.elementAt(j + 3));
			        		int needNum=Short.parseShort((String) CGame.killTaskInfo.elementAt(j+2));
			        		if(killNum!=needNum)
			        			CGame.killTaskInfo.setElementAt(String.valueOf(++killNum), j + 3); //更新其信息
			        	}
			        }
		    	}
				break;
		    }
		    }
			// property[1] becomes the new animation's VX, the step size the walk, run and attack
			// handlers move by.
			setAction();
		    property[1] = (short) getActionVX();
		} else {
			setState(ST_OBJ_DIELIEHUHRT);
		}
	}
	
	/**
	 * Forwards to the current hero's setState.
	 */
	public void setHeroState(short stateAction) {
		CGame.curHero.setState(stateAction);
	}
	
	public int   hurtTime;
    /**
     * Ground line the enemy falls back to; see action().
     */
    public short hurtHappendY;

    /**
     * Starts or refreshes a knock-back fall from the current animation's VY and AY. The ground
     * line is captured only when no fall is running, so a second hit in the air changes the speed
     * but keeps the original landing height.
     */
    private void startHurtFall() {
        speedZ = (short) getActionVY();
        speedAZ = (short) getActionAY();
    	if(!beHurt){
    		beHurt = true;
    		baseInfo[4] = 100;    
    		hurtHappendY = baseInfo[9];
    	}
    }
    
    /**
     * Hits every neutral actor except pets that is on the same line, can be hurt and overlaps the
     * attack box. Damage is (attack frame reserve - 1) * 20, so 40 for a reserve of 3, and a hit
     * effect from 31 upward picked by Tools.getRandomInt(6) is spawned on it.
     */
    private void hurtMidTeam(){
		for (int j = 0; j < CGame.pActorMidTeam; j++) {
			XObject obj = CGame.objList[CGame.actorMidTeam[j]];
			if (obj != null 
					&& !(obj instanceof CPet)
					&& isSameLine(obj)
					&& obj.canBeHurt()
					&& Tools.isRectIntersect(this.getAttackBox(),
							obj.getCollisionBox())) {
					obj.hurtBy(this, (CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]) - 1)*20);
					
					int effectAscID = Tools.getRandomInt(6) + 31;
					CartoonControlFactory.addACartoonControl(CGame.effectAniID,
							(short) effectAscID, obj.baseInfo[8], obj.baseInfo[9],
							(byte) 1);
					hitThisFrame = true;
			}
		}
    }

    /**
     * Applies a hit unless the enemy is dead-lying. Every hit starts or refreshes the knock-back
     * fall; if flag 8192 or 16384 is set (addHP sets 16384 at zero HP) the hit only re-enters
     * ST_OBJ_DIE and returns false.
     */
    @Override
    public boolean hurtBy(XObject object, int damage) {
    	boolean hurt;
    	if (baseInfo[3] != ST_OBJ_DIELIE && baseInfo[3] != ST_OBJ_DIELIEHUHRT) {
    		startHurtFall();
    		if (!checkFlag(8192) && !checkFlag(16384)) {
    			// A hit stops any path flight and hands the enemy to the AI.
    			if (property[PRO_PATH_END] == 0) {
    				property[PRO_PATH_END] = 1;
    			}
    			// Defence property[7] is subtracted with a minimum of 1: 30 damage against 35
    			// defence still costs 1 HP.
    			int realDamage = damage - property[7];
    			// XHero.maxHurt records the largest raw damage, before defence.
    			if (Math.abs(damage) > XHero.maxHurt) {
    				XHero.maxHurt = Math.abs(damage);
    			}
    			if (realDamage <= 0) {
    				addHP(-1);
    			} else {
    				addHP(-realDamage);
    			}
    			// 按概率附加主角武器的特殊效果
    			if (object instanceof XHero && Tools.isHappened(30)) {
    				// A hero hit may apply the hero's current weapon as the effect shown by
    				// checkEffectAdd for 60 frames; effAsc is replaced with a zeroed array for
    				// that effect's animation.
    				int curWeapon = ((XHero) object).getCurWeapon();
    				if (curWeapon != -1) {
    					property[PRO_EFFECTID] = curWeapon;
    					property[PRO_EFFECTTIME] = 60;
    					effAsc = new short[2];
    				}
    			}
    			XHero.showComboText = true;
    			// Fall HP refills to property[14] if more than 5 frames passed since the last hit,
    			// then the attacker's property[6] is taken off it.
    			if (hurtTime > 5) {
    				property[15] = property[14];
    			}
    			hurtTime = 0;
    			property[15] -= object.property[6];
    			hurt = true;
    		} else {
    			setState(ST_OBJ_DIE);
    			startHurtFall();
    			hurt = false;
    		}
    	} else {
    		hurt = false;
    	}
    	return hurt;
    }

    /**
     * Resolves this enemy's attack against the hero on key attack frames, then against neutral
     * actors.
     */
    public void hurtHero() {
    	if (isKeyFrame() && isAttackFrame()) {
            
            // Cleared on every key attack frame so that action() only withholds the frame skip on
            // a frame that hits.
            hitThisFrame = false;

            // Hit test: the hero can be hurt, is on the same line and its collision box overlaps
            // the attack box.
            if (CGame.curHero != null && CGame.curHero.canBeHurt() &&
            		this.isSameLine(CGame.curHero) &&
                    Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox())
                    ) {
            	if(CGame.curHero.isNotInAir(this)){
            		// The hero's property[13] is a dodge chance: a negative value always dodges,
            		// otherwise Tools.isHappened decides. A dodge shows tip 15 and returns before
            		// the screen shake and the neutral-actor hits.
            		int value = CGame.curHero.property[13];
            		if (value < 0 || Tools.isHappened(value)) {
            			CGame.tips.addElement(new GameTips(15, -1, CGame.curHero.baseInfo[8],
            					CGame.curHero.baseInfo[9]));
            			return;
            		}
            		// The hero is turned toward the enemy and given the facing opposite to the
            		// enemy's.
            		CGame.curHero.for_dir = getLeftOrRight(
            				CGame.curHero.baseInfo[8], baseInfo[8]);
            		CGame.curHero.nextFace = getOppositeFace(baseInfo[16]);
            		
            		// Slot 8 of the cartoon controllers holds the special effect; a new one is not
            		// started while the previous one is still playing.
            		CartoonControlFactory cartoonBelow = CartoonControlFactory.cartoonsUnderCtrl[8];
            		
                    // state 6 makes the hero's setASC2End(true) be called after the hit; 2 and 5
                    // do not.
                    int state = 2;
                    
                    if(property[PRO_SPECIAL_RATE] != 0 && Tools.isHappened(property[PRO_SPECIAL_RATE])){
						int herox = CGame.curHero.baseInfo[8] - CGame.cameraTX;
						int heroy = CGame.curHero.baseInfo[9] - CGame.cameraTY;
            			// Effects 0 and 1 follow the hero, effect 2 is placed 5 px lower and
            			// effect 3 70 px higher; 2 and 3 set their state even when the slot is
            			// busy.
            			switch(property[PRO_SPECIAL_ID]){
            			case 0:
            				if (cartoonBelow != null && !cartoonBelow.isActionOver())
            					break;
            				CartoonControlFactory.produceACartoonControl(
            						(byte) 8, CGame.effectAniID, (short) 43, herox, heroy,
            						CGame.curHero, (byte) 15);
            				state = 2;
            			 break;
            			case 1:
            				if (cartoonBelow != null && !cartoonBelow.isActionOver())
            					break;
            				CartoonControlFactory.produceACartoonControl(
            						(byte) 8, CGame.effectAniID, (short) 44, herox, heroy,
            						CGame.curHero, (byte) 15);
            				state = 2;
           			     break;
            			case 2:
           				heroy += 5;
            				if (cartoonBelow != null && !cartoonBelow.isActionOver()){
            					state = 6;
            					break;
            				}
            				CartoonControlFactory.produceACartoonControl(
            						(byte) 8, CGame.effectAniID, (short) 45, herox, heroy,
            						(byte) 4, (byte) 6);
            				state = 6;
          			     break;
            			case 3:
            				heroy -= 70;
            				state = 5;
            				if (cartoonBelow != null && !cartoonBelow.isActionOver())
            					break;
            				CartoonControlFactory.produceACartoonControl(
            						(byte) 8, CGame.effectAniID, (short) 48, herox, heroy,
            						(byte) 10, (byte) 5);
          			     break;
            			}
                  
                    }
                    // When Tools.random(0, 100) exceeds 10 the hero takes property[6] damage, and
                    // if slot 8 is free it enters a hurt state from the attack frame's hurt ID (ID
                    // + 14 for IDs up to 2, otherwise ST_OBJ_STAND_HURT5); otherwise it only plays
                    // ST_OBJ_STAND_HURT2 with no damage.
                    if(Tools.random(0 , 100) > 10){
                    	if((cartoonBelow==null || cartoonBelow.isActionOver())
                    			&& (Tools.isHappened(100) || property[PRO_SHOWHP] == 1)){
                    		if(this.getAttackFrameHurtID()<=2){
                    			CGame.curHero.setState((short)(this.getAttackFrameHurtID()+14));
                    		}
                    		else{
                    			CGame.curHero.setState(ST_OBJ_STAND_HURT5);
                    		}
                    	}
                        CGame.curHero.hurtBy(this, property[6]);
                    } else {
            			CGame.curHero.setState(ST_OBJ_STAND_HURT2);
                    }
                    if (state == 6) {
        				CGame.curHero.setASC2End(true);
        			}
            	}
                // An attack frame reserve above 1 shakes the screen, whether or not the hero was
                // grounded.
                if (CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]) > 1) {//重击震屏
                    CGame.setSysShakeScreen(1, 400);
                }
                hitThisFrame = true;
            }
            
            // Neutral actors are tested on every key attack frame, hit or miss.
            hurtMidTeam();
        }
    }

    /**
     * 怪物对其它行为对象造成伤害
     */

    public void hurtObjS() {
    	// Used while the enemy is thrown: on key attack frames every on-screen enemy-team object
    	// other than itself that overlaps the attack box is turned, given this enemy's facing, put
    	// in hurt state (hurt ID + 12) and damaged.
    	if (isKeyFrame() && isAttackFrame()) {
            for (int i = 0; i < CGame.pActorInScreen; i++) {
                XObject object = CGame.objList[CGame.actorInScreen[i]];
                if (object != null && object != this && isSameLine(object)
                        && object.isEnemyTeam() && object.canBeHurt()
                        && Tools.isRectIntersect(getAttackBox(), object.getCollisionBox())) {
                    object.for_dir = getLeftOrRight(object.baseInfo[8], baseInfo[8]);
                    object.nextFace = baseInfo[16];
                    object.setState((short) (getAttackFrameHurtID() + 12));
                    // The damage is the attack less 5. For example, property[6] of 25 sends 20.
                    object.hurtBy(this, property[6] - 5);
                }
            }
            hurtMidTeam();
        }
  }

	@Override
	public void doMove() {
		// A reversal of direction stops the walk instead of turning on the spot.
		if (isFaceBlocked) {
			setState(ST_OBJ_STAND);
			return;
		}
		// Jump and shoot orders have no case here and leave the walk state unchanged for the
		// frame.
		switch (actionType) {
		case ORDER_STAND:
			setState(ST_OBJ_STAND);
			break;
		case ORDER_MOVE_UP:
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
			// 如果方向和行进方向不一致，则设置朝向和方向。
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			// Moves along baseInfo[15] with property[1] as both the x and the y step.
			moveAStepTowards(baseInfo[15], (int) property[1],
					(int) property[1]);
			break;
		case ORDER_ATTACK:
			setState((short) (3 + randomAction));
			break;
		case ORDER_RUN_UP:
		case ORDER_RUN_DOWN:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
			setState(ST_OBJ_RUN);
			break;
		}
	}
	
	/**
	 * Restarts the stored action each time the animation ends.
	 */
	public void doMid() {
		if (isActionOver()) {
			setAnimationAction(midTeamAction);
		}
	}

	/**
	 * Stunned enemies do nothing here; action() manages their state.
	 */
	public void doStand() {
		//眩晕时不执行其它动作
		if (isStunned) {
			return;
		}

		switch (actionType) {
		case ORDER_STAND:
	            // After 40 frames of standing, one roll picks walking and otherwise running.
	            if (logicRunTime > 40) {
	                if(Tools.isHappened(70, 100)){
	                	setState(ST_OBJ_WALK);
	                } else 
	                	setState(ST_OBJ_RUN);
	            }
	        	break;
		case ORDER_MOVE_UP:
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
							//如果方向和行进方向不一致，则设置朝向和方向。
							if (baseInfo[15] != for_dir) {
									setFace();
									setDir();
							} else {
								// Turning and starting to walk happen on separate frames: a
								// mismatched direction is corrected first, and the walk begins on
								// a later call.
								setState(ST_OBJ_WALK);
							}
		 
		 break;
		case ORDER_ATTACK:
			setState((short) (3 + randomAction));
			break;
		case ORDER_RUN_UP:
		case ORDER_RUN_DOWN:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
			setState(ST_OBJ_RUN);

			break;
		}
	}

	/**
	 * Keeps the travel direction on the facing, steps by property[1] and calls hurtHero on key
	 * frames. When the animation ends the order decides the next state, and move orders keep
	 * stepping toward for_dir meanwhile.
	 */
	public void doStandAttack() {
		
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		moveAStepTowards(baseInfo[15], (int) property[1],
				(int) property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
		switch (actionType) {
		case ORDER_STAND:
			if (isActionOver()) {
				setState(ST_OBJ_STAND);
			}
			break;
		case ORDER_MOVE_UP:
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
			if (isActionOver()) {
				setState(ST_OBJ_WALK);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			moveAStepTowards(baseInfo[15], (int) property[1],
					(int) property[1]);
			break;
		case ORDER_ATTACK:
			if (isActionOver()) {
				setState(ST_OBJ_STAND);
			}
			break;
		case ORDER_RUN_UP:
		case ORDER_RUN_DOWN:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
			if (isActionOver()) {
				setState(ST_OBJ_RUN);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			break;

		}
	}

	/**
	 * Running also calls hurtHero on key frames, so contact during a run can hurt the hero; a
	 * direction reversal stops the run.
	 */
	public void doRun() {
		if (isFaceBlocked) {
			setState(ST_OBJ_STAND);
		} else {
		switch (actionType) {
		case ORDER_STAND:
			setState(ST_OBJ_STAND);
			break;
		case ORDER_MOVE_UP:
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
				}
				moveAStepTowards(baseInfo[15], (int) property[1],
						(int) property[1]);
					break;
		case ORDER_RUN_UP:
		case ORDER_RUN_DOWN:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			moveAStepTowards(baseInfo[15], (int) property[1],
					(int) property[1]);
			break;

		case ORDER_ATTACK:
			setState(ST_OBJ_RUN_ATTACK);
			break;
		}
		if (isKeyFrame()) {
			hurtHero();
		}
		}
	}

	/**
	 * Horizontal speed is the current animation's VX every frame; vertical speed stays
	 * property[1].
	 */
	public void doRunAttack() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], (int) getActionVX(),
				(int) property[1]);

		if (isKeyFrame()) {
			hurtHero();
		}
	}

	/**
	 * Turns away from the hero and keeps stepping while the recovery plays. When it ends, a roll
	 * on property[34] tries attack 1, then attack 2, each only with a non-zero property[32]; if
	 * neither fires the state stays and is rolled again next frame. A failed property[34] roll
	 * goes to standing.
	 */
	public void doRecovery() {
		isAttackFrame();
		for_dir = getOppositeDirWithFace(getFaceWithDir(getDirFaceWith(
				CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8)));
		setDir();
		if (isActionOver()) {
			if (Tools.isHappened(property[34]) )
            {
				if (Tools.isHappened(30, 100) && property[32] != 0) {
						setState(ST_OBJ_STAND_ATTACK1);
				} else if (Tools.isHappened(30, 100) && property[32] != 0) {
						setState(ST_OBJ_STAND_ATTACK2);
				} else if(Tools.isHappened(30, 100)){
            	}
            } else {
            		setState(ST_OBJ_STAND);
            }
		}
	    moveAStepTowards(baseInfo[15], (int) property[1],
	            (int) property[1]);

	    if(isKeyFrame()){
	    	hurtHero();
	    }

	}

	/**
	 * Leaves only after both the animation and the knock-back fall are over; y is snapped to the
	 * ground line first.
	 */
	public void doStandHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			baseInfo[9] = hurtHappendY;
			if (!beHurt) {
				if(baseInfo[3] == ST_OBJ_STAND_HURT3){
					setState(ST_OBJ_LIE);
				}else if(baseInfo[3] == ST_OBJ_STAND_HURT4 || baseInfo[3] == ST_OBJ_STAND_HURT5
						|| baseInfo[3] == ST_OBJ_STAND_HURT6 || baseInfo[3] == ST_OBJ_STAND_HURT7){
					setState(ST_OBJ_LIE1);	
				}else{
					setState(ST_OBJ_STAND);
				}
			}
		}
	// Moves by the property[1] value left from the previous frame; it is then cleared and, on a
	// key frame with a move distance, refilled for the next frame, negated when the frame's
	// reserve is 2.
	moveAStepTowards(baseInfo[15], getActionVX(),(int)property[1]);
	property[1] = 0;

	// 关键帧上的移动距离转成受击位移
	if(isKeyFrame() && getAttackFrameMoveDistance() != 0){
			if (getAttackFrameReserve() == 2) {	
				property[1] = (short) (-getAttackFrameMoveDistance());
			} else {
				property[1] = (short) getAttackFrameMoveDistance();
			}
	}
	
	}
	/**
	 * 受伤动作结束后恢复站立
	 */
	public void doStandHurt2() {
		// Returns to standing on the ground line once the animation and the fall are both over.
		if (isActionOver() && !beHurt) {
			baseInfo[9] = hurtHappendY;
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], (int) getActionVX(),
				(int) property[1]);
	
			}

	/**
	 * Like doAirHurt but ends in ST_OBJ_DIE on landing; direction 14 with the animation's VX and
	 * VY drives the airborne drift.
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
		if (!checkFlag(4096))
			moveAStepTowards(14, getActionVX(), getActionVY());
	}

	/**
	 * Calls setASC2End(true) once the animation ends, lands in ST_OBJ_LIE1 at the ground line, and
	 * drifts only while flag 4096 is clear.
	 */
	public void doAirHurt() {
		if (isActionOver()) {
			setASC2End(true);
		}
		if (baseInfo[9] >= hurtHappendY) {
		clearFlag(4096);
		CGame.curHero.AIR_DIR = -1;
		dropInAirHurt = true;
		
			setState(ST_OBJ_LIE1);
		}
		if (!checkFlag(4096))
			moveAStepTowards(14, getActionVX(), getActionVY());
		
	}

    /**
     * Releases both the enemy and the hero to standing after 30 frames or once the hero has no
     * target.
     */
    public void doGrasped() {
        if (logicRunTime > 30 || CGame.curHero.targetIndex==-1) {
            setState(ST_OBJ_STAND);
    		setHeroState(ST_OBJ_STAND);

        }
    }
    public void doGiddy() {
        if (isActionOver()) {
        	setState(ST_OBJ_STAND);
        }
    }
    /**
     * When the animation ends, any airborne mark is cleared and a knock-back fall starts; the
     * enemy drifts in direction 14 meanwhile.
     */
    public void doFallHurt() {
        setDir();
        setFace();
        if (isActionOver()) {
            if(isInAir_hurt)
                isInAir_hurt=false;
            startHurtFall();
        }
        
        moveAStepTowards(14, getActionVX(), property[1]);
    }   
    /**
     * Runs in two phases: the first call pays the rewards and restarts the death effect, and a
     * later call, once both animations are done, handles the drops and marks the corpse. The
     * corpse moves on every call in both phases.
     */
    @Override
    public void doDie() {
        if (!isDying) {
        	isStunned = false;
            // 击杀敌人所获得的经验
            int value = PROS[11];
            // Experience is PROS[11], doubled when the enemy level exceeds the hero's by more than
            // 6: hero level 10 against enemy 17 gives double, against 16 single.
            int adjust =  (CGame.heros[0].property[0]+6) < property[PRO_ENEMY_LEVEL]? value+value:value;
            CGame.curHero.addEXP(adjust);
            CGame.curHero.addMohua(2);
            CGame.curHero.killCount++;
            
            // Restarts the death effect; the second phase waits for it to finish.
            deathEffect.updataCartoonControl(CGame.effectAniID, (short) 51, 120 , 160, false,
            1); // 怪物死亡时的效果
            logicRunTime = 2;
            isDying = true;
        } else if (isActionOver() && deathEffect.isActionOver()) {
        	// Second phase: clears the HUD target info, counts the kill and handles drops.
        	XHero.unusedFlag=true;
        	CGame.curshowHP = 0;
		    CGame.maxshowHP = 0;
		    CGame.showName = "";
		    //成就:敌人统计
        	XHero.die_enemy_num++;
        	AchievementRecord.updatePersonalRecord((byte) 3);//怪物死亡更新成就系统
        	// An item drop needs a non-zero PRO_GOODS_RATE that passes the roll and a non-negative
        	// PRO_GOODS_LINKED.
        	if(Tools.isHappened(property[PRO_GOODS_RATE])&&property[PRO_GOODS_RATE]!=0){//掉落概率
        		if(property[PRO_GOODS_LINKED]>=0)//有掉落
        		{
        			// 将物品的物品箱添加至游戏地图中
        			XObject resBox = CGame.getObject(Goods.OBJECT_BOX);
        			if (resBox instanceof XBox) {
        				XBox itemBox = (XBox) CGame.createObject(resBox, false);
        				if (itemBox == null)
        					return;
        				// Drops appear 3 px below the ground line, not at the possibly airborne y.
        				itemBox.setXY((short) (baseInfo[8] + 0),
        						(short) (hurtHappendY + 3));
        				// An index beyond Data.GOODS_INFO removes the box again and ends this
        				// call.
        				if(property[PRO_GOODS_LINKED] > Data.GOODS_INFO.length)
        				{
        					itemBox.doDie();
        					return;
        				}
        					try{
        						// Tools.random(0, 99) below 85 drops goods, otherwise equipment
        						// from getLoopEquipID.
        						if(Tools.random(0, 99)<85){
		        					short id = getLoopGoodsID();//掉物品
		        					itemBox.property[14] = 0;
		        					itemBox.property[15] = id;
		        					// Goods come in a stack of Tools.random(1, 5).
		        					int times = Tools.random(1,5);
		        					itemBox.property[17] = times;
		        					// The box frame follows column 3 of the item's row: goods with
		        					// 0 or 4 use action 2, equipment with 0 uses action 0 and
		        					// anything else action 1.
		        					if (itemBox.property[14] == 0) {
		        				    	if (Data.GOODS_INFO[itemBox.property[15]][3] == 0)
		                                    itemBox.baseInfo[7] = 2;
		        				    	else if (Data.GOODS_INFO[itemBox.property[15]][3] == 4) {
		                                    itemBox.baseInfo[7] = 2;
		                                }
		        					}            			
		        					itemBox.setAction();
		        					CPet.GoodsPostion.addElement(itemBox);
			                        }
			                        else {
			                        	short id = getLoopEquipID();//掉装备
			                        	itemBox.property[14] = 1;
			                        	itemBox.property[15] = id;
			                        	if (itemBox.property[14] == 1) {
			                        		if (Data.EQUIP_INFO[itemBox.property[15]][3] == 0)
			                                    itemBox.baseInfo[7] = 0;
								            	else {
			                                    itemBox.baseInfo[7] = 1;
			                                }
								        }	
			                        	itemBox.setAction();	           
				                    	CPet.GoodsPostion.addElement(itemBox);
			                        }
        					}catch(Exception e){
        						System.out.println("出错");
        					}
        			}
        			else {
        				System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
        			}
        			
        		}
        	}
        	//添加掉落钱币
        	if(property[PRO_ENEMY_CARRY_MONEY]!=0 &&Tools.isHappened(property[PRO_MONEY_RATE])&&property[PRO_MONEY_RATE]!=0){
        		// One coin object per unit of PRO_ENEMY_CARRY_MONEY, so 3 spawns three XMoney at
        		// the same spot; a null create skips only that coin.
        		for (int i = 0; i < property[PRO_ENEMY_CARRY_MONEY] + 0; i++) {
        			XObject resBox = CGame.getObject(Goods.OBJECT_MONEY_ID);
        			if (resBox instanceof XMoney) {
        				XMoney moneyBox = (XMoney) CGame.createObject(resBox, false);
        				if (moneyBox == null)
        					continue;
        				moneyBox.setXY(baseInfo[8],
        						(short) (hurtHappendY + 3));
        				moneyBox.property[14] = 0;
        			} else {
        				System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
        			}
        		}
        	}
        	XHero.enemyNearByHero = false;
        	CGame.num_killedEnemy++;
            CGame.T_changeAni = true;
            CGame.T_NumChangAni = true;
            statusTimer = 0;
            // Flag 8192 set and flags 16 and 8 cleared make canBeChucked refuse the corpse, and
            // canBeHurt too unless isInSpecial3.
            setFlag(8192);
            clearFlag(16);
            clearFlag(8);  
        }
        // The corpse keeps sliding with the animation's VX in both phases.
        moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
    }
    
    /**
     * 初始路径设置
     * 敌人的行动由路径控制,设置路径的移动和停顿
     */
    public void initPath() {

        // Copies the path definition (track, repeat count, action) from
        // CFlyerData.soundData[baseInfo[21]] into pathData, with repeats done 0 and cursor 1, and
        // plays the first segment's action.
        if ( baseInfo[21]!=-1 ) {
           pathData = new short[CFlyerData.soundData[baseInfo[21]].length][5];
           for (int i=0;i<pathData.length;i++) {
               for (int j=0;j<pathData[0].length;j++) {
                   pathData[i][0] = CFlyerData.soundData[baseInfo[21]][i][0];
                   pathData[i][1] = CFlyerData.soundData[baseInfo[21]][i][1];
                   pathData[i][2] = 0;
                   pathData[i][3] = 1;
                   pathData[i][4] = CFlyerData.soundData[baseInfo[21]][i][2];
               }
           }
           setAnimationAction(pathData[0][4]);
           property[PRO_PATH_END] = 0;
        } else {
            // No path: AI control from the start, in the configured initial state.
            property[PRO_PATH_END] = 1;
            setState((short) property[PRO_PATH_INIT_STATE]);
        }

    }
    
    /**
     * 路径移动
     */
    public void doPathMove() {
        // Moves one step along the current segment per call.
        if(property[PRO_PATH_END]==1){
            return;
        }
        
        int pathIndex = pathData[property[PRO_NOW_PATH]][0];
        int pathLength = pathData[property[PRO_NOW_PATH]][3];
        // byteData rows store interleaved x and y steps; cursor k reads entries 2k and 2k+1, so
        // with the cursor starting at 1 the first pair used is at 2 and 3.
        short speedX = CFlyerData.byteData[pathIndex][pathLength * 2];
        short speedY = CFlyerData.byteData[pathIndex][pathLength * 2 + 1];

        int newX = baseInfo[8] + speedX;
        int newY = baseInfo[9] + speedY;

        // Position is kept inside the map: at or past an edge the enemy is put half a cell inside
        // it.
        if (newX <= 0){
            newX = CGame.curMap.getCellWidth() >> 1;
        } else if (newX >= CGame.curMap.getMapWidth()) {
            newX = CGame.curMap.getMapWidth() - (CGame.curMap.getCellWidth() >> 1);
        }
        if (newY <= 0) {
            newY = CGame.curMap.getCellHeight() >> 1;
        } else if (newY >= CGame.curMap.getMapHeight()) {
            newY = CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1);
        }

        setXY((short) newX, (short) newY);
            //更新轨迹索引数据
        pathData[property[PRO_NOW_PATH]][3]++;
            //该路径飞完了
        if (pathData[property[PRO_NOW_PATH]][3] >= (CFlyerData.byteData[pathIndex].length) / 2) {
            // A segment ends when the cursor reaches half the row length, so a 10-entry row gives
            // steps at cursors 1 to 4; it is then replayed until its repeat count reaches column
            // 1.
            pathData[property[PRO_NOW_PATH]][2]++;

            if( pathData[property[PRO_NOW_PATH]][2] < pathData[property[PRO_NOW_PATH]][1] ) {//该路径还需重复
                pathData[property[PRO_NOW_PATH]][3] = 1;
            } else{
                // Next segment: its repeat count restarts and its animation action is played.
                property[PRO_NOW_PATH]++;

                if (property[PRO_NOW_PATH] < pathData.length) {
                    pathData[property[PRO_NOW_PATH]][2] = 0;
                    setAnimationAction(pathData[property[PRO_NOW_PATH]][4]);
                    //设置该路径的动作
                } else {
                    // After the last segment, -1 restarts the path forever.
                    if(property[PRO_PATH_AGAIN] == -1){//无限循环
                        property[PRO_NOW_PATH] = 0;
                        for (int i = 0; i < pathData.length; i++) {
                            for (int j = 0; j < pathData[0].length; j++) {
                                pathData[i][2] = 0;
                                pathData[i][3] = 1;
                            }
                        }
                    }
                    else {//有再飞需求
                        // Otherwise the path is replayed while PRO_PATH_AGAIN > pathLoops + 1: a
                        // value of 3 gives three passes in all, and the default 0 ends after one;
                        // then the AI takes over in the initial state.
                        if(property[PRO_PATH_AGAIN] > pathLoops + 1){//再飞次数未飞完                		
                    	 property[PRO_NOW_PATH] = 0;
                            for (int i = 0; i < pathData.length; i++) {
                                for (int j = 0; j < pathData[0].length; j++) {
                                    pathData[i][2] = 0;
                                    pathData[i][3] = 1;
                                }
                            }
                            pathLoops++;
                        }
                        else {
                            property[PRO_PATH_END] = 1;
                            setState((short) property[PRO_PATH_INIT_STATE]);
                        }
                    }
                }
            }
        }
    }

	@Override
	public void setAction() {
        // State 100 has no row in ACTION_ID_MAP and uses action 1; codes at or beyond the map
        // length leave the animation unchanged.
        if (baseInfo[3] == 100) {
            super.setAnimationAction((short) 1);
        } else if (baseInfo[3] < ACTION_ID_MAP.length)
            super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);

    }
	
	/**
	 *被攻击对象减新血量 
	 * @param flag 血量变化值
	 */
	@Override
	public void addHP(int flag){
		// Changes hp by flag, clamped to 0..maxHp, and shows the amount as floating digits.
		hp += flag;
		if (hp < 0)
			hp = 0;
		else if (hp > maxHp)
			hp = maxHp;
		
		// Only losses play the hurt sound and add to UI_System.maxBattleHurt.
		if(flag < 0){
			SoundManage.sfxpool.playSfx(SfxID.xmr_enemy_hury,1);
		}
		
		// 成就： 提交最大每场战斗伤害
		if (flag < 0) {
			UI_System.maxBattleHurt += -flag;
		}
	
		// Each digit of the absolute amount becomes effect sprite (digit + addtion), 15 px apart
		// and 52 px above the enemy; critical hits use the ten sprites after those. A flag of -125
		// shows sprites 1, 2 and 5 at x, x+15 and x+30, and a flag of 0 shows a single 0.
		String num = String.valueOf(Math.abs(flag));
		int addtion = 0;
		if (isCritical) {
			addtion = 10;
		}
		for (int i = 0; i < num.length(); ++i) {

			char temp = num.charAt(i);
			//数字动画的精灵ID
			short well = (short) (temp + addtion - 48);
			CartoonControlFactory.addACartoonControl(CGame.effectAniID,
					well, baseInfo[8]
							+ i * 15 - CGame.cameraTX, baseInfo[9] - 52
							- CGame.cameraTY, 0, 0, 0, 0,
					null, (byte) 1); // 怪物的数字效果
		}

		// Reaching 0 sends the enemy to ST_OBJ_DIE, starts the fall and sets flag 16384, after
		// which hurtBy only re-enters the death state.
		if (hp <= 0) {
			setState(ST_OBJ_DIE);
			startHurtFall();
			setFlag(16384);
		}
	}

	/**
	 * 自动移动
	 */
	@Override
	public void doAutoMove() {
        // Scripted movement is handled by autoMove2.
        autoMove2();
	}

	 /**
	  * Walks to (autoMoveEndX, autoMoveEndY) one axis at a time: horizontally first (right 1 by
	  * default, left 0 when past the target), then vertically once x matches.
	  */
	 public final void autoMove2() {
	        byte direction = 1;
	        if (baseInfo[8] >= autoMoveEndX) {
	            if (baseInfo[8] > autoMoveEndX) {
	                direction = 0;
	            } else {
	                if (baseInfo[9] < autoMoveEndY) {
	                    direction = 3;
	                } else if (baseInfo[9] > autoMoveEndY) {
	                    direction = 2;
	                }
	            }
	        }
	        if (direction != baseInfo[15]) {
	            setDirection(direction);
	            nextFace = getFaceWithDir(direction);
	            setFace();
	        }
	        // Each blocked step counts; four of them end the move even short of the target.
	        if (!moveAStepTowards(baseInfo[15], 0, 0)) {
	            autoMoveDirChangeCounter++;
	        }
	        // 移动过程中可能超出最终的坐标，在此处修正坐标
	        switch (baseInfo[15]) {
	            // An overshoot past the target coordinate on the current axis is snapped back to
	            // it.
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
	        // On arrival or after four blocked steps the enemy stands facing autoEndMoveDir; a
	        // move marked with flag 2048 also lowers the script's pending move count.
	        if (autoMoveDirChangeCounter >= 4
	                || (baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY)) {
	            setState((short) ST_OBJ_STAND);
	            setDirection(autoEndMoveDir);
	            nextFace = getFaceWithDir(autoEndMoveDir);
	            setFace();
	            if (checkFlag(2048)) {
	                clearFlag(2048);
	                autoMoveNumInScript--;
	            }
	        }
	    }
	
	/**
	 * On key frames fires bullet type baseInfo[22] from the attack box's first corner at the
	 * enemy's y, with the vertical gap as height and flipped by facing; a negative type uses a
	 * melee hit instead. Returns to standing when the animation ends.
	 */
	public void doShoot() {
		if (isKeyFrame()) {
			if (baseInfo[22] >= 0) {
				short x = getAttackBox()[0];
				short y = getAttackBox()[1];
				Bullet.add("Enemy " + baseInfo[1] + ": bulletID="
						+ baseInfo[22], baseInfo[22],
						baseInfo[16] == 0 ? true : false, x, baseInfo[9],
						Math.abs(y - baseInfo[9]), this);
			} else {
				hurtHero();
			}
		}
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	public void doLieHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			setState(ST_OBJ_LIE);
			startHurtFall();
		}
		moveAStepTowards(baseInfo[15], getActionVX(), property[1]);
	}

	/**
	 * While thrown the enemy damages other enemy-team objects; when the animation ends it rises,
	 * or with no HP left it falls and sets flag 16384.
	 */
	public void doChucked() {
		if (isActionOver()) {
			if (hp <= 0) {
				startHurtFall();
				setFlag(16384);
			} else {
				setState(ST_OBJ_UP);
			}
		}
		hurtObjS();
		moveAStepTowards(baseInfo[15], getActionVX(), (int) property[1]);
	}

	/**
	 * Enemies add no data to saves.
	 */
	@Override
	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * Keeps the HP bar visible while the animation plays, then rises.
	 */
	public void doFireHurt1() {
		 showHpTime = SHOWHPTIME_TOTAL; //扣血时出现血条并记录时间
		if (isActionOver()) {
			setState(ST_OBJ_UP);
		}
		moveAStepTowards(baseInfo[15], getActionVX(),
				(int) property[1]);
		if (isKeyFrame()) {
			getAttackFrameMoveDistance();
		}
	}

	public void doUP() {
		// hurtHero is checked while rising, so the get-up animation can hit the hero.
		hurtHero();
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}

	/**
	 * Starts the knock-back fall when the animation ends and drifts in direction 14 meanwhile.
	 */
	public void doFall() {
		setDir();
		setFace();
		if (isActionOver()) {
			startHurtFall();
		}
		moveAStepTowards(14, getActionVX(), (int) property[1]);
	}

	/**
	 * Gets up only after the animation and any knock-back fall are both over.
	 */
	public void doLie(){
    	if (isActionOver()&&!beHurt) {
			setState(ST_OBJ_UP);
		}
	}
	
	/**
	 * Stands again after 40 frames.
	 */
	public void doRest() {
		if (logicRunTime > 40) {
			setState(ST_OBJ_STAND);
		}
	}
	
	/**
	 * Hits on key frames while jumping and returns to standing when the animation ends.
	 */
	public void doJumpAttack() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(),
				(int) property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}
	
	public void doSit() {
		if (isActionOver()) {
			setState(ST_OBJ_STAND);
		}
	}
	private boolean	isWaiting = false;
	public String	addName	= null;
	/**
	 * Run heading kept by getActionType during a run countdown; -1 until a run first begins.
	 */
	int lastDirection = -1;
	/**
	 * Sequence state for the checkEffectAdd animation, with [0] passed as the frame to draw.
	 */
	public short[]	effAsc	= new short[2];

}
