/*
 * A validated text field that reads and writes a Gain in dB. Empty text means no value, and text
 * that fails validation gives null.
 */
package com.pelnetix.booster.ui;

import javax.swing.JTextField;

import com.pelnetix.measure.Gain;

public abstract class ValueInputField extends ValidatedNumericField
{
	public ValueInputField(JTextField textField)
	{
		super(textField);
	}
	
	public final void setValue(Gain value)
	{
		setText(DisableableDecimalBinding.formatValue(value));
	}
	
	public final Gain getValue()
	{
		// Empty text passes this check and then parses to null, so a null result can mean either
		// case.
		if (!super.isInputValid())
			return null;
		
		JTextField textField = getTextField();
		
		return parseValue(textField);
	}
	
	/******************************************
	 * Static methods
	 ******************************************/
	
	protected static Gain parseValue(JTextField textField)
	{
		// Empty text gives null here instead of reaching parseNumber, which would throw
		// NumberFormatException on it.
		if (textField.getText().isEmpty())
			return null;
		
		Gain value = new Gain();
		
		value.setDb(parseNumber(textField.getText()));
		
		return value;
	}
	
}
