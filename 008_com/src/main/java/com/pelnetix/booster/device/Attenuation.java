/*
 * Maps the two attenuator settings to their wire codes and gain values; the static block indexes
 * every constant by code so fromValue can turn a code read back into a constant.
 */
package com.pelnetix.booster.device;

import com.pelnetix.measure.Gain;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Attenuation
{
	_1dB(0, Gain.fromDb(1.0)),
	_2dB(1, Gain.fromDb(2.0));

    private int value;
    private Gain gain;
    private final static Map<Integer, Attenuation> byValue;

    Attenuation(int arg, Gain gain)
    {
        this.value = arg;
        this.gain = gain;
    }
    
    public final int getValue()
    {
        return value;
    }

    public final Gain getGain()
    {
        return gain;
    }
    
    public static Attenuation fromValue(int value)
    {
    	// Codes other than 0 and 1 return null.
    	return byValue.get(value);
    }
    
    static
    {
        byValue = new HashMap<Integer, Attenuation>();
        for (Attenuation att : EnumSet.allOf(Attenuation.class))
            byValue.put(att.value, att);
    }
}
