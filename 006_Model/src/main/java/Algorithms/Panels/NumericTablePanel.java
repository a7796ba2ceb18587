package Algorithms.Panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

// class NumericTablePanel
/**
 * TablePanel with steps, mins, and maxes.
 *
 */
public class NumericTablePanel extends TablePanel
{
    /** Current column used for step data */
    protected static int STEP_COLUMN = 4;

    /** Current column used for min data */
    protected static int MIN_COLUMN  = 5;
    
    /** Current column used for max data */
    protected static int MAX_COLUMN  = 6;

    /** Used to store step data */
	private Number [] steps      = null;
    /** Used to store min data */
	private Number [] minimums   = null;
    /** Used to store max data */
	private Number [] maximums   = null;
	
	/** Holds column, row, range, editable panel. */
	JPanel tablePanel = new JPanel();
	
	/** Manager for the different components. */
	BorderLayout tableLayout = new BorderLayout();
	
	/** Allows vertical scrolling for the table. */
	JScrollPane tableScroll = new JScrollPane();
	
	/** The table. */
	JTable table = new JTable() {
		/** Create a different cell editor depending on the data. */
		public TableCellEditor getCellEditor(int row,int column) {
		    // Override method to get different cell editor
		    if (column == TablePanel.COL_VALUE) {

		        // Row 0 of displayRows is the header, so table row r reads displayRows[r+1]. The
		        // value's type picks the editor: Boolean gets a checkbox and Double or Integer
		        // gets a spinner. A null value here throws NullPointerException.
		        String classname = displayRows[row+1][TablePanel.COL_VALUE].getClass().getName();
		        if( classname.equals("java.lang.Boolean") ) {
		            return new DefaultCellEditor(new JCheckBox());
		        } else if( classname.equals("java.lang.Double") ) {
		            return new SpinnerCellEditor(TablePanel.COL_VALUE);
		        } else if( classname.equals("java.lang.Integer") ) {
		            return new SpinnerCellEditor(TablePanel.COL_VALUE);		            
		        }
		        return super.getCellEditor(row,column);
		    } 
		    return super.getCellEditor(row,column);
		}
		
		/** Create the default renderer and insert data for checkbox */
		public TableCellRenderer getCellRenderer(int row, int column) {
		    if ( column == TablePanel.COL_VALUE ) {
		        String classname = displayRows[row+1][TablePanel.COL_VALUE].getClass().getName();
		        if( classname.equals("java.lang.Boolean") ) {
		            return new CheckBoxRenderer();
		        } else if( classname.equals("java.lang.Double") ) {
		            return super.getCellRenderer(row,column);
		        } else if( classname.equals("java.lang.Integer") ) {
		            return super.getCellRenderer(row,column);
		        }
		        return super.getCellRenderer(row,column);
		    } else if( column == TablePanel.COL_DEFAULT ) {
		        // Booleans in the default column also render as checkboxes, even though that
		        // column is not editable.
		        String classname = displayRows[row+1][TablePanel.COL_DEFAULT].getClass().getName();
		        if( classname.equals("java.lang.Boolean") ) {
		            return new CheckBoxRenderer();
		        } 
		        return super.getCellRenderer(row,column);            

		    } else {
		        return super.getCellRenderer(row,column);            
		    }
		}
		
		/** Used to display a checkbox in a cell. */
		class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
		    public CheckBoxRenderer() { }
		    
		    public Component getTableCellRendererComponent( 
		            JTable table, Object value, boolean isSelected,
		            boolean hasFocus, int row, int column) {
		        // The value must be a non-null Boolean for the unboxing to succeed.
		        setSelected((Boolean)value);
		        return this;
		    }
		}
		
