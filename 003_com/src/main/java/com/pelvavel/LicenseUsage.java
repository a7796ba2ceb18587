package com.pelvavel;

/**
 * Class description license usage info
 */
public class LicenseUsage {

	/** Field timestamp */
	public int timestamp;

	/** Field used */
	public int used;

	/** Field feature denials */
	public int denials;
}
