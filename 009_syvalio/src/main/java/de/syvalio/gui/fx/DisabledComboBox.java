package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;
import javafx.scene.control.SingleSelectionModel;
import javafx.scene.control.cell.ComboBoxListCell;

import org.jetbrains.annotations.Nullable;

/**
 * ComboBox whose disabled items are greyed out in the popup and cannot be selected. An item is
 * disabled by the predicate if one is set, otherwise by the disabledItems list.
 */
public class DisabledComboBox<T> extends ComboBox<T> {

    /**
     * Replacing this list or changing its content reselects and relayouts; it is consulted only
     * while no predicate is set.
     */
    private final ListProperty<T> disabledItems = new SimpleListProperty<>(this, "disabledItems", FXCollections.observableArrayList());

    @Nullable
    private Predicate<T> disabledPredicate;

    public DisabledComboBox() {
        init();
    }

    public DisabledComboBox(ObservableList<T> items) {
        super(items);
        init();
    }

    /**
     * Set a predicate, that will be called to determine whether an item is enabled or disabled
     *
     * @param disabledPredicate the new predicate or null, if the disabled items list should be used instead
     */
    public void setDisabledItemPredicate(@Nullable Predicate<T> disabledPredicate) {
        this.disabledPredicate = disabledPredicate;
        // Unlike a change to the disabled items list, this does not reselect.
        requestLayout();
    }

    public void setDisabledItems(ObservableList<T> disabledItems) {
        this.disabledItems.set(disabledItems);
    }

    public ListProperty<T> disabledItemsProperty() {
        return disabledItems;
    }

    /**
     * Check whether an item is disabled. If a predicate is set, then the predicate is preferred. Else {@link #disabledItems} is used.
     *
     * @param item the item to check
     * @return whether the item is disabled
     */
    private boolean isDisabled(T item) {
        // A null item never reaches the predicate. It counts as disabled only if the list contains
        // null.
        return item != null && disabledPredicate != null ? disabledPredicate.test(item) : this.disabledItems.contains(item);
    }

    private void init() {
        // as the disabled items have changed, we have to reselect.
        disabledItems.addListener((ListChangeListener<? super T>) c -> {
            reselectItems();
            requestLayout();
        });
        // The model asks isDisabled on every select call, so later changes to the predicate or
        // list take effect without a new model.
        setSelectionModel(new DisabledSelectionModel<>(this::isDisabled, this::getItems));
        // the button cell is created by the current cell factory
        super.cellFactoryProperty().addListener((obs, old, value) -> {
            javafx.scene.control.ListCell<T> cell = value.call(null);
            setButtonCell(Objects.requireNonNullElse(cell, null));
        });
        // Every popup cell consults the same isDisabled check.
        setCellFactory(value -> new ListCell<>(this::isDisabled));
    }

    /**
     * As we changed the disabled items, we should reselect the items such that disabled items aren't selected.
     */
    private void reselectItems() {
        // The old item stays selected if it is still enabled. Otherwise the selection moves to the
        // last enabled item. With no selection, nothing changes.
        Object item = getSelectionModel().getSelectedItem();
        if (item != null && isDisabled((T) item)) {
            for (int i = getItems().size() - 1; i >= 0; i--) {
                if (!isDisabled(getItems().get(i))) {
                    getSelectionModel().select(getItems().get(i));
                    break;
                }
            }
        }


    }

    /**
     * Single selection model that refuses disabled items. Items come from a supplier, so it always
     * sees the combo box's current list.
     */
    public static class DisabledSelectionModel<V> extends SingleSelectionModel<V> {

        private final Predicate<? super V> disabledPredicate;
        private final Supplier<ObservableList<V>> itemSupplier;

        public DisabledSelectionModel(Predicate<? super V> disabledPredicate, Supplier<ObservableList<V>> itemSupplier) {
            this.disabledPredicate = disabledPredicate;
            this.itemSupplier = itemSupplier;
        }

