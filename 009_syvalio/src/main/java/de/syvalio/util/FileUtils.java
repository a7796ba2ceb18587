package de.syvalio.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FileUtils helper to fiddle with files on the file system
 */
public final class FileUtils {
	private static final Logger logger = LoggerFactory.getLogger(FileUtils.class);

	private static final Pattern WINDOWS_REPLACEMENT_PATTERN = Pattern.compile("[:\\\\/*\"?|<>]");
	private static final Pattern DEFAULT_REPLACEMENT_PATTERN = Pattern.compile("[\\\\/]");

	private FileUtils() {}

	/**
	 * delete all FILES within the file system folder and the folder itself, errors are not reported
	 */
	public static void deleteFilesAndFolder(Path folder) {
		deleteFilesAndFolder(folder, false);
	}
	/**
	 * delete all FILES within the file system folder and the folder itself
	 */
	public static void deleteFilesAndFolder(Path folder, boolean reportErrors) {
		// Only direct entries are removed. A non-empty subfolder stays, and then the folder itself
		// cannot be deleted either. Each entry's failure is handled on its own, so one failure
		// does not stop the rest.
		try {
			try (var list = Files.list(folder)) {
				list.forEach(f -> delete(f, reportErrors));
			}
			delete(folder, reportErrors);
		} catch (IOException e) {
			if (reportErrors) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	public static void deleteSilently(Path path) {
		delete(path, false);
	}

	/**
	 * A missing path counts as an error here, since Files.delete throws NoSuchFileException.
	 */
	public static void delete(Path path, boolean reportErrors) {
		try {
			Files.delete(path);
		} catch (IOException e) {
			if (reportErrors) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * replaces all occurences according to {@code OSUtil.isWindows()}
	 * if windows replace /\:*?"<>| with _
	 * if anything else replace /\ with _
	 * @param orgFile the file whose name is sanitized
	 * @return the file with replaced entries
	 */
	public static File sanitizeFileName(@NotNull File orgFile) {
		return sanitizeFileName(orgFile, "_");
	}
	/**
	 * replaces all occurences according to {@code OSUtil.isWindows()}
	 * if windows replace /\:*?"<>| with _
	 * if anything else replace /\ with _
	 * @param orgFile the path whose file name is sanitized
	 * @return the path with replaced entries
	 */
	public static Path sanitizeFileName(@NotNull Path orgFile) {
		return sanitizeFileName(orgFile, "_");
	}
	/**
	 * replaces all occurences according to {@code OSUtil.isWindows()}
	 * if windows replace /\:*?"<>| with _
	 * if anything else replace /\ with _
	 * @param orgName the name to sanitize
	 * @return the name with replaced entries
	 */
	public static String sanitizeFileName(@NotNull String orgName) {
		return sanitizeFileName(orgName, "_");
	}

	/**
	 * replaces all occurences according to {@code OSUtil.isWindows()}
	 * if windows replace /\:*?"<>| with replacement
	 * if anything else replace /\ with replacement
	 * @param orgFile the file whose name is sanitized
	 * @param replacement the sequence to be replaced by
	 * @return the file with replaced entries
	 */
	public static File sanitizeFileName(@NotNull File orgFile, String replacement) {
		if (orgFile.getParent() != null) {
			// Only the last name segment is sanitized, so separators in the parent stay intact. A
			// bare name has no parent and gets none.
			return new File(orgFile.getParent(), sanitizeFileName(orgFile.getName(), replacement));
		} else {
			return new File(sanitizeFileName(orgFile.getName(), replacement));
		}
	}
	/**
	 * replaces all occurences according to {@code OSUtil.isWindows()}
	 * if windows replace /\:*?"<>| with replacement
	 * if anything else replace /\ with replacement
	 * @param orgFile the path whose file name is sanitized
	 * @param replacement the sequence to be replaced by
	 * @return the path with replaced entries
	 */
	public static Path sanitizeFileName(@NotNull Path orgFile, String replacement) {
		// orgFile must have a file name, because getFileName returns null for a root path.
		// resolveSibling keeps the parent, or yields just the name when there is none.
		return orgFile.resolveSibling(sanitizeFileName(orgFile.getFileName().toString(), replacement));
	}
	/**
	 * replaces all occurences according to {@code OSUtil.isWindows()}
	 * if windows replace /\:*?"<>| with replacement
	 * if anything else replace /\ with replacement
	 * @param orgName the name to sanitize
	 * @param replacement the sequence to be replaced by
	 * @return the name with replaced entries
	 */
	public static String sanitizeFileName(@NotNull String orgName, String replacement) {
		// replacement goes to Matcher.replaceAll, so "$" and "\" in it are interpreted, not taken
		// literally. Example on Windows: "a:b?.txt" becomes "a_b_.txt", while elsewhere it stays
		// unchanged.
		if (OSUtil.isWindows()) {
			return WINDOWS_REPLACEMENT_PATTERN.matcher(orgName).replaceAll(replacement);
		} else {
			return DEFAULT_REPLACEMENT_PATTERN.matcher(orgName).replaceAll(replacement);
		}
	}

}
