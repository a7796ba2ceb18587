package de.syvalio.types.wufi1d;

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
 * <p>
 * Java class for AusgabeASCIIType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="AusgabeASCIIType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CoursesFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProfilesFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CoursesColumns" type="{}CoursesColumnsType"/>
 *         &lt;element name="ProfilesColumns" type="{}ProfilesColumnsType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AusgabeASCIIType", propOrder = { "coursesFileName", "profilesFileName", "coursesColumns", "profilesColumns" })
public class AusgabeASCIIType implements Serializable {
	// Kept at 1; Java deserialization of stored instances requires the value to match.
	private static final long serialVersionUID = 1L;

	// Marked transient for JAXB so the listener support is never marshalled. Copies get their own
	// support, so listeners are never carried over.
	@XmlTransient
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	// With field access, JAXB sets these fields directly while unmarshalling, so no change events
	// fire then.
	@XmlElement(name = "CoursesFileName", required = true)
	protected String coursesFileName;
	@XmlElement(name = "ProfilesFileName", required = true)
	protected String profilesFileName;
	@XmlElement(name = "CoursesColumns", required = true)
	protected CoursesColumnsType coursesColumns;
	@XmlElement(name = "ProfilesColumns", required = true)
	protected ProfilesColumnsType profilesColumns;

	public AusgabeASCIIType() {
		super();
	}

	// The value must be non-null. File names are shared as immutable strings, and both column
	// objects are passed to their copy constructors instead of being reused.
	public AusgabeASCIIType(final AusgabeASCIIType value) {
		super();
		coursesFileName = value.coursesFileName;
		profilesFileName = value.profilesFileName;
		coursesColumns = new CoursesColumnsType(value.coursesColumns);
		profilesColumns = new ProfilesColumnsType(value.profilesColumns);
	}

	/**
	 * Gets the value of the coursesFileName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCoursesFileName() {
		return coursesFileName;
	}

	/**
	 * Sets the value of the coursesFileName property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCoursesFileName(final String value) {
		final var oldValue = coursesFileName;
		coursesFileName = value;
		// No event fires when the old and new values are equal and non-null, so setting the same
		// name again is silent.
		support.firePropertyChange("coursesFileName", oldValue, coursesFileName);
	}

	/**
	 * Gets the value of the profilesFileName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getProfilesFileName() {
		return profilesFileName;
	}

	/**
	 * Sets the value of the profilesFileName property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setProfilesFileName(final String value) {
		final var oldValue = profilesFileName;
		profilesFileName = value;
		support.firePropertyChange("profilesFileName", oldValue, profilesFileName);
	}

	// Requires coursesColumns to be set; it is dereferenced without a check.
	public List<ColumnType> getCourses() {
		return coursesColumns.getColumns();
	}

	/**
	 * Gets the value of the coursesColumns property.
	 *
	 * @return possible object is {@link CoursesColumnsType }
	 *
	 */
	public CoursesColumnsType getCoursesColumns() {
		return coursesColumns;
	}

	/**
	 * Sets the value of the coursesColumns property.
	 *
	 * @param value allowed object is {@link CoursesColumnsType }
	 *
	 */
	public void setCoursesColumns(final CoursesColumnsType value) {
		// Setting the same column object again fires nothing. Changes made inside the column
		// object are not reported by this class.
		final var oldValue = coursesColumns;
		coursesColumns = value;
		support.firePropertyChange("coursesColumns", oldValue, coursesColumns);
	}

	// Requires profilesColumns to be set; it is dereferenced without a check.
	public List<ColumnType> getProfiles() {
		return profilesColumns.getColumns();
	}

	/**
	 * Gets the value of the profilesColumns property.
	 *
	 * @return possible object is {@link ProfilesColumnsType }
	 *
	 */
	public ProfilesColumnsType getProfilesColumns() {
		return profilesColumns;
	}

	/**
	 * Sets the value of the profilesColumns property.
	 *
	 * @param value allowed object is {@link ProfilesColumnsType }
	 *
	 */
	public void setProfilesColumns(final ProfilesColumnsType value) {
		final var oldValue = profilesColumns;
		profilesColumns = value;
		support.firePropertyChange("profilesColumns", oldValue, profilesColumns);
	}

	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	// The property name must match the field name used by a setter, for example "coursesFileName",
	// to receive its events.
	public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
		support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}
}
