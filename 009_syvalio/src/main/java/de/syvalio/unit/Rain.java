/*
 * Rain amounts based on millimetres and shown in SI as litres per square metre, with nested
 * variants for normal and measured amounts, hourly rate, a time-over-length factor and a yearly
 * sum. Rain, Normal and Measured use the static millimetre unit, which sets no IP unit. Rate
 * reuses that same object as its numerator over hours. Factor and Sum build their own lists, with
 * feet and inches as IP units.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Rain extends GuiUnitValue<Rain> {

    /**
     * No unitIP is set, unlike Sum's millimetre unit, which maps to inches for IP.
     */
    private final static Unit unit = new Unit.Builder<>(Length.METER).prefix(Prefix.MILLI)
            .build();

    @Serial
    private static final long serialVersionUID = -6282986509806234058L;

    public Rain(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    public Rain(@NotNull String value, SystemUnits units) {
    	super(value, unit, units, "rain", "rain");
    }

    @Override
    public @NotNull String getSISymbol() {
        // One millimetre of rain over one square metre is one litre, so the SI symbol names litres
        // per square metre while the unit stays millimetres.
        return "Ltr/m\u00B2";
    }
    
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Normal extends GuiUnitValue<Normal> {
		@Serial
		private static final long serialVersionUID = -6291375654860612116L;

        public Normal(@NotNull String value) {
        	this(value, SystemUnits.SI);
        }

        public Normal(@NotNull String value, SystemUnits units) {
            // Passes the key twice, like the outer Rain.
            super(value, unit, units, "rain.normal", "rain.normal");
        }
        
        @Override
        public @NotNull String getSISymbol() {
            return "Ltr/m\u00B2";
        }
    }
    
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Measured extends GuiUnitValue<Measured> {
		@Serial
		private static final long serialVersionUID = -5887199749090742978L;

        public Measured(@NotNull String value) {
        	this(value, SystemUnits.SI);
        }

        public Measured(@NotNull String value, SystemUnits units) {
            super(value, unit, units, "rain.measured", "rain.measured");
        }
        
        @Override
        public @NotNull String getSISymbol() {
            return "Ltr/m\u00B2";
        }
    }
    
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Rate extends GuiUnitValue<Rate> {
    	
    	private final static Collection<Unit<?>> NUM = new ArrayList<>();

        private final static Collection<Unit<?>> DENOM = new ArrayList<>();
    	static {
            // The same Unit instance as the outer class, so Rate is millimetres per hour; for
            // example, 2.5 means 2.5 L/m² falling in one hour.
            NUM.add(unit);
            DENOM.add(new Unit.Builder<>(Time.HOUR).build());
    	}
		@Serial
		private static final long serialVersionUID = 4606101530426894833L;

		public Rate(@NotNull String value) {
        	this(value, SystemUnits.SI);
        }

        public Rate(@NotNull String value, SystemUnits units) {
            // Uses its own "rain.rate" key, in the same pattern as Normal and Measured.
            super(value, NUM, DENOM, units, "rain.rate");
        }
        
        @Override
        public @NotNull String getSISymbol() {
            // Hourly counterpart of the outer litres-per-square-metre symbol.
            return "Ltr/m\u00B2h";
        }
    }
    
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Factor extends GuiUnitValue<Factor> {
    	
    	private final static Collection<Unit<?>> NUM = new ArrayList<>();
    	
    	private final static Collection<Unit<?>> DENOM = new ArrayList<>();
    	static {
    		// Seconds over metre, with feet for IP; there is no symbol override, so the label
    		// comes from the base class.
    		NUM.add(new Unit.Builder<>(Time.SECOND).build());
    		DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
    	}
		@Serial
		private static final long serialVersionUID = 7520680669433497190L;

		public Factor(@NotNull String value) {
        	this(value, SystemUnits.SI);
        }

        public Factor(@NotNull String value, SystemUnits units) {
            super(value, NUM, DENOM, units, "rainFactor");
        }
    }
    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Sum extends GuiUnitValue<Sum> {
    	
    	private final static Collection<Unit<?>> NUM = new ArrayList<>();
    	
    	private final static Collection<Unit<?>> DENOM = new ArrayList<>();
    	static {
    		// Built afresh rather than reusing the outer unit, so it can map millimetres to inches
    		// for IP.
    		NUM.add(new Unit.Builder<>(Length.METER).prefix(Prefix.MILLI).unitIP(Length.INCH).build());
    		// Per year, so values are annual totals such as 800 mm per year.
    		DENOM.add(new Unit.Builder<>(Time.YEAR).build());
    	}
		@Serial
		private static final long serialVersionUID = 2429956521278453571L;

		public Sum(@NotNull String value) {
        	this(value, SystemUnits.SI);
        }

        public Sum(@NotNull String value, SystemUnits units) {
            // The key "normalRainSum" does not follow the "rain.*" pattern of the other variants.
            super(value, NUM, DENOM, units, "normalRainSum");
        }
    }
}
