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
   * Keys are the current row positions: fireIntervalAdded and fireIntervalRemoved shift them when
   * rows are inserted or removed, and localeChanged() writes to exactly these positions.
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

  @Override
  protected void fireIntervalAdded(final Object source, final int index0, final int index1) {
    this.moveRows(index0, index1 - index0 + 1);
    super.fireIntervalAdded(source, index0, index1);
  }

  @Override
  protected void fireIntervalRemoved(final Object source, final int index0, final int index1) {
    this.moveRows(index0, index0 - index1 - 1);
    super.fireIntervalRemoved(source, index0, index1);
  }

  /**
   * Shifts the rows at and behind index0 by count; a negative count drops the removed rows first.
   */
  private void moveRows(final int index0, final int count) {
    final Map<Integer, Translatable> moved = new HashMap<>(12);
    for (final Map.Entry<Integer, Translatable> entry : this.rows.entrySet()) {
      final int index = entry.getKey();
      if (index < index0) {
        moved.put(index, entry.getValue());
      } else if (index >= index0 - Math.min(count, 0)) {
        moved.put(index + count, entry.getValue());
      }
    }
    this.rows.clear();
    this.rows.putAll(moved);
  }

  private static String translate(@NotNull String... translationKeys) {
    final StringBuilder builder = new StringBuilder(64);
    for (final String key : translationKeys) {
      builder.append(Translator.translate(key));
    }
    return builder.toString();
  }

}
