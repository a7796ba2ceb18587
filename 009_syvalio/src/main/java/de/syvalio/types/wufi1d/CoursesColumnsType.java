package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serial;
import java.util.List;

/**
 * When exporting to multiple courses, this array enumerates the properties to be exported
 * <p>
 * <p>Java class for CoursesColumnsType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CoursesColumnsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Column" type="{}ColumnType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Count" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(
        name = "CoursesColumnsType",
        propOrder = {
                "columns"
        }
)
public class CoursesColumnsType extends CountedIndexedList<ColumnType> {
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public CoursesColumnsType() {
        super();
    }

    /**
     * Copy constructor. Takes given object's data to define copy.
     *
     * @param type
     *     given original to specify copy
     */
    public CoursesColumnsType(CoursesColumnsType type) {
        // Every column is rebuilt through the ColumnType copy constructor, so the copy shares no
        // column objects with the source; the stored count is taken over unchanged.
        super(type, ColumnType::new);
    }

    /**
     * The list of columns enumerated for export.
     * The list is implemented in live mode, i. e. changes in the returned list are immediately reflected in the object.
     * Objects of the following type are allowed in the list {@link ColumnType}
     *
     * @return list model of column types
     *
     * @see ColumnType
     */
    @XmlElement( name = "Column" )
    public List<ColumnType> getColumns() {
        // Same list as getValue(), so adding a column here raises the marshalled Count attribute
        // by one.
        return getValue();
    }
}
