/*
 * Text table cell that adds keyboard navigation while editing and commits the typed text when the
 * editor loses focus. A key filter handles Escape, Up, Down and Tab: Tab commits, moves the
 * selection to the neighbouring cell and starts editing it. A listener on the graphic property
 * tracks the text field currently shown for editing in `current`, which the key filter and
 * `cancelEdit` read. A null value from the converter makes `commitEdit` cancel, and a cancel while
 * the cell is unfocused but still editing commits instead.
 */
package de.syvalio.gui.fx;

import java.util.function.Consumer;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.input.KeyEvent;
import javafx.util.Callback;
import javafx.util.StringConverter;
import javafx.util.converter.DefaultStringConverter;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

public class CustomTextFieldTableCell<S, T> extends TextFieldTableCell<S, T> {
    private final static Logger logger = LoggerFactory.getLogger(CustomTextFieldTableCell.class);

    /**
     * Editor field last shown as this cell's graphic, paired with the focus listener attached to
     * it; null until a text field has first been shown.
     */
    TextFieldFocusListener current;
    public static <S> Callback<TableColumn<S, String>, TableCell<S, String>> forTableColumn() {
        return forTableColumn(new DefaultStringConverter());
    }

    /**
     * Every cell the returned factory creates shares the one given converter.
     */
    public static <S, T> Callback<TableColumn<S, T>, TableCell<S, T>> forTableColumn(final StringConverter<T> converter) {
        return list -> new CustomTextFieldTableCell<>(converter);
    }

    public CustomTextFieldTableCell() {
        this(null);
    }

    public CustomTextFieldTableCell(StringConverter<T> converter) {
        this(converter, null, null);
    }

