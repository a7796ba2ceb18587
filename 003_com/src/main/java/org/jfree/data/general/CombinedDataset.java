/*
 * Declares a dataset type that extends AbstractIntervalXYDataset and takes on the XY, interval XY,
 * OHLC and combination dataset contracts, yet each method declared here throws InternalError with
 * the same message instead of returning a value, so reading counts, keys, coordinates or prices
 * through it always fails.
 */
package org.jfree.data.general;

import org.jfree.data.xy.AbstractIntervalXYDataset;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.OHLCDataset;
import org.jfree.data.xy.XYDataset;

public class CombinedDataset extends AbstractIntervalXYDataset implements XYDataset, OHLCDataset, IntervalXYDataset,
                                                                   CombinationDataset {

    /**
     * The throw happens before any work, so even an empty query for the series count raises the
     * error.
     */
    @Override
    public int getSeriesCount() {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public Comparable getSeriesKey(int series) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public Number getX(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public Number getY(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public int getItemCount(int series) {

        throw new InternalError("Badly shrinked");
    }

    /**
     * The OHLC accessors, in both Number and double forms, throw without checking series or item,
     * so negative or out-of-range indices get the same error.
     */
    @Override
    public Number getHigh(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public double getHighValue(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public Number getLow(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public double getLowValue(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public Number getOpen(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public double getOpenValue(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public Number getClose(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    @Override
    public double getCloseValue(int series, int item) {

        throw new InternalError("Badly shrinked");
    }

    /**
     * Volume is declared here only in its double form, and it likewise throws before its arguments
     * are read.
     */
    @Override
    public double getVolumeValue(int series, int item) {

        throw new InternalError("Badly shrinked");
    }
}
