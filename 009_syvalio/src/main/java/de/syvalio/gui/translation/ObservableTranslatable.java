package de.syvalio.gui.translation;

import javafx.beans.binding.StringExpression;

/**
 * Simple interface for an object that has a {@link String} value that can be "translated"
 * to a user friendly {@link String} during it's lifetime.
 * <p>
 * The observable variant is for value where it's farily easy to implement
 * the backend, which will notify if a change happens. Otherwise the normal Translatable
 * should be used.
 *
 */
public interface ObservableTranslatable extends Translatable {

    @Override
    default String translate() {
        // getValueSafe turns a null value into an empty string, so translate never returns null
        // here.
        return observableTranslation().getValueSafe();
    }

    StringExpression observableTranslation();
}
