/*
 * A list cell that binds its text to the item's observable translation, plus a helper that
 * installs such cells in a combo box's dropdown and button.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.util.Callback;

public class TranslatedCell<T extends ObservableTranslatable> extends ListCell<T> {

	@Override
	protected void updateItem(T translatable, boolean empty) {
		// A bound text property cannot be set, so the binding from the previous item is removed
		// before the superclass or this method writes text.
		textProperty().unbind();

		super.updateItem(translatable, empty);

		if (empty || translatable == null) {
			setGraphic(null);
			setText(null);
		} else {
			setText(null);
			textProperty().bind(translatable.observableTranslation());
		}
	}

	public static <V extends ObservableTranslatable> Callback<ListView<V>, ListCell<V>> newCellFactory() {
		return (listView) -> {
			return new TranslatedCell<>();
		};
	}

	public static <V extends ObservableTranslatable> void translateCellAndButtonFactory(ComboBox<V> comboBox) {
		comboBox.setCellFactory(newCellFactory());
		// The subscriber runs at once and on every factory change, so the button cell always comes
		// from the current factory.
		comboBox.cellFactoryProperty().subscribe(
			callback ->
				comboBox.setButtonCell(
					callback.call(null)
				)
		);
	}

}
