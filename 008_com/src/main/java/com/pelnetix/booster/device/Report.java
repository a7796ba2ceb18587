/*
 * Collects text lines and joins them with newlines, with no trailing one; the empty flag turns
 * false on any append or on merging a non-empty report, even when the added text is blank.
 */
package com.pelnetix.booster.device;

import java.util.ArrayList;

public final class Report
{
	private ArrayList<String> lines = new ArrayList<String>();
	boolean empty = true;
	
	public final void append(String value)
	{
		empty = false;
		lines.add(value);
	}
	
	public final void merge(Report value)
	{
		if (value.empty)
			return;
		empty = false;
		lines.addAll(value.lines);
	}
	
	public final boolean isEmpty()
	{
		return empty;
	}
	
	@Override
	public final String toString()
	{
		StringBuilder nl = new StringBuilder();
		for (String s : lines)
		{
			if (nl.length() > 0)
				nl.append("\n");
			nl.append(s);
		}
		return nl.toString();
	}
}
