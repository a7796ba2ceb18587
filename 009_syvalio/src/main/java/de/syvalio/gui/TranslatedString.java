package de.syvalio.gui;

import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.Translator;

import javafx.beans.binding.StringExpression;

/**
 * A {@link Translatable} backed by the observable translation of a translation key.
 *
 * @see Translatable
 * @see Translator
 */
@Deprecated
public class TranslatedString implements Translatable {

  private final StringExpression translation;

  public TranslatedString(final String translationKey) {
    // Keeps the observable translation, so translate() reflects the current locale.
    this.translation = Translator.observableTranslation(translationKey);
  }

  @Override
  public String translate() {
    // Returns an empty string instead of null when the binding has no value.
    return this.translation.getValueSafe();
  }

}
