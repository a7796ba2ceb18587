/*
 * Wraps a counted, indexed list of time profiles so that JAXB writes each one as a TimeProfile
 * element.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "TimeProfilesType", propOrder = {"timeProfile"})
public class TimeProfilesType extends CountedIndexedList<TimeProfileType> {

    private static final long serialVersionUID = 1L;

    public TimeProfilesType() {
        super();
    }

    public TimeProfilesType(TimeProfilesType other) {
        // Hands TimeProfileType's copy constructor to the base list constructor as the element
        // copier.
        super(other, TimeProfileType::new);
    }

    @XmlElement(name = "TimeProfile")
    public List<TimeProfileType> getTimeProfile() {
        // Returns the base list value itself, so adding to it changes this list.
        return getValue();
    }
}
