/*
 * Builds, as Main does, a ring of five nodes with constant generators and runs seven cycles once
 * before all tests. The tests then read the statistic attributes the collectors left on nodes,
 * edges and the graph, and open the statistic windows to compare their charts with those totals.
 * All tests share the GnutellaGraph singleton and the static cycle count. Methods without @Order
 * run before the two ordered ones, which press Main's buttons and run further cycles.
 */
package lanronor.gui;

import static org.junit.jupiter.api.Assertions.*;

import lanronor.graph.GnutellaGraph;
import lanronor.graph.GnutellaNode;
import lanronor.graph.RoutingEdge;
import lanronor.message.Network;
import lanronor.simulation.Simulation;
import lanronor.util.ConstantNumberGenerator;
import lanronor.util.DefaultValues;
import lanronor.util.File;
import lanronor.view.GraphView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

/** A ring of five nodes run for a few cycles, as Main sets it up. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SimulationTest
{
	/**
	 * Each cycle adds one point to the per-cycle chart series, so several item counts below must
	 * equal this value.
	 */
	static final int STEPS = 7;
	static GnutellaNode[] ring;

	@BeforeAll
	static void runRing()
	{
		// init also registers the protocols and collectors; the generators it sets are overwritten
		// next, before ring(5) creates nodes and edges that read them.
		Main.init();
		// Every node pings and queries each cycle, and every node owns the one file every query asks for.
		DefaultValues d = DefaultValues.get();
		d.setMinConnectionsGenerator(new ConstantNumberGenerator(3));
		d.setMaxConnectionsGenerator(new ConstantNumberGenerator(4));
		d.setPingFrequencyGenerator(new ConstantNumberGenerator(0));
		d.setQueryFrequency(new ConstantNumberGenerator(0));
		d.setNumberOfFilesGenerator(new ConstantNumberGenerator(1));
		d.setBufferSizeGenerator(new ConstantNumberGenerator(1000));
		d.setRoutingEdgeCapacityGenerator(new ConstantNumberGenerator(100));
		File.numberOfFiles = 1;
		ring = Main.ring(5);
		new GraphView(GnutellaGraph.getGraph());
		// Smaller than any of the values Main's speed box offers (50, 25 or 5).
		Network.get().setSpeed(1);
		// Simulation is a Thread, but calling nextStep directly runs each cycle synchronously on
		// this thread, so all seven are done when the tests start.
		Simulation sim = new Simulation(0,GnutellaGraph.getGraph());
		for(int i=0;i<STEPS;i++)
			sim.nextStep();
	}

	@Test
	void stepsDeliverAllMessageKindsAndCollectorsCountThem()
	{
		// Four counters, indexed PING, PONG, QUERY, HIT in the order assertPie uses.
		int[] total = (int[])GnutellaGraph.getGraph().getAttribut("messageSendTotal");
		for(int i=0;i<4;i++)
			assertTrue(total[i]>0,"global count of kind "+i);
		int[] sent = new int[4];
		for(int n=0;n<ring.length;n++)
		{
			// Each node keeps its own four counters; summed over the ring, every kind must have
			// been sent by some node.
			int[] t = (int[])ring[n].getAttribut("packetTotalStatistic");
			for(int i=0;i<4;i++)
				sent[i] += t[i];
		}
		for(int i=0;i<4;i++)
			assertTrue(sent[i]>0,"node count of kind "+i);
		// Pongs made nodes below their minimum connect beyond the ring.
		assertTrue(ring[0].neighborCount()>=3);
	}

	@Test
	void removingANodeRemovesItsEdges()
	{
		// newNode joins the new node by exactly one edge, so its first neighbour is the node it
		// joined; the fixed seed makes that choice repeatable.
		GnutellaNode n = Main.newNode(new Random(1));
		GnutellaNode to = n.getNeighbors()[0];
		RoutingEdge e = GnutellaGraph.getGraph().edgeConnecting(n,to);
		GnutellaGraph.getGraph().removeNode(n);
		assertTrue(n.isDeath());
		assertEquals(0,n.neighborCount());
		assertFalse(GnutellaGraph.getGraph().hasEdge(e));
		assertFalse(to.hasNeighbor(n));
	}

	@Test
	void nodeWindowShowsNodeValues() throws Exception
	{
		// The window is found by its exact title, here the localized title followed by the node
		// id.
		List<Plot> plots = open(new StatisticAction(ring[0]),LanguageConstants.get("STATISTICSTITLE")+ring[0].getId());
		int[] total = (int[])ring[0].getAttribut("packetTotalStatistic");
		// Plots come in tab order; the second series of the first chart has one point per cycle
		// run.
		assertEquals(STEPS,xy(plots.get(0)).getSeries(1).getItemCount());
		// Summing the per-cycle values of the fourth chart gives the node's total of kind 0,
		// pings.
		assertEquals(total[0],sum(xy(plots.get(3)).getSeries(0)));
		assertPie(total,plots.get(4));
	}

	@Test
	void edgeWindowShowsEdgeValues() throws Exception
	{
		RoutingEdge e = GnutellaGraph.getGraph().edgeConnecting(ring[0],ring[1]);
		// This window's title is a fixed string, not taken from LanguageConstants.
		List<Plot> plots = open(new RoutingEdgeStatisticAction(e),"Kanten Statistik");
		int[] total = (int[])e.getAttribut("messagePassedTotal");
		// Without pings on the edge, the sum comparison below would pass as 0 = 0.
		assertTrue(total[0]>0);
		assertEquals(total[0],sum(xy(plots.get(0)).getSeries(0)));
		assertEquals(total[3],sum(xy(plots.get(0)).getSeries(3)));
		assertPie(total,plots.get(1));
	}

	@Test
	void networkWindowShowsNetworkValues() throws Exception
	{
		GnutellaGraph g = GnutellaGraph.getGraph();
		List<Plot> plots = open(new GlobalStatisticAction(g),LanguageConstants.get("STATISTICSTITLE"));
		int[] total = (int[])g.getAttribut("messageSendTotal");
		// Still STEPS, because the earlier tests in this class add or remove nodes without running
		// a cycle.
		assertEquals(STEPS,xy(plots.get(1)).getSeries(0).getItemCount());
		assertEquals(total[1],sum(xy(plots.get(3)).getSeries(1)));
		assertPie(total,plots.get(4));
	}

	/** A Step pressed while a step's cycle runs does nothing; a node asked for meanwhile joins after the cycle. */
	@Test
	@Order(Integer.MAX_VALUE-1)
	@Timeout(60)
	void stepWhileACycleRunsStartsNoSecondCycle() throws Exception
	{
		List<Throwable> died = new ArrayList<>();
		// Exceptions in threads started by the buttons would otherwise go unseen; they are
		// collected here and must be absent at the end.
		Thread.setDefaultUncaughtExceptionHandler((t,e) -> died.add(e));
		JFrame[] frame = new JFrame[1];
		// The window is built on the event thread, and invokeAndWait returns only once it exists.
		SwingUtilities.invokeAndWait(() -> frame[0] = Main.show());
		JToolBar bar = (JToolBar)frame[0].getContentPane().getComponent(0);
		// Components are indexed in the order Main adds them: 0 start/stop, 1 step, 2 speed box, 3
		// new node.
		AbstractButton step = (AbstractButton)bar.getComponent(1), newNode = (AbstractButton)bar.getComponent(3);
		int nodes = GnutellaGraph.getGraph().getNodes().length, cycle = Simulation.getCycle();
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		// All three presses run in one event-thread task: the first Step starts a cycle thread,
		// the second finds it alive and does nothing, and New Node, also finding it alive, only
		// raises the pending count that the cycle's listener works off.
		SwingUtilities.invokeAndWait(() -> { step.doClick(); step.doClick(); newNode.doClick(); });
		// Main does not expose the step thread, so every new non-daemon thread is joined to wait
		// for the cycle to end.
		for(Thread t : Thread.getAllStackTraces().keySet())
			if(!before.contains(t) && !t.isDaemon())
				t.join();
		// Restores the default handler so later tests are not affected.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertEquals(List.of(),died);
		// Exactly one cycle more shows that the second Step started none.
		assertEquals(cycle+1,Simulation.getCycle());
		// One node more shows that the deferred press was handled after the cycle.
		assertEquals(nodes+1,GnutellaGraph.getGraph().getNodes().length);
		frame[0].dispose();
	}

	/** Last, as it runs the ring on: Main's window runs it while Neuer Knoten is pressed. */
	@Test
	@Order(Integer.MAX_VALUE)
	@Timeout(120)
	void runGoesOnWhileNodesAreAdded() throws Exception
	{
		JFrame[] frame = new JFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = Main.show());
		JToolBar bar = (JToolBar)frame[0].getContentPane().getComponent(0);
		AbstractButton startStop = (AbstractButton)bar.getComponent(0), newNode = (AbstractButton)bar.getComponent(3);
		// The run is checked for 200 more cycles, and New Node is pressed at most 20 times during
		// them.
		int nodes = GnutellaGraph.getGraph().getNodes().length, end = Simulation.getCycle()+200, added = 0;
		SwingUtilities.invokeAndWait(startStop::doClick);
		// The thread started by start/stop is found among all live threads by being a Simulation.
		Thread run = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof Simulation).findFirst().get();
		while(Simulation.getCycle()<end)
		{
			// Fails as soon as the running simulation thread has died, for example after an
			// exception while nodes join.
			assertTrue(run.isAlive(),"simulation thread at cycle "+Simulation.getCycle());
			if(added<20)
			{
				SwingUtilities.invokeAndWait(newNode::doClick);
				added++;
			}
			Thread.sleep(200);
		}
		// The second press pauses the run; join then waits for it to end before the node count is
		// read.
		SwingUtilities.invokeAndWait(startStop::doClick);
		run.join();
		// Each node asked for while the run went on joined between two cycles.
		assertEquals(nodes+added,GnutellaGraph.getGraph().getNodes().length);
		frame[0].dispose();
	}

	private static void assertPie(int[] total,Plot plot)
	{
		// Slices are looked up by kind name and compared as ints with the four totals.
		PieDataset pie = ((PiePlot)plot).getDataset();
		String[] keys = {"PING","PONG","QUERY","HIT"};
		for(int i=0;i<4;i++)
			assertEquals(total[i],pie.getValue(keys[i]).intValue());
	}

	private static XYSeriesCollection xy(Plot plot)
	{
		return (XYSeriesCollection)((XYPlot)plot).getDataset();
	}

	private static int sum(XYSeries s)
	{
		// The charts hold counts per cycle, so adding the y-values of a series gives the total
		// over all cycles.
		int sum = 0;
		for(int i=0;i<s.getItemCount();i++)
			sum += s.getY(i).intValue();
		return sum;
	}

	/** Runs the action and returns the plots of the window it opened, in tab order. */
	private static List<Plot> open(AbstractAction action,String title) throws Exception
	{
		// The action opens its window on the event thread; waiting for it guarantees the window
		// exists before the frames are searched.
		SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
		Frame window = null;
		// Only showing frames count, so windows disposed by earlier calls are not picked up; with
		// several matches the last one wins.
		for(Frame f : Frame.getFrames())
			if(f.isShowing() && title.equals(f.getTitle()))
				window = f;
		assertNotNull(window,title);
		List<Plot> plots = new ArrayList<>();
		collect(window,plots);
		// Disposed at once so a later call with the same title cannot find this window.
		window.dispose();
		return plots;
	}

	private static void collect(Container c,List<Plot> plots)
	{
		// Walks the component tree depth first in child order, which keeps the plots in the
		// window's tab order.
		for(Component child : c.getComponents())
		{
			if(child instanceof ChartPanel)
				plots.add(((ChartPanel)child).getChart().getPlot());
			else if(child instanceof Container)
				collect((Container)child,plots);
		}
	}
}
