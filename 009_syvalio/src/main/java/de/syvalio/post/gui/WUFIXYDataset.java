package de.syvalio.post.gui;

import org.jfree.data.xy.XYDataset;

/**
 * An XY dataset whose values can be replaced as a whole: row 0 x, row 1 y.
 */
public interface WUFIXYDataset extends XYDataset {

	void setData(double[][] data);
}
