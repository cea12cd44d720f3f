package yc.xmrmmr.app1;

public final class R {
}
