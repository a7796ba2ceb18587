package com.pelnetix.measure;

/**
 *	Ratio of two signal powers.  Stores the dimensionless ratio and converts
 *	to dB.
 *	dB= 10 log10(power1 / power 2)
 */
public final class PowerRatio
{
	/**
	 *	dimensionless power ratio.
	 */
	private double ratio;
	
	
	/**
	 *	@return				Power ratio.
	 */
	public final double getRatio()
	{
		return ratio;
	}
	
	
	/**
	 *	@return				Power ratio in dB.
	 */
	public final double getDb()
	{
		// 10 log10 for a power ratio: ratio 100 gives 20 dB, and ratio 0 gives negative infinity.
		return 10.0 * Math.log10(ratio);
	}
	
	
	/**
	 *	Sets power ratio in dB.
	 */
	public final void setDb(double db)
	{
		this.ratio	=	Math.pow(10.0, db / 10.0);	
	}
	
	
	/**
	 *	@param db			Power ratio in dB.
	 */
	public static PowerRatio fromDb(double db)
	{
		PowerRatio	ratio;
		
		// NaN is passed through unchecked and stored as NaN.
		ratio	=	new PowerRatio();
		ratio.setDb(db);
		return ratio;
	}

	
	@Override
	public final String toString()
	{
		// Two decimals; a default ratio of 0 prints "-Infinity dB".
		return String.format("%1$6.2f dB", this.getDb());
	}
}
