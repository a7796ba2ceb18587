/*
 * Unitless quantities: each constant gives a display symbol and names itself as both its imperial
 * and its SI counterpart. The shared convert hands back the input unchanged whatever target is
 * passed, so switching unit systems never alters a value. NONE shows a dash padded with spaces,
 * PERCENT a percent sign and DEGREE a degree sign.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Default implements IUnitEnum<Default> {
    NONE {
        @Override
        @NotNull
        public String getSymbol() {
            return " - ";
        }

        @Override
        @NotNull
        public IUnitEnum<Default> getIPUnit() {
            return Default.NONE;
        }

        @Override
        @NotNull
        public IUnitEnum<Default> getSIUnit() {
            return Default.NONE;
        }
    },
    PERCENT {
        @Override
        @NotNull
        public String getSymbol() {
            return "%";
        }

        @Override
        @NotNull
        public IUnitEnum<Default> getIPUnit() {
            return Default.PERCENT;
        }

        @Override
        @NotNull
        public IUnitEnum<Default> getSIUnit() {
            return Default.PERCENT;
        }
    },
    DEGREE {
        @Override
        @NotNull
        public String getSymbol() {
            return "°";
        }

        @Override
        @NotNull
        public IUnitEnum<Default> getIPUnit() {
            return Default.DEGREE;
        }

        @Override
        @NotNull
        public IUnitEnum<Default> getSIUnit() {
            return Default.DEGREE;
        }
    };

    /**
     * Identity for every pair, e.g. DEGREE.convert(45, PERCENT) still returns 45, because the
     * target argument is never read.
     */
    @Override
    public double convert(double value, @NotNull IUnitEnum<Default> unit) {
        return value;
    }
}
