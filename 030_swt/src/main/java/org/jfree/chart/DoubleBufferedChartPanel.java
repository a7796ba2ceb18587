package org.jfree.chart;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.function.Predicate;

import org.jfree.chart.plot.Pannable;
import org.jfree.chart.plot.Plot;

/**
 * A {@link ChartPanel} whose painting goes through {@link #paintChart}, which subclasses may
 * override (to hold a lock while the chart is drawn, for example). With its buffer on, the chart
 * is drawn into the panel's image only when it has changed. It adds keyboard-style panning, a
 * settable pan mask, and predicates that limit a mouse-drag zoom to one axis.
 */
public class DoubleBufferedChartPanel extends ChartPanel {

    private static final long serialVersionUID = 1L;

    private double defaultPanFactor = 0.1;

    private int panMask = InputEvent.CTRL_MASK;

    private transient Predicate<MouseEvent> zoomDomainPredicate;

    private transient Predicate<MouseEvent> zoomRangePredicate;

    public DoubleBufferedChartPanel(JFreeChart chart, int width, int height,
            int minimumDrawWidth, int minimumDrawHeight, int maximumDrawWidth,
            int maximumDrawHeight, boolean useBuffer, boolean properties, boolean save,
            boolean print, boolean zoom, boolean tooltips) {
        super(chart, width, height, minimumDrawWidth, minimumDrawHeight, maximumDrawWidth,
                maximumDrawHeight, useBuffer, properties, save, print, zoom, tooltips);
    }

    @Override
    public void paintComponent(Graphics g) {
        if (getChart() == null) {
            super.paintComponent(g);
            return;
        }
        paintChart((Graphics2D) g, getSize(), getAnchor(), getChartRenderingInfo());
    }

    /**
     * Paints the panel with its chart, as ChartPanel does. The size, anchor and rendering info
     * given are the panel's own, those the chart is drawn with.
     */
    protected void paintChart(Graphics2D g2, Dimension size, Point2D anchor,
            ChartRenderingInfo info) {
        super.paintComponent(g2);
    }

    public double getDefaultPanFactor() {
        return defaultPanFactor;
    }

    /**
     * @param defaultPanFactor the share of an axis length that one pan step moves it by.
     */
    public void setDefaultPanFactor(double defaultPanFactor) {
        this.defaultPanFactor = defaultPanFactor;
    }

    /**
     * @param panMask the modifiers ({@link InputEvent} masks) that make a mouse drag pan the
     *     plot instead of zooming it.
     */
    public void setPanMask(int panMask) {
        this.panMask = panMask;
    }

    /** A mouse drag whose event meets this predicate zooms the domain axis only. */
    public void setZoomDomainPredicate(Predicate<MouseEvent> zoomDomainPredicate) {
        this.zoomDomainPredicate = zoomDomainPredicate;
    }

    /** A mouse drag whose event meets this predicate zooms the range axis only. */
    public void setZoomRangePredicate(Predicate<MouseEvent> zoomRangePredicate) {
        this.zoomRangePredicate = zoomRangePredicate;
    }

    /**
     * Pans the domain axes by the given share of their length.
     *
     * @param percent the share, positive towards higher values.
     * @param x the x screen coordinate the pan is about.
     * @param y the y screen coordinate the pan is about.
     */
    public void panDomain(double percent, double x, double y) {
        Plot plot = getChart().getPlot();
        if (plot instanceof Pannable) {
            ((Pannable) plot).panDomainAxes(percent, getChartRenderingInfo().getPlotInfo(),
                    translateScreenToJava2D(new Point((int) x, (int) y)));
        }
    }

    /**
     * Pans the range axes by the given share of their length.
     *
     * @param percent the share, positive towards higher values.
     * @param x the x screen coordinate the pan is about.
     * @param y the y screen coordinate the pan is about.
     */
    public void panRange(double percent, double x, double y) {
        Plot plot = getChart().getPlot();
        if (plot instanceof Pannable) {
            ((Pannable) plot).panRangeAxes(percent, getChartRenderingInfo().getPlotInfo(),
                    translateScreenToJava2D(new Point((int) x, (int) y)));
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // ChartPanel starts a pan when CTRL is down: hand it CTRL exactly when the pan mask is.
        int modifiers = e.getModifiers();
        modifiers = (modifiers & panMask) == panMask ? modifiers | InputEvent.CTRL_MASK
                : modifiers & ~InputEvent.CTRL_MASK;
        super.mousePressed(new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), modifiers,
                e.getX(), e.getY(), e.getXOnScreen(), e.getYOnScreen(), e.getClickCount(),
                e.isPopupTrigger(), e.getButton()));
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        zoomAsPredicated(e, () -> super.mouseDragged(e));
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        zoomAsPredicated(e, () -> super.mouseReleased(e));
    }

    /**
     * Runs a ChartPanel mouse step with its zoom limited to the axis whose predicate the event
     * meets.
     */
    private void zoomAsPredicated(MouseEvent e, Runnable step) {
        boolean domain = isDomainZoomable();
        boolean range = isRangeZoomable();
        if (zoomDomainPredicate != null && zoomDomainPredicate.test(e)) {
            setRangeZoomable(false);
        } else if (zoomRangePredicate != null && zoomRangePredicate.test(e)) {
            setDomainZoomable(false);
        }
        try {
            step.run();
        } finally {
            setDomainZoomable(domain);
            setRangeZoomable(range);
        }
    }

}
