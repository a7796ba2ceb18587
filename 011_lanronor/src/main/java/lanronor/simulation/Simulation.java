/*
 * Drives the simulation one cycle at a time. nextStep runs the before-step statistics hooks, lets
 * Network proceed, calls every protocol's nextCycle and the after-step hooks on each node, then
 * may remove and add a node, advances the cycle and notifies the listener. Protocols, collectors,
 * the listener and the cycle counter are static and so shared by all instances. run repeats
 * nextStep on its own thread until pause sets halt.
 */
package lanronor.simulation;

import lanronor.graph.GnutellaGraph;
import lanronor.graph.GnutellaNode;
import lanronor.graph.RoutingEdge;
import lanronor.message.Network;
import lanronor.protocols.Protocol;
import lanronor.statistics.EdgeStatisticCollector;
import lanronor.statistics.GlobalStatisticCollector;
import lanronor.statistics.NodeStatisticCollector;
import lanronor.util.DefaultValues;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;
import java.util.Vector;

public class Simulation extends Thread
{
	/**
	 * Registries filled through the static add methods and read in insertion order on every step.
	 */
	static private Vector protocol = new Vector();
	static private Vector nodeStatisticCollector = new Vector(); 
	static private Vector edgeStatisticCollector = new Vector();
	static private Vector globalStatisticCollector = new Vector();
	static private ActionListener listener;

	private GnutellaGraph graph;
	private Random rng;
	/**
	 * Volatile so that a pause called from another thread is seen by the run loop.
	 */
	private volatile boolean halt;
	static private int currentCycle;

	static public void addProtocol(Protocol protocol)
	{
		Simulation.protocol.add(protocol);
		// The protocol is registered both here, for the nextCycle calls, and with Network.
		Network.get().addProtocol(protocol);
	}

	static public Protocol[] getProtocols()
	{
		return (Protocol[])protocol.toArray(new Protocol[protocol.size()]);
	}

	static public void addNodeStatisticCollector(NodeStatisticCollector nsc)
	{
		nodeStatisticCollector.add(nsc);
	}

	static public NodeStatisticCollector[] getNodeStatisticCollectors()
	{
		return (NodeStatisticCollector[])nodeStatisticCollector.toArray(new NodeStatisticCollector[nodeStatisticCollector.size()]);
	}

	static public void addEdgeStatisticCollector(EdgeStatisticCollector esc)
	{
		edgeStatisticCollector.add(esc);
	}

	static public EdgeStatisticCollector[] getEdgeStatisticCollectors()
	{
		return (EdgeStatisticCollector[])edgeStatisticCollector.toArray(new EdgeStatisticCollector[edgeStatisticCollector.size()]);
	}

	static public void addGlobalStatisticCollector(GlobalStatisticCollector gsc)
	{
		globalStatisticCollector.add(gsc);
	}

	static public GlobalStatisticCollector[] getGlobalStaticCollectors()
	{
		return (GlobalStatisticCollector[])globalStatisticCollector.toArray(new GlobalStatisticCollector[globalStatisticCollector.size()]);
	}

	public Simulation(int currentCycle,GnutellaGraph graph)
	{
		Simulation.currentCycle = currentCycle;
		// A new simulation counts as paused until run starts.
		halt = true;
		// Only missing counters are set, so a graph that already carries them keeps its churn
		// timing.
		if(graph.getAttribut("lastAppear")==null)
			graph.setAttribut("lastAppear", new Integer(0));
		if(graph.getAttribut("lastDisappear")==null)
			graph.setAttribut("lastDisappear", new Integer(0));
		this.graph = graph;
		rng = new Random();
	}

	public void nextStep()
	{
		// Steps walk the graph returned by GnutellaGraph.getGraph(), while node churn below uses
		// the graph given to the constructor.
		GnutellaGraph g = GnutellaGraph.getGraph();
		for(int i=0;i<g.getRootCount();i++)
		{
			Object root = g.getRootAt(i);
			// Roots that are not GnutellaNode objects get no hooks and no protocol calls.
			if(root instanceof GnutellaNode)
			{
				GnutellaNode n = (GnutellaNode)root;
				for(int j=0;j<nodeStatisticCollector.size();j++)
					((NodeStatisticCollector)nodeStatisticCollector.get(j)).beforeStep(n,currentCycle);
				
			}
		}
		GlobalStatisticCollector[] gscs = this.getGlobalStaticCollectors();
		for(int i=0;i<gscs.length;i++)
			gscs[i].beforeStep(g,currentCycle);
	
		Network.get().proceed();
	
		for(int i=0;i<g.getRootCount();i++)
		{
			Object root = g.getRootAt(i);
			if(root instanceof GnutellaNode)
			{
				GnutellaNode n = (GnutellaNode)root;
				// For each node, protocols run in registration order, and that node's after-step
				// hooks run before the next node is handled.
				for(int j=0;j<protocol.size();j++)
					((Protocol)protocol.get(j)).nextCycle(n,currentCycle);
				for(int j=0;j<nodeStatisticCollector.size();j++)
					((NodeStatisticCollector)nodeStatisticCollector.get(j)).afterStep(n,currentCycle);
			}
		}
	
		gscs = this.getGlobalStaticCollectors();
		for(int i=0;i<gscs.length;i++)
			gscs[i].afterStep(g,currentCycle);
	
	
		int disappearRate = DefaultValues.getDisappearRate();
		if(disappearRate>0)
		{
			int lastDisappear = ((Integer)graph.getAttribut("lastDisappear")).intValue();
			// Strict test: with disappearRate 50 and lastDisappear 100, a node is removed at cycle
			// 151. Random picks repeat until a node that is not dead is found.
			if(currentCycle>lastDisappear+disappearRate)
			{
				GnutellaNode[] nodes = graph.getNodes();
				GnutellaNode remove;
				do
					remove = nodes[rng.nextInt(nodes.length)];
				while(remove.isDeath());
				graph.removeNode(remove);
				graph.setAttribut("lastDisappear",new Integer(currentCycle));
			}
		}
	
		int appearRate = DefaultValues.getAppearRate();
		if(appearRate>0)
		{
			int lastAppear = ((Integer)graph.getAttribut("lastAppear")).intValue();
			if(currentCycle>lastAppear+appearRate)
			{
				GnutellaNode[] nodes = graph.getNodes();
				GnutellaNode to;
				do
					to = nodes[rng.nextInt(nodes.length)];
				while(to.isDeath());
	
				// The new node gets random coordinates, x in [0,600) and y in [0,450), and a
				// routing edge to one randomly chosen living node.
				GnutellaNode n = new GnutellaNode(rng.nextInt(600),rng.nextInt(450));
				graph.addNode(n);
				graph.addEdge(new RoutingEdge(),n,to); 
			
				graph.setAttribut("lastAppear",new Integer(currentCycle));
			}
	
		}
		
		// The counter rises only after all hooks, so the before and after hooks of one step see
		// the same cycle.
		currentCycle++;
	
		// The listener is called after every step, on the simulation thread when stepping through
		// run.
		if(listener!=null)
			listener.actionPerformed(new ActionEvent(this,0,""));
	
		return;
	}

	public void pause()
	{
		halt = true;
	}

	public boolean isPaused()
	{
		return halt;
	}

	public static int getCycle()
	{
		return Simulation.currentCycle;
	}
	
	public void run()
	{
		// halt is checked only between steps, so a pause takes effect once the current step
		// finishes.
		halt = false;
	
		while(!halt)
		{
			nextStep();
		}
	}

	public static void setActionListener(ActionListener listener)
	{
		Simulation.listener = listener;
	}
}
