/*
 * Length value in metres, shown in inches for IP and registered under the "sdValue" key. A new
 * Unit is built for every instance rather than a shared static one.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Length;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class SdValue extends GuiUnitValue<SdValue> {

	@Serial
	private static final long serialVersionUID = 3400481540501771512L;

	public SdValue(@NotNull String value) {
    	this(value, SystemUnits.SI);
	}
	
	public SdValue(@NotNull String value, SystemUnits units) {
		super(value, new Unit.Builder<>(Length.METER).unitIP(Length.INCH).build(), units, "sdValue");
	}
}
