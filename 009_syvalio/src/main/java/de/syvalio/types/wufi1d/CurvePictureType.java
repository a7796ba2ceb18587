package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.awt.Color;
import java.io.Serial;

/**
 * <p>Java class for CurvePictureType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CurvePictureType">
 *   &lt;complexContent>
 *     &lt;extension base="{}IndexType">
 *       &lt;sequence>
 *         &lt;element name="LineWidth" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="Color" type="{}Color"/>
 *         &lt;element name="LinePropertiesID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="LengthOfDash" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="LengthOfGap" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="Curve" type="{}CurveType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "CurvePictureType",
        propOrder = {
                "lineWidth",
                "color",
                "linePropertiesID",
                "lengthOfDash",
                "lengthOfGap",
                "curve"
        }
)
public class CurvePictureType extends IndexType {
    @Serial
    private static final long serialVersionUID = 1L;

    // Boxed fields may be null; required only shapes the schema and is not checked by the setters.
    @XmlElement( name = "LineWidth", required = true )
    protected Double lineWidth;
    @XmlElement( name = "Color" )
    protected Color color;
    // Primitive field: it reads as 0 when the element is absent and is always written.
    @XmlElement( name = "LinePropertiesID" )
    protected int linePropertiesID;
    @XmlElement( name = "LengthOfDash", required = true )
    protected Double lengthOfDash;
    @XmlElement( name = "LengthOfGap", required = true )
    protected Double lengthOfGap;
    @XmlElement( name = "Curve", required = true )
    protected CurveType curve;

    /**
     * Default constructor.
     */
    public CurvePictureType() {
        super();
    }

    /**
     * Copy constructor. Takes given object's data to define copy.
     *
     * @param type
     *     given original to specify copy
     */
    public CurvePictureType(CurvePictureType type) {
        super(type);
        // Double and Color are immutable, so sharing them with the source still gives an
        // independent copy.
        this.lineWidth = type.lineWidth;
        this.color = type.color;
        this.linePropertiesID = type.linePropertiesID;
        this.lengthOfDash = type.lengthOfDash;
        this.lengthOfGap = type.lengthOfGap;
        // The curve is copied deeply through its copy constructor. That constructor reads the
        // source curve's fields, so a source picture with a null curve throws NullPointerException
        // here.
        this.curve = new CurveType(type.curve);
    }

    /**
     * Gets the value of the lineWidth property.
     *
     * @return possible object is {@link Double }
     */
    public Double getLineWidth() {
        return lineWidth;
    }

    /**
     * Sets the value of the lineWidth property.
     *
     * @param value
     *     allowed object is {@link Double }
     */
    public void setLineWidth(Double value) {
        Double oldLineWidth = this.lineWidth;
        this.lineWidth = value;
        // No event fires when old and new widths are equal and non-null, for example 1.5 to 1.5.
        // Null to null still fires.
        this.support.firePropertyChange("lineWidth", oldLineWidth, this.lineWidth);
    }

    /**
     * Gets the value of the color property.
     *
     * @return possible object is {@link Color }
     */
    public Color getColor() {
        return color;
    }

    /**
     * Sets the value of the color property.
     *
     * @param value
     *     allowed object is {@link Color }
     */
    public void setColor(Color value) {
        // Sets the field without notifying listeners, unlike the Double and curve setters.
        this.color = value;
    }

    /**
     * Gets the value of the linePropertiesID property.
     */
    public int getLinePropertiesID() {
        return linePropertiesID;
    }

    /**
     * Sets the value of the linePropertiesID property.
     */
    public void setLinePropertiesID(int value) {
        // Changes silently; no property change event is fired.
        this.linePropertiesID = value;
    }

    /**
     * Gets the value of the lengthOfDash property.
     *
     * @return possible object is {@link Double }
     */
    public Double getLengthOfDash() {
        return lengthOfDash;
    }

    /**
     * Sets the value of the lengthOfDash property.
     *
     * @param value
     *     allowed object is {@link Double }
     */
    public void setLengthOfDash(Double value) {
        Double oldLengthOfDash = this.lengthOfDash;
        this.lengthOfDash = value;
        this.support.firePropertyChange("lengthOfDash", oldLengthOfDash, this.lengthOfDash);
    }

    /**
     * Gets the value of the lengthOfGap property.
     *
     * @return possible object is {@link Double }
     */
    public Double getLengthOfGap() {
        return lengthOfGap;
    }

    /**
     * Sets the value of the lengthOfGap property.
     *
     * @param value
     *     allowed object is {@link Double }
     */
    public void setLengthOfGap(Double value) {
        Double oldLengthOfGap = this.lengthOfGap;
        this.lengthOfGap = value;
        this.support.firePropertyChange("lengthOfGap", oldLengthOfGap, this.lengthOfGap);
    }

    /**
     * Gets the value of the curve property.
     *
     * @return possible object is {@link CurveType }
     */
    public CurveType getCurve() {
        return curve;
    }

    /**
     * Sets the value of the curve property.
     *
     * @param value
     *     allowed object is {@link CurveType }
     */
    public void setCurve(CurveType value) {
        CurveType oldCurve = this.curve;
        // The given curve is stored by reference, not copied, so later edits to it show in this
        // picture.
        this.curve = value;
        this.support.firePropertyChange("curve", oldCurve, this.curve);
    }
}
