/*
 * Builds Callables that extract a zip archive into a directory, or write files matching name
 * patterns into an archive, through the zip file system provider. Nothing runs until a returned
 * Callable is called. Each instance fixes useTempDir. When it is set, unzip reads a copy of the
 * archive placed under tempPath, and zip builds a numbered archive there and moves it onto the
 * target. Entries ending in wufi1d.xml or ~Checksum are handled before all others. Progress goes
 * to an optional TaskCallback, and asFileSystem shares one open file system per archive URI.
 */
package de.syvalio.project;

import static java.nio.file.FileVisitResult.CONTINUE;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

import java.io.IOException;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.ProviderNotFoundException;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.VisibleForTesting;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Archive {
  private static final Logger logger = LoggerFactory.getLogger(Archive.class);
  /**
   * Static, so temporary archive names stay distinct across all instances: 0.zip, 1.zip and so on.
   */
  private static final AtomicInteger PROJECT_COUNTER = new AtomicInteger();

  /**
   * Read once at class load. It is false when the property is absent, and true only for "true" in
   * any letter case.
   */
  private static final boolean COPY_IMMEDIATELY = getBoolean("de.syvalio.project.copyImmediately", false);

  /**
   * Bytes per megabyte; for example, 3145728 bytes format as 3.00.
   */
  private static final double MEGABYTES = 1024 * 1024.;
  /**
   * DecimalFormat is not thread-safe, so every use is synchronized on this instance.
   */
  private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
  private final boolean useTempDir;
  private final Path tempPath;

  Archive() {
    // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
    this(Boolean.getBoolean("de.syvalio.project.USE_TEMP_DIR"));
  }

  @VisibleForTesting
  Archive(final boolean useTempDir) {
    logger.atTrace().log("useTempDir {}", useTempDir);
    this.useTempDir = useTempDir;
    Path tempDirectory;
    try {
      // Each instance gets its own temporary directory. deleteOnExit can only remove it if it is
      // empty at exit.
      tempDirectory = Files.createTempDirectory("WUFIproject-");
      tempDirectory.toFile().deleteOnExit();
    } catch (final IOException e) {
      // If no temporary directory can be created, the working directory is used in its place.
      tempDirectory = Paths.get(".");
    }
    tempPath = tempDirectory;
  }

  public static FileSystem openZipFileSystem(final Path projectPath) throws IOException {
    // An empty environment carries no "create" option, so the archive is expected to exist
    // already.
    return openZipFileSystem(projectPath, Collections.emptyMap());
  }

  public static FileSystem openZipFileSystem(final Path projectPath,
                                             final Map<String, ?> env) throws IOException {
    final var filename = projectPath.toString();
    logger.atTrace().log("opening {}", filename);
    final var newInstance = asFileSystem(projectPath, env);
    logger.atTrace().log("opened {}", filename);
    return newInstance;
  }

  /**
   * Synchronized so that concurrent callers do not both try to create a file system for the same
   * archive. An already open file system is returned to every caller that asks for it.
   */
  private static synchronized FileSystem asFileSystem(final Path projectPath,
                                                      final Map<String, ?> env) throws IOException {
    try {
      FileSystem jarFileSystem = FileSystems.getFileSystem(asJarUri(projectPath));
      if (jarFileSystem.isOpen()) {
        return jarFileSystem;
      }
    } catch (final FileSystemNotFoundException e) {
      // This exception only means no file system is registered yet for this URI, so it is logged
      // at trace and a new one is opened.
      final var message = e.getMessage();
      if (message == null) {
        logger.atTrace().log("{} has not been opened yet", projectPath);
      } else {
        logger.atTrace().log(message, e);
      }
    }
    try {
      return FileSystems.newFileSystem(projectPath, env);
    } catch (final ProviderNotFoundException e) {
      // Opening the archive as a ZipFile shows whether it is a readable zip. If it is not, that
      // IOException propagates; otherwise the missing provider is logged and rethrown wrapped in
      // an IOException.
      try (final var zipFile = new ZipFile(projectPath.toString())) {
        logger.atInfo().log("{} is a valid zip file but we have not found a provider!", projectPath);
      }
      throw new IOException(e);
    }
  }

  @NotNull
  private static URI asJarUri(final Path projectPath) {
    return URI.create("jar:" + projectPath.toUri());
  }

  /**
   * Returns defaultValue when the property is absent. Any value other than "true" (ignoring case)
   * gives false. A null or empty name would make getProperty throw, and that is caught so the
   * default is returned.
   */
  static boolean getBoolean(final String name, final boolean defaultValue) {
    var value = defaultValue;
    try {
      final var stringValue = System.getProperty(name);
      if (stringValue != null) {
        value = Boolean.parseBoolean(stringValue);
      }
    } catch (final IllegalArgumentException | NullPointerException ignored) {
      /* ignored */
    }
    return value;
  }

  private FileSystem createZipFileSystem(final Path zipFileName) throws IOException {
    // "create" lets the provider make the archive if it is missing, and useTempFile passes on this
    // instance's flag.
    return asFileSystem(zipFileName, Map.of("create", "true", "useTempFile", this.useTempDir));
  }

  public Callable<Path> unzip(final Path zipFileName, final Path destination) {
    return unzip(zipFileName, destination, null);
  }

  public Callable<Path> unzip(final Path zipFileName, final Path destination, final String taskTitle) {
    return unzip(zipFileName, destination, taskTitle, null);
  }

  public Callable<Path> unzip(final Path zipFileName, final Path destination,
                              final String taskTitle, final @Nullable TaskCallback taskCallback) {
    return () -> {
      logger.atTrace().log("Extracting {} to {}", zipFileName, destination);
      final var start = System.currentTimeMillis();
      Path temporaryFile = null;
      // Computes a size only when debug logging is on; otherwise the value is "".
      final var zipFileSize = loggerDebugFileSize(zipFileName);

      if (taskCallback != null && taskTitle != null) {
        taskCallback.updateTitle(taskTitle);
      }
      try {
        // With useTempDir the archive is first copied to a new .w7p file under tempPath, and
        // extraction reads that copy.
        final var zipFilePath = useTempDir ? (temporaryFile = Files.createTempFile(tempPath, null,
            ".w7p")) : zipFileName;
        if (useTempDir) {
          temporaryFile.toFile().deleteOnExit();
          copy(zipFileName, temporaryFile);
        }
        if (Files.notExists(destination)) {
          logger.atDebug().log("{} does not exist. Creating...", destination);
          // Missing parent directories are created as well.
          Files.createDirectories(destination);
        }
        try (final var zipFileSystem = openZipFileSystem(zipFilePath)) {
          final Map<Path, Path> copyFiles = new ConcurrentHashMap<>();
          // The walk only creates directories and records each entry with its target.
          // preVisitDirectory runs before a directory's files, so every parent exists before the
          // copies below.
          Files.walkFileTree(zipFileSystem.getPath("/"), new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) throws IOException {
              // Throws instead of writing any entry whose resolved path escapes destination.
              final var extractedFile = resolveInside(destination, file);
              logger.atDebug().log("Extracting file {} to {}", file, extractedFile);
              copyFiles.put(file, extractedFile);
              return CONTINUE;
            }

            @Override
            public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) throws IOException {
              final var dirToCreate = resolveInside(destination, dir);
              if (Files.notExists(dirToCreate)) {
                logger.atDebug().log("Creating directory {}", dirToCreate);
                Files.createDirectory(dirToCreate);
              }
              return CONTINUE;
            }
          });
          // Progress is reported before the increment, so it runs from 0 to max-1; with max 3 the
          // calls are (0,3), (1,3) and (2,3).
          var counter = 0;
          final var max = copyFiles.size();
          // The important files are extracted first.
          for (final var key : orderFiles(copyFiles.keySet())) {
            copy(key, copyFiles.get(key));
            if (null != taskCallback) {
              taskCallback.updateProgress(counter++, max);
            }
          }
        }

      } finally {
        // Runs in finally, so the time is logged even when extraction fails.
        logger.atDebug().addArgument(zipFileName).addArgument(zipFileSize).addArgument(() -> System.currentTimeMillis() - start)
            .log("Extracting file {} ({} MB) took {} ms");
      }
      // Reached only when extraction succeeds. After a failure the temporary copy stays until
      // deleteOnExit removes it when the JVM exits.
      deleteTemp(temporaryFile);
      return destination;
    };
  }

  private static Path resolveInside(final Path destination, final Path entry) throws IOException {
    final var base = destination.toAbsolutePath().normalize();
    // Zip entry paths start at "/", so joining them as strings nests them in destination: "out"
    // plus "/a/b.txt" gives "out/a/b.txt", while "/../x" normalizes outside "out" and is rejected.
    final var target = Paths.get(destination.toString(), entry.toString());
    if (!target.toAbsolutePath().normalize().startsWith(base)) {
      throw new IOException("Entry " + entry + " lies outside of " + destination);
    }
    return target;
  }

  boolean isOnTempRoot(Path file) {
    final var tempRoot = tempPath.getRoot();
    // A relative tempPath, such as the "." fallback, has no root, so every file counts as being on
    // it.
    return tempRoot == null || file.startsWith(tempRoot);
  }

  private static void deleteTemp(final Path temporaryFile) {
    if (null != temporaryFile) {
      try {
        // Failures are logged at info and not thrown, so cleanup never hides the result.
        Files.deleteIfExists(temporaryFile);
      } catch (final IOException e) {
        logger.info(e.getMessage(), e);
      }
    }
  }

  public Callable<Path> zip(Path zipFileName, Path sourcePath, Callable<String[]> fileNamesCallable) {
    return this.zip(zipFileName, sourcePath, fileNamesCallable, null);
  }

  public Callable<Path> zip(final Path zipFileName, final Path sourcePath,
                            final Callable<String[]> fileNamesCallable, final String taskTitle) {
    return this.zip(zipFileName, sourcePath, fileNamesCallable, taskTitle, null);
  }

  public Callable<Path> zip(final Path zipFileName, final Path sourcePath,
                            final Callable<String[]> fileNamesCallable, final String taskTitle,
                            final @Nullable TaskCallback taskCallback) {
    return () -> {
      logger.atDebug().addArgument(sourcePath).addArgument(zipFileName).log("Archiving files from {} into {}");
      // The file names are requested only when the task runs.
      final var fileNames = fileNamesCallable.call();
      logger.atTrace().addArgument(() -> Arrays.toString(fileNames)).log("that apply to {}");
      final var start = System.currentTimeMillis();
      // With useTempDir this is a fresh name such as tempPath/0.zip; otherwise the target itself
      // is written in place.
      final var zipFilePath = resolveZipFile(zipFileName);
      // with a temporary zip file, moving and cleaning it up add two steps
      final int steps = useTempDir ? fileNames.length + 2 : fileNames.length;
      logger.atTrace().addArgument(zipFilePath).log("using {} to compress files");
      final var counter = new AtomicInteger();
      var failed = false;

      if (taskCallback != null && taskTitle != null) {
        taskCallback.updateTitle(taskTitle);
      }

      try {
        // Opened with create=true, so a missing target archive is started empty.
        try (final var zipFileSystem = this.createZipFileSystem(zipFilePath)) {
          final var rootDir = zipFileSystem.getPath("/");
          final Deque<String> orderedFiles = orderFiles(fileNames);
          try (final var existingFiles = Files.list(rootDir)) {
            // Top-level entries are kept only when their name equals one of the given strings
            // exactly. A glob pattern therefore does not keep its matches here, but the loop below
            // writes them again. Failures, such as a non-empty directory, are logged and do not
            // stop archiving.
            final var filesToDelete = existingFiles
                .filter(file -> !orderedFiles.contains(file.getFileName().toString()))
                .toList();
            logger.atInfo().log("removing already deleted files {}", filesToDelete);

            for (final var toDelete : filesToDelete) {
              try {
                Files.delete(toDelete);
              } catch (final IOException e) {
                logger.atInfo().log("failed to delete {}", toDelete);
              }
            }
          }
          for (final var pattern : orderedFiles) {
            // The counter advances once per pattern, not per file; each file copied under that
            // pattern reports the same value again.
            if (taskCallback != null) {
              taskCallback.updateProgress(counter.incrementAndGet(), steps);
            }
            // Each string is a glob matched against direct children of sourcePath only, for
            // example "*.xml".
            try (var patternStream = Files.newDirectoryStream(sourcePath, pattern)) {
              for (var sourceFile : patternStream) {
                if (!Files.isDirectory(sourceFile)) {
                  // Plain files are placed directly under the archive root by their file name,
                  // replacing any entry of the same name.
                  var targetFile = zipFileSystem.getPath(rootDir.toString(), sourceFile.getFileName().toString());
                  var targetDir = targetFile.getParent();
                  if (Files.notExists(targetDir)) {
                    logger.atDebug().addArgument(targetDir).log("Creating directory {}");
                    Files.createDirectories(targetDir);
                  }
                  copy(sourceFile, zipFileSystem.getPath(rootDir.toString(), sourceFile.getFileName().toString()));
                  if (taskCallback != null) {
                    taskCallback.updateProgress(counter.get(), steps);
                  }
                  continue;
                }
                // Files inside directories keep their path relative to sourcePath, joined under the
                // archive root.
                Files.walkFileTree(sourceFile, new SimpleFileVisitor<>() {
                  @Override
                  public FileVisitResult visitFile(final Path original, final BasicFileAttributes attrs) throws IOException {
                    // Example: with sourcePath /p, file /p/res/a.png is stored as /res/a.png.
                    copy(original, zipFileSystem.getPath(rootDir.toString(), sourcePath.relativize(original).toString()));
                    if (taskCallback != null) {
                      taskCallback.updateProgress(counter.get(), steps);
                    }
                    return CONTINUE;
                  }

                  @Override
                  public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) throws IOException {
                    var target = zipFileSystem.getPath(rootDir.toString(), sourcePath.relativize(dir).toString());
                    if (Files.notExists(target)) {
                      logger.atDebug().addArgument(target).log("Creating directory {}");
                      Files.createDirectories(target);
                    }
                    return CONTINUE;
                  }
                });
              }
            }
          }
        }

        // This runs after the zip file system is closed, so the archive on disk is complete before
        // it replaces zipFileName.
        if (this.useTempDir) {
          logger.atTrace().addArgument(zipFilePath).addArgument(zipFileName).log("moving {} to {}");
          Files.move(zipFilePath, zipFileName, REPLACE_EXISTING);
          if (taskCallback != null) {
            taskCallback.updateProgress(counter.incrementAndGet(), steps);
          }
        }
      } catch (Exception e) {
        // Any failure marks the task failed, reports progress -1 as the failure signal, and is
        // rethrown to the Callable's caller.
        failed = true;
        logger.error(e.getMessage(), e);
        if (taskCallback != null) {
          taskCallback.updateProgress(-1, steps);
        }
        throw e;
      } finally {
        logger
            .atDebug()
            .addArgument(zipFileName)
            .addArgument(() -> loggerDebugFileSize(zipFileName))
            .addArgument(() -> System.currentTimeMillis() - start)
            .log("Archiving files to {} ({} MB) took {} ms");
        // After a successful move the temporary file is gone, so this only removes a leftover
        // partial archive. On success progress finishes at steps.
        if (this.useTempDir) {
          if (taskCallback != null && !failed) {
            taskCallback.updateProgress(counter.incrementAndGet(), steps);
          }
          // cleanUp deletes only files under tempPath.
          this.cleanUp(zipFilePath);
        }
        if (taskCallback != null && !failed) {
          // Forces the final report to steps/steps on success, whatever the counter reached.
          taskCallback.updateProgress(steps, steps);
        }
      }
      return zipFileName;
    };
  }

  private Deque<Path> orderFiles(final Collection<Path> pathKeySet) {
    // Important entries go to the front in reverse of the order they are met, and others keep
    // their order. Example: [a, wufi1d.xml, b, ~Checksum] becomes [~Checksum, wufi1d.xml, a, b].
    final Deque<Path> orderedFiles = new LinkedList<>();
    for (final var key : pathKeySet) {
      if (isImportant(key)) {
        orderedFiles.addFirst(key);
      } else {
        orderedFiles.addLast(key);
      }
    }
    return orderedFiles;
  }

  @NotNull
  private Deque<String> orderFiles(final String[] fileNames) {
    final Deque<String> orderedFiles = new LinkedList<>();
    for (final var file : fileNames) {
      if (isImportant(file)) {
        orderedFiles.addFirst(file);
      } else {
        orderedFiles.addLast(file);
      }
    }
    return orderedFiles;
  }

  private static String loggerDebugFileSize(final Path path) {
    if (logger.isDebugEnabled()) {
      synchronized (DECIMAL_FORMAT) {
        // The size is only worked out when debug logging is enabled.
        return DECIMAL_FORMAT.format(fileSizeInMB(path));
      }
    }
    return "";
  }

  private static double fileSizeInMB(final Path path) {
    if (path == null) {
      return 0.;
    }
    // File.length returns 0 for a missing file, so a path that does not exist yet reports 0.00.
    return path.toFile().length() / MEGABYTES;
  }

  private void cleanUp(final Path tempFile) {
    // A file is deleted only in temp-dir mode and only when it lies under this instance's
    // tempPath.
    if (this.useTempDir && tempFile.startsWith(this.tempPath)) {
      try {
        Files.deleteIfExists(tempFile);
      } catch (final IOException e) {
        logger.atWarn().log("Cleaning up {} failed", tempFile);
      }
    }
  }

  @NotNull
  private Path resolveZipFile(final String zipFileName) {
    if (useTempDir) {
      return tempPath.resolve(PROJECT_COUNTER.getAndIncrement() + ".zip");
    } else {
      return Paths.get(zipFileName);
    }
  }

  @NotNull
  private Path resolveZipFile(final Path zipFileName) {
    // Each call in temp-dir mode takes a new counter value, so concurrent zips never share a
    // temporary archive.
    if (useTempDir) {
      return tempPath.resolve(PROJECT_COUNTER.getAndIncrement() + ".zip");
    } else {
      return zipFileName;
    }
  }


  private static void copy(final Path path, final Path path1) throws IOException {
    logger.atTrace().log("copying file {} to {}", path, path1);
    try {
      // REPLACE_EXISTING overwrites the target; errors are logged and then rethrown.
      Files.copy(path, path1, REPLACE_EXISTING);
      logger.atTrace().log("copied file {} to {}", path, path1);
    } catch (final IOException e) {
      logger.error(e.getMessage(), e);
      throw e;
    }

  }

  private static void copyImmediatelyOrDefer(final Path path, final Path copiedLocation,
                                             final Map<Path, Path> deferredCopies) throws IOException {
    if (COPY_IMMEDIATELY || isImportant(path)) {
      copy(path, copiedLocation);
    } else {
      logger.atTrace().log("deferring to copy {} to {}", path, copiedLocation);
      deferredCopies.put(path, copiedLocation);
    }
  }

  private static boolean isImportant(final Path path) {
    // Path.endsWith compares whole name elements, so only a final name exactly equal to wufi1d.xml
    // or ~Checksum matches.
    return null != path && (
        path.endsWith("wufi1d.xml") ||
            path.endsWith("~Checksum"));
  }

  private static boolean isImportant(final String file) {
    // The String version matches plain suffixes, so "xwufi1d.xml" matches too.
    return null != file && (
        file.endsWith("wufi1d.xml") ||
            file.endsWith("~Checksum"));
  }

}
