package Algorithms.Marquardt.Likelihood;

/**
* Default Likelihood function on normal distribution with "external"
* user-provided uncertainties.
*/

public class LikelihoodNormalExternal extends LikelihoodNormal {
	/**
	 * Sigmas come from the model, so setModel must be called before setData.
	 */
	protected void initSigmas() {
		model.computeValues(sigmas);
	}
}
