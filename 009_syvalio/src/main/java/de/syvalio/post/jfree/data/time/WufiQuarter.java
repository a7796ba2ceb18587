/*
 * A quarter of the 365-day WUFI calendar as a chart time period: quarter q spans months 3q-2 to
 * 3q. A Date is mapped to its quarter and year through a WufiCalendar.
 */
package de.syvalio.post.jfree.data.time;

import de.syvalio.util.WufiCalendar;

import java.io.Serial;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A quarter (three months) of a year in the WUFI calendar.
 */
public class WufiQuarter extends WufiRegularTimePeriod {

	@Serial
	private static final long serialVersionUID = 1L;

	private final int quarter;
	private final int year;

	public WufiQuarter() {
		this(new Date(now()), null, null);
	}

	/**
	 * @param quarter 1 to 4
	 */
	public WufiQuarter(int quarter, int year) {
		// Example: quarter 3 starts at month 7, day 181 of its year, and ends one millisecond
		// before month 10, day 273; quarter 4 ends before month 1 of the next year.
		super(monthStart(year, quarter * 3 - 2), (quarter == 4 ? monthStart(year + 1, 1) : monthStart(year, quarter * 3 + 1)) - 1);
		this.quarter = quarter;
		this.year = year;
	}

	public WufiQuarter(Date time, TimeZone zone, Locale locale) {
		this(quarterOf(calendarOf(time)), calendarOf(time).get(Calendar.YEAR));
	}

	private static int quarterOf(WufiCalendar calendar) {
		return calendar.get(Calendar.MONTH) / 3 + 1;
	}

	@Override
	public RegularTimePeriod previous() {
		if (quarter > 1) {
			return new WufiQuarter(quarter - 1, year);
		}
		return year > 0 ? new WufiQuarter(4, year - 1) : null;
	}

	@Override
	public RegularTimePeriod next() {
		return quarter < 4 ? new WufiQuarter(quarter + 1, year) : new WufiQuarter(1, year + 1);
	}

	@Override
	public long getSerialIndex() {
		// Consecutive across years: Q4/1 gives 8 and Q1/2 gives 9.
		return year * 4L + quarter;
	}

	@Override
	public String toString() {
		return "Q" + quarter + "/" + year;
	}
}
