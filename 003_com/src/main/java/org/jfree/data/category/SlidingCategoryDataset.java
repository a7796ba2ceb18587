/*
 * Offers the CategoryDataset row and column view on top of AbstractDataset, whose listener support
 * is inherited untouched. No state is kept, and every lookup, count and value method throws
 * InternalError, so nothing here depends on call order.
 */
package org.jfree.data.category;

import java.util.List;

import org.jfree.data.general.AbstractDataset;

public class SlidingCategoryDataset extends AbstractDataset
        implements CategoryDataset {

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

    /**
     * Even the counts throw, so a caller that sizes a loop with getColumnCount or getRowCount
     * fails before touching any cell.
     */
    public int getColumnCount() {
        throw new InternalError("Badly shrinked");
    }

    public int getRowCount() {
        throw new InternalError("Badly shrinked");
    }

    public Number getValue(int row, int column) {
        throw new InternalError("Badly shrinked");
    }

}
