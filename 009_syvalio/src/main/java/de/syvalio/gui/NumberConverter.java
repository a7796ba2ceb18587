package de.syvalio.gui;

/**
 * Turns a number set on a field into the number type the field holds.
 *
 * @param <N> the number type of the field
 */
@FunctionalInterface
public interface NumberConverter<N extends Number> {

	N convert(Number value);
}
