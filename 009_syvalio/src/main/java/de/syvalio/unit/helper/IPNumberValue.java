package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

/**
 * This class represents an IP number (e.g. inch, pound, ...).<br>
 * The internal value was a number and its present as is.<br>
 * A SI number for the value is generated via a converter.
 * 
 *
 */
@ThreadSafe
class IPNumberValue extends ANumberValue {

    IPNumberValue() {
        super(SystemUnits.IP);
    }
    
    public IPNumberValue(Number value, @NotNull Converter converter, @NotNull StampedLock lock) {
        super(SystemUnits.IP, value, converter, lock);
    }

    /**
     * The stored number is already in IP units, so it is only formatted.
     */
    @Override public String getIPValue(NumberFormat format) {
        return getStringValue(format);
    }

    @Override public Number getIPNumber() {
        return getValue();
    }

    @Override public String getSIValue(NumberFormat format) {
        // SI output is converted from the stored IP number; the SI classes pass false in this
        // position instead.
        return getConvertedValue(format, getValue().doubleValue(), true);
    }

    @Override public Number getSINumber() {
        return getConvertedNumber(getValue().doubleValue(), true);
    }

    

    
   
}
