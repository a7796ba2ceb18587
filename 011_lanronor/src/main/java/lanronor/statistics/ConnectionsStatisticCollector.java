/*
 * Records the node's connection history: after each step it appends a pair to the node's
 * "nrOfConnectionsStatistic" vector, the cycle and the neighbour count; init creates that vector
 * and must run before afterStep.
 */
package lanronor.statistics;

import lanronor.graph.GnutellaNode;

import java.util.Vector;

public class ConnectionsStatisticCollector implements NodeStatisticCollector{
    public void init(GnutellaNode node, int currentCycle) {
		Vector v = new Vector();
		node.setAttribut("nrOfConnectionsStatistic",v);
    }
    public void beforeStep(GnutellaNode node, int currentCycle) {
    }

    public void afterStep(GnutellaNode node, int currentCycle) {
		Vector v = (Vector) node.getAttribut("nrOfConnectionsStatistic");
		v.add(new Integer(currentCycle));
		v.add(new Integer(node.getNeighbors().length));
    }


}
