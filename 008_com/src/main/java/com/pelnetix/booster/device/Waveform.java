/*
 * Declares a captured waveform: its sample count, its float samples, primary and secondary
 * TimeSpan and Gain ranges, and a ScaledValue trigger.
 */
package com.pelnetix.booster.device;

import com.pelnetix.measure.Gain;
import com.pelnetix.measure.ScaledValue;
import com.pelnetix.measure.TimeSpan;

public interface Waveform {
	
	
	public int getSampleCount();
	
	public TimeSpan getOutputPort();
	
	public TimeSpan getSecondary();
	
	public Gain getPrimaryRange();
	
	public Gain getSecondaryRange();
	
	public ScaledValue getTrigger();

	public float[] getSamples();
	
}
