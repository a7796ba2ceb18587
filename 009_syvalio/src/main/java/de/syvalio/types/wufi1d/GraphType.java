/*
 * Holds one graph's settings as a JAXB-bound bean. With field access, each field below maps to a
 * child element in the order propOrder fixes, and the Index attribute comes from IndexType. XML
 * reading and writing go through the fields directly, while application code uses the getters and
 * setters. Most setters keep the old value, store the new one and fire a change event through the
 * support object inherited from IndexType, so listeners registered there see the edit; the int
 * setters, setXMin and setUnitID store the value without an event. The copy constructor builds a
 * second graph that has its own CurvePicturesType object.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.unit.SystemUnits;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Field access binds every non-static, non-transient field, so a new field here also becomes an
 * XML element and must be added to propOrder as well, because JAXB rejects a propOrder that leaves
 * out a bound property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GraphType", propOrder = {
    "distanceTop",
    "distanceLeft",
    "num2",
    "num3",
    "isTitleYAxis",
    "isTitleXAxis",
    "isXAllPictures",
    "isYAllPictures",
    "legendBoxXValue",
    "legendBoxYValue",
    "averageHoursCount",
    "isVolumePercent",
    "isEsther",
    "estherValueX",
    "estherValueY",
    "num15",
    "name",
    "curvesCount",
    "xMin",
    "xMax",
    "stepX",
    "yMin",
    "yMax",
    "stepY",
    "titleNameYAxis",
    "titleNameXAxis",
    "unitID",
    "isCourse",
    "isXStartNull",
    "startDateDisplay",
    "endDateDisplay",
    "titleUnitYAxis",
    "titleUnitXAxis",
    "isEstherPicture",
    "estherValue",
    "curvePictures"
})
public class GraphType extends IndexType {

    private static final long serialVersionUID = 1L;

    // JAXB needs this no-argument constructor to create graphs while reading; reference fields
    // start null and int fields start at 0 until the reader or a setter fills them.
    public GraphType() {
        
    }
    
    // Strings and boxed Doubles, Integers and Booleans are immutable, so sharing those references
    // keeps the two graphs independent for them. The new graph gets a fresh change support object
    // from its field initializer, so listeners registered on other are not carried over. other
    // must not be null.
    public GraphType(final GraphType other) {
        // The Index attribute is private in IndexType, so only its copy constructor can copy it.
        super(other);
        this.distanceTop = other.distanceTop;
        this.distanceLeft = other.distanceLeft;
        this.num2 = other.num2;
        this.num3 = other.num3;
        this.isTitleYAxis = other.isTitleYAxis;
        this.isTitleXAxis = other.isTitleXAxis;
        this.isXAllPictures = other.isXAllPictures;
        this.isYAllPictures = other.isYAllPictures;
        this.legendBoxXValue = other.legendBoxXValue;
        this.legendBoxYValue = other.legendBoxYValue;
        this.averageHoursCount = other.averageHoursCount;
        this.isVolumePercent = other.isVolumePercent;
        this.isEsther = other.isEsther;
        this.estherValueX = other.estherValueX;
        this.estherValueY = other.estherValueY;
        this.num15 = other.num15;
        this.name = other.name;
        this.curvesCount = other.curvesCount;
        this.xMin = other.xMin;
        this.xMax = other.xMax;
        this.stepX = other.stepX;
        this.yMin = other.yMin;
        this.yMax = other.yMax;
        this.stepY = other.stepY;
        this.titleNameYAxis = other.titleNameYAxis;
        this.titleNameXAxis = other.titleNameXAxis;
        this.unitID = other.unitID;
        this.isCourse = other.isCourse;
        this.isXStartNull = other.isXStartNull;
        this.startDateDisplay = other.startDateDisplay;
        this.endDateDisplay = other.endDateDisplay;
        this.titleUnitYAxis = other.titleUnitYAxis;
        this.titleUnitXAxis = other.titleUnitXAxis;
        this.isEstherPicture = other.isEstherPicture;
        this.estherValue = other.estherValue;
        // Gives the copy its own CurvePicturesType object built from other's, instead of the
        // reference other holds.
        this.curvePictures = new CurvePicturesType(other.curvePictures);
    }

    // Boxed Double, so this stays null when the element is missing from the XML read; int fields
    // such as num2 fall back to 0 instead.
    @XmlElement(name = "DistanceTop", required = true)
    protected Double distanceTop;

    @XmlElement(name = "DistanceLeft", required = true)
    protected Double distanceLeft;

    // Plain int with no required flag: a graph read without Num2 holds 0, and setNum2 changes it
    // without firing a change event.
    @XmlElement(name = "Num2")
    protected int num2;

    @XmlElement(name = "Num3")
    protected int num3;

    // Boolean rather than boolean, so a graph read without this element keeps null; callers that
    // unbox the getter result must handle that case.
    @XmlElement(name = "IsTitleYAxis", required = true)
    protected Boolean isTitleYAxis;

    @XmlElement(name = "IsTitleXAxis", required = true)
    protected Boolean isTitleXAxis;

    @XmlElement(name = "IsXAllPictures", required = true)
    protected Boolean isXAllPictures;

    @XmlElement(name = "IsYAllPictures", required = true)
    protected Boolean isYAllPictures;

    // The two legend box values are stored independently, and each setter fires its own event.
    @XmlElement(name = "LegendBoxXValue", required = true)
    protected Double legendBoxXValue;

    @XmlElement(name = "LegendBoxYValue", required = true)
    protected Double legendBoxYValue;

    // Integer, so null is possible here as with the Double and Boolean fields.
    @XmlElement(name = "AverageHoursCount", required = true)
    protected Integer averageHoursCount;

    @XmlElement(name = "IsVolumePercent", required = true)
    protected Boolean isVolumePercent;

    @XmlElement(name = "IsEsther", required = true)
    protected Boolean isEsther;

    @XmlElement(name = "EstherValueX", required = true)
    protected Double estherValueX;

    @XmlElement(name = "EstherValueY", required = true)
    protected Double estherValueY;

    @XmlElement(name = "Num15", required = true)
    protected Boolean num15;

    // Fired under the property name "name" by setName, as each notifying setter uses its field
    // name as the property name.
    @XmlElement(name = "Name", required = true)
    protected String name;

    // Stored as read. Nothing in this class ties it to the number of entries in curvePictures, and
    // setCurvesCount neither fires an event nor touches the pictures.
    @XmlElement(name = "CurvesCount")
    protected int curvesCount;

    // XMin is the only axis bound not marked required, and setXMin stores without a change event,
    // unlike the other axis setters.
    @XmlElement(name = "XMin")
    protected Double xMin;

    @XmlElement(name = "XMax", required = true)
    protected Double xMax;

    @XmlElement(name = "StepX", required = true)
    protected Double stepX;

    @XmlElement(name = "YMin", required = true)
    protected Double yMin;

    @XmlElement(name = "YMax", required = true)
    protected Double yMax;

    @XmlElement(name = "StepY", required = true)
    protected Double stepY;

    @XmlElement(name = "TitleNameYAxis", required = true)
    protected String titleNameYAxis;

    @XmlElement(name = "TitleNameXAxis", required = true)
    protected String titleNameXAxis;

    // Converted between its XML form and SystemUnits by SystemUnits.IntegerAdapter. setUnitID
    // stores it without notifying listeners.
    @XmlElement(name = "UnitID")
    @XmlJavaTypeAdapter(SystemUnits.IntegerAdapter.class)
    protected SystemUnits unitID;

    @XmlElement(name = "IsCourse", required = true)
    protected Boolean isCourse;

    @XmlElement(name = "IsXStartNull", required = true)
    protected Boolean isXStartNull;

    // Both display dates are kept as the text read from XML; nothing here parses or checks them.
    @XmlElement(name = "StartDateDisplay", required = true)
    protected String startDateDisplay;

    @XmlElement(name = "EndDateDisplay", required = true)
    protected String endDateDisplay;

    @XmlElement(name = "TitleUnitYAxis", required = true)
    protected String titleUnitYAxis;

    @XmlElement(name = "TitleUnitXAxis", required = true)
    protected String titleUnitXAxis;

    @XmlElement(name = "IsEstherPicture", required = true)
    protected Boolean isEstherPicture;

    // Plain int like num2 and num3: 0 when absent, and setEstherValue fires no event.
    @XmlElement(name = "EstherValue")
    protected int estherValue;

    // A nested object rather than a list field, so its own binding decides how individual curve
    // pictures are written.
    @XmlElement(name = "CurvePictures", required = true)
    protected CurvePicturesType curvePictures;
    
    public Double getDistanceTop() {
        return distanceTop;
    }

    // The old value is taken before assigning so the event carries both. PropertyChangeSupport
    // sends nothing when old and new are equal and non-null, so setting 1.0 over 1.0 notifies no
    // one, while setting 1.0 over null does.
    public void setDistanceTop(final Double value) {
        final Double oldValue = this.distanceTop;
        this.distanceTop = value;
        this.support.firePropertyChange("distanceTop", oldValue, value);
    }

    public Double getDistanceLeft() {
        return distanceLeft;
    }
    
    public void setDistanceLeft(final Double value) {
        final Double oldValue = this.distanceLeft;
        this.distanceLeft = value;
        this.support.firePropertyChange("distanceLeft", oldValue, value);
    }

    public int getNum2() {
        return num2;
    }

    // Unlike most setters here, this one bypasses the change support; listeners only learn of
    // changes made through the notifying setters.
    public void setNum2(final int value) {
        this.num2 = value;
    }

    public int getNum3() {
        return num3;
    }

    public void setNum3(final int value) {
        this.num3 = value;
    }

    public Boolean getIsTitleYAxis() {
        return isTitleYAxis;
    }

    // Equal Boolean values fire nothing, so setting TRUE twice produces only one event, and
    // replacing null with FALSE still produces one.
    public void setIsTitleYAxis(final Boolean value) {
        final Boolean oldValue = this.isTitleYAxis;
        this.isTitleYAxis = value;
        this.support.firePropertyChange("isTitleYAxis", oldValue, value);
    }

    public Boolean getIsTitleXAxis() {
        return isTitleXAxis;
    }

    public void setIsTitleXAxis(final Boolean value) {
        final Boolean oldValue = this.isTitleXAxis;
        this.isTitleXAxis = value;
        this.support.firePropertyChange("isTitleXAxis", oldValue, value);
    }
    
    public Boolean getIsXAllPictures() {
        return isXAllPictures;
    }
    
    public void setIsXAllPictures(final Boolean value) {
        final Boolean oldValue = this.isXAllPictures;
        this.isXAllPictures = value;
        this.support.firePropertyChange("isXAllPictures", oldValue, value);
    }
    
    public Boolean getIsYAllPictures() {
        return isYAllPictures;
    }
    
    public void setIsYAllPictures(final Boolean value) {
        final Boolean oldValue = this.isYAllPictures;
        this.isYAllPictures = value;
        this.support.firePropertyChange("isYAllPictures", oldValue, value);
    }
    
    public Double getLegendBoxXValue() {
        return legendBoxXValue;
    }
    
    public void setLegendBoxXValue(final Double value) {
        final Double oldValue = this.legendBoxXValue;
        this.legendBoxXValue = value;
        this.support.firePropertyChange("legendBoxXValue", oldValue, value);
    }
    
    public Double getLegendBoxYValue() {
        return legendBoxYValue;
    }
    
    public void setLegendBoxYValue(final Double value) {
        final Double oldValue = this.legendBoxYValue;
        this.legendBoxYValue = value;
        this.support.firePropertyChange("legendBoxYValue", oldValue, value);
    }

    public Integer getAverageHoursCount() {
        return averageHoursCount;
    }
    
    public void setAverageHoursCount(final Integer value) {
        final Integer oldValue = this.averageHoursCount;
        this.averageHoursCount = value;
        this.support.firePropertyChange("averageHoursCount", oldValue, value);
    }

    public Boolean getIsVolumePercent() {
        return isVolumePercent;
    }

    public void setIsVolumePercent(final Boolean value) {
        final Boolean oldValue = this.isVolumePercent;
        this.isVolumePercent = value;
        this.support.firePropertyChange("isVolumePercent", oldValue, value);
    }
    
    public Boolean getIsEsther() {
        return isEsther;
    }
    
    public void setIsEsther(final Boolean value) {
        final Boolean oldValue = this.isEsther;
        this.isEsther = value;
        this.support.firePropertyChange("isEsther", oldValue, value);
    }
    
    public Double getEstherValueX() {
        return estherValueX;
    }
    
    public void setEstherValueX(final Double value) {
        final Double oldValue = this.estherValueX;
        this.estherValueX = value;
        this.support.firePropertyChange("estherValueX", oldValue, value);
    }
    
    public Double getEstherValueY() {
        return estherValueY;
    }
    
    public void setEstherValueY(final Double value) {
        final Double oldValue = this.estherValueY;
        this.estherValueY = value;
        this.support.firePropertyChange("estherValueY", oldValue, value);
    }

    public Boolean getNum15() {
        return num15;
    }

    public void setNum15(final Boolean value) {
        final Boolean oldValue = this.num15;
        this.num15 = value;
        this.support.firePropertyChange("num15", oldValue, value);
    }

    public String getName() {
        return name;
    }

    // Listeners registered for one property must use the exact string passed here, which matches
    // the field name.
    public void setName(final String value) {
        final String oldValue = this.name;
        this.name = value;
        this.support.firePropertyChange("name", oldValue, value);
    }

    public int getCurvesCount() {
        return curvesCount;
    }

    public void setCurvesCount(final int value) {
        this.curvesCount = value;
    }

    public Double getXMin() {
        return xMin;
    }

    // Stores directly, so a chart that listens for axis changes hears about yMin, yMax and xMax
    // but not about this value.
    public void setXMin(final Double value) {
        this.xMin = value;
    }

    public Double getXMax() {
        return xMax;
    }

    public void setXMax(final Double value) {
        final Double oldValue = this.xMax;
        this.xMax = value;
        this.support.firePropertyChange("xMax", oldValue, value);
    }

    public Double getStepX() {
        return stepX;
    }
    
    // Fires with the property name "stepX"; stepY below follows the same pattern with its own
    // name.
    public void setStepX(final Double value) {
        final Double oldValue = this.stepX;
        this.stepX = value;
        this.support.firePropertyChange("stepX", oldValue, value);
    }

    public Double getYMin() {
        return yMin;
    }

    public void setYMin(final Double value) {
        final Double oldValue = this.yMin;
        this.yMin = value;
        this.support.firePropertyChange("yMin", oldValue, value);
    }

    public Double getYMax() {
        return yMax;
    }

    public void setYMax(final Double value) {
        final Double oldValue = this.yMax;
        this.yMax = value;
        this.support.firePropertyChange("yMax", oldValue, value);
    }

    public Double getStepY() {
        return stepY;
    }
    
    public void setStepY(final Double value) {
        final Double oldValue = this.stepY;
        this.stepY = value;
        this.support.firePropertyChange("stepY", oldValue, value);
    }

    public String getTitleNameYAxis() {
        return titleNameYAxis;
    }

    public void setTitleNameYAxis(final String value) {
        final String oldValue = this.titleNameYAxis;
        this.titleNameYAxis = value;
        this.support.firePropertyChange("titleNameYAxis", oldValue, value);
    }

    public String getTitleNameXAxis() {
        return titleNameXAxis;
    }

    public void setTitleNameXAxis(final String value) {
        final String oldValue = this.titleNameXAxis;
        this.titleNameXAxis = value;
        this.support.firePropertyChange("titleNameXAxis", oldValue, value);
    }

    public SystemUnits getUnitID() {
        return unitID;
    }

    // No event is fired, so listeners keep showing the previous unit until something else triggers
    // a refresh.
    public void setUnitID(final SystemUnits value) {
        this.unitID = value;
    }

    public Boolean getIsCourse() {
        return isCourse;
    }

    public void setIsCourse(final Boolean value) {
        final Boolean oldValue = this.isCourse;
        this.isCourse = value;
        this.support.firePropertyChange("isCourse", oldValue, value);
    }

    public Boolean getIsXStartNull() {
        return isXStartNull;
    }

    public void setIsXStartNull(final Boolean value) {
        final Boolean oldValue = this.isXStartNull;
        this.isXStartNull = value;
        this.support.firePropertyChange("isXStartNull", oldValue, value);
    }

    public String getStartDateDisplay() {
        return startDateDisplay;
    }
    
    public void setStartDateDisplay(final String value) {
        final String oldValue = this.startDateDisplay;
        this.startDateDisplay = value;
        this.support.firePropertyChange("startDateDisplay", oldValue, value);
    }
    
    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    public void setEndDateDisplay(final String value) {
        final String oldValue = this.endDateDisplay;
        this.endDateDisplay = value;
        this.support.firePropertyChange("endDateDisplay", oldValue, value);
    }

    public String getTitleUnitYAxis() {
        return titleUnitYAxis;
    }
    
    public void setTitleUnitYAxis(final String value) {
        final String oldValue = this.titleUnitYAxis;
        this.titleUnitYAxis = value;
        this.support.firePropertyChange("titleUnitYAxis", oldValue, value);
    }
    
    public String getTitleUnitXAxis() {
        return titleUnitXAxis;
    }
    
    public void setTitleUnitXAxis(final String value) {
        final String oldValue = this.titleUnitXAxis;
        this.titleUnitXAxis = value;
        this.support.firePropertyChange("titleUnitXAxis", oldValue, value);
    }

    public Boolean getIsEstherPicture() {
        return isEstherPicture;
    }

    public void setIsEstherPicture(final Boolean value) {
        final Boolean oldValue = this.isEstherPicture;
        this.isEstherPicture = value;
        this.support.firePropertyChange("isEstherPicture", oldValue, value);
    }
 
    public int getEstherValue() {
        return estherValue;
    }

    public void setEstherValue(final int value) {
        this.estherValue = value;
    }

    // Returns the held object itself, so changes made through it alter this graph without any
    // event from this class.
    public CurvePicturesType getCurvePictures() {
        return curvePictures;
    }

    // Replaces the whole pictures object. Passing the same instance again fires nothing because
    // old and new are equal, and changes made inside the current object are not reported here.
    public void setCurvePictures(final CurvePicturesType value) {
        final CurvePicturesType oldValue = this.curvePictures;
        this.curvePictures = value;
        this.support.firePropertyChange("curvePictures", oldValue, value);
    }
    
}
