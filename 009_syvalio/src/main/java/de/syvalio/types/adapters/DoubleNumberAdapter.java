package de.syvalio.types.adapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Numbers written with a decimal point; reads a decimal comma too.
 */
public class DoubleNumberAdapter extends XmlAdapter<String, Double> {

	@Override
	public Double unmarshal(String v) {
		if (v == null || v.isBlank()) {
			return null;
		}
		return Double.valueOf(v.trim().replace(',', '.'));
	}

	@Override
	public String marshal(Double v) {
		return v == null ? null : Double.toString(v);
	}
}
