/*
 * Pressure values in hectopascals, with nested variants for station pressure, sea-level pressure
 * and pressure difference. Pressure, Station and SeaLevel all use the one static hectopascal unit.
 * Difference builds a pascal unit on each construction. The types otherwise differ in the
 * translation keys they pass to GuiUnitValue.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Prefix;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Pressure extends GuiUnitValue<Pressure> {

	
    /**
     * Private, but reachable from the nested classes; only a prefix is set and no IP unit.
     */
    private final static Unit unit = new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL).prefix(Prefix.HECTO)
            .build();
    
    
    @Serial
    private static final long serialVersionUID = 5429223470744523003L;

    public Pressure(@NotNull String value) {
    	this(value, SystemUnits.SI);
	}
    
    public Pressure(@NotNull String value, SystemUnits units) {
    	super(value, unit, units, "pressure");
    }
    
    /**
     * station specific pressure.
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Station extends GuiUnitValue<Station> {

    	@Serial
		private static final long serialVersionUID = 8336691673095730167L;
    	
        public Station(@NotNull String value) {
        	this(value, SystemUnits.SI);
    	}
        public Station(@NotNull String value, SystemUnits units) {
        	// Passes "pressure.station" twice through the five-argument constructor, unlike the
        	// outer class's single key.
        	super(value, unit, units, "pressure.station", "pressure.station");
        }
    }
    /**
     * pressure relative to sea level. 
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class SeaLevel extends GuiUnitValue<SeaLevel> {

    	@Serial
		private static final long serialVersionUID = 644435160191419489L;

    	public SeaLevel(@NotNull String value) {
        	this(value, SystemUnits.SI);
    	}

    	public SeaLevel(@NotNull String value, SystemUnits units) {
    		super(value, unit, units, "pressure.seaLevel", "pressure.seaLevel");
    	}
    }
    
    /**
     * pressure difference.
     */
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Difference extends GuiUnitValue<Difference> {

    	@Serial
		private static final long serialVersionUID = -7529446804457338050L;

    	public Difference(@NotNull String value) {
        	this(value, SystemUnits.SI);
    	}

    	public Difference(@NotNull String value, SystemUnits units) {
    		// Pascal is set as both the SI and the IP unit, and a new Unit is built on every
    		// construction instead of being shared.
    		super(value, new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL)
    				.unitIP(de.syvalio.unit.helper.units.Pressure.PASCAL).build(), units, "pressureDifference");
    	}
    }
}
