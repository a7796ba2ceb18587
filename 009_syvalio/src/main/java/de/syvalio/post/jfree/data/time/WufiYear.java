/*
 * A 365-day year of the WUFI calendar as a chart time period, running from the first millisecond
 * of its 1 January to one millisecond before the next year's, with the year itself as serial
 * index.
 */
package de.syvalio.post.jfree.data.time;

import java.io.Serial;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A year of 365 days in the WUFI calendar.
 */
public class WufiYear extends WufiRegularTimePeriod {

	@Serial
	private static final long serialVersionUID = 1L;

	private final int year;

	public WufiYear() {
		this(new Date(now()), null, null);
	}

	public WufiYear(int year) {
		super(monthStart(year, 1), monthStart(year + 1, 1) - 1);
		this.year = year;
	}

	public WufiYear(Date time, TimeZone zone, Locale locale) {
		this(calendarOf(time).get(java.util.Calendar.YEAR));
	}

	public int getYear() {
		return year;
	}

	@Override
	public RegularTimePeriod previous() {
		// Stepping back stops at year 0; next has no upper stop.
		return year > 0 ? new WufiYear(year - 1) : null;
	}

	@Override
	public RegularTimePeriod next() {
		return new WufiYear(year + 1);
	}

	@Override
	public long getSerialIndex() {
		return year;
	}

	@Override
	public String toString() {
		return Integer.toString(year);
	}
}
