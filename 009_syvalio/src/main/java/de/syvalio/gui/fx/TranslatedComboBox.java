/*
 * A combo box that shows each item's bound translation in both its list and its button cell; both
 * constructors share the same setup.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;

import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

public class TranslatedComboBox<T extends ObservableTranslatable> extends ComboBox<T> {

	public TranslatedComboBox() {
		init();
	}

	public TranslatedComboBox(ObservableList<T> objects) {
		super(objects);
		init();
	}

	private void init() {
		TranslatedCell.translateCellAndButtonFactory(this);
		WufiBehavior.navigable(this, true);
	}

}
