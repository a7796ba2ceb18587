package de.syvalio.library;

import de.syvalio.util.FindPath;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to load shared libraries.
 * Supports multi-threaded code where another thread tries to load the same library again concurrently.
 */
public class LoadLibrary {

    private static final Logger logger = LoggerFactory.getLogger(LoadLibrary.class);
    /**
     * One shared instance, so every caller sees the same record of load attempts.
     */
    private static final LoadLibrary instance = new LoadLibrary();
    /**
     * Library name mapped to the outcome of its first attempt. Entries are never removed, so a
     * library is attempted at most once per JVM.
     */
    private final Map<String, CompletableFuture<Boolean>> loadedLibraries;

    LoadLibrary() {
        this.loadedLibraries = new ConcurrentHashMap<>();
    }

    boolean loadInternal(final String libraryName) throws UnsatisfiedLinkError {
        final CompletableFuture<Boolean> future = new CompletableFuture<>();
        // putIfAbsent is atomic. Exactly one thread per name performs the load, and the others
        // wait on its future.
        final CompletableFuture<Boolean> formerTask = loadedLibraries.putIfAbsent(libraryName, future);

        if (formerTask == null) { // not loaded by another thread yet
            boolean loaded = false;
            logger.trace("loading native library {}", libraryName);
            try {
                System.loadLibrary(libraryName);
                loaded = true;
            } catch (final UnsatisfiedLinkError error) {
                logger.trace("failed to load {} from LibraryPath '{}'", libraryName, System.getProperty("java.library.path"));
                try {
                    // Falls back to the copy bundled in the jar. A failure there is attached to
                    // the original error as suppressed.
                    loaded = extractAndLoadLibrary(libraryName);
                } catch (IOException | UnsatisfiedLinkError suppressed) {
                    error.addSuppressed(suppressed);
                }
                // A missing bundled resource (false) also ends in rethrowing the original error.
                if (!loaded) {
                    logger.error(error.getMessage(), error);
                    throw error;
                }
            } finally {
                logger.trace("{} loaded native library {}", loaded ? "successfully" : "unsuccessfully", libraryName);
                // Completing in finally means waiters never block forever, even when the error
                // propagates.
                future.complete(loaded); // releases threads waiting on this task
            }
            return loaded;
        } else { // loaded by other thread
            formerTask.thenAccept(value -> logger.debug("loaded {} already {}", libraryName, value ? "successfully" : "unsuccessfully"));
            try {
                // Later callers get false instead of the error when the first attempt failed.
                return formerTask.get(); // blocks this thread until the loading thread is done
            } catch (InterruptedException | ExecutionException e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                logger.error(e.getMessage(), e);
                return false;
            }
        }
    }

    /**
     * Extract native library from this jar.
     * Path: /natives/{os}-{architecture}/{filename}
     *
     * Extracts to {private wufi user path}/natives/{jar_name}/{filename}, to be sure that different jar files
     * are not conflicting when using similar libraries.
     *
     * @param libraryName to load
     * @return {@code true} if library was found and loaded successfully
     */
    private boolean extractAndLoadLibrary(final String libraryName) throws IOException, UnsatisfiedLinkError {

        final String filename = System.mapLibraryName(libraryName);
        // For example, "foo" on Linux amd64 gives "/natives/linux-amd64/libfoo.so".
        String pathToJar = "/natives/" + OsUtil.getOsArchName() + "/" + filename;

        try (InputStream inputStream = LoadLibrary.class.getResourceAsStream(pathToJar)) {

            if (inputStream != null) {

                // if multiple dependency jars exist with the same shared library,
                // put the lib into the jar specific own folder
                URL jarUrl = LoadLibrary.class.getResource(pathToJar);
                // For example, "jar:file:/x/lib.jar!/natives/..." is cut at "!", and getName then
                // yields "lib.jar".
                String pathWithProtocol = jarUrl.toExternalForm();
                if (pathWithProtocol.contains("!")) {
                    pathWithProtocol = pathWithProtocol.substring(0, pathWithProtocol.indexOf("!"));
                }
                File jarFile = new File(pathWithProtocol);
                String jarFileName = jarFile.getName();

                Path userPath = FindPath.getPrivateWufiUserPath();
                Path extractPath = userPath.resolve("natives").resolve(jarFileName);
                logger.trace("creating folder {}", extractPath);
                Files.createDirectories(extractPath);
                Path libraryPath = extractPath.resolve(filename);

                // A missing, partial or outdated file is replaced with the bundled copy.
                Path tempPath = Files.createTempFile(extractPath, filename, ".tmp");
                try {
                    Files.copy(inputStream, tempPath, StandardCopyOption.REPLACE_EXISTING);
                    if (Files.notExists(libraryPath) || !Arrays.equals(Files.readAllBytes(libraryPath), Files.readAllBytes(tempPath))) {
                        logger.trace("extracting {}/{} into {}", pathToJar, filename, libraryPath);
                        Files.move(tempPath, libraryPath, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                    }
                } finally {
                    Files.deleteIfExists(tempPath);
                }

                logger.debug("loading {}", libraryPath);
                System.load(libraryPath.toString());
                logger.debug("successfully loaded {}", libraryPath);
                return true;
            }

        }
        logger.info("library {} not in path", libraryName);
        return false;
    }

    /**
     * Loads a shared library.
     *
     * @param libraryName shared library
     * @return {@code true} if loading succeeded; {@code false} otherwise
     * @throws UnsatisfiedLinkError if the library could not be loaded
     * @throws NullPointerException if {@code libraryName} is {@code null}
     */
    public static boolean load(final String libraryName) throws UnsatisfiedLinkError {
        return instance.loadInternal(libraryName);
    }

    /**
     * Loads a shared library if the current operating system matches the
     * provided {@code predicate}.
     *
     * @param libraryName shared library
     * @param predicate   expected operating system in which the library should be loaded
     * @return {@code true} if loading succeeded; {@code false} otherwise
     * @throws UnsatisfiedLinkError if the library could not be loaded
     */
    public static boolean load(final String libraryName, final Predicate<OperatingSystem> predicate) throws UnsatisfiedLinkError {
        logger.debug("loading {} with operating system predicate", libraryName);
        final OperatingSystem os = OperatingSystem.current();
        if (predicate.test(os)) {
            return instance.loadInternal(libraryName);
        } else {
            logger.debug("loading {} aborted - os mismatch: found {} but was not requested", libraryName, os);
            return false;
        }
    }

}
