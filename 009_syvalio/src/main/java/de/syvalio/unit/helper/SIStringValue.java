package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

/**
 * This class represents an SI Number (e.g. meter, ...).<br>
 * The internal value was a SI number and its present as string.<br>
 * A IP number for the value is generated via a converter.
 *
 */
@ThreadSafe
class SIStringValue extends AStringValue {
    SIStringValue() {
        super(SystemUnits.SI);
    }
    public SIStringValue(@NotNull String value, @NotNull Converter converter, @NotNull StampedLock lock) {
        super(SystemUnits.SI, value, converter, lock);
    }
  
    @Override
    public String getIPValue(NumberFormat format) {
        double number = getNumber().doubleValue();
        
        // A NaN number gives an empty string instead of being converted.
        if (Double.isNaN(number)) {
            return "";
        } else {
            return getConvertedValue(format, number, false);
        }
    }

    @Override
    public Number getIPNumber() {
        double number = getNumber().doubleValue();

        // NaN is returned as is rather than being passed to the converter.
        if (Double.isNaN(number)) {
            return number;
        } else {
            return getConvertedNumber(number, false);
        }
    }

    @Override
    public Number getSINumber() {
        return getNumber();
    }

    @Override
    public String getSIValue(NumberFormat format) {
        // The stored text is returned unchanged, and format is ignored.
        return getValue();
    }

    
   
}
