/*
 * Pairs a results dataset with a flag choosing whether to export every series or only one.
 */
package de.syvalio.post.gui;

import de.syvalio.post.gui.model.ResultsXYDataset;

public record ExportResult(ResultsXYDataset dataset, boolean exportAll) {
    public int getMaxLoop() {
        return exportAll ? dataset.getSeriesCount() : 1;
    }
}
