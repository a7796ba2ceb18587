/*
 * A table column whose header is driven by a TranslatedSymbol, which is handed to the parent
 * column as its translatable and kept to forward later key, unit and value-column changes to. The
 * shorter constructors fill in false for the value-column flag and true for editable, and all of
 * them end in the private one, so each column owns exactly one symbol. The multiline flag lives in
 * a lazily created property whose changes go to the symbol rather than to the parent's header
 * wrapping.
 */
package de.syvalio.gui.fx;

import de.syvalio.gui.TranslatedSymbol;
import de.syvalio.unit.helper.GuiUnitValue;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TranslatedSymbolTableColumn<S, T> extends TranslatedTableColumn<S, T> implements HasTextProperty {

    private final TranslatedSymbol delegate;
    private BooleanProperty multiline;

    public TranslatedSymbolTableColumn() {
        this(new TranslatedSymbol(null, null, false, false, true));
    }

    public TranslatedSymbolTableColumn(@NotNull String translation, @NotNull GuiUnitValue<?> unit) {
        this(translation, unit, false);
    }

    public TranslatedSymbolTableColumn(String translation, GuiUnitValue<?> unit, boolean valueColumn) {
        this(translation, unit, valueColumn, true);
    }

    public TranslatedSymbolTableColumn(String translation, GuiUnitValue<?> unit, boolean valueColumn, boolean editable) {
        this(new TranslatedSymbol(translation, unit, valueColumn, editable, true));
    }

    private TranslatedSymbolTableColumn(TranslatedSymbol delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void setTranslation(String key) {
        // Unlike the parent, no new translatable replaces the symbol; the key is passed to the
        // symbol the column already holds.
        delegate.translate(key);
    }

    public void translate(@NotNull String key, @NotNull GuiUnitValue<?> unit) {
        delegate.translate(key, unit);
    }

    public void translate(GuiUnitValue<?> unit) {
        delegate.translate(unit);
    }

    public void translate(boolean valueColumn) {
        delegate.translate(valueColumn);
    }

    public void translate(GuiUnitValue<?> unit, boolean valueColumn) {
        delegate.translate(unit, valueColumn);
    }

    @Override
    public final void setMultiline(boolean value) {
        multilineProperty().set(value);
    }

    public final boolean isMultiline() {
        // Before the property exists the answer is true, matching the initial value the property
        // is created with.
        return multiline == null || multiline.get();
    }

    public final BooleanProperty multilineProperty() {
        if (multiline == null) {
            multiline = new SimpleBooleanProperty(this, "multiline", true);
            // A change listener fires only on a real change, so on a fresh column
            // setMultiline(true) leaves the symbol untouched while setMultiline(false) forwards
            // false.
            multiline.addListener((obs, o, n) -> delegate.setMultiline(n));
        }

        return multiline;
    }

    public void setUnit(@NotNull GuiUnitValue<?> unit) {
        delegate.setUnit(unit);
    }

    @Nullable
    public GuiUnitValue<?> getUnit() {
        return delegate.getUnit();
    }
}
