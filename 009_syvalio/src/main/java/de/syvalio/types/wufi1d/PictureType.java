/*
 * Carries the settings of one chart picture: axis ranges and steps, axis titles and units, display
 * dates, flags and its curve pictures. JAXB reads and writes the fields directly. Most setters
 * notify listeners through the support inherited from the IndexType chain. The int-valued setters
 * only assign.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB writes fields directly during unmarshalling and bypasses the setters, so
 * reading a file fires no change events.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PictureType", propOrder = {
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
public class PictureType
        extends IndexType {

    // IndexType is extended, so index state and the listener support come from the base class and
    // are copied by super(copy).
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Name", required = true)
    protected String name;
    // The int fields curvesCount, xMin, unitID and estherValue default to 0 when their element is
    // missing. The boxed fields stay null instead.
    @XmlElement(name = "CurvesCount")
    protected int curvesCount;
    // xMin is an int while xMax, yMin and yMax are Doubles, so only xMin cannot hold fractional or
    // missing values.
    @XmlElement(name = "XMin")
    protected int xMin;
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
    @XmlElement(name = "UnitID")
    protected int unitID;
    @XmlElement(name = "IsCourse", required = true)
    protected Boolean isCourse;
    @XmlElement(name = "IsXStartNull", required = true)
    protected Boolean isXStartNull;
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
    @XmlElement(name = "EstherValue")
    protected int estherValue;
    // Holds the nested curve list. It is the only field that the copy constructor duplicates
    // rather than shares.
    @XmlElement(name = "CurvePictures", required = true)
    protected CurvePicturesType curvePictures;

    public PictureType() {}

    // Strings, Doubles and Booleans are immutable, so sharing them with the source is enough. Only
    // curvePictures gets a fresh object, so editing the copy's curve list leaves the source
    // untouched.
    public PictureType(PictureType copy) {
        super(copy);
        this.name = copy.name;
        this.curvesCount = copy.curvesCount;
        this.xMin = copy.xMin;
        this.xMax = copy.xMax;
        this.stepX = copy.stepX;
        this.yMin = copy.yMin;
        this.yMax = copy.yMax;
        this.stepY = copy.stepY;
        this.titleNameYAxis = copy.titleNameYAxis;
        this.titleNameXAxis = copy.titleNameXAxis;
        this.unitID = copy.unitID;
        this.isCourse = copy.isCourse;
        this.isXStartNull = copy.isXStartNull;
        this.startDateDisplay = copy.startDateDisplay;
        this.endDateDisplay = copy.endDateDisplay;
        this.titleUnitYAxis = copy.titleUnitYAxis;
        this.titleUnitXAxis = copy.titleUnitXAxis;
        this.isEstherPicture = copy.isEstherPicture;
        this.estherValue = copy.estherValue;
        // The result for a null curvePictures in the source depends on CurvePicturesType's copy
        // constructor.
        this.curvePictures = new CurvePicturesType(copy.curvePictures);
    }

    public String getName() {
        return name;
    }

    // Listeners receive the property name "name" with old and new values. No event fires when both
    // values are equal and non-null.
    public void setName(String value) {
        String old = this.name;
        this.name = value;
        support.firePropertyChange("name", old, value);
    }

    public int getCurvesCount() {
        return curvesCount;
    }

    // No change event is fired here, unlike the boxed-field setters. The same holds for setXMin,
    // setUnitID and setEstherValue.
    public void setCurvesCount(int value) {
        this.curvesCount = value;
    }

    public int getXMin() {
        return xMin;
    }

    public void setXMin(int value) {
        this.xMin = value;
    }

    public Double getXMax() {
        return xMax;
    }

    // The event names match the field names, for example "xMax", so listeners can filter by
    // property with the same strings.
    public void setXMax(Double value) {
        Double old = this.xMax;
        this.xMax = value;
        support.firePropertyChange("xMax", old, value);
    }

    public Double getStepX() {
        return stepX;
    }

    public void setStepX(Double value) {
        Double old = this.stepX;
        this.stepX = value;
        support.firePropertyChange("stepX", old, value);
    }

    public Double getYMin() {
        return yMin;
    }

    public void setYMin(Double value) {
        Double old = this.yMin;
        this.yMin = value;
        support.firePropertyChange("yMin", old, value);
    }

    public Double getYMax() {
        return yMax;
    }

    public void setYMax(Double value) {
        Double old = this.yMax;
        this.yMax = value;
        support.firePropertyChange("yMax", old, value);
    }

    public Double getStepY() {
        return stepY;
    }

    public void setStepY(Double value) {
        Double old = this.stepY;
        this.stepY = value;
        support.firePropertyChange("stepY", old, value);
    }

    public String getTitleNameYAxis() {
        return titleNameYAxis;
    }

    public void setTitleNameYAxis(String value) {
        String old = this.titleNameYAxis;
        this.titleNameYAxis = value;
        support.firePropertyChange("titleNameYAxis", old, value);
    }

    public String getTitleNameXAxis() {
        return titleNameXAxis;
    }

    public void setTitleNameXAxis(String value) {
        String old = this.titleNameXAxis;
        this.titleNameXAxis = value;
        support.firePropertyChange("titleNameXAxis", old, value);
    }

    public int getUnitID() {
        return unitID;
    }

    // Assigns without notifying listeners, so a view bound to "unitID" through the support will
    // not refresh from this call.
    public void setUnitID(int value) {
        this.unitID = value;
    }

    public Boolean getIsCourse() {
        return isCourse;
    }

    public void setIsCourse(Boolean value) {
        Boolean old = this.isCourse;
        this.isCourse = value;
        support.firePropertyChange("isCourse", old, value);
    }

    public Boolean getIsXStartNull() {
        return isXStartNull;
    }

    public void setIsXStartNull(Boolean value) {
        Boolean old = this.isXStartNull;
        this.isXStartNull = value;
        support.firePropertyChange("isXStartNull", old, value);
    }

    public String getStartDateDisplay() {
        return startDateDisplay;
    }

    public void setStartDateDisplay(String value) {
        String old = this.startDateDisplay;
        this.startDateDisplay = value;
        support.firePropertyChange("startDateDisplay", old, value);
    }

    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    public void setEndDateDisplay(String value) {
        String old = this.endDateDisplay;
        this.endDateDisplay = value;
        support.firePropertyChange("endDateDisplay", old, value);
    }

    public String getTitleUnitYAxis() {
        return titleUnitYAxis;
    }

    public void setTitleUnitYAxis(String value) {
        String old = this.titleUnitYAxis;
        this.titleUnitYAxis = value;
        support.firePropertyChange("titleUnitYAxis", old, value);
    }

    public String getTitleUnitXAxis() {
        return titleUnitXAxis;
    }

    public void setTitleUnitXAxis(String value) {
        String old = this.titleUnitXAxis;
        this.titleUnitXAxis = value;
        support.firePropertyChange("titleUnitXAxis", old, value);
    }

    public Boolean getIsEstherPicture() {
        return isEstherPicture;
    }

    public void setIsEstherPicture(Boolean value) {
        Boolean old = this.isEstherPicture;
        this.isEstherPicture = value;
        support.firePropertyChange("isEstherPicture", old, value);
    }

    public int getEstherValue() {
        return estherValue;
    }

    // Like the other int setters, this one updates silently.
    public void setEstherValue(int value) {
        this.estherValue = value;
    }

    public CurvePicturesType getCurvePictures() {
        return curvePictures;
    }

    // Replaces the whole curve list object and fires "curvePictures" with the old and new
    // references. Later edits inside the list fire nothing from this class.
    public void setCurvePictures(CurvePicturesType value) {
        CurvePicturesType old = this.curvePictures;
        this.curvePictures = value;
        support.firePropertyChange("curvePictures", old, value);
    }

}
