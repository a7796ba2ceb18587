/*
 * Converts temperatures between kelvin, degrees Fahrenheit and degrees Celsius using double
 * arithmetic, and a nested enum does the same for the three units by scaling only. Each constant's
 * convert calls the target constant's fromX method, where X is the source unit, so every pair uses
 * one direct formula with no intermediate unit. The target must be a constant of the same enum, or
 * the cast throws ClassCastException. The outer constants convert absolute readings with offsets,
 * while Combined applies only the 5/9 factor, so zero stays zero in every unit. Kelvin is reported
 * as the SI unit and Fahrenheit as the IP unit.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Temperature implements IUnitEnum<Temperature> {

	/** Kelvin */
	KELVIN {
		@Override
		public @NotNull String getSymbol() {
			return "K";
		}

		@Override
		double fromKelvin(double k) {
			return k;
		}

		@Override
		double fromFahrenheit(double fahrenheit) {
			// Example: 32 °F gives (32 + 459.67) * 5 / 9 = 491.67 * 5 / 9 = 273.15 K.
			return (fahrenheit + KELVIN_FAHRENHEIT) * FIVE / NINE;
		}

		@Override
		double fromCelsius(double celsius) {
			return celsius + KELVIN_CELSIUS;
		}

		@Override
		public double convert(double value, @NotNull IUnitEnum<Temperature> target) {
			// The target picks the formula for a kelvin source: KELVIN.convert(273.15, CELSIUS)
			// calls CELSIUS.fromKelvin and yields 0.
			return ((Temperature) target).fromKelvin(value);
		}
	},
	/** Grad Fahrenheit (exakt 5/9K) */
	FAHRENHEIT {
		@Override
		public @NotNull String getSymbol() {
			return "\u00B0F";
		}

		@Override
		double fromKelvin(double k) {
			return k * NINE / FIVE - KELVIN_FAHRENHEIT;
		}

		@Override
		double fromFahrenheit(double fahrenheit) {
			return fahrenheit;
		}

		@Override
		double fromCelsius(double celsius) {
			// Example: 100 °C gives 100 * 9 / 5 + 32 = 212 °F.
			return celsius * NINE / FIVE + CELSIUS_FAHRENHEIT;
		}

		@Override
		public double convert(double value, @NotNull IUnitEnum<Temperature> target) {
			return ((Temperature) target).fromFahrenheit(value);
		}
	},
	/** Grad Celsius */
	CELSIUS {
		@Override
		public @NotNull String getSymbol() {
			return "\u00B0C";
		}

		@Override
		double fromKelvin(double k) {
			return k - KELVIN_CELSIUS;
		}

		@Override
		double fromFahrenheit(double fahrenheit) {
			return (fahrenheit - CELSIUS_FAHRENHEIT) * FIVE / NINE;
		}

		@Override
		double fromCelsius(double celsius) {
			return celsius;
		}

		@Override
		public double convert(double value, @NotNull IUnitEnum<Temperature> target) {
			return ((Temperature) target).fromCelsius(value);
		}
	};

	/**
	 * Adding KELVIN_FAHRENHEIT to a Fahrenheit reading makes it count from absolute zero, and
	 * CELSIUS_FAHRENHEIT is the Fahrenheit reading at 0 °C.
	 */
	private static final double KELVIN_CELSIUS = 273.15;
	private static final double KELVIN_FAHRENHEIT = 459.67;
	private static final double CELSIUS_FAHRENHEIT = 32.0;
	private static final double FIVE = 5.0;
	private static final double NINE = 9.0;

	/**
	 * Every constant overrides all three methods, so convert works for any source and target pair
	 * of this enum.
	 */
	abstract double fromKelvin(double k);

	abstract double fromFahrenheit(double f);

	abstract double fromCelsius(double c);

	@Override
	public @NotNull IUnitEnum<Temperature> getSIUnit() {
		return KELVIN;
	}

	@Override
	public @NotNull IUnitEnum<Temperature> getIPUnit() {
		return FAHRENHEIT;
	}

	/**
	 * These are the same three units, but the conversions apply only the factor 9/5 or 5/9, with
	 * no offset. For example, 10 in kelvin or Celsius becomes 18 in Fahrenheit through fromKelvin
	 * or fromCelsius, and 18 °F becomes 10 in either of the others. Kelvin and Celsius steps are
	 * equal, so conversions between those two pass the value through unchanged.
	 */
	public enum Combined implements IUnitEnum<Combined> {
		/** Kelvin */
		KELVIN {
			@Override
			public @NotNull String getSymbol() {
				return Temperature.KELVIN.getSymbol();
			}

			@Override
			double fromKelvin(double k) {
				return k;
			}

			@Override
			double fromFahrenheit(double fahrenheit) {
				return fahrenheit * FIVE / NINE;
			}

			@Override
			double fromCelsius(double celsius) {
				return celsius;
			}

			@Override
			public double convert(double value, @NotNull IUnitEnum<Combined> target) {
				// This uses the same dispatch as the outer enum, so the target must be a Combined
				// constant or the cast fails.
				return ((Combined) target).fromKelvin(value);
			}
		},
		/** Grad Fahrenheit */
		FAHRENHEIT {
			@Override
			public @NotNull String getSymbol() {
				return Temperature.FAHRENHEIT.getSymbol();
			}

			@Override
			double fromKelvin(double k) {
				return k * NINE / FIVE;
			}

			@Override
			double fromFahrenheit(double fahrenheit) {
				return fahrenheit;
			}

			@Override
			double fromCelsius(double celsius) {
				return celsius * NINE / FIVE;
			}

			@Override
			public double convert(double value, @NotNull IUnitEnum<Combined> target) {
				return ((Combined) target).fromFahrenheit(value);
			}
		},
		/** Grad Celsius */
		CELSIUS {
			@Override
			public @NotNull String getSymbol() {
				return Temperature.CELSIUS.getSymbol();
			}

			@Override
			double fromKelvin(double k) {
				return k;
			}

			@Override
			double fromFahrenheit(double fahrenheit) {
				return fahrenheit * FIVE / NINE;
			}

			@Override
			double fromCelsius(double celsius) {
				return celsius;
			}

			@Override
			public double convert(double value, @NotNull IUnitEnum<Combined> target) {
				return ((Combined) target).fromCelsius(value);
			}
		};

		abstract double fromKelvin(double k);

		abstract double fromFahrenheit(double f);

		abstract double fromCelsius(double c);

		@Override
		public @NotNull IUnitEnum<Combined> getSIUnit() {
			return KELVIN;
		}

		@Override
		public @NotNull IUnitEnum<Combined> getIPUnit() {
			return FAHRENHEIT;
		}
	}

}
