/*
 * Wraps a list of XY points for XML binding, together with a Count attribute. Only annotated
 * members are bound: the XY list and the count getter. The copy constructor copies each point
 * through XYType's copy constructor, so the copy's list can change without touching the source.
 * setCount stores a value and fires a change event through the property support.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "MoistureLoadType", propOrder = { "xy" })
public class MoistureLoadType implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    @XmlElement(name = "XY")
    protected List<XYType> xy;
    // Not annotated, so with access NONE this field is not written on its own; the Count attribute
    // comes from getCount instead.
    protected Integer count;

    public MoistureLoadType() {
        this.xy = new ArrayList<>();
    }

    public MoistureLoadType(MoistureLoadType other) {
        this();
        this.xy = other.xy.stream().map(XYType::new).collect(Collectors.toList());
        this.count = other.count;
    }

    public List<XYType> getXY() {
        return xy;
    }

    // The Count written is always the current list size, so three points give Count 3 whatever
    // setCount last stored.
    @XmlAttribute(name = "Count")
    public Integer getCount() {
        return xy.size();
    }

    public void setCount(Integer value) {
        final Integer old = this.count;
        this.count = value;
        support.firePropertyChange("count", old, this.count);
    }

    public void addPropertyChangeListener(PropertyChangeListener p) {
        support.addPropertyChangeListener(p);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener p) {
        support.addPropertyChangeListener(propertyName, p);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener p) {
        support.removePropertyChangeListener(propertyName, p);
    }

    public void removePropertyChangeListener(PropertyChangeListener p) {
        support.removePropertyChangeListener(p);
    }

}
