/*
 * A tab whose text is held at the translation of a translatable through
 * TranslationHelper.enforceTranslation, which sets it, puts back any text written from outside and
 * follows later translation changes. Plain translatables and string keys are turned into
 * observable ones first.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.Tab;

public class TranslatedTab extends Tab implements HasTextProperty {

    private Translatable translatable;
    private StringProperty translation;

    public TranslatedTab() {

    }

    public TranslatedTab(String key) {
        this(new TranslationKey(key), null);
    }

    public TranslatedTab(String key, Node node) {
        this(new TranslationKey(key), node);
    }

    public TranslatedTab(Translatable translatable, Node node) {
        this(TranslationHelper.asObservable(translatable), node);
    }

    public TranslatedTab(ObservableTranslatable translatable, Node node) {
        // The super constructor needs a text, so the translation is computed once here before
        // enforcement takes over.
        super(Translator.translate(translatable), node);
        setTranslatable(translatable);
    }

    public void setTranslatable(ObservableTranslatable translatable) {
        this.translatable = translatable;
        TranslationHelper.enforceTranslation(this, translatable);
    }

    public void setTranslatable(Translatable translatable) {
        setTranslatable(TranslationHelper.asObservable(translatable));
    }

    public void setTranslation(String key) {
        // TranslationKey goes straight to the observable overload, the most specific match,
        // without being wrapped.
        setTranslatable(new TranslationKey(key));
    }

    public String getTranslation() {
        return getText();
    }
}
