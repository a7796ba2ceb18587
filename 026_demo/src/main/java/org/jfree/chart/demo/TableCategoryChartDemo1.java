/*
 * Shows the same table-and-3D-bar-chart layout, but wraps the table model in GraphData together
 * with an alias map from chart roles to real column names. createModel builds the four-column
 * model and the alias map. The constructor gives the raw model from getData to the JTable and
 * gives the GraphData to getChart. There CategoryModelAdapter also receives a map that turns
 * priority numbers into display labels. Both views rest on one TableModel instance.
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
import org.jfree.data.table.GraphData;
import org.jfree.ui.ApplicationFrame;

public class TableCategoryChartDemo1
{


    /**
     * Constructs the demo application.
     */
    public TableCategoryChartDemo1() {

        GraphData tm = createModel();
        // The grid is built from the plain model returned by getData, so its headers are the real
        // column names Priority, Count, First Name and Last Name.
        JComponent table = getTable(tm.getData());
        JComponent chart = getChart(tm);
            JFrame fr = new ApplicationFrame("Table 3D BarChart");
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
        return new JScrollPane(table);
    }
    
    private JComponent getChart (GraphData tm){
        // maps priority values to the labels shown on the chart
        Map displayMap = new HashMap();
        // Keys match the Integer values stored in the Priority column. For example, the row with
        // priority 1 and count 20 pairs with the label Very High.
        displayMap.put(new Integer(1), "Very High"); 
        displayMap.put(new Integer(2), "High"); 
        displayMap.put(new Integer(3), "Medium");
        displayMap.put(new Integer(4), "Low");
        displayMap.put(new Integer(5), "Very Low");
        CategoryDataset dataset = new CategoryModelAdapter(tm, displayMap);
        // Legend and tooltips are on and URLs are off, as in the other bar demo.
        JFreeChart chart = ChartFactory.createBarChart3D("Table model Bar Chart Demo", "Severity", "count", dataset, PlotOrientation.VERTICAL, true,
                true, false);
        return new ChartPanel(chart);
    }
    

    private GraphData createModel(){
        // Nine rows share one first name, and the last name splits them into two groups. The first
        // group has five rows with priorities 1 to 5. The second has four rows with priorities 1
        // to 4, so it has no row for priority 5 (Very Low).
        Object[][] data = {{new Integer(1), new Integer(20), "Alex", "Norberg"},
                {new Integer(2),new Integer(15),  "Alex", "Norberg"},
                {new Integer(3), new Integer(40), "Alex", "Norberg"}, 
                {new Integer(4), new Integer(30),  "Alex", "Norberg"}, 
                {new Integer(5), new Integer(10),  "Alex", "Norberg"},
                {new Integer(1), new Integer(10),  "Alex", "Tallis"},
                {new Integer(2),new Integer(30),  "Alex", "Tallis"}, 
                {new Integer(3),new Integer(10),  "Alex", "Tallis"},
                {new Integer(4), new Integer(20), "Alex", "Tallis"}
                };
        String[] columnNames = {"Priority", "Count", "First Name", "Last Name"};
        // Column index to class: the Priority and Count columns hold Integer values and the two
        // name columns hold String values.
        Map columnClass = new HashMap();
        columnClass.put(new Integer(0), Integer.class);
        columnClass.put(new Integer(1), Integer.class);
        columnClass.put(new Integer(2), String.class);
        columnClass.put(new Integer(3), String.class);
        TableModel tm = new NumericTableModel(columnClass, data, columnNames);
        // maps the chart roles to table column names; the series spans two columns
        Map columnAliasMap = new HashMap();
        columnAliasMap.put("X", "Priority");
        columnAliasMap.put("Y", "Count");
        columnAliasMap.put("SERIES", new String[]{"First Name", "Last Name"});
        // The alias keys X, Y and SERIES are the column names that the single-model
        // TableCategoryChartDemo uses directly.
        return new GraphData(tm, columnAliasMap);
        
    }
    /**
     * Starting point for the demo.
     *
     * @param args ignored.
     */
    public static void main(String[] args) {

        new TableCategoryChartDemo1();

    }

}
