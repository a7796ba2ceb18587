/*
 * Static helpers that give the default start date, October 1 of the current year at midnight, as
 * both a java.time value and a Wufi value. They also turn a date into epoch milliseconds and
 * convert between java.util.Date and WufiLocalDateTime through the Wufi calendar millisecond
 * count.
 */
package de.syvalio.post.util;

import de.syvalio.time.WufiLocalDate;
import de.syvalio.time.WufiLocalDateTime;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.Year;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    public static final long WUFI_CALENDAR_OFFSET = 62_125_920_000_000L;

    /**
     * The zone of every WufiCalendar; the calendar does not apply it to its fields.
     */
    public static final TimeZone WUFI_CALENDAR_TIMEZONE = TimeZone.getTimeZone("UTC");

    /**
     * The year comes from the system default zone, so around New Year it follows the local clock
     * rather than UTC; getInitialWufiDate uses the same rule.
     */
    public static LocalDateTime getInitialDate() {
        return LocalDateTime.of(LocalDate.of(
                Year.now(ZoneId.systemDefault()).getValue(), Month.OCTOBER, 1), LocalTime.MIDNIGHT);
    }

    public static WufiLocalDateTime getInitialWufiDate() {
        return WufiLocalDateTime.of(WufiLocalDate.of(
                Year.now(ZoneId.systemDefault()).getValue(), Month.OCTOBER, 1), LocalTime.MIDNIGHT);
    }

    public static long toEpochMilli(final LocalDate date) {
        // Midnight is taken as UTC whatever the system zone is; for example 1970-01-02 gives
        // 86_400_000.
        return date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    public static WufiLocalDateTime fromDate(final Date date) {
        // The Date's raw millisecond value is passed unchanged to the Wufi calendar conversion.
        return WufiLocalDateTime.ofWufiCalendarMillis(date.getTime());
    }

    public static Date toDate(final WufiLocalDateTime dateTime) {
        return new Date(dateTime.toWufiCalendarMillis());
    }


}
