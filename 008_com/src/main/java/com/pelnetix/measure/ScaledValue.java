package com.pelnetix.measure;

/**
 *	Value stored in base units, with conversions to values scaled by 1E+6 and 1E+3.
 */
public final class ScaledValue
{
	/**
	 *	Value in base units.
	 */
	private double baseValue;
	
	
	/**
	 *	@return				Value in micro units (base value times 1E+6).
	 */
	public final double getMicroUnits()
	{
		// Base 0.002 gives 2000 micro units.
		return baseValue * 1E6;
	}
	
	
	/**
	 *	@return				Base value times 1E+3.
	 */
	public final double getKiloUnits()
	{
		// Grows with the base value: base 0.5 gives 500.
		return baseValue * 1000.0;
	}
	
	
	/**
	 *	@return				Value in base units (1E+0).
	 */
	public final double getBaseUnits()
	{
		return baseValue;
	}
	
	
	/**
	 *	Sets the value in base units.
	 */
	public final void setBaseUnits(double baseUnits)
	{
		this.baseValue	=	baseUnits;
	}
	
	
	public static ScaledValue fromMicroUnits(double microUnits)
	{
		ScaledValue	value;
		
		value		=	new ScaledValue();
		// 1,500,000 micro units store a base value of 1.5.
		value.baseValue	=	microUnits / 1E6;
		return value;
	}
	
	
	/**
	 *	Creates a value from a value scaled by 1E+3.
	 */
	public static ScaledValue fromKiloUnits(double kiloUnits)
	{
		ScaledValue	value;
		
		value		=	new ScaledValue();
		// 2500 passed here stores a base value of 2.5.
		value.baseValue	=	kiloUnits / 1000.0;
		return value;
	}
	
	
	public static ScaledValue fromBaseUnits(double baseUnits)
	{
		ScaledValue	value;
		
		// Only this factory returns null for NaN.
		if (Double.isNaN(baseUnits))
		{
			return null;
		}
		
		value		=	new ScaledValue();
		value.baseValue	=	baseUnits;
		return value;
	}
}
