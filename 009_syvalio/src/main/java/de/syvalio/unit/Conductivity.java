/*
 * Defines thermal conductivity in watts per meter kelvin, plus two nested supplement types, each a
 * GuiUnitValue built from unit lists filled once in static blocks. The outer lists show length in
 * feet under IP. The supplement uses percent with a fixed symbol, and its nested Thermal type uses
 * watts per meter per kelvin squared.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Default;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Power;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Conductivity extends GuiUnitValue<Conductivity>
{
	/**
	 * Filled in the static block below and shared by every Conductivity instance.
	 */
	private static final Collection<Unit<?>> NUM = new ArrayList<>();
	private static final Collection<Unit<?>> DENOM = new ArrayList<>();

	private static final long serialVersionUID = 8985965523123289456L;

	static
	{
		NUM.add(new Unit.Builder<>(Power.WATT).build());
		DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
		DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN).build());
	}

	public Conductivity(@NotNull final String value)
	{
		this(value, SystemUnits.SI);
	}

	public Conductivity(@NotNull final String value, final SystemUnits systemUnit)
	{
		super(value, NUM, DENOM, systemUnit, "thermalConductivity");
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Supplement extends GuiUnitValue<Supplement>
	{
		private static final long serialVersionUID = 5040351732404559319L;

		public Supplement(@NotNull final String value)
		{
			this(value, SystemUnits.SI);
		}

		public Supplement(@NotNull final String value, final SystemUnits systemUnit)
		{
			super(value, new Unit.Builder<>(Default.PERCENT).build(), systemUnit, "thermalConductivitySupplement");
		}

		/**
		 * Returns fixed text instead of a symbol derived from the percent unit; getSISymbol below
		 * returns the same text, so the symbol reads alike in both systems.
		 */
		@Override
		@NotNull
		protected String getIPSymbol()
		{
			return "%/M.-%";
		}

		@Override
		@NotNull
		protected String getSISymbol()
		{
			return getIPSymbol();
		}

		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Thermal extends GuiUnitValue<Thermal>
		{
			/**
			 * These lists shadow the outer NUM and DENOM, so Thermal uses its own denominator with
			 * kelvin squared.
			 */
			private static final Collection<Unit<?>> NUM = new ArrayList<>();
			private static final Collection<Unit<?>> DENOM = new ArrayList<>();

			private static final long serialVersionUID = -867715285309037552L;

			static
			{
				NUM.add(new Unit.Builder<>(Power.WATT).build());
				DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).build());
				DENOM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Temperature.Combined.KELVIN)
				        .exponent(Exponent.SQUARE).build());
			}

			public Thermal(@NotNull final String value)
			{
				this(value, SystemUnits.SI);
			}

			public Thermal(@NotNull final String value, final SystemUnits systemUnit)
			{
				// Passes the same identifier string that Supplement uses.
				super(value, NUM, DENOM, systemUnit, "thermalConductivitySupplement");
			}
		}
	}
}
