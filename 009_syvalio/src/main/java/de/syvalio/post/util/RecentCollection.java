package de.syvalio.post.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecentCollection<E> implements Iterable<E> {

    private static final int MAXIMUM = 10;

    /**
     * Access order means that adding an element already present moves it to the newest position
     * instead of duplicating it.
     */
    private final Collection<E> recent = Collections.newSetFromMap(new LinkedHashMap<E, Boolean>(16 * 2, .7f, true) {
        /**
         * true if this map should remove its eldest entry.
         *
         * @param eldest the least recently accessed entry
         * @return if the eldest entry should be removed.
         */
        @Override
        protected boolean removeEldestEntry(final Map.Entry<E, Boolean> eldest) {
            // Holds at most 10 elements; an eleventh add evicts the least recently added or
            // re-added one.
            return size() > MAXIMUM;
        }
    });

    public void add(E element) {
        recent.add(element);
    }

    public void clear() {
        recent.clear();
    }

    @Override
    public Iterator<E> iterator() {
        return new ReverseCollection<>(recent).iterator();
    }
}
