package de.syvalio.api.unit.interfaces;

import de.syvalio.api.unit.SystemUnits;

import org.jetbrains.annotations.NotNull;

/**
 * Anything that can name its unit symbol in a system of units.
 */
public interface Description {

	@NotNull
	String getSymbol(SystemUnits system);
}
