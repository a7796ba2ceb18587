package de.syvalio.gui.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * A {@code Format} implementation that can format and parse
 * the {@link #INVALID_VALUE} and {@link #INVALID_TEXT} strings.
 *
 */
public class InvalidFormat extends Format {
    private static final long serialVersionUID = 7779016323261886651L;

    /**
     * Any number at or below this value counts as invalid; see isInvalid.
     */
    public static final Long INVALID_VALUE = -10000000000L;
    public static final String INVALID_TEXT = "---";

    private final Format delegate;

    public InvalidFormat(Format delegate) {
        super();
        this.delegate = Objects.requireNonNull(delegate, "format must no be null");
    }

    @Override
    public StringBuffer format(Object obj, @NotNull StringBuffer toAppendTo, @NotNull FieldPosition pos) {
        if (isInvalid(obj)) {
            // Clears everything already in the buffer, so the result is exactly "---" even when
            // appending to earlier text.
            toAppendTo.setLength(0);
            return toAppendTo.append(INVALID_TEXT);
        } else {
            return delegate.format(obj, toAppendTo, pos);
        }
    }

    @Override
    public Object parseObject(String source, @NotNull ParsePosition pos) {
        if (INVALID_TEXT.equals(source)) {
            // As in EmptyFormat, -1 keeps Format.parseObject(String) from throwing, so "---"
            // parses to INVALID_VALUE.
            pos.setIndex(-1);
            return INVALID_VALUE;
        } else {
            return delegate.parseObject(source, pos);
        }
    }

    @Override
    public InvalidFormat clone() {
        return (InvalidFormat) super.clone();
    }

    /**
     * This method tests if the given unit value is an invalid value as returned
     * by {@link #parseObject(String, ParsePosition)}. Format implementations
     * using this format may chose to ignore this unit instead of updating it.
     *
     * @param value Number to test.
     * @return true if number is invalid, false otherwise.
     */
    public static boolean isInvalid(Object value) {
        // The comparison uses longValue(), which truncates. So -10000000000.5 is invalid, while
        // -9999999999.9 becomes -9999999999 and is valid. Values that are not Numbers are never
        // invalid.
        return value instanceof Number && INVALID_VALUE.compareTo(((Number) value).longValue()) >= 0;
    }

    /**
     * Allows for invalid input or from a {@link EmptyFormat} delegate
     */
    public static Format empty(Format format) {
        // Gives the same result as EmptyFormat.invalid: empty handling wraps invalid handling,
        // which wraps format.
        return EmptyFormat.invalid(format);
    }
}
