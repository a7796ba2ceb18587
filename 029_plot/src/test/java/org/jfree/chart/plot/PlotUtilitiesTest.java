/*
 * Checks two helpers. getAllAxes on a combined domain plot returns only its shared domain axis.
 * getAllRenderers returns one slot per plot. isEmptyOrNull is true for null and for a plot whose
 * dataset has no series, and false once a series holds an item.
 */
package org.jfree.chart.plot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.jupiter.api.Test;

class PlotUtilitiesTest {

    @Test
    void combinedPlotGivesItsAxesAndTheSubplotsRenderers() {
        NumberAxis domain = new NumberAxis("x");
        CombinedDomainXYPlot combined = new CombinedDomainXYPlot(domain);
        XYItemRenderer r1 = new StandardXYItemRenderer();
        XYItemRenderer r2 = new StandardXYItemRenderer();
        // Each subplot is given a null domain axis, so the combined plot's axis is the only domain
        // axis.
        combined.add(new XYPlot(new XYSeriesCollection(), null, new NumberAxis("y1"), r1));
        combined.add(new XYPlot(new XYSeriesCollection(), null, new NumberAxis("y2"), r2));

        List<ValueAxis> axes = PlotUtilities.getAllAxes(combined);
        // The subplots' range axes, y1 and y2, are not in the list.
        assertEquals(List.of(domain), axes);

        List<XYItemRenderer> renderers = PlotUtilities.getAllRenderers(combined);
        // the combined plot's own (null) renderer slot first, then each subplot's
        assertEquals(3, renderers.size());
        assertEquals(null, renderers.get(0));
        assertEquals(r1, renderers.get(1));
        assertEquals(r2, renderers.get(2));
    }

    @Test
    void emptyOrNull() {
        assertTrue(PlotUtilities.isEmptyOrNull(null));
        XYSeriesCollection data = new XYSeriesCollection();
        XYPlot plot = new XYPlot(data, new NumberAxis(), new NumberAxis(), new StandardXYItemRenderer());
        // The dataset exists but has no series yet.
        assertTrue(PlotUtilities.isEmptyOrNull(plot));
        XYSeries s = new XYSeries("s");
        s.add(1, 2);
        // The series is added to the dataset the plot already holds, so the plot sees it without
        // being set again.
        data.addSeries(s);
        assertFalse(PlotUtilities.isEmptyOrNull(plot));
    }
}
