/*
 * A Text node whose content is a string binding over the translatable, a colon flag and the
 * translator's unit and locale, so a change in any of them rewrites the text. initialize wires the
 * binding to the text, installs a listener that reverts text set from outside and then stores the
 * translatable. The node is itself a Translatable whose translation is the bound string, colon
 * included.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translatable;
import de.syvalio.gui.translation.TranslationKey;
import de.syvalio.gui.translation.Translator;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.text.Text;

public class TranslatedText extends Text implements Translatable, HasTextProperty {

    private final BooleanProperty colon = new SimpleBooleanProperty(this, "colon");
    private final ObjectProperty<Translatable> translatable = new SimpleObjectProperty<>(this, "translatable");
    private final StringBinding translationBinding;

    {
        // The initializer runs before any constructor body, so the binding exists when initialize
        // attaches listeners to it.
        translationBinding = Bindings.createStringBinding(
                this::computeTranslation,
                colon, translatable, Translator.unitProperty(), Translator.localeProperty()
        );
    }

    private String computeTranslation() {
        // String concatenation makes the result non-null; a translation "Length" with the colon
        // flag set gives "Length:".
        return Translator.translate(translatable.get()) + (colon.get() ? ":" : "");
    }

    private void initialize(Translatable translatable) {
        translationBinding.addListener((obs, o, n) -> setText(n));
        // The parameter's static type is Translatable, so this call takes the wrapping overload
        // even when an ObservableTranslatable was passed in.
        setTranslatable(translatable);

        // text set from outside is replaced by the translation again
        textProperty().addListener((obs, o, n) -> {
            // After a revert the text equals the binding, so the listener's second call sets
            // nothing and no loop forms.
            String translation = translationBinding.get();
            if (!translation.equals(n)) {
                setText(translation);
            }
        });
        this.translatable.addListener((o, ov, nv) -> {
            if (ov != null || nv != null) {
                translationBinding.invalidate();
            }
        });
    }

    public TranslatedText() {
        this((Translatable) null);
    }

    public TranslatedText(String key) {
        this(new TranslationKey(key));
    }

    public TranslatedText(double x, double y, String key) {
        this(x, y, new TranslationKey(key));
    }

    public TranslatedText(Translatable translatable) {
        initialize(translatable);
    }

    public TranslatedText(double x, double y, Translatable translatable) {
        this(translatable);
        setX(x);
        setY(y);
    }

    public TranslatedText(double x, double y, ObservableTranslatable translatable) {
        this(translatable);
        setX(x);
        setY(y);
    }

    public TranslatedText(ObservableTranslatable translatable) {
        initialize(translatable);
    }

    public void setTranslatable(ObservableTranslatable translatable) {
        this.translatable.set(translatable);
    }

    public void setTranslatable(Translatable translatable) {
        setTranslatable(TranslationHelper.asObservable(translatable));
    }

    public void setTranslation(String key) {
        setTranslatable(new TranslationKey(key));
    }

    public String getTranslation() {
        return getText();
    }

    public void setColon(boolean value) {
        // The colon is a dependency of the binding, so toggling it reformats the text at once.
        colon.set(value);
    }

    public boolean getColon() {
        return colon.get();
    }

    @Override
    public String translate() {
        return translationBinding.get();
    }
}
