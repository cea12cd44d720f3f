/*
 * Defines a scenery object that cannot be hurt or thrown, only runs its script each frame, and
 * ignores action, direction and face changes. For AI id 16, initProperty sets baseInfo[7] from
 * system variable 8 compared with baseInfo[15]. paint draws the same frame several times over:
 * seven times normally, and twice while its attack box overlaps the current hero's collision box.
 * Afterward paint advances the animation itself unless flag 8 or 4 is set.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

public class XOrnamentsAph extends XObject {
    /** 是否使能 */
    boolean enabled = false;

    public XOrnamentsAph() {
        enabled = false;
    }

    public XOrnamentsAph(boolean p_e) {
        enabled = p_e;
    }

    /** action */
    @Override
    public boolean action() {
        scanScript();
        return false;
    }

    public void ai_map_tar() {
        // With baseInfo[15] at 2, system values of 2, 4 and 0 give 1, 2 and 0.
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
        // Nothing is drawn or advanced for AI id 12 while gameState is 8 or 9.
        if ((12 == CGame.classAIIDs[baseInfo[0]]) && (CGame.gameState == 8 || CGame.gameState == 9)) {
            return;
        }
        Animation anim = getAnimation();
        if (null == anim) {
            return;
        }
        // 绘制动画，与主角重叠时叠加次数较少
        if (Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox())) {
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
        } else {
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
            anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, checkFlag(1), false);
        }
        // 对要有名字
        if (!checkFlag(8192)) {
            showFaceInfo(g, x, y - 50);
        }
        // The animation advances from paint rather than action, so a frame that is not painted
        // does not move it on.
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
