/*
 * A WUFI calendar period one millisecond long, whose first millisecond, last millisecond and
 * serial index are all the same count; the zone and locale handed in are not used.
 */
package de.syvalio.post.jfree.data.time;

import java.io.Serial;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A millisecond of the WUFI calendar.
 */
public class WufiMillisecond extends WufiRegularTimePeriod {

	@Serial
	private static final long serialVersionUID = 1L;

	private final long millis;

	public WufiMillisecond() {
		this(new Date(now()), null, null);
	}

	public WufiMillisecond(Date time, TimeZone zone, Locale locale) {
		this(time.getTime());
	}

	private WufiMillisecond(long millis) {
		super(millis, millis);
		this.millis = millis;
	}

	@Override
	public RegularTimePeriod previous() {
		// No period comes before millisecond 0, so stepping back with previous stops at 0.
		return millis > 0 ? new WufiMillisecond(millis - 1) : null;
	}

	@Override
	public RegularTimePeriod next() {
		return new WufiMillisecond(millis + 1);
	}

	@Override
	public long getSerialIndex() {
		return millis;
	}
}
