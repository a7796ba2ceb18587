/*
 * Groups moisture generation and flux units as nested GuiUnitValue types, using unmodifiable
 * List.of lists. The outer kilogram NUM is shared by GenerationRate, Flux and Flux.sum, while
 * perHour and perYear declare gram numerators of their own. The three classes nested in Flux
 * extend GuiUnitValue directly rather than Flux, and all three pass the "moistureFlux" key, so
 * they differ only in their unit lists.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Provides specific classes for moisture units.<br>
 * The private constructor prevents instantiation of the class.
 *
 */
public class Moisture {

    /**
     * Kilogram numerator shared by several nested classes. List.of makes it unmodifiable, so no
     * class can change what the others pass to super.
     */
    private static final List<Unit<?>> NUM = List.of(new Unit.Builder(Mass.KILOGRAM).build());

    /**
     * The private constructor enforces that no instances of {@link de.syvalio.unit.Moisture} are instantiated.
     */
    private Moisture() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class GenerationRate extends GuiUnitValue<GenerationRate> {

        /**
         * Second, with hour as the IP unit and second set explicitly as the SI unit, giving
         * kilogram per second.
         */
        private static final List<Unit<?>> DENOM =
                List.of(new Unit.Builder(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());

        private static final long serialVersionUID = 6459534590071835157L;

        public GenerationRate(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public GenerationRate(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, NUM, DENOM, systemUnits, "moistureGenerationRate");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Flux extends GuiUnitValue<Flux> {

        private static final long serialVersionUID = 1L;
        /**
         * Time and squared length, so Flux is kilogram per second per area, with hour and feet as
         * the IP units.
         */
        private static final List<Unit<?>> DENOM = List.of(
                new Unit.Builder(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build(),
                new Unit.Builder(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());

        public Flux(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Flux(@NotNull final String s, final SystemUnits systemUnits) {
            this(s, NUM, DENOM, systemUnits);
        }

        /**
         * Takes the lists as parameters, so a subclass can supply its own numerator and
         * denominator while the key stays "moistureFlux".
         */
        protected Flux(final String s, final List<Unit<?>> num, final List<Unit<?>> denom,
                final SystemUnits systemUnits) {
            super(s, num, denom, systemUnits, "moistureFlux");
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class perHour extends GuiUnitValue<perHour> {

            /**
             * Gram numerator under its own name, so it does not hide the outer NUM.
             */
            private final static List<Unit<?>> NUM_GRAM =
                    List.of(new Unit.Builder(Mass.GRAM).unitSI(Mass.GRAM).build());
            /**
             * Hour is set as base, IP and SI unit, unlike Flux, whose SI time unit is seconds.
             * Together with squared length this gives grams per hour per area.
             */
            private final static List<Unit<?>> DENOM =
                    List.of(new Unit.Builder(Time.HOUR).unitIP(Time.HOUR).unitSI(Time.HOUR).build(),
                            new Unit.Builder(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());


            private static final long serialVersionUID = -7224508704822655040L;

            public perHour(@NotNull final String s) {
                this(s, SystemUnits.SI);
            }

            public perHour(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, NUM_GRAM, DENOM, systemUnits, "moistureFlux");
            }

        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class perYear extends GuiUnitValue<perYear> {

            /**
             * Hides Moisture.NUM inside perYear, so the numerator here is grams, not kilograms.
             */
            private static final List<Unit<?>> NUM =
                    List.of(new Unit.Builder(Mass.GRAM).unitSI(Mass.GRAM).build());
            /**
             * Year is set as base, IP and SI unit, over squared length with feet as the IP unit.
             */
            private static final List<Unit<?>> DENOM =
                    List.of(new Unit.Builder(Time.YEAR).unitIP(Time.YEAR).unitSI(Time.YEAR).build(),
                            new Unit.Builder(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());


            private static final long serialVersionUID = -7224508704822655040L;

            public perYear(@NotNull final String s) {
                this(s, SystemUnits.SI);
            }

            public perYear(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, NUM, DENOM, systemUnits, "moistureFlux");
            }

        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class sum extends GuiUnitValue<sum> {

            private static final List<Unit<?>> DENOM =
                    List.of(new Unit.Builder(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());


            private static final long serialVersionUID = 4685750429111833242L;

            public sum(@NotNull final String s) {
                this(s, SystemUnits.SI);
            }

            public sum(@NotNull final String s, final SystemUnits systemUnits) {
                // Divides the outer kilogram NUM by area alone, with no time unit.
                super(s, NUM, DENOM, systemUnits, "moistureFlux");
            }

        }

    }

}
