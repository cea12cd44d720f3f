/*
 * Drives a companion pet that follows the hero, fights enemies near the hero, picks up dropped
 * goods for the hero, and shows an occasional speech bubble. Each frame action() first picks an
 * order (a value matching the ORDER_ constants) from distance to the hero, the shared goods list
 * and the hero's combat state. It then runs the state in baseInfo[3] so that the order moves the
 * pet between standing, running, picking, attacking and the relocation states. setState keeps the
 * state fields, the animation action and property[1] in step. initProperty must run after setPetID
 * and once CGame.pet exists, and it loads the bubble images that drawLoveliness uses.
 */
package yc.game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.message.MessageSMS;

public class CPet extends XObject
{
    /**
     * Each of these two tables has 22 entries, one per aid skill, which matches
     * PET_AID_SKILL_COUNT and the length of skillHasLearn.
     */
    public static final int[] skillValueMap;
    public static final int[] skillTypeMap;
    public static final byte ORDER_PICK_UP = 0;
    public static final byte ORDER_TO_HERO_FAR = 1;
    public static final byte ORDER_ATTACK = 2;
    public static final byte ORDER_HELP = 3;
    public static final byte ORDER_TO_HERO_NEAR = 4;
    public static final byte ORDER_TO_ENEMY_NEAR = 5;
    public static final byte ORDER_TO_STAND = 6;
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
    public static final byte PRO_BASIC_LEN = 12;
    /**
     * Length of the property array allocated in the constructor and in initProperty; the PRO_PET_
     * indices below all fall inside it.
     */
    public static final int PRO_LENGTH = 28;
    public static final int PRO_PET_COUNT = 27;
    public static final int PRO_PET_ROLE_ID = 14;
    public static final int PRO_PET_ROLE_EXP = 15;
    public static final int PRO_PET_ROLE_EXP_NEED = 16;
    public static final int PRO_PET_INTIMACY = 18;
    public static final int PRO_PET_LUCK = 23;
    public static final int PRO_PET_HERO_HP = 24;
    public static final int PRO_PET_SPEED = 25;
    public static final int PRO_PET_ATT_WIDTH = 26;
    public static final int PRO_PET_HERO_EXP = 19;
    public static final int PRO_PET_HERO_MP = 20;
    public static final int PRO_PET_HERO_COMBO = 21;
    public static final int PRO_PET_HERO_MONEY = 22;
    /**
     * The values of the order constants above match the order codes that action() assigns: 0
     * goods, 1 far from hero, 2 attack, 4 run to hero, 5 run to enemy, 6 stand.
     */
    public static final byte PRO_START = 46;
    public static final int PET_COUNT = 5;
    public static final int PET_SKILL_START_INDEX = 40;
    public static final byte PET_AID_SKILL_COUNT = 22;
    public static short attack_open;
    /**
     * Indexed by the state in baseInfo[3] inside setAction; its 9 entries cover states 0 to 8, so
     * several states share one animation action.
     */
    public static final short[] ACTION_ID_MAP;
    public static final short PET_ST_STAND = 0;
    public static final short PET_ST_RUN = 1;
    public static final short PET_ST_PICK = 2;
    public static final short PET_ST_ATTACK_1 = 3;
    public static final short PET_ST_SKILL_1 = 4;
    public static final short PET_ST_DELIVER = 5;
    public static final short PET_ST_DISDELIVER = 6;
    public static final short PET_ST_SUMMON = 7;
    public static final short PET_ST_DISSOLVE = 8;
    public boolean isCarryOn;
    public boolean isPet;
    public boolean[] petProperty;
    /**
     * Goods the pet may fetch, shared by every pet; action() drops entries whose flag 8192 is set
     * and entries the hero has picked up.
     */
    public static Vector GoodsPostion;
    /**
     * Initial capacity 5 matches PET_COUNT.
     */
    public static Hashtable allPet;
    /**
     * Run speed for every pet, since the field is static; initProperty overwrites the default of 4
     * with the action's VX, or with property[25] when that VX is 0.
     */
    public static int VS_SP;
    public boolean isCurPet;
    private int petId;
    /**
     * Basic values for the current level, indexed by the PRO_INDEX_ constants (PRO_BASIC_LEN
     * entries); levelUp rebuilds them.
     */
    final public short[] PROS;
    private String talkText;
    /**
     * Counts idle frames in state 0 when petProperty[0] is set; at 300 a random line is chosen and
     * the count restarts.
     */
    public short count;
    private Image bubbleBodyTile;
    private Image bubbleBodyTileAlt;
    private Image bubbleBottomTile;
    private Image bubbleTopTile;
    private Image bubbleTopLeft;
    private Image bubbleBottomLeft;
    private Image bubbleTopRight;
    private Image bubbleBottomRight;
    private Image bubbleTail;
    /**
     * Counts paint calls while a bubble is showing; the bubble text is cleared after 150.
     */
    private short talkTimer;
    /**
     * Animation ids per pet, filled by initProperty as consecutive ids starting at CGame.pet's
     * baseInfo[6] and indexed by petId.
     */
    public static short[] XLAniID;
    
    // attack_open is a bit mask of unlocked attack stages
    private static boolean isAttackOpen(final int curState) {
        // Tests one stage bit against the mask; for example, attack_open 3 with curState 2 gives
        // true and with curState 4 gives false.
        return (CPet.attack_open & curState) != 0x0;
    }
    
