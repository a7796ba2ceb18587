package examples;

import java.io.File;
import java.io.IOException;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.IDatasetHolder;
import org.jfree.chart.plot.IMultipleDatasetHolder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * 028_plot: the plot that owns the datasets implements the dataset holders, and the chart's two
 * datasets are put in through them. Writes dataset-holder.png to the folder given as the first
 * argument (default: the current folder).
 */
public class DatasetHolderExample {

    /** An XYPlot already has the holders' methods; it only declares them. */
    static class DatasetOwnerPlot extends XYPlot implements IMultipleDatasetHolder<XYDataset> {
        private static final long serialVersionUID = 1L;
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : ".");
        DatasetOwnerPlot plot = new DatasetOwnerPlot();
        plot.setDomainAxis(new NumberAxis("month"));
        plot.setRangeAxis(new NumberAxis("amount"));
        plot.setRenderer(0, new XYBarRenderer(0.2));
        plot.setRenderer(1, new XYLineAndShapeRenderer());
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        XYSeries actual = new XYSeries("actual");
        XYSeries target = new XYSeries("target");
        for (int month = 1; month <= 12; month++) {
            actual.add(month, 40 + (month * 13) % 30);
            target.add(month, 45 + month);
        }
        IDatasetHolder<XYDataset> holder = plot;
        holder.setDataset(new XYSeriesCollection(actual));
        IMultipleDatasetHolder<XYDataset> holders = plot;
        holders.setDataset(1, new XYSeriesCollection(target));
        System.out.println("datasets held: " + holders.getDatasetCount() + ", first: "
                + holder.getDataset().getSeriesKey(0) + ", second: " + holders.getDataset(1).getSeriesKey(0));

        JFreeChart chart = new JFreeChart("Datasets put in through the holders", plot);
        Png.save(chart, new File(dir, "dataset-holder.png"), null);
    }
}
