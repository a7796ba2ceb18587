/*
 * Static helpers that inspect an XYPlot through its index-based getters. They report whether the
 * plot has any data, total its items, collect its non-null axes into one list, and gather its
 * renderers. For combined plots, renderers are also gathered from the subplots. No state is kept
 * between calls.
 */
package org.jfree.chart.plot;

import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.xy.XYDataset;

public class PlotUtilities {

    /**
     * A null plot or a plot with no datasets counts as empty; the loop returns false at the first
     * dataset that DatasetUtilities finds non-empty.
     */
    public static boolean isEmptyOrNull(XYPlot plot) {
        if (plot != null) {
            int n = plot.getDatasetCount();
            for (int i = 0; i < n; i++) {
                XYDataset dataset = plot.getDataset(i);
                if (!DatasetUtilities.isEmptyOrNull(dataset)) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    public static int getItemCount(XYPlot plot) {
        int items = 0;
        // Null datasets are skipped; e.g. one dataset with two series of 3 and 4 items gives 7.
        for (int d = 0; d < plot.getDatasetCount(); d++) {
            XYDataset dataset = plot.getDataset(d);
            if (dataset == null) {
                continue;
            }
            for (int s = 0; s < dataset.getSeriesCount(); s++) {
                items = items + dataset.getItemCount(s);
            }
        }
        return items;
    }

    public static List<ValueAxis> getAllAxes(XYPlot plot) {
        int rangeAxisCount = plot.getRangeAxisCount();
        int domainAxisCount = plot.getDomainAxisCount();
        List<ValueAxis> result = new ArrayList<>(rangeAxisCount
                                                 + domainAxisCount);
        // Domain axes are listed before range axes; null slots are left out, so the list can be
        // shorter than its initial capacity.
        for (int i = 0; i < domainAxisCount; i++) {
            ValueAxis axis = plot.getDomainAxis(i);
            if (axis != null) {
                result.add(axis);
            }
        }
        for (int i = 0; i < rangeAxisCount; i++) {
            ValueAxis axis = plot.getRangeAxis(i);
            if (axis != null) {
                result.add(axis);
            }
        }
        return result;
    }

    public static List<XYItemRenderer> getAllRenderers(XYPlot plot) {
        List<XYItemRenderer> result = new ArrayList<>(plot.getRendererCount());
        for (int i = 0; i < plot.getRendererCount(); i++) {
            // Renderer entries are added unfiltered, unlike the axes above.
            result.add(plot.getRenderer(i));
        }
        // Subplot renderers follow the plot's own, and the recursion flattens nested combined
        // plots depth-first; each subplot is cast to XYPlot.
        if (plot instanceof CombinedRangeXYPlot) {
            ((CombinedRangeXYPlot) plot).getSubplots().stream().forEach((subplot) -> {
                result.addAll(getAllRenderers((XYPlot) subplot));
            });
        } else if (plot instanceof CombinedDomainXYPlot) {
            ((CombinedDomainXYPlot) plot).getSubplots().stream().forEach((subplot) -> {
                result.addAll(getAllRenderers((XYPlot) subplot));
            });
        }
        return result;
    }

}
