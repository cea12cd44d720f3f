/*
 * Defines the abstract base for every scene object: its placement, state, flags, team, animation
 * cursor, movement, collision, timed cut-scene playback and combat helpers. Per-object data lives
 * in two arrays. baseInfo is a short array indexed by the INFO_OBJ_* constants, and property is an
 * int array indexed by PRO_OBJ_*. init must run before almost any other method, because it
 * installs baseInfo and then calls the subclass's initProperty. Each tick, action() dispatches on
 * the stored state to the do* hooks, which subclasses override. Movement goes through
 * moveAStepTowards, which checks the map and the exact-collision boxes of other objects before
 * writing the position. The static *_OPEN switches, toggled by setRes from animation frame data,
 * are shared by all instances.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 * Subclasses must supply canBeChucked, canBeHurt, getSaveInfo, initProperty and setAction.
 * setState, setDirection and autoMove call setAction on every state or heading change.
 */
public abstract class XObject {

    /**
     * Class-level bits are read from CGame.classFlags at this object's class index through
     * checkClassFlag, not from the per-instance flag word.
     */
    public static final byte FL_CLASS_IS_BOSS = (byte) (1 << 4);
    public static final byte FL_CLASS_NEED_EXACT_COLLISION = (byte) (1 << 1);
    public static final byte FL_CLASS_IS_HERO = (byte) (1 << 2);
    public static final byte FL_CLASS_IS_ENEMY = (byte) (1 << 3);
    public static final byte FL_CLASS_IS_SYSTEM_OBJECT = (byte) 1;

    /**
     * Per-instance bits are stored in the short baseInfo[INFO_OBJ_FLAG] and use bits 0 to 15, as
     * FL_OBJ_LEGTH counts. Declaration order differs from bit order: FL_VISIBLE is bit 4 and
     * FL_NEED_SAVE is bit 5.
     */
    public static final int FL_flipX = 1 << 0;
    public static final int FL_CREATE = 1 << 1;
    public static final int FL_GLOBAL_LOGIC = 1 << 2;
    public static final int FL_DO_LOGIC = 1 << 3;
    public static final int FL_NEED_SAVE = 1 << 5;
    public static final int FL_VISIBLE = 1 << 4;
    public static final int FL_MY_TEAM = 1 << 6;
    public static final int FL_MY_KEY_TEAM = 1 << 7;
    public static final int FL_ENEMY_KEY_TEAM = 1 << 9;
    public static final int FL_ENEMY_TEAM = 1 << 8;
    public static final int FL_MID_TEAM = 1 << 10;
    public static final int FL_AUTOMOVE_IN_SCRIPT = 1 << 11;
    public static final int FL_INVINCIBILITY = 1 << 15;
    public static final int FL_INTO_DIE = 1 << 14;
    public static final int FL_FREEZE_SQUENCE = 1 << 12;
    public static final int FL_DEAD = 1 << 13;
    public static final byte FL_OBJ_LEGTH = 16;

    /**
     * Directions 0 to 7 share their values with ACT_MOVE_*, so a stored direction can be passed
     * straight to moveAStepTowards as a move action. getCounterDirection pairs each direction with
     * its opposite.
     */
    public static final byte DIR_LEFT = 0;
    public static final byte DIR_RIGHT = 1;
    public static final byte DIR_UP = 2;
    public static final byte DIR_DOWN = 3;
    public static final byte DIR_UP_LEFT = 4;
    public static final byte DIR_UP_RIGHT = 5;
    public static final byte DIR_DOWN_LEFT = 6;
    public static final byte DIR_DOWN_RIGHT = 7;

    /**
     * moveAStepTowards also accepts ACT_AIR, which takes its horizontal-only airborne branch, and
     * -1, which applies a raw offset.
     */
    public static final byte ACT_MOVE_LEFT = 0;
    public static final byte ACT_MOVE_RIGHT = 1;
    public static final byte ACT_MOVE_UP = 2;
    public static final byte ACT_MOVE_DOWN = 3;
    public static final byte ACT_MOVE_UP_LEFT = 4;
    public static final byte ACT_MOVE_UP_RIGHT = 5;
    public static final byte ACT_MOVE_DOWN_LEFT = 6;
    public static final byte ACT_MOVE_DOWN_RIGHT = 7;
    public static final byte ACT_ATTACK = 10;
    public static final byte ACT_EAT = 12;
    public static final byte ACT_RIDE = 13;
    public static final byte ACT_AIR = 14;
    public static final byte ACT_NONE = 100;

    /**
     * action() dispatches on these values. No state uses 4. ST_OBJ_AUTOMOVE sits outside the 0 to
     * 8 range and is entered only through setAutoMove.
     */
    public static final byte ST_OBJ_STOP = 0;
    public static final byte ST_OBJ_MOVE = 1;
    public static final byte ST_OBJ_WAIT = 2;
    public static final byte ST_OBJ_DIALOG = 3;
    public static final byte ST_OBJ_ATTACK = 5;
    public static final byte ST_OBJ_HURT = 6;
    public static final byte ST_OBJ_DEFENCE = 7;
    public static final byte ST_OBJ_DIE = 8;
    public static final byte ST_OBJ_LENGHT = 9;
    public static final byte ST_OBJ_AUTOMOVE = 100;

    /**
     * moveAStepTowards treats layer 100 (LAYER_SKY) specially. On that layer only enemies are
     * tested for horizontal collision, and vertical motion is never tested.
     */
    public static final short LAYER_BACK_GROUND = 0;
    public static final short LAYER_MIDDLE = 50;
    public static final short LAYER_SKY = 100;

    /**
     * Index 15 serves both as INFO_OBJ_BASE_LENGTH and as INFO_OBJ_DIR. An array of exactly 15
     * entries therefore has no direction or face slots, and setDirection and setFace check the
     * length before writing them.
     */
    public static final byte INFO_OBJ_CLASS_IDX = 0;
    public static final byte INFO_OBJ_ACTOR_ID = 1;
    public static final byte INFO_OBJ_FLAG = 2;
    public static final byte INFO_OBJ_STATE = 3;
    public static final byte INFO_OBJ_LAYER = 4;
    public static final byte INFO_OBJ_SCRIPT_ID = 5;
    public static final byte INFO_OBJ_ANIMATION_ID = 6;
    public static final byte INFO_OBJ_ACTION_ID = 7;
    public static final byte INFO_OBJ_X = 8;
    public static final byte INFO_OBJ_Y = 9;
    public static final byte INFO_OBJ_ACITVE_X0 = 10;
    public static final byte INFO_OBJ_ACTIVE_Y0 = 11;
    public static final byte INFO_OBJ_ACTIVE_X1 = 12;
    public static final byte INFO_OBJ_ACTIVE_Y1 = 13;
    public static final byte INFO_OBJ_DATA_ID = 14;
    public static final byte INFO_OBJ_BASE_LENGTH = 15;
    public static final byte INFO_OBJ_DIR = 15;
    public static final byte INFO_OBJ_FACE = 16;
    public static final byte INFO_OBJ_ACTIVE_TYPE = 17;
    public static final byte INFO_OBJ_ACTIVE_PARAM0 = 18;
    public static final byte INFO_OBJ_ACTIVE_PARAM1 = 19;
    public static final byte INFO_OBJ_BELONG = 20;
    public static final byte INFO_OBJ_LENGTH = 21;

    /**
     * The index 53 used in moveAStepTowards lies beyond PRO_OBJ_LENGTH, so any subclass hitting
     * that check must size property larger.
     */
    public static final byte PRO_OBJ_LEVEL = 0;
    public static final byte PRO_OBJ_MOVE_SPEED = 1;
    public static final byte PRO_OBJ_HP = 2;
    public static final byte PRO_OBJ_MAXHP = 3;
    public static final byte PRO_OBJ_MP = 4;
    public static final byte PRO_OBJ_MAXMP = 5;
    public static final byte PRO_OBJ_PHYSICS_ATTACK = 6;
    public static final byte PRO_OBJ_PHYSICS_DEFENCE = 7;
    public static final byte PRO_OBJ_CRITIAL = 8;
    public static final byte PRO_OBJ_EXP = 9;
    public static final byte PRO_OBJ_MONEY = 10;
    public static final byte PRO_OBJ_PPOINTS = 11;
    public static final byte PRO_LINK_PET = 12;
    public static final byte PRO_OBJ_RECOVERY_PROBABILITY = 13;
    public static final byte PRO_OBJ_LENGTH = 14;

    public static final int SHOW_DEC_HP_TIME = 30;

    /**
     * Counts objects whose script-driven auto move is still running. setAutoMove raises it when
     * addScript is set, and autoMove or doAutoMove lowers it when such an object stops.
     */
    public static byte autoMoveNumInScript;
    public static boolean isAllObjectActPause;
    public static boolean isAllObjectAniPause;

    public short conditionIndex;
    public byte[] curScriptConditions;
    /**
     * setState resets this to 0 on every state change, except in XBattleField instances.
     */
    public short logicRunTime;
    /**
     * Holds the state that was current before the last setState call.
     */
    public short preState;
    public byte hurtID;
    /**
     * Direction passed to moveAStepTowards by moveHurtDistance; setHurt stores it.
     */
    public short hurtMoveDirection;
    /**
     * Row of CGame.m_trailers[CGame.m_currentTrailerID] that this object follows. -1 disables
     * updateTrailer, and a keyframe carrying flag bit 8 sets it to -1.
     */
    int trailerIndex;
    /**
     * Keyframe index kept between calls so the search in updateTrailer resumes near where it last
     * stopped.
     */
    int trailerFrame;
    public byte attackID;
    public short[] shopNotNull;
    /**
     * init stores the caller's array itself, so every write through setXY, setFlag and the rest
     * changes that shared array.
     */
    public short[] baseInfo;
    /**
     * Target position from the last moveAStepTowards call, kept even when an axis was blocked. The
     * auto-move code reads it afterwards to snap onto the destination.
     */
    public short dstX, dstY;
    public short[] property_withNoTitle;
    public int[] property;
    /**
     * Lists the baseInfo indices for flag, state, layer, animation, action, position and
     * direction.
     */
    public static final byte[] SAVED_INFO_DEFAULT = new byte[]{
            INFO_OBJ_FLAG, INFO_OBJ_STATE, INFO_OBJ_LAYER,
            INFO_OBJ_ANIMATION_ID, INFO_OBJ_ACTION_ID, INFO_OBJ_X, INFO_OBJ_Y, INFO_OBJ_DIR
    };
    /**
     * asc[0] is the frame index within the current action and asc[1] is the tick within that
     * frame. Animation.updateActionSquenceController advances both, and setAnimationAction and
     * setASC reset them.
     */
    public short[] asc = new short[2];
    /**
     * getActivateBox refills and returns this one array, so a caller holding the result sees it
     * overwritten by the next call.
     */
    public short[] tempBox = new short[4];

