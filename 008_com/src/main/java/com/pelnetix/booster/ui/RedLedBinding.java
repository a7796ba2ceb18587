/*
 * Drives a JLabel LED between red and inactive images, and formats a TimeSpan in microseconds with
 * three decimals.
 */
package com.pelnetix.booster.ui;

import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

import com.pelnetix.measure.TimeSpan;

public class RedLedBinding extends ComponentHolder
{
	public static String formatValue(TimeSpan timeSpan)
	{
		if (timeSpan == null)
			return "";
		
		// Exactly three decimals, so 2.5 µs shows as 2.500 and 1.2 µs as 1.200.
		DecimalFormat format = new DecimalFormat("0.000");
		
		return format.format(timeSpan.getMicroseconds());
	}
	
	public RedLedBinding(JLabel component)
	{
		super(component);
		
	}

	public final void setLed(boolean led)
	{
		if (led)
			((JLabel)component).setIcon(new ImageIcon(getClass().getResource("/images/redLed.png")));
		else
			((JLabel)component).setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
	}
	/**
	 * With a JTextField bound, setLed's JLabel cast throws ClassCastException.
	 */
	public RedLedBinding(JTextField component)
	{
		super(component);
		
	}
}
