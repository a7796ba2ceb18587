/*
 * Provides a radio button whose label is the translation of a stored Translatable and is refreshed
 * on every locale change. Constructors that take a String wrap it in a TranslationKey, even a null
 * one, and hand it to the Translatable constructor. That constructor shows the first translation
 * and registers with Translator using SwingUtilities::invokeLater.
 */
package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

public class JTranslatedRadioButton extends JRadioButton implements LocaleListener {
    private static final long serialVersionUID = 7217031485777307362L;
    private Translatable translatable;

    public JTranslatedRadioButton(String text) {
        this(text, null, false);
    }

    public JTranslatedRadioButton(Icon icon) {
        // The cast selects the String overload, since null alone would match both the String and
        // Translatable constructors.
        this((String) null, icon, false);
    }

    public JTranslatedRadioButton(String text, Icon icon) {
        this(text, icon, false);
    }

    public JTranslatedRadioButton(Icon icon, boolean selected) {
        this((String) null, icon, selected);
    }

    public JTranslatedRadioButton(String text, Icon icon, boolean selected) {
        this(new TranslationKey(text), icon, selected);
    }

    public JTranslatedRadioButton(Translatable translatable) {
        this(translatable, null, false);
    }

    public JTranslatedRadioButton(Translatable translatable, Icon icon) {
        this(translatable, icon, false);
    }

    public JTranslatedRadioButton(Translatable translatable, Icon icon, boolean selected) {
        super("", icon, selected);
        // Stores the key before registering, so a locale change can already translate it again.
        setTranslatable(translatable);
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    }

    @Override
    public void localeChanged(Locale oldValue, Locale newValue) {
        // Skips the refresh when null was stored through setTranslatable.
        if (translatable != null) {
            super.setText(Translator.translate(translatable));
        }
    }

    @Override
    public void setText(String readableName) {
        // Plain strings are treated as keys; null or "" keeps the current key and text.
        if (readableName != null && !readableName.isEmpty()) {
            setTranslatable(new TranslationKey(readableName));
        }
    }

    public void setTranslatable(Translatable translatable) {
        this.translatable = translatable;
        // JRadioButton.setText is called directly so the translated string is not wrapped into a
        // new key.
        super.setText(Translator.translate(translatable));
    }
}
