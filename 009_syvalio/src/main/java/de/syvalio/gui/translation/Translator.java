package de.syvalio.gui.translation;

import de.syvalio.api.spi.ITranslatable;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.IUnit;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Translator {
    private static final Logger logger = LoggerFactory.getLogger(Translator.class);
    /**
     * Equals 2147483647.0, Integer.MAX_VALUE widened to a Double.
     */
    public static final Double EMPTY = Integer.MAX_VALUE + .0;
    public static final String EMPTY_STRING = "____";

    private static final Translator instance = new Translator();
    /**
     * Matches %s, %d and %f with optional flags, width and precision, for example "%,d" or
     * "%-8.2f". Other conversions and "%%" are not matched.
     */
    private static final Pattern FORMAT_PATTERN = Pattern.compile("%[-+0, (#]*\\d*\\.?\\d*[sdf]");
    private static final Collection<LocaleWorkerPair> LISTENERS = new ConcurrentLinkedQueue<>();
    private static final Collection<WeakLocaleWorkerPair> WEAK_LISTENERS = new ConcurrentLinkedQueue<>();

    public static final String HTML_START_TAG = "<html>";
    public static final String HTML_END_TAG = "</html>";
    static final char PACKAGE_SEPARATOR = '.';

    // properties
    private final MultiResourceBundle bundle = new MultiResourceBundle(Translator.class, "de.syvalio.gui.translation.translation");
    private final ReadOnlyObjectWrapper<Locale> locale = new ReadOnlyObjectWrapper<>(this, "locale", Locale.getDefault()) {
        private Locale oldValue = get();

        @Override
        protected void invalidated() {
            super.invalidated();
            Locale locale = get();
            // Identity comparison, so setting an equal but distinct Locale instance still updates
            // the bundle and notifies listeners. The bundle is switched before listeners are
            // notified, so any translate call from a listener already sees the new texts.
            if (oldValue != locale) {
                Translator.this.bundle.setLocale(locale);
                // Setting the default changes every Locale category, so String.format in the
                // translate methods formats numbers for the chosen locale.
                Locale.setDefault(locale);
                JComponent.setDefaultLocale(locale);
                fireLocaleChanged(oldValue, locale);
            }
            oldValue = locale;
        }
    };

    private final ReadOnlyObjectWrapper<SystemUnits> unit = new ReadOnlyObjectWrapper<>(this, "unit", SystemUnits.SI);

    private Translator() {
        // a change of units notifies the locale listeners with the unchanged locale
        unit.addListener((observable, oldUnits, newUnits) -> fireLocaleChanged(locale.get(), locale.get()));
    }

    public static void initTranslator(@NotNull String bundle, @NotNull Locale locale, @NotNull SystemUnits units, @NotNull Class<?> caller) {
        try {
            addResourceBundle(bundle, locale, caller);
        } catch (RuntimeException e) {
            logger.warn("failed to load requested {} for locale {}", bundle, locale, e);
            // Only a RuntimeException triggers the Locale.ROOT fallback. The IOException from
            // addBaseName is already logged and swallowed inside addResourceBundle.
            addResourceBundle(bundle, Locale.ROOT, caller);
        }
        // Units are set before the locale, so each value that actually changes sends its own
        // notification: first with the unchanged locale, then the locale change.
        unit(units);
        locale(locale);
    }

    public static void initTranslator(@NotNull String bundle, @NotNull Locale locale, @NotNull Class<?> caller) {
        // Reuses the current unit, so setting it again sends no unit notification.
        initTranslator(bundle, locale, unit(), caller);
    }

    public static void addLocaleListener(LocaleListener listener, Executor executor) {
        if (listener != null) {
            LISTENERS.add(new LocaleWorkerPair(listener, executor));
        }
    }

    public static void removeLocaleListener(LocaleListener listener) {
        if (listener != null) {
            // Compares with equals and removes every matching entry. Weak registrations are not
            // affected.
            LISTENERS.removeIf(report -> report.listener.equals(listener));
        }
    }

    @Deprecated(since = "5.1")
    public static void addWeakLocaleListener(LocaleListener listener) {
        // Delivers notifications on the Swing event dispatch thread.
        Translator.addWeakLocaleListener(listener, SwingUtilities::invokeLater);
    }

    public static void addWeakLocaleListener(LocaleListener listener, Executor executor) {
        if (listener != null) {
            WEAK_LISTENERS.add(new WeakLocaleWorkerPair(listener, executor));
            // Drops any strong registration of the same listener, so it is not notified twice. It
            // is then held only weakly, so the caller must keep a reference or notifications stop
            // after garbage collection.
            removeLocaleListener(listener);
        }
    }

    private static void fireLocaleChanged(Locale oldLocale, Locale newLocale) {
        for (LocaleWorkerPair pair : LISTENERS) {
            // Each listener runs on its own executor, so it may run after this method returns and
            // on another thread. The executor is not checked for null when it is added, but it is
            // called here.
            pair.executor.execute(() -> pair.listener.localeChanged(oldLocale, newLocale));
        }
        Iterator<WeakLocaleWorkerPair> iterator = WEAK_LISTENERS.iterator();
        while (iterator.hasNext()) {
            final var pair = iterator.next();
            LocaleListener listener = pair.listener().get();
            if (listener == null) {
                iterator.remove();
            } else {
                // The listener is held in a local strong variable, so it stays reachable until the
                // queued task runs. Weak entries whose listener has been collected are only
                // removed here, when an event fires.
                pair.executor().execute(() -> listener.localeChanged(oldLocale, newLocale));
            }
        }
    }

    public static String translate(String id) {
        if (id == null || id.isEmpty()) {
            // Null or empty ids return an empty string without a lookup or a missing-key log.
            return "";
        }
        return translate(instance.bundle, id);
    }

    private static String translate(MultiResourceBundle bundle, String key) {
        try {
            return bundle.getString(key);
        } catch (Exception e) {
            if (shouldLogMissingKey(key, Thread.currentThread().getName())) {
                logger.warn("missing translation key {}", key);
            }
            // The key itself becomes the displayed text when no translation is found.
            return key;
        }
    }

    /**
     * Centralized predicate for whether a missing-key log message should be emitted.
     *
     * <p>Rules:
     * <ol>
     *   <li>Suppress for keys shorter than 2 characters.</li>
     *   <li>Suppress for the "ReadData" thread.</li>
     *   <li>Suppress for threads whose name starts with "Core" but
     *       log a DEBUG message so developers can still see them at debug level.</li>
     *   <li>Log for all other threads.</li>
     * </ol>
     */
    private static boolean shouldLogMissingKey(String key, String threadName) {
        // Rule 1: suppress single-character / empty keys
        if (key.trim().length() <= 1) return false;
        // Rule 2: suppress for the "ReadData" thread
        if ("ReadData".equals(threadName)) return false;
        // Rule 3: Core threads at DEBUG level only
        if (threadName.startsWith("Core")) {
            // note it at DEBUG together with the current stack
            logger.debug("Core thread requested missing key '{}' — stack: {}",
                    key, Thread.currentThread().getStackTrace());
            return false;
        }
        // Rule 4: everything else logs as WARN
        return true;
    }

    /**
     * Returns translation for given id if available or id
     *
     * @param id value to get translation for
     * @return translation or id
     */
    public static String translateIfAvailable(String id) {
        try {
            return instance.bundle.getString(id);
        } catch (Exception e) {
            // ignore
        }
        // Any lookup failure returns id unchanged and logs nothing.
        return id;
    }

    public static String translate(ITranslatable translatable) {
        return translatable == null ? "" : translatable.translate();
    }

    public static String translate(Translatable translatable) {
        // The cast selects the ITranslatable overload. Without it, this call would resolve to this
        // same method and recurse.
        return translate((ITranslatable) translatable);
    }

    public static boolean unescapeHtml() {
        return instance.bundle.unescapeHtml();
    }

    public static void unescapeHtml(boolean unescape) {
        instance.bundle.unescapeHtml(unescape);
    }

    public static String translateHtml(String id) {
        // The translation is inserted as is, with no HTML escaping.
        return HTML_START_TAG + translate(id) + HTML_END_TAG;
    }

    public static String translate(String id, Object... params) {
        return String.format(translate(id), params);
    }

    /**
     * Translates the text with the given ID and formats it with the values of the given units
     * in the current system of units. <b>Tags must match parameters</b>:
     * %d takes the rounded value, %f the value and %s the rounded value followed by the unit symbol.
     *
     * @param id         id of the text (and implicit format specification)
     * @param formatable number to format
     * @return formatted number
     */
    public static String translate(String id, IUnit... formatable) {
        return translate(id, unit(), formatable);
    }

    /**
     * Translates the text with the given ID and formats it with the values of the given units
     * in the given system of units. <b>Tags must match parameters</b>:
     * %d takes the rounded value, %f the value and %s the rounded value followed by the unit symbol.
     *
     * @param id         id of the text (and implicit format specification)
     * @param validUnit  the unit state for which translation should be done
     * @param formatable number to format
     * @return formatted number
     */
    public static String translate(String id, SystemUnits validUnit, IUnit... formatable) {
        Object[] params = new Object[formatable.length];
        String text = translate(id);
        Matcher matcher = FORMAT_PATTERN.matcher(text);
        int i = 0;
        while (matcher.find()) {
            final String tag = matcher.group();
            switch (tag.charAt(tag.length() - 1)) {
                case 'd':
                    // Every matched tag, including one with flags, width or precision (for
                    // example %.2f), takes a value by its conversion character and advances i.
                    // More tags than values throws ArrayIndexOutOfBoundsException.
                    // Example: "%s wide, %d high" with values a and b gives params[0] = round(a) +
                    // " " + a's symbol and params[1] = round(b).
                    params[i] = Math.round(formatable[i++].getValue(validUnit).doubleValue());
                    break;
                case 'f':
                    params[i] = formatable[i++].getValue(validUnit).doubleValue();
                    break;
                case 's':
                    final IUnit entry = formatable[i];
                    params[i++] = Math.round(entry.getValue(validUnit).doubleValue()) + " "
                            + entry.getSymbol(validUnit);
                    break;
            }
        }
        return String.format(text, params);
    }

    public static StringExpression observableTranslation(String id) {
        // Recomputed only when the locale property is invalidated. Adding bundles or changing
        // units does not refresh the text.
        return Bindings.createStringBinding(() -> translate(id), instance.locale);
    }

    public static void unit(@NotNull SystemUnits systemUnits) {
        instance.unit.set(systemUnits);
    }

    public static SystemUnits unit() {
        return instance.unit.get();
    }

    public static ReadOnlyObjectProperty<SystemUnits> unitProperty() {
        return instance.unit.getReadOnlyProperty();
    }

    public static Locale locale() {
        return instance.locale.get();
    }

    public static void locale(@NotNull Locale newLocale) {
        instance.locale.set(newLocale);
    }

    public static ReadOnlyObjectProperty<Locale> localeProperty() {
        return instance.locale.getReadOnlyProperty();
    }

    public static Locale usedLocale() {
        return instance.bundle.getLocale();
    }

    public static void addResourceBundle(@NotNull String packageName, @NotNull String name, @NotNull Class<?> callingClass) {
        // Joins with a dot, for example "de.syvalio.x" and "texts" give "de.syvalio.x.texts".
        addResourceBundle(packageName + '.' + name, callingClass);
    }

    public static void addResourceBundle(@NotNull String name, Class<?> callingClass) {
        instance.bundle.addBaseName(name, callingClass);
    }

    public static void addResourceBundle(@NotNull String packageName, @NotNull String name, @NotNull final Locale locale, @NotNull Class<?> caller) {
        addResourceBundle(packageName + '.' + name, locale, caller);
    }

    public static void addResourceBundle(@NotNull String name, @NotNull final Locale locale, @NotNull Class<?> caller) {
        try {
            instance.bundle.addBaseName(locale, name, caller);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    public static void addResourceBundle(@NotNull String name, @NotNull final Locale locale, Class<?> caller, Function<Locale, String> converter) {
        try {
            instance.bundle.addBaseName(locale, name, caller, converter);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    private record LocaleWorkerPair(LocaleListener listener, Executor executor) {
    }

    private record WeakLocaleWorkerPair(WeakReference<LocaleListener> listener, Executor executor) {
        public WeakLocaleWorkerPair(LocaleListener listener, Executor executor) {
            this(new WeakReference<>(listener), executor);
        }
    }

    /**
     * @return class declaring the caller method
     * @deprecated use {@link #addResourceBundle(String, String, Class)}
     */
    @Deprecated(since = "5.1", forRemoval = true)
    @NotNull
    private static Class<?> callingClass() {
        final StackWalker walker = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);
        // Takes the first frame from a de.syvalio package other than exactly de.syvalio.gui.translation.
        // Subpackages of it still match.
        return walker.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                        .filter(aClass -> aClass.getPackageName().startsWith("de.syvalio") && !"de.syvalio.gui.translation".equals(aClass.getPackageName()))
                        .findFirst())
                .orElseThrow(() -> new IllegalStateException("cannot find caller class. Use the not deprecated method with the class parameter instead!"));
    }
}
