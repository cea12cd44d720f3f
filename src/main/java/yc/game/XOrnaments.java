/*
 * Defines a scenery object that cannot be hurt or thrown and only runs its script each frame. It
 * ignores action, direction and face changes. For objects whose AI id is 16, initProperty picks 0,
 * 1 or 2 for baseInfo[7] by comparing system variable 8 with baseInfo[15]. paint hides AI id 12 in
 * game states 8 and 9, draws the current frame mirrored by flag 1, and advances the animation
 * unless flag 8 or 4 is set.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XOrnaments extends XObject {
    /** 是否使能 */
    boolean enabled = false;

    public XOrnaments() {
        enabled = false;
    }

    public XOrnaments(boolean p_e) {
        enabled = p_e;
    }

    /** action */
    @Override
    public boolean action() {
        scanScript();
        return false;
    }

    public void ai_map_tar() {
        // For example, with baseInfo[15] at 3, a system value of 3 gives 1, 5 gives 2 and 1 gives
        // 0.
        if (16 == CGame.classAIIDs[baseInfo[0]]) {
            if (CGame.systemVariates[8] == baseInfo[15]) {
                baseInfo[7] = 1;
            } else if (CGame.systemVariates[8] > baseInfo[15]) {
                baseInfo[7] = 2;
            } else {
                baseInfo[7] = 0;
            }
        }
    }

    /** 是否能被抛起来 */
    @Override
    public boolean canBeChucked() {
        return false;
    }

    /** 是否能被攻击 */
    @Override
    public boolean canBeHurt() {
        return false;
    }

    /** getSaveInfo */
    @Override
    public byte[][] getSaveInfo() {
        return null;
    }

    /** initProperty */
    @Override
    public void initProperty() {
        ai_map_tar();
    }

    /** paint */
    @Override
    public void paint(Graphics g, int x, int y) {
        if ((12 == CGame.classAIIDs[baseInfo[0]]) && (CGame.gameState == 8 || CGame.gameState == 9)) {
            return;
        }
        Animation anim = getAnimation();
        if (null == anim) {
            return;
        }
        // 绘制动画
        anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
        // 对要有名字
        if (!checkFlag(8192)) {
            showFaceInfo(g, x, y - 50);
        }
        if (!checkFlag(8) && !checkFlag(4)) {
            updateAnimation();
        }
    }

    /** setAction */
    @Override
    public void setAction() {
    }

    /** setDirection */
    @Override
    public void setDirection(short direction) {
    }

    /** setFace */
    @Override
    public void setFace() {
    }

}
