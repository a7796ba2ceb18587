/*
 * Shows a PowerRatio as dB with one decimal, or empty text for null; FloatInputField reuses
 * formatValue.
 */
package com.pelnetix.booster.ui;

import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import com.pelnetix.measure.PowerRatio;

public final class FloatFieldBinding extends ComponentHolder
{
	public static String formatValue(PowerRatio value)
	{
		if (value == null)
			return "";
		
		// For example, 3.06 dB shows as 3.1. The decimal separator follows the default locale.
		DecimalFormat format = new DecimalFormat("0.0");
		
		return format.format(value.getDb());
	}
	
	public final void setValue(PowerRatio value)
	{
		JTextComponent comp = (JTextComponent) getComponent();
		comp.setText(formatValue(value));
	}
	
	public FloatFieldBinding(JTextField component)
	{
		super(component);
		
	}
}
