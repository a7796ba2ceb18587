/*
 * Checks that a case and a climate keep their values through Java serialization. The copy helper
 * writes an object into a byte array with an ObjectOutputStream and reads it back with an
 * ObjectInputStream. Each test then compares the fresh object's fields with what it set.
 */
package de.syvalio.types.wufi1d;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class SerializationTest {

	@SuppressWarnings("unchecked")
	private static <T> T copy(T object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (T) in.readObject();
		}
	}

	@Test
	void aCaseKeepsItsValuesThroughSerialization() throws Exception {
		CaseType caseType = new CaseType();
		caseType.setName("wall");
		caseType.setIsActive(true);
		caseType.setCaseId(7);
		caseType.setColor(Color.RED);

		CaseType read = copy(caseType);
		assertEquals("wall", read.getName());
		assertEquals(true, read.getIsActive());
		assertEquals(7, read.getCaseId());
		// The test never sets the UUID; whatever value the case holds must come back unchanged.
		assertEquals(caseType.getCaseUUID(), read.getCaseUUID());
		assertEquals(Color.RED, read.getColor());
	}

	@Test
	void aClimateKeepsItsValuesThroughSerialization() throws Exception {
		DefaultClimateType<ScalarType> climate = new DefaultClimateType<>();
		climate.setClimateFileName("holzkirchen.wac");
		climate.setMapX(12);
		climate.setWTAIsTempConstant(true);
		// Text, a number, a boolean and a LocalDate are set, so each kind of field is read back.
		climate.setWTATempMaxDate(LocalDate.of(2024, 7, 1));

		DefaultClimateType<ScalarType> read = copy(climate);
		assertEquals("holzkirchen.wac", read.getClimateFileName());
		assertEquals(12, read.getMapX());
		assertEquals(true, read.getWTAIsTempConstant());
		assertEquals(LocalDate.of(2024, 7, 1), read.getWTATempMaxDate());
	}
}
