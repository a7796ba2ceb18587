/*
 * Converts durations between years, hours, minutes and seconds, using the hour as the pivot where
 * a unit has no direct formula. convert calls the target's fromX method for the source unit. The
 * default fromYear and fromMinute first convert the value with the target's fromHour and then
 * rescale the result, and some units override these defaults. A year counts as 365 days of 24
 * hours, which is 8760 hours. Each unit reports itself as both its SI and its IP unit.
 */
package de.syvalio.unit.helper.units;

import de.syvalio.unit.helper.IUnitEnum;

import org.jetbrains.annotations.NotNull;

public enum Time implements IUnitEnum<Time> {

	YEAR {
		@Override
		public @NotNull String getSymbol() {
			return "a";
		}

		@Override
		double fromYear(double year) {
			return year;
		}

		@Override
		double fromHour(double hour) {
			return hour / YEAR_HOURS;
		}

		@Override
		double fromSecond(double second) {
			// Second to year is done in two steps: fromHour divides by 8760, then the result is
			// divided by 3600.
			return fromHour(second) / HOUR_SECONDS;
		}

		@Override
		public double convert(double value, @NotNull IUnitEnum<Time> target) {
			return ((Time) target).fromYear(value);
		}
	},
	HOUR {
		@Override
		public @NotNull String getSymbol() {
			return "h";
		}

		@Override
		double fromHour(double hour) {
			return hour;
		}

		@Override
		double fromSecond(double second) {
			return second / HOUR_SECONDS;
		}

		@Override
		public double convert(double value, @NotNull IUnitEnum<Time> target) {
			return ((Time) target).fromHour(value);
		}
	},
	MINUTE {
		@Override
		public @NotNull String getSymbol() {
			return "min";
		}

		@Override
		double fromMinute(double minute) {
			return minute;
		}

		@Override
		double fromHour(double hour) {
			return hour * HOUR_MINUTES;
		}

		@Override
		double fromSecond(double second) {
			// This divides by 60, which is also the number of seconds in a minute.
			return second / HOUR_MINUTES;
		}

		@Override
		public double convert(double value, @NotNull IUnitEnum<Time> target) {
			return ((Time) target).fromMinute(value);
		}
	},
	SECOND {
		@Override
		public @NotNull String getSymbol() {
			return "s";
		}

		@Override
		double fromSecond(double second) {
			return second;
		}

		@Override
		double fromHour(double hour) {
			return hour * HOUR_SECONDS;
		}

		@Override
		public double convert(double value, @NotNull IUnitEnum<Time> target) {
			return ((Time) target).fromSecond(value);
		}
	};

	private static final double HOUR_SECONDS = 3600.00;
	private static final double HOUR_MINUTES = 60.00;
	private static final double YEAR_HOURS = 365 * 24.00;

	/**
	 * Example: SECOND.fromYear(2) is fromHour(2) * 8760 = 7200 * 8760 = 63072000 s, and
	 * HOUR.fromYear(2) gives 17520 h.
	 */
	double fromYear(double year) {
		return fromHour(year) * YEAR_HOURS;
	}

	/**
	 * Example: SECOND.fromMinute(3) is fromHour(3) / 60 = 10800 / 60 = 180 s. YEAR and HOUR use
	 * this default as well.
	 */
	double fromMinute(double minute) {
		return fromHour(minute) / HOUR_MINUTES;
	}

	abstract double fromHour(double hour);

	abstract double fromSecond(double second);

	/**
	 * Because this returns this, a request for the SI or IP variant never switches a Time value to
	 * another unit.
	 */
	@Override
	public @NotNull IUnitEnum<Time> getIPUnit() {
		return this;
	}

	@Override
	public @NotNull IUnitEnum<Time> getSIUnit() {
		return this;
	}

}
