/*
 * Swing panel that plots a quality value per spot against one ratio characteristic x, together
 * with a theory curve and two movable limits. The min spinner is an x limit and the max spinner a
 * quality limit. Together they define the theory curve exp(ln(max) / min * x), which runFitting
 * hands to QualityFitModel to fit one exponent per ratio dimension; computeQualityValues then
 * turns the exponents back into qualities. The shared arrays (xValues, sortOrder, ratioData,
 * exponents, pointCount, dimensions) must be filled before rebuildPlot, runFitting or the limit
 * buttons are used. A limit table holds one row per characteristic, and transformValue and
 * inverseTransform map raw characteristic values to qualities and back.
 */
package Model.Image.Cy3Cy5;

import Algorithms.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.TreeMap;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Panel plotting spot quality against a ratio characteristic and fitting the quality limits.
 */
public class QualityFitPanel extends JPanel {
  /**
   * Appended to the section name when parameters are loaded, and passed as the key group for each
   * table row.
   */
  private String fitName = "ImageSpotQualityFit";

  public JProgressBar progressBar = null;
  public String title = null;
  /**
   * Type codes compared in transformValue and inverseTransform. expType and thresholdType also
   * serve as limitTable row indices, row 4 (Diameter) and row 9 (ABackground).
   */
  public int linearType = 1;
  public int ratioType = 2;
  public int circleType = 3;
  public int expType = 4;
  public int logType = 5;
  public int negLogType = 6;
  public int sqrtType = 7;
  public int powerType = 8;
  public int thresholdType = 9;
  /**
   * One flag per characteristic row, in table order.
   */
  protected boolean[] usedDefaults = {false, false, true, false, true, true, true, true, true};

  /**
   * Indexed by table row minus one, in setLimit and in the limit cell editor; every limit is
   * bounded below by 0.
   */
  protected Double[] lowerBounds = {new Double(0), new Double(0), new Double(0), new Double(0),
      new Double(0), new Double(0), new Double(0), new Double(0), new Double(0)};

  /**
   * Only Determination (at most 1) and DurbinWatson (at most 2) have an upper bound; null means
   * the limit is unbounded above.
   */
  protected Double[] upperBounds = {new Double(1), new Double(2), null, null, null, null, null,
      null, null};

  /**
   * Spinner step per characteristic row, used by the limit cell editor.
   */
  protected Double[] stepSizes = {new Double(0.05), new Double(0.1), new Double(1), new Double(0.5),
      new Double(0.1), new Double(0.1), new Double(0.01), new Double(0.1), new Double(1)};

  /**
   * Column positions within each limitTable row.
   */
  public int nameColumn = 0;
  public int usedColumn = 1;
  public int fixedColumn = 2;
  public int typicalColumn = 3;
  public int valueColumn = 4;
  public int limitColumn = 5;
  public int thisColumn = 6;
  public int qualityColumn = 7;
  /**
   * Row 0 is the header and rows 1 to 9 are characteristics. The table model hides row 0 by
   * reading row + 1. Used and Fixed hold Booleans and Limit holds a Double; the other columns are
   * strings filled with results.
   */
  public Object[][] limitTable = {
      {"Characteristic", "Used", "Fixed", "Typical", "0.1%", "Limit", "This", "Quality"},
      {"Determination", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"DurbinWatson", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"Contamination", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"Diameter", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"GSymmetry", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"ISymmetry", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"CVRatios", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"RBackground", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""},
      {"ABackground", new Boolean(true), new Boolean(false), "", "", new Double(0), "", ""}};

  public QualityFitOptions parameters = new QualityFitOptions();

  /**
   * disabled blocks mouse handling and most controls. editable gates the limit buttons and the
   * refit on table edits. listening false stops the spinner listeners from recomputing the theory
   * while values are set in code.
   */
  public boolean disabled = false;
  public boolean editable = false;
  public boolean listening = true;

  /**
   * Selection rectangle in data coordinates. The corners may be reversed until selectWithinBounds
   * swaps them.
   */
  private double minX;
  private double maxX;
  private double minY;
  private double maxY;
  /**
   * Count from the last selectWithinBounds call, shown in the plot subtitle.
   */
  private int selectedCount;
  /**
   * ratioData holds dimensions consecutive blocks of pointCount values each.
   */
  protected int dimensions;
  protected int pointCount;

  /**
   * May contain NaN entries. xValues and qualityValues hold only the non-NaN points, in the same
   * order, as selectWithinBounds relies on.
   */
  protected double[] inputValues = null;
  protected double[] xValues = null;
  protected double[] qualityValues = null;
  /**
   * Point indices stored as doubles and ordered by x; they are read back with an int cast.
   */
  protected double[] sortOrder = null;
  protected double[] theoryValues = null;
  protected double[] ratioData = null;
  /**
   * One exponent per ratio dimension. They are the starting parameters of the fit and the powers
   * used by computeQualityValues.
   */
  protected double[] exponents = null;
  protected boolean[] validMask = null;
  protected boolean[] selection = null;
  private ChartPanel chartPanel;
  private String ratioName = "Ratio CV";
  private XYSeries fitLimitSeries = null;
  private XYSeries qualityLimitSeries = null;

  /**
   * showBounds draws the finished rectangle. selectingRegion means a rectangle is being dragged
   * and is painted in pixels instead.
   */
  private boolean showBounds = false;
  private boolean selectingRegion = false;

  /**
   * Pixel corners of the rubber band. endX/endY keep the clicked anchor, while startX/startY
   * follow the mouse.
   */
  private int endX;
  private int startX;
  private int endY;
  private int startY;

  private QualityFitModel fitter = new QualityFitModel(this);

