/*
 * Describes one grid subdivision as an Index attribute, an ElementCount element, an expansion
 * factor and nested scalars, bound only through annotated getters because access is NONE. The
 * expansion factor is held in a primitive double behind a public pair, while a protected
 * Double-typed pair maps it to the ExpFactor element through DoubleNumberAdapter. The copy
 * constructor carries all four values over.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.HasScalars;
import de.syvalio.types.adapters.DoubleNumberAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GridSubdivisionType", propOrder = {
    "elementCount",
    "internalExpansionFactor",
    "scalars"
})
public class GridSubdivisionType implements Serializable, HasScalars<ScalarType> {

    private static final long serialVersionUID = 1L;
    
    public GridSubdivisionType() {
        
    }
    
    // scalars goes through ScalarsType.of instead of being assigned directly; the other values are
    // primitives and copy by value.
    public GridSubdivisionType(final GridSubdivisionType other) {
        this.elementCount = other.elementCount;
        this.expansionFactor = other.expansionFactor;
        this.index = other.index;
        this.scalars = ScalarsType.of(other.scalars);
    }
    
    @XmlAttribute(name = "Index")
    public int getIndex() {
        return index;
    }

    public void setIndex(final int value) {
        this.index = value;
    }

    private int index;
    
    @XmlElement(name = "ElementCount")
    public int getElementCount() {
        return elementCount;
    }
    
    public void setElementCount(final int value) {
        this.elementCount = value;
    }

    private int elementCount;
    
    // Not annotated, so JAXB does not see this pair; XML goes through the internal pair below.
    public double getExpansionFactor() {
        return expansionFactor;
    }
    
    public void setExpansionFactor(final double value) {
        this.expansionFactor = value;
    }
    
    private double expansionFactor;
    
    // Autoboxes the primitive, so the adapter is never handed null; a factor never set is written
    // as 0.0.
    @XmlElement(name = "ExpFactor")
    @XmlJavaTypeAdapter(DoubleNumberAdapter.class)
    protected Double getInternalExpansionFactor() {
        return this.getExpansionFactor();
    }

    // A null value is ignored, so the factor keeps its current value, which is 0.0 on a fresh
    // instance.
    protected void setInternalExpansionFactor(final Double value) {
        if (value != null) {
            this.setExpansionFactor(value);
        }
    }
    
    @Override
    @XmlElement(name = "Scalars", required = true)
    public ScalarsType<ScalarType> getScalars() {
        return scalars;
    }
    
    public void setScalars(final ScalarsType<ScalarType> scalars) {
        this.scalars = scalars;
    }
    
    private ScalarsType<ScalarType> scalars;
    
}
