package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel for 25 kHz channel pairs.
 */
final class FirKernel64Wide extends Modulation {

	FirKernel64Wide() {
		init(25.0, 50.0, 1.0, -60.0);
	}
}
