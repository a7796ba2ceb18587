package de.syvalio.gui;

import de.syvalio.gui.fx.TranslatedUnitLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link TranslatedUnitLabel} that is backed by a {@link TranslatedCustomUnit}.
 */
public class TranslatedCustomUnitLabel extends TranslatedUnitLabel {

  private static final Logger logger = LoggerFactory.getLogger(TranslatedCustomUnitLabel.class);
  /**
   * Holds the unit for as long as the label exists, although the field is never read.
   */
  @SuppressWarnings("FieldCanBeLocal")
  private final TranslatedCustomUnit translatedCustomUnit;

  /**
   * Creates a Label without backing {@code TranslatedUnit}.
   *
   * @deprecated use {@link #TranslatedCustomUnitLabel(TranslatedCustomUnit)}
   */
  @Deprecated
  public TranslatedCustomUnitLabel() {
    // Passes null, so this label has no backing unit.
    this(null);
  }

  public TranslatedCustomUnitLabel(TranslatedCustomUnit translatedUnit) {
    super(translatedUnit);
    this.translatedCustomUnit = translatedUnit;
  }

}
