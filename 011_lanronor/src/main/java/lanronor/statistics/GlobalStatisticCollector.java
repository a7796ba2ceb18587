/*
 * Contract for graph-wide statistics, with hooks for setup and for before and after a simulation
 * step.
 */
package lanronor.statistics;

import lanronor.graph.GnutellaGraph;

public interface GlobalStatisticCollector {

	public void init(GnutellaGraph graph, int currentCycle);
	public void beforeStep(GnutellaGraph graph, int currentCycle);
	public void afterStep(GnutellaGraph graph, int currentCycle);
}
