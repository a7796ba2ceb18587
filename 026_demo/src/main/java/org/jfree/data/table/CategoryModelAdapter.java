package org.jfree.data.table;

import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.jfree.data.category.DefaultCategoryDataset;

/**
 * A category dataset read from a table: the X column gives the category, Y the value and the
 * SERIES column(s) the series. Rebuilt, with one change event, whenever the table changes.
 */
public class CategoryModelAdapter extends DefaultCategoryDataset implements TableModelListener
{

    private GraphData data;

    /** Maps X values to the category labels shown; may be null. */
    private Map displayMap;

    public CategoryModelAdapter(TableModel model) {
        this(new GraphData(model, null), null);
    }

    public CategoryModelAdapter(GraphData data, Map displayMap) {
        this.data = data;
        this.displayMap = displayMap;
        data.getData().addTableModelListener(this);
        tableChanged(null);
    }

    public void tableChanged(TableModelEvent e) {
        setNotify(false);
        clear();
        for (int row = 0; row < data.getData().getRowCount(); row++) {
            Comparable category = data.getKey(row, "X");
            if (displayMap != null && displayMap.containsKey(category)) {
                category = (Comparable) displayMap.get(category);
            }
            addValue((Number) data.getValue(row, "Y"), data.getKey(row, "SERIES"), category);
        }
        setNotify(true);
    }

}
