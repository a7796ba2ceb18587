/*
 * Holds an XML-bound list of scalar entries and offers helpers that copy each entry through
 * ScalarType's copy constructor. The accessor type is NONE, so only the Scalar elements and the
 * Count attribute from getCount are bound. The count setter and the property-change support sit
 * beside the list without changing it.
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * Java class for ScalarsType complex type.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ScalarsType", propOrder = {"scalar"})
public class ScalarsType <SC extends ScalarType> implements Serializable {

	private static final long serialVersionUID = 1L;

	// support for property change listener
	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	@XmlElement(name = "Scalar", required = false)
	protected List<SC> scalar = new ArrayList<>();
	protected Integer count;

	public ScalarsType() {
	}


	// Copies count and builds a new CopyOnWriteArrayList of fresh ScalarType copies, so edits to
	// one object's entries do not reach the other's.
	public ScalarsType(ScalarsType<? super SC> other) {

		this.count = other.count;
		this.scalar = other.scalar.stream()
				.map(s -> (SC) new ScalarType(s))
				.collect(Collectors.collectingAndThen(Collectors.toList(), CopyOnWriteArrayList::new));
	}

	// Accepts null: null gives an empty instance whose count is null, and anything else gives a
	// copy made by the copy constructor.
	public static <ST extends ScalarType> ScalarsType<ST> of(@Nullable ScalarsType<ST> scalars) {
		if (scalars == null)
			return new ScalarsType<>();
		else
			return new ScalarsType<>(scalars);
	}

	// Widens a list of any ScalarType subtype to plain ScalarType by copying the count and each
	// entry into a new instance; null gives an empty instance.
	public static ScalarsType<ScalarType> asScalarTypeOf(@Nullable ScalarsType<? extends ScalarType> scalars) {
		if (scalars == null) {
			return new ScalarsType<>();
		} else {
            var ret = new ScalarsType<ScalarType>();
			ret.count = scalars.count;
			ret.scalar = scalars.scalar.stream().map(ScalarType::new).collect(Collectors.toList());
			return ret;
		}
	}

    /**
	 * Gets the value of the scalar property.
	 *
	 */
	public List<SC> getScalar() {
		// Returns the backing list itself, so a caller's additions and removals change this object
		// directly and fire no property change.
		return this.scalar;
	}

	/**
	 * Gets the value of the count property.
	 *
	 * @return possible object is {@link Integer }
	 */
	@XmlAttribute(name = "Count")
	public Integer getCount() {
		// Computed from the list size, so a list of three entries writes Count="3" whatever the
		// count field holds.
		return this.scalar.size();
	}

	/**
	 * Sets the value of the count property.
	 *
	 * @param value allowed object is {@link Integer }
	 */
	public void setCount(Integer value) {
		Integer oldValue = this.count;
		this.count = value;
		support.firePropertyChange("count", oldValue, value);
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
        return scalar.toString();
    }
}