    /**
     * The enemy search in action() runs only while this is true, and doAttack clears it when an
     * attack animation ends, so a second attack needs it set again.
     */
    boolean canAttackEnemy;
    /**
     * Reset to -1 on each frame outside states 7 and 8; -1 matches no case in the state switches,
     * so the current state carries on.
     */
    public byte order;
    public boolean canPickGoods;
    /**
     * 0 means the target is the hero, 1 an enemy, and 2 a goods item; state 1 uses it to pick the
     * arrival radius and the follow-up state.
     */
    private byte targetType;
    private XObject target;
    /**
     * Checked in the arrival branch of state 1 and in doAttack; only stage -1 in state 1 starts
     * the attack state.
     */
    private byte attackStage;
    boolean attackPending;
    /**
     * Cleared at the start of every attack key frame and set once any target in the frame takes
     * damage.
     */
    private boolean hitSomething;
    public final boolean[] skillHasLearn;
    public int hp;
    public int key;
    public int maxHp;
    /**
     * Per-frame displacement applied in state 1, recomputed each frame from the angle to the
     * target.
     */
    public int m_vX;
    public int m_vY;
    /**
     * Snapshot of the target's position, refreshed while running; getDistanceToTarget measures
     * from here, and arrival zeroes it.
     */
    public int targetX;
    public int targetY;
    
    /**
     * Sizes the per-pet arrays: 4 behaviour switches, 12 basic values, 22 learned-skill flags and
     * a property array of PRO_LENGTH.
     */
    public CPet() {
        this.isCarryOn = false;
        this.isPet = false;
        this.petProperty = new boolean[4];
        this.isCurPet = false;
        this.PROS = new short[12];
        this.talkText = null;
        this.count = 0;
        this.bubbleBodyTile = null;
        this.bubbleBodyTileAlt = null;
        this.bubbleBottomTile = null;
        this.bubbleTopTile = null;
        this.bubbleTopLeft = null;
        this.bubbleBottomLeft = null;
        this.bubbleTopRight = null;
        this.bubbleBottomRight = null;
        this.bubbleTail = null;
        this.talkTimer = 0;
        this.skillHasLearn = new boolean[22];
        this.m_vX = 0;
        this.m_vY = 0;
        this.targetX = 0;
        this.targetY = 0;
        this.property = new int[28];
        this.m_vX = 0;
        this.m_vY = 0;
        this.targetX = 0;
        this.targetY = 0;
        // Index 27 is PRO_PET_COUNT; initProperty sets it to 1 again.
        this.property[27] = 1;
    }
    