    /**
     * Public frame index drawn above the object by showFaceInfo; -1 means nothing is drawn. It is
     * cleared back to -1 once CGame.drawPublicFrame returns true.
     */
    public int faceIndex = -1;
    public boolean isBoss;
    public short[] suitInfo;

    /**
     * Exact-collision rectangle that resolveExactCollision shifts by each tentative step. It stays
     * shifted when the step is clear and is shifted back when the step hits something.
     */
    public short[] moveECBox = new short[4];
    public static final short[] DEFAULT_EXACT_COLLISION = new short[]{-10, -10, 4, 4};

    /**
     * Counts animation ticks since the last setAnimationAction. isActionOver requires it to be
     * above 0, so an action just set to frame 0 is not reported as finished.
     */
    public int logTime;

    public boolean isInAir_hurt = false;

    /**
     * setState writes the new state into cutInState and the old one into cutOutState;
     * clearCutInOutState sets both to -1.
     */
    public int cutInState;
    public int cutOutState;
    /**
     * Staging values: setDir copies for_dir into the direction slot and setFace copies nextFace
     * into the face slot.
     */
    public short for_dir;
    public short nextFace;

    public boolean collisionDie = false;
    public static int[] shankCount = new int[16];

    public byte[][] currentConducts;

    public byte[][] currentConditions;

    /**
     * Direction and facing applied when an auto move finishes.
     */
    public short autoEndMoveDir;
    /**
     * Number of auto-move steps in which moveAStepTowards reported no axis free. At 4 the auto
     * move gives up and the object stops where it is.
     */
    public int autoMoveDirChangeCounter;
    public short autoMoveEndX;
    public short autoMoveEndY;
    /**
     * Read by scanScript right after CGame.scanScript to learn whether a script took control of
     * the object.
     */
    public boolean isInScriptRunning;
    public boolean isObjectActPause;
    public boolean isObjectAniPause;
    public boolean isinvincible;
    public short scanStartSubScriptID;
    /**
     * initLoopID fills slot 0 with the dealer's equipment IDs and slot 1 with its goods IDs;
     * getLoopEquipID and getLoopGoodsID draw from them.
     */
    public short[][] showGoods_shopUI = new short[6][];

    public XObject() {
    }

    /**
     * 处理硬碰撞
     *
     * @param horizontal 是否为水平方向的偏移
     * @param offset     偏移量
     * @return 是否发生碰撞
     */
    private boolean resolveExactCollision(boolean horizontal, int offset) {
        // Shifts moveECBox by the step on one axis and tests it against the hero first, then
        // against the other objects. On a hit the shift is undone and true is returned. On a miss
        // the box keeps the shift, so it follows the position moveAStepTowards is about to write.
        boolean hit = false;
        // Objects whose class lacks FL_CLASS_NEED_EXACT_COLLISION never block and never have their
        // box moved.
        if (!checkClassFlag(FL_CLASS_NEED_EXACT_COLLISION)) {
            return hit;
        }

        int count = 0;
        translateExactCollisionBox(horizontal ? offset : 0, horizontal ? 0 : offset);
        // The hero counts only when it is not this object, is visible and has exact collision on
        // its class.
        if (CGame.curHero != null && CGame.curHero != this && CGame.curHero.checkFlag(FL_VISIBLE) && CGame.curHero.checkClassFlag(FL_CLASS_NEED_EXACT_COLLISION)) {
            if (Tools.isRectIntersect(moveECBox, CGame.curHero.moveECBox)) {
                count++;
            }
        }
        if (count == 0) {//先判断主角
            //没有就再判断其他对象
            for (int i = CGame.objList.length; --i > 0; ) {
                if (CGame.objList[i] == null || CGame.objList[i] == this) {
                    continue;
                }
                if (CGame.objList[i].checkFlag(FL_VISIBLE) && CGame.objList[i].checkClassFlag(FL_CLASS_NEED_EXACT_COLLISION)) {
                    if (Tools.isRectIntersect(moveECBox, CGame.objList[i].moveECBox)) {
                        count++;
                    }
                    // The scan stops at the first overlap, so count ends as 0 or 1.
                    if (count > 0) {
                        break;
                    }
                }
            }
        }
        if (count != 0) {
            hit = true;
            // Undoing the shift keeps the box aligned with the position, which stays unchanged on
            // this axis.
            translateExactCollisionBox(horizontal ? -offset : 0, horizontal ? 0 : -offset);
        }
        return hit;
    }

    /**
     * Static form that tests a raw class-flag word. It returns true when any bit of the mask is
     * set.
     */
    public static final boolean checkClassFlag(int m_classFlags, int flag) {
        return ((m_classFlags & flag) != 0);
    }

    /**
     * 根据当前方向参数alDirection计算当前玩家的反方向 <p>
     * // param alDirection 当前玩家的方向
     * //return 当前玩家的反方向
     */
    public static final byte getCounterDirection(int alDirection) {
        // Maps each of the eight directions to its opposite; for example, 4 (up-left) gives 7
        // (down-right). Any value outside 0 to 7 returns -1.
        byte direction = -1;
        switch (alDirection) {
            case 0:
                direction = 1;
                break;
            case 1:
                direction = 0;
                break;
            case 2:
                direction = 3;
                break;
            case 3:
                direction = 2;
                break;
            case 4:
                direction = 7;
                break;
            case 5:
                direction = 6;
                break;
            case 6:
                direction = 5;
                break;
            case 7:
                direction = 4;
                break;
        }
        return direction;
    }

    public static final short getDirectionAngle(int direction) {
        // Left gives 180, up gives 270 and down gives 90. Right, diagonals and anything else give
        // 0.
        short angle = 0;
        switch (direction) {
            case 0:
                angle = 180;
                break;
            case 2:
                angle = 270;
                break;
            case 3:
                angle = 90;
                break;
        }
        return angle;
    }

    public static final short getDirectionTo(int dstX, int dstY) {
        // The value from Tools.arcTan is split into four sectors: 32 to 96 is down, 97 to 160 is
        // left, 161 to 223 is up, and everything else is right. For example, 128 returns DIR_LEFT
        // (0).
        int angle = Tools.arcTan(dstX, dstY);
        if (32 <= angle && angle <= 96) {
            return 3;
        } else if (96 < angle && angle <= 160) {
            return 0;
        } else if (160 < angle && angle < 224) {
            return 2;
        }
        return 1;
    }

    /**
     * Effect switches shared by all objects. setRes toggles them and openAll clears them.
     */
    public static boolean SHAKE_OPEN, SLOW_OPEN, SLEEP_OPEN, DIR_OPEN,
            SLEEP2_OPEN, BLACK_OPEN, RED_OPEN, WHITE_OPEN, OPENALL_OPEN,
            ENLARGE_OPEN;
    /**
     * Codes matched by setRes, which receives them from an animation frame's reserve value through
     * isAttackFrame. SYS_MOVE_4 has no case there and is ignored.
     */
    public static final int SYS_MOVE_4 = 3;
    public static final int SYS_MOVE4 = 4;
    public static final int SYS_DIR = 2;
    public static final int SYS_ENLARGE = 7;
    public static final int SYS_RES_SHAKE = 8;
    public static final int SYS_RES_SLOW = 9;
    public static final int SYS_RES_SLEEP = 10;
    public static final int SYS_RES_SLEEP2 = 11;
    public static final int SYS_RES_BLACK = 12;
    public static final int SYS_RES_RED = 13;
    public static final int SYS_RES_WHITE = 14;
    public static final int SYS_RES_OPENALL = 15;

    public static void openAll() {
        // Clears every switch except ENLARGE_OPEN and sets Map.alpha to 0. FPS_RATE goes back to
        // 50 only when slow mode was on, so an unrelated rate is left alone.
        SHAKE_OPEN = false;
        if (SLOW_OPEN) {
            CGame.FPS_RATE = 50;
        }
        SLOW_OPEN = false;
        SLEEP_OPEN = false;
        SLEEP2_OPEN = false;
        BLACK_OPEN = false;
        RED_OPEN = false;
        WHITE_OPEN = false;
        OPENALL_OPEN = false;
        DIR_OPEN = false;
        Map.alpha = 0;
    }

    public static void setRes(int r) {
        // Most codes flip a switch, so sending the same code twice restores the old state. For
        // example, 9 with slow mode off sets FPS_RATE to 150, and a second 9 sets it back to 50.
        // SYS_ENLARGE only sets its switch, SYS_RES_SHAKE starts a shake through
        // CGame.setSysShakeScreen, and unknown codes do nothing.
        switch (r) {
            case SYS_ENLARGE:
                ENLARGE_OPEN = true;
                break;
            case SYS_RES_SHAKE:
                CGame.setSysShakeScreen(1, 400);
                break;
            case SYS_RES_SLOW:
                SLOW_OPEN = !SLOW_OPEN;
                if (SLOW_OPEN) {
                    CGame.FPS_RATE = 150;
                } else {
                    CGame.FPS_RATE = 50;
                }
                break;
            case SYS_DIR:
            // DIR_OPEN is read and cleared by moveAttackDistance, which then pushes the object
            // backwards instead of forwards.
            case SYS_MOVE4:
                DIR_OPEN = !DIR_OPEN;
                break;
            case SYS_RES_SLEEP:
                SLEEP_OPEN = !SLEEP_OPEN;
                break;
            case SYS_RES_SLEEP2:
                SLEEP2_OPEN = !SLEEP2_OPEN;
                break;
            case SYS_RES_BLACK:
                BLACK_OPEN = !BLACK_OPEN;
                break;
            case SYS_RES_RED:
                RED_OPEN = !RED_OPEN;
                break;
            case SYS_RES_WHITE:
                WHITE_OPEN = !WHITE_OPEN;
                break;
            case SYS_RES_OPENALL:
                openAll();
                break;
        }
    }

