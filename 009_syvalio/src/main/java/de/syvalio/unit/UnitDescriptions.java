/*
 * Holds shared unit-description constants and turns any unit description into display text. There
 * are four forms: long name, symbol, symbol in square brackets, or long name followed by the
 * bracketed symbol. Each public formatter has a one-argument form that takes the unit system from
 * Translator.unit(). It also has a two-argument form that forwards to the private switch.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitDescription;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Time;

public class UnitDescriptions {

    /**
     * These value objects are created with the value "0" and are exposed only through the
     * UnitDescription interface.
     */
    public static final UnitDescription TEMPERATURE = new Temperature("0");
    public static final UnitDescription RELATIVE_HUMIDITY = new Humidity.Relative("0");
    public static final UnitDescription RELATIVE_HUMIDITY_PERCENT = new Humidity.Relative.Percent("0");
    public static final UnitDescription HOUR = new TimeUnit(Time.HOUR);
    public static final UnitDescription WATER_CONTENT = new Water.Content("0");
    public static final UnitDescription NONE = new DefaultUnitDescription("", Default.NONE.getSymbol());
    public static final UnitDescription MILLI_METER = new DefaultUnitDescription(null, () -> "mm");
    /**
     * Given as a lambda, so the translation call runs whenever that lambda is invoked rather than
     * once when this class loads.
     */
    public static final UnitDescription MILLI_METER_PER_YEAR = new DefaultUnitDescription(null, () -> "mm/" + Translator.translate("unit.year"));

    private enum DescriptionType {
        FULL,
        NAME,
        SYMBOL,
        UNIT
    }

    public static String full(UnitDescription unitDescription) {
        return full(unitDescription, Translator.unit());
    }

    public static String full(UnitDescription unitDescription, SystemUnits units) {
        return name(unitDescription, DescriptionType.FULL, units);
    }

    public static String name(UnitDescription unitDescription) {
        return name(unitDescription, Translator.unit());
    }

    public static String name(UnitDescription unitDescription, SystemUnits units) {
        return name(unitDescription, DescriptionType.NAME, units);
    }

    public static String symbol(UnitDescription unitDescription) {
        return symbol(unitDescription, Translator.unit());
    }

    public static String symbol(UnitDescription unitDescription, SystemUnits units) {
        return name(unitDescription, DescriptionType.SYMBOL, units);
    }

    public static String unit(UnitDescription unitDescription) {
        return unit(unitDescription, Translator.unit());
    }

    public static String unit(UnitDescription unitDescription, SystemUnits units) {
        return name(unitDescription, DescriptionType.UNIT, units);
    }

    /**
     * Example: a long name L and symbol S give L for NAME, S for SYMBOL, "[S]" for UNIT, and "L
     * [S]" for FULL, which falls to the default branch.
     */
    private static String name(UnitDescription unitDescription, DescriptionType descriptionType, SystemUnits units) {
        return switch (descriptionType) {
            case NAME -> unitDescription.getLongName(units);
            case SYMBOL -> unitDescription.getSymbol(units);
            case UNIT -> "[" + unitDescription.getSymbol(units) + "]";
            default -> unitDescription.getLongName(units) + " [" + unitDescription.getSymbol(units) + "]";
        };
    }
}
