/*
 * Integer entry fields built on the generic number field, with every constructor chain ending in
 * the package-private five-argument constructor, which passes Number::intValue as the converter.
 * The nested variants only fix the range or the style. Positive fixes the minimum at 0, Negative
 * fixes the maximum at 0, Invalid uses the INVALID style and shows "---" for the invalid marker
 * value, and Empty uses the EMPTY style. Where not given, defaults are 8 columns, the full int
 * range and a value of 0.
 */
package de.syvalio.gui;

public class FormattedIntegerField extends FormattedNumberField<Integer> {

  private static final long serialVersionUID = 6192038455687821830L;

  public FormattedIntegerField() {
    this(Integer.MIN_VALUE, Integer.MAX_VALUE, 0);
  }

  public FormattedIntegerField(Integer value) {
    this(Integer.MIN_VALUE, Integer.MAX_VALUE, value);
  }

  public FormattedIntegerField(int minimum, int maximum) {
    this(minimum, maximum, 0);
  }

  public FormattedIntegerField(int minimum, int maximum, Integer value) {
    this(minimum, maximum, value, 8);
  }

  public FormattedIntegerField(int minimum, int maximum, Integer value, int columns) {
    this(minimum, maximum, value, columns, STYLE.NONE);
  }

  /**
   * Package-private, so only this class and the nested variants pick a style. The base class
   * rejects a minimum greater than the maximum with IllegalArgumentException, so (5, 3) fails
   * while (3, 3) passes.
   */
  FormattedIntegerField(int minimum, int maximum, Integer value, int columns, STYLE style) {
    super(minimum, maximum, value, columns, style, Number::intValue);
  }

  public static class Positive extends FormattedIntegerField {

    private static final long serialVersionUID = 5914623908283562634L;

    public Positive() {
      // Range is 0 to Integer.MAX_VALUE. A negative maximum would make the minimum 0 exceed it and
      // trip the base range check.
      this(Integer.MAX_VALUE, 0);
    }

    public Positive(int maximum, Integer value) {
      this(maximum, value, 8);
    }

    public Positive(int maximum, Integer value, int columns) {
      // Goes through the outer four-argument constructor, so the style stays NONE.
      super(0, maximum, value, columns);
    }
  }

  public static class Negative extends FormattedIntegerField {

    private static final long serialVersionUID = 8819856798703446916L;

    public Negative() {
      // Range is Integer.MIN_VALUE to 0 with a starting value of 0.
      this(Integer.MIN_VALUE, 0);
    }

    public Negative(Integer value) {
      this(Integer.MIN_VALUE, value);
    }

    public Negative(int minimum, Integer value) {
      // A positive minimum such as 5 exceeds the fixed maximum 0, so the base constructor throws.
      super(minimum, 0, value);
    }
  }

  /**
   * Same constructor set as the outer class, but every chain ends in the INVALID style, which
   * makes the verifier and updateText accept the "---" placeholder.
   */
  public static class Invalid extends FormattedIntegerField implements InvalidField {

    public Invalid() {
      this(Integer.MIN_VALUE, Integer.MAX_VALUE, 0);
    }

    public Invalid(Integer value) {
      this(Integer.MIN_VALUE, Integer.MAX_VALUE, value);
    }

    public Invalid(int minimum, int maximum) {
      this(minimum, maximum, 0);
    }

    public Invalid(int minimum, int maximum, Integer value) {
      this(minimum, maximum, value, 8);
    }

    public Invalid(int minimum, int maximum, Integer value, int columns) {
      super(minimum, maximum, value, columns, STYLE.INVALID);
    }

    @Override
    public void setValue(Object value) {
      // The value is set first so the formatter renders it. The visible text is then overwritten
      // with "---" when FormattedDecimalField.Invalid reports the value as the invalid marker.
      super.setValue(value);
      if (FormattedDecimalField.Invalid.isInvalid(value)) {
        setText("---");
      }
    }

    /**
     * Range 0 to maximum, keeping the INVALID style through Invalid's four-argument constructor.
     */
    public static class Positive extends Invalid {

      private static final long serialVersionUID = 5914623908283562634L;

      public Positive() {
        this(Integer.MAX_VALUE, 0);
      }

      public Positive(int maximum, Integer value) {
        this(maximum, value, 8);
      }

      public Positive(int maximum, Integer value, int columns) {
        super(0, maximum, value, columns);
      }
    }

    /**
     * Range minimum to 0, keeping the INVALID style.
     */
    public static class Negative extends Invalid {

      private static final long serialVersionUID = 8819856798703446916L;

      public Negative() {
        this(Integer.MIN_VALUE, 0);
      }

      public Negative(Integer value) {
        this(Integer.MIN_VALUE, value);
      }

      public Negative(int minimum, Integer value) {
        super(minimum, 0, value);
      }
    }
  }

  public static class Empty extends FormattedIntegerField {

    private static final long serialVersionUID = 5227791584046614077L;

    public Empty() {
      this(Integer.MIN_VALUE, Integer.MAX_VALUE, 0);
    }

    public Empty(Integer value) {
      this(Integer.MIN_VALUE, Integer.MAX_VALUE, value);
    }

    public Empty(int minimum, int maximum) {
      this(minimum, maximum, 0);
    }

    public Empty(int minimum, int maximum, Integer value) {
      // The column count is fixed at 8 here, since no Empty constructor takes one.
      super(minimum, maximum, value, 8, STYLE.EMPTY);
    }

    public static class Positive extends Empty {

      private static final long serialVersionUID = -3873872226026553999L;

      public Positive() {
        this(Integer.MAX_VALUE, 0);
      }

      public Positive(Integer value) {
        this(Integer.MAX_VALUE, value);
      }

      public Positive(int maximum, Integer value) {
        // Range 0 to maximum with the EMPTY style.
        super(0, maximum, value);
      }
    }

    public static class Negative extends Empty {

      private static final long serialVersionUID = -1399929473402357531L;

      public Negative() {
        this(Integer.MIN_VALUE, 0);
      }

      public Negative(Integer value) {
        this(Integer.MIN_VALUE, value);
      }

      public Negative(int minimum, Integer value) {
        // Range minimum to 0 with the EMPTY style. A positive minimum makes the base range check
        // throw.
        super(minimum, 0, value);
      }
    }
  }
}
