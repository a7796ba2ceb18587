package de.syvalio.gui.fx.converter;

import de.syvalio.gui.translation.format.DecimalScientificFormat;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Objects;

import javafx.util.StringConverter;

import org.jetbrains.annotations.NonNls;

/**
 * Simple number converter with customizable locale.
 * <br/>
 * This converter behaves almost like {@link javafx.util.converter.NumberStringConverter}, except that
 * {@link StringConverter#fromString(String)} will catch an invalid number format exception and will return <code>null</code>
 * if the string is not a valid number.
 */
public class CatchingDoubleConverter extends StringConverter<Number> {

    private final NumberFormat numberFormat;

    public CatchingDoubleConverter() {
        // Without an argument, parsing and formatting use DecimalScientificFormat.
        this(new DecimalScientificFormat());
    }

    public CatchingDoubleConverter(NumberFormat numberFormat) {
        this.numberFormat = Objects.requireNonNull(numberFormat, "number format must not be null");
    }

    @Override
    public Number fromString(@NonNls String string) {
        try {
            // Null and blank input both give null, so a cleared field reads as no value.
            if (string == null) return null;
            string = string.trim();
            if (string.length() < 1) {
                return null;
            }
            // Text the format cannot read yields null through the catch below rather than an
            // exception.
            return numberFormat.parse(string);
        } catch (ParseException ex) {
            return null;
        }
    }

    @Override
    public String toString(Number value) {
        // Null is shown as an empty string, which fromString turns back into null.
        if (value == null) return "";

        return numberFormat.format(value);
    }


}
