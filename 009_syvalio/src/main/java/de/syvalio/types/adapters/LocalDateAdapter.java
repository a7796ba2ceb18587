package de.syvalio.types.adapters;

import java.time.LocalDate;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Dates as ISO text (2024-10-01); a date time is cut to its date.
 */
public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

	@Override
	public LocalDate unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
	}

	@Override
	public String marshal(LocalDate v) {
		return v == null ? null : v.toString();
	}
}
