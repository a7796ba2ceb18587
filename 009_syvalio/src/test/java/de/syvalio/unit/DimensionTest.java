/*
 * Checks that copying a value into a millimetre Dimension keeps millimetres as its unit: after
 * setValue with 254, it must convert to IP units exactly as a fresh 254 mm does.
 */
package de.syvalio.unit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.units.Prefix;

import org.junit.jupiter.api.Test;

class DimensionTest {

	@Test
	void aCopiedValueConvertsInItsOwnUnit() {
		Dimension millimetres = new Dimension("0", Prefix.MILLI);
		millimetres.setValue(new Dimension("254"));
		assertEquals(new Dimension("254", Prefix.MILLI).getDouble(SystemUnits.IP), millimetres.getDouble(SystemUnits.IP), 1e-9);
	}
}
