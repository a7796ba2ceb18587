/*
 * Holds shared default values, one as a String and one as a Double.
 */
package de.syvalio.api.unit;

public class Constants {
	public static final String DEFAULT_EMPTY_STRING = "-1";
	public static final Double DEFAULT_EMPTY_DOUBLE = -1d;
}
