package com.pelnetix.booster.device;

/**
 * Modulation settings of a 512-fold decimating band-pass kernel.
 */
final class FirKernel512BandPass extends Modulation {

	FirKernel512BandPass() {
		init(512, 50.0, 100.0, 1.0, -60.0);
	}
}
