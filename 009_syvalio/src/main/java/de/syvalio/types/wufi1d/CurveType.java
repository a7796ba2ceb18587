package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serial;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * <p>Java class for CurveType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CurveType">
 *   &lt;complexContent>
 *     &lt;extension base="{}IndexType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="YMin" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="YMax" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="YMinValue" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="YMaxValue" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="Position" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="Num6" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Num7" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CurveUnitID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="LegendName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IsMeasuredCurve" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="CurveTypeID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CurvePositionIndex" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@SuppressWarnings("unused")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "CurveType",
        propOrder = {
                "name",
                "yMin",
                "yMax",
                "yMinValue",
                "yMaxValue",
                "position",
                "num6",
                "num7",
                "curveUnitID",
                "legendName",
                "isMeasuredCurve",
                "curveTypeID",
                "curvePositionIndex"
        }
)
public class CurveType extends IndexType {
    @Serial
    private static final long serialVersionUID = 1L;

    // propOrder lists these field names. Under FIELD access, a renamed field must be renamed there
    // too, or JAXB rejects the class when the context is created.
    @XmlElement( name = "Name", required = true )
    protected String name;
    @XmlElement( name = "YMin", required = true )
    protected Double yMin;
    @XmlElement( name = "YMax", required = true )
    protected Double yMax;
    @XmlElement( name = "YMinValue", required = true )
    protected Double yMinValue;
    @XmlElement( name = "YMaxValue", required = true )
    protected Double yMaxValue;
    // Primitive fields read as 0 when absent from the XML and are always written. Their setters
    // notify no listeners.
    @XmlElement( name = "Position" )
    protected short position;
    @XmlElement( name = "Num6", required = true )
    protected Boolean num6;
    // The int fields behave like position: default 0, written even when never set, and changed
    // silently.
    @XmlElement( name = "Num7" )
    protected int num7;
    @XmlElement( name = "CurveUnitID" )
    protected int curveUnitID;
    @XmlElement( name = "LegendName", required = true )
    protected String legendName;
    @XmlElement( name = "IsMeasuredCurve", required = true )
    protected Boolean isMeasuredCurve;
    @XmlElement( name = "CurveTypeID" )
    protected int curveTypeID;
    @XmlElement( name = "CurvePositionIndex" )
    protected int curvePositionIndex;

    /**
     * Default constructor.
     */
    public CurveType() {
        super();
    }

