/*
 * Shows TablePanel's displayRows in a scrollable JTable. The first row supplies the column headers
 * and the later rows are the data, so the model shifts every row index by one. Cells holding Color
 * values use the color renderer and ColorCellEditor. Only the value column can be edited, and
 * edits are written straight back into displayRows.
 */
package Model.Image;

import Algorithms.Panels.TablePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class DataTablePanel
		extends TablePanel {
	JPanel mainPanel = new JPanel();
	BorderLayout mainLayout = new BorderLayout();
	JScrollPane scrollPane = new JScrollPane();
	JTable table = new JTable();
	BorderLayout tableLayout = new BorderLayout();

	/**
	 * simple table for displays
	 */
	public DataTablePanel( Object[][] data, String caption )
	{
		super( data, caption );
		try {
			buildTable();
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}

	private void buildTable() throws Exception 
	{
		mainPanel.setLayout( mainLayout );
		mainPanel.setPreferredSize( new Dimension( 450, 275 ));
		table.setRowSelectionAllowed( false );
		// first row of displayRows holds the column names
		table.setModel( new AbstractTableModel() {
			public int getColumnCount() {
				// The header row sets the column count.
				return displayRows[0].length;
			}
			public int getRowCount() {
				// For example, 4 entries in displayRows give 3 table rows, and table row 0 reads
				// displayRows[1].
				return displayRows.length-1;
			}
			public String getColumnName( int column ) {
				return String.valueOf( displayRows[0][column] );
			}
			public Object getValueAt( int row, int column ) 
			{
				return displayRows[row + 1][column];
			}
			public Class getColumnClass( int col )
			{
				// The class comes from the first data row. A column whose first value is a Color
				// therefore gets the color renderer and editor.
				return getValueAt( 0, col).getClass();
			}
			public boolean isCellEditable( int row, int col )
			{
				// only the value column can be changed
				if( col == TablePanel.COL_VALUE )
					return true;
				return false;
			}
			public void setValueAt( Object value, int row, int col )
			{
				// Writes into the shared displayRows array, then notifies the table so the cell
				// repaints.
				displayRows[row + 1][col] = value;
				fireTableCellUpdated( row, col );
			}
		});

		// add color editors and renderers
		table.setDefaultRenderer( Color.class, new ColorCellRenderer( true ) );
		table.setDefaultEditor( Color.class, new ColorCellEditor());

		table.setFocusable( false );
		setLayout( tableLayout );
		add( mainPanel, BorderLayout.CENTER );
		mainPanel.add( scrollPane, BorderLayout.CENTER );
		scrollPane.getViewport().add( table, null );
		table.updateUI();
	}

	public void resetValues()
	{
		super.resetValues();
		// Refreshes the table after the superclass has reset displayRows, so it shows the new
		// values.
		table.updateUI();
	}

}
