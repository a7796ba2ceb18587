package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>Java class for CoursesPicturesType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CoursesPicturesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Picture" type="{}PictureType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Count" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(
        name = "CoursesPicturesType",
        propOrder = {
                "picture"
        }
)
public class CoursesPicturesType implements Serializable {
    @Serial
    private static final long serialVersionUID = 1L;

    // Created with notifyOnEDT false, so events run on the calling thread. Excluded from the XML.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);
    // With access type NONE only annotated members are bound; this field maps the Picture elements
    // directly, in document order.
    @XmlElement( name = "Picture" )
    protected List<PictureType> picture = new ArrayList<>();
    // Holds whatever setCount last stored; getCount ignores it and is the only one written to XML.
    protected Integer count;

    public CoursesPicturesType() {
        super();
    }

    public CoursesPicturesType(CoursesPicturesType type) {
        // The count is taken over as stored, and each picture is rebuilt through the PictureType
        // copy constructor into a new list. A null source throws NullPointerException.
        this.count = type.count;
        this.picture = type.picture.stream().map(PictureType::new).collect(Collectors.toList());
    }

    /**
     * Entries in the list can correspond to either a single course or multiple courses. In the latter case multiple pictures must be assigned to this type of picture.
     * Gets the value of the picture property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the picture property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPicture().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PictureType }
     */
    public List<PictureType> getPicture() {
        return this.picture;
    }

    @XmlAttribute( name = "Count" )
    public Integer getCount() {
        // The written Count attribute is the list size. For example, two pictures give Count="2"
        // even after setCount(5).
        return this.picture.size();
    }

    public void setCount(Integer count) {
        Integer temp = this.count;
        this.count = count;
        // No event fires when old and new are equal and non-null; null to null still fires.
        this.support.firePropertyChange("count", temp, count);
    }

    /**
     * Adds a {@link PropertyChangeListener} to the object.
     *
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        this.support.addPropertyChangeListener(pcl);
    }

    /**
     * Adds a {@link PropertyChangeListener} for a particular property.
     *
     * @param property
     *     the name of the property
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public void addPropertyChangeListener(String property, PropertyChangeListener pcl) {
        this.support.addPropertyChangeListener(property, pcl);
    }

    /**
     * Removes a particular property from the object.
     *
     * @param property
     *     the name of the property
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public void removePropertyChangeListener(String property, PropertyChangeListener pcl) {
        this.support.removePropertyChangeListener(property, pcl);
    }

    /**
     * Removes a {@link PropertyChangeListener} from the object.
     *
     * @param pcl
     *     a {@link PropertyChangeListener} (not <code>null</code>)
     */
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        this.support.removePropertyChangeListener(pcl);
    }
}
