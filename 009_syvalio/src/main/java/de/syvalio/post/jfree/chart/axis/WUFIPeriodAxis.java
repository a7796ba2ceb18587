package de.syvalio.post.jfree.chart.axis;

import java.io.Serial;

import org.jfree.chart.axis.PeriodAxis;
import org.jfree.data.time.RegularTimePeriod;

/**
 * A period axis whose periods are those of the 365-day WUFI calendar
 * ({@code de.syvalio.post.jfree.data.time}); values are WufiCalendar milliseconds.
 */
public class WUFIPeriodAxis extends PeriodAxis {

	@Serial
	private static final long serialVersionUID = 1L;

	public WUFIPeriodAxis(String label, RegularTimePeriod first, RegularTimePeriod last) {
		super(label, first, last);
	}
}
