package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * A {@link TitledBorder} that automatically updates on locale changes and
 * dynamically support {@link Translator} {@link TranslationKey}s, no matter from which
 * or how many translation keys it consists.
 *
 * A {@code TranslatedTitledBorder} automatically registers itself as a {@link LocaleListener}.
 */
public class TranslatedTitledBorder extends TitledBorder implements LocaleListener {

  private static final long serialVersionUID = -583751649144872731L;

  private final Translatable translatable;

  public TranslatedTitledBorder(final String translationKey) {
    this(new TranslationKey(translationKey));
  }

  public TranslatedTitledBorder(final Translatable translatable) {
    // The initial title goes through Translator.translate(translatable). Later updates call
    // translatable.translate() directly.
    super(Translator.translate(translatable));
    this.translatable = translatable;
    // Locale changes are handed to invokeLater, so the title changes on the Swing event thread.
    Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
  }

  @Override
  public void localeChanged(final Locale oldLocale, final Locale newLocale) {
    this.setTitle(this.translatable.translate());
  }

}
