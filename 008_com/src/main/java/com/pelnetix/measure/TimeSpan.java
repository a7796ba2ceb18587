package com.pelnetix.measure;

/**
 *	Duration of a signal event.
 */
public final class TimeSpan
{
	/**
	 * Kept as double nanoseconds, so the long constructor loses precision for values above 2^53.
	 */
	private double nanos;
	
	
	/**
	 * Starts at a zero duration.
	 */
	public TimeSpan()
	{
		
	}
	
	
	public TimeSpan(long nanoseconds)
	{
		this.nanos		=	nanoseconds;
	}
	
	
	public TimeSpan(TimeSpan other)
	{
		this.nanos		=	other.nanos;
	}
	
	
	public final double getNanoseconds()
	{
		return nanos;
	}
	
	
	public final double getMicroseconds()
	{
		return nanos / 1000.0;
	}
	
	
	public final void setMicroseconds(double microseconds)
	{
		// 2.5 µs stores 2500 ns.
		this.nanos		=	microseconds * 1000.0;
	}
	
	
	public final double getMilliseconds()
	{
		return nanos / 1000000.0;
	}
	
	
	public final void setMilliseconds(double milliseconds)
	{
		// 1.5 ms stores 1,500,000 ns.
		this.nanos		=	milliseconds * 1000000.0;
	}
	
	
	public static TimeSpan fromMilliseconds(double milliseconds)
	{
		TimeSpan	span;
		
		span	=	new TimeSpan();
		span.setMilliseconds(milliseconds);
		return span;
	}
	
	
	public static TimeSpan fromMicroseconds(double microseconds)
	{
		TimeSpan	span;
		
		span	=	new TimeSpan();
		span.setMicroseconds(microseconds);
		return span;
	}
	
	
	public static TimeSpan fromNanoseconds(double nanoseconds)
	{
		TimeSpan	span;
			
		// Only this factory rejects NaN, returning null.
		if (Double.isNaN(nanoseconds))
		{
			return null;
		}
		
		span		=	new TimeSpan();
		span.nanos	=	nanoseconds; 
		return span;
	}
	
	
	/**
	 *	Determines if this is less than another.
	 *	@param other		Value to compare.
	 *	@return				True if this is less than the other.
	 */
	public final boolean isShorterThan(TimeSpan other)
	{
		// Every comparison with NaN is false, so a NaN span is neither shorter nor longer than any
		// other.
		return (this.nanos < other.nanos) ? true : false;
	}
	
	
	/**
	 *	Determines if this is greater than another.
	 *	@param other		Value to compare.
	 *	@return				True if this is greater than the other.
	 */
	public final boolean isLongerThan(TimeSpan other)
	{
		return (this.nanos > other.nanos) ? true : false;
	}
}
