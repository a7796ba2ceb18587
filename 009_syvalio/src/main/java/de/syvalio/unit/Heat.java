/*
 * Groups heat units as nested GuiUnitValue types in a holder class that cannot be instantiated.
 * Balance and Flux divide their own numerator list by the outer DENOM, a squared length with feet
 * as the IP unit. Capacity declares its own DENOM, which hides the outer one inside that class.
 * Transfer only makes a coefficient type from another package available under this holder. Every
 * list is filled once during class initialization and shared by all instances of its class.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Energy;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Power;
import de.syvalio.unit.helper.units.Prefix;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Provides specific classes for heat units.<br>
 * The private constructor prevents instantiation of the class.
 *
 */
public class Heat {

    /**
     * Shared area denominator. Reading it from a nested class first initializes Heat, so the list
     * is already filled when Balance or Flux passes it to super.
     */
    private static final Collection<Unit<?>> DENOM = new ArrayList<>();

    static {
        DENOM.add(new Unit.Builder<>(Length.METER)
                .unitIP(Length.FEET)
                .exponent(Exponent.SQUARE)
                .build());
    }

    /**
     * The private constructor enforces that no instances of {@link de.syvalio.unit.Heat} are instantiated.
     */
    private Heat() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Balance extends GuiUnitValue<Balance> {

        private static final Collection<Unit<?>> NUM = new ArrayList<>();

        private static final long serialVersionUID = 2520397062123902244L;

        static {
            // Joule with Prefix.MEGA, so Balance is megajoules per area.
            NUM.add(new Unit.Builder<>(Energy.JOULE)
                    .prefix(Prefix.MEGA)
                    .build());
        }

        public Balance(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Balance(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, NUM, DENOM, systemUnits, "heatBalance");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Flux extends GuiUnitValue<Flux> {

        private static final Collection<Unit<?>> NUM = new ArrayList<>();

        private static final long serialVersionUID = -141170213279175290L;

        static {
            // Watt numerator, so Flux is power per area.
            NUM.add(new Unit.Builder<>(Power.WATT)
                    .build());
        }

        public Flux(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Flux(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, NUM, DENOM, systemUnits, "heatFlux");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Transfer {

        private Transfer() {
        }

        /**
         * Makes de.syvalio.unit.Transfer.Heat.Coefficient available under this name. Java requires a
         * subclass of a sealed class to be final, sealed or non-sealed.
         */
        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static non-sealed class Coefficient extends de.syvalio.unit.Transfer.Heat.Coefficient {

            private static final long serialVersionUID = -6208929676228837096L;

            public Coefficient(@NotNull final String s) {
                this(s, SystemUnits.SI);
            }

            // Passes the arguments straight to the superclass, which defines the unit.
            public Coefficient(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, systemUnits);
            }

        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Capacity extends GuiUnitValue<Capacity> {

        private static final Collection<Unit<?>> NUM = new ArrayList<>();
        /**
         * Hides Heat.DENOM inside Capacity. This list holds kilogram and kelvin, giving joule per
         * kilogram per kelvin.
         */
        private static final Collection<Unit<?>> DENOM = new ArrayList<>();

        private static final long serialVersionUID = -3635664693696231086L;

        static {
            NUM.add(new Unit.Builder<>(Energy.JOULE)
                    .build());
            DENOM.add(new Unit.Builder<>(Mass.KILOGRAM)
                    .build());
            DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN)
                    .build());
        }

        public Capacity(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Capacity(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, NUM, DENOM, systemUnits, "specHeatCapacity");
        }

    }

}
