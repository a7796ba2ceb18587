package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

/**
 * This class represents an IP number (e.g. inch, pound, ...).<br>
 * The internal value was a string and its present as is.<br>
 * A SI string for the value is generated via a converter.
 * 
 *
 */
@ThreadSafe
class IPStringValue extends AStringValue {

    IPStringValue() {
        super(SystemUnits.IP);
    }
    
    public IPStringValue(@NotNull String value, @NotNull Converter converter, @NotNull StampedLock lock) {
        super(SystemUnits.IP, value, converter, lock);
    }
   
    @Override public String getIPValue(NumberFormat format) {
        // The stored text is returned unchanged, and format is ignored.
        return getValue();
    }

    @Override public Number getIPNumber() {
        return getNumber();
    }

    @Override public String getSIValue(NumberFormat format) {
        double number = getNumber().doubleValue();
        // A NaN number gives an empty string instead of being converted.
        if( Double.isNaN(number) ) {
            return "";
        }else {
            return getConvertedValue(format, number, true);
        }
    }

    @Override public Number getSINumber() {
        double number = getNumber().doubleValue();
        // NaN is returned as is rather than being passed to the converter.
        if( Double.isNaN(number) ) {
            return number;
        }else {
            return getConvertedNumber(number, true);
        }
    }  

    
}
