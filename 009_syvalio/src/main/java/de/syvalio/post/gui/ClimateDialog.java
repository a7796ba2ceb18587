/*
 * Shows a case's hourly temperature and relative humidity data in a panel with a file field, a
 * start-date spinner, a combined line chart and tabs with per-period average and frequency charts.
 * Data enter through setSourceFile, from the file chooser button or from a file dropped on the
 * panel, and land in cliData, which is bound both ways to the case's data list. Changes to
 * cliData, the start date or the configured axis scaling each call fireDataUpdated. That method
 * reinstalls the domain axis, recomputes every dataset and resets the axis ranges. The start date
 * and its editable flag are mirrored between the case, dateProperty and the spinner.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.translation.Translator;
import de.syvalio.post.Config;
import de.syvalio.post.UIHelper;
import de.syvalio.post.data.AxisScaling;
import de.syvalio.post.gui.model.ClimateDataXYDataset;
import de.syvalio.post.gui.util.AbstractNumberAxis;
import de.syvalio.post.gui.util.MyNumberAxis;
import de.syvalio.post.gui.util.WufiDateSpinner;
import de.syvalio.post.util.DateUtil;
import de.syvalio.post.util.TextFileDataDialog;
import de.syvalio.post.util.TextFileInterpreter;
import de.syvalio.post.util.TextFileScanner;
import de.syvalio.time.WufiLocalDateTime;
import de.syvalio.types.post.PostCaseType;
import de.syvalio.types.wufi1d.ClimateDataType;
import de.syvalio.unit.UnitDescriptions;
import de.syvalio.util.WufiCalendar;
import de.syvalio.util.dnd.FileDrop;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.DoubleSummaryStatistics;
import java.util.List;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.xy.XYErrorRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.ui.RectangleInsets;
import org.jfree.data.Range;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYIntervalSeries;
import org.jfree.data.xy.XYIntervalSeriesCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The panel is its own listener: actionPerformed reacts to the file field's button, and
 * stateChanged reacts to the tab pane below the main chart.
 */
public class ClimateDialog extends JPanel implements ActionListener, ChangeListener {
    private static final long serialVersionUID = 3996085286581583634L;
    private static final Logger logger = LoggerFactory.getLogger(ClimateDialog.class);
    /**
     * These indices select the slots in ds and the main plot's dataset and renderer slots. They
     * also match the order in which the constructor adds the tabs, which updateSelectedClimate
     * relies on.
     */
    private static final int INDEX_TEMPERATURE = 0;
    private static final int INDEX_HUMIDITY = 1;
    private final PostCaseType caseType;
    /**
     * Holds the hourly climate records. The constructor binds it both ways to the case's data
     * list, and any change to it redraws the charts.
     */
    private final ListProperty<ClimateDataType> cliData = new SimpleListProperty<>();
    private final ButtonTextField btf;
    private final JLabel hint;
    private final ChartPanel chartTAvg;
    private final ChartPanel chartRHAvg;
    /**
     * Holds the main chart's two series, indexed by INDEX_TEMPERATURE and INDEX_HUMIDITY.
     * fireDataUpdated fills each with a {time, value} pair of arrays.
     */
    private final XYDataset[] ds = new XYDataset[] { new ClimateDataXYDataset(), new ClimateDataXYDataset() };
    /**
     * Holds the per-period mean with a min/max interval for each quantity, drawn as error bars in
     * the tab charts.
     */
    private final XYIntervalSeriesCollection dsTAvg = new XYIntervalSeriesCollection();
    private final XYIntervalSeriesCollection dsRHAvg = new XYIntervalSeriesCollection();
    /**
     * Holds the frequency values for the two bar charts. Each update clears and refills them in
     * place.
     */
    private final DefaultCategoryDataset dsTFreq = new DefaultCategoryDataset();
    private final DefaultCategoryDataset dsRHFreq = new DefaultCategoryDataset();
    private final NumberFormat numberFormat;
    /**
     * Mirrors the case's start date. Its listener updates the spinner and redraws the charts.
     */
    private final Property<WufiLocalDateTime> dateProperty = new SimpleObjectProperty<>(DateUtil.getInitialWufiDate());
    /**
     * Set to false when a loaded file supplied its own start date.
     */
    private final BooleanProperty isDateEditable = new SimpleBooleanProperty(true);
    /**
     * Follows Config's used axis scaling through a binding. A change redraws the charts with a new
     * domain axis.
     */
    private final ObjectProperty<AxisScaling> axisProperty = new SimpleObjectProperty<>(Config.getInstance().getUsedAxisScaling());
    private final ChartPanel chartPanel;

