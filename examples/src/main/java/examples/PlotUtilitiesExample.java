package examples;

import java.awt.BasicStroke;
import java.awt.Color;
import java.io.File;
import java.io.IOException;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotUtilities;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * 029_plot: PlotUtilities on a combined plot of two subplots; every renderer it finds gets a wide
 * dark-green line and every axis of the subplots a blue label. Writes plot-utilities.png to the
 * folder given as the first argument (default: the current folder).
 */
public class PlotUtilitiesExample {

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : ".");
        CombinedDomainXYPlot combined = new CombinedDomainXYPlot(new NumberAxis("x"));
        combined.add(subplot("upper", 12, 1.0));
        combined.add(subplot("lower", 8, -0.5));

        int renderers = 0;
        for (XYItemRenderer renderer : PlotUtilities.getAllRenderers(combined)) {
            // The combined plot's own renderer slot is empty.
            if (renderer != null) {
                renderer.setSeriesPaint(0, new Color(0, 120, 0));
                renderer.setSeriesStroke(0, new BasicStroke(4f));
                renderers++;
            }
        }
        StringBuilder counts = new StringBuilder();
        for (Object o : combined.getSubplots()) {
            XYPlot subplot = (XYPlot) o;
            for (ValueAxis axis : PlotUtilities.getAllAxes(subplot)) {
                axis.setLabelPaint(Color.BLUE);
            }
            counts.append(" ").append(PlotUtilities.getItemCount(subplot));
        }
        System.out.println("renderers styled: " + renderers + ", items per subplot:" + counts
                + ", combined plot itself empty: " + PlotUtilities.isEmptyOrNull(combined));

        JFreeChart chart = new JFreeChart("PlotUtilities on a combined plot", combined);
        Png.save(chart, new File(dir, "plot-utilities.png"), null);
    }

    private static XYPlot subplot(String name, int items, double slope) {
        XYSeries series = new XYSeries(name);
        for (int i = 0; i < items; i++) {
            series.add(i, slope * i + (i % 3));
        }
        return new XYPlot(new XYSeriesCollection(series), null, new NumberAxis(name),
                new XYLineAndShapeRenderer(true, false));
    }
}
