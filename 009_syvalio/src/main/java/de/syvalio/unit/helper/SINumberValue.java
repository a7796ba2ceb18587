package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;

/**
 * This class represents an SI Number (e.g. meter, ...).<br>
 * The internal value was a SI number and its present as is.<br>
 * A IP number for the value is generated via a converter.
 *
 * 
 */
@ThreadSafe
class SINumberValue extends ANumberValue{
    
    
    SINumberValue() {
        super(SystemUnits.SI);
    }
    
    public SINumberValue(@NotNull Number value, @NotNull Converter converter, @NotNull StampedLock lock) {
        super(SystemUnits.SI, value, converter, lock);
    }
   
    @Override public String getIPValue(NumberFormat format) {
        // The stored number is SI, so IP output is converted with false, the opposite flag to the
        // IP classes.
        return getConvertedValue(format, getValue().doubleValue(), false);
    }

    @Override public Number getIPNumber() {
        return getConvertedNumber(getValue().doubleValue(), false);
    }

    @Override public Number getSINumber() {
        // Already SI, so it is returned without conversion.
        return getValue();
    }

    @Override public String getSIValue(NumberFormat format) {
        return getStringValue(format);
    }  
}
