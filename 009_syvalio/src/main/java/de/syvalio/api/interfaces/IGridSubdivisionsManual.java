/*
 * One manually set grid subdivision: an element count, an expansion factor and a thickness held as
 * a Dimension.
 */
package de.syvalio.api.interfaces;

import de.syvalio.unit.Dimension;

public interface IGridSubdivisionsManual {
    double getExpansionFactor();

    void setExpansionFactor(double expansionFactor);
    
    int getNumberOfElements();

    void setNumberOfElements(int numberOfElements);

    Dimension getThickness();

    void setThickness(Dimension thicknessDimension);

    
}
