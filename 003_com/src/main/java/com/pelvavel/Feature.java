package com.pelvavel;

/**
 * Class description licensed feature info
 */
public class Feature {

	/** Field feature */
	public String feature;

	/** Field version */
	public String version;

	/** Field totalLicenses, -1 for unlimited */
	public Integer totalLicenses;

	/** Field expireDate, yyyy-MM-dd or "-" for permanent */
	public String expireDate;
}
