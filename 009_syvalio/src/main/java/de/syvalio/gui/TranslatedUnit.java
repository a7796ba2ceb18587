package de.syvalio.gui;

import de.syvalio.api.unit.Constants;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.ObservableTranslatable;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.GuiUnitValue;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.Executor;

import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;

/**
 * @see TranslatedUnitLabelBuilder
 */
@SuppressWarnings({ "CanBeFinal", "unused" })
public class TranslatedUnit implements LocaleListener, UnitListener, ObservableTranslatable {
    // Backing value whose names, symbol and value feed every rebuild of the text.
    @NotNull
    protected final GuiUnitValue<?> unit;
    protected final boolean displayName;
    protected final boolean shortName;
    protected final boolean displaySymbol;
    protected final boolean displayDot;
    protected final boolean displayUnit;
    protected final NumberFormat numberFormat;
    // Holds the last built text, which is rebuilt on each locale, unit-system or value
    // notification.
    protected final ReadOnlyStringWrapper translation = new ReadOnlyStringWrapper();

    /**
     * For reasons of encapsulation this is not meant to be used externally.
     *
     * @param unit Unit to display.
     * @param displayName Display name?
     * @param shortName Display short name?
     * @param displaySymbol Display symbol?
     * @param displayDot Display colon at the end?
     * @param displayUnit Display unit?
     * @param numberFormat Formatting of the numeric unit value.
     *
     * @deprecated Use {@link #TranslatedUnit(GuiUnitValue, boolean, boolean, boolean, boolean, boolean, NumberFormat,
     *     Executor)} instead.
     */
    @Deprecated(since = "8.29", forRemoval = true)
    TranslatedUnit(@NotNull GuiUnitValue<?> unit,
                   boolean displayName,
                   boolean shortName,
                   boolean displaySymbol,
                   boolean displayDot,
                   boolean displayUnit,
                   NumberFormat numberFormat) {
        // Delivers locale notifications through SwingUtilities.invokeLater.
        this(unit, displayName, shortName, displaySymbol, displayDot, displayUnit, numberFormat,
                SwingUtilities::invokeLater);
    }

    /**
     * Factory method part of invisibility factory used in {@link TranslatedUnitLabelBuilder#create(Executor)}. For
     * reasons of encapsulation this is not meant to be used externally.
     *
     * @param unit Unit to display.
     * @param displayName Display name?
     * @param shortName Display short name?
     * @param displaySymbol Display symbol?
     * @param displayDot Display colon at the end?
     * @param displayUnit Display unit?
     * @param numberFormat Formatting of the numeric unit value.
     * @param executor Executor to use for locale listener.
     */
    TranslatedUnit(@NotNull GuiUnitValue<?> unit,
                   boolean displayName,
                   boolean shortName,
                   boolean displaySymbol,
                   boolean displayDot,
                   boolean displayUnit,
                   NumberFormat numberFormat,
                   Executor executor) {
        // All fields are assigned before this object is registered as a listener and before the
        // first build, because setTranslation reads them.
        this.displayName = displayName;
        this.displayUnit = displayUnit;
        this.numberFormat = numberFormat;
        this.unit = unit;
        this.shortName = shortName;
        this.displaySymbol = displaySymbol;
        this.displayDot = displayDot;

        Translator.addWeakLocaleListener(this, executor);
        unit.addWeakUnitListener(this);
        // Builds the first text so it is filled in before any notification arrives.
        setTranslation(Translator.unit());
    }

    @Override
    public void localeChanged(Locale oldLocale, Locale newLocale) {
        setTranslation(Translator.unit());
    }

    @Override
    public void unitChanged(SystemUnits unit) {
        // Uses the system passed with the event rather than reading Translator.unit().
        setTranslation(unit);
    }

    @Override
    public void valueChanged() {
        //when a selected, backing unit changes its value, so has the result of the label
        setTranslation(Translator.unit());
    }

    // Parts are appended in this order: name, " [symbol]", ":", value. For example, long name "N",
    // symbol "s", colon and value "1.5" give "N [s]:1.5". With the name off, the text starts with
    // a space, as in " [s]".
    private void setTranslation(SystemUnits units) {
        StringBuilder sb = new StringBuilder(64);
        if (displayName) {
            if (shortName) {
                sb.append(unit.getShortName(units));
            } else {
                sb.append(unit.getLongName(units));
            }
        }

        if (displaySymbol)
            sb.append(" [").append(unit.getSymbol(units)).append("]");

        if (displayDot)
            sb.append(":");

        handleDisplayUnit(units, sb);

        translation.set(sb.toString());
    }

    // The value is checked in both IP and SI. If either equals Translator.EMPTY, "____" is shown.
    // If either equals Constants.DEFAULT_EMPTY_DOUBLE, nothing is appended. Otherwise the value is
    // appended in the requested system.
    protected void handleDisplayUnit(SystemUnits units, StringBuilder sb) {
        if (displayUnit) {
            double doubleIP = unit.getValue(SystemUnits.IP).doubleValue();
            double doubleSI = unit.getValue(SystemUnits.SI).doubleValue();
            if (Translator.EMPTY.compareTo(doubleIP) == 0 || Translator.EMPTY.compareTo(doubleSI) == 0) {
                sb.append("____");
            } else if (Constants.DEFAULT_EMPTY_DOUBLE.compareTo(doubleIP) != 0 &&
                    Constants.DEFAULT_EMPTY_DOUBLE.compareTo(doubleSI) != 0) {
                // Without a format, the raw double from getDouble is appended.
                if (numberFormat == null) {
                    sb.append(unit.getDouble(units));
                } else {
                    sb.append(unit.getValue(units, numberFormat));
                }
            }
        }
    }

    @Override
    public String translate() {
        return translation.get();
    }

    // Returns the same property as observableTranslation().
    @Deprecated(forRemoval = true, since = "6.3") // Use observableTranslation() instead
    public ReadOnlyStringProperty translationProperty() {
        return translation.getReadOnlyProperty();
    }

    @Override
    public ReadOnlyStringProperty observableTranslation() {
        return translation.getReadOnlyProperty();
    }

    /**
     * @return the translation {@link ReadOnlyStringProperty}
     */
    public ReadOnlyStringProperty textProperty() {
        return observableTranslation();
    }

    /**
     * @return the translation
     */
    public String getText() {
        return translate();
    }
}
