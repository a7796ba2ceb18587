/*
 * Shows one table model twice, as an editable JTable and, through CategoryModelAdapter, as the
 * dataset of a 3D bar chart. The constructor builds the model once and then passes that same
 * instance to getTable and getChart, so the grid and the chart read one set of cells. It then lays
 * both out in a frame. The ten rows hold five severity labels for each of two SERIES values.
 */
package org.jfree.chart.demo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.table.CategoryModelAdapter;
import org.jfree.ui.ApplicationFrame;

public class TableCategoryChartDemo
{


    /**
     * Constructs the demo application.
     */
    public TableCategoryChartDemo() {

        // The chart and the grid share this one model; a second model built for the chart would
        // not see edits made in the grid.
        TableModel tm = createTableModel();
        JComponent table = getTable(tm);
        JComponent chart = getChart(tm);
            JFrame fr = new ApplicationFrame("Table 3DBar chart");
            fr.getContentPane().setLayout(new BorderLayout());
            // The chart goes on top, the table fills the centre and the hint label sits at the
            // bottom. pack then sizes the frame from these preferred sizes, including the 500 by
            // 70 table viewport.
            fr.getContentPane().add(chart, BorderLayout.NORTH);
            fr.getContentPane().add(table, BorderLayout.CENTER);
            fr.getContentPane().add(new JLabel("<html> <Font color='#FF0000'> Edit Table cell to update Chart dynamically </Font> </html>"), BorderLayout.SOUTH);
            fr.pack();
            fr.show();
    }
    
    private JComponent getTable (TableModel tm){
        JTable table = new JTable();
        table.setToolTipText("Edit Table cell to update Chart dynamically");
        table.setModel(tm);
        table.setPreferredScrollableViewportSize(new Dimension(500, 70));
        // The scroll pane supplies the column header and lets the rows scroll inside the 70 pixel
        // high viewport.
        return new JScrollPane(table);
    }
    
    private JComponent getChart (TableModel tm){
        CategoryDataset dataset = new CategoryModelAdapter(tm);
        // The arguments after the orientation turn the legend and tooltips on and URL generation
        // off.
        JFreeChart chart = ChartFactory.createBarChart3D("Table model Bar Chart Demo", "Severity", "count", dataset, PlotOrientation.VERTICAL, true,
                true, false);
        return new ChartPanel(chart);
    }
    

    private TableModel createTableModel(){
        // The Major row of series One holds a null count, so the adapter is given a missing value
        // for that cell.
        Object[][] data = {{"Critical", new Integer(20), "One"},{"Major", null, "One"},{"Minor", new Integer(40), "One"}, {"Warning", new Integer(30), "One"}, {"Clear", new Integer(10), "One"},
                {"Critical", new Integer(10), "Two"},{"Major", new Integer(30), "Two"},{"Minor", new Integer(10), "Two"}, {"Warning", new Integer(20), "Two"}, {"Clear", new Integer(35), "Two"}};
        String[] columnNames = {"X", "Y", "SERIES"};
        Map columnClass = new HashMap();
        // Keys are column indexes: column 0 holds labels, column 1 holds counts and column 2 holds
        // series names.
        columnClass.put(new Integer(0), String.class);
        columnClass.put(new Integer(1), Integer.class);
        columnClass.put(new Integer(2), String.class);
        return new NumericTableModel(columnClass, data, columnNames);
        
    }

    /**
     * Starting point for the demo.
     *
     * @param args ignored.
     */
    public static void main(String[] args) {

        new TableCategoryChartDemo();

    }

}
