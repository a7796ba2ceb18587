/*
 * Represents one x/y point of a function by passing every read and write to a single SimpleValue
 * that pairs an x unit object with a y unit object.
 */
package de.syvalio.api.impl;

import de.syvalio.api.interfaces.IItem;
import de.syvalio.api.interfaces.ItemFactory;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;

public class SimpleItem<X extends UnitValue, Y extends UnitValue> implements IItem<X, Y> {

    private final SimpleValue<X, Y> value;

    /**
     * Takes the x and y unit objects from factory.createXUnit and createYUnit.
     */
    public SimpleItem(ItemFactory<X, Y> factory) {
        this(new SimpleValue<>(factory.createXUnit(), factory.createYUnit()));
    }

    /**
     * Both public constructors lead into this one, so the SimpleValue is the item's only state.
     */
    private SimpleItem(SimpleValue<X, Y> value) {
        this.value = value;
    }

    public SimpleItem(IItem<X, Y> item) {
        this(new SimpleValue<>(item.getXUnit(), item.getYUnit()));
    }

    @Override
    public void convertUnit(SystemUnits unit) {

    }

    @Override
    public void check() {

    }

    @Override
    public void setIndex(int index) {

    }

    @Override
    public X getXUnit() {
        // Reads the package-private field of SimpleValue directly and returns the unit object
        // itself, so changes made through it show up in this item.
        return value.x;
    }

    @Override
    public Y getYUnit() {
        return value.y;
    }

    @Override
    public double getX(SystemUnits units) {
        return value.getX(units);
    }

    @Override
    public String getXValue(SystemUnits units) {
        return value.getXValue(units);
    }

    /**
     * The parameter hides the field, so this.value is needed to reach the wrapped SimpleValue.
     */
    @Override
    public void setX(X value, SystemUnits units) {
        this.value.setX(value, units);
    }

    @Override
    public void setX(String text) {
        value.setX(text);
    }

    @Override
    public double getY(SystemUnits units) {
        return value.getY(units);
    }

    @Override
    public String getYValue(SystemUnits units) {
        return value.getYValue(units);
    }

    @Override
    public void setY(Y value, SystemUnits units) {
        this.value.setY(value, units);
    }

    @Override
    public void setY(String text) {
        value.setY(text);
    }
}
