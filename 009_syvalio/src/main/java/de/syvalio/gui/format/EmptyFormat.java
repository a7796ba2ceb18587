/*
 * Wraps another Format so that null or empty input means a blank field: formatting appends nothing
 * and parsing yields null, while every other input goes to the delegate.
 */
package de.syvalio.gui.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class EmptyFormat extends Format {
    private static final long serialVersionUID = -1612665415263902896L;

    private final Format delegate;

    public EmptyFormat(Format delegate) {
        super();
        this.delegate = Objects.requireNonNull(delegate, "format must no be null");
    }

    @Override
    public StringBuffer format(Object obj, @NotNull StringBuffer toAppendTo, @NotNull FieldPosition pos) {
        // Only null and the exact empty string skip the delegate; whitespace such as " " is still
        // passed on.
        return (obj == null || "".equals(obj))
               ? toAppendTo
               : delegate.format(obj, toAppendTo, pos);
    }

    @Override
    public Object parseObject(String source, @NotNull ParsePosition pos) {
        if (source == null || source.isEmpty()) {
            // An index of -1 instead of 0 makes Format.parseObject(String) return null rather than
            // throw ParseException.
            pos.setIndex(-1);
            return null;
        } else {
            return delegate.parseObject(source, pos);
        }
    }

    @Override
    public EmptyFormat clone() {
        return (EmptyFormat) super.clone();
    }

    /**
     * Allows for empty input or from a {@link InvalidFormat} delegate
     */
    public static Format invalid(Format format) {
        // The empty check runs first, so "" yields null and "---" then reaches InvalidFormat.
        return new EmptyFormat(new InvalidFormat(format));
    }
}
