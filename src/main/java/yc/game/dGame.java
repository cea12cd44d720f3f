/*
 * Map, bullet and start-level constants shared by classes that implement or reference this
 * interface; interface fields are implicitly public static final.
 */
package yc.game;

/**
 * 游戏常量设置
 */
public interface dGame {

    public final static boolean FACE_SHOW_ALWAYS = true;// 全场表情启动

    // 游戏模式设置
    public static final int GAME_START_LEVEL = 0; // 游戏起始关卡

    // 地图相关参数
    public static final byte MAP_PHY_CANT_MOVE_ON = 1;
    public static final byte MAP_PHY_CANT_JUMP_ON = 2; // 表示角色不能站在上面
    public static final byte MAP_PHY_WATER = 3;// 水

    public static final byte MAP_LAYER_DATA_NONE_DATA = 0; // 没有障碍物数据
    public static final byte MAP_LAYER_BUILD_NONE_DATA = -1; // 没有BUILD数据
    /**
     * 0xff is 255 in a short; stored in a byte it would read back as -1, the value
     * MAP_LAYER_BUILD_NONE_DATA uses.
     */
    public static final short MAP_LAYER_GROUND_NONE_DATA = 0xff; // 没有格子数据
    public static final boolean MAP_USE_BUFFER = true;// 是否缓存每行中的角色状态
    public final static int MAX_NUM_BULLET = 40;
    public static final byte BULLET_NUM_IN_SKY = 45;

    public static final byte MAP_MAX_NUM_ACTOR_IN_CELL = 5;// 地图中一格最大容纳角色数目
}
