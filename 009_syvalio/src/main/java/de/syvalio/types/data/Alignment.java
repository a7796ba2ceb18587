/*
 * Maps alignments to XML integers by their declaration order, so reordering the constants changes
 * what stored ids mean.
 */
package de.syvalio.types.data;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * How an initial profile read from a file is laid onto the component.
 */
@XmlJavaTypeAdapter(Alignment.IntegerAdapter.class)
public enum Alignment {
	NONE,
	LEFT,
	RIGHT;

	public int id() {
		return ordinal();
	}

	public static Alignment of(int id) {
		// Any id outside 1 to 2 falls back to NONE: of(5) is NONE and of(2) is RIGHT.
		return id > 0 && id < values().length ? values()[id] : NONE;
	}

	static class IntegerAdapter extends XmlAdapter<Integer, Alignment> {
		@Override
		public Alignment unmarshal(Integer id) {
			return Alignment.of(id);
		}

		@Override
		public Integer marshal(Alignment alignment) {
			return alignment.id();
		}
	}
}
