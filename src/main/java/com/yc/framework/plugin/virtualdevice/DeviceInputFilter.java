package com.yc.framework.plugin.virtualdevice;

import com.yc.framework.input.InputFilter;

/**
 * The input filter of a VirtualDevice; the handlers already map input to virtual coordinates, so it
 * changes nothing.
 */
final class DeviceInputFilter implements InputFilter {
	/**
	 * Only holds the device; the filter does no mapping of its own.
	 */
	final VirtualDevice device;

	DeviceInputFilter(VirtualDevice device) {
		this.device = device;
	}
}
