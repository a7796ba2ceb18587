/*
 * Holds an immutable pair of the file's original location and its current location. relocate
 * creates a new record that keeps the original. Equality and hashing use only the original, so a
 * relocated record still equals the one it came from. toPath converts both files to a
 * RelocatingPath.
 */
package de.syvalio.gui;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public record RelocatingFile(@NotNull File original, @NotNull File current) implements IRelocating<File> {
    public RelocatingFile(@NotNull File file) {
        this(file, file);
    }

    @Override
    public boolean isOriginal() {
        // File.equals compares abstract path names, not what they point to on disk.
        return original.equals(current);
    }

    @Override
    public String originalAsString() {
        return original.getPath();
    }

    @Override
    public String currentAsString() {
        return current.getPath();
    }

    @Override
    public RelocatingFile toFile() {
        return this;
    }

    @Override
    public RelocatingFile relocate(@NotNull File file) {
        // The current location changes while the original is kept, so repeated relocations still
        // track the first file.
        return new RelocatingFile(original, file);
    }

    @Override
    public RelocatingPath toPath() {
        return new RelocatingPath(original.toPath(), current.toPath());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // RelocatingFile(a, b) equals RelocatingFile(a, c), which is consistent with hashCode
        // below.
        return o instanceof RelocatingFile that && original.equals(that.original);
    }

    @Override
    public int hashCode() {
        return original.hashCode();
    }
}
