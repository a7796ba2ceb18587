package de.syvalio.api.interfaces;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

/**
 * Mirrors the method set of java.util.List without extending it, so an IList cannot be passed
 * where a List or Collection is expected.
 */
public interface IList<T> {

    int size();

    boolean isEmpty();

    /**
     * Checks whether the item element is in the list.
     * @param element The object to be checked
     * @return true if the element is in the list, false otherwise
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    boolean contains(Object element);

    /**
     * Returns an iterator to iterate over each element in the list.
     * @return an iterator over the elements of type T
     */
    @NotNull
    Iterator<T> iterator();

    /**
     * Returns an array containing the elements of the IList.
     *
     * @return an array containing the elements of the IList
     */
    @NotNull
    Object[] toArray();

    /**
     * Returns an array containing the elements of the IList.
     *
     * @param array the array into which the elements of the IList are to be stored,
     *              if it is big enough; otherwise, a new array of the same runtime type is allocated for this purpose.
     * @param <S>   the runtime type of the array
     * @return an array containing the elements of the IList
     * @throws NullPointerException if the specified array is null
     */
    @NotNull
    <S> S[] toArray(@NotNull S[] array);

    /**
     * Adds an element to the list.
     * @param element The element to be added to the list.
     * @return true if the element was successfully added to the list, false otherwise.
     */
    boolean add(T element);

    /**
     * Removes the specified object from the IList if it is present.
     *
     * @param element The object to remove from the list.
     * @return true if the object was removed from the list, false otherwise.
     */
    boolean remove(Object element);

    /**
     * Checks whether the current list contains all the elements of the specified collection.
     *
     * @param collection The collection whose elements to be checked against the elements in the current list.
     * @return true if the current list contains all the elements of the specified collection, false otherwise.
     */
    boolean containsAll(@NotNull Collection<?> collection);

    /**
     * Adds all elements from the specified collection to the IList.
     *
     * @param collection the collection containing elements that should be added to the IList
     * @return true if any elements were added to the IList, false otherwise
     */
    boolean addAll(@NotNull Collection<? extends T> collection);

    /**
     * Adds all elements from the specified collection to the list at the given index.
     *
     * @param index the index at which to insert the elements
     * @param collection the collection containing the elements to be added
     * @return true if the list was changed as a result of the insertion, false otherwise
     */
    boolean addAll(int index, @NotNull Collection<? extends T> collection);

    /**
     * Removes all elements from the collection that are also contained in the specified collection.
     *
     * @param collection The collection of elements to be removed from the current collection.
     * @return true if the current collection was modified as a result of the call, otherwise false.
     */
    boolean removeAll(@NotNull Collection<?> collection);

    /**
     * Removes all elements from the list.
     */
    void clear();

    /**
     * Retrieves the element at the specified index from the list.
     * @param index The index of the element to retrieve.
     * @return The element at the specified index.
     */
    T get(int index);

    /**
     * Replaces the element used at the specified position with the given element.
     *
     * @param index   the index of the element to be replaced
     * @param element the new element to be stored at the specified position
     * @return the previous element at the specified position
     */
    T set(int index, T element);

    /**
     * Unlike add(T), this insert returns no result.
     */
    void add(int index, T element);

    /**
     * Removes the element at the specified index from the list and returns it.
     *
     * @param index the index of the element to be removed
     * @return the element that was removed from the list
     */
    T remove(int index);

    /**
     * Returns the index of the specified element in the list, or -1 if the element is not found.
     *
     * @param element The element to search for in the list.
     * @return The index of the element if found; otherwise, -1.
     */
    int indexOf(Object element);

    /**
     * Returns the last index of a specified element in the list.
     *
     * @param element the element to search for in the list
     * @return the last index of the specified element, or -1 if the element is not found
     */
    int lastIndexOf(Object element);

    @NotNull
    ListIterator<T> listIterator();

    /**
     * index is the start position of the iterator and must be a valid position in the list.
     */
    @NotNull
    ListIterator<T> listIterator(int index);

    /**
     * Returns a sublist of the elements in this IList, from index fromIndex (inclusive) to index toIndex (exclusive).
     * The returned sublist is backed by this list, so non-structural changes in the returned
     * list are reflected in this list, and vice-versa.
     *
     * @param fromIndex the start index (inclusive)
     * @param toIndex   the end index (exclusive)
     * @return a sublist of the elements in this IList, from index fromIndex (inclusive) to index toIndex (exclusive)
     * @throws IndexOutOfBoundsException if fromIndex < 0 or toIndex > size or fromIndex > toIndex
     * @throws IllegalArgumentException  if fromIndex > toIndex
     */
    @NotNull
    List<T> subList(int fromIndex, int toIndex);

    boolean retainAll(Collection<?> c);
}
