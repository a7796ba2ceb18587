/*
 * JavaFX string property that shows a unit value as text in the current unit system and parses
 * edited text back into a unit value. The value lives in guiUnitValue. Swapping it, switching the
 * unit system, or a change reported by the value's locale listener moves that listener to the
 * current value and re-renders the string, and also the double view once it has been created.
 * Setting the string parses it into a clone, which then replaces the stored value. The with
 * factories bind guiUnitValue in both directions to an outer property.
 */
package de.syvalio.gui;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.GuiUnitValue;

import java.text.NumberFormat;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.WeakChangeListener;

public class GuiUnitStringProperty<T extends GuiUnitValue<T>> extends SimpleStringProperty {

  private final NumberFormat format;
  /**
   * Set while a refresh pushes a number into doubleValue, so the doubleValue listener does not
   * write that number back into the unit value.
   */
  private final AtomicBoolean isUpdating = new AtomicBoolean();
  private ObjectProperty<Double> doubleValue;

  private final ObjectProperty<T> guiUnitValue = new SimpleObjectProperty<>(this,
      "guiUnitValue") {

    // Last value seen by invalidated, so the locale listener can be moved off the previous
    // instance.
    T oldValue;

    @Override
    protected void invalidated() {
      T value = get();
      updateIfDifferent(oldValue, value);
      this.oldValue = value;
    }
  };

  /**
   * Registered as a locale listener on the current unit value; any unit or value change re-renders
   * the text.
   */
  private final UnitListener listener = new UnitListener() {
    @Override
    public void unitChanged(SystemUnits units) {
      updateListenerAndValue();
    }

    @Override
    public void valueChanged() {
      updateListenerAndValue();
    }
  };

  private final T initialValue;

  /**
   * Kept in a field because the unit property only receives a weak wrapper, and without this
   * strong reference the listener could be garbage collected and unit system switches would stop
   * arriving.
   */
  private final ChangeListener<Object> unitSystemListener =
      (observable, oldUnits, newUnits) -> updateListenerAndValue();

  public GuiUnitStringProperty(T initialValue) {
    this(initialValue, null);
  }

  public GuiUnitStringProperty(T initialValue, NumberFormat format) {
    // The superclass needs the starting string before fields are assigned, so the static asString
    // receives format as an argument. A null initialValue fails inside asString.
    super(asString(initialValue, format));
    this.initialValue = initialValue;
    guiUnitValue.set(initialValue);
    this.format = format;
    init();
  }

  public GuiUnitStringProperty(Object bean, String name, T initialValue) {
    this(bean, name, initialValue, null);
  }

  public GuiUnitStringProperty(Object bean, String name, T initialValue, NumberFormat format) {
    super(bean, name, asString(initialValue, format));
    this.initialValue = initialValue;
    guiUnitValue.set(initialValue);
    this.format = format;
    init();
  }

  public static <T extends GuiUnitValue<T>> GuiUnitStringProperty<T> with(Property<T> wrappedProperty) {
    // Starts from the wrapped property's current value; the bidirectional binding then keeps the
    // two in step both ways.
    GuiUnitStringProperty<T> property = new GuiUnitStringProperty<>(wrappedProperty.getValue());
    property.guiUnitValue.bindBidirectional(wrappedProperty);
    return property;
  }

  public static <T extends GuiUnitValue<T>> GuiUnitStringProperty<T> with(Property<T> wrappedProperty,
                                                                          NumberFormat format) {
    GuiUnitStringProperty<T> property = new GuiUnitStringProperty<>(wrappedProperty.getValue(), format);
    property.guiUnitValue.bindBidirectional(wrappedProperty);
    return property;
  }

  public static <T extends GuiUnitValue<T>> GuiUnitStringProperty<T> with(Object bean, String name,
                                                                          Property<T> wrappedProperty, NumberFormat format) {
    GuiUnitStringProperty<T> property = new GuiUnitStringProperty<>(bean, name, wrappedProperty.getValue(), format);
    property.guiUnitValue.bindBidirectional(wrappedProperty);
    return property;
  }

