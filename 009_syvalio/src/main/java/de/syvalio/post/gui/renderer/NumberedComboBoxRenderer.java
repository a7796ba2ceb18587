/*
 * Renders list and combo box entries, putting the id of an Identifiable in front of its toString
 * text and showing the tooltip of a HasTooltip entry.
 */
package de.syvalio.post.gui.renderer;

import de.syvalio.post.gui.util.HasTooltip;
import de.syvalio.util.Identifiable;

import java.awt.Component;
import java.io.Serial;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows an entry with its id in front ("1 - Interior") and its tooltip.
 */
public class NumberedComboBoxRenderer extends DefaultListCellRenderer {

	@Serial
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof Identifiable identifiable) {
			setText(identifiable.id() + " - " + value);
		}
		if (value instanceof HasTooltip hasTooltip) {
			setToolTipText(hasTooltip.tooltip());
			// The tooltip is also set on the list itself, so the list shows the tooltip of the
			// entry rendered last.
			list.setToolTipText(hasTooltip.tooltip());
		}
		return this;
	}
}
