package com.yc.framework.plugin;

/**
 * Marks a listener for pointer devices other than touch; nothing is dispatched to it.
 */
public interface PointerListener {
}
