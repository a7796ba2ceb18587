/*
 * Wraps one unit object that stores a single physical value, reads it in any system of units and
 * parses text into it.
 */
package de.syvalio.api.impl;

import de.syvalio.api.interfaces.IScalar;
import de.syvalio.api.interfaces.UnitFactory;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SimpleScalar<U extends UnitValue> implements IScalar<U> {

    private final U unit;

    public SimpleScalar(@NotNull UnitFactory<U> factory) {
        // The factory is checked before createUnit is called, so a null factory fails with a
        // NullPointerException carrying this message.
        this(Objects.requireNonNull(factory, "factory must not be null").createUnit());
    }

    public SimpleScalar(@NotNull U unit) {
        // A null unit is rejected here, so getUnitValue never returns null.
        this.unit = Objects.requireNonNull(unit, "unit must not be null");
    }

    @Override
    public U getUnitValue() {
        return unit;
    }

    // Read in the requested system of units.
    @Override
    public Number getValue(SystemUnits units) {
        return unit.getValue(units);
    }

    @Override
    public void setValue(String text) {
        // Text is parsed as SI.
        unit.setValue(text, SystemUnits.SI);
    }
}
