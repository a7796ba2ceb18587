package de.syvalio.unit.helper;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.Converter;
import de.syvalio.api.unit.interfaces.UnitListener;
import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.unit.helper.units.Energy;
import de.syvalio.unit.helper.units.Exponent;
import de.syvalio.unit.helper.units.Length;
import de.syvalio.unit.helper.units.Mass;
import de.syvalio.unit.helper.units.Prefix;
import de.syvalio.unit.helper.units.Pressure;
import de.syvalio.unit.helper.units.Temperature;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.StampedLock;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A value whose unit is a product of numerator units divided by denominator units. It serves as
 * the converter for its stored value and shares its lock with it.
 */
public class CombinedUnitValue<E extends CombinedUnitValue<?>> implements UnitValue, Converter, Cloneable, Comparable<E> {
  private static final long serialVersionUID = -4413038247319532181L;

  private final Collection<Unit<?>> numerator;
  private final Collection<Unit<?>> denominator;
  private StampedLock lock;

  private AValue value;

  private transient List<UnitListener> listeners;
  private transient List<WeakReference<UnitListener>> weakListeners;

  /**
   * @param value The initial value
   * @param unit The Unit
   * @param unit_system SI or IMPERIAL
   */
  public CombinedUnitValue(@NotNull final String value, final Unit<?> unit, final SystemUnits unit_system) {
    // One unit in the numerator and an empty denominator.
    this(value, Collections.singletonList(unit), null, unit_system);
  }

  /**
   * Creates a new Object
   *
   * @param value The initial value
   * @param numerator The numerator
   * @param denominator The denominator
   * @param unit The UnitType 'SI' or 'IMPERIAL' for this object
   */
  public CombinedUnitValue(
      @NotNull final String value,
      @Nullable final Collection<Unit<?>> numerator,
      @Nullable final Collection<Unit<?>> denominator,
      final SystemUnits unit) {
    // The lock must exist before the stored value is created, because the value is built on this
    // same lock.
    lock = new StampedLock();
    listeners = new CopyOnWriteArrayList<>();
    weakListeners = new CopyOnWriteArrayList<>();

    if (unit == SystemUnits.SI) {
      // The initial value is always stored as a string in the given system. Number setters replace
      // it later.
      this.value = new SIStringValue(value, this, lock);
    } else {
      this.value = new IPStringValue(value, this, lock);
    }

    // Both lists are immutable copies, and null becomes an empty list.
    this.numerator = copyOrEmpty(numerator);
    this.denominator = copyOrEmpty(denominator);
  }

  AValue aValue() {
    return value;
  }

  @Override
  public final void setConverterOverride(final Converter converter) {
    // The override applies only to the current value object. Setters that build a new value object
    // pass this holder as the converter, so the override does not carry over.
    value.converter = converter;
  }

  /**
   * @param unit the {@code UnitType}
   *
   * @return the symbol for the given unit type
   */
  @Override
  @NotNull
  public String getSymbol(final SystemUnits unit) {
    if (unit == SystemUnits.SI) {
      return getSISymbol();
    }

    return getIPSymbol();
  }

  /**
   * Returns the stored value as string
   *
   * @return the stored value as string
   */
  public String asString() {
    return value.asString();
  }

  public String asSymbol() {
    return getSymbol(value.unit);
  }

  /**
   * Returns the combined symbol for the international prefix of this value
   *
   * @return the combined symbol for the international prefix of this value
   */
  @NotNull
  protected String getSISymbol() {
    return getCombinedSymbol(true);
  }

  /**
   * Returns the combined symbol for the imperial prefix of this value
   *
   * @return the combined symbol for the imperial prefix of this value
   */
  @NotNull
  protected String getIPSymbol() {
    return getCombinedSymbol(false);
  }

  @NotNull
  private String getCombinedSymbol(final boolean system) {
    // An empty numerator is written as "1", giving for example "1/s".
    final StringBuilder numerator = new StringBuilder(16);
    final StringBuilder denominator = new StringBuilder(16);

    if (this.numerator.isEmpty()) {
      numerator.append('1');
    } else {
      for (final Unit<?> e : this.numerator) {
        getSymbol(system, e, numerator, denominator);
      }
    }

    // Denominator units write into the denominator builder. Any '/' part of their symbol goes to
    // the numerator, since the two builders are passed in swapped order.
    for (final Unit<?> e : this.denominator) {
      getSymbol(system, e, denominator, numerator);
    }

    if (denominator.length() != 0) {
      numerator.append('/').append(denominator);
    }

    return numerator.toString();
  }

