package de.syvalio.post.gui.util;

import java.util.function.Consumer;

import javax.swing.ButtonGroup;

/**
 * Radio button which describes itself
 *
 * @param <T> type which provides its own description
 */
public class SelectedRadioButton<T extends HasDescription> extends SelectedTranslatedRadioButton<T> {

	/**
	 * The label comes from the item's own describe() and is set once, with no relabelling on later
	 * changes.
	 */
	public SelectedRadioButton(T itemType, ButtonGroup buttonGroup, Consumer<T> onAction) {
		super(itemType, HasDescription::describe, buttonGroup, onAction);
	}
}
