package org.jfree.data.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.jfree.data.xy.XYIntervalSeries;
import org.jfree.data.xy.XYIntervalSeriesCollection;

/**
 * An interval XY dataset read from a table: X_START, X_END, Y_START and Y_END columns, one series
 * per value of the SERIES column(s). An item's X is its X_START and its Y is its Y_END. Rebuilt,
 * with one change event, whenever the table changes.
 */
public class IntervalXYModelAdapter extends XYIntervalSeriesCollection implements TableModelListener
{

    private GraphData data;

    public IntervalXYModelAdapter(TableModel model) {
        this.data = new GraphData(model, null);
        model.addTableModelListener(this);
        tableChanged(null);
    }

    public void tableChanged(TableModelEvent e) {
        setNotify(false);
        removeAllSeries();
        Map series = new HashMap();
        for (int row = 0; row < data.getData().getRowCount(); row++) {
            Comparable key = data.getKey(row, "SERIES");
            if (!series.containsKey(key)) {
                series.put(key, new XYIntervalSeries(key));
                addSeries((XYIntervalSeries) series.get(key));
            }
            double xStart = data.getDouble(row, "X_START");
            double yEnd = data.getDouble(row, "Y_END");
            ((XYIntervalSeries) series.get(key)).add(xStart, xStart, data.getDouble(row, "X_END"),
                    yEnd, data.getDouble(row, "Y_START"), yEnd);
        }
        setNotify(true);
    }

}
