/*
 * Packs a file or directory tree into a zip archive and extracts an archive into a target
 * directory. The public zipDir computes how much of the absolute path to strip, then the private
 * zipDir recurses through the tree and hands each regular file to zipFile, which names its entry
 * by removing that prefix. Only files get entries, so empty subdirectories are not stored.
 * unzipDir reads entries in order, creates each entry's parent directories and copies its bytes
 * under the target, skipping entries whose canonical path lies outside it. main runs both on fixed
 * Windows paths.
 */
package javautils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipDirectory {
    private static void zipFile(ZipOutputStream out, File myFile, int lengthMainDir) throws IOException {
        byte[] buf = new byte[1024];
        FileInputStream in = new FileInputStream(myFile);

        // With lengthMainDir 8, C:\TEMP\testdir\a.txt becomes the entry testdir\a.txt, keeping the
        // platform separator.
        String entryName = myFile.getAbsolutePath().substring(lengthMainDir);
        out.putNextEntry(new ZipEntry(entryName));

        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        out.closeEntry();
        in.close();
    }

    private static void zipDir(ZipOutputStream out, File myDir, int lengthMainDir) throws IOException {
        String[] filenames = myDir.list();
        for (int i = 0; i < filenames.length; i++) {
            // list() returns bare names, so the full path is rebuilt from the directory's absolute
            // path.
            String fileWithDir = myDir.getAbsolutePath() + File.separatorChar + filenames[i];
            File myFile = new File(fileWithDir);
            if (new File(fileWithDir).isDirectory()) {
                zipDir(out, myFile, lengthMainDir);
            } else {
                zipFile(out, myFile, lengthMainDir);
            }
        }
    }

    public static void zipDir(String dirName, String zipFileName) {
        File myDir = new File(dirName);

        // Length of the parent path prefix, so entry names start with the directory's own name
        int posLastSeparator = myDir.getAbsolutePath().lastIndexOf(File.separatorChar);
        // For C:\TEMP\testdir the last separator is at index 7, giving 8, so the stripped prefix
        // is C:\TEMP\.
        int lengthMainDir = posLastSeparator + 1;

        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));

            if (myDir.isDirectory()) {
                zipDir(out, myDir, lengthMainDir);
            } else {
                zipFile(out, myDir, lengthMainDir);
            }
            // Closing writes the archive's central directory; an archive left unclosed cannot be
            // read back.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void unzipDir(String zipFileName, String dirName) {
        byte[] buf = new byte[1024];

        try {
            ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileName));
            ZipEntry entry = in.getNextEntry();

            while (entry != null) {
                String entryName = entry.getName();
                String outputFileName = dirName + File.separatorChar + entryName;

                System.out.println(outputFileName);

                // The parent part of the output path, created below before the file is opened for
                // writing.
                String entryDirName = outputFileName.substring(0, outputFileName.lastIndexOf(File.separatorChar));

                System.out.println("Dir entry " + entryDirName);

                // Skip entries that would be written outside the target directory
                if (!new File(outputFileName).getCanonicalPath()
                        .startsWith(new File(dirName).getCanonicalPath() + File.separator)) {
                    entry = in.getNextEntry();
                    continue;
                }

                if (entryDirName != null) {
                    new File(entryDirName).mkdirs();
                }

                OutputStream out = new FileOutputStream(outputFileName);
                int len;
                // read returns only the current entry's data and stops at its end; getNextEntry
                // then moves to the next entry.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();

                entry = in.getNextEntry();
            }

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        String inputDirName = new String("C:" + File.separatorChar + "TEMP" + File.separatorChar + "testdir");
        String outputFileName = inputDirName + ".zip";

        File zipFile = new File(outputFileName);
        if (zipFile.exists()) {
            // Removes any archive left from an earlier run before zipping.
            zipFile.delete();
        }

        zipDir(inputDirName, outputFileName);

        String outputDirName = new String("C:" + File.separatorChar + "TEMP2");
        String inputFileName = outputFileName;

        unzipDir(inputFileName, outputDirName);
    }
}
