package de.syvalio.api.interfaces;

/**
 * Represents an assignable object.
 * This interface defines a single method for assigning values to an object
 * from another object of the same type.
 * @param <T> the type of the object to be assigned
 */

public interface Assignable<T> {
    /**
     * Assigns the values of another object to this object.
     * @param from the object from which the values will be assigned
     */
    void assign(T from);
}