    /**
     * The new-field hook receives each text field as it becomes the graphic; the old-field hook
     * receives the previously tracked field just before it is replaced.
     */
    protected CustomTextFieldTableCell(
            StringConverter<T> converter,
            @Nullable Consumer<TextField> newTextfieldHook,
            @Nullable Consumer<TextField> oldTextfieldHook
    ) {
        super(converter);
        addEventFilter(KeyEvent.KEY_PRESSED, event -> {
            logger
                    .atTrace()
                    .log("Cell event.getCode() = {}", event.getCode());

            TableView tableView = getTableView();
            TableView.TableViewSelectionModel selectionModel = tableView.getSelectionModel();
            // Without a key code or a selection model there is nothing to navigate, so the event
            // passes on untouched.
            if (event.getCode() == null || selectionModel == null) {
                return;
            }
            switch (event.getCode()) {
                case ESCAPE: {
                    // Resets the field to the current item's text before cancelling, so the typed
                    // text is dropped.
                    current.textField.setText(getConverter().toString(getItem()));
                    cancelAndUpdate();
                    event.consume();
                    break;

                }
                case UP: {
                    // Up and Down call the overridden `cancelEdit`, so the typed text may still be
                    // committed if the cell itself is not focused.
                    cancelEdit();
                    event.consume();
                    selectionModel.clearAndSelect(getIndex() - 1, getTableColumn());
                    break;

                }
                case DOWN: {
                    cancelEdit();
                    event.consume();
                    selectionModel.clearAndSelect(getIndex() + 1, getTableColumn());
                    break;

                }
                case TAB: {
                    commitEdit(getConverter().fromString(current.textField.getText()));
                    event.consume();

                    // With cell selection, Tab wraps across rows: with 3 visible columns, Tab from
                    // column 2 of row 4 selects row 5, column 0, and Shift+Tab from column 0 of
                    // row 4 selects row 3, column 2; at the first or last cell the selection is
                    // left as it is.
                    if (selectionModel.isCellSelectionEnabled()) {
                        int currentColumn = tableView.getVisibleLeafIndex(getTableColumn());
                        if (event.isShiftDown()) {
                            if (currentColumn > 0) {
                                selectionModel.clearAndSelect(getIndex(), tableView.getVisibleLeafColumn(currentColumn - 1));
                            } else if (getIndex() > 0) {
                                selectionModel.clearAndSelect(getIndex() - 1, tableView.getVisibleLeafColumn(tableView.getVisibleLeafColumns().size() - 1));
                            }
                        } else {
                            if (currentColumn + 1 < tableView.getVisibleLeafColumns().size()) {
                                selectionModel.clearAndSelect(getIndex(), tableView.getVisibleLeafColumn(currentColumn + 1));
                            } else if (getIndex() < tableView.getItems().size() - 1) {
                                selectionModel.clearAndSelect(getIndex() + 1, tableView.getVisibleLeafColumn(0));
                            }
                        }

                    } else {
                        selectionModel.clearAndSelect(event.isShiftDown() ? getIndex() - 1 : getIndex() + 1);
                    }

                    // Whatever cell ends up first in the selection is edited next; editing is
                    // deferred with `runLater` so it starts after the current key handling and
                    // commit have finished.
                    TablePosition<?, ?> pos = (TablePosition<?, ?>) selectionModel.getSelectedCells().get(0);
                    logger
                            .atTrace()
                            .log("trying to edit row {} and column {}", pos.getRow(), pos.getTableColumn());
                    Platform.runLater(() -> {
                        tableView.edit(pos.getRow(), pos.getTableColumn());
                    });
                    break;
                }
            }
        });

        graphicProperty().addListener(observable -> {
            Node graphic = getGraphic();
            Level LEVEL = Level.TRACE;
            if (graphic instanceof TextField textField) {
                ChangeListener<Boolean> focusListener = (value, oldValue, newValue) -> {
                    if (!newValue && isEditing()) {
                        logger.atLevel(LEVEL).log("commiting edit on focus lost");
                        commitEdit(getConverter().fromString(textField.getText()));
                    }
                };
                textField.focusedProperty().addListener(focusListener);

                // Only the first field seen skips the old-field hook; later fields first hand the
                // previous one to that hook.
                if (current == null) {
                    if (newTextfieldHook != null) {
                        newTextfieldHook.accept(textField);
                    }
                    logger.atLevel(LEVEL).log("setting current textfield");
                } else {
                    if (oldTextfieldHook != null) {
                        oldTextfieldHook.accept(current.textField);
                    }
                    if (newTextfieldHook != null) {
                        newTextfieldHook.accept(textField);
                    }
                    // Detaches the previous field's listener; if the same field object is shown
                    // again, this leaves exactly one focus listener on it.
                    current.textField.focusedProperty().removeListener(current.focusListener);
                    logger.atLevel(LEVEL).log("setting new textfield");
                }
                current = new TextFieldFocusListener(textField, focusListener);
            } else if (graphic == null) {
                logger.atLevel(LEVEL).log("graphic is null");
            }
        });
    }

    /**
     * Calls the superclass cancel directly, bypassing the override's commit-on-unfocused path,
     * then redraws the cell from its current item.
     */
    private void cancelAndUpdate() {
        logger
                .atTrace()
                .log("cancelEdit");
        super.cancelEdit();
        updateItem();
    }

    @Override
    public void commitEdit(T newValue) {
        // A null value, for example from a converter that yields null for the text, is treated as
        // a cancel rather than committed.
        if (newValue == null) {
            cancelAndUpdate();
        } else {
            super.commitEdit(newValue);
        }
    }

    @Override
    public void cancelEdit() {
        // Editing while the cell is not focused is treated like focus loss: the field text is
        // converted and committed instead of discarded.
        if (!isFocused() && isEditing() && current != null) {
            logger
                    .atTrace()
                    .log("commiting edit on focus lost (cancelEdit)");
            commitEdit(getConverter().fromString(current.textField.getText()));
        } else {
            cancelAndUpdate();
        }
    }

    protected void updateItem() {
        updateItem(getItem(), isEmpty());
    }

    record TextFieldFocusListener(TextField textField, ChangeListener<Boolean> focusListener) {
    }
}
