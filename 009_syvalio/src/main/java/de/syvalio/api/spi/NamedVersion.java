package de.syvalio.api.spi;

public interface NamedVersion {
	/**
	 * the human readable version of this application.
	 *
	 * @return human readable version
	 */
	String version();

	/**
	 * This is kept separate from the human-readable version().
	 */
	String internalName();
}
