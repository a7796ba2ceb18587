package examples;

import java.io.File;
import java.io.IOException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;

/** Writes an example's chart to a 600 x 400 PNG file and says where. */
final class Png {

    private Png() {
    }

    static void save(JFreeChart chart, File file, ChartRenderingInfo info) throws IOException {
        ChartUtilities.saveChartAsPNG(file, chart, 600, 400, info);
        System.out.println("wrote " + file.getAbsolutePath());
    }
}
