/*
 * A month of the 365-day WUFI calendar as a chart time period, bounded by monthStart of this month
 * and of the following month. A Date is mapped through a WufiCalendar, whose MONTH plus one gives
 * the month from 1 to 12.
 */
package de.syvalio.post.jfree.data.time;

import java.io.Serial;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A month of the WUFI calendar; February always has 28 days.
 */
public class WufiMonth extends WufiRegularTimePeriod {

	@Serial
	private static final long serialVersionUID = 1L;

	private final int month;
	private final int year;

	public WufiMonth() {
		this(new Date(now()), null, null);
	}

	/**
	 * @param month 1 to 12
	 */
	public WufiMonth(int month, int year) {
		// Example: month 3 of year 1 runs from day 365 + 59 = 424 to one millisecond before day
		// 455, in DAY units.
		super(monthStart(year, month), (month == 12 ? monthStart(year + 1, 1) : monthStart(year, month + 1)) - 1);
		this.month = month;
		this.year = year;
	}

	public WufiMonth(Date time, TimeZone zone, Locale locale) {
		this(calendarOf(time).get(Calendar.MONTH) + 1, calendarOf(time).get(Calendar.YEAR));
	}

	@Override
	public RegularTimePeriod previous() {
		if (month > 1) {
			return new WufiMonth(month - 1, year);
		}
		return year > 0 ? new WufiMonth(12, year - 1) : null;
	}

	@Override
	public RegularTimePeriod next() {
		return month < 12 ? new WufiMonth(month + 1, year) : new WufiMonth(1, year + 1);
	}

	@Override
	public long getSerialIndex() {
		// year * 12 + month stays consecutive across years: 12/1 gives 24 and 1/2 gives 25.
		return year * 12L + month;
	}

	@Override
	public String toString() {
		return month + "/" + year;
	}
}
