/*
 * Stores up to a fixed number of points in parallel primitive arrays of timestamps, x values and y
 * values, plus an optional meta value per point, and builds a new SeriesPoint each time a point is
 * read. Missing values are encoded as sentinels on the way in and decoded on the way out by the
 * four conversion helpers. Points can only be appended, read by index or iterator, and overwritten
 * in place; the search, bulk, insert-at, remove and sublist operations throw
 * UnsupportedOperationException, and clear empties the whole list.
 */
package de.selnenia.jfree.data;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A memory efficient (but restricted) {@link List} implementation. It uses a
 * long, double, and double array to store the underlying data, thus greatly
 * reducing memory use, while retaining a {@link List}-like interface.
 */
public final class SeriesPointList implements List<SeriesPoint> {
    /**
     * Cursor over the owning list's arrays that reads the list's current size on every call, so
     * points appended during iteration are visible; it cannot remove or insert.
     */
    private static class SeriesPointListIterator implements ListIterator<SeriesPoint> {
        private final SeriesPointList list;
        /**
         * Index of the point that the next call to next returns; previous returns the point just
         * before it.
         */
        private int position;
        /** The index of the element last returned by next or previous; set writes there. */
        private int lastReturned = -1;

        public SeriesPointListIterator(
                SeriesPointList list,
                int position) {
            this.list = list;
            // The start position is not range-checked here; a position at or past size simply
            // makes hasNext return false.
            this.position = position;
        }

