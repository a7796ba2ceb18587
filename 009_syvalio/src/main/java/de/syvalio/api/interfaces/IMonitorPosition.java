/*
 * A monitor point given by an element id, a depth in the layer and a separate real depth, both
 * held as unit values.
 */
package de.syvalio.api.interfaces;

import de.syvalio.api.unit.interfaces.UnitValue;

public interface IMonitorPosition {
    int getElementID();

    void setElementID(int elementID);

    UnitValue getDepthInLayer();

    void setDepthInLayer(UnitValue depthInLayer);

    UnitValue getRealDepthInLayer();

    void setRealDepthInLayer(UnitValue realDepthInLayer);
}
