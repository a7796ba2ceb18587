package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.IUnit;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.translation.Name;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Adds display names for the SI and imperial representations to a unit value.
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public abstract class GuiUnitValue<E extends GuiUnitValue<?>> extends CombinedUnitValue<E> implements IUnit {

	private static final long serialVersionUID = -7867587987531884571L;
	private final Name nameSI;
	private final Name nameIP;

	/**
	 * Creates a new Object
	 *
	 * @param value       The initial value
	 * @param unit        The Unit
	 * @param unit_system The UnitType 'SI' or 'IMPERIAL' for this object
	 * @param name        The name as translatable key of this value
	 */
	protected GuiUnitValue(@NotNull final String value, final Unit<?> unit, final SystemUnits unit_system, @NotNull final String name) {
		// The short-name key is the name key with ".short" appended, so "length" becomes
		// "length.short".
		this(value, unit, unit_system, name, name + ".short");
	}

	/**
	 * Creates a new Object
	 *
	 * @param value       The initial value
	 * @param unit        The Unit
	 * @param unit_system The UnitType 'SI' or 'IMPERIAL' for this object
	 * @param name        The name as translatable key of this value
	 * @param shortName   The short name of this value
	 */
	protected GuiUnitValue(@NotNull final String value, final Unit<?> unit, final SystemUnits unit_system, @NotNull final String name,
						   @NotNull final String shortName) {
		// Both systems get the same long and short keys.
		this(value, unit, unit_system, new Name(name, shortName), new Name(name, shortName));
	}

	/**
	 * Creates a new Object
	 *
	 * @param value       The initial value
	 * @param unit        The Unit
	 * @param unit_system The UnitType 'SI' or 'IMPERIAL' for this object
	 * @param nameSI      The name and short name for the International representation
	 * @param nameIP      The name and short name for the Imperial representation
	 */
	protected GuiUnitValue(@NotNull final String value, final Unit<?> unit, final SystemUnits unit_system, @NotNull final Name nameSI, @NotNull final Name nameIP) {
		super(value, unit, unit_system);
		this.nameSI = nameSI;
		this.nameIP = nameIP;
	}

	/**
	 * Creates a new Object
	 *
	 * @param value       The initial value
	 * @param numerator   The numerator
	 * @param denominator The denominator
	 * @param unit        The UnitType 'SI' or 'IMPERIAL' for this object
	 * @param nameSI      The name and short name for the International representation
	 * @param nameIP      The name and short name for the Imperial representation
	 */
	public GuiUnitValue(@NotNull final String value, final Collection<Unit<?>> numerator, final Collection<Unit<?>> denominator, final SystemUnits unit,
						@NotNull final Name nameSI, @NotNull final Name nameIP) {
		super(value, numerator, denominator, unit);
		this.nameSI = nameSI;
		this.nameIP = nameIP;
	}

	/**
	 * Creates a new Object
	 *
	 * @param value       The initial value
	 * @param numerator   The numerator
	 * @param denominator The denominator
	 * @param unit_system The {@code UnitType} of this object
	 * @param name        The name of this object
	 */
	public GuiUnitValue(@NotNull final String value, final Collection<Unit<?>> numerator, final Collection<Unit<?>> denominator, final SystemUnits unit_system,
						final String name) {
		this(value, numerator, denominator, unit_system, new Name(name), new Name(name));
	}

	@Override
	public GuiUnitValue<E> clone() {
		// The cast holds because Object.clone keeps the runtime class. The name objects are shared
		// with the original.
		return (GuiUnitValue<E>) super.clone();
	}

	/**
	 * Returns the localized name of the given {@code UnitType}
	 *
	 * @param unit the {@code UnitType}
	 *
	 * @return the localized name of the given {@code UnitType}
	 */
	@Override
	@NotNull
	public String getLongName(final SystemUnits unit) {
		if (unit == SystemUnits.SI) {
			return nameSI.getLongName();
		}

		return nameIP.getLongName();
	}

	/**
	 * Returns the localized short name of the given {@code UnitType}
	 *
	 * @param unit the {@code UnitType}
	 *
	 * @return the localized short name of the given {@code UnitType}
	 */
	@Override
	@NotNull
	public String getShortName(final SystemUnits unit) {
		if (unit == SystemUnits.SI) {
			return nameSI.getShortName();
		}

		return nameIP.getShortName();
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// This check accepts any subclass, but super.equals still requires both objects to have
		// exactly the same class.
		if (!(o instanceof GuiUnitValue)) {
			return false;
		}

		final GuiUnitValue<?> that = (GuiUnitValue<?>) o;

		if (!nameIP.equals(that.nameIP)) {
			return false;
		}
		if (!nameSI.equals(that.nameSI)) {
			return false;
		}

		return super.equals(o);
	}

	@Override
	public int hashCode() {
		int result = nameSI.hashCode();
		result = 31 * result + nameIP.hashCode();
		// Combines the same fields that equals compares: both names and the inherited state.
		result = 31 * result + super.hashCode();

		return result;
	}

	@Override
	public String toString() {
		// Gives "<long name>: <value> <symbol>". The name follows the translator's current system,
		// while the value and symbol follow the stored system.
		final StringBuilder builder = new StringBuilder(getLongName(Translator.unit()));
		builder.append(": ");
		builder.append(super.toString());

		return builder.toString();
	}
}
