package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Different graphical representation of the measurement data. Overwrite the layout specifications in this section if necessary.
 * <p>
 * <p>Java class for CoursesCurvesType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CoursesCurvesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Curve" type="{}CurveType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Count" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@SuppressWarnings("unused")
@XmlType
public class CoursesCurvesType extends CurvesType<CurveType> implements Serializable {

    /**
     * Default constructor.
     */
    public CoursesCurvesType() {
        super();
    }

    /**
     * Copy constructor. Takes given object's data to define copy.
     *
     * @param type
     *     given original to specify copy
     */
    public CoursesCurvesType(CoursesCurvesType type) {
        // Each curve is rebuilt through the CurveType copy constructor, so the copy shares no
        // curve objects with the original; the stored count is carried over unchanged.
        super(type, CurveType::new);
    }
}
