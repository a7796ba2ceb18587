package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.gui.translation.format.DecimalScientificFormat;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Objects;
import java.util.concurrent.locks.StampedLock;

import net.jcip.annotations.ThreadSafe;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the stored values. The unit records which system the value is held in, and the converter
 * turns it into the other system.
 */
@ThreadSafe
abstract class AValue implements Serializable, Comparable<AValue>, Cloneable {
	private static final long serialVersionUID = 1316198963947165276L;
	private static final Logger logger = LoggerFactory.getLogger(AValue.class);
	final SystemUnits unit;
	Converter converter;
	/**
	 * This lock may be the one owned by the enclosing value holder, so both serialize their reads
	 * and writes on it.
	 */
	StampedLock SET_GET_LOCK;

	/**
	 * Each thread gets its own format instance, so parsing and formatting never share one instance
	 * across threads.
	 */
	static final ThreadLocal<DecimalScientificFormat> df = ThreadLocal.withInitial(DecimalScientificFormat::new);

	/**
	 * Creates an Object without a value
	 *
	 * @param unit the {@code UnitType} for this Object
	 */
	AValue(final SystemUnits unit) {
		this.unit = unit;
		// The default converter returns its input unchanged in both directions.
		converter = (a, b) -> a;
		SET_GET_LOCK = new StampedLock();
	}

	AValue(final SystemUnits unit, final Converter converter, final StampedLock lock) {
		this.unit = unit;
		this.converter = converter;
		SET_GET_LOCK = lock;
	}

	/**
	 * Returns the imperial converted value as only string
	 *
	 * @param df the NumberFormat to use
	 *
	 * @return the imperial converted value as only string
	 */
	abstract String getIPValue(NumberFormat df);

	abstract Number getIPNumber();

	/**
	 * Returns the international converted value as only string
	 *
	 * @param df the NumberFormat to use
	 *
	 * @return the international converted value as only string
	 */
	abstract String getSIValue(NumberFormat df);

	abstract Number getSINumber();

	/**
	 * Returns the converted value as only string
	 *
	 * @param df      the NumberFormat to use; if {@code null} the shared
	 *                {@code AValue#df} is used
	 * @param value   the submitted number
	 * @param convert the conversion direction passed to the converter
	 *
	 * @return the converted value as only string
	 */
	String getConvertedValue(final NumberFormat df, final double value, final boolean convert) {
		final double val = converter.convert(value, convert);
		if (df != null) {
			return df.format(val);
		}

		return AValue.df.get()
						.format(val);
	}

	/**
	 * Returns the converted number
	 *
	 * @param value   the submitted number
	 * @param convert the conversion direction passed to the converter
	 *
	 * @return the converted number
	 */
	Number getConvertedNumber(final double value, final boolean convert) {
		return converter.convert(value, convert);
	}

	abstract String asString();

	@Override
	public int compareTo(@NotNull final AValue o) {
		// Values are ordered by their SI number, so values stored in different systems still order
		// consistently. Double.compare puts NaN above every other number.
		return Double.compare(getSINumber().doubleValue(), o.getSINumber()
															.doubleValue());
	}

	@Override
	protected AValue clone() {
		AValue v = null;
		try {
			v = (AValue) super.clone();
			// The clone gets its own lock, so it never contends with the original. The converter
			// reference is still shared.
			v.SET_GET_LOCK = new StampedLock();
		} catch (final CloneNotSupportedException e) {
			logger.atDebug()
				  .setCause(e)
				  .log();
		}
		return v;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AValue)) {
			return false;
		}

		AValue aValue = (AValue) o;
		// Two values held in the same non-SI system are compared in that system; all others are
		// compared in SI. Objects.equals on boxed doubles treats NaN as equal to NaN and 0.0 as
		// unequal to -0.0.
		if (unit == aValue.unit && unit != SystemUnits.SI) {
			return Objects.equals(getIPNumber().doubleValue(), aValue.getIPNumber().doubleValue());
		} else {
			return Objects.equals(getSINumber().doubleValue(), aValue.getSINumber().doubleValue());
		}
	}

	@Override
	public int hashCode() {
		return Objects.hash(getSINumber().doubleValue());
	}

	/**
	 * Returns the value as string.
	 *
	 * @return the value as string
	 */
	@Override
	public final String toString() {
		return asString();
	}
}
