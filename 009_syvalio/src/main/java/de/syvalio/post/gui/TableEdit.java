/*
 * Panel that shows a dataset in an editable table, with New, Delete, Copy and Insert buttons
 * stacked to its right. The table model wraps the dataset and a WUFITableAdaptor. Each button
 * sends its action command to actionPerformed, which changes the dataset through the model and
 * then adjusts the row selection. setReadOnly switches both the model and the buttons, and
 * setDataset swaps the data behind the same table.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translator;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

public class TableEdit extends JPanel implements ActionListener {

	private static final long serialVersionUID = -7591332640579438178L;

	private WUFITableModel tableModel;

	private JTable table;

	private static final String DELETE = "delete";
	private static final String INSERT = "insert";
	private static final String NEW = "new";
	private static final String COPY = "copy";

	public TableEdit(final DefaultWUFIXYDataset dataset, final WUFITableAdaptor tb) {

		super(new GridBagLayout());

		final GridBagLayout gbl = (GridBagLayout) this.getLayout();
		final GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipady = 4;
		gbc.insets = new Insets(4, 4, 4, 4);
		gbc.fill = GridBagConstraints.BOTH;

		this.tableModel = new WUFITableModel(dataset, Translator.translate("number"));
		this.tableModel.setTableAdaptor(tb);
		this.table = new WUFIXYTable(this.tableModel);
		final JScrollPane fc = new JScrollPane(this.table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		final Dimension d = this.table.getPreferredSize();
		d.height = d.height + 2; // don't cut off table
		fc.setPreferredSize(d);
		this.add(fc);
		// The scroll pane spans five grid rows, one for each of the four buttons and one for the
		// filler, and takes all spare width and height.
		gbc.gridheight = 5;
		gbc.weightx = 1d;
		gbc.weighty = 1d;
		// setConstraints runs after add; GridBagLayout stores a copy, so gbc can be changed for
		// the next component.
		gbl.setConstraints(fc, gbc);

		final JButton newButton = new JButton(Translator.translate("new"));
		newButton.addActionListener(this);
		newButton.setActionCommand(TableEdit.NEW);
		this.add(newButton);
		gbc.gridy = 0;
		gbc.gridx = gbc.gridx + 1;
		gbc.gridheight = 1;
		gbc.weightx = 0d;
		gbc.weighty = 0d;
		gbl.setConstraints(newButton, gbc);

		final JButton btnDelete = new JButton(Translator.translate(TableEdit.DELETE));
		btnDelete.addActionListener(this);
		btnDelete.setActionCommand(TableEdit.DELETE);
		this.add(btnDelete);
		gbc.gridy++;
		gbl.setConstraints(btnDelete, gbc);

		final JButton btnDuplicate = new JButton(Translator.translate("copy"));
		btnDuplicate.addActionListener(this);
		btnDuplicate.setActionCommand(TableEdit.COPY);
		this.add(btnDuplicate);
		gbc.gridy++;
		gbl.setConstraints(btnDuplicate, gbc);

		final JButton btnInsert = new JButton(Translator.translate("insert"));
		btnInsert.addActionListener(this);
		btnInsert.setActionCommand(TableEdit.INSERT);
		this.add(btnInsert);
		gbc.gridy++;
		gbl.setConstraints(btnInsert, gbc);

		// Filler with weighty 1 in the last row pushes the buttons to the top of the column.
		final JComponent filler = new JComponent() {
		};
		this.add(filler);
		gbc.gridy++;
		gbc.weighty = 1d;
		gbl.setConstraints(filler, gbc);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {

		final String string = e.getActionCommand();
		if (TableEdit.DELETE.compareTo(string) == 0) {
			// Example: with three rows and row 2 selected, deleting leaves two rows, so the
			// selection moves to row 1. Deleting the only row makes the index -1, and nothing is
			// selected.
			int row = this.table.getSelectedRow();
			this.tableModel.getDataset().deleteRow(this.table.getSelectedRow());
			if (row >= this.table.getRowCount()) {
				row--;
			}
			if (row > -1) {
				this.table.setRowSelectionInterval(row, row);
			}
		} else if (TableEdit.INSERT.compareTo(string) == 0) {
			// The new row takes the selected row's index and is selected; with no selection the
			// dataset inserts at the top and nothing is selected.
			final int row = this.table.getSelectedRow();
			this.tableModel.getDataset().insertRow(row);
			if (row > -1) {
				this.table.setRowSelectionInterval(row, row);
			}
		} else if (TableEdit.NEW.compareTo(string) == 0) {
			// Inserting at the row count appends; the selection is then set from the count read
			// after the insert.
			this.tableModel.getDataset().insertRow(this.table.getRowCount());
			this.table.setRowSelectionInterval(this.table.getRowCount() - 1, this.table.getRowCount() - 1);
		} else if (TableEdit.COPY.compareTo(string) == 0) {
			// Copies the selected row and leaves the selection as it is.
			this.tableModel.getDataset().copyRow(this.table.getSelectedRow());
		}
	}

	public void setReadOnly(final boolean readOnly) {

		this.tableModel.setReadOnly(readOnly);
		// Only direct JButton children are switched, which are the four buttons; the table follows
		// the model's read-only flag.
		for (int i = 0; i < this.getComponentCount(); i++) {
			if (this.getComponent(i) instanceof JButton) {
				((JButton) this.getComponent(i)).setEnabled(!readOnly);
			}
		}
	}

	public void setDataset(final DefaultWUFIXYDataset dataset) {

		this.tableModel.setDataset(dataset);
	}
}
