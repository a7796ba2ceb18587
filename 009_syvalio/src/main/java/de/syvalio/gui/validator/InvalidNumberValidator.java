package de.syvalio.gui.validator;

import de.syvalio.gui.FormattedDecimalField;
import de.syvalio.gui.FormattedField;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jetbrains.annotations.Nullable;

/**
 * Validator that allows "---" in {@link FormattedField}s.
 *
 */
public class InvalidNumberValidator extends NumberValidator {
	/**
	 * Creates a new {@link InvalidNumberValidator} validator.
	 *
	 * @param owner  the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf     the text field
	 * @param keyRes the error message
	 */
	public InvalidNumberValidator(final Window owner, final JTextField tf, final String keyRes) {
		// Null origText makes the field's current text the Escape undo text.
		this(owner, tf, keyRes, null);
	}

	/**
	 * Creates a new {@link InvalidNumberValidator} validator.
	 *
	 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf       the text field
	 * @param keyRes   the error message
	 * @param origText the original text
	 */
	public InvalidNumberValidator(final Window owner, final JTextField tf, final String keyRes,
								  @Nullable final String origText) {
		super(owner, tf, keyRes, origText);
	}

	/**
	 * Creates a new {@link InvalidNumberValidator} validator.
	 *
	 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf       the text field
	 * @param keyRes   the error message
	 * @param origText the original text
	 * @param min      the minimum value
	 * @param max      the maximum value
	 */
	public InvalidNumberValidator(final Window owner, final JTextField tf, final String keyRes,
								  @Nullable final String origText, final double min, final double max) {
		super(owner, tf, keyRes, origText, min, max);
	}

	@Override
	protected boolean validationCriteria(final JComponent input) {
		final Number num = parse(input);
		// && binds tighter than ||. Exactly "---", or a parsed number that
		// FormattedDecimalField.Invalid.isInvalid accepts, passes before the range check. Any
		// other text, such as "--", goes to NumberValidator.
		return "---".equals(getText(input)) || num != null && FormattedDecimalField.Invalid.isInvalid(num) ||
				super.validationCriteria(input);
	}

	/**
	 * Validates a number in range [0..+&#8734;].
	 */
	public static class Positive extends InvalidNumberValidator {
		/**
		 * Creates a new {@link Positive} validator.
		 *
		 * @param owner  the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf     the text field
		 * @param keyRes the error message
		 */
		public Positive(final Window owner, final JTextField tf, final String keyRes) {
			// Default: no preset undo text, and 0 is allowed.
			this(owner, tf, keyRes, null, true);
		}

		/**
		 * Creates a new {@link Positive} validator.
		 *
		 * @param owner  the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf     the text field
		 * @param keyRes the error message
		 * @param ref    if {@code true} the reference value 0 is a valid value
		 */
		public Positive(final Window owner, final JTextField tf, final String keyRes, final boolean ref) {
			this(owner, tf, keyRes, null, ref);
		}

		/**
		 * Creates a new {@link Positive} validator.
		 *
		 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf       the text field
		 * @param keyRes   the error message
		 * @param origText the original text
		 */
		public Positive(final Window owner, final JTextField tf, final String keyRes,
						@Nullable final String origText) {
			this(owner, tf, keyRes, origText, true);
		}

		/**
		 * Creates a new {@link Positive} validator.
		 *
		 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf       the text field
		 * @param keyRes   the error message
		 * @param origText the original text
		 * @param ref      if {@code true} the reference value 0 is a valid value
		 */
		public Positive(final Window owner, final JTextField tf, final String keyRes,
						@Nullable final String origText, final boolean ref) {
			// Without ref, the lower bound becomes Double.MIN_VALUE, the smallest positive double,
			// instead of 0.
			super(owner, tf, keyRes, origText, ref ? 0 : Double.MIN_VALUE, Double.MAX_VALUE);
		}
	}

	/**
	 * Validates a number in range [&#8722;&#8734;..0].
	 */
	public static class Negative extends InvalidNumberValidator {
		/**
		 * Creates a new {@link Negative} validator.
		 *
		 * @param owner  the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf     the text field
		 * @param keyRes the error message
		 */
		public Negative(final Window owner, final JTextField tf, final String keyRes) {
			this(owner, tf, keyRes, null, true);
		}

		/**
		 * Creates a new {@link Negative} validator.
		 *
		 * @param owner  the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf     the text field
		 * @param keyRes the error message
		 * @param ref    if {@code true} the reference value 0 is a valid value
		 */
		public Negative(final Window owner, final JTextField tf, final String keyRes, final boolean ref) {
			this(owner, tf, keyRes, null, ref);
		}

		/**
		 * Creates a new {@link Negative} validator.
		 *
		 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf       the text field
		 * @param keyRes   the error message
		 * @param origText the original text
		 */
		public Negative(final Window owner, final JTextField tf, final String keyRes,
						@Nullable final String origText) {
			this(owner, tf, keyRes, origText, true);
		}

		/**
		 * Creates a new {@link Negative} validator.
		 *
		 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
		 * @param tf       the text field
		 * @param keyRes   the error message
		 * @param origText the original text
		 * @param ref      if {@code true} the reference value 0 is a valid value
		 */
		public Negative(final Window owner, final JTextField tf, final String keyRes,
						@Nullable final String origText, final boolean ref) {
			// The lower bound is FormattedField.MIN_DOUBLE_VALUE. Without ref, the upper bound is
			// -Double.MIN_VALUE, the negative double closest to zero.
			super(owner, tf, keyRes, origText, FormattedField.MIN_DOUBLE_VALUE.doubleValue(),
					ref ? 0 : -Double.MIN_VALUE);
		}
	}
}
