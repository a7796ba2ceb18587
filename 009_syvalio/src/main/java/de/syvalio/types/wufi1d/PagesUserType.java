/*
 * Holds a text value and an optional Count attribute for XML, and tells registered listeners when
 * either one changes through its setters. Listeners live in a SwingPropertyChangeSupport owned by
 * each instance. It is built with notifyOnEDT set to false, so events run on the caller's thread.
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

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Pages_UserType", propOrder = {
        "value"
})
public class PagesUserType implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlTransient
    private final SwingPropertyChangeSupport support =
            new SwingPropertyChangeSupport(this, false);

    // The field's text becomes the element content, and Count is written as an attribute beside
    // it.
    @XmlValue
    protected String value;
    // Access type NONE ignores this unannotated field, so it is bound only through the annotated
    // getCount and the matching setCount. A null count leaves the Count attribute out.
    protected Integer count;

    public PagesUserType() {}

    // Copies value and count but no listeners. The new object starts with its own empty support
    // from the field initializer.
    public PagesUserType(PagesUserType copy) {
        this.value = copy.value;
        this.count = copy.count;
    }

    public String getValue() {
        return value;
    }

    // PropertyChangeSupport fires no event when old and new are equal and non-null, so setting "a"
    // twice in a row notifies listeners once.
    public void setValue(String value) {
        String old = this.value;
        this.value = value;
        support.firePropertyChange("value", old, value);
    }

    @XmlAttribute(name = "Count")
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer value) {
        Integer old = this.count;
        this.count = value;
        support.firePropertyChange("count", old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        support.addPropertyChangeListener(pcl);
    }

    public void addPropertyChangeListener(String s, PropertyChangeListener pcl) {
        support.addPropertyChangeListener(s, pcl);
    }

    public void removePropertyChangeListener(String s, PropertyChangeListener pcl) {
        support.removePropertyChangeListener(s, pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        support.removePropertyChangeListener(pcl);
    }
}
