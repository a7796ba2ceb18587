/*
 * Declares a category dataset that joins the multi-value, range-info and public-cloneable
 * contracts on top of AbstractDataset, yet every accessor it defines throws
 * java.lang.InternalError, so no call on it yields keys, indexes, counts, values or bounds. The
 * thrown object is an Error, not an Exception, so ordinary catch (Exception) blocks around these
 * calls will not intercept it.
 */
package org.jfree.data.statistics;

import java.util.List;

import org.jfree.data.Range;
import org.jfree.data.RangeInfo;
import org.jfree.data.general.AbstractDataset;
import org.jfree.util.PublicCloneable;

/**
 * A default implementation of the 
 * {@link org.jfree.data.statistics.MultiValueCategoryDataset} interface.  
 */
public class DefaultMultiValueCategoryDataset extends AbstractDataset 
        implements MultiValueCategoryDataset, RangeInfo, PublicCloneable {

    /**
     * Throws for any row and column pair, including negative or out-of-range ones, so callers get
     * no IndexOutOfBoundsException here.
     */
    public List getValues(int row, int column) {
        throw new InternalError("Badly shrinked");
    }
    public Number getValue(Comparable rowKey, Comparable columnKey) {
        throw new InternalError("Badly shrinked");
    }
    public Number getValue(int row, int column) {
        throw new InternalError("Badly shrinked");
    }
    public int getColumnIndex(Comparable key) {
        throw new InternalError("Badly shrinked");
    }
    public Comparable getColumnKey(int column) {
        throw new InternalError("Badly shrinked");
    }
    public List getColumnKeys() {
        throw new InternalError("Badly shrinked");
    }
    public int getRowIndex(Comparable key) {
        throw new InternalError("Badly shrinked");
    }
    public Comparable getRowKey(int row) {
        throw new InternalError("Badly shrinked");
    }
    public List getRowKeys() {
        throw new InternalError("Badly shrinked");
    }
    public int getRowCount() {
        throw new InternalError("Badly shrinked");
    }
    public int getColumnCount() {
        throw new InternalError("Badly shrinked");
    }
    /**
     * The includeInterval flag is never read; the call throws whether it is true or false.
     */
    public Range getRangeBounds(boolean includeInterval) {
        throw new InternalError("Badly shrinked");
    }
}
