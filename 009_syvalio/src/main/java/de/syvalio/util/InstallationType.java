package de.syvalio.util;

import java.nio.file.Path;
import java.util.Objects;

enum InstallationType {

    /**
     * WUFI is installed for all users.
     */
    SYSTEM,
    /**
     * WUFI is installed for the current user only.
     */
    USER;

    /**
     * These paths are resolved once, when the enum is first used.
     */
    final static Path USER_PROGRAM_FILES = Path.of(Objects.requireNonNullElse(System.getenv("LOCALAPPDATA"), ""), "Programs");
    final static Path USER_PROGRAM_FILES_COMMON = USER_PROGRAM_FILES.resolve("Common");
    final static Path USER_PROGRAM_FILES_WUFI = USER_PROGRAM_FILES.resolve("WUFI");

    /**
     * Usage: {@code InstallationType.getType() == InstallationType.USER}
     *
     * @return {@link #USER} if running on Windows from the user's WUFI program folder, otherwise {@link #SYSTEM}
     */
    public static InstallationType getType() {
        if (OSUtil.isWindows()) {
            final String property = System.getProperty("sun.boot.library.path");
            // The JVM's native library path lies inside the running runtime. A runtime under the
            // user's WUFI program folder therefore marks a per-user install.
            if (Path.of(property).startsWith(USER_PROGRAM_FILES_WUFI)) {
                return USER;
            }
        }
        return SYSTEM;
    }

}
