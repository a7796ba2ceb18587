/*
 * Parses text into a Number through the wrapped converter and maps it to T with numberConverter,
 * accepting comma or dot as the decimal separator; formatting is delegated unchanged.
 */
package de.syvalio.gui.fx.converter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.function.Function;

import javafx.util.StringConverter;

public class NumberConverter<T extends Number> extends StringConverter<T>{

    protected static final char DECIMAL_COMA = ',';
    protected static final char DECIMAL_DOT = '.';

    private final StringConverter<Number> converter;
    private final Function<Number, T> numberConverter;

    public NumberConverter(String pattern, Function<Number, T> numberConverter) {
        this(new CatchingDoubleConverter(new DecimalFormat(pattern)), numberConverter);
    }

    public NumberConverter(StringConverter<Number> converter, Function<Number, T> numberConverter){
        this.converter = converter;
        this.numberConverter = numberConverter;
    }

    @Override
    public String toString(T object) {
        return converter.toString(object);
    }

    @Override
    public T fromString(String string) {
        // A null parse result is returned as null without calling numberConverter.
        Number n = getBestNumber(string);

        if(n != null){
            return numberConverter.apply(n);
        }

        return null;
    }

    /**
     * First parses with every comma made a dot; if that yields a Long, it reparses with the
     * default locale's separator, e.g. "2.5" as "2,5" where that is a comma, and prefers any
     * non-Long result, even null. string must not be null, since contains is called on it.
     */
    private Number getBestNumber(String string){
        char sep = new DecimalFormatSymbols().getDecimalSeparator();
        boolean containsSeparator = string.contains(Character.toString(sep));

        Number test = converter.fromString(string.replace(DECIMAL_COMA, DECIMAL_DOT));
        if(test instanceof Long){
            Number other = converter.fromString(containsSeparator ? string : string.replace(DECIMAL_DOT, sep));
            if(!(other instanceof Long)){
                return other;
            }
        }
        return test;
    }
}
