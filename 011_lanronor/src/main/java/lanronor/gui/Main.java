package lanronor.gui;

import lanronor.graph.GnutellaGraph;
import lanronor.graph.GnutellaNode;
import lanronor.graph.RoutingEdge;
import lanronor.message.Network;
import lanronor.protocols.PingPong;
import lanronor.protocols.QueryReplay;
import lanronor.simulation.Simulation;
import lanronor.statistics.BufferStatisticCollector;
import lanronor.statistics.ConnectionsStatisticCollector;
import lanronor.statistics.GlobalAllStatisticCollector;
import lanronor.statistics.PacketStatisticCollector;
import lanronor.statistics.RoutingEdgeStatisticCollector;
import lanronor.statistics.UpDownStatisticCollector;
import lanronor.util.DefaultValues;
import lanronor.util.LinearNumberGenerator;
import lanronor.view.GraphView;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Starts the simulation: a ring of nodes shown in a GraphView, with a tool bar for start/stop,
 * one step, speed, new node and the network statistic, and a popup for node and edge statistics.
 */
public class Main
{
	private static Simulation simulation;
	/** The thread that runs cycles: the simulation, or the one of a single step. */
	private static Thread stepper = new Thread();
	/** Neuer Knoten presses made while a cycle runs, handled when it ends. */
	private static int newNodes;

	/**
	 * Sets every DefaultValues generator (read when nodes and edges are created) and registers
	 * the protocols and collectors; the global collector must be there before the first
	 * GnutellaGraph.getGraph().
	 */
	public static void init()
	{
		DefaultValues d = DefaultValues.get();
		d.setActive(true);
		d.setMinConnectionsGenerator(new LinearNumberGenerator(2,3));
		d.setMaxConnectionsGenerator(new LinearNumberGenerator(3,4));
		d.setPingFrequencyGenerator(new LinearNumberGenerator(3,8));
		d.setPingTtlGenerator(new LinearNumberGenerator(2,3));
		d.setBufferSizeGenerator(new LinearNumberGenerator(80,120));
		d.setMaxUploadsGenerator(new LinearNumberGenerator(1,2));
		d.setMaxDownloadsGenerator(new LinearNumberGenerator(1,2));
		d.setQueryTtlGenerator(new LinearNumberGenerator(2,4));
		d.setQueryFrequency(new LinearNumberGenerator(4,10));
		d.setNumberOfFilesGenerator(new LinearNumberGenerator(5,15));
		d.setRoutingEdgeCapacityGenerator(new LinearNumberGenerator(10,30));
		d.setDownloadEdgeCapacityGenerator(new LinearNumberGenerator(128,256));

		Simulation.addProtocol(new PingPong());
		Simulation.addProtocol(new QueryReplay());
		Simulation.addNodeStatisticCollector(new BufferStatisticCollector());
		Simulation.addNodeStatisticCollector(new ConnectionsStatisticCollector());
		Simulation.addNodeStatisticCollector(new UpDownStatisticCollector());
		Simulation.addNodeStatisticCollector(new PacketStatisticCollector());
		Simulation.addEdgeStatisticCollector(new RoutingEdgeStatisticCollector());
		Simulation.addGlobalStatisticCollector(new GlobalAllStatisticCollector());
	}

	/**
	 * Adds n nodes on a circle to the graph, each joined to the next by a routing edge.
	 */
	public static GnutellaNode[] ring(int n)
	{
		GnutellaGraph graph = GnutellaGraph.getGraph();
		GnutellaNode[] nodes = new GnutellaNode[n];
		for(int i=0;i<n;i++)
		{
			double a = 2*Math.PI*i/n;
			nodes[i] = new GnutellaNode(300+(int)(200*Math.cos(a)),250+(int)(200*Math.sin(a)));
			graph.addNode(nodes[i]);
		}
		for(int i=0;i<n;i++)
			graph.addEdge(new RoutingEdge(),nodes[i],nodes[(i+1)%n]);
		return nodes;
	}

