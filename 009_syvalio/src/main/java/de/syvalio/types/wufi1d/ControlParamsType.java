package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.IControlParams;
import de.syvalio.api.interfaces.IExtendedNumericalSettings;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * A representation of the ControlParams tag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ControlParamsType", propOrder = {"doOutputCourses", "doOutputProfiles", "doOutputFilm", "numericalSettings", "timeProfiles", "durationUnit"})
public class ControlParamsType implements Serializable, IControlParams {

    private static final long serialVersionUID = 1L;

    // Excluded from XML binding. With the false flag, events are delivered on the calling thread.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    @XmlElement(name = "DoOutputCourses", required = true)
    protected Boolean doOutputCourses;
    @XmlElement(name = "DoOutputProfiles", required = true)
    protected Boolean doOutputProfiles;
    @XmlElement(name = "DoOutputFilm", required = true)
    protected Boolean doOutputFilm;
    @XmlElement(name = "NumericalSettings", required = true)
    protected NumericalSettingsType<ScalarType> numericalSettings;
    @XmlElement(name = "TimeProfiles", required = true)
    protected TimeProfilesType timeProfiles;
    // Nillable, so the element may appear with a nil marker and bind to null; the getter and
    // setter accept null.
    @XmlElement(name = "DurationUnit", required = true, nillable = true)
    protected Integer durationUnit;

    public ControlParamsType() {
    }

    // Nested settings and time profiles are rebuilt through their copy constructors, and a null
    // nested part stays null. Boolean and Integer values are immutable and shared. Listeners are
    // not copied.
    public ControlParamsType(ControlParamsType that) {
        this.doOutputCourses = that.doOutputCourses;
        this.doOutputProfiles = that.doOutputProfiles;
        this.doOutputFilm = that.doOutputFilm;
        this.numericalSettings = that.numericalSettings == null ? null : new NumericalSettingsType<>(that.numericalSettings);
        this.timeProfiles = that.timeProfiles == null ? null : new TimeProfilesType(that.timeProfiles);
        this.durationUnit = that.durationUnit;
    }

    /**
     * Gets the value of the doOutputCourses property.
     */
    @Override
    public boolean getDoOutputCourses() {
        // The primitive return type unboxes the field, so calling this on a default-constructed
        // instance before the field is set throws. The same applies to the other two output flags.
        return doOutputCourses;
    }

    /**
     * Sets the value of the doOutputCourses property.
     */
    @Override
    public void setDoOutputCourses(boolean value) {
        // The old value stays boxed, so it may be null before the field is first set.
        // Equal old and new values fire no event.
        Boolean oldValue = this.doOutputCourses;
        this.doOutputCourses = value;
        support.firePropertyChange("doOutputCourses", oldValue, Boolean.valueOf(value));
    }

    /**
     * Gets the value of the doOutputProfiles property.
     */
    @Override
    public boolean getDoOutputProfiles() {
        return doOutputProfiles;
    }

    /**
     * Sets the value of the doOutputProfiles property.
     */
    @Override
    public void setDoOutputProfiles(boolean value) {
        Boolean oldValue = this.doOutputProfiles;
        this.doOutputProfiles = value;
        support.firePropertyChange("doOutputProfiles", oldValue, Boolean.valueOf(value));
    }

    /**
     * Gets the value of the doOutputFilm property.
     */
    @Override
    public boolean getDoOutputFilm() {
        return doOutputFilm;
    }

    /**
     * Sets the value of the doOutputFilm property.
     */
    @Override
    public void setDoOutputFilm(boolean value) {
        Boolean oldValue = this.doOutputFilm;
        this.doOutputFilm = value;
        support.firePropertyChange("doOutputFilm", oldValue, Boolean.valueOf(value));
    }

    /**
     * Gets the value of the numericalSettings property.
     *
     * @return possible object is
     * {@link NumericalSettingsType }
     */
    public NumericalSettingsType<ScalarType> getNumericalSettings() {
        return numericalSettings;
    }

    @Override
    public IExtendedNumericalSettings getINumericalSettings() {
        // Returns the same object as getNumericalSettings, typed by the interface; changes through
        // it affect this instance.
        return this.numericalSettings;
    }

    /**
     * Sets the value of the numericalSettings property.
     *
     * @param value allowed object is
     *              {@link NumericalSettingsType }
     */
    public void setNumericalSettings(NumericalSettingsType<ScalarType> value) {
        NumericalSettingsType<ScalarType> oldValue = this.numericalSettings;
        this.numericalSettings = value;
        support.firePropertyChange("numericalSettings", oldValue, value);
    }

    /**
     * Gets the value of the timeProfiles property.
     *
     * @return possible object is
     * {@link TimeProfilesType }
     */
    public TimeProfilesType getTimeProfiles() {
        return timeProfiles;
    }

    @Override
    public List<Instant> getTimeProfilesList() {
        // A new list is built on each call, in profile order. timeProfiles must be non-null.
        return this.timeProfiles.getTimeProfile().stream().map(TimeProfileType::toInstant).collect(Collectors.toList());
    }

    /**
     * Sets the value of the timeProfiles property.
     *
     * @param value allowed object is
     *              {@link TimeProfilesType }
     */
    public void setTimeProfiles(TimeProfilesType value) {
        TimeProfilesType oldValue = this.timeProfiles;
        this.timeProfiles = value;
        support.firePropertyChange("timeProfiles", oldValue, value);
    }

    /**
     * Gets the value of the durationUnit property.
     *
     * @return possible object is
     * {@link Integer }
     * {@code null}
     */
    public Integer getDurationUnit() {
        return durationUnit;
    }

    /**
     * Sets the value of the durationUnit property.
     *
     * @param value allowed object is
     *              {@link Integer }
     *              {@code null}
     */
    public void setDurationUnit(Integer value) {
        Integer oldValue = this.durationUnit;
        this.durationUnit = value;
        support.firePropertyChange("durationUnit", oldValue, value);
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
