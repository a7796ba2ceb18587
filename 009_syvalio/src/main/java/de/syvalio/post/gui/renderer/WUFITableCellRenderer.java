/*
 * Renders a cell right aligned, like the row number column of a data table, on the table header's
 * background colour.
 */
package de.syvalio.post.gui.renderer;

import java.awt.Component;
import java.io.Serial;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The first column of a data table: the row number, right aligned on the header background.
 */
public class WUFITableCellRenderer extends DefaultTableCellRenderer {

	@Serial
	private static final long serialVersionUID = 1L;

	public WUFITableCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Selected cells keep the selection background set by super; only unselected cells get the
		// header colour, looked up anew on each call.
		if (!isSelected) {
			setBackground(UIManager.getColor("TableHeader.background"));
		}
		return this;
	}
}