    /**
     * 按当前 Trailer 时间更新对象的状态与坐标
     */
    void updateTrailer() {
        // Each trailer row is a run of 9-byte keyframes. Bytes 0–1 hold the time, byte 2 the
        // action ID, byte 3 the caption ID (negative means none), bytes 4–5 x, bytes 6–7 y, and
        // byte 8 the flag bits. Flag bit 1 faces left, bit 2 or 4 hides the object (4 also stops
        // its logic), and bit 8 ends the trailer for this object.
        if (trailerIndex == -1) {
            return;
        }

        int currentTrailerID = CGame.m_currentTrailerID;
        byte[] trailer = null;

        try {
            trailer = CGame.m_trailers[currentTrailerID][trailerIndex];
        } catch (Exception exception) {

        }

        // For example, a 27-byte row holds 3 keyframes.
        int keyFrameCount = trailer.length / 9;
        int groupFrameStart;

        // Walks trailerFrame backwards or forwards until the trailer timer either equals a
        // keyframe's time, in which case that keyframe is applied, or lies between the current
        // keyframe and the next one.
        while (true) {
            groupFrameStart = trailerFrame * 9;
            int flag = trailer[groupFrameStart + 8];

            if (CGame.m_currentTrailerTimer == CGame.CombineShort(trailer[groupFrameStart + 0], trailer[groupFrameStart + 0 + 1])) {
                // Keyframe effects run only on calls where CGame.m_currentTrailerTimerX3 is a
                // multiple of 3, so repeated calls within one timer value do not reapply them.
                if (CGame.m_currentTrailerTimerX3 % 3 == 0) {
                    // XSysTrailer instances keep their own visibility and facing; only position,
                    // caption and action come from the keyframe.
                    if (!(this instanceof XSysTrailer)) {//必须是原来实例。
                        if ((((flag & 2) == 2)) || ((flag & 4) == 4)) {
                            clearFlag(FL_VISIBLE);
                            if ((flag & 4) == 4) {
                                clearFlag(FL_DO_LOGIC);
                            }
                        } else {
                            setFlag(FL_VISIBLE);
                        }
                        // Flag bit 1 clear means heading and face right (1); set means left (0).
                        // setAction runs after both are staged so it sees the new heading.
                        if ((flag & 1) != 1) {
                            for_dir = 1;
                            setDir();
                            nextFace = 1;
                            setFace();
                            setAction();
                        } else {
                            for_dir = 0;
                            setDir();
                            nextFace = 0;
                            setFace();
                            setAction();
                        }
                    }
                    // The end mark returns before the position is written, so the object stays
                    // where the previous keyframe left it.
                    if ((flag & 8) == 8) {// 消失标记
                        trailerIndex = -1;
                        return;
                    }
                    int animationSquenceID = trailer[groupFrameStart + 2] & 255;

                    // On an exact keyframe match the position snaps to the keyframe's coordinates.
                    baseInfo[INFO_OBJ_X] = CGame.CombineShort(trailer[groupFrameStart + 4], trailer[groupFrameStart + 4 + 1]);
                    baseInfo[INFO_OBJ_Y] = CGame.CombineShort(trailer[groupFrameStart + 6], trailer[groupFrameStart + 6 + 1]);

                    byte s = trailer[groupFrameStart + 3];
                    boolean shouldShowStr = (s >= 0);

                    // Only objects whose class AI ID equals 1 publish the caption to
                    // CGame.trailerShowStrID; -1 clears it.
                    if (CGame.classAIIDs[baseInfo[INFO_OBJ_CLASS_IDX]] == 1) {
                        if (shouldShowStr) {
                            CGame.trailerShowStrID = s;
                        } else {
                            CGame.trailerShowStrID = -1;
                        }
                    }

                    // Restarts the keyframe's action at frame 0 and lifts any sequence freeze.
                    setAnimationAction((short) animationSquenceID);
                }
                break;
            }
            // The search also stops once the timer is past the last keyframe's time, leaving
            // trailerFrame where it is.
            if (CGame.m_currentTrailerTimer > CGame.CombineShort(trailer[trailer.length - 9 + 0], trailer[trailer.length - 9 + 0 + 1]) ||
                    (CGame.m_currentTrailerTimer > CGame.CombineShort(trailer[groupFrameStart + 0], trailer[groupFrameStart + 0 + 1]) &&
                            CGame.m_currentTrailerTimer < CGame.CombineShort(trailer[groupFrameStart + 9 + 0], trailer[groupFrameStart + 9 + 0 + 1]))) {
                break;
            }
            // When the timer is before the current keyframe, the search steps back. Running off
            // the front hides the object and parks the index at 0.
            if (CGame.m_currentTrailerTimer < CGame.CombineShort(trailer[groupFrameStart + 0], trailer[groupFrameStart + 0 + 1])) {
                trailerFrame--;
                if (trailerFrame < 0) {
                    clearFlag(FL_VISIBLE);
                    trailerFrame = 0;
                    return;
                }
            } else if (CGame.m_currentTrailerTimer >= CGame.CombineShort(trailer[groupFrameStart + 9 + 0], trailer[groupFrameStart + 9 + 0 + 1])) {
                trailerFrame++;
            }
        }

        // Interpolation runs only when a next keyframe exists. For example, a keyframe at time 10
        // with x=100 and the next at time 20 with x=200, at X3 timer 45, give allTime=30,
        // nowTime=15 and x=100+100*15/30=150.
        if (trailerFrame < keyFrameCount - 1) {
            short sfp4X = CGame.CombineShort(trailer[groupFrameStart + 4], trailer[groupFrameStart + 4 + 1]);
            short sfp4Y = CGame.CombineShort(trailer[groupFrameStart + 6], trailer[groupFrameStart + 6 + 1]);
            short sfspfp4X = CGame.CombineShort(trailer[groupFrameStart + 4 + 9], trailer[groupFrameStart + 4 + 9 + 1]);
            short sfspfp4Y = CGame.CombineShort(trailer[groupFrameStart + 6 + 9], trailer[groupFrameStart + 6 + 9 + 1]);
            int allTime = (CGame.CombineShort(trailer[groupFrameStart + 9 + 0], trailer[groupFrameStart + 9 + 0 + 1]) - CGame.CombineShort(trailer[groupFrameStart + 0], trailer[groupFrameStart + 0 + 1])) * 3;
            int nowTime = CGame.m_currentTrailerTimerX3 - CGame.CombineShort(trailer[groupFrameStart + 0], trailer[groupFrameStart + 0 + 1]) * 3;

            //在当前关键帧与下一关键帧之间插值坐标
            baseInfo[INFO_OBJ_X] = (short) (sfp4X + (sfspfp4X - sfp4X) * (int) nowTime / allTime);
            baseInfo[INFO_OBJ_Y] = (short) (sfp4Y + (sfspfp4Y - sfp4Y) * (int) nowTime / allTime);
        }
    }

    public boolean action() {
        // isOver is never changed, so action() always returns false. States 4 and any unknown
        // value run no hook.
        boolean isOver = false;

        switch (baseInfo[INFO_OBJ_STATE]) {
            case ST_OBJ_STOP:
                doStop();
                break;

            case ST_OBJ_MOVE:
                doMove();
                break;

            case ST_OBJ_WAIT:
                doWait();
                break;

            case ST_OBJ_DIALOG:
                doDialog();
                break;

            case ST_OBJ_ATTACK:
                doAttack();
                break;

            case ST_OBJ_HURT:
                doHurt();
                break;

            case ST_OBJ_DEFENCE:
                doDefence();
                break;

            case ST_OBJ_DIE:
                doDie();
                break;

            case ST_OBJ_AUTOMOVE:
                doAutoMove();
                break;
        }
        return isOver;
    }

    public void activeMyself() {
        // Opposite of suspend: makes the object drawable and lets its logic run again.
        setFlag(FL_VISIBLE);
        setFlag(FL_DO_LOGIC);
    }

    public void addHP(int addHP) {
        // A negative amount deals damage; the result is clamped to 0 through max HP by adjustHPMP.
        property[2] += addHP;
        adjustHPMP();
    }

    public void addMP(int addMP) {
        property[4] += addMP;
        adjustHPMP();
    }

    public void addMoney(int addMoney) {

    }

    /**
     * 把 HP、MP 限制在 0 与最大值之间
     */
    public final void adjustHPMP() {
        // For example, HP 120 with max 100 becomes 100, and HP -5 becomes 0. MP is clamped the
        // same way against its own maximum.
        if (property[PRO_OBJ_HP] < 0) {
            property[PRO_OBJ_HP] = 0;
        } else if (property[PRO_OBJ_HP] > property[PRO_OBJ_MAXHP]) {
            property[PRO_OBJ_HP] = (short) property[PRO_OBJ_MAXHP];
        }
        if (property[PRO_OBJ_MP] < 0) {
            property[PRO_OBJ_MP] = 0;
        } else if (property[PRO_OBJ_MP] > property[PRO_OBJ_MAXMP]) {
            property[PRO_OBJ_MP] = (short) property[PRO_OBJ_MAXMP];
        }
    }

    public final void autoMove() {
        // Drives the object toward (autoMoveEndX, autoMoveEndY) one axis at a time: x until it
        // matches, then y. The step speed is forced to 4. From x=10 toward x=20, the object moves
        // to 14 and then 18, and the next step's target of 22 overshoots, so it snaps to 20.
        int changeDir;

        if (baseInfo[INFO_OBJ_X] < autoMoveEndX) {
            changeDir = DIR_RIGHT;
        } else if (baseInfo[INFO_OBJ_X] > autoMoveEndX) {
            changeDir = DIR_LEFT;
        } else if (baseInfo[INFO_OBJ_Y] < autoMoveEndY) {
            changeDir = DIR_DOWN;
        } else if (baseInfo[INFO_OBJ_Y] > autoMoveEndY) {
            changeDir = DIR_UP;
        } else {
            changeDir = DIR_RIGHT;
        }

        // Skipping an unchanged heading avoids running setAction on every step.
        if (changeDir != baseInfo[INFO_OBJ_DIR]) {
            setDirection((short) changeDir);
        }

        nextFace = getFaceWithDir((short) changeDir);
        setFace();

        // The forced speed is not restored, so property[PRO_OBJ_MOVE_SPEED] stays 4 afterwards.
        property[PRO_OBJ_MOVE_SPEED] = 4;
        // A step in which neither axis moved counts toward the four-failure limit.
        if (!moveAStepTowards(baseInfo[INFO_OBJ_DIR], 0, 0)) {
            autoMoveDirChangeCounter++;
        }

        // 对齐坐标
        switch (baseInfo[INFO_OBJ_DIR]) {
            case ACT_MOVE_LEFT:
                if (dstX < autoMoveEndX) {
                    baseInfo[INFO_OBJ_X] = autoMoveEndX;
                }
                break;

            case ACT_MOVE_RIGHT:
                if (dstX > autoMoveEndX) {
                    baseInfo[INFO_OBJ_X] = autoMoveEndX;
                }
                break;

            case ACT_MOVE_UP:
                if (dstY < autoMoveEndY) {
                    baseInfo[INFO_OBJ_Y] = autoMoveEndY;
                }
                break;

            case ACT_MOVE_DOWN:
                if (dstY > autoMoveEndY) {
                    baseInfo[INFO_OBJ_Y] = autoMoveEndY;
                }
                break;
        }

        // Arrival or four blocked steps end the move. The object switches to ST_OBJ_STOP, takes
        // the final direction and facing, and releases its count in autoMoveNumInScript if a
        // script started the move.
        if (autoMoveDirChangeCounter >= 4
                || (baseInfo[INFO_OBJ_X] == autoMoveEndX && baseInfo[INFO_OBJ_Y] == autoMoveEndY)) {
            setState((short) ST_OBJ_STOP);

            setDirection(autoEndMoveDir);
            nextFace = getFaceWithDir(autoEndMoveDir);
            setFace();

            if (checkFlag(FL_AUTOMOVE_IN_SCRIPT)) {
                clearFlag(FL_AUTOMOVE_IN_SCRIPT);
                autoMoveNumInScript--;
            }
        }
    }

