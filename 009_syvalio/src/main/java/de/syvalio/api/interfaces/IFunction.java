/*
 * A function of x/y items whose item type is IItem itself, which can also be assigned from another
 * IFunction. Its addItem overrides return IFunction for chaining and build each item directly.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;

public interface IFunction<X extends UnitValue, Y extends UnitValue> extends GenericFunction<X, Y, IItem<X, Y>>, AssignableFunction<X, Y, IItem<X, Y>, IFunction<X, Y>> {

    @Override
    default IFunction<X, Y> addItem(X x, Y y) {
        return this.addItem(x, y, SystemUnits.SI);
    }

    @Override
    default IFunction<X, Y> addItem(X x, Y y, SystemUnits targetUnits) {
        IItem<X, Y> item = this.createItem();
        item.setX(x, targetUnits);
        item.setY(y, targetUnits);
        this.add(item);
        return this;
    }

    @Override
    default IFunction<X, Y> addItem(String x, String y) {
        return this.addItem(x, y, SystemUnits.SI);
    }

    @Override
    default IFunction<X, Y> addItem(String x, String y, SystemUnits targetUnits) {
        IItem<X, Y> item = this.createItem();
        // Unlike the base string builder, each value is set on its own unit object with
        // targetUnits, instead of being set raw and then converted as a whole item.
        item.getXUnit().setValue(x, targetUnits);
        item.getYUnit().setValue(y, targetUnits);
        this.add(item);
        return this;
    }
}