  /**
   * x limit, at least 0 with no upper bound. maxModel below is the quality limit, kept between 0
   * and 1.
   */
  private SpinnerNumberModel minModel = new SpinnerNumberModel(new Double(0), new Double(0), null,
      new Double(0.01));

  private SpinnerNumberModel maxModel = new SpinnerNumberModel(new Double(0.5), new Double(0),
      new Double(1), new Double(0.01));

  ImageIcon emptyIcon;
  ImageIcon initIcon;
  ImageIcon initDisabledIcon;
  ImageIcon fitIcon;
  ImageIcon fitDisabledIcon;
  public JMenuItem initLimitsMenuItem = new JMenuItem();
  public JButton initLimitsButton = new JButton();
  public JMenuItem fitLimitsMenuItem = new JMenuItem();
  public JButton fitLimitsButton = new JButton();
  public JTable limitTableView = new JTable();
  public JPanel tablePanel = new JPanel();
  BorderLayout tableLayout = new BorderLayout();
  GridLayout buttonGridLayout = new GridLayout();
  JPanel buttonRow = new JPanel();
  JPanel plotPanel = new JPanel();
  GridLayout plotGridLayout = new GridLayout();
  GridLayout controlGridLayout = new GridLayout();
  JPanel controlPanel = new JPanel();
  BorderLayout controlLayout = new BorderLayout();
  JButton stdevLimitButton = new JButton();
  JSpinner minSpinner = new JSpinner(minModel);
  JButton qualityLimitButton = new JButton();
  JSpinner maxSpinner = new JSpinner(maxModel);
  JPanel qualityButtonRow = new JPanel();
  JPanel spinnerPanel = new JPanel();
  GridLayout plotLayout = new GridLayout();
  BorderLayout rootLayout = new BorderLayout();

  /**
   * Gets the fit name.
   *
   * @return the fit name
   */
  public String getFitName() {
    return fitName;
  }

  /**
   * Instantiates a new quality fit panel.
   */
  public QualityFitPanel() {
    // Layout errors are printed and not rethrown, so the panel still exists even if setup stopped
    // partway.
    try {
      buildLayout();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  // component initialization
  private void buildLayout() throws Exception {
    tablePanel.setLayout(tableLayout);
    tablePanel.setBorder(BorderFactory.createLoweredBevelBorder());
    // The value is rounded to three decimals and stored in the options before the listening check.
    // This means programmatic changes still update the options, and only the theory recomputation
    // is skipped. A parse failure leaves the stored option unchanged.
    minModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        try {
          parameters.parameters[QualityFitOptions.TO_SHOW_UP_COLUMN_INDEX][QualityFitOptions.VALUE_COLUMN] =
              Double.valueOf(FileUtils.formatNumber((Double) minModel.getValue(), 3));
          if (listening)
            updateTheory();
        } catch (NumberFormatException ex) {
        }
      }
    });

