/*
 * Checks the calendar whose years all have 365 days: dates, date-times, arithmetic, conversion to
 * and from the calendar's milliseconds, and formatting. Values are built through WufiLocalDate and
 * WufiLocalDateTime. WufiCalendar serves as the reference for millisecond values.
 */
package de.syvalio.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syvalio.post.util.DateUtil;
import de.syvalio.post.util.Formats;
import de.syvalio.util.WufiCalendar;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

class WufiLocalDateTimeTest {

	@Test
	void everyYearHas365Days() {
		WufiLocalDateTime start = WufiLocalDateTime.of(WufiLocalDate.of(2024, Month.JANUARY, 1), LocalTime.MIDNIGHT);
		WufiLocalDateTime next = WufiLocalDateTime.of(WufiLocalDate.of(2025, Month.JANUARY, 1), LocalTime.MIDNIGHT);
		// 2024 is a leap year in the ISO calendar, yet here one year is exactly 365 days.
		assertEquals(Duration.ofDays(365), Duration.between(start, next));

		WufiLocalDateTime endOfFebruary = WufiLocalDateTime.parse("2024-02-28 18:00:00", Formats.getDateFormat());
		// With no 29 February, one day after 28 February 18:00 is 1 March 18:00, and 29 February
		// itself is rejected.
		assertEquals(WufiLocalDateTime.of(WufiLocalDate.of(2024, 3, 1), LocalTime.of(18, 0)), endOfFebruary.plus(1, ChronoUnit.DAYS));
		assertThrows(DateTimeException.class, () -> WufiLocalDate.of(2024, 2, 29));
	}

	@Test
	void calendarMillisAgreeWithWufiCalendar() throws Exception {
		WufiCalendar calendar = new WufiCalendar();
		calendar.clear();
		calendar.set(2026, Calendar.OCTOBER, 1, 12, 30, 0);
		WufiLocalDateTime dateTime = WufiLocalDateTime.of(WufiLocalDate.of(2026, Month.OCTOBER, 1), LocalTime.of(12, 30));

		// The calendar set to the same fields, the round trip through a Date and the formatted
		// text must all agree with the date-time.
		assertEquals(calendar.getTimeInMillis(), dateTime.toWufiCalendarMillis());
		assertEquals(dateTime, DateUtil.fromDate(DateUtil.toDate(dateTime)));
		assertEquals("2026-10-01 12:30:00", Formats.getDateFormat().format(dateTime));
		// a date read in this calendar keeps its fields as an ISO date
		assertEquals(LocalDateTime.of(2026, 10, 1, 12, 30), Formats.parseDate("2026-10-01 12:30:00"));
	}

	@Test
	void calendarAddStartsFromAFieldSetBefore() {
		WufiCalendar calendar = new WufiCalendar();
		calendar.setTimeInMillis(WufiLocalDateTime.of(WufiLocalDate.of(2026, Month.OCTOBER, 1), LocalTime.of(12, 30)).toWufiCalendarMillis());
		// Starting from 12:30, setting the hour to 5 and adding 10 minutes must give 5:40, so add
		// must work from the field just set and not from the earlier time.
		calendar.set(Calendar.HOUR_OF_DAY, 5);
		calendar.add(Calendar.MINUTE, 10);
		assertEquals(WufiLocalDateTime.of(WufiLocalDate.of(2026, Month.OCTOBER, 1), LocalTime.of(5, 40)).toWufiCalendarMillis(), calendar.getTimeInMillis());

		// Likewise, the month set to March and then increased by one must read April.
		calendar.set(Calendar.MONTH, Calendar.MARCH);
		calendar.add(Calendar.MONTH, 1);
		assertEquals(Calendar.APRIL, calendar.get(Calendar.MONTH));
	}
}
