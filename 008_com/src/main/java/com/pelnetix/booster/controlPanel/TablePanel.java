package com.pelnetix.booster.controlPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Panel holding the channel table inside a scroll pane.
 */
public final class TablePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private JScrollPane scrollPane = null;

	private JTable table = null;

	/**
	 * This is the default constructor
	 */
	public TablePanel() {
		super();
		// Weights of 1.0 with fill BOTH let the scroll pane take all of the space the panel is
		// given.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		this.setSize(597, 200);
		this.setLayout(new GridBagLayout());
		this.add(getScrollPane(), gridBagConstraints);
	}

	/**
	 * This method initializes scrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	/**
	 * This method initializes table
	 * 
	 * @return javax.swing.JTable
	 */
	public final JTable getTable() {
		// Created lazily, so the scroll pane and callers such as TableModelBinder get the same
		// LedCellTable.
		if (table == null) {
			table = new LedCellTable();

		}
		return table;
	}

}
