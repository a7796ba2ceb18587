package de.syvalio.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class WufiDateFormat {

    /**
     * Every format returned here gets this same calendar instance, so they all use its 365-day
     * year and its time zone.
     */
    private final static Calendar cal = new WufiCalendar();

    private WufiDateFormat(){}

    public static SimpleDateFormat getSimpleDateFormat(){
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.setCalendar(cal);
        return fmt;
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern){

        SimpleDateFormat fmt = new SimpleDateFormat(pattern);
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

        fmt.setCalendar(cal);
        return fmt;
    }

    public static DateFormat getShortDateTimeFormat(){
        final DateFormat instance = DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT);
        instance.setCalendar(cal);
        return instance;
    }

    public static DateFormat getShortDate24HourFormat(){
        final DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        final DateFormat result;
        // Uses the locale's short date pattern with a 24-hour time appended, e.g. "dd.MM.yy"
        // becomes "dd.MM.yy HH:mm:ss". Otherwise it falls back to the locale's short date-time
        // format.
        if (df instanceof SimpleDateFormat dateFormat) {
            String s = dateFormat.toPattern();
            result = new SimpleDateFormat(s + " HH:mm:ss");
        } else {
            result = DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT);
        }
        result.setCalendar(cal);
        return result;
    }

    /**
     * Same as {@link #getUTCFormat(boolean)} with {@code true}.
     *
     * @return format containing the zone offset, using the shared {@link WufiCalendar}
     */
    public static SimpleDateFormat getUTCFormat(){
        return getUTCFormat(true);
    }

    /**
     * Format {@code yyyy-MM-dd'T'HH:mm:ss.SSSZ}, optionally using the shared {@link WufiCalendar}.
     * @param useWufiCalendar whether the shared {@link WufiCalendar} is set on the format
     * @return the format; it should be parsed with the same calendar that was used to format
     */
    public static SimpleDateFormat getUTCFormat(boolean useWufiCalendar){
        // Z writes an offset such as +0100, taken from the calendar's time zone.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

        if (useWufiCalendar){
            simpleDateFormat.setCalendar(cal);
        }
        return simpleDateFormat;
    }

}
