package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * A Translated {@link AbstractAction} that translates its {@link #NAME} property when the used locale changes.
 *
 * This action automatically registers itself as a {@link LocaleListener}.
 */
public abstract class TranslatedAction extends AbstractAction implements LocaleListener {

  private static final long serialVersionUID = 5944066573159540170L;

  private final String translationKey;
  private String oldTranslation;

  protected TranslatedAction(final String translationKey) {
    // NAME starts with the current translation. oldTranslation holds the same text so the first
    // change event reports it as the old value.
    super(Translator.translate(translationKey));
    this.translationKey = translationKey;
    this.oldTranslation = Translator.translate(translationKey);
    // Locale changes are handed to invokeLater, so NAME is updated on the Swing event thread.
    Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
  }

  @Override
  public void localeChanged(final Locale oldLocale, final Locale newLocale) {
    final String newTranslation = Translator.translate(this.translationKey);
    this.putValue(NAME, newTranslation);
    this.firePropertyChange(NAME, this.oldTranslation, newTranslation);
    this.oldTranslation = newTranslation;
  }
}
