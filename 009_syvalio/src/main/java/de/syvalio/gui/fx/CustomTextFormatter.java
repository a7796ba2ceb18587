package de.syvalio.gui.fx;

import de.syvalio.gui.translation.format.DecimalScientificFormat;

import java.text.ParsePosition;
import java.util.function.UnaryOperator;

import javafx.scene.control.TextFormatter;
import javafx.util.StringConverter;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Text formatter whose filter accepts only text that is a number, or can still become one while
 * typing.
 */
public class CustomTextFormatter extends TextFormatter<TextFormatter.Change> {
    /**
     * Placeholder for an empty value; the filter accepts it only when allowEmpty is set.
     */
    private final static String EMPTY = "----";



    public CustomTextFormatter(UnaryOperator<Change> filter) {
        super(filter);
    }

    /**
     * Returns whether the given control text is one of the placeholder strings for empty or invalid values.
     * <p>
     * Checks for the strings {@value EMPTY} and {"---"}. Caller is responsible to clean up any
     * whitespace.
     *
     * @param text Whitespace already cleared.
     * @return Whether text is empty or invalid.
     */
    public static boolean isEmptyOrInvalidText(@NonNls String text) {
        // kind of hacky... no idea why we need the {invalid \ "---"} string.
        return EMPTY.equals(text) || "---".equals(text);
    }

    /**
     * Creates a filter, that only allows numeric input.
     *
     * @param allowEmpty    If set to true, the placeholder strings for empty values are allowed.
     * @param allowNegative Whether the value may be negative.
     * @return A filter which is used for Positive and Negative classes. Most of the time it will be easier to use them
     * than to call this method.
     */
    @NotNull
    public static UnaryOperator<Change> filter(boolean allowEmpty, boolean allowNegative) {
        return filter(allowEmpty, allowNegative, null);
    }

    @NotNull
    public static UnaryOperator<Change> filter(
            boolean allowEmpty,
            boolean allowNegative,
            @Nullable StringConverter<?> converter
    ) {
        return change -> {
            String newText = getControlNewTextSafe(change);

            // A cleared field, or a change that inserts nothing (such as a deletion), is always
            // accepted, so text can be removed even in the middle of a number.
            if (newText.isEmpty() || change.getText().isEmpty()) {
                return change;
            }

            if (allowEmpty && isEmptyOrInvalidText(newText)) {
                return change;
            }

            // it must be a valid Double | "-" | valid Scientific
            // so we first test for "-"
            if (newText.startsWith("-")) {
                // Text with a leading minus is rejected outright unless negatives are allowed.
                return allowNegative ? validate(change) : null;
            }

            // Text the converter can parse is accepted even if validate would reject it; a null
            // result falls through to validate.
            if (converter != null) {
                Object ret = converter.fromString(newText);
                if (ret != null) {
                    return change;
                }
            }
            return validate(change);
        };
    }

    public static String getControlNewTextSafe(Change change) {
        try {
            return change.getControlNewText();
        } catch (IllegalArgumentException ex) {
            // fall back to the inserted text if the new control text cannot be computed
            return change.getText();
        }
    }

    /**
     * Checks whether the new text of the given change is either a lone "-", a valid number, or a proper scientific
     * format (i.e. 1e5) that may still be in progress.
     *
     * @param change the change to check
     * @return If change is valid returns the change, otherwise null.
     */
    private static Change validate(Change change) {
        final String newText = change.getControlNewText();

        // A lone "-" is accepted so a negative number can be typed sign first.
        if (newText.equals("-")) {
            return change;
        }

        // init
        DecimalScientificFormat format = new DecimalScientificFormat();
        // Parsing starts at index 0; afterwards the index points past the last character consumed.
        ParsePosition parsePosition = new ParsePosition(0);

        // check double
        Number num = format.parse(newText, parsePosition);

        // check if we're a scientific format.necessary because ParsePosition
        // returns only the position of the first char that caused a problem.
        int indexSmallE = newText.indexOf("e");
        int indexBigE = newText.indexOf("E");
        boolean isScientific = indexSmallE != -1 || indexBigE != -1;
        int len = newText.length();
        if (isScientific){
            // we do not allow multiple e's
            if (indexSmallE != -1 && indexBigE != -1) {
                return null;
            }
            // Exactly one index is -1 here, so max gives the position of the single e. For
            // "1.5e3", idxE = 3.
            int idxE = Math.max(indexSmallE, indexBigE);
            // the text before the e must be a complete number.
            ParsePosition mantissaPosition = new ParsePosition(0);
            if (format.parse(newText.substring(0, idxE), mantissaPosition) == null
                    || mantissaPosition.getIndex() < idxE) {
                return null;
            }
            // if the last char is an e, we're fine.
            if (len == idxE + 1) {
                return change;
            }
            // For "2e-": idxE = 1, len = 3, firstMinusAfterE = 2, so the check below accepts it.
            int firstMinusAfterE = newText.indexOf('-', idxE + 1);

            // if the string looks like e- or E-, we're fine. This may happen, while we wait for new input.
            if (idxE + 2 == len && firstMinusAfterE + 1 == len) {
                return change;
            }

            // a negative exponent is fine, but another minus is only allowed as the leading sign.
            if (newText.indexOf('-', firstMinusAfterE + 1) != -1) {
                // there is a double -
                if (newText.indexOf('-', 0) != 0) {
                    // there is no first minus
                    return null;
                }
            }
        }



        // the whole text must have been parsed as a number.
        return (num != null && parsePosition.getIndex() >= len)
            ? change
            : null;
    }

    /**
     * Formatter that rejects any leading minus.
     */
    public static class Positive extends CustomTextFormatter {
        public Positive() {
            this(false);
        }

        public Positive(boolean allowEmpty) {
            super(filter(allowEmpty, false));
        }
    }

    /**
     * Formatter that also accepts negative numbers.
     */
    public static class Negative extends CustomTextFormatter {
        public Negative() {
            this(false);
        }

        public Negative(boolean allowEmpty) {
            super(filter(allowEmpty, true));
        }
    }
}
