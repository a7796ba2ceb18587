package lanronor.graph;

import lanronor.simulation.Simulation;
import lanronor.statistics.GlobalStatisticCollector;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.undo.UndoableEdit;

import org.jgraph.graph.AttributeMap;
import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.ParentMap;
import org.jgraph.graph.Port;

/**
 * This class represents a graph for the jgraph library. It contains all the
 * nodes and edges of the current simulation. This implementation follows the
 * singleton pattern.
 * 
 */
public class GnutellaGraph extends DefaultGraphModel {

    /**
     * The only instance of this class
     */
    private static GnutellaGraph singleton;

    /**
     * The private constructor to create the instance.
     */
    private GnutellaGraph() {
        // Runs once, on the first getGraph call, so the global collectors must already be
        // registered in Simulation by then. The attrs field initialiser has already run here, so
        // init may use setAttribut.
        GlobalStatisticCollector[] gscs = Simulation
                .getGlobalStaticCollectors();
        for (int i = 0; i < gscs.length; i++) {
            gscs[i].init(this, Simulation.getCycle());
        }

    }

    /**
     * Gets the singleton instance of this class.
     * 
     * @return The graph instance.
     */
    public static GnutellaGraph getGraph() {
        // Created lazily; every node and edge reaches the graph through this one instance.
        if (singleton == null) {
            singleton = new GnutellaGraph();
        }
        return singleton;
    }

    /**
     * Inserts on the event thread, which paints the graph with the views and the renderer that
     * every change updates.
     */
    public void insert(Object[] roots, Map attributes, ConnectionSet cs,
            ParentMap pm, UndoableEdit[] edits) {
        onEventThread(() -> super.insert(roots, attributes, cs, pm, edits));
    }

    /**
     * Removes on the event thread, as insert does.
     */
    public void remove(Object[] roots) {
        onEventThread(() -> super.remove(roots));
    }

    /**
     * Runs the given code on the event thread and waits for it; on the event thread it runs at
     * once.
     * 
     * @param r
     *            The code to run.
     */
    public static void onEventThread(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds the given node to the graph.
     * 
     * @param n
     *            The node.
     */
    public void addNode(GnutellaNode n) {
        Map attributes = new Hashtable();
        DefaultGraphCell node = n;
        Map attr = new AttributeMap();
        attributes.put(node, attr);
        // The view bounds are fixed from the node's position at insertion; a later setXY changes
        // only the node's fields.
        Rectangle bounds = new Rectangle(n.getX(), n.getY(), 30, 30);
        GraphConstants.setBounds(attr, bounds);
        GraphConstants.setBorderColor(attr, Color.black);
        // Add one floating Port
        DefaultPort port = new DefaultPort();
        node.add(port);
        Object[] cells = new Object[] { node };
        insert(cells, attributes, null, null, null);
    }

    /**
     * Removes the given node from the graph.
     * 
     * @param n
     *            The node to remove.
     */
    public void removeNode(GnutellaNode n) {
        // Only the edges are removed: the node cell stays among the roots, so getNodes still
        // returns it and callers tell it apart by isDeath.
        GnutellaNode[] nei = n.getNeighbors();
        for (int i = 0; i < nei.length; i++) {
            removeEdge(edgeConnecting(n, nei[i]));
        }
        DownloadEdge[] down = n.getDownloadEdges();
        for (int i = 0; i < down.length; i++) {
            removeEdge(down[i]);
        }
        n.setDeath(true);
    }

    /**
     * Gets all nodes which are in this graph.
     * 
     * @return All nodes.
     */
    public GnutellaNode[] getNodes() {
        Vector nodes = new Vector();
        for (int i = 0; i < getRootCount(); i++) {
            Object root = getRootAt(i);
            if (root instanceof GnutellaNode) {
                nodes.add(root);
            }
        }
        return (GnutellaNode[]) nodes.toArray(new GnutellaNode[nodes.size()]);
    }

    /**
     * Adds a new edge with the given nodes.
     * 
     * @param e
     *            The edge to connect the given nodes.
     * @param n1
     *            The first node of the edge.
     * @param n2
     *            The second node of the edge.
     */
    public void addEdge(GnutellaEdge e, GnutellaNode n1, GnutellaNode n2) {
        e.setNode1(n1);
        e.setNode2(n2);
        // Both nodes must already have been added with addNode, otherwise getPort returns null and
        // the edge is inserted without a connection. n1 becomes the source and n2 the target.
        ConnectionSet cs = new ConnectionSet(e, getPort(n1), getPort(n2));
        Object[] insert = new Object[] { e };
        insert(insert, null, cs, null, null);
    }

    /**
     * Removes the given edge from the graph.
     * 
     * @param e
     *            The edge to remove.
     */
    public void removeEdge(GnutellaEdge e) {
        // Removing the edge from the model does not clear its node1 and node2 fields.
        remove(getDescendants(this, new Object[] { e }).toArray());
    }

    /**
     * Checks if the given edge is contained in the this graph.
     * 
     * @param e
     *            The edge to check.
     * @return True if the edge is in this graph, false otherwise.
     */
    public boolean hasEdge(GnutellaEdge e) {
        // Linear scan over all roots, comparing by identity.
        for (int i = 0; i < getRootCount(); i++) {
            Object root = getRootAt(i);
            if (root == e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the given node is contained in this graph.
     * 
     * @param n
     *            A node to check.
     * @return True if the node is in this graph, false otherwise.
     */
    public boolean hasNode(GnutellaNode n) {
        for (int i = 0; i < getRootCount(); i++) {
            Object root = getRootAt(i);
            if (root == n) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the edge which connects the first and the second node.
     * 
     * @param n1
     *            The first node.
     * @param n2
     *            The second node.
     * @return The edge between them.
     */
    public RoutingEdge edgeConnecting(GnutellaNode n1, GnutellaNode n2) {
        for (int i = 0; i < getRootCount(); i++) {
            Object root = getRootAt(i);
            if (root instanceof RoutingEdge) {
                // Matches in either orientation and ignores download edges; with several routing
                // edges between the pair, the first root found wins. Returns null if there is
                // none.
                if (((RoutingEdge) root).getNode1() == n1
                        && ((RoutingEdge) root).getNode2() == n2
                        || ((RoutingEdge) root).getNode1() == n2
                        && ((RoutingEdge) root).getNode2() == n1) {
                    return (RoutingEdge) root;
                }
            }
        }
        return null;
    }

    /**
     * Returns the port of the given node. The port is only needed by the jgraph
     * library to draw the graph.
     * 
     * @param n
     *            The node to get the port.
     * @return The port of the node.
     */
    private Port getPort(GnutellaNode n) {
        for (int i = 0; i < getChildCount(n); i++) {
            Object child = getChild(n, i);
            if (child instanceof Port) {
                return (Port) child;
            }
        }
        return null;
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
        return attrs.get(key);
    }

    /**
     * The attribute map. Every protocol can use this to store data for the
     * graph.
     */
    private Hashtable attrs = new Hashtable();
}
