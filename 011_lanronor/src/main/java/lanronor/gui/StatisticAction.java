/*
 * Opens a statistics window for one network node, titled with its id, with five tabs built from
 * the node's attributes at the moment the action fires. Four tabs come from flat per-cycle history
 * Vectors: buffer, connections, downloads/uploads and packets. A create…Dataset method decodes
 * each one into XY series and passes them to createTab, which stacks a zoomable line chart above a
 * table of the same numbers. The fifth tab shows pie charts of all-time packet totals as counts
 * and as KB. The dataset methods are protected and can be overridden; the layout helpers are
 * private and shared by every tab.
 */
package lanronor.gui;

import lanronor.graph.GnutellaNode;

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

public class StatisticAction extends AbstractAction
{
	
	/**
	 * Set once by the constructor and read on each invocation, so every window reflects the node's
	 * current statistics.
	 */
	private GnutellaNode node;
	
	public StatisticAction(GnutellaNode node)
	{
		super(LanguageConstants.get("STATISTICS"));
		this.node = node;
	}
	
	/* (Kein Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// The title is the localized prefix with the node id appended directly.
		JFrame window = new JFrame(LanguageConstants.get("STATISTICSTITLE")+node.getId());
    	window.setSize(700,500);
    	// Disposing on close releases only this window.
    	window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	
    	JTabbedPane tabs = new JTabbedPane();
    	tabs.addTab(LanguageConstants.get("BUFFER"), createTab(createBufferDataset()));
    	tabs.addTab(LanguageConstants.get("CONNECTIONS"), createTab(createConnectionsDataset()));
    	tabs.addTab(LanguageConstants.get("UPDOWN"), createTab(createUpDownDataset()));
    	tabs.addTab(LanguageConstants.get("SENDEDPACKETS"), createTab(createPacketDataset()));
    	tabs.addTab(LanguageConstants.get("TOTALSENDEDPACKETS"), createPacketTab());
        
        window.getContentPane().add(tabs);
        window.show();
	}
	
	private JPanel createPacketTab()
    {
    	JPanel result = new JPanel();
    	result.setLayout(new FlowLayout());
    	
    	// The two pies sit side by side in a FlowLayout, each 330 pixels wide by preference.
    	result.add(createPiePanel(createPacketTotalDataset(),LanguageConstants.get("SENDEDPACKETSPACKETS")));
    	result.add(createPiePanel(createPacketTotalKBDataset(),LanguageConstants.get("SENDEDPACKETSKB")));
        
        return result;
    }
	
	private ChartPanel createPiePanel(PieDataset dataset,String titel)
	{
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
	
	protected PieDataset createPacketTotalKBDataset ()
	{		
        // Four byte totals in PING, PONG, QUERY, HIT order, each divided by 1024.0 to give
        // kilobytes.
        long[] dateb = (long[])node.getAttribut("packetTotalBStatistic");
        DefaultPieDataset data = new DefaultPieDataset();
        data.setValue("PING", new Double(dateb[0]/1024.0));
        data.setValue("PONG", new Double(dateb[1]/1024.0));
        data.setValue("QUERY", new Double(dateb[2]/1024.0));
        data.setValue("HIT", new Double(dateb[3]/1024.0));
        
        return data;
	}
	
	protected PieDataset createPacketTotalDataset ()
	{		
        // Four int counts in the same slot order, shown unscaled.
        int[] date = (int[])node.getAttribut("packetTotalStatistic");
        DefaultPieDataset data = new DefaultPieDataset();
        data.setValue("PING", new Double(date[0]));
        data.setValue("PONG", new Double(date[1]));
        data.setValue("QUERY", new Double(date[2]));
        data.setValue("HIT", new Double(date[3]));
        
        return data;
	}
	
	protected XYSeriesCollection createPacketDataset ()
	{		
        XYSeries xy1 = new XYSeries(LanguageConstants.get("PINGCOUNT"));
        XYSeries xy2 = new XYSeries(LanguageConstants.get("PONGCOUNT"));
        XYSeries xy3 = new XYSeries(LanguageConstants.get("QUERYCOUNT"));
        XYSeries xy4 = new XYSeries(LanguageConstants.get("HITCOUNT"));
        // Records of five entries: an Integer cycle followed by the PING, PONG, QUERY and HIT
        // counts. The record [7, 4, 3, 0, 1] adds (7, 4) to the PING series and (7, 1) to the HIT
        // series.
        Vector history = (Vector)node.getAttribut("packetStatistic");
        
        // With less than one full record, all four series stay empty but still appear in the
        // legend and table header.
        if(history.size()>=5)
        {
	        for(int i = 0;i<history.size();i=i+5)
	        {
	            xy1.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+1)).doubleValue());
	            xy2.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+2)).doubleValue());
	            xy3.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+3)).doubleValue());
	            xy4.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+4)).doubleValue());
	        }
        }
        
        XYSeriesCollection data = new XYSeriesCollection();
        data.addSeries(xy1);
        data.addSeries(xy2);
        data.addSeries(xy3);
        data.addSeries(xy4);
        
        return data;
	}
	
	protected XYSeriesCollection createUpDownDataset ()
	{		
        XYSeries xy1 = new XYSeries(LanguageConstants.get("DOWNLOADSCOUNT"));
        XYSeries xy2 = new XYSeries(LanguageConstants.get("UPLOADSCOUNT"));
        // Records of three entries: cycle, then downloads, then uploads, matching the order of the
        // two series.
        Vector history = (Vector)node.getAttribut("upDownStatistic");
        
        if(history.size()>=3)
        {
	        for(int i = 0;i<history.size();i=i+3)
	        {
	            xy1.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+1)).doubleValue());
	            xy2.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+2)).doubleValue());
	        }
        }
        
        XYSeriesCollection data = new XYSeriesCollection();
        data.addSeries(xy1);
        data.addSeries(xy2);
        
        return data;
	}
	
	protected XYSeriesCollection createConnectionsDataset ()
	{		
        XYSeries xy1 = new XYSeries(LanguageConstants.get("CONNECTIONSCOUNT"));
        // Pairs of cycle and connection count; shorter history leaves the single series empty.
        Vector history = (Vector)node.getAttribut("nrOfConnectionsStatistic");
        
        if(history.size()>=2)
        {
	        for(int i = 0;i<history.size();i=i+2)
	        {
	            xy1.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+1)).doubleValue());
	        }
        }
        
        XYSeriesCollection data = new XYSeriesCollection();
        data.addSeries(xy1);
        
        return data;
	}
	
	protected XYSeriesCollection createBufferDataset ()
	{		
        XYSeries xy1 = new XYSeries(LanguageConstants.get("BUFFERFILLLEVELPERCENT"));
        XYSeries xy2 = new XYSeries(LanguageConstants.get("BUFFERFILLLEVELPACKET"));
        XYSeries xy3 = new XYSeries(LanguageConstants.get("BUFFERSIZE"));
        // Records of three entries: cycle, packets in the buffer, and buffer size. The first
        // series turns each record into a fill percentage using doubles, e.g. 30 packets in a
        // buffer of 120 gives 25.0. The other two series plot the raw values.
        Vector history = (Vector)node.getAttribut("bufferStatistic");
        
        if(history.size()>=3)
        {
	        for(int i = 0;i<history.size();i=i+3)
	        {
	            xy1.add(((Integer)history.get(i)).doubleValue(), (((Integer)history.get(i+1)).doubleValue()/((Integer)history.get(i+2)).doubleValue()*100));
	            xy2.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+1)).doubleValue());
	            xy3.add(((Integer)history.get(i)).doubleValue(), ((Integer)history.get(i+2)).doubleValue());
	        }
        }
        
        XYSeriesCollection data = new XYSeriesCollection();
        data.addSeries(xy1);
        data.addSeries(xy2);
        data.addSeries(xy3);
        
        return data;
	}
    
    private JPanel createTab(XYSeriesCollection data)
    {
    	ChartPanel chart = createChartPanel(createLineChart(data));
        chart.setSize(650,250);
        
        JPanel p = new JPanel();
        // One column of any number of rows: chart on top, table below, with equal heights.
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
    	// Column 0 holds the cycle; the remaining columns take the series keys in the order the
    	// dataset added them.
    	header = new String[data.getSeriesCount()+1];
    	header[0] = LanguageConstants.get("CYCLE");
    	for(int i=0;i<data.getSeriesCount();i++)
    		header[i+1] = data.getSeriesKey(i).toString();
    	
    	//build content
    	Object[][] content;
    	// Rows follow the first series' length; each dataset method here adds one item to every
    	// series per record, so the lengths match.
    	content = new Object[data.getSeries(0).getItemCount()][data.getSeriesCount()+1];
		for(int i=0;i<data.getSeriesCount();i++)
		{
			List list = data.getSeries(i).getItems(); 
			for(int j=0;j<list.size();j++)
			{
				XYDataItem k = (XYDataItem)list.get(j);
				content[j][i+1] = k.getY();	
				// Column 0 is rewritten by each series with the same shared cycle value.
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
        // Zooming works on both axes, and crosshair traces follow the mouse.
        chartPanel.setDomainZoomable(true);
        chartPanel.setHorizontalAxisTrace(true);
        chartPanel.setRangeZoomable(true);
        chartPanel.setVerticalAxisTrace(true);
        chartPanel.setFillZoomRectangle(true);
        
        return chartPanel;
    }

    private JFreeChart createLineChart (XYDataset data)
    {
    	// The line chart has no title, is vertically oriented, and has its legend and tooltips on.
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
