package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;

/**
 * <p>Java class for DataType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Item" type="{}ClimateDataType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(
        name = "DataType",
        propOrder = {
                "item"
        }
)
public class DataType {
    // The property wraps one observable list for the object's whole lifetime. Content is replaced
    // with setAll rather than by swapping the list, so bound listeners stay attached.
    private final ListProperty<ClimateDataType> itemProperty = new SimpleListProperty<>(FXCollections.observableArrayList());

    public DataType() {
        super();
    }

    public DataType(DataType type) {
        // Each item is rebuilt through the ClimateDataType copy constructor. A null source fails
        // at once with the given message.
        final List<ClimateDataType> copy = Objects.requireNonNull(type, "data type must be non null").itemProperty.getValue().stream().map(ClimateDataType::new).collect(Collectors.toList());
        this.itemProperty.setAll(copy);
    }

    public ListProperty<ClimateDataType> observableItems() {
        return this.itemProperty;
    }

    /**
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getItem().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ClimateDataType }
     */
    @XmlElement( name = "Item", required = true )
    public List<ClimateDataType> getItem() {
        // Edits made through the returned list also reach the property's change listeners.
        return this.itemProperty.getValue();
    }

    @SuppressWarnings("unused")
    private void setItem(List<ClimateDataType> list) {
        this.itemProperty.setAll(list);
    }

    @Override
    public boolean equals(Object o) {
        final boolean ret;
        if (o instanceof DataType type) {
            // Compares item lists in order, so [a, b] and [b, a] are not equal. Any DataType
            // subclass with equal items also counts as equal.
            ret = Objects.equals(this.getItem(), type.getItem());
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Derived from the same list that equals compares, so equal objects get equal hashes.
        return Objects.hashCode(this.getItem());
    }
}
