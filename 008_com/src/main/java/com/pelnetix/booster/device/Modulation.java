/*
 * Base for FIR decimation kernels: init designs a filter from bandwidth, offset, ripple and
 * rejection figures and keeps the coefficient table and decimation count, which the Waveform
 * getters then expose. Ten shared instances are created at class load, and PAIRED and UNPAIRED are
 * aliases of two of them, not separate objects.
 */
package com.pelnetix.booster.device;

import com.pelnetix.booster.core.dsp.FilterDesignDirect;
import com.pelnetix.booster.dsp.FilterDesign;
import com.pelnetix.measure.Gain;
import com.pelnetix.measure.ScaledValue;
import com.pelnetix.measure.TimeSpan;

public abstract class Modulation implements Waveform
{	
	public static final Modulation firKernel512HighPass = new FirKernel512HighPass();
	public static final Modulation firKernel512BandPass = new FirKernel512BandPass();
	public static final Modulation firKernel256HighPass = new FirKernel256HighPass();
    public static final Modulation firKernel32Wide = new FirKernel32Wide();
    public static final Modulation firKernel64HighPass = new FirKernel64HighPass();
    public static final Modulation firKernel32BandPass = new FirKernel32BandPass();
    public static final Modulation firKernel64Wide = new FirKernel64Wide();
    public static final Modulation firKernel32Narrow = new FirKernel32Narrow();
    public static final Modulation firKernel4Slow = new FirKernel4Slow();
    public static final Modulation firKernel4Wide = new FirKernel4Wide();

    /** Default settings for filters of modules whose bands come in pairs, and of the others. */
    public static final Modulation PAIRED = firKernel64Wide;
    public static final Modulation UNPAIRED = firKernel32Narrow;
    
	protected int index;
	protected TimeSpan start;
	protected TimeSpan end;
	protected Gain lower;
	protected Gain upper;
	protected ScaledValue step;
	protected float[] table;

	/**
	 * Sets the kernel's values and designs its coefficients.
	 */
	protected final void init(double bandwidthKhz, double offsetKhz, double rippleDb, double rejectionDb)
	{
		// Must run before any getter is used, since until then they return null, or 0 for the
		// sample count.
		start = TimeSpan.fromMicroseconds(bandwidthKhz);
		end = TimeSpan.fromMicroseconds(offsetKhz);
		lower = Gain.fromDb(rippleDb);
		upper = Gain.fromDb(rejectionDb);
		step = ScaledValue.fromBaseUnits(0.0);
		// The design is always built for radio channel 1, and the passband edge is half the given
		// bandwidth, so 200 gives an edge of 100.
		FilterDesign design = new FilterDesignDirect(RadioChannel.fromNumber(1));
		design.getPassbandEdge().setValue(bandwidthKhz / 2.0);
		design.setSecondaryBandwidth(end);
		design.setResponseSpec(lower);
		// Rejection is passed negated as the stopband level; prepare must precede design, and the
		// coefficients are read only after design.
		design.getStopbandAttenuation().setLevel(-rejectionDb);
		design.prepare();
		design.design();
		table = design.getCoefficients();
		// the module's filter input is its clock over 4, so the kernel decimates by 4 times the design's factor
		index = 4 * design.getFactor();
	}
	
	@Override
	public final int getSampleCount()
	{
		return index;
	}
	
	@Override
	public final TimeSpan getOutputPort()
	{
		return start;
	}
	
	@Override
	public final TimeSpan getSecondary()
	{
		return end;
	}
	
	@Override
	public final Gain getPrimaryRange()
	{
		return lower;
	}
	
	@Override
	public final Gain getSecondaryRange()
	{
		return upper;
	}
	
	@Override
	public final ScaledValue getTrigger()
	{
		return step;
	}
	
	@Override
	public final float[] getSamples()
	{
		// Returns the stored array itself, so writes through it alter a kernel shared by every
		// user of the static instance.
		return table;
	}
}
