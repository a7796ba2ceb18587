/*
 * Binds a time value written as element text, with its unit held in a unit attribute.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeUnit", propOrder = {"unit", "value"})
public class TimeStep {

    @XmlAttribute(name = "unit")
    @XmlJavaTypeAdapter(TimeAdapter.class)
    protected Time unit = Time.HOUR;

    @XmlValue
    protected String value;
}