    // Same handling for the quality limit, stored in the BEGIN row of the options.
    maxModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        try {
          parameters.parameters[QualityFitOptions.BEGIN_COLUMN_INDEX][QualityFitOptions.VALUE_COLUMN] =
              Double.valueOf(FileUtils.formatNumber((Double) maxModel.getValue(), 3));
          if (listening)
            updateTheory();
        } catch (NumberFormatException ex) {
        }
      }
    });

    // Classes are resolved once and cached in the static fields. The empty icon is looked up
    // beside another class.
    emptyIcon =
        new ImageIcon(((imageClass == null) ? (imageClass =
            QualityFitPanel.loadClass("Model.Image.ImageCy3Cy5")) : imageClass).getResource(
            "Empty.png"));
    initIcon =
        new ImageIcon(((thisClass == null) ? (thisClass =
            QualityFitPanel.loadClass("Model.Image.Cy3Cy5.QualityFitPanel")) : thisClass).getResource(
            "grid16_InitLimits_2.png"));
    initDisabledIcon =
        new ImageIcon(((thisClass == null) ? (thisClass =
            QualityFitPanel.loadClass("Model.Image.Cy3Cy5.QualityFitPanel")) : thisClass).getResource(
            "grid16d_InitLimits_2.png"));
    fitIcon =
        new ImageIcon(((thisClass == null) ? (thisClass =
            QualityFitPanel.loadClass("Model.Image.Cy3Cy5.QualityFitPanel")) : thisClass).getResource(
            "grid16_FitLimits_2.png"));
    fitDisabledIcon =
        new ImageIcon(((thisClass == null) ? (thisClass =
            QualityFitPanel.loadClass("Model.Image.Cy3Cy5.QualityFitPanel")) : thisClass).getResource(
            "grid16d_FitLimits_2.png"));
    initLimitsMenuItem.setText("Init Limits");
    initLimitsMenuItem.setDisabledIcon(initDisabledIcon);
    initLimitsMenuItem.setIcon(initIcon);
    // Ctrl+F5 initialises the limits, and F5 below starts the fit.
    initLimitsMenuItem.setAccelerator(KeyStroke.getKeyStroke("control F5"));
    initLimitsMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onInitLimitsMenu(e);
      }
    });
    initLimitsButton.setToolTipText("Init Limits");
    initLimitsButton.setDisabledIcon(initDisabledIcon);
    initLimitsButton.setIcon(initIcon);
    initLimitsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onInitLimitsButton(e);
      }
    });
    fitLimitsMenuItem.setText("Fit Limits");
    fitLimitsMenuItem.setDisabledIcon(fitDisabledIcon);
    fitLimitsMenuItem.setIcon(fitIcon);
    fitLimitsMenuItem.setAccelerator(KeyStroke.getKeyStroke("F5"));
    fitLimitsMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onFitLimitsMenu(e);
      }
    });
    fitLimitsButton.setToolTipText("Fit Limits");
    fitLimitsButton.setVerifyInputWhenFocusTarget(true);
    fitLimitsButton.setDisabledIcon(fitDisabledIcon);
    fitLimitsButton.setIcon(fitIcon);
    fitLimitsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onFitLimits(e);
      }
    });
    buttonRow.setLayout(buttonGridLayout);
    plotPanel.setLayout(plotLayout);
    plotPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    plotPanel.setPreferredSize(new Dimension(100, 100));
    stdevLimitButton.setHorizontalAlignment(SwingConstants.CENTER);
    stdevLimitButton.setText("StDev Limit");
    stdevLimitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        estimateMinFromData(e);
      }
    });

    qualityLimitButton.setText("Quality Limit");
    qualityLimitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        optimizeMaxThreshold(e);
      }
    });
    controlGridLayout.setColumns(2);
    controlPanel.setLayout(controlLayout);
    qualityButtonRow.setLayout(plotGridLayout);
    spinnerPanel.setLayout(controlGridLayout);
    spinnerPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    this.setLayout(rootLayout);
    controlPanel.add(plotPanel, BorderLayout.CENTER);
    controlPanel.add(spinnerPanel, BorderLayout.NORTH);
    // spinnerPanel has two columns: the ratio limit button with the min spinner, and the quality
    // limit button with the max spinner.
    spinnerPanel.add(buttonRow, null);
    spinnerPanel.add(qualityButtonRow, null);
    buttonRow.add(stdevLimitButton, null);
    buttonRow.add(minSpinner, null);
    qualityButtonRow.add(qualityLimitButton, null);
    qualityButtonRow.add(maxSpinner, null);
    this.add(controlPanel, BorderLayout.CENTER);
    limitTableView.setRowHeight(20);
  }

  /**
   * The fit options and fitter use the combined section-plus-fit-name key. Each table row reads
   * its Limit, Used and Fixed values by characteristic name, with the current cell as the default.
   * Row 0, the header, is skipped.
   */
  public void loadParameters(String section, TreeMap map) throws Exception {
    parameters.loadParameters(section + getFitName(), map);
    fitter.loadParams(section + getFitName(), map);

    for (int i = 1; i < limitTable.length; i++) {
      limitTable[i][limitColumn] =
          new Double(FileUtils.getOrPutDouble(map, section, getFitName(),
              limitTable[i][nameColumn] + "Limit", ((Double) limitTable[i][limitColumn])
                  .doubleValue()));
      limitTable[i][usedColumn] =
          new Boolean(FileUtils.getOrPutBoolean(map, section, getFitName(),
              limitTable[i][nameColumn] + "Used", ((Boolean) limitTable[i][usedColumn])
                  .booleanValue()));
      limitTable[i][fixedColumn] =
          new Boolean(FileUtils.getOrPutBoolean(map, section, getFitName(),
              limitTable[i][nameColumn] + "Fixed", ((Boolean) limitTable[i][fixedColumn])
                  .booleanValue()));
    }
  }

  /**
   * Listening is cleared while the spinners are reset, so the theory is not recomputed for each
   * spinner.
   */
  public void reloadParameters() throws Exception {
    listening = false;
    syncSpinners();
    listening = true;
    fitter.updateFields();
  }

  public void abortFit() throws Exception {
    fitter.applyFields();
  }

  /**
   * readState must read back in this exact order: options, table, then the editable flag.
   */
  public void writeState(ObjectOutputStream oos) throws Exception {
    parameters.writeParameters(oos);
    oos.writeObject(limitTable);
    oos.writeObject(new Boolean(editable));
  }

  public void readState(ObjectInputStream ois) throws Exception {
    parameters.readParameters(ois);
    limitTable = (Object[][]) ois.readObject();
    editable = ((Boolean) ois.readObject()).booleanValue();
  }

  /**
   * Each setValue fires the spinner listener; callers that want no theory update clear listening
   * first.
   */
  public void syncSpinners() {
    minModel.setValue(parameters.parameters[QualityFitOptions.TO_SHOW_UP_COLUMN_INDEX][QualityFitOptions.VALUE_COLUMN]);
    maxModel.setValue(parameters.parameters[QualityFitOptions.BEGIN_COLUMN_INDEX][QualityFitOptions.VALUE_COLUMN]);
  }

  /**
   * The fit controls also need at least one point; the spinners and table only depend on disabled.
   */
  public void updateEnabledStates() {
    stdevLimitButton.setEnabled(editable && !disabled);
    minSpinner.setEnabled(!disabled);
    qualityLimitButton.setEnabled(editable && !disabled);
    maxSpinner.setEnabled(!disabled);
    initLimitsMenuItem.setEnabled(editable && !disabled);
    initLimitsButton.setEnabled(editable && !disabled);
    fitLimitsMenuItem.setEnabled(editable && !disabled && (pointCount != 0));
    fitLimitsButton.setEnabled(editable && !disabled && (pointCount != 0));
    limitTableView.setEnabled(!disabled);
  }

  public void startFit() {
    fitter.requestStop();
  }

  public void cancelFit() {
    fitter.clearStop();
  }

  /**
   * Result columns are blanked, while Used, Fixed and Limit keep their values. The plot is emptied
   * on the event thread, and invokeAndWait waits for that before the data arrays are dropped.
   * Interruption or a failure in the clearing is ignored.
   */
  public void clearResults() {
    for (int i = 1; i < limitTable.length; i++) {
      limitTable[i][typicalColumn] = "";
      limitTable[i][valueColumn] = "";
      limitTable[i][thisColumn] = "";
      limitTable[i][qualityColumn] = "";
    }

    showBounds = false;
    selectingRegion = false;

    try {
      if (!SwingUtilities.isEventDispatchThread()) {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            plotPanel.removeAll();
            plotPanel.updateUI();
          }
        });
      } else {
        plotPanel.removeAll();
        plotPanel.updateUI();
      }
    } catch (InvocationTargetException ex) {
    } catch (InterruptedException ex) {
    }
    this.inputValues = null;
    this.xValues = null;
    this.qualityValues = null;
    this.sortOrder = null;
    this.theoryValues = null;
    this.ratioData = null;
    this.exponents = null;
    this.validMask = null;
    this.selection = null;
  }

  /**
   * The spinner models always hold Doubles, so the casts here hold.
   */
  public double getMinValue() {
    return ((Double) minModel.getValue()).doubleValue();
  }

  public double getMaxValue() {
    return ((Double) maxModel.getValue()).doubleValue();
  }

  public void setMinValue(double minValue) {
    minModel.setValue(new Double(minValue));
  }

  public void setMaxValue(double maxValue) {
    maxModel.setValue(new Double(maxValue));
  }

  /**
   * Hook called whenever the selection state changes; empty here.
   */
  protected void onSelectionChanged() {
  }

  protected Color getSelectionColor() {
    return Color.black;
  }

  /**
   * Recomputes the theory values only; the chart is not rebuilt here.
   */
  protected void updateTheory() {
    computeTheoryValues();
  }

  public void onFit() throws Exception {
  }

  private void onInitLimitsMenu(ActionEvent e) {
    applyLimits();
  }

  private void onInitLimitsButton(ActionEvent e) {
    applyLimits();
  }

  /**
   * Each row's "0.1%" value is parsed and clamped into its limit. Rows whose value is blank or not
   * a number keep their old limit. Errors from onFit are ignored.
   */
  protected void applyLimits() {
    for (int i = 1; i < limitTable.length; i++) {
      try {
        setLimit(Float.valueOf(String.valueOf(limitTable[i][valueColumn])).floatValue(), i);
      } catch (NumberFormatException ex) {
      }
    }

    limitTableView.updateUI();

    try {
      onFit();
    } catch (Exception ex) {
    }
  }

  void onFitLimitsMenu(ActionEvent e) {
    fit(false);
  }

  void onFitLimits(ActionEvent e) {
    fit(false);
  }

  /**
   * Fit.
   *
   * @param isFitAgain if true the fit runs in the calling thread, else in a new thread
   */
  public void fit(boolean isFitAgain) {
    if (isFitAgain) {
      doFit(true);
    } else {
      // The fit runs on a fresh thread and is not tracked, so a second request can start another
      // one.
      new Thread(new Runnable() {
        public void run() {
          doFit(false);
        }
      }).start();
    }
  }

  /**
   * Runs the fit; empty in this class.
   *
   * @param skipped the flag passed on by {@link #fit(boolean)}
   */
  protected void doFit(boolean skipped) {
  }

  protected void runFitting(JProgressBar bar1, JProgressBar bar2) throws Exception {
    try {
      fitter.progressBar = bar1;
      fitter.secondaryBar = bar2;

      // The options must hold an Integer here. Any exception in this block is swallowed, and the
      // qualities are then recomputed from whatever exponents are current.
      int iterations = (Integer)
          parameters.parameters[QualityFitOptions.DEFAULT_COLUMN_INDEX][QualityFitOptions.VALUE_COLUMN];
      double[] weights = new double[this.pointCount];
      fitter.derivStep = (Double) parameters.parameters[QualityFitOptions.VALUE_COLUMN_INDEX][QualityFitOptions.VALUE_COLUMN];
      fitter.setValidMask(validMask);
      fitter.setInitialParams(this.exponents);

      // points with a missing ratio in any dimension are marked with a negative weight
      for (int i = 0; i < this.pointCount; ++i) {
        int offset = 0;
        for (int dim = 0; dim < this.dimensions; ++dim, offset += this.pointCount)
          if (Double.isNaN(this.ratioData[i + offset])) {
            weights[i] = -1.0;
            break;
          }
      }

      // Power mode matches computeQualityValues, where quality is the minimum of ratio raised to
      // each exponent.
      fitter.setLinear(false);
      fitter.maxIterations = iterations * 1.0;

      if (bar1 != null) {
        bar1.setMaximum(0);
        bar1.setMaximum((int) fitter.maxIterations);
        bar1.setValue(0);
      }

      if (bar2 != null) {
        bar2.setMaximum(0);
        bar2.setMaximum((int) fitter.maxIterations);
        bar2.setValue(0);
      }

      // each group of ten sorted points is weighted by the spread of its x values
      double wt = 1.;
      int i = this.pointCount / 10;
      int n = 9;

      for (int j = 0; j < i; ++j, n += 10) {
        // For group j, wt is the x spread across sorted points 10j to 10j+9, then turned into
        // sqrt(1 / spread). A spread of 0.04 gives a weight of 5. A zero spread leaves the weight
        // at 0, and with fewer than ten points no group runs, so wt stays 1.
        wt = xValues[(int) sortOrder[n]] - xValues[(int) sortOrder[n - 9]];
        if (wt > 0.)
          wt = Math.sqrt(1. / wt);
        for (int k = 0; k < 10; ++k) {
          int s = (int) sortOrder[j * 10 + k];
          if (weights[s] >= 0.0)
            weights[s] = wt;
        }
      }

      // The leftover pointCount % 10 points get the last group's weight. With 25 points, points 20
      // to 24 reuse group 1's weight.
      for (i *= 10; i < this.pointCount; ++i) {
        int s = (int) sortOrder[i];
        if (weights[s] >= 0.0)
          weights[s] = wt;
      }

      fitter.setWeights(weights);
      fitter.setTransform(ratioData, this.dimensions);
      // Fits the model to the theory curve and takes the fitted parameters as the new exponents.
      fitter.fit(theoryValues);
      this.exponents = fitter.getParams();
    } catch (Exception ex) {
    }

    computeQualityValues();
  }

  /**
   * Each point's quality is the smallest ratio^exponent across the dimensions, and 0 if any ratio
   * is NaN. Example: ratios 0.5 and 0.8 with exponents 2 and 1 give 0.25 and 0.8, so the quality
   * is 0.25. exponents needs at least dimensions entries.
   */
  protected void computeQualityValues() {
    qualityValues = new double[pointCount];

    for (int i = 0; i < pointCount; ++i) {
      double minValue = Double.MAX_VALUE;
      int offset = 0;
      for (int dim = 0; dim < dimensions; ++dim, offset += pointCount) {
        double value;
        if (Double.isNaN(value = ratioData[i + offset])) {
          minValue = 0.0;
          break;
        }
        double result = (value == 0.0) ? 0.0 : Math.pow(value, exponents[dim]);
        if (result < minValue)
          minValue = result;
      }
      qualityValues[i] = minValue;
    }
  }

  /**
   * Returns null when data is missing or no rectangle is shown. Otherwise it returns one flag per
   * input value, where NaN inputs are never selected. The bounds are strict, so points on an edge
   * are left out.
   */
  protected boolean[] selectWithinBounds() {
    selectedCount = 0;
    if ((inputValues == null) || (xValues == null) || (qualityValues == null) || !showBounds)
      return null;
    boolean[] states = new boolean[inputValues.length];
    if (maxX < minX) {
      double tmp = minX;
      minX = maxX;
      maxX = tmp;
    }

    if (maxY < minY) {
      double tmp = minY;
      minY = maxY;
      maxY = tmp;
    }

    int n = 0;
    // n counts only non-NaN inputs, mapping full-length inputValues onto the compacted x and
    // quality arrays.
    for (int i = 0; i < inputValues.length; ++i) {
      if (Double.isNaN(inputValues[i])) {
        states[i] = false;
      } else {
        double x = xValues[n];
        double y = qualityValues[n];
        n++;
        if ((x > minX) && (x < maxX) && (y > minY) && (y < maxY)) {
          states[i] = true;
          selectedCount++;
        } else {
          states[i] = false;
        }
      }
    }
    return states;
  }

  protected void computeTheoryValues() {
    double minValue = getMinValue();
    double maxValue = getMaxValue();
    theoryValues = new double[pointCount];
    // The theory curve is 1 at x = 0 and reaches max at x = min. With min 0.2 and max 0.5, the
    // rate is ln 0.5 / 0.2 ≈ -3.47, so x = 0.1 gives about 0.71. A max of 1 makes every theory
    // value 1.
    double rate = Math.log(maxValue) / minValue;
    for (int i = 0; i < pointCount; ++i)
      theoryValues[i] = Math.exp(rate * xValues[i]);
  }

  /**
   * Maps a raw characteristic to a quality by type code; NaN and unknown codes give 0. Typical
   * cells are parsed from strings, so a non-numeric cell makes Double.valueOf throw
   * NumberFormatException to the caller.
   */
  protected double transformValue(float quality, int type) {
    double result = 0;
    if (Float.isNaN(quality))
      return result;
    if (type == linearType) {
      result = quality;
    }
    if (type == ratioType) {
      // Peaks at 1 when the value is 2. A value of 1 or 3 gives 0.5.
      result = 1 - 0.5 * Math.abs(quality - 2);
    }
    if (type == circleType) {
      // The radius comes from the Diameter row's typical value. With radius 2, area0 ≈ 6.28, and a
      // value of 3.14 gives 0.5.
      double radius = Double.valueOf(String.valueOf(limitTable[expType][typicalColumn]))
          .doubleValue();
      if (radius > 0) {
        double area0 = Math.PI * radius * radius / 2.;
        if (quality > area0)
          result = 0.;
        else
          result = 1. - quality / area0;
      } else {
        result = 0.;
      }
    }

    if (type == expType) {
      double value0 = Double.valueOf(String.valueOf(limitTable[expType][typicalColumn]))
          .doubleValue();
      // Below the typical value the quality falls off exponentially. With typical 5, a value of 4
      // gives e^-1 ≈ 0.37; at or above typical it is 1.
      if (value0 > quality)
        result = Math.exp(quality - value0);
      else
        result = 1;
    }

    if (type == logType) {
      result = Math.exp(-quality);
    }

    if (type == negLogType) {
      result = Math.exp(-quality);
    }

    if (type == sqrtType) {
      result = Math.exp(-quality);
    }

    if (type == powerType) {
      result = Math.exp(-quality);
    }

    if (type == thresholdType) {
      double value0 = Double.valueOf(String.valueOf(limitTable[thresholdType][typicalColumn]))
          .doubleValue();
      // Above a positive typical value v0 the quality decays. A value of 2 * v0 gives e^-1.
      if ((quality > value0) && (value0 > 0.))
        result = Math.exp((value0 - quality) / value0);
      else
        result = 1.;
    }

    return result;
  }

  /**
   * Inverts transformValue per type code. Values at or below 0, or at or above 1, are clamped to
   * the end of each range, and an unknown code gives 0.
   */
  protected double inverseTransform(double value, int type) {
    double result = 0.0;

    if (type == linearType) {
      result = value;
    }
    if (type == ratioType) {
      // Reduces to 2 * value, inverting the lower branch of the ratio mapping (quality = value / 2
      // for values up to 2).
      result = 2. - 2. * (1. - value);
    }
    if (type == circleType) {
      double d = Double.valueOf(String.valueOf(limitTable[expType][typicalColumn])).doubleValue();
      double area0 = Math.PI * d * d / 2.;
      if (value <= 0)
        result = area0;
      else if (value >= 1.)
        result = 0;
      else
        result = (1. - value) * area0;
    }
    if (type == expType) {
      double value0 = Double.valueOf(String.valueOf(limitTable[expType][typicalColumn]))
          .doubleValue();
      if (value <= 0)
        result = 0;
      else if (value >= 1.)
        result = value0;
      else
        result = value0 + Math.log(value);
      // A quality below e^-typical would give a negative value, so the result is floored at 0.
      if (result <= 0)
        result = 0;
    }
    if (type == logType) {
      // No finite value gives a quality of 0 or less, so Float.MAX_VALUE is returned.
      if (value <= 0)
        result = Float.MAX_VALUE;
      else
        result = -Math.log(value);
    }
    if (type == negLogType) {
      if (value <= 0)
        result = Float.MAX_VALUE;
      else
        result = -Math.log(value);
    }
    if (type == sqrtType) {
      if (value <= 0)
        result = Float.MAX_VALUE;
      else
        result = -Math.log(value);
    }
    if (type == powerType) {
      if (value <= 0)
        result = Float.MAX_VALUE;
      else
        result = -Math.log(value);
    }
    if (type == thresholdType) {
      double value0 = Double.valueOf(String.valueOf(limitTable[thresholdType][typicalColumn]))
          .doubleValue();
      if (value <= 0)
        result = Float.MAX_VALUE;
      else if (value >= 1)
        result = value0;
      else
        result = value0 - value0 * Math.log(value);
    }
    return result;
  }

  /**
   * row is a 1-based table row, while the bound arrays are 0-based. The lower bound is checked
   * first. Example for Determination: 1.3 becomes 1.0, and -0.2 becomes 0.
   */
  protected void setLimit(float limit, int row) {
    Double lo = lowerBounds[row - 1];
    Double up = upperBounds[row - 1];
    if ((lo != null) && (limit <= lo.floatValue()))
      limit = lo.floatValue();
    else if ((up != null) && (limit >= up.floatValue()))
      limit = up.floatValue();
    limitTable[row][limitColumn] = new Double(limit);
  }

  protected float getLimit(int row) {
    return ((Double) limitTable[row][limitColumn]).floatValue();
  }

  /**
   * The model shows rows 1 to 9 as view rows 0 to 8. Column classes come from the first data row,
   * so Used and Fixed render as check boxes. Only Used, Fixed and Limit can be edited.
   */
  public void setupTable() {
    limitTableView.setModel(new AbstractTableModel() {
      public int getColumnCount() {
        return limitTable[0].length;
      }

      public int getRowCount() {
        return limitTable.length - 1;
      }

      public String getColumnName(int column) {
        return String.valueOf(limitTable[0][column]);
      }

      public Object getValueAt(int row, int column) {
        return limitTable[row + 1][column];
      }

      public Class getColumnClass(int column) {
        return getValueAt(0, column).getClass();
      }

      public boolean isCellEditable(int row, int column) {
        if (column == usedColumn)
          return true;
        if (column == limitColumn)
          return true;
        if (column == fixedColumn)
          return true;
        return false;
      }

      public void setValueAt(Object value, int row, int column) {
        limitTable[row + 1][column] = value;
        // The event reaches the listener below, which refits when the panel is editable.
        fireTableCellUpdated(row, column);
      }
    });

    limitTableView.getColumnModel()
        .getColumn(limitColumn)
        .setCellEditor(new SpinnerCellEditor(limitColumn));

    limitTableView.getModel().addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent e) {
        try {
          if (editable)
            onFit();
        } catch (Exception ex) {
        }
      }
    });
  }

  public void setRatioName(String name) {
    stdevLimitButton.setText(name + " Limit");
    ratioName = name;
  }

  /**
   * Spinner editor for the limit column. It always edits the column passed to the constructor, and
   * takes its bounds and step from the per-row arrays using the 0-based view row.
   */
  class SpinnerCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
    int column;
    SpinnerNumberModel spinnerModel = new SpinnerNumberModel(0., 0., 1., 0.01);
    JSpinner spinner = new JSpinner(spinnerModel);

    public SpinnerCellEditor(int column) {
      this.column = column;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
        int row, int column) {
      // The value is set before the bounds are changed for this row.
      spinner.setValue(limitTable[row + 1][this.column]);
      spinnerModel.setMinimum(lowerBounds[row]);
      spinnerModel.setMaximum(upperBounds[row]);
      spinnerModel.setStepSize(stepSizes[row]);
      try {
        // For the Diameter row the maximum becomes its typical value; if that cell is not numeric,
        // the bound from upperBounds stays.
        if (row == expType - 1)
          spinnerModel.setMaximum(Double.valueOf(String.valueOf(limitTable[expType][typicalColumn])));
      } catch (NumberFormatException ex) {
      }
      return spinner;
    }

    public void actionPerformed(ActionEvent e) {
    }

    public Object getCellEditorValue() {
      return spinner.getValue();
    }
  }

  /**
   * Rebuilds the whole chart from the current arrays. Datasets are the sorted experiment points
   * (0), the quality and ratio limit lines (1), the optional selection rectangle (2) and the
   * theory curve (3). With no points the plot is just cleared.
   */
  protected void rebuildPlot() {
    updateEnabledStates();
    if ((xValues == null) || (pointCount == 0)) {
      plotPanel.removeAll();
      plotPanel.updateUI();
      return;
    }
    double minValue = getMinValue();
    double maxValue = getMaxValue();
    plotPanel.removeAll();
    plotLayout.setColumns(1);
    plotLayout.setRows(1);
    final XYSeriesCollection data = new XYSeriesCollection();
    XYSeries series = new XYSeries("Experiment");
    for (int i = 0; i < pointCount; ++i)
      series.add(xValues[(int) sortOrder[i]], qualityValues[(int) sortOrder[i]]);
    data.addSeries(series);

    final JFreeChart chart = ChartFactory.createScatterPlot(null, ratioName, "Quality", data,
        PlotOrientation.VERTICAL, false, false, false);
    String qualityTitle = "Quality Plot";
    if (selectedCount > 0)
      qualityTitle += " (selected: " + String.valueOf(selectedCount) + ")";
    chart.addSubtitle(new TextTitle(qualityTitle, new Font(null,
        Font.ITALIC, 12)));
    XYPlot plot = chart.getXYPlot();
    plot.setBackgroundPaint(Color.lightGray);
    plot.getRenderer().setSeriesPaint(0, Color.black);
    ((NumberAxis) plot.getRangeAxis()).setNumberFormatOverride(new DecimalFormat("0.00"));
    plot.getRenderer().setSeriesShape(0, new Rectangle2D.Double(-1, -1, 2, 2));
    XYSeriesCollection dataset = new XYSeriesCollection();
    series = new XYSeries("Theory");
    for (int i = 0; i < pointCount; ++i)
      series.add(xValues[(int) sortOrder[i]], theoryValues[(int) sortOrder[i]]);
    dataset.addSeries(series);
    // Slot 0 keeps the experiment points; 1 and 2 hold the limit lines and the selection bounds.
    plot.setDataset(3, dataset);
    plot.setRenderer(3, new StandardXYItemRenderer(StandardXYItemRenderer.LINES));
    plot.getRenderer(3).setSeriesPaint(0, Color.green);
    dataset = new XYSeriesCollection();
    qualityLimitSeries = new XYSeries("Quality Limit");
    // The quality limit line runs from the smallest to the largest x, walking inward from both
    // ends of sortOrder past NaN x values.
    int i = 0;
    double ix = xValues[(int) sortOrder[i++]];
    while (Double.isNaN(ix))
      ix = xValues[(int) sortOrder[i++]];
    qualityLimitSeries.add(ix, maxValue);
    i = xValues.length - 1;
    ix = xValues[(int) sortOrder[i--]];
    while (Double.isNaN(ix))
      ix = xValues[(int) sortOrder[i--]];
    qualityLimitSeries.add(ix, maxValue);
    dataset.addSeries(qualityLimitSeries);
    fitLimitSeries = new XYSeries(ratioName + " Limit");
    // Vertical ratio limit at x = min, spanning qualities 0 to 1.
    fitLimitSeries.add(minValue, 0.0);
    fitLimitSeries.add(minValue, 1.0);
    dataset.addSeries(fitLimitSeries);
    plot.setDataset(1, dataset);
    plot.setRenderer(1, new StandardXYItemRenderer(StandardXYItemRenderer.LINES));
    plot.getRenderer(1).setSeriesPaint(0, Color.yellow);
    plot.getRenderer(1).setSeriesPaint(1, Color.yellow);
    // The finished rectangle is drawn in data units only once a drag has ended; during a drag,
    // paintComponent draws it in pixels.
    if (showBounds && !selectingRegion) {
      dataset = new XYSeriesCollection();
      Color color = getSelectionColor();
      series = new XYSeries("Left");
      series.add(minX, minY);
      series.add(minX, maxY);
      dataset.addSeries(series);
      series = new XYSeries("Right");
      series.add(maxX, minY);
      series.add(maxX, maxY);
      dataset.addSeries(series);
      series = new XYSeries("Bottom");
      series.add(minX, minY);
      series.add(maxX, minY);
      dataset.addSeries(series);
      series = new XYSeries("Top");
      series.add(minX, maxY);
      series.add(maxX, maxY);
      dataset.addSeries(series);
      plot.setDataset(2, dataset);
      plot.setRenderer(2, new StandardXYItemRenderer(StandardXYItemRenderer.LINES));
      plot.getRenderer(2).setSeriesPaint(0, color);
      plot.getRenderer(2).setSeriesPaint(1, color);
      plot.getRenderer(2).setSeriesPaint(2, color);
      plot.getRenderer(2).setSeriesPaint(3, color);
    }

    this.chartPanel = new ChartPanel(chart, true) {
      public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (selectingRegion)
          drawSelection(g);
      }
    };
    chartPanel.setDomainZoomable(true);
    chartPanel.setRangeZoomable(true);
    chartPanel.setPopupMenu(null);

    // A double click cancels any drag and moves both limits to the clicked point. A left click
    // starts a drag at the plot's crosshair values, and a right click during a drag ends it and
    // shows the rectangle. Any other right click clears the selection.
    chartPanel.addChartMouseListener(new ChartMouseListener() {
      public void chartMouseClicked(ChartMouseEvent event) {
        if (disabled)
          return;
        MouseEvent mouse = event.getTrigger();
        if ((mouse.getClickCount() == 2)) {
          if (selectingRegion) {
            selectingRegion = false;
            showBounds = false;
            onSelectionChanged();
          }
          updateFromPlotPosition(event);
        } else if (mouse.getButton() == MouseEvent.BUTTON1) {
          selectingRegion = true;
          showBounds = false;
          onSelectionChanged();
          endX = startX = mouse.getX();
          endY = startY = mouse.getY();
          minX = maxX = event.getChart().getXYPlot().getDomainCrosshairValue();
          minY = maxY = event.getChart().getXYPlot().getRangeCrosshairValue();
        } else if (selectingRegion && (mouse.getButton() == MouseEvent.BUTTON3)) {
          selectingRegion = false;
          maxX = event.getChart().getXYPlot().getDomainCrosshairValue();
          maxY = event.getChart().getXYPlot().getRangeCrosshairValue();
          showBounds = true;
          onSelectionChanged();
        } else if (mouse.getButton() == MouseEvent.BUTTON3) {
          selectingRegion = false;
          showBounds = false;
          onSelectionChanged();
        }
      }

      public void chartMouseMoved(ChartMouseEvent event) {
        if (disabled)
          return;
        // Only the moving corner changes; the anchor stays at the click, and the panel is
        // refreshed so the rubber band repaints.
        if (selectingRegion) {
          MouseEvent mouse = event.getTrigger();
          startX = mouse.getX();
          startY = mouse.getY();
          chartPanel.updateUI();
        }
      }
    });

    plotPanel.add(chartPanel);
    plotPanel.updateUI();
  }

  private void drawSelection(Graphics g) {
    // Zero width or height draws nothing. The corners are reordered because drawRect needs a
    // non-negative width and height.
    if ((startX == endX) || (startY == endY))
      return;
    int left;
    int right;
    int top;
    int bottom;
    if (startX < endX) {
      left = startX;
      right = endX;
    } else {
      left = endX;
      right = startX;
    }
    if (startY < endY) {
      top = startY;
      bottom = endY;
    } else {
      top = endY;
      bottom = startY;
    }
    Color tmp = g.getColor();
    g.setColor(getSelectionColor());
    g.drawRect(left, top, right - left, bottom - top);
    g.setColor(tmp);
  }

  /**
   * Clicks with a quality outside 0 to 1 or a negative x are ignored. The limit series are edited
   * in place, so the chart updates without a rebuild. The quality line now starts at x 0 and keeps
   * its previous right end.
   */
  private void updateFromPlotPosition(ChartMouseEvent event) {
    double xvalue = event.getChart().getXYPlot().getDomainCrosshairValue();
    double yvalue = event.getChart().getXYPlot().getRangeCrosshairValue();
    if ((yvalue < 0.0) || (yvalue > 1.0) || (xvalue < 0))
      return;
    if (fitLimitSeries != null) {
      fitLimitSeries.clear();
      fitLimitSeries.add(xvalue, 0.0);
      fitLimitSeries.add(xvalue, 1.0);
    }
    if (qualityLimitSeries != null) {
      double mx = qualityLimitSeries.getDataItem(1).getX().doubleValue();
      qualityLimitSeries.clear();
      qualityLimitSeries.add(0.0, yvalue);
      qualityLimitSeries.add(mx, yvalue);
    }
    // Both spinners change with listening off, so the theory is recomputed once below instead of
    // twice; the options are still updated by the listeners.
    listening = false;
    minModel.setValue(Double.valueOf(FileUtils.formatNumber(xvalue, 3)));
    maxModel.setValue(Double.valueOf(FileUtils.formatNumber(yvalue, 3)));
    listening = true;
    updateTheory();
  }

  /**
   * Fits ln(quality) = beta * x through the origin as the sum of the logs over the sum of x, using
   * only positive qualities. It then solves exp(beta * x) = max. Example: points (0.1, 0.8) and
   * (0.3, 0.4) give beta ≈ -1.139 / 0.4 ≈ -2.85; with max 0.5 the min becomes ln 0.5 / beta ≈
   * 0.243.
   */
  private void estimateMinFromData(ActionEvent e) {
    double sumX = 0;
    double sumY = 0;
    double maxValue = getMaxValue();
    for (int i = 0; i < pointCount; ++i) {
      if (qualityValues[i] > 0) {
        sumY += Math.log(qualityValues[i]);
        sumX += xValues[i];
      }
    }
    double beta = sumY / sumX;
    double value = Math.log(maxValue) / beta;
    minModel.setValue(Double.valueOf(FileUtils.formatNumber(value, 3)));
  }

  /**
   * Tries quality limits 0.01 to 0.99 in steps of 0.01 and sorts points into four quadrants around
   * x = min and that limit; points exactly on either line are not counted. The score adds the
   * low-x share with low quality to the high-x share with high quality, and the smallest score
   * wins. Example: lLQ 8, lHQ 2, hHQ 3, hLQ 7 scores 0.8 + 0.3 = 1.1.
   */
  private void optimizeMaxThreshold(ActionEvent e) {
    int hHQ = 0;// high x - high quality
    int hLQ = 0;// high x - low quality
    int lHQ = 0;
    int lLQ = 0;
    double xv, qv;
    double minValue = getMinValue();
    double bestMax = 0.0;
    double bestQuality = Double.MAX_VALUE;
    double quality;
    for (double max = 0.01; max < 1.0; max += 0.01) {
      hHQ = 0;// high x - high quality
      hLQ = 0;// high x - low quality
      lHQ = 0;
      lLQ = 0;
      for (int index = 0; index < pointCount; ++index) {
        xv = xValues[index];
        qv = qualityValues[index];
        if ((xv < minValue) && (qv < max))
          lLQ++;
        if ((xv < minValue) && (qv > max))
          lHQ++;
        if ((xv > minValue) && (qv > max))
          hHQ++;
        if ((xv > minValue) && (qv < max))
          hLQ++;
      }
      // Limits with no low-x high-quality or no high-x low-quality points are skipped; if all are
      // skipped, the limit is set to 0.
      if ((lHQ <= 0) || (hLQ <= 0))
        continue;
      quality = 1. * lLQ / (lLQ + lHQ) + 1. * hHQ / (hHQ + hLQ);
      if (quality < bestQuality) {
        bestQuality = quality;
        bestMax = max;
      }
    }
    maxModel.setValue(Double.valueOf(FileUtils.formatNumber(bestMax, 3)));
  }

  /**
   * Load class.
   *
   * @param classname the classname
   * @return the loaded class
   */
  static Class loadClass(String classname) {
    // A missing class becomes a NoClassDefFoundError, so the icon setup fails as an Error instead
    // of a checked exception.
    try {
      return Class.forName(classname);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Cached by buildLayout so each class is resolved only once.
   */
  static Class imageClass;
  static Class thisClass;
}
