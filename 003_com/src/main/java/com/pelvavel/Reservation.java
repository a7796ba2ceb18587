package com.pelvavel;

/**
 * Class description license reservation info
 */
class Reservation {

	/** Field feature */
	public String feature;

	/** Field token */
	public String token;

	/** Field licenseCount */
	public Integer licenseCount;

	/** Field expirationTime */
	public String expirationTime;
}
