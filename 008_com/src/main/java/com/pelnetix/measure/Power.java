package com.pelnetix.measure;

/**
 *	Power of a continuous or pulsed signal.  Stores the signal power in watts and converts
 *	to dBm.
 *	dBm= 10 log10(power in watts) + 30
 */
public final class Power
{
	private static Power minPower;
	private static Power maxPower;
	
	
	/**
	 *	Value in watts.
	 */
	private double watts;
	
	
	/**
	 *	Static constructor.
	 */
	static
	{
		// The limits span -200 to +200 dBm, that is 1E-23 W to 1E+17 W. They are built with
		// fromDbm, which does not read the limits that are still null here.
		minPower	=	Power.fromDbm(-200);
		maxPower	=	Power.fromDbm(200);
	}
	
	
	/**
	 *	@return				Power in watts.
	 */
	public final double getWatts()
	{
		return watts;
	}
	
	
	/**
	 *	Sets power in watts, clamped to the supported range.
	 */
	private void assignWatts(double watts)
	{
		if (watts < minPower.watts)
		{
			watts	=	minPower.watts;
		}
		
		if (watts > maxPower.watts)
		{
			watts	=	maxPower.watts;
		}
		this.watts	=	watts;
	}
	
	
	/**
	 *	@return				Power in dBm.
	 */
	public final double getDbm()
	{
		// 1 W gives 30 dBm and 1 mW gives 0 dBm.
		return 10.0 * Math.log10(watts) + 30.0;
	}
	
	
	/**
	 *	@param dbm			Power in dBm, clamped to the supported range.
	 */
	public final void setDbm(double dbm)
	{
		// Clamped in dBm before conversion, so the result stays within the same limits assignWatts
		// uses.
		if (dbm < minPower.getDbm())
		{
			dbm	=	minPower.getDbm();
		}
		
		if (dbm > maxPower.getDbm())
		{
			dbm	=	maxPower.getDbm();
		}
		assignDbm(dbm);
	}

	
	/**
	 *	Sets power in dBm.
	 */
	private void assignDbm(double dbm)
	{
		this.watts	=	Math.pow(10.0, (dbm - 30.0) / 10.0);	
	}
	
	
	/**
	 *	@param dbm			Power in dBm.
	 */
	public static Power fromDbm(double dbm)
	{
		Power	power;
		
		if (Double.isNaN(dbm))
		{
			return null;
		}
		
		power		=	new Power();
		// Unlike setDbm, this stores out-of-range dBm values without clamping.
		power.assignDbm(dbm);
		return power;
	}
	
	
	/**
	 *	@param watts		Power in watts.
	 */
	public static Power fromWatts(double watts)
	{
		Power	power;
		
		power	=	new Power();
		
		// Negative watts become 0, which assignWatts then raises to the minimum, so getDbm stays
		// finite at -200 dBm.
		if (watts < 0)
		{
			power.assignWatts(0);
		}
		else
		{
			power.assignWatts(watts);
		}
		return power;
	}
	
	
	@Override
	public final String toString()
	{
		return String.format("%1$5.2f dBm", this.getDbm());
	}
}
