/*
 * Keeps each node's neighbor count between a minimum and a maximum by flooding pings and turning
 * pong replies into new routing edges. init stores the per-node attributes that nextCycle and
 * received later read, so it must run on a node before either of them. nextCycle sends a ping when
 * the node is short of neighbors and drops neighbors above the maximum. received answers each new
 * ping with a pong, forwards the ping while TTL remains, and passes pongs back along the recorded
 * path.
 */
package lanronor.protocols;

import lanronor.graph.GnutellaGraph;
import lanronor.graph.GnutellaNode;
import lanronor.graph.RoutingEdge;
import lanronor.message.Message;
import lanronor.message.Network;
import lanronor.message.PingMessage;
import lanronor.message.PongMessage;
import lanronor.util.DefaultValues;

public class PingPong extends Protocol
{

	public PingPong()
	{
		super();
	}

	public void init(GnutellaNode n,int currentCycle)
	{
		n.setAttribut("lastPing",new Integer(currentCycle));

		int min = DefaultValues.minConnections();
		int max = DefaultValues.maxConnections();
		// If the configured maximum is below the minimum, the maximum is raised to it, so the trim
		// threshold never sits below the ping threshold.
		if(max<min)
			max = min;
		n.setAttribut("minConnections",new Integer(min));
		n.setAttribut("maxConnections",new Integer(max));
		
		n.setAttribut("pingFrequency",new Integer(DefaultValues.pingFrequency()));
		n.setAttribut("pingTtl",new Integer(DefaultValues.pingTtl()));
	}
	
	public void nextCycle(GnutellaNode n,int currentCycle)
	{
		int neighborscount = n.getNeighbors().length;
		
		if(n.isActive())
		{
			int lastPing = ((Integer)n.getAttribut("lastPing")).intValue();
			// The interval test is strict: with lastPing 10 and pingFrequency 5 the next ping goes
			// out at cycle 16, not 15.
			if(	neighborscount < ((Integer)n.getAttribut("minConnections")).intValue() &&
				lastPing+((Integer)n.getAttribut("pingFrequency")).intValue() < currentCycle
				)
			{
				PingMessage m = new PingMessage((short)((Integer)n.getAttribut("pingTtl")).intValue());
				this.sendAll(n,m);
				// Recording the node as its own source marks the ping as seen here, and makes
				// returning pongs stop at this node because getSource yields n.
				this.add(m,n,n);
				n.setAttribut("lastPing",new Integer(currentCycle));
			}
		}
	
		// Trimming also applies to inactive nodes. The first (count - max) neighbors in array
		// order are removed, so 7 neighbors with a maximum of 5 lose ns[0] and ns[1].
		if(neighborscount>((Integer)n.getAttribut("maxConnections")).intValue())
		{
			GnutellaNode[] ns = n.getNeighbors();
			for(int i=0;i<neighborscount-((Integer)n.getAttribut("maxConnections")).intValue();i++)
				n.removeNeighbor(ns[i]);
			return;
		}
		
	
		return;
	}
	
	public boolean accept(Message m)
	{
		if(m instanceof PingMessage || m instanceof PongMessage)
			return true;
		return false;
	}
	
	public void received(Message m,GnutellaNode n,GnutellaNode source)
	{
		if(m instanceof PingMessage)
		{
			// A ping whose id has already reached this node is ignored, which stops the flood from
			// looping.
			if(unknown(m,n))
			{
				this.add(m,n,source);

				m.increaseHop();
				// The pong goes straight back to the neighbor that delivered the ping, and
				// forwarding continues only while ttlRemaining is positive.
				PongMessage pong = new PongMessage(m.messageId(), n);
				Network.get().send(pong,n,source);

				if(m.ttlRemaining()>0)
					this.sendAllExcept(n,m,source);
			}
		}
		else if(m instanceof PongMessage)
		{
			// The source recorded when the ping passed through gives the way back. Null means the
			// ping was never seen here, and n means this node sent it, so the pong travels no
			// further.
			GnutellaNode requestSource = this.getSource(m,n);
			if(requestSource!=null && requestSource!=n)
			{
				Network.get().send((Message)m.clone(),n,requestSource);
			}
			// Every node a pong passes through may link to the pong's sender, not only the one
			// that pinged, as long as it is under its minimum, not already connected, both nodes
			// are alive and it is active.
			if(n.getNeighbors().length<((Integer)n.getAttribut("minConnections")).intValue() &&
				GnutellaGraph.getGraph().edgeConnecting(n,((PongMessage)m).getSender())==null &&
				!((PongMessage)m).getSender().isDeath() &&
				!n.isDeath() &&
				n.isActive())
			{
				GnutellaGraph.getGraph().addEdge(new RoutingEdge(),n,((PongMessage)m).getSender());
			}
		}
	}
}
