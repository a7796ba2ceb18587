package org.jfree.data.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * An XY dataset read from a table: X and Y columns, one series per value of the SERIES
 * column(s), items in table order. A row without X has no place on the chart and is left out; a
 * row without Y is a gap. Rebuilt, with one change event, whenever the table changes.
 */
public class XYModelAdapter extends XYSeriesCollection implements TableModelListener
{

    private GraphData data;

    public XYModelAdapter(TableModel model) {
        this.data = new GraphData(model, null);
        model.addTableModelListener(this);
        tableChanged(null);
    }

    public void tableChanged(TableModelEvent e) {
        setNotify(false);
        removeAllSeries();
        for (int row = 0; row < data.getData().getRowCount(); row++) {
            Number x = (Number) data.getValue(row, "X");
            if (x == null) {
                continue;
            }
            Comparable key = data.getKey(row, "SERIES");
            if (getSeriesIndex(key) < 0) {
                addSeries(new XYSeries(key, false, true));
            }
            getSeries(key).add(x, (Number) data.getValue(row, "Y"));
        }
        setNotify(true);
    }

}
