/*
 * Holds screen size, draw anchors, fonts, colour values and fixed strings as static constants for
 * other game code. Most are compile-time constants copied into the classes that read them. The
 * Font fields and the metrics below them are set once, when the class is first loaded, in the
 * order they are written, so a metric must stay below the font it measures.
 */
package yc.game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * 存放一些配置信息
 */
public final class dConfig {

    public static final short S_WIDTH = 640;// 屏幕宽度
    public static final short S_HEIGHT = 384;// 屏幕高度
    /**
     * Half sizes come from a right shift: 640 >> 1 = 320 and 384 >> 1 = 192.
     */
    public static final short S_WIDTH_HALF = S_WIDTH >> 1;
    public static final short S_HEIGHT_HALF = S_HEIGHT >> 1;
    /**
     * Stored as a byte, so any new value must stay within -128 to 127.
     */
    public static final byte FPS_RATE = 50;//帧间时间

    public static final boolean useEnlargeImage = false;// 使用缩放的图片

    public static final String STR_EXIT = "是否退出游戏?";
    public static final String STR_OK = "确定";
    public static final String STR_BACK = "返回";
    public static final byte MODE_NOKIA = 0;
    public static final byte MODE_MOTO = 1;

    // 绘制锚点
    public static final int ANCHOR_HH = Graphics.HCENTER;
    /**
     * Each of these pairs one horizontal Graphics flag with one vertical flag, the form accepted
     * by Graphics drawing calls.
     */
    public static final int ANCHOR_HV = Graphics.HCENTER |
            Graphics.VCENTER;
    public static final int ANCHOR_HT = Graphics.HCENTER |
            Graphics.TOP;
    public static final int ANCHOR_HB = Graphics.HCENTER
            | Graphics.BOTTOM;
    public static final int ANCHOR_HB_LINE = Graphics.HCENTER
            | Graphics.BASELINE;
    public static final int ANCHOR_LB = Graphics.LEFT |
            Graphics.BOTTOM;
    public static final int ANCHOR_LV = Graphics.LEFT |
            Graphics.VCENTER;
    public static final int ANCHOR_LT = Graphics.LEFT |
            Graphics.TOP;
    public static final int ANCHOR_RB = Graphics.RIGHT |
            Graphics.BOTTOM;
    public static final int ANCHOR_RV = Graphics.RIGHT |
            Graphics.VCENTER;
    public static final int ANCHOR_RT = Graphics.RIGHT |
            Graphics.TOP;

