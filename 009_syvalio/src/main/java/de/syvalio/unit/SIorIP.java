/*
 * Two public, static, non-final booleans: SItoIP is false and IPtoSI is true.
 */
package de.syvalio.unit;

public class SIorIP {

	public static boolean SItoIP = false;
	public static boolean IPtoSI = true;

}
