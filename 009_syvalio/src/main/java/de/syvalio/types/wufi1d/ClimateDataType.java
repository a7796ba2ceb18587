/*
 * One climate record: a time with relative humidity (rh) and temperature (te) values, all floats.
 * JAXB binds them as required XML attributes. Each setter reports its change to listeners, and
 * records sort by time.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.event.SwingPropertyChangeSupport;

import org.jetbrains.annotations.NotNull;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Data", propOrder = {})
public class ClimateDataType implements Comparable<ClimateDataType> {
	// Kept out of XML, because field access would otherwise try to bind every field.
	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	@XmlAttribute(required = true)
	private float time;
	@XmlAttribute(required = true)
	private float rh;
	@XmlAttribute(required = true)
	private float te;

	public ClimateDataType() {
		/* Default constructor for JAXB */
	}

	// Copies only the three values; the copy gets its own empty listener support.
	public ClimateDataType(ClimateDataType climateData) {
		this.time = climateData.time;
		this.rh = climateData.rh;
		this.te = climateData.te;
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

	public float getTime() {
		return time;
	}

	// The floats are boxed for the event, and no event is sent when the new value equals the old
	// one.
	public void setTime(float time) {
		float oldTime = this.time;
		this.time = time;
		support.firePropertyChange("time", oldTime, time);
	}

	public float getRh() {
		return rh;
	}

	public void setRh(float rh) {
		float oldRh = this.rh;
		this.rh = rh;
		support.firePropertyChange("rh", oldRh, rh);
	}

	public float getTe() {
		return te;
	}

	public void setTe(float te) {
		float oldTe = this.te;
		this.te = te;
		support.firePropertyChange("te", oldTe, te);
	}

	// Orders by time alone. Two records with equal times compare as 0 even when rh or te differ.
	@Override
	public int compareTo(@NotNull ClimateDataType climateData) {
		return Float.compare(this.time, climateData.time);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ClimateDataType that)) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This agrees
		// with the hash of the boxed Float values.
		return Float.compare(that.time, this.time) == 0 && Float.compare(that.rh, this.rh) == 0 && Float.compare(that.te, this.te) == 0;
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.time, this.rh, this.te);
	}
}
