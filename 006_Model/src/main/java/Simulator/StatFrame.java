/*
 * Window that charts statistics of a float[][] data set in one of two modes picked from a combo
 * box. setData stores the data and draws the chart for the current mode, and changing the combo
 * redraws it once data exists. Ratio mode histograms rows 0 and 1 over 0 to 100 and prints summary
 * statistics of each row to standard output. Quality mode shows one scatter tab per row, plotting
 * that row's distance from 2 against row 2.
 */
package Simulator;

import Algorithms.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * General Statistics frame
 */

public class StatFrame extends JFrame{
  // Panel configuration parameters
  private String frameName = "StatFrame"; // Name of frame, used as prefix of the configuration keys

  /**
   * The order fixes the mode index tested in setData and onModeChanged: 0 draws ratios and 1 draws
   * quality.
   */
  public static String[] modeNames = {"Ratios","Quality"};
  Object data = null;

  // Frame and chart locations and dimensions
  public String xKey = frameName + " X";
  public int xPosition = 50;
  public String yKey = frameName + " Y";
  public int yPosition = 50;
  public String widthKey = frameName + " Width";
  public int width = 500;
  public String heightKey = frameName + " Height";
  public int height = 500;

  private String exportFileNameKey = "ExportFileName";
  protected String exportFileName = "";

  private BorderLayout centerLayout = new BorderLayout();
  private JPanel centerPanel = new JPanel();
  public JPanel southPanel = new JPanel();
  BorderLayout southLayout = new BorderLayout();
  JPanel chartPanel = new JPanel();
  BorderLayout chartLayout = new BorderLayout();
  JPanel northPanel = new JPanel();
  BorderLayout northLayout = new BorderLayout();
  JComboBox modeSelector = new JComboBox(StatFrame.modeNames);
  JTabbedPane qualityTabs = new JTabbedPane();

