package de.syvalio.types.adapters;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Date times as ISO text without fractions (2024-10-01T00:00:00); a date alone reads as its start.
 */
public class LocalDateTimeAdapter extends XmlAdapter<String, LocalDateTime> {

	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	static LocalDateTime parse(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		return s.length() <= 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s);
	}

	@Override
	public LocalDateTime unmarshal(String v) {
		return parse(v);
	}

	@Override
	public String marshal(LocalDateTime v) {
		return v == null ? null : v.format(FORMAT);
	}

	/**
	 * The abort date of a calculation: empty text means the calculation was not aborted.
	 */
	public static class Abort extends LocalDateTimeAdapter {
		@Override
		public String marshal(LocalDateTime v) {
			return v == null ? "" : super.marshal(v);
		}
	}

	/**
	 * A date written in the date time form, read back as its date.
	 */
	public static class DateOnly extends XmlAdapter<String, LocalDate> {
		@Override
		public LocalDate unmarshal(String v) {
			LocalDateTime dateTime = parse(v);
			return dateTime == null ? null : dateTime.toLocalDate();
		}

		@Override
		public String marshal(LocalDate v) {
			return v == null ? null : v.atStartOfDay().format(FORMAT);
		}
	}
}
