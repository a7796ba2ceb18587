package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link javax.swing.ListModel} that automatically updates on locale changes and
 * dynamically support {@link Translator} {@link TranslationKey}s.
 *
 * A {@code TranslatedListModel} automatically registers itself as a {@link LocaleListener}.
 */
public class TranslatedListModel extends DefaultListModel<String> implements LocaleListener {

  /**
   * Keys are row positions taken when a row was added. They are not adjusted by later inserts or
   * removals, and localeChanged() writes to exactly these positions.
   */
  private final Map<Integer, Translatable> rows = new HashMap<>(12);

  public TranslatedListModel() {
    // Locale changes are handed to invokeLater, so rows are rewritten on the Swing event thread.
    Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
  }

  @Override
  public void localeChanged(final Locale oldLocale, final Locale newLocale) {
    for (final Map.Entry<Integer, Translatable> entry : this.rows.entrySet()) {
      this.setElementAt(entry.getValue().translate(), entry.getKey());
    }
  }

  /**
   * Adds a translated element to this model.
   */
  @Override
  public void addElement(@NotNull String translationKey) {
    // Any plain String added to this model is treated as a translation key, not as display text.
    this.addElement(new TranslationKey(translationKey));
  }

  /**
   * Adds a translated element to this model, composed of multiple separate translation keys.
   */
  public void addElement(@NotNull String... translationKeys) {
    this.addElement(new TranslationKey(translationKeys));
  }

  /**
   * Adds a dynamic translated element to this model.
   *
   * The content of {@link Translatable#translate()} is used as display text.
   */
  public void addElement(@NotNull Translatable translatable) {
    final String translation = translatable.translate();
    // The new row's index is the size before appending.
    final int index = this.size();
    super.addElement(translation);
    // Tracks the row only after confirming that the appended position holds this translation.
    if (translation.equals(this.get(index))) {
      this.rows.put(index, translatable);
    } else {
      throw new IllegalStateException("could not find added element");
    }
  }

  private static String translate(@NotNull String... translationKeys) {
    final StringBuilder builder = new StringBuilder(64);
    for (final String key : translationKeys) {
      builder.append(Translator.translate(key));
    }
    return builder.toString();
  }

}