    /**
     * Damage is applied only on frames that are both key frames and attack frames, so one swing
     * hits each target at most once per such frame. All on-screen actors on the same line and
     * enemy team whose collision box meets the pet's attack box are hit; the loop does not stop at
     * the first hit.
     */
    private void checkAttackHits() {
        if (!this.isKeyFrame()) {
            return;
        }
        if (!this.isAttackFrame()) {
            return;
        }
        this.hitSomething = false;
        for (int i = 0; i < CGame.pActorInScreen; ++i) {
            final XObject obj = CGame.objList[CGame.actorInScreen[i]];
            if (obj != null) {
                if (this.isSameLine(obj) && obj.isEnemyTeam()) {
                    if (obj.canBeHurt() && Tools.isRectIntersect(this.getAttackBox(), obj.getCollisionBox())) {
                        // targets in states 3, 4, 5 or 7 evade with a third of their normal chance
                        if (((obj.baseInfo[3] == 3 || obj.baseInfo[3] == 4 || obj.baseInfo[3] == 5 || obj.baseInfo[3] == 7) && Tools.isHappened(obj.property[13] / 3, 100)) || (!(obj.baseInfo[3] == 3 || obj.baseInfo[3] == 4 || obj.baseInfo[3] == 5 || obj.baseInfo[3] == 7) && Tools.isHappened(obj.property[13], 100))) {
                            // An evaded hit only switches the target to state 10 and skips the
                            // damage, the effect and the screen shake.
                            obj.setState((short)10);
                        }
                        else {
                            // Makes the target face left or right according to where the pet
                            // stands relative to it.
                            obj.for_dir = getLeftOrRight(obj.baseInfo[8], this.baseInfo[8]);
                            // Destructible objects take damage but are not switched to a hurt
                            // state.
                            if (!(obj instanceof XDestructible)) {
                                // The hurt state is the frame's hurt id offset by 12; for example,
                                // hurt id 2 gives state 14.
                                obj.setState((short)(this.getAttackFrameHurtID() + 12));
                            }
                            // The reserve value of the current attack frame; values above 4
                            // trigger the screen shake below.
                            final int reserve = CGame.animations[this.baseInfo[6]].getAttackFrameReserve(this.baseInfo[7], asc[0]);
                            Tools.getRandomInt(10);
                            // The damage passed is the current hero's property[6], not the pet's
                            // own attack value.
                            obj.hurtBy(this, CGame.curHero.property[6]);
                            final int temp = Tools.getRandomInt(6);
                            // The hit effect id is 31 plus getRandomInt(6), placed at the target's
                            // position.
                            CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short)(31 + temp), obj.baseInfo[8], obj.baseInfo[9], (byte)1);
                            if (reserve > 4) {
                                CGame.setSysShakeScreen(5, 400);
                            }
                            this.hitSomething = true;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Draws one action of the given pet anchored at the horizontal middle and bottom edge of a UI
     * block, in UI-offset coordinates.
     */
    public static void drawActionInBlock(final Graphics g, final CPet mon, final int action, final short[] actionVars, final int blockx, final int blocky) {
        final short[] bb = UIdata.getBlock(blockx, blocky);
        final Animation ani = mon.getAnimation();
        ani.drawAction(g, action, actionVars, bb[0] + bb[2] / 2 - UIdata.UI_offset_X, bb[1] + bb[3] - UIdata.UI_offset_Y, false);
    }
    
    /**
     * Per-frame update: it prunes goods, skips inactive pets, checks for a level-up, picks an
     * order, runs the state switch, and spawns particles for frames whose reserve value is 6 or 7.
     * It always returns false.
     */
    @Override
    public boolean action() {
        // Removing inside the loop shifts later entries down by one slot.
        for (int goodsnum = 0; goodsnum < CPet.GoodsPostion.size(); ++goodsnum) {
            final Goods g = (Goods) CPet.GoodsPostion.elementAt(goodsnum);
            if (g != null && g.checkFlag(8192)) {
                CPet.GoodsPostion.removeElementAt(goodsnum);
            }
        }
        // Uses the same gate as paint, so a pet that is not drawn is also not updated.
        if (!this.checkFlag(16) || this.checkFlag(8192) || CGame.curHero.bInBigMap) {
            return false;
        }
        // Tests the experience (PRO_PET_ROLE_EXP) and need (PRO_PET_ROLE_EXP_NEED) of the hero's
        // carried pet; because levelUp resets experience to 0, this fires at most once per frame.
        if (CGame.curHero.carryPet.property[15] >= CGame.curHero.carryPet.property[16]) {
            this.levelUp();
        }
        // States 7 and 8 (the values of PET_ST_SUMMON and PET_ST_DISSOLVE) get no new order, so
        // their animations run to the end.
        if (this.baseInfo[3] != 7 && this.baseInfo[3] != 8) {
            this.order = -1;
            // Checked first, so at 400 or more from the hero the pet ignores goods and enemies;
            // order 1 leads to state 6, which relocates it near the hero.
            if (this.getDistanceToHero() >= 400) {
                this.targetType = 0;
                this.target = CGame.curHero;
                this.order = 1;
            }
            else if (CPet.GoodsPostion.size() == 0 || !this.petProperty[1] || !MessageSMS.cpetlock) {
                // Attacking needs all five conditions: permission, the hero attacking or hurt,
                // property[2] above 10, petProperty[3] and cpetlock.
                if (this.canAttackEnemy && (CGame.curHero.isAttacking() || CGame.curHero.isHurt()) && this.property[2] > 10 && this.petProperty[3] && MessageSMS.cpetlock) {
                    if (this.petProperty[3]) {
                        // The first on-screen enemy that can be hurt becomes the target, even if
                        // another one is closer.
                        for (int i = 0; i < CGame.pActorInScreen; ++i) {
                            final XObject obj = CGame.objList[CGame.actorInScreen[i]];
                            if (obj != null) {
                                if (obj.isEnemyTeam() && obj.canBeHurt()) {
                                    this.target = obj;
                                    this.targetType = 1;
                                    this.targetX = this.target.baseInfo[8];
                                    this.targetY = this.target.baseInfo[9];
                                    final int attackRange = this.property[26];
                                    this.for_dir = getLeftOrRight(this.target.baseInfo[8], this.baseInfo[8]);
                                    // The new facing is the opposite of the current one, and
                                    // setFace and setDir run only when for_dir differs from
                                    // baseInfo[15].
                                    this.nextFace = getOppositeFace(this.baseInfo[16]);
                                    if (this.baseInfo[15] != this.for_dir) {
                                        this.setFace();
                                        this.setDir();
                                    }
                                    // The range is property[26] (PRO_PET_ATT_WIDTH), copied from
                                    // baseInfo[18] in initProperty; within it the pet attacks,
                                    // otherwise it runs toward the enemy with order 5.
                                    if (this.getDistanceToTarget() <= attackRange) {
                                        if (Tools.isHappened(50)) {
                                            this.order = 2;
                                        }
                                        else {
                                            this.order = 2;
                                        }
                                        break;
                                    }
                                    // Skipping setState while already in state 1 keeps preState
                                    // and the running action from being reset every frame.
                                    if (this.baseInfo[3] != 1) {
                                        this.setState((short)1);
                                    }
                                    this.order = 5;
                                    break;
                                }
                            }
                        }
                    }
                    else {
                        if (this.getDistanceToHero() >= 100) {
                            if (!this.petProperty[3]) {
                                this.order = 4;
                            }
                            else if (!CGame.curHero.isAttacking()) {
                                this.order = 4;
                            }
                            else {
                                this.order = 6;
                            }
                        }
                        if (this.getDistanceToHero() <= 30 && CGame.curHero.baseInfo[3] == 0) {
                            final short[] baseInfo = this.baseInfo;
                            final int n = 8;
                            baseInfo[n] += ((CGame.curHero.for_dir == 1) ? 10 : -10);
                        }
                    }
                }
                else {
                    // With no attack, 100 or more from the hero means run back (order 4), and
                    // anything closer means stand (order 6).
                    if (this.getDistanceToHero() >= 100) {
                        this.order = 4;
                    }
                    else {
                        this.order = 6;
                    }
                    // Within 30 of a hero in state 0, the pet is pushed 10 along the hero's
                    // facing: with for_dir 1, x 100 becomes 110, and otherwise 90.
                    if (this.getDistanceToHero() <= 30 && CGame.curHero.baseInfo[3] == 0) {
                        final short[] baseInfo2 = this.baseInfo;
                        final int n2 = 8;
                        baseInfo2[n2] += ((CGame.curHero.for_dir == 1) ? 10 : -10);
                    }
                }
            }
            else if (this.petProperty[1]) {
                boolean foundGoods = false;
                // Takes the first goods item in state 0 that the hero can accept, then sends the
                // pet to it with order 0.
                for (int goodsnum = 0; goodsnum < CPet.GoodsPostion.size(); ++goodsnum) {
                    final Goods g2 = (Goods) CPet.GoodsPostion.elementAt(goodsnum);
                    if (g2.baseInfo[3] == 0) {
                        // Goods 400 or more from the hero, or with a nonzero property[14], are
                        // checked as equipment; the rest are checked as items with the count in
                        // property[17]. Both checks build the goods from property[14] and
                        // property[15].
                        if ((Tools.sqrt((CGame.curHero.baseInfo[8] - g2.baseInfo[8]) * (CGame.curHero.baseInfo[8] - g2.baseInfo[8]) + (CGame.curHero.baseInfo[9] - g2.baseInfo[9]) * (CGame.curHero.baseInfo[9] - g2.baseInfo[9])) >= 400 || g2.property[14] != 0) ? CGame.curHero.checkEquip(CGoods.createGoods((short)g2.property[14], (short)g2.property[15], null)) : CGame.curHero.checkItem(CGoods.createGoods((short)g2.property[14], (short)g2.property[15], null), g2.property[17])) {
                            this.target = g2;
                            this.targetType = 2;
                            this.order = 0;
                            foundGoods = true;
                            break;
                        }
                    }
                }
                if (!foundGoods) {
                    // Same enemy and follow logic as above, used when no goods qualify; cpetlock
                    // is already known to be true here.
                    if (this.canAttackEnemy && (CGame.curHero.isAttacking() || CGame.curHero.isHurt()) && this.property[2] > 10 && this.petProperty[3]) {
                        for (int i = 0; i < CGame.pActorInScreen; ++i) {
                            final XObject obj = CGame.objList[CGame.actorInScreen[i]];
                            if (obj != null) {
                                if (obj.isEnemyTeam() && obj.canBeHurt()) {
                                    this.target = obj;
                                    this.targetType = 1;
                                    this.targetX = this.target.baseInfo[8];
                                    this.targetY = this.target.baseInfo[9];
                                    final int attackRange = this.property[26];
                                    this.for_dir = getLeftOrRight(this.target.baseInfo[8], this.baseInfo[8]);
                                    this.nextFace = getOppositeFace(this.baseInfo[16]);
                                    if (this.baseInfo[15] != this.for_dir) {
                                        this.setFace();
                                        this.setDir();
                                    }
                                    if (this.getDistanceToTarget() <= attackRange) {
                                        if (Tools.isHappened(50)) {
                                            this.order = 2;
                                        }
                                        else {
                                            this.order = 2;
                                        }
                                        break;
                                    }
                                    if (this.baseInfo[3] != 1) {
                                        this.setState((short)1);
                                    }
                                    this.order = 5;
                                    break;
                                }
                            }
                        }
                    }
                    else {
                        if (this.getDistanceToHero() >= 100) {
                            if (!this.petProperty[3]) {
                                this.order = 4;
                            }
                            else if (!CGame.curHero.isAttacking()) {
                                this.order = 4;
                            }
                            else {
                                this.order = 6;
                            }
                        }
                        if (this.getDistanceToHero() <= 30 && CGame.curHero.baseInfo[3] == 0) {
                            final short[] baseInfo3 = this.baseInfo;
                            final int n3 = 8;
                            baseInfo3[n3] += ((CGame.curHero.for_dir == 1) ? 10 : -10);
                        }
                    }
                }
            }
        }
        // The attack step movement is applied on key frames only, before the state switch runs.
        if (this.isKeyFrame()) {
            this.moveAttackDistance();
        }
        switch (this.baseInfo[3]) {
            case 0: {
                // With petProperty[0] set, an idle pet picks a random line from its sproutStr list
                // every 300 frames; if that list is empty, count stays at 300 and the check
                // repeats every frame.
                if (this.petProperty[0]) {
                    if (this.count >= 300) {
                        if (dText.sproutStr[this.getPetID()].length != 0) {
                            final int def = Tools.random(0, dText.sproutStr[this.getPetID()].length - 1);
                            this.count = 0;
                            this.talkText = dText.sproutStr[this.getPetID()][def];
                        }
                    }
                    else {
                        ++this.count;
                    }
                }
                // Order 5 already switched to state 1 during the decision, and orders 6 and -1
                // keep the pet standing.
                switch (this.order) {
                    case 0: {
                        this.setState((short)1);
                        break;
                    }
                    case 1: {
                        this.setState((short)6);
                        break;
                    }
                    case 2: {
                        this.setState((short)3);
                        break;
                    }
                    case 4: {
                        this.target = CGame.curHero;
                        this.targetType = 0;
                        this.setState((short)1);
                        break;
                    }
                }
                break;
            }
            // Running: the pet moves by the stored velocity, then checks arrival against a radius
            // of 100 for the hero, 25 for an enemy and 15 for goods; for example, an enemy 20 away
            // counts as reached.
            case 1: {
                final short[] baseInfo4 = this.baseInfo;
                final int n4 = 8;
                baseInfo4[n4] += (short)this.m_vX;
                final short[] baseInfo5 = this.baseInfo;
                final int n5 = 9;
                baseInfo5[n5] += (short)this.m_vY;
                if (this.getDistanceToTarget() <= ((this.targetType == 0) ? 100 : ((this.targetType == 1) ? 25 : 15))) {
                    this.m_vX = 0;
                    this.m_vY = 0;
                    this.targetX = 0;
                    this.targetY = 0;
                    switch (this.targetType) {
                        case 0: {
                            this.setState((short)0);
                            break;
                        }
                        case 1: {
                            // Stages 0, 1 and 2 only set the stage to -1, so the attack state 3
                            // starts on a later arrival with stage -1.
                            switch (this.attackStage) {
                                case 0: {
                                    isAttackOpen(1);
                                    isAttackOpen(2);
                                    this.attackStage = -1;
                                    break;
                                }
                                case 1: {
                                    isAttackOpen(2);
                                    this.attackStage = -1;
                                    break;
                                }
                                case 2: {
                                    this.attackStage = -1;
                                    break;
                                }
                                case -1: {
                                    this.attackStage = -1;
                                    this.setState((short)3);
                                    break;
                                }
                            }
                            break;
                        }
                        case 2: {
                            // Snaps onto the goods position and plays the pick state; if the goods
                            // list has emptied meanwhile, the pet heads back to the hero.
                            this.baseInfo[8] = this.target.baseInfo[8];
                            this.baseInfo[9] = this.target.baseInfo[9];
                            if (CPet.GoodsPostion.size() != 0) {
                                this.setState((short)2);
                                break;
                            }
                            this.targetType = 0;
                            this.target = CGame.curHero;
                            this.order = 4;
                            break;
                        }
                    }
                }
                else {
                    // Not yet arrived: the velocity of length VS_SP is re-aimed at the target's
                    // current position, and the facing follows the sign of the x velocity.
                    this.targetX = this.target.baseInfo[8];
                    this.targetY = this.target.baseInfo[9];
                    final int mx = Tools.arcTan(this.targetX - this.baseInfo[8], this.targetY - this.baseInfo[9]);
                    this.m_vX = Tools.lenCos(CPet.VS_SP, mx);
                    this.m_vY = Tools.lenSin(CPet.VS_SP, mx);
                    if (this.m_vX < 0) {
                        this.baseInfo[16] = 0;
                    }
                    else {
                        this.baseInfo[16] = 1;
                    }
                    this.for_dir = getDirWithFace(this.baseInfo[16]);
                    if (this.baseInfo[15] != this.for_dir) {
                        this.setFace();
                        this.setDir();
                    }
                    // Orders can change the state mid-run; order 4 also redirects the target back
                    // to the hero.
                    switch (this.order) {
                        case 1: {
                            this.setState((short)6);
                            break;
                        }
                        case 2: {
                            this.setState((short)3);
                            break;
                        }
                        case 4: {
                            this.target = CGame.curHero;
                            this.targetType = 0;
                            if (this.baseInfo[3] != 1) {
                                this.setState((short)1);
                                break;
                            }
                            break;
                        }
                        case 5: {
                            this.targetType = 1;
                            if (this.baseInfo[3] != 1) {
                                this.setState((short)1);
                                break;
                            }
                            break;
                        }
                        case 6: {
                            if (this.baseInfo[3] != 0) {
                                this.setState((short)0);
                                break;
                            }
                            break;
                        }
                    }
                    break;
                }
                break;
            }
            case 2: {
                if (this.isActionOver()) {
                    // After the pick animation ends, the first goods item the pet can pick up is
                    // given to the hero and removed if the pickup succeeds; the loop stops there
                    // either way, and the pet stands.
                    for (int goodsnum = 0; goodsnum < CPet.GoodsPostion.size(); ++goodsnum) {
                        final Goods g2 = (Goods) CPet.GoodsPostion.elementAt(goodsnum);
                        if (g2 != null) {
                            if (g2.checkFlag(8192)) {
                                CPet.GoodsPostion.removeElementAt(goodsnum);
                            }
                            else if (g2.canBePickup(this)) {
                                if (g2.pickup(CGame.curHero)) {
                                    CPet.GoodsPostion.removeElementAt(goodsnum);
                                    break;
                                }
                                break;
                            }
                        }
                    }
                    this.targetX = 0;
                    this.targetY = 0;
                    this.setState((short)0);
                    break;
                }
                break;
            }
            case 3: {
                this.doAttack();
                break;
            }
            case 4: {
                // The skill state hits like an attack and also moves by property[1], the action VX
                // that setState stored.
                this.checkAttackHits();
                this.moveAStepTowards(this.baseInfo[15], this.property[1], this.property[1]);
                if (this.isActionOver()) {
                    this.setState((short)0);
                    break;
                }
                break;
            }
            case 5: {
                if (this.isActionOver()) {
                    this.setState((short)0);
                    break;
                }
                break;
            }
            case 6: {
                if (this.isActionOver()) {
                    // Relocation: the pet is placed near the hero (setNearByObj with 50 and 0),
                    // copies the hero's facing, and plays state 5 before standing again.
                    this.setNearByObj(CGame.curHero, 50, 0);
                    this.nextFace = CGame.curHero.baseInfo[16];
                    this.for_dir = getDirWithFace(this.nextFace);
                    if (this.baseInfo[15] != this.for_dir) {
                        this.setFace();
                        this.setDir();
                    }
                    this.setState((short)5);
                    break;
                }
                break;
            }
            case 7: {
                if (this.isActionOver()) {
                    this.setState((short)0);
                    break;
                }
                break;
            }
            case 8: {
                if (this.isActionOver()) {
                    // The dissolve state ends by asking the hero to disband this pet.
                    CGame.curHero.disbandPet();
                    break;
                }
                break;
            }
        }
        this.isKeyFrame();
        final int attackFrameReserve = this.getAttackFrameReserve();
        // Reserve 6 adds 16 to the hurt id, while reserve 7 uses it as is; for example, hurt id 3
        // gives particle 19 or particle 3.
        if (attackFrameReserve == 7 || attackFrameReserve == 6) {
            final int ind = CGame.animations[this.baseInfo[6]].getAttackFrameHurtID(this.baseInfo[7], asc[0]);
            if (attackFrameReserve == 6) {
                XParticle.creatParticle((short)(ind + 16), this);
            }
            else {
                XParticle.creatParticle((short)ind, this);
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
        // Because hurtBy never leaves property[2] below 1, a pet with property[2] under 10 cannot
        // be hurt until that value rises to 10 or more.
        return this.property[2] >= 10;
    }
    
    /**
     * Called every frame in state 3. It checks hits, and when the animation ends it chooses
     * between standing, returning to the hero, stepping the attack stage or re-running at the
     * enemy. It then applies order overrides and moves one step along the facing.
     */
    @Override
    public void doAttack() {
        this.checkAttackHits();
        if (this.isActionOver()) {
            // Clearing these means action() will not choose another enemy until canAttackEnemy is
            // set again.
            this.canAttackEnemy = false;
            this.attackPending = false;
            if (this.target instanceof XHero) {
                this.setState((short)0);
                this.order = 4;
                this.targetType = 0;
            }
            else {
                final int attackRange = this.property[26];
                if (this.getDistanceToTarget() <= attackRange) {
                    // A target whose flag 8192 is set is dropped, and the pet returns to the hero.
                    if (this.target.checkFlag(8192)) {
                        this.order = 4;
                        this.targetType = 0;
                        this.target = CGame.curHero;
                    }
                    else {
                        final int x1 = this.baseInfo[8];
                        final int y1 = this.baseInfo[9];
                        final int x2 = this.targetX;
                        final int y2 = this.targetY;
                        // Measured to the target position stored when the attack was chosen;
                        // within 9 the stage is reset to 0 and the pet stands, otherwise it
                        // re-runs with order 2.
                        if (Tools.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) <= 9) {
                            switch (this.attackStage) {
                                case 0: {
                                    isAttackOpen(1);
                                    isAttackOpen(2);
                                    this.attackStage = 0;
                                    this.setState((short)0);
                                    break;
                                }
                                case 1: {
                                    isAttackOpen(2);
                                    this.attackStage = 0;
                                    this.setState((short)0);
                                    break;
                                }
                                case 2: {
                                    this.attackStage = 0;
                                    this.setState((short)0);
                                    break;
                                }
                            }
                        }
                        else {
                            this.order = 2;
                            this.targetType = 1;
                            this.setState((short)1);
                        }
                    }
                }
                else {
                    this.setState((short)1);
                    this.targetType = 1;
                }
            }
        }
        // Applied after the end-of-animation handling on every frame, so orders 0 and 1 cut an
        // attack short.
        switch (this.order) {
            case 0: {
                this.setState((short)1);
                break;
            }
            case 1: {
                this.setState((short)6);
                break;
            }
        }
        // Moves along the facing by property[1], which setState set from the current action's VX.
        this.moveAStepTowards(this.baseInfo[15], this.property[1], this.property[1]);
    }
    
    @Override
    public void doHurt() {
        if (this.isActionOver()) {
            this.setState((short)0);
        }
    }
    
    public void drawIcon(final Graphics g, final int block_x, final int block_y) {
        final short[] bb = UIdata.getBlock(block_x, block_y);
        final Animation ani = this.getAnimation();
        // Draws action 0 centred in the block, unlike drawActionInBlock, which anchors at the
        // block's bottom.
        ani.drawAction(g, 0, new short[2], bb[0] + bb[2] / 2 - UIdata.UI_offset_X, bb[1] + bb[3] / 2 - UIdata.UI_offset_Y, false);
    }
    
    /**
     * Draws a speech bubble whose body sits 120 above y: a filled background, the text wrapped at
     * 11 characters per line, four corner pieces, tiled edges and a tail. It needs initImage to
     * have run first.
     */
    public void drawLoveliness(final Graphics g, final String str, final int x, final int y) {
        final char[] ip = str.toCharArray();
        // text width in half-width units: wide characters count twice
        int r = 0;
        for (int i = 0; i < ip.length; ++i) {
            final char a = ip[i];
            if (a >= '\u0391' && a <= '\uffe5') {
                r += 2;
            }
            else if (a >= '\0' && a <= '\u00ff') {
                ++r;
            }
        }
        // i is the width in full-width columns and l the line count (rounded up) at 11 columns per
        // line; for example, 15 wide characters give r 30, i 15, l 2, and i is then clamped to 11.
        short i = (short)(r / 2);
        short l = (short)((i % 11 == 0) ? (i / 11) : (i / 11 + 1));
        if (i >= 11) {
            i = 11;
        }
        Tools.fillPolygon(g, x - 10 - 1, y - 120 - 1 - FontDrawer.FONT_HEIGHT * l, FontDrawer.FONT_WIDTH * i + 10 + this.bubbleTopRight.getWidth() + 10 - 1, FontDrawer.FONT_HEIGHT * l + this.bubbleBottomRight.getHeight() - 1 + 3, -1308622848);
        for (int k = 0; k < l; ++k) {
            // Lines are cut every 11 characters of the string, regardless of the width units
            // counted above.
            FontDrawer.drawString(g, (k < l - 1) ? str.substring(k * 11, (k + 1) * 11) : str.substring(k * 11), x, y - 120 + FontDrawer.FONT_HEIGHT * k - FontDrawer.FONT_HEIGHT * l + 3, 20, 11526141);
        }
        g.drawImage(this.bubbleTopLeft, x - 10, y - 120 - FontDrawer.FONT_HEIGHT * l, 0);
        g.drawImage(this.bubbleBottomLeft, x - 10, y - 120 + 3, 0);
        g.drawImage(this.bubbleTopRight, x + 10 + FontDrawer.FONT_WIDTH * i, y - 120 - FontDrawer.FONT_HEIGHT * l, 0);
        g.drawImage(this.bubbleBottomRight, x + 10 + FontDrawer.FONT_WIDTH * i, y - 120 + 3, 0);
        // Ceiling of the text width and height divided by the body tile width; these set how many
        // edge and body tiles are drawn.
        final short i2 = (short)((FontDrawer.FONT_WIDTH * i % this.bubbleBodyTile.getWidth() == 0) ? (FontDrawer.FONT_WIDTH * i / this.bubbleBodyTile.getWidth()) : (FontDrawer.FONT_WIDTH * i / this.bubbleBodyTile.getWidth() + 1));
        final short l2 = (short)((FontDrawer.FONT_HEIGHT * l % this.bubbleBodyTile.getWidth() == 0) ? (FontDrawer.FONT_HEIGHT * l / this.bubbleBodyTile.getWidth()) : (FontDrawer.FONT_HEIGHT * l / this.bubbleBodyTile.getWidth() + 1));
        for (int j = 0; j < l2; ++j) {
            g.drawImage(this.bubbleBottomTile, x - 10, y - 120 - this.bubbleBottomTile.getHeight() * j - 1, 0);
        }
        for (int j = 0; j < l2; ++j) {
            g.drawImage(this.bubbleTopTile, x + 7 + this.bubbleTopLeft.getWidth() + FontDrawer.FONT_WIDTH * i, y - 120 - this.bubbleTopTile.getHeight() * j, 0);
        }
        for (int m = 0; m <= i2 + 1; ++m) {
            g.drawImage(this.bubbleBodyTile, this.bubbleBodyTile.getWidth() * m + x - 10, y - 120 - FontDrawer.FONT_HEIGHT * l, 0);
        }
        for (int m = 0; m <= i2 + 1; ++m) {
            g.drawImage(this.bubbleBodyTileAlt, this.bubbleBodyTileAlt.getWidth() * m + x - 10, y - 120 + this.bubbleBottomLeft.getWidth(), 0);
        }
        g.drawImage(this.bubbleTail, x + 10, y - 120 + this.bubbleBottomLeft.getWidth() + 3, 0);
    }
    
    public int getDistanceToHero() {
        final int x1 = this.baseInfo[8];
        final int y1 = this.baseInfo[9];
        final int x2 = CGame.heros[0].baseInfo[8];
        final int y2 = CGame.heros[0].baseInfo[9];
        // Distance to heros[0] as the sum of the squared x and y offsets passed to Tools.sqrt;
        // action() compares it with 30, 100 and 400.
        return Tools.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }
    
    public int getDistanceToTarget() {
        final int x1 = this.baseInfo[8];
        final int y1 = this.baseInfo[9];
        final int x2 = this.targetX;
        final int y2 = this.targetY;
        // Same measure as getDistanceToHero, but to the stored targetX and targetY, which arrival
        // zeroes.
        return Tools.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }
    
    public String getName() {
        final int roleid = this.property[14];
        // Index 14 is PRO_PET_ROLE_ID; the name is the first entry for that role.
        return Data.STR_ROLE_NAMES[roleid][0];
    }
    
    public int getPetID() {
        return this.petId;
    }
    
    @Override
    public byte[][] getSaveInfo() {
        // Pets add no data through this save hook.
        return null;
    }
    
    @Override
    public boolean hurtBy(final XObject obj, final int harm) {
        // Damage is reduced by property[7]; if that exceeds the harm, addHP gets a positive
        // amount, for example harm 20 against 25 gives +5.
        this.addHP(-(harm - this.property[7]));
        if (this.property[2] <= 0) {
            // HP is clamped to at least 1, so the pet never reaches 0 through this method, and the
            // method always returns false.
            this.property[2] = 1;
        }
        return false;
    }
    
    public void initImage() {
        // Builds the bubble pieces from the loaded tiles with the MIDP Sprite transform codes: 7
        // is mirror plus 90 degrees, 1 is mirror plus 180, 5 is a 90-degree turn, 3 is 180 and 6
        // is 270.
        this.bubbleBodyTile = Tools.loadImage("duihua/xian2");
        this.bubbleBodyTileAlt = Tools.loadImage("duihua/xian2");
        this.bubbleBottomTile = Image.createImage(this.bubbleBodyTile, 0, 0, this.bubbleBodyTile.getWidth(), this.bubbleBodyTile.getHeight(), 7);
        this.bubbleTopTile = this.bubbleBottomTile;
        this.bubbleTopLeft = Tools.loadImage("duihua/xian1");
        this.bubbleBottomLeft = Image.createImage(this.bubbleTopLeft, 0, 0, this.bubbleTopLeft.getWidth(), this.bubbleTopLeft.getHeight(), 1);
        this.bubbleTopRight = Image.createImage(this.bubbleTopLeft, 0, 0, this.bubbleTopLeft.getWidth(), this.bubbleTopLeft.getHeight(), 5);
        this.bubbleBottomRight = Image.createImage(this.bubbleTopLeft, 0, 0, this.bubbleTopLeft.getWidth(), this.bubbleTopLeft.getHeight(), 3);
        // The tail is cropped to the corner piece's width and height before it is rotated.
        this.bubbleTail = Image.createImage(Tools.loadImage("duihua/xian"), 0, 0, this.bubbleTopLeft.getWidth(), this.bubbleTopLeft.getHeight(), 6);
    }
    
    /**
     * Sets up a pet for play. It derives the animation ids, copies speed and range from baseInfo,
     * starts at level 1 through levelUp, fills HP, loads the bubble images, places the pet near
     * the hero and stands it. CGame.pet must be set and petId must be valid for XLAniID.
     */
    @Override
    public void initProperty() {
        for (int i = 0; i < CPet.XLAniID.length; ++i) {
            CPet.XLAniID[i] = (short)(CGame.pet.baseInfo[6] + i);
        }
        // petId must be below 6, the length of XLAniID.
        this.baseInfo[6] = CPet.XLAniID[this.petId];
        if (this.property == null) {
            this.property = new int[28];
        }
        this.property[25] = this.baseInfo[17];
        this.property[26] = this.baseInfo[18];
        this.property[15] = 0;
        // Level 0 here becomes level 1 in the levelUp call below.
        this.property[0] = 0;
        this.property[27] = 1;
        this.levelUp();
        this.initImage();
        this.property[2] = this.property[3];
        if (CGame.heros[0] != null) {
            // Spawn offset on each axis is getRandomInt(11) minus 15 from the hero's position.
            final short offx = (short)(Tools.getRandomInt(11) - 15);
            final short offy = (short)(Tools.getRandomInt(11) - 15);
            this.baseInfo[8] = (short)(offx + CGame.heros[0].baseInfo[8]);
            this.baseInfo[9] = (short)(offy + CGame.heros[0].baseInfo[9]);
            this.m_vX = 0;
            this.m_vY = 0;
        }
        this.baseInfo[7] = 0;
        // setState(0) below overwrites property[1] but not VS_SP, so this speed stays until the
        // next initProperty.
        CPet.VS_SP = (short)this.getActionVX();
        CPet.VS_SP = ((CPet.VS_SP == 0) ? this.property[25] : CPet.VS_SP);
        this.setLayer((short)0);
        this.setState((short)0);
    }
    
    public boolean isInSkillHelpState() {
        return this.baseInfo[3] == 4;
    }
    
    /**
     * Raises the level by one, zeroes experience, recomputes PROS from the role's formula table,
     * refills HP to the new maximum, and copies attack, defence and the PRO_INDEX_DOUBLE value
     * into properties 6 to 8.
     */
    public void levelUp() {
        final XObject xObject = this;
        ++xObject.property[0];
        this.property[15] = 0;
        final int level = this.property[0];
        // each basic property is a cubic polynomial of the level
        for (int i = 0; i < this.PROS.length; ++i) {
            final short a = Data.ROLE_FORMULA_PARAM[this.property[14]][i][0];
            final short b = Data.ROLE_FORMULA_PARAM[this.property[14]][i][1];
            final short c = Data.ROLE_FORMULA_PARAM[this.property[14]][i][2];
            final short d = Data.ROLE_FORMULA_PARAM[this.property[14]][i][3];
            // Each term is divided by 100 on its own; for example, a 100, b 0, c 200, d 500 at
            // level 2 give 8 + 0 + 4 + 5 = 17.
            final int rst = a * (level * level * level) / 100 + b * (level * level) / 100 + c * level / 100 + d / 100;
            if (i == 1) {
                this.maxHp = rst;
            }
            this.PROS[i] = (short)rst;
        }
        this.property[2] = (this.property[3] = this.PROS[1]);
        // The 0xFFFF mask reads the short as unsigned, so a max HP of 40000 stored as -25536 comes
        // back as 40000; hp, maxHp, property[2] and property[3] all end equal, which fully heals
        // the pet.
        this.property[2] = (this.maxHp = (this.hp = (this.property[3] = (this.property[2] = (0xFFFF & this.PROS[1])))));
        this.property[6] = this.PROS[4];
        this.property[7] = this.PROS[5];
        this.property[8] = this.PROS[6];
        this.adjustHPMP();
    }
    
    @Override
    public void paint(final Graphics g, final int x, final int y) {
        if (this.checkFlag(16) && !this.checkFlag(8192) && !CGame.curHero.bInBigMap) {
            final Animation ani = this.getAnimation();
            if (ani != null) {
                // The frame is mirrored when baseInfo[16] is 0, the face that state 1 sets for a
                // negative x velocity.
                ani.drawFrameWithNoSuit(g, this.baseInfo[7], asc[0], x, y, this.baseInfo[16] == 0, false);
                if (!this.checkFlag(8192)) {
                    this.showFaceInfo(g, x, y - 50);
                }
                if (this.talkText != null) {
                    this.drawLoveliness(g, this.talkText, x, y);
                    // The bubble lifetime counts paint calls rather than action calls, so it
                    // depends on how often the pet is drawn.
                    if (this.talkTimer >= 150) {
                        this.talkTimer = 0;
                        this.talkText = null;
                    }
                    else {
                        ++this.talkTimer;
                    }
                }
            }
        }
    }
    
    @Override
    public void setAction() {
        // States beyond the map keep the current animation action.
        if (this.baseInfo[3] < CPet.ACTION_ID_MAP.length) {
            super.setAnimationAction(CPet.ACTION_ID_MAP[this.baseInfo[3]]);
        }
    }
    
    public void setPetID(final int i) {
        this.petId = i;
    }
    
    @Override
    public void setState(final short ist) {
        // The old state is recorded before the switch; setAction must run before getActionVX so
        // that property[1] gets the new action's speed.
        this.cutInState = ist;
        this.cutOutState = this.baseInfo[3];
        this.preState = this.baseInfo[3];
        this.baseInfo[3] = ist;
        this.setAction();
        this.property[1] = (short)this.getActionVX();
    }
    
    /**
     * Empty hook; pets apply no property changes to the hero through it.
     */
    public void updateProCausedByPet(final XHero h) {
    }
    
    static {
        skillValueMap = new int[] { 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 1, 2, 3, 0, 1, 2, 3, 4, 5 };
        skillTypeMap = new int[] { 0, 0, 1, 1, 2, 7, 3, 3, 4, 4, 5, 5, 6, 6, 3, 3, 8, 8, 8, 8, 8, 8 };
        ACTION_ID_MAP = new short[] { 0, 1, 1, 2, 4, 0, 0, 0, 6 };
        CPet.GoodsPostion = new Vector();
        CPet.allPet = new Hashtable(5);
        // Default run speed until initProperty sets it from the action.
        CPet.VS_SP = 4;
        CPet.XLAniID = new short[6];
    }
}
