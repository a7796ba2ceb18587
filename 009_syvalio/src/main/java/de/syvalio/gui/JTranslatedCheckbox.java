/*
 * Provides a checkbox whose label is a Translatable resolved by Translator and translated again on
 * each locale change. String constructors wrap their text in a TranslationKey, even a null one, so
 * every constructor ends up in the Translatable constructor. That constructor stores the key,
 * shows its translation, and registers with Translator using SwingUtilities::invokeLater.
 */
package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;

public class JTranslatedCheckbox extends JCheckBox implements LocaleListener {
    private static final long serialVersionUID = -4077093754351402939L;
    private Translatable translatable;

    public JTranslatedCheckbox(String text) {
        this(text, null, false);
    }

    public JTranslatedCheckbox(Icon icon) {
        // The cast picks the String overload; a bare null would be ambiguous between the String
        // and Translatable constructors.
        this((String) null, icon, false);
    }

    public JTranslatedCheckbox(String text, Icon icon) {
        this(text, icon, false);
    }

    public JTranslatedCheckbox(Icon icon, boolean selected) {
        this((String)null, icon, selected);
    }

    public JTranslatedCheckbox(String text, Icon icon, boolean selected) {
        this(new TranslationKey(text), icon, selected);
    }

    public JTranslatedCheckbox(Translatable translatable) {
        this(translatable, null, false);
    }

    public JTranslatedCheckbox(Translatable translatable, Icon icon) {
        this(translatable, icon, false);
    }

    public JTranslatedCheckbox(@NotNull Translatable translatable, Icon icon, boolean selected) {
        super("", icon, selected);
        // Goes through setText(Translatable), so the key is stored before registering for locale
        // changes.
        setText(translatable);
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    }

    @Override
    public void localeChanged(Locale oldValue, Locale newValue) {
        // The guard covers a key cleared through setText(Translatable) with null.
        if (translatable != null) {
            super.setText(Translator.translate(translatable));
        }
    }

    @Override
    public void setText(String readableName) {
        // Every non-empty string becomes a key; null or "" leaves the current key and label in
        // place.
        if (readableName != null && !readableName.isEmpty()) {
            setText(new TranslationKey(readableName));
        }
    }

    public void setText(Translatable translatable) {
        this.translatable = translatable;
        // Uses JCheckBox.setText so the translated string is not wrapped as a key again.
        super.setText(Translator.translate(translatable));
    }
}
