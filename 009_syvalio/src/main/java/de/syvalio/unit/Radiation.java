/*
 * Radiation values measured as power per area: watts over square metres in SI, with the
 * denominator switching to square feet for IP. The outer class and most nested types pass the same
 * static NUM and DENOM lists and differ only in translation key, each overriding getIPSymbol to
 * show "Btu/ft²h". Solar and Measured are holders with private constructors and no value of their
 * own. Solar.Sum instead carries its own lists of kilowatt-hours over square metre and year, and
 * an IP symbol in thousands of Btu.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Power;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serial;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Radiation extends GuiUnitValue<Radiation> {

	/**
	 * Filled once in the static block; every value type in this file except Solar.Sum passes these
	 * same collections to GuiUnitValue.
	 */
	private final static Collection<Unit<?>> NUM = new ArrayList<>();
	static {
		NUM.add(new Unit.Builder<>(Power.WATT).build());
	}
	private final static Collection<Unit<?>> DENOM = new ArrayList<>();
	static {
		// Only the denominator sets an IP unit; the watt numerator has none, and the IP label is
		// supplied as fixed text by getIPSymbol instead.
		DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
	}
	/**
	 * Shared IP label "Btu/ft²h", returned by every getIPSymbol override in this file except
	 * Solar.Sum's.
	 */
	private final static String BTU_FT_H = "Btu/ft\u00B2h";
	
	@Serial
	private static final long serialVersionUID = -5776735985554295460L;

	public Radiation(@NotNull String value) {
		this(value, SystemUnits.SI);
	}
	
	public Radiation(@NotNull String value, SystemUnits units) {
		super(value, NUM, DENOM, units, "radiation");
	}

	@Override
	public @NotNull String getIPSymbol() {
		return BTU_FT_H;
	}

	/**
	 * Radiation counter specific units.
	 */
	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
    public final static class Counter extends GuiUnitValue<Counter> {
		@Serial
		private static final long serialVersionUID = 2128874698741686971L;

		public Counter(@NotNull String value) {
			this(value, SystemUnits.SI);
		}
		public Counter(@NotNull String value, SystemUnits units) {
			super(value, NUM, DENOM, units, "radiationCounter");
		}
		@Override
		public @NotNull String getIPSymbol() {
			return BTU_FT_H;
		}
		
		/** atmospheric radiation counter */
		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Atmospheric extends GuiUnitValue<Atmospheric> {
			@Serial
			private static final long serialVersionUID = -1814151854262689582L;

			public Atmospheric(@NotNull String value) {
				this(value, SystemUnits.SI);
			}
			public Atmospheric(@NotNull String value, SystemUnits units) {
				// Nested in Counter but extends GuiUnitValue directly rather than Counter, so the
				// two share only the outer static unit lists.
				super(value, NUM, DENOM, units, "radiationCounterAtmospheric");
			}
			@Override
			public @NotNull String getIPSymbol() {
				return BTU_FT_H;
			}
		}
		/** ground radiation counter */
		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Ground extends GuiUnitValue<Ground> {
			@Serial
			private static final long serialVersionUID = -6825201949779112066L;

			public Ground(@NotNull String value) {
				this(value, SystemUnits.SI);
			}
			public Ground(@NotNull String value, SystemUnits units) {
				super(value, NUM, DENOM, units, "radiationCounterGround");
			}
			@Override
			public @NotNull String getIPSymbol() {
				return BTU_FT_H;
			}
		}
	}
	
	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Solar {
		/**
		 * Private constructor: Solar only groups Diffuse, Direct and Sum and cannot be
		 * instantiated from outside Radiation.
		 */
		private Solar() {}
		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Diffuse extends GuiUnitValue<Diffuse> {
			@Serial
			private static final long serialVersionUID = -6210784561011622995L;

			public Diffuse(@NotNull String value) {
				this(value, SystemUnits.SI);
			}
			public Diffuse(@NotNull String value, SystemUnits units) {
				super(value, NUM, DENOM, units, "radiationSolarDiffuse");
			}
			@Override
			public @NotNull String getIPSymbol() {
				return BTU_FT_H;
			}
		}
		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Direct extends GuiUnitValue<Direct> {
			@Serial
			private static final long serialVersionUID = -1222314439262765346L;

			public Direct(@NotNull String value) {
				this(value, SystemUnits.SI);
			}
			public Direct(@NotNull String value, SystemUnits units) {
				super(value, NUM, DENOM, units, "radiationSolarDirect");
			}
			@Override
			public @NotNull String getIPSymbol() {
				return BTU_FT_H;
			}
		}
		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Sum extends GuiUnitValue<Sum> {
			/**
			 * Shadows the outer NUM inside Sum, so this class's constructor uses kilowatt and hour
			 * rather than the outer watt list.
			 */
			private final static Collection<Unit<?>> NUM = new ArrayList<>();
			static {
				NUM.add(new Unit.Builder<>(Power.WATT).prefix(Prefix.KILO).build());
				NUM.add(new Unit.Builder<>(Time.HOUR).build());
			}
			private final static Collection<Unit<?>> DENOM = new ArrayList<>();
			static {
				// Square metre (square foot for IP) per year, giving kWh/(m²·a) in SI.
				DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).unitIP(Length.FEET).build());
				DENOM.add(new Unit.Builder<>(Time.YEAR).build());
			}
			@Serial
			private static final long serialVersionUID = 8907455614201725048L;

			public Sum(@NotNull String value) {
				this(value, SystemUnits.SI);
			}
			public Sum(@NotNull String value, SystemUnits units) {
				super(value, NUM, DENOM, units, "radiationSolarSum");
			}
			@Override
			public @NotNull String getIPSymbol() {
				// IP label for yearly sums, naming thousands of Btu per square foot and year,
				// unlike the hourly BTU_FT_H used by the other types.
				return "10\u00B3 Btu/ft\u00B2a";
			}
		}
	}
	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Measured {
		/**
		 * Private constructor: Measured only groups Longwave and Shortwave.
		 */
		private Measured() {}
		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Longwave extends GuiUnitValue<Longwave> {
			@Serial
			private static final long serialVersionUID = 4731251359269936282L;

			public Longwave(@NotNull String value) {
				this(value, SystemUnits.SI);
			}
			public Longwave(@NotNull String value, SystemUnits units) {
				// Longwave and Shortwave share the outer watt-per-area lists and differ only by
				// key.
				super(value, NUM, DENOM, units, "radiationMeasuredLongwave");
			}
			@Override
			public @NotNull String getIPSymbol() {
				return BTU_FT_H;
			}
		}
		@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
		public static class Shortwave extends GuiUnitValue<Shortwave> {
			@Serial
			private static final long serialVersionUID = 6957319193514814333L;

			public Shortwave(@NotNull String value) {
				this(value, SystemUnits.SI);
			}
			public Shortwave(@NotNull String value, SystemUnits units) {
				super(value, NUM, DENOM, units, "radiationMeasuredShortwave");
			}
			@Override
			public @NotNull String getIPSymbol() {
				return BTU_FT_H;
			}
		}
	}
	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Global extends GuiUnitValue<Global> {

		@Serial
		private static final long serialVersionUID = 4313812324253435476L;

		public Global(@NotNull String value) {
			this(value, SystemUnits.SI);
		}
		
		public Global(@NotNull String value, SystemUnits units) {
			// Global uses the same units as the outer class, under the "radiationGlobal" key.
			super(value, NUM, DENOM, units, "radiationGlobal");
		}
		@Override
		public @NotNull String getIPSymbol() {
			return BTU_FT_H;
		}
	}
}
