package com.pelvavel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/**
 * A file sent by the server in a JSON reply: its name and its content in Base64.
 */
public class JSONFile {

	/** Field filename */
	public String filename;

	/** Field content, Base64 */
	public String content;

	/**
	 * Writes the content to a new temporary file.
	 * @return the file
	 */
	public File createTempFile() throws IOException {
		File file = File.createTempFile("licserver", null);
		Files.write(file.toPath(), Base64.getDecoder().decode(content));
		return file;
	}
}
