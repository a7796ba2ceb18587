/*
 * Wraps a JTextField in a ComponentHolder and adds nothing else.
 */
package com.pelnetix.booster.ui;

import javax.swing.JTextField;

public final class PlainTextField extends ComponentHolder {
    public PlainTextField(final JTextField textField) {
        super(textField);
    }

}
