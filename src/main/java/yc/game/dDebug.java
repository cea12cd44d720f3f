/*
 * Switches for debug drawing and cheats, all false except releaseVision, plus an assert that does
 * nothing. As static final constants they are inlined into every class that reads them, so a
 * change takes effect only after those classes are rebuilt.
 */
package yc.game;

/**
 * 调试模式类
 */
public class dDebug {

    public static final boolean releaseVision = true;
    public static final boolean showErrorInfo = false;
    public static final boolean showDebugInfo = false;
    public static final boolean drawCollisionBound = false;
    public static final boolean drawBuildValue = false;
    public static final boolean drawBuildObjectValue = false;
    public static final boolean drawZ = false;
    // 绘制动态信息
    public static final boolean drawDataValue = false;
    public static final boolean drawMemoryInfo = false;

    public static final boolean drawActiveBox = false;
    public static final boolean drawActorID = false;
    public static final boolean drawScriptID = false;
    public static final boolean drawObjectFootPoint = false;
    public static final boolean drawAttackBound = false;
    public static final boolean isHeroInvincibility = false;
    public static final boolean isHeroNoCollision = false;
    public static final boolean drawEnemyBoxes = false;

    public final static boolean isRespondPointAction = false;

    public final static boolean isShowBox = false;// 动作箱子显示

    public static final boolean drawMapGrid = false;// 显示地图多边形的格子

    public static final boolean drawDrawShellIDAndDrawListOffset = false;

    /**
     * Does nothing with either argument, but callers still build the message string before the
     * call, so an expensive message costs time even in release.
     */
    public static void _assert(boolean expression, String message) {
    }
}
