/*
 * Keeps a per-node buffer history under "bufferStatistic": init must run first, then each
 * afterStep appends three entries, the cycle, getSize() and getBufferSize().
 */
package lanronor.statistics;

import lanronor.graph.GnutellaNode;

import java.util.Vector;

public class BufferStatisticCollector implements NodeStatisticCollector{

    public void beforeStep(GnutellaNode node, int currentCycle) {
    }

    public void afterStep(GnutellaNode node, int currentCycle) {
		Vector v = (Vector)node.getAttribut("bufferStatistic");
		v.add(new Integer(currentCycle));
		v.add(new Integer(node.getMessageBuffer().getSize()));
		v.add(new Integer(node.getMessageBuffer().getBufferSize()));
    }

    public void init(GnutellaNode node, int currentCycle) {
		node.setAttribut("bufferStatistic",new Vector());
    }



}
