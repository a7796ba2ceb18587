/*
 * Defines a dimensionless cloud index whose single unit is Default.NONE, defaulting to the SI
 * system.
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
public class CloudIndex extends GuiUnitValue<CloudIndex>
{
	public CloudIndex(@NotNull final String value)
	{
		this(value, SystemUnits.SI);
	}

	public CloudIndex(@NotNull final String value, final SystemUnits systemUnit)
	{
		// Uses the parent overload that takes a single identifier string, "cloudIndex", after the
		// unit and the system.
		super(value, new Unit.Builder<>(Default.NONE).build(), systemUnit, "cloudIndex");
	}

}
