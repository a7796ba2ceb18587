/*
 * Checks the trimmed length of a text component against a minimum and a maximum, and sets a
 * translation key as the message for the result.
 */
package de.syvalio.gui.validator;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TextValidator extends AbstractValidator {

    private final int minLength;
    private final int maxLength;

    public TextValidator(Window frame, JTextField textField, String translationKey) {
        this(frame, textField, translationKey, null);
    }

    public TextValidator(Window frame, JTextField textField, String translationKey, String overriderTranslationKey) {
        // With these defaults any non-empty text passes.
        this(frame, textField, translationKey, overriderTranslationKey, 0, Integer.MAX_VALUE);
    }

    public TextValidator(Window frame, JTextField textField, String translationKey, String overriderTranslationKey, int minLength,
                         int maxLength) {
        super(frame, textField, translationKey, overriderTranslationKey);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    protected boolean validationCriteria(JComponent component) {
        final String input = getText(component).trim();

        // Empty input fails with invalidEmptyField only when minLength is 0; with a larger minimum
        // it fails below with translationKey.
        if (input.isEmpty() && minLength == 0) {
            setMessage("invalidEmptyField");
            return false;
        }
        if (input.length() < minLength) {
            setMessage(translationKey);
            return false;
        } else {
            setMessage(translationKey);
            // The maximum is exclusive: with maxLength 10, nine characters pass and ten fail.
            return input.length() < maxLength;
        }
    }

}
