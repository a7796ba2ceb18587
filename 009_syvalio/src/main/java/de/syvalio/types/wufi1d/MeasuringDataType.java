/*
 * Holds one measuring-data record for XML binding: the names of a courses file, a profiles file
 * and a binary file, a date stamp, int positions, byte counts and row counts, two curve groups,
 * and three sorted sets of integer indexes. Because access is by field, unmarshalling writes the
 * fields directly and fires no events. The setters for the strings and curve groups report each
 * change to listeners registered through the add and remove methods, while the int and set setters
 * stay silent. The copy constructor builds a record whose sets and curve groups are not shared
 * with the source.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * The propOrder list fixes the order of child elements on output and must name every bound field,
 * so adding or renaming a bound field means updating it here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MeasuringDataType", propOrder = { "coursesFileName", "profilesFileName", "binFileName", "dateStamp",
        "coursesPosition", "profilePosition", "coursesByteCount", "profilesByteCount", "coursesRowCount",
        "profilesRowCount", "coursesCurves", "profilesCurves", "coursesTotalWaterContent", "profilesTemperature",
        "profilesWaterContent" })
public class MeasuringDataType implements Serializable {
    private static final long serialVersionUID = 1L;

    // Marked @XmlTransient so it is not bound; created with notifyOnEDT false, so listeners run on
    // whichever thread calls a setter.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    @XmlElement(name = "CoursesFileName", required = true)
    protected String coursesFileName;
    @XmlElement(name = "ProfilesFileName", required = true)
    protected String profilesFileName;
    @XmlElement(name = "BinFileName", required = true)
    protected String binFileName;
    @XmlElement(name = "DateStamp", required = true)
    protected String dateStamp;
    // Positions and counts are primitive ints, so they are never null and a new record starts with
    // 0 for each.
    @XmlElement(name = "CoursesPosition")
    protected int coursesPosition;
    @XmlElement(name = "ProfilePosition")
    protected int profilePosition;
    @XmlElement(name = "CoursesByteCount")
    protected int coursesByteCount;
    @XmlElement(name = "ProfilesByteCount")
    protected int profilesByteCount;
    @XmlElement(name = "CoursesRowCount")
    protected int coursesRowCount;
    @XmlElement(name = "ProfilesRowCount")
    protected int profilesRowCount;
    @XmlElement(name = "CoursesCurves", required = true)
    protected CoursesCurvesType coursesCurves;
    @XmlElement(name = "ProfilesCurves", required = true)
    protected ProfilesCurvesType profilesCurves;
    // Each index set is written as a wrapper element holding one Index child per value; the
    // constructor makes them TreeSets, so adding 5, 2 and 5 writes Index 2 then Index 5.
    @XmlElementWrapper(name = "CoursesTotalWaterContent", required = true)
    @XmlElement(name = "Index")
    protected Set<Integer> coursesTotalWaterContent;
    @XmlElementWrapper(name = "ProfilesTemperature", required = true)
    @XmlElement(name = "Index")
    protected Set<Integer> profilesTemperature;
    @XmlElementWrapper(name = "ProfilesWaterContent", required = true)
    @XmlElement(name = "Index")
    protected Set<Integer> profilesWaterContent;

    // Creates the three sets up front so the set setters and the copy constructor can clear and
    // fill them without null checks; string and curve fields stay null until set.
    public MeasuringDataType() {
        this.coursesTotalWaterContent = new TreeSet<>();
        this.profilesTemperature = new TreeSet<>();
        this.profilesWaterContent = new TreeSet<>();
    }
    
    // Calls this() first so the sets exist before addAll fills them; strings and ints are copied
    // as they are, while the curve groups go through their own copy constructors.
    public MeasuringDataType(MeasuringDataType other) {
        this();
        this.coursesFileName = other.coursesFileName;
        this.profilesFileName= other.profilesFileName;
        this.binFileName = other.binFileName;
        this.dateStamp = other.dateStamp;
        this.coursesPosition = other.coursesPosition;
        this.profilePosition = other.profilePosition;
        this.coursesByteCount = other.coursesByteCount;
        this.profilesByteCount = other.profilesByteCount;
        this.coursesRowCount = other.coursesRowCount;
        this.profilesRowCount = other.profilesRowCount;
        this.coursesCurves = new CoursesCurvesType(other.coursesCurves);
        this.profilesCurves = new ProfilesCurvesType(other.profilesCurves);
        // Copying element by element keeps this record's TreeSet separate from the source, so
        // later edits to either set do not show in the other.
        this.coursesTotalWaterContent.addAll(other.coursesTotalWaterContent);
        this.profilesTemperature.addAll(other.profilesTemperature);
        this.profilesWaterContent.addAll(other.profilesWaterContent);
    }
    
    public String getCoursesFileName() {
        return coursesFileName;
    }

    public void setCoursesFileName(String value) {
        // The old value is read before assignment so the event carries both; PropertyChangeSupport
        // sends no event when old and new are equal and non-null.
        final String old = this.coursesFileName;
        this.coursesFileName = value;
        support.firePropertyChange("coursesFileName", old, this.coursesFileName);
    }

    public String getProfilesFileName() {
        return profilesFileName;
    }

    public void setProfilesFileName(String value) {
        final String old = this.profilesFileName;
        this.profilesFileName = value;
        support.firePropertyChange("profilesFileName", old, this.profilesFileName);
    }

    public String getBinFileName() {
        return binFileName;
    }

    public void setBinFileName(String value) {
        final String old = this.binFileName;
        this.binFileName = value;
        support.firePropertyChange("binFileName", old, this.binFileName);
    }

    public String getDateStamp() {
        return dateStamp;
    }

    public void setDateStamp(String value) {
        final String old = this.dateStamp;
        this.dateStamp = value;
        support.firePropertyChange("dateStamp", old, this.dateStamp);
    }

    public int getCoursesPosition() {
        return coursesPosition;
    }

    // Unlike the String and curve setters, the position, byte-count and row-count setters fire no
    // event, so listeners are not told of these changes.
    public void setCoursesPosition(int value) {
        this.coursesPosition = value;
    }

    public int getProfilePosition() {
        return profilePosition;
    }

    public void setProfilePosition(int value) {
        this.profilePosition = value;
    }

    public int getCoursesByteCount() {
        return coursesByteCount;
    }

    public void setCoursesByteCount(int value) {
        this.coursesByteCount = value;
    }

    public int getProfilesByteCount() {
        return profilesByteCount;
    }

    public void setProfilesByteCount(int value) {
        this.profilesByteCount = value;
    }

    public int getCoursesRowCount() {
        return coursesRowCount;
    }

    public void setCoursesRowCount(int value) {
        this.coursesRowCount = value;
    }

    public int getProfilesRowCount() {
        return profilesRowCount;
    }

    public void setProfilesRowCount(int value) {
        this.profilesRowCount = value;
    }

    public CoursesCurvesType getCoursesCurves() {
        return coursesCurves;
    }

    public void setCoursesCurves(CoursesCurvesType value) {
        final CoursesCurvesType old = this.coursesCurves;
        this.coursesCurves = value;
        support.firePropertyChange("coursesCurves", old, this.coursesCurves);
    }

    public ProfilesCurvesType getProfilesCurves() {
        return profilesCurves;
    }

    public void setProfilesCurves(ProfilesCurvesType value) {
        final ProfilesCurvesType old = this.profilesCurves;
        this.profilesCurves = value;
        support.firePropertyChange("profilesCurves", old, this.profilesCurves);
    }

    // Returns the live set, so callers may add or remove indexes in place; such edits fire no
    // event.
    public Set<Integer> getCoursesTotalWaterContent() {
        return coursesTotalWaterContent;
    }

    // Replaces the contents rather than the set itself, so a reference taken earlier from the
    // getter sees the new values; a null argument or a null element makes this throw
    // NullPointerException, since a TreeSet cannot compare null.
    public void setCoursesTotalWaterContent(Set<Integer> value) {
        coursesTotalWaterContent.clear();
        coursesTotalWaterContent.addAll(value);
    }

    public Set<Integer> getProfilesTemperature() {
        return profilesTemperature;
    }

    public void setProfilesTemperature(Set<Integer> value) {
        profilesTemperature.clear();
        profilesTemperature.addAll(value);
    }

    public Set<Integer> getProfilesWaterContent() {
        return profilesWaterContent;
    }

    public void setProfilesWaterContent(Set<Integer> value) {
        profilesWaterContent.clear();
        profilesWaterContent.addAll(value);
    }
    
    // A listener added here hears every property that fires; the named overload limits a listener
    // to one property such as dateStamp.
    public void addPropertyChangeListener(PropertyChangeListener p) {
        support.addPropertyChangeListener(p);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener p) {
        support.addPropertyChangeListener(propertyName, p);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener p) {
            support.removePropertyChangeListener(propertyName, p);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener p) {
        support.removePropertyChangeListener(p);
    }

}
