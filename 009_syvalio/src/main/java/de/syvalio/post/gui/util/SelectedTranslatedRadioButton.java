/*
 * A radio button whose label comes from a given function applied to its item. It joins the given
 * group and passes the item to a callback when clicked. The second constructor also recomputes the
 * label whenever an observed JavaFX value changes.
 */
package de.syvalio.post.gui.util;

import java.util.function.Consumer;
import java.util.function.Function;

import javafx.beans.value.ObservableValue;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Radio button which describes itself
 *
 * @param <T> the Type to describe anyhow
 */
public class SelectedTranslatedRadioButton<T> extends JRadioButton {

	public SelectedTranslatedRadioButton(T itemType, Function<T, String> descr, ButtonGroup buttonGroup, Consumer<T> onAction) {
		super(descr.apply(itemType));
		buttonGroup.add(this);
		addActionListener(e -> onAction.accept(itemType));
	}

	public SelectedTranslatedRadioButton(T itemType, Function<T, String> descr, ButtonGroup buttonGroup, Consumer<T> onAction,
			ObservableValue<?> mapDeckChanged) {
		this(itemType, descr, buttonGroup, onAction);
		// The label is rebuilt on every change; the old and new values are ignored.
		mapDeckChanged.addListener((e, o, n) -> setText(descr.apply(itemType)));
	}
}
