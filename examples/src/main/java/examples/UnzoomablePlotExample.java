/*
 * Builds forty points, draws them through an unzoomable plot with the fast area renderer, zooms
 * both axes and saves a PNG, then unzooms and saves again. The points reach the plot through a
 * one-series dataset that reads them by index from the list. Each axis is given original bounds
 * before any zoom, and unzoomAxes returns to those bounds; canUnzoom is printed after each step to
 * show the change of state.
 */
package examples;

import java.io.File;
import java.io.IOException;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.renderer.xy.XYAreaRendererFast;
import org.jfree.data.xy.AbstractXYDataset;

import de.selnenia.jfree.chart.axis.UnzoomableNumberAxis;
import de.selnenia.jfree.chart.plot.UnzoomableXYPlot;
import de.selnenia.jfree.data.SeriesPoint;
import de.selnenia.jfree.data.SeriesPointList;

/**
 * 001_de: an unzoomable plot drawn by the fast area renderer from a SeriesPointList, zoomed and
 * then unzoomed. Writes unzoomable-zoomed.png and unzoomable-unzoomed.png to the folder given as
 * the first argument (default: the current folder).
 */
public class UnzoomablePlotExample {

    /** The XYDataset over one SeriesPointList. */
    static class PointListDataset extends AbstractXYDataset {
        private static final long serialVersionUID = 1L;
        private final SeriesPointList points;

        PointListDataset(SeriesPointList points) {
            this.points = points;
        }

        @Override
        public int getSeriesCount() {
            return 1;
        }

        /**
         * The series argument is ignored here and in the getters below; any index reads the same
         * single list.
         */
        @Override
        public Comparable<String> getSeriesKey(int series) {
            return "points";
        }

        @Override
        public int getItemCount(int series) {
            return points.size();
        }

        @Override
        public Number getX(int series, int item) {
            return points.get(item).getXValue();
        }

        @Override
        public Number getY(int series, int item) {
            return points.get(item).getYValue();
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : ".");
        // Runs of values with gaps (0) between them; the series ends inside a run.
        SeriesPointList points = new SeriesPointList(40);
        for (int i = 0; i < 40; i++) {
            // An i mod 10 of 0 or 1 gives 0, so i = 10 and 11 make a gap; i = 2 gives 5 + 3
            // sin(1), about 7.52. Points 32 to 39 end the series inside a run.
            points.add(new SeriesPoint((double) i, i % 10 < 2 ? 0.0 : 5 + 3 * Math.sin(i / 2.0)));
        }

        UnzoomableNumberAxis xAxis = new UnzoomableNumberAxis("x");
        // Original bounds are what unzoomAxes restores: the data's x span here, and 0 to 10 for y.
        xAxis.setOriginalLowerBound(0.0);
        xAxis.setOriginalUpperBound(39.0);
        UnzoomableNumberAxis yAxis = new UnzoomableNumberAxis("y");
        yAxis.setOriginalLowerBound(0.0);
        yAxis.setOriginalUpperBound(10.0);
        UnzoomableXYPlot plot = new UnzoomableXYPlot(new PointListDataset(points), xAxis, yAxis,
                new XYAreaRendererFast());
        JFreeChart chart = new JFreeChart("Unzoomable plot, fast area renderer", plot);

        // Keeps the upper half of x: 0 + 0.5 × 39 = 19.5, giving 19.5 to 39.0 as the test expects.
        plot.zoomDomainAxes(0.5, 1.0, null, null);
        // Keeps the lower half of y, 0.0 to 5.0.
        plot.zoomRangeAxes(0.0, 0.5, null, null);
        System.out.println("zoomed: x " + xAxis.getRange() + ", y " + yAxis.getRange()
                + ", can unzoom " + plot.canUnzoom());
        Png.save(chart, new File(dir, "unzoomable-zoomed.png"), null);

        // Goes back to the original bounds, after which canUnzoom reports false.
        plot.unzoomAxes();
        System.out.println("unzoomed: x " + xAxis.getRange() + ", y " + yAxis.getRange()
                + ", can unzoom " + plot.canUnzoom());
        Png.save(chart, new File(dir, "unzoomable-unzoomed.png"), null);
    }
}
