package lanronor.graph;

import lanronor.protocols.Protocol;
import lanronor.simulation.Simulation;
import lanronor.statistics.NodeStatisticCollector;
import lanronor.util.BoundedMessageBuffer;
import lanronor.util.DefaultValues;
import lanronor.util.IdNumberFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.Port;

/**
 * This extends the library class DefaultGraphCell. This represents a node in
 * the jgraph graph.
 * 
 */
public class GnutellaNode extends DefaultGraphCell {

    /**
     * This constructor creates a new node with the given position in the
     * graphical representation of the simulated grid.
     * 
     * @param x
     *            The x position.
     * @param y
     *            The y position.
     */
    public GnutellaNode(int x, int y) {
        // The user object, shown as the label, is the id text; the id field's initialiser runs
        // after this call and reads IdNumberFactory.getLastId().
        super(String.valueOf(IdNumberFactory.getId()));
        attributHT = new Hashtable();
        this.x = x;
        this.y = y;
        // All fields are set before the protocols and collectors below are initialised, so their
        // init can read them.
        active = DefaultValues.getActive();
        bmb = new BoundedMessageBuffer(DefaultValues.getNodeBufferSize());
        death = false;
        // During init the node is not yet in the graph and has no port, so getNeighbors and
        // getDownloadEdges would throw NullPointerException there.
        Protocol[] protocols = Simulation.getProtocols();
        for (int i = 0; i < protocols.length; i++) {
            protocols[i].init(this, Simulation.getCycle());
        }
        NodeStatisticCollector[] nsc = Simulation.getNodeStatisticCollectors();
        for (int i = 0; i < nsc.length; i++) {
            nsc[i].init(this, Simulation.getCycle());
        }
    }

    /**
     * This constructor creates a new node with the given position and status in
     * the graphical representation of the simulated grid.
     * 
     * @param x
     *            The x position.
     * @param y
     *            The y position.
     * @param active
     *            True the create a new active node, false to create a new
     *            inactive node.
     */
    public GnutellaNode(int x, int y, boolean active) {
        this(x, y);
        // Overwritten after the full constructor has run, so protocols and collectors saw
        // DefaultValues.getActive() during init, not this value.
        this.active = active;
    }

    /**
     * Creates a new node on position (0,0).
     */
    public GnutellaNode() {
        this(0, 0);
    }

    /**
     * Changes the x and y position of the node.
     * 
     * @param x
     *            The x position.
     * @param y
     *            The y position.
     */
    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Adds the given node to the list of neighbors.
     * 
     * @param n
     *            The node to add to the list of neighbors.
     */
    public void addNeighbor(GnutellaNode n) {
        // Only n is added if missing; this node must already be in the graph, or the edge gets no
        // connection. There is no duplicate check: calling this twice adds two edges, and n then
        // appears twice in getNeighbors and neighborCount.
        if (!graph().hasNode(n)) {
            graph().addNode(n);
        }

        RoutingEdge re = new RoutingEdge();
        graph().addEdge(re, this, n);
    }

    /**
     * Removes the given node from the list of neighbors.
     * 
     * @param n
     *            The node to remove from the list of neighbors.
     */
    public void removeNeighbor(GnutellaNode n) {
        // Removes at most one routing edge; does nothing if the nodes are not connected.
        RoutingEdge e = graph().edgeConnecting(n, this);
        if (e != null) {
            graph().removeEdge(e);
        }
    }

    /**
     * An id for this node which should be unique.
     */
    private int id = IdNumberFactory.getLastId();

    /**
     * Returns the id of this node.
     * 
     * @return The id.
     */
    public int getId() {
        return id;
    }

    /**
     * Sets a new id of this node. The id should be unique.
     * 
     * @param id
     *            The new id.
     */
    public void setId(int id) {
        this.id = id;
        // Keeps the label in step with the id; uniqueness is not checked.
        setUserObject(String.valueOf(id));
    }

