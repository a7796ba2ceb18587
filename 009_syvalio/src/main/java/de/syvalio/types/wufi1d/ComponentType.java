package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.IOrientationInclinationType;
import de.syvalio.api.interfaces.IRainModelType;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.types.HasScalars;
import de.syvalio.types.data.Alignment;
import de.syvalio.types.data.Orientation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import javax.swing.event.SwingPropertyChangeSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A representation of WUFI 1D components.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComponentType", propOrder = {"name", "description", "initialRHID", "initialTempID", "gridID", "fileInitialRH", "fileInitialTemp", "fileInitialRHAlignment", "fileInitialTempAlignment", "orientation", "isSimpleOrientation", "heightID", "isAutoGrid", "initialRHUnitsID", "initialTempUnitsID", "isASHRAE160", "enhancedGridGenerator", "numberOfGridElements", "indexWallHeight", "indexExposureFactor", "indexDepositionFactor", "scalars", "layers", "surfaceTransfer"})
public class ComponentType<ST extends ScalarType, MT extends MaterialType<ST>, LT extends LayerType<ST, MT>>
        implements Serializable, HasScalars<ST>, IOrientationInclinationType, IRainModelType {

    private static final long serialVersionUID = 1L;

    // Excluded from XML binding so listeners are never written out. The false flag makes events
    // fire on the calling thread rather than the Swing event thread.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);

    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "InitialRHID")
    protected int initialRHID;
    @XmlElement(name = "InitialTempID")
    protected int initialTempID;
    @XmlElement(name = "GridID")
    protected int gridID;
    @XmlElement(name = "FileInitialRH", required = true)
    protected String fileInitialRH;
    @XmlElement(name = "FileInitialTemp", required = true)
    protected String fileInitialTemp;
    @XmlElement(name = "FileInitialTempAlignmentID")
    protected Alignment fileInitialTempAlignment = Alignment.NONE;
    @XmlElement(name = "FileInitialRHAlignmentID")
    protected Alignment fileInitialRHAlignment = Alignment.NONE;
    @XmlElement(name = "OrientationID", required = true)
    protected Orientation orientation;
    @XmlElement(name = "IsSimpleOrientation", required = false)
    protected Boolean isSimpleOrientation = true;
    @XmlElement(name = "HeightID")
    protected int heightID;
    @XmlElement(name = "IsAutoGrid", required = true)
    protected Boolean isAutoGrid;
    @XmlElement(name = "InitialRHUnitsID")
    @XmlJavaTypeAdapter(SystemUnits.IntegerAdapter.class)
    protected SystemUnits initialRHUnitsID;
    @XmlElement(name = "InitialTempUnitsID")
    @XmlJavaTypeAdapter(SystemUnits.IntegerAdapter.class)
    protected SystemUnits initialTempUnitsID;
    @XmlElement(name = "IsASHRAE160", required = true)
    protected Boolean isASHRAE160;
    @XmlElement(name = "EnhancedGridGenerator", required = true)
    protected Boolean enhancedGridGenerator;
    @XmlElement(name = "NumberOfGridElements", required = true)
    protected int numberOfGridElements;
    @XmlElement(name = "IndexWallHeight", required = true)
    protected int indexWallHeight;
    @XmlElement(name = "IndexExposureFactor", required = true)
    protected int indexExposureFactor;
    @XmlElement(name = "IndexDepositionFactor", required = true)
    protected int indexDepositionFactor;
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<ST> scalars;
    @XmlElement(name = "Layers", required = true)
    protected LayersType<ST, MT, LT> layers;
    @XmlElement(name = "SurfaceTransfer", required = true)
    protected SurfaceTransferType<ST> surfaceTransfer;

    private static final Logger logger = LoggerFactory.getLogger(ComponentType.class);

    public ComponentType() {
    }

    // Top-level values are copied field by field from type, which may have different type
    // arguments. The three nested parts come only from the arguments, and a null argument leaves
    // that part null. Listeners of type are not carried over.
    public ComponentType(@NotNull ComponentType<?, ?, ?> type, @Nullable LayersType<ST, MT, LT> layers, @Nullable ScalarsType<ST> scalars, @Nullable SurfaceTransferType<ST> surfaceTransfer) {
        this.description = type.description;
        this.fileInitialRH = type.fileInitialRH;
        this.fileInitialTemp = type.fileInitialTemp;
        this.gridID = type.gridID;
        this.heightID = type.heightID;
        this.initialRHID = type.initialRHID;
        this.initialRHUnitsID = type.initialRHUnitsID;
        this.initialTempID = type.initialTempID;
        this.initialTempUnitsID = type.initialTempUnitsID;
        this.fileInitialTempAlignment = type.fileInitialTempAlignment;
        this.fileInitialRHAlignment = type.fileInitialRHAlignment;
        this.isASHRAE160 = type.isASHRAE160;
        this.orientation = type.orientation;
        this.isSimpleOrientation = type.isSimpleOrientation;
        this.isAutoGrid = type.isAutoGrid;
        this.name = type.name;
        this.enhancedGridGenerator = type.enhancedGridGenerator;
        this.numberOfGridElements = type.numberOfGridElements;
        this.indexWallHeight = type.indexWallHeight;
        this.indexExposureFactor = type.indexExposureFactor;
        this.indexDepositionFactor = type.indexDepositionFactor;
        this.layers = layers;
        this.scalars = scalars;
        this.surfaceTransfer = surfaceTransfer;
    }

    /**
     * A static function to handle null inputs
     * @param that The component type to use for values
     * @return A new instance of the ComponentType, nested classes initialised from the inputs
     */
    public static <
        ST extends ScalarType,
        MT extends MaterialType<ST>,
        LT extends LayerType<ST, MT>
    > ComponentType<ST, MT, LT> of(@Nullable ComponentType<ST, MT, LT> that) {
        // A null source gives an empty component with every nested part null.
        if (that == null) {
            return new ComponentType<>();
        }
        // Nested parts go through the of factories of their own types; the result shares no
        // listener support with that.
        return new ComponentType<>(that, LayersType.of(that.layers), ScalarsType.of(that.scalars), SurfaceTransferType.of(that.surfaceTransfer));
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        String oldValue = this.name;
        this.name = value;
        // PropertyChangeSupport skips the event when old and new are equal and non-null, so
        // setting the same name twice notifies only once.
        support.firePropertyChange("name", oldValue, value);
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDescription(String value) {
        String oldValue = this.description;
        this.description = value;
        support.firePropertyChange("description", oldValue, value);
    }

    /**
     * Gets the value of the initialRHID property.
     *
     */
    public int getInitialRHID() {
        return initialRHID;
    }

    /**
     * Sets the value of the initialRHID property.
     *
     */
    public void setInitialRHID(int value) {
        // Unlike the name and description setters, the ID setters fire no property change, so
        // listeners never see these updates.
        this.initialRHID = value;
    }

    /**
     * Gets the value of the initialTempID property.
     *
     */
    public int getInitialTempID() {
        return initialTempID;
    }

    /**
     * Sets the value of the initialTempID property.
     *
     */
    public void setInitialTempID(int value) {
        this.initialTempID = value;
    }

    /**
     * Gets the value of the gridID property.
     *
     */
    public int getGridID() {
        return gridID;
    }

    /**
     * Sets the value of the gridID property.
     *
     */
    public void setGridID(int value) {
        this.gridID = value;
    }

    /**
     * Gets the value of the fileInitialRH property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFileInitialRH() {
        return fileInitialRH;
    }

    /**
     * Sets the value of the fileInitialRH property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFileInitialRH(String value) {
        String oldValue = this.fileInitialRH;
        this.fileInitialRH = value;
        support.firePropertyChange("fileInitialRH", oldValue, value);
    }

    /**
     * Gets the value of the fileInitialTemp property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFileInitialTemp() {
        return fileInitialTemp;
    }

    /**
     * Sets the value of the fileInitialTemp property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFileInitialTemp(String value) {
        String oldValue = this.fileInitialTemp;
        this.fileInitialTemp = value;
        support.firePropertyChange("fileInitialTemp", oldValue, value);
    }

    /**
     * Gets the value of the fileInitialTempAlignment property.
     *
     */
    public Alignment getFileInitialTempAlignment() {
        return fileInitialTempAlignment;
    }

    /**
     * Sets the value of the fileInitialTempAlignment property.
     *
     */
    public void setFileInitialTempAlignment(Alignment value) {
        Alignment oldValue = this.fileInitialTempAlignment;
        this.fileInitialTempAlignment = value;
        support.firePropertyChange("fileInitialTempAlignment", oldValue, value);
    }

    /**
     * Gets the value of the fileInitialRHAlignment property.
     *
     */
    public Alignment getFileInitialRHAlignment() {
        return fileInitialRHAlignment;
    }

    /**
     * Sets the value of the fileInitialRHAlignment property.
     *
     */
    public void setFileInitialRHAlignment(Alignment value) {
        Alignment oldValue = this.fileInitialRHAlignment;
        this.fileInitialRHAlignment = value;
        support.firePropertyChange("fileInitialRHAlignment", oldValue, value);
    }

    /**
     * Gets the value of the orientation property.
     *
     */
    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * Sets the value of the orientation property.
     *
     */
    public void setOrientation(Orientation value) {
        // The value must not be null. The scalar with id 26 is updated, then orientation is
        // reassigned from Orientation.getByAzimuth(value.getDegree()), overwriting the assignment
        // above. No property change is fired.
        this.orientation = value;
        this.setAzimuth(value.getDegree());
    }

    // Same as setAngleOfOrientation; it writes the azimuth scalar and derives orientation from it.
    public void setAzimuth(int value) {
        this.setAngleOfOrientation(value);
    }

    /**
     * Gets the value of the heightID property.
     *
     */
    public int getHeightID() {
        return heightID;
    }

    /**
     * Sets the value of the heightID property.
     *
     */
    public void setHeightID(int value) {
        this.heightID = value;
    }

    /**
     * Gets the value of the isAutoGrid property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsAutoGrid() {
        return isAutoGrid;
    }

    /**
     * Sets the value of the isAutoGrid property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsAutoGrid(Boolean value) {
        Boolean oldValue = this.isAutoGrid;
        this.isAutoGrid = value;
        support.firePropertyChange("isAutoGrid", oldValue, value);
    }

    /**
     * Gets the value of the initialRHUnitsID property.
     *
     */
    public SystemUnits getInitialRHUnitsID() {
        return initialRHUnitsID;
    }

    /**
     * Sets the value of the initialRHUnitsID property.
     *
     */
    public void setInitialRHUnitsID(SystemUnits value) {
        this.initialRHUnitsID = value;
    }

    /**
     * Gets the value of the initialTempUnitsID property.
     *
     */
    public SystemUnits getInitialTempUnitsID() {
        return initialTempUnitsID;
    }

    /**
     * Sets the value of the initialTempUnitsID property.
     *
     */
    public void setInitialTempUnitsID(SystemUnits value) {
        this.initialTempUnitsID = value;
    }

    /**
     * Gets the value of the isASHRAE160 property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsASHRAE160() {
        return isASHRAE160;
    }

    /**
     * Sets the value of the isASHRAE160 property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsASHRAE160(Boolean value) {
        Boolean oldValue = this.isASHRAE160;
        this.isASHRAE160 = value;
        support.firePropertyChange("isASHRAE160", oldValue, value);
    }

    /**
     * Gets the value of the enhancedGridGenerator property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getEnhancedGridGenerator() {
        return enhancedGridGenerator;
    }

    /**
     * Sets the value of the enhancedGridGenerator property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setEnhancedGridGenerator(Boolean value) {
        Boolean oldValue = this.enhancedGridGenerator;
        this.enhancedGridGenerator = value;
        support.firePropertyChange("enhancedGridGenerator", oldValue, value);
    }

    /**
     * Gets the value of the numberOfGridElements property.
     */
    public int getNumberOfGridElements() {
        return numberOfGridElements;
    }

    /**
     * Sets the value of the numberOfGridElements property.
     */
    public void setNumberOfGridElements(int value) {
        int oldValue = this.numberOfGridElements;
        this.numberOfGridElements = value;
        support.firePropertyChange("numberOfGridElements", oldValue, value);
    }

    /**
     * Gets the value of the indexWallHeight property.
     */
    public int getIndexWallHeight() {
        return indexWallHeight;
    }

    /**
     * Sets the value of the indexWallHeight property.
     */
    public void setIndexWallHeight(int value) {
        int oldValue = this.indexWallHeight;
        this.indexWallHeight = value;
        support.firePropertyChange("indexWallHeight", oldValue, value);
    }

    /**
     * Gets the value of the indexExposureFactor property.
     *
     */
    public int getIndexExposureFactor() {
        return indexExposureFactor;
    }

    /**
     * Sets the value of the indexExposureFactor property.
     *
     */
    public void setIndexExposureFactor(int value) {
        int oldValue = this.indexExposureFactor;
        this.indexExposureFactor = value;
        support.firePropertyChange("indexExposureFactor", oldValue, value);
    }

    /**
     * Gets the value of the indexDepositionFactor property.
     *
     */
    public int getIndexDepositionFactor() {
        return indexDepositionFactor;
    }

    /**
     * Sets the value of the indexDepositionFactor property.
     *
     */
    public void setIndexDepositionFactor(int value) {
        int oldValue = this.indexDepositionFactor;
        this.indexDepositionFactor = value;
        support.firePropertyChange("indexDepositionFactor", oldValue, value);
    }

    /**
     * Gets the value of the scalars property.
     *
     * @return possible object is
     * {@link ScalarsType }
     */
    @Override
    public ScalarsType<ST> getScalars() {
        return scalars;
    }

    /**
     * Sets the value of the scalars property.
     *
     * @param value allowed object is
     *              {@link ScalarsType }
     */
    public void setScalars(ScalarsType<ST> value) {
        ScalarsType<ST> oldValue = this.scalars;
        this.scalars = value;
        support.firePropertyChange("scalars", oldValue, value);
    }

    /**
     * Gets the value of the layers property.
     *
     * @return possible object is
     * {@link LayersType }
     */
    public LayersType<ST, MT, LT> getLayers() {
        return layers;
    }

    /**
     * Sets the value of the layers property.
     *
     * @param value allowed object is
     *              {@link LayersType }
     */
    public void setLayers(LayersType<ST, MT, LT> value) {
        LayersType<ST, MT, LT> oldValue = this.layers;
        this.layers = value;
        support.firePropertyChange("layers", oldValue, value);
    }

    /**
     * Gets the value of the surfaceTransfer property.
     *
     * @return possible object is {@link SurfaceTransferType }
     */
    public SurfaceTransferType<ST> getSurfaceTransfer() {
        return surfaceTransfer;
    }

    /**
     * Sets the value of the surfaceTransfer property.
     *
     * @param value allowed object is {@link SurfaceTransferType }
     */
    public void setSurfaceTransfer(SurfaceTransferType<ST> value) {
        SurfaceTransferType<ST> oldValue = this.surfaceTransfer;
        this.surfaceTransfer = value;
        support.firePropertyChange("surfaceTransfer", oldValue, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    @Override
    public double getAngleOfInclination() {
        double angle;
        try {
            // Scalar 11 holds the inclination as text, and a comma is accepted as the decimal
            // separator: "45,5" reads as 45.5. Only a NumberFormatException falls back to 90.0.
            angle = Double.parseDouble(this.getScalarById(11).getData().trim().replace(',','.'));
        } catch(NumberFormatException nfe) {
            angle = 90.0;
        }
        return angle;
    }

    @Override
    public void setAngleOfInclination(double angle) {
        // Written with Double.toString, so 45 is stored as "45.0" with a decimal point, whatever
        // separator was read before.
        this.getScalarById(11).setData(Double.toString(angle));
    }

    @Override
    public int getAngleOfOrientation() {
        // The orientation enum gives the default, so orientation must be set. Scalar 26 overrides
        // it only when present and parseable as an int; "90.5" falls back to the enum degree.
        int azimuth = this.orientation.getDegree();
        Optional<? extends ScalarType> optAzimuth = this.findScalarById(26);

        if (optAzimuth.isPresent()) {
            try {
                azimuth = Integer.parseInt(optAzimuth.get().getData().trim());
            } catch (NumberFormatException nfe) {
                azimuth = this.orientation.getDegree();
            }
        }

        return azimuth;
    }

    @Override
    public void setAngleOfOrientation(int angle) {
        // Scalar 26 always keeps the exact angle passed in, while orientation may be snapped
        // below. getAngleOfOrientation therefore returns the unsnapped value.
        Optional<? extends ScalarType> optAzimuth = this.findScalarById(26);

        // Creates the azimuth scalar on first use. This needs scalars and its scalar list to be
        // non-null, and the raw List cast lets a plain ScalarType into a list typed by ST.
        if (optAzimuth.isEmpty()) {
            ScalarType azimuth = new ScalarType();
            azimuth.name = "Azimuth";
            azimuth.id = 26;
            azimuth.unit = "°";
            azimuth.data = String.valueOf(angle);
            ((List) this.scalars.scalar).add(azimuth);
        } else {
            optAzimuth.get().setData(Integer.toString(angle));
        }

        // An exact match in Orientation is tried first. Otherwise the angle is rounded to the
        // nearest multiple of 45 for non-negative angles: 100 gives (122.5 / 45) = 2.72, truncated
        // to 2, giving 90; 23 gives 45. An exception from the second lookup is not caught here.
        try {
            this.orientation = Orientation.getByAzimuth(angle);
        } catch (IllegalArgumentException e) {
            // snap to the nearest multiple of 45 degrees
            int translatedAngle = (int) ((angle + 22.5) / 45) * 45;
            this.orientation = Orientation.getByAzimuth(translatedAngle);
            logger.warn("azimuth translated from {} to {}!", angle, translatedAngle);
        }
    }

    @Override
    public void setSimpleOrientationSelectionMode(boolean isSimple) {
        // Fires no property change. isSimpleOrientation starts as true, and the getter unboxes it.
        this.isSimpleOrientation = isSimple;
    }

    @Override
    public boolean isSimpleOrientationSelectionMode() {
        return this.isSimpleOrientation;
    }

    @Override
    public boolean isIBPModel() {
        // IBP and ASHRAE share one flag and are always complements. isASHRAE160 must be set before
        // any of these getters run, since a null value fails on unboxing.
        return !this.isASHRAE160;
    }

    @Override
    public void setIsIBPModel(boolean isIBP) {
        // These setters write the field directly and fire no event, unlike setIsASHRAE160.
        this.isASHRAE160 = !isIBP;
    }

    @Override
    public boolean isAshraeModel() {
        return this.isASHRAE160;
    }

    @Override
    public void setIsAshraeModel(boolean isAshrae) {
        this.isASHRAE160 = isAshrae;
    }

    @Override
    public int getHeightSelectionId() {
        // Height selection maps to indexWallHeight, while building height selection maps to
        // heightID. These are two separate fields and must not be mixed up.
        return this.indexWallHeight;
    }

    @Override
    public void setHeightSelectionId(int heightId) {
        // Bypasses setIndexWallHeight, so no property change reaches listeners; the same holds for
        // the exposure and deposition setters.
        this.indexWallHeight = heightId;
    }

    @Override
    public int getExposureSelectionId() {
        return this.indexExposureFactor;
    }

    @Override
    public void setExposureSelectionId(int exposureId) {
        this.indexExposureFactor = exposureId;
    }

    @Override
    public int getDepositionSelectionId() {
        return this.indexDepositionFactor;
    }

    @Override
    public void setDepositionSelectionId(int depositionId) {
        this.indexDepositionFactor = depositionId;
    }

    @Override
    public String getFE() {
        // The rain parameters live in scalars: FE is id 18, FD is id 19, R1 is id 15 and R2 is id
        // 16. They are passed through as raw text without parsing or validation.
        return this.getScalarById(18).getData();
    }

    @Override
    public void setFE(String fe) {
        this.getScalarById(18).setData(fe);
    }

    @Override
    public String getFD() {
        return this.getScalarById(19).getData();
    }

    @Override
    public void setFD(String fd) {
        this.getScalarById(19).setData(fd);
    }

    @Override
    public String getR1() {
        return this.getScalarById(15).getData();
    }

    @Override
    public String getR2() {
        return this.getScalarById(16).getData();
    }

    @Override
    public int getBuildingHeightSelectionId() {
        return this.heightID;
    }

    @Override
    public void setR1(String value) {
        this.getScalarById(15).setData(value);
    }

    @Override
    public void setR2(String value) {
        this.getScalarById(16).setData(value);
    }

    @Override
    public void setBuildingHeightSelectionId(int heightId) {
        this.heightID = heightId;
    }
}
