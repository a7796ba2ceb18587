/*
 * Checks Temperature conversion both ways: 20 given as text reads as 68 °F in IP units, and 212
 * set in IP reads back as 100 in SI.
 */
package de.syvalio.unit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syvalio.api.unit.SystemUnits;

import org.junit.jupiter.api.Test;

class TemperatureTest {

	@Test
	void convertsBetweenCelsiusAndFahrenheit() {
		Temperature temperature = new Temperature("20");
		assertEquals(68.0, temperature.getDouble(SystemUnits.IP), 1e-9);

		temperature.setValue(212, SystemUnits.IP);
		assertEquals(100.0, temperature.getDouble(SystemUnits.SI), 1e-9);
		assertEquals("\u00B0F", temperature.getSymbol(SystemUnits.IP));
	}
}
