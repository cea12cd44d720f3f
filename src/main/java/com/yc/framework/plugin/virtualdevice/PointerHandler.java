package com.yc.framework.plugin.virtualdevice;

import com.yc.framework.plugin.PointerListener;

/**
 * Pointer devices other than touch; this game has none, so it does nothing.
 */
final class PointerHandler implements PointerListener {
	/**
	 * Nothing is dispatched to PointerListeners, so this class has nothing to implement.
	 */
	public PointerHandler() {
	}
}
