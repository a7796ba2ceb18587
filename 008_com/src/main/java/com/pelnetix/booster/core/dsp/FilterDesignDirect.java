package com.pelnetix.booster.core.dsp;

import com.pelnetix.booster.device.RadioChannel;
import com.pelnetix.booster.dsp.FilterDesign;

/**
 * The FIR design for filters loaded as they are designed, without decimator compensation.
 */
public final class FilterDesignDirect extends FilterDesign {

	public FilterDesignDirect(RadioChannel channel) {
		super(channel);
	}
}
