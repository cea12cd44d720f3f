package yc.xmrmmr.app1;

/**
 * Called on every video size change, before the surface's fixed size is updated.
 */
public interface MyVideoView$MySizeChangeLinstener {
	void doMyThings();
}
