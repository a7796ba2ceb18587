/*
 * Groups heat and vapour transfer value types. Heat resistance and heat coefficient share one pair
 * of unit lists, with the coefficient swapping numerator and denominator. The two convert into
 * each other by taking the reciprocal through invert, which clamps near-zero and huge magnitudes
 * to the HUGE bound. Their equals turns the other operand into the caller's own kind before
 * comparing. A resistance's hashCode hashes its coefficient form, so a resistance and its matching
 * coefficient compare and hash alike.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Power;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class Transfer {

    /**
     * Reciprocal of the largest double just below HUGE, so slightly above 1e-12; invert maps any
     * magnitude at or below it to plus or minus HUGE.
     */
    static final double HUGE_INVERSE;

    public static final double HUGE = 1e12;

    static {
        // Subtracting one from the bit pattern of a positive double yields the next smaller
        // double. Using it keeps any reciprocal from invert's last branch at or below that value,
        // strictly under HUGE, which only the clamp returns.
        HUGE_INVERSE = 1. / Double.longBitsToDouble(Double.doubleToLongBits(HUGE) - 1);
    }

    private Transfer() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Heat {

        private static final Collection<Unit<?>> NUM;
        private static final Collection<Unit<?>> DENOM;

        static {
            NUM = new ArrayList<>();
            // Square metres, shown as square feet under the IP system.
            NUM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
            NUM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN).build());

            DENOM = new ArrayList<>();
            DENOM.add(new Unit.Builder<>(Power.WATT).build());
        }

        private Heat() {
        }

        /**
         * Only Resistance and Coefficient may extend this base, so equals and hashCode can rely on
         * every instance being one of the two.
         */
        public abstract static sealed class ResistanceCoefficient<E extends GuiUnitValue<?>> extends GuiUnitValue<E>
                permits Resistance, Coefficient {

            protected ResistanceCoefficient(@NotNull String string, Collection<Unit<?>> numerator, Collection<Unit<?>> denominator, SystemUnits unitType, String key) {
                super(string, numerator, denominator, unitType, key);
            }

            /**
             * Example: 0.25 gives 4, 1e-13 and 0.0 give 1e12, -1e-13 gives -1e12 through copySign,
             * and 2e12 gives 0. Any magnitude between the two bounds is inverted directly.
             */
            protected double invert(double value) {
                if (Math.abs(value) <= HUGE_INVERSE)
                    return Math.copySign(HUGE, value);
                else if (Math.abs(value) >= HUGE)
                    return 0.;
                else
                    return 1. / value;
            }

            public abstract Coefficient toCoefficient();

            public abstract Resistance toResistance();

            public abstract void setValue(ResistanceCoefficient<?> value);

            @Override
            public final boolean equals(Object other) {
                // The other operand is first converted to this object's kind, so a resistance of
                // 0.5 is compared as a coefficient of 2 against a coefficient. The superclass
                // check then runs between two values of the same class.
                if (other instanceof ResistanceCoefficient resistanceCoefficient) {
                    return (this instanceof Coefficient) ? super.equals(resistanceCoefficient.toCoefficient()) : super.equals(resistanceCoefficient.toResistance());
                } else
                    return super.equals(other);
            }

            @Override
            public final int hashCode() {
                // A coefficient hashes normally and a resistance hashes its coefficient form, so
                // objects that equals treats as equal across the two kinds get the same hash.
                return (this instanceof Resistance) ? this.toCoefficient().hashCode() : super.hashCode();
            }
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static final class Resistance extends ResistanceCoefficient<Resistance> {
            @Serial
            private static final long serialVersionUID = -6646603065208268158L;

            public Resistance(@NotNull String string) {
                this(string, SystemUnits.SI);
            }

            public Resistance(@NotNull String string, SystemUnits unitType) {
                super(string, NUM, DENOM, unitType, "heatTransferResistance");
            }

            @Override
            public Coefficient toCoefficient() {
                Coefficient coefficient = new Coefficient("");
                // Reads the value in its current unit, takes the clamped reciprocal and stores it
                // in a fresh coefficient together with that same unit argument.
                coefficient.setValue(invert(this.getDouble(this.getUnit())), this.getUnit());

                return coefficient;
            }

            @Override
            public Resistance toResistance() {
                return this;
            }

            @Override
            public void setValue(ResistanceCoefficient<?> value) {
                // the cast selects the inherited setter instead of this overload
                this.setValue((Resistance) value.toResistance());
            }
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static sealed class Coefficient extends ResistanceCoefficient<Coefficient>
                permits de.syvalio.unit.Heat.Transfer.Coefficient {
            @Serial
            private static final long serialVersionUID = -1118938069700978972L;

            public Coefficient(@NotNull String string) {
                this(string, SystemUnits.SI);
            }

            public Coefficient(@NotNull String string, SystemUnits unitType) {
                // Numerator and denominator are passed swapped relative to Resistance, giving
                // watts over square metre-kelvin.
                super(string, DENOM, NUM, unitType, "heatTransferCoefficient");
            }

            @Override
            public Coefficient toCoefficient() {
                return this;
            }

            @Override
            public Resistance toResistance() {
                Resistance resistance = new Resistance("");
                // Mirror of Resistance.toCoefficient: the clamped reciprocal goes into a new
                // resistance.
                resistance.setValue(invert(this.getDouble(this.getUnit())), this.getUnit());

                return resistance;
            }

            @Override
            public void setValue(ResistanceCoefficient<?> value) {
                // the cast selects the inherited setter instead of this overload
                this.setValue((Coefficient) value.toCoefficient());
            }
        }
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Vapor {

        private Vapor() {
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Coefficient extends GuiUnitValue<Coefficient> {

            private static final Collection<Unit<?>> NUM;
            private static final Collection<Unit<?>> DENOM;

            static {
                NUM = new ArrayList<>();
                NUM.add(new Unit.Builder<>(Mass.KILOGRAM).build());

                DENOM = new ArrayList<>();
                // Seconds under SI, hours under IP.
                DENOM.add(new Unit.Builder<>(Time.SECOND).unitIP(Time.HOUR).unitSI(Time.SECOND).build());
                DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
                DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Pressure.PASCAL).build());
            }

            @Serial
            private static final long serialVersionUID = -2463237129828469234L;

            public Coefficient(@NotNull String string) {
                this(string, SystemUnits.SI);
            }

            public Coefficient(@NotNull String string, SystemUnits unitType) {
                super(string, NUM, DENOM, unitType, "vaporTransferCoefficient");
            }
        }
    }
}
