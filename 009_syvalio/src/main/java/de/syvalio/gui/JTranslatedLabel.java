/*
 * Provides an HTMLLabel whose text is the translation of a stored Translatable, refreshed on
 * locale changes. The label is itself Translatable: setTranslatable and localeChanged both build
 * the shown text through translate(). Because of this, the Colon subclass only overrides
 * translate() to get a trailing colon on every update.
 */
package de.syvalio.gui;

import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import java.util.Locale;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

public class JTranslatedLabel extends HTMLLabel implements LocaleListener, Translatable {
    private static final long serialVersionUID = 7694945101129057176L;
    private Translatable translatable;

    public JTranslatedLabel(String text) {
        this(new TranslationKey(text));
    }

    public JTranslatedLabel(String text, Icon icon) {
        this(text, icon, LEFT);
    }

    public JTranslatedLabel(String text, Icon icon, int horizontalAlignment) {
        this(new TranslationKey(text), icon, horizontalAlignment);
    }

    public JTranslatedLabel(Translatable readableName) {
        super("");
        // setTranslatable calls the overridable translate(), so in a Colon instance the colon is
        // already present in the first text shown.
        setTranslatable(readableName);
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    }

    public JTranslatedLabel(Translatable readableName, Icon icon) {
        this(readableName, icon, LEFT);
    }

    public JTranslatedLabel(Translatable readableName, Icon icon, int horizontalAlignment) {
        super("", icon, horizontalAlignment);
        setTranslatable(readableName);
        Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater);
    }

    @Override
    public void localeChanged(Locale oldValue, Locale newValue) {
        // Unlike the button classes, there is no null check; the text is rebuilt through
        // translate() so subclass overrides apply.
        super.setText(translate());
    }

    @Override
    public void setText(String readableName) {
        // Empty text is ignored, keeping the current key; any other string is taken as a
        // translation key.
        if (!readableName.isEmpty()) {
            setTranslatable(new TranslationKey(readableName));
        }
    }

    public void setTranslatable(Translatable readableName) {
        this.translatable = readableName;
        // Bypasses the setText override so the translated result is not turned into a key again.
        super.setText(translate());
    }

    @Override
    public String translate() {
        return Translator.translate(translatable);
    }

    public static class Colon extends JTranslatedLabel {
        private static final long serialVersionUID = -5687294438479356042L;
        /**
         * A compile-time constant, so it is already usable when the superclass constructor calls
         * the overridden translate().
         */
        static private final String COLON = ":";

        public Colon(String text) {
            super(text);
        }

        public Colon(String text, Icon icon) {
            super(text, icon);
        }

        public Colon(String text, Icon icon, int horizontalAlignment) {
            super(text, icon, horizontalAlignment);
        }

        public Colon(Translatable readableName) {
            super(readableName);
        }

        public Colon(Translatable readableName, Icon icon) {
            super(readableName, icon);
        }

        public Colon(Translatable readableName, Icon icon, int horizontalAlignment) {
            super(readableName, icon, horizontalAlignment);
        }

        @Override
        public String translate() {
            // A key that translates to "Name" is shown as "Name:".
            return super.translate() + COLON;
        }
    }
}
