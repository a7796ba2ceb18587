package de.syvalio.library;

/**
 * OS including Java architecture.
 */
class OsUtil {

	/**
	 * Computed once at class initialisation, so later changes to os.name or os.arch have no
	 * effect.
	 */
	private static final OsUtil instance;
	static {
		instance = new OsUtil();
	}

	private final OperatingSystem os;
	private final Architecture javaArchitecture;

	private OsUtil() {
		this.os = OperatingSystem.current();
		this.javaArchitecture = architectureByOsArch();
	}

	private enum Architecture {
		/**
		 * Descriptions supply the second part of the native folder name.
		 */
		AMD_64("amd64"),
		X_86("i586"),
		ARM("arm"),
		MIPS("mips"),
		UNIVERSAL("universal"),
		;

		private final String description;

		Architecture(final String description) {
			this.description = description;
		}

		/**
		 * @return {@link Architecture} description, e.g. "i586"
		 */
		public String description() {
			return description;
		}

	}

	/**
	 * Derives an {@link Architecture} from the system property {@code os.arch}.
	 */
	private static Architecture architectureByOsArch() {
		final String arch = System.getProperty("os.arch");
		final Architecture result;
		final String lower = arch.toLowerCase();
		// "x86_64" also contains "86", so the 64-bit test must come before the generic "86" test.
		if (lower.contains("x86_64") || lower.contains("amd64")) {
			result = Architecture.AMD_64;
		} else if (lower.contains("86")) {
			result = Architecture.X_86;
		} else if (lower.contains("arm")) {
			result = Architecture.ARM;
		} else {
			// Any other architecture is treated as MIPS. UNIVERSAL is never chosen here.
			result = Architecture.MIPS;
		}
		return result;
	}

	/**
	 * @return a {@link String} of a file path which contains the operation system description,
	 * a dash '-' and the {@link Architecture}; e.g. "linux-i586"
	 */
	static String getOsArchName() {
		// For example, UNIX on amd64 gives "linux-amd64".
		return instance.os.getOsName() + "-" + instance.javaArchitecture.description();
	}

}
