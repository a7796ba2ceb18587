package de.syvalio.gui;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.GuiUnitValue;

import java.util.Locale;

import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link TitledBorder} that has a dynamic part that changes with the measurement system.
 */
public class TranslatedSymbolTitledBorder extends TitledBorder implements LocaleListener, UnitListener {

  private static final long serialVersionUID = 4583466463390404097L;
  private final boolean symbol;
  @Nullable
  private GuiUnitValue<?> unit = null;
  private final boolean shortName;
  @Nullable
  private final String translationKey;

  /**
   * Creates a TranslatedSymbolTitledBorder with the translation of {@code translationKey} as title.
   */
  public TranslatedSymbolTitledBorder(@Nullable String translationKey) {
    this(translationKey, null);
  }

  /**
   * Creates a TranslatedSymbolTitledBorder with the translation of {@code translationKey} as title,
   * updated on changes of the unit.
   */
  public TranslatedSymbolTitledBorder(@Nullable String translationKey, @Nullable GuiUnitValue<?> unit) {
    this(translationKey, unit, false);
  }

  /**
   * Creates a TranslatedSymbolTitledBorder with the long name of the dynamic unit as title.
   */
  public TranslatedSymbolTitledBorder(@Nullable GuiUnitValue<?> unit) {
    // shortName is false, so the long name of the unit is shown.
    this(null, unit, false);
  }

  /**
   * Creates a TranslatedSymbolTitledBorder with the translation of {@code translationKey} as title,
   * or the name of the unit depending on {@code shortName} if no translation key is given.
   */
  public TranslatedSymbolTitledBorder(@Nullable String translationKey,
      @Nullable GuiUnitValue<?> unit,
      boolean shortName) {
    this(translationKey, unit, shortName, false);
  }

  /**
   * Creates a TranslatedSymbolTitledBorder with the name of the dynamic unit as title,
   * displayed depending on {@code shortName}.
   */
  public TranslatedSymbolTitledBorder(@Nullable GuiUnitValue<?> unit, boolean shortName) {
    this(null, unit, shortName, false);
  }

  /**
   * Creates a TranslatedSymbolTitledBorder with the translation of {@code translationKey} or the name of
   * the unit as title, followed by the symbol of the unit in brackets if {@code symbol} is {@code true}.
   * The name of the unit is displayed depending on {@code shortName}.
   */
  public TranslatedSymbolTitledBorder(@Nullable String translationKey,
      @Nullable GuiUnitValue<?> unit,
      boolean shortName,
      boolean symbol) {
    // Starts with an empty title. updateText() sets the real one below.
    super("");
    // The symbol comes from the unit, so it cannot be requested without one.
    if (unit == null && symbol)
      throw new IllegalArgumentException("symbol can not be true with null unit.");
    this.translationKey = translationKey;
    this.unit = unit;
    this.shortName = shortName;
    this.symbol = symbol;
    // The title is built before any listener is registered.
    this.updateText(Translator.unit());
    // Locale changes are handed to invokeLater. Unit changes call updateText() directly on the
    // reporting thread.
    Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    if (unit != null) {
      unit.addWeakUnitListener(this);
    }

  }

  @Override
  public void localeChanged(final Locale oldLocale, final Locale newLocale) {
    this.updateText(Translator.unit());
  }

  @Override
  public void unitChanged(SystemUnits newUnit) {
    this.updateText(newUnit);
  }

  @Override
  public void valueChanged() {
    this.updateText(Translator.unit());
  }

  private void updateText(final SystemUnits newUnit) {
    // With key "Width", symbol "m" and symbol enabled, the title is "Width [m]". Without a key,
    // the short or long unit name is used with the same suffix. With neither key nor unit, the
    // title stays "".
    if (this.translationKey != null) {
      super.setTitle(Translator.translate(this.translationKey) +
          (this.symbol && this.unit != null ?
              " [" + this.unit.getSymbol(newUnit) + "]" :
              ""));
    } else if (this.unit != null) {
      super.setTitle(
          (this.shortName ? this.unit.getShortName(newUnit) : this.unit.getLongName(newUnit)) +
              (this.symbol ? " [" + this.unit.getSymbol(newUnit) + "]" : ""));
    }
  }

}
