package com.pelnetix.booster.device;

/**
 * Modulation settings of a 64-fold decimating kernel for 25 kHz channel pairs.
 */
final class FirKernel64Wide extends Modulation {

	FirKernel64Wide() {
		init(64, 25.0, 50.0, 1.0, -60.0);
	}
}
