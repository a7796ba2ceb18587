package de.syvalio.api.interfaces;

/**
 * Represents a copyable object.
 * This interface defines a single method for creating a copy of an object.
 * @param <T> the type of the object to be copied
 */
public interface Copyable<T> {

    /**
     * Creates a copy of this object.
     * @return a new object that is a copy of this object
     */
    T copy();

}
