/*
 * A label whose text stays the translation of a TranslatedUnit; a null unit only logs an error and
 * leaves the text untouched.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.TranslatedUnit;

import javafx.scene.control.Label;

public class TranslatedUnitLabel extends Label implements HasTextProperty {

    private final TranslatedUnit translatedUnit;

    @Deprecated
    public TranslatedUnitLabel() {
        this(null);
    }

    public TranslatedUnitLabel(TranslatedUnit unit) {
        this.translatedUnit = unit;
        TranslationHelper.enforceTranslation(this, unit);
    }
}