    // 字体设置
    public static final int CUSTOM_FONT_COLOR = 0x84f68c;
    /**
     * Font.getFont may return the nearest font the device has, so sizes and metrics taken from
     * these fonts vary by handset.
     */
    public static final Font F_SMALL_DEFAULT = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font F_SMALL_DEFAULT1 = Font.getFont(
            Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public static final Font F_MIDDLE = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
    public static final Font F_LARGE = Font.getFont(Font.FACE_PROPORTIONAL,
            Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static final int SF_HEIGHT = F_SMALL_DEFAULT.getHeight();
    /**
     * Measured width of one CJK character in F_SMALL_DEFAULT, not a fixed number.
     */
    public static final int SF_WIDTH = F_SMALL_DEFAULT.stringWidth("宽");
    /**
     * Offset of the baseline from the top of F_SMALL_DEFAULT, used only to derive the delta below.
     */
    private static final int fontBaseline = F_SMALL_DEFAULT.getBaselinePosition();
    /**
     * Distance from the font's vertical middle down to its baseline. For example, height 20 and
     * baseline 16 give 16 - 10 = 6, so text drawn with a BASELINE anchor at centerY + 6 has its
     * top at centerY - 10 and sits centred on centerY.
     */
    public static final int SF_DELTA_BASELINE = fontBaseline - (SF_HEIGHT >> 1);

    // 颜色表格
    public static final int COLOR_WHITE = 0xffffff;
    public static final int COLOR_ORANGE = 0xff658d;
    public static final int COLOR_BLACK = 0x000000;
    public static final int COLOR_RED = 0xff0000;
    public static final int COLOR_YELLOW = 0xffff00;
    public static final int COLOR_BLUE = 0x0000ff;
    public static final int COLOR_GREEN = 0x00ff00;
    public static final int COLOR_PURPLE = 0xff00ff;
    public static final int COLOR_CYAN = 0x00ffff;
    public static final int COLOR_GRAY = 0x808080;
    public static final int COLOR_MP = 0x0000ff;
    public static final int COLOR_DARKRED = 0xa80000;

    public static final int COLOR_CJYW = 0xe5f032;
    public static final int COLOR_CJWW = 0x5e5151;
    public static final int COLOR_EXP = 0xfff600;
    public static final int COLOR_HP = 0xff0000;
    public static final int COLOR_BORDER = 0x2e2619; // 文本框边框
    public static final int COLOR_TEXT = 0xffcc77; // 文本框内的文字
    public static final int COLOR_TEXT_OUTER = -1; // 文本框内的文字属外边框

    public static final int DEFAULT_WATER_COLOR = 0x7e;

    /**
     * Anchors chosen by index: 0 equals ANCHOR_LT, 1 equals ANCHOR_HB and 2 equals ANCHOR_HT; any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ANCHOR_TABLE = {
            Graphics.LEFT | Graphics.TOP,
            Graphics.HCENTER | Graphics.BOTTOM,
            Graphics.HCENTER | Graphics.TOP
    };

    /**
     * Sixteen RGB values looked up by index 0 to 15; entry 1 is 0, the same as COLOR_BLACK, and
     * index 16 or above throws.
     */
    public static final int[] SD_COLOR_TABLE = {
            COLOR_CYAN, // 0 淡蓝色
            0,
            COLOR_BLUE, // 2 蓝色
            COLOR_PURPLE,// 3 紫色
            COLOR_GRAY, // 4 灰色
            0x8000,// 5 深绿色
            COLOR_GREEN, // 6 绿色,
            0x800000, // 7
            0x80, // 8
            0x808000, // 9
            0x800080, // 10
            COLOR_RED, // 11 红色
            0xC0C0C0, // 12
            0x8080, // 13
            0xFFFFFF, // 14 白色
            0xFFFF00, // 15 黄色
    };

    public dConfig() {
    }

    // 通关提示
    public static final String GAMEPASS_EXP = "  恭喜您已通关!";

    public static final boolean FULL_SCREEN_MODE = true;

    //颜色获得表
    public static final int C_TYPE_NORMAL = 0;
    public static final int C_TYPE_GREEN = 1;
    public static final int C_TYPE_BLUE = 2;
    public static final int C_TYPE_GRAN = 3;
    public static final int C_TYPE_YELLOW = 4;
    public static final int C_TYPE_RED = 5;
    /**
     * Rows are indexed by the C_TYPE_ values and each row holds one colour, read as
     * COLOR_EQUIP[type][0]; for example, C_TYPE_RED (5) gives 0xfe1111. Row 6 has no C_TYPE_
     * constant.
     */
    public static final int[][] COLOR_EQUIP = {
        {COLOR_WHITE},
        {0x4dff1d},
        {0x1273ec},
        {0x8812EC},
        {0xfbe70e},
        {0xfe1111},
        {0x00ffff}
    };

    /**
     * Empty array: its length is 0, so loops over it do nothing and any index throws.
     */
    public static final String[] giftBox = new String[]{};

    public final static int HZW_COLOR_NORAL_EQUIP_TEXT = 62203;
    public final static int HZW_COLOR_BLUE_EQUIP_TEXT = 16764536;
    public final static int HZW_COLOR_TEXT_HIGH_LIGHT = 60159;

    /**
     * Decimal RGB values; HZW_COLOR_BLUE_EQUIP_TEXT and HZW_COLOR_BLUE_EQUIP_BACK are both
     * 16764536, so changing only one makes them differ.
     */
    public final static int HZW_COLOR_BLUE_EQUIP_BACK = 16764536;

    public final static int HZW_COLOR_EQUIP_GREEN = 3248705;
    public final static int HZW_COLOR_EQUIP_BLUE = 3057625;
    public final static int HZW_COLOR_EQUIP_PURPLE = 8604854;
    public final static int HZW_COLOR_EQUIP_YELLOW = 16696880;
    /**
     * 16777215 is 0xFFFFFF, the same value as COLOR_WHITE.
     */
    public final static int HZW_COLOR_EQUIP_WHITE = 16777215;

    public final static int HZW_COLOR_MISSION_BORDER = 0xA0C2D6;
    public final static int HZW_COLOR_MISSION_NOMAL = 0x8080;
    public final static int HZW_COLOR_MISSION_HIGH_LIGHT = 0x00EAFF;
    public final static int HZW_COLOR_MISSION_NAME = 0x8B5DFF;

}
