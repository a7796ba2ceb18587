/*
 * Maps the air tightness class to its integer XML code through the nested adapter. Codes 1 to 3
 * select classes A to C. Every other code, such as 9 or -1, falls back to USER_DEFINED and is
 * written back as 0.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(AirTightnessClass.IntegerAdapter.class)
public enum AirTightnessClass {
	USER_DEFINED(0), CLASS_A(1), CLASS_B(2), CLASS_C(3);

	private final int id;

	private AirTightnessClass(final int id) {
		this.id = id;
	}

	public int id() {
		return id;
	}

	public static AirTightnessClass of(final int id) {
		return switch (id) {
			case 1 -> CLASS_A;
			case 2 -> CLASS_B;
			case 3 -> CLASS_C;
			default -> USER_DEFINED;
		};
	}

	static class IntegerAdapter extends XmlAdapter<Integer, AirTightnessClass> {

		@Override
		public AirTightnessClass unmarshal(final Integer v) throws Exception {
			return AirTightnessClass.of(v);
		}

		@Override
		public Integer marshal(final AirTightnessClass v) throws Exception {
			return v.id();
		}
	}
}
