package com.pelnetix.booster.device;

/**
 * Modulation settings of a band-pass kernel.
 */
final class FirKernel32BandPass extends Modulation {

	FirKernel32BandPass() {
		init(12.5, 25.0, 1.0, -60.0);
	}
}
