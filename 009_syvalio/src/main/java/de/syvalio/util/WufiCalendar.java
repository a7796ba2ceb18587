/*
 * A calendar in which every year has 365 days and February always has 28. It converts between
 * fields and milliseconds with its own day-count formula instead of the Gregorian rules of the
 * base class. Time zero is midnight of January 1 of year 0, and January 1 of year Y falls on day
 * 365*Y. computeTime reads the date fields and computeFields turns the time back into them; add,
 * roll and setTimeInMillis move the time and then refill the fields. Neither conversion applies
 * the time zone or a zone or daylight offset.
 */
package de.syvalio.util;

import de.syvalio.post.util.DateUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class WufiCalendar extends Calendar {

    /**
     * Day counts per month, January first; February is 28 in every year.
     */
    final static int[] MONTH_LENGTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    public final static int BC   = 0;
    private final static int BCE = 0;
    public final static int AD   = 1;
    private final static int CE  = 1;

    final static private int EPOCH_OFFSET = 719163; // Fixed date of Jan 1, 1970 (Gregorian)
    private final static int EPOCH_YEAR = 1970;

    private final static int SECONDS_PER_MINUTE = 60;
    private final static int MINUTES_PER_HOUR = 60;
    private final static int HOURS_PER_DAY = 24;
    private final static int DAYS_PER_WEEK = 7;
    private final static int DAYS_PER_YEAR = 365;
    private final static int MONTH_PER_YEAR = 12;
    private final static int HALF_DAY_HOURS = 12;

    public final static int MILLIS_ONE_SECOND = 1000;
    /**
     * 60 * 1000 = 60,000. The minutes-per-hour factor has the same value as seconds per minute.
     */
    public final static int MILLIS_ONE_MINUTE = MINUTES_PER_HOUR * MILLIS_ONE_SECOND;
    public final static int MILLIS_ONE_HOUR = MINUTES_PER_HOUR * MILLIS_ONE_MINUTE;
    /**
     * 12 * 3,600,000 = 43,200,000. Like MILLIS_ONE_DAY (86,400,000), the product is taken in int,
     * where it fits, and then widened to long.
     */
    public final static long MILLIS_HALF_DAY = HALF_DAY_HOURS * MILLIS_ONE_HOUR;
    public final static long MILLIS_ONE_DAY = HOURS_PER_DAY * MILLIS_ONE_HOUR;
    public final static long MILLIS_ONE_WEEK = 604_800_000L;
    /**
     * A year of exactly 365 days in milliseconds.
     */
    public final static long ONE_YEAR = 31_536_000_000L;
    /**
     * Same value as ONE_YEAR: 86,400,000 * 365 = 31,536,000,000.
     */
    public final static long MILLIS_ONE_YEAR = MILLIS_ONE_DAY * DAYS_PER_YEAR;

    public final static int ONE_HOUR_HOURS = 1;
    public final static int ONE_DAY_HOURS = HOURS_PER_DAY;
    public final static int ONE_WEEK_HOURS = HOURS_PER_DAY * DAYS_PER_WEEK;
    public final static int ONE_YEAR_HOURS = HOURS_PER_DAY * DAYS_PER_YEAR;
    /**
     * 8760 / 12 = 730 hours, the average month of the 365-day year.
     */
    public final static int ONE_MONTH_HOURS = ONE_YEAR_HOURS / MONTH_PER_YEAR;
    /**
     * In computeFields, a March-based month count above 13 means January or February.
     */
    private final static int MONTH_THRESHOLD = MONTH_PER_YEAR + 1;

    final static private int[] DAY_OF_YEAR_MONTHS = new int[MONTH_LENGTH.length + 1];
    static {
        // Fills the running totals {0, 31, 59, 90, ..., 334, 365}. Entry m-1, for a 1-based month
        // m, is the number of days before that month.
        int t = 0;
        DAY_OF_YEAR_MONTHS[t] = t;
        for(int i = 0; i < MONTH_LENGTH.length; i++){
            t += MONTH_LENGTH[i];
            DAY_OF_YEAR_MONTHS[i + 1] = t;
        }
    }

    /**
     * Indexed by the Calendar field constants from ERA (0) to DST_OFFSET (16). Any other field
     * index makes getMinimum and the related getters throw ArrayIndexOutOfBoundsException.
     */
    private final static int[] MIN_VALUES = {
        BC,        // ERA
        1,         // YEAR
        0,         // MONTH
        1,         // WEEK_OF_YEAR
        0,         // WEEK_OF_MONTH
        1,         // DAY_OF_MONTH
        1,         // DAY_OF_YEAR
        SUNDAY,    // DAY_OF_WEEK
        1,	       // DAY_OF_WEEK_IN_MONTH
        0,	       // AM_PM
        0,         // HOUR
        0,         // HOUR_OF_DAY
        0,         // MINUTE
        0,         // SECOND
        0,         // MILLISECOND
        -13 * 60 * 60 * 1000,  // ZONE_OFFSET
        0          // DST_OFFSET
    };
    private final static int[] LEAST_MAX_VALUES = {
        CE,        // ERA
        292269054, // YEAR
        11,        // MONTH
        52,        // WEEK_OF_YEAR
        4,         // WEEK_OF_MONTH
        28,        // DAY_OF_MONTH
        365,       // DAY_OF_YEAR
        7,         // DAY_OF_WEEK
        4,	       // DAY_OF_WEEK_IN_MONTH
        1,         // AM_PM
        11,        // HOUR
        23,        // HOUR_OF_DAY
        59,        // MINUTE
        59,        // SECOND
        999,       // MILLISECOND
        14 * 60 * 60 * 1000,  // ZONE_OFFSET
        20 * 60 * 1000        // DST_OFFSET
    };
    private final static int[] MAX_VALUES = {
        CE,        // ERA
        292278994, // YEAR
        11,        // MONTH
        53,        // WEEK_OF_YEAR
        6,         // WEEK_OF_MONTH
        31,        // DAY_OF_MONTH
        366,       // DAY_OF_YEAR
        SATURDAY,  // DAY_OF_WEEK
        6, 	       // DAY_OF_WEEK_IN_MONTH
        1,         // AM_PM
        11,        // HOUR
        23,        // HOUR_OF_DAY
        59,        // MINUTE
        59,        // SECOND
        999,       // MILLISECOND
        14 * 60 * 60 * 1000,  // ZONE_OFFSET
        2 * 60 * 60 * 1000    // DST_OFFSET
    };

    private static final long serialVersionUID = -5654171978682127002L;
    private static final double CONST_CAL = 30.6001;
    private static final int CONST_64 = 64;

    /**
     * Uses the zone from DateUtil and the default locale.
     */
    public WufiCalendar(){
        this(DateUtil.WUFI_CALENDAR_TIMEZONE);
    }

    public WufiCalendar(TimeZone tz){
        super(tz, Locale.getDefault());
    }

    public WufiCalendar(TimeZone tz, Locale locale){
        super(tz, locale);
    }

    @Override
    public void set(int field, int value){
        super.set(field, value);

        // HOUR_OF_DAY is derived from the AM_PM value already stored, so AM_PM has to be set
        // before HOUR. For example, AM_PM 1 and HOUR 3 give HOUR_OF_DAY 15.
        if(field == HOUR){
            super.set(HOUR_OF_DAY, fields[AM_PM] * HALF_DAY_HOURS + value);
        }
    }

    /**
     * Reads only YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. HOUR and
     * AM_PM count only through the HOUR_OF_DAY that set derives from them.
     */
    @Override
    protected void computeTime() {
        // year[month+3/12] 30.6001*(month+1) + day - 64 + hour/24 + min/24/60 + sec/24/60/60
        int year = fields[YEAR];
        int month = fields[MONTH];
        int day = fields[DAY_OF_MONTH];
        int hour = fields[HOUR_OF_DAY];
        int minute = fields[MINUTE];
        int second = fields[SECOND];
        int mills = fields[MILLISECOND];

        // Hour 24 passes this check. A negative year, a month outside 0 to 11, or a day missing
        // from the 365-day year (such as February 29) throws IllegalArgumentException.
        if(hour < 0 || hour > HOURS_PER_DAY){
            throw new IllegalArgumentException();
        }
        if(year < 0) {
            throw new IllegalArgumentException();
        }
        if(month < 0 || month > 11){
            throw new IllegalArgumentException();
        }
        if(day < 1 || day > MONTH_LENGTH[month]){
            throw new IllegalArgumentException();
        }

        if(month <= 1){
            // The year is counted from March, so January and February become months 13 and 14 of the previous year
            month += 13;
            year--;
        } else {
            // For March (index 2, becoming 3), floor(30.6001*4) = 122, so March 1 of year Y gives
            // 365*Y + 122 + 1 - 64 = 365*Y + 59 days. January 1 (index 13, year Y-1) gives
            // 365*(Y-1) + 428 + 1 - 64 = 365*Y. The day count is then scaled through hours,
            // minutes and seconds to milliseconds.
            month++;
        }

                //year * 365(day)
        time = Math.round(((((
                //year[month+3/12] 30.6001*(month+1) + day - 64 + hour/24
                    DAYS_PER_YEAR*year + Math.floor(CONST_CAL*(month + 1)) + day - CONST_64) * HOURS_PER_DAY
                    + hour) * MINUTES_PER_HOUR + minute) * SECONDS_PER_MINUTE + second) * MILLIS_ONE_SECOND)
                    + mills;
    }

    @Override
    protected void computeFields() {
        // Whole days are floored, so rest stays between 0 and one day minus a millisecond even for
        // a negative time. Adding 365 offsets the year-1 shift that computeTime applies to January
        // and February.
        long epoch = Math.round(Math.floor (time / (double) MILLIS_ONE_DAY)) + DAYS_PER_YEAR;
        long rest = time - (epoch-DAYS_PER_YEAR) * MILLIS_ONE_DAY;

        // year[month+3/12] 30.6001*(month+1) + day - 64
        // year[month+3/12] 30.6001*(month+1) + day - 64 + hour/24 + min/24/60 + sec/24/60/60
        long epochYears = (epoch - 59) / DAYS_PER_YEAR;

        // For January 1 of year Y: epoch = 365*Y + 365, epochYears = (365*Y + 306) / 365 = Y,
        // before = 429, floor(429 / 30.6001) = 14, and day = 429 - 428 = 1.
        long before = epoch - DAYS_PER_YEAR*epochYears + CONST_64 ;
        before = Math.round (Math.floor(before / CONST_CAL));
        int day = (int)(epoch // year * 365 + 64 + roughly month
                - DAYS_PER_YEAR*epochYears + CONST_64
                - Math.round (Math.floor (CONST_CAL * before)));
        int month;

        // before runs from 4 for March to 15 for February; the branches turn it into a 1-based
        // month, so 14 gives 1 and 4 gives 3.
        if (before > MONTH_THRESHOLD)
            month = (int)before - MONTH_PER_YEAR - 1;
        else
            month = (int)before - 1;
        // For March 1 of year Y, epochYears is Y + 1 and month is 3, so the year becomes Y + 1 - 1
        // = Y. January and February already carry the right year.
        int year;

        if (month > 2) // above normal year start Gregorian in MARCH
            year = (int)epochYears-1;
        else
            year = (int)epochYears;

        // Splits the milliseconds of the day into hour, minute and second, leaving the millisecond
        // remainder in rest.
        int hour = (int)Math.floor(rest / MILLIS_ONE_HOUR);
        rest = rest - (long) hour*MILLIS_ONE_HOUR;
        int minute = (int)Math.floor(rest / MILLIS_ONE_MINUTE);
        rest = rest - (long) minute*MILLIS_ONE_MINUTE;
        int second = (int)Math.floor(rest / MILLIS_ONE_SECOND);
        rest = rest - (long) second*MILLIS_ONE_SECOND;

        // setting
        fields[YEAR]  = year;
        // The local month is 1-based, while Calendar's MONTH is 0-based.
        fields[MONTH] = month-1;
        fields[DAY_OF_MONTH] = day;
        fields[HOUR_OF_DAY] = hour;

        int d = day + DAY_OF_YEAR_MONTHS[month-1]; // add days of the preceding months

        fields[DAY_OF_YEAR] = d;

        // Fills the 12-hour fields from the 24-hour value: hour 15 gives HOUR 3 with AM_PM 1.
        if(hour < HALF_DAY_HOURS){
            fields[HOUR] = hour;
            fields[AM_PM] = 0;
        } else {
            fields[HOUR] = hour - HALF_DAY_HOURS;
            fields[AM_PM] = 1;
        }

        fields[MINUTE] = minute;
        fields[SECOND] = second;
        fields[MILLISECOND] = (int)rest;
    }

    @Override
    public void add(int field, int amount){
        complete(); // takes in fields set since the time was last computed
        switch(field){

            // Exactly 365 days, which in this calendar always lands on the same month and day.
            case YEAR: // exakte 365d (nicht 366d)
                time += ONE_YEAR * amount;
                break;
            case MONTH: // schrittweise über die Monatsfelder
                // Refreshes the fields from the time first. Each step wraps December forward to
                // January of the next year, or January back to December of the previous one. The
                // day of month is kept, so January 31 plus one month makes computeTime throw
                // IllegalArgumentException, because February has 28 days.
                computeFields();
                for (int i = 0; i < Math.abs(amount); i++) {
                    if (amount < 0) {
                        if (fields[MONTH] == 0) {
                            fields[MONTH] = MONTH_PER_YEAR - 1;
                            fields[YEAR]--;
                        } else {
                            fields[MONTH]--;
                        }
                    } else {
                        if (fields[MONTH] == 11) {
                            fields[MONTH] = 0;
                            fields[YEAR]++;
                        } else {
                            fields[MONTH]++;
                        }

                    }
                }
                computeTime();
                break;
            case DAY_OF_MONTH: // exakt 24h
                time += MILLIS_ONE_DAY * amount;
                break;
            // The int product is widened to long before multiplying, so large amounts do not
            // overflow.
            case HOUR_OF_DAY, HOUR:
                time += (long) MILLIS_ONE_HOUR * amount;
                break;
            case MINUTE:
                time += (long) MILLIS_ONE_MINUTE * amount;
                break;
            case SECOND:
                time += (long) MILLIS_ONE_SECOND * amount;
                break;
            case MILLISECOND:
                time += amount;
                break;
            case AM_PM:
                time += MILLIS_HALF_DAY * amount;
                break;
            // Any other field leaves the time unchanged, but the fields are still refilled below.
            default:
        }
        // Refills every field that computeFields sets from the new time, so the other fields match
        // the moved date.
        computeFields();
    }

    @Override
    public void setTimeInMillis(long millis){
        // Stores the time and refills the fields at once through this class's conversion.
        time = millis;
        computeFields();
    }

    @Override
    public void roll(int field, boolean up){
        // Delegates to add by one step, so rolling carries into larger fields. For example,
        // rolling MONTH up from December reaches January of the next year.
        if(up){
            add(field, 1);
        } else {
            add(field, -1);
        }
    }

    @Override
    public int getMinimum(int field){
        return MIN_VALUES[field];
    }

    @Override
    public int getMaximum(int field){
        return MAX_VALUES[field];
    }

    @Override
    public int getGreatestMinimum(int field){
        // Reads the same table as getMinimum, so the greatest minimum equals the minimum.
        return MIN_VALUES[field];
    }

    @Override
    public int getLeastMaximum(int field){
        return LEAST_MAX_VALUES[field];
    }

    @Override
    public WufiCalendar clone(){
        // Calendar.clone copies the field arrays; the result is narrowed to this type.
        return (WufiCalendar)super.clone();
    }

    /**
     * Returns last day of the month for the given {@code month}. First month is 0.
     *
     * @param month for which the last day is wanted
     * @return the last day for {@code month}
     * @throws IllegalArgumentException if month is outside the range of 0 to 11
     */
    public static int lastDayOfMonth(int month){
        // Valid indices match MONTH, 0 to 11; February gives 28 for every year.
        if (month >= 0 && month <= 11)
            return MONTH_LENGTH[month];
        else
            throw new IllegalArgumentException("Month outside valid range.");
    }
}
