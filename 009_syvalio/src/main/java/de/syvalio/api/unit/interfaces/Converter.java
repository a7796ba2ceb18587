package de.syvalio.api.unit.interfaces;

/**
 * Converts a number between the systems of units; the flag gives the direction.
 */
public interface Converter {

	double convert(double value, boolean convert);
}
