/*
 * Detects the operating system and CPU architecture once, when the class is initialized, and keeps
 * them in one private instance that every static predicate reads. On Windows the architecture
 * comes from environment variables. Elsewhere it comes from the lowercased output of uname -a, and
 * falls back to the os.arch system property if running the command throws.
 */
package de.syvalio.util;

import java.util.Locale;
import java.util.stream.Collectors;

public class OSUtil {

    private static final OSUtil OS_UTIL = new OSUtil();

    private final OperatingSystem os;
    private final Architecture architecture;

    private OSUtil() {
        this.os = OperatingSystem.current();
        if (this.os == OperatingSystem.WINDOWS){
            // A set ProgramFiles(x86) variable is taken to mean 64-bit Windows. Without it, a
            // PROCESSOR_ARCHITECTURE containing "86" means x86 and any other value means arm.
            if (System.getenv("ProgramFiles(x86)") != null){
                architecture = Architecture.amd64;
            } else {
                if (System.getenv("PROCESSOR_ARCHITECTURE").contains("86"))
                    this.architecture = Architecture.x86;
                else
                    this.architecture = Architecture.arm;
            }
        } else { // *nix
            String output;
            try {
                output = Executes.executeAndConsume(new String[]{"uname", "-a"}, s -> s.map(String::toLowerCase).collect(Collectors.joining()));
            } catch (Exception e) {
                output = System.getProperty("os.arch").toLowerCase(Locale.ROOT);
            }
            // "x86_64" is tested before the bare "86" check so that a 64-bit machine is not taken
            // as x86. For example, "i686" gives x86 and "aarch64" gives arm.
            if (output.contains("x86_64") || output.contains("amd64")){
                architecture = Architecture.amd64;
            } else if (output.contains("86")){  // matches x86, i386, i686 and similar
                architecture = Architecture.x86;
            } else if (output.contains("arm") || output.contains("aarch64")){
                architecture = Architecture.arm;
            } else {  // anything else is treated as mips
                architecture = Architecture.mips;
            }
        }
    }

    public static long getPID() {
        return ProcessHandle.current().pid();
    }

    public static boolean isWindows() {
        return OS_UTIL.os.isWindows();
    }

    public static boolean isMac() {
        return OS_UTIL.os.isMac();
    }

    public static boolean isUnix() {
        return OS_UTIL.os.isUnix();
    }

    public static boolean isSolaris() {
        return OS_UTIL.os.isSolaris();
    }

    /**
     * Each architecture predicate compares against the value fixed at class initialization, so at
     * most one of them is true.
     */
    public static boolean is32bit(){
        return OS_UTIL.architecture == Architecture.x86;
    }

    public static boolean is64bit(){
        return OS_UTIL.architecture == Architecture.amd64;
    }

    public static boolean isArm(){
        return OS_UTIL.architecture == Architecture.arm;
    }

    public static boolean isMips() {
        return OS_UTIL.architecture == Architecture.mips;
    }

    private enum Architecture {amd64, x86, arm, mips, unset;}

}
