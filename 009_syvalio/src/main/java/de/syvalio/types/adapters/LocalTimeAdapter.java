package de.syvalio.types.adapters;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Times of day as ISO text (13:30:00); a date time is cut to its time.
 */
public class LocalTimeAdapter extends XmlAdapter<String, LocalTime> {

	@Override
	public LocalTime unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		int t = s.indexOf('T');
		return LocalTime.parse(t >= 0 ? s.substring(t + 1) : s);
	}

	@Override
	public String marshal(LocalTime v) {
		return v == null ? null : v.withNano(0).format(DateTimeFormatter.ISO_LOCAL_TIME);
	}
}
