/*
 * Formats a date of the WUFI calendar as its year, a blank and a quarter label taken from a list
 * of four. format loads the date into the WufiCalendar set up in the constructor. parse always
 * gives null.
 */
package de.syvalio.post.jfree.chart.axis;

import de.syvalio.util.WufiCalendar;

import java.io.Serial;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Formats a date of the WUFI calendar as its year and quarter symbol, e.g. "2024 III".
 */
public class WUFIQuarterDateFormat extends DateFormat {

	@Serial
	private static final long serialVersionUID = 1L;

	public static final List<String> REGULAR_QUARTERS = List.of("1", "2", "3", "4");
	public static final List<String> ROMAN_QUARTERS = List.of("I", "II", "III", "IV");

	private final List<String> quarters;

	public WUFIQuarterDateFormat(TimeZone zone) {
		this(zone, REGULAR_QUARTERS);
	}

	public WUFIQuarterDateFormat(TimeZone zone, List<String> quarters) {
		this.calendar = new WufiCalendar(zone);
		this.numberFormat = NumberFormat.getNumberInstance();
		this.quarters = quarters;
	}

	@Override
	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		this.calendar.setTime(date);
		// MONTH / 3 maps month values 0 to 2 to index 0, and so on: with ROMAN_QUARTERS a month
		// value of 7 gives index 2, "III".
		toAppendTo.append(this.calendar.get(Calendar.YEAR)).append(' ')
				.append(quarters.get(this.calendar.get(Calendar.MONTH) / 3));
		return toAppendTo;
	}

	/**
	 * Quarter labels are not parsed.
	 */
	@Override
	public Date parse(String source, ParsePosition pos) {
		// Because null comes back and pos is unchanged, DateFormat.parse(String) throws a
		// ParseException.
		return null;
	}
}
