/*
 * Provides a button whose label comes from a Translatable resolved by Translator. It registers
 * with Translator for locale changes, passing SwingUtilities::invokeLater as the executor for the
 * callback, so that the stored key can be translated again.
 */
package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

public class JTranslatedButton extends JButton implements LocaleListener {
    private static final long serialVersionUID = 269461728292833368L;
    /**
     * Stays null until a Translatable is stored, for example with the Action constructor;
     * localeChanged then skips the update.
     */
    private Translatable translatable;

    public JTranslatedButton(String text) {
        this(text, null);
    }

    public JTranslatedButton(String text, Icon icon) {
        this(new TranslationKey(text), icon);
    }

    public JTranslatedButton(Translatable translatable) {
        this(translatable, null);
    }

    public JTranslatedButton(Translatable translatable, Icon icon) {
        super("", icon);
        setText(translatable);
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    }

    /**
     * Unlike the other constructors, this one stores no Translatable itself.
     */
    public JTranslatedButton(Action action) {
        super(action);
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    }

    @Override
    public void setText(String readableName) {
        // Every non-empty string is treated as a translation key; null or "" is ignored and keeps
        // the current key and text.
        if (readableName != null && !readableName.isEmpty()) {
            setText(new TranslationKey(readableName));
        }
    }

    public void setText(Translatable translatable) {
        this.translatable = translatable;
        // Calls JButton.setText directly so the text is not wrapped as a key again by the override
        // above.
        super.setText(Translator.translate(translatable));
    }

    @Override
    public void localeChanged(Locale oldValue, Locale newValue) {
        if (translatable != null) {
            super.setText(Translator.translate(translatable));
        }
    }
}
