/*
 * Binds a JCheckBox so that a subclass's onToggled runs on each item state change while the
 * binding is not suppressed. Validity is simply whether the box is enabled, and refresh does
 * nothing.
 */
package com.pelnetix.booster.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public abstract class CheckBoxBinding extends BoundComponent
{
	/**
	 * Fires on both selecting and deselecting, including through setSelected, unless the binding
	 * is suppressed.
	 */
	final class CheckBoxListener implements ItemListener
	{
		private CheckBoxBinding owner;
		
		CheckBoxListener()
		{
			owner = CheckBoxBinding.this;
		}
		
        @Override
        public final void itemStateChanged(ItemEvent e)
        {
    		// To change the box from code without running onToggled, call setSuppressed(true)
    		// before setSelected and reset it afterwards.
    		if (owner.isSuppressed())
    			return;
                    
			owner.onToggled();
        }
    }

	protected abstract void onToggled();

	@Override
	protected final boolean isValid(JComponent component)
	{
		// This checks the bound field, not the argument, so the component passed in is not used.
		return ((JCheckBox)this.component).isEnabled();
	}

	@Override
	protected final void refresh()
	{}
	
	public CheckBoxBinding(JCheckBox component)
	{
		super(component);
		
		// The listener is attached here, so changes from construction onward reach onToggled.
		component.addItemListener(new CheckBoxListener());
	}

	public final void setSelected(boolean selected)
	{
		((JCheckBox)component).setSelected(selected);
	}
	
	public final JCheckBox getCheckBox()
	{
		return (JCheckBox) component;
	}
}
