/*
 * A tooltip whose text is held at a translatable's translation, and which is itself a Translatable
 * that translates the same source on demand.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.scene.control.Tooltip;

import org.jetbrains.annotations.NotNull;

public class TranslatedTooltip extends Tooltip implements Translatable, HasTextProperty {

    private Translatable translatable;

    public TranslatedTooltip() {
    }

    public TranslatedTooltip(String key) {
        // TranslationKey is passed to the observable constructor directly, so it is an observable
        // translatable itself.
        this(new TranslationKey(key));
    }

    public TranslatedTooltip(@NotNull ObservableTranslatable translatable) {
        setTranslatable(translatable);
    }

    public void setTranslatable(@NotNull ObservableTranslatable translatable) {
        this.translatable = translatable;
        TranslationHelper.enforceTranslation(this, translatable);
    }

    public void setTranslation(String key) {
        setTranslatable(new TranslationKey(key));
    }

    public String getTranslation() {
        return super.getText();
    }

    @Override
    public String translate() {
        // Reads the stored translatable afresh rather than the tooltip's text.
        return Translator.translate(translatable);
    }
}
