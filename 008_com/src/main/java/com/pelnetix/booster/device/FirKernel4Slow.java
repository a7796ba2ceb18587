package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel for 6.25 kHz channels.
 */
final class FirKernel4Slow extends Modulation {

	FirKernel4Slow() {
		init(6.25, 12.5, 1.0, -50.0);
	}
}
