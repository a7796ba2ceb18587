package de.syvalio.util.spinner;

import de.syvalio.util.WufiCalendar;
import de.syvalio.util.WufiDateFormat;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.InternationalFormatter;

import org.jetbrains.annotations.NotNull;

/**
 * A Date Editor widget based on JFormattedTextField
 * customization for date shown with wufi timezone.
 */
public class WufiDateSpinnerEditor extends JSpinner.DateEditor {

	private static final long serialVersionUID = 6930239948776028930L;

	/**
	 * Constructs a <code>JSpinner</code> editor that displays and edits the
	 * value of the specified spinners <code>SpinnerDateModel</code> with a
	 * <code>SimpleDateFormat</code> based on the current locale and with a timezone as set as wufi setting.
	 * <p>
	 * @param spinner the spinner whose model <code>this</code> editor will 
	 * 		  monitor
	 * @exception NullPointerException if <code>spinner</code> is 
	 * 		      <code>null</code>
	 * @exception IllegalArgumentException if the spinners model is not an instance of <code>SpinnerDateModel</code>
	 * @see #getModel
	 * @see java.text.SimpleDateFormat
	 */
	public WufiDateSpinnerEditor(JSpinner spinner) {
		// This cast requires WufiDateFormat to return a SimpleDateFormat. Anything else throws
		// ClassCastException.
		this(spinner, (SimpleDateFormat) WufiDateFormat.getShortDateTimeFormat());
	}
	
	/**
	 * Constructs a <code>JSpinner</code> editor that displays and edits the
	 * value of the specified spinners <code>SpinnerDateModel</code> with a
	 * <code>SimpleDateFormat</code> that uses the specified
	 * <code>dateFormatPattern</code>. For details on the date format symbols
	 * see <code>SimpleDateFormat</code>.
	 *
	 * @param spinner the spinner that uses a SpinnerDateModel
	 * @param dateFormatPattern The initial SimpleDateFormat pattern
	 * @exception IllegalArgumentException if the spinners model is not a
	 *                                 <code>SpinnerDateModel</code> or
	 *                                 <code>dateFormatPattern</code> 
	 *      is not a legal <code>SimpleDateFormat</code> pattern
	 * @see java.text.SimpleDateFormat
	 */
	public WufiDateSpinnerEditor(JSpinner spinner, String dateFormatPattern) {
		this(spinner, WufiDateFormat.getSimpleDateFormat(dateFormatPattern));
	}
	
	WufiDateSpinnerEditor(JSpinner spinner, @NotNull SimpleDateFormat dateFormat) {
		// The superclass builds its own format from the pattern. The instance passed in is used
		// further down only by the installed formatter.
		super(spinner, dateFormat.toPattern());
		// This keeps the cast of the model below valid.
		if (!(spinner.getModel() instanceof SpinnerDateModel)) {
			throw new IllegalArgumentException("model not a SpinnerDateModel");
		}
		SimpleDateFormat format = this.getFormat();
		// The displayed format now computes fields with WufiCalendar instead of the default time
		// zone.
		format.setCalendar(new WufiCalendar());
		JFormattedTextField textField = this.getTextField();
		SpinnerDateModel model = (SpinnerDateModel) spinner.getModel();
		
		SimpleDateFormat wufiDateFormat = (SimpleDateFormat) dateFormat.clone();
		wufiDateFormat.setCalendar(new WufiCalendar());
		DateEditorFormatter formatter = new DateEditorFormatter(model, wufiDateFormat);
		DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
		textField.setFormatterFactory(factory);
		
		int columns = textField.getColumns();
		// The field is widened so the current value fits. For example, a 16-character value in a
		// 10-column field sets the columns to 16.
		int dateValueLength = this.getFormat().format(spinner.getValue()).length();
		if (dateValueLength > columns) {
			textField.setColumns(dateValueLength);
		}
		
		int indexOfCal = indexOfCalendar(formatter, model.getCalendarField(),
				dateValueLength);
		
		if (indexOfCal != -1) {
			textField.setCaretPosition(indexOfCal);
		}
		
		// Whenever the caret is put at 0, for example after the text is replaced, it is moved to
		// the model's calendar field or, if none was found, to the end of the text.
		textField.setCaret(new DefaultCaret() {
			private boolean diverted = false;
			@Override
			public void setDot(int position) {
				this.diverted = (position == 0);
				if (this.diverted) {
					if (indexOfCal == -1) {
						position = getComponent().getDocument().getLength();
					} else {
						position = indexOfCal;
					}
				}
				super.setDot(position);
			}
			@Override
			public void moveDot(int i) {
				// A selection that follows a diverted setDot is anchored back at offset 0, so
				// dragging from the start still selects from the start.
				if (this.diverted) {
					super.setDot(0);
					this.diverted = false;
				}
				super.moveDot(i);
			}
		});
	}
	
