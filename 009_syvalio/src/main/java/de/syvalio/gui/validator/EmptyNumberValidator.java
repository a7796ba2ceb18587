package de.syvalio.gui.validator;

import de.syvalio.gui.FormattedField;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jetbrains.annotations.Nullable;

/**
 * Validator that allows empty {@link FormattedField}s. If it is not empty, the number is checked by
 * {@link NumberValidator}.
 *
 */
public class EmptyNumberValidator extends NumberValidator {
	/**
	 * Creates a new {@link EmptyNumberValidator} validator.
	 *
	 * @param owner  the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf     the text field
	 * @param keyRes the error message
	 */
	public EmptyNumberValidator(final Window owner, final JTextField tf, final String keyRes) {
		// Null origText makes the field's current text the Escape undo text.
		this(owner, tf, keyRes, null);
	}

	/**
	 * Creates a new {@link EmptyNumberValidator} validator.
	 *
	 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf       the text field
	 * @param keyRes   the error message
	 * @param origText the original text
	 */
	public EmptyNumberValidator(final Window owner, final JTextField tf, final String keyRes,
								@Nullable final String origText) {
		super(owner, tf, keyRes, origText);
	}

	/**
	 * Creates a new {@link EmptyNumberValidator} validator.
	 *
	 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf       the text field
	 * @param keyRes   the error message
	 * @param origText the original text
	 * @param min      the minimum value
	 * @param max      the maximum value
	 */
	public EmptyNumberValidator(final Window owner, final JTextField tf, final String keyRes,
								@Nullable final String origText, final double min, final double max) {
		super(owner, tf, keyRes, origText, min, max);
	}

	@Override
	protected boolean validationCriteria(final JComponent input) {
		// Empty text passes before any number or range check. getText returns "" for unsupported
		// component types, so they pass as well.
		return getText(input).isEmpty() || super.validationCriteria(input);
	}

	/**
	 * Validates a number in range [0..+&#8734;].
	 */
	public static class Positive extends EmptyNumberValidator {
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
		public Positive(final Window owner, final JTextField tf, final String keyRes, @Nullable final String origText) {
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
			// instead of 0. The upper bound is Double.MAX_VALUE.
			super(owner, tf, keyRes, origText, ref ? 0 : Double.MIN_VALUE, Double.MAX_VALUE);
		}
	}

	/**
	 * Validates a number in range [&#8722;&#8734;..0].
	 */
	public static class Negative extends EmptyNumberValidator {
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
			// -Double.MIN_VALUE, the negative double closest to zero, instead of 0.
			super(owner, tf, keyRes, origText, FormattedField.MIN_DOUBLE_VALUE.doubleValue(),
					ref ? 0 : -Double.MIN_VALUE);
		}
	}
}
