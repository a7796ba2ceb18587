/*
 * Holds a table of x/y items as the list itself, plus a flag saying whether the table was
 * generated, and builds new items from the item factory it is given.
 */
package de.syvalio.api.impl;

import de.syvalio.api.interfaces.IFunction;
import de.syvalio.api.interfaces.IItem;
import de.syvalio.api.interfaces.ItemFactory;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;

import java.util.ArrayList;
import java.util.Collection;

public class SimpleFunction<X extends UnitValue, Y extends UnitValue> extends ArrayList<IItem<X, Y>> implements IFunction<X, Y> {

    private final SimpleItem<X, Y> item;
    private final ItemFactory<X, Y> itemFactory;
    /**
     * Stays null until setGenerated or assign runs, so isGenerated can return null.
     */
    private Boolean generated;

    public SimpleFunction(ItemFactory<X, Y> itemFactory) {
        this.itemFactory = itemFactory;
        item = new SimpleItem<>(itemFactory);
    }

    @Override
    public Boolean isGenerated() {
        return generated;
    }

    @Override
    public void setGenerated(Boolean generated) {
        this.generated = generated;
    }

    @Override
    public void assign(boolean generated, Collection<? extends IItem<X, Y>> items) {
        this.clear();
        this.generated = generated;
        for (var item : items) {
            // Each entry becomes a new SimpleItem wrapping whatever unit objects the source
            // returns from getXUnit and getYUnit.
            this.add(new SimpleItem<X,Y>(item));
        }
    }

    @Override
    public void convertUnit(SystemUnits unit) {
        item.convertUnit(unit);
    }

    @Override
    public void check() {
        item.check();
    }

    @Override
    public IItem<X, Y> createItem() {
        // The new item is not added to the list; the caller must add it.
        return new SimpleItem<>(itemFactory);
    }
}
