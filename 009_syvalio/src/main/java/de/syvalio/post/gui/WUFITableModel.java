/*
 * Shows a dataset's two-dimensional data array as a Swing table, with a row-number column first
 * and then one column per inner array, so data[c][r] appears at row r, column c+1. Edits write
 * doubles straight into that array and notify the dataset. Any dataset change makes the table
 * report a structure change. An optional adaptor supplies the column headers and per-cell
 * read-only flags.
 */
package de.syvalio.post.gui;

import javax.swing.table.AbstractTableModel;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;

public class WUFITableModel extends  AbstractTableModel implements DatasetChangeListener {


	private static final long serialVersionUID = 6533012614114029004L;
	protected DefaultWUFIXYDataset dataset;
	private boolean readOnly;
	private  String columnName = "A";
	private WUFITableAdaptor tableAdaptor = null;
	public WUFITableModel(DefaultWUFIXYDataset dataset ,String columnName) {
		this.columnName = columnName;
		this.dataset = dataset;
		// Registering here makes later dataset changes reach datasetChanged; setDataset moves this
		// registration when the dataset is replaced.
		dataset.addChangeListener(this);
	}

	@Override
	public void datasetChanged(DatasetChangeEvent event) {
		fireTableStructureChanged();
	}

	@Override
	public int getColumnCount() {
		// One extra column holds the row numbers, so three inner arrays give four columns.
		return dataset.data.length+1;
	}

	@Override
	public int getRowCount() {
		// The row count follows the first inner array only.
		return dataset.data[0].length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex==0) {
			// Row numbers are shown 1-based.
			return rowIndex+1;
		}
		if (columnIndex>dataset.data.length) {
			return null;
		}
		if (rowIndex>dataset.data[0].length) {
			return null;
		}
		return dataset.data[columnIndex-1][rowIndex]; 
	}

	@Override
	public String getColumnName(int column) {
		if (column==0) {
			return this.columnName;
		}
		if (tableAdaptor != null) {
			return tableAdaptor.getColumnHeader(column-1);
		}
		return super.getColumnName(column);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// A cell can be edited only when the model is writable, the column is a data column and
		// the adaptor allows it; the adaptor is given the data-array column index.
		return !readOnly && columnIndex != 0 && (tableAdaptor==null || !tableAdaptor.isReadOnly(rowIndex, columnIndex-1));
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// Converts the table column to the data-array index.
		columnIndex--;
		if (aValue instanceof String)
		{
			// Text that is not a number makes Double.parseDouble throw NumberFormatException, and
			// the cell keeps its value.
			dataset.data[columnIndex][rowIndex] = Double.parseDouble((String)aValue);	
		}else if(aValue instanceof Number)
		{
			dataset.data[columnIndex][rowIndex] = ((Number)aValue).doubleValue();
		}
		dataset.fireDatasetChanged();
		fireTableCellUpdated(rowIndex, columnIndex+1);
	}
	
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	public DefaultWUFIXYDataset getDataset() {
		return dataset;
	}
	public void setDataset(DefaultWUFIXYDataset dataset) {
		if (this.dataset != null) {
			this.dataset.removeChangeListener(this);
		}
		this.dataset = dataset;
		if (dataset != null) {
			dataset.addChangeListener(this);
		}
		fireTableStructureChanged();
	}

	public void setTableAdaptor(WUFITableAdaptor tableAdaptor) {
		this.tableAdaptor = tableAdaptor;
	}
	

}
