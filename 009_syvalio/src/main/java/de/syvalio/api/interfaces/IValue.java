/*
 * Describes a value with an x part and a y part, each with its own unit type. Every accessor
 * without a SystemUnits argument is a default that calls its SystemUnits variant with
 * Translator.unit(). Implementers therefore supply only the unit-aware methods and the two String
 * setters.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.gui.translation.Translator;

/**
 * Classes, that implement this Interface, represent types with two associated units
 */
public interface IValue<XUnit extends UnitValue, YUnit extends UnitValue> {
    default double getX() {
        return getX(Translator.unit());
    }

    double getX(SystemUnits units);

    default String getXValue() {
        return getXValue(Translator.unit());
    }

    String getXValue(SystemUnits units);

    default void setX(XUnit value) {
        setX(value, Translator.unit());
    }

    void setX(XUnit value, SystemUnits units);

    /**
     * Unlike setX(XUnit, SystemUnits), this String setter takes no unit system, and no default
     * passes one in.
     */
    void setX(String value);

    default double getY() {
        return getY(Translator.unit());
    }

    double getY(SystemUnits units);

    default String getYValue() {
        return this.getYValue(Translator.unit());
    }

    String getYValue(SystemUnits units);

    default void setY(YUnit value) {
        setY(value, Translator.unit());
    }

    void setY(YUnit value, SystemUnits units);

    void setY(String value);
}
