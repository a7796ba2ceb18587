package de.syvalio.core;

/**
 * Single-method callback, so progress can be reported to a lambda.
 */
@FunctionalInterface
public interface Core1dCallBack {
	
	/**
	 * Called to report progress.
	 * @param timestep
	 * @param actual
	 */
	void doOnProgress(int timestep, int[] actual);

}
