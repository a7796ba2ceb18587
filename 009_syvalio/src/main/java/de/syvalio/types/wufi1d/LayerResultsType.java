/*
 * Binds a list of LayerResult elements on top of CountedIndexedList, exposing that base list
 * through getLayerResult, the only member this class annotates.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

/**
 * <p>
 * Java class for LayerResultsType complex type.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "LayerResultsType", propOrder = {
        "layerResult"
})
public class LayerResultsType extends CountedIndexedList<LayerResultType<?>>
{

    private static final long serialVersionUID = 1L;

    // Hands LayerResultType's copy constructor to the base class as the means of copying each
    // element.
    public LayerResultsType(LayerResultsType other)
    {
        super(other, LayerResultType::new);
    }

    public LayerResultsType() {}

    @XmlElement(name = "LayerResult")
    public List<LayerResultType<?>> getLayerResult()
    {
        return getValue();
    }
}
