package de.syvalio.gui;

import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.validator.ValidationListener;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds a FormattedNumberField. The field type is chosen from the runtime class of value: a
 * Double gives a decimal field, and anything else gives an integer field that reads its numbers
 * with intValue().
 */
@SuppressWarnings("unused")
public class FieldBuilder<E extends Number> {

	/**
	 * allowZero, positive and negative only shape the default bounds. An explicit minimum or
	 * maximum overrides them.
	 */
	private boolean allowZero = true, positive, negative, allowInvalid, empty;
	private boolean adjustMinSize, adjustMaxSize, enabled = true;
	private Number minimum, maximum;
	private E value;
	private int columns = 8;
	private int alignment = SwingConstants.LEADING;
	@Nullable private String name, actionCommand;
	@Nullable private NumberFormat format, editFormat;
	@Nullable private Dimension preferredSize;
	/**
	 * Each listener setter replaces the whole list. It does not append, so a second call drops the
	 * listeners from the first.
	 */
	private List<ActionListener> actionListeners = Collections.emptyList();
	private List<ValidationListener> validationListeners = Collections.emptyList();
	private List<FocusListener> focusListeners = Collections.emptyList();

	/**
	 * Computed anew by enforceValidity on every build and never copied. They are only meaningful
	 * after that call.
	 */
	private transient Number internalMinimum, internalMaximum;

	private FieldBuilder(E value) {
		this.value = value;
	}

	/**
	 * The listener lists are copied into new ArrayLists. The formats and preferredSize are the
	 * same objects the source builder holds.
	 */
	private FieldBuilder(FieldBuilder<E> builder) {
		this.allowZero = builder.allowZero;
		this.positive = builder.positive;
		this.negative = builder.negative;
		this.allowInvalid = builder.allowInvalid;
		this.empty = builder.empty;
		this.adjustMinSize = builder.adjustMinSize;
		this.adjustMaxSize = builder.adjustMaxSize;
		this.enabled = builder.enabled;
		this.minimum = builder.minimum;
		this.maximum = builder.maximum;
		this.value = builder.value;
		this.columns = builder.columns;
		this.alignment = builder.alignment;
		this.format = builder.format;
		this.editFormat = builder.editFormat;
		this.preferredSize = builder.preferredSize;
		this.actionCommand = builder.actionCommand;
		this.name = builder.name;
		this.actionListeners = new ArrayList<>(builder.actionListeners);
		this.validationListeners = new ArrayList<>(builder.validationListeners);
		this.focusListeners = new ArrayList<>(builder.focusListeners);
	}

	/**
	 * The field will have a minimum of zero if not otherwise modified.<br>
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> positive() {
		this.positive = true;
		return this;
	}

	/**
	 * The field will have a maximum of zero if not otherwise modified.<br>
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> negative() {
		this.negative = true;
		return this;
	}

	/**
	 * The field will not allow {@code 0} as a valid input.<br>
	 * This might result in an invalid value being entered and accepted at the same time. See {@link FieldBuilder#invalid()} for details.
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> noZero() {
		this.allowZero = false;
		return this;
	}

	/**
	 * The field will allow an invalid value to be entered that will be considered invalid and can be explicit set.
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> invalid() {
		this.allowInvalid = true;
		return this;
	}

	/**
	 * The field will allow no value to be entered.<br>
	 * This will result in an empty field when using this value constructor and may result in an invalid value being accepted at the same time.<br>
	 * See {@link #invalid()} for further details.
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> empty() {
		this.empty = true;
		return this;
	}

	/**
	 * Adjusts both the minimum and maximum size.
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> adjustMinMaxSize() {
		this.adjustMinSize = true;
		this.adjustMaxSize = true;
		return this;
	}

	/**
	 * Adjusts the minimum size so that nothing smaller can be selected by the layout manager.
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> adjustMinimumSize() {
		this.adjustMinSize = true;
		return this;
	}

	/**
	 * Adjusts the maximum size so that nothing larger can be selected by the layout manager.
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> adjustMaximumSize() {
		this.adjustMaxSize = true;
		return this;
	}

	/**
	 * Sets a fixed preferred size for the field.
	 * 
	 * @param preferredSize The desired preferred size
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> preferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
		return this;
	}

	/**
	 * Disables the field once built.
	 * 
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> disable() {
		this.enabled = false;
		return this;
	}

	/**
	 * Sets the lower boundary for the input value
	 * 
	 * @param minimum The minimum
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> minimum(@NotNull E minimum) {
		this.minimum = minimum;
		return this;
	}

	/**
	 * Sets the upper boundary for the input value
	 * 
	 * @param maximum The maximum
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> maximum(@NotNull E maximum) {
		this.maximum = maximum;
		return this;
	}

	/**
	 * Sets the lower and upper boundary for the input value
	 * 
	 * @param minimum The minimum
	 * @param maximum The maximum
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> range(@NotNull E minimum, @NotNull E maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
		return this;
	}

	/**
	 * If the field only allows valid values and this value is invalid the field will be <i>empty</i>
	 * 
	 * @param value The display value
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> value(@NotNull E value) {
		this.value = value;
		return this;
	}

	/**
	 * If the field only allows valid values and this value is invalid the field will be <i>empty</i>
	 * 
	 * @param value The display value
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> value(@NotNull UnitValue value) {
		// The number is converted to the current Translator unit and stored with the runtime
		// class of the current value, so build keeps the field type of this builder.
		this.value = valueOf(value.getValue(Translator.unit()));
		return this;
	}

	/**
	 * Sets the desired field width in characters.
	 * 
	 * @param columns The width in characters
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> columns(int columns) {
		this.columns = columns;
		return this;
	}

	/**
	 * Sets the display format to be used.<br>
	 * This format is only applied to the displayed value, not the actual value of the field.<br>
	 * <b>NOTE:</b> Must use the same grouping separator as any edit format.
	 * 
	 * @param format The format to be used
	 * @return This instance for method chaining
	 * @see de.syvalio.gui.FieldBuilder#editFormat(NumberFormat)
	 */
	public FieldBuilder<E> format(NumberFormat format) {
		this.format = format;
		return this;
	}

