/*
 * Draws a six-point line chart to a PNG, then drags its third point upward through a movable
 * entity and draws the chart again. The first save fills a ChartRenderingInfo, whose entities give
 * the point's screen area and whose plot info gives the data area; both must exist before tryMove
 * and move are used. tryMove turns a drag into a purely vertical one, and move converts that
 * vertical pixel distance into a data distance on the range axis and writes it into the series,
 * which the second save then shows.
 */
package examples;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.MovableChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DefaultXYItemRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * 024_chart: a line chart drawn by DefaultXYItemRenderer, one of whose points is a
 * MovableChartEntity that is moved up. Writes movable-before.png and movable-after.png to the
 * folder given as the first argument (default: the current folder).
 */
public class MovableEntityExample {

    /** A data point that can be moved up and down; its x stays. */
    static class MovablePoint extends XYItemEntity implements MovableChartEntity {
        private static final long serialVersionUID = 1L;
        private final XYSeries series;
        private final XYPlot plot;
        /**
         * The data area of the rendering the entity came from; move converts pixels with it, so
         * the points passed to move must be measured in that same rendering.
         */
        private final Rectangle2D dataArea;

        MovablePoint(XYItemEntity entity, XYSeries series, XYPlot plot, Rectangle2D dataArea) {
            // Copies the rendered entity's area, dataset, series, item and texts, so getItem()
            // here is the item's index into series.
            super(entity.getArea(), entity.getDataset(), entity.getSeriesIndex(), entity.getItem(),
                    entity.getToolTipText(), entity.getURLText());
            this.series = series;
            this.plot = plot;
            this.dataArea = dataArea;
        }

        @Override
        public Point2D tryMove(Point2D start, Point2D targetPoint) {
            // Keeps the start x and takes only the target y: a drag from (100,200) to (130,100)
            // becomes (100,100).
            return new Point2D.Double(start.getX(), targetPoint.getY());
        }

        @Override
        public void move(Point2D start, Point2D targetPoint) {
            ValueAxis axis = plot.getRangeAxis();
            // Both ends are converted, not the pixel difference, so the axis handles orientation:
            // screen y grows downward, and an upward drag gives a positive dy.
            double dy = axis.java2DToValue(targetPoint.getY(), dataArea, plot.getRangeAxisEdge())
                    - axis.java2DToValue(start.getY(), dataArea, plot.getRangeAxisEdge());
            // Adds dy to this item's stored y; its x value is left unchanged.
            series.updateByIndex(getItem(), series.getY(getItem()).doubleValue() + dy);
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : ".");
        XYSeries series = new XYSeries("values");
        double[] ys = {2, 4, 3, 5, 4, 6};
        for (int i = 0; i < ys.length; i++) {
            series.add(i, ys[i]);
        }
        NumberAxis yAxis = new NumberAxis("y");
        // A fixed range keeps the axis from refitting to the moved data, so the pixel scale of the
        // first drawing still holds for the drag.
        yAxis.setRange(0, 10);
        XYPlot plot = new XYPlot(new XYSeriesCollection(series), new NumberAxis("x"), yAxis,
                new DefaultXYItemRenderer());
        JFreeChart chart = new JFreeChart("Movable chart entity", plot);

        // Entity areas and the data area are recorded only when info is passed to the save, and
        // the drag below is measured against them.
        ChartRenderingInfo info = new ChartRenderingInfo();
        Png.save(chart, new File(dir, "movable-before.png"), info);
        MovablePoint point = null;
        for (Object o : info.getEntityCollection().getEntities()) {
            // Only one series exists, so item index 2 is the third point (x 2, y 3).
            if (o instanceof XYItemEntity e && e.getItem() == 2) {
                point = new MovablePoint(e, series, plot, info.getPlotInfo().getDataArea());
            }
        }

        // Drag the third point 100 pixels up and a little to the right; only the upward part is kept.
        Rectangle2D bounds = point.getArea().getBounds2D();
        Point2D start = new Point2D.Double(bounds.getCenterX(), bounds.getCenterY());
        // The 30-pixel sideways part is dropped by tryMove; only the 100 pixels up reach move.
        Point2D target = point.tryMove(start, new Point2D.Double(start.getX() + 30, start.getY() - 100));
        point.move(start, target);
        System.out.println("point 2 moved from y " + ys[2] + " to y " + series.getY(2)
                + " (x stays " + series.getX(2) + ")");
        Png.save(chart, new File(dir, "movable-after.png"), null);
    }
}
