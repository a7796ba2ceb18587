package com.pelnetix.booster.controlPanel;

/**
 * Formats an exception with its stack trace for the log.
 */
public final class ExceptionFormatter {

	private ExceptionFormatter() {
	}

	public static String format(Throwable ex) {
		return StackTraces.format(ex);
	}
}
