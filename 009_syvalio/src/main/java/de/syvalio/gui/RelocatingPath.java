package de.syvalio.gui;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

/**
 * An immutable {@code Path} that keeps track of relocations.
 * <p>
 * The {@code RelocatingPath} can be used to keep track of the original location.
 * </p><p>
 * A {@code RelocatingPath} is considered the same as another when the two represent the same original path.
 * </p><p>
 * Like {@code Path}, this type is immutable.
 * To create a modified variant, use {@link #relocate(Path)}.
 * </p>
 *
 * @param original the original path
 * @param current  the path belonging to the current location
 * @see RelocatingFile
 * @see IRelocating
 */
public record RelocatingPath(@NotNull Path original, @NotNull Path current)
        implements IRelocating<Path> {

  /**
   * A new instance is unrelocated: original and current are the same path, so isOriginal() returns
   * true until relocate() is called.
   */
  public RelocatingPath(@NotNull Path path) {
    this(path, path);
  }

  /**
   * Checks if this {@code RelocatingPath} is still pointing to the original file.
   *
   * @return {@code true} if this {@code RelocatingPath} was not modified, otherwise {@code false}
   */
  @Override
  public boolean isOriginal() {
    return original.equals(current);
  }

  /**
   * @return the original path as string
   */
  @Override
  public String originalAsString() {
    return original.toString();
  }

  /**
   * @return the current path as string
   */
  @Override
  public String currentAsString() {
    return current.toString();
  }

  /**
   * Creates a new {@code RelocatingPath} with an adjusted current path.
   *
   * @param newCurrent must not be {@code null}.
   */
  @Override
  public RelocatingPath relocate(@NotNull Path newCurrent) {
    // The original is carried over unchanged, so any chain of relocations still refers to the
    // first path.
    return new RelocatingPath(this.original, newCurrent);
  }

  /**
   * @return a {@link RelocatingFile}.
   */
  @Override
  public RelocatingFile toFile() {
    return new RelocatingFile(original.toFile(), current.toFile());
  }

  /**
   * @return this {@code RelocatingPath}
   */
  @Override
  public RelocatingPath toPath() {
    return this;
  }

  /**
   * Only the original takes part in equality. Two instances with the same original but different
   * current paths are equal. This must stay in step with hashCode().
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof RelocatingPath other) {
      return this.original.equals(other.original);
    } else
      return false;
  }

  /**
   * Hashes the original alone, matching equals().
   */
  @Override
  public int hashCode() {
    return original.hashCode();
  }

}
