/*
 * Holds the option settings as a JAXB-bound bean that also implements IOptions and tells listeners
 * about changes. Each field maps to one XML element, and propOrder fixes the element order. Each
 * setter stores the new value and then fires a property change through a per-instance
 * SwingPropertyChangeSupport that JAXB leaves out of the XML. New instances come from the copy
 * constructor (which copy uses) or are filled by assign from any IOptions. Both rebuild the output
 * options as new OutputOptionType entries instead of sharing the source's, and neither fires
 * change events. Listeners attach through the add and remove methods and are not carried into
 * copies.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.IOptions;
import de.syvalio.api.interfaces.IOutputOption;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>Java class for OptionsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OptionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AskForClose" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="AskForDelete" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="AskForExit" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="IsCourseAndProfileSaved" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="IsFilmSaved" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="UnitsID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="AskForProcessing" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="HideThermalOnly" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="ShowHygrothermalfunctions" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="IncludeHeader" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="DateFormat" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ValueFormat" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ColumnSeparator" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="HeattransferID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="LanID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ShowExtendedNumericalSettings" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="OutputOptions" type="{}OutputOptionsType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionsType", propOrder = {
    "askForClose",
    "askForDelete",
    "askForExit",
    "isCourseAndProfileSaved",
    "isFilmSaved",
    "unitsID",
    "askForProcessing",
    "hideThermalOnly",
    "showHygrothermalfunctions",
    "includeHeader",
    "dateFormat",
    "valueFormat",
    "columnSeparator",
    "heattransferID",
    "lanID",
    "showExtendedNumericalSettings",
    "outputOptions"
})
public class OptionsType implements Serializable, IOptions {

    private static final long serialVersionUID = 1L;
    // Marked transient for JAXB so it is never marshalled. It is built with this object as the
    // event source. Being a final per-instance field, a copy starts with its own empty support and
    // none of the original's listeners.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this);
    @XmlElement(name = "AskForClose", required = true)
    protected Boolean askForClose;
    @XmlElement(name = "AskForDelete", required = true)
    protected Boolean askForDelete;
    @XmlElement(name = "AskForExit", required = true)
    protected Boolean askForExit;
    @XmlElement(name = "IsCourseAndProfileSaved", required = true)
    protected Boolean isCourseAndProfileSaved;
    @XmlElement(name = "IsFilmSaved", required = true)
    protected Boolean isFilmSaved;
    // A primitive int, so it reads as 0 when the element is absent, and it can never be null,
    // unlike the Boolean fields.
    @XmlElement(name = "UnitsID")
    protected int unitsID;
    @XmlElement(name = "AskForProcessing", required = true)
    protected Boolean askForProcessing;
    @XmlElement(name = "HideThermalOnly", required = true)
    protected Boolean hideThermalOnly;
    @XmlElement(name = "ShowHygrothermalfunctions", required = true)
    protected Boolean showHygrothermalfunctions;
    @XmlElement(name = "IncludeHeader", required = true)
    protected Boolean includeHeader;
    @XmlElement(name = "DateFormat", required = true)
    protected String dateFormat;
    @XmlElement(name = "ValueFormat", required = true)
    protected String valueFormat;
    @XmlElement(name = "ColumnSeparator", required = true)
    protected String columnSeparator;
    @XmlElement(name = "HeattransferID", required = true)
    protected int heattransferID;
    @XmlElement(name = "LanID", required = true)
    protected int lanID;
    @XmlElement(name = "ShowExtendedNumericalSettings", required = true)
    protected Boolean showExtendedNumericalSettings;
    // Stays null on an instance made by the no-argument constructor until it is set or
    // unmarshalled, and both the copy constructor and getIOutputOptions dereference it.
    @XmlElement(name = "OutputOptions", required = true)
    protected OutputOptionsType outputOptions;

    /**
     * Creates a new empty options type
     */
    public OptionsType() {
        
    }

    /**
     * Creates a copy of an OptionsType
     * @param obj the {@link OptionsType} to deep copy
     */
    public OptionsType(OptionsType obj) {
        // Boolean and String values are immutable, so copying the references is enough. Only the
        // output options need a new object to keep the copy independent.
        this.askForClose = obj.askForClose;
        this.askForDelete = obj.askForDelete;
        this.askForExit = obj.askForExit;
        this.askForProcessing = obj.askForProcessing;
        this.isCourseAndProfileSaved = obj.isCourseAndProfileSaved;
        this.isFilmSaved = obj.isFilmSaved;
        this.unitsID = obj.unitsID;
        this.hideThermalOnly = obj.hideThermalOnly;
        this.showHygrothermalfunctions = obj.showHygrothermalfunctions;
        this.includeHeader = obj.includeHeader;
        this.dateFormat = obj.dateFormat;
        this.valueFormat = obj.valueFormat;
        this.columnSeparator = obj.columnSeparator;
        this.heattransferID = obj.heattransferID;
        this.lanID = obj.lanID;
        this.showExtendedNumericalSettings = obj.showExtendedNumericalSettings;
        // Delegates to the OutputOptionsType copy constructor, which copies count and wraps each
        // entry in a new OutputOptionType. A source whose outputOptions is null makes that
        // constructor throw a NullPointerException.
        this.outputOptions = new OutputOptionsType(obj.outputOptions);
    }

    @Override
    public Boolean getAskForClose() {
        return askForClose;
    }

    @Override
    public void setAskForClose(Boolean value) {
        // The old value is read before the field is overwritten so the event can carry both
        // values. PropertyChangeSupport fires unless old and new are both non-null and equal. For
        // example, askForClose TRUE followed by setAskForClose(TRUE) notifies no one, TRUE to
        // FALSE fires once, and null to null still fires.
        Boolean old = this.askForClose;
        this.askForClose = value;
        this.support.firePropertyChange("askForClose", old, value);
    }

    @Override
    public Boolean getAskForDelete() {
        return askForDelete;
    }

    @Override
    public void setAskForDelete(Boolean value) {
        Boolean old = this.askForDelete;
        this.askForDelete = value;
        this.support.firePropertyChange("askForDelete", old, value);
    }

    @Override
    public Boolean getAskForExit() {
        return askForExit;
    }

    @Override
    public void setAskForExit(Boolean value) {
        Boolean old = this.askForExit;
        this.askForExit = value;
        this.support.firePropertyChange("askForExit", old, value);
    }

    @Override
    public Boolean getIsCourseAndProfileSaved() {
        return isCourseAndProfileSaved;
    }

    @Override
    public void setIsCourseAndProfileSaved(Boolean value) {
        Boolean old = this.isCourseAndProfileSaved;
        this.isCourseAndProfileSaved = value;
        this.support.firePropertyChange("isCourseAndProfileSaved", old, value);
    }

    @Override
    public Boolean getIsFilmSaved() {
        return isFilmSaved;
    }

    @Override
    public void setIsFilmSaved(Boolean value) {
        Boolean old = this.isFilmSaved;
        this.isFilmSaved = value;
        this.support.firePropertyChange("isFilmSaved", old, value);
    }
    
    @Override
    public int getUnitsID() {
        return unitsID;
    }

    @Override
    public void setUnitsID(int value) {
        // The int overload of firePropertyChange fires only when the two ints differ. So unitsID 2
        // followed by setUnitsID(2) sends nothing, while 2 to 3 sends boxed values 2 and 3.
        int old = this.unitsID;
        this.unitsID = value;
        this.support.firePropertyChange("unitsID", old, value);
    }

    @Override
    public Boolean getAskForProcessing() {
        return askForProcessing;
    }

    @Override
    public void setAskForProcessing(Boolean value) {
        Boolean old = this.askForProcessing;
        this.askForProcessing = value;
        this.support.firePropertyChange("askForProcessing", old, value);
    }

    // Reads the same field as getIsCourseAndProfileSaved, so both getters always return the same
    // value.
    @Override
    public Boolean getCourseAndProfileSaved() {
        return isCourseAndProfileSaved;
    }

    @Override
    public void setCourseAndProfileSaved(Boolean value) {
        Boolean old = this.isCourseAndProfileSaved;
        this.isCourseAndProfileSaved = value;
        // Writes the same field as setIsCourseAndProfileSaved but fires under the name
        // courseAndProfileSaved. A listener registered only for isCourseAndProfileSaved is not
        // called when this setter changes the value, and the reverse holds too. Listeners added
        // without a name receive both.
        this.support.firePropertyChange("courseAndProfileSaved", old, value);
    }

    // Same field as getIsFilmSaved.
    @Override
    public Boolean getFilmSaved() {
        return isFilmSaved;
    }

    @Override
    public void setFilmSaved(Boolean value) {
        Boolean old = this.isFilmSaved;
        this.isFilmSaved = value;
        // Fires under filmSaved, while setIsFilmSaved fires under isFilmSaved for the same field,
        // so listeners registered by name hear only one of the two setters.
        this.support.firePropertyChange("filmSaved", old, value);
    }

    @Override
    public Boolean getHideThermalOnly() {
        return hideThermalOnly;
    }

    @Override
    public void setHideThermalOnly(Boolean value) {
        Boolean old = this.hideThermalOnly;
        this.hideThermalOnly = value;
        this.support.firePropertyChange("hideThermalOnly", old, value);
    }

    @Override
    public Boolean getShowHygrothermalfunctions() {
        return showHygrothermalfunctions;
    }

    @Override
    public void setShowHygrothermalfunctions(Boolean value) {
        Boolean old = this.showHygrothermalfunctions;
        this.showHygrothermalfunctions = value;
        this.support.firePropertyChange("showHygrothermalfunctions", old, value);
    }

    @Override
    public Boolean getIncludeHeader() {
        return includeHeader;
    }

    @Override
    public void setIncludeHeader(Boolean value) {
        Boolean old = this.includeHeader;
        this.includeHeader = value;
        this.support.firePropertyChange("includeHeader", old, value);
    }

    @Override
    public String getDateFormat() {
        return dateFormat;
    }

    @Override
    public void setDateFormat(String value) {
        String old = this.dateFormat;
        this.dateFormat = value;
        this.support.firePropertyChange("dateFormat", old, value);
    }

    @Override
    public String getValueFormat() {
        return valueFormat;
    }

    @Override
    public void setValueFormat(String value) {
        String old = this.valueFormat;
        this.valueFormat = value;
        this.support.firePropertyChange("valueFormat", old, value);
    }

    @Override
    public String getColumnSeparator() {
        return columnSeparator;
    }

    @Override
    public void setColumnSeparator(String value) {
        String old = this.columnSeparator;
        this.columnSeparator = value;
        this.support.firePropertyChange("columnSeparator", old, value);
    }

    @Override
    public int getHeattransferID() {
        return heattransferID;
    }

    @Override
    public void setHeattransferID(int value) {
        int old = this.heattransferID;
        this.heattransferID = value;
        this.support.firePropertyChange("heattransferID", old, value);
    }

    @Override
    public int getLanID() {
        return lanID;
    }

    @Override
    public void setLanID(int value) {
        int old = this.lanID;
        this.lanID = value;
        this.support.firePropertyChange("lanID", old, value);
    }

    @Override
    public Boolean getShowExtendedNumericalSettings() {
        return showExtendedNumericalSettings;
    }

    @Override
    public void setShowExtendedNumericalSettings(Boolean value) {
        Boolean old = this.showExtendedNumericalSettings;
        this.showExtendedNumericalSettings = value;
        this.support.firePropertyChange("showExtendedNumericalSettings", old, value);
    }

    // Returns the live list held inside outputOptions, not a copy. Changes made through it alter
    // this object directly and fire no property change. It throws a NullPointerException while
    // outputOptions is still null.
    @Override
    public List<IOutputOption> getIOutputOptions() {
        return this.outputOptions.outputOption;
    }

    /**
     * Gets the value of the outputOptions property.
     * 
     * @return
     *     possible object is
     *     {@link OutputOptionsType }
     *     
     */
    public OutputOptionsType getOutputOptions() {
        return outputOptions;
    }

    /**
     * Sets the value of the outputOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link OutputOptionsType }
     *     
     */
    public void setOutputOptions(OutputOptionsType value) {
        // The given container is stored as is, not copied, so later changes made through the
        // caller's reference show up here too.
        OutputOptionsType old = this.outputOptions;
        this.outputOptions = value;
        this.support.firePropertyChange("outputOptions", old, value);
    }

    // A listener added here receives events for every property, including both names used for the
    // course-and-profile and film flags.
    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    // A listener added here receives only events whose name matches exactly, so the two-name pairs
    // above matter when choosing the name.
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener l) {
        support.addPropertyChangeListener(propertyName, l);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener l) {
        support.removePropertyChangeListener(propertyName, l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }

    // Writes every field directly instead of calling the setters, so no property change events
    // fire and registered listeners are not told about the new values. The support object and its
    // listeners stay as they were.
    @Override
    public void assign(IOptions options) {
        this.askForClose = options.getAskForClose();
        this.askForDelete = options.getAskForDelete();
        this.askForExit = options.getAskForExit();
        this.askForProcessing = options.getAskForProcessing();
        this.isCourseAndProfileSaved = options.getIsCourseAndProfileSaved();
        this.isFilmSaved = options.getIsFilmSaved();
        this.unitsID = options.getUnitsID();
        this.hideThermalOnly = options.getHideThermalOnly();
        this.showHygrothermalfunctions = options.getShowHygrothermalfunctions();
        this.includeHeader = options.getIncludeHeader();
        this.dateFormat = options.getDateFormat();
        this.valueFormat = options.getValueFormat();
        this.columnSeparator = options.getColumnSeparator();
        this.heattransferID = options.getHeattransferID();
        this.lanID = options.getLanID();
        this.showExtendedNumericalSettings = options.getShowExtendedNumericalSettings();
        // Builds a new container from the source's list: count becomes the list size, and each
        // entry is copied through OutputOptionType(IOutputOption). For example, a source with
        // three options yields a container with count 3 and three fresh OutputOptionType objects,
        // so later edits to the source's options do not reach this object. A null list throws.
        this.outputOptions = new OutputOptionsType(options.getIOutputOptions());
    }
    
    @Override
    public IOptions copy() {
        return new OptionsType(this);
    }

}
