/*
 * Pairs a start and end TimeSpan, tests whether a time falls between them and reports their
 * difference in milliseconds.
 */
package com.pelnetix.measure;

/**
 *	Period of time.
 */
public final class Interval
{
	private TimeSpan	start;
	private TimeSpan	end;
	
	
	public Interval(TimeSpan start, TimeSpan end)
	{
		this.start	=	start;
		this.end	=	end;
	}
	
	
	/**
	 *	@return				Start time.
	 */
	public final TimeSpan getStart()
	{
		return start;
	}
	
	
	/**
	 *	@return				End time.
	 */
	public final TimeSpan getEnd()
	{
		return end;
	}
	
	
	public final boolean contains(TimeSpan time)
	{
		// Both bounds are inclusive and any null gives false; with start 2 ms and end 5 ms, both 2
		// ms and 5 ms are contained but 5.1 ms is not.
		return ((time != null)
			&&  (end != null)
			&&  (start != null)
			&&  (time.isShorterThan(start) == false)
			&&  (time.isLongerThan(end) == false)) ? true : false;
	}
	
	
	/**
	 *	@return				Time span of this interval, in milliseconds.
	 */
	public final double getDuration()
	{
		// End minus start, so the result is negative when end precedes start.
		return end.getMilliseconds() - start.getMilliseconds();
	}
	
	
	@Override
	public final String toString()
	{
		return String.format("%1$3.0f-%2$3.0f", start.getMilliseconds(), end.getMilliseconds());
	}
}
