package de.syvalio.library;

/**
 * Enumeration of known operating systems.
 */
public enum OperatingSystem {

	/**
	 * getOsName supplies the first part of the native resource folder, e.g. "linux" in
	 * "linux-amd64".
	 */
	MAC {@Override public String getOsName() {return "macosx";}},
	UNIX {@Override public String getOsName() {return "linux";}},
	SOLARIS {@Override public String getOsName() {return "solaris";}},
	WINDOWS {@Override public String getOsName() {return "windows";}}
	;

	/**
	 * Determines the current operating system.
	 *
	 * @return operating system based on the value of the system property
	 * {@code os.name}; anything not recognized as Windows, Mac or Solaris is treated as Unix
	 */
	public static OperatingSystem current() {
		return forName(System.getProperty("os.name"));
	}

	/**
	 * @return name of the operating system
	 */
	public abstract String getOsName();

	/**
	 *
	 * @param osName to get the {@link OperatingSystem} for.
	 * @return operating system based on the provided {@code osName} string.
	 *
	 * @see #current()
	 * @see System#getProperty(String)
	 *
	 */
	public static OperatingSystem forName(final String osName) {
		// Case-insensitive substring checks where the first match wins. A null name throws
		// NullPointerException.
		String os = osName.toLowerCase();
		if (os.contains("win") && !os.contains("darwin")) {
			return WINDOWS;
		}
		if (os.contains("mac") || os.contains("darwin") || os.contains("osx")) {
			return MAC;
		}
		if (os.contains("sunos")) {
			return SOLARIS;
		}
		if (os.contains("nix") || os.contains("nux") || os.contains("aix") || os.contains("freebsd")) {
			return UNIX;
		}
		// Unrecognised names fall back to UNIX.
		return UNIX;
	}

}
