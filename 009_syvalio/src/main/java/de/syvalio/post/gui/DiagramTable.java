/*
 * Panel with two tabs built from one DefaultWUFIXYDataset: a chart created through ChartUtil and
 * an editable TableEdit, both given the same dataset. Table headers come from the axis labels with
 * a line break before each "["; columns past those get spreadsheet-style letters. setData
 * refreshes the headers and passes the new chart content to ChartUtil. setDataset swaps the
 * dataset in the plot and, when the type allows, in the table. The remaining methods select a tab,
 * show or hide the table tab, or set the table read-only.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translator;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.ui.RectangleInsets;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

public class DiagramTable extends JPanel{
  private static final long serialVersionUID = 2612146347402641696L;

  private ChartPanel chartPanel; // chart to display
  private JTabbedPane tabbedPane; // holding the chart and the table
  private TableEdit table; // the table on the diagram
  private DefaultWUFIXYDataset defaultDataset;

  // Columnheader to display on the diagram
  private ArrayList<String> columnHeader = new ArrayList<>();

  /**
   * rangex[0] gives the x axis range and rangex[1] the y range. data must have at least two rows,
   * or the dataset constructor throws.
   */
  public DiagramTable(String title, String labelX, String labelY, double[][] data, double[][] rangex) {
    super(new GridBagLayout());

    // For example, "Time [h]" becomes "Time \n[h]", which puts the unit on its own header line.
    columnHeader.add(labelX.replace("[","\n["));
    columnHeader.add(labelY.replace("[","\n["));

    GridBagLayout layout = (GridBagLayout)this.getLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.fill=GridBagConstraints.BOTH;
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.weightx=1;
    constraints.weighty=1;

    String uiKey = "TabbedPane.tabAreaInsets";
    Insets insets = UIManager.getInsets(uiKey);
    // The tab-area inset is changed globally only while this tabbed pane and its tabs are created,
    // and restored further down, so other tabbed panes keep the look-and-feel value.
    UIManager.put(uiKey, new Insets(1,0,0,0));
    this.tabbedPane=new JTabbedPane(JTabbedPane.TOP);

    // Chart
    defaultDataset=new DefaultWUFIXYDataset(data);
    Range rangeX = ChartUtil.createRange(rangex[0]);
    Range rangeY = ChartUtil.createRange(rangex[1]);
    this.chartPanel = ChartUtil.createChart(title, labelX, labelY, null, defaultDataset, rangeX, rangeY, false);
    chartPanel.setRangeZoomable(true);
    chartPanel.setDomainZoomable(true);
    XYPlot xyPlot = chartPanel.getChart().getXYPlot();
    RectangleInsets insetsPlot = xyPlot.getInsets();
    // Adds 4 to the top inset of the plot, keeping the other sides.
    insetsPlot = new RectangleInsets(insetsPlot.getTop() + 4.0, insetsPlot.getLeft(), insetsPlot.getBottom(),
            insetsPlot.getRight());
    xyPlot.setInsets(insetsPlot);
    tabbedPane.add(Translator.translate("graph"), this.chartPanel);

    // Table with data
    table = new TableEdit(defaultDataset, new WUFITableAdaptor() {

      @Override
      public String getColumnHeader(int column) {
        if (column<columnHeader.size()) {
          return columnHeader.get(column);
        } else {
          // spreadsheet-style column name (A, B, ..., Z, AA, ...)
          String result="";
          // For example, column 27: 27%26=1 gives "B", then 27/26-1=0 gives "A", for "AB". With
          // two headers, column 2 is the first lettered one and becomes "C".
          while (column>=0)
          {
            result = (char) ((column%26)+'A') + result;
            column = (column/26)-1;
          }
          return result;
        }
      }

      @Override
      public boolean isReadOnly(int row, int column) {
          return false;
      }
    });

    Dimension dimension = table.getPreferredSize();
    // The unwidened preferred size becomes the minimum, and the preferred width grows by 20
    // percent, for example from 300 to 360.
    table.setMinimumSize(dimension);
    dimension.width = (int)(dimension.width*1.2);
    table.setPreferredSize(dimension);

    tabbedPane.add(Translator.translate("table"), this.table);

    UIManager.put(uiKey, insets);

    this.add(tabbedPane);
    layout.setConstraints(tabbedPane, constraints);

    // The table tab, not the chart, is selected first.
    this.tabbedPane.setSelectedComponent(this.table);
  }

  // Set tab.
  public void setActivePageIndex(int index) {
    // Indices outside the current tab count are ignored.
    if (index<this.tabbedPane.getComponentCount() && index>=0) {
      this.tabbedPane.setSelectedIndex(index);
    }

  }

  // set table to readonly
  public void setTableReadOnly(boolean value) {
    this.table.setReadOnly(value);
  }

  /** Set the table visible.
   *
   * @param visible whether the table tab is shown
   */
  public void setTableVisible(boolean visible) {
    if (visible) {
      // The tab count tells whether the table is present, because the chart is always the first
      // tab. The table is re-added only when it is missing, at the end, which is its original
      // position.
      if (this.tabbedPane.getComponentCount()<2) {
        tabbedPane.add(Translator.translate("table"), this.table);
      }
    } else {
      if (this.tabbedPane.getComponentCount()>1) {
        tabbedPane.remove(this.table);
      }
    }
  }

  public void setData(String title, String labelX, String labelY, double[][] data, double[][] rangex) {
    this.columnHeader.clear();
    // Refills the two header slots; extra columns keep their letter names.
    this.columnHeader.addFirst(labelX.replace("[","\n["));
    this.columnHeader.add(1,labelY.replace("[", "\n["));

    Range rangeX = ChartUtil.createRange(rangex[0]);
    Range rangeY = ChartUtil.createRange(rangex[1]);
    ChartUtil.setData(this.chartPanel, title, labelX, labelY, data, rangeX, rangeY);
  }

  public void setDataset(XYDataset newDataset) {
    // A non-null dataset of another XYDataset type reaches only the plot. A null dataset restores
    // the constructor's default dataset on both the plot and the table.
    if (newDataset!=null) {
      this.chartPanel.getChart().getXYPlot().setDataset(newDataset);
      if (newDataset instanceof DefaultWUFIXYDataset) {
        this.table.setDataset((DefaultWUFIXYDataset)newDataset);
      }
    } else {
      this.chartPanel.getChart().getXYPlot().setDataset(this.defaultDataset);
      this.table.setDataset(this.defaultDataset);
    }
  }
}
