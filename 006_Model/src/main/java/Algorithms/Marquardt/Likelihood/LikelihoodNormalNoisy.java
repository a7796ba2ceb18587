package Algorithms.Marquardt.Likelihood;

/**
* Likelihood function on normal distribution with internal standard deviations.
* The standard deviations depend on the data count (intensity).
*/

public class LikelihoodNormalNoisy extends LikelihoodNormal {
	/**
	 * Sigma equals the data value; points with data <= 0 get zero weight.
	 */
	protected void initSigmas() {
		for (int i=0;i<size;i++) sigmas[i] = data[i];
	}
}
