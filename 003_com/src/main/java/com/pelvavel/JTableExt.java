package com.pelvavel;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.ChoiceRenderer;
import net.coderazzi.filters.gui.FilterSettings;
import net.coderazzi.filters.gui.IFilterEditor;
import net.coderazzi.filters.gui.TableFilterHeader;
import net.coderazzi.filters.gui.editor.FilterEditor;

/**
 * Table with filters, sorting, and textarea renderer
 */
public abstract class JTableExt extends JTable {

	/** we keep a reference to the filter header because we need to disable it
	 *  when replacing the model
     */
	protected TableFilterHeader filterHeader;

	/**
	 * Function <code>getCustomColumnName</code> return column name for a field,
	 * an empty string to use the generated name
	 * 
	 * @param fieldName
	 */
	protected String getCustomColumnName(String fieldName) { 
		// Must not return null, since getColumnName calls isEmpty on the result. An empty string
		// keeps the name generated from the field name.
		return new String();
	}
	
	/**
	 * Class extends AbstractTableModel; get properties to create columns
	 *
	 */
	class JTableExtModel extends AbstractTableModel
	{
		// Call an class information
		private Class c;
		
		// Array field values
		private Object[] items;
		
		/**
		 * Constructor JTableExtModel class. 
		 * 
		 * @param c Class to create columns
		 * @param items Instance of class to get column value
		 */
		public JTableExtModel(Class c, Object[] items) {
			this.c = c;
			this.items = items;
		}
		
		/**
		 * Function <code>updateValues</code> replaces the items and refreshes the table
		 * 
		 * @param <code>items</code> Array object to set in table 
		 */
		public void updateValues(Object[] items) {
			this.items = items;
			fireTableDataChanged();
		}
		
		/**
		 * @overriding function <code>getColumnName</code> set header name columns, convert CamelCase to Upper Case
		 * 
		 * @param col the index of column
		 * @return header name of column
		 */
		@Override 
		final public String getColumnName(int col) {
			// Get name from inherited class getCustomColumnName 
			String name  = getCustomColumnName( c.getFields()[col].getName());
			// An empty custom name falls through with name still empty, so the loop below builds
			// on "".
			if( !name.isEmpty() )
				return name;
			
			// Else split to upper case
			for (String word:c.getFields()[col].getName().split("(?=[A-Z])")) {
				// Splits before each capital letter, so "licenseCount" becomes "license" and
				// "Count", giving "License Count".
				name += word.substring(0, 1).toUpperCase() +  word.substring(1) + " ";
			}
			return name.trim();	
		}
		
		@Override 
		public Class getColumnClass(int col) {
			// Columns index into c.getFields(), which lists only public fields, in an order the
			// language does not guarantee.
			return c.getFields()[col].getType();
		}

		@Override
		public int getColumnCount() {
			return c.getFields().length;
		}
		
		@Override
		public int getRowCount() {
			// A null item array shows as an empty table.
			return items == null ? 0 : items.length;
		}
		
		@Override
		public Object getValueAt(int row, int col) { 
			// A null array or a null row shows a plain Object rather than null.
			if( items == null || items[row] == null)
				return new Object();
			
			try
			{
				// An item that is not an instance of c throws IllegalArgumentException. That is
				// logged and the cell falls back to a plain Object.
				return c.getFields()[col].get( items[row]);
			}
			catch (IllegalArgumentException ex) { Logger.getLogger(JTableExt.class.getName()).log(Level.SEVERE, null, ex); }
			catch (IllegalAccessException ex) { Logger.getLogger(JTableExt.class.getName()).log(Level.SEVERE, null, ex); }
			
			return new Object();
		}
	}
	
	/**
	 * Constructor JTableExt. 
	 */
	public JTableExt() {
		// This is a static setting, so it applies to every filter header created after this point,
		// not just this table's.
		FilterSettings.autoChoices = AutoChoices.ENABLED;

		// Setup table filter and sorting
		filterHeader = new TableFilterHeader(this );

		// Param table
		setColumnSelectionAllowed(true);
		setRowSelectionAllowed(false);
		setCellSelectionEnabled(true);	
	}
	
	/** updateTable; this function is invoked when the model is updated */
	public abstract void updateTable();

	
	/**
	 * Sets the renderer for the column cells and for the choices of the
	 * column's filter editor
	 */
    void setCellRenderer(int modelColumn, final TableCellRenderer renderer) {
        getColumnModel().getColumn(modelColumn).setCellRenderer(renderer);

    	// The cast assumes the header's editors are FilterEditor instances.
    	FilterEditor editor = (FilterEditor) filterHeader.getFilterEditor(modelColumn);
    	
    	class CustomChoiceRenderer implements ChoiceRenderer {
    		private TableCellRenderer renderer;
    		private JTable table;
    		public CustomChoiceRenderer(JTable table,TableCellRenderer renderer) { 
    			this.renderer = renderer;
    			this.table = table;
    		}
    		@Override
			public Component getRendererComponent(IFilterEditor editor,
					Object value, boolean isSelected) {
				
		    	// A choice has no table cell, so row and column 0 are passed and isSelected also
		    	// serves as hasFocus.
		    	return this.renderer.getTableCellRendererComponent(table, value, isSelected, isSelected, 0, 0);
			}
    	};
    	editor.setRenderer( new CustomChoiceRenderer(this, renderer) );	
    }
    
	/**
	 * Function <code>setTextAreaColumnModel</code> sets render for text area column
	 * 
	 * @param col is column index
	 */
	public void  setTextAreaColumnModel( int col ) {
		if( getColumnClass(col) != String.class )
			return;
		
        // Set renderer for JTextArea to created table column 
		setCellRenderer(col, new JTextAreaRenderer());

		// Autoset row height
		for( int i=0; i<getRowCount(); i++) {
			int lines = 1;
			
			// With no items, getValueAt returns a plain Object, whose text has no newline, so the
			// row gets one line.
			String content = getValueAt( i, col).toString();
			for( int j=0; j<content.length(); j++)
				if( content.charAt(j) == '\n')
					lines++;
		
			// For example, three lines give 15 * 3 + 3 = 48 pixels.
			setRowHeight(i, 15 * lines + 3);
		}
	}
	/**
	 * Function <code>createModel</code> creates table model, can be overridden
	 * 
	 * @param c create class
	 * @param items array values
     */
	protected AbstractTableModel createModel(Class c, Object[] items) {
		return new JTableExtModel(c, items);
	}

	/**
	 * Function <code>updateModel</code> update table data
	 * 
	 * @param c create class
     * @param items array values
     */
	public synchronized void updateModel( Class  c, Object[] items){
		// Once a model with columns exists, c is ignored and only the items are replaced in it.
		if( getModel().getColumnCount() > 0 )
			 ((JTableExtModel )getModel()).updateValues(items);
		else
		{
			filterHeader.setEnabled(false);
			// The filter header stays disabled until the new model is set.
			setModel(createModel(c, items));
			filterHeader.setEnabled(true);
		}
	}
}
