/*
 * Copies another function's items into this one: assign(other) does nothing when both are equal,
 * and otherwise passes the other's generated flag and its items to the two-argument assign.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.unit.Porosity;

import java.util.Collection;

public interface AssignableFunction<X extends UnitValue, Y extends UnitValue, I extends IItem<X, Y>, F extends GenericFunction<X, Y, ? extends I>> {
    default void assign(F other) {
        if (!this.equals(other)) {
            assign(other.isGenerated(), other);
        }
    }


    void assign(boolean generated, Collection<? extends IItem<X, Y>> list);

    /**
     * Porosity is ignored here, and the call only forwards to assign(other).
     */
    default void assign(F other, Porosity porosity) {
        this.assign(other);
    }
}
