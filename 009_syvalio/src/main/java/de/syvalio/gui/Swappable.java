package de.syvalio.gui;

/**
 * A list whose elements can exchange places.
 */
public interface Swappable<E> {

	void swap(E first, E second);
}
