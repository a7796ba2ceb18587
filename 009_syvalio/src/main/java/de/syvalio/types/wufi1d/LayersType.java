/*
 * Binds a list of Layer elements plus a Count attribute, and copies a whole layer list. When
 * marshalling, Count is the current list size, while setCount only records a count field that
 * getCount never reads; unmarshalling passes the attribute to setCount. Copies made by the copy
 * constructor or by of rebuild every layer through copy.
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
 * Java class for LayersType complex type.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "LayersType", propOrder = { "layer", "count" })
public class LayersType<ST extends ScalarType, MT extends MaterialType<ST>, LC extends LayerType<ST, MT>>
		implements Serializable
{

	private static final long serialVersionUID = 1L;

	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);
	@XmlElement(name = "Layer")
	protected List<LC> layer = new ArrayList<>();
	// Holds whatever setCount last received, including a Count read from XML, so it may differ
	// from layer.size(). The copy constructor carries it across.
	protected Integer count;

	public LayersType(LayersType<ST, MT, LC> other)
	{
		count = other.count;

		// The copy's list is a CopyOnWriteArrayList, unlike the ArrayList of a fresh instance.
		// Iterating over a copy therefore sees a snapshot and is not disturbed by concurrent adds
		// or removes.
		layer = other.layer.stream()
				.map(this::copy)
				.collect(Collectors.collectingAndThen(Collectors.toList(), CopyOnWriteArrayList::new));
	}

	public static <MT extends MaterialType<ST>, ST extends ScalarType, LT extends LayerType<ST, MT>>
	LayersType<ST, MT, LT> of(@Nullable LayersType<ST, MT, LT> other)
	{
		// A null source yields an empty layer list with count null, instead of a
		// NullPointerException from the copy constructor.
		if (other == null)
			return new LayersType<>();
		else
			return new LayersType<>(other);
	}

	// Each copy is a plain LayerType, whatever LC is. A null other.material is passed on to
	// MaterialType.of.
	@SuppressWarnings("unchecked")
	private LC copy(LC other)
	{
		// Layer scalars and material scalars come from two separate ScalarsType.of calls; when the
		// layer has no material, the second call gets null.
		return (LC) new LayerType<>(other,
				ScalarsType.of(other.scalars),
				MaterialType.of(other.material, ScalarsType.of(other.material == null ? null : other.material.scalars)),
				new SourcesType(other.sources));
	}

	public LayersType() {}

	/**
	 * Gets the value of the layer property.
	 *
	 */
	public List<LC> getLayer()
	{
		return layer;
	}

	/**
	 * Gets the value of the count property.
	 *
	 */
	@XmlAttribute(name = "Count")
	public Integer getCount()
	{
		return layer.size();
	}

	/**
	 * Set the given count field, do not overwrite the actual count by the size,
	 * if getCount is called.
	 */
	public void setCount(Integer newValue)
	{
		final Integer oldValue = count;
		count = newValue;
		support.firePropertyChange("count", oldValue, newValue);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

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
