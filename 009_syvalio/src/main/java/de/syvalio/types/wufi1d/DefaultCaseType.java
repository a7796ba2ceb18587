package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Only the annotated getters are bound to XML, because access type is NONE, and propOrder fixes
 * the order of the child elements. Index is written as an attribute, so it is not listed there.
 * Setters fire PropertyChangeEvents on the calling thread; writes made through the xxxProperty()
 * accessors fire none.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "DefaultCaseType", propOrder = { "isActive", "name", "comment", "caseId", "caseUUID", "color", "component", "controlParams", "climate", "resultStatistic", "grafika", "measuringData" })
public class DefaultCaseType<ST extends ScalarType, MT extends MaterialType<ST>, LT extends LayerType<ST, MT>, CT extends ComponentType<ST, MT, LT>, CliType extends de.syvalio.types.wufi1d.GenericClimateType<ST, DCliT>, DCliT extends DefaultClimateType<ST>>
        implements Serializable
{
	public static final Color DEFAULT_COLOR = Color.WHITE;

	private static final long serialVersionUID = 3L;

	// The false flag makes listeners run on whichever thread calls the setter, not on the Swing
	// event dispatch thread.
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	protected transient BooleanProperty isActive = new SimpleBooleanProperty();

	protected transient StringProperty name = new SimpleStringProperty();

	protected transient StringProperty comment = new SimpleStringProperty();

	protected transient IntegerProperty caseId = new SimpleIntegerProperty();

	// Every new instance starts with its own random UUID. Unmarshalling replaces it through
	// setCaseUUID, and the copy constructor carries the source's UUID over, so a copy shares the
	// identity of its source.
	protected transient ObjectProperty<UUID> caseUUID = new SimpleObjectProperty<>(UUID.randomUUID());

	protected transient Property<CT> component = new SimpleObjectProperty<>();

	protected transient Property<ControlParamsType> controlParams = new SimpleObjectProperty<>();

	protected transient Property<CliType> climate = new SimpleObjectProperty<>();

	protected transient Property<ResultStatisticType<ScalarType>> resultStatistic = new SimpleObjectProperty<>();

	protected transient Property<GrafikaType> grafika = new SimpleObjectProperty<>();

	protected transient Property<MeasuringDataType> measuringData = new SimpleObjectProperty<>();

	protected transient IntegerProperty index = new SimpleIntegerProperty();

	private transient Property<Color> color = new SimpleObjectProperty<>();

	public DefaultCaseType()
	{
		// Default constructor for XML binding
	}

	// The JavaFX properties are not serializable, so their values are written after the other
	// fields and read back into new properties.
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();
		out.writeBoolean(isActive.get());
		out.writeObject(name.get());
		out.writeObject(comment.get());
		out.writeInt(caseId.get());
		out.writeObject(caseUUID.get());
		out.writeObject(component.getValue());
		out.writeObject(controlParams.getValue());
		out.writeObject(climate.getValue());
		out.writeObject(resultStatistic.getValue());
		out.writeObject(grafika.getValue());
		out.writeObject(measuringData.getValue());
		out.writeInt(index.get());
		out.writeObject(color.getValue());
	}

	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		isActive = new SimpleBooleanProperty(in.readBoolean());
		name = new SimpleStringProperty((String) in.readObject());
		comment = new SimpleStringProperty((String) in.readObject());
		caseId = new SimpleIntegerProperty(in.readInt());
		caseUUID = new SimpleObjectProperty<>((UUID) in.readObject());
		component = new SimpleObjectProperty<>((CT) in.readObject());
		controlParams = new SimpleObjectProperty<>((ControlParamsType) in.readObject());
		climate = new SimpleObjectProperty<>((CliType) in.readObject());
		resultStatistic = new SimpleObjectProperty<>((ResultStatisticType<ScalarType>) in.readObject());
		grafika = new SimpleObjectProperty<>((GrafikaType) in.readObject());
		measuringData = new SimpleObjectProperty<>((MeasuringDataType) in.readObject());
		index = new SimpleIntegerProperty(in.readInt());
		color = new SimpleObjectProperty<>((Color) in.readObject());
	}

	// Builds a copy of caseType with the given component and climate. ControlParams,
	// ResultStatistic, Grafika and MeasuringData are copied through their own copy constructors,
	// and each one stays null when the source holds null. No change events are fired here.
	@SuppressWarnings("unchecked")
	protected DefaultCaseType(DefaultCaseType<?, ?, ?, ?, ?, ?> caseType, CT component, CliType climate)
	{
		// Fails with a NullPointerException carrying this message before any field is touched.
		Objects.requireNonNull(caseType, "caseType must be non null");

		isActive.set(caseType.isActive.get());
		name.set(caseType.name.get());
		comment.set(caseType.comment.get());
		this.caseId.set(caseType.caseId.get());
		caseUUID.set(caseType.caseUUID.get());
		color.setValue(caseType.getColor());
		index.set(caseType.index.get());

		// Component and climate are stored exactly as passed, without copying, because the
		// source's type parameters are wildcards and cannot supply a CT or CliType.
		this.component.setValue(component);

		if (caseType.getControlParams() != null) {
			this.controlParams.setValue(new ControlParamsType(caseType.getControlParams()));
		}

		this.climate.setValue(climate);

		if (caseType.getResultStatistic() != null) {
			this.resultStatistic.setValue(new ResultStatisticType<>(caseType.getResultStatistic()));
		}

		if (caseType.getGrafika() != null) {
			this.grafika.setValue(new GrafikaType(caseType.getGrafika()));
		}

		if (caseType.getMeasuringData() != null) {
			this.measuringData.setValue(new MeasuringDataType(caseType.getMeasuringData()));
		}
	}

	// Writing through these property objects updates the value without notifying the
	// PropertyChangeListeners registered on this case.
	public BooleanProperty isActiveProperty()
	{
		return this.isActive;
	}

	public StringProperty nameProperty()
	{
		return this.name;
	}

	public StringProperty commentProperty()
	{
		return this.comment;
	}

	public Property<CT> componentProperty()
	{
		return this.component;
	}

	public Property<ControlParamsType> controlParamsProperty()
	{
		return this.controlParams;
	}

	public Property<CliType> climateProperty()
	{
		return this.climate;
	}

	public Property<ResultStatisticType<ScalarType>> resultStatisticProperty()
	{
		return this.resultStatistic;
	}

	public Property<GrafikaType> grafikaProperty()
	{
		return this.grafika;
	}

	public Property<MeasuringDataType> measuringDataProperty()
	{
		return this.measuringData;
	}

	public IntegerProperty indexProperty()
	{
		return this.index;
	}

	public Property<Color> colorProperty()
	{
		return this.color;
	}

	/**
	 * Gets the value of the color property.
	 * 
	 * @return possible object is {@link Color }
	 * 
	 */
	@XmlElement(name = "Color", required = true)
	public Color getColor()
	{
		return this.color.getValue();
	}

	/**
	 * Sets the value of the color property.
	 * 
	 * @param color allowed object is {@link Color }
	 * 
	 */
	public void setColor(Color color)
	{
		// PropertyChangeSupport suppresses the event when old and new are equal and both non-null,
		// so setting the same color again notifies nobody.
		final Color oldValue = this.color.getValue();
		this.color.setValue(color);
		this.support.firePropertyChange("color", oldValue, color);
	}

	/**
	 * Gets the value of the isActive property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	@XmlElement(name = "IsActive", required = true)
	public Boolean getIsActive()
	{
		return this.isActive.getValue();
	}

	/**
	 * Sets the value of the isActive property.
	 * 
	 * @param isActive allowed object is {@link Boolean }
	 * 
	 */
	public void setIsActive(Boolean isActive)
	{
		// Passing null stores false in the BooleanProperty, yet the event still reports null as
		// the new value.
		final Boolean oldValue = this.isActive.getValue();
		this.isActive.setValue(isActive);
		this.support.firePropertyChange("isActive", oldValue, isActive);
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	@XmlElement(name = "Name", required = true)
	public String getName()
	{
		return this.name.getValue();
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param name allowed object is {@link String }
	 * 
	 */
	public void setName(String name)
	{
		final String oldValue = this.name.getValue();
		this.name.setValue(name);
		this.support.firePropertyChange("name", oldValue, name);
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	@XmlElement(name = "Comment", required = true)
	public String getComment()
	{
		return this.comment.getValue();
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param comment allowed object is {@link String }
	 * 
	 */
	public void setComment(String comment)
	{
		final String oldValue = this.comment.getValue();
		this.comment.setValue(comment);
		this.support.firePropertyChange("comment", oldValue, comment);
	}

	/**
	 * Gets the value of the caseId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	@XmlElement(name = "CaseID", required = true)
	public int getCaseId()
	{
		return this.caseId.get();
	}

	/**
	 * Sets the value of the caseId property.
	 * 
	 * @param caseId allowed object is {@link Integer }
	 * 
	 */
	public void setCaseId(int caseId)
	{
		// The event is named "CaseID", not "caseId", so listeners registered for this one property
		// must use that exact spelling.
		final int oldValue = this.caseId.getValue();
		this.caseId.setValue(caseId);
		this.support.firePropertyChange("CaseID", oldValue, caseId);
	}

	/**
	 * Gets the value of the caseUUID property.
	 *
	 * @return possible object is {@link UUID}
	 *
	 */
	@XmlElement(name = "CaseUUID", required = true)
	public UUID getCaseUUID()
	{
		return this.caseUUID.get();
	}

	/**
	 * Sets the value of the caseUUID property.
	 *
	 * @param uuid allowed object is {@link UUID}
	 *
	 */
	public void setCaseUUID(UUID uuid)
	{
		final UUID oldValue = this.caseUUID.getValue();
		this.caseUUID.setValue(uuid);
		// The event is named "CaseUUID", so listeners registered by name must use that spelling.
		this.support.firePropertyChange("CaseUUID", oldValue, uuid);
	}

	/**
	 * Gets the value of the component property.
	 * 
	 * @return possible object is {@link ComponentType }
	 * 
	 */
	@XmlElement(name = "Component", required = true)
	public CT getComponent()
	{
		return this.component.getValue();
	}

	/**
	 * Sets the value of the component property.
	 * 
	 * @param component allowed object is {@link ComponentType }
	 * 
	 */
	public void setComponent(CT component)
	{
		final CT oldValue = this.component.getValue();
		this.component.setValue(component);
		this.support.firePropertyChange("component", oldValue, component);
	}

	/**
	 * Gets the value of the controlParams property.
	 * 
	 * @return possible object is {@link ControlParamsType }
	 * 
	 */
	@XmlElement(name = "ControlParams", required = true)
	public ControlParamsType getControlParams()
	{
		return this.controlParams.getValue();
	}

	/**
	 * Sets the value of the controlParams property.
	 * 
	 * @param controlParams allowed object is {@link ControlParamsType }
	 * 
	 */
	public void setControlParams(ControlParamsType controlParams)
	{
		final ControlParamsType oldValue = this.controlParams.getValue();
		this.controlParams.setValue(controlParams);
		this.support.firePropertyChange("controlParams", oldValue, controlParams);
	}

	/**
	 * Gets the value of the climate property.
	 * 
	 * @return possible object is {@link GenericClimateType }
	 * 
	 */
	@XmlElement(name = "Climate", required = true)
	public CliType getClimate()
	{
		// Reads through climateProperty() rather than the field, so a subclass overriding
		// climateProperty() also changes what getClimate and setClimate use.
		return this.climateProperty().getValue();
	}

	/**
	 * Sets the value of the climate property.
	 * 
	 * @param climate allowed object is {@link GenericClimateType }
	 * 
	 */
	public void setClimate(CliType climate)
	{
		final CliType oldValue = this.climateProperty().getValue();
		this.climateProperty().setValue(climate);
		this.support.firePropertyChange("climate", oldValue, climate);
	}

	/**
	 * Gets the value of the resultStatistic property.
	 * 
	 * @return possible object is {@link ResultStatisticType }
	 * 
	 */
	@XmlElement(name = "ResultStatistic", required = true)
	public ResultStatisticType<ScalarType> getResultStatistic()
	{
		return this.resultStatistic.getValue();
	}

	/**
	 * Sets the value of the resultStatistic property.
	 * 
	 * @param resultStatistic allowed object is {@link ResultStatisticType }
	 * 
	 */
	public void setResultStatistic(ResultStatisticType<ScalarType> resultStatistic)
	{
		final ResultStatisticType<ScalarType> oldValue = this.resultStatistic.getValue();
		this.resultStatistic.setValue(resultStatistic);
		this.support.firePropertyChange("resultStatistic", oldValue, resultStatistic);
	}

	/**
	 * Gets the value of the grafika property.
	 * 
	 * @return possible object is {@link GrafikaType }
	 * 
	 */
	@XmlElement(name = "Grafika", required = true)
	public GrafikaType getGrafika()
	{
		return this.grafika.getValue();
	}

	/**
	 * Sets the value of the grafika property.
	 * 
	 * @param grafika allowed object is {@link GrafikaType }
	 * 
	 */
	public void setGrafika(GrafikaType grafika)
	{
		final GrafikaType oldValue = this.grafika.getValue();
		this.grafika.setValue(grafika);
		this.support.firePropertyChange("grafika", oldValue, grafika);
	}

	/**
	 * Gets the value of the measuringData property.
	 * 
	 * @return possible object is {@link MeasuringDataType }
	 * 
	 */
	@XmlElement(name = "MeasuringData", required = true)
	public MeasuringDataType getMeasuringData()
	{
		return this.measuringData.getValue();
	}

	/**
	 * Sets the value of the measuringData property.
	 * 
	 * @param value allowed object is {@link MeasuringDataType }
	 * 
	 */
	public void setMeasuringData(MeasuringDataType value)
	{
		final MeasuringDataType oldValue = this.measuringData.getValue();
		this.measuringData.setValue(value);
		this.support.firePropertyChange("measuringData", oldValue, value);
	}

	/**
	 * Gets the value of the index property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	@XmlAttribute(name = "Index")
	public Integer getIndex()
	{
		// The primitive value is boxed, so this never returns null and the Index attribute is
		// always written; a case that was never indexed yields 0.
		return this.index.get();
	}

	/**
	 * Sets the value of the index property.
	 * 
	 * @param index allowed object is {@link Integer }
	 * 
	 */
	public void setIndex(Integer index)
	{
		// Passing null stores 0, while the event reports null as the new value.
		final Integer oldValue = this.index.getValue();
		this.index.setValue(index);
		this.support.firePropertyChange("index", oldValue, index);
	}

	// Equality uses only isActive, name, comment, index, color and climate. Two cases that differ
	// only in caseId, caseUUID, component, control parameters, results, grafika or measuring data
	// compare equal. The instanceof test also lets a subclass instance equal a base instance.
	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof DefaultCaseType)) {
			return false;
		}
		final DefaultCaseType<?, ?, ?, ?, ?, ?> that = (DefaultCaseType<?, ?, ?, ?, ?, ?>) o;
		return Objects.equals(isActive.getValue(), that.isActive.getValue()) && Objects.equals(name.getValue(), that.name.getValue()) && Objects.equals(comment.getValue(), that.comment.getValue()) && Objects.equals(index.getValue(), that.index.getValue()) && Objects.equals(color.getValue(), that.color.getValue()) && Objects.equals(climate.getValue(), that.climate.getValue());
	}

	@Override
	public int hashCode()
	{
		// Uses the same six fields as equals. These values are mutable, so a case held in a
		// hash-based collection must not be changed through its setters while it is stored there.
		return Objects.hash(isActive.getValue(), name.getValue(), comment.getValue(), index.getValue(), color.getValue(), climate.getValue());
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
}
