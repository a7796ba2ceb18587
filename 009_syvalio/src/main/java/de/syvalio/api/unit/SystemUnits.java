/*
 * Names two unit systems, SI with id 0 and IP with id 1, and converts them for XML binding. The
 * type-level annotation makes StringAdapter the default, which writes the constant name;
 * IntegerAdapter writes the numeric id and must be selected where it is used.
 */
package de.syvalio.api.unit;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(SystemUnits.StringAdapter.class)
public enum SystemUnits {
	/**
	 * SI-Units
	 */
	SI(0),
	/**
	 * Imperial units
	 */
	IP(1);

	private final int id;

	SystemUnits(int id) {
		this.id = id;
	}

	public int id() {
		return id;
	}

	/**
	 * Any id other than 0 or 1 throws IllegalArgumentException.
	 */
	public static SystemUnits of(int id) {
		switch (id) {
			case 0:
				return SI;
			case 1:
				return IP;
			default:
				throw new IllegalArgumentException("no Unit found for id " + id);
		}
	}

	/**
	 * for de-/serialization
	 */
	public static class StringAdapter extends XmlAdapter<String, SystemUnits> {
		@Override
		public String marshal(SystemUnits systemUnits) throws Exception {
			return systemUnits.name();
		}

		@Override
		public SystemUnits unmarshal(String id) throws Exception {
			// valueOf is case-sensitive and throws IllegalArgumentException for any text other
			// than "SI" or "IP".
			return SystemUnits.valueOf(id);
		}
	}

	/**
	 * for de-/serialization
	 */
	public static class IntegerAdapter extends XmlAdapter<Integer, SystemUnits> {
		@Override
		public Integer marshal(SystemUnits systemUnits) throws Exception {
			return systemUnits.id;
		}

		@Override
		public SystemUnits unmarshal(Integer id) throws Exception {
			return SystemUnits.of(id);
		}
	}
}
