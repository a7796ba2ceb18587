package de.syvalio.gui;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.GuiUnitValue;

import java.util.Locale;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A dynamic translation that composes a dynamic symbol of a {@link GuiUnitValue} with
 * dynamic text or without static text at all.
 *
 * <p>
 * A {@code TranslatedSymbol} may be textual with or without a symbol respectively may only
 * display a (dynamic) symbol.
 * </p><p>
 * In contrast to a {@link TranslatedUnit} it cannot display values. Therefore, it is more light-weight
 * than a {@code TranslatedUnit}.
 * </p>
 */
public class TranslatedSymbol implements LocaleListener, UnitListener, ObservableTranslatable {

  private final ReadOnlyStringWrapper translation = new ReadOnlyStringWrapper();
  @Nullable
  private String translationKey;
  private GuiUnitValue<?> unit;
  private boolean shortName;
  private boolean symbolOnly;
  private final BooleanProperty colon = new SimpleBooleanProperty(this, "colon");
  private boolean multiline;

  /**
   * Creates a new {@link TranslatedSymbol} without any text and unit.<br/>
   * Used when the unit/translation key is not known at creation time.
   */
  public TranslatedSymbol() {
    // With neither key nor unit, setTranslation() sets nothing, so the text stays null until a key
    // or unit is given.
    this(null, null, false);
  }

  /**
   * A {@code TranslatedSymbol} with a static translation and dynamic symbol of a {@link GuiUnitValue}.
   *
   * @param translationKey text before the symbol
   * @param unit           the unit, that provides the unit
   */
  public TranslatedSymbol(@NotNull String translationKey, @NotNull GuiUnitValue<?> unit) {
    this(translationKey, unit, false);
  }

  /**
   * A {@code TranslatedSymbol} with a static translation and dynamic symbol of a {@link GuiUnitValue}
   * <b>or</b> a dynamic symbol of a {@link GuiUnitValue} if {@code onlySymbol} is {@code true}.
   * It shows a colon at the end of the translation.
   *
   * @param translationKey text before the symbol
   * @param uint           the unit, that provides the unit
   * @param onlySymbol     if {@code true} only the symbol of the unit is displayed or no dynamic symbol if {@code uint} is
   *                       {@code null}
   */
  public TranslatedSymbol(String translationKey, GuiUnitValue<?> uint, boolean onlySymbol) {
    // This variant always shows a trailing colon.
    this(translationKey, uint, onlySymbol, true);
  }

  /**
   * A {@code TranslatedSymbol} with a static translation and dynamic symbol of a {@link GuiUnitValue}
   * <b>or</b> a dynamic symbol of a {@link GuiUnitValue} if {@code onlySymbol} is {@code true}.
   *
   * @param translationKey text before the symbol
   * @param uint           the unit, that provides the unit
   * @param onlySymbol     if {@code true} only the symbol of the unit is displayed or no dynamic symbol if {@code uint} is
   *                       {@code null}
   * @param colon          {@code true} if a colon is displayed after the symbol, otherwise {@code false}
   */
  public TranslatedSymbol(String translationKey, GuiUnitValue<?> uint, boolean onlySymbol, boolean colon) {
    this(translationKey, uint, onlySymbol, colon, false);
  }

  /**
   * A {@code TranslatedSymbol} with a static translation and dynamic symbol of a {@link GuiUnitValue}
   * <b>or</b> a dynamic symbol of a {@link GuiUnitValue} if {@code onlySymbol} is {@code true}.
   *
   * @param translationKey text before the symbol
   * @param uint           the unit, that provides the unit
   * @param onlySymbol     if {@code true} only the symbol of the unit is displayed or no dynamic symbol if {@code uint} is
   *                       {@code null}
   * @param colon          {@code true} if a colon is displayed after the symbol, otherwise {@code false}
   * @param multiline      {@code true} if a line break is inserted instead of a space
   */
  public TranslatedSymbol(String translationKey, GuiUnitValue<?> uint, boolean onlySymbol, boolean colon, boolean multiline) {
    this.translationKey = translationKey;
    this.unit = uint;
    // A null unit is allowed. A listener is registered only for an actual unit.
    if (uint != null) {
      this.unit.addWeakUnitListener(this);
    }
    this.symbolOnly = onlySymbol;
    this.colon.set(colon);
    this.multiline = multiline;
    // Added after the initial colon value is set, so construction does not rebuild twice. Any
    // later colon change rebuilds the text.
    this.colon.addListener((ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) -> {
      this.setTranslation(Translator.unit());
    });
    this.setTranslation(Translator.unit());
    // Locale changes are applied directly on the thread that reports them.
    Translator.addWeakLocaleListener(this, Runnable::run);
  }

  /**
   * Sets only the text of {@code this} {@link TranslatedSymbol}. Keeps the dynamic symbol
   * as it is.
   *
   * @param translationKey key that is used as prefix of the translated text
   */
  public void translate(@Nullable String translationKey) {
    translate(translationKey, this.unit);
  }

