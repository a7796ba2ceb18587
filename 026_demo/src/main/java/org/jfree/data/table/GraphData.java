package org.jfree.data.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * A table model with the chart roles (X, Y, SERIES, X_START, ...) mapped to its columns. A role
 * with no alias is the name of its column(s); an alias is one column name or an array of them.
 */
public class GraphData
{

    private TableModel data;

    private Map aliases;

    public GraphData(TableModel data, Map aliases) {
        this.data = data;
        this.aliases = aliases;
    }

    public TableModel getData() {
        return data;
    }

    /** The indexes of the columns that hold the role, in table order. */
    int[] getColumns(String role) {
        Object alias = aliases == null ? null : aliases.get(role);
        List names = alias instanceof String[] ? Arrays.asList((String[]) alias)
                : Arrays.asList(alias == null ? role : alias);
        List columns = new ArrayList();
        for (int c = 0; c < data.getColumnCount(); c++) {
            if (names.contains(data.getColumnName(c))) {
                columns.add(new Integer(c));
            }
        }
        int[] result = new int[columns.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Integer) columns.get(i)).intValue();
        }
        return result;
    }

    /** The value of the role's (first) column in the row, or null if no column holds it. */
    Object getValue(int row, String role) {
        int[] columns = getColumns(role);
        return columns.length == 0 ? null : data.getValueAt(row, columns[0]);
    }

    /** The value of the role's column in the row, or the values of its columns joined by spaces. */
    Comparable getKey(int row, String role) {
        int[] columns = getColumns(role);
        if (columns.length == 1) {
            return (Comparable) data.getValueAt(row, columns[0]);
        }
        StringBuffer key = new StringBuffer();
        for (int i = 0; i < columns.length; i++) {
            key.append(i == 0 ? "" : " ").append(data.getValueAt(row, columns[i]));
        }
        return key.toString();
    }

    /** The number in the role's column, or NaN where the cell is empty. */
    double getDouble(int row, String role) {
        Number n = (Number) getValue(row, role);
        return n == null ? Double.NaN : n.doubleValue();
    }

}
