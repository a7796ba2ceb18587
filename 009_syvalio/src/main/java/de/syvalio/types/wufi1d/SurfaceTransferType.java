/*
 * Holds the surface transfer settings of a component's exterior and interior side, for XML binding
 * and for bound-property editing: integer selection ids, display names and Boolean flags, plus a
 * ScalarsType list that carries the numeric values. The physical quantities are not kept in
 * fields. Each quantity accessor maps to a fixed scalar id (0 to 6 for the basic exterior and
 * interior values; 32 to 39 and 44 to 46 for terrain, cloud, split heat transfer and shading
 * values), reads the scalar's text data and wraps it in a unit type. The unit system, SI or IP, is
 * chosen from the scalar's unit text. Quantity setters go through setScalarValueById, which
 * creates a missing scalar on first write. Name, flag and several selection setters publish
 * changes through a SwingPropertyChangeSupport, and how heat transfer scalars 0 and 5 are read or
 * written depends on selectionIDUnitHTC at the moment of the call.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.api.interfaces.ISurfaceTransfer;
import de.syvalio.api.unit.SystemUnits;
import de.syvalio.api.unit.interfaces.UnitValue;
import de.syvalio.gui.translation.Translator;
import de.syvalio.types.HasScalars;
import de.syvalio.unit.Absorption;
import de.syvalio.unit.Heat;
import de.syvalio.unit.Permeance;
import de.syvalio.unit.Transfer;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This class umbrellas the definition of a surface transfer.
 *
 * The class holds the selections, names and user-defined flags for the exterior and interior surface
 * as well as the scalar values behind them, and specific functions to act on the internally held lists.
 *
 * @param <SC> Any derived type of the {@link ScalarType} class
 */
@SuppressWarnings("ALL")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SurfaceTransferType", propOrder = {"selectionIDComponentExt", "selectionIDSdExt", "selectionIDRadiationShortWave", "selectionIDRadiationLongWave", "selectionIDRain", "selectionIDComponentInt", "selectionIDSdInt", "nameComponentExt", "nameSdExt", "nameRadiationShortWave", "nameRadiationLongWave", "nameRain", "nameComponentInt", "nameSdInt", "isWindDependent", "isUserDefinedComponentExt", "isUserDefinedSdExt", "isUserDefinedRadiationShortWave", "isUserDefinedRadiationLongWave", "isUserDefinedRain", "isUserDefinedComponentInt", "isUserDefinedSdInt", "isNoRainAbsorbtion", "isExplicitRadiationBalance", "hasLongWaveParts", "selectionIDUnitHTC", "selectionIDRadiationTerrShortRefl", "nameRadiationTerrShortRefl", "isUserDefinedTerrShortRefl", "isUserDefinedShadingFactor", "nameShadingFactor", "selectionIDShadingFactor", "scalars"})
public class SurfaceTransferType<SC extends ScalarType> implements Serializable, HasScalars<SC>, ISurfaceTransfer {
    private static final long serialVersionUID = 1L;
    // Fires the bound-property events of the setters; with the false argument, listeners run on
    // the calling thread instead of being moved onto the Swing event thread. It is excluded from
    // XML, and because JAXB binds fields directly here, loading a document fills the fields
    // without firing any event.
    @XmlTransient
    private final SwingPropertyChangeSupport support = new SwingPropertyChangeSupport(this, false);
    // The seven selection ids from here to selectionIDSdInt are plain ints that this class only
    // stores and returns; nothing in it interprets their values.
    @XmlElement(name = "SelectionIDComponentExt")
    protected int selectionIDComponentExt;
    @XmlElement(name = "SelectionIDSdExt")
    protected int selectionIDSdExt;
    @XmlElement(name = "SelectionIDRadiationShortWave")
    protected int selectionIDRadiationShortWave;
    @XmlElement(name = "SelectionIDRadiationLongWave")
    protected int selectionIDRadiationLongWave;
    @XmlElement(name = "SelectionIDRain")
    protected int selectionIDRain;
    @XmlElement(name = "SelectionIDComponentInt")
    protected int selectionIDComponentInt;
    @XmlElement(name = "SelectionIDSdInt")
    protected int selectionIDSdInt;
    // Display names paired with the selections; marked required for the schema, but null on an
    // instance made by the no-argument constructor.
    @XmlElement(name = "NameComponentExt", required = true)
    protected String nameComponentExt;
    @XmlElement(name = "NameSdExt", required = true)
    protected String nameSdExt;
    @XmlElement(name = "NameRadiationShortWave", required = true)
    protected String nameRadiationShortWave;
    @XmlElement(name = "NameRadiationLongWave", required = true)
    protected String nameRadiationLongWave;
    @XmlElement(name = "NameRain", required = true)
    protected String nameRain;
    @XmlElement(name = "NameComponentInt", required = true)
    protected String nameComponentInt;
    @XmlElement(name = "NameSdInt", required = true)
    protected String nameSdInt;
    // Flags are boxed Booleans, so besides true and false they can be null, for example after the
    // no-argument constructor; callers that unbox them must handle that case.
    @XmlElement(name = "IsWindDependent", required = true)
    protected Boolean isWindDependent;
    @XmlElement(name = "IsUserDefinedComponentExt", required = true)
    protected Boolean isUserDefinedComponentExt;
    @XmlElement(name = "IsUserDefinedSdExt", required = true)
    protected Boolean isUserDefinedSdExt;
    @XmlElement(name = "IsUserDefinedRadiationShortWave", required = true)
    protected Boolean isUserDefinedRadiationShortWave;
    @XmlElement(name = "IsUserDefinedRadiationLongWave", required = true)
    protected Boolean isUserDefinedRadiationLongWave;
    @XmlElement(name = "IsUserDefinedRain", required = true)
    protected Boolean isUserDefinedRain;
    @XmlElement(name = "IsUserDefinedComponentInt", required = true)
    protected Boolean isUserDefinedComponentInt;
    @XmlElement(name = "IsUserDefinedSdInt", required = true)
    protected Boolean isUserDefinedSdInt;
    @XmlElement(name = "IsNoRainAbsorbtion", required = true)
    protected Boolean isNoRainAbsorbtion;
    @XmlElement(name = "IsExplicitRadiationBalance", required = true)
    protected Boolean isExplicitRadiationBalance;
    @XmlElement(name = "HasLongWaveParts", required = true)
    protected Boolean hasLongWaveParts;
    // Chooses how heat transfer scalars 0 and 5 are stored: 0 means they hold a coefficient, any
    // other value means a resistance. Changing this id converts no stored data, so the same number
    // is reinterpreted on the next read.
    @XmlElement(name = "SelectionIDUnitHTC", required = true)
    protected int selectionIDUnitHTC;
    @XmlElement(name = "SelectionIDRadiationTerrShortRefl", required = true)
    protected int selectionIDRadiationTerrShortRefl;
    @XmlElement(name = "NameRadiationTerrShortRefl", required = true)
    protected String nameRadiationTerrShortRefl;
    @XmlElement(name = "IsUserDefinedTerrShortRefl", required = true)
    protected Boolean isUserDefinedTerrShortRefl;
    @XmlElement(name = "IsUserDefinedShadingFactor", required = true)
    protected Boolean isUserDefinedShadingFactor;
    @XmlElement(name = "NameShadingFactor", required = true)
    protected String nameShadingFactor;
    // Unlike the other selection ids, this one is a boxed Integer, so it can be null, and its
    // setter fires through the Object overload of firePropertyChange.
    @XmlElement(name = "SelectionIDShadingFactor", required = true)
    protected Integer selectionIDShadingFactor;
    // Holds every numeric value, looked up by scalar id; it may be null until getScalars or
    // setScalars supplies one.
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<SC> scalars;

