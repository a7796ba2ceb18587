/*
 * Translates one key with format arguments, also after locale changes.
 */
package de.syvalio.gui.translation;

public class FormattedTranslationKey extends TranslationKey {

    private final Object[] args;

    public FormattedTranslationKey(String key, Object... args) {
        super(key);
        this.args = args.clone();
        // Repeats the lookup because the superclass constructor already ran it before args was
        // set.
        retrieveTranslation();
    }

    @Override
    protected void retrieveTranslation() {
        setTranslation(Translator.translate(keys[0], args));
    }
}
