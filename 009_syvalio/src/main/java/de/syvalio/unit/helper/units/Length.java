/*
 * Lengths in meters, yards, inches and feet. A value is converted by calling convert on the unit
 * it is in with the target unit, which casts the target to Length and calls its fromX for the
 * source. Each constant therefore holds four fromX methods mapping all four units into itself,
 * with the identity for its own. Three factors relate the imperial units to the meter and three
 * relate them to each other, so no conversion among yards, feet and inches uses a meter factor.
 * METER is the SI and INCH the imperial unit for every constant.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Length implements IUnitEnum<Length> {
    METER {
        @Override
        @NotNull
        public String getSymbol() {
            return "m";
        }

        @Override
        double fromFeet(double value) {
            // Feet times meters per foot, e.g. 10 ft gives 3.048 m.
            return value * METER_FEET;
        }

        @Override
        double fromInch(double value) {
            return value * METER_INCH;
        }

        @Override
        double fromMeter(double value) {
            return value;
        }

        @Override
        double fromYard(double value) {
            return value * METER_YARD;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Length> unit) {
            // The value is in meters, so the target reads it through fromMeter, e.g.
            // METER.convert(2, FEET) gives 2 / 0.3048, about 6.56 ft.
            return ((Length) unit).fromMeter(value);
        }
    },
    YARD {
        @Override
        @NotNull
        public String getSymbol() {
            return "yd";
        }

        @Override
        double fromFeet(double value) {
            return value / FEET_YARD;
        }

        @Override
        double fromInch(double value) {
            // Inches over inches per yard, e.g. 72 in gives 2 yd.
            return value / INCH_YARD;
        }

        @Override
        double fromMeter(double value) {
            return value / METER_YARD;
        }

        @Override
        double fromYard(double value) {
            return value;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Length> unit) {
            return ((Length) unit).fromYard(value);
        }
    },
    INCH {
        @Override
        @NotNull
        public String getSymbol() {
            return "in";
        }

        @Override
        double fromFeet(double value) {
            return value * INCH_FEET;
        }

        @Override
        double fromInch(double value) {
            return value;
        }

        @Override
        double fromMeter(double value) {
            // Meters over meters per inch, e.g. 1 m gives about 39.37 in.
            return value / METER_INCH;
        }

        @Override
        double fromYard(double value) {
            return value * INCH_YARD;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Length> unit) {
            return ((Length) unit).fromInch(value);
        }
    },
    FEET {
        @Override
        @NotNull
        public String getSymbol() {
            return "ft";
        }

        @Override
        double fromFeet(double value) {
            return value;
        }

        @Override
        double fromInch(double value) {
            return value / INCH_FEET;
        }

        @Override
        double fromMeter(double value) {
            return value / METER_FEET;
        }

        @Override
        double fromYard(double value) {
            // Yards times feet per yard, e.g. 2 yd gives 6 ft.
            return value * FEET_YARD;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Length> unit) {
            return ((Length) unit).fromFeet(value);
        }
    };

    private static final double METER_YARD  = 0.9144;
    private static final double METER_INCH  = 0.0254;
    private static final double METER_FEET  = 0.3048;
    /**
     * INCH_YARD equals FEET_YARD times INCH_FEET, so inch to yard gives the same result directly
     * as it does by way of feet.
     */
    private static final double FEET_YARD   = 3;
    private static final double INCH_FEET   = 12;
    private static final double INCH_YARD   = 36;

    @NotNull
    @Override
    public IUnitEnum<Length> getSIUnit() {
        return METER;
    }

    @NotNull
    @Override
    public IUnitEnum<Length> getIPUnit() {
        return INCH;
    }

    // conversions
    abstract double fromMeter(double value);

    abstract double fromInch(double value);

    abstract double fromYard(double value);

    abstract double fromFeet(double value);

}