  private void getSymbol(final boolean system, final Unit<?> el, final StringBuilder numerator, final StringBuilder denominator) {
    final Exponent exponent = el.getExponent();
    // A prepended exponent symbol comes before the prefix and the unit, and that unit symbol is
    // not split at '/'. Otherwise the exponent symbol follows the unit.
    if (exponent.prependSymbol()) {
      numerator.append(exponent.getSymbol());
    }

    final String symbol;
    if (system) {
      symbol = el.getSIUnit().getSymbol();
      numerator.append(el.getPrefix().getSymbol());
    } else {
      final IUnitEnum unitEnum = el.getIPUnit();
      symbol = unitEnum.getSymbol();

      // Imperial symbols of length, mass, pressure and energy units carry no prefix. This matches
      // convert(), which folds the prefix into the factor.
      if (!removePrefix(unitEnum)) {
        numerator.append(el.getPrefix().getSymbol());
      }
    }

    if (exponent.prependSymbol()) {
      numerator.append(symbol);
    } else {
      final int index = symbol.indexOf('/');
      if (index == -1) {
        numerator.append(symbol);
      } else {
        numerator.append(symbol.substring(0, index));
        // The part after '/' is inserted at the front of the other side, ahead of parts added
        // earlier.
        denominator.insert(0, symbol.substring(index + 1));
      }
      numerator.append(exponent.getSymbol());
    }
  }

  /**
   * Converts the value international to imperial or imperial to international, which is defined
   * when {@param convert} is {@code true} or {@code false}
   *
   * @param value   the submitted number
   * @param convert if {@code true} the value is converted from International
   *                to imperial, if {@code false} the value is converted from
   *                imperial to international
   *
   * @return the converted value
   */
  @Override
  public double convert(final double value, final boolean convert) {
    // The dividend collects the numerator factors and the divisor collects the denominator
    // factors. Both start at 1.
    double dividend = 1.0D;
    double divisor = 1.0D;

    boolean singleTemperature = true;

    for (final Unit<?> element : numerator) {
      final IUnitEnum unit = element.getIPUnit();
      // A temperature converts the value itself rather than a factor, so any offset is kept. A
      // lone temperature with no denominator returns that result directly.
      if (unit instanceof Temperature) {
        singleTemperature = false;
        final double number = element.convert(value, unit, convert);
        if (numerator.size() == 1 && denominator.isEmpty()) {
          return number;
        }

        dividend *= number;
      } else {
        dividend = element.convert(dividend, unit);
      }

      if (removePrefix(unit)) {
        dividend = element.getPrefix().convert(dividend, Prefix.NONE);
      }
    }

    for (final Unit<?> u : denominator) {
      final IUnitEnum unit = u.getIPUnit();
      divisor = u.convert(divisor, unit);

      if (removePrefix(unit)) {
        divisor = u.getPrefix().convert(divisor, Prefix.NONE);
      }
    }

    final double kelvin;
    if (singleTemperature) {
      kelvin = value;
    } else {
      // The value was already multiplied in through the temperature conversion, so it must not be
      // applied a second time.
      kelvin = 1;
    }

    // With dividend 2 and divisor 4, a value of 10 gives 10*4/2 = 20 when convert is true and
    // 10*2/4 = 5 when it is false.
    if (convert) {
      return (kelvin * divisor) / dividend;
    } else {
      return (kelvin * dividend) / divisor;
    }
  }

  /**
   * Returns the converted value for the international or imperial system.
   *
   * @return the value for the international or imperial system
   */
  @Override
  @NotNull
  public Number getValue(final SystemUnits unit) {
    // Validation fails if a setter took the write lock meanwhile, for example to replace the value
    // object. The read is then repeated under the read lock.
    long ts = lock.tryOptimisticRead();
    Number value;

    if (unit == SystemUnits.SI) {
      value = aValue().getSINumber();
    } else {
      value = aValue().getIPNumber();
    }

    if (!lock.validate(ts)) {
      ts = lock.readLock();
      try {
        if (unit == SystemUnits.SI) {
          value = aValue().getSINumber();
        } else {
          value = aValue().getIPNumber();
        }
      } finally {
        lock.unlockRead(ts);
      }
    }

    return value;
  }

  /**
   * Returns the converted value for the international or imperial system.
   *
   * @return the value for the international or imperial system
   */
  @Override
  @NotNull
  public String getValue(final SystemUnits unit, final NumberFormat df) {
    // With no format, or with a string-backed value, the value formats itself. Otherwise the
    // converted number is formatted with the given format.
    if (df == null || aValue() instanceof AStringValue) {
      long ts = lock.tryOptimisticRead();
      String value;

      if (unit == SystemUnits.SI) {
        value = aValue().getSIValue(df);
      } else {
        value = aValue().getIPValue(df);
      }

      if (!lock.validate(ts)) {
        ts = lock.readLock();
        try {
          if (unit == SystemUnits.SI) {
            value = aValue().getSIValue(df);
          } else {
            value = aValue().getIPValue(df);
          }
        } finally {
          lock.unlockRead(ts);
        }
      }

      return value;
    } else {
      return df.format(getValue(unit).doubleValue());
    }
  }

