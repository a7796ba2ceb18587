package com.pelnetix.booster.ui;

import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import com.pelnetix.measure.Scalar;

/**
 * Shows a Scalar with one decimal place, e.g. 2.34 as "2.3"; null clears the field.
 */
public final class RatioField extends ComponentHolder {

    /**
     * Constructor.
     *
     * @param textField Text field component.
     */
    public RatioField(final JTextField textField) {
        super(textField);
    }

    /**
     * formats the text box
     *
     * @param value value to add on the field
     */
    public final void setValue(final Scalar value) {
        ((JTextComponent) this.getComponent()).setText(value == null ? "" : new DecimalFormat("0.0").format(value.getValue()));
    }
}
