/*
 * Converts numbers for JavaFX fields, showing null and Constants.DEFAULT_EMPTY_DOUBLE as empty
 * text and parsing empty or unparsable input back to that constant instead of null; the
 * NumberFormat kept here is the same one passed to the superclass.
 */
package de.syvalio.gui.fx.converter;

import de.syvalio.api.unit.Constants;
import de.syvalio.gui.translation.format.DecimalScientificFormat;

import java.text.NumberFormat;
import java.text.ParseException;

import javafx.util.converter.NumberStringConverter;

import org.jetbrains.annotations.NonNls;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmptyNumberStringConverter extends NumberStringConverter {

    private static final Logger logger = LoggerFactory.getLogger(EmptyNumberStringConverter.class);
    private final NumberFormat numberFormat;

    public EmptyNumberStringConverter() {
        this(new DecimalScientificFormat());
    }

    public EmptyNumberStringConverter(NumberFormat numberFormat) {
        super(numberFormat);
        this.numberFormat = numberFormat;
    }


    @Override
    public String toString(Number object) {
        if(object == null || Constants.DEFAULT_EMPTY_DOUBLE.equals(object)) {
            return "";
        }
        return numberFormat.format(object);
    }

    @Override
    public Number fromString(@NonNls String string) {
        // The "-1" check compares the untrimmed text, so " -1" with spaces goes on to the parser
        // instead.
        if(string == null || string.isBlank() || "-1".equals(string)) {
            return Constants.DEFAULT_EMPTY_DOUBLE;
        }
        try {
            return numberFormat.parse(string.trim());
        } catch (ParseException e) {
			// Parse failures are only logged at debug level and end in the empty constant rather
			// than an exception.
			logger.atDebug().log(e.getMessage());
        }
        return Constants.DEFAULT_EMPTY_DOUBLE;
    }


}
