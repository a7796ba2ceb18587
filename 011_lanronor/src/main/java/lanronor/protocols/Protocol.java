/*
 * Abstract base for protocols run on each node: subclasses supply init, accept, received and
 * nextCycle. They share helpers that send copies of a message to neighbors and that remember which
 * neighbor each message came from. The table is private to each instance, so a reply can only be
 * routed back by the instance that recorded its request.
 */
package lanronor.protocols;

import lanronor.graph.GnutellaNode;
import lanronor.message.Message;
import lanronor.message.Network;

import java.util.Hashtable;

public abstract class Protocol
{
	abstract public void init(GnutellaNode n,int currentCycle);

	abstract public boolean accept(Message m);
	
	abstract public void received(Message m,GnutellaNode n,GnutellaNode source);

	abstract public void nextCycle(GnutellaNode n,int currentCycle);

	protected void sendAll(GnutellaNode n, Message msg)
	{
		GnutellaNode[] neighbors = n.getNeighbors();
		for(int i=0;i<neighbors.length;i++)
		{
			// Each neighbor is sent its own clone rather than the shared message instance.
			Network.get().send((Message)msg.clone(),n,neighbors[i]);
		}
	}

	protected void sendAllExcept(GnutellaNode n, Message msg, GnutellaNode except)
	{
		GnutellaNode[] neighbors = n.getNeighbors();
		for(int i=0;i<neighbors.length;i++)
		{
			if(neighbors[i]!=except)
				Network.get().send((Message)msg.clone(),n,neighbors[i]);
		}
	}

	protected boolean unknown(Message m,GnutellaNode n)
	{
		// The key joins the message id string with the node id, so the same message is tracked
		// separately at every node it reaches.
		return !this.ht.containsKey(m.messageIdStr()+n.getId());
	}

	protected void add(Message m,GnutellaNode n,GnutellaNode source)
	{
		this.ht.put(m.messageIdStr()+n.getId(),source);
	}

	protected GnutellaNode getSource(Message m,GnutellaNode n)
	{
		return (GnutellaNode)this.ht.get(m.messageIdStr()+n.getId());
	}

	// key: message id followed by node id, value: node the message came from
	private Hashtable ht = new Hashtable();
}
