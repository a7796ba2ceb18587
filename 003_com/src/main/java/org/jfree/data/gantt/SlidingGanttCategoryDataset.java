/*
 * Exposes a Gantt view of rows, columns, task intervals, sub-intervals and completion fractions
 * through GanttCategoryDataset, with listener support from AbstractDataset. It keeps no fields,
 * and every method throws InternalError, including the plain CategoryDataset lookups. A caller
 * therefore gets no keys, counts or values from any of them, and no call order changes that.
 */
package org.jfree.data.gantt;

import java.util.List;

import org.jfree.data.general.AbstractDataset;

public class SlidingGanttCategoryDataset extends AbstractDataset
        implements GanttCategoryDataset {

    public int getColumnIndex(Comparable columnKey) {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getColumnKey(int column) {
        throw new InternalError("Badly shrinked");
    }

    public List getColumnKeys() {
        throw new InternalError("Badly shrinked");
    }

    public int getRowIndex(Comparable rowKey) {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getRowKey(int row) {
        throw new InternalError("Badly shrinked");
    }

    public List getRowKeys() {
        throw new InternalError("Badly shrinked");
    }

    public Number getValue(Comparable rowKey, Comparable columnKey) {
        throw new InternalError("Badly shrinked");
    }

    public int getColumnCount() {
        throw new InternalError("Badly shrinked");
    }

    public int getRowCount() {
        throw new InternalError("Badly shrinked");
    }

    public Number getValue(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * The sub-interval accessors take a third index after row and column. Like the rest, they
     * throw rather than check that index against getSubIntervalCount.
     */
    public Number getEndValue(int row, int column, int subInterval) {
        throw new InternalError("Badly shrinked");
    }

    public Number getPercentComplete(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

    public Number getPercentComplete(int row, int column, int subInterval) {
        throw new InternalError("Badly shrinked");
    }

    public Number getStartValue(int row, int column, int subInterval) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * getSubIntervalCount throws too, so a loop bounded by it stops before reaching any
     * sub-interval accessor.
     */
    public int getSubIntervalCount(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * The two-index start and end accessors, for a task as a whole, throw InternalError just as
     * the three-index forms do.
     */
    public Number getStartValue(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

    public Number getEndValue(int row, int column) {
        throw new InternalError("Badly shrinked");
    }
}
