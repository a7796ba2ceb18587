/*
 * Runs work on the Swing event dispatch thread or the JavaFX application thread. If the caller is
 * already on that thread, the work runs inline; otherwise it is passed to an executor such as
 * invokeLater, invokeAndWait or Platform.runLater. All public methods lead into the four generic
 * invokeOnThread helpers, which take the thread check as a Supplier. The Callable variants wrap
 * the work in a FutureTask and return it, so results and exceptions from the callable are read
 * through get() rather than thrown at the call. The FX wait methods block on that task's get().
 */
package de.syvalio.util;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Supplier;

import javafx.application.Platform;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EdtUtilities {

	private static final Logger logger = LoggerFactory.getLogger(EdtUtilities.class);

	private EdtUtilities() {}

	public static void invokeOnEdtOrWait(Runnable runnable) {
		try {
			// Running inline when already on the EDT matters, because SwingUtilities.invokeAndWait
			// throws an Error if called from the EDT itself. Interrupts and exceptions raised by
			// the runnable on the EDT are logged and not passed on to the caller.
			invokeOnThreadOrThrowableExecutor(SwingUtilities::isEventDispatchThread, runnable, SwingUtilities::invokeAndWait);
		} catch (InterruptedException | InvocationTargetException e) {
			logger.error(e.getMessage(), e);
		}
	}

	public static void invokeOnEdtOrLater(Runnable runnable) {
		invokeOnEdtOrExecutor(runnable, SwingUtilities::invokeLater);
	}

	public static void invokeOnEdtOrExecutor(Runnable runnable, Executor executor) {
		invokeOnThreadOrExecutor(SwingUtilities::isEventDispatchThread, runnable, executor);
	}

	public static <V> FutureTask<V> invokeOnEdtOrWait(Callable<V> callable) throws InvocationTargetException, InterruptedException {
		// The FutureTask captures any failure inside the callable, so invokeAndWait completes
		// normally. The failure shows up only as an ExecutionException from get().
		return invokeOnThreadOrThrowableExecutor(SwingUtilities::isEventDispatchThread, callable, SwingUtilities::invokeAndWait);
	}

	public static <V> FutureTask<V> invokeOnEdtOrLater(Callable<V> callable) {
		return invokeOnEdtOrExecutor(callable, SwingUtilities::invokeLater);
	}

	public static <V> FutureTask<V> invokeOnEdtOrExecutor(Callable<V> callable, Executor executor) {
		return invokeOnThreadOrExecutor(SwingUtilities::isEventDispatchThread, callable, executor);
	}

	public static void invokeOnFxOrWait(Runnable runnable) {
		// JavaFX has no invokeAndWait, so the runnable is wrapped in a callable that returns null,
		// giving a FutureTask that can be waited on.
		var future = invokeOnThreadOrExecutor(Platform::isFxApplicationThread, () -> {
			runnable.run();
			return null;
		}, Platform::runLater);
		try {
			// This blocks until the FX thread has run the task. If the caller is on the FX thread,
			// the task has already run inline and this returns at once. Failures are only logged.
			future.get();
		} catch (InterruptedException | ExecutionException e) {
			logger.error(e.getMessage(), e);
		}
	}

	public static <V> V invokeOnFxOrWait(Callable<V> callable) {
		var future = invokeOnFxOrLater(callable);
		try {
			return future.get();
		} catch (InterruptedException | ExecutionException e) {
			logger.error(e.getMessage(), e);
			// Unlike the Runnable variant, this passes failures to the caller, wrapped in a
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}

	public static void invokeOnFxOrLater(Runnable runnable) {
		invokeOnFxOrExecutor(runnable, Platform::runLater);
	}

	public static <V> FutureTask<V> invokeOnFxOrLater(Callable<V> callable) {
		return invokeOnThreadOrExecutor(Platform::isFxApplicationThread, callable, Platform::runLater);
	}

	public static void invokeOnFxOrExecutor(Runnable runnable, Executor executor) {
		invokeOnThreadOrExecutor(Platform::isFxApplicationThread, runnable, executor);
	}



	public static void invokeOnThreadOrExecutor(Supplier<Boolean> checkMethod, Runnable runnable, Executor executor) {
		if (checkMethod.get()) {
			runnable.run();
		} else {
			executor.execute(runnable);
		}
	}

	/**
	 * The task is returned whether it ran inline or was queued, so callers handle both paths the
	 * same way. With a later-running executor, the task may not have finished yet.
	 */
	public static <V> FutureTask<V> invokeOnThreadOrExecutor(Supplier<Boolean> checkMethod, Callable<V> callable, Executor executor) {
		var task = new FutureTask<>(callable);
		if (checkMethod.get()) {
			task.run();
		} else {
			executor.execute(task);
		}
		return task;
	}

	public static void invokeOnThreadOrThrowableExecutor(Supplier<Boolean> checkMethod, Runnable runnable, ThrowableExecutor throwableExecutor) throws InvocationTargetException, InterruptedException {
		if (checkMethod.get()) {
			runnable.run();
		} else {
			throwableExecutor.execute(runnable);
		}
	}

	public static <V> FutureTask<V> invokeOnThreadOrThrowableExecutor(Supplier<Boolean> checkMethod, Callable<V> callable, ThrowableExecutor throwableExecutor) throws InvocationTargetException, InterruptedException {
		var task = new FutureTask<>(callable);
		if (checkMethod.get()) {
			task.run();
		} else {
			throwableExecutor.execute(task);
		}
		return task;
	}

	/**
	 * This lets SwingUtilities::invokeAndWait, which throws checked exceptions, be passed where a
	 * plain Executor cannot be used.
	 */
	public interface ThrowableExecutor {
		void execute(Runnable runnable) throws InvocationTargetException, InterruptedException;
	}
}