    // Leaves every reference field null and every int id at zero, which puts selectionIDUnitHTC in
    // coefficient mode; JAXB needs this constructor to create instances while unmarshalling.
    public SurfaceTransferType() {
    }

    // Copies all selections, names and flags from a source of any scalar type and adopts the given
    // scalars instead of the source's, which is how the generic type can change. The new instance
    // has its own listener support with no listeners. Strings and Booleans are immutable and the
    // setters replace references, so a later change on one instance does not reach the other
    // through these copied values.
    public SurfaceTransferType(SurfaceTransferType<?> sfType, ScalarsType<SC> scalars) {
        this.hasLongWaveParts = sfType.hasLongWaveParts;
        this.isExplicitRadiationBalance = sfType.isExplicitRadiationBalance;
        this.isNoRainAbsorbtion = sfType.isNoRainAbsorbtion;
        this.isUserDefinedComponentExt = sfType.isUserDefinedComponentExt;
        this.isUserDefinedComponentInt = sfType.isUserDefinedComponentInt;
        this.isUserDefinedRadiationLongWave = sfType.isUserDefinedRadiationLongWave;
        this.isUserDefinedRadiationShortWave = sfType.isUserDefinedRadiationShortWave;
        this.isUserDefinedRain = sfType.isUserDefinedRain;
        this.isUserDefinedSdExt = sfType.isUserDefinedSdExt;
        this.isUserDefinedSdInt = sfType.isUserDefinedSdInt;
        this.isWindDependent = sfType.isWindDependent;
        this.nameComponentExt = sfType.nameComponentExt;
        this.nameComponentInt = sfType.nameComponentInt;
        this.nameRadiationLongWave = sfType.nameRadiationLongWave;
        this.nameRadiationShortWave = sfType.nameRadiationShortWave;
        this.nameRain = sfType.nameRain;
        this.nameSdExt = sfType.nameSdExt;
        this.nameSdInt = sfType.nameSdInt;
        this.selectionIDComponentExt = sfType.selectionIDComponentExt;
        this.selectionIDComponentInt = sfType.selectionIDComponentInt;
        this.selectionIDRadiationLongWave = sfType.selectionIDRadiationLongWave;
        this.selectionIDRadiationShortWave = sfType.selectionIDRadiationShortWave;
        this.selectionIDRain = sfType.selectionIDRain;
        this.selectionIDSdExt = sfType.selectionIDSdExt;
        this.selectionIDSdInt = sfType.selectionIDSdInt;
        this.selectionIDUnitHTC = sfType.selectionIDUnitHTC;
        this.selectionIDRadiationTerrShortRefl = sfType.selectionIDRadiationTerrShortRefl;
        this.nameRadiationTerrShortRefl = sfType.nameRadiationTerrShortRefl;
        this.isUserDefinedTerrShortRefl = sfType.isUserDefinedTerrShortRefl;
        this.isUserDefinedShadingFactor = sfType.isUserDefinedShadingFactor;
        this.nameShadingFactor = sfType.nameShadingFactor;
        this.selectionIDShadingFactor = sfType.selectionIDShadingFactor;
        // The scalars argument is stored as given, so it is shared with whoever passed it in.
        this.scalars = scalars;
    }

