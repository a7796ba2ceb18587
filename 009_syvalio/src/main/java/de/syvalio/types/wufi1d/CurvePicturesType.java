package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serial;
import java.util.List;

/**
 * <p>Java class for CurvePicturesType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CurvePicturesType">
 *   &lt;complexContent>
 *     &lt;extension base="{}CountedIndexedList">
 *       &lt;sequence>
 *         &lt;element name="CurvePicture" type="{}CurvePictureType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(
        name = "CurvePicturesType",
        propOrder = {
                "curvePicture"
        }
)
public class CurvePicturesType extends CountedIndexedList<CurvePictureType> {
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public CurvePicturesType() {
        super();
    }

    /**
     * Copy constructor. Takes given object's data to define copy.
     *
     * @param type
     *     given original to specify copy
     */
    public CurvePicturesType(CurvePicturesType type) {
        // Each picture goes through the CurvePictureType copy constructor, which also copies its
        // curve, so every source picture needs a non-null curve. The stored count is taken over
        // unchanged.
        super(type, CurvePictureType::new);
    }

    /**
     * Gets the value of the curvePicture property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the curvePicture property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCurvePicture().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CurvePictureType }
     */
    @XmlElement( name = "CurvePicture" )
    public List<CurvePictureType> getCurvePicture() {
        // Live list shared with getValue(). Items added here are written as CurvePicture elements
        // and counted by getCount() in the Count attribute.
        return getValue();
    }
}
