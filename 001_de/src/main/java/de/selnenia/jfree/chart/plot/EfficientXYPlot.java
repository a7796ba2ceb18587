package de.selnenia.jfree.chart.plot;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

/**
 * The {@link XYPlot} that {@link UnzoomableXYPlot} builds on.
 */
public class EfficientXYPlot extends XYPlot {

    /**
     * see {@link XYPlot}
     */
    public EfficientXYPlot() {
        super();
    }

    /**
     * @see XYPlot
     */
    public EfficientXYPlot(XYDataset data, ValueAxis xAxis, ValueAxis yAxis, XYItemRenderer renderer) {
        super(data, xAxis, yAxis, renderer);
    }
}