        private ObservableList<V> getItems() {
            return this.itemSupplier.get();
        }

        private boolean isDisabled(V item) {
            return this.disabledPredicate.test(item);
        }

        @Override
        public void select(V item) {
            // A disabled item leaves the selection unchanged rather than clearing it.
            if (isDisabled(item)) {
                return;
            }
            super.select(item);
        }

        @Override
        public void select(int index) {
            // -1 clears the selection. Other out-of-range indices and disabled items leave it
            // unchanged.
            if (index == -1) {
                clearSelection();
                return;
            }
            int itemCount = getItemCount();
            if (index >= 0 && index < itemCount) {
                if (isDisabled(getModelItem(index))) {
                    return;
                }
                super.select(index);
            }
        }

        @Override
        public void selectPrevious() {
            int indexBefore = getSelectedIndex();
            if (indexBefore == 0) {
                return;
            }
            super.selectPrevious();
            // super goes through select(int), which ignores a disabled neighbour, so an unchanged
            // index means the search must continue. With A, B (disabled), C and C selected, it
            // reaches A.
            if (getSelectedIndex() == indexBefore) {
                selectEnabledIndex(indexBefore, false);
            }
        }

        @Override
        public void selectNext() {
            int indexBefore = getSelectedIndex();
            super.selectNext();
            if (getSelectedIndex() == indexBefore) {
                selectEnabledIndex(indexBefore, true);
            }
        }

        /**
         * Starting at -1 makes the search begin at index 0; selectLast starts at the item count so
         * it begins at the last index.
         */
        public void selectFirst() {
            selectEnabledIndex(-1, true);
        }

        public void selectLast() {
            selectEnabledIndex(getItemCount(), false);
        }

        // selects the nearest enabled item after (or before) startIndex, excluding startIndex itself
        private void selectEnabledIndex(int startIndex, boolean upwards) {
            // The start index itself is skipped. If nothing in that direction is enabled, the
            // selection is unchanged.
            startIndex += upwards ? 1 : -1;
            if (upwards) {
                for (int i = startIndex, max = getItemCount(); i < max; i++) {
                    V modelItem = getModelItem(i);
                    if (!isDisabled(modelItem)) {
                        this.select(i);
                        return;
                    }
                }
            } else {
                for (int i = startIndex; i >= 0; i--) {
                    V modelItem = getModelItem(i);
                    if (!isDisabled(modelItem)) {
                        this.select(i);
                        return;
                    }
                }
            }
        }

        /**
         * Returns null for a missing list or an out-of-range index instead of throwing.
         */
        protected V getModelItem(int index) {
            final ObservableList<V> items = getItems();
            if (items == null) {
                return null;
            }
            if (index < 0 || index >= items.size()) {
                return null;
            }
            return items.get(index);
        }

        protected int getItemCount() {
            final ObservableList<V> items = getItems();
            return items == null ? 0 : items.size();
        }
    }

    public static class ListCell<V> extends ComboBoxListCell<V> {
        private final Predicate<V> disabledPredicate;

        public ListCell(Predicate<V> disabledPredicate) {
            this.disabledPredicate = disabledPredicate;
        }

        @Override
        public void updateItem(V item, boolean empty) {
            // release the binding of a previously shown item
            this.textProperty().unbind();
            // super.updateItem sets the text, which JavaFX refuses while the property is bound.
            super.updateItem(item, empty);
            if (item != null) {
                boolean disabled = this.disabledPredicate.test(item);
                if (disabled) {
                    this.setStyle("-fx-opacity: 0.4");
                } else {
                    this.setStyle("-fx-opacity: 1.0");
                }
                // Disabling the cell, not only dimming it, stops it from being clicked.
                setDisable(disabled);
                // Translatable items show their live translation instead of the converter's text.
                if (item instanceof ObservableTranslatable translatable) {
                    this.textProperty().bind(translatable.observableTranslation());
                }
            }
        }
    }
}
