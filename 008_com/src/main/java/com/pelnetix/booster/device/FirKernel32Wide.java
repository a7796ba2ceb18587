package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel for 25 kHz channels.
 */
final class FirKernel32Wide extends Modulation {

	FirKernel32Wide() {
		init(25.0, 50.0, 1.0, -60.0);
	}
}
