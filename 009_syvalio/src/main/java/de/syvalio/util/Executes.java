/*
 * Starts external commands and passes their merged stdout and stderr to a consumer function, or
 * starts them detached with all output discarded. The line-based overloads wrap the stream in a
 * reader using the platform default charset and then call executeAndConsumeStream. The emptyCase
 * overloads return that fallback value instead of throwing an IOException.
 */
package de.syvalio.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.function.Function;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

/**
 * helper to execute system commands
 */
public final class Executes {
	private Executes() {}

	public static <T> @Nullable T executeAndConsume(String[] command, Function<Stream<String>, T> consumer) throws IOException {
		return executeAndConsumeStream(command, stream -> {
			try (var reader = new BufferedReader(new InputStreamReader(stream, Charset.defaultCharset()))) {
				return consumer.apply(reader.lines());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
	}

	public static <T> T executeAndConsume(String[] command, Function<Stream<String>, T> consumer, T emptyCase) {
		return executeAndConsumeStream(command, stream -> {
			try (var reader = new BufferedReader(new InputStreamReader(stream, Charset.defaultCharset()))) {
				return consumer.apply(reader.lines());
			} catch (IOException e) {
				// Only an IOException from closing the reader reaches this catch. Read errors
				// inside lines() arrive as UncheckedIOException and propagate to the caller.
				return emptyCase;
			}
		}, emptyCase);
	}

	public static <T> @Nullable T executeAndConsumeStream(String[] command, Function<InputStream, T> consumer) throws IOException {
		var processBuilder = new ProcessBuilder(command);
		// Merging stderr into stdout leaves a single pipe to read.
		processBuilder.redirectErrorStream(true);

		var process = processBuilder.start();
		try (
			OutputStream os = process.getOutputStream(); // input to the process
			var is = process.getInputStream() // output of the process
		) {
			// Closing stdin first makes the command see end of input instead of waiting for it.
			os.close();
			return consumer.apply(is);
		} finally {
			// The process is killed as soon as the consumer returns or throws, so the consumer
			// must read everything it needs inside apply. A lazy Stream returned from
			// executeAndConsume has already been closed by then.
			process.destroyForcibly();
		}
	}

	public static <T> @Nullable T executeAndConsumeStream(String[] command, Function<InputStream, T> consumer, T emptyCase) {
		try {
			return executeAndConsumeStream(command, consumer);
		} catch (IOException e) {
			return emptyCase;
		}
	}

	public static void executeLongRunningTask(String[] command) throws IOException {
		// Discarding both outputs keeps the detached process from stalling on a full pipe. Nothing
		// waits for the process, and no handle to it is kept.
		new ProcessBuilder(command)
			.redirectOutput(ProcessBuilder.Redirect.DISCARD)
			.redirectError(ProcessBuilder.Redirect.DISCARD)
			.start();
	}

}
