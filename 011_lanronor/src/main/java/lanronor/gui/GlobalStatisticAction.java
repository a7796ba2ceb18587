/*
 * Builds a statistics window for the whole graph each time the action fires. It reads attribute
 * data from the graph given to the constructor, turns it into JFreeChart datasets and places them
 * in five tabs. Four tabs go through createTab, which pairs a line chart with a JTable holding the
 * same XY values. The last tab shows two pie charts of total packets and kilobytes. The
 * time-series attributes are flat Vectors whose records repeat at a fixed stride with the cycle
 * number first, so each dataset method walks them in steps of that stride.
 */
package lanronor.gui;

import lanronor.graph.GnutellaGraph;

import java.awt.Color;
import java.awt.Dimension;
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

public class GlobalStatisticAction extends AbstractAction {
	//aktueller graph
	private GnutellaGraph graph;

	/**
	 * 
	 * Konstruktor
	 */
	public GlobalStatisticAction(GnutellaGraph graph) {
		// The action's label comes from the language table, so an unknown key would leave the
		// action with a null name.
		super(LanguageConstants.get("STATISTICS"));
		this.graph = graph;
	}

	/**
	 * 
	 * Erstellt den Statsitik Frame und zeigt diesen an.
	 */
	public void actionPerformed(ActionEvent e) {
		JFrame frame = new JFrame(LanguageConstants.get("STATISTICSTITLE"));
		frame.setSize(700, 500);
		// Closing disposes only this frame, and every click builds a new, independent window.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		JTabbedPane tabbedPane = new JTabbedPane();

		// The datasets are built here once per click, so the window shows the graph's state at the
		// moment of the click and is not refreshed later.
		tabbedPane.addTab(LanguageConstants.get("BUFFER"), createTab(createBufferDataset()));
		tabbedPane.addTab(LanguageConstants.get("CONNECTIONS"), createTab(createConnectionsDataset()));
		tabbedPane.addTab(LanguageConstants.get("UPDOWN"), createTab(createUpDownDataset()));
		tabbedPane.addTab(LanguageConstants.get("SENDEDPACKETS"), createTab(createPacketDataset()));
		tabbedPane.addTab(LanguageConstants.get("TOTALSENDEDPACKETS"), createPacketTab());

		frame.getContentPane().add(tabbedPane);

		frame.show();
	}
	
	/**
	 * 
	 * Erzeugt das Panel mit den beiden Kuchen Diagrammen (Pakete und KB)
	 * 
	 * @return Panel mit Diagrammen
	 */
	private JPanel createPacketTab(){
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		// Each pie panel prefers 330x250, so with FlowLayout both fit side by side in the
		// 700-pixel-wide frame.
		panel.add(createPiePanel(createPacketTotalDataset(), LanguageConstants.get("SENDEDPACKETSPACKETS")));
		panel.add(createPiePanel(createPacketTotalKBDataset(), LanguageConstants.get("SENDEDPACKETSKB")));
		return panel;
	}
	
