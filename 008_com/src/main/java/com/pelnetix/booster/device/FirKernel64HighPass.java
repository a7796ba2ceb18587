package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel with a flat passband.
 */
final class FirKernel64HighPass extends Modulation {

	FirKernel64HighPass() {
		init(50.0, 100.0, 0.5, -70.0);
	}
}
