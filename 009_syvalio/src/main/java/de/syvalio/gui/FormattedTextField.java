/*
 * Text entry field whose Integer bounds are text lengths rather than values. They feed a
 * TextValidator, or for the EMPTY style an EmptyTextValidator that gets only the maximum. The
 * field uses a plain insert-mode DefaultFormatter and passes no converter to the base class, since
 * the value is the text itself.
 */
package de.syvalio.gui;

import de.syvalio.gui.validator.AbstractValidator;
import de.syvalio.gui.validator.EmptyTextValidator;
import de.syvalio.gui.validator.TextValidator;

import java.util.Locale;

import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

public class FormattedTextField extends FormattedField<String, Integer> {

  private static final long serialVersionUID = 5377189494639984364L;

  public FormattedTextField() {
    this(0, Integer.MAX_VALUE, "");
  }

  public FormattedTextField(String value) {
    this(0, Integer.MAX_VALUE, value);
  }

  public FormattedTextField(int minimum, int maximum) {
    this(minimum, maximum, "");
  }

  public FormattedTextField(int minimum, int maximum, String value) {
    this(minimum, maximum, value, 8);
  }

  public FormattedTextField(int minimum, int maximum, String value, int columns) {
    this(minimum, maximum, value, columns, STYLE.NONE);
  }

  public FormattedTextField(int minimum, int maximum, String value, int columns, STYLE style) {
    super(minimum, maximum, value, columns, style, null);

    DefaultFormatter formatter = new DefaultFormatter();
    // Insert mode, so typing does not replace the character after the caret.
    formatter.setOverwriteMode(false);
    setFormatterFactory(new DefaultFormatterFactory(formatter));
    // The value is set again once the formatter factory is installed, so it is shown through the
    // new formatter.
    setValue(value);
  }

  public static class Empty extends FormattedTextField {

    private static final long serialVersionUID = -329591227731350972L;

    public Empty() {
      this(Integer.MAX_VALUE, "");
    }

    public Empty(String value) {
      this(Integer.MAX_VALUE, value);
    }

    public Empty(int maximum) {
      this(maximum, "");
    }

    public Empty(int maximum, String value) {
      // Uses minimum -1 and 8 columns; only the maximum reaches the EMPTY validator.
      super(-1, maximum, value, 8, STYLE.EMPTY);
    }
  }

  @Override
  public AbstractValidator initInputVerifier(String value, STYLE style) {
    TextValidator validator = switch (style) {
      // The EMPTY style checks only the maximum length; other styles check both bounds.
      case EMPTY -> new EmptyTextValidator(null, this, "invalidInput", value, maximum.intValue());
      default -> new TextValidator(null, this, "invalidInput", value, minimum.intValue(), maximum.intValue());
    };
    setInputVerifier(validator);
    return validator;
  }

  @Override
  public void localeChanged(Locale oldLocale, Locale newLocale) {

  }
}
