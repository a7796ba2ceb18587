package org.jfree.data.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.jfree.data.general.DefaultPieDataset;

/**
 * A pie dataset read from a table: the X column gives the key, Y the value. Rebuilt, with one
 * change event, whenever the table changes.
 */
public class PieModelAdapter extends DefaultPieDataset implements TableModelListener
{

    private GraphData data;

    public PieModelAdapter(TableModel model) {
        this.data = new GraphData(model, null);
        model.addTableModelListener(this);
        tableChanged(null);
    }

    public void tableChanged(TableModelEvent e) {
        setNotify(false);
        clear();
        for (int row = 0; row < data.getData().getRowCount(); row++) {
            setValue(data.getKey(row, "X"), (Number) data.getValue(row, "Y"));
        }
        setNotify(true);
    }

}
