/*
 * Extends the plot with an undo stack for zooming: each percentage zoom on the domain or range
 * axes is applied and then recorded, and a zoom by factor zero is taken as a reset that puts every
 * axis back to auto range, or to the fixed original bounds of an UnzoomableNumberAxis that has
 * valid ones. unzoomAxes drops the newest recorded step of both axes and calls applyLastZoom,
 * which resets without clearing the history and then replays the kept steps in order from the
 * start. The two history lists are the shared state: a public reset clears them, while the
 * internal replay keeps them.
 */
package de.selnenia.jfree.chart.plot;

import de.selnenia.jfree.chart.axis.UnzoomableNumberAxis;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

/**
 * An {@link XYPlot} that records its zoom steps so they can be undone, and that resets
 * {@link UnzoomableNumberAxis} axes to their original range.
 *
 */
public class UnzoomableXYPlot extends EfficientXYPlot {

    /**
     * required by {@link Serializable}
     */
    private static final long serialVersionUID = 5340604674241287350L;
    /**
     * Percentage zooms applied to the domain axes, oldest first; only the percentage overload adds
     * to it, so zooms by factor are never recorded.
     */
    private final ArrayList<ZoomSettings> rangeAxisZoomHistory = new ArrayList<>();
    private final ArrayList<ZoomSettings> domainAxisZoomHistory = new ArrayList<>();

    /***
     * see {@link EfficientXYPlot}
     */
    public UnzoomableXYPlot() {
        super();
    }

    /**
     * One recorded percentage zoom, holding the lower and upper fractions exactly as they were
     * passed to the zoom call.
     */
    private class ZoomSettings {

        private final double lowerPercent;
        private final double upperPercent;

        public ZoomSettings(double lowerPercent, double upperPercent) {
            this.lowerPercent = lowerPercent;
            this.upperPercent = upperPercent;
        }

        public double getLowerPercent() {
            return lowerPercent;
        }

        public double getUpperPercent() {
            return upperPercent;
        }
    }

    @Override
    public void zoomDomainAxes(double factor, PlotRenderingInfo info, Point2D source) {
        // A reset from outside clears the domain history; a nonzero factor goes to the superclass
        // unrecorded, so a later replay leaves that zoom out.
        zoomDomainAxes(true, factor, info, source);
    }

    /**
     * resetHistory is false only when applyLastZoom resets the axes before replaying the kept
     * steps, which must survive the reset.
     */
    private void zoomDomainAxes(boolean resetHistory, double factor, PlotRenderingInfo info, Point2D source) {
        if (factor == 0) {
            for (int i = 0; i < getDomainAxisCount(); i++) {
                ValueAxis domainAxis = getDomainAxis(i);
                if (domainAxis != null) {
                    // Auto range is switched on first, so any axis without usable original bounds
                    // ends up auto-ranged, including an UnzoomableNumberAxis whose bounds are null
                    // or not ascending.
                    domainAxis.setAutoRange(true);

                    if (domainAxis instanceof UnzoomableNumberAxis unzoomableNumberAxis) {
                        // Both bounds must be set and strictly ascending; for example, original
                        // bounds of 10 and 10 fail this test and the axis stays auto-ranged.
                        if (unzoomableNumberAxis.getOriginalLowerBound() != null
                            && unzoomableNumberAxis.getOriginalUpperBound() != null
                            && unzoomableNumberAxis.getOriginalLowerBound() < unzoomableNumberAxis.getOriginalUpperBound()) {
                            // Auto range is switched off again before the bounds are set, so the
                            // fixed original range holds.
                            unzoomableNumberAxis.setAutoRange(false);
                            unzoomableNumberAxis.setLowerBound(unzoomableNumberAxis.getOriginalLowerBound());
                            unzoomableNumberAxis.setUpperBound(unzoomableNumberAxis.getOriginalUpperBound());
                        }
                    }
                }
            }
            if (resetHistory) {
                domainAxisZoomHistory.clear();
            }
        } else {
            super.zoomDomainAxes(factor, info, source);
        }
    }

    @Override
    public void zoomRangeAxes(double factor, PlotRenderingInfo info, Point2D source) {
        // Same rules as the domain variant, applied to the range axes and their history.
        zoomRangeAxes(true, factor, info, source);
    }

