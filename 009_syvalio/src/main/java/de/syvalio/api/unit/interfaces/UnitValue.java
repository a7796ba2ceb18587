package de.syvalio.api.unit.interfaces;

import de.syvalio.api.unit.SystemUnits;

import java.io.Serializable;
import java.text.NumberFormat;

import org.jetbrains.annotations.NotNull;

/**
 * A value that can be read and written in either SystemUnits.
 */
public interface UnitValue extends Description, Serializable {

	/**
	 * @return The value converted into the selected unit short name
	 */
	@NotNull
	Number getValue(SystemUnits system);

	/**
	 * Safe to unbox because getValue is declared non-null.
	 */
	default double getDouble(SystemUnits system) {
		return getValue(system).doubleValue();
	}

	@NotNull
	String getValue(SystemUnits system, NumberFormat format);

	/**
	 * Imports a value which should be written in the <u>selected</u> system. Does _not_ automatically convert the value to the non-selected system.
	 *
	 * @param number the value to be used
	 * @param system the system to be used
	 */
	void setValue(@NotNull Number number, SystemUnits system);

	/**
	 * Imports a value which should be written in the <u>selected</u> system. Does _not_ automatically convert the value to the non-selected system.
	 *
	 * @param value  the value to be used
	 * @param system the system to be used
	 * @apiNote the String can be either in US- or Local-Locale (Doubles like 1,2 are allowed)
	 */
	void setValue(@NotNull String value, SystemUnits system);

	void setConverterOverride(Converter override);

	/**
	 * Sets the value and immediately converts it to the new system.
	 *
	 * @param value      the value to be set
	 * @param oldSystem  the old system
	 * @param newSystem  the new system
	 * @param textFormat the format in which the value was stored before changing the system
	 * @return the converted value as a formated String
	 * @apiNote the String can be either in US- or Local-Locale (Doubles like 1,2 are allowed)
	 */
	String setAndGet(@NotNull String value, SystemUnits oldSystem, SystemUnits newSystem, NumberFormat textFormat);

	/**
	 * Number variant of setAndGet. It sets the value in oldSystem and returns it in newSystem,
	 * with no formatting.
	 */
	Number setAndGet(@NotNull Number value, SystemUnits oldSystem, SystemUnits newSystem);

	/**
	 * The return type narrows Object.clone() and drops its checked exception.
	 */
	UnitValue clone();
}
