package com.pelnetix.booster.device;

import com.pelnetix.measure.ScaledValue;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SampleInterval
{
	_100us(0x00, ScaledValue.fromMicroUnits(100.0)),
	_200us(0x01, ScaledValue.fromMicroUnits(200.0)),
	_500uS(0x02, ScaledValue.fromMicroUnits(500.0)),
	_1000uS(0x03, ScaledValue.fromMicroUnits(1000.0));

    private int value;
    private ScaledValue duration;
    private final static Map<Integer, SampleInterval> byValue;
    
    /**
     * Enum constants are built before this block runs, so all four codes are mapped.
     */
    static
    {
        byValue = new HashMap<Integer, SampleInterval>();
        for (SampleInterval sampleBit : EnumSet.allOf(SampleInterval.class))
        {
            byValue.put(sampleBit.value, sampleBit);
        }
    }
    
    SampleInterval(int value, ScaledValue duration)
    {
        this.value = value;
        this.duration = duration;
    }
    
    public final ScaledValue getDuration()
    {
        return duration;
    }
    
    /**
     * Never returns null: codes run contiguously from 0 to 3, so anything between the clamps has a
     * constant. For example, 5 gives _1000uS and -2 gives _100us.
     */
    public static SampleInterval fromValue(int value)
    {
    	if(value < SampleInterval._100us.value) //If it's below the lowest value
    	{
    	return _100us; //Then it clamps to lowest value possible
    	}
    	else if(value > SampleInterval._1000uS.value) //If it's above the highest value
    	{
    	return _1000uS; //Then it clamps to highest value possible
    	}
    	
    	return byValue.get(value); 
    }
}
