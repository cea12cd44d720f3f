package yc.xmrmmr.app1;

/**
 * Generated ids for files under res/raw. Each name is the file name without its extension.
 * Renaming a file changes the constant name, and any code referring to the old name stops
 * compiling. The numeric values are assigned at build time, so code should use the names, never
 * the numbers.
 */
public final class R$raw {
    public static final int die = 0x7f040000;
    public static final int effect_click = 0x7f040001;
    public static final int effect_finishtask = 0x7f040002;
    public static final int effect_gettask = 0x7f040003;
    public static final int effect_select = 0x7f040004;
    public static final int effect_ui = 0x7f040005;
    public static final int effect_useitem = 0x7f040006;
    public static final int enemy_hury = 0x7f040007;
    public static final int fengmian = 0x7f040008;
    public static final int fuben = 0x7f040009;
    public static final int fubenheping = 0x7f04000a;
    public static final int gun = 0x7f04000b;
    public static final int gun2 = 0x7f04000c;
    public static final int jizhong = 0x7f04000d;
    public static final int shengji = 0x7f04000e;
    public static final int skill1 = 0x7f04000f;
    public static final int skill3 = 0x7f040010;
    public static final int skill4 = 0x7f040011;
    public static final int skill5 = 0x7f040012;
    public static final int skill6 = 0x7f040013;
    public static final int zhucheng1 = 0x7f040014;
    public static final int zhucheng2 = 0x7f040015;
    public static final int zhucheng4 = 0x7f040016;
}
