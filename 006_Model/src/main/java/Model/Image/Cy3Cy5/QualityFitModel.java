/*
 * Marquardt model whose prediction for each point is the smallest per-dimension term over the
 * ratio data. Each term is either the ratio times a parameter (linear mode) or the ratio raised to
 * a parameter (power mode), with one parameter per dimension. The owning panel supplies a valid
 * mask, per-point weights, starting parameters and the mode before a fit. initParamGroups builds
 * parameter groups from the mask, beforeFit loads the starting parameters, and computeValues hands
 * back the stored weights. Progress is mirrored onto up to two progress bars.
 */
package Model.Image.Cy3Cy5;

import Algorithms.Marquardt.LinearTransformModel;

import javax.swing.JProgressBar;

/**
 * Marquardt model fitting the exponents that map the ratio data to spot quality.
 */
class QualityFitModel extends LinearTransformModel {
  public JProgressBar progressBar;
  public JProgressBar secondaryBar;
  private double[] weights;
  private double[] initialParams;
  private boolean[] validMask;
  private boolean linear;
  private final QualityFitPanel panel;

  /**
   * Instantiates a new quality fit model.
   *
   * @param panel the parent panel
   */
  public QualityFitModel(QualityFitPanel panel) {
    this.panel = panel;
    this.progressBar = null;
    this.secondaryBar = null;
    this.weights = null;
    this.initialParams = null;
    this.validMask = null;
    this.linear = true;
  }

  /**
   * Status 0 resets both bars to zero, 1 shows value, and 2 fills each bar to its own maximum. Any
   * other status code is ignored, and a null bar is skipped.
   */
  public void notifyProgress(int status, int value) {
    if (status == 0) {
      if (progressBar != null)
        progressBar.setValue(0);
      if (secondaryBar != null)
        secondaryBar.setValue(0);
    } else if (status == 1) {
      if (progressBar != null)
        progressBar.setValue(value);
      if (secondaryBar != null)
        secondaryBar.setValue(value);
    } else if (status == 2) {
      if (progressBar != null)
        progressBar.setValue(progressBar.getMaximum());
      if (secondaryBar != null)
        secondaryBar.setValue(secondaryBar.getMaximum());
    }
  }

  /**
   * Sets the valid mask.
   *
   * @param validMask the new valid mask
   */
  void setValidMask(boolean[] validMask) {
    this.validMask = validMask;
  }

  /**
   * Sets the weights.
   *
   * @param weights the new weights
   */
  void setWeights(double[] weights) {
    this.weights = weights;
  }

  /**
   * Sets the initial params.
   *
   * @param initialParams the new initial params
   */
  void setInitialParams(double[] initialParams) {
    this.initialParams = initialParams;
  }

  /**
   * Sets the linear.
   *
   * @param linear the linear
   * @return the value that was set
   */
  boolean setLinear(boolean linear) {
    // Returns the value just assigned, so a caller can test or chain the new mode.
    return this.linear = linear;
  }

  /**
   * Each parameter whose mask entry is false gets a group of its own, and all true entries share
   * one final group. For mask {true, false, true} the groups are {1} and {0, 2}. validMask must be
   * set, with at least paramCount entries, before this runs.
   */
  public void initParamGroups() {
    int count0 = 0;
    int count1 = 0;
    for (int i = 0; i < paramCount; ++i) {
      if (validMask[i])
        ++count0;
      else
        ++count1;
    }
    // count1 single groups plus one shared group. With every entry true this is a single group
    // holding all parameters.
    paramGroups = new int[count1 + 1][];
    int n = 0;
    for (int i = 0; i < paramCount; ++i) {
      if (!validMask[i]) {
        paramGroups[n] = new int[1];
        paramGroups[n++][0] = i;
      }
    }

    paramGroups[n] = new int[count0];
    int j = 0;
    for (int i = 0; i < paramCount; ++i) {
      if (validMask[i])
        paramGroups[n][j++] = i;
    }
    // These run after the base initialization, so every parameter is bounded below by zero.
    super.initParamGroups();
    for (int i = 0; i < paramCount; ++i) {
      hasLowerBound[i] = true;
      lowerBounds[i] = 0;
    }
  }

  /**
   * Copies the panel's starting exponents into the current parameters before iterating;
   * initialParams needs at least paramCount entries.
   */
  protected void beforeFit() {
    for (int i = 0; i < paramCount; ++i)
      currentParams[i] = initialParams[i];
  }

  /**
   * basis is read dimension by dimension: element j of dimension d sits at j + d * results.length.
   * A NaN ratio in any dimension makes the whole point NaN. Example in power mode, ratios 0.5 and
   * 0.9 with parameters 2 and 1: terms 0.25 and 0.9, result 0.25.
   */
  public double[] transform(double[] results) {
    // Shadows the inherited count: the number of current parameters decides how many dimension
    // blocks of basis are read.
    int paramCount = currentParams.length;
    int dataLength = results.length;
    if (linear) {
      for (int j = 0; j < dataLength; ++j) {
        double minValue = Double.MAX_VALUE;
        int offset = 0;
        for (int paramIndex = 0; paramIndex < paramCount; ++paramIndex, offset += dataLength) {
          double ratio;
          if (Double.isNaN(ratio = basis[j + offset])) {
            minValue = ratio;
            break;
          }
          double result = ratio * currentParams[paramIndex];
          if (result < minValue)
            minValue = result;
        }
        results[j] = minValue;
      }
    } else {
      for (int j = 0; j < dataLength; ++j) {
        double minValue = Double.MAX_VALUE;
        int offset = 0;
        for (int paramIndex = 0; paramIndex < paramCount; ++paramIndex, offset += dataLength) {
          double ratio;
          if (Double.isNaN(ratio = basis[j + offset])) {
            minValue = ratio;
            break;
          }
          // A zero ratio maps straight to 0, where Math.pow would give 1 for a zero exponent or
          // infinity for a negative one.
          double result = (ratio == 0.0) ? 0.0 : Math.pow(ratio, currentParams[paramIndex]);
          if (result < minValue)
            minValue = result;
        }
        results[j] = minValue;
      }
    }
    return results;
  }

  /**
   * Fills results with the per-point weights as stored; weights must have at least results.length
   * entries.
   */
  public double[] computeValues(double[] results) {
    for (int j = 0; j < results.length; ++j)
      results[j] = this.weights[j];
    return results;
  }
}
