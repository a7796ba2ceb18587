/*
 * Maps WUFI's numeric language ids to Java locales, in both directions. of(int) resolves an id
 * through Identifiable with ENGLISH as the fallback, and ofLocale looks a language up by its
 * locale.
 */
package de.syvalio.util;

import java.util.Arrays;
import java.util.Locale;

public enum WufiLanguage implements Identifiable {

    GERMAN(0, Locale.GERMAN),
    ENGLISH(1, Locale.ENGLISH),
    FINNISH(2, Locale.of("fi")),
    POLISH(3, Locale.of("pl")),
    FRENCH(4, Locale.FRENCH),
    NORWEGIAN(5, Locale.of("no")),
    SWEDISH(6, Locale.of("sv")),
    SPANISH(7, Locale.of("es")),
    ITALIAN(8, Locale.ITALIAN),
    PORTUGUESE(9, Locale.of("pt")),
    CZECH(10, Locale.of("cs")),
    JAPANESE(11, Locale.JAPANESE),
    CHINESE(12, Locale.CHINESE),
    KOREAN(13, Locale.KOREAN),
    DANISH(14, Locale.of("da")),
    AUSTRALIAN_ENGLISH(15, Locale.of("en", "AU")),
    BRITISH_ENGLISH(16, Locale.UK),
    /**
     * The locale is the JVM default captured at enum initialization, so it depends on the runtime
     * environment.
     */
    UNKNOWN(-1, Locale.getDefault());

    private static final WufiLanguage DEFAULT_LANGUAGE = ENGLISH;

    private final int id;
    private final Locale locale;

    WufiLanguage(int id, Locale locale) {
        this.id = id;
        this.locale = locale;
    }

    @Override
    public int id() {
        return id;
    }

    public Locale locale() {
        return locale;
    }

    public static WufiLanguage of(int id) {
        return Identifiable.of(WufiLanguage.class, id, DEFAULT_LANGUAGE);
    }

    /**
     * Needs an exact Locale.equals match and takes the first constant in declaration order. For
     * example, de_DE does not equal Locale.GERMAN ("de") and yields ENGLISH, while en_AU yields
     * AUSTRALIAN_ENGLISH.
     */
    public static WufiLanguage ofLocale(Locale locale) {
        return Arrays.stream(values())
                .filter(language -> language.locale().equals(locale))
                .findFirst()
                .orElse(DEFAULT_LANGUAGE);
    }

}
