/*
 * Defines length, area and volume unit values as GuiUnitValue subclasses. Each one builds its unit
 * from one of two shared static Unit.Builder instances, both created with Length.METER and given
 * Length.INCH or Length.FEET as the IP unit. Every constructor sets the shared builder's exponent
 * (and, for Dimension itself, its prefix) and calls build() inside the super call, so whatever was
 * set last carries into the next build. One-argument constructors pass SystemUnits.SI. The Feet
 * and Inch families reuse top-level classes where the units match.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Prefix;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Dimension extends GuiUnitValue<Dimension> implements IDimension {

    /**
     * Mutable builder shared by Dimension, Depth, Square, Inch.Square and Inch.Cube. Each caller
     * must set its own exponent before build(), and any prefix change must be undone afterwards.
     */
    private static final Unit.Builder<Length> INCH_BUILDER = new Unit.Builder<>(Length.METER)
            .unitIP(Length.INCH);
    /**
     * Builder shared by Height, Cube, Feet and Feet.Square. No constructor here changes its
     * prefix, so only the exponent varies between builds.
     */
    private static final Unit.Builder<Length> FEET_BUILDER = new Unit.Builder<>(Length.METER)
            .unitIP(Length.FEET);

    private static final long serialVersionUID = -6316071475514117531L;

    public Dimension(@NotNull final String s) {
        this(s, SystemUnits.SI);
    }

    public Dimension(@NotNull final String s, final SystemUnits systemUnits) {
        this(s, Prefix.NONE, systemUnits);
    }

    public Dimension(@NotNull final String s, final Prefix prefix) {
        this(s, prefix, SystemUnits.SI);
    }

    /**
     * The prefix and Exponent.ONE are set on the shared builder inside the super call, because no
     * statement may come before super.
     */
    public Dimension(@NotNull final String s, final Prefix prefix, final SystemUnits systemUnits) {
        super(s, INCH_BUILDER
                .prefix(prefix)
                .exponent(Exponent.ONE)
                .build(), systemUnits,
                "thickness");
        // Restores Prefix.NONE after super returns. Depth, Square and Inch.Cube never set a
        // prefix, so without this reset, calling new Dimension("5", p) and then new Depth("3")
        // would build the depth with prefix p.
        INCH_BUILDER.prefix(Prefix.NONE);
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Depth extends GuiUnitValue<Depth> implements IDimension {

        private static final long serialVersionUID = 6589232283359308290L;

        public Depth(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Depth(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, INCH_BUILDER
                    .exponent(Exponent.ONE)
                    .build(), systemUnits,
                    "depth");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Height extends GuiUnitValue<Height> implements IDimension {

        private static final long serialVersionUID = 6589232283359308290L;

        public Height(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        /**
         * Feet-based length with Exponent.ONE, passed to the super overload that takes two
         * trailing strings.
         */
        public Height(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, FEET_BUILDER
                    .exponent(Exponent.ONE)
                    .build(), systemUnits,
                    "height",
                    "height");
        }

    }


    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Square extends GuiUnitValue<Dimension.Square> implements IDimension.Square {

        private static final long serialVersionUID = 2616385269481888906L;

        public Square(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        /**
         * Leaves Exponent.SQUARE set on the shared inch builder, which is why every other user
         * sets its own exponent before building.
         */
        public Square(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, INCH_BUILDER
                    .exponent(Exponent.SQUARE)
                    .build(),
                    systemUnits,
                    "area",
                    "area");
        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Cube extends GuiUnitValue<Dimension.Cube> implements IDimension.Cube {

        private static final long serialVersionUID = 729969635359722789L;

        public Cube(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        /**
         * Dimension.Cube and its subclass Feet.Cube are therefore feet-based, while Inch.Cube
         * builds a cubed inch unit.
         */
        public Cube(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, FEET_BUILDER
                    .exponent(Exponent.CUBE)
                    .build(),
                    systemUnits,
                    "volume");

        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Feet extends GuiUnitValue<Feet> implements IDimension {

        private static final long serialVersionUID = 8274440865527039183L;

        public Feet(@NotNull final String s) {
            this(s, SystemUnits.SI);
        }

        public Feet(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, FEET_BUILDER
                    .exponent(Exponent.ONE)
                    .build(),
                    systemUnits,
                    "thickness");
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Square extends GuiUnitValue<Feet.Square> implements IDimension.Square {

            private static final long serialVersionUID = -2941593363687511412L;

            public Square(@NotNull final String s) {
                this(s, SystemUnits.SI);
            }

            public Square(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, FEET_BUILDER
                        .exponent(Exponent.SQUARE)
                        .build(),
                        systemUnits,
                        "area",
                        "area");
            }

        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Cube extends Dimension.Cube implements IDimension.Cube {

            private static final long serialVersionUID = 4824460710923587753L;

            public Cube(@NotNull final String s) {
                super(s);
            }

            public Cube(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, systemUnits);
            }

        }

    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Inch extends Dimension implements IDimension {

        private static final long serialVersionUID = 5573203659294239357L;

        public Inch(@NotNull final String s) {
            super(s);
        }

        public Inch(@NotNull final String s, final SystemUnits systemUnits) {
            super(s, systemUnits);
        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Square extends Dimension.Square implements IDimension.Square {

            private static final long serialVersionUID = -2839011177226881020L;

            public Square(@NotNull final String s) {
                super(s);
            }

            public Square(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, systemUnits);
            }

        }

        @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
        public static class Cube extends GuiUnitValue<Dimension.Inch.Cube> implements IDimension.Cube {

            private static final long serialVersionUID = -2087447334286361923L;

            public Cube(@NotNull final String s) {
                this(s, SystemUnits.SI);
            }

            public Cube(@NotNull final String s, final SystemUnits systemUnits) {
                super(s, INCH_BUILDER
                        .exponent(Exponent.CUBE)
                        .build(),
                        systemUnits,
                        "volume");
            }

        }

    }


}
