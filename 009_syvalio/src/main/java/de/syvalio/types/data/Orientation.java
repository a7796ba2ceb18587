package de.syvalio.types.data;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The eight main orientations of a component, by azimuth in degrees clockwise from north.
 */
@XmlJavaTypeAdapter(Orientation.IntegerAdapter.class)
public enum Orientation {
	NORTH(0),
	NORTH_EAST(45),
	EAST(90),
	SOUTH_EAST(135),
	SOUTH(180),
	SOUTH_WEST(225),
	WEST(270),
	NORTH_WEST(315);

	private final int degree;

	Orientation(int degree) {
		this.degree = degree;
	}

	public int getDegree() {
		return degree;
	}

	public int id() {
		return ordinal();
	}

	/**
	 * @throws IllegalArgumentException if the azimuth (taken modulo 360) is none of the eight
	 */
	public static Orientation getByAzimuth(int azimuth) {
		int a = Math.floorMod(azimuth, 360);
		for (Orientation o : values()) {
			if (o.degree == a) {
				return o;
			}
		}
		throw new IllegalArgumentException("no orientation for azimuth " + azimuth);
	}

	public static Orientation of(int id) {
		return id >= 0 && id < values().length ? values()[id] : SOUTH;
	}

	static class IntegerAdapter extends XmlAdapter<Integer, Orientation> {
		@Override
		public Orientation unmarshal(Integer id) {
			return Orientation.of(id);
		}

		@Override
		public Integer marshal(Orientation orientation) {
			return orientation.id();
		}
	}
}
