package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel with a flat passband.
 */
final class FirKernel256HighPass extends Modulation {

	FirKernel256HighPass() {
		init(75.0, 150.0, 0.5, -70.0);
	}
}
