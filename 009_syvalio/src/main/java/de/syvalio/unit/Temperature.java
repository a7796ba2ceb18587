/*
 * Defines three temperature value types: a plain temperature, a temperature interval and a dew
 * point, all backed by Celsius units. Public constructors default to the SI unit system and the
 * key "temperature". They then chain through private constructors that insert the shared unit, so
 * callers never pass a unit themselves. The four-argument forms add a specialization string and
 * reach the superclass constructor that accepts it.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Temperature extends GuiUnitValue<Temperature> {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Celsius is given as both the starting unit and the SI unit; this same instance is reused by
     * Dewpoint.
     */
    private static final Unit UNIT = new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.CELSIUS).unitSI(de.syvalio.unit.helper.units.Temperature.CELSIUS).build();

    public Temperature(@NotNull String string) {
        this(string, SystemUnits.SI);
    }

    public Temperature(@NotNull String string, SystemUnits unitType) {
        this(string, "temperature", unitType);
    }

    private Temperature(@NotNull String string, @NotNull String key, SystemUnits unitType) {
        this(string, UNIT, key, unitType);
    }

    private Temperature(@NotNull String string, Unit unit, @NotNull String key, SystemUnits unitType) {
        super(string, unit, unitType, key);
    }

    public Temperature(@NotNull String string, @NotNull String key, @NotNull String specialization) {
        this(string, key, specialization, SystemUnits.SI);
    }

    public Temperature(@NotNull String string, @NotNull String key, @NotNull String specialization, SystemUnits unitType) {
        this(string, UNIT, key, specialization, unitType);
    }

    private Temperature(@NotNull String string, Unit unit, @NotNull String key, @NotNull String specialization, SystemUnits unitType) {
        super(string, unit, unitType, key, specialization);
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Interval extends GuiUnitValue<Interval> {

        @Serial
        private static final long serialVersionUID = 363204011986347035L;

        /**
         * Uses the Combined variant of Celsius rather than the one held in UNIT; the SI symbol for
         * this type is overridden below.
         */
        private static final Unit UNIT_INTERVAL = new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.CELSIUS).unitSI(de.syvalio.unit.helper.units.Temperature.Combined.CELSIUS).build();

        public Interval(@NotNull String string) {
            this(string, SystemUnits.SI);
        }

        public Interval(@NotNull String string, SystemUnits unitType) {
            super(string, UNIT_INTERVAL, unitType, "temperatureInterval");
        }

        /**
         * Reports the Combined Kelvin symbol as the SI symbol even though the stored unit is
         * Combined Celsius.
         */
        @Override
        @NotNull
        public String getSISymbol() {
            return de.syvalio.unit.helper.units.Temperature.Combined.KELVIN.getSymbol();
        }
    }

    @XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public static class Dewpoint extends GuiUnitValue<Dewpoint> {
        @Serial
        private static final long serialVersionUID = 2973597162305131991L;

        public Dewpoint(@NotNull String string) {
            this(string, SystemUnits.SI);
        }

        public Dewpoint(@NotNull String string, SystemUnits unitType) {
            // Reuses the outer class's Celsius unit and passes "dewpoint" both as key and as
            // specialization.
            super(string, Temperature.UNIT, unitType, "dewpoint", "dewpoint");
        }
    }
}
