/*
 * Energy in Btu and joules: convert is called on the unit the value is in and passes it to the
 * target constant's fromBTU or fromJoule. That method maps the named unit into the target's own
 * unit through the single factor JOULE_BTU, or returns it as is. getIPUnit and getSIUnit give BTU
 * and JOULE for either constant.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Energy implements IUnitEnum<Energy> {
    BTU {
        @Override
        @NotNull
        public String getSymbol() {
            return "Btu";
        }

        @Override
        double fromBTU(double value) {
            return value;
        }

        @Override
        double fromJoule(double j) {
            // Joules divided by joules per Btu, e.g. 2110.11 J gives about 2 Btu.
            return j / JOULE_BTU;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Energy> unit) {
            return ((Energy) unit).fromBTU(value);
        }
    },
    JOULE {
        @Override
        @NotNull
        public String getSymbol() {
            return "J";
        }

        @Override
        double fromJoule(double value) {
            return value;
        }

        @Override
        double fromBTU(double btu) {
            return btu * JOULE_BTU;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Energy> unit) {
            return ((Energy) unit).fromJoule(value);
        }
    }
    ;

    /**
     * Joules in one Btu; BTU divides by it and JOULE multiplies by it.
     */
    private static final double JOULE_BTU = 1055.05585262;

    @NotNull
    @Override
    public IUnitEnum<Energy> getIPUnit() {
        return BTU;
    }

    @NotNull
    @Override
    public IUnitEnum<Energy> getSIUnit() {
        return JOULE;
    }

    abstract double fromBTU(double value);

    abstract double fromJoule(double value);
}