	/**
	 * A new node at a random place that joins with one routing edge to a random living node.
	 */
	public static GnutellaNode newNode(Random rng)
	{
		GnutellaGraph graph = GnutellaGraph.getGraph();
		GnutellaNode[] nodes = graph.getNodes();
		GnutellaNode to;
		do
			to = nodes[rng.nextInt(nodes.length)];
		while(to.isDeath());
		GnutellaNode n = new GnutellaNode(rng.nextInt(600),rng.nextInt(500));
		graph.addNode(n);
		graph.addEdge(new RoutingEdge(),n,to);
		return n;
	}

	public static void main(String[] args)
	{
		init();
		ring(args.length>0 ? Integer.parseInt(args[0]) : 8);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { show(); }
		});
	}

	static JFrame show()
	{
		final GnutellaGraph graph = GnutellaGraph.getGraph();
		final GraphView view = new GraphView(graph);
		final JFrame frame = new JFrame(LanguageConstants.get("CYCLE")+" "+Simulation.getCycle());
		simulation = new Simulation(Simulation.getCycle(),graph);
		final Random rng = new Random();
		// The cycle waits, so nodes asked for while it ran join before the next one begins.
		Simulation.setActionListener(e -> GnutellaGraph.onEventThread(() -> {
			for(;newNodes>0;newNodes--)
				newNode(rng);
			frame.setTitle(LanguageConstants.get("CYCLE")+" "+Simulation.getCycle());
		}));

		JToolBar bar = new JToolBar();
		bar.add(new AbstractAction(LanguageConstants.get("STARTSTOP")) {
			public void actionPerformed(ActionEvent e)
			{
				// A Thread starts only once, so each start runs a new Simulation from the current cycle;
				// while a step or a stopped run still ends its cycle, a press does nothing.
				if(!simulation.isPaused())
					simulation.pause();
				else if(!stepper.isAlive())
				{
					simulation = new Simulation(Simulation.getCycle(),graph);
					(stepper = simulation).start();
				}
			}
		});
		bar.add(new AbstractAction(LanguageConstants.get("STEP")) {
			public void actionPerformed(ActionEvent e)
			{
				if(simulation.isPaused() && !stepper.isAlive())
					(stepper = new Thread(() -> simulation.nextStep())).start();
			}
		});
		final int[] speeds = {50,25,5};
		final JComboBox speed = new JComboBox(new String[] {LanguageConstants.get("SLOW"),
			LanguageConstants.get("NORMAL"),LanguageConstants.get("FAST")});
		speed.setSelectedIndex(1);
		speed.addActionListener(e -> Network.get().setSpeed(speeds[speed.getSelectedIndex()]));
		bar.add(speed);
		bar.add(new AbstractAction(LanguageConstants.get("NEWNODE")) {
			public void actionPerformed(ActionEvent e)
			{
				if(stepper.isAlive())
					newNodes++;
				else
					newNode(rng);
			}
		}); 
		bar.add(new GlobalStatisticAction(graph)).setText(LanguageConstants.get("GLOBALSTATISTIC"));

		view.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) { popup(e); }
			public void mouseReleased(MouseEvent e) { popup(e); }
			private void popup(MouseEvent e)
			{
				if(!e.isPopupTrigger())
					return;
				Object cell = view.getFirstCellForLocation(e.getX(),e.getY());
				JPopupMenu menu = new JPopupMenu();
				if(cell instanceof GnutellaNode)
					menu.add(new StatisticAction((GnutellaNode)cell));
				else if(cell instanceof RoutingEdge)
					menu.add(new RoutingEdgeStatisticAction((RoutingEdge)cell));
				else
					return;
				menu.show(view,e.getX(),e.getY());
			}
		});

		frame.getContentPane().add(bar,BorderLayout.NORTH);
		frame.getContentPane().add(new JScrollPane(view),BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800,650);
		frame.setVisible(true);
		return frame;
	}
}
