/*
 * Maps the air change source to its integer XML code through the nested adapter. of() returns
 * FROM_FILE only for 1 and CONSTANT for any other value. So a code of 7 reads as CONSTANT and is
 * written back as 0.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(AirChangeType.IntegerAdapter.class)
public enum AirChangeType {
	CONSTANT(0), FROM_FILE(1);

	private final int id;

	private AirChangeType(final int id) {
		this.id = id;
	}

	public int id() {
		return id;
	}

	public static AirChangeType of(final int id) {
		return switch (id) {
			case 1 -> FROM_FILE;
			default -> CONSTANT;
		};
	}

	static class IntegerAdapter extends XmlAdapter<Integer, AirChangeType> {

		@Override
		public AirChangeType unmarshal(final Integer v) throws Exception {
			return AirChangeType.of(v);
		}

		@Override
		public Integer marshal(final AirChangeType v) throws Exception {
			return v.id();
		}
	}
}
