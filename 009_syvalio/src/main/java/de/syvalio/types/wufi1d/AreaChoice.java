/*
 * Maps the area choice to its integer XML code through the nested adapter. of() returns RIGHT for
 * 1 and VARIABLE for 2. Every other code falls back to LEFT, so 4 is written back as 0.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(AreaChoice.IntegerAdapter.class)
public enum AreaChoice {
	LEFT(0), RIGHT(1), VARIABLE(2);

	private final int id;

	private AreaChoice(final int id) {
		this.id = id;
	}

	public int id() {
		return id;
	}

	public static AreaChoice of(final int id) {
		return switch (id) {
			case 1 -> RIGHT;
			case 2 -> VARIABLE;
			default -> LEFT;
		};
	}

	static class IntegerAdapter extends XmlAdapter<Integer, AreaChoice> {

		@Override
		public AreaChoice unmarshal(final Integer v) throws Exception {
			return AreaChoice.of(v);
		}

		@Override
		public Integer marshal(final AreaChoice v) throws Exception {
			return v.id();
		}
	}
}