		/** Allow user to set different data values in a cell. */
		class SpinnerCellEditor extends AbstractCellEditor 
		implements TableCellEditor, ActionListener {
		    /**
		     * Column whose displayRows value seeds the spinner.
		     */
		    int column;
		    JSpinner spinner = new JSpinner();
		    public SpinnerCellEditor(int column) {
		        this.column = column;
		    }
		    
		    public void actionPerformed(ActionEvent arg0) {
		    }

		    public Object getCellEditorValue() {
		        return spinner.getValue();
		    }

		    public Component getTableCellEditorComponent(
		            JTable table, Object value, boolean isSelected, int row,
		            int column) {

                // The steps, minimums and maximums arrays are indexed by table row with no header
                // offset. Any Number type other than Double or Integer keeps the spinner's
                // previous model.
                String classname = maximums[row].getClass().getName();
		        if( classname.equals("java.lang.Double") ) {
		            SpinnerNumberModel m = new SpinnerNumberModel(0.0,0.0,1.0,0.1);
		            m.setMinimum((java.lang.Double)NumericTablePanel.this.steps[row]);
		            m.setMaximum((java.lang.Double)NumericTablePanel.this.minimums[row]);
		            m.setStepSize((java.lang.Double)NumericTablePanel.this.maximums[row]);
		            spinner.setModel(m);
		        } else if( classname.equals("java.lang.Integer") ) {
		            SpinnerNumberModel m = new SpinnerNumberModel(0,0,100,1);
                    m.setMinimum((java.lang.Integer)NumericTablePanel.this.steps[row]);
                    m.setMaximum((java.lang.Integer)NumericTablePanel.this.minimums[row]);
                    m.setStepSize((java.lang.Integer)NumericTablePanel.this.maximums[row]);
                    spinner.setModel(m);
		        }     
                // The spinner starts from the current cell value.
                spinner.setValue(NumericTablePanel.this.displayRows[row+1][this.column]);		        
		        return spinner;
		    }
		}
	};

	/** Used to manage the variouis panels. */
	private BorderLayout panelLayout = new BorderLayout();
	
	/**
	 * Create a panel that displays editable numeric table data.
	 * @param d Data element to display.
	 * @param classname Name passed on to the base panel.
	 */
	public NumericTablePanel( Object [][] d, String classname ) {
        super(d, classname);
        
        // Break up the data so it is easier to display.
        steps = new Number[displayRows.length-1];
        minimums = new Number[displayRows.length-1];
        maximums = new Number[displayRows.length-1];
        int displayRow = 1;
        
        // Skips header row d[0] and copies only enabled rows, packing them in display order. For
        // example, with rows 1 to 4 and row 2 disabled, rows 1, 3 and 4 land at indexes 0, 1 and
        // 2. Columns 4 to 6 must hold Numbers.
        for (int row= 1; row < d.length; row++) {
            if (enabledRows[row] ) {
                steps[displayRow-1]   = (Number) d[row][STEP_COLUMN];
                minimums[displayRow-1]   = (Number) d[row][MIN_COLUMN];
                maximums[displayRow-1]   = (Number) d[row][MAX_COLUMN];
                displayRow++;
            }
        }
        
        try {
            initTable();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Create a table with editable values */
	private void initTable() throws Exception {
		tablePanel.setLayout(tableLayout);
		table.setModel(new AbstractTableModel(){ 
			/** Get the number of columns in the data */
			public int getColumnCount(){
				// The header row's width sets the column count.
				return NumericTablePanel.this.displayRows[0].length;
			}
			
			/** Get the number of rows to display */
			public int getRowCount(){
				return NumericTablePanel.this.displayRows.length-1;
			}
			
			/** Get text string for the column name  */
			public String getColumnName(int col) {
				return String.valueOf(NumericTablePanel.this.displayRows[0][col]) ;
			}
			
			/** Get the data element for displaying */
			public Object getValueAt(int row,int col) {
				return NumericTablePanel.this.displayRows[row+1][col];
			}

			/** We only allow values in the value column to be edited */
			public boolean isCellEditable(int rowIndex, int columnIndex) {
			    if( columnIndex == COL_VALUE ) { 
			        return true; 
			    } 
			    return false;
			}
			
			/** Set the data value. */
			public void setValueAt(Object aValue, int row, int col) {
			    // Writes back into displayRows, shifted by one row for the header.
			    NumericTablePanel.this.displayRows[row+1][col] = aValue;
			    fireTableCellUpdated(row, col);
			}
		});
		
		table.setRowSelectionAllowed(false);
		table.setRowHeight(20);
		table.setFocusable(false);
		
		setLayout(panelLayout);
		add(tablePanel, java.awt.BorderLayout.CENTER);

		tablePanel.add(tableScroll, java.awt.BorderLayout.CENTER);
		tableScroll.getViewport().add(table, null);		

	    table.updateUI();
	}
	
    /** Need to set UI back to defaults. */
	public void resetValues() {
	    super.resetValues();
        // Repaints the table after the base class resets its values.
        table.updateUI();		    
	}
}
