/*
 * Picks one of two shared Archive instances for each archive path and passes unzip and zip calls
 * on to it. The choice comes from the model's TemporaryPathSelectors: the first selector whose
 * path is a prefix of the archive path decides whether a temporary folder is used, and temporary
 * is the default when none matches. Each Archive is created on first use and shared by all
 * ArchiveTask instances.
 */
package de.syvalio.project;

import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.VisibleForTesting;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArchiveTask {
  private static final Logger logger = LoggerFactory.getLogger(ArchiveTask.class);
  private final ArchiveModel model;

  public ArchiveTask(final ArchiveModel model) {
    super();
    this.model = model;
  }

  @VisibleForTesting
  Archive getArchive(final Path path) {
    // Temporary mode is the default when no selector matches.
    var useTemporaryFolder = true;
    for (final var selector : model.getSelectors()) {
      // Path.startsWith compares whole name elements, and the loop stops at the first match, so
      // selector order decides when prefixes overlap.
      if (path.startsWith(selector.getPath())) {
        useTemporaryFolder = selector.useTemporaryFolder();
        break;
      }
    }
    logger.atTrace().log("using {} archive for {}", useTemporaryFolder ? "temporary" : "direct", path);
    return useTemporaryFolder ? TemporaryInstanceHolder.TEMPORARY : DirectInstanceHolder.DIRECT;
  }

  public Callable<Path> unzip(final Path source, final Path destination) {
    return unzip(source, destination, null, null);
  }

  public Callable<Path> unzip(final Path source, final Path destination, final String taskTitle) {
    return unzip(source, destination, taskTitle, null);
  }

  public Callable<Path> unzip(final Path source, final Path destination, final String taskTitle, final TaskCallback taskCallback) {
    return getArchive(source).unzip(source, destination, taskTitle, taskCallback);
  }

  /**
   * @deprecated
   * {@link #zip(Path, Path, Callable)} should be used instead as the file names are then requested only when the task runs.
   *
   * @param source the archive file to write
   * @param destination the directory containing the files to zip
   * @param files the file name patterns to zip
   * @return the archive callback
   */
  @Deprecated(since = "2.0.4", forRemoval = true)
  public Callable<Path> zip(final Path source, final Path destination, final String[] files) {
    // Wraps the fixed array in a Callable so it goes through the deferred-names path.
    return zip(source, destination, () -> files);
  }

  public Callable<Path> zip(Path source, final Path destination, final Callable<String[]> fileNamesCallable) {
    return this.zip(source, destination, fileNamesCallable, null);
  }

  public Callable<Path> zip(final Path source, final Path destination, final Callable<String[]> fileNamesCallable, final String taskTitle) {
    return this.zip(source, destination, fileNamesCallable, taskTitle, null);
  }

  public Callable<Path> zip(final Path source, final Path destination,
                            final Callable<String[]> fileNamesCallable, final String taskTitle,
                            final TaskCallback taskCallback) {
    return getArchive(source).zip(source, destination, fileNamesCallable, taskTitle, taskCallback);
  }


  /**
   * The holder class is initialised on first access to DIRECT, so each shared Archive and its
   * temporary directory is created only when first needed.
   */
  private static class DirectInstanceHolder {
    private static final Archive DIRECT = new Archive(false);
  }

  private static class TemporaryInstanceHolder {
    private static final Archive TEMPORARY = new Archive(true);
  }
}
