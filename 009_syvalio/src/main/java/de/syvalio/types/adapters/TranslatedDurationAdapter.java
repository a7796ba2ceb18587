/*
 * Converts Durations to and from XML clock text, giving null for blank input and passing ISO text
 * starting with P or -P to Duration.parse.
 */
package de.syvalio.types.adapters;

import java.time.Duration;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Durations as hours, minutes and seconds (1:02:03); reads ISO durations (PT1H2M3S) too.
 */
public class TranslatedDurationAdapter extends XmlAdapter<String, Duration> {

	@Override
	public Duration unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		if (s.startsWith("P") || s.startsWith("-P")) {
			return Duration.parse(s);
		}
		// Each colon-separated part multiplies the running total by 60 before adding, so "1:02:03"
		// is 3723 seconds and "90" alone is 90 seconds.
		String[] parts = s.split(":");
		long seconds = 0;
		for (String part : parts) {
			seconds = seconds * 60 + Long.parseLong(part.trim());
		}
		return Duration.ofSeconds(seconds);
	}

	@Override
	public String marshal(Duration v) {
		if (v == null) {
			return null;
		}
		long s = v.getSeconds();
		// Hours do not wrap at 24 and fractions of a second are dropped; 3723 seconds prints
		// "1:02:03".
		return "%d:%02d:%02d".formatted(s / 3600, s / 60 % 60, s % 60);
	}
}
