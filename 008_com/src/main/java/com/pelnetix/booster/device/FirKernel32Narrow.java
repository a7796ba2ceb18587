package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel for 12.5 kHz channels.
 */
final class FirKernel32Narrow extends Modulation {

	FirKernel32Narrow() {
		init(12.5, 25.0, 1.0, -60.0);
	}
}
