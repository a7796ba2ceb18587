package com.pelnetix.booster.ui;

import java.awt.Color;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public abstract class ValidatedNumericField extends TextInputBase
{
	/**
	 * Blocks focus from leaving while the text is non-empty and fails the numeric check or
	 * isValid.
	 */
	final class NumericInputVerifier extends InputVerifier
	{
		private ValidatedNumericField owner;

		NumericInputVerifier()
		{
			owner = ValidatedNumericField.this;
		}

		@Override
		public final boolean verify(JComponent input)
		{
			JTextField textField = (JTextField) input;

			// Checks the format first, so subclasses' isValid only sees text that parses as a
			// number.
			if (!isNumeric(textField.getText()))
			{
				owner.setErrorMessage("is not a valid numeric value.");

				return false;
			}
		
			return owner.isValid(input);
		}

		@Override
		public final boolean shouldYieldFocus(JComponent input)
		{
			JTextField textField = (JTextField) input;

			// Empty text always yields focus, so empty input counts as no value rather than an
			// error.
			if (!textField.getText().isEmpty() && !verify(input))
			{
				input.setBackground(Color.PINK);

				// Read after verify, so this is whatever message was last stored, by this check or
				// an earlier one.
				String errorMessage = owner.errorMessage;

				if ((errorMessage != null) && !errorMessage.isEmpty())
				{
					String field = input.getName();

					if (field == null)
						field = "";

					if (!field.isEmpty())
						field += " ";

					field += owner.errorMessage;

					// The dialog title is the field name, which may be null.
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(input), field, input.getName(),
							JOptionPane.WARNING_MESSAGE);
				}

				return false;
			}
			else
			{
				// Non-editable fields keep their background.
				if (textField.isEditable())
					input.setBackground(Color.WHITE);

				return true;
			}
		}
	}

	public ValidatedNumericField(JTextField textField)
	{
		super(textField);

		getTextField().setInputVerifier(new NumericInputVerifier());
	}

	/**
	 * Mirrors the verifier without dialogs; empty input counts as valid.
	 */
	public final boolean isInputValid()
	{
		if (getTextField().getText().isEmpty())
			return true;

		if (!isNumeric(getTextField().getText()))
			return false;

		return isValid(getTextField());
	}
	
	/**
	 * Method implemented in inheriting classes to validate the input text
	 * @param component Component containing the input text
	 * @return true if validation passes
	 */
	@Override
	protected abstract boolean isValid(JComponent component);
	
	/******************************************
	 * Static methods
	 ******************************************/
	
	/**
	 * Determines if the input string is a numeric value
	 * @param str Input string
	 * @return true if the string represents a numeric value
	 */
	public static boolean isNumeric(String str)
	{
		// Uses the default locale; numeric only if parsing consumes the whole string, e.g. 12.5x
		// stops at index 4 of 5 and fails. An empty string passes, since nothing is left unparsed.
		NumberFormat formatter = NumberFormat.getInstance();
		ParsePosition pos = new ParsePosition(0);
		formatter.parse(str, pos);
		return str.length()== pos.getIndex();
	}
	
	/**
	 * Reads the number in the default locale, as isNumeric checks it.
	 * @throws NumberFormatException if the trimmed text is not a number as a whole
	 */
	protected static double parseNumber(String str)
	{
		String text = str.trim();
		ParsePosition position = new ParsePosition(0);
		Number number = NumberFormat.getNumberInstance().parse(text, position);
		if (number == null || position.getIndex() != text.length())
			throw new NumberFormatException(text);
		return number.doubleValue();
	}
}
