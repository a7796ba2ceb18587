package de.syvalio.util;

/**
 * Answers which operating system this is; each answer is false unless a constant says otherwise.
 */
public interface IsOperatingSystem {

    default boolean isMac() {
        return false;
    }

    default boolean isUnix() {
        return false;
    }

    default boolean isSolaris() {
        return false;
    }

    default boolean isWindows() {
        return false;
    }
}
