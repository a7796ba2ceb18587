/*
 * JAXB-bound description of a single function. With field access, every instance field except the
 * transient listener support is mapped: the flag, mode and items become child elements in the
 * propOrder sequence, and id, name and version become attributes named after their fields. The
 * copy constructor duplicates an existing instance, and every setter except setGenerationMode
 * announces the old and new value to property change listeners.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FunctionType", propOrder = {
	"generated",
	"generationMode",
	"items"
})
public class FunctionType implements Serializable {
	
	private static final long serialVersionUID = 1L;

	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	// Declared as a boxed Boolean, so it stays null until it is set or unmarshalled, even though
	// the element is marked required.
	@XmlElement(name = "Generated", required = true)
	protected Boolean generated;
	
	@XmlElement(name = "GenerationMode")
	protected int generationMode;
	
	@XmlElement(name = "Items", required = true)
    protected ItemsType items;
	
	@XmlAttribute
	protected Integer id;
	
	@XmlAttribute
	protected String name;
	
	@XmlAttribute
	protected Integer version;
	
	public FunctionType() {
	}

	// Copies the boxed attributes and the flag by reference and builds a new items object through
	// the ItemsType copy constructor; a null source throws NullPointerException on the first read.
	public FunctionType(FunctionType source) {
		generated = source.generated;
		generationMode = source.generationMode;
		id = source.id;
		name = source.name;
		version = source.version;
		items = new ItemsType(source.items);
	}

	public Boolean getGenerated() {
		return generated;
	}

	public void setGenerated(Boolean generated) {
		final Boolean oldGenerated = this.generated;
		this.generated = generated;
		support.firePropertyChange("generated", oldGenerated, generated);
	}

	public int getGenerationMode() {
		return generationMode;
	}

	// Changes the mode without firing an event, so listeners are never told about it.
	public void setGenerationMode(int generationMode) {
		this.generationMode = generationMode;
	}

	public ItemsType getItems() {
		return items;
	}

	// No event fires when old and new are equal and non-null, so setting an equal items object
	// notifies nobody, while setting null over null still fires.
	public void setItems(ItemsType items) {
		final ItemsType oldItems = this.items;
		this.items = items;
		support.firePropertyChange("items", oldItems, items);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		final Integer oldId = this.id;
		this.id = id;
		support.firePropertyChange("id", oldId, id);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		final String oldName = this.name;
		this.name = name;
		support.firePropertyChange("name", oldName, name);
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		final Integer oldVersion = this.version;
		this.version = version;
		support.firePropertyChange("version", oldVersion, version);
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
