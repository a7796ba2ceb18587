/*
 * Wraps one int as the text content of a Position element. It has no listener support, and its
 * copy constructor copies only that int.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Position")
public class PositionType {

    protected int position;

    public PositionType() {}

    public PositionType(PositionType copy) {
        this.position = copy.position;
    }

    @XmlValue
    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        this.position = value;
    }

}
