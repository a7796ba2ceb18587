/*
 * A one-second period of the WUFI calendar, numbered by whole seconds since millisecond 0; its
 * bounds run from index * 1000 to index * 1000 + 999.
 */
package de.syvalio.post.jfree.data.time;

import java.io.Serial;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A second of the WUFI calendar.
 */
public class WufiSecond extends WufiRegularTimePeriod {

	@Serial
	private static final long serialVersionUID = 1L;

	private final long index;

	public WufiSecond() {
		this(new Date(now()), null, null);
	}

	public WufiSecond(Date time, TimeZone zone, Locale locale) {
		// floorDiv rounds down, so 2500 ms gives second 2 and -1 ms gives second -1.
		this(Math.floorDiv(time.getTime(), 1000L));
	}

	private WufiSecond(long index) {
		super(index * 1000L, index * 1000L + 999L);
		this.index = index;
	}

	@Override
	public RegularTimePeriod previous() {
		// Stepping back stops at second 0; next has no upper stop.
		return index > 0 ? new WufiSecond(index - 1) : null;
	}

	@Override
	public RegularTimePeriod next() {
		return new WufiSecond(index + 1);
	}

	@Override
	public long getSerialIndex() {
		return index;
	}
}
