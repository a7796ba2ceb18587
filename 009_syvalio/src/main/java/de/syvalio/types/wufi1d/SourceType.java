/*
 * Holds one moisture-source definition for JAXB binding. It combines enum settings, file name and
 * unit, active months and a typed scalar block. The enum fields bind as XML elements directly,
 * while the deprecated int getters and setters convert through each enum's id() and of(int). The
 * getters for the three nullable settings substitute defaults instead of returning null. A copy
 * constructor lets a caller swap in a scalar block of a different type parameter, which is how the
 * source list re-types its entries.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.types.HasScalars;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.time.Month;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * With access type NONE only annotated members bind, so kind, fileSystemUnit and
 * moistureLoadMonths reach XML only through their annotated getters. That is why propOrder names
 * the properties "fileInIP" and "moistureLoadMonths" rather than those fields.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "SourceType", propOrder = {
        "kind",
        "spreadArea",
        "name",
        "model",
        "fileName",
        "airChangeType",
        "airChangeBoundary",
        "fileInIP",
        "airTightnessClass",
        "sourceTermCutOff",
        "moistureLoad",
        "moistureLoadMonths",
        "scalars",
        "areaChoice",
        "moistureSourceFileUnit",
        "rainPenetrationClass"
})
public class SourceType<SC extends ScalarType>
        extends IndexType
        implements HasScalars<SC> {

    // Has no field annotation; it is written and read as KindID through getKind and setKind.
    protected SourceKind kind;

    @XmlElement(name = "SpreadID")
    protected SpreadArea spreadArea;

    @XmlElement(name = "Name", required = true)
    protected String name;

    @XmlElement(name = "FileName", required = true)
    protected String fileName;

    @XmlElement(name = "TransientID")
    protected AirChangeType airChangeType;

    @XmlElement(name = "AchOriginID")
    protected AirChangeBoundary airChangeBoundary;

    @XmlElement(name = "TypeID")
    protected SourceModel model;

    // Appears in XML only as the boolean IsFileInIP, so a null unit and SI both marshal as false.
    protected SystemUnits fileSystemUnit;

    @XmlElement(name = "AirChangeClassID")
    protected AirTightnessClass airTightnessClass;

    @XmlElement(name = "SourceTermClipID")
    protected SourceTermCutOff sourceTermCutOff;

    @XmlElement(name = "MoistureLoadID")
    protected MoistureLoad moistureLoad;

    // Marshalled as the MoistureLoadDistribution string through MoistureLoadDistributionAdapter on
    // its getter.
    protected Set<Month> moistureLoadMonths;

    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<SC> scalars;

    // These three may be absent in XML; their getters fall back to defaults, but marshalling reads
    // the field, so a null value stays omitted.
    @XmlElement(name = "AreaChoiceID")
    protected @Nullable AreaChoice areaChoice;

    @XmlElement(name = "MoistureSourceFileUnitId")
    protected @Nullable MoistureSourceFileUnit moistureSourceFileUnit;

    @XmlElement(name = "RainPenetrationID")
    protected @Nullable RainPenetrationClass rainPenetrationClass;

    public SourceType() {
        super();
    }

    // Copies the scalar block through the ScalarsType copy constructor, so edits to the copy's
    // scalars do not reach the original's block.
    public SourceType(SourceType<SC> other) {
        this(other, new ScalarsType<>(other.scalars));
    }

    // All fields except scalars are copied by reference, including the moistureLoadMonths set,
    // which both objects then share. SC may differ from the source object's type argument, because
    // the caller supplies the already mapped scalars.
    public SourceType(SourceType<?> other, ScalarsType<SC> mappedScalars) {
        super(other);
        this.kind = other.kind;
        this.spreadArea = other.spreadArea;
        this.name = other.name;
        this.fileName = other.fileName;
        this.airChangeType = other.airChangeType;
        this.airChangeBoundary = other.airChangeBoundary;
        this.model = other.model;
        this.fileSystemUnit = other.fileSystemUnit;
        this.airTightnessClass = other.airTightnessClass;
        this.sourceTermCutOff = other.sourceTermCutOff;
        this.moistureLoad = other.moistureLoad;
        this.moistureLoadMonths = other.moistureLoadMonths;
        this.scalars = mappedScalars;
        this.areaChoice = other.areaChoice;
        this.moistureSourceFileUnit = other.moistureSourceFileUnit;
        this.rainPenetrationClass = other.rainPenetrationClass;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getKindID() {
        // Requires kind to be set, since id() is called on the returned value and a null kind
        // throws NullPointerException.
        return getKind().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setKindID(int value) {
        setKind(SourceKind.of(value));
    }

    @XmlElement(name = "KindID")
    public SourceKind getKind() {
        return kind;
    }

    public void setKind(SourceKind value) {
        this.kind = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getSpreadID() {
        // Requires a non-null spreadArea, as with the other deprecated int getters.
        return getSpreadArea().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setSpreadID(int value) {
        // Ids outside 1 and 2 become ONE_ELEMENT, so setSpreadID(7) followed by getSpreadID()
        // returns 0.
        setSpreadArea(SpreadArea.of(value));
    }

    public SpreadArea getSpreadArea() {
        return spreadArea;
    }

    public void setSpreadArea(SpreadArea value) {
        this.spreadArea = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getTransientID() {
        return getAirChangeType().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setTransientID(int value) {
        setAirChangeType(AirChangeType.of(value));
    }

    public AirChangeType getAirChangeType() {
        return airChangeType;
    }

    public void setAirChangeType(AirChangeType value) {
        this.airChangeType = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getAchOriginID() {
        return getAirChangeBoundary().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setAchOriginID(int value) {
        setAirChangeBoundary(AirChangeBoundary.of(value));
    }

    public AirChangeBoundary getAirChangeBoundary() {
        return airChangeBoundary;
    }

    public void setAirChangeBoundary(AirChangeBoundary value) {
        this.airChangeBoundary = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getTypeID() {
        return getModel().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setTypeID(int value) {
        setModel(SourceModel.of(value));
    }

    public SourceModel getModel() {
        return model;
    }

    public void setModel(SourceModel value) {
        this.model = value;
    }

    @XmlElement(name = "IsFileInIP")
    public boolean isFileInIP() {
        // True only for IP; both SI and an unset unit read as false.
        return this.fileSystemUnit == SystemUnits.IP;
    }

    public void setFileInIP(boolean value) {
        // Can only produce IP or SI, so a round trip through this boolean collapses any other
        // SystemUnits value to SI.
        this.fileSystemUnit = value ? SystemUnits.IP : SystemUnits.SI;
    }

    public SystemUnits getFileSystemUnit() {
        return fileSystemUnit;
    }

    public void setFileSystemUnit(SystemUnits value) {
        this.fileSystemUnit = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getAirChangeClassID() {
        return getAirTightnessClass().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setAirChangeClassID(int value) {
        setAirTightnessClass(AirTightnessClass.of(value));
    }

    public AirTightnessClass getAirTightnessClass() {
        return airTightnessClass;
    }

    public void setAirTightnessClass(AirTightnessClass value) {
        this.airTightnessClass = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getSourceTermClipID() {
        return getSourceTermCutOff().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setSourceTermClipID(int value) {
        setSourceTermCutOff(SourceTermCutOff.of(value));
    }

    public SourceTermCutOff getSourceTermCutOff() {
        return sourceTermCutOff;
    }

    public void setSourceTermCutOff(SourceTermCutOff value) {
        this.sourceTermCutOff = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getMoistureLoadID() {
        return getMoistureLoad().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setMoistureLoadID(int value) {
        setMoistureLoad(MoistureLoad.of(value));
    }

    public MoistureLoad getMoistureLoad() {
        return moistureLoad;
    }

    public void setMoistureLoad(MoistureLoad value) {
        this.moistureLoad = value;
    }

    @Deprecated(since = "3.0.6", forRemoval = true)
    public String getMoistureLoadDistribution() {
        // Builds a new adapter for each call and yields the same string the
        // MoistureLoadDistribution element carries.
        return new MoistureLoadDistributionAdapter().marshal(moistureLoadMonths);
    }

    @Deprecated(since = "3.0.6", forRemoval = true)
    public void setMoistureLoadDistribution(String value) {
        // Replaces the whole set with the parsed months rather than merging them into the existing
        // set.
        moistureLoadMonths = new MoistureLoadDistributionAdapter().unmarshal(value);
    }

    @XmlElement(name = "MoistureLoadDistribution")
    @XmlJavaTypeAdapter(MoistureLoadDistributionAdapter.class)
    public Set<Month> getMoistureLoadMonths() {
        return moistureLoadMonths;
    }

    public void setMoistureLoadMonths(Set<Month> months) {
        this.moistureLoadMonths = months;
    }

    @Override
    public ScalarsType<SC> getScalars() {
        return scalars;
    }

    public void setScalars(ScalarsType<SC> value) {
        this.scalars = value;
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public int getAreaChoiceId() {
        // Unlike the other deprecated getters, this cannot hit a null, because getAreaChoice never
        // returns null.
        return getAreaChoice().id();
    }

    @Deprecated(forRemoval = true, since = "3.0.3")
    public void setAreaChoiceId(int value) {
        setAreaChoice(AreaChoice.of(value));
    }

    public AreaChoice getAreaChoice() {
        // A null field reads as VARIABLE.
        return Objects.requireNonNullElse(areaChoice, AreaChoice.VARIABLE);
    }

    public void setAreaChoice(AreaChoice areaChoice) {
        this.areaChoice = areaChoice;
    }

    public MoistureSourceFileUnit getMoistureSourceFileUnit() {
        // The default is recomputed on each call from fileSystemUnit: SI gives SI_KILO, while IP
        // or a null unit gives IP_POUND. While the field is null, changing fileSystemUnit
        // therefore changes what this returns.
        return Objects.requireNonNullElseGet(moistureSourceFileUnit, () -> fileSystemUnit == SystemUnits.SI ?
                MoistureSourceFileUnit.SI_KILO : MoistureSourceFileUnit.IP_POUND);
    }

    public void setMoistureSourceFileUnit(MoistureSourceFileUnit moistureSourceFileUnit) {
        this.moistureSourceFileUnit = moistureSourceFileUnit;
    }

    public RainPenetrationClass getRainPenetrationClass() {
        // A null field reads as USER_DEFINED.
        return Objects.requireNonNullElse(rainPenetrationClass, RainPenetrationClass.USER_DEFINED);
    }

    public void setRainPenetrationClass(RainPenetrationClass rainPenetrationClass) {
        this.rainPenetrationClass = rainPenetrationClass;
    }
}
