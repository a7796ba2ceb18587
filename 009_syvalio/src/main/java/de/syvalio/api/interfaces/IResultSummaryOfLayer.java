/*
 * Water content of one named layer at the start and end of a calculation, plus its minimum and
 * maximum.
 */
package de.syvalio.api.interfaces;

import de.syvalio.unit.Water;

public interface IResultSummaryOfLayer {
    String getLayerName();

    void setLayerName(String layerName);

    Water.Content getStart();

    void setStart(Water.Content start);

    Water.Content getEnd();

    void setEnd(Water.Content end);

    Water.Content getMin();

    void setMin(Water.Content min);

    Water.Content getMax();

    void setMax(Water.Content max);

}
