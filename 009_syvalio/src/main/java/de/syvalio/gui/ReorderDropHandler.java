/*
 * Reorders the items of a JList by drag and drop. create builds a delegate around the list and
 * passes its copy and delete methods to IndexTransferHandler as callbacks, with MOVE as the
 * action. copy inserts the chosen elements at the drop index and selects them, and delete removes
 * elements by index.
 */
package de.syvalio.gui;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.TransferHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReorderDropHandler<T> {

  private static final Logger logger = LoggerFactory.getLogger(ReorderDropHandler.class);
  private static final long serialVersionUID = -5792214711329190859L;
  private final DefaultListModel<T> model;
  private final JList<T> list;

  private ReorderDropHandler(final JList<T> list) {
    this.list = list;
    final ListModel<T> model = list.getModel();
    // Only a DefaultListModel offers the add and remove calls used below, so any other model is
    // rejected at construction.
    if (model instanceof DefaultListModel<T>) {
      this.model = (DefaultListModel<T>) model;
    } else {
      throw new IllegalArgumentException("the list model must be a DefaultListModel");
    }
  }

  private void delete(final int[] selectedIndices) {
    // Walking from the last index down keeps earlier indices valid: for [1, 3], removing 3 first
    // leaves 1 in place, whereas removing 1 first would shift the old element 3 to 2.
    for (int i = selectedIndices.length - 1; i >= 0; i--) {
      logger.debug("removing element at {}", selectedIndices[i]);
      this.model.remove(selectedIndices[i]);
    }
  }

  private void copy(@SuppressWarnings("TypeMayBeWeakened") final int[] selectedIndices, final int dropTargetIndex) {
    //collect the elements first, as inserting them shifts the indices.
    final List<T> elements = Arrays.stream(selectedIndices)
        .mapToObj(this.model::getElementAt)
        .collect(Collectors.toList());
    int i = dropTargetIndex;
    for (final T e : elements) {
      logger.debug("copying element {} into {}", e.toString(), i);
      this.model.add(i, e);
      i++;
    }
    // Selects the inserted block: dropping two elements at 4 leaves i at 6 and selects 4 and 5.
    this.list.setSelectedIndices(IntStream.range(dropTargetIndex, i).toArray());
  }

  public static <T> TransferHandler create(JList<T> list) {
    final ReorderDropHandler<T> delegate = new ReorderDropHandler<T>(list);
    return IndexTransferHandler.create(delegate::copy, delegate::delete, TransferHandler.MOVE);
  }

}
