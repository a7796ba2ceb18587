/*
 * Marks XYZ datasets meant for contour use, adding no methods beyond XYZDataset.
 */
package org.jfree.data.contour;

import org.jfree.data.xy.XYZDataset;

public interface ContourDataset extends XYZDataset {}
