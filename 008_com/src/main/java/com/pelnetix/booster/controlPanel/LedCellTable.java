/*
 * A JTable whose summary row shows plain, empty text instead of Boolean check boxes in the
 * Enabled, Test and Squelch columns.
 */
package com.pelnetix.booster.controlPanel;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public final class LedCellTable extends JTable {
	private static final long serialVersionUID = 1L;

	private TableCellRenderer defaultRenderer;

	public LedCellTable() {
		defaultRenderer = new DefaultTableCellRenderer();
	}

	@Override
	public final TableCellRenderer getCellRenderer(int row, int column) {
		if (row == 0) {
			// Columns are read as Column ordinals, assuming the model's order.
			ChannelTableModel.Column columnType = ChannelTableModel.Column.values()[column];
			switch (columnType) {
			case ENABLED:
			case TEST:
			case SQUELCH:
				return defaultRenderer;
			}
		}
		return super.getCellRenderer(row, column);
	}
}
