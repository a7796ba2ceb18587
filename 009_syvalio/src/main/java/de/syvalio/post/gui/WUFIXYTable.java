/*
 * A row-selecting table for WUFITableModel that sets its columns up again whenever a header-row
 * event arrives. Column 0 gets a narrow row-number renderer, and each later column gets a
 * multi-line header plus a number renderer and editor. The constructor and updateUI fire such an
 * event themselves, so the setup is in place after construction and after a look-and-feel change.
 */
package de.syvalio.post.gui;

import de.syvalio.post.gui.renderer.MultiLineHeaderRenderer;
import de.syvalio.post.gui.renderer.NumberColumnFormat;
import de.syvalio.post.gui.renderer.WUFITableCellRenderer;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class WUFIXYTable extends JTable {

	
	private static final long serialVersionUID = -7845354659083022705L;
	NumberColumnFormat numberColumnFormat = null;
	/**
	 * The format is created on first use and then reused, so all number columns share one format
	 * object.
	 */
	protected NumberColumnFormat getNumberColumnFormat() {
		if (numberColumnFormat  == null) {
			numberColumnFormat = new NumberColumnFormat();
		}
		return numberColumnFormat;
	}
	
	public WUFIXYTable(WUFITableModel model) {
		super(model);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);
		JTableHeader th = getTableHeader();
		if (th != null) {
			th.setReorderingAllowed(false);
		}
		setShowGrid(true);
		
		// Applies the column setup once construction has finished.
		model.fireTableChanged(new TableModelEvent(model, TableModelEvent.HEADER_ROW));
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		super.tableChanged(e);
		int colCount = getColumnCount();
		// A structure change rebuilds the column objects and drops the renderers and editors set
		// earlier, so they are installed again here.
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			if (colCount <= 0) return;
			TableColumn column0 = getColumnModel().getColumn(0);
			column0.setPreferredWidth(30);
			column0.setCellRenderer(new WUFITableCellRenderer());
			for (int i = 1; i < colCount; i++) {
				TableColumn ci = getColumnModel().getColumn(i);
				ci.setHeaderRenderer(new MultiLineHeaderRenderer());
				ci.setCellRenderer(getNumberColumnFormat().getRenderer());
				ci.setCellEditor(getNumberColumnFormat().getEditor());
			}
			
		}
	}

	@Override
	public void updateUI() {
		super.updateUI();
		WUFITableModel m = (WUFITableModel) getModel();
		// super.updateUI resets the renderers to the look-and-feel defaults, and this event puts
		// the custom ones back.
		m.fireTableChanged(new TableModelEvent(m, TableModelEvent.HEADER_ROW));
	}

}
