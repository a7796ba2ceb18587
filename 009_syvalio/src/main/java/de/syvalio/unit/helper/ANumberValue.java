/*
 * Holds a numeric value behind a StampedLock, which either comes from the caller or is created by
 * the base class, and starts as NaN when no value is given. Writes take the write lock. Reads try
 * an optimistic read first and fall back to a real read lock when a write slipped in.
 * getStringValue formats the current value with the given format or the per-thread shared format.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;

import java.text.NumberFormat;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ThreadSafe
abstract class ANumberValue extends AValue {
	private static final long serialVersionUID = -3796658645946293454L;

	private static final Logger logger = LoggerFactory.getLogger(ANumberValue.class);
	private volatile Number value;

	/**
	 * Creates an Object without a value
	 *
	 * @param unit the {@code UnitType} for this Object
	 */
	ANumberValue(final SystemUnits unit) {
		super(unit);
		// NaN stands for "no value", so formatting still yields a number string.
		value = Double.NaN;
	}

	ANumberValue(final SystemUnits unit, @NotNull final Number value, @NotNull final Converter converter, @NotNull final StampedLock lock) {
		super(unit, converter, lock);
		this.value = value;
	}

	String getStringValue(final NumberFormat df) {
		try {
			if (df != null) {
				return df.format(getValue());
			} else {
				return AValue.df.get()
								.format(getValue());
			}
		} catch (final IllegalArgumentException e) {
			logger.atWarn().setCause(e).log();
		}

		// Reached only when formatting throws, so callers get the text of NaN instead of an
		// exception.
		return String.valueOf(Double.NaN);
	}

	@GuardedBy("SET_GET_LOCK")
	void setValue(final Number value) {
		final long ws = SET_GET_LOCK.writeLock();
		try {
			this.value = value;
		} finally {
			SET_GET_LOCK.unlockWrite(ws);
		}
	}

	@GuardedBy("SET_GET_LOCK")
	Number getValue() {
		long ts = SET_GET_LOCK.tryOptimisticRead();
		Number value = this.value;
		// A failed validate means a write happened after the stamp was taken, so the field is read
		// again under a read lock.
		if (!SET_GET_LOCK.validate(ts)) {
			ts = SET_GET_LOCK.readLock();
			try {
				value = this.value;
			} finally {
				SET_GET_LOCK.unlockRead(ts);
			}
		}

		return value;
	}

	/**
	 * Returns the stored number as string
	 *
	 * @return the string from the stored value
	 */
	@Override
	String asString() {
		// Reads the volatile field directly, without the lock.
		return value.toString();
	}
}
