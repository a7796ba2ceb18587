package com.pelnetix.booster.device;

/**
 * Modulation settings of a kernel for 25 kHz channels.
 */
final class FirKernel4Wide extends Modulation {

	FirKernel4Wide() {
		init(25.0, 50.0, 1.0, -50.0);
	}
}
