/*
 * Converts AWT colors to and from XML text, ignoring blank input. "#FF8000" and "16744448" read as
 * the same color; writing drops the alpha bits and prints six upper-case hex digits.
 */
package de.syvalio.types.adapters;

import java.awt.Color;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Colors as "#RRGGBB"; reads also a decimal RGB number.
 */
public class ColorAdapter extends XmlAdapter<String, Color> {

	@Override
	public Color unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		String s = v.trim();
		return s.startsWith("#") ? new Color(Integer.parseInt(s.substring(1), 16)) : new Color(Integer.parseInt(s));
	}

	@Override
	public String marshal(Color v) {
		return v == null ? null : "#%06X".formatted(v.getRGB() & 0xFFFFFF);
	}
}
