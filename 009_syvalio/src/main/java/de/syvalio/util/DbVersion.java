package de.syvalio.util;

public enum DbVersion {

	IBP_26("DB_26"),
	IBP_27("DB_27"),
	IBP_28("DB_28");
	private final String iniKey;

	DbVersion(String iniKey) {
		this.iniKey = iniKey;
	}

	/**
	 * Package-private, so only code in de.syvalio.util reads the ini key.
	 */
	String key() {return iniKey;}
}