  /**
   * Stores a new unit value and refreshes it when it is a different non-null instance. Passing the
   * same instance again changes nothing.
   */
  public void rebind(T property) {
    T oldValue = guiUnitValue.get();
    guiUnitValue.set(property);
    updateIfDifferent(oldValue, property);
  }

  private void updateIfDifferent(T oldValue, T property) {
    // A null value is stored, but it is neither rendered nor given the listener.
    if (property == null) return;
    boolean changed = oldValue != property;
    // Skips only for the same instance. An equal but distinct object still gets the listener
    // moved, since the listener is tied to the instance.
    if (property.equals(oldValue) && !changed) return;
    updateListenerAndValue(oldValue, property);
  }

  public ObjectProperty<Double> doubleValueProperty() {
    // Created lazily on first request, holding the value expressed in the current unit system.
    if (doubleValue == null) {
      doubleValue = new SimpleObjectProperty<>(this, "doubleValue",
                                               unitValue().getDouble(Translator.unit()));
      doubleValue.addListener((observable, oldValue, newValue) -> {
        if (!isUpdating.get()) {
          // null or NaN clears the unit value by setting empty text.
          if (newValue == null || Double.isNaN(newValue)) {
            unitValue().setValue("", Translator.unit());
          } else {
            unitValue().setValue(newValue, Translator.unit());
          }
        }
      });
    }
    return doubleValue;
  }

  private String asString(GuiUnitValue<?> property) {
    return asString(property, format);
  }

  private static String asString(GuiUnitValue<?> property, NumberFormat format) {
    return sanitizeNaN(property.getValue(Translator.unit(), format));
  }

  private static String sanitizeNaN(String value) {
    // Case-insensitive, so both "NaN" and "nan" become the empty string.
    if ("nan".equalsIgnoreCase(value)) {
      return "";
    } else {
      return value;
    }
  }

  private void init() {
    Translator.unitProperty().addListener(new WeakChangeListener<Object>(unitSystemListener));
    addListener((observable, oldValue, newValue) -> {
      if (newValue != null) {
        // The edit is parsed into a clone stripped of the locale listener, so parsing does not
        // fire a refresh on the old value. Storing the clone then re-attaches the listener through
        // invalidated.
        T property = cloneUnitValue();
        SystemUnits units = Translator.unit();
        newValue = sanitizeNaN(newValue);
        property.setValue(newValue, units);
        guiUnitValue.set(property);
        unitValue().setValue(newValue, units);
      }
    });
    // Attaches the listener to the starting value and renders its text.
    updateListenerAndValue(null, unitValue());
  }

  @SuppressWarnings("unchecked")
  private T cloneUnitValue() {
    T value = (T) unitValue().clone();
    value.removeLocaleListener(listener);
    return value;
  }

  public T getUnitValue() {
    return unitValue();
  }

  public ObjectProperty<T> guiUnitProperty() {
    return guiUnitValue;
  }

  public void setUnitValue(T value) {
    guiUnitValue.set(value);
  }

  private T unitValue() {
    return guiUnitValue.get();
  }

  private void updateListenerAndValue() {
    T property = unitValue();
    setValue(asString(property));
    // getAndSet checks and raises the guard in one step, so an update fired from inside this block
    // does not re-enter it.
    if (doubleValue != null && !isUpdating.getAndSet(true)) {
      doubleValue.set(property.getDouble(Translator.unit()));
      isUpdating.set(false);
    }
  }

  private void updateListenerAndValue(T oldValue, T property) {
    if (oldValue != null) {
      // Removed from the previous value so that only the current value can trigger refreshes.
      oldValue.removeLocaleListener(listener);
    }
    property.addLocaleListener(listener);
    updateListenerAndValue();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof GuiUnitStringProperty<?> property) {
      return Objects.equals(getUnitValue(), property.getUnitValue());
    } else return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(getUnitValue());
  }
}
