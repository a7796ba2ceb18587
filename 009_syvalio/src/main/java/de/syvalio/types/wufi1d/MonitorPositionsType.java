/*
 * Binds a counted list of monitor positions to XML, writing one MonitorPosition element per entry
 * of the list kept by CountedIndexedList.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "MonitorPositionsType", propOrder = { "monitorPosition" })
public class MonitorPositionsType extends CountedIndexedList<MonitorPositionType<ScalarType>> {
    private static final long serialVersionUID = 1L;

    public MonitorPositionsType() {
    }
    
    public MonitorPositionsType(MonitorPositionsType other) {
        // Passes MonitorPositionType's copy constructor to the base as the function for copying
        // each entry.
        super(other, MonitorPositionType::new);
    }

    @XmlElement(name = "MonitorPosition")
    public List<MonitorPositionType<ScalarType>> getMonitorPosition() {
        return super.getValue();
    }

}
