package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;

import javafx.beans.binding.StringExpression;
import javafx.beans.property.StringProperty;

/**
 * Lets a text-bearing control act as a translatable whose translation is its own text, and sets
 * that text from a translatable.
 */
public interface HasTextProperty extends ObservableTranslatable {
    String getText();
    void setText(String text);
    StringProperty textProperty();

    @Override
    default StringExpression observableTranslation() {
        return textProperty();
    }

    /**
     * The text follows the translatable from now on.
     */
    default void setTranslatable(ObservableTranslatable translatable) {
        TranslationHelper.enforceTranslation(this, translatable);
    }

    default void setTranslatable(Translatable translatable) {
        setTranslatable(TranslationHelper.asObservable(translatable));
    }

    default void setTranslation(String key) {
        setTranslatable(new TranslationKey(key));
    }

    /**
     * @return the displayed text, not the translation key
     */
    default String getTranslation() {
        return getText();
    }
}
