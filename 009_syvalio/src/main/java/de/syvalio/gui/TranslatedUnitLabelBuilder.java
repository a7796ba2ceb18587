package de.syvalio.gui;

import de.syvalio.gui.fx.TranslatedUnitLabel;
import de.syvalio.unit.helper.GuiUnitValue;

import java.text.NumberFormat;
import java.util.concurrent.Executor;

import javafx.application.Platform;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;

/**
 * Builder for a {@link TranslatedUnit}-Component, allowing to customize the format of the displayed text.
 * Notifications of locale and unit changes happen on the executor of the respective toolkit:
 * <ul>
 *     <li>{@link Platform#runLater(Runnable)} for JavaFX.</li>
 *     <li>{@link SwingUtilities#invokeLater(Runnable)} for Swing.</li>
 *     <li>{@link Runnable#run()} for simple (headless) usage.</li>
 * </ul>
 */
@SuppressWarnings({ "CanBeFinal", "unused" })
public class TranslatedUnitLabelBuilder {
    // Every component built from this builder shares this unit.
    protected final GuiUnitValue<?> unit;
    // The defaults give the long name followed by the symbol, e.g. "N [s]", with no colon and no
    // value.
    protected boolean displayName = true;
    protected boolean shortName = false;
    protected boolean displaySymbol = true;
    protected boolean displayDot = false;
    protected boolean displayUnit = false;
    // Null makes the value be appended unformatted.
    protected NumberFormat numberFormat = null;

    /**
     * Creates a builder using the specified unit. Unit must not be changed after builder has been created.
     *
     * @param unit Backing unit.
     */
    @SuppressWarnings("WeakerAccess")
    public TranslatedUnitLabelBuilder(@NotNull GuiUnitValue<?> unit) {
        this.unit = unit;
    }

    /**
     * See {@link TranslatedUnit#displayName}.
     */
    @SuppressWarnings("UnusedReturnValue")
    public TranslatedUnitLabelBuilder displayName(boolean displayName) {
        this.displayName = displayName;
        return this;
    }

    /**
     * See {@link TranslatedUnit#shortName}.
     */
    @SuppressWarnings({ "UnusedReturnValue", "FieldAccessNotGuarded" })
    public TranslatedUnitLabelBuilder shortName(boolean shortName) {
        this.shortName = shortName;
        return this;
    }

    /**
     * See {@link TranslatedUnit#displaySymbol}.
     */
    @SuppressWarnings("UnusedReturnValue")
    public TranslatedUnitLabelBuilder displaySymbol(boolean displaySymbol) {
        this.displaySymbol = displaySymbol;
        return this;
    }

    /**
     * See {@link TranslatedUnit#displayDot}.
     */
    @SuppressWarnings("UnusedReturnValue")
    public TranslatedUnitLabelBuilder displayDot(boolean displayDot) {
        this.displayDot = displayDot;
        return this;
    }

    /**
     * See {@link TranslatedUnit#displayUnit}.
     */
    @SuppressWarnings("UnusedReturnValue")
    public TranslatedUnitLabelBuilder displayUnit(boolean displayUnit) {
        this.displayUnit = displayUnit;
        return this;
    }

    /**
     * See {@link TranslatedUnit#numberFormat}.
     */
    @SuppressWarnings("unused,UnusedReturnValue")
    public TranslatedUnitLabelBuilder numberFormat(NumberFormat format) {
        numberFormat = format;
        return this;
    }

    /**
     * Builds and returns a {@link TranslatedUnitLabel} according to the previous configuration.
     *
     * @return built {@link TranslatedUnitLabel}.
     */
    @SuppressWarnings("WeakerAccess")
    public TranslatedUnitLabel createFX() {
        // JavaFX components receive their notifications through Platform.runLater.
        return new TranslatedUnitLabel(create(Platform::runLater));
    }

    /**
     * Builds and returns a {@link JTranslatedUnitLabel} according to the previous configuration.
     *
     * @return built {@link JTranslatedUnitLabel}.
     */
    @SuppressWarnings("WeakerAccess")
    public JTranslatedUnitLabel createSwing() {
        // Swing components receive their notifications on the event dispatch thread.
        return new JTranslatedUnitLabel(create(SwingUtilities::invokeLater));
    }

    /**
     * Builds and returns a {@link TranslatedUnit} according to the previous configuration. May be used to create custom
     * label implementations.
     *
     * @return built {@link TranslatedUnit}.
     */
    @SuppressWarnings("WeakerAccess")
    public TranslatedUnit create() {
        // Notifications run directly on whichever thread sends them.
        return create(Runnable::run);
    }

    /**
     * Builds and returns a {@link TranslatedUnit} according to the previous configuration. May be used to create custom
     * label implementations.
     *
     * @param executor Executor used by the component to display on the correct thread.
     *
     * @return built {@link TranslatedUnit}.
     */
    @SuppressWarnings("WeakerAccess")
    public TranslatedUnit create(Executor executor) {
        // The flags are copied here, so later setter calls affect only components created
        // afterwards. The NumberFormat instance is passed on as is.
        return new TranslatedUnit(unit, displayName, shortName, displaySymbol, displayDot, displayUnit, numberFormat,
                executor);
    }

    /**
     * JavaFX label showing the text of {@link #createEmpty(GuiUnitValue, NumberFormat)}.
     */
    public static TranslatedUnitLabel createEmptyFX(GuiUnitValue<?> unit, NumberFormat numberFormat) {
        // Same text as createEmpty, wrapped in a JavaFX label.
        return new TranslatedUnitLabel(new TranslatedUnit(unit, false, true, false, false, true, numberFormat,
                Platform::runLater));
    }

    /**
     * Provides plain, unit-less text that matches the settings of a {@link TranslatedUnitLabelBuilder}. Useful in cases
     * where a label has to be prepared by dimensions it may have depending on the languages and units selected by the
     * user. Such information is typically provided by the component itself.
     */
    public static TranslatedUnit createEmpty(GuiUnitValue<?> unit, NumberFormat numberFormat) {
        // Only the value part is produced. Name, symbol and colon are off, so shortName has no
        // effect. The text is the value, "____" or empty, and notifications go through
        // SwingUtilities.invokeLater.
        return new TranslatedUnit(unit, false, true, false, false, true, numberFormat,
                SwingUtilities::invokeLater);
    }

    /**
     * Provides plain, unit-less text that matches the settings of a {@link TranslatedUnitLabelBuilder}. Useful in cases
     * where a label has to be prepared by dimensions it may have depending on the languages and units selected by the
     * user. Such information is typically provided by the component itself.
     */
    public static JTranslatedUnitLabel createEmptySwing(GuiUnitValue<?> unit, NumberFormat numberFormat) {
        return new JTranslatedUnitLabel(createEmpty(unit, numberFormat));
    }
}
