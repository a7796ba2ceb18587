package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;

import javafx.scene.control.CheckBox;

/**
 * A check box whose text is driven by a translatable.
 */
public class TranslatedCheckBox extends CheckBox implements HasTextProperty {

	private Translatable translatable;

	/**
	 * Leaves no translatable set and the text empty.
	 */
	public TranslatedCheckBox() {

	}

	public TranslatedCheckBox(String translation) {
		this(new TranslationKey(translation));
	}

	/**
	 * Unlike the button, no text is passed to super. The text comes only from setTranslatable.
	 */
	public TranslatedCheckBox(Translatable translatable) {
		setTranslatable(translatable);
	}

	public TranslatedCheckBox(ObservableTranslatable translatable) {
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

}
