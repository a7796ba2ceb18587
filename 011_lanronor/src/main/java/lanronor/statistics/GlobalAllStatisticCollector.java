/*
 * Aggregates per-cycle statistics for the whole graph. init attaches empty vectors and four-slot
 * total arrays to the graph. afterStep walks every root once, summing buffer levels, neighbour
 * counts and download and upload counts over live nodes, and message counts over routing edges. It
 * then appends one record to each vector and adds the message sums to the running totals. Message
 * figures come from the "messagePassed" vector that RoutingEdgeStatisticCollector fills, so they
 * reflect whatever collect last appended for each edge.
 */
package lanronor.statistics;

import lanronor.graph.GnutellaGraph;
import lanronor.graph.GnutellaNode;
import lanronor.graph.RoutingEdge;

import java.util.Vector;

public class GlobalAllStatisticCollector implements GlobalStatisticCollector{

	public void init(GnutellaGraph graph, int currentCycle) {
		Vector v = new Vector();
		graph.setAttribut("bufferStatistic",v);
		v = new Vector();
		graph.setAttribut("nrOfConnections",v);
		v = new Vector();
		graph.setAttribut("messageSend",v);
		// Running totals indexed 0 ping, 1 pong, 2 query, 3 hit; the long array holds byte sums.
		graph.setAttribut("messageSendTotal",new int[4]);
		graph.setAttribut("messageSendTotalB",new long[4]);		
		graph.setAttribut("upDownStatistic", new Vector());
	}

	public void beforeStep(GnutellaGraph graph, int currentCycle) {
	}

	public void afterStep(GnutellaGraph graph, int currentCycle) {
		long bufferCapacity = 0;
		long bufferFillLevel = 0;
		int nrOfConnections = 0;
		int ping = 0;
		int pong = 0;
		int query = 0;
		int hit = 0;
		long pingB = 0;
		long pongB = 0;
		long queryB = 0;
		long hitB = 0;			
		int nrOfNodes = 0;
		int nrOfDownloads = 0;
		int nrOfUploads = 0;
		for(int i = 0; i < graph.getRootCount(); i++) {
			Object root = graph.getRootAt(i);
			// Nodes reporting isDeath() are skipped; each live node must carry Integer download
			// and upload attributes.
			if (root instanceof GnutellaNode && !((GnutellaNode) root).isDeath()) {
	 		   GnutellaNode node = (GnutellaNode) root;
	 		   bufferCapacity += node.getMessageBuffer().getBufferSize();
	 		   bufferFillLevel += node.getMessageBuffer().getSize();
			   nrOfConnections += node.getNeighbors().length;
			   nrOfDownloads += ((Integer) node.getAttribut("currentNumberOfDownloads")).intValue();
			   nrOfUploads += ((Integer) node.getAttribut("currentNumberOfUploads")).intValue();
			   nrOfNodes++;
			}
			if (root instanceof RoutingEdge) {
			   RoutingEdge re = (RoutingEdge) root;
			   Vector v = (Vector) re.getAttribut("messagePassed");
			   // Each collect call appends nine entries (cycle, four counts, four byte sums), so
			   // the last eight are the latest counts; an empty vector means collect has not yet
			   // run for that edge.
			   if (v.size() > 0) {			   	
				   ping += ((Integer)v.get(v.size()-8)).intValue();
				   pong += ((Integer)v.get(v.size()-7)).intValue();
				   query += ((Integer)v.get(v.size()-6)).intValue();
				   hit += ((Integer)v.get(v.size()-5)).intValue();	
				   pingB += ((Long)v.get(v.size()-4)).longValue();
				   pongB += ((Long)v.get(v.size()-3)).longValue();
				   queryB += ((Long)v.get(v.size()-2)).longValue();
				   hitB += ((Long)v.get(v.size()-1)).longValue();			   
			   }
			}
		}
		Vector v = (Vector) graph.getAttribut("bufferStatistic");
		v.add(new Integer(currentCycle));
		v.add(new Long(bufferFillLevel));
		v.add(new Long(bufferCapacity));
		// Halved with integer division, e.g. summed neighbour counts of 7 record 3.
		nrOfConnections /= 2;
		v = (Vector) graph.getAttribut("nrOfConnections");
		v.add(new Integer(currentCycle));
		v.add(new Integer(nrOfConnections));
		v = (Vector) graph.getAttribut("messageSend");
		v.add(new Integer(currentCycle));
		v.add(new Integer(ping));
		v.add(new Integer(pong));
		v.add(new Integer(query));
		v.add(new Integer(hit));
		v.add(new Long(pingB));
		v.add(new Long(pongB));
		v.add(new Long(queryB));
		v.add(new Long(hitB));		
		int[] total = (int[]) graph.getAttribut("messageSendTotal");
		total[0] += ping;
		total[1] += pong;
		total[2] += query;
		total[3] += hit;
		long[] totalB = (long[]) graph.getAttribut("messageSendTotalB");
		totalB[0] += pingB;
		totalB[1] += pongB;
		totalB[2] += queryB;
		totalB[3] += hitB;				
		v = (Vector) graph.getAttribut("upDownStatistic");
		v.add(new Integer(currentCycle));
		v.add(new Integer(nrOfDownloads));
		v.add(new Integer(nrOfUploads));		
	}

}