    /**
     * Constructs a new ClimateDialog with a PostCaseType and source file path
     *
     * @param caseType specifies the type of the current case and contains all needed information
     * @param source   specifies the source file to load Temperature / Relative Humidity data from
     * @throws HeadlessException
     */
    public ClimateDialog(PostCaseType caseType, String[] source) throws HeadlessException {
        this(caseType);
        // Only a non-empty second entry is used. With exactly two entries it replaces the hint
        // text and the file field is hidden. With three or more entries it becomes the case's data
        // file. No other entry is read here.
        if ((source != null) && (source.length > 1) && !source[1].isEmpty()) {
            if (source.length < 3) {
                hint.setText(source[1]);
                btf.setVisible(false);
            } else {
                caseType.setDataFile(source[1]);
            }
        }
    }

    /**
     * Constructs a new ClimateDialog
     *
     * @param caseType specifies the type of the current case and contains all needed information
     * @throws HeadlessException
     */
    public ClimateDialog(PostCaseType caseType) throws HeadlessException {
        super(new GridBagLayout());
        this.caseType = caseType;
        // Gives at least one fraction digit; used for the 0.1 tick labels that fireDataUpdated
        // sets on range axis 1.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(1);

        setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        final GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(4, 0, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weighty = 0;
        gbc.weightx = 1;

        // Row 1
        hint = new JLabel(Translator.translate("file.source"));
        // Grid layout: row 0 holds the hint and the start label, row 1 holds the file field and
        // the date spinner, and row 2 holds the chart split, which spans both columns.
        gbc.gridy = 0;
        gbc.gridx = 0;
        add(hint, gbc);

        // This listener only writes a debug trace; the field below is built on the same property.
        caseType.dataFileProperty().addListener((observable, oldValue, newValue) -> logger.debug("changed file property from {} to {}", oldValue, newValue));

        btf = new ButtonTextField(caseType.dataFileProperty());
        btf.addActionListener(this);
        btf.setToolTipText(Translator.translate("file.source.tooltip"));
        gbc.gridy++;
        gbc.insets.top = 0;

        add(btf, gbc);

        // Row 2
        final String[] ytitle = { UnitDescriptions.full(UnitDescriptions.TEMPERATURE), UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY) };
        final NumberAxis[] yaxis = { new MyNumberAxis(), new MyNumberAxis() };
        // One domain axis object is passed to the main chart and to both average plots. setAxis
        // later swaps in a scaling-specific axis for all three.
        final NumberAxis xAxis = new NumberAxis(UnitDescriptions.full(UnitDescriptions.HOUR));
        xAxis.setAutoRangeIncludesZero(false);

        // fireDataUpdated treats range axis 0 of this chart as temperature and range axis 1 as
        // humidity.
        chartPanel = ChartUtil.createChart("", UnitDescriptions.full(UnitDescriptions.HOUR), ytitle, xAxis, yaxis, ds, null, null, true, true);

        chartPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        chartPanel.setRangeZoomable(true);
        chartPanel.setDomainZoomable(true);

        final Dimension maxsize = new Dimension(300, 200);
        final Dimension smallsize = new Dimension(200, 120);
        final Dimension smalltabsize = new Dimension(200, 120);
        chartPanel.setPreferredSize(smallsize);
        chartPanel.setMinimumSize(smallsize);
        XYPlot plot = chartPanel.getChart().getXYPlot();
        plot.setInsets(new RectangleInsets(9, 8, 4, 8));
        // Renderer slots follow the dataset indices, so each quantity gets its own color.
        final XYItemRenderer renderer0 = plot.getRenderer(INDEX_TEMPERATURE);
        renderer0.setSeriesPaint(0, WUFIColors.TEMP_COLOR);
        final XYItemRenderer renderer1 = plot.getRenderer(INDEX_HUMIDITY);
        renderer1.setSeriesPaint(0, WUFIColors.RH_COLOR);

        final NumberAxis yAxisLeftRightTemp = new NumberAxis(UnitDescriptions.full(UnitDescriptions.TEMPERATURE));
        final String numberLabel = Translator.translate("events.number") + " " + UnitDescriptions.unit(UnitDescriptions.NONE);

        // Draws only the vertical min/max bar for each period point, because horizontal error
        // drawing is off.
        final XYErrorRenderer rendererTAvg = new XYErrorRenderer();
        rendererTAvg.setDrawXError(false);
        final XYPlot plotLeftTemp = ChartUtil.createXYPlot(dsTAvg, xAxis, yAxisLeftRightTemp, rendererTAvg, null, new Range(.6, 1));
        chartTAvg = ChartUtil.createChart("", plotLeftTemp, true);
        chartTAvg.setRangeZoomable(true);
        chartTAvg.setDomainZoomable(true);

        final RectangleInsets insets0 = new RectangleInsets(9, 4, 4, 8);
        plotLeftTemp.setInsets(insets0);
        rendererTAvg.setSeriesPaint(0, WUFIColors.TEMP_COLOR);
        yAxisLeftRightTemp.setAutoRange(true);
        // The right half of the temperature tab shows frequency bars over temperature categories.
        CategoryAxis cXAxisTemp = new CategoryAxis(UnitDescriptions.full(UnitDescriptions.TEMPERATURE));
        BarRenderer rendererTFreq = new BarRenderer();
        ChartPanel cpTFreq = ChartUtil.createChart("", ChartUtil.createCategoryPlot(dsTFreq, cXAxisTemp, new NumberAxis(numberLabel), rendererTFreq, null), false);
        cpTFreq.setRangeZoomable(true);
        cpTFreq.setDomainZoomable(true);
        plotLeftTemp.setInsets(insets0);
        rendererTFreq.setSeriesPaint(0, WUFIColors.TEMP_COLOR);

        // RH Tab
        final String yAxisTitleRH = UnitDescriptions.full(UnitDescriptions.RELATIVE_HUMIDITY);
        final NumberAxis yAxisLeftRH = new NumberAxis(yAxisTitleRH);
        final XYErrorRenderer rendererRHAvg = new XYErrorRenderer();
        rendererRHAvg.setDrawXError(false);
        XYPlot plotLeftRH = ChartUtil.createXYPlot(dsRHAvg, xAxis, yAxisLeftRH, rendererRHAvg, null, new Range(.6, 1));
        chartRHAvg = ChartUtil.createChart("", plotLeftRH, true);
        chartRHAvg.setRangeZoomable(true);
        chartRHAvg.setDomainZoomable(true);
        yAxisLeftRH.setAutoRange(true);
        // A minimum auto-range size of 1 keeps a constant time series from collapsing to zero
        // width on the shared axis.
        xAxis.setAutoRangeMinimumSize(1);
        xAxis.setAutoRange(true);

        plotLeftRH.setInsets(insets0);
        rendererRHAvg.setSeriesPaint(0, WUFIColors.RH_COLOR);
        BarRenderer rendererRHFreq = new BarRenderer();

        // Reuses the category axis variable for the humidity bars, now with the humidity title.
        cXAxisTemp = new CategoryAxis(yAxisTitleRH);
        ChartPanel cpRHFreq = ChartUtil.createChart("", ChartUtil.createCategoryPlot(dsRHFreq, cXAxisTemp, new NumberAxis(numberLabel), rendererRHFreq, new Range(0, 1)), false);
        cpRHFreq.setRangeZoomable(true);
        cpRHFreq.setDomainZoomable(true);
        plotLeftRH.setInsets(insets0);
        rendererRHFreq.setSeriesPaint(0, WUFIColors.RH_COLOR);

        final JTabbedPane tabPane = new JTabbedPane();
        tabPane.setPreferredSize(smalltabsize);
        tabPane.setMinimumSize(smalltabsize);
        // Tab selection changes arrive in stateChanged and change the layer order of the main
        // chart.
        tabPane.addChangeListener(this);

        final JPanel pTemp = new JPanel();
        final JPanel pRH = new JPanel();

        final JSplitPane splitTemp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitTemp.setResizeWeight(.5);
        splitTemp.setLeftComponent(chartTAvg);
        splitTemp.setRightComponent(cpTFreq);

        final JSplitPane splitRH = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitRH.setResizeWeight(.5);
        splitRH.setLeftComponent(chartRHAvg);
        splitRH.setRightComponent(cpRHFreq);

        pTemp.add(splitTemp);
        pRH.add(splitRH);

        // The top holds the combined line chart and the bottom holds the tabbed detail charts;
        // extra space is shared evenly.
        final JSplitPane mainSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        mainSplit.setPreferredSize(maxsize);
        mainSplit.setResizeWeight(.5);
        mainSplit.setLeftComponent(chartPanel);
        mainSplit.setRightComponent(tabPane);

        gbc.gridy++;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weighty = 1;
        gbc.insets.top = 12;
        gbc.gridwidth = 2;

        add(mainSplit, gbc);

        // The tab order must match INDEX_TEMPERATURE and INDEX_HUMIDITY, since
        // updateSelectedClimate receives the selected tab index.
        tabPane.add(UnitDescriptions.name(UnitDescriptions.TEMPERATURE), splitTemp);
        tabPane.add(UnitDescriptions.name(UnitDescriptions.RELATIVE_HUMIDITY), splitRH);

        // The spinner sits in row 1 next to the file field, right-aligned and not stretched.
        WufiDateSpinner spinner = new WufiDateSpinner();
        gbc.insets.top = 0;
        gbc.gridy = 1;
        gbc.insets.left = 11;
        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.weighty = 0;
        gbc.weightx = 0;
        gbc.gridwidth = 1;
        add(spinner, gbc);

        JLabel label = new JLabel(Translator.translate("calculation.start"));
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 0;
        add(label, gbc);

        // Each dropped file goes through the same checks as a chosen one. With several files each
        // is handled in turn, so the last accepted file ends up as the data.
        new FileDrop(this, files -> Arrays.stream(files).forEach(this::setSourceFile));

        AxisScaling axisScaling = Config.getInstance().getUsedAxisScaling();
        // Installs a domain axis before any data arrive; fireDataUpdated repeats this on every
        // update.
        setAxis(axisScaling);

        // Ties the editable flag and the start date to the case, so changes made there reach the
        // spinner through the listeners below.
        Bindings.bindBidirectional(isDateEditable, caseType.isStartDateEditableProperty());
        DateBindingUtil.bindBidirectional(caseType.startDateProperty(), dateProperty);
        // Spinner edits flow into dateProperty, whose listener then passes the value back to the
        // spinner and redraws.
        spinner.addChangeListener((event) -> {
            WufiLocalDateTime date = spinner.getDate();

            if (logger.isDebugEnabled()) {
                logger.debug("{}: spinner changed date to {}", caseType.getName(), date);
            }
            dateProperty.setValue(date);
        });
        dateProperty.addListener((observable, oldValue, newValue) -> {
            if (logger.isDebugEnabled()) {
                logger.debug("{}: setting new date {}", caseType.getName(), newValue);
            }
            // Any error while updating the spinner or redrawing is logged instead of propagating
            // to whoever set the date.
            try {
                spinner.setDate(newValue, isDateEditable.get());
                fireDataUpdated();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        });
        // Whenever editability changes, re-sets the current date and passes the new flag to the
        // spinner.
        isDateEditable.addListener((observableValue, wasEditable, isEditable) -> spinner.setDate(dateProperty.getValue(), isEditable));

        // Performs the initial sync, because the listeners above react only to later changes.
        spinner.setDate(dateProperty.getValue(), isDateEditable.get());

        String dataFile = caseType.getDataFile();
        // Red text marks a stored data file that does not exist on disk. No color is set when no
        // file is stored.
        if ((dataFile != null) && !dataFile.isEmpty()) {
            if ((new File(dataFile)).exists()) {
                btf.setForeground(Color.BLACK);
            } else {
                btf.setForeground(Color.RED);
            }
        }

        // Registered before the binding, so the initial copy from the case can already trigger a
        // redraw.
        cliData.addListener((observable, oldValue, newValue) -> fireDataUpdated());
        Bindings.bindBidirectional(cliData, caseType.getData().observableItems());

        // Uses the same order as above: the listener comes first, then the binding to Config,
        // which may change the value at once.
        axisProperty.addListener((observable, oldScaling, newScaling) ->
                fireDataUpdated());
        axisProperty.bind(Config.getInstance().usedAxes());
    }

    /**
     * Tab 0 (temperature) renders datasets in reverse order, so dataset 0 is drawn last and sits
     * on top. Tab 1 uses forward order, which puts humidity on top. Any other index leaves the
     * order unchanged.
     */
    private void updateSelectedClimate(int index) {
        final XYPlot plot = chartPanel.getChart().getXYPlot();

        switch (index) {
            case INDEX_TEMPERATURE:
                plot.setDatasetRenderingOrder(DatasetRenderingOrder.REVERSE);
                break;
            case INDEX_HUMIDITY:
                plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
                break;
            default:
                break;
        }
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        final Config myconfig = Config.getInstance();

        // Only the command button_clicked opens the chooser, and the match ignores case. Other
        // actions from the field are ignored.
        if (event.getActionCommand().equalsIgnoreCase("button_clicked")) {
            final String defaultFileBaseName = caseType.getDataFile();
            final String defaultFolder;
            // The chooser starts at the current data file path when one is set, and otherwise at
            // the last opened folder.
            if ((defaultFileBaseName == null) || defaultFileBaseName.isEmpty()) {
                defaultFolder = myconfig.getLastOpenDir();
            } else {
                defaultFolder = defaultFileBaseName;
            }

            final JFileChooser chooser = UIHelper.getFileChooser(defaultFolder);
            final int returnVal = chooser.showOpenDialog(JOptionPane.getRootFrame());
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                final File file = chooser.getSelectedFile();
                setSourceFile(file);
                // Remembers the parent folder once a file is approved, even if setSourceFile then
                // rejects it.
                myconfig.setLastOpenDir(file.getParent());
            }
        }
    }

