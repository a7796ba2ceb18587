package de.syvalio.post.gui.verifier;

import de.syvalio.gui.translation.Translator;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A NumberVerifier is a kind of InputVerifier. It is applied to a field,
 * which is supposed to contain some kind of a number. The NumberVerifier
 * optionally contains a range of values [min, max] which
 * will be accepted as a number. It will change its appearence
 * if the number is not valid and restore the modified border as
 * soon as the number is valid.
 */
public class NumberVerifier extends InputVerifier implements ActionListener, DocumentListener, PropertyChangeListener {

	/**
	 * Minimal allowed value.
	 */
	double minValue = -1;

	/**
	 * Maximal allowed value.
	 */
	double maxValue = -1;
	
	/**
	 * A number is parsed and formatted with this format.
	 */
	private NumberFormat format;
	
	/**
	 * The value of the last correctly parsed number.
	 */
	private double lastValue;

	/**
	 * Border of verified component before an invalid number is detected.
	 */
	private Border border;

	/**
	 * The component being verified.
	 */
	private JComponent component;
	
	/**
	 * Returns the last valid value.
	 * @return the last valid value
	 */
	public double getValue() {
		return lastValue;
	}
	
	/**
	 * Creates the NumberVerifier for the given component.
	 * @param component the component to verify
	 */
	public NumberVerifier(final JComponent component) {
		// Only the given component is re-checked by the document listener methods below;
		// actionPerformed checks whichever component fired the event.
		this.component = component;

		// Six fraction digits with HALF_UP mean 0.12345678 is shown as 0.123457. The locale sets
		// the decimal and grouping separators.
		format = NumberFormat.getNumberInstance(Translator.usedLocale());
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMaximumFractionDigits(6);
	}
	
	/**
	 * Returns the number format.
	 * @return the number format
	 */
	public NumberFormat getFormat() {
		return format;
	}
	
	/**
	 * Creates the NumberVerifier for the given component and allows a range [minValue, maxValue].
	 * @param minValue min allowed value
	 * @param maxValue max allowed value
	 * @param component the component to verify
	 */
	public NumberVerifier(final JComponent component, final double minValue, final double maxValue) {
		this(component);
		
		// Equal bounds pass this check, but checkField then applies no range, since it only tests
		// when maxValue > minValue.
		if (minValue > maxValue) {
			throw new RuntimeException("min.gt.max");
		}
		
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	
	/**
	 * @param format the number format
	 * @param minValue min allowed value
	 * @param maxValue max allowed value
	 * @param component the component to verify
	 */
	public NumberVerifier(final JComponent component, final NumberFormat format, final double minValue, final double maxValue) {
		this(component, minValue, maxValue);
		// This replaces the locale format built by the delegated constructor, so the rounding and
		// fraction settings made there do not carry over.
		this.format = format;
	}

	@Override
	public boolean shouldYieldFocus(final JComponent c) {
		// Leaving the field also rewrites the text. The result still comes from the text as typed,
		// so a clamped out-of-range value keeps the red border and keeps the focus.
		return shouldYieldFocus(c, true);
	}
	
	public boolean shouldYieldFocus(final JComponent c, final boolean makeItPretty) {
		final boolean isValid = verify(c);
		if (makeItPretty) {
			makeItPretty(c);
		}
		// Only JTextField is supported; any other component fails this cast.
		final JTextField jTextField = (JTextField)c;
		// The listener is detached while the border is swapped, so propertyChange does not record
		// the red line border as the field's own border. It is attached again on both paths.
		jTextField.removePropertyChangeListener("border", this);

		// The field's border is captured once; later outside changes reach it through
		// propertyChange.
		if (border == null) {
			border = jTextField.getBorder();
		}
		if (isValid) {
			jTextField.setBorder(border);
			jTextField.addPropertyChangeListener("border", this);
			return true;
		} else {
			jTextField.setBorder(BorderFactory.createLineBorder(Color.red));
			jTextField.addPropertyChangeListener("border", this);
			return false;
		}
	}

	/**
	 * Remembers the border. If the border of the field is
	 * changed, the NumberVerifier will take into account the new border
	 * for when the number becomes valid.
	 * @param e PropertyChangeEvent
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent e) {
		if ("border".equals(e.getPropertyName())) {
			border = (Border)e.getNewValue();
		}
	}

	/**
	 * @param input JComonent to verify, which is a JTextField. 
	 * @return true, if the input is a valid number in format, and inside the defined [min, .. ,max] range. 
	 */
	@Override
	public boolean verify(final JComponent input) {
		return checkField(input, false);
	}

	/**
	 * Reformat the number and notify the user, if it is in an invalid range.
	 * @param input JComponent to verify, which is a JTextField.
	 */
	protected void makeItPretty(final JComponent input) {
		checkField(input, true);
	}

	protected boolean checkField(final JComponent input, final boolean update) {
		final JTextField textField = (JTextField)input;
		boolean isValid = true;
		// If parsing fails, the last valid value is used, so makeItPretty rewrites unparsable text
		// with that value. NumberFormat.parse(String) reads only a leading number, so text like
		// "12abc" parses as 12.
		double value = lastValue;
		try {
			value = format.parse(textField.getText()).doubleValue();
			// This is stored before the range test, so getValue can return a parsed value outside
			// [min, max].
			lastValue = value;
		} catch (final ParseException pe) {
			isValid = false;
		}
		
		// With the default bounds (-1, -1) or equal bounds no range applies. Example for [0, 100]:
		// 150 is invalid and, when updating, becomes 100.
		if (maxValue > minValue && (value < minValue || value > maxValue)) {
			isValid = false;
			if (update) {
				value = value < minValue ? minValue : maxValue;
			}
		}

		if (update) {
			textField.setText(format.format(value));
			if (!isValid) {
				textField.selectAll();
			}
		}

		return isValid;
	}

	/**
	 * Pressing the <strong>Enter</strong> ensures, that the formatter is applied on
	 * the input. If you do not press <strong>Enter</strong>, but just move the focus to
	 * another element, then the new text will be ignored, if it is not valid. The formatter
	 * will not be applied.
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		// Enter in a JTextField fires this action and takes the reformatting path. Sources that
		// are not components are ignored.
		if (e.getSource() instanceof JComponent) {
			final JComponent c = (JComponent)e.getSource();
			shouldYieldFocus(c);
		}
	}

	@Override
	public void changedUpdate(final DocumentEvent e) {
		// Document events pass makeItPretty false because calling setText inside a document
		// notification throws IllegalStateException. While the user types, only the border shows
		// validity.
		shouldYieldFocus(component, false);
	}

	@Override
	public void insertUpdate(final DocumentEvent e) {
		shouldYieldFocus(component, false);
	}
	
	@Override
	public void removeUpdate(final DocumentEvent e) {
		shouldYieldFocus(component, false);
	}
}
