/*
 * Zips a project folder holding a file and a subfolder into an archive, unzips it into a new
 * folder and checks that both files come back at the same relative paths with the same contents.
 * Each step is run through its call method.
 */
package de.syvalio.project;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArchiveTest {

	@Test
	void aFolderIsExtractedWhereItWasZipped(@TempDir Path dir) throws Exception {
		Path source = Files.createDirectories(dir.resolve("project"));
		Files.writeString(source.resolve("project.xml"), "case");
		Files.writeString(Files.createDirectories(source.resolve("results")).resolve("growth.txt"), "1.5");
		Path zip = dir.resolve("project.wbio");
		Path target = dir.resolve("opened");

		Archive archive = new Archive(false);
		// The supplier names the entries relative to the source folder; naming the folder
		// "results" brings its file along.
		archive.zip(zip, source, () -> new String[] {"project.xml", "results"}).call();
		archive.unzip(zip, target).call();

		assertEquals("case", Files.readString(target.resolve("project.xml")));
		assertEquals("1.5", Files.readString(target.resolve("results").resolve("growth.txt")));
	}
}
