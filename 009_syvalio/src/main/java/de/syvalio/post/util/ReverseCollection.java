package de.syvalio.post.util;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A view of a collection that iterates it from its last element to its first.
 */
public class ReverseCollection<E> extends AbstractCollection<E> {

    private final Collection<E> collection;

    public ReverseCollection(Collection<E> collection) {
        this.collection = collection;
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(collection).reversed().iterator();
    }

    @Override
    public int size() {
        return collection.size();
    }
}
