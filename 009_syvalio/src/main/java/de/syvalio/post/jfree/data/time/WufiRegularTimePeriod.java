package de.syvalio.post.jfree.data.time;

import de.syvalio.util.WufiCalendar;

import java.io.Serial;
import java.util.Calendar;
import java.util.Date;

import org.jfree.data.time.RegularTimePeriod;

/**
 * Base of the time periods on the 365-day WUFI calendar. Milliseconds count as in
 * {@link WufiCalendar} from 1 January of year 0; a calendar handed in is not needed.
 */
abstract class WufiRegularTimePeriod extends RegularTimePeriod {

	@Serial
	private static final long serialVersionUID = 1L;

	static final long DAY = WufiCalendar.MILLIS_ONE_DAY;
	static final int DAYS_PER_YEAR = 365;
	/** days before each month, [12] = 365 */
	static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};

	private final long first;
	private final long last;

	WufiRegularTimePeriod(long first, long last) {
		this.first = first;
		this.last = last;
	}

	static WufiCalendar calendarOf(Date time) {
		WufiCalendar calendar = new WufiCalendar();
		calendar.setTimeInMillis(time.getTime());
		return calendar;
	}

	static long now() {
		return de.syvalio.time.WufiLocalDateTime.now().toWufiCalendarMillis();
	}

	static long monthStart(int year, int month) {
		return ((long) year * DAYS_PER_YEAR + DAYS_BEFORE_MONTH[month - 1]) * DAY;
	}

	@Override
	public void peg(Calendar calendar) {
		// the bounds do not depend on a calendar
	}

	@Override
	public long getFirstMillisecond() {
		return first;
	}

	@Override
	public long getFirstMillisecond(Calendar calendar) {
		return first;
	}

	@Override
	public long getLastMillisecond() {
		return last;
	}

	@Override
	public long getLastMillisecond(Calendar calendar) {
		return last;
	}

	@Override
	public int compareTo(Object o) {
		if (o instanceof RegularTimePeriod other) {
			return Long.compare(first, other.getFirstMillisecond());
		}
		return 1;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((WufiRegularTimePeriod) o).first == first;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(first);
	}
}
