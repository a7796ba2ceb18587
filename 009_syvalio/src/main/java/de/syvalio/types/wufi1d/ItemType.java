/*
 * Holds one JAXB-bound item: the element's text content in value plus the Index, x and y
 * attributes. Changes made through its setters are reported to registered PropertyChangeListeners.
 * Because access is by field, unmarshalling writes the fields directly and fires no events; only
 * setter calls do. The copy constructor gives a new object with the same four values and its own,
 * empty listener set.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>
 * Java class for ItemType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemType", propOrder = {
})
public class ItemType
        implements Serializable
{

    private static final long serialVersionUID = 1L;

    @XmlValue
    protected String value;
    @XmlAttribute(name = "Index")
    protected Integer index;
    @XmlAttribute
    protected String x;
    @XmlAttribute
    protected String y;
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    // Copies the four references; String and Integer are immutable, so the two objects share
    // nothing that could change. Listeners registered on other are not carried over, because
    // support is created anew.
    public ItemType(ItemType other)
    {
        index = other.index;
        value = other.value;
        x = other.x;
        y = other.y;
    }

    public ItemType() {}

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        support.removePropertyChangeListener(listener);
    }


    /**
     * Gets the value of the value property.
     *
     */
    public String getValue()
    {
        return value;
    }

    public void setValue(String newValue)
    {
        final String oldValue = value;
        value = newValue;
        // PropertyChangeSupport skips the event when old and new are equal and non-null, so
        // setValue("a") on a value of "a" notifies nobody, while null to null still fires.
        support.firePropertyChange("value", oldValue, newValue);
    }

    /**
     * Gets the value of the index property.
     *
     */
    public Integer getIndex()
    {
        return index;
    }

    public void setIndex(Integer newValue)
    {
        final Integer oldValue = index;
        index = newValue;
        support.firePropertyChange("index", oldValue, newValue);
    }

    /**
     * Gets the value of the x property.
     *
     */
    public String getX()
    {
        return x;
    }

    public void setX(String newValue)
    {
        final String oldValue = x;
        x = newValue;
        support.firePropertyChange("x", oldValue, newValue);
    }

    /**
     * Gets the value of the y property.
     *
     */
    public String getY()
    {
        return y;
    }

    public void setY(String newValue)
    {
        final String oldValue = y;
        y = newValue;
        support.firePropertyChange("y", oldValue, newValue);
    }

}
