package de.syvalio.gui.validator;

import java.awt.Window;

import javax.swing.JTextField;

import org.jetbrains.annotations.Nullable;

/**
 * Validator that allows empty text fields
 *
 */
public class EmptyTextValidator extends TextValidator {
	/**
	 * Creates a new {@link EmptyTextValidator} validator.
	 *
	 * @param owner  the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf     the text field
	 * @param keyRes the error message
	 */
	public EmptyTextValidator(final Window owner, final JTextField tf, final String keyRes) {
		// Null origText makes the field's current text the Escape undo text.
		this(owner, tf, keyRes, null);
	}

	/**
	 * Creates a new {@link EmptyTextValidator} validator.
	 *
	 * @param owner    the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf       the text field
	 * @param keyRes   the error message
	 * @param origText the original text
	 */
	public EmptyTextValidator(final Window owner, final JTextField tf, final String keyRes,
							  @Nullable final String origText) {
		// Integer.MAX_VALUE as maximum length puts no practical limit on length.
		this(owner, tf, keyRes, origText, Integer.MAX_VALUE);
	}

	/**
	 * Creates a new {@link EmptyTextValidator} validator.
	 *
	 * @param owner     the {@link de.syvalio.gui.validator.ValidationListener}
	 * @param tf        the text field
	 * @param keyRes    the error message
	 * @param origText  the original text
	 * @param maxLength the maximum length of the string
	 */
	public EmptyTextValidator(final Window owner, final JTextField tf, final String keyRes,
							  @Nullable final String origText, final int maxLength) {
		// -1 as the lower length bound is below any string length.
		super(owner, tf, keyRes, origText, -1, maxLength);
	}
}
