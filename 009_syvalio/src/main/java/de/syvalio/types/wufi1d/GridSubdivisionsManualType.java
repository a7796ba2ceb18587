/*
 * Holds manually given grid subdivisions as a Count attribute plus repeated GridSubdivision
 * elements. Replacing the list or setting count is reported through this class's own Swing change
 * support. Because that support is created with notifyOnEDT false, listeners run on the thread
 * that calls the setter.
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
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GridSubdivisionsManualType", propOrder = {
    "gridSubdivisions"
})
public class GridSubdivisionsManualType implements Serializable {

    private static final long serialVersionUID = 1L;

    public GridSubdivisionsManualType() {
        
    }
    
    // A null list in other becomes an empty list through Optional.stream. Each element is copied
    // with the GridSubdivisionType copy constructor, so the two objects share no subdivision. A
    // null element inside the list would fail with NullPointerException in that constructor.
    public GridSubdivisionsManualType(final GridSubdivisionsManualType other) {
        this.count = other.count;
        this.gridSubdivisions = Optional.ofNullable(other.gridSubdivisions)
                .stream()
                .flatMap(Collection::stream)
                .map(GridSubdivisionType::new)
                .collect(Collectors.toList());
    }
    
    // Excluded from XML by XmlTransient; each instance, copies included, gets its own support with
    // no listeners.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    // Count is written as the list size, not as the count field, so the attribute always matches
    // the number of GridSubdivision elements. A default instance has no list until one is set or
    // read, and a null list gives 0.
    @XmlAttribute(name = "Count")
    public Integer getCount() {
        return this.gridSubdivisions == null ? 0 : this.gridSubdivisions.size();
    }

    // JAXB also calls this with the Count attribute while reading, and the value is stored and
    // announced, but getCount still reports the list size.
    public void setCount(final Integer value) {
        final Integer oldValue = this.count;
        this.count = value;
        this.support.firePropertyChange("count", oldValue, value);
    }

    protected Integer count;
    
    public List<GridSubdivisionType> getGridSubdivisions() {
        return gridSubdivisions;
    }
    
    // Fires only when the list object is replaced. Adding to or removing from the returned list
    // changes the written Count without any event, and passing the same list again fires nothing.
    public void setGridSubdivisions(final List<GridSubdivisionType> gridSubdivisions) {
        final List<GridSubdivisionType> oldValue = this.gridSubdivisions;
        this.gridSubdivisions = gridSubdivisions;
        this.support.firePropertyChange("gridSubdivisions", oldValue, gridSubdivisions);
    }
    
    // Bound directly on the field even though access is NONE, because an explicit annotation
    // overrides that default.
    @XmlElement(name = "GridSubdivision")
    protected List<GridSubdivisionType> gridSubdivisions;

    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(listener);
    }

    // Listeners added with a property name hear only events fired under that exact name, "count"
    // or "gridSubdivisions".
    public void addPropertyChangeListener(final String propertyName,
            final PropertyChangeListener listener) {
        this.support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(final String propertyName,
            final PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(
            final PropertyChangeListener listener) {
        this.support.removePropertyChangeListener(listener);
    }

}
