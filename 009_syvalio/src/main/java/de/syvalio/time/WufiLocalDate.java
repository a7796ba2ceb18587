/*
 * Models a date in a calendar with Gregorian month lengths and no leap days, so every year has 365
 * days and epoch-day arithmetic is a plain multiply and add. The factories check month and day
 * against the fixed month table. ofEpochDay goes through ofYearDay, and from converts other
 * temporals, clamping a 29 February to the 28th. The type joins java.time through WufiChronology,
 * answers the ISO localDate query with the same year, month and day, and measures distances only
 * in days.
 */
package de.syvalio.time;

import de.syvalio.time.chrono.WufiChronology;

import java.io.Serial;
import java.io.Serializable;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.Month;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.ChronoPeriod;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.TemporalUnit;
import java.time.temporal.UnsupportedTemporalTypeException;

/**
 * A date of the WUFI calendar: Gregorian months, every year 365 days. Epoch day 0 is 1 January
 * 1970 of this calendar.
 */
public final class WufiLocalDate implements ChronoLocalDate, Serializable {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * February is always 28 days; the table is indexed by month minus one, and its entries sum to
     * DAYS_PER_YEAR.
     */
    private static final int[] MONTH_LENGTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private static final int DAYS_PER_YEAR = 365;
    private static final int EPOCH_YEAR = 1970;

    private final int year;
    private final int month;
    private final int day;

    private WufiLocalDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static WufiLocalDate of(int year, int month, int dayOfMonth) {
        // The range checks come first so that month can index the table; a 29 in month 2 passes
        // the ChronoField check but fails the table check, so of(2024, 2, 29) throws.
        ChronoField.MONTH_OF_YEAR.checkValidValue(month);
        ChronoField.DAY_OF_MONTH.checkValidValue(dayOfMonth);
        if (dayOfMonth > lengthOfMonth(month)) {
            throw new DateTimeException("Invalid date in the WUFI calendar: " + year + "-" + month + "-" + dayOfMonth);
        }
        return new WufiLocalDate(year, month, dayOfMonth);
    }

    public static WufiLocalDate of(int year, Month month, int dayOfMonth) {
        return of(year, month.getValue(), dayOfMonth);
    }

    public static WufiLocalDate ofYearDay(int year, int dayOfYear) {
        if (dayOfYear < 1 || dayOfYear > DAYS_PER_YEAR) {
            throw new DateTimeException("Invalid day of year: " + dayOfYear);
        }
        int month = 1;
        int day = dayOfYear;
        // Whole months are subtracted until the remainder fits. For day 60: 60 > 31 leaves 29 in
        // February, and 29 > 28 leaves 1, giving 1 March.
        while (day > MONTH_LENGTH[month - 1]) {
            day -= MONTH_LENGTH[month - 1];
            month++;
        }
        return new WufiLocalDate(year, month, day);
    }

    public static WufiLocalDate ofEpochDay(long epochDay) {
        // Floor division keeps dates before 1970 right: epoch day -1 gives years -1 and day of
        // year 365, which is 31 December 1969. Epoch day 400 gives 1971 and day 36, which is 5
        // February.
        long years = Math.floorDiv(epochDay, DAYS_PER_YEAR);
        int dayOfYear = (int) Math.floorMod(epochDay, DAYS_PER_YEAR) + 1;
        return ofYearDay(Math.toIntExact(EPOCH_YEAR + years), dayOfYear);
    }

    /**
     * From a date of this calendar, or from year, month and day fields (a 29 February becomes the
     * 28th).
     */
    public static WufiLocalDate from(TemporalAccessor temporal) {
        if (temporal instanceof WufiLocalDate date) {
            return date;
        }
        if (temporal instanceof WufiLocalDateTime dateTime) {
            return dateTime.toLocalDate();
        }
        LocalDate iso = temporal.query(TemporalQueries.localDate());
        // A temporal that reports this chronology already holds WUFI fields and is read field by
        // field below. Other temporals with an ISO date are taken over with the day clamped to the
        // WUFI month length.
        if (iso != null && !(temporal.query(TemporalQueries.chronology()) instanceof WufiChronology)) {
            return of(iso.getYear(), iso.getMonthValue(), Math.min(iso.getDayOfMonth(), lengthOfMonth(iso.getMonthValue())));
        }
        int month = temporal.get(ChronoField.MONTH_OF_YEAR);
        return of(temporal.get(ChronoField.YEAR), month,
                Math.min(temporal.get(ChronoField.DAY_OF_MONTH), lengthOfMonth(month)));
    }

