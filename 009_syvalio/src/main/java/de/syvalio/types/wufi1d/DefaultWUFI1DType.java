/*
 * Holds the top-level data of a WUFI1D document for JAXB binding: three integer IDs, a program
 * version string, the highest case id, and the characteristics, options and case-list child
 * objects, written in the propOrder sequence. Because the access type is NONE, only the fields
 * marked @XmlElement are bound, so the listener support stays out of the XML. Setters for the
 * version string, the max case id and the three child objects report changes to registered
 * listeners through the shared support object, while the three ID setters change their value
 * silently. The copy constructor builds a new instance from another one with any type arguments
 * and takes its cases from a separate source.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "DefaultWUFI1DType", propOrder = {
        "systemUnitID",
        "versionID",
        "fileVersionID",
        "progVersion",
        "maxCaseId",
        "characteristics",
        "options",
        "cases"
})
public class DefaultWUFI1DType<ST extends ScalarType, MT extends MaterialType<ST>, LT extends LayerType<ST, MT>, CT extends ComponentType<ST, MT, LT>,
		ClT extends GenericClimateType<ST, DCLT>, DCLT extends DefaultClimateType<ST>, DCT extends DefaultCaseType<ST, MT, LT, CT, ClT, DCLT>>

        implements Serializable  {

    private static final long serialVersionUID = 1L;

    // Listeners are notified on the calling thread, because the false argument turns off delivery
    // on the Swing event thread; the event source is this instance.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    @XmlElement(name = "SystemUnitID")
    protected int systemUnitID;

    @XmlElement(name = "VersionID")
    protected int versionID;

    @XmlElement(name = "FileVersionID")
    protected int fileVersionID;

    @XmlElement(name = "ProgVersion", required = true)
    protected String progVersion;

    @XmlElement(name = "MaxCaseID")
    protected int maxCaseId;

    @XmlElement(name = "Characteristics", required = true)
    protected CharacteristicsType characteristics;

    @XmlElement(name = "Options", required = true)
    protected OptionsType options;

    @XmlElement(name = "Cases", required = true)
    protected DefaultCasesType<DCT> cases;

    public DefaultWUFI1DType() {
    }

    // Copies the scalar values directly and builds characteristics and options through their copy
    // constructors; the case list comes only from casesSource, never from source.cases. Null
    // entries are dropped, so a source list of [a, null, b] yields a new list of two cases, and a
    // null casesSource throws NullPointerException at getCase().
    public DefaultWUFI1DType(DefaultWUFI1DType<?, ?, ?, ?, ?, ?, ?> source, DefaultCasesType<? extends DCT> casesSource) {
        systemUnitID = source.systemUnitID;
        versionID = source.versionID;
        fileVersionID = source.fileVersionID;
        progVersion = source.progVersion;
        maxCaseId = source.maxCaseId;
        characteristics = new CharacteristicsType(source.characteristics);
        options = new OptionsType(source.options);
        // The cast to DCT is unchecked because of type erasure, so an element of another case type
        // is not rejected here but only when it is later used as DCT.
        cases = new DefaultCasesType<>(casesSource.getCase().stream().filter(Objects::nonNull).map((item) -> (DCT) item).collect(Collectors.toList()));
    }

    public int getSystemUnitID() {
        return systemUnitID;
    }

    // Unlike the setters below, the three ID setters fire no property change event.
    public void setSystemUnitID(int systemUnitID) {
        this.systemUnitID = systemUnitID;
    }

    public int getVersionID() {
        return versionID;
    }

    public void setVersionID(int versionID) {
        this.versionID = versionID;
    }

    public int getFileVersionID() {
        return fileVersionID;
    }

    public void setFileVersionID(int fileVersionID) {
        this.fileVersionID = fileVersionID;
    }

    public String getProgVersion() {
        return progVersion;
    }

    public void setProgVersion(String progVersion) {
        String oldProgVersion = this.progVersion;
        this.progVersion = progVersion;
        support.firePropertyChange("progVersion", oldProgVersion, progVersion);
    }

    public int getMaxCaseId() {
        return maxCaseId;
    }

    // The int overload of firePropertyChange sends an event only when the values differ: changing
    // 5 to 6 notifies listeners with old 5 and new 6, while setting 5 again notifies nobody.
    public void setMaxCaseId(int maxCaseId) {
        int oldMaxCaseId = this.maxCaseId;
        this.maxCaseId = maxCaseId;
        support.firePropertyChange("maxCaseId", oldMaxCaseId, maxCaseId);
    }

    public CharacteristicsType getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(CharacteristicsType characteristics) {
        CharacteristicsType oldCharacteristics = this.characteristics;
        this.characteristics = characteristics;
        support.firePropertyChange("characteristics", oldCharacteristics, characteristics);
    }

    public OptionsType getOptions() {
        return options;
    }

    public void setOptions(OptionsType options) {
        OptionsType oldOptions = this.options;
        this.options = options;
        support.firePropertyChange("options", oldOptions, options);
    }

    public DefaultCasesType<DCT> getCases() {
        return cases;
    }

    public void setCases(DefaultCasesType<DCT> cases) {
        DefaultCasesType oldCases = this.cases;
        this.cases = cases;
        support.firePropertyChange("cases", oldCases, cases);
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

}
