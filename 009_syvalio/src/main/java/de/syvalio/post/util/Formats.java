/*
 * Formats and parses LocalDateTime text. A fixed yyyy-MM-dd HH:mm:ss layout backs format/parse and
 * formatTime/parseTime, while parseDate tries a list of looser patterns in order, then the plain
 * formatter, and throws ParseException if none of them fits. Most formatters here are bound to
 * WufiChronology. getDateFormatPattern caches the default locale's short date pattern with the
 * year widened to four digits.
 */
package de.syvalio.post.util;

import de.syvalio.time.chrono.WufiChronology;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.util.Collection;
import java.util.stream.Stream;

public class Formats {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Order matters because parseDate keeps the first pattern that parses, so the ISO and
     * zero-padded forms are tried before the single-letter ones, and the empty locale pattern
     * comes last.
     */
    private static final Collection<DateTimeFormatter> DATE_FORMATS = Stream.of(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            DEFAULT_PATTERN,
            "yyyy-M-d H:m:s",
            "yyyy-M-d H:m",
            "yyyy-M-d H.m.s",
            "yyyy-M-d H.m",
            "yyyy-MM-dd",

            "M/yyyy H:m:s",
            "M/yyyy H:m",
            "M/yyyy H.m.s",
            "M/yyyy H.m",
            "M/yyyy",
            "M/d/yyyy H:m:s",
            "M/d/yyyy H:m",
            "M/d/yyyy H.m.s",
            "M/d/yyyy H.m",
            "M/d/yyyy",
            "d.M.yyyy H:m:s",
            "d.M.yyyy H:m",
            "d.M.yyyy H.m.s",
            "d.M.yyyy H.m",
            "d.M.yyyy",

            "" // default pattern of the current locale
    ).map(Formats::ofParsePattern).toList();

    /**
     * Unlike DATE_FORMAT, this formatter keeps the default chronology instead of WufiChronology,
     * so formatTime/parseTime and format/parse do not share a chronology.
     */
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern(DEFAULT_PATTERN);
    private static final DateTimeFormatter DATE_FORMAT = ofPattern(DEFAULT_PATTERN);
    private static String _dateFormatPattern;


    public static DateTimeFormatter getDateFormat() {
        return DATE_FORMAT;
    }

    public static DateTimeFormatter ofPattern(final String pattern) {
        final DateTimeFormatter formatter;
        if (pattern.isEmpty()) {
            // An empty pattern falls back to the pattern of a SimpleDateFormat created for the
            // default locale.
            formatter = DateTimeFormatter.ofPattern(new SimpleDateFormat().toPattern());
        } else {
            formatter = DateTimeFormatter.ofPattern(pattern);
        }
        return formatter.withChronology(WufiChronology.INSTANCE);
    }

    private static DateTimeFormatter ofParsePattern(final String pattern) {
        final DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder().append(ofPattern(pattern));
        // Patterns without time fields parse as the start of the day, and the first day if no day is given.
        if (!pattern.isEmpty() && pattern.indexOf('H') < 0) {
            // For example, "M/yyyy" applied to "3/2024" gives 2024-03-01T00:00; a pattern that
            // parses its own day keeps that day, because defaults only fill fields the text left
            // unset.
            builder.parseDefaulting(ChronoField.DAY_OF_MONTH, 1).parseDefaulting(ChronoField.HOUR_OF_DAY, 0);
        }
        // The built formatter does not take over the appended formatter's chronology, so it is set
        // again here.
        return builder.toFormatter().withChronology(WufiChronology.INSTANCE);
    }

    public static String formatTime(LocalDateTime time) {
        return time.format(DATE_TIME_FORMATTER);
    }

    public static LocalDateTime parseTime(final String time) {
        return LocalDateTime.parse(time, DATE_TIME_FORMATTER);
    }

    public static String format(LocalDateTime time) {
        return time.format(DATE_FORMAT);
    }

    public static LocalDateTime parse(String time) throws DateTimeParseException {
        return LocalDateTime.parse(time, DATE_FORMAT);
    }

    public static String getDateFormatPattern() {
        // Computed on the first call and cached, so a later change of the default locale is not
        // picked up.
        if (_dateFormatPattern == null) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
            _dateFormatPattern = ((SimpleDateFormat) format).toPattern();
            // For example, a short pattern d/M/yy becomes d/M/yyyy, while a pattern that already
            // contains yyyy is left unchanged.
            if (!_dateFormatPattern.contains("yyyy")) {
                _dateFormatPattern = _dateFormatPattern.replace("yy", "yyyy");
            }
        }
        return _dateFormatPattern;
    }

    public static LocalDateTime parseDate(String date) throws ParseException {
        LocalDateTime result = null;
        // Each failed attempt's exception is swallowed, and the loop stops at the first success.
        for (DateTimeFormatter format : DATE_FORMATS) {
            try {
                result = LocalDateTime.parse(date, format);
                break;
            } catch (final DateTimeParseException e) {
                //cann't parse, ignore
            }
        }
        if (result == null) {
            try {
                // Reached only when no list entry parsed; it tries the default-chronology
                // formatter as a last resort.
                result = parseTime(date);
            } catch (final DateTimeParseException e) {
                //cann't parse, ignore
            }
        }

        if (result == null) {
            // The error offset is always 0 and does not mark where parsing failed.
            throw new ParseException("can not parse the given date: " + date, 0);
        }

        return result;
    }

}
