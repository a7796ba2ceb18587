/*
 * Converts climate-maximum dates between XML text and LocalDate and always writes ISO text. Any
 * text containing a dot is read day first, so "3.7.2021" becomes 2021-07-03; blank text gives
 * null.
 */
package de.syvalio.types.adapters;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * The date of a climate maximum as ISO date; reads also "d.M.yyyy".
 */
public class ClimateMaxDateAdapter extends XmlAdapter<String, LocalDate> {

	private static final DateTimeFormatter DOTTED = DateTimeFormatter.ofPattern("d.M.yyyy");

	@Override
	public LocalDate unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		return s.contains(".") ? LocalDate.parse(s, DOTTED) : LocalDate.parse(s);
	}

	@Override
	public String marshal(LocalDate v) {
		return v == null ? null : v.toString();
	}
}
