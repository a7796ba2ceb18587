package de.syvalio.post.gui.util;

import de.syvalio.post.util.DateUtil;
import de.syvalio.post.util.Formats;
import de.syvalio.time.WufiLocalDateTime;
import de.syvalio.time.chrono.WufiChronology;
import de.syvalio.util.WufiCalendar;
import de.syvalio.util.spinner.WufiSpinnerDateModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultFormatterFactory;

/**
 * Jspinner extended to support wufi dates<br>
 * <br>
 * Components are:<br>
 * SpinnerDateModel<br>
 * JSpinner<br>
 * JPanel<br>
 * JLabel<br>
 * SpinnerDateModel<br>
 * JSpinner
 *
 */
public class WufiDateSpinner extends JPanel {

	/** full date spinner (of the panel) */
	private final JSpinner									theDateSpinner;

	/** year spinner (of the panel) */
	private final JSpinner									theDateYearSpinner;

	/** model for the full date spinner */
	private final SpinnerDateModel			theDateModel;

	/** the model for the year spinner */
	private final SpinnerDateModel			theDateYearModel;

	/** the label which shows day and month */
	private final JLabel												theDateYearField;

	/** the date panel (containing year input or day / month label) */
	private final JPanel												theDateYear;
	
	/** the pattern for date formatting */
	private final DateTimeFormatter theDayMonthPattern;
	
	/** flag to switch between spinner and label for date input / show */
	private boolean isDateEditable;

	/**
	 * Constructor
	 */
	public WufiDateSpinner() {
		// Shows either the full date spinner, or a fixed day/month label next to a year-only
		// spinner. setDate decides which one is shown.
		String completePat = Formats.getDateFormatPattern();
		// Cuts the last four characters off the full pattern, which assumes the year is a
		// four-letter field at the end. For example, "dd.MM.yyyy" becomes "dd.MM.". A pattern
		// shorter than four characters makes substring throw.
		theDayMonthPattern = DateTimeFormatter.ofPattern(completePat.substring(0, completePat.length()-4)).withChronology(WufiChronology.INSTANCE); 
		theDateYearField = new JLabel(theDayMonthPattern.format(DateUtil.getInitialDate()), null, SwingConstants.RIGHT);
		theDateYearModel = new WufiSpinnerDateModel();
		theDateYearSpinner = new JSpinner(theDateYearModel);
		JSpinner.DateEditor theDateYearEditor = new JSpinner.DateEditor(theDateYearSpinner, "yyyy");
		// This cast relies on DateEditor installing a DateFormatter around a SimpleDateFormat. The
		// calendar is swapped so that formatting uses WufiCalendar.
		SimpleDateFormat simpleDateFormat = (SimpleDateFormat) ((javax.swing.text.DateFormatter) theDateYearEditor.getTextField().getFormatter()).getFormat();
		simpleDateFormat.setCalendar(new WufiCalendar());									// set the wufi calendar

		DefaultFormatterFactory factory = new DefaultFormatterFactory();
		// the year field only edits the year of the current model date
		DateFormatter formatter = new DateFormatter(simpleDateFormat) {
			private static final long	serialVersionUID	= -2527097440774828183L;

			// Only the year is parsed. Day, month and time are kept from the model's current date,
			// so with a model date of 15 March 2020, typing "2024" gives 15 March 2024.
			// Non-numeric text becomes a ParseException, so the edit is rejected.
			public Object stringToValue(String text) throws ParseException {
				Calendar cal = new WufiCalendar();
				cal.setTimeInMillis(theDateYearModel.getDate().getTime());
				try {
					cal.set(Calendar.YEAR, Integer.parseInt(text));
				} catch (NumberFormatException e) {
					throw new ParseException(text, 0);
				}
				return cal.getTime();

			};
		};
		factory.setDefaultFormatter(formatter);
		// The same formatter is used for display and editing, so the field shows and accepts only
		// the year.
		factory.setEditFormatter(formatter);
		theDateYearEditor.getTextField().setFormatterFactory(factory);

		theDateYearSpinner.setEditor(theDateYearEditor);

		// DateSpinner
		theDateModel = new WufiSpinnerDateModel();
		theDateSpinner = new JSpinner(theDateModel);
		JSpinner.DateEditor theDateEditor = new JSpinner.DateEditor(theDateSpinner,	completePat);
		JFormattedTextField textfield = theDateEditor.getTextField();
		SimpleDateFormat simpleDateFormat2 = (SimpleDateFormat) ((javax.swing.text.DateFormatter) textfield.getFormatter()).getFormat();
		simpleDateFormat2.setCalendar(new WufiCalendar());
		
		DefaultFormatterFactory factory2 = new DefaultFormatterFactory();
		DateFormatter formatter2 = new DateFormatter(simpleDateFormat2);
		factory2.setDefaultFormatter(formatter2);
		factory2.setEditFormatter(formatter2);
		textfield.setFormatterFactory(factory2);
		// Replaces the caret so that focus and reformatting put the cursor at the end of the date
		// instead of the start.
		textfield.setCaret(new DefaultDateCaret());
		theDateSpinner.setEditor(theDateEditor);

		// adding full date spinner to this panel
		setLayout(new GridBagLayout());
		GridBagConstraints gbc_dateSpinner = new GridBagConstraints();
		gbc_dateSpinner.insets = new Insets(0, 0, 0, 0);
		// The full spinner is in column 1 and the year panel in column 0. setDate keeps only one
		// of them visible.
		gbc_dateSpinner.gridx = 1;
		gbc_dateSpinner.gridy = 0;
		gbc_dateSpinner.anchor = GridBagConstraints.LINE_END;
		gbc_dateSpinner.fill = GridBagConstraints.HORIZONTAL;
		gbc_dateSpinner.weightx = 1.0;
		{
			add(theDateSpinner, gbc_dateSpinner);
		}

		// adding date panel to this panel
		theDateYear = new JPanel(new GridBagLayout());
		theDateYear.setOpaque(true);
		theDateYear.setRequestFocusEnabled(true);
		GridBagConstraints gbc_labelYear = new GridBagConstraints();
		gbc_labelYear.gridy = 0;
		gbc_labelYear.anchor = GridBagConstraints.LINE_END;
		gbc_labelYear.gridx = 0;
		theDateYearField.setHorizontalAlignment(SwingConstants.RIGHT);
		theDateYearField.setText("01.10.");
		theDateYearField.setVisible(false);
		theDateYear.add(theDateYearField, gbc_labelYear);
		gbc_labelYear.gridx = 1;
		gbc_labelYear.fill = GridBagConstraints.HORIZONTAL;
		{
			theDateYearSpinner.setVisible(false);
			theDateYear.add(theDateYearSpinner, gbc_labelYear);
		}
		GridBagConstraints gbc_theDateYear = new GridBagConstraints();
		gbc_theDateYear.gridx = 0;
		gbc_theDateYear.gridy = 0;
		gbc_theDateYear.anchor = GridBagConstraints.LINE_START;
		gbc_theDateYear.fill = GridBagConstraints.BOTH;
		{
			add(theDateYear, gbc_theDateYear);
		}
	}

