/*
 * Checks the XML adapters for dates and times, both through a JAXB round trip of a time profile
 * and by calling the adapters directly.
 */
package de.syvalio.types.adapters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvalio.types.wufi1d.TimeProfileType;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class LocalDateTimeAdapterTest {

	@Test
	void aTimeProfileSurvivesJaxb() throws Exception {
		TimeProfileType profile = new TimeProfileType();
		profile.setDate(LocalDateTime.of(2026, 10, 1, 6, 30));
		profile.setTime(LocalTime.of(13, 45));

		JAXBContext context = JAXBContext.newInstance(TimeProfileType.class);
		StringWriter xml = new StringWriter();
		// Wrapping the profile in a JAXBElement named TimeProfile makes marshalling independent of
		// any root annotation; the date must be written in ISO form with its seconds.
		context.createMarshaller().marshal(new JAXBElement<>(new QName("TimeProfile"), TimeProfileType.class, profile), xml);
		assertTrue(xml.toString().contains("<Date>2026-10-01T06:30:00</Date>"), xml.toString());

		// Unmarshalling with the declared type reads the same element back, and both date and time
		// must equal the originals.
		TimeProfileType back = context.createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml.toString())), TimeProfileType.class).getValue();
		assertEquals(profile.getDate(), back.getDate());
		assertEquals(profile.getTime(), back.getTime());
	}

	@Test
	void aDateAloneReadsAsItsStartAndEmptyAsNoDate() {
		// A plain date reads as its midnight; the Abort variant maps the empty string to null and
		// null to the empty string; DateOnly drops the time of day.
		assertEquals(LocalDateTime.of(2026, 3, 1, 0, 0), new LocalDateTimeAdapter().unmarshal("2026-03-01"));
		assertEquals(null, new LocalDateTimeAdapter.Abort().unmarshal(""));
		assertEquals("", new LocalDateTimeAdapter.Abort().marshal(null));
		assertEquals(LocalDate.of(2026, 3, 1), new LocalDateTimeAdapter.DateOnly().unmarshal("2026-03-01T12:00:00"));
	}

	@Test
	void aTimeOnTheMinuteIsWrittenWithItsSeconds() {
		// 13:45 must be written as "13:45:00", whereas LocalTime.toString alone would give
		// "13:45".
		assertEquals("13:45:00", new LocalTimeAdapter().marshal(LocalTime.of(13, 45)));
	}
}
