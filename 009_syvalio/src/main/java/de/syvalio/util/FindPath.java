/*
 * Works out the folders the program uses: user folders for configuration, logs, databases and
 * climate data, and install folders for shared data and program files. On Windows the paths come
 * from environment variables and depend on InstallationType, while other systems use /opt/WUFI for
 * the install folders. Each base folder is computed on first use and cached in a static field for
 * the rest of the run, so later changes to the environment are ignored, and this caching is not
 * synchronized. The derived getters resolve fixed subfolder names against these base folders.
 */
package de.syvalio.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindPath {

	private static final Logger logger = LoggerFactory.getLogger(FindPath.class);
	public static final String WUFI = "WUFI";
	public static final String WUFI_DOTTED = "." + WUFI;
	private static Path roamingPath;
	private static Path localPath;
	private static Path programData;
	private static Path programFiles86;
	private static Path programFiles64;

	private FindPath() {
	}

	public static String findPath() {
		try {
			// Returns the canonical parent folder of the class path, ending with the separator.
			// For example, a class path of one jar in /app/lib yields "/app/lib/". Any exception,
			// or a parent that is not a directory, yields null.
			String fullClasspath = System.getProperty("java.class.path");
			String classpath = new File(fullClasspath).getCanonicalFile().getParentFile().getCanonicalPath() + File.separator;
			File classPathFolder = new File(classpath);
			if (!classPathFolder.isDirectory()) {
				return null;
			}
			return classpath;
		} catch (Exception e) {
			return null;
		}
	}

	public static @NotNull File getUserConfig(@NotNull String solitaryName) {
		// Only the last extension is dropped: "tool.exe" gives tool.conf, "a.b.c" gives a.b.conf,
		// and a name without a dot is kept whole.
		int index = solitaryName.lastIndexOf('.');
		String name = index >= 0 ? solitaryName.substring(0, index) : solitaryName;
		return getPrivateWufiUserPath()
			.resolve(name + ".conf")
			.toFile();
	}

	public static @NotNull File getUserConfigGraph() {
		return getWufiGraphPath()
				.resolve("wufigraph.conf")
				.toFile();
	}

	public static @NotNull Path getWufiGraphPath() {
		return getPrivateWufiUserPath()
			.resolve("WUFIGraph");
	}


	public static @NotNull Path getLogPath() {
		return getPrivateWufiUserPath()
			.resolve("logs");
	}

	public static @NotNull Path getDatabasePath() {
		return getPrivateWufiUserPath().resolve("Database");
	}

	public static @NotNull Path getInstalledDatabasePath() {
		return getWufiProgramData().resolve("Database");
	}

	public static @NotNull Path getClimatePath() {
		// This goes through the deprecated getter, so climate data resolves under the 32-bit
		// program files folder.
		return getWufiProgramFiles().resolve("Climate");
	}

	public static @NotNull Path getUserClimatePath() {
		return getPrivateWufiUserPath().resolve("Climate");
	}

	public static @NotNull Path getWufiProgramData() {
		if (programData == null) {
			if (OSUtil.isWindows()) {
				if (InstallationType.getType() == InstallationType.SYSTEM) {
					String commonAppData = System.getenv("ProgramData");
					// The fallback order is ProgramData, then commonappdata, then ALLUSERSPROFILE
					// joined with the last name of the APPDATA path.
					if (commonAppData == null) {
						commonAppData = System.getenv("commonappdata");
					}
					if (commonAppData == null) {
						Path appData = Path.of(System.getenv("appdata"));
						Path allUsersProfile = Path.of(System.getenv("ALLUSERSPROFILE"));
						programData = allUsersProfile.resolve(appData.getFileName()).resolve(WUFI);
					} else {
						programData = Path.of(commonAppData, WUFI);
					}
				} else {
					programData = InstallationType.USER_PROGRAM_FILES_COMMON.resolve(WUFI);
				}
			} else {
				programData = Path.of("/opt", WUFI);
			}
		}
		return programData;
	}

	/**
	 * @deprecated use {@link #getWufiProgramFiles86()}
	 */
	@Deprecated(since = "3.9.0", forRemoval = true)
	public static @NotNull Path getWufiProgramFiles() {
		return getWufiProgramFiles86();
	}

	public static @NotNull Path getWufiProgramFiles86() {
		if (programFiles86 == null) {
			if (OSUtil.isWindows()) {
				if (InstallationType.getType() == InstallationType.SYSTEM) {
					String val = System.getenv("ProgramFiles(x86)");
					// ProgramFiles(x86) exists only on 64-bit Windows, so elsewhere the plain
					// ProgramFiles folder is used.
					if (val == null) {
						val = System.getenv("ProgramFiles");
					}
					programFiles86 = Path.of(val, WUFI);
				} else {
					programFiles86 = InstallationType.USER_PROGRAM_FILES_WUFI;
				}
			} else {
				programFiles86 = Path.of("/opt", WUFI);
			}
		}
		return programFiles86;
	}

	public static @NotNull Path getWufiProgramFiles64() {
		if (programFiles64 == null) {
			if (OSUtil.isWindows()) {
				if (InstallationType.getType() == InstallationType.SYSTEM) {
					String val = System.getenv("ProgramFiles");
					programFiles64 = Path.of(val, WUFI);
				} else {
					programFiles64 = InstallationType.USER_PROGRAM_FILES_WUFI;
				}
			} else {
				programFiles64 = Path.of("/opt", WUFI);
			}
		}
		return programFiles64;
	}

	public static @NotNull Path getPrivateWufiUserPath() {
		// Reading the field into a local variable means the method returns the value it computed,
		// even if another thread replaces the field in the meantime.
		var privatePath = roamingPath;
		if (privatePath == null) {
			privatePath = pathForEnvironment("APPDATA");
			roamingPath = privatePath;
		}
		return privatePath;
	}

	public static @NotNull Path getLocalWufiUserPath() {
		var privatePath = localPath;
		if (privatePath == null) {
			privatePath = pathForEnvironment("LOCALAPPDATA");
			localPath = privatePath;
		}
		return privatePath;
	}

	@NotNull
	private static Path pathForEnvironment(String environment) {
		String val = System.getenv(environment);
		Path privatePath = null;
		if (val != null) {
			if (new File(val).exists()) {
				privatePath = Path.of(val, WUFI);
			}
		}
		if (privatePath == null) {
			privatePath = Path.of(System.getProperty("user.home"), WUFI_DOTTED);
		}

		// The folder is created when missing. If creation fails, the error is only logged and the
		// path is still returned.
		if (Files.notExists(privatePath)) {
			try {
				Files.createDirectories(privatePath);
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return privatePath;
	}
}
