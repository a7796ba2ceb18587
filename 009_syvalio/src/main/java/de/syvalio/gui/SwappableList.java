package de.syvalio.gui;

import java.util.Vector;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Extends a {@link JList} by the Swappable mechanism.
 * Swapping only works with a {@link DefaultListModel}, which can be given to a constructor
 * or set with {@link #setModel(ListModel)}.
 *
 * @param <E> element type
 */
public class SwappableList<E> extends JList<E> implements Swappable<E> {

  private static final Function<Integer, Integer> increment = (value) -> value + 1;
  private static final Function<Integer, Integer> decrement = (value) -> value - 1;

  public final Predicate<Integer> lowestValidIndex = (item) -> item >= 0;
  /**
   * Reads the model size on every test, so it follows later changes to the model.
   */
  public final Predicate<Integer> greatestValidIndex = (item) -> item < getModel().getSize();
  public final Predicate<Integer> validIndex = lowestValidIndex.and(greatestValidIndex);

  /**
   * True when index + 1 is still inside the model. With 5 elements, index 3 gives true and index 4
   * gives false.
   */
  public final Predicate<Integer> canIncrement = (index) -> validIndex.test(increment.apply(index));
  public final Predicate<Integer> canDecrement = (index) -> validIndex.test(decrement.apply(index));

  public SwappableList(DefaultListModel<E> model) {
    super(model);
  }

  /**
   * Creates a Swappable list with a {@link DefaultListModel}.
   */
  public SwappableList(E[] initialItems) {
    super(new MyModel<>(initialItems));
  }

  /**
   * Creates a Swappable list with a {@link DefaultListModel}.
   */
  public SwappableList(Vector<? extends E> listData) {
    super(new MyModel<>(listData));
  }

  /**
   * Creates a Swappable list with the default model of {@link JList}.
   */
  public SwappableList() {}

  /**
   * Swapping removes and inserts elements, so only a DefaultListModel is accepted.
   */
  @Override
  public void setModel(ListModel<E> model) {
    if (model instanceof DefaultListModel) {
      super.setModel(model);
    } else {
      throw new IllegalArgumentException("model must be a DefaultListModel");
    }
  }

  /**
   * Moves the selected elements to the index computed by {@code consumer}.
   */
  public void swap(Function<Integer, Integer> consumer) {
    // With no selection both indices are -1. The single-element path then finds them invalid and
    // does nothing.
    swap(getMinSelectionIndex(), getMaxSelectionIndex(), consumer);
  }

  /**
   * Moves a contiguous block by relocating the one neighbouring element to the other end. For [a b
   * c d e f] with c..e selected, moving up removes b and inserts it at 4, and the block ends up at
   * 1..3. Moving down removes f and inserts it at 2, and the block ends up at 3..5. Like the
   * single-element swap, nothing happens when the block would leave the model.
   */
  private void swap(int rangeStartIndex, int rangeEndIndex,
      Function<Integer, Integer> consumer) {
    // A single selected element is exchanged with its neighbour instead.
    if (rangeStartIndex == rangeEndIndex) {
      swap(rangeStartIndex, consumer);
      return;
    }
    int first = consumer.apply(rangeStartIndex);
    int last = consumer.apply(rangeEndIndex);
    if (!validIndex.test(first) || !validIndex.test(last)) return;
    int getIndex, setIndex;
    if (first < rangeStartIndex) {
      setIndex = rangeEndIndex;
      getIndex = first;
    } else {
      setIndex = rangeStartIndex;
      getIndex = last;
    }
    if (getModel() instanceof DefaultListModel<E> model) {
      model.insertElementAt(model.remove(getIndex), setIndex);
    }
    setSelectedIndices(IntStream.rangeClosed(first, last).toArray());
  }

  public void swap(int selectedIndex,
      Function<Integer, Integer> modifier) {
    final Integer index = modifier.apply(selectedIndex);
    // Both indices must lie inside the model, otherwise nothing happens.
    if (validIndex.test(selectedIndex) && validIndex.test(index))
      swap(getModel().getElementAt(selectedIndex), getModel().getElementAt(index));
  }

  @Override
  public void swap(E first, E second) {
    if (getModel() instanceof DefaultListModel<E> model) {
      // indexOf() finds the first equal element, so with duplicate elements the first occurrences
      // are exchanged.
      final int firstIndex = model.indexOf(first);
      final int secondIndex = model.indexOf(second);
      model.setElementAt(second, firstIndex);
      model.setElementAt(first, secondIndex);
      // The selection follows the first element to its new position.
      setSelectedIndex(secondIndex);
    }
  }

  private static class MyModel<E> extends DefaultListModel<E> {

    public MyModel() {

    }

    public MyModel(E[] initialItems) {
      for (E item : initialItems) {
        addElement(item);
      }
    }

    public MyModel(Iterable<? extends E> iterable) {
      iterable.forEach(this::addElement);
    }

  }

}
