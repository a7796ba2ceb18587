/*
 * Binds a counted list of ColumnType entries to XML as repeated Column elements. The list is kept
 * by the CountedIndexedList base and exposed through getColumns.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ProfilesColumnsType", propOrder = {
        "columns"
})
public class ProfilesColumnsType
        extends CountedIndexedList<ColumnType> {

    private static final long serialVersionUID = 1L;

    public ProfilesColumnsType() {}

    public ProfilesColumnsType(ProfilesColumnsType copy) {
        super(copy, ColumnType::new);
    }

    // The property name "columns" comes from this getter and must match the propOrder entry above.
    @XmlElement(name = "Column")
    public List<ColumnType> getColumns() {
        return getValue();
    }
}
