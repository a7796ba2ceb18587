package org.jfree.chart.demo;

import java.util.Map;

import javax.swing.table.DefaultTableModel;

/**
 * An editable table model whose columns have the classes given by column index, so that the
 * table edits numbers as numbers.
 */
public class NumericTableModel extends DefaultTableModel
{

    private Map columnClasses;

    /**
     * @param columnClasses the class of each column, keyed by its Integer index.
     * @param data the rows.
     * @param names the column names.
     */
    public NumericTableModel(Map columnClasses, Object[][] data, String[] names) {
        super(data, names);
        this.columnClasses = columnClasses;
    }

    public Class getColumnClass(int column) {
        Class c = (Class) columnClasses.get(new Integer(column));
        return c == null ? Object.class : c;
    }

}
