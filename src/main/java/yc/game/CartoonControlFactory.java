/*
 * Keeps two static pools of animation effects, each holding an animation and action id, a
 * position, a motion mode and a repeat count. The add methods pick a motion mode from their
 * arguments and store the effect in the highest free slot of the 90-slot pool, dropping it if no
 * slot is free. The produce methods write straight into a caller-chosen slot of the 9-slot pool,
 * replacing whatever was there. paintAllCartoonControls is meant to run once per frame: each
 * effect moves, draws and advances its frame, and its slot is cleared when paint reports it
 * finished. For some action ids, paint also damages the current hero or changes its state.
 */
package yc.game;

import javax.microedition.lcdui.Graphics;

/**
 ******************** 动画控制器 ************
 */
public class CartoonControlFactory {

    public static final byte TYPE_FOLLOW_SCREEN = 0;//跟随屏幕
    public static final byte TYPE_FOLLOW_OBJ = 1;//跟随对象
    public static final byte TYPE_NORMAL = 2;//正常运动
    public static final byte TYPE_A_UNIFORM = 3;//作加速(减速)运动运动
    public static final byte TYPE_FOLLOW_MAP = 4;//跟随地图(世界坐标)
    public static final byte TYPE_YUNXUAN = 5;//晕眩
    public static final byte TYPE_BINDONG = 6;//冰冻
    public static final byte CARTOON_CONTROL_MAX_COUNT = 90;//粒子控制器数目
    public static final byte CARTOON_CONTROL_CTRL_MAX_COUNT = 9;//受控粒子控制器数目
    /**
     * Frame state filled in by updateActionSquenceController; index 0 is the frame drawn, and both
     * entries being zero is read as the action having played through.
     */
    short[] actionState = new short[2];
    short animId = 0, actionId = 0;
    int posX = 0, posY = 0;
    int velX = 0, velY = 0;
    int accX = 0, accY = 0;
    /**
     * Only TYPE_A_UNIFORM reads these: paint stops adding accY to velY once velY equals limitY.
     */
    int limitX = 0, limitY = 0;
    public byte actionType = 0;
    XObject followObject = null;
    //repeatCount 为 -1 时表示一直重复
    byte repeatCount = 0;
    public static final byte TIME_ONCE = 1;    //一次
    public static final byte TIME_FOREVER = -1;    //无限次
    /**
     * Slots are filled from the top index down by the add methods; null marks a free slot.
     */
    public static CartoonControlFactory[] cartoons = new CartoonControlFactory[CARTOON_CONTROL_MAX_COUNT]; //需要控制区
    /**
     * Indexed directly by the caller's ctrlID, so valid ids are 0 to 8; any other id throws
     * ArrayIndexOutOfBoundsException.
     */
    public static CartoonControlFactory[] cartoonsUnderCtrl = new CartoonControlFactory[CARTOON_CONTROL_CTRL_MAX_COUNT]; //不需要控制区
    public static final byte TIME_BINDONG = 4;
    public static final byte TIME_YUNXUAN = 10;
    public static final byte TIME_ZHONGDU = 15;
    public static final byte TIME_RANSHAO = 15;
    public static final byte CARTOON_HERO_LEVEL_UP = 0;//英雄升级
    public static final byte CARTOON_HERO_ADD_POINT = 1;//英雄加点
    public static final byte CARTOON_HERO_SKILL = 2;//英雄技能
    public static final byte CARTOON_HERO_FINISH_TARGET = 3;//英雄完成目标任务
    public static final byte CARTOON_HERO_FINISH_ARCHIVE = 4;//英雄完成成就
    public static final byte CARTOON_ENEMY_DOUBLE = 5;
    public static final byte CARTOON_ENEMY_DOUBLE_SCREEN = 6;
    public static final byte CARTOON_UI_MAP = 7;
    public static final byte CARTOON_SPECIAL = 8;//特殊动画

    public CartoonControlFactory(short _animId, short _actionId, int _posX, int _posY, XObject _followObject, byte _actionType, byte _repeatCount) {
        this.animId = _animId;
        this.actionId = _actionId;
        this.posX = _posX;
        this.posY = _posY;
        followObject = _followObject;
        actionType = _actionType;

        repeatCount = _repeatCount;
    }

