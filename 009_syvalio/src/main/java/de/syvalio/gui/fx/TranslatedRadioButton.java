package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.scene.control.RadioButton;
import javafx.util.Subscription;

/**
 * A radio button whose text is driven by a translatable.
 */
public class TranslatedRadioButton extends RadioButton implements HasTextProperty {

	private Translatable translatable;
	private Subscription translationSubscription = Subscription.EMPTY;

	/**
	 * Leaves no translatable set and the text empty.
	 */
	public TranslatedRadioButton() {

	}

	public TranslatedRadioButton(String translation) {
		this(new TranslationKey(translation));
	}

	public TranslatedRadioButton(Translatable translatable) {
		// The text given to super is the current translation. setTranslatable then keeps it under
		// enforceTranslation.
		super(Translator.translate(translatable));
		setTranslatable(translatable);
	}

	public TranslatedRadioButton(ObservableTranslatable translatable) {
		super(Translator.translate(translatable));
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

}
