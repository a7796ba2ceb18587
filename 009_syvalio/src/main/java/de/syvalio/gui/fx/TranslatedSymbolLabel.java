package de.syvalio.gui.fx;

import de.syvalio.gui.TranslatedSymbol;
import de.syvalio.unit.helper.GuiUnitValue;

import javafx.beans.NamedArg;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @see TranslatedSymbol
 */
public class TranslatedSymbolLabel extends TranslatedLabel {

	/**
	 * The delegate holds all symbol, unit and colon state, and it is also the label's
	 * translatable.
	 */
	private final TranslatedSymbol delegate;

	public TranslatedSymbolLabel() {
		// Uses no translation, no unit, symbolOnly false and colon false.
		this(null, null, false, false);
	}

	public TranslatedSymbolLabel(@NamedArg("translation") String translation) {
		this(translation, null, false, false);
	}

	public TranslatedSymbolLabel(@NamedArg("translation") String translation, @NamedArg("unit") GuiUnitValue<?> unit) {
		this(translation, unit, false);
	}

	public TranslatedSymbolLabel(@NamedArg("translation") String translation, @NamedArg("unit") GuiUnitValue<?> unit, @NamedArg("symbolOnly") boolean symbolOnly) {
		// Unlike the one-argument and no-argument constructors, this path defaults colon to true.
		this(translation, unit, symbolOnly, true);
	}

	public TranslatedSymbolLabel(@NamedArg("translation") String translation, @NamedArg("unit") GuiUnitValue<?> unit, @NamedArg("symbolOnly") boolean symbolOnly, @NamedArg("colon") boolean colon) {
		// The superclass binds the label's colon flag to this symbol's colon property in both
		// directions.
		this(new TranslatedSymbol(translation, unit, symbolOnly, colon));
	}

	private TranslatedSymbolLabel(final TranslatedSymbol delegate) {
		super(delegate);
		this.delegate = delegate;
		// Every change of the delegate's translation makes the label re-derive its text.
		this.delegate.observableTranslation().addListener((observable, oldValue, newValue) -> updateTranslatable());
	}

	private void updateTranslatable() {
		// Forces the property #translatable to change so that the field #translationBinding of superclass is invalidated and forced to recalculate.
		// Setting the same value does not cause an invalidation.
		setTranslatable(() -> "");
		// The text briefly passes through the placeholder's translation before the delegate's.
		setTranslatable(this.delegate);
	}

	/**
	 * Sets a new Translation and {@link GuiUnitValue unit}
	 *
	 * @param translation the new translation for the label
	 * @param unitValue   the unit value
	 */
	public void translate(@NotNull String translation, @NotNull GuiUnitValue<?> unitValue) {
		this.delegate.translate(translation, unitValue);
	}

	/**
	 * Sets the {@link GuiUnitValue unit} that should be translated.
	 *
	 * @param unitValue the unit
	 */
	public void translate(GuiUnitValue<?> unitValue) {
		this.delegate.translate(unitValue);
	}

	/**
	 * Set if should only be tried to display the symbol, or symbol and unit
	 *
	 * @param symbolOnly true if only the symbol should be displayed, false if the unit should possibly be displayed as well
	 */
	public void translate(boolean symbolOnly) {
		this.delegate.translate(symbolOnly);
	}

	/**
	 * Same as {@link #translate(GuiUnitValue)} and {@link #translate(boolean)}, but combined
	 * Translates a unit and decides if symbol only or symbol + unit will be displayed
	 *
	 * @param unitValue  the unit that should be translated
	 * @param symbolOnly true if only the symbol should be displayed, false if the unit should possibly be displayed as well
	 */
	public void translate(GuiUnitValue<?> unitValue, boolean symbolOnly) {
		this.delegate.translate(unitValue, symbolOnly);
	}

	@Override
	public void setTranslation(@NotNull String translation) {
		// Routes the key into the delegate. Replacing the label's translatable with a plain
		// TranslationKey would drop the unit and symbol handling.
		this.delegate.translate(translation);
	}

	/**
	 * Sets a {@link GuiUnitValue unit} that should be translated
	 *
	 * @param guiUnit the unit to be translated
	 */
	public void setUnit(@NotNull GuiUnitValue<?> guiUnit) {
		this.delegate.setUnit(guiUnit);
	}

	/**
	 * Returns the unit that is used for symbol/unit translation
	 *
	 * @return the unit
	 */
	@Nullable
	public GuiUnitValue<?> getUnit() {
		return this.delegate.getUnit();
	}

}
