package de.syvalio.api.interfaces;

import de.syvalio.api.unit.SystemUnits;

/**
 * GenericFunction inherits this, so every function list can be checked and converted as a whole.
 */
public interface CheckedConvert {
    /**
     * Checks the units and adjusts if necessary
     */
    void check();

    /**
     * Takes the content and converts its units to the given {@link SystemUnits}.
     *
     * @param units desired system of units to convert to
     */
    void convertUnit(SystemUnits units);

    /**
     * Checks the units and adjusts (if necessary) and converts its units to the given {@link SystemUnits}.
     *
     * @param units desired system of units to convert to
     */
    default void checkAndConvert(SystemUnits units) {
        // We always have to check
        this.check();
        // Conversion runs after check, so it always starts from values that were already adjusted
        // to their unit bounds.
        this.convertUnit(units);
    }
}
