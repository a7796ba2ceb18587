/*
 * Specialises the default profile to UserDefinedXYType points, binding them as Values elements and
 * supporting copies.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.List;

@XmlType
public class UserDefinedProfileType extends DefaultProfileType<UserDefinedXYType>
        implements Serializable {

    private static final long serialVersionUID = 2L;

    public UserDefinedProfileType() {
        super();
    }

    public UserDefinedProfileType(UserDefinedProfileType other) {
        // Passes UserDefinedXYType's copy constructor to the base class as the point copier.
        super(other, UserDefinedXYType::new);
    }

    /**
     * Overridden only to bind the inherited values list under the required element name Values.
     */
    @XmlElement(name = "Values", required = true)
    @Override
    public List<UserDefinedXYType> getValues() {
        return values;
    }
}