    /**
     * Factory method to create a new SurfaceTransferType from an existing one.
     *
     * @param sfType The existing SurfaceTransferType.
     * @param <ST>   extended Scalars
     * @return a new SurfaceTransferType
     */
    public static <ST extends ScalarType> SurfaceTransferType<ST> of(@Nullable SurfaceTransferType<ST> sfType) {
        // A null source yields an instance with null fields and zero ids. Otherwise the source's
        // scalars pass through ScalarsType.of before being handed to the copying constructor.
        return sfType == null ?
                new SurfaceTransferType<>()
                : new SurfaceTransferType<>(sfType, ScalarsType.of(sfType.scalars));
    }

    @Override
    public int getSelectionIDComponentExt() {
        return selectionIDComponentExt;
    }

    // Assigns without firing a property change, so listeners hear nothing about this id; the same
    // holds for the other six selection setters down to setSelectionIDSdInt.
    @Override
    public void setSelectionIDComponentExt(int value) {
        this.selectionIDComponentExt = value;
    }

    @Override
    public int getSelectionIDSdExt() {
        return selectionIDSdExt;
    }

    @Override
    public void setSelectionIDSdExt(int value) {
        this.selectionIDSdExt = value;
    }

    @Override
    public int getSelectionIDRadiationShortWave() {
        return selectionIDRadiationShortWave;
    }

    @Override
    public void setSelectionIDRadiationShortWave(int value) {
        this.selectionIDRadiationShortWave = value;
    }

    @Override
    public int getSelectionIDRadiationLongWave() {
        return selectionIDRadiationLongWave;
    }

    @Override
    public void setSelectionIDRadiationLongWave(int value) {
        this.selectionIDRadiationLongWave = value;
    }

    @Override
    public int getSelectionIDRain() {
        return selectionIDRain;
    }

    @Override
    public void setSelectionIDRain(int value) {
        this.selectionIDRain = value;
    }

    @Override
    public int getSelectionIDComponentInt() {
        return selectionIDComponentInt;
    }

    @Override
    public void setSelectionIDComponentInt(int value) {
        this.selectionIDComponentInt = value;
    }

    @Override
    public int getSelectionIDSdInt() {
        return selectionIDSdInt;
    }

    @Override
    public void setSelectionIDSdInt(int value) {
        this.selectionIDSdInt = value;
    }

