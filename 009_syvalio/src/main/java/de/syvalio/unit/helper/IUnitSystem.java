package de.syvalio.unit.helper;

import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Prefix;

import org.jetbrains.annotations.NotNull;

/**
 * Interface that defines a unit with prefix, exponent and unit system.<br>
 * 
 * Normaly a double value has no information about the background/unit from a value,<br>
 * with that information a much better usage/validation about an unit is possible.
 *
 * @param <T> an {@link IUnitEnum}
 */
public interface IUnitSystem<T extends IUnitEnum<T>> extends UnitValue {
    
    /**
     * get the prefix
     * @return the defined prefix
     */
    Prefix getPrefix();

    /**
     * Set a new prefix.
     * @param prefix a new/other prefix
     */
    void setPrefix(Prefix prefix);

    /**
     * Returns the defined exponent.
     * @return the defined exponent
     */
    Exponent getExponent();

    /**
     * Set a new unit.
     * @param unit a new/other unit
     */
    void setUnit(IUnitEnum<T> unit);

    
    /**
     * get the value as a number
     * @return the number that represents the value
     */
    Number getValue();
    
    /**
     * get the defined unit as a string.
     * @return the  defined unit as string
     */
    @NotNull String getSymbol();
    
}
