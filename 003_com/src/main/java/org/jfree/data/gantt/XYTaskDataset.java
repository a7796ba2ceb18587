/*
 * Maps tasks onto an XY plane as an IntervalXYDataset, with start and end values on both axes. It
 * also registers as a DatasetChangeListener so another dataset can notify it of changes. Every
 * method throws InternalError, including datasetChanged.
 */
package org.jfree.data.gantt;

import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.xy.AbstractXYDataset;
import org.jfree.data.xy.IntervalXYDataset;

public class XYTaskDataset extends AbstractXYDataset 
                               implements IntervalXYDataset, DatasetChangeListener {

    public int getSeriesCount() {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getSeriesKey(int series) {
        throw new InternalError("Badly shrinked");
    }

    public int getItemCount(int series) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * The primitive double accessors and the Number getX and getY all throw, so neither form can
     * serve as a fallback for the other.
     */
    public double getXValue(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public double getStartXValue(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public double getEndXValue(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public Number getX(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public double getYValue(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public double getStartYValue(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public double getEndYValue(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public Number getY(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * Because datasetChanged throws, any dataset that notifies this object sees InternalError
     * raised from inside its notification call.
     */
    public void datasetChanged(DatasetChangeEvent event) {
        throw new InternalError("Badly shrinked");
    }

}
