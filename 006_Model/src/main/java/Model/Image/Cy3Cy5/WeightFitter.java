/*
 * Computes, for each point of the grouped image data, the coefficient of variation of its positive
 * intensities and uses it as the x values of the quality fit inherited from QualityFitPanel. Each
 * dimension ticked as used in the limit table adds a row of the smallest sample value per point as
 * data. onFit reads the used and fixed flags, turns each limit into an exponent, builds
 * inputValues, xValues and ratioData, and then refreshes theory, quality, selection flags and
 * plot. doFit wraps runFitting with a status-bar progress bar and the frame's busy state. After a
 * fit, runFitting and updateTheory turn the exponents back into limits.
 */
package Model.Image.Cy3Cy5;

import Algorithms.FileUtils;

import Model.Image.GlobalImagePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class WeightFitter extends QualityFitPanel {
    private GlobalImagePanel model = null;
    public double[] gridIndices;
    public int[] pointCounts;
    /**
     * onFit and updateTheory do nothing while this is null; gridIndices, pointCounts, sampleValues
     * and groupCount are read together with it.
     */
    public double[][][] intensities;
    public double[][] sampleValues;
    public int groupCount;
    public WeightFitter(GlobalImagePanel model) {
        this.model = model;
    }
    public void clearResults() {
        super.clearResults();
        gridIndices = null;
        pointCounts = null;
        intensities = null;
        sampleValues = null;
    }
    protected Color getSelectionColor() {
        // The color comes from the colors model's option table, at its selected row and value
        // column.
        return (Color)model.colorsModel.optionTable[model.colorsModel.selectedLocalRow][model.colorsModel.valueColumn];
    }
    protected void onSelectionChanged() {
        if (!editable)
            return;
        // Only editable panels react, recomputing the selected flags from the current bounds and
        // redrawing.
        model.selectedFlags = selectWithinBounds();
        rebuildPlot();
    }
    protected void updateTheory() {
        if (intensities == null)
            return;
        // This reverses onFit's mapping. With maxValue 0.25 and exponent 2 the limit becomes
        // inverseTransform(0.5); an exponent of 0 gives inverseTransform(0).
        double maxValue = getMaxValue();
        if (exponents != null) {
            // Table row i+1 belongs to selection[i], because row 0 is skipped. k counts only the
            // selected dimensions, which matches how exponents is filled.
            for (int i = 0, k = 0, n = limitTable.length-1; i < n; i++) {
                if (selection[i]) {
                    if (exponents[k] == 0)
                        setLimit((float)inverseTransform(0, i+1), i+1);
                    else
                        setLimit((float)inverseTransform(Math.pow(maxValue, 1/exponents[k]), i+1), i+1);
                    k++;
                }
            }
        }
        limitTableView.updateUI();
        // The inherited theory update and the reselection run only when the last fit kept at least
        // one point.
        if (pointCount > 0) {
            super.updateTheory();
            model.selectedFlags = selectWithinBounds();
            rebuildPlot();
        }
    }
    public void onFit() {
        if (intensities == null)
            return;
        // selection follows the used column of rows 1 and up, and dimensions counts the ticked
        // rows. validMask then holds the fixed flag of each used row in the same order.
        selection = new boolean[limitTable.length-1];
        dimensions = 0;
        for (int i = 0, n = selection.length; i < n; i++) {
            if (selection[i] = (Boolean)limitTable[i+1][usedColumn]) dimensions++;
        }
        validMask = new boolean[dimensions];
        for (int i = 0, k = 0, n = selection.length; i < n; i++) {
            if (selection[i])
                validMask[k++] = (Boolean)limitTable[i+1][fixedColumn];
        }
        exponents = new double[dimensions];
        double maxValue = getMaxValue();
        double value;
        for (int i = 0, n = selection.length, k = 0; i < n; i++) {
            if (selection[i]) {
                value = inverseTransform(getLimit(i+1), i+1);
                // A value of 0 or less, or of 1 or more, would make the logarithm quotient
                // undefined or infinite, so the exponent is set to 0. For example, maxValue 0.25
                // with value 0.5 gives log 0.25 / log 0.5 = 2.
                if (value <= 0)
                    exponents[k++] = 0;
                else if (value >= 1)
                    exponents[k++] = 0;
                else
                    exponents[k++] = Math.log(maxValue)/Math.log(value);
            }
        }
        double[][] rankIndex = FileUtils.buildRankIndex(gridIndices);
        // Counts the entries of rankIndex[0] that are not negative. Grids whose gridIndices value
        // is -1 are skipped here and in every loop below.
        int originalGridCount = 0;
        for (int i = 0; i < groupCount; i++)
            if(rankIndex[0][i] >= 0)
                originalGridCount++;
        int pointsPerSample = 0;
        for (int i = 0; i < originalGridCount; i++) {
            if ((int)gridIndices[(int)rankIndex[0][i]] == -1) continue;
            for (int j = 0; j < groupCount; j++) {
                // A grid's point count is taken from the first group j whose rankIndex[1] entry
                // equals the grid's rank.
                if (i == rankIndex[1][j]) {
                    pointsPerSample += pointCounts[j];
                    break;
                }
            }
        }
        inputValues = new double[pointsPerSample];
        double[] sum, sum2, count;
        double g;
        int m = pointsPerSample;
        for (int i = 0, n = 0; i < originalGridCount; i++) {
            if ((int)gridIndices[(int)rankIndex[0][i]] == -1) continue;
            for (int j = 0; j < groupCount; j++) {
                if (i == rankIndex[1][j]) {
                    m = pointCounts[j];
                    break;
                }
            }
            // Sums, squared sums and counts are taken per point over all groups mapped to this
            // grid. Only positive intensities are counted.
            sum = new double[m]; sum2 = new double[m]; count = new double[m];
            Arrays.fill(sum, 0); Arrays.fill(sum2, 0); Arrays.fill(count, 0);
            for (int j = 0; j < groupCount; j++) {
                if (i == rankIndex[1][j]) {
                    double[][] intensities_t = intensities[j];
                    for (int jj = 0; jj < m; jj++) {
                        for (int kk = 0; kk < intensities_t[jj].length; kk++) {
                            if ((g = intensities_t[jj][kk]) > 0) {
                                sum[jj] += g;
                                sum2[jj] += g*g;
                                count[jj] += 1;
                            }
                        }
                    }
                }
            }
            // coefficient of variation of the positive intensities of each point
            for (int jj = 0; jj < m; jj++) {
                // The result is the population standard deviation over the mean. For values 2 and
                // 4: sum 6, squares 20, count 2, so sqrt((20-18)/2)/3 = 0.333. Fewer than two
                // positive values gives NaN.
                inputValues[n++] = count[jj] > 1 ? Math.sqrt((sum2[jj]-sum[jj]*sum[jj]/count[jj])/count[jj])/(sum[jj]/count[jj]) : Double.NaN;
            }
        }
        pointCount = 0;
        for (int i = 0; i < inputValues.length; i++)
            if (!Double.isNaN(inputValues[i]))
                pointCount++;
        // With no usable point the method returns early, and the x values, ratio data and plot
        // from any earlier fit stay in place.
        if (pointCount == 0) return;
        xValues = new double[pointCount];
        sortOrder = new double[pointCount];
        for (int i = 0, j = 0; i < inputValues.length; i++)
            if (!Double.isNaN(inputValues[i]))
                xValues[j++] = inputValues[i];
        FileUtils.sortDoubles(xValues, sortOrder, pointCount);
        // ratioData holds one row of pointCount values per used dimension, in the k order. Its
        // columns follow the non-NaN inputValues in the order they were built.
        ratioData = new double[dimensions*pointCount];
        for (int i = 0, k = 0, n = selection.length; i < n; i++) {
            if (selection[i]) {
                // kk walks inputValues in the same grid and point order as above, so the NaN test
                // skips exactly the points that xValues left out.
                for (int j = 0, kk = 0, col = 0; j < originalGridCount; j++) {
                    if ((int)gridIndices[(int)rankIndex[0][j]] == -1) continue;
                    for (int jj = 0; jj < groupCount; jj++) {
                        if (j == rankIndex[1][jj]) {
                            m = pointCounts[jj];
                            break;
                        }
                    }
                    for (int jj = 0; jj < m; jj++) {
                        if (!Double.isNaN(inputValues[kk++])) {
                            // smallest sample value of this point; NaN if any is NaN
                            ratioData[k*pointCount+col] = Double.MAX_VALUE;
                            for (int l = 0; l < groupCount; l++) {
                                if (j == rankIndex[1][l]) {
                                    // The sample of dimension i for point jj sits at i*m+jj within
                                    // each group's array.
                                    if (Double.isNaN(g = sampleValues[l][i*m+jj])) {
                                        ratioData[k*pointCount+col] = g;
                                        break;
                                    }
                                    if (g < ratioData[k*pointCount+col])
                                        ratioData[k*pointCount+col] = g;
                                }
                            }
                            col++;
                        }
                    }
                }
                k++;
            }
        }
        // Theory values are computed before quality values, and the selection and plot are rebuilt
        // from both.
        computeTheoryValues();
        computeQualityValues();
        model.selectedFlags = selectWithinBounds();
        rebuildPlot();
    }
    /**
     * The frame stays flagged busy only while runFitting runs, and the status panel ends up
     * showing whether the fit finished or failed.
     */
    protected void doFit(boolean outOfMemory) {
        try {
            model.appFrame.allBusy = true;
                        model.appFrame.refreshEnabledState();
            JProgressBar bar = new JProgressBar();
            bar.setPreferredSize(new java.awt.Dimension(160, 15));
            bar.setStringPainted(true);
            bar.setForeground(Color.green);
            model.appFrame.statusPanel.removeAll();
            model.appFrame.statusPanel.add(bar, BorderLayout.CENTER);
            model.appFrame.statusPanel.updateUI();
            runFitting(bar, null);
            model.appFrame.statusPanel.removeAll();
            model.appFrame.statusPanel.add(new JLabel("Fit Weights Finished"), BorderLayout.CENTER);
            model.appFrame.statusPanel.updateUI();
            model.appFrame.allBusy = false;
                        model.appFrame.refreshEnabledState();
        } catch (Exception e) {
            model.appFrame.statusPanel.removeAll();
            model.appFrame.statusPanel.add(new JLabel("Fit Weights Failed"), BorderLayout.CENTER);
            model.appFrame.statusPanel.updateUI();
            model.appFrame.allBusy = false;
                        model.appFrame.refreshEnabledState();
        } catch (Throwable t) {
            model.appFrame.statusPanel.removeAll();
            model.appFrame.statusPanel.add(new JLabel("Fit Weights Failed"), BorderLayout.CENTER);
            model.appFrame.statusPanel.updateUI();
            model.appFrame.allBusy = false;
                        model.appFrame.refreshEnabledState();
            // When outOfMemory is set, the error is rethrown and onTaskFinished below is skipped.
            // Otherwise a dialog reports it and the task still finishes.
            if (outOfMemory)
                throw new OutOfMemoryError();
            JOptionPane.showMessageDialog(null, "Fatal Error (OutOfMemory)!", "Error", JOptionPane.ERROR_MESSAGE);
        }
        model.appFrame.onTaskFinished();
    }
    protected void runFitting(JProgressBar genProg, JProgressBar fitProg) throws Exception {
        // After the inherited fit, the fitted exponents are written back as limits, using the same
        // mapping as updateTheory.
        super.runFitting(genProg, fitProg);
        double maxValue = getMaxValue();
        if (exponents != null) {
            for (int i = 0, k = 0, n = limitTable.length-1; i < n; i++) {
                if (selection[i]) {
                    if (exponents[k] == 0)
                        setLimit((float)inverseTransform(0, i+1), i+1);
                    else
                        setLimit((float)inverseTransform(Math.pow(maxValue, 1/exponents[k]), i+1), i+1);
                    k++;
                }
            }
        }
        // The limit table view is refreshed through the event thread only when this runs on
        // another thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    limitTableView.updateUI();
                }
            });
        }
        model.selectedFlags = selectWithinBounds();
        rebuildPlot();
    }
}
