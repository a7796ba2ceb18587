/*
 * Shows a Gain as dB with one decimal, or the word Disabled. ValueInputField reuses formatValue.
 */
package com.pelnetix.booster.ui;

import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import com.pelnetix.measure.Gain;

public final class DisableableDecimalBinding extends ComponentHolder
{
	public static String formatValue(Gain gain)
	{
		if (gain == null)
			return "";
		
		// One decimal with a leading digit, so 0.25 dB shows as 0.2 under the default half-even
		// rounding.
		DecimalFormat format = new DecimalFormat("0.0");
		
		return format.format(gain.getDb());
	}

	public final void setValue(Gain gain)
	{
		JTextComponent comp = (JTextComponent) getComponent();
		comp.setText(formatValue(gain));
	}
	
	/**
	 * The argument is not read: any call sets the text to Disabled. The cast requires a
	 * JTextField.
	 */
	public final void setDisabledState(boolean disabled)
	{
		((JTextField)component).setText("Disabled");
	}
	
	
	
	public DisableableDecimalBinding(JTextField component)
	{
		super(component);
		
	}

	/**
	 * This accepts any JComponent, but setValue then needs a JTextComponent and setDisabledState a
	 * JTextField, or the casts throw ClassCastException.
	 */
	public DisableableDecimalBinding(JComponent component)
	{
		super(component);
	}

}
