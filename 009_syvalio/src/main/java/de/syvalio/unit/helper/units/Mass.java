/*
 * Masses in kilograms, grams, pounds, ounces and grains, converted by calling convert on the
 * source unit with the target, which calls the target's fromX for the source. Every constant
 * defines the kilogram, pound and ounce inputs. Gram and grain inputs have shared defaults that
 * rescale through fromKilogram or fromPound, and GRAM and GRAIN replace these with the identity.
 * Several fromX build their result by chaining another fromX of the same constant, so changing one
 * factor moves several conversions. KILOGRAM is the SI and POUND the imperial unit for every
 * constant.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Mass implements IUnitEnum<Mass> {
    KILOGRAM {
        @Override
        @NotNull
        public String getSymbol() {
            return "kg";
        }

        @Override
        public double fromKilogram(double value) {
            return value;
        }

        @Override
        double fromPound(double value) {
            return value * POUND_KILOGRAM;
        }

        @Override
        double fromOunce(double value) {
            // Ounces are first treated as pounds and then divided by 16, e.g. 16 oz gives
            // 0.45359237 kg.
            return fromPound(value) / POUND_OUNCE;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Mass> unit) {
            return ((Mass) unit).fromKilogram(value);
        }
    },
    GRAM {
        @Override
        @NotNull
        public String getSymbol() {
            return "g";
        }


        @Override
        public double fromGram(double gram) {
            return gram;
        }

        @Override
        double fromKilogram(double value) {
            // Kilograms times 1000, e.g. 2.5 kg gives 2500 g.
            return value * THOUSAND;
        }

        @Override
        double fromPound(double value) {
            return value * THOUSAND * POUND_KILOGRAM;
        }

        @Override
        double fromOunce(double value) {
            return fromPound(value) /POUND_OUNCE;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Mass> unit) {
            return ((Mass) unit).fromGram(value);
        }
    },
    POUND {
        @Override
        @NotNull
        public String getSymbol() {
            return "lb";
        }

        @Override
        public double fromPound(double value) {
            return value;
        }

        @Override
        public double fromOunce(double value) {
            return value / POUND_OUNCE;
        }

        @Override
        double fromKilogram(double value) {
            return value / POUND_KILOGRAM;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Mass> unit) {
            return ((Mass) unit).fromPound(value);
        }
    },
    OUNCE {
        @Override
        @NotNull
        public String getSymbol() {
            return "oz";
        }

        @Override
        public double fromOunce(double oz) {
            return oz;
        }

        @Override
        public double fromPound(double value) {
            return value * POUND_OUNCE;
        }

        @Override
        double fromKilogram(double value) {
            // Multiplying by 16 through fromPound and dividing by kilograms per pound turns
            // kilograms into ounces, e.g. 1 kg gives about 35.27 oz.
            return fromPound(value) / POUND_KILOGRAM;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Mass> unit) {
            return ((Mass) unit).fromOunce(value);
        }
    },
    GRAIN {
        @Override
        @NotNull
        public String getSymbol() {
            return "gr";
        }

        @Override
        public double fromGrain(double value) {
            return value;
        }

        @Override
        double fromPound(double value) {
            return value * POUND_GRAIN;
        }

        @Override
        public double fromOunce(double value) {
            // Ounces into pounds by dividing by 16, then into grains by multiplying by 7000, e.g.
            // 1 oz gives 437.5 gr.
            return value * POUND_GRAIN / POUND_OUNCE;
        }

        @Override
        double fromKilogram(double value) {
            return value * POUND_GRAIN / POUND_KILOGRAM;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Mass> unit) {
            return ((Mass) unit).fromGrain(value);
        }
    },
    ;

    // one kg is 2.20462 pound
    private static final double POUND_KILOGRAM = 0.45359237;
    // one pound is 16 ounce
    private static final double POUND_OUNCE = 16;
    // one pound is 7000 grain
    private static final double POUND_GRAIN = 7000;
    /**
     * Kilogram-to-gram factor, used by GRAM and by the shared fromGram.
     */
    private static final double THOUSAND = 1000;

    /**
     * Convert from kilogram (base) to given unit.
     * @param kilograms unit value to convert (in kilogram)
     * @return the value in this unit
     * @see IUnitEnum#getSIUnit()
     */
    abstract double fromKilogram(double kilograms);

    /**
     * Grams are read as kilograms and the result is divided by 1000. This holds because every
     * fromKilogram is a plain scaling, e.g. on POUND 1000 g gives about 2.2046 lb.
     */
    double fromGram(double grams) {
        return fromKilogram(grams) / THOUSAND;
    }

    abstract double fromPound(double pounds);

    abstract double fromOunce(double ounces);

    /**
     * The same rescaling through fromPound, e.g. on KILOGRAM 7000 gr gives 0.45359237 kg; GRAIN
     * overrides it with the identity.
     */
    double fromGrain(double grains) {
        return fromPound(grains) / POUND_GRAIN;
    }

    @NotNull
    @Override
    public IUnitEnum<Mass> getIPUnit() {
        return POUND;
    }

    @NotNull
    @Override
    public IUnitEnum<Mass> getSIUnit() {
        return KILOGRAM;
    }
}
