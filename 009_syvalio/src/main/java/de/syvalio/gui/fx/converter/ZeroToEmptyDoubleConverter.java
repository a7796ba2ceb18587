package de.syvalio.gui.fx.converter;

import de.syvalio.gui.translation.format.DecimalScientificFormat;

import java.text.NumberFormat;

/**
 * Simple number converter which converts every zero to an empty string.
 * From an empty string to number there is no conversion.
 */
public class ZeroToEmptyDoubleConverter extends CatchingDoubleConverter {

    public ZeroToEmptyDoubleConverter() {
        this(new DecimalScientificFormat());
    }

    public ZeroToEmptyDoubleConverter(NumberFormat numberFormat) {
        super(numberFormat);
    }

    @Override
    public String toString(Number value) {
        // Only a Double zero matches. Integer 0, Long 0 and -0.0 are still formatted.
        if(value == null || value.equals(0d)) return "";

        return super.toString(value);
    }
}
