/*
 * Checks that two FileLockSingleInstance objects sharing one lock file and one argument file
 * behave as a running instance and a later start. The later start's arguments must reach the
 * listener registered on the first. The first is closed and the file monitor shut down afterwards.
 */
package de.syvalio.util.singleinstance;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileLockSingleInstanceTest {

	@Test
	void aSecondStartHandsItsArgumentsToTheFirst(@TempDir Path dir) throws Exception {
		File lock = dir.resolve("app.lck").toFile();
		File arg = dir.resolve("app.arg").toFile();
		CompletableFuture<String[]> received = new CompletableFuture<>();

		FileLockSingleInstance first = new FileLockSingleInstance(lock, arg, Runnable::run);
		first.addListener(received::complete);
		try {
			// The first caller gets the lock, so it reports that no instance is running yet.
			assertFalse(first.isAlreadyRunning("own.wbio"));

			FileLockSingleInstance second = new FileLockSingleInstance(lock, arg, Runnable::run);
			assertTrue(second.isAlreadyRunning("climate.txt", "-L", "de"));

			// The arguments arrive asynchronously, so the future is awaited with a ten-second
			// limit instead of being read at once.
			assertArrayEquals(new String[] {"climate.txt", "-L", "de"}, received.get(10, TimeUnit.SECONDS));
		} finally {
			first.close();
			// Stops the FileMonitor singleton so its work does not outlive the test.
			FileMonitor.getInstance().shutdown();
		}
	}
}
