package Algorithms.Marquardt.Likelihood;

import java.util.Arrays;

/**
* Likelihood function based on normal distribution with unit
* uncertainties for all data points.
*/

public class LikelihoodNormal extends LikelihoodBase {
	
	/** Array of sigmas (uncertainties) */
	protected double[] sigmas;
	/** Array of weights for each data point */
	private double[] weights;
	/** Array of weighted residuals */
	private double[] scaledGradient;

	/**
	 * Allocates sigmas before initSigmas runs, because subclasses fill it from data or from the
	 * model; weights and scaledGradient match the data length.
	 */
	public void setData (double[] data) {
		super.setData(data);
		sigmas = new double[size];
		initSigmas();
		weights = new double[size];
		scaledGradient = new double[size];
	}

	protected void initSigmas () {
		for (int i=0;i<size;i++)
			sigmas[i] = 1;
	}

	public double getLikelihood() { return computePenalty(); }
	public double getValue() { return computePenalty(); }

	/** Compute weighted penalty (loglik * -2) */
	protected double computePenalty () {
		// The model writes its prediction into predicted before residuals are formed from it.
		model.transform(predicted);
		computeResiduals(); 
		logLikelihood=0;
		for (int i=0;i<size;i++)
			logLikelihood += residuals[i] * residuals[i];
		return logLikelihood;
	}

	public double[] computeResiduals () {
		// Residual is (data - predicted) / sigma, e.g. data 5, predicted 3, sigma 2 gives 1.
		// Points with sigma <= 0 get 0 and drop out of the penalty.
		for (int i=0;i<size;i++)
			residuals[i] = sigmas[i] > 0 ? (data[i] - predicted[i]) / sigmas[i] : 0;
		return residuals;
	}

	/**
	 * Compute approximate Hessian at the current parameter values
	 * using linearized derivatives. First, compute derivatives
	 * and check which paramGroups are active. Then  assemble the
	 * matrix avoiding redundant and inactive terms.
	 */
	public int computeHessian (double[] hessian, boolean[] active) {
		// One extra row and column hold the gradient terms.
		int n = model.groupCount+1;
		double[][] derivs = new double[model.groupCount][size];

		Arrays.fill(hessian,0);
		// The gradient is taken from the residuals left by the last computePenalty call.
		computeGradient();
		computeWeights();

		// Pre-compute derivatives and check which parameters matter
		for (int m=0;m<n-1;m++) {
			Arrays.fill(derivs[m],0);
			model.numericalDerivative(derivs[m],m,predicted,params);
			// Check if this parameter has any effect
			active[m] = false;
			// A group is active only if some point with nonzero weight has a nonzero derivative.
			for (int k=0;k<size;k++)
				if (derivs[m][k]!=0 && weights[k]!=0) { active[m] = true; break; }
		}
		// Assemble the matrix
		int count=1;
		// count starts at 1 for the gradient row, plus one per active group; it is the side of the
		// packed matrix.
		for (int m=0;m<n-1;m++)
			if (active[m]) count++;
		int i=0;
		for (int m=0;m<n-1;m++) {
			if (active[m]) {
				int j=0;
				for (int m2=0;m2<m+1;m2++) {
					if (active[m2]) {
						if (model.coupled[m][m2]) { // Populate non-zero elements
							// Only the lower triangle (j <= i) is filled here, offset by one past
							// the gradient row and column.
							int idx=(i+1)*count+(j+1);
							for (int k=0;k<size;k++)
								if (weights[k]!=0) hessian[idx] += derivs[m][k]*derivs[m2][k]*weights[k];
						}
						j++;
					}
				}
				i++;
			}
		}
		// Add gradient terms in the first column
		i=0;
		for (int m=0;m<n-1;m++) {
			if (active[m]) {
				// Column 0 of row i+1 gets minus the sum of derivative times residual / sigma.
				int idx=(i+1)*count;
				for (int k=0;k<size;k++)
					if (scaledGradient[k]!=0) hessian[idx] -= derivs[m][k] * scaledGradient[k];
				i++;
			}
		}
		// Mirror the lower triangle into the upper one.
		for (int i1=0;i1<count;i1++) for (int i2=0;i2<i1;i2++) hessian[i2*count+i1]=hessian[i1*count+i2];
		return count;
	}

	public double[] computeGradient () {
		for (int i=0;i<size;i++)
			scaledGradient[i] = sigmas[i] <= 0 ? 0 : residuals[i] / sigmas[i];
		return scaledGradient;
	}

	public double[] computeWeights () {
		// Weight is 1 / sigma², e.g. sigma 2 gives 0.25; sigma <= 0 gives 0.
		for (int i=0;i<size;i++)
			weights[i] = sigmas[i] <= 0 ? 0 : 1.0 / (sigmas[i] * sigmas[i]);
 		return weights;
	}

	
}
