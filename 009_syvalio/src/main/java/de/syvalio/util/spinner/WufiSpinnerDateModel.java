package de.syvalio.util.spinner;

import de.syvalio.util.WufiCalendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import javax.swing.SpinnerDateModel;

import org.jetbrains.annotations.Nullable;

/**
 * This class keeps its own value field, and the superclass's value is not used. getDate, getValue
 * and setValue all work on this field.
 */
public class WufiSpinnerDateModel extends SpinnerDateModel implements Serializable {

	private static final long serialVersionUID = 2079603611057867071L;
	
	private Date value;
	
	public WufiSpinnerDateModel(Date value, Comparable<Date> start, Comparable<Date> end, int calendarField) {
		super();
		Objects.requireNonNull(value);
		// setCalendarField rejects fields that SpinnerDateModel does not support before any state
		// is stored.
		this.setCalendarField(calendarField);
		// The Date is copied, so later changes to the caller's Date do not affect this model.
		this.value = new Date(value.getTime());
		this.setStart(start);
		this.setEnd(end);
	}

	/**
	 * Constructs a SpinnerDateModel that represents the sequence of
	 * <code>Date</code> instances that start at initialDate, [start,end] and
	 * whose values change by incrementing or decrementing the specified
	 * <code>calendarField</code> by one, without bound.
	 * Note: If initialDate's Calendar field is at its minimum or maximum end
	 * point, the user can not traverse the range.
	 * <p>
	 * For example, if initialDate is 15 September 1999 and calendarField is
	 * Calendar.DATE, then the sequence would begin 15 Sep 1999, 16 Sep 1999,
	 * 17 Sep 1999...  and continue on forever.  If the Calendar.MONTH field
	 * is used instead, the date would instead be pinned at 15 Sep 1999 and the
	 * user below would not be allowed to advance.
	 *
	 * @param value initial date for this sequence
	 * @param calendarField Calendar field to increment or decrement 
	 *				        (Calendar.DATE, Calendar.HOUR, etc) with 
	 *				        each step 
	 * @exception NullPointerException is thrown if initialDate is null
	 */
	public WufiSpinnerDateModel(Date value, int calendarField) {
		this(value, null, null, calendarField);
	}
	
	/**
	 * Constructs a SpinnerDateModel that represents the sequence of
	 * <code>Date</code> instances that start at the current time, with no
	 * minimum and maximum limits, whose values change by one day of month.
	 */
	public WufiSpinnerDateModel() {
		this(new Date(), Calendar.DAY_OF_MONTH);
	}

	/**
	 * Sets the lower bound for the sequence.
	 *
	 * @param start the first Date in the sequence
	 * @see #setEnd
	 * @see #getNextValue
	 */
	@Override
	public final void setStart(Comparable<Date> start) {
		super.setStart(start);
	}

	/**
	 * Sets the upper bound for the sequence.
	 *
	 * @param end the last Date in the sequence
	 * @see #setStart
	 * @see #setCalendarField
	 * @see #getPreviousValue
	 */
	@Override
	public final void setEnd(Comparable<Date> end) {
		super.setEnd(end);
	}
	
	/**
	 * Changes the size that's applied to the <code>Calendar</code> field
	 * to produce a new value.  If the change results in a <code>Date</code>
	 * value that's in the range defined by the start and end Dates,
	 * then a <code>ChangeEvent</code> is sent to all of the models
	 * listeners, and the new value returned by <code>getNextValue</code>
	 * and <code>getPrevousValue</code>.  For example if the
	 * <code>calendarField</code> is <code>Calendar.MONTH</code> then the
	 * value is displayed as dd/MM/yyyy, a <code>calendarField</code>
	 * of <code>Calendar.DAY_OF_MONTH</code>.
	 * <p>
	 * Note that <code>ChangeEvent</code> is fired if the 
	 * <code>calendarField</code> changes but the 
	 * <code>Date</code> returned by <code>getNextValue</code>
	 * is the same.  For example if the <code>calendarField</code> to changed
	 * from Calendar.MONTH to Calendar.DAY_OF_MONTH and the value returned by
	 * <code>getNextValue</code> is <code>new GregorianCalendar(2001, 1, 15)</code>
	 * then a ChangeEven is fired.
	 *
	 * @param calendarField Calendar.YEAR, Calendar.DAY_OF_MONTH, etc...
	 *	
	 * @see #getNextValue
	 * @see #getPreviousValue
	 * @see Calendar
	 */
	@Override
	public final void setCalendarField(int calendarField) {
		super.setCalendarField(calendarField);
	}

