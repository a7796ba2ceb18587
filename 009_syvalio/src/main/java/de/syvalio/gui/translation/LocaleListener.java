package de.syvalio.gui.translation;

import java.util.Locale;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface LocaleListener {

    /**
     * Is invoked when the locale changes. Both properties are never <code>null</code>.
     */
    void localeChanged(Locale oldLocale, Locale newLocale);
}
