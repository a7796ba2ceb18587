/*
 * Describes a unit by a translatable short name, long name and symbol, translating each one on
 * request, and treats values as needing no conversion. The string constructors wrap names in
 * translation keys, and the two-name forms reuse the short name as the long name.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitDescription;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultUnitDescription implements UnitDescription
{
	private final Translatable shortName;
	private final Translatable longName;
	private final Translatable symbol;

	public DefaultUnitDescription(final String shortName, final String symbol)
	{
		this(shortName, shortName, symbol);
	}

	public DefaultUnitDescription(final Translatable shortName, final Translatable symbol)
	{
		this(shortName, shortName, symbol);
	}

	public DefaultUnitDescription(final String shortName, final String longName, final String symbol)
	{
		// A null or empty string becomes a null Translatable rather than a TranslationKey.
		this(getTranslationKey(shortName), getTranslationKey(longName), getTranslationKey(symbol));
	}

	public DefaultUnitDescription(final Translatable shortName, final Translatable longName, final Translatable symbol)
	{
		super();
		this.shortName = shortName;
		this.longName = longName;
		this.symbol = symbol;
	}

	@Nullable
	private static Translatable getTranslationKey(@Nullable final String key)
	{
		if (key == null || key.isEmpty())
			return null;

		return new TranslationKey(key);
	}

	@Override
	@NotNull
	public String getLongName(final SystemUnits systemUnit)
	{
		// The system argument is ignored, so IP and SI get the same translation.
		return Translator.translate(this.longName);
	}

	@Override
	@NotNull
	public String getShortName(final SystemUnits systemUnit)
	{
		return Translator.translate(this.shortName);
	}

	@Override
	@NotNull
	public String getSymbol(final SystemUnits systemUnit)
	{
		return Translator.translate(this.symbol);
	}

	@Override
	public double convert(final double value, final boolean convertToBase)
	{
		// Returns the input in both directions; for example, convert(2.5, true) and convert(2.5,
		// false) both give 2.5.
		return value;
	}
}
