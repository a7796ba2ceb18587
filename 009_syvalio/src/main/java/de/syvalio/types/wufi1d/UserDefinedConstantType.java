/*
 * Holds the single value of a user-defined constant and can produce an independent copy of it.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.unit.helper.GuiUnitValue;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
public class UserDefinedConstantType implements Serializable {

    /**
     * The field is bound directly because the access type is FIELD.
     */
    @XmlElement(name = "Value", required = true)
    protected GuiUnitValue<?> value;

    public UserDefinedConstantType() {
        super();
    }

    public UserDefinedConstantType(UserDefinedConstantType other) {
        // Clones the value instead of sharing it; other.value must not be null.
        this.value = other.value.clone();
    }

    /**
     * Gets value.
     */
    public GuiUnitValue<?> getValue() {
        return value;
    }

    /**
     * Sets value.
     */
    public void setValue(GuiUnitValue<?> value) {
        this.value = value;
    }
}
