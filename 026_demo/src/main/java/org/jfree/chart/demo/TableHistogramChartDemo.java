/*
 * Shows an XY bar chart built through IntervalXYModelAdapter next to an editable JTable on the
 * same five-column model. Each row gives an X interval (X_START to X_END), a Y interval (Y_START
 * to Y_END) and a SERIES name. The two series, One and Two, cover the same five X intervals. The
 * constructor builds the model, passes that one instance to getTable and getChart, and then lays
 * out the frame. Most Y values come from a Random, so the chart differs from run to run.
 */
package org.jfree.chart.demo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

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
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.table.IntervalXYModelAdapter;
import org.jfree.ui.ApplicationFrame;

public class TableHistogramChartDemo
{


    /**
     * Constructs the demo application.
     */
    public TableHistogramChartDemo() {

        TableModel tm = createTableModel();
        JComponent table = getTable(tm);
        JComponent chart = getChart(tm);
            JFrame fr = new ApplicationFrame("Table Histogram Demo");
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
        // The scroll pane gives the table its column header and keeps the ten rows within a 70
        // pixel high viewport.
        return new JScrollPane(table);
    }
    
    private JComponent getChart (TableModel tm){
        IntervalXYDataset dataset = new IntervalXYModelAdapter(tm);
        // The false argument keeps the X axis numeric rather than a date axis; the legend and
        // tooltips are on and URLs are off.
        JFreeChart chart = ChartFactory.createXYBarChart("Table model XYBar  Chart Demo", "Interval", false, "Result", dataset, PlotOrientation.VERTICAL, true,
                true, false);
        ChartPanel chartPanel = new ChartPanel(chart);
        // Both series use identical X intervals, so their bars overlap. A foreground alpha of 0.5
        // lets the rear bars show through, while the plot background is drawn at 0.8 opacity.
        chart.getPlot().setBackgroundAlpha(0.8f);
        chart.getPlot().setForegroundAlpha(0.5f);
        return chartPanel;
    }
    

    private TableModel createTableModel(){
        // The generator is unseeded, so each start produces different Y values.
        Random rd = new Random();
        // Only the first row has fixed Y values, -12 to -10. Every other row takes Y_START from
        // nextInt(5), which gives 0 to 4, and Y_END from nextInt(20), which gives 0 to 19. The X
        // intervals are 10 wide except 30 to 50, which is 20 wide.
        Object[][] data = {{new Integer(10), new Integer(20), new Integer(-12), new Integer(-10), "One"},
                {new Integer(20), new Integer(30), new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "One"},
                {new Integer(30),new Integer(50),  new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "One"}, 
                {new Integer(50), new Integer(60), new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "One"}, 
                {new Integer(60), new Integer(70), new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "One"},
                {new Integer(10), new Integer(20), new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "Two"},
                {new Integer(20), new Integer(30), new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "Two"}, 
                {new Integer(30),new Integer(50),  new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "Two"},
                {new Integer(50), new Integer(60), new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "Two"},
                {new Integer(60), new Integer(70), new Integer(rd.nextInt(5)), new Integer(rd.nextInt(20)), "Two"}
                };
        String[] columnNames = {"X_START", "X_END", "Y_START", "Y_END","SERIES"};
        // Index to class: the four interval columns hold Integer values and column 4, SERIES,
        // holds String values.
        Map columnClass = new HashMap();
        columnClass.put(new Integer(0), Integer.class);
        columnClass.put(new Integer(1), Integer.class);
        columnClass.put(new Integer(2), Integer.class);
        columnClass.put(new Integer(3), Integer.class);
        columnClass.put(new Integer(4), String.class);
        
        return new NumericTableModel(columnClass, data, columnNames);
        
    }

    /**
     * Starting point for the demo.
     *
     * @param args ignored.
     */
    public static void main(String[] args) {

        new TableHistogramChartDemo();

    }

}