  public StatFrame() {
    try {
      buildLayout();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void buildLayout() throws Exception {
    centerPanel.setLayout(centerLayout);
    southPanel.setLayout(southLayout);
    southPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    // BorderLayout stretches the SOUTH component to the frame's width, so only the 15-pixel height
    // takes effect.
    southPanel.setPreferredSize(new Dimension(4, 15));
    chartPanel.setLayout(chartLayout);
    northPanel.setLayout(northLayout);
    modeSelector.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          onModeChanged(e);
        }
      });
    getContentPane().add(centerPanel, BorderLayout.CENTER);
    centerPanel.add(chartPanel, BorderLayout.CENTER);
    getContentPane().add(southPanel, BorderLayout.SOUTH);
    getContentPane().add(northPanel, BorderLayout.NORTH);
    northPanel.add(modeSelector,BorderLayout.WEST);
    setTitle("MAIA: Statistical Characteristics");
  }

  public void clearChart(){
    chartPanel.removeAll();
    chartPanel.repaint();
  }

  public void setData(Object data){
    this.data = data;
    if (modeSelector.getSelectedIndex() == 0){
      showRatioChart();
    }else if (modeSelector.getSelectedIndex() == 1){
      showQualityChart();
    }
  }

  void onModeChanged(ActionEvent e){
    // Before the first setData there is nothing to draw, so mode changes are ignored.
    if (data == null)
      return;
    if (modeSelector.getSelectedIndex() == 0){
      showRatioChart();
    }else if (modeSelector.getSelectedIndex() == 1){
        showQualityChart();
    }
  }

  public void showRatioChart(){
    // Row length is taken from row 0, so rows 0 and 1 must each hold at least that many values.
    float data [][] = (float[][]) this.data;
    int numBins = 100;
    int numPoints = data[0].length;
    int numSeries = 2;
    double from = 0;
    double to = 100;
    String [] rowLabels = {"Ratio","Mean","Median"};

    double [] mean = new double[numSeries];
    double [] stdev = new double[numSeries];
    double [] median = new double[numSeries];
    double [] quartile = new double[numSeries];
    double [] sortedData = new double[numPoints];
    // binSize = (100 - 0) / 100 = 1, so bin i covers [i, i+1).
    double binSize = (to - from )/numBins;
    double[] binBegins = new double[numBins];
    double yData[][] = new double[numSeries][numBins];

    for (int c = 0; c < numSeries; c++){
      for (int i = 0; i < numBins; i++)
        yData[c][i] = 0;
    }

    for (int i = 0; i< numBins; i++)
      binBegins[i] = from + i*binSize;

    for (int c = 0; c < numSeries; c++){
      int dataPointer = 0;
      stdev[c] = 0;
      mean[c] = 0;
      for (int i = 0; i < numPoints; i++){
        // NaN entries are left out of the sums, the sorted copy and the count alike.
        if (Double.isNaN(data[c][i]))
          continue;
        mean[c] += data[c][i];
        stdev[c] += data[c][i]*data[c][i];
        sortedData[dataPointer] = data[c][i];
        // For example, 37.6 falls in bin 37. Because the cast truncates toward zero, -0.5 also
        // lands in bin 0. Values of 100 or more, or -1 or less, enter the sums but not the
        // histogram.
        int bin = (int)((data[c][i] - from ) / binSize);
        if (bin < numBins && bin >= 0)
          yData[c][bin] += 1;
        dataPointer++;
      }
      // Only the first dataPointer entries belong to the current row. Sorting just that prefix
      // keeps values left over from row 0 out of row 1's median.
      Arrays.sort(sortedData,0,dataPointer);
      // With 10 values, the median is index 5 (the upper middle), and the spread uses indexes 7
      // and 2.
      median[c] = sortedData[dataPointer/2];
      quartile[c] = sortedData[(int)(dataPointer*0.75)] - sortedData[(int)(dataPointer*0.25)];
      // mean[c] still holds the plain sum here, so sum of squares minus sum²/n gives the squared
      // deviations. For values 1, 2 and 3: 14 - 36/3 = 2, and 2 / (3 - 1) = 1, whose square root
      // is 1.
      stdev[c] = Math.sqrt( (stdev[c] - mean[c] * mean[c] / dataPointer) / (dataPointer - 1) );
      // Because mean[c] is a sum, it is divided by the count only when printed.
      System.out.print(mean[c]/dataPointer);    System.out.print("\t");
      System.out.print(stdev[c]);               System.out.print("\n");
      System.out.print(median[c]);              System.out.print("\t");
      System.out.print(quartile[c]);               System.out.print("\n");
      System.out.print("\n");
    }

    chartPanel.removeAll();
    XYSeriesCollection dataset = new XYSeriesCollection();

    for (int r = 0; r < numSeries; r++){
      // Only the first two labels are used, naming the series "Ratios Ratio" and "Ratios Mean".
      XYSeries series = new XYSeries("Ratios "+rowLabels[r]);
      for (int i = 0; i < numBins; i++){
        series.add(binBegins[i],yData[r][i]);
      }
      dataset.addSeries(series);
    }
    // No title, a legend and tooltips on, URLs off.
    JFreeChart chart = ChartFactory.createXYLineChart(null,"Ratios","Frequency",
                                         dataset,PlotOrientation.VERTICAL, true, true, false);
    ChartPanel chartPanelView = new ChartPanel(chart);
    chartPanelView.setDomainZoomable(true);
    chartPanelView.setRangeZoomable(true);
    chartPanel.add(chartPanelView,BorderLayout.CENTER);
    XYPlot plot = chart.getXYPlot();
    plot.setBackgroundPaint(Color.lightGray);
    plot.getRenderer().setSeriesPaint(0, Color.black);

    chartPanel.updateUI();
  }

  /**
   * Rows 0 and 1 of data (the two ratios) are plotted against the quality in row 2.
   */
  public void showQualityChart(){
    float data [][] = (float[][]) this.data;
    int numPoints = data[0].length;
    int numSeries = 2;
    String [] tabNames = {"Ratio","Mean","Median"};

    double [] sortedData = new double[numPoints];
    double [] sortIndices = new double[numPoints];
    // The reference point that each ratio's distance is measured from.
    float shift = 2;

    chartPanel.removeAll();
    qualityTabs.removeAll();
    chartPanel.add(qualityTabs,BorderLayout.CENTER);

    for (int r = 0; r < numSeries; r++){
      // Generating series for current tab
      for ( int i = 0; i< numPoints; i++){
        // Each ratio becomes its distance from 2, capped at 3; for example, 0.5 gives 1.5 and 6
        // gives 3.
        sortedData[i] = Math.abs(data[r][i]-shift);
        if(sortedData[i] > 3 )
          sortedData[i] = 3;
      }
      FileUtils.sortDoubles(sortedData,sortIndices,numPoints);
      XYSeriesCollection dataset = new XYSeriesCollection();
      XYSeries series = new XYSeries("Ratios "+tabNames[r]);
      for (int i = 0; i < numPoints; i++){
        // Both coordinates are read through the same sortIndices entry, cast to int, so x and y
        // come from one position. data[numSeries] is row 2, the quality row.
        series.add(sortedData[(int)sortIndices[i]],data[numSeries][(int)sortIndices[i]]);
      }
      dataset.addSeries(series);
      JFreeChart chart = ChartFactory.createScatterPlot(null,"Ratios","Quality",
                                         dataset,PlotOrientation.VERTICAL, true, true, false);
      ChartPanel chartPanelView = new ChartPanel(chart);
      chartPanelView.setDomainZoomable(true);
      chartPanelView.setRangeZoomable(true);
      JPanel tab = new JPanel(new BorderLayout());
      // One tab per ratio row, titled "Ratio" and "Mean" from the first two tab names.
      qualityTabs.add(tab,tabNames[r]);
      tab.add(chartPanelView,BorderLayout.CENTER);
      XYPlot plot = chart.getXYPlot();
      plot.setBackgroundPaint(Color.lightGray);
      plot.getRenderer().setSeriesPaint(0, Color.black);
      // Draws each point as a 4×4 square centred on it.
      plot.getRenderer().setSeriesShape(0,new Rectangle2D.Double(-2,-2,4,4));
    }

    chartPanel.updateUI();
  }
}
