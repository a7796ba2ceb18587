/*
 * Binds one layer: its IncludeInSummary flag, scalars, material, manual grid subdivisions, monitor
 * positions, sources and two optional system ids. It extends IndexType, and each setter fires a
 * property change through the inherited support object. Field access means unmarshalling fills the
 * fields directly, without events. The copy constructor splits the work with its caller: monitor
 * positions and grid subdivisions are copied here, while scalars, material and sources must be
 * built by the caller for the new type parameters, as LayersType.copy does. getScalars satisfies
 * HasScalars with the layer's own scalars, which are distinct from the material's scalars.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.HasScalars;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for LayerType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayerType", propOrder = {
        "includeInSummary",
        "scalars",
        "material",
        "gridSubdivisionsManual",
        "monitorPositions",
        "sources",
        "systemId",
        "systemIdIndex"
})
public class LayerType<ST extends ScalarType, MT extends MaterialType<ST>>
        extends IndexType
        implements Serializable, HasScalars<ST>
{

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "IncludeInSummary", required = true)
    protected Boolean includeInSummary;
    @XmlElement(name = "Scalars", required = true)
    protected ScalarsType<ST> scalars;
    @XmlElement(name = "Material", required = true)
    protected MT material;
    @XmlElement(name = "GridSubdivisionsManual", required = true)
    protected GridSubdivisionsManualType gridSubdivisionsManual;
    @XmlElement(name = "MonitorPositions", required = true)
    protected MonitorPositionsType monitorPositions;
    @XmlElement(name = "Sources", required = true)
    protected SourcesType<ST> sources;
    // Not marked required, so when the element is absent from the XML the field stays null; the
    // same holds for systemIdIndex.
    @XmlElement(name = "SystemId")
    protected Integer systemId;
    @XmlElement(name = "SystemIdIndex")
    protected Integer systemIdIndex;

    // other may have different type parameters, so its scalars, material and sources cannot be
    // copied here. They are taken as arguments already typed for ST and MT and stored as given,
    // which leaves it to the caller whether they are shared with other. Monitor positions and grid
    // subdivisions are rebuilt through their copy constructors. The Boolean and Integer fields are
    // immutable and are copied by reference.
    public LayerType(LayerType<?, ?> other, ScalarsType<ST> scalars, MT material, SourcesType<ST> sources)
    {
        super(other);
        monitorPositions = new MonitorPositionsType(other.monitorPositions);
        this.sources = sources;
        includeInSummary = other.includeInSummary;
        gridSubdivisionsManual = new GridSubdivisionsManualType(other.gridSubdivisionsManual);
        this.material = material;
        this.scalars = scalars;
        systemId = other.systemId;

        systemIdIndex = other.systemIdIndex;
    }

    public LayerType() {}

    /**
     * Gets the value of the includeInSummary property.
     *
     */
    public Boolean getIncludeInSummary()
    {
        return includeInSummary;
    }

    public void setIncludeInSummary(Boolean newValue)
    {
        final Boolean oldValue = includeInSummary;
        includeInSummary = newValue;
        support.firePropertyChange("includeInSummary", oldValue, newValue);
    }

    /**
     * Gets the value of the scalars property.
     *
     */
    @Override
    public ScalarsType<ST> getScalars()
    {
        return scalars;
    }

    // Fires one event for replacing the ScalarsType reference; edits made inside that ScalarsType
    // pass through no setter of this layer.
    public void setScalars(ScalarsType<ST> newValue)
    {
        final ScalarsType<ST> oldValue = scalars;
        scalars = newValue;
        support.firePropertyChange("scalars", oldValue, newValue);
    }

    /**
     * Gets the value of the material property.
     *
     */
    public MT getMaterial()
    {
        return material;
    }

    public void setMaterial(MT newValue)
    {
        final MT oldValue = material;
        material = newValue;
        support.firePropertyChange("material", oldValue, newValue);
    }

    /**
     * Gets the value of the gridSubdivisionsManual property.
     *
     */
    public GridSubdivisionsManualType getGridSubdivisionsManual()
    {
        return gridSubdivisionsManual;
    }

    public void setGridSubdivisionsManual(GridSubdivisionsManualType newValue)
    {
        final GridSubdivisionsManualType oldValue = gridSubdivisionsManual;
        gridSubdivisionsManual = newValue;
        support.firePropertyChange("gridSubdivisionsManual", oldValue, newValue);
    }

    /**
     * Gets the value of the monitorPositions property.
     *
     */
    public MonitorPositionsType getMonitorPositions()
    {
        return monitorPositions;
    }

    public void setMonitorPositions(MonitorPositionsType newValue)
    {
        final MonitorPositionsType oldValue = monitorPositions;
        monitorPositions = newValue;
        support.firePropertyChange("monitorPositions", oldValue, newValue);
    }

    /**
     * Gets the value of the sources property.
     *
     */
    public SourcesType<ST> getSources()
    {
        return sources;
    }

    public void setSources(SourcesType<ST> newValue)
    {
        final SourcesType<ST> oldValue = sources;
        sources = newValue;
        support.firePropertyChange("sources", oldValue, newValue);
    }

    /**
     * Gets the value of the systemId property.
     *
     */
    public Integer getSystemId()
    {
        return systemId;
    }

    public void setSystemId(Integer newValue)
    {
        final Integer oldValue = systemId;
        systemId = newValue;
        support.firePropertyChange("systemId", oldValue, newValue);
    }

    /**
     * Gets the value of the systemIdIndex property.
     *
     */
    public Integer getSystemIdIndex()
    {
        return systemIdIndex;
    }

    // firePropertyChange compares Integer values with equals, so setting 3 while the field already
    // holds 3 fires nothing.
    public void setSystemIdIndex(Integer newValue)
    {
        final Integer oldValue = systemIdIndex;
        systemIdIndex = newValue;
        support.firePropertyChange("systemIdIndex", oldValue, newValue);
    }

    @Deprecated(forRemoval = true, since = "3.10.2")
    public Integer getSystemIdCount()
    {
        return getSystemIdIndex();
    }

    // Alias for the systemIdIndex property. Both accessors delegate, so setSystemIdCount fires a
    // "systemIdIndex" event, not one named "systemIdCount".
    @Deprecated(forRemoval = true, since = "3.10.2")
    public void setSystemIdCount(Integer newValue)
    {
        setSystemIdIndex(newValue);
    }
}