  /**
   * Returns the UnitType of the used UnitValue
   *
   * @return the UnitType. International or imperial
   */
  protected SystemUnits getUnit() {
    return aValue().unit;
  }

  /**
   * Sets the new international number.
   *
   * @param value the new number
   *
   * @throws NullPointerException if the val is null
   */
  private void setSIValue(@NotNull final Number value) {
    aValue().getSINumber();

    // A value of the same kind and system is updated in place under the shared lock. Otherwise a
    // new value object replaces it while the write lock is held.
    if (aValue() instanceof SINumberValue) {
      ((SINumberValue) aValue()).setValue(value);
    } else {
      final long ws = lock.writeLock();
      this.value = new SINumberValue(value, this, lock);
      lock.unlockWrite(ws);
    }

    fireValueChanged();
  }

  /**
   * Sets the new international number.
   *
   * @param value the new number
   *
   * @throws NullPointerException if the val is null
   */
  private void setSIValue(@NotNull final String value) {
    aValue().getSINumber();

    if (aValue() instanceof SIStringValue) {
      ((SIStringValue) aValue()).setValue(value);
    } else {
      final long ws = lock.writeLock();
      this.value = new SIStringValue(value, this, lock);
      lock.unlockWrite(ws);
    }

    // Listeners are notified even when the string value kept its old content.
    fireValueChanged();
  }

  /**
   * Sets the new imperial number.
   *
   * @param value the new number
   *
   * @throws NullPointerException if the val is null
   */
  private void setIPValue(@NotNull final String value) {
    aValue().getIPNumber();

    if (aValue() instanceof IPStringValue) {
      ((IPStringValue) aValue()).setValue(value);
    } else {
      final long ws = lock.writeLock();
      this.value = new IPStringValue(value, this, lock);
      lock.unlockWrite(ws);
    }

    fireValueChanged();
  }

  /**
   * Sets the new imperial number.
   *
   * @param value the new number
   *
   * @throws NullPointerException if the val is null
   */
  private void setIPValue(@NotNull final Number value) {
    aValue().getIPNumber();

    if (aValue() instanceof IPNumberValue) {
      ((IPNumberValue) aValue()).setValue(value);
    } else {
      final long ws = lock.writeLock();
      this.value = new IPNumberValue(value, this, lock);
      lock.unlockWrite(ws);
    }

    fireValueChanged();
  }

  /**
   * Sets and gets the new value
   *
   * @param value  the new number
   * @param actual the actual unit for the given value. International or imperial
   * @param target the target unit for the converted value. International or imperial
   *
   * @return the new calculated value
   *
   * @throws NullPointerException if the val is null
   */
  @Override
  public synchronized String setAndGet(@NotNull final String value, final SystemUnits actual, final SystemUnits target, final NumberFormat df) {
    // Synchronized so another setAndGet cannot change the value between the set and the get. Plain
    // setValue calls do not take this monitor.
    setValue(value, actual);
    return getValue(target, df);
  }

  /**
   * Sets and gets the new value
   *
   * @param value  the new number
   * @param actual the actual unit for the given value. International or imperial
   * @param target the target unit for the converted value. International or imperial
   *
   * @return the new calculated value
   *
   * @throws NullPointerException if the val is null
   */
  @Override
  public synchronized Number setAndGet(@NotNull final Number value, final SystemUnits actual, final SystemUnits target) {
    setValue(value, actual);
    return getValue(target);
  }

  /**
   * Sets the new value
   *
   * @param value the new number
   * @param unit  the unit for the given value. International or imperial
   *
   * @throws NullPointerException if the val is null
   */
  @Override
  public void setValue(@NotNull final Number value, final SystemUnits unit) {
    if (unit == SystemUnits.SI) {
      setSIValue(value);
    } else {
      setIPValue(value);
    }
  }

  /**
   * Sets the new value from the given string
   *
   * @param value the new value as string
   * @param unit  the unit for the given value. International or imperial
   *
   * @throws NullPointerException if the val is null
   */
  @Override
  public void setValue(@NotNull final String value, final SystemUnits unit) {
    if (unit == SystemUnits.SI) {
      setSIValue(value);
    } else {
      setIPValue(value);
    }
  }

  /**
   * Sets the new value from the given {@code e}
   *
   * @param e the new value as {@code E extends CombinedUnitValue}
   *
   * @throws NullPointerException if the val is null
   */
  public void setValue(final E e) {
    final long ws = lock.writeLock();
    // Copies the other holder's stored value. Like the other setters, the copy takes this holder
    // as its converter and this holder's lock.
    value = e.aValue().clone();
    value.converter = this;
    value.SET_GET_LOCK = lock;
    lock.unlockWrite(ws);
    fireValueChanged();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final CombinedUnitValue<?> that = (CombinedUnitValue<?>) o;

    // Equality requires the same class, the same units in the same order, and equal stored values.
    if (!denominator.equals(that.denominator)) {
      return false;
    }
    if (!numerator.equals(that.numerator)) {
      return false;
    }

    return value.equals(that.value);
  }

