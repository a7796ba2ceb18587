/*
 * Holds a frequency in kilohertz; getHertz multiplies by 1000, so 2.5 kHz reads as 2500 Hz.
 */
package com.pelnetix.measure;

/**
 *	Frequency.
 */
public final class Frequency
{
	private float khz;
	
	
	/**
	 *	@return				Frequency, in Hz.
	 */
	public final float getHertz()
	{
		return khz * 1000f;
	}
	
	
	public static Frequency fromKilohertz(float khz)
	{
		Frequency	freq;
		
		freq		=	new Frequency();
		freq.khz	=	khz;
		return freq;
	}
}
