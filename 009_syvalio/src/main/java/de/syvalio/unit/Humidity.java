/*
 * Provides relative humidity as a dimensionless or a percent unit, and humidity ratio as kilogram
 * over kilogram. Each is a GuiUnitValue that defaults to SystemUnits.SI. Relative and
 * Relative.Percent pass the same key and differ only in the unit they build, from Default.NONE or
 * Default.PERCENT.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Mass;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Provides specific classes for humidity units.<br>
 * The private constructor prevents instantiation of the class.
 *
 */
public class Humidity {

    /**
     * Declared once so that Relative and Relative.Percent pass exactly the same key to super.
     */
    private static final String RELATIVE_HUMIDITY = "relativeHumidity";

    /**
     * The private constructor enforces that no instances of {@link de.syvalio.unit.Humidity} are instantiated.
     */
    private Humidity() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Relative extends GuiUnitValue<Relative> {

        private static final long serialVersionUID = 1L;

        public Relative(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Relative(@NotNull final String s, final SystemUnits systemUnits) {
            // Builds the dimensionless unit and hands it to the private constructor, which is the
            // only one that calls super.
            this(s, new Unit.Builder(Default.NONE).build(), systemUnits);
        }

        private Relative(@NotNull final String s, @NotNull final Unit unit, final SystemUnits systemUnits) {
            super(s, unit, systemUnits, RELATIVE_HUMIDITY);
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Percent extends GuiUnitValue<Humidity.Relative.Percent> {

            private static final long serialVersionUID = 8410590138208141066L;

            public Percent(@NotNull final String s) {
                this(s, SystemUnits.SI);
            }

            public Percent(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, new Unit.Builder(Default.PERCENT).build(), systemUnits, RELATIVE_HUMIDITY);
            }

        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Ratio extends GuiUnitValue<Ratio> {

        private static final Collection<Unit<?>> NUM = new ArrayList<>();

        private static final long serialVersionUID = 6605137686326531920L;

        static {
            // Humidity ratio: kg / kg, the same list serves as numerator and denominator
            NUM.add(new Unit.Builder<>(Mass.KILOGRAM)
                    .build());
        }

        public Ratio(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Ratio(@NotNull final String s, final SystemUnits systemUnits) {
            // Passes the same list object as numerator and denominator, so any change to NUM
            // affects both sides.
            super(s, NUM, NUM, systemUnits, "humidityRatio");
        }

    }

}
