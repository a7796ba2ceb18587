package de.syvalio.api.interfaces;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;

/**
 * Redeclares check and convertUnit, which GenericFunction.createItem calls on each item.
 */
public interface IItem<XUnit extends UnitValue, YUnit extends UnitValue> extends IValue<XUnit, YUnit> {
    void convertUnit(SystemUnits systemUnits);

    /**
     * Checks the units and value and adjusts it to fit into the bounds of the appropriate units
     */
    void check();

    void setIndex(int index);

    /**
     * Gives direct access to the unit value, which IFunction.addItem uses to set strings in the
     * target units.
     */
    XUnit getXUnit();

    YUnit getYUnit();
}
