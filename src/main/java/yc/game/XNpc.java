/*
 * Defines a non-combat character that cannot be hurt or thrown and has no save data. Each frame,
 * action() first applies key-frame effects, then dispatches on the state in baseInfo[3] unless
 * scanScript() returns true. States 0 to 14 do nothing. State 100 walks one step per call toward
 * autoMoveEndX/autoMoveEndY, settling x before y. It goes back to state 0, facing autoEndMoveDir,
 * once it arrives or its failure counter reaches 4. setAction turns the state into an animation
 * action through ACTION_ID_MAP, and paint takes the mirror flag from baseInfo[16] when present,
 * otherwise from flag 1.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XNpc extends XObject {
    public static final byte ST_OBJ_1 = 0;
    public static final byte ST_OBJ_2 = 1;
    public static final byte ST_OBJ_3 = 2;
    public static final byte ST_OBJ_4 = 3;
    public static final byte ST_OBJ_5 = 4;
    public static final byte ST_OBJ_6 = 5;
    public static final byte ST_OBJ_7 = 6;
    public static final byte ST_OBJ_8 = 7;
    public static final byte ST_OBJ_9 = 8;
    public static final byte ST_OBJ_10 = 9;
    public static final byte ST_OBJ_11 = 10;
    public static final byte ST_OBJ_12 = 11;
    public static final byte ST_OBJ_13 = 12;
    public static final byte ST_OBJ_14 = 13;
    public static final byte ST_OBJ_15 = 14;
    /** 状态动画映射数组 */
    public static final short[][] ACTION_ID_MAP = { { 0 }, { 1 }, { 0 }, { 3 }, { 4 }, { 5 }, { 6 }, { 7 }, { 8 }, { 10 }, { 11 }, { 12 }, { 13 }, { 14 }, { 15 }, };

    /** 移动的方向 */
    byte moveDirection = 0;

    /**
     * 动作前处理
     */
    @Override
    public boolean action() {
        updataFaceAndForDir();
        if (isKeyFrame()) {
            // A zero distance leaves property[1] as it was, so only key frames that carry a move
            // change it.
            if (getAttackFrameMoveDistance() != 0) { // 这个关键帧有没有移动
                property[1] = (short) getAttackFrameMoveDistance();
            }
            // baseInfo[6] selects the animation, and baseInfo[7] with asc[0] selects the frame. A
            // reserve value of 7 spawns a particle whose id is the frame's hurt id plus 32.
            if (CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]) == 7) {
                XParticle.creatParticle((short) (CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7], asc[0]) + 32), this);
            }
        }
        // When scanScript() returns true, the state logic is skipped for this frame; action()
        // returns false in every case.
        if (!scanScript()) {

            // A state value outside 0 to 14 and 100 matches no case and does nothing.
            switch (baseInfo[3]) {
                case ST_OBJ_1:
                case ST_OBJ_2:
                case ST_OBJ_3:
                case ST_OBJ_4:
                case ST_OBJ_5:
                case ST_OBJ_6:
                case ST_OBJ_7:
                case ST_OBJ_8:
                case ST_OBJ_9:
                case ST_OBJ_10:
                case ST_OBJ_11:
                case ST_OBJ_12:
                case ST_OBJ_13:
                case ST_OBJ_14:
                case ST_OBJ_15:
                    doStop();
                    break;
                case 100: // 自动移动
                    doAutoMove();
                    break;
            }
        }

        return false;
    }

    /**
     * 是否能被抛起来
     */
    @Override
    public boolean canBeChucked() {
        return false;
    }

    /**
     * 是否能被攻击
     */
    @Override
    public boolean canBeHurt() {
        return false;
    }

    /**
     * 执行自动移动操作
     */
    @Override
    public void doAutoMove() {
        // Defaults to 1 so the facing is still set when the position already equals the end point.
        // For example, at (10,5) with end (10,20), x matches, y is smaller, and direction 3 (down)
        // is chosen.
        moveDirection = 1;
        // 最为正常的自动移动只是单一直线移动
        if (baseInfo[8] < autoMoveEndX) { // x坐标偏小 向右移动
            moveDirection = 1;
        } else if (baseInfo[8] > autoMoveEndX) { // x坐标偏大 向左移动
            moveDirection = 0;
        } else if (baseInfo[9] < autoMoveEndY) { // y坐标偏小 向下移动
            moveDirection = 3;
        } else if (baseInfo[9] > autoMoveEndY) {// y坐标偏大 向上移动
            moveDirection = 2;
        }
        // setDirection runs only on a change, so baseInfo[15] keeps its value while the direction
        // holds.
        if (moveDirection != baseInfo[15]) {
            setDirection(moveDirection);
        }
        nextFace = getFaceWithDir(moveDirection);
        setFace();

        // Each step uses a fixed 8, replacing any value set by initProperty or a key frame.
        property[1] = (short) 8;
        // Every blocked step adds one to the counter, and four of them end the move below.
        if (!moveAStepTowards(baseInfo[15], 0, 0)) {
            autoMoveDirChangeCounter++;// 当走不动的时候记下来 用于重新计算路径
        }
        // 根据人物走的方向，越过终点时对齐到终点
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
        if ((autoMoveDirChangeCounter >= 4) || (baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY)) {
            setState((short) 0);
            setDirection(autoEndMoveDir);
            nextFace = getFaceWithDir(autoEndMoveDir);
            setFace();

            // Flag 2048 marks a move started by a script. It is cleared before the decrement, so
            // autoMoveNumInScript drops once per scripted move.
            if (checkFlag(2048)) {
                // 如果是脚本带来的自动移动
                clearFlag(2048);
                autoMoveNumInScript--;
            }
        }
    }

    /** doNothing 这里提供一个空的实现方法，不要在这里写状态的逻辑代码。 */
    @Override
    public void doStop() {
    }

    /**
     * 获取状态数组
     */
    @Override
    public byte[][] getSaveInfo() {
        return null;
    }

    /**
     * 被击
     */
    @Override
    public boolean hurtBy(XObject srcNpc, int hurtType) {
        return false;
    }

    /**
     * NPC 的属性数组的初始化：先new一个它实际需要的数组大小，再设置移动速度
     */
    @Override
    public void initProperty() {
        // Allocates 14 slots and stores getActionVX() in property[1]. baseInfo[16], the facing
        // read by paint, exists only when baseInfo has more than 16 entries. It becomes 0 (left)
        // when flag 1 is set, otherwise 1.
        property = new int[14];
        property[1] = (short) getActionVX();
        if (baseInfo.length > 16) {
            if (checkFlag(1)) {// 如果有这个标志位
                baseInfo[16] = 0;// 变为左朝向
            } else {// 如果没有这个标志位
                baseInfo[16] = 1;// 右朝向
            }
        }
    }

    /**
     * NPC 的绘制方法
     */
    @Override
    public void paint(Graphics g, int screenX, int screenY) {
        Animation anim = getAnimation();
        if (null == anim) {
            return;
        }
        // 绘制NPC动画
        boolean turnRound = true;
        // A stored facing of 0 mirrors the frame, which matches initProperty mapping flag 1 to 0;
        // without that slot, flag 1 is used directly.
        if (baseInfo.length > 16) {
            if (baseInfo[16] == 0) {
                turnRound = true;
            } else {
                turnRound = false;
            }
        } else {
            turnRound = checkFlag(1);
        }
        anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], screenX, screenY, turnRound, false);
        // 对要有名字
        if (!checkFlag(8192)) {
            showFaceInfo(g, screenX, screenY - 50);
        }
    }

    /**
     * setAction
     */
    @Override
    public void setAction() {
        // State 100 has no row of its own, so it uses row 1; any other state must be 0 to 14 to
        // index the map.
        if (this.baseInfo[3] == 100) {
            super.setAnimationAction((short) ACTION_ID_MAP[1][0]);
        } else {
            super.setAnimationAction((short) ACTION_ID_MAP[this.baseInfo[3]][0]);
        }
    }

    /**
     * Empty hook called at the start of action(), before key-frame handling.
     */
    public void updataFaceAndForDir() {
    }

}
