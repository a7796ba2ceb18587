/*
 * Wraps a JComboBox so that registered StatusListeners hear of selections but not of changes made
 * through setItems or setSelectedItem. The suppressed flag gates this: it starts false, is set
 * false during programmatic changes and true afterwards, and listeners forward events only while
 * it is true. Nothing is forwarded before the first setItems or setSelectedItem call.
 */
package com.pelnetix.booster.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import com.pelnetix.booster.controlPanel.StatusEvent;
import com.pelnetix.booster.controlPanel.StatusListener;

public class ComboBoxBinder
{
	protected JComboBox comboBox;
	
	protected boolean suppressed;
	
	public ComboBoxBinder(JComboBox comboBox)
	{
		this.comboBox = comboBox;
	}
	
	public final void addSelectionListener(StatusListener listener)
	{
		comboBox.addActionListener(new ActionListener()
		{
			private StatusListener target;
			private ComboBoxBinder binder;
			
			{
				binder = ComboBoxBinder.this;
				target = listener; 
			}
			
			@Override
			public final void actionPerformed(ActionEvent e)
			{
				// Events pass only while suppressed is true. It is false from construction until a
				// setter has finished once.
				if (!binder.suppressed)
					return;
				
				target.handleEvent(new StatusEvent(e.getSource(), binder.comboBox.getSelectedItem()));
			}
		});
	}
	
	public final void setItems(List items)
	{
		// Set false so that removeAllItems and addItem, which can change the selection and fire
		// action events, are not forwarded.
		suppressed = false;
		
		comboBox.removeAllItems();
		
		for (Object item : items)
			comboBox.addItem(item);
		
		// This re-enables forwarding for later user selections.
		suppressed = true;
	}
	
	public final void setSelectedItem(Object item)
	{
		suppressed = false;
		
		/**
		 * Prefer the model over the combo box when setting the selection.
		 */
		ComboBoxModel model = comboBox.getModel();
		
		// The model is used when present, with the combo box as the fallback.
		if (model != null)
			model.setSelectedItem(item);
		else
			comboBox.setSelectedItem(item);
		
		suppressed = true;
	}
	
	/**
	 * The selection is read the same way setSelectedItem writes it: from the model first, else
	 * from the combo box.
	 */
	public final Object getSelectedItem()
	{
		ComboBoxModel model = comboBox.getModel();
		
		if (model != null)
			return model.getSelectedItem();
		
		return comboBox.getSelectedItem();
	}
}
