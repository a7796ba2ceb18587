package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel with a wide, flat passband.
 */
final class FirKernel512HighPass extends Modulation {

	FirKernel512HighPass() {
		init(100.0, 250.0, 0.5, -70.0);
	}
}
