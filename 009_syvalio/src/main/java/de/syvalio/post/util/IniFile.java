/*
 * Reads key=value settings grouped by section, from a file path or a URL, through IniReader and
 * offers them as trimmed strings, ints or doubles. Every typed getter goes through getKeyValue, so
 * surrounding blanks never reach a parser and a value of only blanks counts as empty.
 */
package de.syvalio.post.util;

import de.syvalio.util.IniReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.OptionalDouble;

/**
 * Settings file of [section] headers and key=value lines, read through {@link IniReader}.
 */
public class IniFile {

	private final IniReader reader;

	public IniFile(String fileName) throws IOException {
		Path path = Path.of(fileName);
		if (!Files.isReadable(path)) {
			throw new IOException("cannot read " + fileName);
		}
		reader = new IniReader(path);
	}

	public IniFile(URL url) throws IOException {
		// A file URL is read in place; any other URL is first copied to a temporary file, which
		// the finally block deletes even when reading fails.
		if ("file".equals(url.getProtocol())) {
			try {
				reader = new IniReader(Path.of(url.toURI()));
				return;
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
		}
		Path copy = Files.createTempFile("ini", ".ini");
		try (InputStream in = url.openStream()) {
			Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
			reader = new IniReader(copy);
		} finally {
			Files.deleteIfExists(copy);
		}
	}

	public Map<String, String> getSection(String section) {
		return reader.getSection(section);
	}

	public String getKeyValue(String section, String key) {
		String value = reader.getValue(section, key);
		return value == null ? null : value.trim();
	}

	public boolean isNullOrEmpty(String section, String key) {
		String value = getKeyValue(section, key);
		return value == null || value.isEmpty();
	}

	public int getKeyIntValue(String section, String key, int defaultValue) {
		try {
			// Missing, blank or unparsable values give the default: " 42 " gives 42, while "4.2"
			// gives defaultValue.
			return isNullOrEmpty(section, key) ? defaultValue : Integer.parseInt(getKeyValue(section, key));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * @throws NumberFormatException if the value is missing or no number
	 */
	public double getDoubleValue(String section, String key) {
		String value = getKeyValue(section, key);
		if (value == null) {
			throw new NumberFormatException("no value for " + section + "/" + key);
		}
		// An empty value reaches parseDouble and throws there.
		return Double.parseDouble(value);
	}

	public OptionalDouble asDouble(String section, String key) {
		try {
			// Unlike getDoubleValue, this never throws: missing, blank or non-numeric values all
			// give an empty OptionalDouble.
			return isNullOrEmpty(section, key) ? OptionalDouble.empty() : OptionalDouble.of(getDoubleValue(section, key));
		} catch (NumberFormatException e) {
			return OptionalDouble.empty();
		}
	}
}
