package com.pelvavel;

/**
 * Class description host id of the license server machine
 */
public class Hostid {

	/** Field type */
	public String type;

	/** Field value */
	public String value;

	/** Field description */
	public String description;
}
