package com.pelnetix.booster.device;

/**
 * Modulation settings of a 4-fold decimating kernel for 6.25 kHz channels.
 */
final class FirKernel4Slow extends Modulation {

	FirKernel4Slow() {
		init(4, 6.25, 12.5, 1.0, -50.0);
	}
}
