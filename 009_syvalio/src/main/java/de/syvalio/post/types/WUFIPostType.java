package de.syvalio.post.types;

import de.syvalio.types.adapters.LocalDateTimeAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.time.LocalDateTime;

/**
 * XML binding of the post-processing settings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "dataFileName", "columnIndexTime", "columnIndexTemp", "columnIndexRH",
		"startOfCalculation", "caseID", "caseName", "saveFolderName", "deleteAfterLoad", "layerName", "depth" })
public class WUFIPostType {

	// Binding reads and writes the fields directly and ignores the accessors. Every bound element
	// must be named in propOrder, or creating the JAXBContext fails. required only marks generated
	// schemas; the loader sets no schema, so a missing element leaves this null.
	@XmlElement(name = "DataFileName", required = true)
	protected String dataFileName;
	// A missing element leaves the int at 0, which cannot be told apart from an explicit index 0.
	// The same holds for the other column indexes.
	@XmlElement(name = "ColumnIndex_Time")
	protected int columnIndexTime;
	@XmlElement(name = "ColumnIndex_Temp")
	protected int columnIndexTemp;
	@XmlElement(name = "ColumnIndex_RH")
	protected int columnIndexRH;
	// The element text is converted to and from LocalDateTime by LocalDateTimeAdapter. The schema
	// type "date" only affects generated schemas.
	@XmlElement(name = "StartOfCalculation", required = true, type = String.class)
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	@XmlSchemaType(name = "date")
	protected LocalDateTime startOfCalculation;
	@XmlElement(name = "CaseID")
	protected String caseID;
	@XmlElement(name = "CaseName")
	protected String caseName;
	@XmlElement(name = "SaveFolderName")
	protected String saveFolderName;
	// An absent element leaves this false.
	@XmlElement(name = "DeleteAfterLoad")
	protected boolean deleteAfterLoad;
	@XmlElement(name = "LayerName")
	protected String layerName;
	// Kept as text; no numeric conversion happens on load.
	@XmlElement(name = "Depth")
	protected String depth;
	// Bound as an attribute of the root element, not as a child element, so it stays out of
	// propOrder.
	@XmlAttribute(name = "version")
	protected String version;

	/**
	 * Gets the value of the dataFileName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataFileName() {
		return dataFileName;
	}

	/**
	 * Sets the value of the dataFileName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDataFileName(final String value) {
		dataFileName = value;
	}

	/**
	 * Gets the value of the columnIndexTime property.
	 * 
	 */
	public int getColumnIndexTime() {
		return columnIndexTime;
	}

	/**
	 * Sets the value of the columnIndexTime property.
	 * 
	 */
	public void setColumnIndexTime(final int value) {
		columnIndexTime = value;
	}

	/**
	 * Gets the value of the columnIndexTemp property.
	 * 
	 */
	public int getColumnIndexTemp() {
		return columnIndexTemp;
	}

	/**
	 * Sets the value of the columnIndexTemp property.
	 * 
	 */
	public void setColumnIndexTemp(final int value) {
		columnIndexTemp = value;
	}

	/**
	 * Gets the value of the columnIndexRH property.
	 * 
	 */
	public int getColumnIndexRH() {
		return columnIndexRH;
	}

	/**
	 * Sets the value of the columnIndexRH property.
	 * 
	 */
	public void setColumnIndexRH(final int value) {
		columnIndexRH = value;
	}

	/**
	 * Gets the value of the startOfCalculation property.
	 * 
	 * @return possible object is {@link LocalDateTime }
	 * 
	 */
	public LocalDateTime getStartOfCalculation() {
		return startOfCalculation;
	}

	/**
	 * Sets the value of the startOfCalculation property.
	 * 
	 * @param value allowed object is {@link LocalDateTime }
	 * 
	 */
	public void setStartOfCalculation(final LocalDateTime value) {
		startOfCalculation = value;
	}

	/**
	 * Gets the value of the caseID property.
	 * 
	 */
	public String getCaseID() {
		return caseID;
	}

	/**
	 * Sets the value of the caseID property.
	 * 
	 */
	public void setCaseID(final String value) {
		caseID = value;
	}

	/**
	 * Gets the value of the caseName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCaseName() {
		return caseName;
	}

	/**
	 * Sets the value of the caseName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCaseName(final String value) {
		caseName = value;
	}

	/**
	 * Gets the value of the saveFolderName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSaveFolderName() {
		return saveFolderName;
	}

	/**
	 * Sets the value of the saveFolderName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSaveFolderName(final String value) {
		saveFolderName = value;
	}

	/**
	 * Gets the value of the deleteAfterLoad property.
	 * 
	 */
	public boolean isDeleteAfterLoad() {
		return deleteAfterLoad;
	}

	/**
	 * Sets the value of the deleteAfterLoad property.
	 * 
	 */
	public void setDeleteAfterLoad(final boolean value) {
		deleteAfterLoad = value;
	}

	/**
	 * Gets the value of the layerName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLayerName() {
		return layerName;
	}

	/**
	 * Sets the value of the layerName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setLayerName(final String value) {
		layerName = value;
	}

	/**
	 * Gets the value of the depth property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepth() {
		return depth;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Sets the value of the depth property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDepth(final String value) {
		depth = value;
	}

}