  /**
   * Translates the symbol, depending on {@code unit} {@code != null} with the given text before the symbol.
   * <p>
   * If {@code unit == null} only the given translation is displayed.
   * </p><p>
   * Registers {@code this} as {@link GuiUnitValue#addWeakUnitListener(UnitListener) weak listener} of {@code unit}.
   * </p>
   *
   * @param translation text before the symbol
   * @param unitValue   the unit, that provides the unit
   */
  public void translate(String translation, GuiUnitValue<?> unitValue) {

    this.translationKey = translation;

    // Detaches from the previous unit first, so it no longer updates this text after the switch.
    if (this.unit != null) {
      this.unit.removeUnitListener(this);
    }
    this.unit = unitValue;
    if (this.unit != null) {
      this.unit.addWeakUnitListener(this);
    }
    setTranslation(Translator.unit());
  }

  /**
   * Sets only the symbol of {@code this} {@link TranslatedSymbol}.
   *
   * @param unitValue the unit, that provides the unit
   */
  public void translate(GuiUnitValue<?> unitValue) {
    // Uses the long name. The delegate also clears the translation key.
    translate(unitValue, false);
  }

  /**
   * Determines whether only the symbol is displayed when no translation key is set.
   *
   * @param onlySymbol if {@code true} only the symbol of the unit is displayed
   */
  public void translate(boolean onlySymbol) {
    // Only matters when no translation key is set.
    this.symbolOnly = onlySymbol;
    this.setTranslation(Translator.unit());
  }

  /**
   * Removes the translation key and displays the name and symbol of the given unit.
   *
   * @param unitValue the unit, that provides the unit
   * @param shortName {@code true} if the short name of the unit is displayed
   */
  public void translate(GuiUnitValue<?> unitValue, boolean shortName) {
    this.translationKey = null;
    if (this.unit != null) {
      this.unit.removeUnitListener(this);
    }
    this.unit = unitValue;
    // Unlike translate(String, GuiUnitValue), unitValue must not be null here, because the
    // listener is registered unconditionally.
    this.unit.addWeakUnitListener(this);
    this.shortName = shortName;
    this.setTranslation(Translator.unit());
  }

  @Override
  public void localeChanged(final Locale oldLocale, final Locale newLocale) {
    if (this.translationKey != null || this.unit != null) {
      this.setTranslation(Translator.unit());
    }
  }

  @Override
  public void unitChanged(SystemUnits newUnit) {
    // Tests the reported unit system, not this.unit, and builds the text with it.
    if (this.translationKey != null || newUnit != null) {
      this.setTranslation(newUnit);
    }
  }

  @Override
  public void valueChanged() {
    if (this.translationKey != null || this.unit != null) {
      this.setTranslation(Translator.unit());
    }
  }

  /**
   * With key "Length", symbol "m" and colon, the result is "Length [m]:", or "Length\n[m]:" when
   * multiline. With a key and no unit it is "Length:", or "Length\n:". With only a unit it is
   * "[m]:" if symbolOnly, otherwise the short or long name followed by " [m]:". With neither, the
   * text is left as it was.
   */
  private void setTranslation(final SystemUnits newUnit) {
    final String end = this.getColon() ? ":" : "";
    if (this.translationKey != null) {
      if (this.unit != null) {
        this.translation.set(
            Translator.translate(this.translationKey) + (this.multiline ? "\n[" : " [")
                + this.unit.getSymbol(newUnit) + "]" + end);
      } else {
        this.translation.set(Translator.translate(this.translationKey) + (this.multiline ? "\n" : "") + end);
      }
    } else if (this.unit != null) {
      if (this.symbolOnly) {
        this.translation.set("[" + this.unit.getSymbol(newUnit) + "]" + end);
      } else {
        this.translation.set(
            (this.shortName ? this.unit.getShortName(newUnit) : this.unit.getLongName(newUnit)) +
                (this.multiline ? "\n[" : " [") + this.unit.getSymbol(newUnit) + "]" + end);
      }
    }

  }

  @Override
  public String translate() {
    return this.translation.get();
  }

  @Override
  public ReadOnlyStringProperty observableTranslation() {
    return this.translation.getReadOnlyProperty();
  }

  /**
   * Sets or replaces the unit
   *
   * @param unit new unit
   *
   * @see #translate(String, GuiUnitValue)
   */
  public void setUnit(GuiUnitValue<?> unit) {
    // Keeps the current translation key and only swaps the unit and its listener.
    this.translate(translationKey, unit);
  }

  @Nullable
  public GuiUnitValue<?> getUnit() {
    return this.unit;
  }

  /**
   * Determines if line breaks are allowed
   *
   * @param newValue {@code true} when line breaks are allowed
   */
  public final void setMultiline(boolean newValue) {
    this.multiline = newValue;
    // Rebuilds immediately so the line break takes effect.
    this.setTranslation(Translator.unit());
  }

  /**
   * Checks if line breaks are allowed
   *
   * @return {@code true} when line breaks are allowed
   */
  public final boolean isMultiline() {
    return this.multiline;
  }

  public final void setColon(final boolean newValue) {
    // The colon listener added in the constructor rebuilds the text.
    this.colon.set(newValue);
  }

  public final boolean getColon() {
    return this.colon.get();
  }

  public final BooleanProperty colonProperty() {
    return this.colon;
  }

}
