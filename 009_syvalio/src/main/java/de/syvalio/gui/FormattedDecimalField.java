/*
 * Provides a Double number field and nested variants that fix its style and range. Every
 * constructor chains down to the package-private five-argument constructor, which passes the style
 * and a Number::doubleValue converter to the superclass. Unless given, the range is
 * MIN_DOUBLE_VALUE (which is -Double.MAX_VALUE) to Double.MAX_VALUE, the value is 0 and the width
 * is DEFAULT_COLUMNS (8). Invalid variants use STYLE.INVALID, Empty variants STYLE.EMPTY, and
 * Positive and Negative variants pin one bound to 0, with 0 itself still allowed.
 */
package de.syvalio.gui;

import de.syvalio.gui.format.InvalidFormat;

public class FormattedDecimalField extends FormattedNumberField<Double> {

	private static final long serialVersionUID = -5869658562042223563L;

	public FormattedDecimalField() {
		this(MIN_DOUBLE_VALUE, Double.MAX_VALUE, 0d);
	}

	public FormattedDecimalField(Double value) {
		this(MIN_DOUBLE_VALUE, Double.MAX_VALUE, value);
	}

	public FormattedDecimalField(double minimum, double maximum) {
		this(minimum, maximum, 0d);
	}

	public FormattedDecimalField(double minimum, double maximum, Double value) {
		this(minimum, maximum, value, DEFAULT_COLUMNS);
	}

	public FormattedDecimalField(double minimum, double maximum, Double value, int columns) {
		this(minimum, maximum, value, columns, STYLE.NONE);
	}

	/**
	 * The only constructor that takes a style; FieldBuilder calls it with the style it derived
	 * from its own flags.
	 */
	FormattedDecimalField(double minimum, double maximum, Double value, int columns, STYLE style) {
		super(minimum, maximum, value, columns, style, Number::doubleValue);
	}

	/**
	 * Uses STYLE.INVALID, so the invalid marker value is accepted and displayed as INVALID_TEXT
	 * instead of a number.
	 */
	public static class Invalid extends FormattedDecimalField implements InvalidField {

		private static final long serialVersionUID = -5615128040652156212L;

		public Invalid() {
			this(MIN_DOUBLE_VALUE, Double.MAX_VALUE, 0d);
		}

		public Invalid(Double value) {
			this(MIN_DOUBLE_VALUE, Double.MAX_VALUE, value);
		}

		public Invalid(double minimum, double maximum) {
			this(minimum, maximum, 0d);
		}

		public Invalid(double minimum, double maximum, Double value) {
			this(minimum, maximum, value, DEFAULT_COLUMNS);
		}

		public Invalid(double minimum, double maximum, Double value, int columns) {
			super(minimum, maximum, value, columns, STYLE.INVALID);
		}

		@Override
		public void setValue(Object value) {
			super.setValue(value);
			// The superclass has already stored and converted the value; the text is then replaced
			// so an invalid value reads "---".
			if (isInvalid(value)) {
				setText(FormattedField.INVALID_TEXT);
			}
		}

		public static boolean isInvalid(Object value) {
			return InvalidFormat.isInvalid(value);
		}

		/**
		 * Nested under Invalid, so it keeps STYLE.INVALID and only narrows the range to
		 * 0..maximum.
		 */
		public static class Positive extends Invalid {

			private static final long serialVersionUID = 3723811846974589231L;

			public Positive() {
				this(Double.MAX_VALUE, 0d);
			}

			public Positive(Double value) {
				this(Double.MAX_VALUE, value);
			}

			public Positive(double maximum, Double value) {
				this(maximum, value, DEFAULT_COLUMNS);
			}

			public Positive(double maximum, Double value, int columns) {
				super(0, maximum, value, columns);
			}
		}

		public static class Negative extends Invalid {

			private static final long serialVersionUID = -2978306240450182381L;

			public Negative() {
				this(MIN_DOUBLE_VALUE, 0d);
			}

			public Negative(Double value) {
				this(MIN_DOUBLE_VALUE, value);
			}