  @Override
  public int hashCode() {
    int result = numerator.hashCode();
    result = 31 * result + denominator.hashCode();
    result = 31 * result + value.hashCode();

    return result;
  }

  @Override
  public String toString() {
    return asString() + " " + asSymbol();
  }

  /**
   * Creates a new Object with his own and unlinked value
   *
   * @return a new CombinedUnitValue with his own value
   */
  @Override
  public CombinedUnitValue<E> clone() {
    CombinedUnitValue<E> combinedUnitValue = null;
    try {
      combinedUnitValue = (CombinedUnitValue<E>) super.clone();
      combinedUnitValue.lock = new StampedLock();
      combinedUnitValue.value = value.clone();

      // Listeners registered on the original are copied, so they are also notified of changes made
      // to the clone.
      combinedUnitValue.listeners = new CopyOnWriteArrayList<>(listeners);
      combinedUnitValue.weakListeners = new CopyOnWriteArrayList<>(weakListeners);
    } catch (final CloneNotSupportedException ignored) {
    }

    return combinedUnitValue;
  }

  /**
   * Returns true when a prefix should remove
   *
   * @param unit the given unit
   *
   * @return true when a prefix should remove
   */
  private boolean removePrefix(final IUnitEnum<?> unit) {
    // Only units of these four kinds have their prefix dropped in imperial symbols and folded into
    // the factor during conversion.
    return Length.class.isAssignableFrom(unit.getClass())
        || Mass.class.isAssignableFrom(unit.getClass())
        || Pressure.class.isAssignableFrom(unit.getClass())
        || Energy.class.isAssignableFrom(unit.getClass());
  }

  /**
   * Adds a LocaleListener to the {@code UnitValue}
   *
   * @param listener the LocaleListener
   */
  public void addLocaleListener(final UnitListener listener) {
    if (listener != null) {
      listeners.add(listener);
    }
  }

  /**
   * Removes a LocaleListener from the {@code UnitValue}
   *
   * @param listener the LocaleListener
   */
  public void removeLocaleListener(final UnitListener listener) {
    listeners.remove(listener);
    weakListeners.removeIf(reference -> reference.get() == listener);
  }

  /**
   * Adds a weak reference from a LocaleListener to the {@code UnitValue}
   *
   * @param listener the LocaleListener
   */
  public void addWeakLocaleListener(final UnitListener listener) {
    if (listener != null) {
      weakListeners.add(new WeakReference<>(listener));
      // A listener moved to the weak list stops being held strongly.
      listeners.remove(listener);
    }
  }

  private void fireValueChanged() {
    fireListenersAndCleanWeakReferences(UnitListener::valueChanged);
  }

  /**
   * Adds a weak reference from a LocaleListener to the {@code UnitValue}
   *
   * @param listener the LocaleListener
   */
  public void addWeakUnitListener(final UnitListener listener) {
    if (listener != null) {
      weakListeners.add(new WeakReference<>(listener));
      listeners.remove(listener);
    }
  }

  /**
   * Removes a LocaleListener from the {@code UnitValue}
   *
   * @param listener the LocaleListener
   */
  public void removeUnitListener(final UnitListener listener) {
    if (listener != null) {
      listeners.remove(listener);
      weakListeners.removeIf(reference -> reference.get() == listener);
    }
  }

  private void fireUnitChanged(final SystemUnits unit) {
    fireListenersAndCleanWeakReferences(l -> l.unitChanged(unit));
  }

  /**
   * Strong listeners are called first, then the weak ones. Cleared references are collected and
   * removed after the loop.
   */
  private void fireListenersAndCleanWeakReferences(Consumer<UnitListener> action) {
    listeners.forEach(action);
    final List<WeakReference<UnitListener>> cleanupReferences = new ArrayList<>();
    for (final WeakReference<UnitListener> weakReference : weakListeners) {
      final UnitListener unitListener = weakReference.get();
      if (unitListener == null) {
        cleanupReferences.add(weakReference);
        continue;
      }
      action.accept(unitListener);
    }
    weakListeners.removeAll(cleanupReferences);
  }

  private static Collection<Unit<?>> copyOrEmpty(@Nullable final Collection<Unit<?>> collection) {
    if (collection == null) {
      return List.of();
    }
    // List.copyOf throws NullPointerException for a null element.
    return List.copyOf(collection);
  }

  @Override
  public int compareTo(@NotNull E o) {
    // Only the SI numbers are compared; the units are ignored.
    return this.aValue().compareTo(o.aValue());
  }
}
