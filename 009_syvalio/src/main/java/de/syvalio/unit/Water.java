/*
 * Defines water-related value types that share a kilogram numerator. They cover an absorption
 * coefficient per square metre and square-root second, and water content per cubic metre and per
 * square metre. There is also a dimensionless vapour diffusion resistance factor. Unit lists are
 * immutable List.of collections held in static fields. Each class passes them with its own key to
 * the superclass, defaulting to the SI system.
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

import java.io.Serial;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Water {

    /**
     * Shared by the nested classes as their numerator; being immutable, no class can add or remove
     * units from it.
     */
    private static final Collection<Unit<?>> NUM = List.of(
            new Unit.Builder<>(Mass.KILOGRAM).build()
    );

    private Water() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class AbsorptionCoefficient extends GuiUnitValue<AbsorptionCoefficient> {

        /**
         * Square metres, shown as square inches in IP, and seconds under a square root.
         */
        private static final Collection<Unit<?>> DENOM = List.of(
                new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.INCH).build(),
                new Unit.Builder<>(Time.SECOND).exponent(Exponent.SQRT).build()
        );

        @Serial
        private static final long serialVersionUID = -2879728681163184669L;

        public AbsorptionCoefficient(@NotNull String string) {
            this(string, SystemUnits.SI);
        }

        public AbsorptionCoefficient(@NotNull String string, SystemUnits unitType) {
            super(string, NUM, DENOM, unitType, "waterAbsorptionCoefficient");
        }
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Content extends GuiUnitValue<Content> {

        @Serial
        private static final long serialVersionUID = 8196134658948899763L;

        /**
         * Cubic metres; the nested perArea class declares its own list and does not use this one.
         */
        private static final Collection<Unit<?>> DENOM = List.of(
                new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build()
        );

        public Content(@NotNull String string) {
            this(string, SystemUnits.SI);
        }

        public Content(@NotNull String string, SystemUnits unitType) {
            super(string, NUM, DENOM, unitType, "waterContent");
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class perArea extends GuiUnitValue<perArea> {
            @Serial
            private static final long serialVersionUID = -2107868854797226535L;

            /**
             * This field hides Content.DENOM inside perArea, so the constructor below gets square
             * metres, not cubic metres.
             */
            private static final Collection<Unit<?>> DENOM = List.of(
                    new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).build()
            );

            public perArea(@NotNull String string) {
                this(string, SystemUnits.SI);
            }

            public perArea(@NotNull String string, SystemUnits unitType) {
                // Uses the same key as Content, so both report under "waterContent" although their
                // units differ.
                super(string, NUM, DENOM, unitType, "waterContent");
            }
        }
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class VapourDiffusionResistanceFactor extends GuiUnitValue<VapourDiffusionResistanceFactor> {
        @Serial
        private static final long serialVersionUID = 5040810489718625220L;

        public VapourDiffusionResistanceFactor(@NotNull String string) {
            this(string, SystemUnits.SI);
        }

        public VapourDiffusionResistanceFactor(@NotNull String string, SystemUnits unitType) {
            // Built with the NONE unit, so the factor carries no dimension.
            super(string, new Unit.Builder<>(Default.NONE).build(), unitType, "waterVapourDiffusionResistanceFactor");
        }
    }
}