			public Negative(double minimum, Double value) {
				this(minimum, value, DEFAULT_COLUMNS);
			}

			public Negative(double minimum, Double value, int columns) {
				// The upper bound is fixed at 0, so Negative(-5, 0d) accepts values from -5 to 0
				// inclusive.
				super(minimum, 0, value, columns);
			}
		}
	}

	public static class Positive extends FormattedDecimalField {

		private static final long serialVersionUID = 3916290061647386331L;

		public Positive() {
			this(Double.MAX_VALUE, 0d);
		}

		public Positive(Double value) {
			this(Double.MAX_VALUE, value);
		}

		public Positive(double maximum, Double value) {
			this(maximum, value, DEFAULT_COLUMNS);
		}

		public Positive(double maximum, Double value, int columns) {
			// The lower bound is fixed at 0, so Positive(10, 3d) accepts values from 0 to 10
			// inclusive.
			super(0, maximum, value, columns);
		}
	}

	public static class Negative extends FormattedDecimalField {

		private static final long serialVersionUID = 3532358264677181567L;

		public Negative() {
			this(MIN_DOUBLE_VALUE, 0d);
		}

		public Negative(Double value) {
			this(MIN_DOUBLE_VALUE, value);
		}

		public Negative(double minimum, Double value) {
			this(minimum, value, DEFAULT_COLUMNS);
		}

		public Negative(double minimum, Double value, int columns) {
			super(minimum, 0, value, columns);
		}
	}

	/**
	 * This class provides no value by default.
	 * <br>
	 * By default the minimum is {@value FormattedField#MIN_DOUBLE_VALUE}, the maximum is {@link Double#MAX_VALUE}.
	 */
	public static class Empty extends FormattedDecimalField {

		private static final long serialVersionUID = -6001112152480672663L;

		public Empty() {
			this(MIN_DOUBLE_VALUE, Double.MAX_VALUE, 0d);
			// The field is first built with 0 and then cleared, so the no-argument Empty starts
			// with no value instead of 0.
			setValue(null);
		}

		public Empty(Double value) {
			this(MIN_DOUBLE_VALUE, Double.MAX_VALUE, value);
		}

		public Empty(double minimum, double maximum) {
			this(minimum, maximum, 0d);
		}

		public Empty(double minimum, double maximum, Double value) {
			this(minimum, maximum, value, DEFAULT_COLUMNS);
		}

		public Empty(double minimum, double maximum, Double value, int columns) {
			// With STYLE.EMPTY an out-of-range starting value is shown as an empty field, e.g.
			// Empty(0, 10, 20d) starts with empty text.
			super(minimum, maximum, value, columns, STYLE.EMPTY);
		}

		public static class Positive extends Empty {

			private static final long serialVersionUID = 2841652214267540896L;

			public Positive() {
				this(Double.MAX_VALUE, 0d);
				// Cleared after construction like the outer no-argument constructor, leaving the
				// range 0..Double.MAX_VALUE with no initial value.
				setValue(null);
			}

			public Positive(Double value) {
				this(Double.MAX_VALUE, value);
			}

			public Positive(double maximum, Double value) {
				this(maximum, value, DEFAULT_COLUMNS);
			}

			public Positive(double maximum, Double value, int columns) {
				// Keeps STYLE.EMPTY from Empty, so Empty.Positive(10, -1d) starts empty because -1
				// is below the minimum of 0.
				super(0, maximum, value, columns);
			}
		}

		public static class Negative extends Empty {

			private static final long serialVersionUID = 727722053765251019L;

			public Negative() {
				this(MIN_DOUBLE_VALUE, 0d);
				setValue(null);
			}

			public Negative(Double value) {
				this(MIN_DOUBLE_VALUE, value);
			}

			public Negative(double minimum, Double value) {
				this(minimum, value, DEFAULT_COLUMNS);
			}

			public Negative(double minimum, Double value, int columns) {
				// Keeps STYLE.EMPTY, so a starting value above 0 such as 5d leaves the field
				// empty.
				super(minimum, 0, value, columns);
			}
		}
	}
}
