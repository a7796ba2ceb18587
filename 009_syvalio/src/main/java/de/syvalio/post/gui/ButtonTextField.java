/*
 * Panel that pairs a text field, bound both ways to a string property, with a "..." button to its
 * right; listeners added through addActionListener go to the button and get BUTTON_CLICKED as the
 * action command.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.BindingUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javafx.beans.property.Property;
import javafx.beans.property.StringProperty;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ButtonTextField extends JPanel {

	private static final long serialVersionUID = 8299631503431192639L;
	private JTextField textField;
	private JButton button;
	GridBagConstraints c;
	public final static String BUTTON_CLICKED = "button_clicked";
	private GridBagLayout layout;

	public ButtonTextField(StringProperty property) {
		super(new GridBagLayout());
		layout = (GridBagLayout) this.getLayout();			
		c = new GridBagConstraints();
		c.gridy = 0;
		// Starts at -1 because the overridden add increments gridx first, which puts the text
		// field in column 0 and the button in column 1.
		c.gridx = -1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		textField = new JTextField();
		BindingUtil.bindBidirectional(textField, (Property) property);
		button = new JButton("...");
		this.add(textField);
		// Safe to change after the text field was added, since setConstraints stores a copy; the
		// text field keeps weight 1 and takes all extra width.
		c.weightx = 0;
		this.add(button);
	}
	
	public void addActionListener(ActionListener listener){
		button.addActionListener(listener);
		button.setActionCommand(ButtonTextField.BUTTON_CLICKED); 
	}
		
	public Component add(Component comp) {
	    c.gridx++;
	    layout.setConstraints(comp, c);
	    return super.add(comp);			
	}
	
	public void setForeground(Color fg) {
		super.setForeground(fg);
		// textField is still null if this runs during superclass construction.
		if(textField != null)
			textField.setForeground(fg);
	}

	public void setToolTipText(String text) {
		button.setToolTipText(text);
		textField.setToolTipText(text);
	}
}