	/**
	 * Returns the next <code>Date</code> in the sequence defined by 
	 * calendarField plus the current value and end of range limit.
	 * @return the next <code>Date</code> value in the sequence
	 * @see SpinnerModel#getNextValue 
	 * @see SpinnerModel#getPreviousValue 
	 * @see SpinnerModel#setValue 
	 */
	@Override
	@Nullable
	public Date getNextValue() {
		// The step is computed with WufiCalendar, so day and hour boundaries follow its time zone.
		// For example, 15 Sep with DAY_OF_MONTH gives 16 Sep.
		Calendar cal = new WufiCalendar();
		cal.setTime(this.value);
		cal.add(this.getCalendarField(), 1);
		Date next = cal.getTime();
		// A null end makes compare return 0, so the step is allowed without bound. With an end of
		// 15 Sep and a next value of 16 Sep, the result is negative and null is returned.
		return (compare(this.getEnd(), next) >= 0) ? next : null;
	}

	/**
	 * Returns the previous <code>Date</code> in the sequence defined by 
	 * calendarField plus the current value and start of range limit.
	 * @return the previous <code>Date</code> value in the sequence.
	 * @see SpinnerModel#getNextValue 
	 * @see SpinnerModel#getPreviousValue 
	 * @see SpinnerModel#setValue 
	 */
	@Override
	@Nullable
	public Date getPreviousValue()  {
		Calendar cal = new WufiCalendar();
		cal.setTime(this.value);
		cal.add(this.getCalendarField(), -1);
		Date next = cal.getTime();
		// A null start is treated as unbounded in the same way.
		return (this.compare(this.getStart(), next) <= 0) ? next : null;
	}

	/**
	 * Returns the <code>value</code> property of this model.
	 * @see #setValue 
	 * @see SpinnerDateModel#getDate
	 */
	@Override
	public Date getDate() {
		return this.value;
	}

	/**
	 * Returns the <code>value</code> property of this model.
	 * @see #setValue 
	 * @see SpinnerDateModel#getDate
	 * @see SpinnerModel#getValue
	 */
	@Override
	public Object getValue() {
		return this.value;
	}

	/**
	 * Changes the current Date for this model and notifies any 
	 * ChangeListeners.  If startTime is non-null then value must be
	 * greater than or equal to startTime.  If endTime is non-null
	 * then value must be less than or equal to endTime.  Typically the
	 * value is set by the JSpinner nextValue, previousValue, or commitEdit
	 * methods.  If the given value is not equal to the current value, 
	 * a ChangeEvent is sent to all of the listeners; a value that violates
	 * the startTime and endTime constraints is not taken over.
	 * @param value the new <code>Date</code> for this model.
	 * @exception IllegalArgumentException if <code>value</code> is null
	 *            or not a <code>Date</code>.
	 * @see #getNextValue
	 * @see #getPreviousValue
	 */
	@Override
	public void setValue(Object value) {
		// A null argument also fails this check, which is why the message says "null value".
		if (!(value instanceof Date)) {
			throw new IllegalArgumentException("null value");
		}

		if (!value.equals(this.value)) {
			Date date = (Date)value;
			boolean constraintsSatisfied = true;
			Comparable start = this.getStart();
			Comparable end = this.getEnd();
			if (start != null && this.compare(start, date) > 0) {
				constraintsSatisfied = false;
			}
			else if (end != null && this.compare(end, date) < 0) {
				constraintsSatisfied = false;
			}
			// A value out of range is not stored, but listeners are still notified, so they
			// re-read the unchanged value.
			if (!constraintsSatisfied) {
				this.fireStateChanged();
				return;
			}
			this.value = date;
			this.fireStateChanged();
		}
	}
	
	@SuppressWarnings("unchecked")
	private static int compare(Comparable c1, Date date) {
		int v;
		if (c1 instanceof Date) {
			Date startDate = (Date)c1;
			v = startDate.compareTo(date);
		}
		else if (c1 instanceof Number) {
			Number startNum = (Number)c1;
			long startTime = startNum.longValue();
			long dateTime = date.getTime();
			v = startTime == dateTime ? 0 : ((startTime > dateTime) ? 1 : -1);
		}
		else {
			v = 0;
		}
		return v;
	}
}
