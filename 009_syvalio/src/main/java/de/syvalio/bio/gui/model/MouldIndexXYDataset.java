/*
 * Supplies chart Y values for a split results dataset, turning series owned by a
 * MouldIndexXYDataset into values derived from the first data series through Growth2MI.inv_val.
 * getYValue runs under dataSetLock. When the owning dataset's changed flag is set, it rebuilds the
 * derived list for the series and clears the flag. It returns each value minus the value at
 * startIndex.
 */
package de.syvalio.bio.gui.model;

import de.syvalio.bio.transform.Growth2MI;
import de.syvalio.post.gui.model.ResultsXYDatasetSplitted;

import it.unimi.dsi.fastutil.doubles.DoubleArrayList;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class MouldIndexXYDataset extends ResultsXYDatasetSplitted {
    /**
     * Derived values per series index, each the same length as the first data series; lists are
     * added on demand in getYValue.
     */
    public List<List<Double>> miData = new ArrayList<>();

    public MouldIndexXYDataset(int valxnum, String csName, long xtime, String[] t, Color[] color, List<Double> time) {
        super(valxnum, csName, xtime, t, color, time);
    }

    public MouldIndexXYDataset(int nSeries, String csName, Color[] colorTable) {
        super(nSeries, csName, colorTable);
    }

    public MouldIndexXYDataset(int nSeries, String csName, long xTime, Color[] colorTable, String[] t) {
        super(nSeries, csName, xTime, colorTable, t);
    }


    @Override
    public double getYValue(int series, int item) {
        synchronized (dataSetLock) {
            ResultsXYDatasetSplitted d = (ResultsXYDatasetSplitted) getDataset4Series(series);
            int wSeries = getIndexOfSeries(series);
            MouldIndexXYDataset d2= null;
            List wMIData;
            // set pointer to mould index calculated value
            if (d instanceof MouldIndexXYDataset) {
                d2 = (MouldIndexXYDataset) d;
                // Pads miData with empty lists so index wSeries exists; size 1 with wSeries 3 adds
                // lists 1 to 3.
                if (d2.miData.size() <= wSeries) {
                    for (int i = d2.miData.size(); i <= wSeries; i++) {
                        d2.miData.add(new DoubleArrayList());
                    }
                }
                wMIData = d2.miData.get(wSeries);
            } else {
                wMIData = d.data.get(wSeries);
            }
            // Item indices count from startIndex, and reading past the first series returns 0.
            int iitem = item + d.startIndex;
            List w = (d2 != null) ? d2.data.getFirst() : d.data.getFirst();
            if (w.size() <= iitem)
                return 0;
            if (d.changed) {
                if (d2 != null) {
                    wMIData.clear();
                    double fi0val;
                    final Growth2MI growth2MI = Growth2MI.getInstance();
                    double g0 = (double) w.get(d2.getStartIndex());
                    // Leading zeros keep the derived list indexed like w.
                    for (int i = 0; i < d2.getStartIndex(); i++) {
                        wMIData.add(0.0);
                    }
                    for (int i = d2.getStartIndex(); i <= d2.getEndIndex(); i++) {
                        double g = (double) w.get(i);

                        if ((g - g0) > 0) {
                            fi0val = (g - g0);
                            wMIData.add(growth2MI.inv_val(fi0val));
                        } else wMIData.add(0.0);
                    }
                    // Past the window the baseline slides with a fixed span: start 2 and end 5
                    // give offset 3, so i = 6 uses w[3] as g0.
                    int offset = d2.getEndIndex() - d2.getStartIndex();
                    for (int i = d2.getEndIndex() + 1; i < w.size(); i++) {
                        g0 = (double) w.get(i - offset);
                        double g = (double) w.get(i);
                        if ((g - g0) > 0) {
                            fi0val = (g - g0);
                            wMIData.add(growth2MI.inv_val(fi0val));
                        } else wMIData.add(0.0);
                    }

                }
                // Later results are relative to this value at startIndex.
                if (wMIData.size() > d.startIndex) d.startValue = (double) wMIData.get(d.startIndex);
                d.changed = false;
            }
            // A failed lookup or cast yields 0.0 rather than an exception.
            try {
                return (double) wMIData.get(iitem) - d.startValue;
            } catch (Exception e) {
                return 0.0;
            }
        }
    }

}
