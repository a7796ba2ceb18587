/*
 * Force in newtons and pounds-force: convert on the source constant calls the target's fromNewton
 * or fromPound. Each of these either scales by the single factor POUND_NEWTON or returns the value
 * as is. POUND is the imperial and NEWTON the SI unit for either constant.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Force implements IUnitEnum<Force> {
    NEWTON {
        @Override
        @NotNull
        public String getSymbol() {
            return "N";
        }

        @Override
        double fromNewton(double value) {
            return value;
        }

        @Override
        double fromPound(double value) {
            // Pounds-force times newtons per pound-force, e.g. 10 lbf gives about 44.48 N.
            return value * POUND_NEWTON;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Force> unit) {
            return ((Force) unit).fromNewton(value);
        }
    },
    POUND {
        @Override
        @NotNull
        public String getSymbol() {
            return "lbf";
        }

        @Override
        double fromPound(double value) {
            return value;
        }

        @Override
        double fromNewton(double value) {
            return value / POUND_NEWTON;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Force> unit) {
            return ((Force) unit).fromPound(value);
        }
    },

    ;

    /**
     * Newtons in one pound-force, multiplied in one direction and divided in the other.
     */
    private static final double POUND_NEWTON = 4.4482216152605;

    @NotNull
    @Override
    public IUnitEnum<Force> getIPUnit() {
        return POUND;
    }

    @NotNull
    @Override
    public IUnitEnum<Force> getSIUnit() {
        return NEWTON;
    }

    abstract double fromNewton(double fosi);

    abstract double fromPound(double foip);
}
