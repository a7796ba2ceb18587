/*
 * Pressure in pascals, pounds per square inch and inches of mercury. convert on the source unit
 * calls the target's fromX for the source. Each constant maps all three units into itself using
 * the two pascal-based factors PA_PSI and INHG_PA, and conversions between psi and inHg combine
 * both. PASCAL is the SI and POUND_PER_SQUARE_INCH the imperial unit for every constant.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Pressure implements IUnitEnum<Pressure> {
    PASCAL {
        @Override
        @NotNull
        public String getSymbol() {
            return "Pa";
        }

        @Override
        double fromPascal(double value) {
            return value;
        }

        @Override
        double fromPSI(double psi) {
            // Psi times pascals per psi, e.g. 2 psi gives about 13789.5 Pa.
            return psi * PA_PSI;
        }

        @Override
        double fromInHg(double inHg) {
            return inHg * INHG_PA;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Pressure> unit) {
            return ((Pressure) unit).fromPascal(value);
        }
    },
    POUND_PER_SQUARE_INCH {
        @Override
        @NotNull
        public String getSymbol() {
            return "psi";
        }

        @Override
        double fromPSI(double value) {
            return value;
        }

        @Override
        double fromPascal(double pa) {
            return pa / PA_PSI;
        }

        @Override
        double fromInHg(double inHg) {
            // fromPascal divides by pascals per psi and the product then scales by pascals per
            // inHg, which together turn inHg into psi, e.g. 1 inHg gives about 0.4912 psi.
            return fromPascal(inHg) * INHG_PA;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Pressure> unit) {
            return ((Pressure) unit).fromPSI(value);
        }
    },
    INCH_OF_MERCURY {
        @Override
        @NotNull
        public String getSymbol() {
            return "inHg";
        }

        @Override
        double fromInHg(double inHg) {
            return inHg;
        }

        @Override
        double fromPascal(double pa) {
            return pa / INHG_PA;
        }

        @Override
        double fromPSI(double psi) {
            // Psi become pascals first and fromPascal then divides by pascals per inHg, e.g. 1 psi
            // gives about 2.036 inHg.
            return fromPascal(psi * PA_PSI);
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Pressure> unit) {
            return ((Pressure) unit).fromInHg(value);
        }
    },
    ;

    /** 1 [Psi] = 6894.757293168384 [Pa] */
    private static final double PA_PSI = 6894.757293168384;
    /** 1 [InHg] = 3386.389 64 [Pa], while 0 °C */
    private static final double INHG_PA = 3386.389;

    @NotNull
    @Override
    public IUnitEnum<Pressure> getIPUnit() {
        return POUND_PER_SQUARE_INCH;
    }

    @NotNull
    @Override
    public IUnitEnum<Pressure> getSIUnit() {
        return PASCAL;
    }

    /**
     * Convert pascal to given unit.
     * @param pascals The Value to convert, in pascal
     * @return The converted value of the given unit
     */
    abstract double fromPascal(double pascals);

    abstract double fromPSI(double psis);

    abstract double fromInHg(double inHg);
}
