package de.syvalio.gui.fx;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javafx.scene.Node;
import javafx.scene.control.Menu;

public class TranslatedMenu extends Menu implements HasTextProperty {

	private Translatable translatable;
	// Held here because Translator keeps the locale listener only weakly.
	private final LocaleListener localeListener = this::localeChanged;
	private boolean skipFirst = false;

	public TranslatedMenu() {
	}

	public TranslatedMenu(String translation) {
		this(new TranslationKey(translation), null);
	}

	public TranslatedMenu(String translation, Node graphic) {
		this(new TranslationKey(translation), graphic);
	}

	public TranslatedMenu(Translatable translatable, Node graphic) {
		super(Translator.translate(translatable), graphic);
		setTranslatable(translatable);
		// Lets the underscore mark a mnemonic instead of being shown.
		setMnemonicParsing(true);

		// Only this constructor re-translates on locale changes.
		Translator.addWeakLocaleListener(localeListener, Runnable::run);
	}

	public TranslatedMenu(ObservableTranslatable translatable, Node graphic) {
		super(Translator.translate(translatable), graphic);
		setTranslatable(translatable);
		setMnemonicParsing(true);
	}

	/**
	 * Sets the translatable
	 *
	 * @param translatable the new translatable
	 */
	public void setTranslatable(ObservableTranslatable translatable) {
		// This path bypasses translateAndSetText, so no underscore is added and skipFirst is
		// cleared.
		this.translatable = translatable;
		skipFirst = false;
		TranslationHelper.enforceTranslation(this, translatable);
	}

	/**
	 * Sets the translatable
	 *
	 * @param translatable the new translatable
	 */
	public void setTranslatable(Translatable translatable) {
		this.translatable = translatable;
		translateAndSetText();
	}

	public void translateAndSetText() {
		String text = Translator.translate(this.translatable);
		// Without an underscore, one is prepended so that the first character becomes the
		// mnemonic. For example, "File" becomes "_File" and skipFirst is set.
		if (!text.contains("_")) {
			text = "_" + text;
			skipFirst = true;
		} else {
			skipFirst = false;
		}
		TranslationHelper.setText(textProperty(), text);
	}

	/**
	 * Sets the translation as a translation key
	 *
	 * @param key the translation key
	 */
	public void setTranslation(String key) {
		setTranslatable(new TranslationKey(key));
	}

	/**
	 * Gets the translation
	 *
	 * @return the translation
	 */
	public String getTranslation() {
		if (skipFirst) {
			// Strips only the underscore added above. Underscores from the translation itself are
			// kept.
			return getText().substring(1);
		} else {
			return getText();
		}
	}

	private void localeChanged(Locale oldLocale, Locale newLocale) {
		translateAndSetText();
	}

}
