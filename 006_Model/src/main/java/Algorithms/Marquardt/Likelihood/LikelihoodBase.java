package Algorithms.Marquardt.Likelihood;

import Algorithms.Marquardt.MarquardtPanel;

import java.io.Serializable;

/** 
* Base class for Marquardt fitting Likelihood functions. Contains some basic
* Hessian functions and placeholders for user derived classes.
*/

public class LikelihoodBase implements Serializable {
	/** Size of the data fields */
	protected int size;
	/** Location of the data copy */
	protected double[] data;
	/** Array of predicted values */
	protected double[] predicted;
	/** Array of residuals */
	protected double[] residuals;
	/** Array of modified fitting parameters */
	protected double[] params;
	/** Value of log-likelihood (default to -2*log(likelyhood)) */
	protected double logLikelihood = 0;
	/** Pointer to model object */
	protected MarquardtPanel model;

	/** Creates new likelihood. */
	public LikelihoodBase () { }

	/** Set the pointer to the model */
	public void setModel (MarquardtPanel model) { this.model = model; }

	/**
	* Install new data array for the likelihood function
	*/
	public void setData (double[] data_) {
		// Null data gives size 0 and empty work arrays.
		size = data_ == null ? 0 : data_.length;
		data = data_;
		predicted = new double[size];
		residuals = new double[size];
		params = new double[size];
	}

	// Dummy method to be overridden by the user
	public double getLikelihood() { return getValue(); }
	/**
	 * Returns the cached value; subclasses recompute it.
	 */
	public double getValue() { return logLikelihood; }

	// Dummy method to be overridden by the user
	protected double evaluate (double[] params) { return logLikelihood; }

	/**
	* Compute approximate Hessian at the current parameter values
	* using numerical approximation of 2nd derivative of raw
	* loglik. One can check accuracy of computation of residuals and gradient
	* by running this method instead of "fast" calculation based on 
	* linearized derivatives.
	*/
    public int computeHessian (double[] hessian, boolean[] active) {
		// All groups count as active, so the returned side is always groupCount + 1, with row and
		// column 0 for the gradient.
		int n = model.groupCount + 1;
		double[] savedParams = new double[model.paramCount];
		double[] baseValues  = new double[model.paramCount];
		double step =  model.derivStep;

		// Assume non-operational model: all parameters matter
		for (int i=0;i<model.groupCount;i++)
			active[i] = true;
		// Save current parameters
		for (int i=0;i<model.paramCount;i++)
			savedParams[i] = model.currentParams[i];
		// Clear hessian
		for (int i=0;i<hessian.length;i++) hessian[i] = 0;
		// Precompute loglik at parameter +delta
		for (int g1=0;g1<n-1;g1++){
			for (int p1=0;p1<model.paramGroups[g1].length;p1++) {
				int m1 = model.paramGroups[g1][p1];
				// The step is relative: value 2 with step 0.001 shifts by 0.002; a zero value is
				// shifted by step itself.
				model.currentParams[m1] = savedParams[m1] +
					(savedParams[m1] == 0 ?  step : savedParams[m1]*step);
				// Caches f(x + d1) for each parameter, reused by the mixed and diagonal terms.
				baseValues[m1] = evaluate (params);
				model.currentParams[m1] = savedParams[m1];
			}
		}
		// Compute raw Hessian
		for (int g1=0;g1<n-1;g1++){
			for (int p1=0;p1<model.paramGroups[g1].length;p1++) {
				int m1 = model.paramGroups[g1][p1];
				double delta1 = savedParams[m1] == 0 ?  step : savedParams[m1]*step;
				// Fill the gradient column
				model.currentParams[m1] = savedParams[m1] + delta1;
				// Forward difference (f(x + d1) - f(x)) / d1, taking logLikelihood as f(x).
				hessian[(g1+1)*n] += (baseValues[m1] - logLikelihood)/delta1;

				// Only groups before g1 (the lower triangle) and only coupled pairs are filled;
				// terms from all parameters of a group add up in one cell.
				for (int g02=0;g02<g1;g02++){
					for (int p2=0;p2<model.paramGroups[g02].length;p2++) {
						if (model.coupled[g1][g02]) { // Fill non-zero elements
							int m2 = model.paramGroups[g02][p2];
							double delta2 = savedParams[m2] == 0 ?  step :
								savedParams[m2]*step;
							model.currentParams[m2] = savedParams[m2] + delta2;
							// Mixed term (f(x + d1 + d2) - f(x + d1) - f(x + d2) + f(x)) / (d1
							// d2), since m1 is still shifted.
							hessian[(g1+1)*n+(g02+1)] += (evaluate(params) -
							baseValues[m1] - baseValues[m2]
							+ logLikelihood)/(delta1 * delta2);
							model.currentParams[m2] = savedParams[m2];
						}
					}
				}
				// Within-group mixed terms, counted for both orders of the pair.
				for (int p2=0;p2<p1;p2++) {
					int m2 = model.paramGroups[g1][p2];
					double delta2 = savedParams[m2] == 0 ?  step :
						savedParams[m2]*step;
					model.currentParams[m2] = savedParams[m2] + delta2;
					hessian[(g1+1)*n+(g1+1)] += 2 * (evaluate(params) -
						baseValues[m1] - baseValues[m2]
						+ logLikelihood)/(delta1 * delta2);
					model.currentParams[m2] = savedParams[m2];
				}
				// m1 is already at +d1, so this reaches +2 d1 for (f(x + 2d1) - 2 f(x + d1) +
				// f(x)) / d1².
				model.currentParams[m1] += delta1;
				hessian[(g1+1)*n+(g1+1)] += (evaluate(params) -
					baseValues[m1] * 2 + logLikelihood)/(delta1 * delta1);
				// Restore so the next parameter starts from the saved point.
				model.currentParams[m1] = savedParams[m1];
			}
		}
		// Mirror the lower triangle into the upper one.
		for (int i1=0;i1<n;i1++) for (int i2=0;i2<i1;i2++) hessian[i2*n+i1]=hessian[i1*n+i2];
		return n;
	}
}
