/*
 * Static helpers that tie a control's text property to a translation. enforceTranslation is the
 * core: it writes the current translation, reverts outside edits and follows the translatable's
 * observable translation, returning a subscription that removes both listeners. asObservable
 * adapts any plain translatable, null included, into an observable one whose binding recomputes on
 * the given dependencies, by default the translator's locale and unit.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.Translator;

import java.util.Objects;
import java.util.function.Supplier;

import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.util.Subscription;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class TranslationHelper {
    private static final Logger logger = LoggerFactory.getLogger(TranslationHelper.class);

    private TranslationHelper() {}

    public static void setText(StringProperty textProperty, String text) {
        // A bound property throws when set, so the binding is released first; the text then stays
        // fixed until bound again.
        if (textProperty.isBound()) {
            textProperty.unbind();
        }
        textProperty.set(text);
    }

    public static void setTextOrRebind(StringProperty textProperty, ObservableTranslatable translatable, String text) {
        boolean bound = textProperty.isBound();

        // While bound with a translatable at hand, the given text is ignored and the property is
        // bound to the live translation instead; otherwise the given text wins.
        if (bound && translatable != null) {
            textProperty.bind(translatable.observableTranslation());
        } else {
            if (bound) {
                textProperty.unbind();
            }
            textProperty.set(text);
        }
    }

    /**
     * Returns the subscription that removes both listeners again, so a new translatable can take
     * over the text property.
     */
    public static Subscription enforceTranslation(HasTextProperty hasTextProperty, ObservableTranslatable translatable) {
        StringProperty textProperty = hasTextProperty.textProperty();

        if (translatable != null) {
            setText(textProperty, translatable.translate());
            // text set from outside is replaced by the translation again
            ChangeListener<String> textListener = (obs, o, n) -> {
                String translation = translatable.translate();
                // Writing the translation back fires this listener again with an equal value,
                // which ends the round; a null translation leaves outside text in place.
                if (translation != null && !translation.equals(n)) {
                    textProperty.set(translation);
                }
            };
            textProperty.addListener(textListener);
            ChangeListener<String> translationListener = (obs, o, n) -> {
                if (!Objects.equals(o, n)) {
                    logger.trace("{} changed from {} to {}", textProperty.getBean(), o, n);
                    // Pushes each recomputed translation, for example after a locale change,
                    // straight into the text.
                    textProperty.set(n);
                }
            };
            StringExpression observableTranslation = translatable.observableTranslation();
            observableTranslation.addListener(translationListener);
            return () -> {
                textProperty.removeListener(textListener);
                observableTranslation.removeListener(translationListener);
            };
        } else {
            logger.atError().log("translatable should not be null!");
            return Subscription.EMPTY;
        }
    }

    public static ObservableTranslatable asObservable(@Nullable Translatable translatable) {
        // Never returns null, so callers going through here never reach the null branch of
        // enforceTranslation.
        return new ObservableTrans(translatable, Translator.localeProperty(), Translator.unitProperty());
    }

    public static ObservableTranslatable asObservable(@Nullable Translatable translatable, Supplier<String> translationBinding, Observable... dependencies) {
        // Here the observable translation comes from the supplier, while translate() still asks
        // the translator, so the two can differ.
        return new ObservableTrans(translatable, translationBinding, dependencies);
    }

    private static class ObservableTrans implements ObservableTranslatable {

        private final StringBinding binding;
        @Nullable
        private final Translatable translatable;

        private ObservableTrans(@Nullable Translatable translatable, Observable... dependencies) {
            this.translatable = translatable;
            // The binding evaluates translate only on demand, after the field above has been
            // assigned.
            binding = Bindings.createStringBinding(this::translate, dependencies);
        }

        private ObservableTrans(@Nullable Translatable translatable, Supplier<String> translationBinding, Observable... dependencies) {
            this.translatable = translatable;
            binding = Bindings.createStringBinding(translationBinding::get, dependencies);
        }

        @Override
        public StringExpression observableTranslation() {
            return binding;
        }

        @Override
        public String translate() {
            return Translator.translate(translatable);
        }
    }
}
