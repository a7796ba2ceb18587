/*
 * One layer of a construction: its material, its thickness and initial water content as unit
 * values, a summary flag, and lists of manual grid subdivisions, monitor positions and sources.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;

import java.util.List;

public interface ILayer {
    Boolean getIncludeInSummary();

    void setIncludeInSummary(Boolean showInResults);

    UnitValue getThickness();

    void setThickness(UnitValue thickness);

    UnitValue getInitialWC();

    void setInitialWC(UnitValue initialWC);

    Material getMaterial();

    void setMaterial(Material material);

    List<IGridSubdivisionsManual> getGridSubdivisionsManual();

    List<IMonitorPosition> getMonitorPositions();

    List<ISource> getSources();
}
