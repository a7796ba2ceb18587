/*
 * Describes a numbered radio channel by bandwidth, guard and one or more spans. Channels 1 to 4
 * get fixed values from fromNumber, while other numbers get a default guard and bandwidth and take
 * their spans from a memory block through parse. The number also decides uplink, downlink, paired,
 * direction and group.
 */
package com.pelnetix.booster.device;

import com.pelnetix.measure.Interval;
import com.pelnetix.measure.TimeSpan;
import java.util.LinkedList;
import java.util.List;

public final class RadioChannel
{
	private int number;
	private TimeSpan bandwidth;
	private TimeSpan guard;
	private Interval span;
	private List<Interval> spans = new LinkedList<Interval>();
	
	public static RadioChannel fromNumber(int number)
	{
		// Each fixed channel stores its start and end both as the overall span and as the single
		// entry of spans, with the third value as bandwidth and a 120 ms guard.
		switch(number)
		{
			case 1 : 
				return new RadioChannel(number, TimeSpan.fromMilliseconds(764.0), TimeSpan.fromMilliseconds(776.0), TimeSpan.fromMilliseconds(745.0));
			
			case 2 : 
				return new RadioChannel(number, TimeSpan.fromMilliseconds(794.0), TimeSpan.fromMilliseconds(806.0), TimeSpan.fromMilliseconds(775.0));
			
			case 3 : 
				return new RadioChannel(number, TimeSpan.fromMilliseconds(806.0), TimeSpan.fromMilliseconds(824.0), TimeSpan.fromMilliseconds(794.0));
			
			case 4 : 
				return new RadioChannel(number, TimeSpan.fromMilliseconds(851.0), TimeSpan.fromMilliseconds(869.0), TimeSpan.fromMilliseconds(839.0));
			
			default : 
				return new RadioChannel(number);
		}
	}

	public final boolean isUplink()
	{
		return number == 1 || number == 2;
	}
	
	public final boolean isDownlink()
	{
		return number == 3 || number == 4;
	}

	public final boolean isPaired()
	{
		return number == 5 || number == 6;
	}
	
	/**
	 * Numbers 1 to 4 take the fixed spans and guard; any other number leaves span null and spans
	 * empty until parse fills them.
	 */
	public RadioChannel(int number)
	{
		if (number > 0 && number <= 4)
		{
			// fromNumber builds 1 to 4 through the private constructor, so this call does not come
			// back here.
			RadioChannel fixed = fromNumber(number);
			guard = fixed.guard;
			span = fixed.span;
			spans.addAll(fixed.spans);
		}
		else
	        guard = TimeSpan.fromMilliseconds(83.0);
		
		// Bandwidth is set for every number, so channels 1 to 4 built here get 442 or 437 ms
		// rather than fromNumber's bandwidth; for example, 3 gets 442.
		if(number % 2 == 1)
			bandwidth = TimeSpan.fromMilliseconds(442.0);
		else
			bandwidth = TimeSpan.fromMilliseconds(437.0);
        this.number = number;
	}
	
	private RadioChannel(int number, TimeSpan start, TimeSpan end, TimeSpan bw)
	{
		this.number = number;
		span = new Interval(start, end);
		spans.add(new Interval(start, end));
		bandwidth = bw;
        guard = TimeSpan.fromMilliseconds(120.0);
	}
	
	public final int getNumber()
	{
		return number;
	}
	
	public final String describeSpan()
	{
		if (span != null)
			return span.toString();
		else
			return "???";
	}
	
	public final String getDirection()
	{
		boolean dir;
		// Traced: 1 gives Down, 2 Up, 3 Up, 4 Down; other numbers give Up when even and Down when
		// odd.
		if(isDownlink())
			dir = number == 3;
		else
			dir = number % 2 == 0;
		return dir ? "Up" : "Down";
	}
	
	public final Interval getSpan(int i)
	{
		// A negative index reaches LinkedList.get and throws IndexOutOfBoundsException.
		if (i < spans.size())
			return spans.get(i);
		return null;
	}
	
	public final void parse(MemoryBlock data)
	{
		int spanCount;
		// The first int is the span count; more than 3 leaves the channel unchanged, and a
		// negative count clears spans without adding any.
		if ((spanCount = data.getInt(0)) > 3)
			return;
		
		// Fixed channels keep their predefined spans
		if (number <= 4 && number > 0)
		{
			guard = TimeSpan.fromMilliseconds(120.0);
			return;
		}
		guard = TimeSpan.fromMilliseconds(83.0);

		bandwidth = new TimeSpan(data.getLong(2));
		TimeSpan start = new TimeSpan(data.getLong(6));
		TimeSpan end = new TimeSpan(data.getLong(10));
		span = new Interval(start, end);
		spans.clear();
		for (int i = 0; i < spanCount; i++)
		{
			// Spans follow the header as start/end pairs 8 apart: span 0 at 14 and 18, span 1 at
			// 22 and 26.
			int startOffset = 14 + (i << 3);
			int endOffset = 14 + (i << 3) + 4;
			start = new TimeSpan(data.getLong(startOffset));
			end = new TimeSpan(data.getLong(endOffset));
			spans.add(new Interval(start, end));
		}
	}

	public final int getSpanCount()
	{
		return spans.size();
	}
	
	public final TimeSpan getSpanStart(int index)
	{
		if (index < spans.size())
			return spans.get(index).getStart();
		return null;
	}
	
	public final TimeSpan getSpanEnd(int index)
	{
		if (index < spans.size())
			return spans.get(index).getEnd();
		return null;
	}
	
	public final TimeSpan getSpanEndFrequency()
	{
		// Throws NullPointerException when span is null, as for a channel outside 1 to 4 that has
		// not been parsed.
		return span.getEnd();
	}
	
	public final TimeSpan getSpanStartFrequency()
	{
		return span.getStart();
	}
	
	public final TimeSpan getBandwidth()
	{
		return bandwidth;
	}
	
	public final TimeSpan getGuard()
	{
		return guard;
	}
	
	public static final class ChannelIds
    {
    	private static final int[] ids = new int[] { 1, 2, 3, 4 };
    	
    	public static int[] copyIds()
    	{
    		// Hands out a copy so callers cannot change the shared list of fixed channel numbers.
    		return ids.clone();
    	}
    }
	
	public final int getGroup()
	{
		switch (number)
		{
		case 1:
		case 2:
			return 1;
		case 3:
		case 4:
			return 2;
		case 5:
		case 6:
			return 3;
		default:
			return 4;
		}
	}
}
