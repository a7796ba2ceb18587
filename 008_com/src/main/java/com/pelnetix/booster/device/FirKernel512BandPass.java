package com.pelnetix.booster.device;

/**
 * Modulation settings of a band-pass kernel.
 */
final class FirKernel512BandPass extends Modulation {

	FirKernel512BandPass() {
		init(50.0, 100.0, 1.0, -60.0);
	}
}
