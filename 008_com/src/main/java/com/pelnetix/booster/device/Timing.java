/*
 * Holds two shared default rates and converts between ScaledValue amounts and integer counts.
 */
package com.pelnetix.booster.device;

import com.pelnetix.measure.ScaledValue;

public final class Timing
{
	public static ScaledValue primary = ScaledValue.fromKiloUnits(10.0);
	public static ScaledValue secondary = ScaledValue.fromKiloUnits(5.0);
	
    public static ScaledValue forLength(int primaryRatio)
    {
    	return ratioOf(0xFFFFFFF, primaryRatio);
    }
    
    public static int scaleOf(ScaledValue rate, int units)
    {
    	return (int) (rate.getBaseUnits() * units);
    }
    
    public static ScaledValue ratioOf(int x, int y)
    {
    	// x is masked to its low 28 bits before the double division, so a y of 0 yields infinity
    	// instead of throwing.
    	return ScaledValue.fromBaseUnits((double)(x & 0xFFFFFFF) / y);
    }
}
