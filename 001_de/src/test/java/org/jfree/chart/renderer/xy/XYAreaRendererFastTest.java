/*
 * Tests XYAreaRendererFast by drawing a six-point series into a 400×300 image and reading pixel
 * colours and item entity bounds. The draw helpers set fixed axis ranges and a red series paint,
 * and record the plot's data area. The pixel helper then maps data coordinates through the same
 * axes to image pixels. The tests check that filled runs are painted, including one left open at
 * the series end or at a hidden last item. They also check where the entity box of item 5 lies in
 * both orientations.
 */
package org.jfree.chart.renderer.xy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleEdge;
import org.junit.jupiter.api.Test;

class XYAreaRendererFastTest {

    private final NumberAxis xAxis = new NumberAxis("x");
    private final NumberAxis yAxis = new NumberAxis("y");
    private final XYAreaRendererFast renderer = new XYAreaRendererFast();
    private final ChartRenderingInfo info = new ChartRenderingInfo();
    private final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    /**
     * Set by each draw call from the rendering info; pixel and the entity checks need it to
     * convert data values to Java2D coordinates.
     */
    private Rectangle2D dataArea;

    /** Draws 0, 2, 2, 0, 3, 3 at x 0..5: one run closed by a gap, one still open at the end. */
    private void draw() {
        draw(PlotOrientation.VERTICAL);
    }

    private void draw(PlotOrientation orientation) {
        draw(orientation, renderer);
    }

    private void draw(PlotOrientation orientation, XYAreaRendererFast renderer) {
        XYSeries series = new XYSeries("s");
        // The zeros at x = 0 and x = 3 split the area into a run over x 1–2 and a run over x 4–5
        // that never returns to zero.
        double[] ys = {0, 2, 2, 0, 3, 3};
        for (int i = 0; i < ys.length; i++) {
            series.add(i, ys[i]);
        }
        // Fixed ranges keep the mapping from data to pixels the same in every test, instead of
        // depending on auto-ranging.
        xAxis.setRange(0, 5);
        yAxis.setRange(0, 4);
        renderer.setSeriesPaint(0, Color.RED);
        XYPlot plot = new XYPlot(new XYSeriesCollection(series), xAxis, yAxis, renderer);
        plot.setOrientation(orientation);
        JFreeChart chart = new JFreeChart(null, null, plot, false);
        // With antialiasing off, pixels inside the fill are exactly pure red and can be compared
        // with 0xFF0000.
        chart.setAntiAlias(false);
        Graphics2D g2 = image.createGraphics();
        chart.draw(g2, new Rectangle2D.Double(0, 0, 400, 300), info);
        g2.dispose();
        dataArea = info.getPlotInfo().getDataArea();
    }

    /**
     * The mask drops the alpha byte that getRGB returns, leaving only 0xRRGGBB for the comparison.
     */
    private int pixel(double x, double y) {
        return image.getRGB((int) xAxis.valueToJava2D(x, dataArea, RectangleEdge.BOTTOM),
                (int) yAxis.valueToJava2D(y, dataArea, RectangleEdge.LEFT)) & 0xFFFFFF;
    }

    @Test
    void bothRunsAreFilledIncludingTheOneOpenAtTheSeriesEnd() {
        draw();
        // (1.5, 1) lies under the height 2 of the first run; (4.5, 1.5) and (4.5, 2.9) lie under
        // the height 3 of the run still open at x = 5.
        assertEquals(0xFF0000, pixel(1.5, 1));
        assertEquals(0xFF0000, pixel(4.5, 1.5));
        assertEquals(0xFF0000, pixel(4.5, 2.9));
    }

    @Test
    void runOpenAtAHiddenLastItemIsStillFilled() {
        // Hiding item 5 leaves the last run open at an item that is not drawn; the point (4.2, 1)
        // must still be filled.
        draw(PlotOrientation.VERTICAL, new XYAreaRendererFast() {
            @Override
            public boolean getItemVisible(int series, int item) {
                return item != 5;
            }
        });
        assertEquals(0xFF0000, pixel(1.5, 1));
        assertEquals(0xFF0000, pixel(4.2, 1));
    }

    private Rectangle2D entityBoxOfItem5() {
        XYItemEntity entity = null;
        // The loop keeps the last entity whose item index is 5.
        for (Object o : info.getEntityCollection().getEntities()) {
            if (o instanceof XYItemEntity e && e.getItem() == 5) {
                entity = e;
            }
        }
        assertNotNull(entity);
        return entity.getArea().getBounds2D();
    }

    @Test
    void itemEntitiesReachDownToTheZeroLine() {
        draw();
        Rectangle2D box = entityBoxOfItem5();
        // Java2D y grows downward, so the zero line is the box's bottom (max y) and the value 3 is
        // its top.
        assertEquals(yAxis.valueToJava2D(0, dataArea, RectangleEdge.LEFT), box.getMaxY(), 1.0);
        assertEquals(yAxis.valueToJava2D(3, dataArea, RectangleEdge.LEFT), box.getMinY(), 1.0);
    }

    @Test
    void horizontalItemEntitiesLieAlongTheFill() {
        // In horizontal orientation, y values run along the horizontal axis, so 0 and 3 give the
        // box's left and right edges. The x axis is vertical, so x = 5 gives its top.
        draw(PlotOrientation.HORIZONTAL);
        Rectangle2D box = entityBoxOfItem5();
        assertEquals(yAxis.valueToJava2D(0, dataArea, RectangleEdge.BOTTOM), box.getMinX(), 1.0);
        assertEquals(yAxis.valueToJava2D(3, dataArea, RectangleEdge.BOTTOM), box.getMaxX(), 1.0);
        assertEquals(xAxis.valueToJava2D(5, dataArea, RectangleEdge.LEFT), box.getMinY(), 1.0);
    }
}
