package yc.xmrmmr.app1;

public final class R$drawable {
    /**
     * Generated ids for drawable resources. Values are assigned at build time.
     */
    public static final int arrow = 0x7f020000;
    public static final int icon = 0x7f020001;
}
