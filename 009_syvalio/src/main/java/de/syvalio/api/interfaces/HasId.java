/*
 * Functional interface that exposes an integer id, so it can be given as a lambda.
 */
package de.syvalio.api.interfaces;

@FunctionalInterface

public interface HasId {
    int getId();
}
