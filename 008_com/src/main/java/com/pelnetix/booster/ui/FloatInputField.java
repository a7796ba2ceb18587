/*
 * A validated text field that reads and writes a PowerRatio in dB. Empty text means no value, and
 * text that fails validation gives null.
 */
package com.pelnetix.booster.ui;

import javax.swing.JTextField;

import com.pelnetix.measure.PowerRatio;

public abstract class FloatInputField extends ValidatedNumericField
{
	public FloatInputField(JTextField textField)
	{
		super(textField);
	}
	
	public final void setValue(PowerRatio value)
	{
		setText(FloatFieldBinding.formatValue(value));
	}
	
	public final PowerRatio getValue()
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
	
	protected static PowerRatio parseValue(JTextField textField)
	{
		// Empty text returns null here, because parseNumber would throw NumberFormatException on
		// it.
		if (textField.getText().isEmpty())
			return null;
		
		PowerRatio pow = new PowerRatio();
		
		pow.setDb(parseNumber(textField.getText()));
		
		return pow;
	}
	
}
