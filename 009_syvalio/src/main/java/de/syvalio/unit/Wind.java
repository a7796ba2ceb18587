/*
 * Defines three wind value types: speed in metres per second, shown with feet under IP; two speed
 * variants that reuse the speed unit lists under their own keys; and direction in degrees. Speed's
 * static block fills the lists. The nested Scalar and Vector read those private fields, and that
 * read triggers Speed's class initialization first, so the lists are never seen empty. Every
 * constructor falls back to the SI system when none is given.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class Wind {

    private Wind() {
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public final static class Speed extends GuiUnitValue<Speed> {

        private static final Collection<Unit<?>> NUM;
        private static final Collection<Unit<?>> DENOM;

        static {
            NUM = new ArrayList<>();
            // Metres, shown as feet in the IP system.
            NUM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());

            DENOM = new ArrayList<>();
            DENOM.add(new Unit.Builder<>(Time.SECOND).build());
        }

        @Serial
        private static final long serialVersionUID = -4528028390667677916L;

        public Speed(@NotNull String string) {
            this(string, SystemUnits.SI);
        }

        public Speed(@NotNull String string, SystemUnits unitType) {
            super(string, NUM, DENOM, unitType, "windSpeed");
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Scalar extends GuiUnitValue<Scalar> {
            @Serial
            private static final long serialVersionUID = 4183937423591564114L;

            public Scalar(@NotNull String string) {
                this(string, SystemUnits.SI);
            }

            public Scalar(@NotNull String string, SystemUnits unitType) {
                // Shares Speed's unit lists, so it differs from Speed and Vector only in its key.
                super(string, NUM, DENOM, unitType, "windSpeed.scalar");
            }
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Vector extends GuiUnitValue<Vector> {
            @Serial
            private static final long serialVersionUID = -4489481835735176759L;

            public Vector(@NotNull String string) {
                this(string, SystemUnits.SI);
            }

            public Vector(@NotNull String string, SystemUnits unitType) {
                // Same lists again, under the vectorial key.
                super(string, NUM, DENOM, unitType, "windSpeed.vectorial");
            }
        }
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Direction extends GuiUnitValue<Direction> {
        @Serial
        private static final long serialVersionUID = -5962679901039679169L;

        public Direction(@NotNull String string) {
            this(string, SystemUnits.SI);
        }

        public Direction(@NotNull String string, SystemUnits unitType) {
            // Uses the DEGREE unit with no IP alternative given to the builder.
            super(string, new Unit.Builder<>(Default.DEGREE).build(), unitType, "windDirection");
        }
    }
}
