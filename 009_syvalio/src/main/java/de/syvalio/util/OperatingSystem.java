/*
 * Maps an os.name string to one of four systems. Each constant overrides the single predicate that
 * names it so that it returns true.
 */
package de.syvalio.util;

import java.util.Locale;

public enum OperatingSystem implements IsOperatingSystem {
    MAC {
        @Override
        public boolean isMac() {
            return true;
        }
    },
    UNIX {
        @Override
        public boolean isUnix() {
            return true;
        }
    },
    SOLARIS {
        @Override
        public boolean isSolaris() {
            return true;
        }
    },
    WINDOWS {
        @Override
        public boolean isWindows() {
            return true;
        }
    };

    public static OperatingSystem current(){
        return forName(System.getProperty("os.name"));
    }

    public static OperatingSystem forName(final String osName){
        final String name = osName.toLowerCase(Locale.ROOT);
        // "darwin" contains "win", so it is excluded here and falls through to MAC. For example,
        // "Windows 11" gives WINDOWS, "SunOS" gives SOLARIS and "Linux" gives UNIX.
        if (name.contains("win") && !name.contains("darwin"))
            return WINDOWS;
        else if (name.contains("mac") || name.contains("darwin") || name.contains("osx"))
            return MAC;
        else if (name.contains("sunos"))
            return SOLARIS;
        else // any other name is treated as unix
            return UNIX;
    }
}
