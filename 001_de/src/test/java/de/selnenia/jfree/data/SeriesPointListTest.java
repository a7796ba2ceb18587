/*
 * Tests that a SeriesPointList's list iterator writes the right slot, and what getMetaValue
 * returns for points added without a meta value.
 */
package de.selnenia.jfree.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ListIterator;

import org.junit.jupiter.api.Test;

class SeriesPointListTest {

    @Test
    void iteratorSetWritesTheElementLastReturned() {
        SeriesPointList list = new SeriesPointList(3);
        list.add(new SeriesPoint(1L, 0.0, 10.0));
        list.add(new SeriesPoint(2L, 1.0, 11.0));
        list.add(new SeriesPoint(3L, 2.0, 12.0));

        ListIterator<SeriesPoint> it = list.listIterator();
        it.next();
        it.next();
        // After two next() calls, the last element returned is index 1, so only that slot changes
        // and index 2 keeps 12.0.
        it.set(new SeriesPoint(null, 5.0, 50.0));
        assertEquals(50.0, list.get(1).getYValue());
        assertEquals(null, list.get(1).getTimestamp());
        assertEquals(12.0, list.get(2).getYValue());

        // After two previous() calls, the last element returned is index 0, so set now writes the
        // first slot.
        it.previous();
        it.previous();
        it.set(new SeriesPoint(7L, 6.0, 60.0));
        assertEquals(60.0, list.get(0).getYValue());
        assertEquals(50.0, list.get(1).getYValue());
    }

    @Test
    void pointsAddedBeforeTheFirstMetaValueReadNaN() {
        SeriesPointList list = new SeriesPointList(3);
        // This point carries no meta value and the next one carries 9.5, so index 0 must read NaN
        // rather than a default.
        list.add(new SeriesPoint(1.0, 2.0));
        list.add(5L, 3.0, 4.0, 9.5);
        assertEquals(Double.NaN, list.getMetaValue(0));
        assertEquals(9.5, list.getMetaValue(1));
    }
}
