package de.syvalio.types.wufi1d;

import de.syvalio.types.HasScalars;
import de.syvalio.types.adapters.LocalDateTimeAdapter;
import de.syvalio.types.adapters.TranslatedDurationAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.time.Duration;
import java.time.LocalDateTime;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * This type contains information about the computation
 * statistics.
 *
 * <p>
 * Java class for ResultStatisticType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultStatisticType", propOrder = {
		"abortDate",
		"convFailureCount",
		"rainFailureCount",
		"computingTime",
		"isCalcBlocked",
		"computingDateStamp",
		"scalars",
		"layerResults"
})
public class ResultStatisticType <SC extends ScalarType> implements Serializable, HasScalars<SC> {

	private static final long serialVersionUID = 1L;

	// support for property change listener
	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	// Uses the separate Abort adapter. Because the element is nillable, a null abortDate is
	// written as an explicit nil element rather than left out.
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.Abort.class)
	@XmlElement(name = "AbortDate", required = true, nillable = true)
	protected LocalDateTime abortDate;
	// Primitive counters stay 0 when the element is missing on read.
	@XmlElement(name = "ConvFailureCount")
	protected int convFailureCount;
	@XmlElement(name = "RainFailureCount")
	protected int rainFailureCount;
	@XmlJavaTypeAdapter(TranslatedDurationAdapter.class)
	@XmlElement(name = "ComputingTime", required = true)
	protected Duration computingTime;
	@XmlElement(name = "IsCalcBlocked", required = true)
	protected Boolean isCalcBlocked;
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	@XmlElement(name = "ComputingDateStamp", required = true)
	protected LocalDateTime computingDateStamp;
	@XmlElement(name = "Scalars", required = true)
	protected ScalarsType<SC> scalars;
	@XmlElement(name = "LayerResults", required = true)
	protected LayerResultsType layerResults;

	// JAXB needs a no-argument constructor. Every field starts null or 0.
	public ResultStatisticType() {

	}

	// Copy constructor. Date, duration and boolean values are shared, since those types are
	// immutable. Scalars and layer results go through their own copy constructors, and
	// other.scalars must be non-null because its list is read. Listeners are never copied: the new
	// object starts with its own empty support.
	public ResultStatisticType(ResultStatisticType<SC> other) {
		this.abortDate = other.abortDate;
		this.convFailureCount = other.convFailureCount;
		this.rainFailureCount = other.rainFailureCount;
		this.computingTime = other.computingTime;
		this.isCalcBlocked = other.isCalcBlocked;
		this.computingDateStamp = other.computingDateStamp;
		this.scalars = new ScalarsType<>(other.scalars);
		this.layerResults = new LayerResultsType(other.layerResults);
	}

	/**
	 * Gets the value of the abortDate property.
	 *
	 * @return possible object is {@link LocalDateTime }
	 */
	public LocalDateTime getAbortDate() {
		return abortDate;
	}

	/**
	 * Sets the value of the abortDate property.
	 *
	 * @param value allowed object is {@link LocalDateTime }
	 */
	public void setAbortDate(LocalDateTime value) {
		LocalDateTime oldValue = this.abortDate;
		this.abortDate = value;
		// PropertyChangeSupport fires no event when the old and new values are equal and non-null.
		// With notifyOnEDT false, listeners run on the calling thread.
		support.firePropertyChange("abortDate", oldValue, value);
	}

	/**
	 * Gets the value of the convFailureCount property.
	 *
	 */
	public int getConvFailureCount() {
		return convFailureCount;
	}

	/**
	 * Sets the value of the convFailureCount property.
	 *
	 */
	public void setConvFailureCount(int value) {
		// Unlike the object-valued setters, this one fires no property change, so listeners do not
		// see counter updates.
		this.convFailureCount = value;
	}

	/**
	 * Gets the value of the rainFailureCount property.
	 *
	 */
	public int getRainFailureCount() {
		return rainFailureCount;
	}

	/**
	 * Sets the value of the rainFailureCount property.
	 *
	 */
	public void setRainFailureCount(int value) {
		// No property change is fired here either.
		this.rainFailureCount = value;
	}

	/**
	 * Gets the value of the computingTime property.
	 *
	 * @return possible object is {@link Duration }
	 */
	public Duration getComputingTime() {
		return computingTime;
	}

	/**
	 * Sets the value of the computingTime property.
	 *
	 * @param value allowed object is {@link Duration }
	 */
	public void setComputingTime(Duration value) {
		Duration oldValue = this.computingTime;
		this.computingTime = value;
		support.firePropertyChange("computingTime", oldValue, value);
	}

	/**
	 * Gets the value of the isCalcBlocked property.
	 *
	 * @return possible object is {@link Boolean }
	 */
	public Boolean getIsCalcBlocked() {
		return isCalcBlocked;
	}

	/**
	 * Sets the value of the isCalcBlocked property.
	 *
	 * @param value allowed object is {@link Boolean }
	 */
	public void setIsCalcBlocked(Boolean value) {
		Boolean oldValue = this.isCalcBlocked;
		this.isCalcBlocked = value;
		support.firePropertyChange("isCalcBlocked", oldValue, value);
	}

	/**
	 * Gets the value of the computingDateStamp property.
	 *
	 * @return possible object is {@link LocalDateTime}
	 */
	public LocalDateTime getComputingDateStamp() {
		return computingDateStamp;
	}

	/**
	 * Sets the value of the computingDateStamp property.
	 *
	 * @param value allowed object is {@link LocalDateTime}
	 */
	public void setComputingDateStamp(LocalDateTime value) {
		LocalDateTime oldValue = this.computingDateStamp;
		this.computingDateStamp = value;
		support.firePropertyChange("computingDateStamp", oldValue, value);
	}

	/**
	 * Gets the value of the scalars property.
	 *
	 * @return possible object is {@link ScalarsType }
	 */
	@Override
	public ScalarsType<SC> getScalars() {
		return scalars;
	}

	/**
	 * Sets the value of the scalars property.
	 *
	 * @param value allowed object is {@link ScalarsType }
	 */
	public void setScalars(ScalarsType<SC> value) {
		ScalarsType<SC> oldValue = this.scalars;
		this.scalars = value;
		// Only a replaced ScalarsType is reported. Changes made inside the existing list fire
		// nothing here.
		support.firePropertyChange("scalars", oldValue, value);
	}

	/**
	 * Gets the value of the layerResults property.
	 *
	 * @return possible object is {@link LayerResultsType }
	 */
	public LayerResultsType getLayerResults() {
		return layerResults;
	}

	/**
	 * Sets the value of the layerResults property.
	 *
	 * @param value allowed object is {@link LayerResultsType }
	 */
	public void setLayerResults(LayerResultsType value) {
		LayerResultsType oldValue = this.layerResults;
		this.layerResults = value;
		support.firePropertyChange("layerResults", oldValue, value);
	}

	// Listeners belong to this instance only. They are not serialized with it and are not carried
	// over by the copy constructor.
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
}
