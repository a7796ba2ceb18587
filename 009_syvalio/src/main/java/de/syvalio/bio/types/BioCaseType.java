package de.syvalio.bio.types;

import de.syvalio.bio.BioConfig;
import de.syvalio.bio.gui.SporeDialog.SubstrateClass;
import de.syvalio.post.DefaultPostProcessorCaseType;
import de.syvalio.post.data.SignalModel;
import de.syvalio.types.post.PostCaseType;
import de.syvalio.types.wufi1d.ClimateType;
import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ScalarType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Objects;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableStringValue;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a specific case that can be added to a WUFI {@linkplain BioPostType Bio Project}
 * <p>
 * Holds the initial relative humidity, the substrate class and the signal model of the case.
 *
 * @see BioPostType
 * @see BioProjectType
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "BioCaseType")
public class BioCaseType extends PostCaseType implements DefaultPostProcessorCaseType {
    /**
     * For compatibility between releases.
     */
    private static final long serialVersionUID = 2L;
    /**
     * The constant initial relative moisture.
     * <p>
     * This value is set at all points of the grid as the initial state.
     */
    private final DoubleProperty initialPhi;
    /**
     * Substrate class of the case; it is written to XML only as its integer id through
     * getSubstrateClass. It must not hold null, because the description and the XML getter
     * dereference it.
     */
    private final Property<SubstrateClass> substrateClass;
    /**
     * Signal model of the case; unlike the substrate class it is written to XML as the object
     * itself, and the element is not required.
     */
    private final Property<SignalModel> signalModel;
    /**
     * The description, see {@link #describe()}.
     */
    private final StringBinding description;

    /**
     * Creates a new WUFI Bio case with initial values for the properties.
     */
    public BioCaseType () {
        // Defaults are read from the BioConfig singleton when the case is created, so later config
        // changes do not affect existing cases.
        initialPhi = new SimpleDoubleProperty (BioConfig.getInstance ().getInitialRHValue ());
        substrateClass = new SimpleObjectProperty<> (BioConfig.getInstance ().getSubstrateClass ());
        signalModel = new SimpleObjectProperty<> (BioConfig.getInstance ().getSignalModel ());
        // The description recomputes when the name, substrate class or signal model changes; the
        // initial humidity is not part of it and does not trigger an update.
        description = Bindings.createStringBinding (
                this::describe,
                this.nameProperty (),
                this.substrateClass,
                this.signalModel
                                                   );
    }

    /**
     * Creates a new WUFI Bio case as a copy of the given case.
     *
     * @param type the type to copy
     */
    public BioCaseType ( final DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>> type ) {
        super (type);
        // Start from config defaults; they are overwritten only when the source is itself a Bio
        // case, so a plain case copy keeps the defaults.
        initialPhi = new SimpleDoubleProperty (BioConfig.getInstance ().getInitialRHValue ());
        substrateClass = new SimpleObjectProperty<> (BioConfig.getInstance ().getSubstrateClass ());
        signalModel = new SimpleObjectProperty<> (BioConfig.getInstance ().getSignalModel ());
        if (type instanceof BioCaseType _type) {
            initialPhi.set (_type.initialPhi.get ());
            substrateClass.setValue (_type.substrateClass.getValue ());
            signalModel.setValue (_type.signalModel.getValue ());
        }
        // The copy never keeps the climate of the source case.
        setClimate (null);

        description = Bindings.createStringBinding (
                this::describe,
                this.nameProperty (),
                this.substrateClass,
                this.signalModel
                                                   );
    }

    /**
     * Describes the case in the expected format.
     *
     * @return the description
     */
    @NotNull
    private String describe () {
        // Throws a NullPointerException if the substrate class was set to null.
        return nameProperty ().get () + " (" + substrateClass.getValue ().translate () + ")";
    }

    /**
     * Gets the property for the initial {@linkplain #getInitialPhi() relative humidity} set for all points of the grid.
     *
     * @return the initial relative humidity
     */
    public DoubleProperty initialPhiProperty () {
        return initialPhi;
    }

    /**
     * Gets the constant relative humidity that is set at all points of the grid as the initial state
     * for the WUFI Core.
     *
     * @return the constant initial relative humidity
     */
    @XmlElement (name = "InitialPhi", required = true)
    public double getInitialPhi () {
        return initialPhi.get ();
    }

    /**
     * Sets the constant initial relative humidity that is set at all points of the grid as the initial state
     * for the WUFI Core.
     *
     * @param phi the new constant initial relative humidity
     */
    public void setInitialPhi ( final double phi ) {
        initialPhi.setValue (phi);
    }

    public Property<SubstrateClass> substrateClassProperty () {
        return substrateClass;
    }

    /**
     * Serialized as the numeric id; setSubstrateClass turns it back into a SubstrateClass when
     * reading XML.
     */
    @XmlElement (name = "SubstrateClass", required = true)
    public int getSubstrateClass () {
        return substrateClass.getValue ().id ();
    }

    public void setSubstrateClass ( final int id ) {
        this.substrateClass.setValue (SubstrateClass.parse (id));
    }

    @XmlElement (name = "SignalModel")
    public SignalModel getSignalModel () {
        return signalModel.getValue ();
    }

    public Property<SignalModel> signalModelProperty () {
        return signalModel;
    }

    public void setSignalModel ( final SignalModel model ) {
        this.signalModel.setValue (model);
    }

    /**
     * Tests if this case type is equal to another case type, that is all fields are equal.
     * Also requires that the class is a WUFI Bio case, not just a WUFI post case.
     *
     * @param o the object against which to test for equality
     * @return whether it is equal
     */
    @Override
    public boolean equals ( final Object o ) {
        if (this == o)
            return true;
        if (o instanceof final BioCaseType type) {
            if (!super.equals (o))
                return false;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return Double.compare (getInitialPhi (), type.getInitialPhi ()) == 0 &&
                    Objects.equals (getSignalModel (), type.getSignalModel ()) &&
                    Objects.equals (substrateClass.getValue (), type.substrateClass.getValue ());
        }

        return false;
    }

    /**
     * Gets a hash value for this object.
     *
     * @return the hash value
     */
    @Override
    public int hashCode () {
        // Uses the same fields as equals, with the substrate class represented by its id.
        return Objects.hash (super.hashCode (), getInitialPhi (), getSubstrateClass (), getSignalModel ());
    }

    /**
     * Returns the live binding, so callers can observe name and substrate changes.
     */
    @Override
    public ObservableStringValue description () {
        return description;
    }
}
