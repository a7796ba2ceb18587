package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.util.Subscription;

/**
 * A button whose text is driven by a translatable.
 */
public class TranslatedButton extends Button implements HasTextProperty {

	private Translatable translatable;
	private Subscription translationSubscription = Subscription.EMPTY;

	/**
	 * Leaves no translatable set and the text empty.
	 */
	public TranslatedButton() {

	}

	public TranslatedButton(String translation) {
		this(new TranslationKey(translation), null);
	}

	public TranslatedButton(String translation, Node graphic) {
		this(new TranslationKey(translation), graphic);
	}

	public TranslatedButton(Translatable translatable, Node graphic) {
		this(TranslationHelper.asObservable(translatable), graphic);
	}

	public TranslatedButton(ObservableTranslatable translatable, Node graphic) {
		// The text given to the super constructor is the current translation. setTranslatable then
		// hands the button to TranslationHelper.enforceTranslation.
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
		// The listeners of the previous translatable are removed, so they stop forcing its text.
		translationSubscription.unsubscribe();
		this.translatable = translatable;
		translationSubscription = TranslationHelper.enforceTranslation(this, translatable);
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
