package de.syvalio.gui.translation;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Joins the translations of its keys or translatables, in order, into one observable string that
 * is refreshed when the locale changes.
 */
public class TranslationKey implements ObservableTranslatable {

    private final boolean isHTML;
    /**
     * Exactly one of keys and translatables is non-null, depending on the constructor.
     */
    @Nullable
    final String[] keys;
    @Nullable
    private final Translatable[] translatables;
    private final ReadOnlyStringWrapper translation = new ReadOnlyStringWrapper(this, "translation");

    public TranslationKey(String key) {
        this(false, key);
    }

    /**
     * Creates a new TranslationKey
     *
     * @param isHTML if <code>true</code>, the translated String will be interpreted as HTML
     * @param key the key to be translated
     */
    public TranslationKey(boolean isHTML, String key) {
        this(isHTML, new String[] { Objects.requireNonNull(key, "key is null") });
    }

    /**
     * Creates a new TranslationKey.
     *
     * @param translatables various keys and {@link Translatable}
     */
    public TranslationKey(@NotNull Translatable... translatables) {
        this(false, translatables);
    }

    /**
     * Creates a new TranslationKey.
     *
     * @param isHTML if <code>true</code>, the translated String will be interpreted as HTML
     * @param translatables various keys and {@link Translatable}
     */
    public TranslationKey(boolean isHTML, @NotNull Translatable... translatables) {
        this.isHTML = isHTML;
        this.keys = null;
        // Fails fast on a null array or element and names the index.
        for (int i = 0; i < Objects.requireNonNull(translatables, "translatables must not be null").length; i++) {
            final int finalIndex = i;
            Objects.requireNonNull(translatables[i], () -> "translatables[" + finalIndex + "] must not be null");
        }
        // A change in any observable part retranslates the whole text. Each part's listener keeps
        // this key reachable.
        Arrays.stream(translatables)
          .filter(ObservableTranslatable.class::isInstance)
          .map(ObservableTranslatable.class::cast)
          .map(ObservableTranslatable::observableTranslation)
          .forEach(stringExpression -> stringExpression.addListener((observable, oldValue, newValue) -> retrieveTranslation()));
        // Copied so later changes to the caller's array do not alter the text.
        this.translatables = translatables.clone();
        init();
    }

    /**
     * Creates a new TranslationKey.
     *
     * @param keys various keys
     */
    public TranslationKey(@NotNull String... keys) {
        this(false, keys);
    }

    /**
     * Creates a new TranslationKey.
     *
     * @param isHTML if <code>true</code>, the translated String will be interpreted as HTML
     * @param keys various keys
     */
    public TranslationKey(boolean isHTML, @NotNull String... keys) {
        this.isHTML = isHTML;
        this.keys = keys.clone();
        this.translatables = null;
        init();
    }

    private void init() {
        Translator.addLocaleListener(this::localeChanged, Runnable::run);
        // This runs during construction, before subclass fields are assigned, so overrides must
        // cope with that.
        retrieveTranslation();
    }

    @Override
    public String translate() {
        return translation.get();
    }

    @Override
    public String toString() {
        return translate();
    }

    @Override
    public ReadOnlyStringProperty observableTranslation() {
        return translation.getReadOnlyProperty();
    }

    protected void retrieveTranslation() {
        StringBuilder tBuilder = new StringBuilder(64);
        if (keys != null) {
            for (String key : keys) {
                tBuilder.append(Translator.translate(key));
            }
        }
        if (translatables != null) {
            for (Translatable tr : translatables) {
                tBuilder.append(Translator.translate(tr));
            }
        }
        setTranslation(tBuilder.toString());
    }

    /**
     * Directly sets translated text.
     *
     * @param translation the text
     */
    protected void setTranslation(String translation) {
        // Swing renders text as HTML when it starts with <html>. No closing tag is added.
        this.translation.set(isHTML ? "<html>" + translation : translation);
    }

    void localeChanged(Locale oldLocale, Locale newLocale) {
        // Both locales are ignored, and every part is looked up again.
        retrieveTranslation();
    }
}
