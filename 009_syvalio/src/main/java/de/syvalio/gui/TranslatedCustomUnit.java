package de.syvalio.gui;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.GuiUnitValue;

import java.text.NumberFormat;
import java.util.Locale;

import javafx.beans.value.ObservableNumberValue;
import javafx.beans.value.ObservableValue;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link TranslatedUnit} that uses a custom translation key as label and takes its value
 * from an observable number value.
 */
public class TranslatedCustomUnit extends TranslatedUnit {

  private final ObservableNumberValue valueProperty;
  @NotNull
  private final String translationKey;
  private final boolean insertAfterLabel;
  private final boolean brackets;

  /**
   * Creates a new {@code TranslatedCustomUnit}.
   *
   * @param translationKey the translation key of the label
   * @param unitValue      the unit the different measurement systems are associated with
   * @param valueProperty  the value that is displayed
   * @param displaySymbol  if {@code true} the symbol of {@code unitValue} is displayed
   * @param insertAfterLabel  if {@code true} the symbol is displayed next to the label,
   *                          otherwise after the displayed value
   * @param brackets  if {@code true} the symbol is enclosed in square brackets, otherwise it is preceded
   *                  by one space
   * @param displayDot  if {@code true} a colon is displayed between the label and the value
   * @param displayUnit passed on to {@link TranslatedUnit}
   * @param format      the {@link NumberFormat} this {@code TranslatedUnit} should use to format it's value
   */
  TranslatedCustomUnit(@NotNull String translationKey, @NotNull GuiUnitValue<?> unitValue,
      @NotNull ObservableNumberValue valueProperty,
      boolean displaySymbol,
      boolean insertAfterLabel,
      boolean brackets,
      boolean displayDot,
      boolean displayUnit,
      NumberFormat format) {
    // Runnable::run makes the superclass run whatever it passes to this executor immediately, on
    // the calling thread.
    super(unitValue, false, false, displaySymbol, displayDot, displayUnit,
        format, Runnable::run);
    this.translationKey = translationKey;
    this.insertAfterLabel = insertAfterLabel;
    this.brackets = brackets;
    this.valueProperty = valueProperty;
    //basically trigger a update.
    unit.setValue(this.valueProperty.doubleValue(), Translator.unit());
    this.setTranslation(Translator.unit(), translationKey);
    // Every value change rebuilds the whole label text.
    this.valueProperty.addListener((ObservableValue<? extends Number> observable, Number oldValue, Number newValue) -> {
      unit.setValue(newValue.doubleValue(), Translator.unit());
      this.setTranslation(Translator.unit(), translationKey);
    });
  }

  @Override
  public void localeChanged(final Locale oldLocale, final Locale newLocale) {
    this.setTranslation(Translator.unit(), this.translationKey);
  }

  @Override
  public void unitChanged(SystemUnits newUnit) {
    this.setTranslation(newUnit, this.translationKey);
  }

  @Override
  public void valueChanged() {
    this.setTranslation(Translator.unit(), this.translationKey);
  }

  /**
   * Order: label, then the symbol if insertAfterLabel, then ": " if displayDot, then the
   * handleDisplayUnit() part, then the symbol if not insertAfterLabel. The symbol therefore
   * appears at most once. With label "Width", symbol "m", brackets, insertAfterLabel and
   * displayDot, the text starts "Width [m]: ". Without brackets it starts "Width m: ".
   */
  private void setTranslation(final SystemUnits newUnit, final @NotNull String translationKey) {
    final StringBuilder builder = new StringBuilder(64);
    builder.append(Translator.translate(translationKey));
    if (this.displaySymbol && this.insertAfterLabel) {
      if (this.brackets) {
        builder.append(" [").append(this.unit.getSymbol(newUnit)).append("]");
      } else {
        builder.append(" ").append(this.unit.getSymbol(newUnit));
      }
    }
    if (this.displayDot)
      builder.append(": ");
    handleDisplayUnit(newUnit, builder);
    if (this.displaySymbol && !this.insertAfterLabel) {
      if (this.brackets) {
        builder.append(" [").append(this.unit.getSymbol(newUnit)).append("]");
      } else {
        builder.append(" ").append(this.unit.getSymbol(newUnit));
      }
    }
    // Writes into the inherited translation property, which notifies its observers.
    this.translation.set(builder.toString());

  }

}
