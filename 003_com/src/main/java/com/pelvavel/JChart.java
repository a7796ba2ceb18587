/*
 * Builds JFreeChart time-series charts whose series come from the public fields of a data class,
 * and feeds instances of that class into them. createChart sets up the plot and axes, and
 * prepareSeries adds one series per non-timestamp field to seriesList. Float fields go to the
 * second dataset and right axis, other fields to the first; applyColoringRules then picks colors.
 * updateData later walks the same fields in the same order, so position i in seriesList stays
 * paired with the i-th non-timestamp field, and the caller keeps that list between the two calls.
 */
package com.pelvavel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYStepRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class JChart {
    
    /**
     * Splits a camelCase name before each capital letter and capitalizes each word, e.g. "users"
     * becomes "Users" and "dataIn" becomes "Data In" plus a " [KBps]" suffix because it contains
     * "data" in any case. An empty name fails at substring(0, 1).
     */
    public static String getFieldNameAsLabel(String fieldName) {
        StringBuilder nameBuilder = new StringBuilder();
        
        for (final String word : fieldName.split("(?=[A-Z])")) {
            nameBuilder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1)).append(" ");
        }
        
        String name = nameBuilder.toString();
        
        if (name.toLowerCase().contains("data")) {
            name += " [KBps]";
        }
            
        return name.trim();
    }
    
    private static void prepareSeries(List<TimeSeries> seriesList, XYPlot plot, Class dataClass) {
        Field fields[] = dataClass.getFields();
        
        for (final Field field : fields) {
            
            // timestamp field omitted
            if ( ! field.getName().equals("timestamp")) { 
                TimeSeries series = new TimeSeries(getFieldNameAsLabel(field.getName()));
                // Age is counted in the series' time periods, which are seconds because updateData
                // adds Second values: 14*24*60*60 = 1,209,600 seconds, and older items are
                // dropped.
                series.setMaximumItemAge(14 * 24 * 60 * 60); // two weeks in seconds

                seriesList.add(series);

                // Data in left axis should be integers, data in right axis should be floats.
                String decimalFormat = "0";
                // Index 1 selects the second dataset, renderer and range axis; createChart adds
                // that axis only when rightYAxisName is non-empty.
                int indexOfRangeAxis = 0;
                
                if (field.getType().equals(float.class)) {
                    decimalFormat = "0.00";
                    indexOfRangeAxis = 1;
                }

                // Each axis gets its dataset on its first field; createChart passed no dataset to
                // ChartFactory, so index 0 starts empty as well.
                TimeSeriesCollection tsc = (TimeSeriesCollection) plot.getDataset(indexOfRangeAxis);
                
                if (tsc == null) {
                    tsc = new TimeSeriesCollection();
                    plot.setDataset(indexOfRangeAxis, tsc);
                    plot.mapDatasetToRangeAxis( indexOfRangeAxis, indexOfRangeAxis );
                }

                // Read before addSeries, so it is the new series' position inside its own
                // collection, which is the key for the renderer's per-series settings.
                int seriesIndex = tsc.getSeriesCount();

                tsc.addSeries(series);
                XYItemRenderer seriesRenderer = plot.getRenderer(indexOfRangeAxis);

                // Index 0 already holds the XYStepRenderer from createChart, so only the float
                // axis gets a fresh line renderer with shapes hidden.
                if (seriesRenderer == null) {
                    seriesRenderer = new XYLineAndShapeRenderer();
                    ((XYLineAndShapeRenderer)seriesRenderer).setBaseShapesVisible(false);
                    plot.setRenderer(indexOfRangeAxis, seriesRenderer );
                }

                // The tooltip shows the series name, the time as HH:mm:ss and the value with no
                // decimals on the left axis or two on the right.
                seriesRenderer.setSeriesToolTipGenerator(seriesIndex, new StandardXYToolTipGenerator("{0}: ({1}, {2})",
                        new SimpleDateFormat("HH:mm:ss"), new DecimalFormat(decimalFormat)));

                Stroke stroke;
                
                // Series built from the connections and users fields get thicker lines than the
                // rest (2.0 and 3.0 versus 1.5).
                if (field.getName().equals("connections")) 
                    stroke = new BasicStroke(2.0f);
                else if (field.getName().equals("users")) 
                    stroke = new BasicStroke(3.0f);
                else
                    stroke = new BasicStroke(1.5f);
                
                seriesRenderer.setSeriesStroke(seriesIndex, stroke);
                
            }
        }
    }

    /**
     * Title and axis labels come from chartInfo, with the legend and tooltips turned on.
     * seriesList is filled as a side effect and must later go to updateData with the same
     * dataClass.
     */
    public static JFreeChart createChart(ChartInfo chartInfo, Class dataClass, List<TimeSeries> seriesList) {
        JFreeChart chart = ChartFactory.createTimeSeriesChart(
                chartInfo.chartName,
                chartInfo.xAxisName,
                chartInfo.leftYAxisName, null, true, true, false);

        chart.setTitle(new TextTitle(chartInfo.chartName, new Font("Helvetica", Font.PLAIN, 14)));
        XYPlot plot = chart.getXYPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setDomainGridlinePaint(Color.lightGray);
        plot.setRangeGridlinePaint(Color.lightGray);
        
        XYLineAndShapeRenderer renderer = new XYStepRenderer();
        renderer.setBaseShapesVisible(false);
        plot.setRenderer(renderer);


        // Integer tick units suit the non-float fields plotted on the left axis.
        NumberAxis leftRangeAxis = (NumberAxis) plot.getRangeAxis();
        leftRangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        leftRangeAxis.setLabelFont(new Font("Helvetica", Font.PLAIN, 14));
        
        ValueAxis domainAxis = plot.getDomainAxis();
        domainAxis.setLabelFont(new Font("Helvetica", Font.PLAIN, 14));
        
        // An empty name skips the right axis; a null name would throw here.
        if ( ! chartInfo.rightYAxisName.isEmpty()) {
            NumberAxis rightRangeAxis = new NumberAxis(chartInfo.rightYAxisName);
            rightRangeAxis.setLabelFont(new Font("Helvetica", Font.PLAIN, 14));
            plot.setRangeAxis(1, rightRangeAxis);
        }

        // Series must exist before coloring, because applyColoringRules reads the series keys from
        // the datasets.
        prepareSeries(seriesList, plot, dataClass);
        applyColoringRules(plot, dataClass);
        
        return chart;
    }
    
    /**
     * For each instance, the timestamp field is read as seconds and multiplied by 1000 for Date,
     * e.g. 1500 becomes 1,500,000 ms. Every other field is read as a float and added to the next
     * series in list order, and addOrUpdate replaces any value already stored for the same second.
     */
    public static void updateData(List<TimeSeries> seriesList,  Class dataClass, Object[] instances) {

        for (Object instance : instances) {
            try {
                long timestamp = dataClass.getField("timestamp").getLong(instance);

                // Reset for each instance so the first non-timestamp field always maps to
                // seriesList entry 0.
                int seriesIndex = 0;

                Field fields[] = dataClass.getFields();
            
                for (Field field : fields) {         
                    if ( ! field.getName().equals("timestamp"))
                        seriesList.get(seriesIndex++).addOrUpdate(new Second(new Date(timestamp * 1000)), field.getFloat(instance));
                }
            } catch (NoSuchFieldException ex) {
                // A failing instance is logged and skipped; values it added before the failure
                // stay in their series.
                Logger.getLogger(JChart.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SecurityException ex) {
                Logger.getLogger(JChart.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalArgumentException ex) {
                Logger.getLogger(JChart.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(JChart.class.getName()).log(Level.SEVERE, null, ex);
            }
       }
    }
    
    /**
     * Works in two passes over every series in every dataset. First, a series whose lowercased
     * label contains one of the four bundle texts gets that color, and the color leaves the map so
     * it is used at most once. Then the leftover colors go, in HashMap iteration order, to series
     * still without a paint until the colors run out; series beyond that keep the renderer's
     * default.
     */
    private static void applyColoringRules(XYPlot plot, Class dataClass) {
        final Map<String, Color> colorsMap = new HashMap<String, Color>() {{
            put(ApplicationResourcesBundle.getText("label.chart.denials"), new Color(235, 39, 27));
            put(ApplicationResourcesBundle.getText("label.chart.used"), new Color(60, 54, 142));
            put(ApplicationResourcesBundle.getText("label.chart.borrowed"), new Color(7, 168, 65));
            put(ApplicationResourcesBundle.getText("label.chart.another"), new Color(252, 183, 30));
        }};
        
        for (int i = 0; i < plot.getDatasetCount(); ++i) {
            TimeSeriesCollection dataset = (TimeSeriesCollection)plot.getDataset(i);
            XYItemRenderer renderer = plot.getRenderer(i);
            for (int j = 0; j < dataset.getSeriesCount(); ++j) {
                for (Map.Entry<String, Color> color : colorsMap.entrySet()) {
                    // Series key has been generated from the name of the field
                    String label = (String)dataset.getSeriesKey(j);
                    if (label.toLowerCase().contains(color.getKey())) {
                        renderer.setSeriesPaint(j, color.getValue());
                        // The break right after the removal means the entrySet iterator is never
                        // advanced after the map changes.
                        colorsMap.remove(color.getKey());
                        break;
                    }
                }
            }        
        }
        
        Iterator<Color> itColor = colorsMap.values().iterator();

        for (int i = 0; i < plot.getDatasetCount(); ++i) {
            TimeSeriesCollection dataset = (TimeSeriesCollection)plot.getDataset(i);
            XYItemRenderer renderer = plot.getRenderer(i);
            
            // j is the index within each dataset, matching how prepareSeries keyed the renderer
            // settings.
            for (int j = 0; j < dataset.getSeriesCount() && itColor.hasNext(); ++j) {
                if (renderer.getSeriesPaint(j) == null) {
                    renderer.setSeriesPaint(j, itColor.next());
                }
            }
        }
    }
}
