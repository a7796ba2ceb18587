/*
 * Holds the label, icon, tooltip and dialog container for one entry of the cases tree. The label
 * joins a fixed base name with an optional set name.
 */
package de.syvalio.post.gui.model;

import java.awt.Container;

import javax.swing.ImageIcon;

public class CaseTreeNode {
	private ImageIcon icon;
	private final String name;
	private String setName = "";
	private String toolTipText = "";
	private final Container dialog;
	
	CaseTreeNode(String name, ImageIcon icon, Container dialog, String toolTipText) {
		this.name = name;
		this.icon = icon;
		this.dialog = dialog;
		this.toolTipText = toolTipText;
	}
	public String getName() {
		// With base name "Case" and set name "Wall" the label is "Case: Wall"; an empty set name
		// gives just "Case".
		if (setName.isEmpty())
			return name;
		else 
			return name+ ": " + setName;
	}
	public void setName(String name) {
		// Changes only the suffix; the base name from the constructor stays fixed.
		this.setName = name;
	}
	public CaseTreeNode(String name, ImageIcon icon, Container dialog) {
		// The tooltip stays null, which the tree renderer treats like an empty one.
		this( name, icon, dialog, null);
	}
	public ImageIcon getIcon() {
		return icon;
	}
	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}
	public String getToolTipText() {
		return toolTipText;
	}
	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}
	@Override
	public String toString() {
		return getName();
	}
	public Container getDialog() {
		return dialog;
	}
	
	

}
