/*
 * Declares a class typed as an interval XY dataset, but each of its five series and item accessors
 * throws java.lang.InternalError instead of returning a count, key or coordinate.
 */
package org.jfree.data.statistics;

import java.io.Serializable;

import org.jfree.data.xy.AbstractIntervalXYDataset;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.util.PublicCloneable;

/**
 * A histogram dataset.
 */
public class HistogramDataset extends AbstractIntervalXYDataset
                              implements IntervalXYDataset, Cloneable,
                              PublicCloneable, Serializable {

    public int getSeriesCount() {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getSeriesKey(int seriesIndex) {
        throw new InternalError("Badly shrinked");
    }

    public int getItemCount(int series) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * No series or item index reaches a lookup; even index zero throws, as getY does.
     */
    public Number getX(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public Number getY(int series, int item) {
        throw new InternalError("Badly shrinked");
    }
}
