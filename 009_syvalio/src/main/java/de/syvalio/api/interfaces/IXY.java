/*
 * A point with a boxed Integer index, so the index can be null, and unit values for x and y.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;

public interface IXY {
    Integer getIndex();

    void setIndex(Integer index);

    UnitValue getX();

    void setX(UnitValue x);

    UnitValue getY();

    void setY(UnitValue y);
}
