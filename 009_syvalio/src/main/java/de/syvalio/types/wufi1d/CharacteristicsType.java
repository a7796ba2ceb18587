/*
 * Holds a project's descriptive data: twelve text and date fields plus a set of project images.
 * Each value lives in a JavaFX property, so UI code can bind to it. Every setter also sends a
 * java.beans change event through one shared support object. JAXB maps the class to XML through
 * its annotated getters. Java serialization writes the property values by hand, because the
 * properties themselves are transient. assign and copy carry all fields from another instance,
 * through the setters and the copy constructor respectively.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.ICharacteristics;
import de.syvalio.api.interfaces.ProjectImages;
import de.syvalio.types.adapters.LocalDateTimeAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import javax.swing.event.SwingPropertyChangeSupport;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "CharacteristicsType", propOrder = {"projectName", "projectNumber", "customer", "contactPerson", "areaCode", "street", "phone", "fax", "EMail", "editor", "dateOfProject", "remarks", "projectImages"})
public class CharacteristicsType implements Serializable, ICharacteristics<ProjectImagesType> {
	private static final long serialVersionUID = 2L;

	// Shared by every setter to notify registered PropertyChangeListeners. Changes made straight
	// through a JavaFX property accessor do not pass through it, so those listeners never hear of
	// them.
	private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

	// The properties are transient because JavaFX property classes are not Serializable; their
	// values are written and read by writeObject and readObject instead.
	private transient StringProperty projectName = new SimpleStringProperty();
	private transient StringProperty projectNumber = new SimpleStringProperty();
	private transient StringProperty customer = new SimpleStringProperty();
	private transient StringProperty contactPerson = new SimpleStringProperty();
	private transient StringProperty areaCode = new SimpleStringProperty();
	private transient StringProperty street = new SimpleStringProperty();
	private transient StringProperty phone = new SimpleStringProperty();
	private transient StringProperty fax = new SimpleStringProperty();
	private transient StringProperty eMail = new SimpleStringProperty();
	private transient StringProperty editor = new SimpleStringProperty();
	private transient ObjectProperty<LocalDate> dateOfProject = new SimpleObjectProperty<>();
	private transient StringProperty remarks = new SimpleStringProperty();
	// Not transient, so default serialization writes it. It starts as an empty image set, so
	// getProjectImages is non-null on a fresh instance.
	private ProjectImagesType projectImages = new ProjectImagesType();

	public CharacteristicsType() {
		/* Default constructor for JAXB */
	}

	// After the default fields, writes the twelve property values in a fixed order, from
	// projectName to remarks. readObject must read them back in exactly this order, or values land
	// in the wrong fields and the casts can fail. Null values are written as null.
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(projectName.get());
		out.writeObject(projectNumber.get());
		out.writeObject(customer.get());
		out.writeObject(contactPerson.get());
		out.writeObject(areaCode.get());
		out.writeObject(street.get());
		out.writeObject(phone.get());
		out.writeObject(fax.get());
		out.writeObject(eMail.get());
		out.writeObject(editor.get());
		out.writeObject(dateOfProject.get());
		out.writeObject(remarks.get());
	}

	// Field initializers do not run during deserialization, so the transient properties are null
	// until they are rebuilt here. New property objects are created from the values, in the same
	// order writeObject used. Bindings or listeners on the old properties are not restored.
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		projectName = new SimpleStringProperty((String) in.readObject());
		projectNumber = new SimpleStringProperty((String) in.readObject());
		customer = new SimpleStringProperty((String) in.readObject());
		contactPerson = new SimpleStringProperty((String) in.readObject());
		areaCode = new SimpleStringProperty((String) in.readObject());
		street = new SimpleStringProperty((String) in.readObject());
		phone = new SimpleStringProperty((String) in.readObject());
		fax = new SimpleStringProperty((String) in.readObject());
		eMail = new SimpleStringProperty((String) in.readObject());
		editor = new SimpleStringProperty((String) in.readObject());
		dateOfProject = new SimpleObjectProperty<>((LocalDate) in.readObject());
		remarks = new SimpleStringProperty((String) in.readObject());
	}

	// Copies values straight into the new instance's properties, so no change events fire; the new
	// object has no listeners yet anyway. The source's images are appended to this instance's own
	// fresh image list, not assigned as the same ProjectImagesType object.
	public CharacteristicsType(CharacteristicsType characteristics) {
		this.projectName.set(characteristics.projectName.get());
		this.projectNumber.set(characteristics.projectNumber.get());
		this.customer.set(characteristics.customer.get());
		this.contactPerson.set(characteristics.contactPerson.get());
		this.areaCode.set(characteristics.areaCode.get());
		this.street.set(characteristics.street.get());
		this.phone.set(characteristics.phone.get());
		this.fax.set(characteristics.fax.get());
		this.eMail.set(characteristics.eMail.get());
		this.editor.set(characteristics.editor.get());
		this.dateOfProject.set(characteristics.dateOfProject.get());
		this.remarks.set(characteristics.remarks.get());
		this.projectImages.getImages().addAll(characteristics.getProjectImages().getImages());
	}

	// Returns the live property for binding. Writing through it skips the change support, unlike
	// setProjectName.
	public StringProperty projectNameProperty() {
		return projectName;
	}

	public StringProperty projectNumberProperty() {
		return projectNumber;
	}

	public StringProperty customerProperty() {
		return customer;
	}

	public StringProperty contactPersonProperty() {
		return contactPerson;
	}

	public StringProperty areaCodeProperty() {
		return areaCode;
	}

	public StringProperty streetProperty() {
		return street;
	}

	public StringProperty phoneProperty() {
		return phone;
	}

	public StringProperty faxProperty() {
		return fax;
	}

	public StringProperty eMailProperty() {
		return eMail;
	}

	public StringProperty editorProperty() {
		return editor;
	}

	public ObjectProperty<LocalDate> dateOfProjectProperty() {
		return dateOfProject;
	}

	public StringProperty remarksProperty() {
		return remarks;
	}

	// Serves both the ICharacteristics contract and JAXB, which emits the value as the required
	// ProjectName element.
	@Override
	@XmlElement(name = "ProjectName", required = true)
	public String getProjectName() {
		return projectName.get();
	}

	// Reads the old value before setting, so the event carries both values. PropertyChangeSupport
	// sends nothing when old and new are equal and non-null: setting "A" over "A" stays silent,
	// but null over null still fires. The other setters follow the same pattern.
	@Override
	public void setProjectName(String value) {
		final String oldValue = projectName.get();
		projectName.set(value);
		support.firePropertyChange("projectName", oldValue, value);
	}

	@Override
	@XmlElement(name = "ProjectNumber", required = true)
	public String getProjectNumber() {
		return projectNumber.get();
	}

	@Override
	public void setProjectNumber(String value) {
		final String oldValue = projectNumber.get();
		projectNumber.set(value);
		support.firePropertyChange("projectNumber", oldValue, value);
	}

	@Override
	@XmlElement(name = "Customer", required = true)
	public String getCustomer() {
		return customer.get();
	}

	@Override
	public void setCustomer(String value) {
		final String oldValue = customer.get();
		customer.set(value);
		support.firePropertyChange("customer", oldValue, value);
	}

	@Override
	@XmlElement(name = "ContactPerson", required = true)
	public String getContactPerson() {
		return contactPerson.get();
	}

	@Override
	public void setContactPerson(String value) {
		final String oldValue = contactPerson.get();
		contactPerson.set(value);
		support.firePropertyChange("contactPerson", oldValue, value);
	}

	@Override
	@XmlElement(name = "AreaCode", required = true)
	public String getAreaCode() {
		return areaCode.get();
	}

	@Override
	public void setAreaCode(String value) {
		final String oldValue = areaCode.get();
		areaCode.set(value);
		support.firePropertyChange("areaCode", oldValue, value);
	}

	@Override
	@XmlElement(name = "Street", required = true)
	public String getStreet() {
		return street.get();
	}

	@Override
	public void setStreet(String value) {
		final String oldValue = street.get();
		street.set(value);
		support.firePropertyChange("street", oldValue, value);
	}

	@Override
	@XmlElement(name = "Phone", required = true)
	public String getPhone() {
		return phone.get();
	}

	@Override
	public void setPhone(String value) {
		final String oldValue = phone.get();
		phone.set(value);
		support.firePropertyChange("phone", oldValue, value);
	}

	@Override
	@XmlElement(name = "Fax", required = true)
	public String getFax() {
		return fax.get();
	}

	@Override
	public void setFax(String value) {
		final String oldValue = fax.get();
		fax.set(value);
		support.firePropertyChange("fax", oldValue, value);
	}

	@Override
	@XmlElement(name = "EMail", required = true)
	public String getEMail() {
		return eMail.get();
	}

	// The event name is "eMail", with a lowercase e, while the XML element is "EMail"; listeners
	// registered by name must use the lowercase form.
	@Override
	public void setEMail(String value) {
		final String oldValue = eMail.get();
		eMail.set(value);
		support.firePropertyChange("eMail", oldValue, value);
	}

	@Override
	@XmlElement(name = "Editor", required = true)
	public String getEditor() {
		return editor.get();
	}

	@Override
	public void setEditor(String value) {
		final String oldValue = editor.get();
		editor.set(value);
		support.firePropertyChange("editor", oldValue, value);
	}

	// The DateOnly adapter converts the LocalDate to and from its XML text form.
	@Override
	@XmlElement(name = "DateOfProject", required = true)
	@XmlJavaTypeAdapter(LocalDateTimeAdapter.DateOnly.class)
	public LocalDate getDateOfProject() {
		return dateOfProject.get();
	}

	@Override
	public void setDateOfProject(LocalDate date) {
		final LocalDate oldDate = dateOfProject.get();
		dateOfProject.set(date);
		support.firePropertyChange("dateOfProject", oldDate, date);
	}

	@Override
	@XmlElement(name = "Remarks", required = true)
	public String getRemarks() {
		return remarks.get();
	}

	@Override
	public void setRemarks(String value) {
		final String oldValue = remarks.getValue();
		remarks.set(value);
		support.firePropertyChange("remarks", oldValue, value);
	}

	@Override
	@XmlElement(name = "ProjectImages", required = true)
	public ProjectImagesType getProjectImages() {
		return projectImages;
	}

	// Replaces the reference outright, with no copy. The event is suppressed only if the old and
	// new image objects are equal and non-null by their equals.
	@Override
	public void setProjectImages(ProjectImagesType projectImages) {
		final ProjectImagesType oldProjectImages = this.projectImages;
		this.projectImages = projectImages;
		support.firePropertyChange("projectImages", oldProjectImages, projectImages);
	}

	// Compares the values held in the properties, not the property objects, together with
	// projectImages by their equals. Listeners play no part. Null values match only null.
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CharacteristicsType that)) {
			return false;
		}
		return Objects.equals(projectName.getValue(), that.projectName.getValue()) && Objects.equals(projectNumber.getValue(), that.projectNumber.getValue()) && Objects.equals(customer.getValue(), that.customer.getValue()) && Objects.equals(contactPerson.getValue(), that.contactPerson.getValue()) && Objects.equals(areaCode.getValue(), that.areaCode.getValue()) && Objects.equals(street.getValue(), that.street.getValue()) && Objects.equals(phone.getValue(), that.phone.getValue()) && Objects.equals(fax.getValue(), that.fax.getValue()) && Objects.equals(eMail.getValue(), that.eMail.getValue()) && Objects.equals(editor.getValue(), that.editor.getValue()) && Objects.equals(dateOfProject.getValue(), that.dateOfProject.getValue()) && Objects.equals(remarks.getValue(), that.remarks.getValue()) && Objects.equals(projectImages, that.projectImages);
	}

	// Hashes the same thirteen values that equals compares, so equal instances get equal hashes.
	@Override
	public int hashCode() {
		return Objects.hash(projectName.getValue(), projectNumber.getValue(), customer.getValue(), contactPerson.getValue(), areaCode.getValue(), street.getValue(), phone.getValue(), fax.getValue(), eMail.getValue(), editor.getValue(), dateOfProject.getValue(), remarks.getValue(), projectImages);
	}

	// Listeners added here receive the events that the setters fire, for every property name.
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	// Listeners added here hear only events whose name matches exactly, such as "eMail" or
	// "dateOfProject".
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		support.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		support.removePropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	// Goes through each setter, so every field whose value changes fires its own event, in the
	// order listed. The images are taken only when the source holds a ProjectImagesType, and then
	// by the same reference; any other images type leaves this instance's images unchanged.
	@Override
	public void assign(ICharacteristics<? extends ProjectImages<?>> characteristics) {
		setProjectName(characteristics.getProjectName());
		setProjectNumber(characteristics.getProjectNumber());
		setCustomer(characteristics.getCustomer());
		setContactPerson(characteristics.getContactPerson());
		setAreaCode(characteristics.getAreaCode());
		setStreet(characteristics.getStreet());
		setPhone(characteristics.getPhone());
		setFax(characteristics.getFax());
		setEMail(characteristics.getEMail());
		setEditor(characteristics.getEditor());
		setDateOfProject(characteristics.getDateOfProject());
		setRemarks(characteristics.getRemarks());
		if (characteristics.getProjectImages() instanceof ProjectImagesType projectImagesType) {
			setProjectImages(projectImagesType);
		}
	}

	// Delegates to the copy constructor, so the copy starts with no listeners and its own image
	// list.
	@Override
	public CharacteristicsType copy() {
		return new CharacteristicsType(this);
	}
}
