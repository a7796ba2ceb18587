/*
 * Keeps one running instance per lock file. isAlreadyRunning either takes an exclusive lock and
 * starts watching the argument file, or finds the lock held, appends its own arguments there and
 * reports true. The lock holder drains the file on each change and passes every argument block to
 * every listener through the dispatcher. Both sides lock the argument file while touching it, so
 * appends and drains never interleave. close stops the watch and releases the lock; lockChannel
 * and lock carry that state between the two calls.
 */
package de.syvalio.util.singleinstance;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File-lock based implementation of SingleInstanceService. The first instance holds a lock on the
 * lock file and watches the argument file; a later instance appends its arguments there (one
 * line with their count, then one line each) and ends.
 */
public class FileLockSingleInstance implements SingleInstanceService {
	private static final Logger logger = LoggerFactory.getLogger(FileLockSingleInstance.class);

	private final File lockFile;
	private final File argFile;
	private final Consumer<Runnable> dispatcher;
	/**
	 * A concurrent queue lets listeners be added or removed while file-change callbacks iterate
	 * over them.
	 */
	private final Collection<SingleInstanceListener> listeners = new ConcurrentLinkedQueue<>();
	private FileChannel lockChannel;
	private FileLock lock;

	public FileLockSingleInstance(File lockFile, File argFile, Consumer<Runnable> dispatcher) {
		this.lockFile = lockFile;
		this.argFile = argFile;
		this.dispatcher = dispatcher;
	}

	public File getLockFile() {
		return lockFile;
	}

	public File getArgFile() {
		return argFile;
	}

	@Override
	public boolean isAlreadyRunning(String... args) {
		try {
			File parent = lockFile.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			// The channel stays open while this instance runs, because closing it would release
			// the lock.
			lockChannel = FileChannel.open(lockFile.toPath(), java.nio.file.StandardOpenOption.CREATE,
					java.nio.file.StandardOpenOption.WRITE);
			try {
				lock = lockChannel.tryLock();
			} catch (OverlappingFileLockException e) {
				lock = null;
			}
			if (lock == null) {
				lockChannel.close();
				lockChannel = null;
				// A null argument array is sent as zero arguments.
				sendArguments(args == null ? new String[0] : args);
				return true;
			}
			// stale arguments of an earlier run are dropped
			readArguments();
			FileMonitor.getInstance().addFileChangeListener(argFile, this::receiveArguments);
			return false;
		} catch (IOException e) {
			logger.error("Error locking {}: {}", lockFile, e.getMessage(), e);
			// Assume not running if the lock cannot be had for other reasons
			return false;
		}
	}

	@Override
	public void addListener(SingleInstanceListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(SingleInstanceListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void close() {
		FileMonitor.getInstance().removeFileChangeListener(argFile);
		try {
			if (lock != null) {
				lock.release();
			}
			if (lockChannel != null) {
				lockChannel.close();
			}
		} catch (IOException e) {
			logger.warn("Error releasing {}: {}", lockFile, e.getMessage(), e);
		}
		lock = null;
		lockChannel = null;
	}

	private void sendArguments(String[] args) throws IOException {
		// Arguments {"a.wufi", "-x"} become "2\na.wufi\n-x\n".
		StringBuilder message = new StringBuilder().append(args.length).append('\n');
		for (String arg : args) {
			message.append(arg).append('\n');
		}
		try (RandomAccessFile file = new RandomAccessFile(argFile, "rw");
				FileLock ignored = file.getChannel().lock()) {
			// Writing at the end keeps blocks from other instances that the holder has not yet
			// read.
			file.seek(file.length());
			file.write(message.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private void receiveArguments() {
		try {
			for (String[] args : readArguments()) {
				for (SingleInstanceListener listener : listeners) {
					// Each block reaches each listener as a separate task on the dispatcher, which
					// chooses the thread it runs on.
					dispatcher.accept(() -> listener.newActivation(args));
				}
			}
		} catch (IOException e) {
			logger.error("Error reading {}: {}", argFile, e.getMessage(), e);
		}
	}

	/**
	 * Takes all argument blocks from the argument file and empties it.
	 */
	private List<String[]> readArguments() throws IOException {
		List<String[]> result = new ArrayList<>();
		if (!argFile.exists()) {
			return result;
		}
		String content;
		try (RandomAccessFile file = new RandomAccessFile(argFile, "rw");
				FileLock ignored = file.getChannel().lock()) {
			ByteBuffer buffer = ByteBuffer.allocate((int) file.length());
			file.getChannel().read(buffer, 0);
			content = new String(buffer.array(), StandardCharsets.UTF_8);
			// The file is truncated under the same lock that read it, so each block is delivered
			// only once.
			file.setLength(0);
		}
		// With limit -1 the trailing empty string is kept, and the loop stops at the first empty
		// line, so "2\na\nb\n1\nc\n" yields {a, b} and {c}.
		String[] lines = content.split("\n", -1);
		int i = 0;
		while (i < lines.length && !lines[i].isEmpty()) {
			int count = Integer.parseInt(lines[i++].trim());
			String[] args = new String[count];
			// A count larger than the lines left leaves the remaining entries null.
			for (int k = 0; k < count && i < lines.length; k++) {
				args[k] = lines[i++];
			}
			result.add(args);
		}
		return result;
	}
}
