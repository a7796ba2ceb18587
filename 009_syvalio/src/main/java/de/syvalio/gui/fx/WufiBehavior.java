/*
 * Static helpers that add arrow-key selection to choice and combo boxes through a key event filter
 * that changes the selection directly.
 */
package de.syvalio.gui.fx;

import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.SingleSelectionModel;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public final class WufiBehavior {
    private WufiBehavior() {}

    public static void navigable(ChoiceBox<?> choiceBox) {
        addNavigableBoxBehavior(choiceBox, choiceBox.getSelectionModel());
    }

    public static void navigable(ComboBox<?> comboBox) {
        // A TranslatedComboBox goes through the overload that adds the filter only when its flag
        // is set.
        if (comboBox instanceof TranslatedComboBox<?> translated) {
            navigable(translated, false);
        } else {
            addNavigableBoxBehavior(comboBox, comboBox.getSelectionModel());
        }
    }

    public static void navigable(TranslatedComboBox<?> comboBox) {
        navigable(comboBox, false);
    }

    static void navigable(TranslatedComboBox<?> comboBox, boolean enabled) {
        if (enabled) {
            addNavigableBoxBehavior(comboBox, comboBox.getSelectionModel());
        }
    }

    // arrow keys change the selection without opening the popup
    private static void addNavigableBoxBehavior(Node node, SingleSelectionModel<?> selectionModel) {
        // As a filter it sees key events before the control's own handlers, so consuming them
        // keeps the control from acting on them.
        node.addEventFilter(KeyEvent.ANY, event -> {
            EventType<? extends KeyEvent> eventType = event.getEventType();
            KeyCode code = event.getCode();
            selectionModel.getSelectedIndex();
            if (KeyCode.UP == code) {
                if (KeyEvent.KEY_PRESSED.getName().equals(eventType.getName())) {
                    selectionModel.selectPrevious();
                }
                // Released events are consumed too but move nothing, so one keystroke moves the
                // selection by one; typed events carry no key code and pass through.
                event.consume();
            } else if (KeyCode.DOWN == code) {
                if (KeyEvent.KEY_PRESSED.getName().equals(eventType.getName())) {
                    selectionModel.selectNext();
                }
                event.consume();
            }
        });

    }
}
