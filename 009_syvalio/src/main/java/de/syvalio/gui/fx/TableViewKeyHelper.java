/*
 * Keyboard handling for an editable table, driven by calling `onKeyReleased` with key-release
 * events. Tab releases move editing to a cell; with the modifier held, or while the list is empty,
 * the configurable key predicates insert, remove or duplicate entries. All additions go through
 * `addElement`, which appends to the list, selects the new entry and starts editing its first
 * editable column. The list changed may be the table's own items or another list given to the
 * constructor.
 */
package de.syvalio.gui.fx;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumnBase;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableViewKeyHelper<T> {
    private final static Logger logger = LoggerFactory.getLogger(TableViewKeyHelper.class);

    /**
     * Default keys: D duplicates, Insert adds, Delete or Backspace removes, and Control is the
     * modifier.
     */
    private static final Predicate<KeyCode> DEFAULT_DUPLICATE_PREDICATE = KeyCode.D::equals;
    private static final Predicate<KeyCode> DEFAULT_INSERT_PREDICATE = KeyCode.INSERT::equals;
    private static final Predicate<KeyCode> DEFAULT_REMOVE_PREDICATE = k -> KeyCode.DELETE.equals(k) || KeyCode.BACK_SPACE.equals(k);
    private static final Predicate<KeyEvent> DEFAULT_MODIFIER = KeyEvent::isControlDown;

    private final TableView<T> tableView;
    private final Supplier<T> valueSupplier;
    private final Function<T, T> duplicate;
    private final Predicate<T> shouldDelete;
    private final ObservableValue<Integer> lastEditingColumn;
    /**
     * List that entries are added to and removed from; defaults to the table's items.
     */
    private final List<T> items;

    private Predicate<KeyEvent> modifier = DEFAULT_MODIFIER;
    private Predicate<KeyCode> duplicatePredicate = DEFAULT_DUPLICATE_PREDICATE;
    private Predicate<KeyCode> insertPredicate = DEFAULT_INSERT_PREDICATE;
    private Predicate<KeyCode> removePredicate = DEFAULT_REMOVE_PREDICATE;


    public TableViewKeyHelper(TableView<T> tableView, Supplier<T> valueSupplier, Function<T, T> duplicate, Predicate<T> shouldDelete) {
        this(tableView, valueSupplier, duplicate, shouldDelete, tableView.getItems());
    }

    public TableViewKeyHelper(
            TableView<T> tableView,
            Supplier<T> valueSupplier,
            Function<T, T> duplicate,
            Predicate<T> shouldDelete,
            List<T> models
    ) {
        this.tableView = tableView;
        this.valueSupplier = valueSupplier;
        this.duplicate = duplicate;
        this.shouldDelete = shouldDelete;
        this.items = models;
        // Column index of the cell being edited, or -1 while no cell is editing.
        this.lastEditingColumn = tableView
                .editingCellProperty()
                .map(TablePosition::getColumn)
                .orElse(-1);
    }

    public void onKeyReleased(KeyEvent event) {
        KeyCode code = event.getCode();

        // Only Tab is handled in this branch, entered without the modifier on a non-empty list or
        // for any consumed event. Example: Insert alone on a non-empty list does nothing, but on
        // an empty list it adds an entry.
        if ((!modifier.test(event) && !items.isEmpty()) || event.isConsumed()) {
            if (KeyCode.TAB.equals(code)) {
                int increment = 0;

                // Without a selected cell there is no position to move from.
                var selectedCells = tableView.getSelectionModel().getSelectedCells();
                if (selectedCells.isEmpty()) {
                    return;
                }
                var position = selectedCells.getFirst();
                logger
                        .atTrace()
                        .addArgument(position::getRow)
                        .addArgument(position::getColumn)
                        .log("selection is row: {}, column: {}");
                var columns = tableView.getColumns();
                int indexColumn = position.getColumn();

                // Shift+Tab keeps the row and column, so editing goes to the selected cell itself.
                if (event.isShiftDown()) {
                    // ignore
                } else {
                    // tabbing out of the last column continues in the first column of the next row
                    int maxColumn = columns.size() - 1;
                    // Example: with 4 columns, column 3 being both the selected and the last
                    // edited column wraps to column 0 of the next row.
                    if (indexColumn == maxColumn && maxColumn == lastEditingColumn.getValue()) {
                        indexColumn = 0;
                        increment = 1;
                    }
                }

                var newLine = position.getRow() + increment;
                // One past the last row appends a new entry instead: Tab from the last column of
                // row 4 in a 5-item list gives row 5 and calls `addEntry`.
                if (newLine == items.size()) {
                    addEntry();
                } else {
                    tableView.edit(newLine, columns.get(indexColumn));
                }
            }
        } else if (insertPredicate.test(code)) {
            addEntry();
        } else if (removePredicate.test(code)) {
            removeEntry();
        } else if (duplicatePredicate.test(code)) {
            duplicateSelectedEntries();
        }
    }

    public void addEntry() {
        addElement(valueSupplier.get());
    }

    public void removeEntry() {
        T item = tableView.getSelectionModel().getSelectedItem();
        // The selected item, which is null when nothing is selected, is passed to `shouldDelete`
        // unchecked.
        if (shouldDelete.test(item)) {
            this.items.remove(item);
        }
    }

    public void duplicateSelectedEntries() {
        this
                .tableView
                .getSelectionModel()
                .getSelectedItems()
                .stream()
                .map(duplicate)
                .toList()
                .forEach(this::addElement);
    }

    public void addElement(T element) {
        this.items.add(element);
        final TableView.TableViewSelectionModel<T> selectionModel = tableView.getSelectionModel();
        // Selects by value, and the edit then targets the selected index in the first editable
        // column; without an editable column nothing starts editing.
        selectionModel.select(element);
        tableView
                .getColumns()
                .stream()
                .filter(TableColumnBase::isEditable)
                .findFirst()
                .ifPresent(column -> tableView.edit(selectionModel.getSelectedIndex(), column));
    }

    /**
     * Passing null here, or to the other setters below, restores the default.
     */
    public void setDuplicatePredicate(@Nullable Predicate<KeyCode> duplicatePredicate) {
        this.duplicatePredicate = Objects.requireNonNullElse(duplicatePredicate, DEFAULT_DUPLICATE_PREDICATE);
    }

    public void setInsertPredicate(@Nullable Predicate<KeyCode> insertPredicate) {
        this.insertPredicate = Objects.requireNonNullElse(insertPredicate, DEFAULT_INSERT_PREDICATE);
    }

    public void setRemovePredicate(@Nullable Predicate<KeyCode> removePredicate) {
        this.removePredicate = Objects.requireNonNullElse(removePredicate, DEFAULT_REMOVE_PREDICATE);
    }

    public void setModifier(@Nullable Predicate<KeyEvent> modifier) {
        this.modifier = Objects.requireNonNullElse(modifier, DEFAULT_MODIFIER);
    }
}
