package lanronor.graph;

import lanronor.simulation.Simulation;
import lanronor.statistics.EdgeStatisticCollector;

import java.util.Hashtable;

import org.jgraph.graph.DefaultEdge;

/**
 * This is a superclass for all edges in this simulation. This class represents
 * a connection between two nodes.
 * 
 */
public class GnutellaEdge extends DefaultEdge {

    /**
     * Percent value for the capacity bar. Not needed in simulation, only for
     * graphical view.
     */
    private int percent;

    /**
     * The max. capacity for the edge in byte.
     */
    private int capacity;

    /**
     * The first node in the edge.
     */
    private GnutellaNode n1;

    /**
     * The second node in the edge.
     */
    private GnutellaNode n2;

    /**
     * The attribute map. Every protocol can use this to store data for every
     * edge.
     */
    private Hashtable attrs;

    /**
     * Creates a new edge.
     * 
     * @param capacity
     *            The link capacity in bytes.
     */
    public GnutellaEdge(int capacity) {
        super("");
        this.capacity = capacity;
        this.percent = 0;
        this.attrs = new Hashtable();
        // Collectors are initialised from inside the constructor, before setNode1 and setNode2 and
        // before any subclass fields are set, so init sees both nodes as null. This runs for every
        // edge created, even one never added to the graph.
        EdgeStatisticCollector[] escs = Simulation.getEdgeStatisticCollectors();
        for (int i = 0; i < escs.length; i++) {
            escs[i].init(this, Simulation.getCycle());
        }
    }

    /**
     * Returns the percent.
     * 
     * @return The percent.
     */
    public int getPercent() {
        return percent;
    }

    /**
     * Sets the percent.
     * 
     * @param percent
     *            The percent.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * Returns the link capacity.
     * 
     * @return The link capacity.
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * Sets the maximal link capacity.
     * 
     * @param capacity
     *            The link capacity.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Sets the first node of this edge.
     * 
     * @param n
     *            The node.
     */
    public void setNode1(GnutellaNode n) {
        // Set by GnutellaGraph.addEdge; node1 becomes the source end of the jgraph connection.
        n1 = n;
    }

    /**
     * Returns the first node of this edge.
     * 
     * @return The first node.
     */
    public GnutellaNode getNode1() {
        return n1;
    }

    /**
     * Sets the second node of this edge.
     * 
     * @param n
     *            The node.
     */
    public void setNode2(GnutellaNode n) {
        n2 = n;
    }

    /**
     * Returns the second node of this edge.
     * 
     * @return The second node.
     */
    public GnutellaNode getNode2() {
        return n2;
    }

    /**
     * Sets a new attribut which can be accessed via the given key.
     * 
     * @param key
     *            The key.
     * @param attr
     *            The attribute.
     */
    public void setAttribut(String key, Object attr) {
        // Hashtable rejects null keys and values, so storing null throws NullPointerException. All
        // protocols share one key space.
        attrs.put(key, attr);
    }

    /**
     * Returns the attribute for the given key.
     * 
     * @param key
     *            A key for the attribute.
     * @return The attribute.
     */
    public Object getAttribut(String key) {
        // Returns null for a key that was never set.
        return attrs.get(key);
    }
}
