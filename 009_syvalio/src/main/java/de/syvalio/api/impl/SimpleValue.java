/*
 * Pairs an x and a y unit object and turns their stored values into doubles or formatted text, and
 * text or other unit values back into them, for one data point.
 */
package de.syvalio.api.impl;

import de.syvalio.api.interfaces.IValue;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.gui.translation.Translator;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SimpleValue<X extends UnitValue, Y extends UnitValue> implements IValue<X, Y> {

    /**
     * Package-private so SimpleItem can return the unit objects directly.
     */
    final X x;
    final Y y;
    /**
     * Takes the default locale's number format, so getXValue and getYValue use that locale's
     * decimal separator.
     */
    private final NumberFormat nf = DecimalFormat.getInstance();

    public SimpleValue(X x, Y y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getX(SystemUnits units) {
        // Reduces whatever Number the unit returns to a double.
        return x.getValue(units).doubleValue();
    }

    @Override
    public String getXValue(SystemUnits units) {
        return x.getValue(units, nf);
    }

    @Override
    public void setX(X value, SystemUnits units) {
        // Reads the source value in the system Translator.unit() returns, then stores that number
        // as given in units; for example, when both are SI the number passes through unchanged.
        x.setValue(value.getValue(Translator.unit()), units);
    }

    @Override
    public void setX(String text) {
        // Text is parsed in the system Translator.unit() returns, unlike SimpleScalar.setValue,
        // which always parses as SI.
        x.setValue(text, Translator.unit());
    }

    @Override
    public double getY(SystemUnits units) {
        return y.getValue(units).doubleValue();
    }

    @Override
    public String getYValue(SystemUnits units) {
        return y.getValue(units, nf);
    }

    @Override
    public void setY(Y value, SystemUnits units) {
        y.setValue(value.getValue(Translator.unit()), units);
    }

    @Override
    public void setY(String text) {
        y.setValue(text, Translator.unit());
    }
}
