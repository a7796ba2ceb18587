package com.pelnetix.booster.ui;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public final class CheckIconBinding extends ComponentHolder
{
	public CheckIconBinding(JLabel component)
	{
		super(component);
	}

	/**
	 * Loads a new icon from the classpath on every call; the component must be a JLabel.
	 */
	public final void setChecked(boolean checked)
	{
		if (checked)
			((JLabel)super.getComponent()).setIcon(new ImageIcon(getClass().getResource("/images/checked.png")));
		else
			((JLabel)super.getComponent()).setIcon(new ImageIcon(getClass().getResource("/images/unchecked.png")));
	}
}
