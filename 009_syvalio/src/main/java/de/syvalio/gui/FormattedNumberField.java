/*
 * Generic Swing number field that keeps a display format and an optional edit format, builds the
 * formatter factory from them, and installs an input verifier chosen by the field's style. The
 * constructor checks the range, records the minimum's runtime class as the formatter value class,
 * then installs the format. initInputVerifier picks the validator, updateText pushes typed text
 * back into the value for the empty and invalid styles, and localeChanged reapplies the formats.
 * The formatters keep the caret in place when a formatter is swapped in.
 */
package de.syvalio.gui;

import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.translation.format.DecimalScientificFormat;
import de.syvalio.gui.validator.AbstractValidator;
import de.syvalio.gui.validator.EmptyNumberValidator;
import de.syvalio.gui.validator.InvalidEmptyNumberValidator;
import de.syvalio.gui.validator.InvalidNumberValidator;
import de.syvalio.gui.validator.NumberValidator;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.jetbrains.annotations.Nullable;

public abstract class FormattedNumberField<E extends Number> extends FormattedField<E, E> {

  private static final long serialVersionUID = 3338126685403922752L;
  private NumberFormat format;
  private NumberFormat editFormat;
  private final Class<?> valueClass;

  public FormattedNumberField(E minimum, E maximum, E value, int columns, STYLE style,
      NumberConverter<E> converter) {
    // The superclass constructor must run first, so its work with minimum, maximum and value
    // happens before the range check below.
    super(minimum, maximum, value, columns, style,
        converter);

    // Compared as doubles, so equal bounds pass; minimum 5 with maximum 3 throws.
    if (minimum.doubleValue() > maximum.doubleValue()) {
      throw new IllegalArgumentException("The minimum should not be greater than the maximum");
    }

    // The minimum's class (Integer for FormattedIntegerField) becomes the formatters' value class,
    // so committed input comes back as that type rather than the type NumberFormat.parse picks.
    valueClass = minimum.getClass();
    // format is still null at this point, so getFormat returns a new DecimalScientificFormat.
    // editFormat is also null, so edit mode uses the same format.
    setNumberFormat(getFormat(Translator.locale()));
  }

  @Override
  public AbstractValidator initInputVerifier(@Nullable E value, STYLE style) {
    // A null value gives the validator an empty starting text.
    String text = value == null ? "" : value.toString();
    final NumberValidator validator;
    switch (style) {
      case EMPTY -> {
        // For the EMPTY style an out-of-range starting value is handed over as empty text. For
        // example, value 0 with range 1 to 10 gives "".
        if (value != null
            && (value.doubleValue() < minimum.doubleValue() || value.doubleValue() > maximum.doubleValue())) {
          text = "";
        }
        validator = new EmptyNumberValidator(null, this, "invalidInput", text, minimum.doubleValue(),
            maximum.doubleValue());
      }
      case INVALID -> {
        // EMPTY uses the "invalidInput" message key, while this and the remaining styles use
        // "invalidDecimal".
        validator = new InvalidNumberValidator(null, this, "invalidDecimal", text, minimum.doubleValue(),
            maximum.doubleValue());
      }
      case INVALID_EMPTY -> {
        validator = new InvalidEmptyNumberValidator(null, this, "invalidDecimal", text,
            minimum.doubleValue(), maximum.doubleValue());
      }
      default -> {
        validator = new NumberValidator(null, this, "invalidDecimal", text, minimum.doubleValue(),
            maximum.doubleValue());
      }
    }
    // Installs the validator as the field's Swing input verifier and also returns it to the
    // caller.
    setInputVerifier(validator);
    return validator;
  }

  public void setNumberFormat(NumberFormat format) {
    // Keeps the current edit format; when that is null, edit mode falls back to the new format.
    setNumberFormat(format, editFormat);
  }

  public void setNumberFormat(NumberFormat format, NumberFormat editFormat) {
    this.format = format;
    this.editFormat = editFormat;
    applyFormat(format, editFormat);
  }

  public NumberFormat getNumberFormat() {
    return format;
  }

  public NumberFormat getEditFormat() {
    return editFormat == null ? format : editFormat;
  }

  @Override
  protected void updateText() {
    String text = getText();
    // Both style checks run in turn, so a style that is both empty and invalid gets both passes.
    // Text that fails to parse leaves the value unchanged.
    if (style.isEmpty()) {
      if (text.isEmpty()) {
        setValue(null);
      } else if (getValue() == null) {
        try {
          setValue(getEditFormat().parse(text));
        } catch (ParseException ignored) {
        }
      }
    }
    if (style.isInvalid()) {
      // Maps the "---" placeholder back to the invalid marker, matching what the Invalid field
      // variants display.
      if ("---".equals(text)) {
        setValue(FormattedDecimalField.Invalid.INVALID_VALUE);
      } else if (!text.isEmpty()) {
        try {
          setValue(getEditFormat().parse(text));
        } catch (ParseException ignored) {
        }
      }
    }
  }

  protected void applyFormat(NumberFormat format) {
    applyFormat(format, editFormat);
  }

  protected void applyFormat(NumberFormat format, NumberFormat editFormat) {
    // Display and navigation both use the display format. Only the edit formatter uses editFormat
    // and commits on each valid edit, so the value follows typing.
    NumberFormatter displayFormatter = new CaretNumberFormatter(format);
    displayFormatter.setValueClass(valueClass);
    NumberFormatter navigationFormatter = new CaretNumberFormatter(format);
    navigationFormatter.setValueClass(valueClass);
    NumberFormatter editFormatter = new CaretNumberFormatter(
        editFormat == null ? format : editFormat);
    editFormatter.setValueClass(valueClass);
    editFormatter.setCommitsOnValidEdit(true);
    setFormatterFactory(
        new DefaultFormatterFactory(displayFormatter, navigationFormatter, editFormatter));
  }

  protected NumberFormat getFormat(Locale locale) {
    // The locale argument is not used. An existing format is returned unchanged, and otherwise a
    // new DecimalScientificFormat is created.
    if (format == null) {
      return new DecimalScientificFormat();
    } else {
      return format;
    }
  }

  @Override
  public void localeChanged(Locale oldLocale, Locale newLocale) {
    // Rebuilds the formatters but leaves the stored format fields as they are.
    applyFormat(getFormat(newLocale));
  }

  private static class CaretNumberFormatter extends NumberFormatter {

    public CaretNumberFormatter() {
    }

    public CaretNumberFormatter(NumberFormat format) {
      super(format);
    }

    @Override
    public void install(JFormattedTextField field) {
      // Length and caret are captured before super.install replaces the document text, which can
      // move the caret.
      int length = field.getDocument().getLength();
      int caretPosition = field.getCaretPosition();
      super.install(field);
      // If the length is unchanged the caret goes back exactly. Otherwise it is clamped to the new
      // length, so caret 7 in text shortened to 5 goes to 5.
      if (length == field.getDocument().getLength()) {
        field.setCaretPosition(caretPosition);
      } else {
        field.setCaretPosition(Math.min(caretPosition, field.getDocument().getLength()));
      }
    }
  }
}