    /**
     * Checks a climate text file and, if the user agrees, makes it the case's data file and loads
     * its records into cliData. The method stops without loading when the file is invalid, has
     * fewer than three columns, or the user answers No to the extra-columns question. A detected
     * layout is shown for confirmation. If no layout is detected or the user declines it, a manual
     * data dialog decides. An IOException is only logged.
     */
    private void setSourceFile(File file) {
        try {
            // Check the file
            TextFileScanner scanner = new TextFileScanner(file);
            TextFileInterpreter interpreter = new TextFileInterpreter(scanner);
            // The humidity label depends on the interpreter's factor: a factor below 1, such as
            // 0.01, selects the percent unit, and otherwise the plain unit is used.
            String title = UnitDescriptions.full((interpreter.getFiFactor() < 1) ? UnitDescriptions.RELATIVE_HUMIDITY_PERCENT : UnitDescriptions.RELATIVE_HUMIDITY);

            if (interpreter.isInvalid()) {
                // Show alert now if file is invalid
                JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), Translator.translate("file.invalid").formatted(file.getName()), Translator.translate("info"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // At least three columns are required: time, temperature and humidity. Any extra
            // columns are accepted only after the user confirms.
            if (interpreter.getNCols() < 3) {
                JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), Translator.translate("file.columns.few").formatted(file.getName(), 3), Translator.translate("info"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (interpreter.getNCols() > 3) {
                if (JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(), Translator.translate("file.interpretation").formatted(file.getName()),
                        Translator.translate("confirm"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE) == JOptionPane.NO_OPTION) {
                    return;
                }
            }
            if (interpreter.isDetected()) {
                // Each label is stored at its detected column index, so the message lists the
                // columns in file order. This requires the three indices to be distinct values
                // from 0 to 2. Example: time in column 0, humidity in 1 and temperature in 2 give
                // the labels hour, rh, temp, shown as columns 1, 2, 3.
                String[] snames = new String[3];
                snames[interpreter.getColFi()] = Translator.translate("file.scanner.column", interpreter.getColFi() + 1, title);
                snames[interpreter.getColTime()] = Translator.translate("file.scanner.column", interpreter.getColTime() + 1, UnitDescriptions.full(UnitDescriptions.HOUR));
                snames[interpreter.getColTeta()] = Translator.translate("file.scanner.column", interpreter.getColTeta() + 1, UnitDescriptions.full(UnitDescriptions.TEMPERATURE));
                // Show alert now
                if (JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(),
                        Translator.translate("file.scanner").formatted(file.getName(), snames[0], snames[1], snames[2]),
                        Translator.translate("confirm"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
                    caseType.setDataFile(file.getAbsolutePath());
                    btf.setForeground(Color.black);

                    // Handle date
                    var date = interpreter.getDate();
                    // A date found in the file fixes the start date and locks the spinner. Without
                    // a date, the current date stays and remains editable. Setting the date
                    // redraws once, and setAll below redraws again with the new data.
                    isDateEditable.set(date == null);
                    if (date != null) {
                        dateProperty.setValue(date);
                    }

                    // Handle data
                    cliData.setAll(interpreter.getData());
                    return;
                }
            }

            // Show Data Dialog
            final TextFileDataDialog tdd = new TextFileDataDialog(JOptionPane.getRootFrame(), true, scanner);
            tdd.setLocationRelativeTo(JOptionPane.getRootFrame());
            tdd.setTitle(Translator.translate("datadialog"));

            tdd.setVisible(true);
            final int status = tdd.getResult();
            if (status != 0) return;
            // Otherwise take these data
            caseType.setDataFile(file.getAbsolutePath());
            btf.setForeground(Color.black);
            cliData.setAll(tdd.getData());
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Rebuilds every chart from cliData under the current axis scaling. With no data it only sets
     * a minimal domain range. Otherwise it derives time arrays, per-period statistics, frequencies
     * and a temperature range with even tick steps, then assigns the datasets and axes.
     */
    private void fireDataUpdated() {
        AxisScaling axisScaling = axisProperty.get();
        setAxis(axisScaling);

        // Write Values to plot
        if (cliData == null || cliData.isEmpty()) {
            // A range one unit wide avoids a zero-length axis. With time-based scaling it starts
            // at the start date in epoch milliseconds and ends 1 ms later; otherwise it is [0, 1].
            // The final setRange pins this range.
            double lower, upper;
            Range xRange;

            // Multiplying seconds by 1000 gives milliseconds, the unit of the time-based axes.
            long startMillis = dateProperty.getValue().toWufiEpochSecond() * 1000;
            switch (axisScaling) {
                case QUARTERS, MONTHS:
                    lower = startMillis;
                    upper = startMillis + 1;
                    break;
                default:
                    lower = 0;
                    upper = 1;
                    break;
            }

            xRange = new Range(lower, upper);
            var xAxis = chartPanel.getChart().getXYPlot().getDomainAxis();
            logger.atDebug().log("setting domain axis range to [{}, {}]", xRange.getLowerBound(), xRange.getUpperBound());
            xAxis.setDefaultAutoRange(xRange);
            xAxis.setAutoRange(true);
            xAxis.setRange(xRange);

            return;
        }

        final double[] hour = this.cliData.stream().mapToDouble(ClimateDataType::getTime).toArray();
        // xTime keeps the raw hours for the statistics, because hour itself is shifted to
        // milliseconds below for time-based scalings.
        final double[] xTime = Arrays.copyOf(hour, hour.length);
        final double[] rh = this.cliData.stream().mapToDouble(ClimateDataType::getRh).toArray();
        final double[] te = this.cliData.stream().mapToDouble(ClimateDataType::getTe).toArray();

        // Both summaries are taken before that shift, so stats reflects the raw hour values.
        final DoubleSummaryStatistics stats = Arrays.stream(hour).summaryStatistics();
        final DoubleSummaryStatistics tstats = Arrays.stream(te).summaryStatistics();

        Range xRange;

        long startMillis = dateProperty.getValue().toWufiEpochSecond() * 1000;

        switch (axisScaling) {
            case QUARTERS, MONTHS:
                // Example: with startMillis s, hour value 2 becomes s plus two times
                // MILLIS_ONE_HOUR.
                for (int i = 0; i < hour.length; i++) {
                    hour[i] = hour[i] * WufiCalendar.MILLIS_ONE_HOUR + startMillis;
                }
                break;
            default:
                break;
        }
        xRange = new Range(stats.getMin(), stats.getMax());

        // The statistics run over xTime in hours, in blocks of this period. assignStatistics
        // converts the resulting times for the axis.
        int period = 730; // Period in hours
        XYIntervalSeries seriesTemp = new XYIntervalSeries("AvgTemp");
        List<StatisticalData> ctemp = StatisticalData.computeStatistic(xTime, te, period);
        assignStatistics(axisScaling, ctemp, seriesTemp, startMillis);
        // Each update replaces the series instead of merging, so no old points remain.
        dsTAvg.removeAllSeries();
        dsTAvg.addSeries(seriesTemp);

        XYIntervalSeries seriesHum = new XYIntervalSeries("AvgRH");
        List<StatisticalData> chum = StatisticalData.computeStatistic(xTime, rh, period);
        assignStatistics(axisScaling, chum, seriesHum, startMillis);
        dsRHAvg.removeAllSeries();
        dsRHAvg.addSeries(seriesHum);

        // Set Frequency Category values
        dsTFreq.clear();
        // Frequencies are computed over the raw values, and each bin becomes a column in the
        // category dataset.
        Frequency fTemp = Frequency.calcFrequency(te);
        assignFrequency(fTemp, dsTFreq);
        dsRHFreq.clear();
        Frequency fRH = Frequency.calcFrequency(rh);
        assignFrequency(fRH, dsRHFreq);

        // all min and max values' range
        double start, end;
        // Frequency Y axis range
        start = 0;
        end = 1;
        // This unit range later becomes the default auto range of range axis 1.
        Range yRangeRelFreq = new Range(start, end);

        // Temp range
        start = tstats.getMin() / 2;
        start = Math.floor(start) * 2;
        end = tstats.getMax() / 2;
        end = Math.ceil(end) * 2;
        Range yRangeTemp = new Range(start, end);
        // Calculate ticks size for range
        double diff = yRangeTemp.getLength() / (double) 10;
        if ((diff != 0.5) && (diff != 1.0) && (diff != 2.5) && (diff != 5.0) && (diff != 10.0)) {
            double ntick = (int) ((diff + 0.5) * 2) / (double) 2;
            int lower = (int) yRangeTemp.getLowerBound();
            int tick = (int) (lower / ntick);
            if (yRangeTemp.getLowerBound() < 0) {
                tick -= 1;
            }
            yRangeTemp = new Range(ntick * (tick), ntick * (tick + 10));
        }

        // Set XY Dataset
        ((ClimateDataXYDataset) ds[INDEX_HUMIDITY]).setData(new double[][] { hour, rh });
        ((ClimateDataXYDataset) ds[INDEX_TEMPERATURE]).setData(new double[][] { hour, te });

        // Reassigning the datasets makes each XY plot refresh from them.
        setDatasets();

        XYPlot plot = chartPanel.getChart().getXYPlot();
        ValueAxis x = plot.getDomainAxis();
        // Only axes derived from AbstractNumberAxis get their tick units fitted to xRange.
        if (x instanceof AbstractNumberAxis numAxis) {
            numAxis.adjustDomainTickUnits(xRange);
        }
        x.setDefaultAutoRange(xRange);
        x.setRange(xRange);

        ChartUtil.setPadding(chartTAvg);
        ChartUtil.setPadding(chartRHAvg);
        // Range axis 1 of the main chart gets fixed 0.1 steps, formatted with one decimal, and a
        // default range of [0, 1].
        NumberAxis yAxis = (MyNumberAxis) plot.getRangeAxis(1);
        yAxis.setTickUnit(new NumberTickUnit(.1, numberFormat));
        yAxis.setDefaultAutoRange(yRangeRelFreq);

        // The main chart's first range axis and the temperature average plot's axis share the
        // rounded temperature range.
        for (NumberAxis axis : new NumberAxis[] { (MyNumberAxis) plot.getRangeAxis(0), (NumberAxis) chartTAvg.getChart().getXYPlot().getRangeAxis() }) {
            axis.setDefaultAutoRange(yRangeTemp);
            axis.setRange(yRangeTemp);
        }
        // In JFreeChart a resize by zero percent switches an axis back to auto range. The domain
        // axis and range axis 1 therefore end up fitted to their data rather than fixed.
        x.resizeRange(0, 0);
        yAxis.resizeRange(0, 0);
    }

    /**
     * Adds one interval point per statistics block: x is the block time and y is the block mean,
     * with min and max as its bounds. Time-based scalings turn the hour into epoch milliseconds,
     * and HOURS keeps it raw. Any other scaling adds no points, which leaves the series empty.
     */
    private void assignStatistics(AxisScaling axisType, List<StatisticalData> cAvg, XYIntervalSeries s, double startMillis) {
        for (StatisticalData cs : cAvg) {
            double x = cs.getTime();
            switch (axisType) {
                case QUARTERS, MONTHS:
                    // Add startMillis value, because axis is time based
                    double v = startMillis + (x * WufiCalendar.MILLIS_ONE_HOUR);
                    s.add(v, v, v, cs.getAvg(), cs.getMin(), cs.getMax());
                    break;
                case HOURS:
                    s.add(x, x, x, cs.getAvg(), cs.getMin(), cs.getMax());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Puts every frequency value into one row keyed by the first bin value, with one column per
     * bin value. getY must be at least as long as getX.
     */
    private void assignFrequency(Frequency freq, DefaultCategoryDataset dsFreq) {
        Double[] x = freq.getX();
        Double[] y = freq.getY();
        for (int i = 0; i < freq.getX().length; i++) {
            dsFreq.addValue(y[i], x[0], x[i]);
        }
    }

    /**
     * Builds a fresh domain axis for the scaling and applies the configured font: 12-point plain
     * in the default font name when fonts are enabled, and ChartUtil's chart fonts otherwise. It
     * installs that one axis on the main chart and both average plots, so all three use the same
     * units. The datasets are reattached afterwards so the new axis ranges from them.
     */
    private void setAxis(AxisScaling axisScaling) {
        final var axis = ChartUtil.getDomainAxis(axisScaling);

        Font labelFont, tickFont;
        if (Config.isFontEnabled()) {
            labelFont = new Font(Config.getDefaultFontName(), Font.PLAIN, 12);
            tickFont = labelFont;
        } else {
            labelFont = ChartUtil.CHART_AXIS_LABEL_FONT;
            tickFont = ChartUtil.CHART_AXIS_TICK_LABEL_FONT;
        }
        axis.setLabelFont(labelFont);
        axis.setTickLabelFont(tickFont);
        chartPanel.getChart().getXYPlot().setDomainAxis(axis);
        chartTAvg.getChart().getXYPlot().setDomainAxis(axis);
        chartRHAvg.getChart().getXYPlot().setDomainAxis(axis);

        setDatasets();
    }

    /**
     * The frequency bar charts are not touched here; they keep their datasets from construction,
     * and fireDataUpdated refills those datasets in place.
     */
    private void setDatasets() {
        XYPlot xyPlot = chartPanel.getChart().getXYPlot();
        xyPlot.setDataset(INDEX_TEMPERATURE, ds[INDEX_TEMPERATURE]);
        xyPlot.setDataset(INDEX_HUMIDITY, ds[INDEX_HUMIDITY]);

        XYPlot plotLeftTemp = chartTAvg.getChart().getXYPlot();
        plotLeftTemp.setDataset(dsTAvg);

        XYPlot plotLeftRH = chartRHAvg.getChart().getXYPlot();
        plotLeftRH.setDataset(dsRHAvg);
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Only tab pane events matter, and the selected index chooses the layer order of the main
        // chart.
        if (e.getSource() instanceof JTabbedPane) updateSelectedClimate(((JTabbedPane) e.getSource()).getSelectedIndex());
    }
}
