/*
 * Panel holding a zoomable JFreeChart XY line chart with titled axes and no data. createChart
 * builds the chart, build wraps it in a ChartPanel that fills this panel, and getChart returns the
 * chart so other code can attach data to its plot.
 */
package com.pelnetix.booster.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

public final class GraphPanel extends JPanel {

    private static final long serialVersionUID = 5721345528784210749L;

    private ChartPanel chart = null;

    private void build(final JFreeChart chart2) {

        // Dragging with the mouse zooms both axes, and the zoom rectangle is drawn filled.
        this.chart = new ChartPanel(chart2);
        this.chart.setMouseZoomable(true);

        this.chart.setDomainZoomable(true);
        this.chart.setRangeZoomable(true);
        this.chart.setFillZoomRectangle(true);

        this.chart.setToolTipText("Controls");

        // The magenta background shows only where the chart panel does not cover this panel.
        this.setBackground(Color.MAGENTA);
        this.setLayout(new BorderLayout());

        this.chart.setBackground(Color.BLACK);
        this.add(this.chart);
    }

    public GraphPanel(final String title, final String xlabel, final String ylabel) {
        this.build(GraphPanel.createChart(title, xlabel, ylabel, null, PlotOrientation.VERTICAL));
    }

    public GraphPanel() {
        this.build(GraphPanel.createChart("Title", "X", "Y", null, PlotOrientation.VERTICAL));
    }

    private static JFreeChart createChart(final String title, final String xlabel,
                                   final String ylabel, final XYDataset dataset,
                                   final PlotOrientation orientation) {

        // Both constructors pass VERTICAL, so they never reach this exception.
        if (orientation == null) {
            throw new IllegalArgumentException("Null 'orientation' argument.");
        }

        final NumberAxis xAxis = new NumberAxis(xlabel);
        // The x axis scales to the data alone instead of always including zero; the y axis keeps
        // the default.
        xAxis.setAutoRangeIncludesZero(false);

        final NumberAxis yAxis = new NumberAxis(ylabel);

        // Lines on, shapes off; each series is drawn as a single path.
        final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);

        renderer.setDrawSeriesLineAsPath(true);

        renderer.setBaseShapesFilled(false);

        final XYPlot chart = new XYPlot(null, xAxis, yAxis, renderer);
        chart.setOrientation(orientation);

        renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());

        // The final true turns the legend on.
        return new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, chart, true);

    }

    public final JFreeChart getChart() {
        return this.chart.getChart();
    }
}
