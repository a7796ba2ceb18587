package de.syvalio.types.wufi1d;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.gui.translation.Translator;
import de.syvalio.unit.helper.GuiUnitValue;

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
 * Java class for ScalarType complex type.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ScalarType", propOrder = {"value"})
public class ScalarType implements Serializable {

	private static final long serialVersionUID = 1L;

	// support for property change listener
	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	// Element text of the XML node. Its accessors are deprecated in favour of data, which is read
	// and written through the "value" attribute.
	@XmlValue
	protected String value;
	@XmlAttribute
	protected Integer id;
	@XmlAttribute
	protected String name;
	@XmlAttribute
	protected String unit;

	// Has no field annotation. With access type NONE, it reaches XML only through the
	// getData/setData pair mapped to the "value" attribute.
	protected String data;

	public ScalarType() {

	}

	// Copies all five fields, including data. Listeners are not copied.
	public ScalarType(ScalarType other) {
		this.data = other.data;
		this.id = other.id;
		this.name = other.name;
		this.unit = other.unit;
		this.value = other.value;
	}

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link String }
	 */
	@Deprecated(since = "3.0.12", forRemoval = true)
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is {@link String }
	 */
	@Deprecated(since = "3.0.12", forRemoval = true)
	public void setValue(String value) {
		String oldValue = this.value;
		this.value = value;
		support.firePropertyChange("value", oldValue, value);
	}

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is {@link Integer }
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is {@link Integer }
	 */
	public void setId(Integer value) {
		Integer oldValue = this.id;
		this.id = value;
		support.firePropertyChange("id", oldValue, value);
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setName(String value) {
		String oldValue = this.name;
		this.name = value;
		support.firePropertyChange("name", oldValue, value);
	}

	/**
	 * Gets the value of the unit property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * Sets the value of the unit property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setUnit(String value) {
		String oldValue = this.unit;
		this.unit = value;
		support.firePropertyChange("unit", oldValue, value);
	}

	@XmlAttribute(name = "value")
	public String getData() {
		// Any data containing "--" is reported as "0" to callers and in the written attribute. For
		// example, "--" and "1--2" both give "0", while null stays null.
		if (data != null && data.contains("--")) {
			return "0";
		}
		return data;
	}

	public void setData(String data) {
		String oldValue = this.data;
		this.data = data;
		support.firePropertyChange("data", oldValue, data);
	}

	// Data and unit are set in two steps, so a "data" listener still sees the old unit.
	public void setGuiUnitValue(GuiUnitValue<?> value) {

        setData(value.asString());
        setUnit(value.asSymbol());

	}

	public void setUnitValue(UnitValue value, SystemUnits systemUnits) {

		setData(value.getValue(systemUnits, null));
		setUnit(value.getSymbol(systemUnits));
	}

	public void setUnitValue(UnitValue value) {
		// Uses the unit system returned by Translator.unit().
		setUnitValue(value, Translator.unit());
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
		support.addPropertyChangeListener(property, listener);
	}

	public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
		support.removePropertyChangeListener(property, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

    @Override
    public String toString() {
        // Reads the raw data field, so "--" is shown as stored. For example, id 3, name "T", data
        // "20", unit "°C" gives "ScalarType{3|T: 20 °C}".
        return "ScalarType{" +
                id +
                "|" +
                name +
                ": " +
                data + " " + unit +
                '}';
    }
}
