/*
 * Tests stepwise unzooming on a plot whose two axes remember their original bounds. Each test
 * zooms the domain and range axes by fractions of their current ranges, then calls unzoomAxes
 * once. The first test checks that each axis steps back by one zoom and that more unzooms are
 * still possible. The second test checks that undoing the only zoom returns both axes to their
 * original bounds.
 */
package de.selnenia.jfree.chart.plot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.jupiter.api.Test;

import de.selnenia.jfree.chart.axis.UnzoomableNumberAxis;

class UnzoomableXYPlotTest {

    private final UnzoomableNumberAxis x = new UnzoomableNumberAxis("x");
    private final UnzoomableNumberAxis y = new UnzoomableNumberAxis("y");
    private final UnzoomableXYPlot plot;

    /**
     * The data runs to (100, 50), and the original bounds are set to match it; these are the
     * ranges the last unzoom goes back to.
     */
    UnzoomableXYPlotTest() {
        XYSeries series = new XYSeries("s");
        series.add(0, 0);
        series.add(100, 50);
        plot = new UnzoomableXYPlot(new XYSeriesCollection(series), x, y, new XYLineAndShapeRenderer());
        x.setOriginalLowerBound(0.0);
        x.setOriginalUpperBound(100.0);
        y.setOriginalLowerBound(0.0);
        y.setOriginalUpperBound(50.0);
    }

    @Test
    void unzoomStepsBackToTheEarlierZoom() {
        // x goes from [0, 100] to [0, 50], and y from [0, 50] to [25, 50]. Then x halves again to
        // [25, 50], and y to [37.5, 50].
        plot.zoomDomainAxes(0.0, 0.5, null, null);
        plot.zoomRangeAxes(0.5, 1.0, null, null);
        plot.zoomDomainAxes(0.5, 1.0, null, null);
        plot.zoomRangeAxes(0.5, 1.0, null, null);
        assertEquals(new Range(25, 50), x.getRange());

        // Each axis drops only its latest zoom, so x returns to [0, 50] and y to [25, 50]. The
        // first zooms are still left to undo.
        plot.unzoomAxes();
        assertEquals(new Range(0, 50), x.getRange());
        assertEquals(new Range(25, 50), y.getRange());
        assertTrue(plot.canUnzoom());
    }

    @Test
    void lastUnzoomRestoresTheOriginalRanges() {
        plot.zoomDomainAxes(0.2, 0.4, null, null);
        plot.zoomRangeAxes(0.2, 0.4, null, null);

        plot.unzoomAxes();
        assertEquals(new Range(0, 100), x.getRange());
        assertEquals(new Range(0, 50), y.getRange());
        assertFalse(plot.canUnzoom());
    }
}