	/**
	 * Sets the input format to be used.<br>
	 * This format is applied to the input value of the field, not it's displayed value.<br>
	 * <b>NOTE:</b> Must use the same grouping separator as any display format.
	 * 
	 * @param editFormat The edit format to be used
	 * @return This instance for method chaining
	 * @see de.syvalio.gui.FieldBuilder#format(NumberFormat)
	 */
	public FieldBuilder<E> editFormat(NumberFormat editFormat) {
		this.editFormat = editFormat;
		return this;
	}

	/**
	 * Adds action listeners to the field. These will receive any action event fired by the field.<br>
	 * This includes event good and bad input.
	 * 
	 * @param listeners The listeners to be added
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> actionListeners(ActionListener... listeners) {
		// Arrays.asList gives a fixed-size view backed by the given array.
		this.actionListeners = Arrays.asList(listeners);
		return this;
	}

	/**
	 * Adds validation listeners to the field. These will receive any validation event fired by the field.<br>
	 * This includes event good and bad input.
	 * 
	 * @param listeners The validation listeners to be added
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> validationListeners(ValidationListener... listeners) {
		this.validationListeners = Arrays.asList(listeners);
		return this;
	}

	/**
	 * Adds focus listeners to the field. These will receive any focus event fired by the field.
	 * 
	 * @param listeners The focus listeners to be added
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> focusListeners(FocusListener... listeners) {
		this.focusListeners = Arrays.asList(listeners);
		return this;
	}

	/**
	 * Sets the action command of the field
	 * 
	 * @param actionCommand The desired action command
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> actionCommand(String actionCommand) {
		this.actionCommand = actionCommand;
		return this;
	}

	/**
	 * Sets the name of the field
	 * 
	 * @param name The desired name
	 * @return This instance for method chaining
	 */
	public FieldBuilder<E> name(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Sets the horizontal alignment of the field.<br>
	 * This is how the text is positioned in the field.<br>
	 * By default this will use the leading alignment.
	 * 
	 * @param alignment The alignment to use. See {@link javax.swing.SwingConstants}.
	 * @return This instance for method chaining
	 * @see javax.swing.SwingConstants
	 */
	public FieldBuilder<E> horizontalAlignment(int alignment) {
		this.alignment = alignment;
		return this;
	}

	/**
	 * @return A new builder based on {@link Double} for decimals
	 */
	public static FieldBuilder<Double> create() {
		return createDouble();
	}

	/**
	 * @return A new builder based on {@link Double} for decimals
	 */
	public static FieldBuilder<Double> createDouble() {
		// The 0.0 start value is what makes build produce a decimal field.
		return new FieldBuilder<>(0.0);
	}

	/**
	 * @return A new builder based on {@link Integer}
	 */
	public static FieldBuilder<Integer> createInt() {
		return new FieldBuilder<>(0);
	}

	/**
	 * Creates a new builder with the same settings as the given builder.<br>
	 * It is recommended to use {@link FieldBuilder#to()} to create new fields instead of this where necessary.
	 * 
	 * @return A new builder with the same settings as the given builder
	 */
	public static <N extends Number> FieldBuilder<N> from(FieldBuilder<N> builder) {
		return new FieldBuilder<>(builder);
	}

	/**
	 * Creates a new builder with the same settings as this.
	 * 
	 * @return A new builder with the same settings as this
	 */
	public FieldBuilder<E> to() {
		return new FieldBuilder<>(this);
	}

	/**
	 * @return The fully configured field based on this
	 */
	public FormattedNumberField<E> build() {
		// The check is on the current value's class.
		boolean decimal = value instanceof Double;
		// Must run before the field constructors, since it sets internalMinimum and
		// internalMaximum.
		FormattedField.STYLE style = enforceValidity(decimal);
		FormattedNumberField field;
		if (decimal)
			field = new FormattedDecimalField(internalMinimum.doubleValue(), internalMaximum.doubleValue(), value.doubleValue(), columns, style);
		else
			field = new FormattedIntegerField(internalMinimum.intValue(), internalMaximum.intValue(), value.intValue(), columns, style);

		// If only an edit format is given, the field's current display format is kept alongside
		// it.
		if (editFormat != null && format != null)
			field.setNumberFormat(format, editFormat);
		else if (editFormat != null) field.setNumberFormat(field.getNumberFormat(), editFormat);
		else if (format != null) field.setNumberFormat(format);
		if (actionCommand != null) field.setActionCommand(actionCommand);
		if (name != null) field.setName(name);
		if (preferredSize != null) field.setPreferredSize(preferredSize);
		// Runs after setPreferredSize so that a fixed preferred size becomes the minimum and
		// maximum too.
		if (adjustMinSize) field.setMinimumSize(field.getPreferredSize());
		if (adjustMaxSize) field.setMaximumSize(field.getPreferredSize());
		field.setHorizontalAlignment(alignment);
		field.setEnabled(enabled);
		// Adding a validation listener triggers verification. Doing it last means listeners see
		// the fully configured field.
		validationListeners.forEach(field::addValidationListener);
		actionListeners.forEach(field::addActionListener);
		focusListeners.forEach(field::addFocusListener);
		return field;
	}

	/**
	 * @return The fully cell editor based on this
	 */
	public FormattedCellEditor buildCellEditor() {
		// Each call builds a separate field for the editor.
		return new FormattedCellEditor(build());
	}

	/**
	 * @return The fully cell renderer based on this
	 */
	public FormattedCellRenderer buildCellRenderer() {
		return new FormattedCellRenderer(build());
	}

	private FormattedField.STYLE enforceValidity(boolean decimal) {
		FormattedField.STYLE style;
		if (empty && allowInvalid) style = FormattedField.STYLE.INVALID_EMPTY;
		else if (empty) style = FormattedField.STYLE.EMPTY;
		else if (allowInvalid) style = FormattedField.STYLE.INVALID;
		else style = FormattedField.STYLE.NONE;

		// Each else binds to the nearest if. An explicit minimum wins. Otherwise, when positive is
		// set, the minimum is 0, or the smallest value above zero if zero is excluded
		// (Double.MIN_VALUE, about 4.9e-324, or 1). Otherwise it is the full lower range.
		// negative() leaves the minimum at the full range.
		if (minimum == null) if (positive) if (allowZero) internalMinimum = 0;
		else internalMinimum = decimal ? Double.MIN_VALUE : 1;
		else internalMinimum = minimum(decimal);
		else internalMinimum = this.minimum;
		// Mirrors the minimum. With negative set, the maximum is 0, or -Double.MIN_VALUE or -1
		// without zero. Setting both positive and negative with zero allowed yields the range 0 to
		// 0.
		if (maximum == null) if (negative) if (allowZero) internalMaximum = 0;
		else internalMaximum = negativeMaximum(decimal);
		else internalMaximum = maximum(decimal);
		else internalMaximum = this.maximum;

		return style;
	}

	/**
	 * MIN_DOUBLE_VALUE is -Double.MAX_VALUE, the most negative finite double. Double.MIN_VALUE is
	 * positive.
	 */
	private Number minimum(boolean decimal) {
		return decimal ? FormattedField.MIN_DOUBLE_VALUE : Integer.MIN_VALUE;
	}

	private Number maximum(boolean decimal) {
		return decimal ? Double.MAX_VALUE : Integer.MAX_VALUE;
	}

	private Number positiveMinimum(boolean decimal) {
		return decimal ? Double.MIN_VALUE : 1;
	}

	private Number negativeMaximum(boolean decimal) {
		return decimal ? -Double.MIN_VALUE : -1;
	}

	/**
	 * Converts the number to the class of the current value: Double if that is a Double,
	 * otherwise Integer.
	 */
	@SuppressWarnings("unchecked")
	private E valueOf(Number number) {
		if (value instanceof Double) return (E) Double.valueOf(number.doubleValue());
		return (E) Integer.valueOf(number.intValue());
	}
}
