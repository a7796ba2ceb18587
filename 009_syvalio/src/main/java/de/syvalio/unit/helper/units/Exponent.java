/*
 * Powers applied to a number rather than unit conversions: calculate squares, cubes, takes the
 * root of or passes through the value. getSymbol and prependSymbol tell a caller how to print the
 * result. Each constant is its own imperial and SI unit, and convert throws AbstractMethodError,
 * so only calculate yields numbers.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Exponent implements IUnitEnum<Exponent> {
    SQUARE {
        @Override
        @NotNull
        public String getSymbol() {
            return "²";
        }

        @Override
        public double calculate(double value) {
            return value * value;
        }
    },
    CUBE {
        @Override
        @NotNull
        public String getSymbol() {
            return "³";
        }

        @Override
        public double calculate(double value) {
            return value * value * value;
        }
    },
    SQRT {
        @Override
        @NotNull
        public String getSymbol() {
            return "√";
        }

        @Override
        public double calculate(double value) {
            // Negative input comes back unchanged instead of becoming NaN, e.g. -9 gives -9 while
            // 9 gives 3.
            return value >= 0 ? Math.sqrt(value) : value;
        }

        @Override
        public boolean prependSymbol() {
            return true;
        }
    },
    ONE {
        @Override
        @NotNull
        public String getSymbol() {
            return "";
        }

        @Override
        public double calculate(double value) {
            return value;
        }
    },
    ;

    public abstract double calculate(double unit);

    /**
     * Only SQRT overrides this, so its sign goes before the value and the others go after it.
     */
    public boolean prependSymbol() {
        return false;
    }

    @Override
    public double convert(double value, @NotNull IUnitEnum<Exponent> unit) {
        throw new AbstractMethodError();
    }

    @NotNull
    @Override
    public IUnitEnum<Exponent> getIPUnit() {
        return this;
    }

    @NotNull
    @Override
    public IUnitEnum<Exponent> getSIUnit() {
        return this;
    }
}
