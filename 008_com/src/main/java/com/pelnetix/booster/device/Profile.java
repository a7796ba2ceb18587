/*
 * Lists the supported channel profiles, each with an id, a display label, a custom flag and two
 * rates; UNINITIALIZED carries an empty label and null rates.
 */
package com.pelnetix.booster.device;

import com.pelnetix.measure.ScaledValue;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Profile
{
    UNINITIALIZED(-1, "", false, null, null),
    Custom(0, "Custom", true, ScaledValue.fromKiloUnits(40.0), ScaledValue.fromKiloUnits(10.0)),
    APCO_P25_Phase2(1, "APCO P25 Phase 2", false, ScaledValue.fromKiloUnits(40.0), ScaledValue.fromKiloUnits(10.0));

    private int id;
    private String label;
    private boolean custom;
    private ScaledValue primaryRate;
    private ScaledValue secondaryRate;

    private static final Map<Integer, Profile> byId;

    Profile(int id, String label, boolean custom, ScaledValue primaryRate, ScaledValue secondaryRate)
    {
        this.id = id;
        this.label = label;
        this.custom = custom;
        this.primaryRate = primaryRate;
        this.secondaryRate = secondaryRate;
    }
    
    public final boolean isCustom()
    {
    	return this.custom;
    }
    
    public final ScaledValue getPrimaryRate()
    {
    	return this.primaryRate;
    }
    
    public final ScaledValue getSecondaryRate()
    {
    	return this.secondaryRate;
    }
    
    @Override
    public final String toString()
    {
        // UNINITIALIZED prints as an empty string.
        return this.label;
    }

    static
    {
        // Keys each constant by its id, including -1 for UNINITIALIZED.
        byId = new HashMap<Integer, Profile>();
    	for (Profile level : EnumSet.allOf(Profile.class))
    	{
            byId.put(level.id, level);
        }
    }

    public static Profile fromId(int id)
    {
    	// Looks up by position in declaration order rather than through byId: 0 gives
    	// UNINITIALIZED, 1 gives Custom, 2 gives APCO_P25_Phase2, and anything outside 0 to 2
    	// gives null.
    	if (((id >= 0)&(id < Profile.values().length)))
    		return Profile.values()[id];
        return null;
    }
}