    /**
     * Checks if the given node is connected to this node (if it is in the list
     * of neighbors).
     * 
     * @param n
     *            Node to check.
     * @return True if the given node is connected to this node, false otherwise
     *         (it isn't in the list of neighbors).
     */
    public boolean hasNeighbor(GnutellaNode n) {
        GnutellaNode[] gn = getNeighbors();
        for (int i = 0; i < gn.length; i++) {
            if (gn[i] == n) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the number of neighbors.
     * 
     * @return The number of neighbors.
     */
    public int neighborCount() {
        return getNeighbors().length;
    }

    /**
     * This overrides the toString method from the super class.
     * 
     * @return "Node id"
     */
    public String toString() {
        return new StringBuffer("Node ").append(getId()).toString();
    }

    /**
     * Returns an Array which contains all neighbors of this node. The order of
     * the elements is not defined.
     * 
     * @return An Array of all neighbors of this node.
     */
    public GnutellaNode[] getNeighbors() {
        // Requires the node to be in the graph, since a null port throws here. Each call scans the
        // port's edges and builds a new array.
        Port portOfThis = getPort();
        Iterator itr = portOfThis.edges();
        ArrayList ar = new ArrayList();
        while (itr.hasNext()) {
            Object o = itr.next();
            if (o instanceof RoutingEdge) {
                RoutingEdge edge = (RoutingEdge) o;
                if (edge.getNode1() == this) {
                    ar.add(edge.getNode2());
                } else if (edge.getNode2() == this) {
                    ar.add(edge.getNode1());
                }

            }
        }
        return (GnutellaNode[]) ar.toArray(new GnutellaNode[ar.size()]);
    }

    /**
     * Returns an Array which contains all download edges of this node. The
     * order of the elements is not defined.
     * 
     * @return An Array of all download edges.
     */
    public DownloadEdge[] getDownloadEdges() {
        Port portOfThis = getPort();
        Iterator itr = portOfThis.edges();
        ArrayList ar = new ArrayList();
        while (itr.hasNext()) {
            Object o = itr.next();
            // Download edges count in both directions, whichever end this node is.
            if (o instanceof DownloadEdge) {
                DownloadEdge edge = (DownloadEdge) o;
                if (edge.getNode1() == this) {
                    ar.add(edge);
                } else if (edge.getNode2() == this) {
                    ar.add(edge);
                }

            }
        }
        return (DownloadEdge[]) ar.toArray(new DownloadEdge[ar.size()]);
    }

    /**
     * Returns an attribute with the given key.
     * 
     * @param s
     *            The key.
     * @return The attribute.
     */
    public Object getAttribut(String s) {
        return attributHT.get(s);
    }

    /**
     * Sets a new attribute for the given key.
     * 
     * @param s
     *            The key.
     * @param o
     *            The attribute.
     */
    public void setAttribut(String s, Object o) {
        // Hashtable rejects null keys and values, so o must not be null.
        attributHT.put(s, o);
        // changeListeners holds alternating attribute name and listener entries, hence the step of
        // 2. Listeners run synchronously after the value is stored, with the new value as event
        // source.
        for (int i = 0; i < changeListeners.size(); i += 2) {
            if (((String) changeListeners.get(i)).equals(s)) {
                ChangeListener l = (ChangeListener) changeListeners.get(i + 1);
                l.stateChanged(new ChangeEvent(o));
            }
        }
    }

    /**
     * Adds the given listener for the given attribute.
     * 
     * @param listener
     *            The listener.
     * @param attribut
     *            The attribute.
     */
    public void addAttributChangedListener(ChangeListener listener,
            String attribut) {
        // The name must go in before the listener to keep the pairs aligned with the loop in
        // setAttribut; registering a listener twice makes it fire twice.
        changeListeners.add(attribut);
        changeListeners.add(listener);
    }

    /**
     * Listener for attribute changes.
     */
    private Vector changeListeners = new Vector();

    /**
     * The internal buffer for messages.
     */
    private BoundedMessageBuffer bmb;

    /**
     * Hashtable for attributes. You can add custom attributes for each single
     * node here.
     */
    private Hashtable attributHT;

    /**
     * Returns the BoundedMessageBuffer for this node. All messages which has
     * arrived can be access via this buffer.
     * 
     * @return The message buffer.
     */
    public BoundedMessageBuffer getMessageBuffer() {
        return bmb;
    }

    /**
     * The position of the node in the graphical view.
     */
    private int x, y;

    /**
     * Returns the x position.
     * 
     * @return The x position.
     */
    public int getX() {
        return x;
    }

    /**
     * Returns the y position.
     * 
     * @return The y position.
     */
    public int getY() {
        return y;
    }

    /**
     * The active status of the node. If this is true, the node is active, if
     * this is false, the node is NOT active.
     */
    private boolean active;

    /**
     * True if the node is dead.
     */
    private boolean death;

    /**
     * Returns the single graph instance.
     * 
     * @return The GnutellaGraph.
     */
    private GnutellaGraph graph() {
        return GnutellaGraph.getGraph();
    }

    /**
     * Returns the port of this node. This is needed for the jgraph library.
     * 
     * @return The port.
     */
    public Port getPort() {
        for (int i = 0; i < graph().getChildCount(this); i++) {
            Object child = graph().getChild(this, i);
            if (child instanceof Port) {
                return (Port) child;
            }
        }
        return null;
    }

    /**
     * Returns true if the node is active, false otherwise.
     * 
     * @return The active status.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean b) {
        active = b;
    }

    public void setDeath(boolean b) {
        // Set by GnutellaGraph.removeNode; independent of the active flag.
        death = b;
    }

    public boolean isDeath() {
        return death;
    }

}
