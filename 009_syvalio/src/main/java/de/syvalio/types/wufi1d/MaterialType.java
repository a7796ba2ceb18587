/*
 * Binds one material: descriptive text, thickness, color, database and product metadata, a lock
 * flag, its scalars and its functions, with version and dbID as attributes. Field access means
 * JAXB reads and writes the fields directly, so unmarshalled values fire no events; afterwards,
 * setters report changes to listeners through support. The copy constructor and of both produce a
 * material whose scalars are supplied by the caller. This lets the scalar type parameter change
 * during a copy, as it does when LayersType copies layers.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.HasScalars;
import de.syvalio.types.adapters.DoubleNumberAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>
 * Java class for MaterialType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaterialType", propOrder = {
        "name",
        "info",
        "thickness",
        "color",
        "func6ReadOnlyIndex",
        "isProduct",
        "manufacturerID",
        "productWebLink",
        "dateDB",
        "updateDB",
        "isLocked",
        "scalars",
        "functions"
})
public class MaterialType<ST extends ScalarType>
        implements Serializable, HasScalars<ST>
{

    private static final long serialVersionUID = 1L;

    // Events go out on the caller's thread because notifyOnEDT is false; the field is transient,
    // so JAXB leaves it out of the XML.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Info", required = true)
    protected String info;
    @XmlElement(name = "Color", required = true)
    protected String color;
    // Converted to and from its XML text through DoubleNumberAdapter. In the XML it comes before
    // Color, as propOrder sets, even though the field is declared after color.
    @XmlElement(name = "Thickness", required = true)
    @XmlJavaTypeAdapter(DoubleNumberAdapter.class)
    protected Double thickness;
    // Primitive int, so a missing element leaves 0 and the value can never be null; the same holds
    // for manufacturerID.
    @XmlElement(name = "Func6ReadOnlyIndex")
    protected int func6ReadOnlyIndex;
    @XmlElement(name = "IsProduct", required = true)
    protected Boolean isProduct;
    @XmlElement(name = "ManufacturerID")
    protected int manufacturerID;
    @XmlElement(name = "ProductWebLink", required = true)
    protected String productWebLink;
    @XmlElement(name = "DateDB", required = true)
    protected String dateDB;
    @XmlElement(name = "UpdateDB", required = true)
    protected String updateDB;
    @XmlElement(name = "IsLocked", required = true)
    protected Boolean isLocked;
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<ST> scalars;
    @XmlElement(name = "Functions", required = true)
    protected FunctionsType functions;
    // version and dbID are XML attributes rather than elements, which is why neither appears in
    // propOrder.
    @XmlAttribute
    protected Integer version;
    @XmlAttribute
    protected Integer dbID;

    // Takes MaterialType<?>, so a material of any scalar type can be copied into one of type ST.
    // The caller supplies the new scalars, which are stored as given. Every other field is an
    // immutable value or a primitive and is copied directly, except functions. The new object
    // starts with no listeners, since support is created per instance.
    public MaterialType(MaterialType<?> other, ScalarsType<ST> scalars)
    {
        color = other.color;
        dateDB = other.dateDB;
        dbID = other.dbID;
        thickness = other.thickness;
        func6ReadOnlyIndex = other.func6ReadOnlyIndex;
        info = other.info;
        isLocked = other.isLocked;
        isProduct = other.isProduct;
        manufacturerID = other.manufacturerID;
        name = other.name;
        productWebLink = other.productWebLink;
        updateDB = other.updateDB;
        version = other.version;
        // A new FunctionsType is built from other's, so the two materials do not hold the same
        // functions object.
        functions = new FunctionsType(other.functions);
        this.scalars = scalars;
    }

    public MaterialType() {}

    // When other is null, the result is a default material holding only the given scalars; the
    // field is assigned directly, which fires nothing. The raw local type lets both branches
    // assign result before the single unchecked cast to MaterialType<ST>.
    @SuppressWarnings("unchecked")
    public static <ST extends ScalarType> MaterialType<ST> of(MaterialType<?> other, ScalarsType<ST> scalars)
    {
        MaterialType result;
        if (other == null)
        {
            result = new MaterialType<>();

            result.scalars = scalars;
        }
        else
            result = new MaterialType<>(other, scalars);
        return (MaterialType<ST>) result;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String newValue)
    {
        final String oldValue = name;
        name = newValue;
        support.firePropertyChange("name", oldValue, newValue);
    }

    /**
     * Gets the value of the info property.
     */
    public String getInfo()
    {
        return info;
    }

    public void setInfo(String newValue)
    {
        final String oldValue = info;
        info = newValue;
        support.firePropertyChange("info", oldValue, newValue);
    }

    /**
     * Gets the value of the thickness property.
     */
    public Double getThickness()
    {
        return thickness;
    }

    // Fires a property change event, like most setters here, so listeners learn of thickness
    // changes.
    public void setThickness(Double newValue)
    {
        final Double oldValue = thickness;
        thickness = newValue;
        support.firePropertyChange("thickness", oldValue, newValue);
    }

    /**
     * Gets the value of the color property.
     */
    public String getColor()
    {
        return color;
    }

    public void setColor(String newValue)
    {
        final String oldValue = color;
        color = newValue;
        support.firePropertyChange("color", oldValue, newValue);
    }

    /**
     * Gets the value of the func6ReadOnlyIndex property.
     */
    public int getFunc6ReadOnlyIndex()
    {
        return func6ReadOnlyIndex;
    }

    // Unlike most setters here, this one fires no property change, so listeners never learn of a
    // new index; setManufacturerID behaves the same way.
    public void setFunc6ReadOnlyIndex(int newValue)
    {
        func6ReadOnlyIndex = newValue;
    }

    /**
     * Gets the value of the isProduct property.
     */
    public Boolean getIsProduct()
    {
        return isProduct;
    }

    public void setIsProduct(Boolean newValue)
    {
        final Boolean oldValue = isProduct;
        isProduct = newValue;
        support.firePropertyChange("isProduct", oldValue, newValue);
    }

    /**
     * Gets the value of the manufacturerID property.
     */
    public int getManufacturerID()
    {
        return manufacturerID;
    }

    public void setManufacturerID(int newValue)
    {
        manufacturerID = newValue;
    }

    /**
     * Gets the value of the productWebLink property.
     */
    public String getProductWebLink()
    {
        return productWebLink;
    }

    public void setProductWebLink(String newValue)
    {
        final String oldValue = productWebLink;
        productWebLink = newValue;
        support.firePropertyChange("productWebLink", oldValue, newValue);
    }

    /**
     * Gets the value of the dateDB property.
     */
    public String getDateDB()
    {
        return dateDB;
    }

    public void setDateDB(String newValue)
    {
        final String oldValue = dateDB;
        dateDB = newValue;
        support.firePropertyChange("dateDB", oldValue, newValue);
    }

    /**
     * Gets the value of the updateDB property.
     */
    public String getUpdateDB()
    {
        return updateDB;
    }

    public void setUpdateDB(String newValue)
    {
        final String oldValue = updateDB;
        updateDB = newValue;
        support.firePropertyChange("updateDB", oldValue, newValue);
    }

    /**
     * Gets the value of the isLocked property.
     */
    public Boolean getIsLocked()
    {
        return isLocked;
    }

    // firePropertyChange compares Boolean values with equals, so setIsLocked(true) while isLocked
    // is already TRUE sends nothing, whereas changing null to false sends an event.
    public void setIsLocked(Boolean newValue)
    {
        final Boolean oldValue = isLocked;
        isLocked = newValue;
        support.firePropertyChange("isLocked", oldValue, newValue);
    }

    /**
     * Gets the value of the scalars property.
     */
    @Override
    public ScalarsType<ST> getScalars()
    {
        return scalars;
    }

    // A single event reports the swapped ScalarsType reference; changes made inside the
    // ScalarsType go through no setter of this material.
    public void setScalars(ScalarsType<ST> newValue)
    {
        final ScalarsType<ST> oldValue = scalars;
        scalars = newValue;
        support.firePropertyChange("scalars", oldValue, newValue);
    }

    /**
     * Gets the value of the functions property.
     */
    public FunctionsType getFunctions()
    {
        // Returns the held object itself, so edits made through it fire nothing on this material.
        return functions;
    }

    public void setFunctions(FunctionsType newValue)
    {
        final FunctionsType oldValue = functions;
        functions = newValue;
        support.firePropertyChange("functions", oldValue, newValue);
    }

    /**
     * Gets the value of the version property.
     */
    public Integer getVersion()
    {
        return version;
    }

    public void setVersion(Integer newValue)
    {
        final Integer oldValue = version;
        version = newValue;
        support.firePropertyChange("version", oldValue, newValue);
    }

    /**
     * Gets the value of the dbID property.
     */
    public Integer getDbID()
    {
        return dbID;
    }

    public void setDbID(Integer newValue)
    {
        final Integer oldValue = dbID;
        dbID = newValue;
        support.firePropertyChange("dbID", oldValue, newValue);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        support.addPropertyChangeListener(listener);
    }

    // A listener added for one property name, such as "thickness", receives only events fired
    // under that name; the names used are the field names passed to firePropertyChange.
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
    {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        support.removePropertyChangeListener(listener);
    }
}
