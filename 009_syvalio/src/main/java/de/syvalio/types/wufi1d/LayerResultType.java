package de.syvalio.types.wufi1d;

import de.syvalio.types.HasScalars;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for LayerResultType complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LayerResultType">
 *   &lt;complexContent>
 *     &lt;extension base="{}IndexType">
 *       &lt;sequence>
 *         &lt;element name="LayerName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Scalars" type="{}ScalarsType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayerResultType", propOrder = {
        "layerName",
        "scalars"
})
public class LayerResultType<SC extends ScalarType>
        extends IndexType
        implements Serializable, HasScalars<SC>
{

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "LayerName", required = true)
    protected String layerName;
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<SC> scalars;

    // The IndexType part is copied by the superclass, and scalars get their own copy through
    // ScalarsType's copy constructor. layerName is shared as an immutable String, and listeners
    // are not copied.
    public LayerResultType(LayerResultType<SC> other)
    {
        super(other);
        layerName = other.layerName;
        scalars = new ScalarsType<>(other.scalars);
    }

    public LayerResultType() {}

    /**
     * Gets the value of the layerName property.
     *
     */
    public String getLayerName()
    {
        return layerName;
    }

    // The change support is inherited, so listeners registered through the superclass receive this
    // event.
    public void setLayerName(String newValue)
    {
        final String oldValue = layerName;
        layerName = newValue;
        support.firePropertyChange("layerName", oldValue, newValue);
    }

    /**
     * Gets the value of the scalars property.
     *
     */
    @Override
    public ScalarsType<SC> getScalars()
    {
        // Returned as-is; changes made inside the returned ScalarsType fire no event on this
        // result.
        return scalars;
    }

    public void setScalars(ScalarsType<SC> newValue)
    {
        final ScalarsType<SC> oldValue = scalars;
        scalars = newValue;
        support.firePropertyChange("scalars", oldValue, newValue);
    }

}