	private ChartPanel createPiePanel(PieDataset dataset, String titel){
		// The boolean arguments turn on the legend and tooltips and leave URL generation off.
		JFreeChart chart = ChartFactory.createPieChart(titel, dataset, true, true, false);
		PiePlot plot = (PiePlot) chart.getPlot();
		plot.setLabelFont(new Font("SansSerif", Font.PLAIN, 12));
		plot.setNoDataMessage("No data available");
		// A non-circular plot lets the pie stretch into an ellipse that fills the panel.
		plot.setCircular(false);
		plot.setLabelLinkPaint(Color.red);
		plot.setLabelGap(0.02);		
		ChartPanel chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(330,250));
		return chartPanel;
	}
	
	/**
	 * 
	 * Erzeugt einen Datensatz für das Kuchen Diagramm in KB
	 * 
	 * @return Datensatz
	 */
	protected PieDataset createPacketTotalKBDataset() {
		// Expects a long array with at least four byte totals in the order PING, PONG, QUERY, HIT.
		// Each is divided by 1024.0 to give KB, for example 3072 bytes becomes 3.0.
		long[] totalB = (long[])graph.getAttribut("messageSendTotalB");
		DefaultPieDataset dataset = new DefaultPieDataset();
		dataset.setValue("PING", new Double(totalB[0] / 1024.0));
		dataset.setValue("PONG", new Double(totalB[1] / 1024.0));
		dataset.setValue("QUERY", new Double(totalB[2] / 1024.0));
		dataset.setValue("HIT", new Double(totalB[3] / 1024.0));
		return dataset;
	}

	/**
	 * 
	 * Erzeugt einen Datensatz für das Kuchen Diagramm
	 * 
	 * @return Datensatz
	 */
	protected PieDataset createPacketTotalDataset() {
		// Same PING, PONG, QUERY, HIT order as the KB pie, but these are int packet counts, shown
		// unscaled.
		int[] total = (int[])graph.getAttribut("messageSendTotal");
		DefaultPieDataset dataset = new DefaultPieDataset();
		dataset.setValue("PING", new Double(total[0]));
		dataset.setValue("PONG", new Double(total[1]));
		dataset.setValue("QUERY", new Double(total[2]));
		dataset.setValue("HIT", new Double(total[3]));
		return dataset;
	}

	/**
	 * 
	 * Erzeugt einen Datensatz für das Paket Diagramm
	 * 
	 * @return Datensatz
	 */
	protected XYSeriesCollection createPacketDataset() {
		XYSeries seriesPing = new XYSeries(LanguageConstants.get("PINGCOUNT"));
		XYSeries seriesPong = new XYSeries(LanguageConstants.get("PONGCOUNT"));
		XYSeries seriesQuery = new XYSeries(LanguageConstants.get("QUERYCOUNT"));
		XYSeries seriesHit = new XYSeries(LanguageConstants.get("HITCOUNT"));
		
		XYSeries seriesPingB = new XYSeries(LanguageConstants.get("PINGCOUNT") + " (KB)");
		XYSeries seriesPongB = new XYSeries(LanguageConstants.get("PONGCOUNT") + " (KB)");
		XYSeries seriesQueryB = new XYSeries(LanguageConstants.get("QUERYCOUNT") + " (KB)");
		XYSeries seriesHitB = new XYSeries(LanguageConstants.get("HITCOUNT") + " (KB)");

		// Each record has 9 entries: the Integer cycle at i, four Integer packet counts at
		// i+1..i+4, and four Long byte totals at i+5..i+8. For a size of 18 the loop reads records
		// at i=0 and i=9. A size that is not a multiple of 9 would make get run past the end.
		Vector v = (Vector)graph.getAttribut("messageSend");
		// A Vector shorter than one full record leaves every series empty.
		if (v.size() >= 9) {
			for (int i = 0; i < v.size(); i += 9) {
				//Paket Daten
				seriesPing.add(((Integer)v.get(i)).doubleValue(), ((Integer)v.get(i + 1)).doubleValue());
				seriesPong.add(((Integer)v.get(i)).doubleValue(), ((Integer)v.get(i + 2)).doubleValue());
				seriesQuery.add(((Integer)v.get(i)).doubleValue(), ((Integer)v.get(i + 3)).doubleValue());
				seriesHit.add(((Integer)v.get(i)).doubleValue(), ((Integer)v.get(i + 4)).doubleValue());
				
				//KB Daten
				seriesPingB.add(((Integer)v.get(i)).doubleValue(), ((Long)v.get(i + 5)).doubleValue() / 1024.0);
				seriesPongB.add(((Integer)v.get(i)).doubleValue(), ((Long)v.get(i + 6)).doubleValue() / 1024.0);
				seriesQueryB.add(((Integer)v.get(i)).doubleValue(), ((Long)v.get(i + 7)).doubleValue() / 1024.0);
				seriesHitB.add(((Integer)v.get(i)).doubleValue(), ((Long)v.get(i + 8)).doubleValue() / 1024.0);
			}
		}
		// The order in which series are added here fixes the column order of the table built in
		// createTable.
		XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(seriesPing);
		dataset.addSeries(seriesPong);
		dataset.addSeries(seriesQuery);
		dataset.addSeries(seriesHit);
		dataset.addSeries(seriesPingB);
		dataset.addSeries(seriesPongB);
		dataset.addSeries(seriesQueryB);
		dataset.addSeries(seriesHitB);
		return dataset;
	}

	/**
	 * 	
	 * Erzeugt einen Datensatz für das Up/Download Diagramm
	 * 
	 * @return Datensatz
	 */
	protected XYSeriesCollection createUpDownDataset() {
		XYSeries seriesDownload = new XYSeries(LanguageConstants.get("DOWNLOADSCOUNT"));
		XYSeries seriesUpload = new XYSeries(LanguageConstants.get("UPLOADSCOUNT"));

		// Stride 3: Integer cycle, download count, upload count.
		Vector v = (Vector)graph.getAttribut("upDownStatistic");
		if (v.size() >= 3) {
			for (int i = 0; i < v.size(); i += 3) {
				seriesDownload.add(((Integer)v.get(i)).doubleValue(), ((Integer)v.get(i + 1)).doubleValue());
				seriesUpload.add(((Integer)v.get(i)).doubleValue(), ((Integer)v.get(i + 2)).doubleValue());				
			}
		}
		XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(seriesDownload);
		dataset.addSeries(seriesUpload);
		return dataset;
	}

	/**
	 * 
	 * Erzeugt einen Datensatz für das Connections Diagramm
	 * 
	 * @return Datensatz
	 */
	protected XYSeriesCollection createConnectionsDataset() {
		XYSeries series = new XYSeries(LanguageConstants.get("CONNECTIONSCOUNT"));

		// Stride 2: Integer cycle followed by the neighbour count.
		Vector v = (Vector)graph.getAttribut("nrOfConnections");
		if (v.size() >= 2) {
			for (int i = 0; i < v.size(); i += 2) {
				series.add(((Integer)v.get(i)).doubleValue(), ((Integer)v.get(i + 1)).doubleValue());
			}
		}
		XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(series);
		return dataset;
	}

	/**
	 * 
	 * Erzeugt einen Datensatz für das Buffer Diagramm
	 * 
	 * @return Datensatz
	 */
	protected XYSeriesCollection createBufferDataset() {
		XYSeries seriesPercent = new XYSeries(LanguageConstants.get("BUFFERFILLLEVELPERCENT"));
		XYSeries seriesPackets = new XYSeries(LanguageConstants.get("BUFFERFILLLEVELPACKET"));
		XYSeries seriesBuffer = new XYSeries(LanguageConstants.get("BUFFERSIZE"));

		// Stride 3: Integer cycle, Long packets in the buffer, Long buffer size.
		Vector v = (Vector)graph.getAttribut("bufferStatistic");
		if (v.size() >= 3) {
			for (int i = 0; i < v.size(); i += 3) {
				// The fill percentage is used / size * 100, for example 30 of 120 gives 25.0. A
				// size of 0 produces NaN or Infinity through double division rather than an
				// exception.
				seriesPercent.add(((Integer)v.get(i)).doubleValue(), ((Long)v.get(i + 1)).doubleValue() / ((Long)v.get(i + 2)).doubleValue() * 100);
				seriesPackets.add(((Integer)v.get(i)).doubleValue(), ((Long)v.get(i + 1)).doubleValue());
				seriesBuffer.add(((Integer)v.get(i)).doubleValue(), ((Long)v.get(i + 2)).doubleValue());
			}
		}
		XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(seriesPercent);
		dataset.addSeries(seriesPackets);
		dataset.addSeries(seriesBuffer);
		return dataset;
	}	

	/**
	 * 
	 * Erzeugt einem XYSeriesCollection Diagramm
	 * 
	 * @param dataset Daten für das Diagramm
	 * @return Panel mit Diagramm & Liste
	 */
	private JPanel createTab(XYSeriesCollection dataset) {
		// Builds the chart and a table from the same dataset, so both show identical values.
		ChartPanel chart = createChartPanel(createLineChart(dataset));
		chart.setSize(650, 250);
		
		JPanel panel = new JPanel();
		// One column with as many rows as needed, so the chart and the table split the height
		// equally.
		panel.setLayout(new GridLayout(0, 1));
		
		panel.add(chart);
		
		JTable table = createTable(dataset);
		JScrollPane scroll = new JScrollPane(table);
		
		panel.add(scroll);
		
		return panel;
	}
	
	/**
	 * 
	 * Erzeugt eine Liste mit den im Dieagramm verwendeten Werten 
	 * 
	 * @param dataset Daten für das Diagramm
	 * @return Die Liste
	 */
	private JTable createTable(XYSeriesCollection dataset){				
		// Column 0 is the cycle, followed by one column per series in dataset order.
		String[] columnNames = new String[dataset.getSeriesCount() + 1];
		columnNames[0] = LanguageConstants.get("CYCLE");
		for (int i = 0; i < dataset.getSeriesCount(); i++){
			columnNames[i+1] = dataset.getSeriesKey(i).toString();
		}
		
		// The row count is taken from series 0, which relies on every series having the same
		// length. Each dataset method adds one point to every series per record, which keeps the
		// lengths equal.
		Object[][] data = new Object[dataset.getSeries(0).getItemCount()][dataset.getSeriesCount() + 1];
		for (int i = 0; i < dataset.getSeriesCount(); i++){
			List list = dataset.getSeries(i).getItems();
			for (int n = 0; n < list.size(); n++){
				XYDataItem item = (XYDataItem)list.get(n);
				data[n][i + 1] = item.getY();
				// Every series rewrites column 0, which is harmless because all series of one
				// record share the same cycle value.
				data[n][0] = item.getX();				
			}
		}
		
		JTable table = new JTable(data, columnNames);
		table.setSize(650, 200);
		return table;
	}
	
	/**
	 * 
	 * Erzeugt das Diagramm Panel 
	 * 
	 * @param chart Das Diagramm
	 * @return Erzeugtes Panel
	 */
	private ChartPanel createChartPanel(JFreeChart chart) {
		ChartPanel chartPanel = new ChartPanel(chart);
		// Enables mouse zooming on both axes and crosshair traces that follow the cursor.
		chartPanel.setDomainZoomable(true);
		chartPanel.setHorizontalAxisTrace(true);
		chartPanel.setRangeZoomable(true);
		chartPanel.setVerticalAxisTrace(true);
		chartPanel.setFillZoomRectangle(true);
		return chartPanel;
	}

	/**
	 * 
	 * Erzeugt ein Liniendiagramm (XYSeriesCollection)
	 * 
	 * @param dataset Daten für das Diagramm
	 * @return Das Erzeugte Diagramm
	 */
	private JFreeChart createLineChart(XYDataset dataset) {
		// The chart has no title; the x axis shows the cycle and the y axis the value. Legend and
		// tooltips are on, URLs off.
		return ChartFactory.createXYLineChart(null, LanguageConstants.get("CYCLE"), LanguageConstants.get("VALUE"), dataset, PlotOrientation.VERTICAL, true, true, false);
	}	
}
