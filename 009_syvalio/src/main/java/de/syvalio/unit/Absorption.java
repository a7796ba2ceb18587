/*
 * Defines a dimensionless absorption value: a unit value whose only unit is Default.NONE,
 * defaulting to the SI system when no system is given.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class Absorption extends GuiUnitValue<Absorption>
{
	private static final long serialVersionUID = 8758628394744333310L;

	public Absorption(@NotNull final String value)
	{
		this(value, SystemUnits.SI);
	}

	public Absorption(@NotNull final String value, final SystemUnits systemUnit)
	{
		// Uses the parent overload that takes two identifier strings after the system, passing
		// "absorption" for both.
		super(value, new Unit.Builder<>(Default.NONE).build(), systemUnit, "absorption", "absorption");
	}
}
