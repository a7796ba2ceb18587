/*
 * Pairs a WufiLocalDate with a LocalTime and does its arithmetic on one millisecond count from 1
 * January of year 0. Because every year has 365 days, that count is a plain product of days and
 * MILLIS_ONE_DAY plus the time of day. plus, until and compareTo go through toWufiCalendarMillis,
 * and plus comes back through ofWufiCalendarMillis. Field reads are handed to the date part or the
 * time part. from clamps an ISO 29 February to the 28th and fills a missing time with midnight.
 */
package de.syvalio.time;

import de.syvalio.time.chrono.WufiChronology;
import de.syvalio.util.WufiCalendar;

import java.io.Serial;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.TemporalUnit;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.util.Objects;

/**
 * A date and time of the WUFI calendar (365-day years). Its calendar millis count from 1 January
 * of year 0, 00:00, as {@link WufiCalendar} does.
 */
public final class WufiLocalDateTime implements Temporal, Comparable<WufiLocalDateTime>, Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    private static final int DAYS_PER_YEAR = 365;

    private final WufiLocalDate date;
    private final LocalTime time;

    private WufiLocalDateTime(WufiLocalDate date, LocalTime time) {
        this.date = Objects.requireNonNull(date, "date");
        this.time = Objects.requireNonNull(time, "time");
    }

    public static WufiLocalDateTime of(WufiLocalDate date, LocalTime time) {
        return new WufiLocalDateTime(date, time);
    }

    public static WufiLocalDateTime now() {
        // Goes through from, so on an ISO 29 February the current WUFI date is the 28th.
        return from(LocalDateTime.now());
    }

    /**
     * From a date time of this calendar or of the ISO calendar (29 February becomes the 28th). A
     * temporal without a time of day gives midnight.
     */
    public static WufiLocalDateTime from(TemporalAccessor temporal) {
        if (temporal instanceof WufiLocalDateTime dateTime) {
            return dateTime;
        }
        // A WUFI date alone carries no time of day, so this query yields null and midnight is
        // used.
        LocalTime time = temporal.query(TemporalQueries.localTime());
        return new WufiLocalDateTime(WufiLocalDate.from(temporal), time != null ? time : LocalTime.MIDNIGHT);
    }

    public static WufiLocalDateTime parse(CharSequence text, DateTimeFormatter formatter) {
        // With the chronology attached, the parsed result reports WufiChronology, so
        // WufiLocalDate.from reads the year, month and day fields instead of clamping an ISO date.
        return formatter.withChronology(WufiChronology.INSTANCE).parse(text, WufiLocalDateTime::from);
    }

    public static WufiLocalDateTime ofWufiCalendarMillis(long millis) {
        // floorDiv and floorMod put negative millis on the previous day: -1 gives day -1, which is
        // day 365 of year -1 at its last millisecond.
        long days = Math.floorDiv(millis, WufiCalendar.MILLIS_ONE_DAY);
        long nanoOfDay = Math.floorMod(millis, WufiCalendar.MILLIS_ONE_DAY) * 1_000_000L;
        WufiLocalDate date = WufiLocalDate.ofYearDay(Math.toIntExact(Math.floorDiv(days, DAYS_PER_YEAR)),
                (int) Math.floorMod(days, DAYS_PER_YEAR) + 1);
        return new WufiLocalDateTime(date, LocalTime.ofNanoOfDay(nanoOfDay));
    }

    public long toWufiCalendarMillis() {
        // Days are the year times 365 plus the day of year, so 2 January of year 1 is day 366;
        // nanoseconds below a millisecond are dropped.
        long days = (long) date.getYear() * DAYS_PER_YEAR + date.getDayOfYear() - 1;
        return days * WufiCalendar.MILLIS_ONE_DAY + time.toNanoOfDay() / 1_000_000L;
    }

    /**
     * Seconds since the epoch of the WUFI calendar, 1 January of year 0.
     */
    public long toWufiEpochSecond() {
        // Floor division rounds negative millis down, so -1 millisecond is second -1.
        return Math.floorDiv(toWufiCalendarMillis(), WufiCalendar.MILLIS_ONE_SECOND);
    }

    /**
     * The same fields as an ISO date time.
     */
    public LocalDateTime toLocalDateTime() {
        return LocalDateTime.of(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), time.getHour(),
                time.getMinute(), time.getSecond(), time.getNano());
    }

    public WufiLocalDate toLocalDate() {
        return date;
    }

    public LocalTime toLocalTime() {
        return time;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField chronoField) {
            return chronoField.isDateBased() ? date.isSupported(field) : time.isSupported(field);
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField chronoField) {
            // A field that is neither time-based nor date-based, such as INSTANT_SECONDS, goes to
            // the date, which throws for it.
            return chronoField.isTimeBased() ? time.getLong(field) : date.getLong(field);
        }
        return field.getFrom(this);
    }

    /**
     * Units up to days, which are of fixed length in this calendar.
     */
    @Override
    public boolean isSupported(TemporalUnit unit) {
        // ChronoUnit constants run from NANOS upward, so this admits NANOS through DAYS and
        // rejects WEEKS, MONTHS and longer units.
        return unit instanceof ChronoUnit chronoUnit && chronoUnit.compareTo(ChronoUnit.DAYS) <= 0;
    }

    @Override
    public Temporal with(TemporalField field, long newValue) {
        // No field can be set; every change of value goes through plus.
        throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
    }

    @Override
    public WufiLocalDateTime plus(long amountToAdd, TemporalUnit unit) {
        if (!isSupported(unit)) {
            throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
        }
        // The amount is turned into whole milliseconds, truncating toward zero, so plus(1, MICROS)
        // leaves the value unchanged. multiplyExact and addExact throw ArithmeticException on
        // overflow.
        long millis = Math.multiplyExact(amountToAdd, unit.getDuration().toNanos()) / 1_000_000L;
        return ofWufiCalendarMillis(Math.addExact(toWufiCalendarMillis(), millis));
    }

    @Override
    public long until(Temporal endExclusive, TemporalUnit unit) {
        if (!isSupported(unit)) {
            throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
        }
        long nanos = Math.multiplyExact(from(endExclusive).toWufiCalendarMillis() - toWufiCalendarMillis(), 1_000_000L);
        // Division truncates toward zero: 36 hours ahead is 1 in DAYS, and 36 hours back is -1.
        return nanos / unit.getDuration().toNanos();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.chronology()) {
            return (R) WufiChronology.INSTANCE;
        }
        if (query == TemporalQueries.localTime()) {
            return (R) time;
        }
        if (query == TemporalQueries.localDate()) {
            // Yields the ISO date with the same year, month and day.
            return (R) date.query(query);
        }
        return Temporal.super.query(query);
    }

    @Override
    public int compareTo(WufiLocalDateTime other) {
        // Orders by the millisecond count, which grows with the date and then the time.
        return Long.compare(toWufiCalendarMillis(), other.toWufiCalendarMillis());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WufiLocalDateTime other && date.equals(other.date) && time.equals(other.time);
    }

    @Override
    public int hashCode() {
        return date.hashCode() ^ time.hashCode();
    }

    @Override
    public String toString() {
        // Date fields are not padded and the time uses LocalTime text, e.g. 1971-2-5T10:15.
        return date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth() + "T" + time;
    }
}
