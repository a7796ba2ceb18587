/*
 * Location value that tracks where it originally pointed and where it currently points after
 * relocation. It is implemented only by RelocatingFile and RelocatingPath and can convert to
 * either of them.
 */
package de.syvalio.gui;

import de.syvalio.gui.fx.TranslatedTooltip;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.scene.control.Tooltip;

import org.jetbrains.annotations.Nullable;

public sealed interface IRelocating<T> permits RelocatingFile, RelocatingPath {

  /**
   * Translated prefix followed by a space, placed before the original path in the tooltip.
   */
  public static final Translatable TOOLTIP_TRANSLATION_KEY = () -> Translator.translateIfAvailable("Original.path.tooltip") + " ";

  T current();

  T original();

  boolean isOriginal();

  String originalAsString();

  String currentAsString();

  IRelocating<T> relocate(T newBase);

  RelocatingFile toFile();

  RelocatingPath toPath();

  /**
   * Returns no tooltip when the value was never relocated. Otherwise the tooltip shows the prefix
   * followed by the original path.
   */
  default @Nullable Tooltip tooltip() {
    if (isOriginal()) {
      return null;
    }
    return new TranslatedTooltip(new TranslationKey(new Translatable[]{TOOLTIP_TRANSLATION_KEY, this::originalAsString}));
  }
}