    /**
     * 判断是否可被投掷
     *
     * @return
     */
    public abstract boolean canBeChucked();

    /**
     * 判断是否可被攻击
     *
     * @return
     */
    public abstract boolean canBeHurt();

    public final boolean checkClassFlag(int flag) {
        // Looks up the class flag word by the object's class index in CGame.classFlags.
        return checkClassFlag(CGame.classFlags[baseInfo[INFO_OBJ_CLASS_IDX]], flag);
    }

    public final boolean checkFlag(int flag) {
        // Returns true when any bit of the mask is set, so a combined mask tests "any of".
        return (baseInfo[INFO_OBJ_FLAG] & flag) != 0;
    }

    /**
     * 清角色cutIn 与 cutOut 的状态
     */
    public void clearCutInOutState() {
        cutInState = -1;
        cutOutState = -1;
    }

    public final void clearFlag(int flag) {
        // The compound assignment narrows the result back to short, so bit 15 flags work without
        // an explicit cast.
        baseInfo[INFO_OBJ_FLAG] &= ~flag;
    }

    /**
     * The do* hooks are empty here; action() calls the one matching the current state, and
     * subclasses override them.
     */
    public void doAttack() {
    }

    public void doAutoMove() {

        // Unlike autoMove, this keeps the stored heading and speed. changeDirX only decides the
        // facing, and it defaults to right (1) once the object sits on the destination.
        int changeDirX = 1;

        if (baseInfo[INFO_OBJ_X] < autoMoveEndX) {
            changeDirX = DIR_RIGHT;
        } else if (baseInfo[INFO_OBJ_X] > autoMoveEndX) {
            changeDirX = DIR_LEFT;
        } else if (baseInfo[INFO_OBJ_Y] < autoMoveEndY) {
            changeDirX = DIR_DOWN;
        } else if (baseInfo[INFO_OBJ_Y] > autoMoveEndY) {
            changeDirX = DIR_UP;
        }

        nextFace = getFaceWithDir((short) changeDirX);
        setFace();

        // The step uses the existing baseInfo[INFO_OBJ_DIR], which setAutoMove does not change, so
        // the caller must set a heading that leads to the destination.
        if (!moveAStepTowards(baseInfo[INFO_OBJ_DIR], 0, 0)) {
            autoMoveDirChangeCounter++;
        }

        // 对齐坐标
        switch (baseInfo[INFO_OBJ_DIR]) {
            case ACT_MOVE_LEFT:
                if (dstX < autoMoveEndX) {
                    baseInfo[INFO_OBJ_X] = autoMoveEndX;
                }
                break;

            case ACT_MOVE_RIGHT:
                if (dstX > autoMoveEndX) {
                    baseInfo[INFO_OBJ_X] = autoMoveEndX;
                }
                break;

            case ACT_MOVE_UP:
                if (dstY < autoMoveEndY) {
                    baseInfo[INFO_OBJ_Y] = autoMoveEndY;
                }
                break;

            case ACT_MOVE_DOWN:
                if (dstY > autoMoveEndY) {
                    baseInfo[INFO_OBJ_Y] = autoMoveEndY;
                }
                break;
        }

        // Same finishing rule as autoMove: arrival or four blocked steps stop the move and release
        // the script count.
        if (autoMoveDirChangeCounter >= 4
                || (baseInfo[INFO_OBJ_X] == autoMoveEndX && baseInfo[INFO_OBJ_Y] == autoMoveEndY)) {
            setState((short) ST_OBJ_STOP);

            setDirection(autoEndMoveDir);
            nextFace = getFaceWithDir(autoEndMoveDir);
            setFace();

            if (checkFlag(FL_AUTOMOVE_IN_SCRIPT)) {
                clearFlag(FL_AUTOMOVE_IN_SCRIPT);
                autoMoveNumInScript--;
            }
        }
    }

    public void doDefence() {
    }

    public void doDialog() {
    }

    public void doDie() {
    }

    public void doHurt() {
    }

    public void doMove() {
    }

    public void doStop() {
    }

    public void doWait() {
    }

    public int getActionAX() {
        // Unlike getActionVX, these delegates have no guard for a missing animation.
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getActionAX(baseInfo[INFO_OBJ_ACTION_ID]);
    }

    public int getActionAY() {
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getActionAY(baseInfo[INFO_OBJ_ACTION_ID]);
    }