    /**
     * month must be 1 to 12, otherwise the array index throws ArrayIndexOutOfBoundsException.
     */
    public static int lengthOfMonth(int month) {
        return MONTH_LENGTH[month - 1];
    }

    public int getYear() {
        return year;
    }

    public int getMonthValue() {
        return month;
    }

    public int getDayOfMonth() {
        return day;
    }

    public int getDayOfYear() {
        int d = day;
        for (int m = 1; m < month; m++) {
            d += MONTH_LENGTH[m - 1];
        }
        return d;
    }

    @Override
    public long toEpochDay() {
        // This is the inverse of ofEpochDay: 5 February 1971 gives 1 * 365 + 36 - 1 = 400.
        return (long) (year - EPOCH_YEAR) * DAYS_PER_YEAR + getDayOfYear() - 1;
    }

    @Override
    public WufiChronology getChronology() {
        return WufiChronology.INSTANCE;
    }

    @Override
    public int lengthOfMonth() {
        return lengthOfMonth(month);
    }

    @Override
    public int lengthOfYear() {
        return DAYS_PER_YEAR;
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField chronoField) {
            return switch (chronoField) {
                // Epoch day 0 maps to 4, Thursday, and the weekday then advances one per day with
                // no leap-day gaps.
                case DAY_OF_WEEK -> Math.floorMod(toEpochDay() + 3, 7) + 1;
                case DAY_OF_MONTH -> day;
                case DAY_OF_YEAR -> getDayOfYear();
                case EPOCH_DAY -> toEpochDay();
                case MONTH_OF_YEAR -> month;
                // Months are counted from month 1 of year 0, so March of year 1 is 12 + 2 = 14.
                case PROLEPTIC_MONTH -> year * 12L + month - 1;
                // Years 0 and below fall in the earlier era: year 0 is year-of-era 1 and year -1
                // is year-of-era 2.
                case YEAR_OF_ERA -> year >= 1 ? year : 1 - year;
                case YEAR -> year;
                case ERA -> year >= 1 ? 1 : 0;
                default -> throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            };
        }
        return field.getFrom(this);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField chronoField) {
            return switch (chronoField) {
                case DAY_OF_WEEK, DAY_OF_MONTH, DAY_OF_YEAR, EPOCH_DAY, MONTH_OF_YEAR, PROLEPTIC_MONTH, YEAR_OF_ERA,
                     YEAR, ERA -> true;
                default -> false;
            };
        }
        return field != null && field.isSupportedBy(this);
    }

    /**
     * As an ISO date this date keeps its fields; its epoch day differs by the leap days.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.localDate()) {
            return (R) LocalDate.of(year, month, day);
        }
        // Other queries, such as chronology and precision, use the ChronoLocalDate defaults.
        return ChronoLocalDate.super.query(query);
    }

    @Override
    public long until(Temporal endExclusive, TemporalUnit unit) {
        // The end may be any temporal; from converts it first, so an ISO end on 29 February counts
        // as the 28th.
        WufiLocalDate end = from(endExclusive);
        if (unit == ChronoUnit.DAYS) {
            return end.toEpochDay() - toEpochDay();
        }
        throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
    }

    @Override
    public ChronoPeriod until(ChronoLocalDate endDateExclusive) {
        // The period holds the whole difference as days, with zero years and months. From 1
        // January to 1 March of one year it is 59 days; toIntExact throws if the count exceeds
        // int.
        return getChronology().period(0, 0, Math.toIntExact(from(endDateExclusive).toEpochDay() - toEpochDay()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WufiLocalDate other && year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // The day fills bits 0 to 4 and the month bits 5 to 8, so two different dates of the same
        // year never share a hash.
        return (year << 9) + (month << 5) + day;
    }

    @Override
    public String toString() {
        // Year, month and day are zero-padded and followed by a calendar marker, e.g. "1971-02-05
        // (Wufi)".
        return "%04d-%02d-%02d (Wufi)".formatted(year, month, day);
    }
}
