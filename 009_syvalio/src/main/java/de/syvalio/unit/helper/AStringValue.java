/*
 * Holds a value as text and guards writes with a StampedLock, which either comes from the caller
 * or is created by the base class. The one-argument constructor stores the NaN symbol of
 * Translator's locale. setValue stores only an empty string or text the per-thread format can
 * parse. Any other text is logged and the old value is kept. getNumber parses the current text
 * back into a number, giving NaN for empty or unparsable text.
 */
package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.gui.translation.Translator;

import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ThreadSafe
abstract class AStringValue extends AValue {

	private static final Logger logger = LoggerFactory.getLogger(AStringValue.class);
	private volatile String value;

	/**
	 * Creates an Object without a value
	 *
	 * @param unit the {@code UnitType} for this Object
	 */
	AStringValue(final SystemUnits unit) {
		super(unit);
		value = DecimalFormatSymbols.getInstance(Translator.locale())
									.getNaN();
	}

	AStringValue(final SystemUnits unit, @NotNull final String value, @NotNull final Converter converter, @NotNull final StampedLock lock) {
		super(unit, converter, lock);
		this.value = value;
		// The constructor only checks the text: it stores the value even when parsing fails and
		// just logs the warning.
		if (!value.isEmpty()) {
			try {
				AValue.df.get()
						 .parse(value);
			} catch (final ParseException e) {
				logger.atWarn().setCause(e).log();
			}
		}
	}

	Number getNumber() {
		final String value = getValue();

		// An empty string means no value and maps to NaN without parsing.
		if (value.isEmpty()) {
			return Double.NaN;
		}

		try {
			return AValue.df.get()
							.parse(value);
		} catch (final ParseException e) {
			logger.atWarn().setCause(e).log();
		}

		return Double.NaN;
	}

	@GuardedBy("SET_GET_LOCK")
	void setValue(@NotNull final String value) {
		/*
		The given string is valid if it is:
		 - a empty string or
		 - can be converted without any error into a Number
		 */
		boolean add = false;
		if (!value.isEmpty()) {
			try {
				AValue.df.get()
						 .parse(value);
				add = true;
			} catch (final ParseException e) {
				logger.atWarn().setCause(e).log();
			}
		}

		// The write lock is taken only after validation, so parsing runs outside the lock.
		if (value.isEmpty() || add) {
			final long ws = SET_GET_LOCK.writeLock();
			try {
				this.value = value;
			} finally {
				SET_GET_LOCK.unlockWrite(ws);
			}
		}
	}

	@GuardedBy("SET_GET_LOCK")
	String getValue() {
		long ts = SET_GET_LOCK.tryOptimisticRead();
		String value = this.value;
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
	 * Returns the stored String
	 *
	 * @return the stored string
	 */
	@Override
	String asString() {
		// Returns the raw text without the lock or parsing, unlike getNumber.
		return value;
	}
}
