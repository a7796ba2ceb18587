/*
 * Checks that a text component holds a number within an inclusive range, and sets a translation
 * key as the message for the result. validationCriteria rejects empty input, parses the text
 * through parse, then compares its double value with minValue and maxValue and picks a message
 * when the value misses the range. parse uses the component's own number format when it is a
 * FormattedNumberField and the shared scientific format otherwise. The nested Positive and
 * Negative classes only fix the range bounds.
 */
package de.syvalio.gui.validator;

import de.syvalio.gui.FormattedField;
import de.syvalio.gui.FormattedNumberField;
import de.syvalio.gui.translation.format.DecimalScientificFormat;

import java.awt.Window;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.NumberFormatter;

import org.jetbrains.annotations.Nullable;

public class NumberValidator extends AbstractValidator {
    private final double minValue;
    private final double maxValue;
    /**
     * Shared by every instance; parses input from components that are not a FormattedNumberField.
     */
    protected static final DecimalScientificFormat DECIMAL_SCIENTIFIC_FORMAT = new DecimalScientificFormat();

    public NumberValidator(Window frame, JTextField textField, String translationKey) {
        this(frame, textField, translationKey, null);
    }

    public NumberValidator(Window frame, JTextField textField, String translationKey, String overriderTranslationKey) {
        // Without explicit bounds the range runs from FormattedField.MIN_DOUBLE_VALUE up to
        // Double.MAX_VALUE.
        this(frame, textField, translationKey, overriderTranslationKey, FormattedField.MIN_DOUBLE_VALUE, Double.MAX_VALUE);
    }

    public NumberValidator(Window frame, JTextField textField, String translationKey, String overriderTranslationKey, double minValue,
                           double maxValue) {
        super(frame, textField, translationKey, overriderTranslationKey);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    protected boolean validationCriteria(JComponent component) {
        final String input = getText(component);
        // A FormattedField whose value is null counts as empty even when it shows text.
        if (input.isEmpty() || component instanceof FormattedField &&
                ((FormattedField)component).getValue() == null) {
            setMessage("invalidEmptyField");
            return false;
        }
        // The translation key is set before parsing so that unparsable input reports it.
        setMessage(translationKey);
        Number number = parse(component, input);
        if (number == null) {
            return false;
        }
        // Both bounds are inclusive.
        boolean isValid = number.doubleValue() >= minValue && number.doubleValue() <= maxValue;
        if (!isValid) {
            // Message choice: the range [0, Double.MAX_VALUE], as with Positive allowing zero,
            // gives invalidInput.negative. A range with max 0 and min Integer.MIN_VALUE or
            // FormattedField.MIN_DOUBLE_VALUE, as with Negative allowing zero, keeps
            // translationKey. Any other range gives invalidInput.
            if (minValue == 0 && (maxValue == Integer.MAX_VALUE || maxValue == Double.MAX_VALUE)) {
                setMessage("invalidInput.negative");
            } else if (maxValue != 0 ||
                    minValue != Integer.MIN_VALUE && minValue != FormattedField.MIN_DOUBLE_VALUE) {
                setMessage("invalidInput");
            }
        }
        return isValid;
    }

    @Nullable
    protected Number parse(JComponent component) {
        return parse(component, getText(component), isEditorEnabled());
    }

    @Nullable
    protected Number parse(JComponent component, String string) {
        return parse(component, string, isEditorEnabled());
    }

    @Nullable
    protected Number parse(JComponent component, String string, boolean isEditorEnabled) {
        Number number;
        try {
            if (component instanceof FormattedNumberField formattedNumberField) {
                NumberFormat numberFormat;
                // With the editor enabled the edit format is used, otherwise the format of the
                // field's current formatter.
                if (isEditorEnabled) {
                    numberFormat = formattedNumberField.getEditFormat();
                } else {
                    NumberFormatter formatter =
                            (NumberFormatter)formattedNumberField.getFormatterFactory().getFormatter(formattedNumberField);
                    numberFormat = (NumberFormat)formatter.getFormat();
                }
                ParsePosition parsePosition = new ParsePosition(0);
                // Parsing stops at the first character the format cannot read, so "12abc" ends at
                // index 2 and is rejected by the length check below.
                number = numberFormat.parse(string, parsePosition);
                // the whole input has to be consumed by the format
                if (parsePosition.getIndex() != string.length()) {
                    number = null;
                } else {
                    // A format may return a Long; the value is boxed as a Double, so this branch
                    // hands back a Double.
                    number = number.doubleValue();
                }
            } else {
                number = DECIMAL_SCIENTIFIC_FORMAT.parse(string);
            }
        } catch (ParseException | NullPointerException ignored) {
            number = null;
        }
        return number;
    }

    /**
     * The range starts at 0 or just above it; the constructors without allowZero accept zero.
     */
    public static class Positive extends NumberValidator {

        public Positive(final Window frame, final JTextField textField, String translationKey) {
            this(frame, textField, translationKey, null);
        }

        public Positive(final Window frame, final JTextField textField, String translationKey, boolean allowZero) {
            this(frame, textField, translationKey, null, allowZero);
        }

        public Positive(final Window frame, final JTextField textField, String translationKey, String overriderTranslationKey) {
            this(frame, textField, translationKey, overriderTranslationKey, true);
        }

        public Positive(final Window frame, final JTextField textField, String translationKey, String overriderTranslationKey, boolean allowZero) {
            // Double.MIN_VALUE is the smallest positive double, so without zero any positive
            // number passes and 0 fails.
            super(frame, textField, translationKey, overriderTranslationKey, allowZero ? 0 : Double.MIN_VALUE, Double.MAX_VALUE);
        }

    }

    public static class Negative extends NumberValidator {

        public Negative(final Window frame, final JTextField textField, String translationKey) {
            this(frame, textField, translationKey, null);
        }

        public Negative(final Window frame, final JTextField textField, String translationKey, boolean allowZero) {
            this(frame, textField, translationKey, null, allowZero);
        }

        public Negative(final Window frame, final JTextField textField, String translationKey, String overriderTranslationKey) {
            this(frame, textField, translationKey, overriderTranslationKey, true);
        }

        public Negative(final Window frame, final JTextField textField, String translationKey, String overriderTranslationKey, boolean allowZero) {
            // -Double.MIN_VALUE is the negative value nearest zero, so without zero 0 fails while
            // negatives down to FormattedField.MIN_DOUBLE_VALUE pass.
            super(frame, textField, translationKey, overriderTranslationKey, FormattedField.MIN_DOUBLE_VALUE, allowZero ? 0 : -Double.MIN_VALUE);
        }

    }

}
