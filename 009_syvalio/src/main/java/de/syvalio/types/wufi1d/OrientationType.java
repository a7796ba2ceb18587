/*
 * Wraps one Orientation value in a serializable bean registered with JAXB under the type name
 * OrientationID. Because the accessor type is NONE and no member carries a binding annotation,
 * JAXB maps none of its state.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.data.Orientation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for an OrientationID complex type.
 */
@XmlType(name = "OrientationID")
@XmlAccessorType(XmlAccessType.NONE)
public class OrientationType implements Serializable {

    private static final long serialVersionUID = 1L;
    
    protected Orientation orientation;
    
    public OrientationType() {
        
    }

    /**
     * Creates a copy of an OrientationType
     */
    public OrientationType(OrientationType o) {
        // Copies the reference, so both objects share the same Orientation.
        this.orientation = o.orientation;
    }
    
    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation value) {
        this.orientation = value;
    }
    
}
