/*
 * Picks between two translations by the current system of units: the si text when Translator's
 * unit is SI, and the ip text for any other unit. Each constructor builds a single
 * StringExpression that recomputes when the unit changes, and translate() and
 * observableTranslation() both read that one expression.
 */
package de.syvalio.gui.translation;

import de.syvalio.api.unit.SystemUnits;

import java.util.stream.Stream;

import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringExpression;

import org.jetbrains.annotations.NotNull;

public class UnitTranslationKey implements ObservableTranslatable {
    private final Translatable si;
    private final Translatable ip;
    private final StringExpression translation;

    /**
     * With one key, the same text serves both unit systems.
     */
    public UnitTranslationKey(@NotNull Translatable si) {
        this(si, si);
    }

    public UnitTranslationKey(@NotNull ObservableTranslatable si) {
        this(si, si);
    }

    public UnitTranslationKey(@NotNull Translatable si, @NotNull Translatable ip) {
        this.si = si;
        this.ip = ip;

        // The unit and locale properties are always dependencies. The translation expressions of
        // any key that is an ObservableTranslatable are added too, so their own changes also
        // refresh the binding.
        Observable[] dependencies = Stream.concat(Stream.of(Translator.unitProperty(), Translator.localeProperty()), Stream.of(si, ip)
                        .filter(ObservableTranslatable.class::isInstance)
                        .map(ObservableTranslatable.class::cast)
                        .map(ObservableTranslatable::observableTranslation))
                .toArray(Observable[]::new);

        translation = Bindings.createStringBinding(() -> Translator.unit() == SystemUnits.SI ? si.translate() : ip.translate(), dependencies);
    }

    public UnitTranslationKey(@NotNull ObservableTranslatable si, @NotNull ObservableTranslatable ip) {
        this.si = si;
        this.ip = ip;

        // Both keys are observable here, so the binding follows the chosen key's expression
        // directly.
        translation = Bindings.when(Translator.unitProperty().isEqualTo(SystemUnits.SI))
                .then(si.observableTranslation())
                .otherwise(ip.observableTranslation());
    }

    @Override
    public String translate() {
        return translation.get();
    }

    @Override
    public StringExpression observableTranslation() {
        return translation;
    }
}
