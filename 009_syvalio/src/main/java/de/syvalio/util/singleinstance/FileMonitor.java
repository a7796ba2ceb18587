/*
 * Keeps one shared monitor that checks each registered file's last-modified time and length every
 * 250 ms and runs that file's task when either value differs from the last one seen. All checks
 * run on a single daemon thread, which is created on the first registration and thrown away by
 * shutdown, so a later registration starts a new one. Each file's scheduled check is kept in a
 * map, which removal uses to cancel it.
 */
package de.syvalio.util.singleinstance;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Watches files by polling their time stamp and size on one daemon thread and runs a task when
 * one changed.
 */
public final class FileMonitor {

	private static final FileMonitor INSTANCE = new FileMonitor();
	private static final long PERIOD_MS = 250;

	private final Map<File, ScheduledFuture<?>> watched = new ConcurrentHashMap<>();
	/**
	 * Created and cleared only inside the synchronized methods, so at most one executor exists at
	 * a time.
	 */
	private volatile ScheduledExecutorService executor;

	private FileMonitor() {
	}

	public static FileMonitor getInstance() {
		return INSTANCE;
	}

	public synchronized void addFileChangeListener(File file, Runnable onChange) {
		if (executor == null) {
			executor = Executors.newSingleThreadScheduledExecutor(r -> {
				Thread t = new Thread(r, "FileMonitor");
				t.setDaemon(true);
				return t;
			});
		}
		// The baseline is taken at registration, so a change made before this call is not
		// reported; the array lets the polling lambda update the values it compares against.
		long[] state = {file.lastModified(), file.length()};
		// With a fixed delay, the next check starts 250 ms after the previous one ends, so a slow
		// task delays later checks instead of overlapping them.
		watched.put(file, executor.scheduleWithFixedDelay(() -> {
			long modified = file.lastModified();
			long length = file.length();
			// File.lastModified and length both return 0 for a missing file, so deleting a watched
			// file counts as a change.
			if (modified != state[0] || length != state[1]) {
				state[0] = modified;
				state[1] = length;
				onChange.run();
			}
		}, PERIOD_MS, PERIOD_MS, TimeUnit.MILLISECONDS));
	}

	public void removeFileChangeListener(File file) {
		ScheduledFuture<?> future = watched.remove(file);
		if (future != null) {
			// cancel(false) lets a check that is already running finish, including its task.
			future.cancel(false);
		}
	}

	/**
	 * Stops watching all files.
	 */
	public synchronized void shutdown() {
		// shutdownNow stops every scheduled check at once, so the futures are dropped without
		// being cancelled one by one.
		watched.clear();
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}
}
