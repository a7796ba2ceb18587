package de.syvalio.gui;

import de.syvalio.unit.helper.GuiUnitValue;

import javafx.beans.value.ObservableNumberValue;

import org.jetbrains.annotations.NotNull;

/**
 * Builder for {@link TranslatedCustomUnitLabel}.
 */
public class TranslatedCustomUnitLabelBuilder extends TranslatedUnitLabelBuilder {

  @NotNull
  private final String translationKey;
  private final ObservableNumberValue valueProperty;
  private boolean insertAfterLabel = false;
  private boolean brackets = false;

  public TranslatedCustomUnitLabelBuilder(
      @NotNull String translationKey,
      @NotNull GuiUnitValue<?> value,
      ObservableNumberValue valueProperty) {
    super(value);
    this.translationKey = translationKey;
    this.valueProperty = valueProperty;
  }

  /**
   * Enables the display of the units symbol next to the translated text.
   *
   * @param displayCustomSymbol {@code true} if the symbol is displayed
   * @param insertAfterLabel    {@code true} if the symbol is displayed after the label instead of after the value
   * @param brackets            {@code true} if the symbol is enclosed in square brackets
   */
  public TranslatedCustomUnitLabelBuilder displayCustomSymbol(boolean displayCustomSymbol, boolean insertAfterLabel,
      boolean brackets) {
    // Sets the inherited displaySymbol flag, which create() passes on.
    this.displaySymbol = displayCustomSymbol;
    this.insertAfterLabel = insertAfterLabel;
    this.brackets = brackets;
    return this;
  }

  @Override
  public TranslatedCustomUnitLabel createFX() {
    // Each call builds a new unit and a new label around it.
    return new TranslatedCustomUnitLabel(this.create());
  }

  @Override
  public TranslatedCustomUnit create() {
    // The same value property is shared by every unit this builder creates.
    return new TranslatedCustomUnit(this.translationKey, this.unit, this.valueProperty, this.displaySymbol,
        this.insertAfterLabel, this.brackets,
        this.displayDot, this.displayUnit, this.numberFormat);
  }

  /**
   * The label text always comes from the translation key, so the name options throw instead of
   * being ignored.
   */
  @Override
  public TranslatedUnitLabelBuilder displayName(boolean displayName) {
    throw new UnsupportedOperationException("not supported for TranslatedCustomUnitLabelBuilder");
  }

  @Override
  public TranslatedUnitLabelBuilder shortName(boolean shortName) {
    throw new UnsupportedOperationException("not supported for TranslatedCustomUnitLabelBuilder");
  }

}
