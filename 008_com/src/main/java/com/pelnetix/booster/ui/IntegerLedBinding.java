/*
 * Binds either a text field that shows a Frequency as whole hertz, or a label that shows a green
 * or inactive LED image. setValue needs a JTextComponent and setLed a JLabel, so only the method
 * matching the constructor used works.
 */
package com.pelnetix.booster.ui;

import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import com.pelnetix.measure.Frequency;

public class IntegerLedBinding extends ComponentHolder
{
	public final void setValue(Frequency freq)
	{
		JTextComponent comp = (JTextComponent) getComponent();
		
		String value = "";
		 
		if (freq != null)
		{
			// Pattern 0 rounds to whole hertz without grouping separators, so 1500.6 Hz shows as
			// 1501.
			DecimalFormat format = new DecimalFormat("0");
			value = format.format(freq.getHertz());
		}
		
		comp.setText(value);
	}

	public IntegerLedBinding(JTextField component)
	{
		super(component);
		
	}
	public IntegerLedBinding(JLabel component)
	{
		super(component);
	}

	public final void setLed(boolean led)
	{
		// A new ImageIcon is loaded from the classpath resource on each call rather than cached.
		if (led)
			((JLabel)component).setIcon(new ImageIcon(getClass().getResource("/images/greenLed.png")));
		else
			((JLabel)component).setIcon(new ImageIcon(getClass().getResource("/images/inactiveLed.png")));
	}
}
