/*
 * Recomputes the library's static IS_OS_WINDOWS_6_OR_LATER flag through reflection. The flag
 * becomes true only when os.name starts with "Windows" and os.version starts with "6." or "10.".
 */
package de.syvalio.gui.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Patches the JGoodies Looks to {@code isVistaOrLater} on Windows 10 systems.
 *
 */
public final class JGoodiesPatcher {
	private static final Logger logger = LoggerFactory.getLogger(JGoodiesPatcher.class);

	private JGoodiesPatcher() {
	}

	public static void looks() {
		try {
			final Class<?> systemUtilsClass = Class.forName("com.jgoodies.common.base.SystemUtils");
			final Field windows6OrLaterField = systemUtilsClass.getDeclaredField("IS_OS_WINDOWS_6_OR_LATER");
			windows6OrLaterField.setAccessible(true);
			final Field modifiersField = Field.class.getDeclaredField("modifiers");
			modifiersField.setAccessible(true);
			// Clearing the FINAL bit in the Field's modifiers is what lets the later set call
			// write the static final field.
			modifiersField.setInt(windows6OrLaterField, windows6OrLaterField.getModifiers() & ~Modifier.FINAL);
			final String osVersionString = System.getProperty("os.version", "");
			// For example, "10.0" and "6.1" give true, while "5.1" gives false.
			final boolean isVistaOrLater = osVersionString.startsWith("6.") || osVersionString.startsWith("10.");
			windows6OrLaterField.set(null, System.getProperty("os.name", "").startsWith("Windows") && isVistaOrLater);
		} catch (final NoSuchFieldException | IllegalAccessException | ClassNotFoundException me) {
			// A failed class or field lookup or access is only logged, so the flag keeps its prior
			// value.
			logger.error(me.getMessage(), me);
		}
	}
}
