/*
 * Groups location values as nested GuiUnitValue types in a holder class that cannot be
 * instantiated. Altitude is a length with feet as the IP unit, and Latitude and Longitude are in
 * degrees. Each constructor builds a new Unit with a raw Unit.Builder, so no builder state is
 * shared between calls, unlike in Dimension. One-argument constructors default to SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Length;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Provides specific classes for location units.<br>
 * The private constructor prevents instantiation of the class.
 * 
 */
public class Location {

    /**
     * The private constructor enforces that no instances of {@link de.syvalio.unit.Location} are instantiated.
     */
    private Location() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Altitude extends GuiUnitValue<Altitude> {

        private static final long serialVersionUID = 2066887066865118979L;

        public Altitude(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        /**
         * Metre with feet as the IP unit, keyed "altitude".
         */
        public Altitude(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, new Unit.Builder(Length.METER)
                    .unitIP(Length.FEET)
                    .build(), systemUnits, "altitude");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Latitude extends GuiUnitValue<Latitude> {

        private static final long serialVersionUID = -3680078377175343265L;

        public Latitude(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        /**
         * Latitude and Longitude build the same degree unit and differ only in the key passed to
         * super.
         */
        public Latitude(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, new Unit.Builder(Default.DEGREE)
                    .build(), systemUnits, "latitude");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Longitude extends GuiUnitValue<Longitude> {

        private static final long serialVersionUID = 9087084812988086479L;

        public Longitude(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Longitude(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, new Unit.Builder(Default.DEGREE)
                    .build(), systemUnits, "longitude");
        }

    }

}
