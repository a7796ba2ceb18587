/*
 * Shows a Power as its dBm value with one decimal in a text field, or empty text for null;
 * EntryInputField reuses formatValue.
 */
package com.pelnetix.booster.ui;

import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import com.pelnetix.measure.Power;

public class DecimalFieldBinding extends ComponentHolder
{
	public static String formatValue(Power power)
	{
		if (power == null)
			return "";
		
		// Pattern 0.0 keeps one decimal and at least one integer digit, with the default locale's
		// separator. For example, 12.345 shows as 12.3 and -3 as -3.0.
		DecimalFormat format = new DecimalFormat("0.0");
		
		return format.format(power.getDbm());
	}
	
	public void setValue(Power power)
	{
		JTextComponent comp = (JTextComponent) getComponent();
		comp.setText(formatValue(power));
	}
	
	public DecimalFieldBinding(JTextField component)
	{
		super(component);
	}
}
