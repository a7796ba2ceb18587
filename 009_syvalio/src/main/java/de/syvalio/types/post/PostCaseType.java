/*
 * Extends the base case with post-processing fields: a start date, an editable flag, a data file
 * name and a data set. Each is held in a JavaFX property so that views can bind to it, while JAXB
 * reads and writes them only through the annotated getters. The copy constructor copies the base
 * part through super and copies the extra fields only from another PostCaseType. The Data element
 * goes through a private getter and setter pair that leaves out an empty data set. equals and
 * hashCode add the four fields to the inherited comparison.
 */
package de.syvalio.types.post;

import de.syvalio.types.wufi1d.CaseType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.DataType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.GenericClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ScalarType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "PostProcessorCaseType")
public class PostCaseType extends CaseType {

	protected final StringProperty startDate = new SimpleStringProperty();
	private final BooleanProperty startDateEditable = new SimpleBooleanProperty();
	protected final StringProperty dataFile = new SimpleStringProperty();
	/**
	 * Starts with a fresh DataType so that getDataXml and getData have a value before any data is
	 * set.
	 */
	protected final Property<DataType> data = new SimpleObjectProperty<>(new DataType());

	public PostCaseType() {
		super();
	}

	public PostCaseType(final DefaultCaseType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>, ? extends ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ? extends GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>>, ? extends DefaultClimateType<? extends ScalarType>> t) {
		super(t);
		// Only a PostCaseType source has these fields. For any other case the defaults stay: a
		// null start date, false, a null data file and an empty DataType.
		if (t instanceof PostCaseType pt) {
			this.startDate.setValue(pt.startDate.getValue());
			this.startDateEditable.set(pt.startDateEditable.get());
			this.dataFile.set(pt.dataFile.get());
			// Builds a new DataType from the source's value instead of putting the source's object
			// into this property.
			this.data.setValue(new DataType(pt.data.getValue()));
		}
	}

	public StringProperty startDateProperty() {
		return startDate;
	}

	public StringProperty dataFileProperty() {
		return dataFile;
	}

	public Property<DataType> dataProperty() {
		return data;
	}
	
	/**
	 * Returns the same flag as isStartDateEditable. equals and hashCode use this accessor.
	 */
	public boolean isIsStartDateEditable() {
		return startDateEditable.get();
	}

	public BooleanProperty isStartDateEditableProperty() {
		return startDateEditable;
	}

	@SuppressWarnings("unused")
	@XmlElement(name = "Data")
	protected DataType getDataXml() {
		// Returning null makes JAXB leave out the Data element, so a data set whose item list is
		// empty is not written.
		return data.getValue().getItem().isEmpty() ? null : data.getValue();
	}

	@SuppressWarnings("unused")
	private void setDataXml(final DataType dataType) {
		// A null argument is ignored, so the data property keeps its current value.
		if (Objects.nonNull(dataType)) {
			setData(dataType);
		}
	}

	public DataType getData() {
		return data.getValue();
	}

	public void setData(final DataType dt) {
		data.setValue(dt);
	}

	@XmlElement(name = "StartDate", required = true)
	public String getStartDate() {
		return startDate.getValue();
	}

	public void setStartDate(final String value) {
		this.startDate.setValue(value);
	}

	@XmlElement(name = "StartDateEditable")
	public boolean isStartDateEditable() {
		return startDateEditable.getValue();
	}

	public void setStartDateEditable(final boolean value) {
		this.startDateEditable.setValue(value);
	}

	@XmlElement(name = "DataFile", required = true)
	public String getDataFile() {
		return dataFile.getValue();
	}

	public void setDataFile(final String value) {
		this.dataFile.setValue(value);
	}

	@Override
	public boolean equals(final Object obj) {
		// A null or foreign object fails this check and gives false. The inherited fields are
		// compared before the four post-processing fields.
		if (obj instanceof PostCaseType) {
			if (!super.equals(obj)) {
				return false;
			}
			final PostCaseType other = (PostCaseType) obj;
			return Objects.equals(getStartDate(), other.getStartDate())
					&& Objects.equals(isIsStartDateEditable(), other.isIsStartDateEditable())
					&& Objects.equals(getDataFile(), other.getDataFile())
					&& Objects.equals(getData(), other.getData());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, so equal cases get equal hash codes.
		return Objects.hash(super.hashCode(), getStartDate(), isIsStartDateEditable(), getDataFile(), getData());
	}
}
