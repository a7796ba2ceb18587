/*
 * Gathers task series behind the GanttCategoryDataset contract, taking series handling from
 * AbstractSeriesDataset and declaring itself Cloneable, PublicCloneable and Serializable. Each
 * method here throws InternalError, so row and column keys, indices, values, interval bounds and
 * completion figures are all unavailable. The class declares no fields of its own, so it adds
 * nothing to what serialization or cloning carries.
 */
package org.jfree.data.gantt;

import java.io.Serializable;
import java.util.List;

import org.jfree.data.general.AbstractSeriesDataset;
import org.jfree.util.PublicCloneable;

public class TaskSeriesCollection extends AbstractSeriesDataset
        implements GanttCategoryDataset, Cloneable, PublicCloneable, 
                   Serializable {

    public int getRowCount() {
        throw new InternalError("Badly shrinked");
    }

    public List getRowKeys() {
        throw new InternalError("Badly shrinked");
    }

    public int getColumnCount() {
        throw new InternalError("Badly shrinked");
    }

    public List getColumnKeys() {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getColumnKey(int column) {
        throw new InternalError("Badly shrinked");
    }

    public int getColumnIndex(Comparable columnKey) {
        throw new InternalError("Badly shrinked");
    }

    public int getRowIndex(Comparable rowKey) {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getRowKey(int row) {
        throw new InternalError("Badly shrinked");
    }

    public Number getValue(Comparable rowKey, Comparable columnKey) {
        throw new InternalError("Badly shrinked");
    }

    public Number getValue(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * These two-index forms name their parameters series and category, yet they take the same row
     * and column positions as the other accessors. Both throw InternalError.
     */
    public Number getStartValue(int series, int category) {
        throw new InternalError("Badly shrinked");
    }

    public Number getEndValue(int series, int category) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * The two-index completion accessor throws, so no completion fraction exists for a task as a
     * whole.
     */
    public Number getPercentComplete(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * getSubIntervalCount throws, so no caller can learn how many sub-intervals to walk with the
     * three-index accessors below, which throw as well.
     */
    public int getSubIntervalCount(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

    public Number getStartValue(int row, int column, int subInterval) {
        throw new InternalError("Badly shrinked");
    }

    public Number getEndValue(int row, int column, int subInterval) {
        throw new InternalError("Badly shrinked");
    }

    public Number getPercentComplete(int row, int column, int subInterval) {
        throw new InternalError("Badly shrinked");
    }

}
