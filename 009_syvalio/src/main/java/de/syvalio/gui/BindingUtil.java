/*
 * Connects Swing components (text components, toggle buttons, sliders, labels and any Component)
 * to JavaFX properties, either in both directions (bindBidirectional) or in one direction (bind,
 * bindVisibility and the similar helpers). Text components report edits through addChangeListener,
 * which merges document events into deferred ChangeEvents on the Swing event thread. Values flow
 * back into text components through setAndUpdate, which also refreshes a FormattedField. Each
 * helper first copies a starting value to one side and then registers its listeners; none of the
 * helpers returns anything that could later remove those listeners. DoubleProperty overloads fall
 * back to DecimalScientificFormat.
 */
package de.syvalio.gui;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.gui.translation.Translator;
import de.syvalio.gui.translation.format.DecimalScientificFormat;
import de.syvalio.unit.helper.CombinedUnitValue;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Objects;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;
import javafx.util.StringConverter;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BindingUtil {
	
	private static final transient Logger logger = LoggerFactory.getLogger(BindingUtil.class); 

	/**
	 * Only static helpers; no instances.
	 */
	private BindingUtil() {}
	
	//********************************** utils **********************************
	
	/**
	 * Register a callback {@link ChangeListener} to be run when a change to the
	 * document occurs
	 *
	 * @param text
	 *            the {@link JTextComponent} to listen for changes on
	 * @param changeListener
	 *            a callback {@link ChangeListener} to be called when the text
	 *            changes
	 */
	public static void addChangeListener(JTextComponent text, ChangeListener changeListener) {
		Objects.requireNonNull(text, "text must be non null");
		Objects.requireNonNull(changeListener, "changeListener must be non null");
		
		DocumentListener listener = new DocumentListener() {
			// Each document event increments lastChange and queues a check on the event thread.
			// The first queued check to run sees lastNotifiedChange != lastChange, notifies once
			// and catches up, so the remaining checks from the same burst stay silent. For
			// example, three keystrokes processed before the queue runs leave lastChange at 3 and
			// yield one ChangeEvent, not three.
			private volatile int lastChange = 0, lastNotifiedChange = 0;

			@Override
			public void insertUpdate(DocumentEvent e) {
				// Inserts and removals take the same path as attribute changes, so all three kinds
				// of edit count alike.
				changedUpdate(e);
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				changedUpdate(e);
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				lastChange++;
				// Deferring to invokeLater runs the callback after the document mutation has
				// finished, so getText sees the completed edit.
				SwingUtilities.invokeLater(() -> {
					if (lastNotifiedChange != lastChange) {
						lastNotifiedChange = lastChange;
						changeListener.stateChanged(new ChangeEvent(text));
					}
				});
			}
		};

		// When the component gets a new Document, the listener moves from the old one to the new
		// one. changedUpdate(null) then reports the swap as a change; null is harmless because the
		// event argument is never read.
		text.addPropertyChangeListener("document", (PropertyChangeEvent evt) -> {
			Document d1 = (Document) evt.getOldValue();
			Document d2 = (Document) evt.getNewValue();
			if (d1 != null) {
				d1.removeDocumentListener(listener);
			}
			if (d2 != null) {
				d2.addDocumentListener(listener);
			}
			listener.changedUpdate(null);
		});
		// Covers the document present now; later replacements are handled by the "document"
		// property listener above.
		Document d = text.getDocument();
		if (d != null) {
			d.addDocumentListener(listener);
		}
	}
	
	//********************************* StringProperty ****************************************
	
	public static void bindBidirectional(JTextComponent component, Property<String> prop) {
			
		// Exceptions from setting the property, for example when it is bound elsewhere, are logged
		// instead of propagated back into the Swing event dispatch.
		addChangeListener(component, e -> {
			try {
				prop.setValue(component.getText());
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
			}
		});
		// Comparing with the current text first keeps an edit that came from the field itself from
		// being written back by setText, which would fire another round of document events.
		prop.addListener((ObservableValue<? extends String> observable, String oldValue, String newValue) -> {
			if(!Objects.equals(component.getText(), newValue)) {
				setAndUpdate(component, newValue);
			}
		});
		// The property's value wins at bind time and overwrites whatever the component showed.
		setAndUpdate(component, prop.getValue());
	}

	public static <T> void bindBidirectional(JTextComponent component, Property<T> prop, StringConverter<T> conv) {		
		addChangeListener(component, e -> {
			try {
				// A converter failure on half-typed text is logged, and the property keeps its
				// last value.
				prop.setValue(conv.fromString(component.getText()));
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
			}
		});
		prop.addListener((ObservableValue<? extends T> observable, T oldValue, T newValue) -> {
			String s = conv.toString(newValue);
			if(!Objects.equals(component.getText(), s)) {
				setAndUpdate(component, s);
			}
		});
		setAndUpdate(component, conv.toString(prop.getValue()));
	}
	
	private static void setAndUpdate(JTextComponent comp, String s) {
		comp.setText(s);
		if(comp instanceof FormattedField) {
			((FormattedField) comp).updateText();
		}
	}
	
	/**
	 * Besides the text, pushes the number itself into a FormattedField via setValue, so its value
	 * matches the numeric source and not only the formatted string.
	 */
	private static void setAndUpdate(JTextComponent comp, String s, Number n) {
		comp.setText(s);
		if(comp instanceof FormattedField) {
			((FormattedField) comp).updateText();
			((FormattedField) comp).setValue(n);
		}
	}
	
	//************************************ Number *****************************************
	
	public static void bindBidirectional(JTextComponent component, Property<Number> nv, NumberFormat format) {
		addChangeListener(component, e -> {
			try {
				Number n = format.parse(component.getText());
				// The property is set only when the parsed number differs, so re-parsing text the
				// property just wrote does not fire again. For example, property 1.5 gives text
				// "1.5", which parses to 1.5, compare returns 0, and nothing is set.
				// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
				if(Double.compare(n.doubleValue(), nv.getValue().doubleValue()) != 0) {
					nv.setValue(n);
				}
			} catch (ParseException ex1) {
				//do nothing for now
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
			}
		});
		// The field is rewritten only if its current text parses to a different number. If the
		// text does not parse at all, the formatted new value simply replaces it.
		nv.addListener((ObservableValue<? extends Number> observable, Number oldValue, Number newValue) -> {
			String s = format.format(newValue);
			try {
				Number old = format.parse(component.getText());
				if(Double.compare(newValue.doubleValue(), old.doubleValue()) != 0) {
					setAndUpdate(component, s, newValue);
				}
			} catch (ParseException e) {
				//something changed in the field and an invalid old value is given
				setAndUpdate(component, s);
			}
		});
		// The property wins at bind time, and a FormattedField also receives the raw Number.
		setAndUpdate(component, format.format(nv.getValue()), nv.getValue());
	}

	/**
	 * Uses DecimalScientificFormat for both parsing and display.
	 */
	public static void bindBidirectional(JTextComponent component, DoubleProperty nv) {
		bindBidirectional(component, nv, new DecimalScientificFormat());
	}
	
	/**
	 * Same binding with the arguments in the other order.
	 */
	public static void bindBidirectional(Property<String> property, JTextComponent component) {
		bindBidirectional(component, property);
	}
	
	//********************************* toggleButton **************************************
	
	public static void bindBidirectional(JToggleButton button, Property<Boolean> prop) {
		// The button's current state wins at bind time.
		prop.setValue(button.isSelected());
		bindBidirectional_internal(button, prop);
	}

	public static void bindBidirectional(Property<Boolean> prop, JToggleButton button) {
		// The property's current state wins at bind time; a null Boolean fails on unboxing.
		button.setSelected(prop.getValue());
		bindBidirectional_internal(button, prop);
	}
	
	private static void bindBidirectional_internal(JToggleButton button, Property<Boolean> prop) {
		// The loop ends on its own: setSelected fires an item event only when the state really
		// changes, and a JavaFX property notifies only on a different value.
		prop.addListener((obs, o, n) -> button.setSelected(n.booleanValue()));
		button.addItemListener(e -> prop.setValue(((JToggleButton)e.getSource()).isSelected()));
	}
	
	//********************************* slider ****************************************
	
	public static void bindBidirectional(Property<Number> prop, JSlider slider) {
		// intValue truncates, so a property value of 2.7 puts the slider at 2.
		slider.setValue(prop.getValue().intValue());
		
		slider.addChangeListener((ChangeEvent e) -> {
			// While the user drags, nothing is written; the property gets the value once the
			// slider stops adjusting.
			if(!slider.getValueIsAdjusting()) {
				prop.setValue(slider.getValue());
			}
		});
		// If setValue actually moves the slider, its change listener writes the integer back. A
		// property value of 2.7 arriving while the slider shows 3 therefore ends up as 2 in the
		// property.
		prop.addListener((ObservableValue<? extends Number> obs, Number ov, Number nv) -> slider.setValue(nv.intValue()));
	}
	
	public static void bindBidirectional(JSlider slider, Property<Number> prop) {
		bindBidirectional(prop, slider);
	}
	
	//********************************* binding *********************************************
	
	public static void bind(JTextComponent component, Property<String> sprop) {
		setAndUpdate(component, sprop.getValue());
		// The component drives the property after starting from the property's value. Later
		// changes made directly to the property are not shown in the component.
		addChangeListener(component, (ChangeEvent e) -> {
			sprop.setValue(component.getText());
		});
	}
	
	public static void bind(JTextComponent component, Property<Number> nprop, NumberFormat format) {
		setAndUpdate(component, format.format(nprop.getValue()));
		addChangeListener(component, (ChangeEvent e) -> {
			try {
				// Text the format cannot parse leaves the property at its last parsed value.
				nprop.setValue(format.parse(component.getText()));
			} catch (ParseException e1) {
				// unparsable input is ignored
			}
		});
	}

	public static void bind(JTextComponent component, DoubleProperty nprop) {
		bind(component, nprop, new DecimalScientificFormat());
	}
	
	//no binding possible
	public static void bind(ObservableValue<String> prop, JTextComponent text) {
		setAndUpdate(text, prop.getValue());
		prop.addListener((obs, ov, nv) -> {
			// Later updates use plain setText, so a FormattedField only gets its updateText
			// refresh for the initial value.
			text.setText(nv);
		});
	}
	
	public static void bind(Property<String> prop, JLabel label) {
		label.setText(prop.getValue());
		prop.addListener((obs, ov, nv) -> label.setText(nv));
	}
	
	public static void bind(DoubleProperty prop, JLabel label) {
		bind((Property<Number>)prop, label, new DecimalScientificFormat());
	}
	
	public static void bind(Property<Number> prop, JLabel label, NumberFormat format) {
		// The label shows the formatted value now and after every change of the property.
		label.setText(format.format(prop.getValue()));
		prop.addListener((obs, ov, nv) -> label.setText(format.format(nv)));
	}
	
	public static void bind(DoubleProperty prop, JTextComponent textField) {
		bind((Property<Number>)prop, textField, new DecimalScientificFormat());		
	}
	
	public static void bind(Property<Number> prop, JTextComponent textField, NumberFormat format) {
		setAndUpdate(textField, format.format(prop.getValue()));
		// Only the property drives the field; edits typed into the field are not read back.
		prop.addListener((ObservableValue<? extends Number> obs, Number ov, Number nv) -> {
			textField.setText(format.format(nv));
		});
	}
	
	public static void bind(ObservableValue<Number> prop, JTextComponent textField, NumberFormat format) {
		setAndUpdate(textField, format.format(prop.getValue()));
		prop.addListener((ObservableValue<? extends Number> obs, Number ov, Number nv) -> {
			textField.setText(format.format(nv));			
		});
	}
	
	//************************************ Regions *****************************************
	
	public static void bindVisibility(ObservableValue<Boolean> prop, Component reg) {
		// A null Boolean value, at bind time or later, fails with a NullPointerException on
		// unboxing.
		reg.setVisible(prop.getValue());
		prop.addListener((obs, ov, nv) -> reg.setVisible(nv.booleanValue()));
	}
	
	public static void bindInvisibility(ObservableValue<Boolean> prop, Component reg) {
		// Inverse of bindVisibility: true hides the component.
		reg.setVisible(!prop.getValue());
		prop.addListener((obs, ov, nv) -> reg.setVisible(!nv.booleanValue()));
	}
	
	public static void bindEnable(ObservableValue<Boolean> prop, Component reg) {
		reg.setEnabled(prop.getValue());
		prop.addListener((obs, ov, nv) -> reg.setEnabled(nv.booleanValue()));
	}
	
	public static void bindDisable(ObservableValue<Boolean> prop, Component reg) {
		// Inverse of bindEnable: true disables the component.
		reg.setEnabled(!prop.getValue());
		prop.addListener((obs, ov, nv) -> reg.setEnabled(!nv.booleanValue()));
	}
	
	public static void bindEditable(ObservableValue<Boolean> prop, JTextComponent text) {
		text.setEditable(prop.getValue());
		prop.addListener((obs, ov, nv) -> text.setEditable(nv));		
	}
	
	public static void bindNotEditable(ObservableValue<Boolean> prop, JTextComponent text) {
		text.setEditable(!prop.getValue());
		prop.addListener((obs, ov, nv) -> text.setEditable(!nv));		
	}
	
	//**************************** make property **************************************
	
	public static StringProperty textProperty(JTextComponent text) {
		// Seeding the property with the current text first means the initial write-back inside
		// bindBidirectional puts back the same string.
		StringProperty res = new SimpleStringProperty();
		res.setValue(text.getText());
		bindBidirectional(text, res);
		return res;
	}
	
	public static DoubleProperty doubleProperty(CombinedUnitValue<?> unitValue) {
		
		// The double is expressed in the unit system Translator.unit() returns at that moment.
		DoubleProperty res = new SimpleDoubleProperty(unitValue.getDouble(Translator.unit()));
		
		unitValue.addLocaleListener(new UnitListener() {

			@Override
			public void valueChanged() {
				res.set(unitValue.getDouble(Translator.unit()));
			}

			@Override
			public void unitChanged(SystemUnits newSystemUnit) {
				// Converts into the unit system passed with the event rather than calling
				// Translator.unit().
				res.set(unitValue.getValue(newSystemUnit).doubleValue());
			}
			
		});
		
		// Writes each new value back into unitValue, read in the current Translator unit.
		res.addListener((b, o, n) -> {
			unitValue.setValue(n, Translator.unit());
		});
		
		// The invalidation listener also writes back, so a single change to res reaches
		// unitValue.setValue from both listeners, with a trace log entry from this one.
		res.addListener(observable -> {
			logger.trace("observable {} invalidated: unitValue {} vs {}", observable, res.getValue(), unitValue);
			unitValue.setValue(res.getValue(), Translator.unit());
		});
		
		return res;
	}
}
