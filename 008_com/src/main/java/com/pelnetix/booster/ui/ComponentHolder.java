/*
 * Holds one Swing component for binding subclasses; the field is package-visible, so classes in
 * this package cast and use it directly.
 */
package com.pelnetix.booster.ui;

import javax.swing.JComponent;

public class ComponentHolder
{
	JComponent component;
	
	public ComponentHolder(JComponent component)
	{
		this.component = component;
	}
	
	public JComponent getComponent()
	{
		return component;
	}

}