	/**
	 * @see javax.swing.JSpinner#addChangeListener(javax.swing.event.ChangeListener)
	 * @param l the listener to add to both spinners
	 */
	public void addChangeListener(ChangeListener l) {
		// The listener is registered on both spinners, so it fires for changes in either one,
		// including the hidden one.
		theDateSpinner.addChangeListener(l);
		theDateYearSpinner.addChangeListener(l);
	}
	
	/**
	 * @see javax.swing.JSpinner#removeChangeListener(javax.swing.event.ChangeListener)
	 * @param l the listener to remove from both spinners
	 */
	public void removeChangeListener(ChangeListener l) {
		theDateSpinner.removeChangeListener(l);
		theDateYearSpinner.removeChangeListener(l);
	}


	/**
	 * sets the date value to spinner based on given date
	 * and decides if either the spinner for the full date or the label containing day / month 
	 * and the spinner for year is set as the active *visible* element of this component
	 * @param theInitialDate the wufi date to set in the spinner
	 */
	public void setDate(WufiLocalDateTime theInitialDate) {
		setDate(theInitialDate, false);
	}
	
	/**
	 * sets the date value to spinner based on given date;
	 * the full date spinner is shown if editing is forced, the date is null or equals the initial date
	 * @param theInitialDate the date to set
	 * @param isDateEditable flag to override the initial isDateEditable flag - will be true for edit case
	 */
	public void setDate(WufiLocalDateTime theInitialDate, boolean isDateEditable) {
		// The full spinner is used when editing is forced, when the date is null, or when it
		// equals the initial date.
		this.isDateEditable = isDateEditable || theInitialDate == null || DateUtil.getInitialWufiDate().equals(theInitialDate); 
		
		if (this.isDateEditable) {
			theDateYear.setVisible(false);
			theDateSpinner.setVisible(true);
			theDateYearSpinner.setVisible(false);
			theDateYearField.setVisible(false);
		} else {
			theDateYear.setVisible(true);
			theDateSpinner.setVisible(false);
			theDateYearSpinner.setVisible(true);
			theDateYearField.setVisible(true);
			// theInitialDate is non-null here, because a null date always takes the editable
			// branch.
			theDateYearField.setText(theDayMonthPattern.format(theInitialDate));
		}
		
		// Both models always get the same date, so getDate agrees whichever spinner is visible. A
		// null date falls back to the initial date.
		if (theInitialDate != null) {
			Date oldDate = DateUtil.toDate(theInitialDate);
			theDateSpinner.getModel().setValue(oldDate);
			theDateYearSpinner.getModel().setValue(oldDate);
		} else {
			Date oldDate = DateUtil.toDate(DateUtil.getInitialWufiDate());
			theDateSpinner.getModel().setValue(oldDate);
			theDateYearSpinner.getModel().setValue(oldDate);
		}
	}

	/**
	 * @return the date value of the active field of this component
	 */
	public WufiLocalDateTime getDate() {
		// Reads whichever spinner is visible. Before any setDate the full spinner is visible, so
		// its model is read.
		Date activeDate = theDateSpinner.isVisible() ? theDateModel.getDate() : theDateYearModel.getDate();
		return DateUtil.fromDate(activeDate);
	}	

	/**
	 * @return true if the full date spinner is the active element
	 */
	public boolean isDateEditable() {
		// Reflects the most recent setDate call.
		return this.isDateEditable;
	}

	/**
	 * Custom caret working with date input formatted fields
	 */
	private static class DefaultDateCaret extends DefaultCaret {

		private static final long	serialVersionUID	= 4370798701288577006L;
		private boolean diverted = false;

		@Override
		public void setDot(int dot) {
			// A request to put the caret at 0 puts it at the end of the text instead. The flag
			// remembers that this redirect happened.
			diverted = dot == 0;
			if (diverted)
				dot = getComponent().getDocument().getLength(); // move caret to the end of the text instead of beginning;
			super.setDot(dot); 
		}
		
		@Override
		public void moveDot(int dot) {
			// After a redirect, the selection is anchored back at 0, so dragging or
			// shift-selecting from the start still selects from the first character.
			if (diverted) {
				super.setDot(0);
				diverted = false;
			}
			super.moveDot(dot);		
		}
		
		@Override
		public DefaultDateCaret clone() {
			return (DefaultDateCaret) super.clone();
		}
	}
}
