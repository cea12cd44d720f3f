/*
 * Each addFilter call appends to a package-visible ArrayList in call order, so adding the same
 * filter twice keeps both entries.
 */
package com.yc.framework.core;

import com.yc.framework.input.InputFilter;

import java.util.ArrayList;

/**
 * Keeps the input filters plugins add.
 */
public final class InputManager {

	static final ArrayList<InputFilter> filters = new ArrayList<InputFilter>();

	private InputManager() {
	}

	public static void addFilter(InputFilter filter) {
		filters.add(filter);
	}
}
