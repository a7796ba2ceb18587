/*
 * Round-trips a folder through ZipDirectory.zipDir and unzipDir, and checks that unzipping writes
 * no entry whose name leads outside the target folder. Both tests work below a fresh temporary
 * folder.
 */
package javautils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipDirectoryTest {

    @TempDir
    Path tmp;

    @Test
    void zipsAFolderAndUnzipsItElsewhere() throws Exception {
        Path dir = tmp.resolve("testdir");
        Files.createDirectories(dir.resolve("sub"));
        Files.writeString(dir.resolve("a.txt"), "first file");
        Files.writeString(dir.resolve("sub/b.txt"), "second file");
        Path zip = tmp.resolve("testdir.zip");

        // The archive is expected to keep the folder's own name as a prefix, which is why the
        // files are looked up under out/testdir.
        ZipDirectory.zipDir(dir.toString(), zip.toString());
        Path out = tmp.resolve("out");
        // The out folder does not exist beforehand, so unzipDir must create it and its subfolders.
        ZipDirectory.unzipDir(zip.toString(), out.toString());

        assertEquals("first file", Files.readString(out.resolve("testdir/a.txt")));
        assertEquals("second file", Files.readString(out.resolve("testdir/sub/b.txt")));
    }

    @Test
    void skipsAnEntryPointingOutsideTheTarget() throws Exception {
        Path zip = tmp.resolve("evil.zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
            // Resolved below tmp/target, this name would land directly in tmp, next to the target
            // folder.
            z.putNextEntry(new ZipEntry("../escaped.txt"));
            z.write("bad".getBytes());
            z.closeEntry();
            z.putNextEntry(new ZipEntry("inside/ok.txt"));
            z.write("good".getBytes());
            z.closeEntry();
        }
        Path out = tmp.resolve("target");
        ZipDirectory.unzipDir(zip.toString(), out.toString());

        // The climbing entry must not have been written where its name points.
        assertFalse(Files.exists(tmp.resolve("escaped.txt")));
        // The later, ordinary entry still has to be extracted, so the bad entry is skipped rather
        // than stopping the whole unzip.
        assertTrue(Files.exists(out.resolve("inside/ok.txt")));
    }
}
