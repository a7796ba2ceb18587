package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serial;
import java.util.List;
import java.util.function.Function;

/**
 * A list of curves.
 *
 * @param <T>
 *     the list's item type
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(propOrder = {
        "curve"
})
public class CurvesType<T extends CurveType> extends CountedIndexedList<T> {
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public CurvesType() {
        super();
    }

    /**
     * Copy constructor. Takes given object's data to define copy.
     *
     * @param type
     *     given original to specify copy
     * @param copyOperation
     *     handle the copying operation
     */
    protected CurvesType(CurvesType<T> type, Function<T, T> copyOperation) {
        // Subclasses pass the element copy, for example CurveType::new. The stored count is copied
        // unchanged.
        super(type, copyOperation);
    }

    /**
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the curve property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCurve().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CurveType }
     */
    @XmlElement( name = "Curve" )
    public List<T> getCurve() {
        // Same live list as getValue(). It is bound as the Curve elements, and its size is what
        // getCount() writes as Count.
        return this.getValue();
    }
}
