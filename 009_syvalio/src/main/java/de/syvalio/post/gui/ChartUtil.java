/*
 * Builds JFreeChart charts wrapped in Swing ChartPanels and adjusts them afterwards. Most
 * createChart overloads forward to the array-based form. That form goes through createXYPlot, then
 * createChart(title, plot, domainAxisEditable), which styles the axes and wraps the chart in a
 * panel subclass. The panel switches to a white background and light gray gridlines around copy,
 * save and print, restoring them afterwards. When the domain axis is editable, the panel adds a
 * scaling submenu built from AxisMenuAction and AxisButtonGroup. Both tie the menu to the axis
 * scaling held in Config. getDomainAxis, setPadding and setData build or adjust the domain axis,
 * padding and data of an existing chart.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.Config;
import de.syvalio.post.UIHelper;
import de.syvalio.post.data.AxisScaling;
import de.syvalio.post.gui.util.GuiUtil;
import de.syvalio.post.gui.util.MyNumberAxis;
import de.syvalio.post.jfree.chart.axis.WUFIPeriodAxis;
import de.syvalio.post.jfree.chart.axis.WUFIQuarterDateFormat;
import de.syvalio.post.jfree.chart.renderer.xy.WUFIXYItemRenderer;
import de.syvalio.post.jfree.data.time.WufiMillisecond;
import de.syvalio.post.jfree.data.time.WufiMonth;
import de.syvalio.post.jfree.data.time.WufiQuarter;
import de.syvalio.post.jfree.data.time.WufiYear;
import de.syvalio.unit.UnitDescriptions;
import de.syvalio.util.WufiCalendar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;

import jiconfont.icons.FontAwesome;

import org.jetbrains.annotations.UnknownNullability;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtils;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.PeriodAxisLabelInfo;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.AbstractCategoryItemRenderer;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.ui.RectangleEdge;
import org.jfree.chart.ui.RectangleInsets;
import org.jfree.data.Range;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.ExtensionFileFilter;

public class ChartUtil {
    /**
     * Preferred size in pixels given to every panel from createChart; the maximum draw size is
     * unbounded, so layouts may stretch the chart past it.
     */
    public static final int CHARTWIDTH = 240;
    public static final int CHARTHEIGHT = 240;
    /**
     * Used for every chart title. The two axis fonts below are only used when
     * Config.isFontEnabled() is false.
     */
    private static final Font CHART_TITLE_FONT = new Font("Sans Serif", Font.PLAIN, 12);
    public static final Font CHART_AXIS_LABEL_FONT = new Font("Sans Serif", Font.PLAIN, 12);
    public static final Font CHART_AXIS_TICK_LABEL_FONT = new Font("Sans Serif", Font.PLAIN, 12);

    /**
     * Single-dataset chart with no editable domain axis. It bypasses the array form and passes a
     * null domain axis, so createXYPlot supplies a MyNumberAxis that excludes zero from its auto
     * range.
     */
    public static ChartPanel createChart(String title, String xLabel, String yLabel, NumberAxis rangeAxis, XYDataset dataset,
                                         Range domainRange, Range valueRange, boolean byRuns) {
        AbstractXYItemRenderer renderer;
        // byRuns picks the renderer: WUFIXYItemRenderer when true, otherwise a plain line renderer
        // that draws lines without shapes.
        if (byRuns) {
            renderer = new WUFIXYItemRenderer();
        } else {
            renderer = new XYLineAndShapeRenderer(true, false);
        }
        // A caller-supplied axis is reused and only relabelled; otherwise a fresh axis is created
        // with the label.
        if (rangeAxis == null) {
            rangeAxis = new NumberAxis(yLabel);
        } else {
            rangeAxis.setLabel(yLabel);
        }
        ChartPanel panel = createChart(title, createXYPlot(dataset, null, rangeAxis, renderer, domainRange, valueRange), false);
        // The domain label is set after the panel exists because the domain axis is created inside
        // createXYPlot.
        panel.getChart().getXYPlot().getDomainAxis().setLabel(xLabel);
        return panel;
    }

    /**
     * Multi-axis form without a custom domain axis and without the scaling menu; forwards with a
     * null xAxis and domainAxisEditable false.
     */
    public static ChartPanel createChart(String title, String xLabel, String[] yLabel, NumberAxis[] rangeAxis, XYDataset[] dataset,
                                         Range domainRange, Range[] valueRange, boolean byRuns) {
        return createChart(title, xLabel, yLabel, null, rangeAxis, dataset, domainRange, valueRange, byRuns, false);
    }

    /**
     * Wraps the single label, axis, dataset and value range into one-element arrays, so the shared
     * builder takes its single-axis path.
     */
    public static ChartPanel createChart(String title, String xLabel, String yLabel, NumberAxis xAxis, NumberAxis rangeAxis, XYDataset dataset,
                                         Range domainRange, Range valueRange, boolean byRuns, boolean domainAxisEditable) {
        return createChart(title, xLabel, new String[] { yLabel }, xAxis, new NumberAxis[] { rangeAxis }, new XYDataset[] { dataset },
                           domainRange, new Range[] { valueRange }, byRuns, domainAxisEditable);
    }

    /**
     * Same as the previous overload but always lets the builder create the domain axis.
     */
    public static ChartPanel createChart(String title, String xLabel, String yLabel, NumberAxis rangeAxis, XYDataset dataset,
                                         Range domainRange, Range valueRange, boolean byRuns, boolean domainAxisEditable) {
        return createChart(title, xLabel, new String[] { yLabel }, null, new NumberAxis[] { rangeAxis }, new XYDataset[] { dataset },
                           domainRange, new Range[] { valueRange }, byRuns, domainAxisEditable);
    }


    /**
     * Shared builder. Index 0 of each array feeds the base plot. When yLabel has a second entry,
     * dataset[1] is added on a second range axis. valueRange[0] is the only value range applied;
     * the second axis is not given a fixed range.
     */
    public static ChartPanel createChart(String title, String xLabel, String[] yLabel, NumberAxis xAxis, NumberAxis[] rangeAxis, XYDataset[] dataset,
                                         Range domainRange, Range[] valueRange, boolean byRuns, boolean domainAxisEditable) {
        AbstractXYItemRenderer renderer;
        if (byRuns) {
            renderer = new WUFIXYItemRenderer();
        } else {
            renderer = new XYLineAndShapeRenderer(true, false);
        }
        // Any domain axis, supplied or new, gets the label and drops zero from its auto range, so
        // a series over 1000..2000 is not stretched down to 0.
        if (xAxis == null) {
            xAxis = new MyNumberAxis();
        }
        xAxis.setLabel(xLabel);
        xAxis.setAutoRangeIncludesZero(false);

        // Null rangeAxis or valueRange arrays fall back to null entries, which createXYPlot
        // replaces with a default axis or leaves auto ranged.
        XYPlot xyPlot = createXYPlot(dataset[0], xAxis, rangeAxis == null ? null : rangeAxis[0], renderer, domainRange, valueRange == null ? null : valueRange[0]);
        // createChart applies the chart theme and fonts before the code below runs. The template
        // axis read below therefore already carries the final fonts and paints.
        ChartPanel panel = createChart(title, xyPlot, domainAxisEditable);
        panel.getChart().getXYPlot().getRangeAxis().setLabel(yLabel[0]);

        // Two-axis path. It reads rangeAxis.length, so the caller must pass an array here,
        // possibly empty, not null.
        if (yLabel.length > 1) {
            NumberAxis templateAxis = (NumberAxis)xyPlot.getRangeAxis(0);
            NumberAxis secondAxis;
            // A missing second axis is created fresh; a supplied one is reused and relabelled with
            // yLabel[1].
            if (rangeAxis.length < 2) {
                secondAxis = new NumberAxis(yLabel[1]);
            } else {
                secondAxis = rangeAxis[1];
                secondAxis.setLabel(yLabel[1]);
            }
            NumberAxis firstAxis;
            // With an empty array the first axis is new; otherwise it is rangeAxis[0], the same
            // object the plot already holds as its range axis.
            if (rangeAxis.length == 0) {
                firstAxis = new NumberAxis(yLabel[0]);
            } else {
                firstAxis = rangeAxis[0];
                firstAxis.setLabel(yLabel[0]);
            }
            // firstAxis carries yLabel[0] and goes to index 0; secondAxis carries yLabel[1] and goes to
            // index 1. Both copy the template styling and keep zero out of the auto range.
            for (NumberAxis axis: new NumberAxis[] { firstAxis, secondAxis }) {
                axis.setLabelFont(templateAxis.getLabelFont());
                axis.setTickLabelFont(templateAxis.getTickLabelFont());
                axis.setAxisLinePaint(templateAxis.getAxisLinePaint());
                axis.setTickLabelPaint(templateAxis.getTickLabelPaint());
                axis.setLabelPaint(templateAxis.getLabelPaint());
                axis.setTickMarkPaint(templateAxis.getTickMarkPaint());
                axis.setAutoRangeIncludesZero(false);
                axis.setAutoRangeStickyZero(false);
                axis.setLowerMargin(0);
            }
            // Both axes are installed after styling so the second axis sits at index 1, matching
            // the dataset mapping below.
            xyPlot.setRangeAxis(0, firstAxis);
            xyPlot.setRangeAxis(1, secondAxis);
            // The second dataset gets index 1 and is mapped to range axis 1. It is drawn by its
            // own line renderer whatever byRuns says.
            xyPlot.setDataset(1, dataset[1]);
            xyPlot.mapDatasetToRangeAxis(1,  1);
            XYLineAndShapeRenderer renderer2 = new XYLineAndShapeRenderer(true, false);
            xyPlot.setRenderer(1, renderer2);
            // Zero domain margins make both series start and end exactly at the plot edges.
            xyPlot.getDomainAxis().setUpperMargin(0);
            xyPlot.getDomainAxis().setLowerMargin(0);
        }
        return panel;
    }

    /**
     * Category counterpart of createXYPlot. It needs a non-null numberAxis, because its paints and
     * label font are set before it is installed as the range axis.
     */
    public static CategoryPlot createCategoryPlot(DefaultCategoryDataset dataset, CategoryAxis categoryAxis, NumberAxis numberAxis, AbstractCategoryItemRenderer renderer, Range range) {
        CategoryPlot categoryPlot = new CategoryPlot(dataset, categoryAxis, numberAxis, renderer);
        categoryPlot.setOrientation(PlotOrientation.VERTICAL);
        categoryPlot.setBackgroundPaint(null);

        ValueAxis vAxis = categoryPlot.getRangeAxis();
        numberAxis.setAxisLinePaint(vAxis.getAxisLinePaint());
        numberAxis.setTickLabelPaint(vAxis.getTickLabelPaint());
        numberAxis.setLabelPaint(vAxis.getLabelPaint());
        numberAxis.setTickMarkPaint(vAxis.getTickMarkPaint());
        numberAxis.setLabelFont(vAxis.getLabelFont());
        categoryPlot.setRangeAxis(numberAxis);
        // Same insets as createXYPlot, so category and XY charts line up when shown side by side;
        // the axis offset is removed so axes touch the data area.
        categoryPlot.setInsets(new RectangleInsets(4.0, 8.0, 4.0, 14.0));
        categoryPlot.setAxisOffset(new RectangleInsets(0.0, 0.0, 0.0, 0.0));
        ValueAxis yAxis = categoryPlot.getRangeAxis();
        // Setting both the range and the default auto range keeps the axis at this range when auto
        // ranging later resets it.
        if (range != null) {
            yAxis.setRange(range);
            yAxis.setDefaultAutoRange(range);
        }
        return categoryPlot;
    }

    /**
     * Builds an XY plot, filling in a MyNumberAxis domain axis, a NumberAxis range axis and a
     * WUFIXYItemRenderer for any null argument. A non-null xRange or yRange is fixed as both the
     * current and the default auto range.
     */
    public static XYPlot createXYPlot(XYDataset dataset, ValueAxis xAxis, ValueAxis yAxis, XYItemRenderer renderer, Range xRange, Range yRange)
    {
        if (xAxis == null) {
            xAxis = new MyNumberAxis();
        }
        // Only NumberAxis domain axes have the zero-inclusion flag; period axes from getDomainAxis
        // are left as they are.
        if (xAxis instanceof NumberAxis) {
            ((NumberAxis)xAxis).setAutoRangeIncludesZero(false);
        }
        if (yAxis == null) {
            yAxis = new NumberAxis();
        }
        if (renderer == null) {
            renderer = new WUFIXYItemRenderer();
        }

        // The plot subclass changes only domain panning, so a drag cannot move the view outside
        // each axis's default auto range.
        XYPlot xyPlot = new XYPlot(dataset, xAxis, yAxis, renderer) {

            private static final long serialVersionUID = 3731945086065560970L;

            @Override
            public void panDomainAxes(double percent, PlotRenderingInfo plotready, Point2D source) {
                // A zero percent or a plot that cannot pan ends the call at once.
                if (!isDomainPannable() || percent == 0.0D) {
                    return;
                }
                int domainAxisCount = getDomainAxisCount();
                Class<? extends RegularTimePeriod> temporarily = null;
                for (int domainAxisIndex = 0; domainAxisIndex < domainAxisCount; domainAxisIndex++) {
                    ValueAxis domainAxis = getDomainAxis(domainAxisIndex);
                    if (domainAxis == null) {
                        continue;
                    }
                    // On an inverted axis the shift direction is flipped so the drag still follows
                    // the mouse.
                    if (domainAxis.isInverted()) {
                        percent = -percent;
                    }
                    Range range = domainAxis.getRange();
                    // Example: a range of 0..100 panned by 0.1 gives shift 10 and a proposed range
                    // of 10..110.
                    double shift = range.getLength() * percent;
                    double lower = range.getLowerBound() + shift;
                    double upper = range.getUpperBound() + shift;
                    Range defaultAutoRange = domainAxis.getDefaultAutoRange();
                    // With a default auto range of 0..100, the upper bound 110 exceeds it, so the
                    // pan is dropped entirely and no later axis is moved. The range is not clipped
                    // to fit.
                    if (lower < defaultAutoRange.getLowerBound() || upper > defaultAutoRange.getUpperBound()) {
                        return;
                    }
                    // pan in milliseconds so the range is not snapped to whole periods
                    if (domainAxis instanceof WUFIPeriodAxis) {
                        WUFIPeriodAxis dateAxis = (WUFIPeriodAxis)domainAxis;
                        temporarily = dateAxis.getAutoRangeTimePeriodClass();
                        dateAxis.setAutoRangeTimePeriodClass(WufiMillisecond.class);
                        lower = Math.max(defaultAutoRange.getLowerBound(), lower);
                        upper = Math.min(defaultAutoRange.getUpperBound(), upper);
                    }
                    // The two true flags turn off auto range and notify listeners, so the chart
                    // repaints at the shifted range.
                    domainAxis.setRange(new Range(lower, upper), true, true);
                    // Restores the period class saved above, so later auto ranging snaps to whole
                    // periods again.
                    if (temporarily != null && domainAxis instanceof WUFIPeriodAxis) {
                        WUFIPeriodAxis dateAxis = (WUFIPeriodAxis)domainAxis;
                        dateAxis.setAutoRangeTimePeriodClass(temporarily);
                    }
                }
            }

        };
        xyPlot.setOrientation(PlotOrientation.VERTICAL);
        xyPlot.setBackgroundPaint(null);

        ValueAxis vAxis = xyPlot.getRangeAxis();
        yAxis.setAxisLinePaint(vAxis.getAxisLinePaint());
        yAxis.setTickLabelPaint(vAxis.getTickLabelPaint());
        yAxis.setLabelPaint(vAxis.getLabelPaint());
        yAxis.setTickMarkPaint(vAxis.getTickMarkPaint());
        yAxis.setLabelFont(vAxis.getLabelFont());

        xyPlot.setRangeAxis(yAxis);
        xyPlot.setInsets(new RectangleInsets(4.0, 8.0, 4.0, 14.0));
        ValueAxis hAxis = xyPlot.getDomainAxis();
        // The domain axis is read back from the plot, so the range is applied to whichever axis
        // was actually installed.
        if (xRange != null) {
            hAxis.setRange(xRange);
            hAxis.setDefaultAutoRange(xRange);
        }
        yAxis = xyPlot.getRangeAxis();
        if (yRange != null) {
            yAxis.setRange(yRange);
            yAxis.setDefaultAutoRange(yRange);
        }
        return xyPlot;
    }

    /**
     * Wraps any plot in the customised panel. It applies the current chart theme and then
     * overrides background, stroke control and fonts. domainAxisEditable adds the axis scaling
     * menu and a tooltip generator.
     */
    public static ChartPanel createChart(String title, Plot plot, boolean domainAxisEditable) {
        JFreeChart chart0 = new JFreeChart(title, CHART_TITLE_FONT, plot, false);
        // The theme is applied first, so the settings below win over it.
        ChartFactory.getChartTheme().apply(chart0);
        chart0.setBackgroundPaint(null);
        // Stroke normalisation is forced in the rendering hints used for this chart.
        chart0.getRenderingHints().put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
        // The title keeps its natural size instead of stretching into spare space.
        chart0.getTitle().setExpandToFitSpace(false);

        // The constructor flags turn off properties and zoom entries and turn on save and print.
        // zoom being off matches the zooming being disabled after construction.
        ChartPanel cPanel = new ChartPanel(chart0, false, true, true, false, false) {
            private static final long serialVersionUID = 5556929526498674195L;

            // State shared by saveColors and restoreColors. It holds the plot cast to its kind and
            // the background and gridline paints in force before an export.
            XYPlot xyp = null;
            CategoryPlot ctp = null;
            private ButtonGroup axisButtonGroup;
            private JMenu axisPM;
            private Paint bp;
            private JSeparator axisSep;
            private Paint gpr;
            private Paint gpd;

            // Remembers the current background and gridline paints, then sets a white background
            // and light gray gridlines for exported output. It must be paired with restoreColors
            // on the same chart. A plot that is neither XY nor category only has its background
            // changed.
            private void saveColors(JFreeChart chart) {
                Plot plot = chart.getPlot();
                bp = chart.getBackgroundPaint();
                chart.setBackgroundPaint(Color.WHITE);
                xyp = null;
                ctp = null;
                if (plot instanceof XYPlot) {
                    xyp = (XYPlot)plot;
                }
                if (plot instanceof CategoryPlot) {
                    ctp = (CategoryPlot)plot;
                }
                if (xyp != null) {
                    gpr = xyp.getRangeGridlinePaint();
                    gpd = xyp.getDomainGridlinePaint();
                    xyp.setRangeGridlinePaint(Color.LIGHT_GRAY);
                    xyp.setDomainGridlinePaint(Color.LIGHT_GRAY);
                } else if (ctp != null) {
                    gpr = ctp.getRangeGridlinePaint();
                    gpd = ctp.getDomainGridlinePaint();
                    ctp.setRangeGridlinePaint(Color.LIGHT_GRAY);
                    ctp.setDomainGridlinePaint(Color.LIGHT_GRAY);
                }
            }

            // Puts back the paints stored by saveColors and clears the plot references, so a later
            // call without a matching save changes no gridlines.
            private void restoreColors(JFreeChart chart) {
                chart.setBackgroundPaint(bp);
                if (xyp != null) {
                    xyp.setRangeGridlinePaint(gpr);
                    xyp.setDomainGridlinePaint(gpd);
                } else if (ctp != null) {
                    ctp.setRangeGridlinePaint(gpr);
                    ctp.setDomainGridlinePaint(gpd);
                }
                xyp = null;
                ctp = null;
            }

            // Returns the panel's own tooltip text whatever the mouse position, instead of a
            // per-item tooltip from the chart.
            @Override
            public String getToolTipText(MouseEvent e) {
                return this.getToolTipText();
            }

            // The clipboard image is rendered with the export colors, which are put back right
            // after.
            public void doCopy() {
                JFreeChart chart = getChart();
                saveColors(chart);
                super.doCopy();
                restoreColors(chart);
            }

            @Override
            protected JPopupMenu createPopupMenu(boolean properties, boolean save, boolean print, boolean zoom, boolean tooltips) {
                JPopupMenu pm = super.createPopupMenu(properties, save, print, zoom, tooltips);
                if (domainAxisEditable) {
                    JRadioButtonMenuItem radioHours = new JRadioButtonMenuItem(new AxisMenuAction(AxisScaling.HOURS));
                    JRadioButtonMenuItem radioMonths = new JRadioButtonMenuItem(new AxisMenuAction(AxisScaling.MONTHS));
                    JRadioButtonMenuItem radioQuarters = new JRadioButtonMenuItem(new AxisMenuAction(AxisScaling.QUARTERS));

                    axisPM = new JMenu(Translator.translate("axis.scaling.x"));
                    axisPM.add(radioHours);
                    axisPM.add(radioMonths);
                    axisPM.add(radioQuarters);
                    axisSep = new JPopupMenu.Separator();
                    // Groups the three radio items so exactly one is selected, kept in step with
                    // the configured scaling.
                    axisButtonGroup = new AxisButtonGroup(radioHours, radioQuarters, radioMonths);
                    pm.insert(axisPM, 0);
                    pm.insert(axisSep, 1);
                }
                return pm;
            }

            @Override
            protected void displayPopupMenu(int x, int y) {
                if (!domainAxisEditable) {
                    super.displayPopupMenu(x, y);
                    return;
                }
                // the axis scaling menu is only shown when clicking below the plot area, i.e. on the domain axis
                Point2D mousePoint = new Point(x, y);
                Rectangle2D dataArea = getScreenDataArea();
                JFreeChart chart = getChart();
                // Assumes an XY plot; editable-axis panels are built from createXYPlot in this
                // class.
                XYPlot plot = (XYPlot)chart.getPlot();
                ValueAxis domainAxis = plot.getDomainAxis();
                RectangleEdge domainAxisEdge = plot.getDomainAxisEdge();
                // The click is converted to data coordinates. Because screen y grows downward, a
                // click below the plot area gives a value under the range axis's lower bound.
                double chartX = domainAxis.java2DToValue(mousePoint.getX(), dataArea, domainAxisEdge);
                double chartY = plot.getRangeAxis().java2DToValue(mousePoint.getY(), dataArea, plot.getRangeAxisEdge());
                Range yRange = plot.getRangeAxis().getRange();
                Range xRange = plot.getDomainAxis().getRange();
                // True when the click is at or below the lowest y value and within the x range.
                // Example: y range 0..50 with a click under the plot giving y = -3 and x inside
                // the domain shows the submenu; a click inside the plot hides it.
                boolean rangeAxis = !(chartY > yRange.getLowerBound() || chartX < xRange.getLowerBound() || chartX > xRange.getUpperBound());
                if (rangeAxis) {
                    axisPM.setVisible(true);
                    axisSep.setVisible(true);
                } else {
                    axisPM.setVisible(false);
                    axisSep.setVisible(false);
                }
                super.displayPopupMenu(x, y);
            }

            @SuppressWarnings("resource")
            @Override
            public void doSaveAs() throws IOException {
                final Config config = Config.getInstance();
                JFreeChart chart = getChart();
                saveColors(chart);
                try {
                // The chooser opens in the directory last saved to, and the directory of each
                // successful write is stored back.
                JFileChooser fileChooser = UIHelper.getFileChooser(config.getLastSaveAsDir());
                fileChooser.addChoosableFileFilter(new ExtensionFileFilter(localizationResources.getString("PNG_Image_Files"),
                                                   ".png"));
                File file = null;
                boolean createFile = false;
                // The loop runs until a file is written, the user cancels or the chooser reports
                // an error; declining an overwrite shows the dialog again.
                while (!createFile) {
                    // On a repeat pass the previously chosen name is preselected, so the user only
                    // has to change it.
                    if (file != null) {
                        fileChooser.setSelectedFile(file);
                    }
                    int option = fileChooser.showSaveDialog(this);
                    switch (option) {
                    case JFileChooser.CANCEL_OPTION:
                        createFile = true;
                        break;
                    case JFileChooser.APPROVE_OPTION:
                        String filename = fileChooser.getSelectedFile().getPath();
                        // A missing extension is appended, so "result" is saved as "result.png"
                        // and the overwrite check looks at that name.
                        if (!filename.endsWith(".png")) {
                            filename = filename + ".png";
                        }
                        file = new File(filename);
                        boolean writeFile;
                        if (file.exists()) {
                            // The overwrite prompt decides: cancel or closing stops, No asks
                            // again, Yes or any other answer overwrites.
                            option = GuiUtil.showOverwriteDialog(this);
                            switch (option) {
                            case JOptionPane.CANCEL_OPTION:
                            case JOptionPane.CLOSED_OPTION:
                                createFile = true;
                                writeFile = false;
                                break;
                            case JOptionPane.NO_OPTION:
                                // ask again for another file name
                                writeFile = false;
                                break;
                            case JOptionPane.YES_OPTION:
                            default:
                                createFile = true;
                                writeFile = true;
                                break;
                            }
                        } else {
                            writeFile = true;
                            createFile = true;
                        }
                        // The chart is written with the panel's current width and height, and the
                        // export colors are in effect.
                        if (writeFile) {
                            ChartUtils.saveChartAsPNG(new File(filename), this.getChart(), this.getWidth(), this.getHeight());
                            config.setLastSaveAsDir(file.getParent());
                        }
                        break;
                    case JFileChooser.ERROR_OPTION:
                    default:
                        createFile = true;
                        break;
                    }
                }
                } finally {
                // Put back on every exit from the dialog loop, whether the user saved, cancelled
                // or the write failed.
                restoreColors(chart);
                }
            }

            @Override
            public int print(Graphics graphics, PageFormat format, int resultCode) {
                JFreeChart chart = getChart();
                saveColors(chart);
                int exitCode = super.print(graphics, format, resultCode);
                restoreColors(chart);
                return exitCode;
            }
        };
        // Zooming is turned off on both axes; domain panning in the plot subclass is what moves
        // the view.
        cPanel.setDomainZoomable(false);
        cPanel.setRangeZoomable(false);
        cPanel.setDoubleBuffered(true);
        cPanel.setPreferredSize(new Dimension(CHARTWIDTH, CHARTHEIGHT));
        cPanel.setMaximumDrawWidth(Integer.MAX_VALUE);
        cPanel.setMaximumDrawHeight(Integer.MAX_VALUE);

        // Translates and adds icons to the standard popup entries; this needs the popup menu to
        // exist once the panel is constructed.
        improvePopupMenu(cPanel.getPopupMenu());

        Font labelFont, tickLabelFont;
        // When a configured font is enabled, label and tick labels share one 12 point font of that
        // family; otherwise the class defaults are used.
        if (Config.isFontEnabled()) {
            labelFont = tickLabelFont = new Font(Config.getDefaultFontName(), Font.PLAIN, 12);
        } else {
            labelFont = CHART_AXIS_LABEL_FONT;
            tickLabelFont = CHART_AXIS_TICK_LABEL_FONT;
        }

        if (plot instanceof XYPlot) {
            XYPlot pl = (XYPlot)plot;
            for (int i = 0; i < pl.getRangeAxisCount(); i++) {
                ValueAxis axis = pl.getRangeAxis(i);
                axis.setLabelFont(labelFont);
                axis.setTickLabelFont(tickLabelFont);
                // Range axes with a default auto range, fixed by createXYPlot, stay on that range.
                // Those without one auto range to the data.
                if (axis.getDefaultAutoRange() == null) {
                    axis.setAutoRange(true);
                } else {
                    axis.setAutoRange(false);
                }
            }
            for (int i = 0; i < pl.getDomainAxisCount(); i++) {
                ValueAxis axis = pl.getDomainAxis(i);
                axis.setLabelFont(labelFont);
                axis.setTickLabelFont(tickLabelFont);
                // Domain axes are always switched to auto range, unlike range axes, whether or not
                // a default range was given.
                axis.setAutoRange(true);
            }
            // Editable domain axes show month names for x and two decimals for y. For example, a
            // point in March at 12.345 reads "Mar = 12.35"; month names follow the default locale.
            if (domainAxisEditable) {
                StandardXYToolTipGenerator g = new StandardXYToolTipGenerator("{1} = {2}",
                                                                              new SimpleDateFormat("MMM"), new DecimalFormat("0.00"));
                pl.getRenderer().setDefaultToolTipGenerator(g);
            }
            pl.setAxisOffset(new RectangleInsets(0.0, 0.0, 0.0, 0.0));
        } else if (plot instanceof CategoryPlot) {
            CategoryPlot pl = (CategoryPlot)plot;
            for (int i = 0; i < pl.getRangeAxisCount(); i++) {
                ValueAxis axis = pl.getRangeAxis(i);
                axis.setLabelFont(labelFont);
                axis.setTickLabelFont(tickLabelFont);
                axis.setAutoRange(true);
            }
            for (int i = 0; i < pl.getDomainAxisCount(); i++) {
                CategoryAxis axis = pl.getDomainAxis(i);
                axis.setLabelFont(labelFont);
                axis.setTickLabelFont(tickLabelFont);
            }
            // Category tooltips show only the category key; the number format is passed but {1}
            // does not use the value.
            if (domainAxisEditable) {
                StandardCategoryToolTipGenerator g = new StandardCategoryToolTipGenerator("{1}", new DecimalFormat("0.00"));
                pl.getRenderer().setDefaultToolTipGenerator(g);
            }

            pl.setAxisOffset(new RectangleInsets(0.0D, 0.0D, 0.0D, 0.0D));
        }
        return cPanel;
    }

    /**
     * Looks only at the popup's top-level entries. It renames the "Save as" submenu by its English
     * text, and the copy and print items by their action commands, adding an icon to each.
     */
    private static void improvePopupMenu(JPopupMenu pm) {
        for (int i = 0; i < pm.getComponentCount(); i++) {
            Component c = pm.getComponent(i);
            if (c instanceof JMenu) {
                JMenu menu = (JMenu)c;
                // Other submenus are left untouched.
                if (!Objects.equals("Save as", menu.getText())) {
                    continue;
                }
                menu.setText(Translator.translate("save.as"));
            } else if (c instanceof JMenuItem) {
                JMenuItem item = (JMenuItem)c;
                // Any item other than copy or print keeps its text and icon.
                switch (item.getActionCommand()) {
                case "COPY":
                    item.setIcon(GuiUtil.fromIconCode(FontAwesome.FILE_IMAGE_O));
                    item.setText(Translator.translate("copy"));
                    break;
                case "PRINT":
                    item.setIcon(GuiUtil.fromIconCode(FontAwesome.PRINT));
                    item.setText(Translator.translate("print"));
                    break;
                default:
                    break;
                }
            }
        }
    }

    /**
     * The first two entries become lower and upper bound, e.g. {0, 40} gives 0..40. Fewer than two
     * entries give null, which createXYPlot and setData treat as no fixed range. Entries after the
     * second are ignored.
     */
    public static Range createRange(double[] data) {
        Range range = null;
        if (data.length > 1) {
            range = new Range(data[0], data[1]);
        }
        return range;
    }

    /**
     * Updates an existing chart in place. It sets the title and labels, fixes or frees the axis
     * ranges, and replaces the data when xValues is non-null and the dataset is a WUFIXYDataset.
     */
    public static void setData(ChartPanel chartpanel, String title, String xLabel, String yLabel, double[][] xValues, Range xRange,
                               Range yRange) {
        JFreeChart chart = chartpanel.getChart();
        chart.setTitle(title);
        Plot p = chart.getPlot();
        if (p instanceof XYPlot) {
            XYPlot xyp = (XYPlot)p;
            ValueAxis xAxis = xyp.getDomainAxis();
            xAxis.setLabel(xLabel);
            // A non-null range fixes both current and default auto range; null returns the axis to
            // auto ranging, dropping any earlier fixed range.
            if (xRange != null) {
                xAxis.setRange(xRange);
                xAxis.setDefaultAutoRange(xRange);
            } else {
                xAxis.setAutoRange(true);
            }
            ValueAxis yAxis = xyp.getRangeAxis();
            yAxis.setLabel(yLabel);
            if (yRange != null) {
                yAxis.setRange(yRange);
                yAxis.setDefaultAutoRange(yRange);
            } else {
                yAxis.setAutoRange(true);
            }
            // A null xValues leaves the current data as it is; only titles, labels and ranges
            // change.
            if (xValues != null) {
                XYDataset ds = xyp.getDataset();
                if (ds instanceof WUFIXYDataset) {
                    ((WUFIXYDataset)ds).setData(xValues);
                }
            }
        } else if (p instanceof CategoryPlot) {
            CategoryPlot xyp = (CategoryPlot)p;
            CategoryAxis xAxis = xyp.getDomainAxis();
            xAxis.setLabel(xLabel);
            ValueAxis yAxis = xyp.getRangeAxis();
            yAxis.setLabel(yLabel);
            if (yRange != null) {
                yAxis.setRange(yRange);
                yAxis.setDefaultAutoRange(yRange);
            } else {
                yAxis.setAutoRange(true);
            }
            // The category dataset is replaced only if it also is a WUFIXYDataset; any other
            // category dataset is left unchanged.
            if (xValues != null) {
                CategoryDataset ds = xyp.getDataset();
                if (ds instanceof WUFIXYDataset) {
                    ((WUFIXYDataset)ds).setData(xValues);
                }
            }
        }
    }

    /**
     * Builds a new domain axis for a scaling: a number axis labelled in hours, or a WUFIPeriodAxis
     * with month or quarter-and-year labels. Each call returns a fresh axis. A null scaling makes
     * the switch throw NullPointerException.
     */
    public static ValueAxis getDomainAxis(@UnknownNullability AxisScaling axisScaling) {
        ValueAxis axis = null;
        switch (axisScaling) {
            case HOURS: {
                axis = new MyNumberAxis(UnitDescriptions.full(UnitDescriptions.HOUR));
                break;
            }
            case QUARTERS: {
                // Two label rows are used: quarter on the first row, year on the second.
                PeriodAxisLabelInfo[] plinfo = new PeriodAxisLabelInfo[2];
                plinfo[0] = new PeriodAxisLabelInfo(WufiQuarter.class, new WUFIQuarterDateFormat(
                                                TimeZone.getDefault(), WUFIQuarterDateFormat.ROMAN_QUARTERS) {
                    private static final long serialVersionUID = 230347879253236310L;

                    // Quarter index is month divided by 3 with zero-based months; August is month
                    // 7, giving 7 / 3 = 2 and the third entry of ROMAN_QUARTERS.
                    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
                        this.calendar.setTime(date);
                        int month = this.calendar.get(Calendar.MONTH);
                        int quarter = month / 3;
                        toAppendTo.append(ROMAN_QUARTERS.get(quarter));
                        return toAppendTo;
                    }
                });
                DateFormat df = new SimpleDateFormat("yyyy");
                // Year and month formats use WufiCalendar instead of the default calendar, so
                // labels are computed with that calendar.
                df.setCalendar(new WufiCalendar());
                plinfo[1] = new PeriodAxisLabelInfo(WufiYear.class, df);
                // First and last period are both a new WufiMonth; the visible range is expected to
                // come from auto ranging or setRange later.
                axis = new WUFIPeriodAxis("", new WufiMonth(), new WufiMonth());
                ((WUFIPeriodAxis)axis).setLabelInfo(plinfo);
                break;
            }
            case MONTHS: {
                PeriodAxisLabelInfo[] plinl = new PeriodAxisLabelInfo[1];
                // One label row per month, for example "Jan. 2000" under the default locale's
                // month names.
                DateFormat df = new SimpleDateFormat("MMM. yyyy");
                df.setCalendar(new WufiCalendar());
                plinl[0] = new PeriodAxisLabelInfo(WufiMonth.class, df);
                axis = new WUFIPeriodAxis("", new WufiMonth(), new WufiMonth());
                axis.setTickLabelFont(new Font("San Serif", Font.PLAIN, 12));
                ((WUFIPeriodAxis)axis).setLabelInfo(plinl);
                break;
            }
        }
        return axis;
    }

    /**
     * Sets the chart's right padding from the used axis scaling, keeping the other three insets.
     * It reads the last x of series 0, so that series must be ordered by x for the value to be the
     * largest.
     */
    public static void setPadding(ChartPanel panel) {
        JFreeChart chart = panel.getChart();
        XYPlot plot = chart.getXYPlot();
        ValueAxis axis = plot.getDomainAxis();
        XYDataset xydata = plot.getDataset();
        double xmax = 1;
        // An empty dataset or a first series without items leaves xmax at 1.
        if (xydata.getSeriesCount() > 0 && xydata.getItemCount(0) > 0) {
            xmax = xydata.getX(0, xydata.getItemCount(0) - 1).doubleValue();
        }
        Config config = Config.getInstance();
        int right = 0;
        switch (config.getUsedAxisScaling()) {
        case HOURS:
            // For hours the padding is a third of the pixel width of the largest x as an integer;
            // a last x of 1200 rendered 28 pixels wide gives 9.
            right = panel.getFontMetrics(axis.getTickLabelFont()).stringWidth(Integer.toString((int)xmax)) / 3;
            break;
        case MONTHS:
            // Months use a fixed 6 pixels; quarters keep 0.
            right = 6;
        default:
            break;
        }
        RectangleInsets p = chart.getPadding();
        chart.setPadding(new RectangleInsets(p.getTop(), p.getLeft(), p.getBottom(), right));
    }

    private static class AxisButtonGroup extends ButtonGroup {
        private static final long serialVersionUID = 5897936958619021212L;

        /**
         * Starts from the configured scaling and follows Config.usedAxes() through the binding set
         * up in the constructor.
         */
        private final ObjectProperty<AxisScaling> axisProperty = new SimpleObjectProperty<>(Config.getInstance().getUsedAxisScaling());
        private final Map<AxisScaling, AbstractButton> buttonMap = new EnumMap<>(AxisScaling.class);

        private AxisButtonGroup(JRadioButtonMenuItem hours, JRadioButtonMenuItem quarters, JRadioButtonMenuItem months) {
            add(hours);
            add(quarters);
            add(months);
            buttonMap.put(AxisScaling.HOURS, hours);
            buttonMap.put(AxisScaling.QUARTERS, quarters);
            buttonMap.put(AxisScaling.MONTHS, months);

            // The listener is added before binding, so the change made by binding also selects the
            // matching radio button.
            axisProperty.addListener((observableValue, oldValue, newValue) -> setAxis(newValue));
            axisProperty.bind(Config.getInstance().usedAxes());
            // Selects the current value once, since the listener fires only on later changes.
            setAxis(axisProperty.get());
        }

        /**
         * Selection goes through the group, so the other radio items are deselected; a scaling
         * without a button in buttonMap throws NullPointerException.
         */
        private void setAxis(AxisScaling newValue) {
            setSelected(buttonMap.get(newValue).getModel(), true);
        }
    }

    /**
     * Menu action for one scaling, labelled with its translated name. Choosing it stores the
     * scaling in Config; the radio selection follows through usedAxes() when that value changes.
     */
    private static class AxisMenuAction extends AbstractAction {
        private static final long serialVersionUID = 2824182649079415079L;

        private final AxisScaling axisScaling;

        private AxisMenuAction(AxisScaling axisScaling) {
            super(axisScaling.translate());
            this.axisScaling = axisScaling;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Config.getInstance().setUsedAxis(axisScaling);
        }
    }
}