    private void zoomRangeAxes(boolean resetHistory, double factor, PlotRenderingInfo info, Point2D source) {
        if (factor == 0) {
            for (int i = 0; i < getRangeAxisCount(); i++) {
                ValueAxis rangeAxis = getRangeAxis(i);
                if (rangeAxis != null) {
                    rangeAxis.setAutoRange(true);

                    if (rangeAxis instanceof UnzoomableNumberAxis unzoomableNumberAxis) {
                        if (unzoomableNumberAxis.getOriginalLowerBound() != null
                            && unzoomableNumberAxis.getOriginalUpperBound() != null
                            && unzoomableNumberAxis.getOriginalLowerBound() < unzoomableNumberAxis.getOriginalUpperBound()) {
                            unzoomableNumberAxis.setAutoRange(false);
                            unzoomableNumberAxis.setLowerBound(unzoomableNumberAxis.getOriginalLowerBound());
                            unzoomableNumberAxis.setUpperBound(unzoomableNumberAxis.getOriginalUpperBound());
                        }
                    }
                }
            }
            if (resetHistory) {
                rangeAxisZoomHistory.clear();
            }
        } else {
            super.zoomRangeAxes(factor, info, source);
        }
    }

    /**
     * @see XYPlot
     */
    public UnzoomableXYPlot(XYDataset data, ValueAxis xAxis, ValueAxis yAxis, XYItemRenderer renderer) {
        super(data, xAxis, yAxis, renderer);
    }

    @Override
    public void zoomDomainAxes(double lowerPercent, double upperPercent, PlotRenderingInfo info, Point2D source) {
        // The zoom is applied before it is recorded, so a call that throws leaves no entry in the
        // history.
        super.zoomDomainAxes(lowerPercent, upperPercent, info, source);
        domainAxisZoomHistory.add(new ZoomSettings(lowerPercent, upperPercent));
    }

    @Override
    public void zoomRangeAxes(double lowerPercent, double upperPercent, PlotRenderingInfo info, Point2D source) {
        super.zoomRangeAxes(lowerPercent, upperPercent, info, source);
        rangeAxisZoomHistory.add(new ZoomSettings(lowerPercent, upperPercent));
    }

    /**
     * True when either axis has at least one recorded step.
     */
    public boolean canUnzoom() {
        return domainAxisZoomHistory.isEmpty() && rangeAxisZoomHistory.isEmpty() ? false : true;
    }

    /**
     * Sets the axes ranges back to the last zoom setting that preceded the current one. If only one setting has been
     * stored so far, or if the current one is the only one left, then the current setting is reset to the default zoom
     * level.
     */
    public void unzoomAxes() {
        // Notification is off while several axes change and is set back to its earlier value at
        // the end; nested calls such as resetAxesZoom save and restore it the same way, so the
        // outer value is the one that remains.
        final boolean notify = isNotify();
        setNotify(false);

        // Both histories need at least two steps; then the newest step of each is dropped and the
        // rest are replayed. For example, three domain and three range steps leave two of each to
        // replay, but if either list holds one step, or the counts are three and one, all axes are
        // reset and both histories are cleared.
        if (domainAxisZoomHistory.size() > 1 && rangeAxisZoomHistory.size() > 1) {
            domainAxisZoomHistory.remove(domainAxisZoomHistory.size() - 1);
            rangeAxisZoomHistory.remove(rangeAxisZoomHistory.size() - 1);
            applyLastZoom();
        } else {
            resetAxesZoom();
        }

        setNotify(notify);
    }

    /**
     * Puts all axes back to their original or auto range and clears both histories, so canUnzoom
     * then returns false.
     */
    public void resetAxesZoom() {
        final boolean notify = isNotify();
        setNotify(false);

        zoomDomainAxes(true, 0, null, null);
        zoomRangeAxes(true, 0, null, null);

        setNotify(notify);
    }

    /**
     * Rebuilds the current zoom from the history rather than undoing one step directly: the axes
     * are reset with the history kept, then each pair of stored steps is reapplied in order,
     * domain before range.
     */
    public void applyLastZoom() {
        final boolean notify = isNotify();
        setNotify(false);

        zoomDomainAxes(false, 0, null, null);
        zoomRangeAxes(false, 0, null, null);

        // Only the steps that both lists share are replayed; with four domain steps and two range
        // steps, the last two domain steps are skipped but stay stored.
        final int size = Math.min(domainAxisZoomHistory.size(), rangeAxisZoomHistory.size());
        for (int i = 0; i < size; i++) {
            ZoomSettings zoomSettings = domainAxisZoomHistory.get(i);
            // The superclass is called directly so that replaying does not append the step to the
            // history again.
            super.zoomDomainAxes(zoomSettings.getLowerPercent(), zoomSettings.getUpperPercent(), null, null);

            zoomSettings = rangeAxisZoomHistory.get(i);
            super.zoomRangeAxes(zoomSettings.getLowerPercent(), zoomSettings.getUpperPercent(), null, null);
        }

        setNotify(notify);
    }
}
