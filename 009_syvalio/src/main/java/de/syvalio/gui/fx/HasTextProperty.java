package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;

import javafx.beans.binding.StringExpression;
import javafx.beans.property.StringProperty;

/**
 * Lets a text-bearing control act as a translatable whose translation is its own text.
 */
public interface HasTextProperty extends ObservableTranslatable {
    String getText();
    void setText(String text);
    StringProperty textProperty();

    @Override
    default StringExpression observableTranslation() {
        return textProperty();
    }
}
