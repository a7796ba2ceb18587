package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.IOutputOption;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>Java class for OutputOptionsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OutputOptionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OutputOption" type="{}OutputOptionType" minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Count" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "OutputOptionsType", propOrder = {
    "outputOption"
})
public class OutputOptionsType
    implements Serializable
{

    // With NONE access, only the annotated outputOption field and the annotated getCount property
    // are bound.
    private static final long serialVersionUID = 1L;
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this);
    @XmlElement(name = "OutputOption")
    @XmlJavaTypeAdapter(OutputOptionType.Adapter.class)
    protected List<IOutputOption> outputOption;
    // This field is not bound directly. It is filled by setCount and by the constructors but never
    // read by getCount.
    protected Integer count;

    // JAXB uses this constructor, so after unmarshalling the list is never null, even when no
    // OutputOption element appears.
    public OutputOptionsType() {
        outputOption = new ArrayList<IOutputOption>();
    }

    /**
     * Creates a copy of an OutputOptions
     * @param obj the {@link OutputOptionsType} to deep copy
     */
    public OutputOptionsType(OutputOptionsType obj) {
        this.count = obj.count;
        // Each entry is rebuilt through the OutputOptionType(IOutputOption) constructor, so the
        // copy shares no option objects with obj.
        this.outputOption = obj.outputOption.stream()
                .map(OutputOptionType::new)
                .collect(Collectors.toList());
    }

    // values must be non-null. Each element is copied, so later changes to values do not reach
    // this object.
    public OutputOptionsType(List<IOutputOption> values) {
        this.count = values.size();
        this.outputOption = values.stream()
                .map(OutputOptionType::new)
                .collect(Collectors.toList());
    }

    /**
     * Gets the value of the outputOption property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outputOption property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutputOption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OutputOptionType }
     * 
     * 
     */
    public List<IOutputOption> getOutputOption() {
        return outputOption;
    }

    /**
     * Gets the value of the count property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    @XmlAttribute(name = "Count")
    public Integer getCount() {
        // The written Count attribute always equals the current list size. For example, three
        // OutputOption entries give Count="3" whatever setCount last stored.
        return outputOption.size();
    }

    /**
     * Sets the value of the count property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCount(Integer value) {
        // The event reports the stored count, which getCount ignores, so listeners may see a value
        // that differs from getCount().
        Integer old = this.count;
        this.count = value;
        this.support.firePropertyChange("count", old, value);
    }

    /**
     * Adds the PropertyChangeListener specified as a parameter to the internal
     * PropertyChangeSupport object
     * 
     * @param listener the PropertyChangeListener to be added to PropertyChangeSupport object
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    /**
     * Adds the PropertyChangeListener specified as a parameter to the internal
     * PropertyChangeSupport object
     * 
     * @param listener the PropertyChangeListener to be added to PropertyChangeSupport object
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Removes the PropertyChangeListener specified as a parameter from the internal
     * PropertyChangeSupport object
     * 
     * @param listener the PropertyChangeListener to be removed from PropertyChangeSupport object
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Removes the PropertyChangeListener specified as a parameter from the internal
     * PropertyChangeSupport object
     * 
     * @param listener the PropertyChangeListener to be removed from PropertyChangeSupport object
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }
}
