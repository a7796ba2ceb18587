/*
 * Checked exception with no members of its own beyond a serial version.
 */
package com.pelnetix.booster.device;

public final class ProtocolException extends Exception {
	
	private static final long serialVersionUID = 1L;

}
