/*
 * Opens each table-backed chart demo on the Swing thread, finds the JTable and ChartPanel in the
 * frame it created, checks the dataset the chart plots, then edits table cells and checks that the
 * dataset follows. The open step must run first: it fills frame, table and chart, which edit and
 * close then use. A new test instance per test keeps these fields and the event list from carrying
 * over between tests.
 */
package org.jfree.chart.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.Dataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Opens each demo, reads its chart's dataset, and edits its table. */
class TableChartDemosTest {

    private Frame frame;
    private JTable table;
    private ChartPanel chart;
    /**
     * Collects every change event the dataset sends once edit has added its listener. It is never
     * cleared, so a second edit in one test returns the running total.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Takes the frames that exist before the demo runs and treats a frame missing from that list
     * as the demo's. If several new frames appear, the last one in Frame.getFrames() is kept.
     */
    private void open(Runnable demo) throws Exception {
        List<Frame> before = Arrays.asList(Frame.getFrames());
        SwingUtilities.invokeAndWait(demo);
        for (Frame f : Frame.getFrames()) {
            if (!before.contains(f)) {
                frame = f;
            }
        }
        find(frame);
    }

    /**
     * Depth-first walk of the component tree. The last JTable and the last ChartPanel met are
     * kept. JTable and ChartPanel are Containers too, so the walk also enters them.
     */
    private void find(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTable) {
                table = (JTable) k;
            } else if (k instanceof ChartPanel) {
                chart = (ChartPanel) k;
            }
            if (k instanceof Container) {
                find((Container) k);
            }
        }
    }

    /** Edits a cell as the table's editor would and returns how many change events the dataset sent. */
    private int edit(Dataset dataset, Object value, int row, int column) throws Exception {
        // Each call adds another listener, so only the first edit in a test counts the events of
        // that edit alone.
        dataset.addChangeListener(events::add);
        // invokeAndWait returns only after setValueAt and every listener it triggers have run on
        // the event thread, so the count read next is complete.
        SwingUtilities.invokeAndWait(() -> table.setValueAt(value, row, column));
        return events.size();
    }

    @AfterEach
    void close() throws Exception {
        // Runs after every test, so a failed assertion still closes the demo's frame.
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void xyDemoHasOneSeriesPerNamePairAndLeavesOutRowsWithoutX() throws Exception {
        open(TableXYChartDemo::new);
        XYDataset d = ((XYPlot) chart.getChart().getPlot()).getDataset();
        assertEquals(2, d.getSeriesCount());
        assertEquals("Alex Norberg", d.getSeriesKey(0));
        assertEquals("Alex Tallis", d.getSeriesKey(1));
        assertEquals(9, d.getItemCount(0));
        assertEquals(3, d.getItemCount(1));
        assertEquals(350L, d.getX(0, 2));
        // A row with X but no Y stays in the series as an item with a null Y.
        assertNull(d.getY(0, 2));
        assertEquals(550L, d.getX(1, 0));
        assertEquals(30.44, d.getYValue(1, 0));

        // Row 2, column 1 is the Y of that same item, series 0 item 2. Filling it must send
        // exactly one event.
        assertEquals(1, edit(d, 25.0, 2, 1));
        assertEquals(25.0, d.getYValue(0, 2));
        // Putting an X into row 9 adds that row to series 1, so its items go from 3 to 4. The new
        // item becomes index 0, with Y 10.11.
        edit(d, 500L, 9, 0);
        assertEquals(4, d.getItemCount(1));
        assertEquals(10.11, d.getYValue(1, 0));
    }

    @Test
    void categoryDemoHasSeriesOneAndTwoOverTheSeverities() throws Exception {
        open(TableCategoryChartDemo::new);
        CategoryDataset d = ((CategoryPlot) chart.getChart().getPlot()).getDataset();
        assertEquals(List.of("One", "Two"), d.getRowKeys());
        assertEquals(List.of("Critical", "Major", "Minor", "Warning", "Clear"), d.getColumnKeys());
        assertNull(d.getValue("One", "Major"));
        assertEquals(35, d.getValue("Two", "Clear"));

        // Row 1, column 1 holds the One/Major cell, which was null.
        assertEquals(1, edit(d, 50, 1, 1));
        assertEquals(50, d.getValue("One", "Major"));
    }

    @Test
    void aliasedCategoryDemoShowsPriorityLabelsAndTwoColumnSeries() throws Exception {
        open(TableCategoryChartDemo1::new);
        CategoryDataset d = ((CategoryPlot) chart.getChart().getPlot()).getDataset();
        assertEquals(List.of("Alex Norberg", "Alex Tallis"), d.getRowKeys());
        assertEquals(List.of("Very High", "High", "Medium", "Low", "Very Low"), d.getColumnKeys());
        assertEquals(10, d.getValue("Alex Norberg", "Very Low"));
        assertNull(d.getValue("Alex Tallis", "Very Low"));

        assertEquals(1, edit(d, 45, 0, 1));
        assertEquals(45, d.getValue("Alex Norberg", "Very High"));
        // Changing the name part in column 3 of row 5 moves that row's value of 10 into the series
        // "Alex Smith".
        edit(d, "Smith", 5, 3);
        assertEquals(10, d.getValue("Alex Smith", "Very High"));
    }

    @Test
    void pieDemoHasOneSectionPerRow() throws Exception {
        open(TablePieChartDemo::new);
        PieDataset d = ((PiePlot) chart.getChart().getPlot()).getDataset();
        assertEquals(List.of("Critical", "Major", "Minor", "Warning", "Clear"), d.getKeys());
        assertEquals(40, d.getValue("Minor"));
        assertNull(d.getValue("Clear"));

        // Row 4, column 1 is the value for Clear, which was null.
        assertEquals(1, edit(d, 60, 4, 1));
        assertEquals(60, d.getValue("Clear"));
    }

    @Test
    void histogramDemoReadsTheIntervalsOfEachRow() throws Exception {
        open(TableHistogramChartDemo::new);
        IntervalXYDataset d = (IntervalXYDataset) ((XYPlot) chart.getChart().getPlot()).getDataset();
        assertEquals(2, d.getSeriesCount());
        assertEquals("One", d.getSeriesKey(0));
        assertEquals(5, d.getItemCount(1));
        assertEquals(30.0, d.getStartXValue(0, 2));
        assertEquals(50.0, d.getEndXValue(0, 2));
        assertEquals(-12.0, d.getStartYValue(0, 0));
        assertEquals(-10.0, d.getEndYValue(0, 0));
        // The item's Y equals its end Y, not its start Y.
        assertEquals(-10.0, d.getYValue(0, 0));

        assertEquals(1, edit(d, 30, 1, 3));
        assertEquals(30.0, d.getEndYValue(0, 1));
        edit(d, null, 1, 2);
        // JUnit's assertEquals for doubles counts NaN as equal to NaN, so this check can pass.
        assertEquals(Double.NaN, d.getStartYValue(0, 1));
    }

}
