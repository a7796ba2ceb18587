package com.pelvavel;

/**
 * Class description license file info
 */
public class LicenseFile {

	/** Field filename */
	public String filename;

	/** Field action */
	public Boolean action;
}
