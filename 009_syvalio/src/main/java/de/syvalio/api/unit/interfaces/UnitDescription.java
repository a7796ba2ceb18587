package de.syvalio.api.unit.interfaces;

import de.syvalio.api.unit.SystemUnits;

import org.jetbrains.annotations.NotNull;

/**
 * This interface simplifies the transfer between SI and Imperial Units of values stored as a {@link de.syvalio.api.unit.interfaces.UnitValue}
 *
 * @see UnitValue
 */
public interface UnitDescription extends Description {
	/**
	 * Get the long name of this value: <br>
	 * "Porosity [-]"
	 *
	 * @return long name of value
	 */
	@NotNull
	String getLongName(SystemUnits system);

	/**
	 * Get the short name of this value <br>
	 * "-"
	 *
	 * @param system the selected {@link de.syvalio.api.unit.SystemUnits}
	 * @return short name of value
	 */
	@NotNull
	String getShortName(SystemUnits system);

	/**
	 * Converts the given {@code factorOrValue} from SI to Imperial, depending on {@code inverse}.
	 *
	 * @param factorOrValue the value that should be converted
	 * @param inverse       true -> convert SI to IP
	 *                      false -> convert IP to SI
	 * @return the converted value
	 */
	double convert(double factorOrValue, boolean inverse);
}
