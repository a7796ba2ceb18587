/*
 * Maps an air change boundary to the integer code used in XML through the nested adapter. of()
 * returns EXTERIOR only for 0 and INTERIOR for any other value. So an unknown code such as 5
 * becomes INTERIOR and is written back as 1.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(AirChangeBoundary.IntegerAdapter.class)
public enum AirChangeBoundary {
	EXTERIOR(0), INTERIOR(1);

	private final int id;

	private AirChangeBoundary(final int id) {
		this.id = id;
	}

	public int id() {
		return id;
	}

	public static AirChangeBoundary of(final int id) {
		return switch (id) {
			case 0 -> EXTERIOR;
			default -> INTERIOR;
		};
	}

	static class IntegerAdapter extends XmlAdapter<Integer, AirChangeBoundary> {

		@Override
		public AirChangeBoundary unmarshal(final Integer v) throws Exception {
			return AirChangeBoundary.of(v);
		}

		@Override
		public Integer marshal(final AirChangeBoundary v) throws Exception {
			return v.id();
		}
	}
}
