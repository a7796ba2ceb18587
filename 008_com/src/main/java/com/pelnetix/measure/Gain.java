package com.pelnetix.measure;

/**
 *	Gain of an amplifier, or loss of an attenuator.  Stores values in linear form and converts to dB on get.
 *	dB value = 20 log10(linear value)
 */
public final class Gain
{
	private double linear;
	
	public final double getLinear()
	{
		return linear;
	}
	
	
	public final void setLinear(double linear)
	{
		this.linear	=	linear;
	}
	
	
	public final double getDb()
	{
		// 20 log10 treats gain as an amplitude ratio: linear 10 gives 20 dB, and linear 0 gives
		// negative infinity.
		return 20.0 * Math.log10(linear);
	}
	
	
	public final void setDb(double db)
	{
		this.linear	=	Math.pow(10.0, db / 20.0);
	}
	
	
	public static Gain fromDb(double db)
	{
		Gain	gain;
		
		// NaN yields null instead of a Gain; fromLinear has no such check.
		if (Double.isNaN(db))
		{
			return null;
		}
		
		gain		=	new Gain();
		gain.setDb(db);
		return gain;
	}
	
	
	public static Gain fromLinear(double linear)
	{
		Gain	gain;
		
		gain		=	new Gain();
		gain.linear	=	linear;
		return gain;
	}
	
	
	@Override
	public final String toString()
	{
		// One decimal place: linear 3.162 prints "10.0 dB".
		return String.format("%1$4.1f dB", this.getDb());
	}
}
