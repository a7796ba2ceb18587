package com.pelnetix.booster.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import org.jfree.chart.d_2;
import org.jfree.chart.h_2;

/**
 * Panel showing one chart. Both constructors build it with no dataset and the same orientation.
 */
public final class GraphPanel extends JPanel {

    private static final long serialVersionUID = 5721345528784210749L;

    private org.jfree.c.c chart = null;

    private void build(final h_2 chart2) {

        this.chart = new org.jfree.c.c(chart2);
        this.chart.b(true);

        final d_2 properties = this.chart;
        properties.a(true);
        properties.b(true);
        properties.c(true);

        this.chart.setToolTipText("Controls");

        this.setBackground(Color.MAGENTA);
        this.setLayout(new BorderLayout());

        this.chart.setBackground(Color.BLACK);
        // Added with no constraint, the chart goes to BorderLayout.CENTER and fills the panel, so
        // the magenta background shows only around it.
        this.add(this.chart);
    }

    public GraphPanel(final String title, final String xlabel, final String ylabel) {
        this.build(GraphPanel.createChart(title, xlabel, ylabel, null, org.jfree.chart.i.o.b));
    }

    public GraphPanel() {
        this.build(GraphPanel.createChart("Title", "X", "Y", null, org.jfree.chart.i.o.b));
    }

    private static h_2 createChart(final String title, final String xlabel,
                                   final String ylabel, final org.jfree.data.c.g dataset,
                                   final org.jfree.chart.i.o orientation) {

        // A null orientation is rejected before any axis or renderer is created.
        if (orientation == null) {
            throw new IllegalArgumentException("Null 'orientation' argument.");
        }

        final org.jfree.chart.b.o xAxis = new org.jfree.chart.b.o(xlabel);
        xAxis.v();

        final org.jfree.chart.b.o yAxis = new org.jfree.chart.b.o(ylabel);

        final org.jfree.chart.j.b.f renderer = new org.jfree.chart.j.b.f(false);

        renderer.m();

        renderer.n();

        final org.jfree.c.b chart = new org.jfree.c.b(null, xAxis, yAxis, renderer);
        chart.a(orientation);

        renderer.a(new org.jfree.chart.h.i());

        return new h_2(title, h_2.a, chart, true);

    }

    public final h_2 getChart() {
        return this.chart.a();
    }
}
