/*
 * Defines three density-like unit values: bulk density in kilograms per cubic meter, Gram in grams
 * per cubic meter, and Mass in kilograms per square meter. The unit lists are static and filled
 * once; Gram reuses the outer lists, while Mass declares its own.
 */
package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public final class Density extends GuiUnitValue<Density>
{
	private static final long serialVersionUID = 1L;
	private static final Collection<Unit<?>> NUM_KG = new ArrayList<>();
	/**
	 * The gram numerator, used only by the nested Gram type.
	 */
	private static final Collection<Unit<?>> NUM_G = new ArrayList<>();
	private static final Collection<Unit<?>> DENOM = new ArrayList<>();

	static
	{
		NUM_KG.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Mass.KILOGRAM).build());
		// The gram list sets its SI unit to gram explicitly, while the kilogram list gives only
		// the base unit.
		NUM_G.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Mass.GRAM).unitSI(de.syvalio.unit.helper.units.Mass.GRAM)
		        .build());
		DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.CUBE).build());
	}

	public Density(@NotNull final String value)
	{
		this(value, SystemUnits.SI);
	}

	public Density(@NotNull final String value, final SystemUnits systemUnit)
	{
		this(value, systemUnit, "bulkDensity");
	}

	/**
	 * A step in the constructor chain that fixes the kilogram per cubic meter lists while letting
	 * the identifier vary; the public constructor passes bulkDensity.
	 */
	protected Density(@NotNull final String value, final SystemUnits systemUnit, @NotNull final String id)
	{
		this(value, NUM_KG, DENOM, systemUnit, id);
	}

	/**
	 * The last link of the chain, which hands the unit lists and the identifier straight to
	 * GuiUnitValue.
	 */
	protected Density(final String value, final Collection<Unit<?>> num, final Collection<Unit<?>> denom,
	        final SystemUnits systemUnit, final String id)
	{
		super(value, num, denom, systemUnit, id);
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Gram extends GuiUnitValue<Gram>
	{
		private static final long serialVersionUID = 7761937177163907516L;

		public Gram(@NotNull final String value)
		{
			this(value, SystemUnits.SI);
		}

		public Gram(@NotNull final String value, final SystemUnits systemUnit)
		{
			// As a static nested class, Gram reaches the outer private NUM_G and DENOM directly;
			// its identifier is moistureLoad.
			super(value, NUM_G, DENOM, systemUnit, "moistureLoad");
		}
	}

	@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
	public static class Mass extends GuiUnitValue<Mass>
	{
		private static final Collection<Unit<?>> NUM = new ArrayList<>();
		/**
		 * Shadows the outer DENOM, so Mass divides by square meters rather than cubic meters.
		 */
		private static final Collection<Unit<?>> DENOM = new ArrayList<>();

		private static final long serialVersionUID = 4292849351904086873L;

		static
		{
			NUM.add(new Unit.Builder<>(de.syvalio.unit.helper.units.Mass.KILOGRAM).build());
			DENOM.add(new Unit.Builder<>(Length.METER).exponent(Exponent.SQUARE).build());
		}

		public Mass(@NotNull final String value)
		{
			this(value, SystemUnits.SI);
		}

		public Mass(@NotNull final String value, final SystemUnits systemUnit)
		{
			super(value, NUM, DENOM, systemUnit, "balance");
		}
	}
}
