package org.jfree.chart;

/**
 * A {@link ChartMouseListener} that does nothing, to override the callbacks one needs.
 */
public class ChartMouseAdapter implements ChartMouseListener {

    @Override
    public void chartMouseClicked(ChartMouseEvent event) {
    }

    @Override
    public void chartMouseMoved(ChartMouseEvent event) {
    }

}
