/*
 * Presents a series-by-category grid with start and end values through the IntervalCategoryDataset
 * contract, taking its series handling from AbstractSeriesDataset. It holds no fields, and every
 * method here throws InternalError instead of answering, so no call order yields data.
 */
package org.jfree.data.category;

import java.util.List;

import org.jfree.data.general.AbstractSeriesDataset;

public class DefaultIntervalCategoryDataset extends AbstractSeriesDataset
        implements IntervalCategoryDataset {

    public int getRowCount() {
        throw new InternalError("Badly shrinked");
    }

    public int getColumnCount() {
        throw new InternalError("Badly shrinked");
    }

    /**
     * Both getValue overloads, by index and by key, throw InternalError. That is an Error rather
     * than an Exception, so a catch of Exception around a caller does not intercept it.
     */
    public Number getValue(int series, int category) {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getRowKey(int series) {
        throw new InternalError("Badly shrinked");
    }

    public int getRowIndex(Comparable seriesKey) {
        throw new InternalError("Badly shrinked");
    }

    public List getRowKeys() {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getColumnKey(int category) {
        throw new InternalError("Badly shrinked");
    }

    public int getColumnIndex(Comparable category) {
        throw new InternalError("Badly shrinked");
    }

    public List getColumnKeys() {
        throw new InternalError("Badly shrinked");
    }

    public Number getValue(Comparable series, Comparable category) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * getStartValue and getEndValue throw the same way, so no range can be read for any series and
     * category pair.
     */
    public Number getStartValue(int series, int category) {
        throw new InternalError("Badly shrinked");
    }

    public Number getEndValue(int series, int category) {
        throw new InternalError("Badly shrinked");
    }

}
