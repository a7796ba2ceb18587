/*
 * Shows a 3D pie chart built through PieModelAdapter next to an editable JTable over the same
 * two-column table model. The constructor builds the model, passes that one instance to getTable
 * and getChart, and lays both out in a frame. Each row holds a label in column X and an Integer
 * count in column Y.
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
import org.jfree.data.general.PieDataset;
import org.jfree.data.table.PieModelAdapter;
import org.jfree.ui.ApplicationFrame;

public class TablePieChartDemo
{


    /**
     * Constructs the demo application.
     */
    public TablePieChartDemo() {

        TableModel tm = createTableModel();
        JComponent table = getTable(tm);
        JComponent chart = getChart(tm);
            JFrame fr = new ApplicationFrame("Pie Chart");
            fr.getContentPane().setLayout(new BorderLayout());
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
        // The scroll pane supplies the header row and keeps the five rows inside the 70 pixel high
        // viewport.
        return new JScrollPane(table);
    }
    
    private JComponent getChart (TableModel tm){
        PieDataset dataset = new PieModelAdapter(tm);
        // A pie takes no axis labels or orientation; the flags turn the legend and tooltips on and
        // URLs off.
        JFreeChart chart = ChartFactory.createPieChart3D("Pie model Bar  Chart Demo", dataset, true,
                true, false);
        // The slices are drawn at 0.5 opacity.
        chart.getPlot().setForegroundAlpha(0.5f);
        return new ChartPanel(chart);
    }
    

    private TableModel createTableModel(){
        // Five rows; the Clear row has a null count, so the adapter is given a missing value for
        // that row.
        Object[][] data = {{"Critical", new Integer(20)}, {"Major", new Integer(15)}, {"Minor", new Integer(40)}, 
                {"Warning", new Integer(30)}, {"Clear", null}};
        String[] columnNames = {"X", "Y"};
        Map columnClass = new HashMap();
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

        new TablePieChartDemo();

    }

}
