package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

import java.beans.PropertyChangeListener;
import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * A counted list that supports {@link PropertyChangeListener} additions and removals. This type is
 * best used as a super type for a substitute type which stands for a XML element.
 *
 * @param <T>
 *     the list item's type
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.NONE)
public class CountedIndexedList<T extends IndexType> implements Serializable {
    /**
     * serialVersionUID must be raised whenever a change to the serialized fields breaks
     * compatibility with older serialized objects.
     */
    @Serial private static final long serialVersionUID = 1L;

    /**
     * Created with notifyOnEDT false, so listeners run on whichever thread calls a setter.
     * Excluded from XML binding so listener support never appears in the document.
     */
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    /**
     * The list's item value
     */
    private List<T> value = new ArrayList<>();

    /**
     * The number of items in list as last set via {@link #setCount(Integer)}. {@link #getCount()}
     * does not read this value but derives the number from the list's item value.
     */
    private Integer count;

    /**
     * Default constructor.
     */
    public CountedIndexedList() {
    }

    /**
     * Copy constructor. Copied value across all list items with given mapping function.
     *
     * @param list
     *     list that serves as the copied values source
     * @param mappingFunction
     *     function to handle the list items copy operation
     */
    protected CountedIndexedList(CountedIndexedList<? extends T> list, Function<? super T, T> mappingFunction) {
        // Each item is passed through the mapping function, so the copy holds new item objects in
        // a new list; only the stored count is taken over as is. A null source list throws
        // NullPointerException.
        this.value = list.value.stream().map(mappingFunction).collect(Collectors.toList());
        this.count = list.count;
    }

    /**
     * Constructor taking the given list as its value and the count of the other list.
     *
     * @param list
     *     list that serves as the count source
     * @param value
     *     list used as item values
     */
    protected CountedIndexedList(CountedIndexedList<?> list, List<T> value) {
        // The given list is kept by reference, not copied, so later edits to it show up here; only
        // the stored count comes from the other list.
        this.value = value;
        this.count = list.count;
    }

    /**
     * The list value.
     *
     * @return list item values
     */
    protected List<T> getValue() {
        // Returns the live list; the subclass getters expose it to JAXB, which fills it on
        // unmarshal because no list setter exists.
        return this.value;
    }

    /**
     * The computed number of the list's items.
     *
     * @return number of list items
     */
    @SuppressWarnings("JavaDoc")
    @XmlAttribute( name = "Count" )
    public final Integer getCount() {
        // The marshalled Count attribute always equals the current item count. For example, three
        // items give Count="3" whatever setCount last stored.
        return this.value.size();
    }

    /**
     * The number of items in list. It is recommended, that this value is derived from value's size,
     * e.g. by using a property derivation tool.
     *
     * @param count
     *     number of items in list
     */
    @SuppressWarnings("JavaDoc")
    public final void setCount(Integer count) {
        Integer temp = this.count;
        this.count = count;
        // PropertyChangeSupport skips the event when old and new counts are equal and non-null, so
        // setCount(4) twice notifies once; null to null still notifies.
        this.support.firePropertyChange("count", temp, count);
    }

    /**
     * Adds a {@link PropertyChangeListener} to the object.
     *
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public final void addPropertyChangeListener(PropertyChangeListener pcl) {
        support.addPropertyChangeListener(pcl);
    }

    /**
     * Adds a {@link PropertyChangeListener} for a particular property.
     *
     * @param property
     *     the name of the property
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public final void addPropertyChangeListener(String property, PropertyChangeListener pcl) {
        support.addPropertyChangeListener(property, pcl);
    }

    /**
     * Removes a particular property from the object.
     *
     * @param property
     *     the name of the property
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public final void removePropertyChangeListener(String property, PropertyChangeListener pcl) {
        support.removePropertyChangeListener(property, pcl);
    }

    /**
     * Removes a {@link PropertyChangeListener} from the object.
     *
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public final void removePropertyChangeListener(PropertyChangeListener pcl) {
        support.removePropertyChangeListener(pcl);
    }
}