    //repeatCount 为 -1 时表示一直重复
    public static void addACartoonControl(short _animId, short _actionId, int _posX, int _posY, byte _repeatCount) {
        // A still effect at a world position; the camera offset is subtracted only when drawing.
        CartoonControlFactory ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, null, TYPE_FOLLOW_MAP, _repeatCount);
        // Scans from the last slot down, so if all 90 slots are taken the new effect is silently
        // lost.
        for (int i = CARTOON_CONTROL_MAX_COUNT - 1; i >= 0; --i) {
            if (cartoons[i] == null) {
                cartoons[i] = ctf;
                break;
            }
        }
    }

    //repeatCount 为 -1 时表示一直重复
    public static void addACartoonControl(short _animId, short _actionId, int _posX, int _posY, int velX, int velY, int accX, int accY, int limitX, int limitY, XObject _followObject, byte _repeatCount) {
        CartoonControlFactory ctf;
        if (_followObject != null) {
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, _followObject, TYPE_FOLLOW_OBJ, _repeatCount); //跟随obj的方式
        } else if (velX + velY + accX + accY == 0) {
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, _followObject, TYPE_FOLLOW_SCREEN, _repeatCount); //跟随屏幕的方式
        } else if (limitX + limitY != 0) {
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, _followObject, TYPE_A_UNIFORM, _repeatCount); //加速(减速)运动的方式
            ctf.limitX = limitX;
            ctf.limitY = limitY;
            ctf.velX = velX;
            ctf.velY = velY;
            ctf.accX = accX;
            ctf.accY = accY;
        } else {
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, _followObject, TYPE_NORMAL, _repeatCount); //正常运动的方式
            ctf.velX = velX;
            ctf.velY = velY;
            ctf.accX = accX;
            ctf.accY = accY;
        }
        for (int i = CARTOON_CONTROL_MAX_COUNT - 1; i >= 0; --i) {
            if (cartoons[i] == null) {
                cartoons[i] = ctf;
                break;
            }
        }
    }

    //repeatCount 为 -1 时表示一直重复
    public static void addACartoonControl(short _animId, short _actionId, int _posX, int _posY, int velX, int velY, int accX, int accY, XObject _followObject, byte _repeatCount) {
        CartoonControlFactory ctf;
        if (_followObject != null) {
            //如果有跟随的对象，则按跟随处理
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, _followObject, TYPE_FOLLOW_OBJ, _repeatCount); //跟随obj的方式
        } else if (velX + velY + accX + accY == 0) {
            //如果没有跟随的对象，并且速度和加速度都为0,则跟随屏幕
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, _followObject, TYPE_FOLLOW_SCREEN, _repeatCount); //跟随屏幕的方式
        } else {
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, _followObject, TYPE_NORMAL, _repeatCount); //正常运动的方式
            ctf.velX = velX;
            ctf.velY = velY;
            ctf.accX = accX;
            ctf.accY = accY;
        }
        for (int i = CARTOON_CONTROL_MAX_COUNT - 1; i >= 0; --i) {
            if (cartoons[i] == null) {
                cartoons[i] = ctf;
                break;
            }
        }
    }

    /**
     * Painting also steps motion and animation, so calling this twice in one frame runs effects at
     * double speed. The general pool is drawn first, so controlled effects appear on top.
     */
    public static void paintAllCartoonControls(Graphics g) {
        for (int i = CARTOON_CONTROL_MAX_COUNT - 1; i >= 0; --i) {
            if (cartoons[i] != null) {
                if (cartoons[i].paint(g)) {
                    cartoons[i] = null; //本粒子动画播放完成
                }
            }
        }
        for (int i = CARTOON_CONTROL_CTRL_MAX_COUNT - 1; i >= 0; --i) {
            if (cartoonsUnderCtrl[i] != null) {
                if (cartoonsUnderCtrl[i].paint(g)) {
                    cartoonsUnderCtrl[i] = null; //本粒子动画播放完成
                }
            }
        }
    }

    /**
     * Overwrites slot ctrlID without checking it, replacing any effect still playing there.
     */
    public static void produceACartoonControl(byte ctrlID, short _animId, short _actionId, int _posX, int _posY, byte _repeatCount) {

        CartoonControlFactory ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, null, CartoonControlFactory.TYPE_FOLLOW_MAP, _repeatCount);
        cartoonsUnderCtrl[ctrlID] = ctf;
    }

    /**
     * Lets the caller set the mode; for example, TYPE_BINDONG makes paint clear the hero's freeze
     * flag when the effect ends.
     */
    public static void produceACartoonControl(byte ctrlID, short _animId, short _actionId, int _posX, int _posY, byte _repeatCount, byte actionType) {

        CartoonControlFactory ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, null, actionType, _repeatCount);
        cartoonsUnderCtrl[ctrlID] = ctf;
    }

    public static void produceACartoonControl(byte ctrlID, short _animId, short _actionId, int _posX, int _posY, XObject followobj, byte _repeatCount) {
        CartoonControlFactory ctf;
        if (followobj != null) {
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, followobj, TYPE_FOLLOW_OBJ, _repeatCount);
        } else {
            // With no follow object, TYPE_NORMAL with zero speeds keeps the effect at fixed screen
            // coordinates.
            ctf = new CartoonControlFactory(_animId, _actionId, _posX, _posY, followobj, TYPE_NORMAL, _repeatCount);
        }
        cartoonsUnderCtrl[ctrlID] = ctf;
    }

    public final boolean isActionOver() {
        return (actionState[0] == 0 && actionState[1] == 0);
    }
    public final void setAnimationAction() {
        actionState[1] = 0;
        actionState[0] = 0;
    }

    public final void updateAnimation() {
        CGame.animations[animId].updateActionSquenceController(actionId, actionState);
    }

    /**
     * Returns true when the effect should be removed from its pool, false while it keeps playing.
     */
    public boolean paint(Graphics g) {
        // 主角已死亡时不绘制，也不移除
        if (CGame.curHero != null && CGame.curHero.property[2] <= 0) {
            return false;
        }
        // An effect created with repeatCount 0 is removed on its first paint without being drawn.
        if (repeatCount == 0) {
            return true;
        }
        switch (this.actionType) {
            case TYPE_FOLLOW_MAP: // 相当于世界坐标
                break;
            case TYPE_FOLLOW_OBJ: //跟随对象
                if (followObject != null) {
                    // Subtracts the camera so posX and posY become screen coordinates; a null
                    // follow object keeps the last position.
                    posX = followObject.baseInfo[8] - CGame.cameraTX;
                    posY = followObject.baseInfo[9] - CGame.cameraTY;
                }
                break;
            case TYPE_FOLLOW_SCREEN:
                break;
            case TYPE_NORMAL:
                posX += velX;
                posY += velY;
                velX += accX;
                velY += accY;
                break;
            case TYPE_A_UNIFORM:
                posX += velX;
                posY += velY;
                velX += accX;
                if (velY != limitY) {
                    velY += accY;
                }
                break;
            case TYPE_BINDONG:
                break;

            case TYPE_YUNXUAN:
                break;
            default:
                break;
        }
        Animation a = CGame.animations[animId];
        // A missing animation ends the effect instead of failing on the draw.
        if (a == null) {
            return true;
        }
        // Only TYPE_FOLLOW_MAP keeps world coordinates; the other modes already hold screen
        // positions.
        if (actionType == TYPE_FOLLOW_MAP) {
            a.drawFrameWithNoSuit(g, actionId, actionState[0], posX - CGame.cameraTX, posY - CGame.cameraTY, false, false);
        } else {
            a.drawFrameWithNoSuit(g, actionId, actionState[0], posX, posY, false, false);
        }
        // Advances after drawing, so the first frame shown is the starting state.
        updateAnimation();
        if (isActionOver()) {
            // When action 45 finishes, it moves on to the next action id without using up a
            // repeat.
            if (this.actionId == 45) {
                actionId++;
            } else {
                //如果火烧或中毒
                if (repeatCount != TIME_FOREVER) {
                    repeatCount--;
                    // Damage falls on every fourth remaining count and is 2% of property[2], with
                    // integer division: 150 gives 3, while anything below 50 gives 0.
                    if (repeatCount % 4 == 0 && actionId == 43) {
                        CGame.curHero.hurtBy(CGame.curHero, ((CGame.curHero.property[2] * 2) / 100));
                    }
                    if (repeatCount % 4 == 0 && actionId == 44) {
                        CGame.curHero.hurtBy(CGame.curHero, ((CGame.curHero.property[2] * 2) / 100));
                        CGame.curHero.setState((short) 14);
                    }
                }
                if (repeatCount == 0) {
                    // When action 46 runs out, it continues into the next action for exactly one
                    // more play.
                    if (actionId == 46) {
                        repeatCount = 1;
                        actionId++;
                    } else {
                        // Ending a freeze effect removes flag 4096 from the hero before the slot
                        // is freed.
                        if (actionType == TYPE_BINDONG) {
                            CGame.curHero.clearFlag(4096);//解除冰冻
                        }
                        return true;
                    }
                }
            }
        }
        // Still playing; the slot stays occupied.
        return false;
    }
}
