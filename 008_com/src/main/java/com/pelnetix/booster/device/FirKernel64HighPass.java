package com.pelnetix.booster.device;

/**
 * Modulation settings of a 64-fold decimating kernel with a flat passband.
 */
final class FirKernel64HighPass extends Modulation {

	FirKernel64HighPass() {
		init(64, 50.0, 100.0, 0.5, -70.0);
	}
}
