/*
 * Converts Booleans to and from XML text. Blank text maps to null, while any other text not
 * matched below, such as "0", "no" or "maybe", reads as false; writing gives "true" or "false".
 */
package de.syvalio.types.adapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Booleans as "true"/"false"; reads also "1"/"0", "-1" and "yes"/"no" in any case.
 */
public class BooleanAdapter extends XmlAdapter<String, Boolean> {

	@Override
	public Boolean unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		return s.equalsIgnoreCase("true") || s.equals("1") || s.equals("-1") || s.equalsIgnoreCase("yes");
	}

	@Override
	public String marshal(Boolean v) {
		return v == null ? null : v.toString();
	}
}
