/*
 * Renders list and combo box entries by their translate() text when they are Translatable; any
 * other value keeps the default rendering, which uses its toString.
 */
package de.syvalio.post.gui.renderer;

import de.syvalio.gui.translation.Translatable;

import java.awt.Component;
import java.io.Serial;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a translatable entry by its translation in the current language.
 */
public class TranslatableComboBoxRenderer extends DefaultListCellRenderer {

	@Serial
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// super has already applied the colours, border and font for selection and focus, so only
		// the text is replaced.
		if (value instanceof Translatable translatable) {
			setText(translatable.translate());
		}
		return this;
	}
}
