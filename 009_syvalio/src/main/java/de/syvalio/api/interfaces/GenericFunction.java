/*
 * Treats a list of x/y items as a function that can check and convert its units. New items come
 * only from the implementer's createItem. The default builders fill an item either from unit
 * values at the given target units, or from strings that are then converted. The addItem helpers
 * append such items, use SI when no units are given, and return this for chaining. xValues and
 * yValues read every item in list order at the requested units.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;

import java.util.List;

public interface GenericFunction<X extends UnitValue, Y extends UnitValue, I extends IItem<X, Y>> extends List<I>, CheckedConvert {

    Boolean isGenerated();

    void setGenerated(Boolean generated);

    I createItem();

    default I createItem(X x, Y y, SystemUnits targetUnits) {
        I item = createItem();
        item.setX(x, targetUnits);
        item.setY(y, targetUnits);
        return item;
    }

    /**
     * The string values are set as given, and only afterwards is the whole item converted to
     * targetUnits.
     */
    default I createItem(String x, String y, SystemUnits targetUnits) {
        I item = createItem();
        item.setX(x);
        item.setY(y);
        item.convertUnit(targetUnits);
        return item;
    }

    /*
    Convenience adders
     */

    default GenericFunction<X, Y, I> addItem(X x, Y y) {
        return this.addItem(x, y, SystemUnits.SI);
    }

    default GenericFunction<X, Y, I> addItem(X x, Y y, SystemUnits targetUnits) {
        this.add(this.createItem(x, y, targetUnits));
        return this;
    }

    default GenericFunction<X, Y, I> addItem(String x, String y) {
        return this.addItem(x, y, SystemUnits.SI);
    }

    default GenericFunction<X, Y, I> addItem(String x, String y, SystemUnits targetUnits) {
        this.add(this.createItem(x, y, targetUnits));
        return this;
    }


    /*
    Values
     */

    default double[] xValues(SystemUnits targetUnits) {
        return this.stream().mapToDouble(i -> i.getX(targetUnits)).toArray();
    }

    default double[] yValues(SystemUnits targetUnits) {
        return this.stream().mapToDouble(i -> i.getY(targetUnits)).toArray();
    }
}
