/*
 * Exposes the 365-day WUFI calendar to java.time as a single shared chronology. Each date factory
 * delegates to WufiLocalDate, no year is a leap year, and the eras and their numbering are the ISO
 * ones. The ranges narrow day of month, day of year and aligned week of month to February's fixed
 * 28 days and the 365-day year; other fields keep their ISO ranges.
 */
package de.syvalio.time.chrono;

import de.syvalio.time.WufiLocalDate;

import java.io.Serial;
import java.time.chrono.AbstractChronology;
import java.time.chrono.Era;
import java.time.chrono.IsoEra;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.ValueRange;
import java.util.List;

/**
 * The WUFI calendar as a java.time chronology: Gregorian months, every year 365 days, no leap days
 * (the calendar of {@link de.syvalio.util.WufiCalendar}).
 */
public final class WufiChronology extends AbstractChronology {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * The one instance; the private constructor stops any other from being made.
     */
    public static final WufiChronology INSTANCE = new WufiChronology();

    private WufiChronology() {
    }

    @Override
    public String getId() {
        return "Wufi";
    }

    /**
     * The Gregorian month and day names apply.
     */
    @Override
    public String getCalendarType() {
        return "iso8601";
    }

    @Override
    public WufiLocalDate date(int prolepticYear, int month, int dayOfMonth) {
        return WufiLocalDate.of(prolepticYear, month, dayOfMonth);
    }

    @Override
    public WufiLocalDate dateYearDay(int prolepticYear, int dayOfYear) {
        return WufiLocalDate.ofYearDay(prolepticYear, dayOfYear);
    }

    @Override
    public WufiLocalDate dateEpochDay(long epochDay) {
        return WufiLocalDate.ofEpochDay(epochDay);
    }

    @Override
    public WufiLocalDate date(TemporalAccessor temporal) {
        return WufiLocalDate.from(temporal);
    }

    @Override
    public boolean isLeapYear(long prolepticYear) {
        return false;
    }

    @Override
    public int prolepticYear(Era era, int yearOfEra) {
        if (!(era instanceof IsoEra)) {
            throw new ClassCastException("Era must be IsoEra");
        }
        // BCE counts back from year 0: BCE 1 is year 0 and BCE 2 is year -1, matching YEAR_OF_ERA
        // in WufiLocalDate.
        return era == IsoEra.CE ? yearOfEra : 1 - yearOfEra;
    }

    @Override
    public IsoEra eraOf(int eraValue) {
        return IsoEra.of(eraValue);
    }

    @Override
    public List<Era> eras() {
        return List.of(IsoEra.values());
    }

    @Override
    public ValueRange range(ChronoField field) {
        return switch (field) {
            // A month holds 28 to 31 days; the smallest maximum is February's fixed 28.
            case DAY_OF_MONTH -> ValueRange.of(1, 28, 31);
            case DAY_OF_YEAR -> ValueRange.of(1, 365);
            // A 28-day February fills exactly 4 aligned weeks; months of 29 to 31 days need a
            // fifth.
            case ALIGNED_WEEK_OF_MONTH -> ValueRange.of(1, 4, 5);
            default -> field.range();
        };
    }
}
