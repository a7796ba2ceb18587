/*
 * Adds one shared listener to each button in a ButtonGroup and calls onSelectionChanged on every
 * action unless suppressed; buttons are found by their component name. Only buttons already in the
 * group when the constructor runs get the listener.
 */
package com.pelnetix.booster.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public abstract class ExclusiveButtonGroup
{
	protected abstract void onSelectionChanged();
	
	private ButtonGroup group;
	private ActionListener listener;
	
	private boolean suppressed;
	
	/**
	 * Returns the first selected button's name in group order, or null when none is selected. A
	 * selected button with no name also gives null, so the two cases look alike.
	 */
	public final String getSelectedName()
	{
		for (Enumeration elements = group.getElements(); elements.hasMoreElements(); )
		{
			AbstractButton button = (AbstractButton) elements.nextElement();

			if (button.isSelected())
				return button.getName();
		}
		
		return null;
	}
	
	/**
	 * Returns the first button whose name matches in group order, or null if none does.
	 */
	public final AbstractButton findButton(String name)
	{
		for (Enumeration elements = group.getElements(); elements.hasMoreElements(); )
		{
			AbstractButton button = (AbstractButton) elements.nextElement();

			// Names are compared by value; a null name matches a button without a name.
			if (name == null ? button.getName() == null : name.equals(button.getName()))
				return button;
		}
		
		return null;
	}

	public ExclusiveButtonGroup(ButtonGroup buttonGroup)
	{
		this.group = buttonGroup;
		
		// This fires on any action event, so clicking the button that is already selected still
		// calls onSelectionChanged.
		listener = new ActionListener()
		{
			@Override
			public final void actionPerformed(ActionEvent e)
			{
				// Suppression gates only this listener; while it is true, button actions are
				// ignored.
				if (isSuppressed())
					return;
				
				onSelectionChanged();
			}
		};
		
		// Buttons added to the group after this loop are not hooked up.
		for (Enumeration elements = buttonGroup.getElements(); elements.hasMoreElements(); )
		{
			AbstractButton button = (AbstractButton) elements.nextElement();
			button.addActionListener(listener);
		}
	}

	public final boolean isSuppressed()
	{
		return suppressed;
	}

	public final void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}
}
