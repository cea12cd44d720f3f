package com.yc.framework.input;

/**
 * Marks an object a plugin adds to InputManager to take part in input handling.
 */
public interface InputFilter {
}
