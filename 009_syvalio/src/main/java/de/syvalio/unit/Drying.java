/*
 * Groups drying units as nested GuiUnitValue types inside a holder class that cannot be
 * instantiated. Buffer is a compound unit whose numerator and denominator lists are built once in
 * a static initializer. Factor wraps a dimensionless unit that is rebuilt on every construction.
 * Both default to SystemUnits.SI.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Provides specific classes for drying units.<br>
 * The private constructor prevents instantiation of the class.
 * 
 */
public class Drying {

    /**
     * The private constructor enforces that no instances of {@link de.syvalio.unit.Drying} are instantiated.
     */
    private Drying() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Buffer extends GuiUnitValue<Buffer> {

        /**
         * Filled once by the static block below, which runs before any constructor. Every Buffer
         * instance receives these same two lists.
         */
        private static final Collection<Unit<?>> NUM = new ArrayList<>();
        private static final Collection<Unit<?>> DENOM = new ArrayList<>();

        private static final long serialVersionUID = 7190215118879228891L;

        static {
            NUM.add(new Unit.Builder<>(Mass.GRAM)
                    .unitSI(Mass.GRAM)
                    .build());

            DENOM.add(new Unit.Builder<>(Time.YEAR)
                    .build());
            // Squared length with feet as the IP unit, so Buffer is grams per year per area.
            DENOM.add(new Unit.Builder<>(Length.METER)
                    .unitIP(Length.FEET)
                    .exponent(Exponent.SQUARE)
                    .build());
        }

        public Buffer(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Buffer(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, NUM, DENOM, systemUnits, "dryingBuffer");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Factor extends GuiUnitValue<Factor> {

        private static final long serialVersionUID = -2424654273206558389L;

        public Factor(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Factor(@NotNull final String s, final SystemUnits systemUnits) {
            // Builds a new dimensionless unit from Default.NONE with the raw Unit.Builder type on
            // each call.
            super(s, new Unit.Builder(Default.NONE).build(), systemUnits, "dryingFactor");
        }

    }

}