	/**
	 * These methods are final because the constructor calls them, and a subclass override would
	 * run before the subclass is initialised.
	 */
	@Override
	public final SimpleDateFormat getFormat() {
		return super.getFormat();
	}
	
	@Override
	public final JFormattedTextField getTextField() {
		return super.getTextField();
	}

	/**
	 * This returns the first character offset in [0, max) whose field maps to calendarField, or
	 * -1. For example, with "dd.MM.yyyy" the result is 0 for DAY_OF_MONTH and 3 for MONTH.
	 */
	private static int indexOfCalendar(InternationalFormatter formatter, int calendarField, int max) {
		for (int counter = 0; counter < max; counter++) {
			Format.Field[] fields = formatter.getFields(counter);
			if (fields.length > 0 && (fields[0] instanceof DateFormat.Field)) {
				DateFormat.Field field = (DateFormat.Field)fields[0];
				if (calendarField == field.getCalendarField()) {
					return counter;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Installing the formatter replaces the text, which would otherwise move the caret. The
	 * previous position is restored and clamped to the new length. For example, caret 5 with new
	 * text of length 4 gives 4.
	 */
	private static class CaretDateFormatter extends DateFormatter {
		
		private CaretDateFormatter(DateFormat format) {
			super(format);
		}
		
		@Override
		public void install(JFormattedTextField ftf) {
			int len = ftf.getDocument().getLength();
			int caretPos = ftf.getCaretPosition();
			super.install(ftf);
			if (len == ftf.getDocument().getLength()) {
				ftf.setCaretPosition(caretPos);
			} else {
				ftf.setCaretPosition(Math.min(caretPos, ftf.getDocument().getLength()));
			}
		}
	}

	/**
	 * Inner class that parses date strings according to the specified 
	 * SimpleDateFormat and that enforces the constraints defined
	 * by the SpinnerDateModel.
	 * <p>
	 * This class is the <code>JFormattedTextField.AbstractFormatter</code> 
	 * that's used byt the AbstractFormatterFactory that's installed on the
	 * text field. It subclasses DateFormatter, which contains a lot
	 * of the date parsing related logic. Subclasses typically only need to
	 * override methods that define the minimum and maximum values. In this case
	 * we keep the SpinnerDateModel up to date with any changes to the minimum
	 * or maximum as well.
	 *
	 * @see SpinnerDateModel#getDate
	 * @see SpinnerDateModel#setValue
	 */
	private static class DateEditorFormatter extends CaretDateFormatter {
		private final SpinnerDateModel model;

		DateEditorFormatter(SpinnerDateModel model, DateFormat format) {
			super(format);
			this.model = model;
		}

		/**
		 * Bounds set on the formatter are copied into the model, so both enforce the same range.
		 */
		@Override
		public void setMinimum(Comparable<?> min) {
			super.setMinimum(min);
			this.model.setStart(cast(min));
		}

		@Override
		public void setMaximum(Comparable<?> max) {
			super.setMaximum(max);
			this.model.setEnd(cast(max));
		}
		
		@SuppressWarnings("unchecked")
		private static <T> Comparable<T> cast(Comparable<?> comparable) {
			return (Comparable<T>) comparable;
		}
	}
}
