/*
 * Base for text fields holding a scaled quantity that must lie within optional bounds. Subclasses
 * supply the bounds and the parse and format rules, while this class compares values in base units
 * and reports which bound was crossed.
 */
package com.pelnetix.booster.ui;

import javax.swing.JComponent;
import javax.swing.JTextField;

import com.pelnetix.measure.ScaledValue;

public abstract class RangeField extends ValidatedNumericField {

    /**
     * Constructor.
     *
     * @param textField
     */
    public RangeField(final JTextField textField) {
        super(textField);
    }

    protected abstract ScaledValue getMinimum();

    protected abstract ScaledValue getMaximum();


    protected abstract String formatValue(final ScaledValue value);

    /**
     * Parses input to ScaledValue.
     *
     * @param text String to parse
     * @return ScaledValue
     */
    protected abstract ScaledValue parseValue(final String text);

    /**
     * Validates input.
     */
    @Override
    protected final boolean isValid(final JComponent component) {

        final ScaledValue value = this.parseField((JTextField) component);
        final ScaledValue minimum = this.getMinimum();
        final ScaledValue maximum = this.getMaximum();

        boolean valid = true;

        // A null bound turns off the check on that side, and the minimum is checked first.
        // Example: with bounds of 10 to 100 base units, input that parses to 150 gives "is greater
        // than maximum of" followed by the formatted 100.
        if (minimum != null && value.getBaseUnits() < minimum.getBaseUnits()) {

            valid = false;

            this.setErrorMessage(String.format("is less than minimum of %1$s", this.formatValue(minimum)));

        } else if (maximum != null && value.getBaseUnits() > maximum.getBaseUnits()) {

            valid = false;

            this.setErrorMessage(String.format("is greater than maximum of %1$s", this.formatValue(maximum)));
        }

        return valid;
    }

    /**
     * Sets field value.
     *
     * @param value value
     */
    public final void setValue(final ScaledValue value) {
        // Null clears the field; setText keeps this from counting as a user edit.
        this.setText(value == null ? "" : this.formatValue(value));
    }

    /**
     * Gets field value.
     */
    public final ScaledValue getValue() {

        // Returns null when the superclass rejects the input or when the text is empty.
        if (super.isInputValid()) {
            return this.parseField(this.getTextField());
        }

        return null;
    }

    /**
     * Empty text maps to null instead of reaching parseValue.
     */
    private ScaledValue parseField(final JTextField textField) {

        if (textField.getText().isEmpty()) {
            return null;
        }

        return this.parseValue(textField.getText());
    }
}
