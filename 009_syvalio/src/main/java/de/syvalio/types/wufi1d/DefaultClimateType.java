/*
 * Holds climate-related settings as JavaFX properties, plus nested scalar, moisture-load and
 * user-defined objects, and exposes them in three ways. JAXB reads and writes XML through the
 * annotated getters and their setters, Java serialization stores the property values by hand, and
 * UI code can bind to the live properties returned by the ...Property() accessors. Boolean,
 * String, date and object setters also notify listeners registered through
 * addPropertyChangeListener, but int setters change only the JavaFX property. The copy
 * constructors put values into fresh properties, so a copy shares no property objects or listeners
 * with its origin. writeObject and readObject must handle the property values in the same order
 * and with the same types.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.HasScalars;
import de.syvalio.types.adapters.ClimateMaxDateAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serial;
import java.io.Serializable;
import java.time.LocalDate;
import java.util.Optional;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import javax.swing.event.SwingPropertyChangeSupport;

import org.jetbrains.annotations.Nullable;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "DefaultClimateType", propOrder = {
        "climateTypeID",
        "useClimateFileLink",
        "climateSelectTypeID",
        "climateFileID",
        "climateFileName",
        "KLIClimateSideID",
        "WETUseWestRadiation",
        "WETUseDrivingRain",
        "mapX",
        "mapY",
        "mapZoom",
        "WTAMoistureLoadID",
        "WTAIsTempConstant",
        "WTATempMaxDate",
        "WTAIsRHConstant",
        "WTARHMaxDate",
        "EN13788MoistureLoadID",
        "EN15026MoistureLoadID",
        "WETTempID",
        "WETIsRHAdjusted",
        "ASH160ACSystemID",
        "ASH160BedroomCount",
        "ASH160HasJettedTub",
        "ASH160IsUserDefMoisRate",
        "ASH160ConstructionID",
        "nightTimeRadiationCooling",
        "scalars",
        "moistureLoad",
        "en15026MoistureLoad",
        "userDefined"
})
public class DefaultClimateType<SC extends ScalarType> implements Serializable, HasScalars<SC> {
    // Java serialization compares this value before reading, so raising it makes streams written
    // with an older writeObject layout fail with InvalidClassException instead of being misread.
    @Serial
    private static final long serialVersionUID = 4L;

    // Holds the listeners for the setters that fire events. The false argument makes listeners run
    // on the thread that calls the setter rather than on the Swing event thread. @XmlTransient
    // keeps it out of XML, but because it is neither static nor transient, defaultWriteObject
    // writes it along with the other non-transient fields.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    // The fields are not final because readObject must assign new instances: deserialization does
    // not run this class's field initializers, so without readObject they would all be null. Int
    // properties start at 0, boolean ones at false, and String and date ones at null, which is
    // what a newly built instance writes out.
    private transient IntegerProperty climateTypeID = new SimpleIntegerProperty(this, "climateTypeID");
    private transient BooleanProperty useClimateFileLink = new SimpleBooleanProperty(this, "useClimateFileLink");
    protected transient IntegerProperty climateSelectTypeID = new SimpleIntegerProperty(this, "climateSelectTypeID");
    private transient IntegerProperty climateFileID = new SimpleIntegerProperty(this, "climateFileID");
    private transient StringProperty climateFileName = new SimpleStringProperty(this, "climateFileName");
    private transient IntegerProperty kliClimateSideID = new SimpleIntegerProperty(this, "kliClimateSideID");
    private transient BooleanProperty wetUseWestRadiation = new SimpleBooleanProperty(this, "wetUseWestRadiation");
    private transient BooleanProperty wetUseDrivingRain = new SimpleBooleanProperty(this, "wetUseDrivingRain");
    private transient IntegerProperty mapX = new SimpleIntegerProperty(this, "mapX");
    private transient IntegerProperty mapY = new SimpleIntegerProperty(this, "mapY");
    private transient StringProperty mapZoom = new SimpleStringProperty(this, "mapZoom");
    private transient IntegerProperty wtaMoistureLoadID = new SimpleIntegerProperty(this, "wtaMoistureLoadID");
    private transient BooleanProperty wtaIsTempConstant = new SimpleBooleanProperty(this, "wtaIsTempConstant");
    private transient Property<LocalDate> wtaTempMaxDate = new SimpleObjectProperty<>(this, "wtaTempMaxDate");
    private transient BooleanProperty wtaIsRHConstant = new SimpleBooleanProperty(this, "wtaIsRHConstant");
    private transient Property<LocalDate> wtaRhMaxDate = new SimpleObjectProperty<>(this, "wtaRhMaxDate");
    private transient IntegerProperty en13788MoistureLoadID = new SimpleIntegerProperty(this, "en13788MoistureLoadID");
    private transient IntegerProperty en15026MoistureLoadID = new SimpleIntegerProperty(this, "en15026MoistureLoadID");
    private transient IntegerProperty wetTempID = new SimpleIntegerProperty(this, "wetTempID");
    private transient BooleanProperty wetIsRHAdjusted = new SimpleBooleanProperty(this, "wetIsRHAdjusted");
    private transient IntegerProperty ash160ACSystemID = new SimpleIntegerProperty(this, "ash160ACSystemID");
    private transient IntegerProperty ash160BedroomCount = new SimpleIntegerProperty(this, "ash160BedroomCount");
    private transient BooleanProperty ash160HasJettedTub = new SimpleBooleanProperty(this, "ash160HasJettedTub");
    private transient BooleanProperty ash160IsUserDefMoisRate = new SimpleBooleanProperty(this, "ash160IsUserDefMoisRate");
    private transient IntegerProperty ash160ConstructionID = new SimpleIntegerProperty(this, "ash160ConstructionID");
    private transient BooleanProperty nightTimeRadiationCooling = new SimpleBooleanProperty(this, "nightTimeRadiationCooling");

    // These three fields go through defaultWriteObject, so any non-null value must be Serializable
    // or writeObject throws NotSerializableException. The no-arg constructor leaves them null.
    protected ScalarsType<SC> scalars;
    protected MoistureLoadType moistureLoad;
    protected MoistureLoadType en15026MoistureLoad;
    // The XML element is optional, and the copy constructor keeps a null value as null.
    @Nullable
    protected UserDefinedType userDefined;

    // JAXB needs this no-arg constructor. It leaves every property at its default and the nested
    // objects null until unmarshalling or the setters fill them.
    public DefaultClimateType() {
    }

    // The JavaFX properties are not serializable, so their values are written after the other
    // fields and read back into new properties.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The non-transient fields (support, scalars, moistureLoad, en15026MoistureLoad,
        // userDefined) are written first, so readObject must call defaultReadObject before reading
        // any property value.
        out.defaultWriteObject();
        // Values follow in field declaration order. Primitives use writeInt or writeBoolean, and
        // Strings and dates use writeObject. Inserting a value here without the matching read in
        // readObject shifts every later value; for example, an extra int would be read back as a
        // boolean and as the file name.
        out.writeInt(climateTypeID.get());
        out.writeBoolean(useClimateFileLink.get());
        out.writeInt(climateSelectTypeID.get());
        out.writeInt(climateFileID.get());
        // writeObject is used rather than writeUTF so that a null file name is read back as null.
        out.writeObject(climateFileName.get());
        out.writeInt(kliClimateSideID.get());
        out.writeBoolean(wetUseWestRadiation.get());
        out.writeBoolean(wetUseDrivingRain.get());
        out.writeInt(mapX.get());
        out.writeInt(mapY.get());
        out.writeObject(mapZoom.get());
        out.writeInt(wtaMoistureLoadID.get());
        out.writeBoolean(wtaIsTempConstant.get());
        out.writeObject(wtaTempMaxDate.getValue());
        out.writeBoolean(wtaIsRHConstant.get());
        out.writeObject(wtaRhMaxDate.getValue());
        out.writeInt(en13788MoistureLoadID.get());
        out.writeInt(en15026MoistureLoadID.get());
        out.writeInt(wetTempID.get());
        out.writeBoolean(wetIsRHAdjusted.get());
        out.writeInt(ash160ACSystemID.get());
        out.writeInt(ash160BedroomCount.get());
        out.writeBoolean(ash160HasJettedTub.get());
        out.writeBoolean(ash160IsUserDefMoisRate.get());
        out.writeInt(ash160ConstructionID.get());
        out.writeBoolean(nightTimeRadiationCooling.get());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must read in exactly the order and with exactly the methods that writeObject uses.
        in.defaultReadObject();
        // Each property is rebuilt with the same bean and name and takes the stream value as its
        // initial value, so no listener fires. JavaFX listeners attached to the previous property
        // objects are not carried over.
        climateTypeID = new SimpleIntegerProperty(this, "climateTypeID", in.readInt());
        useClimateFileLink = new SimpleBooleanProperty(this, "useClimateFileLink", in.readBoolean());
        climateSelectTypeID = new SimpleIntegerProperty(this, "climateSelectTypeID", in.readInt());
        climateFileID = new SimpleIntegerProperty(this, "climateFileID", in.readInt());
        // These casts throw ClassCastException when the stream holds another type at this
        // position, the usual sign that the write and read order have drifted apart.
        climateFileName = new SimpleStringProperty(this, "climateFileName", (String) in.readObject());
        kliClimateSideID = new SimpleIntegerProperty(this, "kliClimateSideID", in.readInt());
        wetUseWestRadiation = new SimpleBooleanProperty(this, "wetUseWestRadiation", in.readBoolean());
        wetUseDrivingRain = new SimpleBooleanProperty(this, "wetUseDrivingRain", in.readBoolean());
        mapX = new SimpleIntegerProperty(this, "mapX", in.readInt());
        mapY = new SimpleIntegerProperty(this, "mapY", in.readInt());
        mapZoom = new SimpleStringProperty(this, "mapZoom", (String) in.readObject());
        wtaMoistureLoadID = new SimpleIntegerProperty(this, "wtaMoistureLoadID", in.readInt());
        wtaIsTempConstant = new SimpleBooleanProperty(this, "wtaIsTempConstant", in.readBoolean());
        wtaTempMaxDate = new SimpleObjectProperty<>(this, "wtaTempMaxDate", (LocalDate) in.readObject());
        wtaIsRHConstant = new SimpleBooleanProperty(this, "wtaIsRHConstant", in.readBoolean());
        wtaRhMaxDate = new SimpleObjectProperty<>(this, "wtaRhMaxDate", (LocalDate) in.readObject());
        en13788MoistureLoadID = new SimpleIntegerProperty(this, "en13788MoistureLoadID", in.readInt());
        en15026MoistureLoadID = new SimpleIntegerProperty(this, "en15026MoistureLoadID", in.readInt());
        wetTempID = new SimpleIntegerProperty(this, "wetTempID", in.readInt());
        wetIsRHAdjusted = new SimpleBooleanProperty(this, "wetIsRHAdjusted", in.readBoolean());
        ash160ACSystemID = new SimpleIntegerProperty(this, "ash160ACSystemID", in.readInt());
        ash160BedroomCount = new SimpleIntegerProperty(this, "ash160BedroomCount", in.readInt());
        ash160HasJettedTub = new SimpleBooleanProperty(this, "ash160HasJettedTub", in.readBoolean());
        ash160IsUserDefMoisRate = new SimpleBooleanProperty(this, "ash160IsUserDefMoisRate", in.readBoolean());
        ash160ConstructionID = new SimpleIntegerProperty(this, "ash160ConstructionID", in.readInt());
        nightTimeRadiationCooling = new SimpleBooleanProperty(this, "nightTimeRadiationCooling", in.readBoolean());
    }

    // Keeps the same scalar type and passes origin.scalars through ScalarsType.of before
    // delegating.
    public DefaultClimateType(DefaultClimateType<SC> origin) {
        this(origin, ScalarsType.of(origin.scalars));
    }

    // Copies values, not property objects, into the properties made by the field initializers, so
    // later changes to either instance do not reach the other through these properties. Because
    // support is new, no listeners are copied. Origin may have any scalar type, which lets a copy
    // switch to another SC when matching scalars are passed in.
    public DefaultClimateType(DefaultClimateType<?> origin, ScalarsType<SC> scalars) {
        // No listener can be registered on the new instance yet, so these set calls notify no one.
        this.climateTypeID.set(origin.climateTypeID.get());
        this.useClimateFileLink.set(origin.useClimateFileLink.get());
        this.climateSelectTypeID.set(origin.climateSelectTypeID.get());
        this.climateFileID.set(origin.climateFileID.get());
        this.climateFileName.set(origin.climateFileName.get());
        this.kliClimateSideID.set(origin.kliClimateSideID.get());
        this.wetUseWestRadiation.set(origin.wetUseWestRadiation.get());
        this.wetUseDrivingRain.set(origin.wetUseDrivingRain.get());
        this.mapX.set(origin.mapX.get());
        this.mapY.set(origin.mapY.get());
        this.mapZoom.set(origin.mapZoom.get());
        this.wtaMoistureLoadID.set(origin.wtaMoistureLoadID.get());
        this.wtaIsTempConstant.set(origin.wtaIsTempConstant.get());
        this.wtaTempMaxDate.setValue(origin.wtaTempMaxDate.getValue());
        this.wtaIsRHConstant.set(origin.wtaIsRHConstant.get());
        this.wtaRhMaxDate.setValue(origin.wtaRhMaxDate.getValue());
        this.en13788MoistureLoadID.set(origin.en13788MoistureLoadID.get());
        this.en15026MoistureLoadID.set(origin.en15026MoistureLoadID.get());
        this.wetTempID.set(origin.wetTempID.get());
        this.wetIsRHAdjusted.set(origin.wetIsRHAdjusted.get());
        this.ash160ACSystemID.set(origin.ash160ACSystemID.get());
        this.ash160BedroomCount.set(origin.ash160BedroomCount.get());
        this.ash160HasJettedTub.set(origin.ash160HasJettedTub.get());
        this.ash160IsUserDefMoisRate.set(origin.ash160IsUserDefMoisRate.get());
        this.ash160ConstructionID.set(origin.ash160ConstructionID.get());
        this.nightTimeRadiationCooling.set(origin.nightTimeRadiationCooling.get());
        // Stored as given, so whether it is shared with origin depends on what the caller passed.
        this.scalars = scalars;
        // moistureLoad goes to the MoistureLoadType copy constructor without a null check, so that
        // constructor decides what a null origin value produces.
        this.moistureLoad = new MoistureLoadType(origin.moistureLoad);
        // A null EN15026 load becomes a default-constructed MoistureLoadType, so a copy always has
        // one. If origin holds a value, the copy gets a copy of that value.
        this.en15026MoistureLoad = Optional.ofNullable(origin.en15026MoistureLoad)
                .map(MoistureLoadType::new)
                .orElseGet(MoistureLoadType::new);
        // Unlike en15026MoistureLoad, a missing user-defined block stays null.
        this.userDefined = Optional.ofNullable(origin.userDefined)
                .map(UserDefinedType::new)
                .orElse(null);
    }

    // When the XML lacks an optional int element, its setter is never called and the value stays
    // 0.
    @XmlElement(name = "ClimateTypeID", required = true)
    public int getClimateTypeID() {
        return climateTypeID.get();
    }

    // Int setters update only the JavaFX property and call no firePropertyChange, so listeners
    // added through addPropertyChangeListener are never told about changes to IDs, map coordinates
    // or the bedroom count.
    public void setClimateTypeID(int value) {
        this.climateTypeID.set(value);
    }

    // Boolean getters box the primitive property value, so they never return null.
    @XmlElement(name = "UseClimateFileLink", required = true)
    public Boolean getUseClimateFileLink() {
        return useClimateFileLink.get();
    }

    // A null argument throws NullPointerException when it is unboxed into the property, before any
    // event fires. The old value is read first so the event can carry it. PropertyChangeSupport
    // skips the event when old and new are equal and non-null, so setting true twice notifies only
    // once.
    public void setUseClimateFileLink(Boolean value) {
        Boolean oldValue = this.useClimateFileLink.get();
        this.useClimateFileLink.set(value);
        support.firePropertyChange("useClimateFileLink", oldValue, value);
    }

    @XmlElement(name = "ClimateSelectTypeID", required = true)
    public int getClimateSelectTypeID() {
        return climateSelectTypeID.get();
    }

    public void setClimateSelectTypeID(int value) {
        this.climateSelectTypeID.set(value);
    }

    @XmlElement(name = "ClimateFileID")
    public int getClimateFileID() {
        return climateFileID.get();
    }

    public void setClimateFileID(int value) {
        this.climateFileID.set(value);
    }

    @XmlElement(name = "ClimateFileName", required = true)
    public String getClimateFileName() {
        return climateFileName.get();
    }

    // Null is accepted in either position. Because equal values are skipped only when both are
    // non-null, a change from null to null still fires an event.
    public void setClimateFileName(String value) {
        String oldValue = this.climateFileName.get();
        this.climateFileName.set(value);
        support.firePropertyChange("climateFileName", oldValue, value);
    }

    @XmlElement(name = "KLIClimateSideID")
    public int getKLIClimateSideID() {
        return kliClimateSideID.get();
    }

    public void setKLIClimateSideID(int value) {
        this.kliClimateSideID.set(value);
    }

    @XmlElement(name = "WETUseWestRadiation", required = true)
    public Boolean getWETUseWestRadiation() {
        return wetUseWestRadiation.get();
    }

    public void setWETUseWestRadiation(Boolean value) {
        Boolean oldValue = this.wetUseWestRadiation.get();
        this.wetUseWestRadiation.set(value);
        support.firePropertyChange("wetUseWestRadiation", oldValue, value);
    }

    @XmlElement(name = "WETUseDrivingRain", required = true)
    public Boolean getWETUseDrivingRain() {
        return wetUseDrivingRain.get();
    }

    public void setWETUseDrivingRain(Boolean value) {
        Boolean oldValue = this.wetUseDrivingRain.get();
        this.wetUseDrivingRain.set(value);
        support.firePropertyChange("wetUseDrivingRain", oldValue, value);
    }

    @XmlElement(name = "MapX")
    public int getMapX() {
        return mapX.get();
    }

    public void setMapX(int value) {
        this.mapX.set(value);
    }

    @XmlElement(name = "MapY")
    public int getMapY() {
        return mapY.get();
    }

    public void setMapY(int value) {
        this.mapY.set(value);
    }

    @XmlElement(name = "MapZoom", required = true)
    public String getMapZoom() {
        return mapZoom.get();
    }

    public void setMapZoom(String value) {
        String oldValue = this.mapZoom.get();
        this.mapZoom.set(value);
        support.firePropertyChange("mapZoom", oldValue, value);
    }

    @XmlElement(name = "WTAMoistureLoadID")
    public int getWTAMoistureLoadID() {
        return wtaMoistureLoadID.get();
    }

    public void setWTAMoistureLoadID(int value) {
        this.wtaMoistureLoadID.set(value);
    }

    @XmlElement(name = "WTAIsTempConstant", required = true)
    public Boolean getWTAIsTempConstant() {
        return wtaIsTempConstant.get();
    }

    public void setWTAIsTempConstant(Boolean value) {
        Boolean oldValue = this.wtaIsTempConstant.get();
        this.wtaIsTempConstant.set(value);
        support.firePropertyChange("wtaIsTempConstant", oldValue, value);
    }

    // ClimateMaxDateAdapter converts the date to and from its XML form in both directions.
    @XmlElement(name = "WTATempMaxDate", required = true)
    @XmlJavaTypeAdapter(ClimateMaxDateAdapter.class)
    public LocalDate getWTATempMaxDate() {
        return wtaTempMaxDate.getValue();
    }

    // The event name wtaTempMaxDate does not match the XML element name WTATempMaxDate, so code
    // that filters by name must use the string passed to firePropertyChange.
    public void setWTATempMaxDate(LocalDate value) {
        LocalDate oldValue = wtaTempMaxDate.getValue();
        this.wtaTempMaxDate.setValue(value);
        support.firePropertyChange("wtaTempMaxDate", oldValue, value);
    }

    @XmlElement(name = "WTAIsRHConstant", required = true)
    public Boolean getWTAIsRHConstant() {
        return wtaIsRHConstant.get();
    }

    public void setWTAIsRHConstant(Boolean value) {
        Boolean oldValue = this.wtaIsRHConstant.get();
        this.wtaIsRHConstant.set(value);
        support.firePropertyChange("wtaIsRHConstant", oldValue, value);
    }

    @XmlElement(name = "WTARHMaxDate", required = true)
    @XmlJavaTypeAdapter(ClimateMaxDateAdapter.class)
    public LocalDate getWTARHMaxDate() {
        return wtaRhMaxDate.getValue();
    }

    public void setWTARHMaxDate(LocalDate value) {
        LocalDate oldValue = this.wtaRhMaxDate.getValue();
        this.wtaRhMaxDate.setValue(value);
        // The event name wtaRhMaxDate differs from both the getter spelling and the XML element
        // WTARHMaxDate, so listeners registered for a name must use this exact string.
        support.firePropertyChange("wtaRhMaxDate", oldValue, value);
    }

    @XmlElement(name = "EN13788MoistureLoadID")
    public int getEN13788MoistureLoadID() {
        return en13788MoistureLoadID.get();
    }

    public void setEN13788MoistureLoadID(int value) {
        this.en13788MoistureLoadID.set(value);
    }

    @XmlElement(name = "EN15026MoistureLoadID")
    public int getEN15026MoistureLoadID() {
        return en15026MoistureLoadID.get();
    }

    public void setEN15026MoistureLoadID(int value) {
        this.en15026MoistureLoadID.set(value);
    }

    @XmlElement(name = "WETTempID")
    public int getWETTempID() {
        return wetTempID.get();
    }

    public void setWETTempID(int value) {
        this.wetTempID.set(value);
    }

    @XmlElement(name = "WETIsRHAdjusted", required = true)
    public Boolean getWETIsRHAdjusted() {
        return wetIsRHAdjusted.get();
    }

    public void setWETIsRHAdjusted(Boolean value) {
        Boolean oldValue = this.wetIsRHAdjusted.get();
        this.wetIsRHAdjusted.set(value);
        support.firePropertyChange("wetIsRHAdjusted", oldValue, value);
    }

    @XmlElement(name = "ASH160ACSystemID")
    public int getASH160ACSystemID() {
        return ash160ACSystemID.get();
    }

    public void setASH160ACSystemID(int value) {
        this.ash160ACSystemID.set(value);
    }

    @XmlElement(name = "ASH160BedroomCount")
    public int getASH160BedroomCount() {
        return ash160BedroomCount.get();
    }

    public void setASH160BedroomCount(int value) {
        this.ash160BedroomCount.set(value);
    }

    @XmlElement(name = "ASH160HasJettedTub", required = true)
    public Boolean getASH160HasJettedTub() {
        return ash160HasJettedTub.get();
    }

    public void setASH160HasJettedTub(Boolean value) {
        Boolean oldValue = this.ash160HasJettedTub.get();
        this.ash160HasJettedTub.set(value);
        support.firePropertyChange("ash160HasJettedTub", oldValue, value);
    }

    @XmlElement(name = "ASH160IsUserDefMoisRate", required = true)
    public Boolean getASH160IsUserDefMoisRate() {
        return ash160IsUserDefMoisRate.get();
    }

    public void setASH160IsUserDefMoisRate(Boolean value) {
        Boolean oldValue = this.ash160IsUserDefMoisRate.get();
        this.ash160IsUserDefMoisRate.set(value);
        support.firePropertyChange("ash160IsUserDefMoisRate", oldValue, value);
    }

    @XmlElement(name = "ASH160ConstructionID")
    public int getASH160ConstructionID() {
        return ash160ConstructionID.get();
    }

    public void setASH160ConstructionID(int value) {
        this.ash160ConstructionID.set(value);
    }

    @XmlElement(name = "NightTimeRadiationCooling", required = true)
    public Boolean getNightTimeRadiationCooling() {
        return nightTimeRadiationCooling.get();
    }

    public void setNightTimeRadiationCooling(Boolean value) {
        Boolean oldValue = this.nightTimeRadiationCooling.get();
        this.nightTimeRadiationCooling.set(value);
        support.firePropertyChange("nightTimeRadiationCooling", oldValue, value);
    }

    // Returns the live object. It is null on a no-arg instance until JAXB or setScalars fills it.
    @Override
    @XmlElement(name = "Scalars", required = true)
    public ScalarsType<SC> getScalars() {
        return scalars;
    }

    // Stores the reference as given. Whether replacing it with another object fires an event
    // depends on ScalarsType.equals, because equal non-null values are skipped.
    public void setScalars(ScalarsType<SC> value) {
        ScalarsType<SC> oldValue = this.scalars;
        this.scalars = value;
        support.firePropertyChange("scalars", oldValue, value);
    }

    @XmlElement(name = "MoistureLoad", required = true)
    public MoistureLoadType getMoistureLoad() {
        return moistureLoad;
    }

    public void setMoistureLoad(MoistureLoadType value) {
        MoistureLoadType oldValue = this.moistureLoad;
        this.moistureLoad = value;
        support.firePropertyChange("moistureLoad", oldValue, value);
    }

    // Not null after copy construction, but null on a no-arg instance until it is set.
    @XmlElement(name = "EN15026MoistureLoad", required = true)
    public MoistureLoadType getEn15026MoistureLoad() {
        return en15026MoistureLoad;
    }

    public void setEn15026MoistureLoad(MoistureLoadType value) {
        MoistureLoadType oldValue = this.en15026MoistureLoad;
        this.en15026MoistureLoad = value;
        support.firePropertyChange("en15026MoistureLoad", oldValue, value);
    }

    @XmlElement(name = "UserDefined")
    @Nullable
    public UserDefinedType getUserDefined() {
        return userDefined;
    }

    // Null is accepted, and the event then reports the old value as replaced by null.
    public void setUserDefined(UserDefinedType value) {
        UserDefinedType oldValue = this.userDefined;
        this.userDefined = value;
        support.firePropertyChange("userDefined", oldValue, value);
    }

    // The property accessors return the live objects behind the getters so callers can bind to
    // them. Changes made through these objects update the getters but bypass support, so no
    // PropertyChangeEvent fires, even for the boolean, String and date properties.
    public IntegerProperty climateTypeIDProperty() {
        return climateTypeID;
    }

    public BooleanProperty useClimateFileLinkProperty() {
        return useClimateFileLink;
    }

    public IntegerProperty climateSelectTypeIDProperty() {
        return climateSelectTypeID;
    }

    public IntegerProperty climateFileIDProperty() {
        return climateFileID;
    }

    public StringProperty climateFileNameProperty() {
        return climateFileName;
    }

    public IntegerProperty kliClimateSideIDProperty() {
        return kliClimateSideID;
    }

    public BooleanProperty wetUseWestRadiationProperty() {
        return wetUseWestRadiation;
    }

    public BooleanProperty wetUseDrivingRainProperty() {
        return wetUseDrivingRain;
    }

    public IntegerProperty mapXProperty() {
        return mapX;
    }

    public IntegerProperty mapYProperty() {
        return mapY;
    }

    public StringProperty mapZoomProperty() {
        return mapZoom;
    }

    public IntegerProperty wtaMoistureLoadIDProperty() {
        return wtaMoistureLoadID;
    }

    public BooleanProperty wtaIsTempConstantProperty() {
        return wtaIsTempConstant;
    }

    public Property<LocalDate> wtaTempMaxDateProperty() {
        return wtaTempMaxDate;
    }

    public BooleanProperty wtaIsRHConstantProperty() {
        return wtaIsRHConstant;
    }

    public Property<LocalDate> wtaRhMaxDateProperty() {
        return wtaRhMaxDate;
    }

    public IntegerProperty en13788MoistureLoadIDProperty() {
        return en13788MoistureLoadID;
    }

    public IntegerProperty en15026MoistureLoadIDProperty() {
        return en15026MoistureLoadID;
    }

    public IntegerProperty wetTempIDProperty() {
        return wetTempID;
    }

    public BooleanProperty wetIsRHAdjustedProperty() {
        return wetIsRHAdjusted;
    }

    public IntegerProperty ash160ACSystemIDProperty() {
        return ash160ACSystemID;
    }

    public IntegerProperty ash160BedroomCountProperty() {
        return ash160BedroomCount;
    }

    public BooleanProperty ash160HasJettedTubProperty() {
        return ash160HasJettedTub;
    }

    public BooleanProperty ash160IsUserDefMoisRateProperty() {
        return ash160IsUserDefMoisRate;
    }

    public IntegerProperty ash160ConstructionIDProperty() {
        return ash160ConstructionID;
    }

    public BooleanProperty nightTimeRadiationCoolingProperty() {
        return nightTimeRadiationCooling;
    }

    // Listeners added here receive only events from setters that call firePropertyChange, and run
    // on the thread that made the call.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    // The name must exactly match the string a setter fires, for example wtaRhMaxDate, not the
    // getter or XML element name.
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    // Removal needs the same name used at registration. A listener added without a name is not
    // removed by this overload.
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }
}
