package de.syvalio.post.wufi1d;

import java.nio.DoubleBuffer;

/**
 * Follows a calculation of a core: supplies the boundary conditions before each step and receives
 * the results after it.
 */
public interface UpdateListener {

	void calcStarted();

	void calcFinished(boolean success);

	/**
	 * Fills the boundary condition buffer for the next step; a step length of 0 or less ends the run.
	 */
	void getBoundaryConditions(DoubleBuffer arr);

	void stepInitiated(double startTime, DoubleBuffer outTi, DoubleBuffer outRhi);

	void stepPerformed(double t_act, DoubleBuffer tiOut, DoubleBuffer rhiOut, DoubleBuffer wrOut,
			int i, double dbgt, double lastdt, int totalIterations);
}
