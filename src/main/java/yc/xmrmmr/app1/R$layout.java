package yc.xmrmmr.app1;

public final class R$layout {
    /**
     * Generated ids, one for each layout file under res/layout.
     */
    public static final int games = 0x7f030000;
    public static final int layer_v = 0x7f030001;
    public static final int main = 0x7f030002;
}
