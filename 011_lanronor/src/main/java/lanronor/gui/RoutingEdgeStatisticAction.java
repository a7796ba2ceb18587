/*
 * Opens a statistics window for one routing edge, built from three attributes the edge holds: a
 * flat per-cycle history Vector and two four-slot total arrays. actionPerformed reads them when it
 * fires. It turns the history into eight XY series, four packet counts and four byte sizes in KB,
 * shown as a zoomable line chart above a table. It turns the totals into two pie charts on a
 * second tab. The helpers keep no state besides the edge, so each invocation builds a new window
 * from the values current at that moment.
 */
package lanronor.gui;

import lanronor.graph.RoutingEdge;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class RoutingEdgeStatisticAction extends AbstractAction
{
	
	/**
	 * Set once by the constructor and read again each time the action fires.
	 */
	private RoutingEdge edge;
	
	public RoutingEdgeStatisticAction(RoutingEdge edge)
	{
		// The localized label becomes the action's name, which buttons or menu items bound to this
		// action display.
		super(LanguageConstants.get("STATISTICS"));
		this.edge = edge;
	}
	
	/* (Kein Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		JFrame window = new JFrame(LanguageConstants.get("STATISTICTITLEEDGE"));
    	// Closing disposes only this window; each click opens another independent one.
    	window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	window.setSize(700,500);
    	
    	JTabbedPane tabs = new JTabbedPane();
    	tabs.addTab(LanguageConstants.get("SENDEDPACKETS"), createTab(createPacketDataset()));
    	tabs.addTab(LanguageConstants.get("TOTALSENDEDPACKETS"), createPacketTab());
        
        window.getContentPane().add(tabs);
        window.show();
	}
	
	private JPanel createPacketTab()
    {
    	JPanel result = new JPanel();
    	result.setLayout(new FlowLayout());
    	
    	// FlowLayout places the two pies side by side; each asks for 330 pixels of width, so both
    	// fit the 700-wide window.
    	result.add(createPiePanel(createPacketTotalDataset(),LanguageConstants.get("SENDEDPACKETSPACKETS")));
    	result.add(createPiePanel(createPacketTotalKBDataset(),LanguageConstants.get("SENDEDPACKETSKB")));
        
        return result;
    }
	
	private ChartPanel createPiePanel(PieDataset dataset,String titel)
	{
		// The flags after the dataset turn the legend and tooltips on and URL generation off.
		JFreeChart chart = ChartFactory.createPieChart(
	            titel,  // chart title
	            dataset,             // data
	            true,               // include legend
	            true,
	            false
	        );

	        PiePlot plot = (PiePlot) chart.getPlot();
	        plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
	        plot.setNoDataMessage("No data available");
	        plot.setCircular(false);
	        plot.setLabelLinkPaint(Color.red);
	        plot.setLabelGap(0.02);

	        ChartPanel panel = new ChartPanel(chart);
	        panel.setPreferredSize(new java.awt.Dimension(330, 250));
	        
	        return panel;
	}
	
	private PieDataset createPacketTotalKBDataset ()
	{		
        // Expects at least four byte totals in PING, PONG, QUERY, HIT order; each is divided by
        // 1024.0 so the slices show kilobytes, e.g. 5120 bytes becomes 5.0.
        long[] dateb = (long[])edge.getAttribut("messagePassedTotalB");
        DefaultPieDataset data = new DefaultPieDataset();
        data.setValue("PING", new Double(dateb[0]/1024.0));
        data.setValue("PONG", new Double(dateb[1]/1024.0));
        data.setValue("QUERY", new Double(dateb[2]/1024.0));
        data.setValue("HIT", new Double(dateb[3]/1024.0));
        
        return data;
	}
	
	private PieDataset createPacketTotalDataset ()
	{		
        // Same slot order as the byte totals, but these are int counts shown unscaled.
        int[] date = (int[])edge.getAttribut("messagePassedTotal");
        DefaultPieDataset data = new DefaultPieDataset();
        data.setValue("PING", new Double(date[0]));
        data.setValue("PONG", new Double(date[1]));
        data.setValue("QUERY", new Double(date[2]));
        data.setValue("HIT", new Double(date[3]));
        
        return data;
	}
	
	private XYSeriesCollection createPacketDataset ()
	{		
        XYSeries xy1 = new XYSeries(LanguageConstants.get("PINGCOUNT"));
        XYSeries xy2 = new XYSeries(LanguageConstants.get("PONGCOUNT"));
        XYSeries xy3 = new XYSeries(LanguageConstants.get("QUERYCOUNT"));
        XYSeries xy4 = new XYSeries(LanguageConstants.get("HITCOUNT"));
        XYSeries xy5 = new XYSeries(LanguageConstants.get("PINGCOUNT")+" (KB)");
        XYSeries xy6 = new XYSeries(LanguageConstants.get("PONGCOUNT")+" (KB)");
        XYSeries xy7 = new XYSeries(LanguageConstants.get("QUERYCOUNT")+" (KB)");
        XYSeries xy8 = new XYSeries(LanguageConstants.get("HITCOUNT")+" (KB)");
        // The history is read in records of nine entries: an Integer cycle, four Integer packet
        // counts in PING, PONG, QUERY, HIT order, then four Long byte sizes in the same order. For
        // a record starting [3, 10, …, 2048] the loop adds (3, 10) to the PING count series and
        // (3, 2.0) to the PING KB series.
        Vector history = (Vector)edge.getAttribut("messagePassed");
        
        // With fewer than nine entries there is no full record, so every series stays empty but is
        // still added, keeping eight legend entries and table columns.
        if(history.size()>=9)
        {
	        for(int i = 0;i<history.size();i=i+9)
	        {
	            xy1.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+1)).doubleValue());
	            xy2.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+2)).doubleValue());
	            xy3.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+3)).doubleValue());
	            xy4.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+4)).doubleValue());
	            xy5.add(((Integer)history.get(i)).doubleValue(), ((Long)history.get(i+5)).doubleValue()/1024.0);
	            xy6.add(((Integer)history.get(i)).doubleValue(), ((Long)history.get(i+6)).doubleValue()/1024.0);
	            xy7.add(((Integer)history.get(i)).doubleValue(), ((Long)history.get(i+7)).doubleValue()/1024.0);
	            xy8.add(((Integer)history.get(i)).doubleValue(), ((Long)history.get(i+8)).doubleValue()/1024.0);
	        }
        }
        
        // The order in which series are added sets the table's column order: counts first, then
        // KB.
        XYSeriesCollection data = new XYSeriesCollection();
        data.addSeries(xy1);
        data.addSeries(xy2);
        data.addSeries(xy3);
        data.addSeries(xy4);
        data.addSeries(xy5);
        data.addSeries(xy6);
        data.addSeries(xy7);
        data.addSeries(xy8);
        
        return data;
	}
	
	
	private JPanel createTab(XYSeriesCollection data)
    {
    	ChartPanel chart = createChartPanel(createLineChart(data));
        chart.setSize(650,250);
        
        JPanel p = new JPanel();
        // A single-column grid stacks the chart above the scrollable table, each taking half the
        // height.
        p.setLayout(new GridLayout(0,1));
        p.add(chart);
        JTable table = createTable(data);
        JScrollPane pane = new JScrollPane(table);
        p.add(pane);
        
        return p;
    }
    
    private JTable createTable(XYSeriesCollection data)
    {
    	//build header
    	String[] header;
    	// One column for the cycle plus one per series.
    	header = new String[data.getSeriesCount()+1];
    	header[0] = LanguageConstants.get("CYCLE");
    	for(int i=0;i<data.getSeriesCount();i++)
    		header[i+1] = data.getSeriesKey(i).toString();
    	
    	//build content
    	Object[][] content;
    	// The row count comes from the first series; every series here gets one item per history
    	// record, so all have the same length. An empty history yields headers with no rows.
    	content = new Object[data.getSeries(0).getItemCount()][data.getSeriesCount()+1];
		for(int i=0;i<data.getSeriesCount();i++)
		{
			List list = data.getSeries(i).getItems(); 
			for(int j=0;j<list.size();j++)
			{
				XYDataItem k = (XYDataItem)list.get(j);
				content[j][i+1] = k.getY();	
				// Each series rewrites column 0 with the same cycle value, because all series
				// share the x of their record.
				content[j][0] = k.getX();
			}
		}
    	
    	JTable table = new JTable(content,header);
    	table.setSize(650,200);
    	return table;
    }

    private ChartPanel createChartPanel (JFreeChart chart)
    {
        ChartPanel chartPanel = new ChartPanel(chart);
        // Dragging zooms on both axes, and crosshair traces follow the mouse.
        chartPanel.setDomainZoomable(true);
        chartPanel.setHorizontalAxisTrace(true);
        chartPanel.setRangeZoomable(true);
        chartPanel.setVerticalAxisTrace(true);
        chartPanel.setFillZoomRectangle(true);
        
        return chartPanel;
    }

    private JFreeChart createLineChart (XYDataset data)
    {
    	// No chart title; the x axis is labelled as the cycle and the y axis as the value.
    	return ChartFactory.createXYLineChart(null,
                LanguageConstants.get("CYCLE"),
                LanguageConstants.get("VALUE"),
                data,
                PlotOrientation.VERTICAL,
                true, //legend
                true,//tooltip
                false//urls
            ); 
    }

}
