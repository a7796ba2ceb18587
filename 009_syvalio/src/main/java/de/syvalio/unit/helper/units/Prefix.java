/*
 * Decimal prefixes from pico to tera, plus NONE for a bare base value. convert on the source
 * prefix calls the target's fromX for that source. Each constant overrides its own fromX with the
 * identity and implements fromNone, the scaling from the base value into itself. The other fromX
 * default to moving the value to the base first and then applying fromNone. NONE implements only
 * fromNone, so it reaches every prefix through those defaults, and each constant is its own
 * imperial and SI unit.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Prefix implements IUnitEnum<Prefix> {
    DECI {
        @Override
        @NotNull
        public String getSymbol() {
            return "d";
        }

        @Override
        double fromDeci(double value) {
            return value;
        }

        // A base value holds ten times as many tenths, e.g. 3 base units give 30 d.
        @Override
        double fromNone(double value) {
            return value * TEN;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            // The value is in deci, so the target reads it through fromDeci, e.g.
            // DECI.convert(250, NONE) gives 25.
            return ((Prefix) unit).fromDeci(value);
        }
    },
    CENTI {
        @Override
        @NotNull
        public String getSymbol() {
            return "c";
        }

        @Override
        double fromCenti(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            return value * HUNDRED;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromCenti(value);
        }
    },
    MILLI {
        @Override
        @NotNull
        public String getSymbol() {
            return "m";
        }

        @Override
        double fromMilli(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            // Three decimal places up, e.g. 0.5 base units give 500 m.
            return value * THOUSAND;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromMilli(value);
        }
    },
    MICRO {
        @Override
        @NotNull
        public String getSymbol() {
            return "µ";
        }

        @Override
        double fromMicro(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            return value * MILLION;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromMicro(value);
        }
    },
    NANO {
        @Override
        @NotNull
        public String getSymbol() {
            return "n";
        }

        @Override
        double fromNano(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            // Base units times 10^9, e.g. 2·10^-9 base units give 2 n.
            return value * BILLION;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromNano(value);
        }
    },
    PICO {
        @Override
        @NotNull
        public String getSymbol() {
            return "p";
        }

        @Override
        double fromPico(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            return value * TRILLION;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromPico(value);
        }
    },
    DECA {
        @Override
        @NotNull
        public String getSymbol() {
            return "da";
        }

        @Override
        double fromDeca(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            // Tens of base units, e.g. 50 base units give 5 da.
            return value / TEN;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromDeca(value);
        }
    },
    HECTO {
        @Override
        @NotNull
        public String getSymbol() {
            return "h";
        }

        @Override
        double fromHecto(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            return value / HUNDRED;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromHecto(value);
        }
    },
    KILO {
        @Override
        @NotNull
        public String getSymbol() {
            return "k";
        }

        @Override
        double fromKilo(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            // Thousands of base units, e.g. 2500 base units give 2.5 k.
            return value / THOUSAND;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromKilo(value);
        }
    },
    MEGA {
        @Override
        @NotNull
        public String getSymbol() {
            return "M";
        }

        @Override
        double fromMega(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            return value / MILLION;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromMega(value);
        }
    },
    GIGA {
        @Override
        @NotNull
        public String getSymbol() {
            return "G";
        }

        @Override
        double fromGiga(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            return value / BILLION;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromGiga(value);
        }
    },
    TERRA {
        @Override
        @NotNull
        public String getSymbol() {
            return "T";
        }

        @Override
        double fromTerra(double value) {
            return value;
        }

        @Override
        double fromNone(double value) {
            return value / TRILLION;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            return ((Prefix) unit).fromTerra(value);
        }
    },
    NONE {
        @Override
        @NotNull
        public String getSymbol() {
            return "";
        }

        @Override
        double fromNone(double value) {
            return value;
        }

        @Override
        public double convert(double value, @NotNull IUnitEnum<Prefix> unit) {
            // The value is already the base, so the target applies only its fromNone, e.g.
            // NONE.convert(2500, KILO) gives 2.5.
            return ((Prefix) unit).fromNone(value);
        }
    },
    ;

    // powers of 10
    private static final double TEN = 10;
    /**
     * Each power is built from the one before, ending at TRILLION = 10^12, and all of them are
     * exact in a double.
     */
    private static final double HUNDRED = TEN * TEN;
    private static final double THOUSAND = HUNDRED * TEN;
    private static final double MILLION = THOUSAND * THOUSAND;
    private static final double BILLION = MILLION * THOUSAND;
    private static final double TRILLION = BILLION * THOUSAND;

    @NotNull
    @Override
    public IUnitEnum<Prefix> getIPUnit() {
        // Prefixes belong to neither unit system, so getIPUnit and getSIUnit both return the
        // constant itself.
        return this;
    }

    @NotNull
    @Override
    public IUnitEnum<Prefix> getSIUnit() {
        return this;
    }

    /**
     * Convert from the base unit (none) to the given prefix
     * @param bases The value of the base unit
     * @return The converted value of the given unit
     * @see IUnitEnum#getSIUnit()
     */
    abstract double fromNone(double bases);

    /**
     * A deci value is a tenth of the base, and since every fromNone is a plain scaling, dividing
     * after it equals dividing before it. For example, KILO.fromDeci(25000) gives 25 / 10 = 2.5.
     */
    double fromDeci(double value) {
        return fromNone(value) / TEN;
    }

    double fromCenti(double value) {
        return fromNone(value) / HUNDRED;
    }

    /**
     * e.g. MILLI.convert(2500, KILO) calls KILO.fromMilli(2500), where fromNone gives 2.5 and
     * dividing by 1000 gives 0.0025.
     */
    double fromMilli(double value) {
        return fromNone(value) / THOUSAND;
    }

    double fromMicro(double value) {
        return fromNone(value) / MILLION;
    }

    double fromNano(double value) {
        return fromNone(value) / BILLION;
    }

    /**
     * Smallest step, so the base value is divided by 10^12 after fromNone, e.g.
     * NANO.fromPico(5000) gives 5·10^12 / 10^12 = 5.
     */
    double fromPico(double value) {
        return fromNone(value) / TRILLION;
    }

    /**
     * Deca and larger inputs are multiplied up to the base first and then passed to fromNone, e.g.
     * MILLI.fromDeca(3) gives fromNone(30) = 30000.
     */
    double fromDeca(double value) {
        return fromNone(value * TEN);
    }

    double fromHecto(double value) {
        return fromNone(value * HUNDRED);
    }

    /**
     * e.g. NONE.fromKilo(1.5) gives 1500 base units; KILO overrides it with the identity.
     */
    double fromKilo(double value) {
        return fromNone(value * THOUSAND);
    }

    double fromMega(double value) {
        return fromNone(value * MILLION);
    }

    double fromGiga(double value) {
        return fromNone(value * BILLION);
    }

    /**
     * e.g. GIGA.fromTerra(2) gives fromNone(2·10^12) = 2000, while TERRA overrides it with the
     * identity.
     */
    double fromTerra(double value) {
        return fromNone(value * TRILLION);
    }
}
