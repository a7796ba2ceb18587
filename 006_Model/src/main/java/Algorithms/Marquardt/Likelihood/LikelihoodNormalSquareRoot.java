package Algorithms.Marquardt.Likelihood;

/**
* Likelihood function on normal distribution with internal standard deviations.
* The standard deviations depend on the data count (intensity).
*/

public class LikelihoodNormalSquareRoot extends LikelihoodNormal {
	/**
	 * Sigma is the square root of the count, e.g. 16 gives 4; zero counts drop out.
	 */
	protected void initSigmas() {
		for (int i=0;i<size;i++) sigmas[i] = Math.sqrt(data[i]);
	}
}
