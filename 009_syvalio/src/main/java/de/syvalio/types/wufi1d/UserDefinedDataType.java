/*
 * Holds every alternative for user-defined data in one object: constant, sine, time profile,
 * several profile variants, a shift and optional limits. selectedIndex records which tab was
 * active. All members are bound as fields. The copy constructor deep-copies each part, so a copy
 * can be edited without affecting the original; the setters and getters, by contrast, share
 * references.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.unit.helper.GuiUnitValue;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserDefinedData", propOrder = {
        "constant",
        "sine",
        "timeProfile",
        "outdoor",
        "en15026",
        "en13788",
        "shift",
        "lowerLimit",
        "upperLimit"
})
public class UserDefinedDataType implements Serializable {

    // Written as the selectedTabIndex attribute; it is boxed, so an unset index is null rather
    // than 0.
    @XmlAttribute(name = "selectedTabIndex", required = true)
    protected Integer selectedIndex;

    @XmlElement(name = "Constant", required = true)
    protected UserDefinedConstantType constant;

    @XmlElement(name = "Sine", required = true)
    protected UserDefinedSineType sine;

    @XmlElement(name = "TimeProfile", required = true)
    protected UserDefinedTimeProfileType timeProfile;

    @XmlElement(name = "Outdoor", required = true)
    protected UserDefinedProfileType outdoor;

    @XmlElement(name = "En15026", required = true)
    protected UserDefinedProfileType en15026;

    // Required in XML, but the copy constructor still tolerates a null shift through copy().
    @XmlElement(name = "Shift", required = true)
    protected GuiUnitValue<?> shift;

    // Nillable, so a null here can be written as an explicit nil element.
    @XmlElement(name = "En13788", nillable = true)
    protected @Nullable UserDefinedProfileType en13788;

    @XmlElement(name = "LowerLimit", nillable = true)
    protected @Nullable GuiUnitValue<?> lowerLimit;

    @XmlElement(name = "UpperLimit", nillable = true)
    protected @Nullable GuiUnitValue<?> upperLimit;

    public UserDefinedDataType() {
        super();
    }

    // The five required parts go straight into their copy constructors, so none of them may be
    // null. The shift, en13788 and the two limits are null-checked first. selectedIndex is an
    // immutable Integer, so sharing it is enough.
    public UserDefinedDataType(UserDefinedDataType other) {
        this.selectedIndex = other.selectedIndex;
        this.constant = new UserDefinedConstantType(other.constant);
        this.sine = new UserDefinedSineType(other.sine);
        this.timeProfile = new UserDefinedTimeProfileType(other.timeProfile);
        this.outdoor = new UserDefinedProfileType(other.outdoor);
        this.en15026 = new UserDefinedProfileType(other.en15026);
        this.shift = copy(other.shift);
        // A null en13788 stays null in the copy rather than becoming an empty profile.
        this.en13788 = Optional.ofNullable(other.en13788).map(UserDefinedProfileType::new).orElse(null);
        this.lowerLimit = copy(other.lowerLimit);
        this.upperLimit = copy(other.upperLimit);
    }

    /**
     * Returns a clone of the given value, or null if it is null.
     */
    @Nullable
    static GuiUnitValue<?> copy(@Nullable GuiUnitValue<?> value) {
        return value == null ? null : value.clone();
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Sets value.
     */
    public void setSelectedIndex(Integer value) {
        this.selectedIndex = value;
    }

    /**
     * Gets constant value.
     */
    public UserDefinedConstantType getConstant() {
        return constant;
    }

    /**
     * Sets value.
     */
    public void setConstant(UserDefinedConstantType value) {
        // Stores the caller's object itself, so later edits to it show up here.
        this.constant = value;
    }

    /**
     * Gets sine value.
     */
    public UserDefinedSineType getSine() {
        return sine;
    }

    /**
     * Sets value.
     */
    public void setSine(UserDefinedSineType value) {
        this.sine = value;
    }

    /**
     * Gets timeProfile value.
     */
    public UserDefinedTimeProfileType getTimeProfile() {
        return timeProfile;
    }

    /**
     * Sets value.
     */
    public void setTimeProfile(UserDefinedTimeProfileType value) {
        this.timeProfile = value;
    }

    /**
     * Gets outdoor value.
     */
    public UserDefinedProfileType getOutdoor() {
        return outdoor;
    }

    /**
     * Sets value.
     */
    public void setOutdoor(UserDefinedProfileType value) {
        this.outdoor = value;
    }

    /**
     * Gets en15026 value.
     */
    public UserDefinedProfileType getEn15026() {
        return en15026;
    }

    /**
     * Sets value.
     */
    public void setEn15026(UserDefinedProfileType value) {
        this.en15026 = value;
    }

    /**
     * Gets shift value.
     */
    public GuiUnitValue<?> getShift() {
        return shift;
    }

    /**
     * Sets value.
     */
    public void setShift(GuiUnitValue<?> value) {
        this.shift = value;
    }

    /**
     * Gets en13788 value.
     */
    public UserDefinedProfileType getEn13788() {
        // Can return null, since en13788 is optional.
        return en13788;
    }

    /**
     * Sets value.
     */
    public void setEn13788(UserDefinedProfileType value) {
        this.en13788 = value;
    }

    /**
     * Gets lowerLimit value.
     */
    public GuiUnitValue<?> getLowerLimit() {
        // Can return null when no lower limit is set.
        return lowerLimit;
    }

    /**
     * Sets value.
     */
    public void setLowerLimit(GuiUnitValue<?> value) {
        this.lowerLimit = value;
    }

    /**
     * Gets upperLimit value.
     */
    public GuiUnitValue<?> getUpperLimit() {
        // Can return null when no upper limit is set.
        return upperLimit;
    }

    /**
     * Sets value.
     */
    public void setUpperLimit(GuiUnitValue<?> value) {
        this.upperLimit = value;
    }
}
