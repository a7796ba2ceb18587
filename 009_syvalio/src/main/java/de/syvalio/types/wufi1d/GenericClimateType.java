/*
 * Pairs a left and a right climate with an integer id for JAXB binding. Access type NONE with
 * annotations on the getters makes left and right the child elements ClimateLeft and ClimateRight
 * and id the required Id attribute, while the bare fields are not mapped themselves. Each setter
 * fires a property change through the shared support object.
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

import javax.swing.event.SwingPropertyChangeSupport;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GenericClimateType", propOrder = {
        "left",
        "right"
})
public class GenericClimateType<ST extends ScalarType, DCliT extends DefaultClimateType<ST>>
	implements Serializable  {
	
	private static final long serialVersionUID = 3L;

	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);
	
	protected DCliT climateLeft;
	protected DCliT climateRight;
        
	protected Integer id;
        
        public GenericClimateType() {
        }

	// Only the id is taken from the source; the two climates are supplied by the caller, which
	// therefore decides whether they are copies or shared instances.
	protected GenericClimateType(GenericClimateType<?, ?> source, DCliT climateLeft, DCliT climateRight) {
		this.id = source.id;
		this.climateLeft = climateLeft;
		this.climateRight = climateRight;
	}
	
	// The property names left and right used in propOrder come from these getter and setter pairs.
	@XmlElement(name = "ClimateLeft", required = true)
        public DCliT getLeft() {
            return climateLeft;
        }

        // The event is named climateLeft, not left, so a listener registered under the XML
        // property name receives nothing.
        public void setLeft(DCliT climateLeft) {
            DefaultClimateType oldClimateLeft = this.climateLeft;
            this.climateLeft = climateLeft;
            support.firePropertyChange("climateLeft", oldClimateLeft, climateLeft);
        }

        @XmlAttribute(name = "Id", required = true)
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            Integer oldId = this.id;
            this.id = id;
            support.firePropertyChange("id", oldId, id);
        }
        
        @XmlElement(name = "ClimateRight", required = true)
        public DCliT getRight() {
            return climateRight;
        }

        // Fires under the name climateRight; as with setLeft, equal non-null old and new climates
        // produce no event.
        public void setRight(DCliT climateRight) {
            DefaultClimateType oldClimateRight = this.climateRight;
            this.climateRight = climateRight;
            support.firePropertyChange("climateRight", oldClimateRight, climateRight);
        }

        public void addPropertyChangeListener(PropertyChangeListener listener) {
            support.addPropertyChangeListener(listener);
        }

        public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
            support.addPropertyChangeListener(propertyName, listener);
        }

        public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
            support.removePropertyChangeListener(propertyName, listener);
        }

        public void removePropertyChangeListener(PropertyChangeListener listener) {
            support.removePropertyChangeListener(listener);
        }

}
