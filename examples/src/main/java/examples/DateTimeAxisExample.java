package examples;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.optimizations.DateTimeAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * 027_optimizations: a DateTimeAxis over a few sample dates, its ticks on five-minute points.
 * Writes date-time-axis.png to the folder given as the first argument (default: the current folder).
 */
public class DateTimeAxisExample {

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : ".");
        // Eight samples 7 minutes apart from 17 Dec 2026 08:03.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, 17, 8, 3);
        Date[] samples = new Date[8];
        XYSeries series = new XYSeries("samples");
        for (int i = 0; i < samples.length; i++) {
            samples[i] = calendar.getTime();
            series.add(samples[i].getTime(), 20 + (i * 7) % 5);
            calendar.add(Calendar.MINUTE, 7);
        }

        DateTimeAxis axis = new DateTimeAxis(samples, new SimpleDateFormat("dd.MM.yyyy"),
                new SimpleDateFormat("HH:mm"));
        // The axis labels its ticks with the date format override, so a caller sets one.
        axis.setDateFormatOverride(new SimpleDateFormat("HH:mm"));
        XYPlot plot = new XYPlot(new XYSeriesCollection(series), axis, new NumberAxis("value"),
                new XYLineAndShapeRenderer());
        JFreeChart chart = new JFreeChart("DateTimeAxis over eight samples", plot);
        Png.save(chart, new File(dir, "date-time-axis.png"), null);
    }
}
