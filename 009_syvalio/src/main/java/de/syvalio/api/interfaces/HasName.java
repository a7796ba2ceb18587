package de.syvalio.api.interfaces;

/**
 * This interface provides a method to retrieve the name of an object.
 * Classes implementing this interface can provide a name for themselves.
 *@see Data
 */
@FunctionalInterface
public interface HasName {

    /**
     * Retrieves the name of the object implementing this interface.
     *
     * @return the name as a string
     */
    String getName();

}
