/*
 * A label whose text comes from a translatable, with an optional trailing colon. The text is
 * recomputed when the colon flag, the translatable, the translator's unit or locale, or an
 * observable translatable's own translation changes. New values reach the text only through
 * _setText; any other text change is logged and reverted to the binding's value.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.TranslatedSymbol;
import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Objects;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.control.Label;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TranslatedLabel extends Label implements Translatable, HasTextProperty {

	private static final Logger logger = LoggerFactory.getLogger(TranslatedLabel.class);

	static final String COLON = ":";

	private final BooleanProperty colon = new SimpleBooleanProperty(this, "colon");

	private final ObjectProperty<Translatable> translatable = new SimpleObjectProperty<>(this, "translatable");

	/**
	 * Any change in these dependencies invalidates the binding, and _translate computes the new
	 * text.
	 */
	private final StringBinding translationBinding = Bindings.createStringBinding(
		this::_translate,
		colon, translatable, Translator.unitProperty(), Translator.localeProperty()
	);
	/**
	 * Kept in a field so the same listener instance can be removed from the previous translatable.
	 */
	private final ChangeListener<String> invalidateBinding = (observable, oldValue, newValue) -> translationBinding
		.invalidate();

	/**
	 * True only while _setText runs, so that the text guard lets that write through.
	 */
	private boolean allowTextChange;

	private String _translate() {
		String translation = Translator.translate(translatable.get());
		// add a colon as a suffix if it should be displayed and is not already there
		if (translation != null && translation.lastIndexOf(COLON) != translation.length() - 1) {
			// With the colon flag set, "Name" becomes "Name:", while "Name:" is returned
			// unchanged, so the colon is never doubled.
			return translation + (colon.get() ? COLON : "");
		} else {
			return translation;
		}
	}

	private void initialize(Translatable translatable) {
		// The bidirectional binding keeps this label's colon flag and the symbol's colon flag in
		// step.
		if (translatable instanceof TranslatedSymbol symbol) {
			colon.bindBidirectional(symbol.colonProperty());
		}
		// Attaching a change listener makes the binding recompute after each invalidation, which
		// pushes the new text at once.
		translationBinding.addListener((observable, oldValue, newValue) -> _setText(newValue));
		this.translatable.addListener((observable, oldTranslatable, newTranslatable) -> {
			if (oldTranslatable != null || newTranslatable != null) {
				translationBinding.invalidate();
			}
			// Moves the shared invalidation listener from the old observable translation to the
			// new one.
			if (oldTranslatable instanceof ObservableTranslatable translatable1) {
				translatable1.observableTranslation().removeListener(invalidateBinding);
			}
			if (newTranslatable instanceof ObservableTranslatable translatable1) {
				translatable1.observableTranslation().addListener(invalidateBinding);
			}
		});
		// Called after the listeners are registered, so the change from null to the given
		// translatable triggers them and sets the first text.
		setTranslatable(translatable);

		textProperty().addListener((observable, oldText, newText) -> {
			if (!allowTextChange) {
				String translation = translationBinding.get();
				if (!Objects.equals(translation, newText)) {
					logger.warn("{}: avoid changing text from `{}` to `{}`", getId(), translation, newText);
					// This setText triggers the listener again, but the text then equals the
					// translation, so the recursion stops.
					setText(translation);
				}
			}
		});
	}

	protected void _setText(String text) {
		allowTextChange = true;
		try {
			setText(text);
		} finally {
			allowTextChange = false;
		}
	}

	public TranslatedLabel() {
		this((Translatable) null);
	}

	public TranslatedLabel(String translation) {
		this(new TranslationKey(translation));
	}

	public TranslatedLabel(String translation, Node graphic) {
		this(new TranslationKey(translation), graphic);
	}

	public TranslatedLabel(Translatable translatable) {
		initialize(translatable);
	}

	public TranslatedLabel(Translatable translatable, Node graphic) {
		setGraphic(graphic);
		initialize(translatable);
	}

	@Override
	public void setTranslatable(@Nullable Translatable translatable) {
		this.translatable.set(translatable);
	}

	/**
	 * Set if there should be a colon at the end of the label
	 *
	 * @param add true if there should be
	 */
	public void setColon(boolean add) {
		colon.set(add);
	}

	/**
	 * Gibt zurück, ob ein Doppelpunkt an das Label gehängt werden soll
	 *
	 * @return true, wenn ein Doppelpunkt angehängt wird
	 */
	public boolean getColon() {
		return colon.get();
	}

	/**
	 * Property: if a colon should be appended at the label
	 *
	 * @return {@link #colon}
	 */
	public BooleanProperty colonProperty() {
		return colon;
	}

	@Override
	public void setTranslation(final String translation) {
		setTranslatable(new TranslationKey(translation));
	}

	@Override
	public String getTranslation() {
		return getText();
	}

	@Override
	public String translate() {
		return this.translationBinding.get();
	}

}
