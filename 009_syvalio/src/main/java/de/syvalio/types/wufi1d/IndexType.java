/*
 * Gives indexed XML elements a shared base: an Index attribute, a property change support object
 * through which subclass setters fire, and equality and hashing by index alone. With access type
 * NONE, only the annotated getter is bound. The members here are final, so subclasses cannot
 * change how index, listeners or the support work.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;

@XmlType
@XmlAccessorType(value = XmlAccessType.NONE)
public class IndexType implements Serializable {

    public IndexType() {
        
    }
    
    /**
     * Copies only the index. The new object gets its own support, so listeners stay with the
     * source.
     */
    protected IndexType(final IndexType other) {
        this.index = other.index;
    }
    
    /**
     * Protected so subclass setters can fire through it. Being Swing support created with false,
     * events are delivered on the calling thread.
     */
    @XmlTransient
    protected final PropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    @XmlAttribute(name = "Index")
    public final Integer getIndex() {
        return index;
    }

    /**
     * Fires no change event, unlike most subclass setters.
     */
    public final void setIndex(final Integer value) {
        this.index = value;
    }

    private Integer index;

    public final void addPropertyChangeListener(final PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(listener);
    }

    public final void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(propertyName, listener);
    }

    public final void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(propertyName, listener);
    }

    public final void removePropertyChangeListener(final PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(listener);
    }

    /**
     * index must be set first: a null index makes hashCode throw NullPointerException, and equals
     * throws it too when the receiver's index is null.
     */
    @Override
    public int hashCode() {
        return index.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // Any two IndexType instances with equal indices are equal, whatever their subclass or
        // other content. For example, two graphs with index 3 collide in a set or map keyed on
        // them.
        if (obj instanceof IndexType) {
            final IndexType other = (IndexType) obj;
            return this.index.equals(other.index);
        }

        return false;
    }

}
