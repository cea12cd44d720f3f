package yc.xmrmmr.app1;

public final class R$style {
    /**
     * Generated id for the dialog theme style.
     */
    public static final int Theme_dialog = 0x7f060000;
}
