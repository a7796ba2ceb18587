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
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Holds the Case elements in list order. The Count attribute is always computed from the list.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "DefaultCasesType", propOrder = { "case", "count" })
public class DefaultCasesType<T extends DefaultCaseType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>, ? extends ComponentType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>>, ? extends GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>>, ? extends DefaultClimateType<? extends ScalarType>>>
        implements Serializable
{

	private static final long serialVersionUID = 1L;

	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	private final List<T> cases;

	protected Integer count;


	public DefaultCasesType()
	{
		this.cases = new ArrayList<>();
	}

	// Each element is cast to T without a check. Under erasure, an element of the wrong type fails
	// only later, when it is read as T. The elements are placed in a new list but are not copied
	// themselves, and a null collection throws a NullPointerException.
	@SuppressWarnings("unchecked")
	public DefaultCasesType(Collection<? super T> cases)
	{
		this.cases = cases.stream().map(c -> (T) c).collect(Collectors.toList());
	}

	/**
	 * Gets the list of cases. The returned list is the live backing list.
	 *
	 * @return the List<T>
	 */
	@XmlElement(name = "Case")
	public List<T> getCase()
	{
		// JAXB fills this same list during unmarshalling. Changes made to it directly fire no
		// property change events.
		return this.cases;
	}

	/**
	 * Gets the value of the count property, which is the number of cases.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	@XmlAttribute(name = "Count", required = true)
	public Integer getCount()
	{
		// Derived from the list size, so three cases always give Count 3. A value stored through
		// setCount is never returned here and never reaches the XML.
		return this.cases.size();
	}

	/**
	 * Sets the value of the count property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setCount(Integer value)
	{
		// Only the count field changes here. The case list and the value returned by getCount stay
		// as they are.
		final Integer oldValue = this.count;
		this.count = value;
		this.support.firePropertyChange("count", oldValue, value);
	}

	/**
	 * Add a PropertyChangeListener to the listener list.The listener is registered
	 * for all properties.
	 *
	 * @param listener The PropertyChangeListener to be added
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		this.support.addPropertyChangeListener(listener);
	}

	/**
	 * Add a PropertyChangeListener for a specific property. The listener will be
	 * invoked only when a call on firePropertyChange names that specific property.
	 *
	 * @param propertyName The name of the property to listen on
	 * @param listener     The PropertyChangeListener to be added
	 * @see SwingPropertyChangeSupport
	 */
	public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener)
	{
		// Default implementation is to simply call through to the child support.
		this.support.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * Remove a PropertyChangeListener for a specific property.
	 *
	 * @param propertyName The name of the property that was listened on
	 * @param listener     The PropertyChangeListener to be removed
	 * @see SwingPropertyChangeSupport
	 */
	public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener)
	{
		// Default implementation is to simply call through to the child support.
		this.support.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Remove a PropertyChangeListener. Only removes listener registered as changed
	 * listener for all properties.
	 *
	 * @param listener The PropertyChangeListener to be removed
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		this.support.removePropertyChangeListener(listener);
	}

	// Appends without a null check or duplicate check and fires no event. getCount reflects the
	// new size immediately.
	public void addCase(T productionCaseType)
	{
		this.cases.add(productionCaseType);

	}

}
