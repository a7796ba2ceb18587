package de.syvalio.api.interfaces;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;

/**
 * Classes, that implement this Interface, represent types with a value and an associated Unit
 */
public interface IScalar<U extends UnitValue> {
    U getUnitValue();

    Number getValue(SystemUnits units);

    default double getDouble(SystemUnits currentUnit) {
        return getValue(currentUnit).doubleValue();
    }

    void setValue(String value);

    /**
     * Null is written as "-1", so a later read cannot tell null apart from an explicit -1.
     */
    default void setValue(Double d) {
        if (d == null) {
            this.setValue("-1");
        } else {
            this.setValue(Double.toString(d));
        }

    }
}
