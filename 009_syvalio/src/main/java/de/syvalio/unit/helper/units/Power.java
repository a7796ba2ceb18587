/*
 * Power in Btu per hour and watts: convert on the source constant calls the target's fromBTUhr or
 * fromWatt. These multiply or divide by the one factor WATT_BTUhr, or return the value unchanged.
 * BTU_PER_HOUR is the imperial and WATT the SI unit for either constant.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Power implements IUnitEnum<Power> {
    BTU_PER_HOUR {
        @Override
        @NotNull
        public String getSymbol() {
            return "Btu/h";
        }

        @Override
        double fromBTUhr(double value) {
            return value;
        }

        @Override
        double fromWatt(double w) {
            // Watts times Btu/h per watt, e.g. 100 W gives about 341.2 Btu/h.
            return w * WATT_BTUhr;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Power> unit) {
            return ((Power) unit).fromBTUhr(value);
        }
    },
    WATT {
        @Override
        @NotNull
        public String getSymbol() {
            return "W";
        }

        @Override
        double fromWatt(double value) {
            return value;
        }

        @Override
        double fromBTUhr(double btu) {
            return btu / WATT_BTUhr;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Power> unit) {
            // The value is in watts, so the target reads it through fromWatt, and WATT.convert(v,
            // WATT) returns v.
            return ((Power) unit).fromWatt(value);
        }
    };

    /**
     * 1 [W] = 3.412141633 [Btu/h]
     * 1000 [BTU/h] = 1000 / 3.412141633 [W] = 293.071 [W]
     */
    private static final double WATT_BTUhr = 3.412141633;

    @NotNull
    @Override
    public IUnitEnum<Power> getIPUnit() {
        return BTU_PER_HOUR;
    }

    @NotNull
    @Override
    public IUnitEnum<Power> getSIUnit() {
        return WATT;
    }

    abstract double fromWatt(double watts);

    abstract double fromBTUhr(double BTUhrs);
}
