package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Groups two air-flow unit value types in a holder that cannot be instantiated. Each nested type
 * fills its numerator and denominator unit lists once in a static block and passes them, with an
 * identifier, to GuiUnitValue.
 */
public class Air
{
	private Air()
	{
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class ExchangeRate extends GuiUnitValue<ExchangeRate>
	{
		/**
		 * NUM stays empty, so this rate has a unit only in its denominator, hours.
		 */
		private final static Collection<Unit<?>> NUM = new ArrayList<>();
		private final static Collection<Unit<?>> DENOM = new ArrayList<>();

		private static final long serialVersionUID = -8517143316201006950L;

		static
		{
			DENOM.add(new Unit.Builder<>(Time.HOUR).build());
		}

		public ExchangeRate(@NotNull final String value)
		{
			this(value, SystemUnits.SI);
		}

		public ExchangeRate(@NotNull final String value, final SystemUnits systemUnit)
		{
			super(value, NUM, DENOM, systemUnit, "airExchangeRate");
		}
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class ChangeRate extends GuiUnitValue<ChangeRate>
	{
		private final static Collection<Unit<?>> NUM = new ArrayList<>();
		private final static Collection<Unit<?>> DENOM = new ArrayList<>();

		private static final long serialVersionUID = -813343040074797123L;

		static
		{
			// The numerator is cubic meters (cubic feet under IP); the denominator is square
			// meters (square feet under IP) times hours, shown as minutes under IP.
			NUM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.CUBE).build());
			DENOM.add(new Unit.Builder<>(Length.METER).unitIP(Length.FEET).exponent(Exponent.SQUARE).build());
			DENOM.add(new Unit.Builder<>(Time.HOUR).unitSI(Time.HOUR).unitIP(Time.MINUTE).build());
		}

		public ChangeRate(@NotNull final String value)
		{
			this(value, SystemUnits.SI);
		}

		public ChangeRate(@NotNull final String value, final SystemUnits systemUnit)
		{
			super(value, NUM, DENOM, systemUnit, "airChangeRate");
		}

		/**
		 * Replaces the IP symbol the parent would give with a fixed string.
		 */
		@Override
		@NotNull
		public String getIPSymbol()
		{
			return "CFM/ft\u00b2";
		}
	}
}
