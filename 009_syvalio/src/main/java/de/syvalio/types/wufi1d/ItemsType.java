/*
 * Binds a list of Item elements together with Count, version, xunit and yunit attributes, and
 * fires property change events when those attributes are set through their setters. With access
 * type NONE, only the annotated members take part: the item field, the three attribute fields and
 * the Count getter. getContent returns the list itself, so adding or removing items changes it in
 * place without any event and without touching count.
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
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>
 * Java class for ItemsType complex type.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ItemsType", propOrder = { "item", "count", "version", "xunit", "yunit" })
public class ItemsType implements Serializable
{

	private static final long serialVersionUID = 1L;

	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);
	@XmlElement(name = "Item")
	protected List<ItemType> item = new ArrayList<>();
	// Not annotated itself; Count is bound through the annotated getCount, which JAXB pairs with
	// setCount, so an unmarshalled Count arrives through the setter and fires a count event.
	protected Integer count;
	@XmlAttribute
	protected Integer version;
	@XmlAttribute
	protected String xunit;
	@XmlAttribute
	protected String yunit;

	// Deep-copies the items: each ItemType is rebuilt by its copy constructor, so edits to the
	// copy's items do not reach other. The attribute values are immutable and copied by reference;
	// listeners are not copied.
	public ItemsType(ItemsType other)
	{
		count = other.count;
		version = other.version;
		xunit = other.xunit;
		yunit = other.yunit;
		item =  other.item.stream()
				.map(ItemType::new)
				.collect(Collectors.toList());
	}

	public ItemsType() {}

	/**
	 * Gets the value of the item property.
	 *
	 */
	public List<ItemType> getContent()
	{
		return item;
	}

	/**
	 * Gets the value of the count property.
	 *
	 */
	@XmlAttribute(name = "Count")
	public Integer getCount()
	{
		return count;
	}

	public void setCount(Integer newValue)
	{
		final Integer oldValue = count;
		count = newValue;
		support.firePropertyChange("count", oldValue, newValue);
	}

	/**
	 * Gets the value of the version property.
	 *
	 */
	public Integer getVersion()
	{
		return version;
	}

	public void setVersion(Integer newValue)
	{
		final Integer oldValue = version;
		version = newValue;
		support.firePropertyChange("version", oldValue, newValue);
	}

	/**
	 * Gets the value of the xunit property.
	 *
	 */
	public String getXunit()
	{
		return xunit;
	}

	public void setXunit(String newValue)
	{
		final String oldValue = xunit;
		xunit = newValue;
		support.firePropertyChange("xunit", oldValue, newValue);
	}

	/**
	 * Gets the value of the yunit property.
	 *
	 */
	public String getYunit()
	{
		return yunit;
	}

	public void setYunit(String newValue)
	{
		final String oldValue = yunit;
		yunit = newValue;
		support.firePropertyChange("yunit", oldValue, newValue);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

	// A listener registered under a property name hears only that property, for example "count".
	// Changes to the item list never produce an event.
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}

}
