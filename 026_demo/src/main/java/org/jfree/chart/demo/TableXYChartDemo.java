/*
 * Plots an XY line chart through XYModelAdapter over the same table model that an editable JTable
 * shows. createModel returns a four-column model whose rows hold a Long X, a Double Y and two name
 * columns. The constructor passes that one instance to getTable and getChart and puts both in a
 * frame. The data includes rows with a null X, a null Y, or both.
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
import org.jfree.data.xy.XYDataset;
import org.jfree.data.table.XYModelAdapter;
import org.jfree.ui.ApplicationFrame;

public class TableXYChartDemo
{


    /**
     * Constructs the demo application.
     */
    public TableXYChartDemo() {

        TableModel tm = createModel();
        JComponent table = getTable(tm);
        JComponent chart = getChart(tm);
            JFrame fr = new ApplicationFrame("Table XY chart");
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
        // The scroll pane provides the column header and scrolling for the fourteen rows within
        // the 70 pixel high viewport.
        return new JScrollPane(table);
    }
    
    private JComponent getChart (TableModel tm){
        XYDataset dataset = new XYModelAdapter(tm);
        // The axes are labelled Input and OutPut; legend and tooltips are on and URLs are off.
        JFreeChart chart = ChartFactory.createXYLineChart("Table model XY Chart Demo", "Input", "OutPut", dataset, PlotOrientation.VERTICAL, true,
                true, false);
        return new ChartPanel(chart);
    }
    

    private TableModel createModel(){
        // The rows fall into two groups by the last column. Nine rows have X from 100 to 700, and
        // the row with X 350 has no Y. Five rows follow whose X values are null, 550, null, 600
        // and 650; the second null row also has a null Y.
        Object[][] data = {{new Long(100), new Double(20), "Alex", "Norberg"},
                {new Long(150),new Double(15),  "Alex", "Norberg"},
                {new Long(350), null, "Alex", "Norberg"}, 
                {new Long(450), new Double(30.34), "Alex", "Norberg"}, 
                {new Long(470), new Double(10.77),  "Alex", "Norberg"},
                {new Long(570), new Double(15.77),  "Alex", "Norberg"}, 
                {new Long(600), new Double(19.77),  "Alex", "Norberg"}, 
                {new Long(670), new Double(18.77),  "Alex", "Norberg"}, 
                {new Long(700), new Double(20.77),  "Alex", "Norberg"}, 
                {null, new Double(10.11),  "Alex", "Tallis"},
                {new Long(550),new Double(30.44),  "Alex", "Tallis"}, 
                {null, null,  "Alex", "Tallis"},
                {new Long(600),new Double(14.44),  "Alex", "Tallis"}, 
                {new Long(650), new Double(20.78), "Alex", "Tallis"}
                };
        // Both name columns carry the header SERIES; X, Y and SERIES are the role names used
        // elsewhere by these demos.
        String[] columnNames = {"X", "Y", "SERIES", "SERIES"};
        Map columnClass = new HashMap();
        // The classes match the cells: Long for the X column and Double for the Y column, as
        // created with new Long and new Double.
        columnClass.put(new Integer(0), Long.class);
        columnClass.put(new Integer(1), Double.class);
        columnClass.put(new Integer(2), String.class);
        columnClass.put(new Integer(3), String.class);
        return new NumericTableModel(columnClass, data, columnNames);
        
    }
    /**
     * Starting point for the demo.
     *
     * @param args ignored.
     */
    public static void main(String[] args) {

        // Constructing the demo builds and shows the window; the instance itself is not kept.
        new TableXYChartDemo();
      

    }

}
