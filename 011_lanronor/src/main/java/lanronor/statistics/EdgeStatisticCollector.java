/*
 * Contract for per-edge statistics: init first, then collect with the current cycle.
 */
package lanronor.statistics;

import lanronor.graph.GnutellaEdge;

public interface EdgeStatisticCollector {
	public void init(GnutellaEdge e, int currentCycle);
	public void collect(GnutellaEdge e,int currentCycle);
}