    public int getActionVX() {
        // Returns 0 when the animation is not loaded or the lookup throws; the exception is only
        // printed.
        Animation animation = CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]];
        int vX = 0;
        if (animation != null) {
            try {
                vX = animation.getActionVX(baseInfo[INFO_OBJ_ACTION_ID]);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return vX;
    }

    public int getActionVY() {
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getActionVY(baseInfo[INFO_OBJ_ACTION_ID]);
    }

    public final short[] getActivateBox() {
        // The corners come straight from baseInfo, already in map coordinates, and are written
        // into the shared tempBox.
        tempBox[0] = baseInfo[INFO_OBJ_ACITVE_X0];
        tempBox[1] = baseInfo[INFO_OBJ_ACTIVE_Y0];
        tempBox[2] = baseInfo[INFO_OBJ_ACTIVE_X1];
        tempBox[3] = baseInfo[INFO_OBJ_ACTIVE_Y1];
        return tempBox;
    }

    public int getAllSquenceCount() {
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getAllSquenceCount(baseInfo[INFO_OBJ_ACTION_ID]);
    }

    public int getAllSquenceIndex() {
        // asc is passed along so the animation can compute the position within the whole action.
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getAllSquenceIndex(baseInfo[INFO_OBJ_ACTION_ID], asc);
    }

    public final Animation getAnimation() {
        // Returns null for a negative animation ID, or for an ID whose slot was never loaded; the
        // second case also prints a diagnostic with the actor and class IDs.
        Animation animation = null;
        short animationID = baseInfo[INFO_OBJ_ANIMATION_ID];
        if (animationID >= 0) {
            animation = CGame.animations[animationID];
            if (animation == null) {
                System.out.println(">>ERROR：动画资源没有载入 =null!! getAnimation(): Cant paint! maybe you don't set \"Pack Anim?\" to \"No\"!! Or you dont select this animation into this scene! Or has error in load animation\n"
                        + "\tactorID=" + baseInfo[INFO_OBJ_ACTOR_ID] + "\n" + "\tclassID=" + baseInfo[INFO_OBJ_CLASS_IDX]);
            }
        }
        return animation;
    }

    public short[] getAttackBox() {
        // Box type 2 comes from the current action and frame. Its x extents are mirrored when the
        // object faces 0 and then moved to map coordinates. For example, x range -5 to 15 becomes
        // -15 to 5 before being offset by the object's position.
        short[] ECBox = CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getBoxesInfo((byte) 2,
                baseInfo[INFO_OBJ_ACTION_ID], asc[0]);

        // Mirroring also applies when baseInfo has no face slot. When both x extents are 0, the
        // swap leaves them unchanged.
        if ((ECBox[0] == 0 && ECBox[0] == ECBox[2]) || baseInfo.length <= INFO_OBJ_FACE || (baseInfo[INFO_OBJ_FACE] == 0)) {
            short temp = ECBox[0];
            ECBox[0] = (short) -ECBox[2];
            ECBox[2] = (short) -temp;
        }

        Tools.translate2MapCoordinate(ECBox, baseInfo[INFO_OBJ_X], baseInfo[INFO_OBJ_Y]);
        return ECBox;
    }

    public short[] getAttackBox(boolean isLeftAndRight) {
        short[] ECBox = CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getBoxesInfo((byte) 2,
                baseInfo[INFO_OBJ_ACTION_ID], asc[0]);

        if (isLeftAndRight) {
            // With isLeftAndRight set, the face test is inverted: the box is mirrored when the
            // face is not 0.
            if ((ECBox[0] == 0 && ECBox[0] == ECBox[2]) || baseInfo.length <= INFO_OBJ_FACE || (baseInfo[INFO_OBJ_FACE] != 0)) {
                short temp = ECBox[0];
                ECBox[0] = (short) -ECBox[2];
                ECBox[2] = (short) -temp;
            }
        } else {
            if ((ECBox[0] == 0 && ECBox[0] == ECBox[2]) || baseInfo.length <= INFO_OBJ_FACE || (baseInfo[INFO_OBJ_FACE] == 0)) {
                short temp = ECBox[0];
                ECBox[0] = (short) -ECBox[2];
                ECBox[2] = (short) -temp;
            }
        }

        Tools.translate2MapCoordinate(ECBox, baseInfo[INFO_OBJ_X], baseInfo[INFO_OBJ_Y]);
        return ECBox;
    }

    public int getAttackFrameHurtID() {
        // Per-frame attack data is read for the current frame asc[0] of the current action.
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getAttackFrameHurtID(
                baseInfo[INFO_OBJ_ACTION_ID], asc[0]);
    }

    public int getAttackFrameMoveDistance() {
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]]
                .getAttackFrameMoveDistance(baseInfo[INFO_OBJ_ACTION_ID], asc[0]);
    }

    public int getAttackFrameReserve() {
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]]
                .getAttackFrameReserve(baseInfo[INFO_OBJ_ACTION_ID], asc[0]);
    }

    public final int getAttackFrameSkipNum() {
        return CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]]
                .getAttackFrameSkipNum(baseInfo[INFO_OBJ_ACTION_ID], asc[0]);
    }

    public short getAttackPower() {
        // Narrows the int attack stat to short.
        return (short) property[PRO_OBJ_PHYSICS_ATTACK];
    }

    public final byte getBackDirection() {
        return getCounterDirection(baseInfo[INFO_OBJ_DIR]);
    }

    public final short[] getCollisionBox() {
        // Returns null when the animation is missing, so callers such as showHPMPInfo depend on it
        // being loaded.
        if (CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]] == null) {
            return null;
        }

        // Box type 1 is the body box, mirrored and offset by the same rule as getAttackBox.
        short[] ECBox = CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getBoxesInfo((byte) 1,
                baseInfo[INFO_OBJ_ACTION_ID], asc[0]);

        if ((ECBox[0] == 0 && ECBox[0] == ECBox[2]) || baseInfo.length <= INFO_OBJ_FACE || (baseInfo[INFO_OBJ_FACE] == 0)) {
            short temp = ECBox[0];
            ECBox[0] = (short) -ECBox[2];
            ECBox[2] = (short) -temp;
        }

        Tools.translate2MapCoordinate(ECBox, baseInfo[INFO_OBJ_X], baseInfo[INFO_OBJ_Y]);
        return ECBox;
    }

    public short[] getDefaultAttackBox() {
        // A fixed box from -10,-10 to 20,20 relative to the object, then placed at the object's
        // position.
        short[] ECBox = new short[]{-10, -10, 20, 20};
        Tools.translate2MapCoordinate(ECBox, baseInfo[INFO_OBJ_X], baseInfo[INFO_OBJ_Y]);
        return ECBox;
    }

    public short[] getDefaultCollisionBox() {
        short[] ECBox = new short[]{-10, -10, 20, 20};
        Tools.translate2MapCoordinate(ECBox, baseInfo[INFO_OBJ_X], baseInfo[INFO_OBJ_Y]);
        return ECBox;
    }

    /**
     * 当前对象面对面的方向
     *
     * @return 面向的方向
     */
    public final short getDirFaceWith(int otherX, int otherY) {
        // Passes the vector from this object to the point into getDirectionTo.
        return getDirectionTo(otherX - baseInfo[INFO_OBJ_X], otherY - baseInfo[INFO_OBJ_Y]);
    }

    public final short getDirFaceWith(XObject otherObj) {
        return getDirectionTo(otherObj.baseInfo[INFO_OBJ_X] - baseInfo[INFO_OBJ_X], otherObj.baseInfo[INFO_OBJ_Y]
                - baseInfo[INFO_OBJ_Y]);
    }

    public short getDirWithFace(short face) {
        // Any face other than 1 is treated as left.
        if (face != DIR_RIGHT) {
            return DIR_LEFT;
        }
        return DIR_RIGHT;
    }

    public short getFaceWithDir(short dir) {
        // Pure up and down, and unknown values, give face 0.
        short returnVal = 0;

        switch (dir) {
            case ACT_MOVE_RIGHT:
            case ACT_MOVE_UP_RIGHT:
            case ACT_MOVE_DOWN_RIGHT:
                returnVal = 1;
                break;

            case ACT_MOVE_LEFT:
            case ACT_MOVE_UP_LEFT:
            case ACT_MOVE_DOWN_LEFT:
                returnVal = 0;
                break;
        }

        return returnVal;
    }

    public final byte getLeftDirection() {
        // Gives the direction on the object's left-hand side: heading left gives down, right gives
        // up, up gives left, and down gives right. Diagonals and other values give -1.
        byte leftID = -1;
        switch (baseInfo[INFO_OBJ_DIR]) {
            case 0:
                leftID = 3;
                break;

            case 1:
                leftID = 2;
                break;

            case 2:
                leftID = 0;
                break;

            case 3:
                leftID = 1;
                break;
            default:
                break;
        }
        return leftID;
    }

    public short getLeftOrRight(int au16SrcMoveX, int au16X) {
        // Returns 1 when the first coordinate is greater than the second, otherwise 0.
        if (au16SrcMoveX > au16X) {
            return 1;
        }

        return 0;
    }

    public short getLoopEquipID() {

        // Picks an entry at random from slot 0, so initLoopID must have run first.
        int index = Tools.random(0, showGoods_shopUI[0].length - 1);

        return showGoods_shopUI[0][index];
    }

    public short getLoopGoodsID() {

        int index = Tools.random(0, showGoods_shopUI[1].length - 1);

        return showGoods_shopUI[1][index];
    }

    public XObject getMyAim() {
        // Returns the nearest target that can be hurt, by Manhattan distance (|dx|+|dy|), starting
        // from a limit of 10000 that only shorter distances beat. An enemy at distance 30+40=70
        // wins over one at 90. Enemy-team objects search the heroes and then the own-team list.
        // Own-team objects search the enemy list. Any other object gets null.
        XObject obj = null;
        int d = 10000;
        if (isEnemyTeam()) {
            for (int j = CGame.heros.length; --j >= 0; ) {
                if (CGame.heros[j] != null) {
                    if (!CGame.heros[j].canBeHurt()) {
                        continue;
                    }
                    int disX = baseInfo[INFO_OBJ_X] - CGame.heros[j].baseInfo[INFO_OBJ_X];
                    int disY = baseInfo[INFO_OBJ_Y] - CGame.heros[j].baseInfo[INFO_OBJ_Y];
                    disX = (disX < 0) ? -disX : disX;
                    disY = (disY < 0) ? -disY : disY;
                    int dis = disX + disY;
                    if (dis < d) {
                        d = dis;
                        obj = CGame.heros[j];
                    }
                }
            }
            // CGame.pActorMyTeam is the number of valid entries in CGame.actorMyTeam, whose values
            // are indices into CGame.objList.
            for (int j = CGame.pActorMyTeam; --j >= 0; ) {
                if (CGame.objList[CGame.actorMyTeam[j]] == null) {
                    continue;
                }
                if (!CGame.objList[CGame.actorMyTeam[j]].canBeHurt()) {
                    continue;
                }
                int disX = baseInfo[INFO_OBJ_X] - CGame.objList[CGame.actorMyTeam[j]].baseInfo[INFO_OBJ_X];
                int disY = baseInfo[INFO_OBJ_Y] - CGame.objList[CGame.actorMyTeam[j]].baseInfo[INFO_OBJ_Y];
                disX = (disX < 0) ? -disX : disX;
                disY = (disY < 0) ? -disY : disY;
                int dis = disX + disY;
                if (dis < d) {
                    d = dis;
                    obj = CGame.objList[CGame.actorMyTeam[j]];
                }
            }
            return obj;
        }
        if (isMyTeam()) {
            for (int j = CGame.pActorEnemyTeam; --j >= 0; ) {
                if (CGame.objList[CGame.actorEnemyTeam[j]] == null) {
                    continue;
                }
                if (!CGame.objList[CGame.actorEnemyTeam[j]].canBeHurt()) {
                    continue;
                }
                int disX = baseInfo[INFO_OBJ_X] - CGame.objList[CGame.actorEnemyTeam[j]].baseInfo[INFO_OBJ_X];
                int disY = baseInfo[INFO_OBJ_Y] - CGame.objList[CGame.actorEnemyTeam[j]].baseInfo[INFO_OBJ_Y];
                disX = (disX < 0) ? -disX : disX;
                disY = (disY < 0) ? -disY : disY;
                int dis = disX + disY;
                if (dis < d) {
                    d = dis;
                    obj = CGame.objList[CGame.actorEnemyTeam[j]];
                }
            }
        }
        return obj;
    }

    public short getOppositeDirWithFace(short face) {
        // Face 0 gives 1 and every other value gives 0.
        if (face == 0) {
            return 1;
        } else {
            return 0;
        }

    }

    public short getOppositeFace(short face) {
        // Same mapping as getOppositeDirWithFace.
        if (face == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public abstract byte[][] getSaveInfo();

    public final byte getRightDirection() {

        // Gives the direction on the object's right-hand side: heading left gives up, right gives
        // down, up gives right, and down gives left. Other values give -1.
        byte rightID = -1;

        switch (baseInfo[INFO_OBJ_DIR]) {
            case 0:
                rightID = 2;
                break;

            case 1:
                rightID = 3;
                break;

            case 2:
                rightID = 1;
                break;

            case 3:
                rightID = 0;
                break;
            default:
                break;

        }
        return rightID;
    }

    public int getSpeed() {
        // moveAStepTowards reads the step size here, and moveAttackDistance and moveHurtDistance
        // temporarily overwrite it to change the step.
        return property[PRO_OBJ_MOVE_SPEED];
    }

    public boolean hurtBy(final XObject attacker, int toKillHP) { // 被谁攻击，扣hp多少
        // The base version ignores the attacker and the amount and always returns true.
        return true;
    }

    public void init(short[] objInfo) {
        // The order matters. The script is set up with baseInfo in place, the spawn point is
        // recorded from it, and initProperty runs last so it can read both.
        baseInfo = objInfo;
        CGame.initObjectScript(this);
        pointerFirstBornX = baseInfo[INFO_OBJ_X];
        pointerFirstBornY = baseInfo[INFO_OBJ_Y];
        initProperty();
    }

    public void initLoopID(int shopid) {
        // Groups the dealer's equipment by type ID (EQUIP_INFO[id][3], which must be 0 to 4) and
        // keeps the original order within each type. For example, a(type 2), b(type 0), c(type 2)
        // becomes b, a, c.
        showGoods_shopUI[0] = new short[0];
        short tempEquipID[][] = new short[5][Data.DEALER_EQUIP[shopid].length];
        short equipTypeCount[] = new short[5];
        for (int j = 0; j < tempEquipID[0].length; j++) {
            // 设备id
            short equipID = Data.DEALER_EQUIP[shopid][j];

            // 设备类型id
            short equipTypeID = Data.EQUIP_INFO[equipID][3];
            tempEquipID[equipTypeID][equipTypeCount[equipTypeID]++] = equipID;
        }

        showGoods_shopUI[0] = new short[Data.DEALER_EQUIP[shopid].length];
        int count = 0;
        for (int eID = 0; eID <= 4; eID++) {
            System.arraycopy(tempEquipID[eID], 0, showGoods_shopUI[0], count, equipTypeCount[eID]);
            count += equipTypeCount[eID];
        }

        short[][] tempGoodsID = new short[2][Data.DEALER_GOODS[shopid].length];
        short goodsTypeCount[] = new short[2];
        for (int j = 0; j < tempGoodsID[0].length; j++) {
            // 物品id
            short goodsID = Data.DEALER_GOODS[shopid][j];
            // 按物品详细类型分组
            CGoods cg = CGoods.createGoods((short) 0, goodsID, new int[3]);
            if (cg.getDetailType() == 0) {
                tempGoodsID[0][goodsTypeCount[0]++] = goodsID;
            } else if (cg.getDetailType() == 4) {
                tempGoodsID[1][goodsTypeCount[1]++] = goodsID;
            }
        }

        // The goods array is sized to the full dealer list, so when some goods are of another type
        // the trailing entries stay 0.
        showGoods_shopUI[1] = new short[Data.DEALER_GOODS[shopid].length];
        int count1 = 0;
        for (int gID = 0; gID <= 1; gID++) {
            System.arraycopy(tempGoodsID[gID], 0, showGoods_shopUI[1], count1, goodsTypeCount[gID]);
            count1 += goodsTypeCount[gID];
        }
    }

    /**
     * Called last by init; implementations must create and fill property.
     */
    public abstract void initProperty();

    public final boolean isActionOver() {
        boolean result = false;

        // Reports completion once at least one tick has run and the cursor has wrapped back to
        // frame 0, tick 0.
        if (logTime > 0 && asc[0] == 0 && asc[1] == 0) {
            result = true;
        }

        // For any hero instance this clears the order on CGame.curHero, not on this object.
        if (result && (this instanceof XHero)) {
            CGame.curHero.order = 0;
        }

        return result;
    }

    public boolean isAttackFrame() {
        // The frame's reserve value does two jobs. It is sent to setRes as an effect code: heroes
        // send any value, other objects only values below 10. It also marks an attack frame: the
        // result is true only on the frame's first tick with a reserve from 1 to 7. For example,
        // reserve 8 shakes the screen and returns false.
        boolean flag = true;
        int reserve = CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getAttackFrameReserve(
                baseInfo[INFO_OBJ_ACTION_ID], asc[0]);

        if (this instanceof XHero) {
            XObject.setRes(reserve);
        } else {
            if (reserve < 10) {
                XObject.setRes(reserve);
            }
        }
        if (asc[1] != 0 || reserve <= 0 || reserve >= 8) {
            flag = false;
        }

        return flag;
    }

    /**
     * @return 是否死亡
     */
    public boolean isDead() {
        // Either the FL_DEAD flag or HP at or below 0 counts as dead.
        return (checkFlag(FL_DEAD) || property[PRO_OBJ_HP] <= 0);
    }

    public boolean isEnemyTeam() {

        return (checkFlag(FL_ENEMY_TEAM) || checkFlag(FL_ENEMY_KEY_TEAM));
    }

    /**
     * @return 是否关键帧
     */
    public boolean isKeyFrame() {
        // Like isAttackFrame, this reports only on the first tick of the frame, so a hit lands
        // once per frame.
        boolean flag = CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].isAttackFrame(
                baseInfo[INFO_OBJ_ACTION_ID], asc[0]);
        if (asc[1] != 0) {
            flag = false;
        }

        return flag;
    }

    public boolean isMidTeam() {
        return (checkFlag(FL_MID_TEAM));
    }

    public boolean isMyTeam() {

        return (checkFlag(FL_MY_TEAM) || checkFlag(FL_MY_KEY_TEAM));
    }

    /**
     * 判断是否在同一线上。
     *
     * @param object
     * @return
     */
    public boolean isSameLine(final XObject object) {
        // Vertical tolerance depends on the target's type, and the first matching instanceof
        // branch decides. Enemies are measured by their hurtHappendY within 28. XBOSS and XBOSS2
        // enemies may instead be within 32 of their y minus 10. Heroes use 25 against
        // hurtHappendY, and any other object passes within 40 of its y.
        if (object instanceof XEnemy) {
            XEnemy xEnemy = (XEnemy) object;

            boolean result = false;

            if ((object instanceof XBOSS) || (object instanceof XBOSS2)) {
                result = ((Math.abs(xEnemy.baseInfo[INFO_OBJ_Y] - 10 - baseInfo[INFO_OBJ_Y]) <= 32) || (Math
                        .abs(xEnemy.hurtHappendY - baseInfo[INFO_OBJ_Y]) <= 28));
            } else {
                result = (Math.abs(xEnemy.hurtHappendY - baseInfo[INFO_OBJ_Y]) <= 28);
            }

            return result;
        } else if (object instanceof XBOSS2) {
            XBOSS2 xBOSS2 = (XBOSS2) object;

            boolean result = false;

            result = ((Math.abs(xBOSS2.baseInfo[INFO_OBJ_Y] - 10 - baseInfo[INFO_OBJ_Y]) <= 32) || (Math
                    .abs(xBOSS2.hurtHappendY - baseInfo[INFO_OBJ_Y]) <= 14));

            return result;
        } else if (object instanceof XSummon) {
            XSummon xSummon = (XSummon) object;

            boolean result = false;

            if ((object instanceof XBOSS)) {
                result = ((Math.abs(xSummon.baseInfo[INFO_OBJ_Y] - 10 - baseInfo[INFO_OBJ_Y]) <= 32) || (Math
                        .abs(xSummon.hurtHappendY - baseInfo[INFO_OBJ_Y]) <= 14));
            } else {
                result = ((Math.abs(xSummon.hurtHappendY - baseInfo[INFO_OBJ_Y]) <= 14));
            }

            return result;
        } else if (object instanceof XHero) {
            XHero xHero = (XHero) object;

            boolean result = false;

            result = (Math.abs(xHero.hurtHappendY - baseInfo[INFO_OBJ_Y]) <= 25);

            return result;
        } else {
            if (Math.abs(object.baseInfo[INFO_OBJ_Y] - baseInfo[INFO_OBJ_Y]) <= 40) {
                return true;
            } else {
                if (Math.abs(object.baseInfo[INFO_OBJ_Y] - baseInfo[INFO_OBJ_Y]) <= 14) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * 对 Obj 移动一步
     *
     * dir == -1 时按 toMoveDirX、toMoveDirY 直接偏移
     *
     * 返回 Obj 是否可以移动
     */
    public final boolean moveAStepTowards(int dir, int toMoveDirX, int toMoveDirY) {
        boolean noMoveX = false;
        boolean noMoveY = false;

        // The start point is kept so the map cell there can be restored after the step.
        short startX = baseInfo[INFO_OBJ_X];
        short startY = baseInfo[INFO_OBJ_Y];
        dstX = startX;
        dstY = startY;

        // Layer 1 at the start cell is set to -1 for the duration of the step, so collision checks
        // made during the step do not see the value stored there. The saved value is written back
        // at the end.
        int layer = CGame.curMap.getLayerData((byte) 1, startX, startY);
        CGame.curMap.setLayerData((byte) 1, startX, startY, (byte) -1);

        // 修正在地图范围内
        if (dir == ACT_AIR) {
            // In the airborne branch only x changes, by toMoveDirX. The move is dropped within 25
            // pixels of either side of the battlefield's activate box.
            short air_dir = baseInfo[INFO_OBJ_DIR];
            short[] acitveBox = CGame.curBF.getActivateBox();
            // 不让角色碰上墙
            if (dstX - 25 < acitveBox[0] || dstX + 25 > acitveBox[2]) {
                toMoveDirX = 0;
            }
            // CGame.curHero.AIR_DIR latches the hero's heading when it is -1. For an up or down
            // heading, x moves opposite to that latched heading: a latched left (0) moves right.
            if (CGame.curHero.AIR_DIR == -1) {
                CGame.curHero.AIR_DIR = CGame.curHero.baseInfo[INFO_OBJ_DIR];
            }
            switch (air_dir) {
                case 0:
                    if (dstX > toMoveDirX) {
                        dstX -= toMoveDirX;
                    }
                    break;
                case 1:
                    if (dstX < CGame.curMap.getMapWidth() - toMoveDirX) {
                        dstX += toMoveDirX;
                    }
                    break;
                case 2:
                case 3:
                    switch (CGame.curHero.AIR_DIR) {
                        case 0:
                            if (dstX < CGame.curMap.getMapWidth() - toMoveDirX) {
                                dstX += toMoveDirX;
                            }
                            break;
                        case 1:
                            if (dstX > toMoveDirX) {
                                dstX -= toMoveDirX;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 4:
                    if (dstX > toMoveDirX) {
                        dstX -= toMoveDirX;
                    }
                    break;
                case 5:
                    if (dstX < CGame.curMap.getMapWidth() - toMoveDirX) {
                        dstX += toMoveDirX;
                    }
                    break;
                case 6:
                    if (dstX > toMoveDirX) {
                        dstX -= toMoveDirX;
                    }
                    break;
                case 7:
                    if (dstX < CGame.curMap.getMapWidth() - toMoveDirX) {
                        dstX += toMoveDirX;
                    }
                    break;

                default:
                    break;
            }

        } else if (dir != -1) {
            // Enemies and XBOSS2 objects move at half speed when property slot 53 equals 3.
            int speed = getSpeed();
            if ((this instanceof XEnemy || this instanceof XBOSS2) && property[53] == 3) {
                speed /= 2;
            }
            // Each axis moves only while it stays inside the map by more than the speed. Diagonals
            // move the full speed on x and half on y; for example, speed 6 up-left from (100,100)
            // reaches (94,97). A negative speed reverses the move, which moveAttackDistance relies
            // on.
            switch (dir) {
                case ACT_MOVE_LEFT:
                    if (dstX > speed) {
                        dstX = (short) (dstX - speed);
                    }
                    break;

                case ACT_MOVE_RIGHT:
                    if (dstX < CGame.curMap.getMapWidth() - speed) {
                        dstX = (short) (dstX + speed);
                    }
                    break;

                case ACT_MOVE_UP:
                    if (dstY > speed) {
                        dstY = (short) (dstY - speed);
                    }
                    break;

                case ACT_MOVE_DOWN:
                    if (dstY < CGame.curMap.getMapHeight() - speed) {
                        dstY = (short) (dstY + speed);
                    }
                    break;

                case ACT_MOVE_UP_LEFT:
                    if (dstY > speed) {
                        dstY = (short) (dstY - speed / 2);
                    }
                    if (dstX > speed) {
                        dstX = (short) (dstX - speed);
                    }
                    break;

                case ACT_MOVE_UP_RIGHT:
                    if (dstY > speed) {
                        dstY = (short) (dstY - speed / 2);
                    }
                    if (dstX < CGame.curMap.getMapWidth() - speed) {
                        dstX = (short) (dstX + speed);
                    }
                    break;

                case ACT_MOVE_DOWN_LEFT:
                    if (dstY < CGame.curMap.getMapHeight() - speed) {
                        dstY = (short) (dstY + speed / 2);
                    }
                    if (dstX > speed) {
                        dstX = (short) (dstX - speed);
                    }
                    break;

                case ACT_MOVE_DOWN_RIGHT:
                    if (dstY < CGame.curMap.getMapHeight() - speed) {
                        dstY = (short) (dstY + speed / 2);
                    }
                    if (dstX < CGame.curMap.getMapWidth() - speed) {
                        dstX = (short) (dstX + speed);
                    }
                    break;
            }

        } else {
            // A raw offset is applied, and a result at or beyond an edge is pulled back to 8
            // pixels inside it. For example, x=3 with offset -5 becomes 8.
            dstX += toMoveDirX;
            dstY += toMoveDirY;
            if (dstX <= 0) {
                dstX = 8;
            } else if (dstX >= CGame.curMap.getMapWidth()) {
                dstX = (short) (CGame.curMap.getMapWidth() - 8);
            }
            if (dstY <= 0) {
                dstY = 8;
            } else if (dstY >= CGame.curMap.getMapHeight()) {
                dstY = (short) (CGame.curMap.getMapHeight() - 8);
            }
        }

        // Each axis is tested on its own, x at the old y and y at the old x, first against the map
        // and then against exact-collision boxes. This lets the object slide along a wall.
        if (baseInfo[INFO_OBJ_LAYER] != 100) {
            if (baseInfo[INFO_OBJ_X] != dstX) {
                noMoveX = CGame.curMap.isCollision(dstX, baseInfo[INFO_OBJ_Y]);
                if (!noMoveX) {
                    noMoveX = resolveExactCollision(true, dstX - baseInfo[INFO_OBJ_X]);
                }

                // 判断是否需要修正浮空被动作中的x坐标
                if (this instanceof XEnemy) {
                    if (!noMoveX && XEnemy.dropInAirHurt) {
                        XEnemy.dropInAirHurt = false;
                    }
                    if (noMoveX && XEnemy.dropInAirHurt) {
                        noMoveX = false;
                    }
                }
                // 修正结束
            }

            if (baseInfo[INFO_OBJ_Y] != dstY) {
                noMoveY = CGame.curMap.isCollision(baseInfo[INFO_OBJ_X], dstY);
                if (!noMoveY) {
                    noMoveY = resolveExactCollision(false, dstY - baseInfo[INFO_OBJ_Y]);
                }
            }
        } else {
            // On the sky layer only enemies test x, and y is never blocked.
            if (this instanceof XEnemy && baseInfo[INFO_OBJ_X] != dstX) {
                noMoveX = CGame.curMap.isCollision(dstX, baseInfo[INFO_OBJ_Y]);
                if (!noMoveX) {
                    noMoveX = resolveExactCollision(true, dstX - baseInfo[INFO_OBJ_X]);
                    noMoveY = false;
                } else {
                    noMoveY = false;
                }
            }
        }

        if (this instanceof XHero) {
            // A hero whose target point leaves CGame.cameraBox does not move on either axis.
            if (!Tools.isPointInRect(dstX, dstY, CGame.cameraBox)) {
                noMoveX = true;
                noMoveY = true;
            }
        }
        // A frozen sequence pins enemies and heroes in place.
        if ((this instanceof XEnemy || this instanceof XHero) && checkFlag(FL_FREEZE_SQUENCE)) {
            noMoveX = true;
            noMoveY = true;
        }
        // The x result is written before the y test's result, so a y-only move keeps the new x.
        if (!noMoveX) {
            setXY(dstX, baseInfo[INFO_OBJ_Y]);
        }

        if (!noMoveY) {
            setXY(baseInfo[INFO_OBJ_X], dstY);
        }

        CGame.curMap.setLayerData((byte) 1, startX, startY, (byte) layer);
        // An axis whose target equals its start counts as free, so a step that changes nothing
        // still returns true unless the camera or freeze rule applied.
        if (!noMoveX || !noMoveY) {
            return true;
        }
        return false;
    }

    /**
     * 移动攻击距离
     *
     */
    public final void moveAttackDistance() {
        // Pushes the object along its heading by the current attack frame's move distance,
        // multiplied by 4 for reserve values 3 and 4. The stored speed is restored afterwards. A
        // pending DIR_OPEN turns the push backwards and is consumed. For example, distance 5 with
        // reserve 3 moves 20 forward, or 20 back when DIR_OPEN is set.
        short distance = (short) getAttackFrameMoveDistance();

        if (distance != 0) {
            int reserve = getAttackFrameReserve();
            int oldSpeed = (short) property[PRO_OBJ_MOVE_SPEED];
            if (reserve == 2) {
                if (DIR_OPEN) {
                    property[PRO_OBJ_MOVE_SPEED] = (short) -distance;

                    DIR_OPEN = false;
                } else {
                    property[PRO_OBJ_MOVE_SPEED] = distance;
                }
                moveAStepTowards(baseInfo[INFO_OBJ_DIR], 0, 0);
                property[PRO_OBJ_MOVE_SPEED] = oldSpeed;
            } else if (reserve == 3) {
                oldSpeed = (short) property[PRO_OBJ_MOVE_SPEED];
                if (DIR_OPEN) {
                    property[PRO_OBJ_MOVE_SPEED] = (short) -distance * 4;
                    DIR_OPEN = false;
                } else {
                    property[PRO_OBJ_MOVE_SPEED] = distance * 4;
                }
                moveAStepTowards(baseInfo[INFO_OBJ_DIR], 0, 0);
                property[PRO_OBJ_MOVE_SPEED] = oldSpeed;
            } else if (reserve == 4) {
                oldSpeed = (short) property[PRO_OBJ_MOVE_SPEED];
                if (DIR_OPEN) {
                    property[PRO_OBJ_MOVE_SPEED] = (short) -distance * 4;
                    DIR_OPEN = false;
                } else {
                    property[PRO_OBJ_MOVE_SPEED] = distance * 4;
                }
                moveAStepTowards(baseInfo[INFO_OBJ_DIR], 0, 0);
                property[PRO_OBJ_MOVE_SPEED] = oldSpeed;
            } else {
                if (DIR_OPEN) {
                    property[PRO_OBJ_MOVE_SPEED] = (short) -distance;
                    DIR_OPEN = false;
                } else {
                    property[PRO_OBJ_MOVE_SPEED] = distance;
                }
                moveAStepTowards(baseInfo[INFO_OBJ_DIR], 0, 0);
                property[PRO_OBJ_MOVE_SPEED] = oldSpeed;
            }
        }

        // DIR_OPEN is cleared even when the frame has no move distance, so a toggle never carries
        // over past one call.
        DIR_OPEN = false;
    }

    /**
     * 移动击中距离
     *
     */
    public final void moveHurtDistance() {
        // Pushes the object by the frame's move distance along hurtMoveDirection, as stored by
        // setHurt, and restores the speed afterwards.
        short distance = (short) getAttackFrameMoveDistance();

        if (distance != 0) {
            int oldSpeed = (short) property[PRO_OBJ_MOVE_SPEED];
            property[PRO_OBJ_MOVE_SPEED] = distance;
            moveAStepTowards(hurtMoveDirection, 0, 0);
            property[PRO_OBJ_MOVE_SPEED] = oldSpeed;
        }
    }

    public final void moveHurtDistance_AnyDirect() {
        // Splits the distance along hurtAngle into x and y offsets and moves through the
        // raw-offset branch, which clamps to the map edges.
        short distance = (short) getAttackFrameMoveDistance();

        if (distance != 0) {
            moveAStepTowards(-1, Tools.lenCos(distance, hurtAngle), Tools.lenSin(distance, hurtAngle));
        }
    }

    public void paint(Graphics g, int px, int py) {
        // Heroes are drawn with their suit parts and other objects without. The flip argument is
        // true when there is no face slot or the face is 0. The face icon is drawn 50 pixels above
        // the anchor unless the object is dead.
        Animation ani = getAnimation();

        if (ani != null) {
            if (checkClassFlag(FL_CLASS_IS_HERO)) {
                ani.drawFrame(g, baseInfo[INFO_OBJ_ACTION_ID], asc[0], px, py, !(baseInfo.length > INFO_OBJ_FACE && 0 != baseInfo[INFO_OBJ_FACE]), suitInfo, false);
            } else {

                // 通常流程
                ani.drawFrameWithNoSuit(g, baseInfo[INFO_OBJ_ACTION_ID], asc[0], px, py,
                        !(baseInfo.length > INFO_OBJ_FACE && 0 != baseInfo[INFO_OBJ_FACE]), false);
            }

            if (!checkFlag(FL_DEAD)) {
                showFaceInfo(g, px, py - 50);
            }
        }
    }

    /**
     * 把一个部件穿到角色身上
     *
     * @param in 部件槽 id、部件 id、部件参数
     */
    public void putOnAPiece(int[] in) {
        // A negative slot ID in in[0] applies nothing.
        if (in[0] >= 0) {
            for (int i = 0; i < in.length; i++) {
                setSuit(in[0], in[1], in[2]);
            }
        }
    }

    /**
     * 把一件套装穿到角色身上
     *
     * @param in 各部件的部件槽 id、部件 id、部件参数
     */
    public void putOnASuit(short[][] in) {
        // Each row holds the slot ID, piece ID and piece parameter for one part.
        for (int i = 0; i < in.length; i++) {
            setSuit(in[i][0], in[i][1], in[i][2]);
        }
    }

    /**
     * 扫描脚本
     *
     * @return true-受控isInScriptRunning
     */
    public final boolean scanScript() {
        // Scanning runs only for objects that have a script, are not already under script control,
        // and only when no teaching, CG or opening screen is active. The result reports whether
        // CGame.scanScript put the object under script control.
        if (baseInfo[INFO_OBJ_SCRIPT_ID] >= 0 && !isInScriptRunning && !XTeach.IsTeaching && !XCG.IsCGing && !CGame.showOpenScreen) {
            CGame.scanScript(this);
            if (isInScriptRunning) {
                return true;
            }
        }
        return false;
    }

    public final void setASC(short aU16CurFrameIndex, short aU16CurTimerIndex) {
        asc[0] = aU16CurFrameIndex;
        asc[1] = aU16CurTimerIndex;
    }

    /**
     * 设定根据动作ID 跳到 动作组的最后一帧
     *
     * @param isStop true 阻止自动加 当前动作组的帧数
     */
    public final void setASC2End(boolean isStop) {
        // Moves the cursor to the last tick of the last frame. For example, 4 frames with the last
        // lasting 3 ticks gives asc (3,2). With isStop set, the freeze flag stops updateAnimation
        // from advancing until setAnimationAction lifts it.
        Animation ani = getAnimation();
        int squenceCount = ani.getSquenceCount(baseInfo[INFO_OBJ_ACTION_ID]);
        setASC((short) (squenceCount - 1),
                (short) (ani.getDelayCount(baseInfo[INFO_OBJ_ACTION_ID], squenceCount - 1) - 1));
        if (isStop) {
            setFlag(FL_FREEZE_SQUENCE);
        }
    }

    public final void setASC2Start() {
        setASC((short) 0, (short) 0);
    }

    public abstract void setAction();

    public final void setAnimationAction(short actionID) {
        // Switching actions always lifts the freeze, resets the cursor to frame 0 and restarts the
        // logTime count that isActionOver depends on.
        if (checkFlag(FL_FREEZE_SQUENCE)) {
            clearFlag(FL_FREEZE_SQUENCE);
        }
        baseInfo[INFO_OBJ_ACTION_ID] = actionID;
        asc[1] = 0;
        asc[0] = 0;
        logTime = 0;
    }

    public final void setAutoMove(int destinationX, int destinationY, int endDir, boolean addScript) {
        // Entering ST_OBJ_AUTOMOVE makes action() call doAutoMove each tick. With addScript set,
        // the move is counted in autoMoveNumInScript until it ends.
        autoMoveEndX = (short) destinationX;
        autoMoveEndY = (short) destinationY;
        autoEndMoveDir = (short) endDir;
        autoMoveDirChangeCounter = 0;

        setState((short) ST_OBJ_AUTOMOVE);
        if (addScript) {
            setFlag(FL_AUTOMOVE_IN_SCRIPT);
            autoMoveNumInScript++;
        }
    }

    public void setDir() {
        baseInfo[INFO_OBJ_DIR] = for_dir;
    }

    public void setDirection(short byDirection) {
        // Objects without a direction slot are left untouched, and setAction is not called for
        // them either.
        if (baseInfo.length != INFO_OBJ_BASE_LENGTH) {
            {
                baseInfo[INFO_OBJ_DIR] = byDirection;
            }
            setAction();
        }
    }

    public void setFace() {

        // Objects without a face slot ignore nextFace.
        if (baseInfo.length != INFO_OBJ_BASE_LENGTH) // 有 FACE 期待
        {
            baseInfo[INFO_OBJ_FACE] = nextFace;
        }
    }

    public final void setFaceInfo(int faceIndex) {
        if (this.faceIndex != faceIndex) {
            this.faceIndex = faceIndex;
        }
    }

    public final void setFlag(int flag) {
        baseInfo[INFO_OBJ_FLAG] |= flag;
    }

    public final void setHurt(int attackerX, int attackerY, int hurtId, short hurtDirection) {
        // The angle points from the attacker toward this object, so moveHurtDistance_AnyDirect
        // pushes the object away from the attacker.
        hurtAngle = Tools.arcTan(baseInfo[INFO_OBJ_X] - attackerX, baseInfo[INFO_OBJ_Y] - attackerY);
        hurtID = (byte) hurtId;
        hurtMoveDirection = hurtDirection;
        setState((short) ST_OBJ_HURT);
    }

    public void setLayer(short inLayer) {

        baseInfo[INFO_OBJ_LAYER] = inLayer;
    }

    /**
     * Places this object LENGTH pixels beside the other, preferring the side opposite the other's
     * heading when that point lies in CGame.cameraBox. If neither side fits, it sits on the
     * other's exact position. Both candidates take the other object's y.
     */
    public void setNearByObj(XObject otherObj, int LENGTH, int LENGTH_Y) {
        if (otherObj != null) {
            if (otherObj.baseInfo[INFO_OBJ_DIR] == DIR_LEFT) {// 相反
                if (Tools.isPointInRect(otherObj.baseInfo[INFO_OBJ_X] + LENGTH, baseInfo[INFO_OBJ_Y], CGame.cameraBox)) {
                    setXY((short) (otherObj.baseInfo[INFO_OBJ_X] + LENGTH), (short) otherObj.baseInfo[INFO_OBJ_Y]);
                } else if (Tools.isPointInRect(otherObj.baseInfo[INFO_OBJ_X] - LENGTH,
                        otherObj.baseInfo[INFO_OBJ_Y], CGame.cameraBox)) {
                    setXY((short) (otherObj.baseInfo[INFO_OBJ_X] - LENGTH), (short) otherObj.baseInfo[INFO_OBJ_Y]);
                } else {
                    setXY((short) (otherObj.baseInfo[INFO_OBJ_X]), (short) otherObj.baseInfo[INFO_OBJ_Y]);
                }
            } else {
                if (Tools.isPointInRect(otherObj.baseInfo[INFO_OBJ_X] - LENGTH, otherObj.baseInfo[INFO_OBJ_Y], CGame.cameraBox)) {
                    setXY((short) (otherObj.baseInfo[INFO_OBJ_X] - LENGTH), (short) otherObj.baseInfo[INFO_OBJ_Y]);
                } else if (Tools.isPointInRect(otherObj.baseInfo[INFO_OBJ_X] + LENGTH, baseInfo[INFO_OBJ_Y], CGame.cameraBox)) {
                    setXY((short) (otherObj.baseInfo[INFO_OBJ_X] + LENGTH), (short) otherObj.baseInfo[INFO_OBJ_Y]);
                } else {
                    setXY((short) (otherObj.baseInfo[INFO_OBJ_X]), (short) otherObj.baseInfo[INFO_OBJ_Y]);
                }
            }
        }
    }

    public void setSpeed(int in) {

        property[PRO_OBJ_MOVE_SPEED] = in;
    }

    public void setState(short nextState) {
        // setAction runs last, so it sees the new state.
        cutInState = nextState;
        cutOutState = baseInfo[INFO_OBJ_STATE];
        preState = baseInfo[INFO_OBJ_STATE];
        baseInfo[INFO_OBJ_STATE] = nextState;

        if (!(this instanceof XBattleField)) {
            logicRunTime = 0;
        }

        setAction();
    }

    /**
     * 设置部件
     *
     * @param index  部件槽 id
     * @param idp    部件 id
     * @param piecID 部件参数
     */
    public void setSuit(int index, int idp, int piecID) {
        // The suit table is copied from the animation's default on first use. Each entry packs the
        // piece ID in the high byte and the parameter in the low byte; for example, 3 and 5 become
        // 0x0305.
        if (suitInfo == null && baseInfo[INFO_OBJ_ANIMATION_ID] != -1)// 服装初始化
        {
            suitInfo = CGame.animations[baseInfo[INFO_OBJ_ANIMATION_ID]].getDefaultMLGInfo();
        }

        suitInfo[index] = (short) ((idp << 8) | (piecID & 0xff));
    }

    public void setXY(short objX, short objY) {
        baseInfo[INFO_OBJ_X] = objX;
        baseInfo[INFO_OBJ_Y] = objY;
    }

    public final void showFaceInfo(Graphics g, int x, int y) {
        // The icon is cleared once CGame.drawPublicFrame returns true.
        if (faceIndex != -1 && CGame.drawPublicFrame(g, (byte) 0, faceIndex, x, y, false)) {
            setFaceInfo(-1);
        }
    }

    /**
     * 在角色上方显示血条
     */
    public void showHPMPInfo(Graphics g, int hp, int maxHp) {
        // Nothing is drawn while CGame.gameState is 9 or HP is 0. The bar is 40 pixels wide,
        // centered on the object, 20 pixels above its collision-box height. Its red fill is
        // hp*40/maxHp, so 25 of 100 gives 10 pixels. The clip is then reset to 640 by 384.
        if (CGame.gameState != 9) {
            if (hp > 0) {
                short[] box = getCollisionBox();
                int x = baseInfo[INFO_OBJ_X] - CGame.cameraTX;
                int y = baseInfo[INFO_OBJ_Y] - CGame.cameraTY - (box[3] - box[1]);
                y = y - 20;

                g.setColor(0x4a3642);
                g.fillRect(x - 20 - 2, y - 1 - 2, 40 + 4, 2 + 4);

                g.setColor(0xffdc75);
                g.fillRect(x - 20 - 1, y - 1 - 1, 40 + 2, 2 + 2);

                g.setColor(0x4a3642);
                g.fillRect(x - 20, y - 1, 40, 2);

                g.setColor(0xff0000);
                g.fillRect(x - 20, y - 1, (int) hp * 40 / maxHp, 2);

                g.setClip(0, 0, 640, 384);
            }
        }
    }

    public void suspend() {
        // Hides the object and stops its logic; activeMyself undoes both.
        clearFlag(FL_VISIBLE);
        clearFlag(FL_DO_LOGIC);
    }

    public final void translateActivateBox(int transX, int transY) {
        // Moves both corners of the activate box in baseInfo by the same offset.
        baseInfo[INFO_OBJ_ACITVE_X0] += transX;
        baseInfo[INFO_OBJ_ACTIVE_Y0] += transY;

        baseInfo[INFO_OBJ_ACTIVE_X1] += transX;
        baseInfo[INFO_OBJ_ACTIVE_Y1] += transY;

    }

    public final void translateExactCollisionBox(int transX, int transY) {
        moveECBox[0] += transX;
        moveECBox[1] += transY;
        moveECBox[2] += transX;
        moveECBox[3] += transY;
    }

    public void updateAnimation() {
        // System objects and frozen sequences do not advance.
        if (checkClassFlag(FL_CLASS_IS_SYSTEM_OBJECT) || checkFlag(FL_FREEZE_SQUENCE)) {
            return;
        }

        short animationID = baseInfo[INFO_OBJ_ANIMATION_ID];
        short actionID = baseInfo[INFO_OBJ_ACTION_ID];

        if (animationID >= 0 && actionID >= 0) {
            Animation animation = CGame.animations[animationID];
            if (animation == null) {

                return;
            }
            // logTime rises only when the cursor actually advanced, so a missing animation or a
            // negative ID leaves isActionOver false.
            animation.updateActionSquenceController(actionID, asc);
            logTime++;
        }
    }

    /**
     * Set by setHurt and read by moveHurtDistance_AnyDirect.
     */
    private int hurtAngle;
    /**
     * Spawn position, recorded by init from the initial baseInfo.
     */
    protected short pointerFirstBornX, pointerFirstBornY;
}
