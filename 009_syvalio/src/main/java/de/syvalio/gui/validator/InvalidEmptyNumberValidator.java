package de.syvalio.gui.validator;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jetbrains.annotations.Nullable;

/**
 * Validator that additionally allows empty text in an {@link InvalidNumberValidator}.
 *
 */
public class InvalidEmptyNumberValidator extends InvalidNumberValidator {
	/**
	 * Creates a new proxy to the initialized {@link InvalidNumberValidator}.
	 *
	 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf       the text field
	 * @param keyRes   the error message
	 * @param origText the original text
	 * @param min      the minimum value
	 * @param max      the maximum value
	 */
	public InvalidEmptyNumberValidator(final Window owner, final JTextField tf, final String keyRes,
									   @Nullable final String origText, final double min,
									   final double max) {
		super(owner, tf, keyRes, origText, min, max);
	}

	@Override
	protected boolean validationCriteria(final JComponent input) {
		// Empty text passes first. Otherwise "---", an invalid marker or the range check of
		// InvalidNumberValidator decides.
		return getText(input).isEmpty() || super.validationCriteria(input);
	}
}
