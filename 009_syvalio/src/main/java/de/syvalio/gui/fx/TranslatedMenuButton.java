package de.syvalio.gui.fx;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javafx.scene.Node;
import javafx.scene.control.MenuButton;

public class TranslatedMenuButton extends MenuButton implements HasTextProperty {

	private Translatable translatable;
	// Held here because Translator keeps the locale listener only weakly.
	private final LocaleListener localeListener = this::localeChanged;

	public TranslatedMenuButton() {
		// Only the no-arg constructor adds this style class.
		getStyleClass().addAll("selected-menu-button");
	}

	public TranslatedMenuButton(String translation) {
		this(translation, null);
	}

	public TranslatedMenuButton(String translation, Node graphic) {
		this(new TranslationKey(translation), graphic);
	}

	public TranslatedMenuButton(Translatable translatable) {
		// No graphic is given on this path.
		super(Translator.translate(translatable));
		setTranslatable(translatable);

		// Only this constructor registers the locale listener. The others rely on
		// enforceTranslation alone.
		Translator.addWeakLocaleListener(localeListener, Runnable::run);
	}

	public TranslatedMenuButton(ObservableTranslatable translatable) {
		this(translatable, null);
	}

	public TranslatedMenuButton(ObservableTranslatable translatable, Node graphic) {
		super(Translator.translate(translatable), graphic);
		setTranslatable(translatable);
	}

	/**
	 * Sets the translatable
	 *
	 * @param translatable the new translatable
	 */
	@Override
	public void setTranslatable(ObservableTranslatable translatable) {
		this.translatable = translatable;
		TranslationHelper.enforceTranslation(this, translatable);
	}

	/**
	 * Sets the translatable
	 *
	 * @param translatable the new translatable
	 */
	@Override
	public void setTranslatable(Translatable translatable) {
		// The Translatable is wrapped so that both overloads end in enforceTranslation.
		setTranslatable(TranslationHelper.asObservable(translatable));
	}

	/**
	 * Sets the translation as a translation key
	 *
	 * @param key the translation key
	 */
	@Override
	public void setTranslation(String key) {
		setTranslatable(new TranslationKey(key));
	}

	/**
	 * Gets the translation
	 *
	 * @return the translation
	 */
	@Override
	public String getTranslation() {
		// Returns the displayed text, not the translation key.
		return getText();
	}

	private void localeChanged(Locale oldLocale, Locale newLocale) {
		// Writes the text directly from the stored translatable.
		setText(Translator.translate(translatable));
	}

}
