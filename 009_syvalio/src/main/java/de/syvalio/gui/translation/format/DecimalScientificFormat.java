/*
 * Formats and parses numbers for the GUI to a set count of significant digits. Doubles are printed
 * through java.util.Formatter, as fixed-point or %G, and then tidied by stripZeros; integral
 * values, and any Number passed as Object when useOnlyScientific is set, go to a per-thread
 * DecimalFormat built from formatPattern and the Translator locale's symbols. Parsing normalises
 * dot and comma in parseDecimal, splits off an E or e exponent in parse and scales the mantissa in
 * product. A locale change empties the per-thread map, so the next call rebuilds each delegate
 * with the new symbols.
 */
package de.syvalio.gui.translation.format;

import de.syvalio.gui.translation.Translator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Formatter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.WeakChangeListener;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DecimalScientificFormat extends NumberFormat {
	private final static Pattern PATTERN_DOT = Pattern.compile(".", Pattern.LITERAL);

	private final static Pattern PATTERN_COMMA = Pattern.compile(",", Pattern.LITERAL);

	private static final Logger logger = LoggerFactory.getLogger(DecimalScientificFormat.class);

	private static final long serialVersionUID = 8637323628269798044L;

	private final String formatPattern;

	/**
	 * Read live by the fixed-point branch of format(double) and by the copy constructor, whereas
	 * FORMAT_G and formatPattern keep the value given at construction.
	 */
	public int significantDigits;

	/**
	 * One DecimalFormat per thread, since DecimalFormat instances are not synchronised; the map is
	 * emptied on a locale change and refilled lazily by formatter().
	 */
	private final Map<Thread, NumberFormat> delegateMap = new ConcurrentHashMap<>();

	/**
	 * Kept in a field so the WeakChangeListener registered in the constructor stays reachable for
	 * as long as this format is.
	 */
	private final ChangeListener<Locale> localeChangeListener = (observable, oldValue, newValue) -> delegateMap.clear();

	private final String FORMAT_G;

	private boolean stripTrailingZeros;

	/**
	 * Zero when integerDigits is below 1, otherwise integerDigits + 1; stripZeros keeps this many
	 * minus one fraction digits before an exponent.
	 */
	private final int numberOfZerosBeforeExponent;

	private final boolean enforceScientific;

	private final boolean useOnlyScientific;

	public static DecimalScientificFormat from(DecimalScientificFormat format) {
		return new DecimalScientificFormat(format);
	}

	public DecimalScientificFormat to() {
		return new DecimalScientificFormat(this);
	}

	public DecimalScientificFormat(DecimalScientificFormat format) {
		// Passing numberOfZerosBeforeExponent - 1 gives back the original integerDigits for values
		// of 1 and above (3 becomes 2, which yields 3 again) and maps 0 to 0, so the copy gets the
		// same pattern and stripping.
		this(format.significantDigits, Math.max(format.numberOfZerosBeforeExponent - 1, 0), format.enforceScientific, format.useOnlyScientific);
	}

	public DecimalScientificFormat() {
		this(true);
	}

	public DecimalScientificFormat(boolean enforceScientific) {
		this(6, 0, enforceScientific);
	}

	public DecimalScientificFormat(int significantDigits) {
		this(significantDigits, true);
	}

	public DecimalScientificFormat(int significantDigits, boolean enforceScientific) {
		this(significantDigits, 0, enforceScientific);
	}

	public DecimalScientificFormat(int significantDigits, int integerDigits) {
		this(significantDigits, integerDigits, true);
	}

	public DecimalScientificFormat(int significantDigits, int integerDigits, boolean enforceScientific) {
		this(significantDigits, integerDigits, enforceScientific, false);
	}

	public DecimalScientificFormat(int significantDigits, int integerDigits, boolean enforceScientific, boolean useOnlyScientific) {
		this.significantDigits = significantDigits;
		this.enforceScientific = enforceScientific;
		this.useOnlyScientific = useOnlyScientific;
		FORMAT_G = "%." + significantDigits + "G";

		stripTrailingZeros = integerDigits < significantDigits;
		if (integerDigits < 1) {
			numberOfZerosBeforeExponent = 0;
		} else {
			numberOfZerosBeforeExponent = integerDigits + 1;
		}

		// Pattern is "0.", then numberOfZerosBeforeExponent - 1 forced zeros, then optional #
		// digits up to significantDigits, then E0 if scientific is enforced; 6 digits with
		// integerDigits 0 give "0.######E0", with integerDigits 2 give "0.00###E0".
		StringBuilder builder = new StringBuilder(significantDigits + 4);
		builder.append("0.");
		for (int i = 0; i < numberOfZerosBeforeExponent - 1; i++) {
			builder.append("0");
		}
		for (int i = numberOfZerosBeforeExponent; i < significantDigits; i++) {
			builder.append("#");
		}

		if (enforceScientific) {
			builder.append("E0");
		}
		formatPattern = builder.toString();

		// The weak wrapper lets the locale property drop this format once it is unreachable; the
		// strong reference lives in localeChangeListener.
		Translator.localeProperty().addListener(new WeakChangeListener<>(localeChangeListener));
	}

	@Override
	public StringBuffer format(Object number, @NotNull StringBuffer toAppendTo, @NotNull FieldPosition pos) {
		// Integral types, BigInteger included through longValue, use the DecimalFormat pattern;
		// null and non-Number values reach the IllegalArgumentException.
		if (number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte
				|| number instanceof AtomicInteger || number instanceof AtomicLong || number instanceof BigInteger) {
			return formatter().format(((Number) number).longValue(), toAppendTo, pos);
		} else if (number instanceof Number) {
			return useOnlyScientific ? formatter().format(((Number) number).doubleValue(), toAppendTo, pos)
					: format(((Number) number).doubleValue(), toAppendTo, pos);
		} else {
			throw new IllegalArgumentException("Cannot format given Object as a Number"); // NON-NLS
		}
	}

	@Override
	public StringBuffer format(long number, @NotNull StringBuffer toAppendTo, @NotNull FieldPosition pos) {
		return formatter().format(number, toAppendTo, pos);
	}

	/**
	 * Count of characters removed by separator normalisation, never negative, used to map the
	 * parse index back onto the caller's text.
	 */
	private int increasePosition(@NotNull String before, @NotNull String after) {
		return Math.max(before.length() - after.length(), 0);
	}

	private Number parseDecimal(String text, ParsePosition parsePosition) {
		String input = text;
		int dot = text.indexOf('.');
		int comma = text.indexOf(',');
		int increment = 0;

		DecimalFormatSymbols symbols = decimalFormatSymbols();
		char decSeparator = symbols.getDecimalSeparator();
		// With a comma locale, dots alone become commas ("1.5" to "1,5", same length), while dots
		// beside a comma are taken as grouping and removed ("1.234,5" to "1234,5", increment 1).
		if (decSeparator == ',') {
			if ((dot > -1) && (comma == -1)) {
				input = PATTERN_DOT.matcher(text).replaceAll(",");
				increment = increasePosition(text, input);
			} else if (dot > -1) {
				input = PATTERN_DOT.matcher(text).replaceAll("");
				increment = increasePosition(text, input);
			}
		} else if (decSeparator == '.') {
			// With a dot locale and both marks present, the first dot is taken as grouping and the
			// first comma as the decimal mark, so "1.234,5" becomes "1234.5"; otherwise every
			// comma becomes a dot.
			if ((dot > -1) && (comma > -1)) {
				input = PATTERN_DOT.matcher(text).replaceFirst("");
				input = PATTERN_COMMA.matcher(input).replaceFirst(".");
				increment = increasePosition(text, input);
			} else {
				input = text.replace(',', '.');
			}
		}

		// ASCII hyphens are mapped to the locale's minus sign so DecimalFormat accepts typed
		// negatives.
		input = input.replace('-', symbols.getMinusSign());

		Number result = formatter().parse(input, parsePosition);

		// On a failed parse the offending character of the original text, unless it is already the
		// separator, whitespace or a letter, is replaced by the decimal separator and the whole
		// text is parsed once more from index 0.
		if ((parsePosition.getIndex() == 0) && !text.isEmpty()) {
			logger.debug("{}: {}", text, parsePosition.getErrorIndex()); // NON-NLS
			char[] splitten = text.toCharArray();
			int error = parsePosition.getErrorIndex();
			if (splitten.length > error && splitten[error] != decSeparator && !Character.isWhitespace(splitten[error])
					&& !Character.isAlphabetic(splitten[error])) {
				splitten[error] = decSeparator;
			}
			parsePosition.setIndex(0);
			parsePosition.setErrorIndex(-1);
			result = formatter().parse(new String(splitten), parsePosition);
		} else if (increment > 0) {
			parsePosition.setIndex(parsePosition.getIndex() + increment);
		}

		return result;
	}

	private static DecimalFormatSymbols decimalFormatSymbols() {
		return DecimalFormatSymbols.getInstance(Translator.locale());
	}

	@Override
	public Number parse(String input, @NotNull ParsePosition parsePosition) {

		// Uppercase E is tried fully, as E+, E- and bare E, before lowercase e; the first form
		// found returns.
		char[] EEE = new char[] { 'E', 'e' };
		for (char e : EEE) {
			int eIndex = input.indexOf(e + "+");
			if (eIndex > 0) {
				Number value = parseDecimal(input.substring(0, eIndex), parsePosition);
				if (value == null) {
					return null;
				}
				// The exponent is read from the full input just after the sign, so the final index
				// lands after its digits; "1.5E+3" gives mantissa 1.5, factor 1000 and 1500.
				parsePosition.setIndex(eIndex + 2);
				double exponent = parseExponent(input, parsePosition, true);
				return product(value.doubleValue(), exponent, parsePosition, eIndex);
			}
			eIndex = input.indexOf(e + "-");
			if (eIndex > 0) {
				Number value = parseDecimal(input.substring(0, eIndex), parsePosition);
				if (value == null) {
					return null;
				}
				parsePosition.setIndex(eIndex + 2);
				double exponent = parseExponent(input, parsePosition, false);
				return product(value.doubleValue(), exponent, parsePosition, eIndex);
			}
			eIndex = input.indexOf(e);
			if (eIndex > 0) {
				Number value = parseDecimal(input.substring(0, eIndex), parsePosition);
				// For a bare E the mantissa must end exactly at the E; otherwise the error index
				// points at the E and 0 is returned with index 0.
				if (parsePosition.getIndex() != eIndex) {
					parsePosition.setErrorIndex(eIndex);
					parsePosition.setIndex(0);
					return 0;
				}
				parsePosition.setIndex(eIndex + 1);
				double exponent = parseExponent(input, parsePosition, true);
				return product(value.doubleValue(), exponent, parsePosition, eIndex);
			} else if (eIndex == 0) {
				parsePosition.setErrorIndex(eIndex);
				parsePosition.setIndex(0);
				return 0;
			}
		}

		Number result = parseDecimal(input, parsePosition);
		// Text the decimal parser did not fully consume is reported as failure by resetting the
		// index to 0.
		if (parsePosition.getIndex() < input.length()) {
			parsePosition.setIndex(0);
		}
		return result;
	}

	/**
	 * Returns 10 raised to the parsed exponent, negated when positive is false; on failure it
	 * returns 1, so product yields the bare mantissa, and the error shows as an index of 0.
	 */
	private double parseExponent(String text, @NotNull ParsePosition parsePosition, boolean positive) {
		int parsePositionIndex = parsePosition.getIndex();
		Number exp = formatter().parse(text, parsePosition);
		if (exp == null) {
			if (parsePosition.getIndex() == parsePositionIndex) {
				parsePosition.setErrorIndex(parsePositionIndex);
				parsePosition.setIndex(0);
			}
			return 1;
		} else if (positive) {
			return Math.pow(10, exp.doubleValue());
		} else {
			return Math.pow(10, -exp.doubleValue());
		}
	}

	private Number product(double mantissa, double factor, @NotNull ParsePosition parsePosition, int errorIndex) {
		double product = mantissa * factor;
		if (Double.isInfinite(product) || Double.isNaN(product)) {
			parsePosition.setErrorIndex(errorIndex);
			parsePosition.setIndex(0);
			return null;
		}
		// new BigDecimal(double) carries the double's exact binary value, so a product with no
		// exact binary form comes back with many digits.
		return new BigDecimal(product);
	}

	@Override
	public StringBuffer format(double number, @NotNull StringBuffer toAppendTo, @NotNull FieldPosition pos) {
		double absoluteValue = Math.abs(number);
		// The no-argument Formatter uses the default format locale, not the Translator locale.
		try (Formatter formatter = new Formatter()) {
			// Magnitudes strictly between 10000 and 10000000 use fixed notation with
			// significantDigits minus the integer digits as decimals: 12345.678 with 6 digits
			// gives ceil(log10) 5, "%.1f" and "12345.7"; all others use FORMAT_G.
			if (absoluteValue > 10000 && absoluteValue < 10000000) {
				int digitsBeforeComma = (int) Math.ceil(Math.log10(absoluteValue));
				if (digitsBeforeComma >= significantDigits) {
					digitsBeforeComma = significantDigits;
				}
				toAppendTo.append(formatter.format("%." + (significantDigits - digitsBeforeComma) + "f", number));
			} else {
				toAppendTo.append(formatter.format(FORMAT_G, number));
			}
		}
		if (stripTrailingZeros) {
			return stripZeros(toAppendTo);
		} else {
			return toAppendTo;
		}
	}

	private NumberFormat formatter() {
		return delegateMap.computeIfAbsent(Thread.currentThread(), thread -> new DecimalFormat(formatPattern, decimalFormatSymbols()));
	}

	private StringBuffer stripZeros(StringBuffer toAppendTo) {
		DecimalFormatSymbols symbols = decimalFormatSymbols();
		char decSeparator = symbols.getDecimalSeparator();
		// Formatting 0 with the delegate yields the locale's zero digit first.
		char zero = format(0L).charAt(0);
		int dotPosition = toAppendTo.indexOf(String.valueOf(decSeparator));
		int exponentPosition = toAppendTo.indexOf("E");
		int beforeExponent = numberOfZerosBeforeExponent;
		// Nothing is changed when no separator is found or it is the first character.
		if (dotPosition > 0) {
			if (exponentPosition >= dotPosition) {
				// Drops the exponent's plus sign and one following zero, so "E+07" becomes "E7";
				// after a minus only the zero goes, "E-07" becomes "E-7".
				int plusPosition = toAppendTo.indexOf("+", exponentPosition);
				if (plusPosition > 0) {
					boolean zeroAfterPlus = toAppendTo.indexOf("0", plusPosition) == plusPosition + 1;
					toAppendTo.replace(exponentPosition + 1, exponentPosition + (zeroAfterPlus ? 3 : 2), "");
				} else {
					int minusZeroPosition = toAppendTo.indexOf(symbols.getMinusSign() + "0", exponentPosition);
					if (minusZeroPosition > 0) {
						// remove the 0 after the minus sign
						toAppendTo.replace(exponentPosition + 2, exponentPosition + 3, "");
					}
				}
			} else {
				// Without an exponent the whole fraction may go, separator included: "12340.0"
				// becomes "12340", as the walk never passes below the separator.
				exponentPosition = toAppendTo.length();
				beforeExponent = 0;
			}
			// buffer mirrors toAppendTo indices, but only positions from dotPosition up to
			// exponentPosition are filled.
			char[] buffer = new char[exponentPosition];
			toAppendTo.getChars(dotPosition, exponentPosition, buffer, dotPosition);

			// The walk stops before dotPosition + beforeExponent, so in scientific output
			// numberOfZerosBeforeExponent - 1 fraction digits survive; with 0, "1.50000E-7"
			// becomes "1.5E-7" and "1.00000E-7" becomes "1E-7".
			int charPosition = exponentPosition - 1;
			// walk back over trailing zeros and the decimal separator
			while (charPosition >= (dotPosition + beforeExponent) && (buffer[charPosition] == decSeparator || buffer[charPosition] == zero)) {
				--charPosition;
			}
			toAppendTo.replace(charPosition + 1, exponentPosition, "");
		}

		return toAppendTo;
	}

	/**
	 * Counts characters that are not a separator, an exponent letter with its sign, a leading
	 * minus or a plus that is neither first nor after the exponent letter, with a floor of 2;
	 * exponent digits still count, so "1.25E-3" gives 4 and "5" gives 2. Only the first dot and
	 * first comma are subtracted.
	 */
	public static int getNumberOfSignificantDigits(@NotNull String humanValue) {
		int length = humanValue.length();

		// remove dec. separator position
		int dotPosition = humanValue.indexOf('.');
		if (dotPosition > 0) {
			length--;
		}

		// remove dec. separator position
		int commaPosition = humanValue.indexOf(',');
		if (commaPosition > 0) {
			length--;
		}

		// remove exponent
		int Epos = humanValue.indexOf('E');
		if (Epos > 0) {
			length--;

			int minusPos = humanValue.indexOf("E-");
			if (minusPos > 0) {
				length--;
			}
			int plusPos = humanValue.indexOf("E+");
			if (plusPos > 0) {
				length--;
			}
		}

		// remove exponent
		int epos = humanValue.indexOf('e');
		if (epos > 0) {
			length--;

			int minusPos = humanValue.indexOf("e-");
			if (minusPos > 0) {
				length--;
			}
			int plusPos = humanValue.indexOf("e+");
			if (plusPos > 0) {
				length--;
			}
		}

		// remove minus
		if (humanValue.startsWith("-")) {
			length--;
		}

		// remove plus
		int plusPos = humanValue.indexOf('+');
		if (plusPos > 0 && plusPos != Epos + 1 && plusPos != epos + 1) {
			length--;
		}

		return Math.max(2, length);
	}

}
