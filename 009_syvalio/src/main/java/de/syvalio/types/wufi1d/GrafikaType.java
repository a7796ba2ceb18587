/*
 * Binds an ordered set of XML child elements to fields through JAXB field access and exposes them
 * as bean properties. JAXB reads and writes the fields directly, so unmarshalling fills them
 * without calling any setter and fires no events. The setters for String, Boolean, date and
 * nested-object properties notify listeners held by the instance's change-support object, while
 * the numeric setters only assign. The copy constructor builds a new instance whose nested objects
 * come from their own copy constructors and whose listener list starts empty.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.adapters.LocalDateTimeAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.time.LocalDateTime;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>Java class for GrafikaType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GrafikaType", propOrder = {
		"elementCountCourses",
		"elementCountProfiles",
		"stampByteCountCourses",
		"stampByteCountProfiles",
		"blockCountCourses",
		"xMaxCourses",
		"xStepCourses",
		"coursesUnitID",
		"isAutoScaleCourses",
		"xMaxProfiles",
		"xStepProfiles",
		"isAutoScaleProfiles",
		"hourInClimateFile",
		"startDateCalc",
		"endDateCalc",
		"computingDateStamp",
		"coursesCurves",
		"profilesCurves",
		"coursesPictures",
		"profilesPictures",
		"pages",
		"pagesUser",
		"ausgabeASCII"
}) public class GrafikaType implements Serializable {
	private static final long serialVersionUID = 1L;

	// @XmlTransient keeps this out of the XML. The false flag makes listeners run on the thread
	// that calls the setter instead of being handed to the Swing event thread. Each instance
	// creates its own, so a copy never shares listeners with its source.
	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	// The counts and the unit ID are primitives without required = true, so an element missing
	// from the XML leaves them at 0. None of their setters fires a change event.
	@XmlElement(name = "ElementCountCourses")
	protected short elementCountCourses;
	@XmlElement(name = "ElementCountProfiles")
	protected int elementCountProfiles;
	@XmlElement(name = "StampByteCountCourses")
	protected int stampByteCountCourses;
	@XmlElement(name = "StampByteCountProfiles")
	protected int stampByteCountProfiles;
	@XmlElement(name = "BlockCountCourses")
	protected short blockCountCourses;
	// Kept as text, so nothing here parses or range-checks it. Listeners registered for
	// "xMaxCourses", the field name rather than the element name "XMaxCourses", receive the raw
	// String values.
	@XmlElement(name = "XMaxCourses", required = true)
	protected String xMaxCourses;
	@XmlElement(name = "XStepCourses", required = true)
	protected String xStepCourses;
	@XmlElement(name = "CoursesUnitID")
	protected int coursesUnitID;
	// A Boolean wrapper, so it can be null when unset. Unboxing a null result of
	// getIsAutoScaleCourses throws NullPointerException.
	@XmlElement(name = "IsAutoScaleCourses", required = true)
	protected Boolean isAutoScaleCourses;
	@XmlElement(name = "XMaxProfiles", required = true)
	protected String xMaxProfiles;
	@XmlElement(name = "XStepProfiles", required = true)
	protected String xStepProfiles;
	@XmlElement(name = "IsAutoScaleProfiles", required = true)
	protected Boolean isAutoScaleProfiles;
	@XmlElement(name = "HourInClimateFile")
	protected int hourInClimateFile;
	// Converted to and from XML text by LocalDateTimeAdapter instead of JAXB's default handling;
	// the same applies to the two dates below.
	@XmlElement(name = "StartDateCalc", required = true)
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	protected LocalDateTime startDateCalc;
	@XmlElement(name = "EndDateCalc", required = true)
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	protected LocalDateTime endDateCalc;
	@XmlElement(name = "ComputingDateStamp", required = true)
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
	protected LocalDateTime computingDateStamp;
	// The setters for these nested objects store the given reference as is, so later changes made
	// inside that object fire no event from this class.
	@XmlElement(name = "CoursesCurves", required = true)
	protected CoursesCurvesType coursesCurves;
	@XmlElement(name = "ProfilesCurves", required = true)
	protected ProfilesCurvesType profilesCurves;
	@XmlElement(name = "CoursesPictures", required = true)
	protected CoursesPicturesType coursesPictures;
	@XmlElement(name = "ProfilesPictures", required = true)
	protected ProfilesPicturesType profilesPictures;
	@XmlElement(name = "Pages", required = true)
	protected PagesType pages;
	@XmlElement(name = "Pages_User", required = true)
	protected PagesUserType pagesUser;
	@XmlElement(name = "AusgabeASCII", required = true)
	protected AusgabeASCIIType ausgabeASCII;

	// JAXB needs a no-argument constructor. All reference fields start null and the numeric ones
	// start at 0.
	public GrafikaType() {}

	// Throws NullPointerException when data is null, because the first line reads its field.
	// String, Boolean and LocalDateTime are immutable, so copying their references keeps the copy
	// independent.
	public GrafikaType(GrafikaType data) {
		this.elementCountCourses = data.elementCountCourses;
		this.elementCountProfiles = data.elementCountProfiles;
		this.stampByteCountCourses = data.stampByteCountCourses;
		this.stampByteCountProfiles = data.stampByteCountProfiles;
		this.blockCountCourses = data.blockCountCourses;
		this.xMaxCourses = data.xMaxCourses;
		this.xStepCourses = data.xStepCourses;
		this.coursesUnitID = data.coursesUnitID;
		this.isAutoScaleCourses = data.isAutoScaleCourses;
		this.xMaxProfiles = data.xMaxProfiles;
		this.xStepProfiles = data.xStepProfiles;
		this.isAutoScaleProfiles = data.isAutoScaleProfiles;
		this.hourInClimateFile = data.hourInClimateFile;
		this.startDateCalc = data.startDateCalc;
		this.endDateCalc = data.endDateCalc;
		this.computingDateStamp = data.computingDateStamp;
		// Each nested object goes through its own type's copy constructor, so the copy holds
		// different nested instances than data. What a null nested value does depends on that
		// constructor.
		this.coursesCurves = new CoursesCurvesType(data.coursesCurves);
		this.profilesCurves = new ProfilesCurvesType(data.profilesCurves);
		this.coursesPictures = new CoursesPicturesType(data.coursesPictures);
		this.profilesPictures = new ProfilesPicturesType(data.profilesPictures);
		this.pages = new PagesType(data.pages);
		this.pagesUser = new PagesUserType(data.pagesUser);
		this.ausgabeASCII = new AusgabeASCIIType(data.ausgabeASCII);
	}

	public short getElementCountCourses() {
		return elementCountCourses;
	}

	// Plain assignment with no event, so listeners on this bean never see count changes made here.
	public void setElementCountCourses(short value) {
		this.elementCountCourses = value;
	}

	public int getElementCountProfiles() {
		return elementCountProfiles;
	}

	public void setElementCountProfiles(int value) {
		this.elementCountProfiles = value;
	}

	public int getStampByteCountCourses() {
		return stampByteCountCourses;
	}

	public void setStampByteCountCourses(int value) {
		this.stampByteCountCourses = value;
	}

	public int getStampByteCountProfiles() {
		return stampByteCountProfiles;
	}

	public void setStampByteCountProfiles(int value) {
		this.stampByteCountProfiles = value;
	}

	public short getBlockCountCourses() {
		return blockCountCourses;
	}

	public void setBlockCountCourses(short value) {
		this.blockCountCourses = value;
	}

	public String getXMaxCourses() {
		return xMaxCourses;
	}

	public void setXMaxCourses(String value) {
		// oldValue is captured before the assignment so the event can carry both values.
		// PropertyChangeSupport skips the event when old and new are equal and non-null: setting
		// "5" over "5" notifies nobody, while "5" over null or null over null does fire.
		String oldValue = this.xMaxCourses;
		this.xMaxCourses = value;
		this.support.firePropertyChange("xMaxCourses", oldValue, this.xMaxCourses);
	}

	public String getXStepCourses() {
		return xStepCourses;
	}

	public void setXStepCourses(String value) {
		String oldValue = this.xStepCourses;
		this.xStepCourses = value;
		this.support.firePropertyChange("xStepCourses", oldValue, this.xStepCourses);
	}

	public int getCoursesUnitID() {
		return coursesUnitID;
	}

	public void setCoursesUnitID(int value) {
		this.coursesUnitID = value;
	}

	public Boolean getIsAutoScaleCourses() {
		return isAutoScaleCourses;
	}

	// If Boolean.TRUE is already stored, setIsAutoScaleCourses(true) fires nothing. Changing the
	// value to null fires an event whose new value is null.
	public void setIsAutoScaleCourses(Boolean value) {
		Boolean oldValue = this.isAutoScaleCourses;
		this.isAutoScaleCourses = value;
		this.support.firePropertyChange("isAutoScaleCourses", oldValue, this.isAutoScaleCourses);
	}

	public String getXMaxProfiles() {
		return xMaxProfiles;
	}

	public void setXMaxProfiles(String value) {
		String oldValue = this.xMaxProfiles;
		this.xMaxProfiles = value;
		this.support.firePropertyChange("xMaxProfiles", oldValue, this.xMaxProfiles);
	}

	public String getXStepProfiles() {
		return xStepProfiles;
	}

	public void setXStepProfiles(String value) {
		String oldValue = this.xStepProfiles;
		this.xStepProfiles = value;
		this.support.firePropertyChange("xStepProfiles", oldValue, this.xStepProfiles);
	}

	public Boolean getIsAutoScaleProfiles() {
		return isAutoScaleProfiles;
	}

	// Fires under "isAutoScaleProfiles", the same name as the field. A listener added for that
	// name only hears about this property, not its courses counterpart.
	public void setIsAutoScaleProfiles(Boolean value) {
		Boolean oldValue = this.isAutoScaleProfiles;
		this.isAutoScaleProfiles = value;
		this.support.firePropertyChange("isAutoScaleProfiles", oldValue, this.isAutoScaleProfiles);
	}

	public int getHourInClimateFile() {
		return hourInClimateFile;
	}

	public void setHourInClimateFile(int value) {
		this.hourInClimateFile = value;
	}

	public LocalDateTime getStartDateCalc() {
		return startDateCalc;
	}

	// LocalDateTime equality compares the full date and time, so setting an equal value again
	// fires no event even if it is a different object.
	public void setStartDateCalc(LocalDateTime value) {
		LocalDateTime oldValue = this.startDateCalc;
		this.startDateCalc = value;
		this.support.firePropertyChange("startDateCalc", oldValue, this.startDateCalc);
	}

	public LocalDateTime getEndDateCalc() {
		return endDateCalc;
	}

	public void setEndDateCalc(LocalDateTime value) {
		LocalDateTime oldValue = this.endDateCalc;
		this.endDateCalc = value;
		this.support.firePropertyChange("endDateCalc", oldValue, this.endDateCalc);
	}

	public LocalDateTime getComputingDateStamp() {
		return computingDateStamp;
	}

	public void setComputingDateStamp(LocalDateTime value) {
		LocalDateTime oldValue = this.computingDateStamp;
		this.computingDateStamp = value;
		this.support.firePropertyChange("computingDateStamp", oldValue, this.computingDateStamp);
	}

	public CoursesCurvesType getCoursesCurves() {
		return coursesCurves;
	}

	// Replacing the nested object fires unless the new one equals the old. Whether two different
	// instances count as equal depends on that type's equals.
	public void setCoursesCurves(CoursesCurvesType value) {
		CoursesCurvesType oldValue = this.coursesCurves;
		this.coursesCurves = value;
		this.support.firePropertyChange("coursesCurves", oldValue, this.coursesCurves);
	}

	public ProfilesCurvesType getProfilesCurves() {
		return profilesCurves;
	}

	public void setProfilesCurves(ProfilesCurvesType value) {
		ProfilesCurvesType oldValue = this.profilesCurves;
		this.profilesCurves = value;
		this.support.firePropertyChange("profilesCurves", oldValue, this.profilesCurves);
	}

	public CoursesPicturesType getCoursesPictures() {
		return coursesPictures;
	}

	public void setCoursesPictures(CoursesPicturesType value) {
		CoursesPicturesType oldValue = this.coursesPictures;
		this.coursesPictures = value;
		this.support.firePropertyChange("coursesPictures", oldValue, this.coursesPictures);
	}

	public ProfilesPicturesType getProfilesPictures() {
		return profilesPictures;
	}

	public void setProfilesPictures(ProfilesPicturesType value) {
		ProfilesPicturesType oldValue = this.profilesPictures;
		this.profilesPictures = value;
		this.support.firePropertyChange("profilesPictures", oldValue, this.profilesPictures);
	}

	public PagesType getPages() {
		return pages;
	}

	public void setPages(PagesType value) {
		PagesType oldValue = this.pages;
		this.pages = value;
		this.support.firePropertyChange("pages", oldValue, this.pages);
	}

	public PagesUserType getPagesUser() {
		return pagesUser;
	}

	public void setPagesUser(PagesUserType value) {
		PagesUserType oldValue = this.pagesUser;
		this.pagesUser = value;
		this.support.firePropertyChange("pagesUser", oldValue, this.pagesUser);
	}

	public AusgabeASCIIType getAusgabeASCII() {
		return ausgabeASCII;
	}

	public void setAusgabeASCII(AusgabeASCIIType value) {
		AusgabeASCIIType oldValue = this.ausgabeASCII;
		this.ausgabeASCII = value;
		this.support.firePropertyChange("ausgabeASCII", oldValue, this.ausgabeASCII);
	}

	// Registers for every property this bean fires. Adding the same listener twice makes it run
	// twice per event.
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	// Registers only for events whose name matches property exactly. The name must be the field
	// name used by the setters, e.g. "pages" or "pagesUser", not the XML element name
	// "Pages_User".
	public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
		support.addPropertyChangeListener(property, listener);
	}

	// Removes only a registration made with the same property name. It does not undo an earlier
	// addPropertyChangeListener(listener) made without a name.
	public void removePropertyChangeListener(String property, PropertyChangeListener listener) {
		support.removePropertyChangeListener(property, listener);
	}

	// Removes one general registration. Listeners added for a named property stay registered, so
	// each kind must be removed with its matching overload.
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}
}