    /**
     * Copy constructor. Takes given object's data to define copy.
     *
     * @param type
     *     given original to specify copy
     */
    public CurveType(CurveType type) {
        super(type);
        // Every field is a primitive or an immutable String, Double or Boolean, so plain
        // assignment gives a copy independent of the source.
        this.name = type.name;
        this.yMin = type.yMin;
        this.yMax = type.yMax;
        this.yMinValue = type.yMinValue;
        this.yMaxValue = type.yMaxValue;
        this.position = type.position;
        this.num6 = type.num6;
        this.num7 = type.num7;
        this.curveUnitID = type.curveUnitID;
        this.legendName = type.legendName;
        this.isMeasuredCurve = type.isMeasuredCurve;
        this.curveTypeID = type.curveTypeID;
        this.curvePositionIndex = type.curvePositionIndex;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setName(String value) {
        String oldName = this.name;
        this.name = value;
        // PropertyChangeSupport fires only when the values differ or one of them is null.
        // setName("a") twice notifies once, while null to null notifies every time.
        this.support.firePropertyChange("name", oldName, this.name);
    }

    /**
     * Gets the value of the yMin property.
     *
     * @return possible object is {@link Double }
     */
    public Double getYMin() {
        return yMin;
    }

    /**
     * Sets the value of the yMin property.
     *
     * @param value
     *     allowed object is {@link Double }
     */
    public void setYMin(Double value) {
        Double oldYMin = this.yMin;
        this.yMin = value;
        // Equal Double values fire no event, so 0.0 then 0.0 is silent. Double.equals treats two
        // NaN values as equal, so NaN to NaN is silent too. It tells 0.0 and -0.0 apart, so that
        // change fires.
        this.support.firePropertyChange("yMin", oldYMin, this.yMin);
    }

    /**
     * Gets the value of the yMax property.
     *
     * @return possible object is {@link Double }
     */
    public Double getYMax() {
        return yMax;
    }

    /**
     * Sets the value of the yMax property.
     *
     * @param value
     *     allowed object is {@link Double }
     */
    public void setYMax(Double value) {
        Double oldYMax = this.yMax;
        this.yMax = value;
        this.support.firePropertyChange("yMax", oldYMax, this.yMax);
    }

    /**
     * Gets the value of the yMinValue property.
     *
     * @return possible object is {@link Double }
     */
    public Double getYMinValue() {
        return yMinValue;
    }

    /**
     * Sets the value of the yMinValue property.
     *
     * @param value
     *     allowed object is {@link Double }
     */
    public void setYMinValue(Double value) {
        Double oldYMinValue = this.yMinValue;
        this.yMinValue = value;
        this.support.firePropertyChange("yMinValue", oldYMinValue, this.yMinValue);
    }

    /**
     * Gets the value of the yMaxValue property.
     *
     * @return possible object is {@link Double }
     */
    public Double getYMaxValue() {
        return yMaxValue;
    }

    /**
     * Sets the value of the yMaxValue property.
     *
     * @param value
     *     allowed object is {@link Double }
     */
    public void setYMaxValue(Double value) {
        Double oldYMaxValue = this.yMaxValue;
        this.yMaxValue = value;
        this.support.firePropertyChange("yMaxValue", oldYMaxValue, this.yMaxValue);
    }

    /**
     * Gets the value of the position property.
     */
    public short getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     */
    public void setPosition(short value) {
        // No event fires, so listeners are not told of position changes.
        this.position = value;
    }

    /**
     * Gets the value of the num6 property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean getNum6() {
        return num6;
    }

    /**
     * Sets the value of the num6 property.
     *
     * @param value
     *     allowed object is {@link Boolean }
     */
    public void setNum6(Boolean value) {
        Boolean oldNum6 = this.num6;
        this.num6 = value;
        // Boolean.TRUE to Boolean.TRUE is silent; false to null fires.
        this.support.firePropertyChange("num6", oldNum6, this.num6);
    }

    /**
     * Gets the value of the num7 property.
     */
    public int getNum7() {
        return num7;
    }

    /**
     * Sets the value of the num7 property.
     */
    public void setNum7(int value) {
        this.num7 = value;
    }

    /**
     * Gets the value of the curveUnitID property.
     */
    public int getCurveUnitID() {
        return curveUnitID;
    }

    /**
     * Sets the value of the curveUnitID property.
     */
    public void setCurveUnitID(int value) {
        this.curveUnitID = value;
    }

    /**
     * Gets the value of the legendName property.
     *
     * @return possible object is {@link String }
     */
    public String getLegendName() {
        return legendName;
    }

    /**
     * Sets the value of the legendName property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setLegendName(String value) {
        String oldLegendName = this.legendName;
        this.legendName = value;
        // Shares the equality rule of the other object setters: an unchanged non-null legend name
        // notifies no one.
        this.support.firePropertyChange("legendName", oldLegendName, this.legendName);
    }

    /**
     * Gets the value of the isMeasuredCurve property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean getIsMeasuredCurve() {
        return isMeasuredCurve;
    }

    /**
     * Sets the value of the isMeasuredCurve property.
     *
     * @param value
     *     allowed object is {@link Boolean }
     */
    public void setIsMeasuredCurve(Boolean value) {
        Boolean oldIsMeasuredCurve = this.isMeasuredCurve;
        this.isMeasuredCurve = value;
        this.support.firePropertyChange("isMeasuredCurve", oldIsMeasuredCurve, this.isMeasuredCurve);
    }

    /**
     * Gets the value of the curveTypeID property.
     */
    public int getCurveTypeID() {
        return curveTypeID;
    }

    /**
     * Sets the value of the curveTypeID property.
     */
    public void setCurveTypeID(int value) {
        // Like the other int fields, curveTypeID changes without any event.
        this.curveTypeID = value;
    }

    /**
     * Gets the value of the curvePositionIndex property.
     */
    public int getCurvePositionIndex() {
        return curvePositionIndex;
    }

    /**
     * Sets the value of the curvePositionIndex property.
     */
    public void setCurvePositionIndex(int value) {
        this.curvePositionIndex = value;
    }
}