    /**
     * Gets the name of the external component.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameComponentExt() {
        return nameComponentExt;
    }

    /**
     * Sets the value of the nameComponentExt property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameComponentExt(String value) {
        // The old value is kept so the event carries both values. PropertyChangeSupport skips the
        // event when old and new are equal and non-null, so setting the same name twice fires only
        // once.
        String oldValue = this.nameComponentExt;
        this.nameComponentExt = value;
        support.firePropertyChange("nameComponentExt", oldValue, this.nameComponentExt);
    }

    /**
     * Gets the value of the nameSdExt property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameSdExt() {
        return nameSdExt;
    }

    /**
     * Sets the value of the nameSdExt property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameSdExt(String value) {
        String oldValue = this.nameSdExt;
        this.nameSdExt = value;
        support.firePropertyChange("nameSdExt", oldValue, this.nameSdExt);
    }

    /**
     * Gets the value of the nameRadiationShortWave property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameRadiationShortWave() {
        return nameRadiationShortWave;
    }

    /**
     * Sets the value of the nameRadiationShortWave property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameRadiationShortWave(String value) {
        String oldValue = this.nameRadiationShortWave;
        this.nameRadiationShortWave = value;
        support.firePropertyChange("nameRadiationShortWave", oldValue, this.nameRadiationShortWave);
    }

    /**
     * Gets the value of the nameRadiationLongWave property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameRadiationLongWave() {
        return nameRadiationLongWave;
    }

    /**
     * Sets the value of the nameRadiationLongWave property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameRadiationLongWave(String value) {
        String oldValue = this.nameRadiationLongWave;
        this.nameRadiationLongWave = value;
        support.firePropertyChange("nameRadiationLongWave", oldValue, this.nameRadiationLongWave);
    }

    /**
     * Gets the value of the nameRain property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameRain() {
        return nameRain;
    }

    /**
     * Sets the value of the nameRain property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameRain(String value) {
        // Same old-value, assign, fire order as the other name setters; the event name equals the
        // field name.
        String oldValue = this.nameRain;
        this.nameRain = value;
        support.firePropertyChange("nameRain", oldValue, this.nameRain);
    }

    /**
     * Gets the value of the nameComponentInt property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameComponentInt() {
        return nameComponentInt;
    }

    /**
     * Sets the value of the nameComponentInt property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameComponentInt(String value) {
        String oldValue = this.nameComponentInt;
        this.nameComponentInt = value;
        support.firePropertyChange("nameComponentInt", oldValue, this.nameComponentInt);
    }

    /**
     * Gets the value of the nameSdInt property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameSdInt() {
        return nameSdInt;
    }

    /**
     * Sets the value of the nameSdInt property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameSdInt(String value) {
        String oldValue = this.nameSdInt;
        this.nameSdInt = value;
        support.firePropertyChange("nameSdInt", oldValue, this.nameSdInt);
    }

    /**
     * Gets the value of the isWindDependent property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsWindDependent() {
        return isWindDependent;
    }

    /**
     * Sets the value of the isWindDependent property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsWindDependent(Boolean value) {
        // Fires under "isWindDependent". setWindDependent further down writes the same field and
        // uses the same event name, so listeners cannot tell which of the two setters was called.
        Boolean oldValue = this.isWindDependent;
        this.isWindDependent = value;
        support.firePropertyChange("isWindDependent", oldValue, this.isWindDependent);
    }

    /**
     * Gets the value of the isUserDefinedComponentExt property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsUserDefinedComponentExt() {
        return isUserDefinedComponentExt;
    }

    /**
     * Sets the value of the isUserDefinedComponentExt property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsUserDefinedComponentExt(Boolean value) {
        // A null value is accepted and stored. An event fires unless old and new are equal
        // non-null objects, so even a change from null to null is reported.
        Boolean oldValue = this.isUserDefinedComponentExt;
        this.isUserDefinedComponentExt = value;
        support.firePropertyChange("isUserDefinedComponentExt", oldValue, this.isUserDefinedComponentExt);
    }

    /**
     * Gets the value of the isUserDefinedSdExt property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsUserDefinedSdExt() {
        return isUserDefinedSdExt;
    }

    /**
     * Sets the value of the isUserDefinedSdExt property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsUserDefinedSdExt(Boolean value) {
        Boolean oldValue = this.isUserDefinedSdExt;
        this.isUserDefinedSdExt = value;
        support.firePropertyChange("isUserDefinedSdExt", oldValue, this.isUserDefinedSdExt);
    }

    /**
     * Gets the value of the isUserDefinedRadiationShortWave property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsUserDefinedRadiationShortWave() {
        return isUserDefinedRadiationShortWave;
    }

    /**
     * Sets the value of the isUserDefinedRadiationShortWave property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsUserDefinedRadiationShortWave(Boolean value) {
        Boolean oldValue = this.isUserDefinedRadiationShortWave;
        this.isUserDefinedRadiationShortWave = value;
        support.firePropertyChange("isUserDefinedRadiationShortWave", oldValue, this.isUserDefinedRadiationShortWave);
    }

    /**
     * Gets the value of the isUserDefinedRadiationLongWave property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsUserDefinedRadiationLongWave() {
        return isUserDefinedRadiationLongWave;
    }

    /**
     * Sets the value of the isUserDefinedRadiationLongWave property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsUserDefinedRadiationLongWave(Boolean value) {
        Boolean oldValue = this.isUserDefinedRadiationLongWave;
        this.isUserDefinedRadiationLongWave = value;
        support.firePropertyChange("isUserDefinedRadiationLongWave", oldValue, this.isUserDefinedRadiationLongWave);
    }

    /**
     * Gets the value of the isUserDefinedRain property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsUserDefinedRain() {
        return isUserDefinedRain;
    }

    /**
     * Sets the value of the isUserDefinedRain property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsUserDefinedRain(Boolean value) {
        Boolean oldValue = this.isUserDefinedRain;
        this.isUserDefinedRain = value;
        support.firePropertyChange("isUserDefinedRain", oldValue, this.isUserDefinedRain);
    }

    /**
     * Gets the value of the isUserDefinedComponentInt property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsUserDefinedComponentInt() {
        return isUserDefinedComponentInt;
    }

    /**
     * Sets the value of the isUserDefinedComponentInt property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsUserDefinedComponentInt(Boolean value) {
        Boolean oldValue = this.isUserDefinedComponentInt;
        this.isUserDefinedComponentInt = value;
        support.firePropertyChange("isUserDefinedComponentInt", oldValue, this.isUserDefinedComponentInt);
    }

    /**
     * Gets the value of the isUserDefinedSdInt property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsUserDefinedSdInt() {
        return isUserDefinedSdInt;
    }

    /**
     * Sets the value of the isUserDefinedSdInt property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsUserDefinedSdInt(Boolean value) {
        Boolean oldValue = this.isUserDefinedSdInt;
        this.isUserDefinedSdInt = value;
        support.firePropertyChange("isUserDefinedSdInt", oldValue, this.isUserDefinedSdInt);
    }

    /**
     * Gets the value of the isNoRainAbsorbtion property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsNoRainAbsorbtion() {
        return isNoRainAbsorbtion;
    }

    /**
     * Sets the value of the isNoRainAbsorbtion property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsNoRainAbsorbtion(Boolean value) {
        // The flag is only stored and reported here; nothing in this class reads it when building
        // the rain reduction factor.
        Boolean oldValue = this.isNoRainAbsorbtion;
        this.isNoRainAbsorbtion = value;
        support.firePropertyChange("isNoRainAbsorbtion", oldValue, this.isNoRainAbsorbtion);
    }

    /**
     * Gets the value of the isExplicitRadiationBalance property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getIsExplicitRadiationBalance() {
        return isExplicitRadiationBalance;
    }

    /**
     * Sets the value of the isExplicitRadiationBalance property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setIsExplicitRadiationBalance(Boolean value) {
        Boolean oldValue = this.isExplicitRadiationBalance;
        this.isExplicitRadiationBalance = value;
        support.firePropertyChange("isExplicitRadiationBalance", oldValue, this.isExplicitRadiationBalance);
    }

    /**
     * Gets the value of the hasLongWaveParts property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean getHasLongWaveParts() {
        return hasLongWaveParts;
    }

    /**
     * Sets the value of the hasLongWaveParts property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    @Override
    public void setHasLongWaveParts(Boolean value) {
        // This flag has only the getHas/setHas pair, while the flags above also get a second pair
        // without the "Is" prefix further down.
        Boolean oldValue = this.hasLongWaveParts;
        this.hasLongWaveParts = value;
        support.firePropertyChange("hasLongWaveParts", oldValue, this.hasLongWaveParts);
    }

    // Second accessor pair for the same field as getIsWindDependent; both pairs stay in agreement
    // because they share the one field.
    @Override
    public Boolean getWindDependent() {
        return this.isWindDependent;
    }

    @Override
    public void setWindDependent(Boolean value) {
        Boolean oldValue = this.isWindDependent;
        this.isWindDependent = value;
        support.firePropertyChange("isWindDependent", oldValue, this.isWindDependent);
    }

    // Each accessor pair from here to setExplicitRadiationBalance mirrors a getIs/setIs pair above
    // on the same field and fires the same "is"-prefixed event name.
    @Override
    public Boolean getUserDefinedComponentExt() {
        return this.isUserDefinedComponentExt;
    }

    @Override
    public void setUserDefinedComponentExt(Boolean value) {
        Boolean oldValue = this.isUserDefinedComponentExt;
        this.isUserDefinedComponentExt = value;
        support.firePropertyChange("isUserDefinedComponentExt", oldValue, this.isUserDefinedComponentExt);
    }

    @Override
    public Boolean getUserDefinedSdExt() {
        return this.isUserDefinedSdExt;
    }

    @Override
    public void setUserDefinedSdExt(Boolean value) {
        Boolean oldValue = this.isUserDefinedSdExt;
        this.isUserDefinedSdExt = value;
        support.firePropertyChange("isUserDefinedSdExt", oldValue, this.isUserDefinedSdExt);
    }

    @Override
    public Boolean getUserDefinedRadiationShortWave() {
        return this.isUserDefinedRadiationShortWave;
    }

    @Override
    public void setUserDefinedRadiationShortWave(Boolean value) {
        Boolean oldValue = this.isUserDefinedRadiationShortWave;
        this.isUserDefinedRadiationShortWave = value;
        support.firePropertyChange("isUserDefinedRadiationShortWave", oldValue, this.isUserDefinedRadiationShortWave);
    }

    @Override
    public Boolean getUserDefinedRadiationLongWave() {
        return this.isUserDefinedRadiationLongWave;
    }

    @Override
    public void setUserDefinedRadiationLongWave(Boolean value) {
        Boolean oldValue = this.isUserDefinedRadiationLongWave;
        this.isUserDefinedRadiationLongWave = value;
        support.firePropertyChange("isUserDefinedRadiationLongWave", oldValue, this.isUserDefinedRadiationLongWave);
    }

    @Override
    public Boolean getUserDefinedRain() {
        return this.isUserDefinedRain;
    }

    @Override
    public void setUserDefinedRain(Boolean value) {
        Boolean oldValue = this.isUserDefinedRain;
        this.isUserDefinedRain = value;
        support.firePropertyChange("isUserDefinedRain", oldValue, this.isUserDefinedRain);
    }

    @Override
    public Boolean getUserDefinedComponentInt() {
        return this.isUserDefinedComponentInt;
    }

    @Override
    public void setUserDefinedComponentInt(Boolean value) {
        Boolean oldValue = this.isUserDefinedComponentInt;
        this.isUserDefinedComponentInt = value;
        support.firePropertyChange("isUserDefinedComponentInt", oldValue, this.isUserDefinedComponentInt);
    }

    @Override
    public Boolean getUserDefinedSdInt() {
        return this.isUserDefinedSdInt;
    }

    @Override
    public void setUserDefinedSdInt(Boolean value) {
        Boolean oldValue = this.isUserDefinedSdInt;
        this.isUserDefinedSdInt = value;
        support.firePropertyChange("isUserDefinedSdInt", oldValue, this.isUserDefinedSdInt);
    }

    @Override
    public Boolean getNoRainAbsorbtion() {
        return this.isNoRainAbsorbtion;
    }

    @Override
    public void setNoRainAbsorbtion(Boolean value) {
        Boolean oldValue = this.isNoRainAbsorbtion;
        this.isNoRainAbsorbtion = value;
        support.firePropertyChange("isNoRainAbsorbtion", oldValue, this.isNoRainAbsorbtion);
    }

    @Override
    public Boolean getExplicitRadiationBalance() {
        return this.isExplicitRadiationBalance;
    }

    @Override
    public void setExplicitRadiationBalance(Boolean value) {
        Boolean oldValue = this.isExplicitRadiationBalance;
        this.isExplicitRadiationBalance = value;
        support.firePropertyChange("isExplicitRadiationBalance", oldValue, this.isExplicitRadiationBalance);
    }

    @Override
    public int getSelectionIDUnitHTC() {
        return this.selectionIDUnitHTC;
    }

    // Uses the int overload of firePropertyChange, which fires only when the value actually
    // changes. A new value switches how getHeatTransferCoeffExt and getHeatTransferCoeffInt read
    // the stored numbers without rewriting them: data "8" read with id 0 is a coefficient of 8,
    // and with id 1 a resistance of 8, in the same unit system.
    @Override
    public void setSelectionIDUnitHTC(int value) {
        int oldValue = this.selectionIDUnitHTC;
        this.selectionIDUnitHTC = value;
        support.firePropertyChange("selectionIDUnitHTC", oldValue, this.selectionIDUnitHTC);
    }

    @Override
    public int getSelectionIDRadiationTerrShortRefl() {
        return this.selectionIDRadiationTerrShortRefl;
    }

    // Unlike the first seven selection setters, this one notifies listeners.
    @Override
    public void setSelectionIDRadiationTerrShortRefl(int value) {
        int old = this.selectionIDRadiationTerrShortRefl;
        this.selectionIDRadiationTerrShortRefl = value;
        support.firePropertyChange("selectionIDRadiationTerrShortRefl", old, value);
    }

    public String getNameRadiationTerrShortRefl() {
        return nameRadiationTerrShortRefl;
    }

    public void setNameRadiationTerrShortRefl(String value) {
        String old = this.nameRadiationTerrShortRefl;
        this.nameRadiationTerrShortRefl = value;
        support.firePropertyChange("nameRadiationTerrShortRefl", old, value);
    }

    @Override
    public Boolean getUserDefinedTerrShortRefl() {
        return isUserDefinedTerrShortRefl;
    }

    // The event is published as "userDefinedTerrShortRefl", without the "is" prefix that the older
    // flag setters use, so a listener registered for a property name must use exactly this string.
    @Override
    public void setUserDefinedTerrShortRefl(Boolean value) {
        Boolean old = this.isUserDefinedTerrShortRefl;
        this.isUserDefinedTerrShortRefl = value;
        support.firePropertyChange("userDefinedTerrShortRefl", old, value);
    }

    @Override
    public Boolean getUserDefinedShadingFactor() {
        return isUserDefinedShadingFactor;
    }

    // Published as "userDefinedShadingFactor", again without the "is" prefix of the field name.
    @Override
    public void setUserDefinedShadingFactor(Boolean value) {
        Boolean old = this.isUserDefinedShadingFactor;
        this.isUserDefinedShadingFactor = value;
        support.firePropertyChange("userDefinedShadingFactor", old, value);
    }

    public String getNameShadingFactor() {
        return nameShadingFactor;
    }

    public void setNameShadingFactor(String value) {
        String old = this.nameShadingFactor;
        this.nameShadingFactor = value;
        support.firePropertyChange("nameShadingFactor", old, value);
    }

    @Override
    public Integer getSelectionIDShadingFactor() {
        return selectionIDShadingFactor;
    }

    @Override
    public void setSelectionIDShadingFactor(Integer value) {
        Integer old = this.selectionIDShadingFactor;
        this.selectionIDShadingFactor = value;
        support.firePropertyChange("selectionIDShadingFactor", old, value);
    }

    // Writes in the unit system that Translator.unit() reports at the time of the call, so both
    // the stored number and a new scalar's unit symbol follow that setting.
    private void setScalarValueById(int id, UnitValue value, String name) {
        setScalarValueById(id, value, name, Translator.unit());
    }

    // Looks up the scalar with the given id and creates it when the lookup throws
    // IllegalArgumentException, so every quantity setter can be called on an instance whose list
    // lacks that id.
    private void setScalarValueById(int id, UnitValue value, String name, SystemUnits unit) {
        ScalarType scalar;
        try {
            scalar = getScalarById(id);
        } catch (IllegalArgumentException e) {
            // the scalar does not exist yet, so it is created and added
            scalar = new ScalarType();
            // A new scalar gets its id, the value's unit symbol in the chosen system and the given
            // name before it is appended. The raw List cast lets a plain ScalarType enter the list
            // declared for SC.
            scalar.id = id;
            scalar.unit = value.getSymbol(unit);
            scalar.name = name;
            ((List) this.scalars.scalar).add(scalar);
        }
        // The value is written only after lookup or creation, so an existing scalar keeps its id
        // and name and receives the new value through setUnitValue in the given unit system.
        scalar.setUnitValue(value, unit);
    }

    // Reads scalar 0 and lets getTransferCoefficient choose both the unit system and whether it is
    // a coefficient or a resistance. If scalar 0 is absent, the lookup's exception reaches the
    // caller.
    @Override
    public Transfer.Heat.ResistanceCoefficient<?> getHeatTransferCoeffExt() {
        return getTransferCoefficient(getScalarById(0));
    }

    @Override
    public void setHeatTransferCoeffExt(Transfer.Heat.ResistanceCoefficient<?> htc) {
        // The incoming value is converted to the form that selectionIDUnitHTC says is stored:
        // coefficient for 0, resistance otherwise. Reads and writes agree as long as the id does
        // not change between them.
        if (this.selectionIDUnitHTC == 0) {
            setScalarValueById(0, htc.toCoefficient(), "HeatTransferCoeffExt");
        } else {
            setScalarValueById(0, htc.toResistance(), "HeatTransferCoeffExt");
        }
    }

    // Scalar 1 is read as IP when its unit text is exactly "perm", otherwise as SI.
    @Override
    public Permeance getSdExt() {
        return getPermeance(getScalarById(1));
    }

    @Override
    public void setSdExt(UnitValue sd) {
        setScalarValueById(1, sd, "SdExt");
    }

    @Override
    public UnitValue getShortWaveAbsorbtivity() {
        // The text data is passed on unparsed and always treated as SI, whichever system was used
        // to write it.
        return new Absorption(getScalarById(2).getData(), SystemUnits.SI);
    }

    @Override
    public void setShortWaveAbsorbtivity(UnitValue value) {
        setScalarValueById(2, value, "ShortWaveAbsorbtivity");
    }

    @Override
    public Absorption getLongWaveEmissivity() {
        return new Absorption(getScalarById(3).getData(), SystemUnits.SI);
    }

    @Override
    public void setLongWaveEmissivity(UnitValue value) {
        setScalarValueById(3, value, "LongWaveEmissivity");
    }

    @Override
    public Absorption getRainReductionFactor() {
        // Scalar 4 may hold the literal "GN" instead of a number, and that marker is replaced by
        // the factor 0.7: data "GN" yields 0.7, while data "0.5" yields 0.5, both in SI.
        String fromData = getScalarById(4).getData();
        double defaultValue = 0.7;
        // the data "GN" is replaced by the default factor
        if ("GN".compareTo(fromData) == 0) {
            return new Absorption(String.valueOf(defaultValue), SystemUnits.SI);
        } else {
            return new Absorption(fromData, SystemUnits.SI);
        }
    }

    @Override
    public void setRainReductionFactor(UnitValue value) {
        setScalarValueById(4, value, "RainReductionFactor");
    }

    @Override
    public Transfer.Heat.ResistanceCoefficient<?> getHeatTransferCoeffInt() {
        return getTransferCoefficient(getScalarById(5));
    }

    // Same coefficient-or-resistance rule as setHeatTransferCoeffExt, applied to scalar 5.
    @Override
    public void setHeatTransferCoeffInt(@NotNull Transfer.Heat.ResistanceCoefficient<?> htc) {
        if (this.selectionIDUnitHTC == 0) {
            setScalarValueById(5, htc.toCoefficient(), "HeatTransferCoeffInt");
        } else {
            setScalarValueById(5, htc.toResistance(), "HeatTransferCoeffInt");
        }
    }

    // Same permeance reading as getSdExt, applied to scalar 6; the return type is only widened to
    // UnitValue.
    @Override
    public UnitValue getSdInt() {
        return getPermeance(getScalarById(6));
    }

    @Override
    public void setSdInt(UnitValue sd) {
        setScalarValueById(6, sd, "SdInt");

    }

    // Scalars 32 to 35 are all read as unparsed SI Absorption values; a missing id makes the
    // lookup fail, because none of them has a default.
    @Override
    public Absorption getTerrShortWaveReflectivity() {
        return new Absorption(getScalarById(32).getData(), SystemUnits.SI);
    }

    @Override
    public void setTerrShortWaveReflectivity(UnitValue value) {
        setScalarValueById(32, value, "TerrShortWaveReflectivity");
    }

    @Override
    public Absorption getTerrLongWaveEmissivity() {
        return new Absorption(getScalarById(33).getData(), SystemUnits.SI);
    }

    @Override
    public void setTerrLongWaveEmissivity(UnitValue value) {
        setScalarValueById(33, value, "TerrLongWaveEmissivity");
    }

    @Override
    public Absorption getTerrLongWaveReflectivity() {
        return new Absorption(getScalarById(34).getData(), SystemUnits.SI);
    }

    @Override
    public void setTerrLongWaveReflectivity(UnitValue value) {
        setScalarValueById(34, value, "TerrLongWaveReflectivity");
    }

    @Override
    public Absorption getCloudIndex() {
        return new Absorption(getScalarById(35).getData(), SystemUnits.SI);
    }

    @Override
    public void setCloudIndex(UnitValue value) {
        setScalarValueById(35, value, "CloudIndex");
    }

    @Override
    public Heat.Transfer.Coefficient getHeatTransferCoeffLongwavePart() {
        return new Heat.Transfer.Coefficient(getScalarById(36).getData(), SystemUnits.SI);
    }

    // Forces SI instead of Translator.unit(), matching the getter, which always reads scalar 36 as
    // SI.
    @Override
    public void setHeatTransferCoeffLongwavePart(UnitValue value) {
        setScalarValueById(36, value, "HeatTransferCoeffLongwavePart", SystemUnits.SI);
    }

    @Override
    public Heat.Transfer.Coefficient getHeatTransferCoeffConvectivePart() {
        return new Heat.Transfer.Coefficient(getScalarById(37).getData(), SystemUnits.SI);
    }

    // Also forced to SI for the same reason, so scalar 37 is written and read in one system.
    @Override
    public void setHeatTransferCoeffConvectivePart(UnitValue value) {
        setScalarValueById(37, value, "HeatTransferCoeffConvectivePart", SystemUnits.SI);
    }

    // Scalars 38 and 39 are factors read as SI Absorption, but their setters write in the
    // Translator.unit() system.
    @Override
    public UnitValue getHeatTransferCoeffLuvFactor() {
        return new Absorption(getScalarById(38).getData(), SystemUnits.SI);
    }

    @Override
    public void setHeatTransferCoeffLuvFactor(UnitValue value) {
        setScalarValueById(38, value, "HeatTransferCoeffLuvFactor");
    }

    @Override
    public UnitValue getHeatTransferCoeffLeeFactor() {
        return new Absorption(getScalarById(39).getData(), SystemUnits.SI);
    }

    @Override
    public void setHeatTransferCoeffLeeFactor(UnitValue value) {
        setScalarValueById(39, value, "HeatTransferCoeffLeeFactor");
    }

    // Unlike scalars 36 and 37, scalar 44 is written in the current unit system, so the getter
    // picks IP when the stored unit text contains "Btu" and SI otherwise.
    @Override
    public Heat.Transfer.Coefficient getHeatTransferCoeffRad() {
        ScalarType scalar = getScalarById(44);
        SystemUnits unit = scalar.getUnit().contains("Btu") ? SystemUnits.IP : SystemUnits.SI;
        return new Heat.Transfer.Coefficient(scalar.getData(), unit);
    }

    @Override
    public void setHeatTransferCoeffRad(UnitValue value) {
        setScalarValueById(44, value, "HeatTransferCoeffRad");
    }

    // Uses findScalarById rather than getScalarById, so a missing scalar 45 gives data "1" in SI
    // instead of an exception.
    @Override
    public Absorption getShadingFactorShortWaveAbsorbtivity() {
        // shading factor is an optional scalar and may be missing
        return new Absorption(findScalarById(45).map(ScalarType::getData).orElse("1"), SystemUnits.SI);
    }

    // Creates scalar 45 on first write; from then on the getter reads the stored data instead of
    // the "1" fallback.
    @Override
    public void setShadingFactorShortWaveAbsorbtivity(UnitValue value) {
        setScalarValueById(45, value, "ShadingFactorShortWaveAbsorbtivity");
    }

    // Same "1" fallback as scalar 45, applied to scalar 46.
    @Override
    public Absorption getShadingFactorLongWaveEmissivity() {
        // shading factor is an optional scalar and may be missing
        return new Absorption(findScalarById(46).map(ScalarType::getData).orElse("1"), SystemUnits.SI);
    }

    @Override
    public void setShadingFactorLongWaveEmissivity(UnitValue value) {
        setScalarValueById(46, value, "ShadingFactorLongWaveEmissivity");
    }

    // Creates the list on first call, so this getter never returns null; creating it here fires no
    // property change.
    @Override
    public ScalarsType<SC> getScalars() {
        if (this.scalars == null) {
            this.scalars = new ScalarsType<>();
        }
        return this.scalars;
    }

    // Replaces the whole list and fires "scalars"; later quantity setters add missing scalars to
    // whatever list is set here.
    public void setScalars(ScalarsType<SC> value) {
        ScalarsType<SC> oldValue = this.scalars;
        this.scalars = value;
        support.firePropertyChange("scalars", oldValue, this.scalars);
    }

    // Listeners added here receive every event from this instance; the copying constructor and of
    // do not carry them over.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    // Only events whose name equals propertyName reach this listener, so the exact strings the
    // setters use matter, for example "isWindDependent" next to "userDefinedShadingFactor".
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.removePropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    // Needs nothing but the scalar, hence static. "perm".equals returns false for a null unit, so
    // such a scalar is read as SI rather than failing here.
    private static <SC extends ScalarType> Permeance getPermeance(SC sc) {
        return new Permeance(sc.getData(), "perm".equals(sc.getUnit()) ? SystemUnits.IP : SystemUnits.SI);
    }

    // Both choices are made at read time. Unit text containing "Btu" means IP, and
    // selectionIDUnitHTC 0 means coefficient. For example, data "25" with SI unit text, read while
    // the id is 2, yields a Resistance of 25 in SI.
    private Transfer.Heat.ResistanceCoefficient<?> getTransferCoefficient(ScalarType scalar) {
        SystemUnits unit = scalar.getUnit().contains("Btu") ? SystemUnits.IP : SystemUnits.SI;
        if (this.selectionIDUnitHTC == 0) {
            return new Transfer.Heat.Coefficient(scalar.getData(), unit);
        } else {
            return new Transfer.Heat.Resistance(scalar.getData(), unit);
        }
    }
}
