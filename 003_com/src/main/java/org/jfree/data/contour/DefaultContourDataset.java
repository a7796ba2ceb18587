/*
 * Supplies XYZ data through AbstractXYZDataset for the ContourDataset marker type. Every method,
 * from the series count through the X, Y and Z accessors, throws InternalError.
 */
package org.jfree.data.contour;

import org.jfree.data.xy.AbstractXYZDataset;

public class DefaultContourDataset extends AbstractXYZDataset implements 
                                                              ContourDataset {

    public int getSeriesCount() {
        throw new InternalError("Badly shrinked");
    }

    public Comparable getSeriesKey(int series) {
        throw new InternalError("Badly shrinked");
    }

    public int getItemCount(int series) {
        throw new InternalError("Badly shrinked");
    }

    public Number getX(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    public Number getY(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

    /**
     * getZ throws like getX and getY, so no third coordinate can be read for any item.
     */
    public Number getZ(int series, int item) {
        throw new InternalError("Badly shrinked");
    }

}
