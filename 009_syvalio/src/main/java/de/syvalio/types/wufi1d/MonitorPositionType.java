/*
 * Describes one monitor position as an IndexType extended with an element ID and a group of
 * scalars of type SC, written to XML in that order. The setters fire property changes through the
 * support inherited from IndexType. The copy constructor copies the inherited part first and then
 * gives the copy its own ScalarsType.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.HasScalars;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitorPositionType", propOrder = { "elementID", "scalars" })
public class MonitorPositionType<SC extends ScalarType> extends IndexType implements Serializable, HasScalars<SC> {
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "ElementID")
    protected int elementID;
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<SC> scalars;

    public MonitorPositionType() {
    }
    
    public MonitorPositionType(MonitorPositionType<SC> other) {
        super(other);
        this.elementID = other.elementID;
        this.scalars = new ScalarsType<>(other.scalars);
    }
    
    public int getElementID() {
        return elementID;
    }

    // Changes the field and notifies listeners, like setScalars.
    public void setElementID(int value) {
        // Uses the int overload, which sends no event when the old and new IDs are equal, for
        // example when 4 is set over 4.
        final int old = this.elementID;
        this.elementID = value;
        support.firePropertyChange("elementID", old, this.elementID);
    }

    // Returns the group it holds, not a copy, so edits made through it reach this position without
    // any event.
    @Override
    public ScalarsType<SC> getScalars() {
        return scalars;
    }

    public void setScalars(ScalarsType<SC> value) {
        final ScalarsType<SC> old = this.scalars;
        this.scalars = value;
        support.firePropertyChange("scalars", old, this.scalars);
    }

}
