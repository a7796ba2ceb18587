/*
 * Holds one unitless float; of sets it, while an instance made with new keeps zero.
 */
package com.pelnetix.measure;

/**
 *	Unitless scalar value.
 */
public final class Scalar
{
	private float value;
	
	
	/**
	 *	@return				Scalar value.
	 */
	public final float getValue()
	{
		return value;
	}
	
	
	public static Scalar of(float value)
	{
		Scalar	scalar;
		
		scalar	=	new Scalar();
		scalar.value	=	value;
		return scalar;
	}
}
