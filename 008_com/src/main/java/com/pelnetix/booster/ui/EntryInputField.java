/*
 * A validated text field that reads and writes a Power in dBm. Empty text means no value, and text
 * that fails validation makes getValue return null.
 */
package com.pelnetix.booster.ui;

import javax.swing.JTextField;

import com.pelnetix.measure.Power;

public abstract class EntryInputField extends ValidatedNumericField
{
	public final Power getValue()
	{
		// Empty text passes isInputValid and then parses to null, so null means either empty or
		// invalid.
		if (!super.isInputValid())
			return null;
		
		return parseValue(getTextField());
	}
	
	public final void setValue(Power value)
	{
		// A null value clears the field, because formatValue returns empty text for null.
		setText(DecimalFieldBinding.formatValue(value));
	}
	
	public EntryInputField(JTextField textField)
	{
		super(textField);
	}
	
	/******************************************
	 * Static methods
	 ******************************************/
	
	protected static Power parseValue(JTextField textField)
	{
		// Empty text returns null early, because parseNumber would throw NumberFormatException on
		// it.
		if (textField.getText().isEmpty())
			return null;
		
		Power pow = new Power();
		
		pow.setDbm(parseNumber(textField.getText()));
		
		return pow;
	}
}
