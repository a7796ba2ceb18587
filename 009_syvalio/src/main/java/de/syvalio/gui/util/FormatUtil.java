/*
 * Supplies per-thread DecimalFormats that print latitude and longitude with translated
 * cardinal-direction suffixes. A static counter is bumped on each Translator locale change;
 * getInstance compares it with the thread's seen value and re-applies translated patterns when
 * they differ, so a thread catches up on its next call.
 */
package de.syvalio.gui.util;

import de.syvalio.gui.translation.Translator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.atomic.AtomicInteger;

public class FormatUtil {
	private static final AtomicInteger localeVersion = new AtomicInteger();

	static {
		Translator.localeProperty().addListener((observable, oldValue, newValue) -> localeVersion.incrementAndGet());
	}

	private int seenLocaleVersion = localeVersion.get();

	/**
	 * The second subpattern serves negatives, so -12.5 prints as 12.50 followed by the south word
	 * and no minus sign; after a locale change the patterns use 0.## and the same value prints as
	 * 12.5.
	 */
	private final DecimalFormat latitude = new DecimalFormat("0.00 " + translate("cardinal.direction.north") + ";0.00 "
			+ translate("cardinal.direction.south"));

	private final DecimalFormat longitude = new DecimalFormat("0.00 " + translate("cardinal.direction.east") + ";0.00 "
			+ translate("cardinal.direction.west"));

	private static final ThreadLocal<FormatUtil> instance = ThreadLocal.withInitial(FormatUtil::new);

	private FormatUtil() {
	}

	private static FormatUtil getInstance() {
		FormatUtil formatUtil = instance.get();
		int version = localeVersion.get();
		if (formatUtil.seenLocaleVersion != version) {
			formatUtil.seenLocaleVersion = version;
			formatUtil.localeChanged();
		}
		return formatUtil;
	}

	public static NumberFormat longitude() {
		return getInstance().longitude;
	}

	public static NumberFormat latitude() {
		return getInstance().latitude;
	}

	private void localeChanged() {
		latitude.applyPattern("0.## " + translate("cardinal.direction.north") + ";0.## "
				+ translate("cardinal.direction.south"));
		longitude.applyPattern("0.## " + translate("cardinal.direction.east") + ";0.## "
				+ translate("cardinal.direction.west"));
	}

	private String translate(String s) {
		// Dots are removed because a dot inside a DecimalFormat pattern is read as a decimal
		// separator.
		return Translator.translate(s).replace(".", "");
	}
}
