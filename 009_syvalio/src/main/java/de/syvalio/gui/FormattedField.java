package de.syvalio.gui;

import de.syvalio.gui.format.InvalidFormat;
import de.syvalio.gui.translation.LocaleListener;
import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.validator.AbstractValidator;
import de.syvalio.gui.validator.Validatable;
import de.syvalio.gui.validator.ValidationListener;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nullable;

/**
 * This class provides the base for a custom textfield that ensures that it's value is valid by means of an
 * {@link javax.swing.InputVerifier}.<br>
 * This includes min and max values as well as the allowance of empty or invalid entries.
 * 
 * @see FormattedDecimalField
 * 
 */
public abstract class FormattedField<E, N extends Number> extends JFormattedTextField implements LocaleListener, FocusListener, Validatable {

	public static final int DEFAULT_COLUMNS = 8;
	/**
	 * Most negative finite double, needed because Double.MIN_VALUE is positive.
	 */
	public static final Double MIN_DOUBLE_VALUE = -Double.MAX_VALUE;
	public static final Long INVALID_VALUE = -100000000000L;
	public static final String INVALID_TEXT = "---";

	private static final long serialVersionUID = 5480988006489970348L;

	private final AbstractValidator validator;

	protected final N minimum, maximum;
	protected final STYLE style;
	@Nullable
	private final NumberConverter<N> converter;

	public FormattedField(N minimum, N maximum, @Nullable E value, int columns, @Nullable NumberConverter<N> converter) {
		this(minimum, maximum, value, columns, STYLE.NONE, converter);
	}

	public FormattedField(N minimum, N maximum, @Nullable E value, int columns, STYLE style, @Nullable NumberConverter<N> converter) {
		this.minimum = minimum;
		this.maximum = maximum;
		this.style = style;
		this.converter = converter;

		this.setColumns(columns);
		// The validator is still null here. setText, setValue and isValidated check for null
		// because of this.
		localeChanged(null, Translator.locale());
		// Held weakly, so the listener does not keep the field alive. Locale updates are posted to
		// the event dispatch thread.
		Translator.addWeakLocaleListener(this, SwingUtilities::invokeLater); // listener should be updated in the EDT
		validator = initInputVerifier(value, style);

		// Example: EMPTY style, range 0 to 10, value -5 gives empty text. Under NONE, the same
		// value is set as is. A null value is empty under any style.
		if (value == null || style.isEmpty() && value instanceof Number && (((Number) value).doubleValue() < minimum.doubleValue() || ((Number) value).doubleValue() > maximum.doubleValue())) {
			this.setText(""); // No value, or an out-of-range value in an empty-capable field, starts out empty
		} else {
			this.setValue(value);
		}
		addFocusListener(this);
	}

	@Override
	public void addValidationListener(ValidationListener listener) {
		validator.addValidationListener(listener);
		validator.verify(this); // This is needed to correctly reflect the current filed state in the (initial) gui
	}

	@Override
	public void removeValidationListener(ValidationListener listener) {
		validator.removeValidationListener(listener);
	}

	public void setMessage(String message) {
		validator.setMessage(message);
	}

	abstract AbstractValidator initInputVerifier(@Nullable E value, STYLE style);

	@Override
	public void focusGained(FocusEvent e) {
		if (accessibleContext != null) {
			accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, null, AccessibleState.FOCUSED);
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (accessibleContext != null) {
			accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, AccessibleState.FOCUSED, null);
		}
		// Every focus loss fires an action event, even if the text did not change.
		updateText();
		postActionEvent();
	}

	protected void updateText() {}

	@Override
	public void setText(String text) {
		super.setText(text);
		if (null != validator) {
			validator.verify(this);
		}
	}

	@Override
	public void setValue(Object value) {
		// A non-Number value, including null, bypasses the converter.
		if (converter != null && value instanceof Number)
			super.setValue(converter.convert((Number) value));
		else
			super.setValue(value);
		// Invalid text is shown only for styles that allow invalid values. Setting it also
		// re-verifies through setText.
		if (style.isInvalid() && InvalidFormat.isInvalid(value)) setText(INVALID_TEXT);
		if (null != validator) {
			validator.verify(this);
		}
	}

	@Override
	public boolean isValidated() {
		// False until the validator exists.
		return validator != null && validator.isValidated();
	}

	/**
	 * This option specifies the possible presence of invalid and empty values.<br>
	 * By default these should not be accepted.
	 * 
	 *
	 */
	enum STYLE {
		/**
		 * NONE accepts neither invalid nor empty values; INVALID_EMPTY accepts both.
		 */
		NONE, INVALID, EMPTY, INVALID_EMPTY;

		public boolean isEmpty() {
			return this == EMPTY || this == INVALID_EMPTY;
		}

		public boolean isInvalid() {
			return this == INVALID || this == INVALID_EMPTY;
		}
	}
}
