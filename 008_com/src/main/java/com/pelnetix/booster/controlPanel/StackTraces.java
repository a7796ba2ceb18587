package com.pelnetix.booster.controlPanel;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Formats a throwable with its stack trace for the log.
 */
public final class StackTraces {

	private StackTraces() {
	}

	public static String format(Throwable ex) {
		StringWriter text = new StringWriter();
		ex.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
