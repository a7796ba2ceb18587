/*
 * Picks a decimation factor and filter length that fit the limits of at most 96 taps and a factor
 * of 8. search estimates a factor, then doubles it until the computed length fits or the factor
 * passes 8, falling back to the parent search if no pair fits. It then stores the factor, length
 * and a cutoff derived from bandwidth.
 */
package com.pelnetix.booster.dsp;

import com.pelnetix.booster.device.RadioChannel;

public final class FilterSearch extends FilterDesign {

	public FilterSearch(RadioChannel rc) {
		super(rc);
		this.setLength(96);
		designer = new FirDesigner(5);
	}

	@Override
	public final boolean search() {
		double dftSize = this.getStop().getValue() - this.getStart().getValue();
			
		double fsRf = getRfRate();
		double utility = getUtilization();
		double fcard = getSampleRate().getValue();
		
		int M = roundFactor((int) computeFactor(dftSize / fcard, fsRf * utility, 96));
		int N;
		
		// Double the factor while the filter is still too long
		while ((N = roundLength((int) computeLength(dftSize / fcard, fsRf * utility, M))) > 96) {
			M = M << 1;
			
			if (N <= 96 || M > 8) {
				break;
			}
		}
		
		if (N <= 96 && M <= 8) {
			setFactor(M);
			setLength(N);

			// The cutoff is (bandwidth + 48) · M / sample rate; bandwidth 200, M = 4 and 48000
			// give 248 · 4 / 48000 ≈ 0.0207.
			double FCF = (getBandwidth() + 48) * M / fcard;
			getCutoff().setValue(FCF);
			
			return isValid();
		}
		return super.search();
	}
	
	@Override
	protected final void refine() {
		int dlat = getBandwidth();
		double fcf = getCutoff().getNormalized();
		double fcard = getSampleRate().getValue();
		
		// Integer division: the scaled cutoff is truncated before being divided by (2 · bandwidth
		// + length).
		int patience = roundFactor((int) (fcf * 2.0D * fcard) / (2 * dlat + getLength()));
		int seneca = roundLength((int) (fcf * 2.0D * fcard / patience - 2 * dlat));
		
		setFactor(patience);
		setLength(seneca);
	}
	
	@Override
	public final boolean isValid() {
		// The limits are waived when the parent already accepts the design; either way the
		// parent's own check decides.
		if (getLength() <= 96 && getFactor() <= 8 || super.isAccepted()) {
			return super.isValid();
		}
		return false;
	}
}