        @Override
        public boolean hasNext() {
            if (this.position < this.list.size) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public SeriesPoint next() {
            if (this.position >= this.list.size) {
                throw new NoSuchElementException();
            }

            SeriesPoint point = new SeriesPoint(
                SeriesPointList.fromLong(this.list.timestamp[this.position]),
                SeriesPointList.fromDouble(this.list.xValue[this.position]),
                SeriesPointList.fromDouble(this.list.yValue[this.position]));
            // The index is recorded before the cursor advances, so set called after next writes to
            // the point just returned.
            this.lastReturned = this.position;
            this.position++;

            return point;
        }

        @Override
        public boolean hasPrevious() {
            if (this.position > 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public SeriesPoint previous() {
            if (this.position <= 0) {
                throw new NoSuchElementException();
            }

            int position = this.position - 1;
            SeriesPoint point = new SeriesPoint(
                SeriesPointList.fromLong(this.list.timestamp[position]),
                SeriesPointList.fromDouble(this.list.xValue[position]),
                SeriesPointList.fromDouble(this.list.yValue[position]));
            this.position = position;
            // previous moves the cursor back and marks that same index, so next and previous
            // around one cursor position return the same point.
            this.lastReturned = position;

            return point;
        }

        @Override
        public int nextIndex() {
            return this.position;
        }

        @Override
        public int previousIndex() {
            return this.position - 1;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(SeriesPoint e) {
            // Needs a prior next or previous, since lastReturned starts at -1. The meta value is
            // reset to NaN because a SeriesPoint carries none.
            this.list.timestamp[this.lastReturned] = SeriesPointList.toLong(e.getTimestamp());
            this.list.xValue[this.lastReturned] = SeriesPointList.toDouble(e.getXValue());
            this.list.yValue[this.lastReturned] = SeriesPointList.toDouble(e.getYValue());

            if (this.list.metaValue != null) {
                this.list.metaValue[this.lastReturned] = Double.NaN;
            }
        }

        @Override
        public void add(SeriesPoint e) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Number of points stored; it stays at most maxSize, and only the slots below it hold data.
     */
    private int size = 0;
    /**
     * Fixed capacity set in the constructor; the arrays never grow, so appending past it throws.
     */
    private final int maxSize;
    private long[] timestamp;
    private double[] xValue;
    private double[] yValue;
    /**
     * Stays null until a non-null meta value is added; until then getMetaValue returns NaN for
     * every index.
     */
    private double[] metaValue;

    public SeriesPointList(int maxSize) {
        this.maxSize = maxSize;
        this.timestamp = new long[maxSize];
        this.xValue = new double[maxSize];
        this.yValue = new double[maxSize];
        this.metaValue = null;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean isEmpty() {
        if (this.size == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean contains(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<SeriesPoint> iterator() {
        return new SeriesPointListIterator(this, 0);
    }

    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(SeriesPoint e) {
        // A full list throws IndexOutOfBoundsException instead of growing; a null point fails on
        // its first getter call with NullPointerException.
        if ((this.size + 1) > this.maxSize) {
            throw new IndexOutOfBoundsException();
        }

        this.timestamp[this.size] = SeriesPointList.toLong(e.getTimestamp());
        this.xValue[this.size] = SeriesPointList.toDouble(e.getXValue());
        this.yValue[this.size] = SeriesPointList.toDouble(e.getYValue());

        // Points added this way carry no meta value, so an existing meta array gets NaN at their
        // slot.
        if (this.metaValue != null) {
            this.metaValue[this.size] = Double.NaN;
        }

        this.size++;
        return true;
    }

    /**
     * Appends one point with a meta value; any argument may be null and is then stored as its
     * sentinel.
     */
    public boolean add(Long timestamp, Double xValue, Double yValue, Double metaValue) {
        if ((this.size + 1) > this.maxSize) {
            throw new IndexOutOfBoundsException();
        }

        this.timestamp[this.size] = SeriesPointList.toLong(timestamp);
        this.xValue[this.size] = SeriesPointList.toDouble(xValue);
        this.yValue[this.size] = SeriesPointList.toDouble(yValue);

        // The meta array is created lazily with the same capacity as the other arrays, NaN-filled
        // so the points added before it keep reading NaN.
        if (metaValue != null && this.metaValue == null) {
            this.metaValue = new double[this.timestamp.length];
            Arrays.fill(this.metaValue, Double.NaN);
        }

        // Example: three points added with a null meta value, then a fourth with 2.5, create the
        // array above; slot 3 holds 2.5 and slots 0 to 2 stay NaN. Once the array exists, a null
        // meta value is stored as NaN.
        if (this.metaValue != null) {
            this.metaValue[this.size] = SeriesPointList.toDouble(metaValue);
        }

        this.size++;
        return true;
    }

    /**
     * The index is checked only against the array length: without a meta array every index gives
     * NaN, and with one, a slot at or past size but within capacity also reads NaN.
     */
    public double getMetaValue(int index) {
        return this.metaValue == null ? Double.NaN : this.metaValue[index];
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends SeriesPoint> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, Collection<? extends SeriesPoint> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Fresh arrays replace the old ones and the meta array is dropped, so the next non-null
        // meta value starts a new NaN-filled array.
        this.timestamp = new long[this.maxSize];
        this.xValue = new double[this.maxSize];
        this.yValue = new double[this.maxSize];
        this.metaValue = null;
        this.size = 0;
    }

    @Override
    public SeriesPoint get(int index) {
        // Builds a new SeriesPoint from the three arrays on every call, so two reads of one index
        // return equal values but distinct objects; the meta value is not part of the result.
        if (index >= 0 && index < this.size && index < this.maxSize) {
            return new SeriesPoint(
                SeriesPointList.fromLong(this.timestamp[index]),
                SeriesPointList.fromDouble(this.xValue[index]),
                SeriesPointList.fromDouble(this.yValue[index]));
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public SeriesPoint set(int index, SeriesPoint e) {
        if (index >= 0 && index < this.size && index < this.maxSize) {
            // The old values are copied out before the arrays are overwritten, so the returned
            // point holds the replaced values.
            SeriesPoint oldElements = new SeriesPoint(
                SeriesPointList.fromLong(this.timestamp[index]),
                SeriesPointList.fromDouble(this.xValue[index]),
                SeriesPointList.fromDouble(this.yValue[index]));

            this.timestamp[index] = SeriesPointList.toLong(e.getTimestamp());
            this.xValue[index] = SeriesPointList.toDouble(e.getXValue());
            this.yValue[index] = SeriesPointList.toDouble(e.getYValue());

            // As with the iterator's set, the slot's meta value is reset to NaN.
            if (this.metaValue != null) {
                this.metaValue[index] = Double.NaN;
            }

            return oldElements;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void add(int index, SeriesPoint element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SeriesPoint remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int indexOf(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int lastIndexOf(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<SeriesPoint> listIterator() {
        return new SeriesPointListIterator(this, 0);
    }

    @Override
    public ListIterator<SeriesPoint> listIterator(int index) {
        return new SeriesPointListIterator(this, index);
    }

    @Override
    public List<SeriesPoint> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }

    /**
     * A stored timestamp of Long.MIN_VALUE reads back as null, even when it was given as a real
     * value.
     */
    private static Long fromLong(long l) {
        // null is represented by Long.MIN_VALUE
        if (l == Long.MIN_VALUE) {
            return null;
        }

        return l;
    }

    private static long toLong(Long l) {
        // null is represented by Long.MIN_VALUE
        if (l == null) {
            return Long.MIN_VALUE;
        }

        return l;
    }

    /**
     * Any non-finite value decodes to null: storing 1.5 reads back 1.5, but storing positive
     * infinity or NaN reads back null.
     */
    private static Double fromDouble(double d) {
        // null is represented by NaN or infinite values
        if (Double.isFinite(d)) {
            return d;
        }

        return null;
    }

    private static double toDouble(Double d) {
        // null is represented by NaN or infinite values
        if (d == null) {
            return Double.NaN;
        }

        return d;
    }
}
