package yc.xmrmmr.app1;

public final class R$id {
    /**
     * Generated view ids from the layout files. Names match the XML ids.
     */
    public static final int desccription = 0x7f070002;
    public static final int title = 0x7f070001;
    public static final int titleImg = 0x7f070000;
}
