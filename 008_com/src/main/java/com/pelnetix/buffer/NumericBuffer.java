/*
 * Declares a buffer over a Number type and an enumeration of integer widths, byte through long.
 */
package com.pelnetix.buffer;

import org.apache.commons.collections4.map.LinkedMap;

public final class NumericBuffer<T extends Number>
{
	/**
	 *	Describes the data type.
	 */
	public enum Width
	{
		BYTE,
		SHORT,
		INT,
		LONG
	}
	
	
	public NumericBuffer()
	{
		Width width	=	Width.BYTE;
		
		new LinkedMap();
	}
}
