package com.jgoodies.common.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * An abstract superclass for beans that are both observable and fully
 * serializable. As the base class for bean objects, it provides easy-to-use
 * support for firing property change events that are observable by listeners.
 * This class can be used as a replacement for <i>java.awt.Component</i> which
 * is to heavyweight for beans that do not need GUI representation.
 * 
 * @see java.beans.PropertyChangeListener
 */
public abstract class Bean implements Serializable, ObservableBean2 {

    /**
     * The PropertyChangeSupport instance transient to ensure compatibility with
     * other serialization mechanisms.
     */
    protected transient PropertyChangeSupport changeSupport;

    /**
     * Adds the given listener to the listener list for the specified property.
     * The listener must be non-null, otherwise it is ignored.
     * <p>
     * The property change support is created lazily when the first listener
     * is added.
     * 
     * @param propertyName
     *            the name of the property to listen for
     * @param listener
     *            the listener to be added
     */
    @Override
    public final synchronized void addPropertyChangeListener(
            String propertyName,
            PropertyChangeListener listener) {
        // A null listener is dropped here, so it never causes the support object to be created.
        if (listener == null) {
            return;
        }
        // The support object is created only when the first listener arrives. Because the field is
        // transient, it is also null after deserialization and is rebuilt on the next add.
        if (changeSupport == null) {
            // Creation goes through the overridable factory, so a subclass can supply its own
            // support class.
            changeSupport = this.createPropertyChangeSupport(this);
        }
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Creates and returns a new {@code PropertyChangeSupport} instance. Intended
     * for subclasses that implement custom subclasses of {@code PropertyChangeSupport}.
     * 
     * @param sourceBean the source bean
     * @return a new {@code PropertyChangeSupport} instance
     */
    protected PropertyChangeSupport createPropertyChangeSupport(Object sourceBean) {
        return new PropertyChangeSupport(sourceBean);
    }

    /**
     * Reports a bound object property update to listeners that have been
     * registered to track updates of one specific property.
     * 
     * @param propertyName
     *            the changed property
     * @param oldValue
     *            the previous value of the property
     * @param newValue
     *            the new value of the property
     */
    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // Null means no listener was ever added, or the bean was just deserialized. Either way
        // there is nobody to notify.
        if (changeSupport == null) {
            return;
        }
        changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Reports a boolean property update to listeners that have been registered
     * to track updates of one specific property.
     * 
     * @param propertyName
     *            the changed property
     * @param oldValue
     *            the previous value of the property
     * @param newValue
     *            the new value of the property
     */
    protected final void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        // Same rule as the object variant: with no support object, nothing is fired.
        if (changeSupport == null) {
            return;
        }
        changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

}
