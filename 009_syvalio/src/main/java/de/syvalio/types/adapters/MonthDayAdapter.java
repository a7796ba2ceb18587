/*
 * Converts MonthDay values to and from XML text, writing the ISO form and giving null for blank
 * input.
 */
package de.syvalio.types.adapters;

import java.time.MonthDay;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * A day of the year as ISO text (--07-15); reads also "d.M.".
 */
public class MonthDayAdapter extends XmlAdapter<String, MonthDay> {

	@Override
	public MonthDay unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		if (s.startsWith("--")) {
			return MonthDay.parse(s);
		}
		// Dotted text is day first: "15.7." splits into "15" and "7", which gives 15 July.
		String[] parts = s.split("\\.");
		return MonthDay.of(Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[0].trim()));
	}

	@Override
	public String marshal(MonthDay v) {
		return v == null ? null : v.toString();
	}
}
